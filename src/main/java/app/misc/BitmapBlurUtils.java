/*
 * Both public methods draw a drawable into a new ARGB_8888 bitmap and run the private blur, which
 * box-blurs rows into a scratch array and columns back. Two passes read 2r+1 pixels each per
 * pixel, rather than a full square window.
 */
package app.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.galnovik.ss.R;

/** Blurred bitmaps for covers: a box blur run across rows, then columns. */
public final class BitmapBlurUtils {

    private BitmapBlurUtils() {
    }

    public static Bitmap blur(@NonNull Context context, Drawable drawable, float radius) {
        // A drawable without intrinsic size reports -1, so sizes are held at 1 at least, since a
        // bitmap needs both sides above 0.
        int width = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
        int height = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
        return blur(drawable, width, height, Math.round(radius));
    }

    /** The default cover, blurred, at the given size: a placeholder for covers still loading. */
    public static Drawable createDrawable(@NonNull Context context, int width, int height, int radius) {
        Drawable cover = AppCompatResources.getDrawable(context, R.drawable.player_default_cover);
        return new BitmapDrawable(context.getResources(), blur(cover, Math.max(1, width), Math.max(1, height), radius));
    }

    private static Bitmap blur(Drawable drawable, int width, int height, int radius) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            // A null drawable leaves the new bitmap fully transparent, which then blurs to itself.
            drawable.draw(new Canvas(bitmap));
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        boxBlur(pixels, rows, width, height, 1, width, radius);
        boxBlur(rows, pixels, height, width, width, 1, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along one direction (step), for each line. */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // Windows shrink at the edges instead of padding: with radius 1, pixel 0 averages
                // pixels 0 and 1 and pixel 2 averages 1 to 3; radius 0 copies each pixel.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha in 0 to 255; a signed shift would turn alpha
                    // above 127 negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
