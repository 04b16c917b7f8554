package cast;

import dlna.CastDevice;

/** Stand-in for the DLNA casting service's device callback (not served): renderers found, changed or gone. */
public interface CastCallback {
    void onSourceItemChanged(CastDevice<?, ?, ?> device);

    void onSourceItemRemoved(CastDevice<?, ?, ?> device);

    /** A renderer was found. */
    void onEpisodeSelected(CastDevice<?, ?, ?> device);
}
