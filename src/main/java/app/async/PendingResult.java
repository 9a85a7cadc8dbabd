package app.async;

/**
 * An asynchronous result that completes with a value of type {@code T} later.
 */
public interface PendingResult<T> {
}
