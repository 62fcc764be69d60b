/*
 * Receives an ApiRequest outcome: parsed data with its cache key, or failure.
 */
package com.rallezo.dreamaker.http;

public interface ApiCallback {

    void onSuccess(Object data, String cache);

    void onFailure();
}
