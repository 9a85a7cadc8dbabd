package callbacks;

/**
 * Marks the screen that a list hands its item clicks back to.
 */
public interface ItemClickListener {
}
