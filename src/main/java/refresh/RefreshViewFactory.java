package refresh;

import indicator.Indicator;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import refreshview.RefreshView;

public interface RefreshViewFactory {
    RefreshView<Indicator> createHeader(SmoothRefreshLayout layout);

    RefreshView<Indicator> createFooter(SmoothRefreshLayout layout);
}
