/*
 * Checks that a relative link resolves against a base URL, that an absolute link is kept even when
 * the base is not a URL, and that a relative link with such a base gives "". It also checks that
 * lists of URLs and of Requests convert both ways, keeping their order.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.galnovik.ss.core.Request;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UrlUtilsTest {
    @Test
    public void resolvesAgainstParentPath() {
        assertEquals("http://h.test/a/b.html", UrlUtils.resolveUrl("b.html", "http://h.test/a/"));
        assertEquals("http://x.test/p", UrlUtils.resolveUrl("http://x.test/p", "not a url"));
        assertEquals("", UrlUtils.resolveUrl("b.html", "not a url"));
    }

    @Test
    public void convertsBetweenUrlsAndRequests() {
        List<Request> requests = UrlUtils.toRequests(Arrays.asList("http://a.test/1", "http://a.test/2"));
        assertEquals("http://a.test/2", requests.get(1).getUrl());
        assertEquals(Arrays.asList("http://a.test/1", "http://a.test/2"), UrlUtils.toUrls(requests));
    }
}
