// Replacement of the maker's client library: the callback that receives a server answer.
package com.sylatia.common;

/**
 * Told on the main thread once a request has an answer: onSuccess when its code is 0,
 * onFailure otherwise (a network or parse failure has code -1).
 */
public interface ResponseHandler {

    void onSuccess(ApiResult data);

    void onFailure(ApiResult data);
}
