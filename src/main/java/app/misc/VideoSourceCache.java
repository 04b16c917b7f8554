/*
 * Process-wide cache that groups Video items by name into MultiSourceVideo entries and sends
 * changes to one weakly held VideoListener per name. videos keeps the entries in insertion order,
 * indexByName maps each name to its position, and loadingNames records the names whose listener
 * got startLoading without a later stop. activate and registerListener hand the current data to
 * listeners through bindData, and addVideo sends per-name updates through onVideoUpdated.
 * deactivate stops loads, drops listeners and empties the cache.
 */
package app.misc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.entity.MultiSourceVideo;
import com.galnovik.ss.source.engine.entity.Video;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.callback.VideoListener;
import app.codec.MapUtils;

public class VideoSourceCache {

    @NonNull
    public static final VideoSourceCache instance = new VideoSourceCache();

    @NonNull
    public static synchronized VideoSourceCache getInstance() {
        return instance;
    }

    /**
     * 保持一致性：索引应该始终与 videos 列表的当前内容一致。如果索引与列表的实际内容不一致，可能会导致数据处理错误
     */
    @NonNull
    public final List<MultiSourceVideo> videos = new ArrayList<>();
    /**
     * A TreeMap keyed by video name; each value is a position in videos.
     */
    @NonNull
    public final Map<String, Integer> indexByName = new TreeMap<>();
    /**
     * Weak references, so a registered listener can still be garbage collected; entries whose
     * referent is gone are skipped.
     */
    @NonNull
    public final Map<String, WeakReference<VideoListener>> listeners = new LinkedHashMap<>();

    /**
     * While true, new listeners get the current data as soon as they register.
     */
    public boolean active = false;

    @NonNull
    public final List<String> loadingNames = new ArrayList<>();

    /**
     * Sets the flag before notifying, so a listener registered during the push also gets bound.
     */
    public synchronized void activate() {
        active = true;
        notifyAllVideos();
    }

    /**
     * Map.put replaces any earlier listener under the same name.
     */
    public synchronized void registerListener(@NonNull String videoName, @NonNull VideoListener listener) {
        listeners.put(videoName, new WeakReference<>(listener));
        if (active) {
            listener.bindData(indexByName, videos);
        }
    }

    public synchronized void deactivate() {
        active = false;
        // reset runs before clearVideos, so loads are stopped and listeners dropped before the
        // data is emptied.
        reset();
        clearVideos();
    }

    public void clearLoading() {
        loadingNames.clear();
    }

    public synchronized void removeVideo(@NonNull String videoName) {
        Integer index = indexByName.get(videoName);
        if (index != null) {
            videos.remove(videos.get(index));
            // The whole index is rebuilt because later entries shift down: with A,B,C at 0,1,2,
            // removing B leaves C at 1.
            indexByName.clear();
            for (int i = 0; i < videos.size(); i++) {
                indexByName.put(videos.get(i).getVideoName(), i);
            }
        }
    }

    public void removeLoading(@NonNull String videoName) {
        loadingNames.remove(videoName);
    }

    /**
     * clear listeners
     */
    public synchronized void clearListeners() {
        listeners.clear();
    }

    public synchronized void clearVideos() {
        indexByName.clear();
        videos.clear();
    }

    @Nullable
    public synchronized VideoListener getListener(@NonNull String name) {
        WeakReference<VideoListener> listener = listeners.get(name);
        if (listener != null) {
            return listener.get();
        }
        return null;
    }

    @NonNull
    public synchronized List<MultiSourceVideo> getVideos() {
        // Returns the backing list itself, so callers see later changes.
        return videos;
    }

    @Nullable
    public synchronized List<Video> getVideoList(@NonNull String videoName) {
        // 先查索引
        Integer index = indexByName.get(videoName);
        // On an index hit, the list comes straight from that position.
        if (index != null) {
            return videos.get(index).getVideoList();
        }

        // 索引未命中
        int i = 0;
        // Linear scan for names missing from the index; a match is saved so the next lookup hits.
        for (MultiSourceVideo s : getVideos()) {
            if (TextUtils.equals(videoName, s.getVideoName())) {
                indexByName.put(videoName, i);
                return s.getVideoList();
            }
            i++;
        }

        return null;
    }

    public synchronized void startAllLoads() {
        MapUtils.forEachAll(
                listeners,
                (s, videoListenerWeakReference) -> {
                    // loadingNames stops startLoading from being called twice for the same name.
                    if (!loadingNames.contains(s)) {
                        VideoListener videoNode = videoListenerWeakReference.get();
                        if (videoNode != null) {
                            videoNode.startLoading();
                            loadingNames.add(s);
                        }
                    }
                }
        );
    }

    public synchronized void notifyListener(@NonNull String videoName, @NonNull MultiSourceVideo video) {
        VideoListener listener = getListener(videoName);
        if (listener != null) {
            listener.onVideoUpdated(video);
        }
    }

    /**
     * Calls stopLoading on each listener that is still alive, and clears its loading mark even if
     * the listener is gone.
     */
    public synchronized void endAllLoads() {
        MapUtils.forEachAll(
                listeners,
                (s, videoListenerWeakReference) -> {
                    VideoListener videoNode = videoListenerWeakReference.get();
                    if (videoNode != null) {
                        videoNode.stopLoading();
                    }
                    removeLoading(s);
                }
        );
    }

    /**
     * Leaves the loading mark in place, unlike endAllLoads and unregisterListener.
     */
    public synchronized void stopListener(@NonNull String videoName) {
        WeakReference<VideoListener> reference = listeners.get(videoName);
        if (reference != null) {
            if (reference.get() != null) {
                reference.get().stopLoading();
            }
        }
    }

    /**
     * Notify all listeners of the current data
     */
    public synchronized void notifyAllVideos() {
        MapUtils.forEachAll(
                listeners,
                (s, videoListenerWeakReference) -> {
                    VideoListener videoNode = videoListenerWeakReference.get();
                    if (videoNode != null) {
                        videoNode.bindData(indexByName, videos);
                    }
                }
        );
    }

    /**
     * Starts a name only if it isn't already loading and its listener is still alive.
     */
    public synchronized void requestLoad(@NonNull String videoName) {
        if (!loadingNames.contains(videoName)) {
            VideoListener listener = getListener(videoName);
            if (listener != null) {
                listener.startLoading();
                loadingNames.add(videoName);
            }
        }
    }

    /**
     * endAllLoads has to run before clearListeners, because it walks the listener map to stop each
     * load.
     */
    public synchronized void reset() {
        endAllLoads();
        clearListeners();
        clearLoading();
    }


    public synchronized void unregisterListener(@NonNull String videoName) {
        listeners.remove(videoName);
        removeLoading(videoName);
    }

    /**
     * Same as requestLoad.
     */
    public synchronized void load(@NonNull String name) {
        requestLoad(name);
    }

    /**
     * 添加影片
     */
    public synchronized void addVideo(@NonNull Video video) {
        // 查询索引
        Integer integer = indexByName.get(video.getVideoName());
        // A known name gets the new source added to its existing entry.
        if (integer != null) {
            // 命中索引
            MultiSourceVideo v = videos.get(integer);
            if (v != null) {
                v.addVideo(video);
                notifyListener(video.getVideoName(), v);
            }
        } else {
            // 未命中索引,创建新的一份
            int size = videos.size();
            // A new name gets a one-item list, an entry at the end of videos, and an index equal
            // to the old size: with 3 entries, the new name maps to 3.
            List<Video> list = new ArrayList<>();
            list.add(video);
            MultiSourceVideo multiSourceVideo = new MultiSourceVideo(video.getVideoName(), list);
            videos.add(size, multiSourceVideo);
            indexByName.put(video.getVideoName(), size);
            notifyListener(video.getVideoName(), multiSourceVideo);
        }

    }

    /**
     * 添加影片
     */
    public synchronized void addVideos(@NonNull List<Video> videos) {
        // Each item goes through addVideo, so items that share a name merge into one entry.
        for (Video v : videos) {
            addVideo(v);
        }
    }

}
