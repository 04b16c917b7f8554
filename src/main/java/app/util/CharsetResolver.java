/*
 * Works out a charset name for fetched content, first from the content-type value via
 * UrlUtils.extractCharset, otherwise by parsing the bytes as HTML with Jsoup and reading
 * attributes of the selected nodes.
 */
package app.util;

import java.io.IOException;
import java.nio.charset.Charset;

import strings.StringDecoder;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Node;

public abstract class CharsetResolver {
    public static String resolveCharset(String contentType, byte[] input) throws IOException {
        String charset = UrlUtils.extractCharset(contentType);
        // The header wins only when it is present and yields a supported charset name, because
        // extractCharset returns null for anything else.
        if(StringUtils.isNotBlank(contentType) && StringUtils.isNotBlank(charset)) {
            return charset;
        }

        String escapedString = new String(input, Charset.defaultCharset());
        // With no decoded text there is no markup to inspect, so the null from the header step is
        // returned.
        if(!StringUtils.isNotEmpty(escapedString)) {
            return charset;
        }

        for(Node node : Jsoup.parse(escapedString).select(StringDecoder.decode("", ""))) {
            String firstValue = node.attr(StringDecoder.decode("", ""));
            String secondValue = node.attr(StringDecoder.decode("", ""));
            // The first attribute is checked before the second, and the loop stops at the first
            // node that yields either value, so earlier nodes take precedence.
            if(firstValue.contains(StringDecoder.decode("", ""))) {
                firstValue = firstValue.substring(firstValue.indexOf(StringDecoder.decode("", "")), firstValue.length());
                firstValue = firstValue.split(StringDecoder.decode("", ""))[1];
                charset = firstValue;
                break;
            }

            if(StringUtils.isNotEmpty(secondValue)) {
                charset = secondValue;
                break;
            }
        }

        return charset;
    }
}
