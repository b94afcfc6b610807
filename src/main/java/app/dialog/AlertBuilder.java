package app.dialog;

import android.content.Context;

/**
 * Settings for an AlertHelper dialog. A colour of 0 keeps the theme's colour.
 */
public class AlertBuilder {
    public Context context;
    public int titleColor;
    public int buttonColor;
    public int messageColor;
    public boolean cancelable = true;
    public String title;
    public String message;

    public AlertBuilder(Context context) {
        this.context = context;
    }
}
