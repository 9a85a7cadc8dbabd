package app.text;

/**
 * Builds toString texts field by field.
 */
public class FieldAppender {

    /**
     * Appends value, then the quote that closes it, then the text that opens the next field.
     */
    public static void appendField(StringBuilder sb, String value, char quote, String nextLabel) {
        sb.append(value).append(quote).append(nextLabel);
    }
}
