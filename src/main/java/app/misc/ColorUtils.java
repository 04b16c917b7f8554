/*
 * Static pass-throughs to ContextCompat, AppCompatResources, DrawableCompat and SharedPreferences;
 * none keeps state, and each needs a live Context except tint.
 */
package app.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Resources and saved texts of the app: colours, strings, drawables, and the texts kept in its preferences. */
public class ColorUtils {
    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static String getString(Context context, @StringRes int id) {
        return context.getString(id);
    }

    @Nullable
    public static Drawable loadDrawable(Context context, @DrawableRes int id) {
        // Going through AppCompatResources lets vector and themed drawables load on older API
        // levels.
        return AppCompatResources.getDrawable(context, id);
    }

    /** A tinted copy of the drawable. */
    @Nullable
    public static Drawable tint(@Nullable Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() comes first so the tint does not spread to other drawables sharing the same
        // constant state; wrap lets tinting work without native tint support.
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, color);
        return tinted;
    }

    /** The text saved under the key in the app's preferences. */
    @Nullable
    public static String readString(Context context, String key) {
        // The preferences file is named after the package; a key never written gives null.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, null);
    }
}
