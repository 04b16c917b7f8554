/*
 * Fixes EpisodeLoader's type parameters to VideoSource and Episode and forwards the video, source,
 * episode and listener to it unchanged.
 */
package parser;

import app.listener.CompletionListener;
import app.loader.EpisodeLoader;

import com.galnovik.ss.source.engine.entity.Episode;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

/** An episode loader that routes each page it is given by the page's address. */
public class BaseVideoParser extends EpisodeLoader<VideoSource, Episode> {
    public BaseVideoParser(Video video, VideoSource videoSource, Episode episode, CompletionListener<Episode> listener) {
        super(video, videoSource, episode, listener);
    }
}
