/*
 * Before each test, a new local site is built with Sites together with a source that reads it;
 * after each test, the site is closed.
 */
package host;

import com.galnovik.ss.source.engine.entity.VideoSource;

import org.junit.After;
import org.junit.Before;

import site.LocalSite;

/** A test on the local site and the source that reads it; the site closes after each test. */
public abstract class SiteTest {
    protected LocalSite site;
    protected VideoSource source;

    @Before
    public void startSite() throws Exception {
        site = Sites.site();
        source = Sites.source(site);
    }

    @After
    public void closeSite() {
        site.close();
    }
}
