/*
 * Constant durations, numeric factors and two string keys gathered in one object; nothing here is
 * computed.
 */
package util

object AnimationConstants {
    const val LONG_DURATION = 800L
    const val MEDIUM_DURATION = 300L
    const val SHORT_DURATION = 200L
    const val SPEED = 14.5

    const val SCALE_FACTOR = 2.0f
    const val RATIO_SMALL = 0.2
    
    const val RATIO_TINY = 0.15
    const val OFFSET = 12.0

    const val SWITCH_STATE_KEY = "switch_state"
    const val CHECKED_KEY = "checked"
}
