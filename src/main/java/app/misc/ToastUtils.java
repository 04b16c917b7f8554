/*
 * Shows a Toast with the given text, using a duration picked by the chosen method.
 */
package app.misc;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class ToastUtils {
    public static void showShortToast(@NonNull Context context, String text) {
        // The integer is passed unchanged to Toast.makeText as its duration argument.
        showToast(context, text, 1);
    }

    public static void showLongToast(@NonNull Context context, String text) {
        showToast(context, text, 0);
    }

    public static void showToast(@NonNull Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Sets the same text again after makeText, before showing the toast.
        toast.setText(text);
        toast.show();
    }
}
