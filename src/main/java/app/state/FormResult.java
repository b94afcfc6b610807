/*
 * Holds the result of a two-field form check: up to two error values, or a validity flag.
 */
package app.state;

public class FormResult {
    public Integer secondError;
    public Integer firstError;
    public boolean valid;

    /**
     * A result built with errors is always invalid, even if both errors are null.
     */
    public FormResult(Integer firstError, Integer secondError) {
        this.firstError = firstError;
        this.secondError = secondError;
        this.valid = false;
    }

    public FormResult(boolean valid) {
        this.firstError = null;
        this.secondError = null;
        this.valid = valid;
    }
}
