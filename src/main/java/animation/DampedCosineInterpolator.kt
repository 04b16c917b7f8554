/*
 * Maps progress t to 1 − e^(−t/amplitude)·cos(frequency·t): output is 0 at t=0 and oscillates
 * about 1 with a shrinking swing.
 */
package animation

import android.view.animation.Interpolator
import kotlin.math.cos

class DampedCosineInterpolator(val amplitude: Double, val frequency: Double) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return ((-1) * Math.pow(Math.E, -input / amplitude) *
                cos(frequency * input) + 1).toFloat()
    }
}
