/*
 * Callback that receives a response as a raw String.
 */
package com.solroza.mytjb.net.callback;

public interface ISuccess {
    void onSuccess(String response);
}
