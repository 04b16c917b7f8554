/*
 * String helpers for crawled URLs: resolving a path against a parent URL, converting between URL
 * strings and Request objects, replacing spaces, extracting a supported charset from a
 * content-type value, and cutting paths at decoded markers. Resolution reports failure by
 * returning an empty string instead of throwing. Both patterns are compiled once as static fields
 * and shared by all calls.
 */
package app.util;

import strings.StringDecoder;
import com.galnovik.ss.core.Request;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class UrlUtils {
    public static Pattern stripPattern = Pattern.compile(StringDecoder.decode("", ""));

    public static String resolveUrl(String path, String parentUrl) {
        URL uri;
        try {
            // If parentUrl is not a valid absolute URL, path is tried as an absolute URL on its
            // own, and if that also fails the result is an empty string.
            uri = new URL(parentUrl);
        } catch (MalformedURLException e) {
            try {
                return new URL(path).toExternalForm();
            } catch (MalformedURLException e2) {
                return "";
            }
        }

        try {
            // Paths starting with the decoded prefix get the parent URL's path prepended before
            // being resolved against the parent.
            if(path.startsWith(StringDecoder.decode("", ""))) {
                path = uri.getPath()+path;
            }
            return new URL(uri, path).toExternalForm();
        } catch (MalformedURLException e2) {
            return "";
        }

    }

    public static List<Request> toRequests(Collection<String> urls) {
        // The list is presized to the collection size and keeps the collection's iteration order;
        // toUrls below reverses this mapping.
        List<Request> result = new ArrayList<Request>(urls.size());
        for(String url : urls) {
            result.add(new Request(url));
        }

        return result;
    }

    public static List<String> toUrls(Collection<Request> reqs) {
        List<String> result = new ArrayList<>(reqs.size());
        for(Request req : reqs) {
            result.add(req.getUrl());
        }

        return result;
    }

    public static String replaceSpaces(String in) {
        return in.replace(StringUtils.SPACE, StringDecoder.decode("", ""));
    }

    public static String normalizeUrl(String url) {
        // Spaces are replaced first, then the decoded regex replacement runs on the result, so the
        // regex sees no spaces.
        return url.replace(StringUtils.SPACE, StringDecoder.decode("", "")).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public static final Pattern charsetPattern = Pattern.compile(StringDecoder.decode("", ""), Pattern.CASE_INSENSITIVE);
    public static String extractCharset(String in) {
        if (StringUtils.isBlank(in)) return null;
        Matcher matcher = charsetPattern.matcher(in);
        if (matcher.find()) {
            // Group 1 of the pattern holds the charset name; a name the JVM does not support is
            // treated as absent and null is returned.
            String charsetName = matcher.group(1);
            if (Charset.isSupported(charsetName)) {
                return charsetName;
            }
        }

        return null;
    }

    public static String trimPath(String path) {
        // Matches of the strip pattern are removed before the marker searches, so the indexes
        // below refer to the stripped text.
        String trimmed = stripMatches(path);

        // Searching from index 1 skips a match at the very start, so only a later occurrence
        // truncates the path.
        int index = StringUtils.indexOf(trimmed, StringDecoder.decode("", ""), 1);
        if(index > 0) {
            trimmed = StringUtils.substring(trimmed, 0, index);
        }

        trimmed = cutAtFirstMarker(trimmed);

        return trimmed;
    }

    public static String trimAtThirdMarker(String in) {
        // ordinalIndexOf returns -1 when there are fewer than three occurrences, in which case the
        // input comes back unchanged.
        int y = StringUtils.ordinalIndexOf(in, StringDecoder.decode("", ""), 3);
        if(y > 0) {
            return StringUtils.substring(in, 0, y);
        }

        return in;
    }

    public static String cutAtFirstMarker(String in) {
        int start = in.indexOf(StringDecoder.decode("", ""));
        // Everything from the first marker on is dropped; input without the marker is returned as
        // is.
        if(start != -1) {
            return in.substring(0, start);
        }

        return in;
    }

    public static String stripMatches(String path) {
        return stripPattern.matcher(path).replaceAll(StringUtils.EMPTY);
    }

}
