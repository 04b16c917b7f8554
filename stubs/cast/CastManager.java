package cast;

import com.galnovik.ss.entity.CastVideo;

import java.util.ArrayList;
import java.util.List;

import dlna.CastDevice;

/**
 * Stand-in for the DLNA casting service (not served; it finds media renderers on the local network and plays on
 * them). This machine has no renderers, so it finds only the devices handed to {@link #deviceFound}; casting to one
 * records what was cast and tells the device listener.
 */
public final class CastManager {

    /** Told how a cast ended. */
    public interface DeviceListener {
        void onFailed(String message);

        void onSuccess(String deviceName);
    }

    private static final CastManager INSTANCE = new CastManager();

    private final List<CastCallback> callbacks = new ArrayList<>();
    private CastCallback castListener;
    private DeviceListener deviceListener;
    private CastVideo lastCast;

    private CastManager() {
    }

    public static CastManager instance() {
        return INSTANCE;
    }

    public void addCallback(CastCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(CastCallback callback) {
        callbacks.remove(callback);
    }

    public void setCastListener(CastCallback listener) {
        castListener = listener;
    }

    public void setDeviceListener(DeviceListener listener) {
        deviceListener = listener;
    }

    /** A renderer answered the search: the callbacks hear of it. */
    public void deviceFound(CastDevice<?, ?, ?> device) {
        for (CastCallback callback : callbacks) {
            callback.onEpisodeSelected(device);
        }
    }

    public void cast(CastDevice<?, ?, ?> device, CastVideo video) {
        lastCast = video;
        if (deviceListener != null) {
            deviceListener.onSuccess(device.getInfo().getDisplayName());
        }
    }

    /** The video cast last, or null. */
    public CastVideo getLastCast() {
        return lastCast;
    }

    /** Stops casting to the device (to all when null) and looks for renderers again for the given seconds. */
    public void stop(CastDevice<?, ?, ?> device, int searchSeconds) {
    }
}
