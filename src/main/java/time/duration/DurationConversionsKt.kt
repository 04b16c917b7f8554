package time.duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Converts a Kotlin [Duration] to a Java [java.time.Duration].
 */
    @SinceKotlin(version = "1.6")
    public inline fun Duration.toJavaDuration(): java.time.Duration =
        toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }

/**
 * Converts a Java [java.time.Duration] to a Kotlin Duration.
 */
    @SinceKotlin(version = "1.6")
    public inline fun java.time.Duration.fromJavaDuration(): Duration = seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
