/*
 * Callback that receives the fragment now shown together with the SwitchInfo describing that
 * switch.
 */
package callback;

import androidx.fragment.app.Fragment;

import com.galnovik.ss.entity.SwitchInfo;

/** Told when a screen has switched to one of its fragments. */
public interface FragmentSwitchListener {
    void onFragmentSwitched(Fragment fragment, SwitchInfo switchInfo);
}
