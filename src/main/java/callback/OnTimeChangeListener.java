/*
 * Receives the broadcast intent plus its action, so implementations can tell the cases apart.
 */
package callback;

import android.content.Intent;

/** Told when the clock ticks or the time or time zone changes. */
public interface OnTimeChangeListener {
    void onTimeChanged(Intent intent, String action);
}
