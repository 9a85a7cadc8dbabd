package app.click;

public final class ReenableTask implements Runnable {

    /**
     * Shared instance that clickEnabled handlers post to re-enable clicks.
     */
    public static final ReenableTask enableClicks = new ReenableTask(0);
    public static final ReenableTask scheduleAlarm = new ReenableTask(1);

    public final int kind;

    public ReenableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ClickGuard.clickEnabled = true;
                break;
            // Any kind other than 0 lands here, not only 1: the alarm receiver's finish callback,
            // which has nothing to do.
            default:
                break;
        }
    }
}
