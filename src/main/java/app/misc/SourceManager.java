/*
 * Keeps the app's lists of video sources and fragment pages in one shared instance and fills them
 * from cached preferences or from SourceCacheUtils. The lookup and resolution methods then read
 * these lists. loadSources chooses the path, and both paths replace the fields only when the
 * parsed data is present. Callers therefore need to load before findSourceByName or
 * resolvePageSources return anything but null. Static helpers read stored version numbers and sort
 * sources by quality, placing ads behind. fetchConfig is a separate HTTP request that extracts one
 * selected value and reports it through a callback.
 */
package app.misc;

import app.callback.CallbackNotifierKt;
import app.callback.LoadListener;
import app.callback.ResultCallback;
import app.callback.ValueConsumer;
import app.codec.SelectorUtils;
import logging.Logger;
import strings.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.google.gson.JsonElement;
import com.galnovik.ss.entity.FragmentPage;
import com.galnovik.ss.source.engine.entity.BannerSource;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.VideoSource;
import com.galnovik.ss.utils.SourceCacheUtils;

import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public class SourceManager {
    public static final String REQUEST_URL = StringDecoder.decode("", "");
    /**
     * Written by loadFromCache and fetchFromNetwork, and updated in place by resolvePageSources.
     */
    public List<FragmentPage> fragmentPages;
    /**
     * Kept in quality order when a load runs with sorting, because findSourceByNameAndHost returns
     * the first name match.
     */
    public List<VideoSource> videoSources;

    /**
     * The holder class creates INSTANCE only when getInstance first touches it.
     */
    public static final class SingletonHolder {
        public static final SourceManager INSTANCE = new SourceManager();
    }

    public static SourceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static int getSavedVersion(@NonNull Context context) {
        // -1 means no stored preference, as opposed to a version parsed from it.
        int i = -1;
        String pref = ColorUtils.readString(context, StringDecoder.decode("", ""));
        if (pref != null) {
            i = JSON.parseObject(pref).getIntValue(StringDecoder.decode("", ""));
        }
        return i;
    }

    public static int getCachedVersion() {
        JsonElement cacheJson = SourceCacheUtils.readCacheJson();
        if (cacheJson != null) {
            return cacheJson.getAsJsonObject().get(StringDecoder.decode("", "")).getAsJsonPrimitive().getAsInt();
        }
        // With no cache this returns 0, unlike getCachedRevision, which returns -1.
        return 0;
    }

    public static int getCachedRevision() {
        JsonElement cacheJson = SourceCacheUtils.readCacheJson();
        int i = -1;
        if (cacheJson != null) {
            i = cacheJson.getAsJsonObject().get(StringDecoder.decode("", "")).getAsJsonPrimitive().getAsInt();
        }
        return i;
    }

    // Descending quality; when only one side is an ad, the ad is pushed back by one.
    public static int compareByQualityAd(VideoSource o1, VideoSource o2) {
        int quality = o2.getQuality() - o1.getQuality();
        // When the quality gap is 1, the ad adjustment can cancel it: o1 of quality 5 as an ad
        // against o2 of quality 4 gives -1 + 1 = 0, so the two compare as equal.
        return o1.isAd() ^ o2.isAd() ? quality + (o2.isAd() ? -1 : 1) : quality;
    }

    public static void sortByQuality(List<VideoSource> sources) {
        Collections.sort(sources, (o1, o2) -> compareByQualityAd(o1, o2));
    }

    @Nullable
    public VideoSource findSourceByName(String name) {
        if (TextUtils.isEmpty(name) || this.videoSources == null || this.videoSources.size() == 0) {
            return null;
        }
        // Passes a null host with ignoreCase false, so the host check never applies on this path.
        return findSourceByNameAndHost(name, null, false);
    }

    @Nullable
    public VideoSource findSourceByNameAndHost(String name, @Nullable String host, boolean ignoreCase) {
        if (!TextUtils.isEmpty(name) && this.videoSources != null && this.videoSources.size() > 0) {
            for (VideoSource videoSource : this.videoSources) {
                String sourceName = videoSource.getName();
                if (sourceName != null && !TextUtils.isEmpty(sourceName) && TextUtils.equals(name, sourceName)) {
                    // The first entry whose name matches decides the result; on a host mismatch
                    // the method returns null without checking later entries with the same name.
                    if (ignoreCase && !TextUtils.isEmpty(host) && !TextUtils.equals(videoSource.getHost(), host)) {
                        return null;
                    }
                    return videoSource;
                }
            }
            return null;
        }
        return null;
    }

    @Nullable
    public List<FragmentPage> resolvePageSources() {
        if (this.fragmentPages != null && this.fragmentPages.size() > 0) {
            for (FragmentPage fragmentPage : this.fragmentPages) {
                List<PageSource> itemGroups = fragmentPage.getItemGroups();
                // Declared per page, so after the group loop it holds the source resolved for the
                // last group, which the banner check can reuse.
                VideoSource videoSource = null;
                BannerSource bannerSource = fragmentPage.getBannerSource();
                if (itemGroups != null && itemGroups.size() > 0) {
                    for (PageSource pageSource : itemGroups) {
                        videoSource = findSourceByName(pageSource.getReference());
                        pageSource.setVideoSource(videoSource);
                        fragmentPage.setItemGroups(itemGroups);
                    }
                }
                if (bannerSource != null) {
                    // Reuse the last resolved source when the banner points to the same one
                    if (videoSource == null || !TextUtils.equals(bannerSource.getReference(), videoSource.getName())) {
                        videoSource = findSourceByName(bannerSource.getReference());
                    }
                    bannerSource.setSource(videoSource);
                    fragmentPage.setBannerSource(bannerSource);
                }
            }
        }
        // Returns the same list with its pages resolved in place, or null when nothing has been
        // loaded.
        return this.fragmentPages;
    }

    @Nullable
    public List<VideoSource> getVideoSources() {
        return this.videoSources;
    }

    public void refreshSources(@NonNull Context context) {
        reloadSources(context, true);
    }

    public void reloadSources(@NonNull Context context, boolean sort) {
        // Passes true for both flags, so this call always takes the network path with sorting.
        loadSources(context, true, true);
    }

    public void loadSources(@NonNull Context context, boolean fetch, boolean sort) {
        if (fetch) {
            System.out.println(StringDecoder.decode("", ""));
            fetchFromNetwork(sort);
        } else {
            System.out.println(StringDecoder.decode("", ""));
            loadFromCache(context, sort);
        }
    }

    public void loadFromCache(@NonNull Context context, boolean sort) {
        String pref = ColorUtils.readString(context, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(pref)) {
            try {
                JSONObject jsonObject = JSON.parseObject(pref);
                if (jsonObject != null) {
                    JSONArray sourcesArray = jsonObject.getJSONArray(StringDecoder.decode("", ""));
                    if (sourcesArray != null) {
                        List<VideoSource> sources = sourcesArray.toJavaList(VideoSource.class);
                        // Sorting is skipped for an empty list, but the empty list still replaces
                        // the current sources.
                        if (sources != null && sources.size() > 0 && sort) {
                            sortByQuality(sources);
                        }
                        // Sources are assigned before the pages are parsed, so a failure while
                        // parsing the pages leaves new sources next to the old pages.
                        this.videoSources = sources;
                    }
                    JSONArray pagesArray = jsonObject.getJSONArray(StringDecoder.decode("", ""));
                    if (pagesArray != null) {
                        this.fragmentPages = pagesArray.toJavaList(FragmentPage.class);
                    }
                }
            } catch (Exception e) {
                // Parse errors are only printed, and whatever fields were already set are kept.
                e.printStackTrace();
            }
        }
    }

    public final void fetchFromNetwork(final boolean sort) {
        SourceCacheUtils.readSourceConfig(new ValueConsumer<Pair<List<FragmentPage>, List<VideoSource>>, String>() {
            @Override
            public void onResult(@NonNull Pair<List<FragmentPage>, List<VideoSource>> pair) {
                // An empty or null source list keeps the previous sources, so one bad response
                // does not clear the lookups.
                if (pair.getSecond() != null && pair.getSecond().size() > 0) {
                    if (sort) {
                        SourceManager.sortByQuality(pair.getSecond());
                    }
                    SourceManager.this.videoSources = pair.getSecond();
                }
                // Pages are replaced unconditionally, so a null first element clears
                // fragmentPages.
                SourceManager.this.fragmentPages = pair.getFirst();
            }

            @Override
            public void accept(@Nullable String str) {
                // Messages passed to the consumer as strings are only printed.
                System.out.println(str);
            }
        });
    }

    public void fetchConfig(@NonNull final ResultCallback<String> callback) {
        HttpRequests.requestSpiderNoHost(REQUEST_URL, null, StringDecoder.decode("", ""), new LoadListener<String>() {
            @Override
            public void onCompleted(@NonNull String str) {
                // Extracts the first selector match from the response body, and only a non-empty
                // match reaches the callback.
                String selectFirst = SelectorUtils.selectFirst(StringDecoder.decode("", ""), str);
                if (TextUtils.isEmpty(selectFirst)) {
                    // Reports an empty match as error code 7 through the same onFail path as
                    // request errors.
                    onFail(7, StringDecoder.decode("", ""));
                    return;
                }
                System.out.println(StringDecoder.decode("", ""));
                callback.onResult(selectFirst);
            }

            @Override
            public void onFail(int errorCode, @Nullable String s) {
                PrintStream printStream = System.out;
                Logger.appendAndPrint("", "", new StringBuilder(), s, printStream);
            }

            @Override
            public void onStarted() {
                CallbackNotifierKt.notifyStarted(this);
            }
        });
    }

    public SourceManager() {
    }
}
