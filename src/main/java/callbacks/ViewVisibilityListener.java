/*
 * Notified with an Android View and whether that view is now visible.
 */
package callbacks;

import android.view.View;

public interface ViewVisibilityListener {
    void onViewVisibilityChanged(View view, boolean isVisible);
}
