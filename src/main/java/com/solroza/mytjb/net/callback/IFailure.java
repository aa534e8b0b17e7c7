/*
 * Callback with a single method that takes no arguments, named onFailure.
 */
package com.solroza.mytjb.net.callback;

public interface IFailure {
    void onFailure();
}
