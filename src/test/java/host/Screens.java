/*
 * Helpers for tests: they start activities through Robolectric, seed the catalogue that the app
 * reads from the SourceManager singleton, and search an activity's fragments. They also collect
 * the texts a view tree shows and read which activity the app started. All members are static, and
 * the class has no instances.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.galnovik.ss.entity.FragmentPage;
import com.galnovik.ss.source.engine.entity.PageSource;
import com.galnovik.ss.source.engine.entity.VideoSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.misc.SourceManager;

/** Starting screens, finding their fragments and reading what they show. */
public final class Screens {

    private Screens() {
    }

    /** The catalogue the app reads: the test's sources and one home page of their page sources. */
    public static void catalogue(List<VideoSource> sources, List<PageSource> pages) {
        SourceManager manager = SourceManager.getInstance();
        // Both fields are replaced with fresh lists, so whatever a previous test seeded is
        // dropped, and later changes made by the app don't reach the caller's lists.
        manager.videoSources = new ArrayList<>(sources);
        manager.fragmentPages = new ArrayList<>(List.of(new FragmentPage("Home", new ArrayList<>(pages), true)));
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup() takes the activity from creation through to visible, and the idle then runs any
        // work it posted, so callers get a settled screen.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The first fragment of the class anywhere under the activity. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth first: each fragment is checked before its children, and the first match in manager
     * order wins; the result is null when nothing matches.
     */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The texts on show under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree, so its children are skipped too, and
        // empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The class of the activity that the app started last. */
    public static String nextStarted() {
        // Robolectric takes the intent off its queue, so each call returns the next start, or null
        // when none is left.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
