/*
 * Lets back press leave full screen. handleBackPressed searches the activity's content view tree
 * for a GSYBaseVideoPlayer whose key equals the given key. If that player is full screen, it asks
 * the player to return from it.
 */
package manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** The media player of the series (detail) player. */
public class SeriesVideoManager extends GSYVideoManager {
    /** Back leaves full screen first: true when the activity's player with the key was full screen. */
    public static boolean handleBackPressed(Context context, String key) {
        Activity activity = CommonUtil.scanForActivity(context);
        // A context that resolves to no activity counts as not handled.
        GSYBaseVideoPlayer player = activity == null ? null : find(activity.findViewById(android.R.id.content), key);
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.backFromFull(context);
            return true;
        }
        return false;
    }

    private static GSYBaseVideoPlayer find(View view, String key) {
        // The search is depth-first: a matching view is returned before its children are searched,
        // and the first match in child order wins.
        if (view instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) view).getKey().equals(key)) {
            return (GSYBaseVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GSYBaseVideoPlayer found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
