package app.model;

/**
 * Pairs a numeric code with a message. The no-arg constructor leaves code 0 and message null.
 */
public class Term {
    public int code;
    public String message;

    public Term(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Term() {}
}
