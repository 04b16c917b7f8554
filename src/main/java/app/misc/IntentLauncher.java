/*
 * launchUrl quietly does nothing for empty text or when no app resolves the view intent.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens links in the app that handles them. */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void launchUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
