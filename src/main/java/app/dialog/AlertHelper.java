/*
 * Builds and shows an alert dialog from an AlertBuilder's settings. Title and message are tinted
 * through coloured when a colour is set. After the dialog is shown, the OK button's click is
 * rerouted to a FirstButtonListener that wraps this helper. The static show and showAlert make a
 * builder with only title and message and no callback. The instance show keeps the dialog in
 * alertDialog and returns the helper.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Shows a dialog with the builder's title, message and an OK button. The button runs
 * positiveCallback and then dismisses the dialog (FirstButtonListener).
 */
public class AlertHelper {
    public final AlertBuilder builder;
    public DialogCallback positiveCallback;
    public DialogCallback negativeCallback;
    public boolean dismissOnClick = true;
    public AlertDialog alertDialog;

    public AlertHelper(AlertBuilder builder, DialogCallback positiveCallback) {
        this.builder = builder;
        this.positiveCallback = positiveCallback;
    }

    public static void show(Context context, String title, String message) {
        AlertBuilder builder = new AlertBuilder(context);
        builder.title = title;
        builder.message = message;
        new AlertHelper(builder, null).show();
    }

    public static void showAlert(Context context, String title, String message) {
        show(context, title, message);
    }

    public AlertHelper show() {
        // setPositiveButton with a null listener only creates the OK button; its real click
        // handler is attached further down.
        alertDialog = new AlertDialog.Builder(builder.context, android.R.style.Theme_DeviceDefault_Dialog_Alert)
                .setTitle(coloured(builder.title, builder.titleColor))
                .setMessage(coloured(builder.message, builder.messageColor))
                .setCancelable(builder.cancelable)
                .setPositiveButton("OK", null)
                .create();
        alertDialog.show();
        // set after show, so the button closes the dialog only through FirstButtonListener
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new FirstButtonListener(this));
        if (builder.buttonColor != 0) {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(builder.buttonColor);
        }
        // Returning this lets a caller chain the call and still reach alertDialog and the
        // callbacks afterwards.
        return this;
    }

    /**
     * Gives back the plain string when the text is null or the colour is 0. Otherwise it spans the
     * whole text, 0 to text.length(), with one foreground colour.
     */
    private static CharSequence coloured(String text, int color) {
        if (text == null || color == 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
