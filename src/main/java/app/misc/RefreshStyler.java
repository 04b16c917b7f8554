/*
 * apply sets the three flags on whatever layout it is given and keeps no state.
 */
package app.misc;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/** The lists' pull behaviour: no list here refreshes by pulling, so pulling only bounces the list. */
public final class RefreshStyler {

    private RefreshStyler() {
    }

    public static void apply(SmoothRefreshLayout layout) {
        layout.setDisableRefresh(true);
        layout.setDisableLoadMore(true);
        layout.setEnableOverScroll(true);
    }
}
