/*
 * Builds AlertDialogs with a title and message but does not show them, so the caller must call
 * show() on the result. One variant also applies an explicit theme resource.
 */
package app.misc;

import android.app.AlertDialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class DialogFactory {

    /**
     * themeId goes to the Builder constructor, so the dialog uses that style instead of the
     * context's default dialog theme.
     */
    public static AlertDialog createStyledDialog(@NonNull Context context, @StyleRes int themeId, @NonNull String title, @NonNull String message) {
        return new AlertDialog.Builder(context, themeId).setTitle(title).setMessage(message).create();
    }

    @NonNull
    public static AlertDialog createDialog(@NonNull Context context, @NonNull String title, @NonNull String message) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
	}
	
}
