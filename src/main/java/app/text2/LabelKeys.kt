/*
 * Holds two string keys, each produced once by StringDecoder.decode when the companion initializes
 * and exposed as a static field.
 */
package app.text2

import strings.StringDecoder

class LabelKeys {
    companion object {
        @JvmField
        val NAME_KEY = StringDecoder.decode(
            "",
            "",
        )

        @JvmField
        val VALUE_KEY = StringDecoder.decode(
            "",
            "",
        )
    }
}
