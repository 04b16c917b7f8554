/*
 * Small checks of four helpers: StringAppender.appendJoined on a buffer that already holds text,
 * conversion between kotlin.time and java.time durations in both directions,
 * DampedCosineInterpolator at both ends of its range, and the two FormPart constructors.
 */
package text

import animation.DampedCosineInterpolator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import time.duration.fromJavaDuration
import time.duration.toJavaDuration
import upload.FormPart
import java.io.BufferedInputStream
import java.io.File
import kotlin.math.E
import kotlin.math.cos
import kotlin.math.pow
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class SmallPartsTest {
    @Test
    fun appendsTheLabelThenTheDecodedPart() {
        val buffer = StringBuilder("v=")
        // The two empty trailing arguments add nothing, so the buffer ends as v=1.2.
        StringAppender.appendJoined(buffer, "1.2", "", "")
        assertEquals("v=1.2", buffer.toString())
    }

    @Test
    fun convertsDurationsBothWays() {
        assertEquals(java.time.Duration.ofSeconds(90), 90.seconds.toJavaDuration())
        assertEquals(1500.milliseconds, java.time.Duration.ofMillis(1500).fromJavaDuration())
    }

    @Test
    fun interpolatorSettlesWithADampedSwing() {
        val interpolator = DampedCosineInterpolator(0.5, 10.0)
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f)
        // Both expectations fit 1 − e^(−t/0.5)·cos(10t). At t=0 that is 1 − 1·1 = 0. At t=1 it is
        // 1 − 0.135·(−0.839), about 1.11, so the expected end value lies above 1.
        assertEquals((1 - E.pow(-2.0) * cos(10.0)).toFloat(), interpolator.getInterpolation(1f), 1e-6f)
    }

    @Test
    fun formPartHoldsEitherAStreamOrAName() {
        val headers = mapOf("Referer" to "http://site.test")
        val file = File("cache")
        // One part gets a stream and no name, the other a name and no stream. The asserts show
        // each leaves the missing one null.
        val streamed = FormPart(BufferedInputStream("x".byteInputStream()), headers, true, 1.5f, false, file, "m3u8")
        assertNull(streamed.name)
        assertEquals(1.5f, streamed.scale)
        val named = FormPart("movie", headers, false, 1f, true, file, "mp4")
        assertNull(named.stream)
        assertEquals("movie", named.name)
        assertEquals(headers, named.headers)
    }
}
