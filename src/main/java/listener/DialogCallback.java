/*
 * Receives a dialog's confirm or cancel outcome together with the dialog itself.
 */
package listener;

import android.content.DialogInterface;

public interface DialogCallback {
    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
