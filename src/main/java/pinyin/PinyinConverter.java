/*
 * Every call goes to one bopomofo4j LocalKernel held in a field. reset and release both swap in a
 * fresh kernel.
 */
package pinyin;

import com.rnkrsoft.bopomofo4j.protocol.IBopomofoKernel;
import com.rnkrsoft.bopomofo4j.sandbox.v100.LocalKernel;

/** Converter behind app.bopomofo.BopomofoUtils: the local kernel of bopomofo4j, which reads its own tables. */
public class PinyinConverter {
    private IBopomofoKernel kernel = new LocalKernel();

    public String toBopomofo(String text) {
        // Returns the kernel's chs2cht result; toPinyin below uses cht2chs.
        return kernel.chs2cht(text);
    }

    public String toPinyin(String text) {
        return kernel.cht2chs(text);
    }

    public void reset() {
        kernel = new LocalKernel();
    }

    public String convert(String text, Integer toneType, Boolean capital, Boolean compact, String separator) {
        // The boxed options go to the kernel as given, nulls included.
        return kernel.pinyin(text, toneType, capital, compact, separator);
    }

    public void release() {
        reset();
    }
}
