/*
 * Helpers for formatting timestamps, text and byte sizes, for checking whether strings parse as
 * numbers, and for scoring how closely two strings match. Each method is static and keeps no
 * state. The format patterns and unit suffixes come from StringDecoder at each call. Formatting
 * always uses a fixed Chinese locale rather than the device default.
 */
package app.misc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import strings.StringDecoder;

public class FormatUtils {
    @NonNull
    public static String formatTimestamp(long timestamp) {
        // Formats with a fixed pattern taken from StringDecoder, so callers needing another layout
        // use formatTimestampWithPattern.
        return formatTimestampWithPattern(StringDecoder.decode("", ""), timestamp);
    }

    @NonNull
    public static String formatTimestampWithPattern(@NonNull String pattern, long timestamp) {
        // Creates a new SimpleDateFormat on every call, so no formatter instance is shared between
        // calls; the timestamp is read as epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(Long.valueOf(timestamp));
    }

    @NonNull
    public static String formatText(@NonNull String pattern, @NonNull Object... args) {
        return String.format(Locale.CHINA, pattern, args);
    }

    /**
     * Returns false for null or empty input; Float.parseFloat also accepts forms such as "1e3" or
     * "NaN", so those count as floats.
     */
    public static boolean isFloat(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                Float.parseFloat(string);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Values outside the int range, such as "2147483648", throw inside parseInt and give false.
     */
    public static boolean isInteger(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                Integer.parseInt(str);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Scores are ordered so that an exact match (Integer.MAX_VALUE) beats containment (MAX_VALUE -
     * 1), which beats any character count; -1 marks null or empty input.
     */
    public static int countMatchingChars(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return -1;
        }
        if (a.equals(b)) {
            return Integer.MAX_VALUE;
        }
        if (a.contains(b)) {
            return Integer.MAX_VALUE - 1;
        }
        int count = 0;
        // Counts each position of a whose character occurs anywhere in b, repeats included: a =
        // "abca", b = "ax" gives 2.
        for (int index = 0; index < a.length(); index++) {
            if (b.contains(String.valueOf(a.charAt(index)))) {
                count++;
            }
        }
        return count;
    }

    public static String formatFileSize(long fileSize) {
        // Sizes strictly between 1024 and 1048576 bytes take the final divide-by-1024 branch;
        // every other size falls through tiers that divide by 2^20, 2^30, 2^40 or 2^50, depending
        // on the first threshold it is below.
        if (fileSize <= 1024 || fileSize >= 1048576) {
            if (fileSize < 1073741824) {
                return String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode("", ""), Double.valueOf(fileSize / 1048576.0d));
            }
            if (fileSize < 1099511627776L) {
                return String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode("", ""), Double.valueOf(fileSize / 1.073741824E9d));
            }
            if (fileSize < 1125899906842624L) {
                return String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode("", ""), Double.valueOf(fileSize / 1.099511627776E12d));
            }
            if (fileSize < 1152921504606846976L) {
                return String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode("", ""), Double.valueOf(fileSize / 1.125899906842624E15d));
            }
            // Sizes of 2^60 bytes or more are not scaled; the raw byte count is concatenated with
            // a decoded suffix.
            return fileSize + StringDecoder.decode("", "");
        }
        // For example 2048 bytes formats 2048 / 1024.0 = 2.0 with the decoded pattern.
        return String.format(Locale.SIMPLIFIED_CHINESE, StringDecoder.decode("", ""), Double.valueOf(fileSize / 1024.0d));
    }
}
