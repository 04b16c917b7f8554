package app.update;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Helper class for android resource handling.
 * <p/>
 * Resources are resolved through a statically stored context, so callers
 * don't need to pass a context reference around. The context has to be
 * set with {@link #setContext(Context)} before any other method is used.
 */
public class ResourceHelper {
    public static Context context;

    public static void setContext(Context context) {
        ResourceHelper.context = context;
    }

    @NonNull
    public static Context getContext() {
        return context;
    }


    /************************************ Resources object methods *****************************************/
    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... args) {
        return getResources().getString(resId, args);
    }

    public static Configuration getConfiguration() {
        return getResources().getConfiguration();
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return getResources().getStringArray(resId);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return getResources().getDrawable(resId);
    }

    public static int[] getIntArray(@ArrayRes int resId) {
        return getResources().getIntArray(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return getResources().getDimension(resId);
    }

    public static int getDimensionPixelOffset(@DimenRes int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Formats a string with the default locale, passing as many arguments as required.
     */
    public static String formatString(String fmtText, Object... fmtObj) {
        return String.format(Locale.getDefault(), fmtText, fmtObj);
    }
}
