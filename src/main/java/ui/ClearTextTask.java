package ui;

/**
 * ClearTextTask to clear on-screen text
 */

public class ClearTextTask implements Runnable {
    /** ClearableScreen instance */
    public final ClearableScreen owner;

    /**
     * Run this on the UI thread that owns owner's textView.
     */
    public ClearTextTask(ClearableScreen owner) { this.owner = owner; }

    /** {@inheritDoc} */
    @Override
    public void run() { this.owner.textView.setText(""); }
}
