/*
 * Wraps a runnable so that it runs only while the engine's current camera state is at least the
 * given state; otherwise the call does nothing.
 */
package app.task;

import com.otaliastudios.cameraview.engine.orchestrator.CameraState;

import app.task.b_2;

public class StateGatedRunnable implements Runnable {

    public final Runnable action;
    public final CameraState state;
    public final b_2 engine;

    public StateGatedRunnable(b_2 engine, CameraState state, Runnable remaining) {
        this.engine = engine;
        this.state = state;
        this.action = remaining;
    }

    @Override
    public void run() {
        // Check that state is as expected
        if (!engine.f.isAtLeast(state)) return;

        // Do actual job.
        action.run();
    }
}
