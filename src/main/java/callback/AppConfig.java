/*
 * Stores the auto-check flag in the private preferences file named after the app's package. apply
 * writes it asynchronously.
 */
package callback;

import android.content.Context;

/** Settings of the update screens. */
public class AppConfig {
    public static final String AUTO_CHECK = "auto_check";

    public static void setAutoCheck(Context context, boolean autoCheck) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean(AUTO_CHECK, autoCheck).apply();
    }
}
