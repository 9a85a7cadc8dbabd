package app.callbacks;

/**
 * Marks the object a statistics table reports its factor taps to (TeamStandingsAdapter2); it
 * declares no calls of its own.
 */
public interface ActionCallback {
}
