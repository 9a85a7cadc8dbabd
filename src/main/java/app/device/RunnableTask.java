package app.device;

/**
 * Runnable Task.
 */
public interface RunnableTask extends Runnable {
}
