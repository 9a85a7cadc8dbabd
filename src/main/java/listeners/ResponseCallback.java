package listeners;

/**
 * The result of a request: the parsed reply (or the raw body) with the reply's status message,
 * or an error text. Producers call {@link #onSuccess} and {@link #onError}; a callback that
 * names them {@link #onResponse} and {@link #onFailure} receives the same calls.
 */
public interface ResponseCallback {

    default void onSuccess(Object response, String message) {
        onResponse(response, message);
    }

    default void onError(String error) {
        onFailure(error);
    }

    default void onResponse(Object response, String message) {
    }

    default void onFailure(String error) {
    }
}
