/*
 * Builds header and footer views for a SmoothRefreshLayout, each typed as an IRefreshView over
 * IIndicator.
 */
package refresh;

import me.dkzwm.widget.srl.indicator.IIndicator;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;

public interface RefreshViewFactory {
    IRefreshView<IIndicator> createHeader(SmoothRefreshLayout layout);

    IRefreshView<IIndicator> createFooter(SmoothRefreshLayout layout);
}
