/*
 * Receives the SmoothRefreshLayout when a refresh starts and again when it ends.
 */
package refresh;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public interface RefreshLifecycleListener {
    void onRefreshBegin(SmoothRefreshLayout frame);

    void onRefreshEnd(SmoothRefreshLayout frame);
}
