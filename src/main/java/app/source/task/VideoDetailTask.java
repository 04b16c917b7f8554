/*
 * Fills in a Video from its detail page: cover, rating, plot, extra key/value info, play lines
 * with their episodes, and related videos. Every selector comes from the VideoSource attached to
 * the Video. process runs parseInfo, parseNodes and parseRelated in that order on the same
 * document. The first two write into entity. Only parseRelated calls the listener, so by the time
 * onVideoLoaded fires, the entity already holds the info and any nodes. When an episode has no
 * URL, parseNodes returns without storing nodes, but parseRelated still runs afterwards.
 */
package app.source.task;

import app.codec.MapUtils;
import app.codec.SelectorUtils;
import app.codec.SpiderUtils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Node;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.NonNull;

import app.listener.VideoResultListener;

import app.site.SiteProcessor;

import strings.StringDecoder;

import logging.Logger;

import spider.ParseContext;

import core.BaseTask;

import page.PageResponse;

public class VideoDetailTask extends BaseTask<Video, VideoResultListener> implements SiteProcessor {

    // 视频源解析规则
    @NonNull
    public final VideoSource videoSource;

    public VideoDetailTask(@NonNull Video entity, @Nullable VideoResultListener listener) {
        super(entity, listener);
        // The explicit null check runs after super and stops the videoSource lookup on the next
        // line from running on a null entity.
        if (entity == null) throw new NullPointerException(
                StringDecoder.decode("", ""));
        this.videoSource = entity.getVideoSource();
    }

    @Override
    public void process(ParseContext context) {
        // 1.获取视频名称，封面，描述等等
        parseInfo(context, context.getDocument());
        // 2.解析所有资源线路
        parseNodes(context, context.getDocument());
        // 3.解析相关视频列表
        parseRelated(context, context.getDocument());
    }

    // 逆序排序剧集数据
    public final void reverseEpisodes(List<Node> nodeList) {
        // Each node's episode list is reversed in place, and only when the source's isListReverse
        // flag is set. A null list is ignored.
        VideoSource s = entity.getVideoSource();
        if (nodeList != null && s.isListReverse()) {
            for (Node node : nodeList) {
                Collections.reverse(node.getEpisodes());
            }
        }
    }

    public final void parseNodes(ParseContext context, PageResponse doc) {
        // 先解析所有资源线路列表
        List<String> nodeList = $All(videoSource.getNodeList(), doc.get());
        if (nodeList != null) {
            // 播放线路列表
            List<Node> result = new ArrayList<>();
            int i = 1;
            for (String node : nodeList) {
                List<String> epList;
                List<Episode> episodes = new ArrayList<>();
                epList = SelectorUtils.selectAll(this.videoSource.getNodeItem(), node);
                if (epList != null && epList.size() > 0) {
                    for (String s_url : epList) {
                        String url_ori = $(videoSource.getItemUrl(), s_url);
                        String name_ori = $(videoSource.getItemName(), s_url);
                        if (name_ori == null || TextUtils.isEmpty(name_ori)) {
                            // A nameless episode gets a name formatted from its 1-based position
                            // in the node. The third episode gets 3.
                            name_ori = String.format(Locale.CHINA, StringDecoder.decode("", ""), episodes.size() + 1);
                        }
                        // One episode without a URL returns from parseNodes entirely: every node
                        // collected so far is discarded, and entity keeps its previous nodes.
                        if (whenNullNotifyFail(url_ori, 24, StringDecoder.decode("", ""))) {
                            url_ori = applyFilter(url_ori, videoSource.getItemUrlFilter(), true);
                            String name = applyFilter(name_ori, videoSource.getItemNameFilter(), true);
                            if (videoSource.isToAbsoluteUrlInPlay()) {
                                // URLs are resolved against the configured host of the source, not
                                // the page URL.
                                url_ori = SpiderUtils.resolveUrl(url_ori, videoSource.getHost());
                            }
                            if (videoSource.isItemUrlCanPlay()){
                                PrintStream out = System.out;
                                Logger.appendAndPrint("", "", new StringBuilder(), url_ori, out);
                            }

                            // The play URL equals the episode URL only when isItemUrlCanPlay is
                            // set. Otherwise it is null.
                            episodes.add(new Episode(name, url_ori, videoSource.isItemUrlCanPlay() ? url_ori : null,
                                    videoSource.getReferer(), videoSource.isEpCacheable()));
                        } else {
                            return;
                        }
                    }
                    result.add(new Node(StringDecoder.decode("", "") + i, episodes));
                    i++;
                }
            }

            // Reversal happens before the list is stored. An empty result leaves the entity's
            // nodes untouched.
            if (result.size() > 0) {
                reverseEpisodes(result);
                entity.setNodes(result);
            }
        } else {
            notifyOnFailed(3, StringDecoder.decode("", ""));
        }
    }

    /**
     * Called through switchToUIThread from parseRelated, and passes the already-updated entity
     * along with the related list.
     */
    private void notifyNodes(List<Video> result) {
        ((VideoResultListener) this.listener).onVideoLoaded(this.entity, result);
    }

    public void parseInfo(ParseContext context, PageResponse doc) {
        String rating = $(videoSource.getDtRating(), doc); // 评分
        String plot = $(videoSource.getDtPlot(), doc); // 剧情简介
        // 封面有可能已经在前面获取过了，这里就不需要再获取了
        if (TextUtils.isEmpty(entity.getCoverUrl())) {
            entity.setCoverUrl($(videoSource.getDtCover(), doc));
            System.out.println(StringDecoder.decode("", "") + videoSource.getDtCover());
        }
        System.out.println(StringDecoder.decode("", "") + entity.getCoverUrl());
        entity.setRating(rating);
        if (!TextUtils.isEmpty(plot)) {
            // The plot is filtered and then prefixed with a tab. An empty plot leaves the entity's
            // plot unchanged.
            entity.setPlot("\t" + applyFilter(plot, videoSource.getPlotFilter(), true));
        }

        Map<String, String> others = new LinkedHashMap<>();
        // Each configured pair holds two selectors, one for the key and one for the value, and
        // both are evaluated against the document. LinkedHashMap keeps the configured order.
        MapUtils.forEachAll(videoSource.getDtOther(), (key, val) -> putOtherInfo(doc, others, key, val));
        entity.setOtherInfo(others);
    }

    private void putOtherInfo(PageResponse doc, Map<String, String> others, String kv, String vv) {
        String key = $(kv, doc);
        String val = $(vv, doc);
        // At most one leading and one trailing character are removed, each only when the value
        // starts or ends with one of two configured strings.
        if (val != null) { // 按条件去掉首尾各一个字符
            if (val.startsWith(StringDecoder.decode("", "")) || val.startsWith(StringDecoder.decode("", ""))) { val = val.substring(1); }
            if (val.endsWith(StringDecoder.decode("", "")) || val.endsWith(StringDecoder.decode("", ""))) { val = val.substring(0, val.length() - 1); }
        }

        // Pairs whose key is empty are skipped. A repeated key overwrites the earlier value in the
        // map.
        if (!TextUtils.isEmpty(key) && key != null) { // key 值不能为空
            if (key.endsWith(StringDecoder.decode("", "")) || key.endsWith(StringDecoder.decode("", ""))) { key = key.substring(0, key.length() - 1); }
            others.put(applyFilter(key, videoSource.getDtOtherFilter()), applyFilter(val, videoSource.getDtOtherFilter()));
        }
    }

    public final void parseRelated(ParseContext context, PageResponse doc) {
        // 获取相关视频列表
        List<String> relatedList = $All(videoSource.getRelatedList(), doc);
        // relatedVideos stays null when no related fragment matches, and that null is what is
        // handed to switchToUIThread.
        List<Video> relatedVideos = null;

        // 1.解析相关视频列表
        if (relatedList != null && relatedList.size() > 0) {
            relatedVideos = new ArrayList<>();
            for (String s : relatedList) {
                String name = $(videoSource.getRelatedVideoName(), s);
                String rating = $(videoSource.getRelatedSubtitle(), s);
                String cardSubTitle = $(videoSource.getRelatedCoverTitle(), s);
                String coverUrl = $(videoSource.getRelatedVideoCover(), s);
                String dtUrl = $(videoSource.getRelatedDtUrl(), s);

                // The cover is resolved only when present. The detail URL is always resolved
                // against the configured host.
                if (!TextUtils.isEmpty(coverUrl)) coverUrl = SpiderUtils.resolveUrl(coverUrl, videoSource.getHost()); // 相对链接转绝对链接
                dtUrl = SpiderUtils.resolveUrl(dtUrl, videoSource.getHost());
                relatedVideos.add(new Video(null, coverUrl, null, cardSubTitle, name, rating, dtUrl, videoSource, (Node) null));
            }
        }
        System.out.println(StringDecoder.decode("", "") + (relatedVideos == null ? StringDecoder.decode("", "") : relatedVideos));

        // 输出结果
        if (listener != null) {
            // The listener is notified even when no related videos were found.
            switchToUIThread(relatedVideos, list -> notifyNodes(list));
        }
    }
}
