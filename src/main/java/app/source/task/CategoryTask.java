/*
 * Parses a category page into category groups with their tabs, plus the first page of videos, and
 * reports both to a CategoryVideoListener on the UI thread. Each selector is taken from the task's
 * own CategorySource first and from the VideoSource's common category second. process checks six
 * required selectors, builds one Category per matched group, then selects the video cards from the
 * whole document. Cover and detail URLs on those cards are resolved against the page host, and the
 * next-page URL is read and resolved in the same way. Errors at each stage go out through
 * notifyError, and setIsRunning(false) is called on every return path of process.
 */
package app.source.task;

import app.codec.SpiderUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Category;
import com.galnovik.ss.source.engine.entity.CategorySource;
import com.galnovik.ss.source.engine.entity.CategoryTab;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.util.ArrayList;
import java.util.List;

import app.listener.CategoryVideoListener;

import strings.StringDecoder;

import spider.ParseContext;

import core.BaseTask;

public class CategoryTask extends BaseTask<VideoSource, CategoryVideoListener> {

    public final CategorySource categorySource; // 单独的分类配置
    /**
     * Read once in the constructor and may be null, which is why every fallback below tests it
     * before reading a selector.
     */
    public final CategorySource commonCategory; // 全局如果有配置分类配置，则在这里缓存一下

    public CategoryTask(@NonNull VideoSource entity, @NonNull CategorySource categorySource, @Nullable CategoryVideoListener listener) {
        super(entity, listener);
        this.categorySource = categorySource;
        this.commonCategory = entity.getCommonCategory();
    }

    @Override
    public void process(ParseContext context) {
        // Parsing goes ahead only when the guard returns true and categorySource is non-null.
        // Otherwise control falls through to setIsRunning(false).
        if (whenNullNotifyFail(categorySource, 29, StringDecoder.decode("", "")) &&
                categorySource != null) {
            System.out.println(StringDecoder.decode("", "") + categorySource);

            // 1.解析分类数据
            String tabListSel = SpiderUtils.firstNonNull(categorySource.getCategoryTabList(), commonCategory != null ? commonCategory.getCategoryTabList() : null);
            String tabItemSel = SpiderUtils.firstNonNull(categorySource.getCategoryTabItem(), commonCategory != null ? commonCategory.getCategoryTabItem() : null);
            String listNameSel = SpiderUtils.firstNonNull(categorySource.getCategoryListName(), commonCategory != null ? commonCategory.getCategoryListName() : null);
            String tabNameSel = SpiderUtils.firstNonNull(categorySource.getCategoryTabName(), commonCategory != null ? commonCategory.getCategoryTabName() : null);
            String tabUrlSel = SpiderUtils.firstNonNull(categorySource.getCategoryTabUrl(), commonCategory != null ? commonCategory.getCategoryTabUrl() : null);
            String dtUrl = SpiderUtils.firstNonNull(categorySource.getDtUrl(), commonCategory != null ? commonCategory.getDtUrl() : null);

            // All six selectors must pass, and && stops at the first one that fails. The video
            // selectors used later are not checked here.
            if (whenNullNotifyFail(tabListSel, 9, StringDecoder.decode("", "")) && whenNullNotifyFail(tabItemSel, 9, StringDecoder.decode("", "")) &&
                    whenNullNotifyFail(listNameSel, 9, StringDecoder.decode("", "")) && whenNullNotifyFail(tabNameSel, 9, StringDecoder.decode("", "")) &&
                    whenNullNotifyFail(tabUrlSel, 9, StringDecoder.decode("", "")) && whenNullNotifyFail(dtUrl, 9, StringDecoder.decode("", ""))) {

                // 开始解析
                List<String> categories = $All(tabListSel, context.getDocument());
                if (categories != null && categories.size() > 0) {
                    List<Category> result = new ArrayList<>();
                    for (String categoryRaw : categories) {
                        // The group name is read from the group fragment, and its tabs are
                        // selected inside that same fragment.
                        String listName = $(listNameSel, categoryRaw);
                        List<String> categoryTabs = $All(tabItemSel, categoryRaw);
                        if (categoryTabs != null && categoryTabs.size() > 0) {
                            List<CategoryTab> tabs = new ArrayList<>();
                            for (String it : categoryTabs) {
                                String tabName = $(tabNameSel, it);
                                String tabUrl = $(tabUrlSel, it);
                                whenNullPrintln(tabUrl, 7, StringDecoder.decode("", "") + context.getUrl().get());
                                // A tab without a link falls back to the current page URL, so
                                // choosing it reloads this page instead of producing a null URL.
                                if (TextUtils.isEmpty(tabUrl)) {
                                    tabUrl = context.getUrl().get();
                                }
                                tabs.add(new CategoryTab(tabName, tabUrl));
                            }
                            result.add(new Category(listName, tabs));
                        } else {
                            notifyError(StringDecoder.decode("", ""));
                            // Cleared here because the early return skips the setIsRunning call at
                            // the end of process.
                            setIsRunning(false);
                            return;
                        }
                    }

                    // 2.获取分类请求后首次呈现的视频列表
                    if (result.size() > 0) {
                        String host = getHostByUrl(context.getUrl().get());
                        // a.找到所有视频元素
                        String vlSel = SpiderUtils.firstNonNull(categorySource.getVideoList(), commonCategory != null ? commonCategory.getVideoList() : null);
                        List<String> videos = $All(vlSel, context.getDocument());
                        if (videos != null && videos.size() > 0) {
                            List<Video> videoList = new ArrayList<>();
                            // b.下一页链接地址拼接
                            vlSel = SpiderUtils.firstNonNull(categorySource.getNextUrl(), commonCategory != null ? commonCategory.getNextUrl() : null);
                            // The next-page link is read from the full document, and once per page
                            // rather than once per card.
                            String nUrl = $(vlSel, context.getDocument());
                            nUrl = SpiderUtils.resolveUrl(nUrl, host);
                            // 3.遍历所有的视频列表
                            for (String it : videos) {
                                // c.获取视频名称，封面，主标题，副标题
                                vlSel = SpiderUtils.firstNonNull(categorySource.getVideoName(), commonCategory != null ? commonCategory.getVideoName() : null);
                                String videoName = $(vlSel, it);
                                vlSel = SpiderUtils.firstNonNull(categorySource.getCover(), commonCategory != null ? commonCategory.getCover() : null);
                                String cover = $(vlSel, it);
                                cover = SpiderUtils.resolveUrl(cover, host);
                                vlSel = SpiderUtils.firstNonNull(categorySource.getCoverTitle(), commonCategory != null ? commonCategory.getCoverTitle() : null);
                                String coverTitle = $(vlSel, it);
                                vlSel = SpiderUtils.firstNonNull(categorySource.getSubtitle(), commonCategory != null ? commonCategory.getSubtitle() : null);
                                String subtitle = $(vlSel, it);
                                // dtUrl is the one per-card selector checked at the start. The
                                // others may be null when neither source defines them.
                                vlSel = dtUrl;
                                String dtUrlR = $(vlSel, it);
                                dtUrlR = SpiderUtils.resolveUrl(dtUrlR, host);
                                // entity, the VideoSource, is attached to each Video. The other
                                // positions without a parsed value are passed as null.
                                Video video = new Video((String)null, cover, (String)null, coverTitle, videoName, subtitle, dtUrlR, entity,(Node)null);
                                videoList.add(video);
                            }

                            // e.输出到UI线程
                            if (videoList.size() > 0) {
                                // Categories, first-page videos and the next-page URL are
                                // delivered together in one UI-thread callback.
                                notifyCategories(result, videoList, nUrl);
                            } else {
                                notifyError(StringDecoder.decode("", ""));
                            }
                        } else {
                            notifyError(StringDecoder.decode("", ""));
                        }
                    } else {
                        notifyError(StringDecoder.decode("", ""));
                    }
                } else {
                    notifyError(StringDecoder.decode("", ""));
                }
            }
        }
        setIsRunning(false);
    }

    /**
     * Both static dispatch helpers only forward to the listener. The instance notify methods call
     * them from inside the switchToUIThread lambdas.
     */
    public static void dispatchCategories(List<Category> result, List<Video> videoList, String nUrl, CategoryVideoListener categoryVideoListener) {
        categoryVideoListener.notifyCategoryVideos(result, videoList, nUrl);
    }

    // 输出分类结果到UI
    public void notifyCategories(@NonNull List<Category> result, @NonNull List<Video> videoList, @Nullable String nextPageUrl) {
        // Once the task is shut down, or when there is no listener, results are dropped silently.
        if (!isShutdown() && listener != null) {
            switchToUIThread(listener, categoryVideoListener -> CategoryTask.dispatchCategories(result, videoList, nextPageUrl, categoryVideoListener));
        }
    }

    public static void dispatchError(String msg, CategoryVideoListener listener) {
        listener.onMessage(msg);
    }

    // 错误输出到UI
    public void notifyError(@NonNull String message) {
        // Same rule as notifyCategories: errors are not delivered after shutdown or without a
        // listener.
        if (!isShutdown() && listener != null) {
            switchToUIThread(listener, categoryVideoListener -> CategoryTask.dispatchError(message, categoryVideoListener));
        }
    }
}
