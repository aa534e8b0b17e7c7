/*
 * Callback that receives an integer error code and a message.
 */
package com.solroza.mytjb.net.callback;

public interface IError {
    void onError(int code, String msg);
}
