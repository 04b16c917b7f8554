/*
 * Exercises small helpers under Robolectric, which supplies the application Context the
 * preferences test needs. The helpers covered are list slicing, a shared memory cache, a
 * preferences wrapper, number and text formatting, and hanzi-to-pinyin conversion.
 */
package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.bopomofo.BopomofoUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsTest {
    @Test
    public void sliceTakesLengthItemsFromStart() {
        List<Integer> list = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
        assertEquals(Arrays.asList(2, 3, 4), ListSlicer.slice(2, 3, list));
        // A slice that runs past the end is cut short: from 5, three items would be 5 to 7, but
        // only 5 and 6 exist.
        assertEquals(Arrays.asList(5, 6), ListSlicer.slice(5, 3, list));
        // A start equal to the size, 7, gives null rather than an empty list, and so does a null
        // list.
        assertNull(ListSlicer.slice(7, 3, list));
        assertNull(ListSlicer.slice(0, 3, null));
    }

    @Test
    public void memoryCacheKeepsValuesUntilRemoved() {
        MemoryCache.INSTANCE.put("k", "v");
        assertEquals("v", MemoryCache.INSTANCE.get("k"));
        assertEquals("v", MemoryCache.INSTANCE.getAndRemove("k"));
        assertNull(MemoryCache.INSTANCE.get("k"));
    }

    @Test
    public void prefsWrapperStoresAndForgets() {
        Context context = RuntimeEnvironment.getApplication();
        // Values are read back through a newly opened wrapper of the same name, so the test shows
        // they were stored and not just held in the first wrapper.
        PrefsWrapper prefs = PrefsWrapper.open(context, "test");
        prefs.putBoolean("agreed", true).putInt("count", 3).putString("name", "a");
        PrefsWrapper again = PrefsWrapper.open(context, "test");
        assertTrue(again.getBoolean("agreed"));
        assertEquals(3, again.getInt("count"));
        assertEquals("a", again.getString("name"));
        // An absent int reads back as -1, not 0.
        assertEquals(-1, again.getInt("missing"));
        again.forget("name");
        assertEquals("", PrefsWrapper.open(context, "test").getString("name"));
        again.clear();
        assertFalse(PrefsWrapper.open(context, "test").getBoolean("agreed"));
    }

    @Test
    public void formatUtilsParsesAndMatches() {
        assertTrue(FormatUtils.isInteger("12"));
        assertFalse(FormatUtils.isInteger("1.5"));
        assertTrue(FormatUtils.isFloat("1.5"));
        assertFalse(FormatUtils.isFloat(""));
        // An empty first text gives -1, an equal text gives Integer.MAX_VALUE and a contained text
        // one less; otherwise the result is a count, 2 for "axbyz" against "ab".
        assertEquals(-1, FormatUtils.countMatchingChars("", "a"));
        assertEquals(Integer.MAX_VALUE, FormatUtils.countMatchingChars("abc", "abc"));
        assertEquals(Integer.MAX_VALUE - 1, FormatUtils.countMatchingChars("abcd", "bc"));
        assertEquals(2, FormatUtils.countMatchingChars("axbyz", "ab"));
        assertEquals("2024", FormatUtils.formatTimestampWithPattern("yyyy", 1718000000000L));
        // Follows String.format patterns: 3 and 7 are padded to two digits.
        assertEquals("03:07", FormatUtils.formatText("%02d:%02d", 3, 7));
    }

    @Test
    public void bopomofoConvertsHanziToPinyin() {
        assertEquals("zhongwen", BopomofoUtils.convertByCode("中文", 2, false, false, ""));
    }
}
