package com.galnovo.umniah.callbacks;

/**
 * The result of a points/search-for-star request (PointsRequestManager): the parsed reply with
 * the status message, or an error text. Producers call {@link #onSuccess} and {@link #onError};
 * a callback that names the error {@link #onFailure} receives the same call.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response, String message);

    default void onError(String error) {
        onFailure(error);
    }

    default void onFailure(String error) {
    }
}
