/*
 * A single no-argument action that a dialog button listener runs.
 */
package app.dialog;

public  interface DialogCallback {
   public void run();
}
