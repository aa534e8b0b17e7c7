/*
 * Callback pair called at the start and at the end of a request.
 */
package com.solroza.mytjb.net.callback;

public interface IRequest {
    void onRequestStart();

    void onRequestEnd();
}
