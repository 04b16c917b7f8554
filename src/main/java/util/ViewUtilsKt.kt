/*
 * Small helpers: dp-to-pixel conversion truncated toward zero, a constant true flag, and linear
 * interpolation.
 */
package util

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(value: Float): Int {
    return (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        getResources().getDisplayMetrics()
    )).toInt()
}

fun isEnabled(): Boolean {
    return true
}

/**
 * t=0 gives a and t=1 gives b; for example, lerp(2,6,0.25)=3.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return a + t * (b - a)
}
