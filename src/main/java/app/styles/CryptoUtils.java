package app.styles;

/**
 * Attribute arrays for the app's custom views. ExpandableTextView reads index 0, its trim length
 * (default 750 characters).
 */
public class CryptoUtils {

    public static final int[] EXPANDABLE_TEXT_VIEW_ATTRS = {android.R.attr.maxLength};
}
