package com.solroza.mytjb.impl;

/**
 * Told by AdStream, with the key, when an ad of type 1, 2 or 3 is dismissed.
 */
public interface AdLister {
    void close(String key);

    void onclick1(String key);

    void onclick2(String key);
}
