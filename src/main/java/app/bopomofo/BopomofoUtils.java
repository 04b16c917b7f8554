/*
 * Static facade that forwards every call to one shared PinyinConverter, so all callers share the
 * same converter state, including what reset and release act on.
 */
package app.bopomofo;

import pinyin.PinyinConverter;

import com.rnkrsoft.bopomofo4j.ToneType;

public abstract class BopomofoUtils {
    public static final PinyinConverter converter = new PinyinConverter();
    public static final String toBopomofo(String toBopomofo) {
        return converter.toBopomofo(toBopomofo);
    }

    public static final String toPinyin(String toPinyin) {
        return converter.toPinyin(toPinyin);
    }

    public static final void reset() {
        converter.reset();
    }


    /**
     * Unwraps the ToneType to its integer code and delegates to convertByCode, so both entry
     * points reach the same converter.convert call.
     */
    public static final String convert(String text, ToneType toneType, Boolean prefixSpace, Boolean postfixSpace, String separator) {
        return convertByCode(text, toneType.getCode(), prefixSpace, postfixSpace, separator);
    }

    public static final String convertByCode(String text, Integer toneTypeCode, Boolean prefixSpace, Boolean postfixSpace, String separator) {
        return converter.convert(text, toneTypeCode, prefixSpace, postfixSpace, separator);
    }

    public static final void release() {
        converter.release();
    }


}
