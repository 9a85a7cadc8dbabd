package listeners;

/**
 * The "yes" of a two-button confirm dialog (TwoButtonAlertHelper).
 */
public interface ConfirmCallback {

    void onConfirm();
}
