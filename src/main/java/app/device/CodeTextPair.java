package app.device;

/**
 * Holds Code and Text pairs.
 */
public class CodeTextPair {

    /**
     * Both fields are public and mutable after construction.
     */
    public int code;
    public String text;

    /**
     * Creates the pair.
     * @param code code.
     * @param text text.
     */
    public CodeTextPair(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
