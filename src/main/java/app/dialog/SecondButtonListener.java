/*
 * Handles the second dialog button the same way as the first, but with the negative callback,
 * which runs before any dismissal.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public class SecondButtonListener implements View.OnClickListener {
    public final AlertHelper dialog;

    public SecondButtonListener(AlertHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null callback is skipped, so the button can still just close the dialog.
        DialogCallback negativeCallback = this.dialog.negativeCallback;
        if (negativeCallback != null) {
            negativeCallback.run();
        }
        if (this.dialog.dismissOnClick) {
            AlertDialog sDialog = this.dialog.alertDialog;
            if (sDialog!= null && sDialog.isShowing()) {
                dialog.alertDialog.dismiss();
            }
        }

    }
}
