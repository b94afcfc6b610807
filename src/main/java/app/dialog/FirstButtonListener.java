/*
 * Handles the first dialog button: it runs the helper's positive callback if one is set, then
 * dismisses the helper's dialog when dismissOnClick is on.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public class FirstButtonListener implements View.OnClickListener {
    public final AlertHelper dialog;

    public FirstButtonListener(AlertHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogCallback positiveCallback = this.dialog.positiveCallback;
        if (positiveCallback != null) {
            positiveCallback.run();
        }
        if (this.dialog.dismissOnClick) {
        AlertDialog sDialog = this.dialog.alertDialog;
        // The isShowing check skips dismissing a dialog that is already closed.
        if (sDialog!= null && sDialog.isShowing()) {
            dialog.alertDialog.dismiss();
            }
        }
    }
}
