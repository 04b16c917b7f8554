/*
 * Static helpers that convert dp, sp and px values to pixels using the context's display metrics,
 * read the screen size, and show or hide the soft keyboard for a SearchView.
 */
package app.misc;

import android.content.Context;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.galnovik.ss.widget.view.SearchView;

import strings.StringDecoder;

public class DimensionUtils {

    public static float dpToPx(float dpValue, @NonNull Context context) {
        // The dip unit scales by the display density: with density 2.0, 16dp gives 32.0px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int dpToPxInt(int dpValue, @NonNull Context context) {
        // The cast truncates toward zero: with density 1.5, 15dp is 22.5px and becomes 22.
        return (int) dpToPx(dpValue, context);
    }

    public static float pxToPx(float pxValue, @NonNull Context context) {
        // The px unit comes back unchanged, so 10 stays 10.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pxValue, context.getResources().getDisplayMetrics());
    }

    public static int pxToPxInt(int pxValue, @NonNull Context context) {
        return (int) pxToPx(pxValue, context);
    }

    public static float spToPx(float spValue, @NonNull Context context) {
        // The sp unit also follows the user's font size setting, unlike dp.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static int spToPxInt(int spValue, @NonNull Context context) {
        return (int) spToPx(spValue, context);
    }

    public static int getScreenWidth(@NonNull Context context) {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Stays the same across rotation, unlike width or height alone.
     */
    public static int maxScreenDimension(@NonNull Context context) {
        return Math.max(
                getScreenHeight(context),
                getScreenWidth(context)
        );
    }

    public static int minScreenDimension(@NonNull Context context) {
        return Math.min(
                getScreenHeight(context),
                getScreenWidth(context)
        );
    }

    public static void setKeyboardVisible(@NonNull Context context, @NonNull SearchView editText, boolean maVisible) {
        // 获取 InputMethodManager
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode("", ""));

        if (maVisible) {
            // 显示键盘
            editText.requestFocus();
            // showSoftInput acts on a view that holds focus, which is why focus is requested on
            // the line before.
            imm.showSoftInput(editText, 0);
        } else {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(@NonNull Context context, @NonNull SearchView editText) {
        setKeyboardVisible(context, editText, true);
    }

    public static void hideKeyboard(@NonNull Context context, @NonNull SearchView editText) {
        setKeyboardVisible(context, editText, false);
    }

    public static float scaledToPx(float pxValue, @NonNull Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pxValue, context.getResources().getDisplayMetrics());
    }

    public static float scaledToPxTruncated(int pxValue, @NonNull Context context) {
        // Truncates and then widens back to float, so 10.7px comes back as 10.0f.
        return (int) scaledToPx(pxValue, context);
    }

    public static int minScreenSize(@NonNull Context context) {
        // Gives the same value as minScreenDimension.
        return Math.min(getScreenHeight(context), getScreenWidth(context));
    }

    public static int maxScreenSize(@NonNull Context context) {
        return Math.max(getScreenHeight(context), getScreenWidth(context));
    }
}
