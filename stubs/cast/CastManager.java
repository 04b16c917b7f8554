package cast;

import com.galnovik.ss.entity.CastVideo;

import java.util.ArrayList;
import java.util.List;

import dlna.CastDevice;

/**
 * Stand-in for the DLNA casting service (not served; it finds media renderers on the local network and plays on
 * them). This machine has no renderers, so it finds none; casting to a device only tells the device listener.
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

    private CastManager() {
    }

    public static CastManager instance() {
        return INSTANCE;
    }

    public void addCallback(CastCallback callback) {
        callbacks.add(callback);
    }

    public void setCastListener(CastCallback listener) {
        castListener = listener;
    }

    public void setDeviceListener(DeviceListener listener) {
        deviceListener = listener;
    }

    public void cast(CastDevice<?, ?, ?> device, CastVideo video) {
        if (deviceListener != null) {
            deviceListener.onSuccess(device.getInfo().getDisplayName());
        }
    }

    /** Stops casting to the device (to all when null) and looks for renderers again for the given seconds. */
    public void stop(CastDevice<?, ?, ?> device, int searchSeconds) {
    }
}
