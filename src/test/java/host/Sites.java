/*
 * Builds the HTML of a small video site, serves it at fixed paths on a LocalSite, and builds the
 * VideoSource and PageSource whose rules read that HTML. site() must run first, since every page
 * embeds absolute links from site.url, and source and pages then take that site. await lets tests
 * wait on loaders that report back on the main looper.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galnovik.ss.source.engine.entity.CategorySource;
import com.galnovik.ss.source.engine.entity.Page;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.List;
import java.util.function.BooleanSupplier;

import site.LocalSite;

/** A small video site on the local stand-in server, the catalogue entry that reads it, and a wait for the loaders. */
public final class Sites {

    /** The list of the site: links are absolute, as the app resolves no relative link (its prefix is hidden). */
    public static String list(LocalSite site) {
        // Each li of class v carries the a, img, b and i tags that the list rules read as name,
        // cover, cover title and subtitle; the a of class next leads to page 2.
        return "<ul>"
                + "<li class='v'><a href='" + site.url("/detail/1.html") + "'>Alpha</a><img src='/c1.jpg'/><b>HD</b><i>2024</i></li>"
                + "<li class='v'><a href='" + site.url("/detail/2.html") + "'>Beta</a><img src='/c2.jpg'/><b>SD</b><i>2023</i></li>"
                + "</ul><a class='next' href='" + site.url("/list?page=2") + "'>next</a>";
    }

    public static String detail(LocalSite site) {
        // Two node divs, with two episode links and one episode link, and one related entry, Beta;
        // the rating is 8.5 in the span of class r.
        return "<div><span class='r'>8.5</span><p class='plot'>A plot.</p>"
                + "<div class='node'><a href='" + site.url("/play/1-1.html") + "'>EP1</a><a href='" + site.url("/play/1-2.html") + "'>EP2</a></div>"
                + "<div class='node'><a href='" + site.url("/play/2-1.html") + "'>EP1</a></div>"
                + "<ul class='rel'><li><a href='" + site.url("/detail/2.html") + "'>Beta</a><img src='/c2.jpg'/></li></ul></div>";
    }

    private Sites() {
    }

    /** The site: a list at /, detail pages, play pages and a category page. */
    public static LocalSite site() throws Exception {
        LocalSite site = new LocalSite();
        // put returns the site, so the calls chain; / and /list serve the same list, and both
        // detail paths serve the same detail page. The play pages hold a script whose text carries
        // the stream address that playUrl reads.
        site.put("/", list(site)).put("/list", list(site)).put("/detail/1.html", detail(site)).put("/detail/2.html", detail(site))
                .put("/play/1-1.html", "<script>var url='" + site.url("/v/1-1.m3u8") + "';</script>")
                .put("/play/1-2.html", "<script>var url='" + site.url("/v/1-2.m3u8") + "';</script>")
                .put("/cat", "<div class='tabs'><h3>Genre</h3><a href='" + site.url("/cat?g=1") + "'>All</a><a href='"
                        + site.url("/cat?g=2") + "'>Drama</a></div>" + list(site));
        return site;
    }

    /** A source of type 2 whose rules read the site above; its search address is the site's root. */
    public static VideoSource source(LocalSite site) {
        VideoSource source = new VideoSource();
        source.name = "Local";
        source.host = site.url("");
        source.enable = true;
        source.visible = true;
        source.stable = true;
        source.type = 2;
        source.quality = 5;
        source.searchApi = "";
        // The list rule matches each li of class v, and the field rules below name the tags that
        // every such li has in list().
        source.searchList = "//li[@class='v']";
        source.searchVideoName = "//a/text()";
        source.searchVideoCover = "//img/@src";
        source.searchCoverTitle = "//b/text()";
        source.searchSubtitle = "//i/text()";
        source.searchDtUrl = "//a/@href";
        source.dtRating = "//span[@class='r']/text()";
        source.dtPlot = "//p[@class='plot']/text()";
        // Matches the two node divs of detail(); each a inside gives an episode's name and
        // address.
        source.nodeList = "//div[@class='node']";
        source.nodeItem = "//a";
        source.itemUrl = "//a/@href";
        source.itemName = "//a/text()";
        source.toAbsoluteUrlInPlay = true;
        source.relatedList = "//ul[@class='rel']/li";
        source.relatedVideoName = "//a/text()";
        source.relatedDtUrl = "//a/@href";
        source.relatedVideoCover = "//img/@src";
        source.playUrl = "//script/html()";
        // One category whose page at /cat has a tab block headed Genre, with tabs All and Drama,
        // followed by the same list.
        CategorySource category = new CategorySource();
        category.categoryName = "Movies";
        category.categoryUrl = site.url("/cat");
        category.categoryTabList = "//div[@class='tabs']";
        category.categoryListName = "//h3/text()";
        category.categoryTabItem = "//a";
        category.categoryTabName = "//a/text()";
        category.categoryTabUrl = "//a/@href";
        category.videoList = "//li[@class='v']";
        category.videoName = "//a/text()";
        category.cover = "//img/@src";
        category.dtUrl = "//a/@href";
        category.nextUrl = "//a[@class='next']/@href";
        source.categoryConfig = List.of(category);
        return source;
    }

    /** A home page source with one page, the site's list, read by the same rules. */
    public static PageSource pages(LocalSite site, VideoSource source) {
        PageSource pages = new PageSource();
        pages.reference = source.name;
        pages.videoSource = source;
        pages.pages = List.of(new Page("Hot", null, site.url("/list"), null, true, false, false));
        pages.videoList = "//li[@class='v']";
        pages.videoName = "//a/text()";
        pages.cover = "//img/@src";
        pages.dtUrl = "//a/@href";
        pages.nextUrl = "//a[@class='next']/@href";
        return pages;
    }

    /** Runs the main looper until the condition holds: the loaders answer on it from their own threads. */
    public static void await(BooleanSupplier done) {
        // A deadline of 15 seconds by the wall clock; a condition that is already true returns at
        // once, without idling.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round runs what the loaders posted to the main looper, then sleeps 20 ms so
            // their threads can move on; an interrupt fails the test.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
