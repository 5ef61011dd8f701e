/*
 * Serves as the editor's entry in BackDispatcher. While it is the enabled callback, a back press
 * shows a modal confirm dialog. Yes runs DialogActionClick mode 0 with this callback, and No only
 * closes the dialog.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.Context;

import app.draw.ui.DialogActionClick;

import draw.dlwapp.goddraw.R;

/**
 * The editor's back: asks whether to leave, and Yes goes back to the picker.
 */
public final class EditorBackCallback {

    public final Object activity;
    /**
     * BackDispatcher skips this callback while this is false, so clearing it lets back fall
     * through to older callbacks or finish the activity.
     */
    public boolean enabled;
    public final int mode;

    public EditorBackCallback(Object activity, boolean enabled, int mode) {
        this.activity = activity;
        this.enabled = enabled;
        this.mode = mode;
    }

    public void handleOnBackPressed() {
        // activity is cast to Context here, so it must be one or the press throws.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder((Context) activity, R.style.DimAlertDialog);
        dialogBuilder.setMessage("Do you want to leave this drawing ?");
        // Not cancelable, so the dialog closes only through its two buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("Yes", new DialogActionClick(0, this));
        dialogBuilder.setNegativeButton("No", null);
        dialogBuilder.create().show();
    }
}
