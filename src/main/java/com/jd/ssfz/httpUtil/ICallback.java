/*
 * Receives a raw response body or a transport error message.
 */
package com.jd.ssfz.httpUtil;

public interface ICallback {
    void onSuccess(String t);

    void onFail(String errMsg);
}
