/*
 * Groups fixed settings with decoded string labels in one singleton. The const values are
 * primitive literals, while each string field is computed once by StringDecoder.decode when the
 * object is first accessed.
 */
package app.text2

import strings.StringDecoder

object StringConstants {
    const val DEBUG_ENABLED = false
    const val MAX_RETRIES = 10
    const val DEFAULT_LEVEL = 1

    @JvmField
    val PREFIX_A = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val PREFIX_B = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val PREFIX_C = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_G = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_H = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_I = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_K = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_L = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_M = StringDecoder.decode(
        "",
        "",
    )

    @JvmField
    val LABEL_N = StringDecoder.decode(
        "",
        "",
    )

    /**
     * If any decode call throws, the first access to StringConstants fails with an initializer
     * error.
     */
    @JvmField
    val LABEL_O = StringDecoder.decode(
        "",
        "",
    )
}
