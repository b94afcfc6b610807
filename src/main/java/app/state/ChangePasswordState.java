package app.state;

/**
 * Data validation state of the change password form.
 */
public class ChangePasswordState {
    /**
     * Null means no error to show; the fragment sets an error only when it is non-null.
     */
    public Integer errorResId;
    public boolean enabled;

}
