/*
 * Robolectric tests that start each activity through Screens.start and check that its content view
 * was set. They then drive the update flow. UpdateManager.INSTANCE decides from a CloudVerConfig
 * whether to offer an update and whether it is forced. UpdateActivity shows and downloads from
 * that config, and the library's app.update.UpdateManager reports state to listeners. Last, the
 * tests click through the main screen's fourth tab, the about page and the user agreement. Several
 * tests assert the exception where a flow currently stops. UpdateManager.INSTANCE is a shared
 * singleton, so each update test sets its own config through withConfig or the config helper
 * before asking anything.
 */
package com.galnovik.ss.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovik.ss.R;
import com.galnovik.ss.entity.CloudVerConfig;
import com.galnovik.ss.entity.MineSetting;
import com.galnovik.ss.ui.about.AboutActivity;
import com.galnovik.ss.ui.detail.DetailActivity;
import com.galnovik.ss.ui.editsource.EditSourceActivity;
import com.galnovik.ss.ui.main.MainActivity;
import com.galnovik.ss.ui.main.fragment.mine.MineFragment;
import com.galnovik.ss.ui.seemore.SeeMoreActivity;
import com.galnovik.ss.ui.splash.SplashActivity;
import com.galnovik.ss.ui.update.UpdateActivity;
import com.galnovik.ss.ui.update.UpdateViewModel;
import com.galnovik.ss.ui.useragreement.UserAgreementActivity;
import com.galnovik.ss.widget.dialog.WarningDialog;
import com.galnovik.ss.widget.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.misc.UpdateManager;
import app.update.AppUtils;
import host.Screens;
import host.Sites;
import listener.StateListener;
import site.LocalSite;

/** Every screen opens; the update decision and screen; the "mine" page, about and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppPagesTest {

    @Test
    public void everyScreenWithoutADatabaseOpens() {
        // TestVideoActivity sits in this package and is listed so that the test player screen is
        // checked too. Each screen starts without any database set up.
        for (Class<? extends Activity> screen : List.of(SplashActivity.class, MainActivity.class, DetailActivity.class,
                SeeMoreActivity.class, EditSourceActivity.class, UpdateActivity.class, AboutActivity.class,
                UserAgreementActivity.class, TestVideoActivity.class)) {
            ViewGroup content = Screens.start(screen).findViewById(android.R.id.content);
            // The class name is the assertion message, so a failure names the screen. Exactly one
            // child under android.R.id.content means the screen's layout was inflated.
            assertEquals(screen.getName(), 1, content.getChildCount());
        }
    }

    @Test
    public void aNewerVersionAsksForTheUpdateScreen() {
        // Collects every config the callback receives. An empty list would mean no update was
        // offered.
        List<CloudVerConfig> asked = new ArrayList<>();
        // Version code 2 is above the app's own version, which the other tests show as "1.0".
        // force=true marks the update as mandatory.
        CloudVerConfig config = config(2, true);
        UpdateManager.INSTANCE.withConfig(config);
        UpdateManager.INSTANCE.tryUpdateWithCallback(RuntimeEnvironment.getApplication(), asked::add);
        assertEquals(List.of(config), asked);
        assertTrue(UpdateManager.INSTANCE.isForceUpdate());
        // Version code 1 is not newer, so needsUpdate turns false. This also shows that
        // needsUpdate reads whichever config was set last.
        UpdateManager.INSTANCE.withConfig(config(1, false));
        assertFalse(UpdateManager.INSTANCE.needsUpdate(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theUpdateScreenShowsTheConfigAndAForcedOneHoldsOnBack() {
        // The config travels in the intent, and UpdateActivity reads it when it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("", config(2, true));
        UpdateActivity update = Screens.start(UpdateActivity.class, intent);
        // The config helper builds the version name as versionCode + ".0", so 2 gives "2.0".
        assertEquals("2.0", update.getBinding().versionView.getText().toString());
        // A forced update swallows back, so the activity must stay open.
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void theUpdateResolvesItsLinkButTheDownloadStopsAtHiddenNames() throws Exception {
        // try-with-resources closes the local site even when an assertion fails.
        try (LocalSite site = new LocalSite()) {
            // ver.json holds the apk address under "url". put returns the site, so the two calls
            // chain.
            site.put("/ver.json", "{\"url\":\"" + site.url("/app.apk") + "\"}").put("/app.apk", "APK");
            // Unlike the config helper, which passes null for both, this config ends with the
            // address of ver.json and the path "$.url". The download link is therefore read out of
            // that JSON file rather than given directly.
            CloudVerConfig config = new CloudVerConfig("SS", "2.0", 2, "New", List.of("Faster"), 0, false, false, 3,
                    true, "md5", site.url("/ver.json"), "$.url");
            UpdateActivity update = Screens.start(UpdateActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra("", config));
            List<String> resolved = new ArrayList<>();
            // download reports through the callback once it has the address. Both branches add to
            // resolved, so the wait ends on either outcome, and an error shows up as a mismatching
            // entry.
            update.getViewModel().download(update.getViewModel().getDownloadUrl(), new UpdateViewModel.DownloadCallback() {
                @Override public void onSuccess(String path) { resolved.add(path); }
                @Override public void onError(String error) { resolved.add("error " + error); }
            });
            // Sites.await blocks until the condition holds.
            Sites.await(() -> !resolved.isEmpty());
            // Success hands back the apk address resolved from ver.json via "$.url", not a local
            // file path.
            assertEquals(List.of(site.url("/app.apk")), resolved);
            // the network type asks for a system service under a hidden name (NetworkTypes.java:15)
            assertThrows(NullPointerException.class, () -> update.findViewById(R.id.update_btn_controller).performClick());
            // a file already there fails its digest (hidden algorithm, FileDigest.java:45) and is dropped;
            // the new download stops at its hidden header names (UpdateManager.java:370)
            File stale = new File(AppUtils.getCachePath(update, null));
            // mkdirs creates the cache directory, which createNewFile needs. createNewFile returns
            // true only if no file existed, so the test starts from its own empty file.
            stale.getParentFile().mkdirs();
            assertTrue(stale.createNewFile());
            DownloadInfo info = new DownloadInfo().setUrl(site.url("/app.apk")).setPackageName("md5");
            // This is the library's app.update.UpdateManager, written out in full because the
            // imported UpdateManager is the app's own.
            assertThrows(IllegalArgumentException.class, () -> app.update.UpdateManager.getInstance().download(info));
            // The empty file is deleted before the download throws.
            assertFalse(stale.exists());
        }
    }

    @Test
    public void theLibraryCheckReportsTheVersionAndStopsAtTheHiddenStorageState() {
        // Records each boolean the listener receives, in order.
        List<Boolean> latest = new ArrayList<>();
        StateListener listener = latest::add;
        // Status 1 is reported as true and status 2 as false. Adding the same listener a second
        // time still yields one entry per call, as the two-element list below proves.
        app.update.UpdateManager.getInstance().addStateListener(listener).showUpdate(new DownloadInfo().setStatus(1));
        app.update.UpdateManager.getInstance().addStateListener(listener).showUpdate(new DownloadInfo().setStatus(2));
        assertEquals(List.of(true, false), latest);
        // nothing opens: the storage state is hidden (UpdateManager.java:271) and the app's config names no ui type
        assertNull(Screens.nextStarted());
    }

    @Test
    public void mineListsItsSettingsAndDownloadExplainsItself() {
        MainActivity main = Screens.start(MainActivity.class);
        // Child 3 of the bottom bar opens the MineFragment tab. Idling the looper lets the pager
        // attach the fragment before Screens.fragment looks it up.
        main.getBinding().bottomNavigationBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = Screens.fragment(main, MineFragment.class);
        // The view model's text is the app version.
        assertEquals("1.0", mine.getViewModel().getText().getValue());
        BaseQuickAdapter<?, ?> settings = (BaseQuickAdapter<?, ?>) mine.getBinding().recyclerView.getAdapter();
        // The settings list holds eight entries.
        assertEquals(8, settings.getData().size());
        assertTrue(mine.getBinding().recyclerView.getChildCount() > 0); // rows on screen
        // The loop finds the download row by its title resource rather than a fixed position, so
        // reordering the settings keeps the test valid. If no row had that title, the loop would
        // run off the end and throw.
        int download = 0;
        while (((MineSetting) settings.getData().get(download)).getTitleRes() != R.string.mine_setting_item_download) {
            download++;
        }
        // Calls onItemClick directly, with the same adapter, view and position a real tap would
        // pass.
        mine.onItemClick(settings, mine.getBinding().recyclerView, download);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarningDialog);
        // Idling lets the dialog lay out, so the heights and positions below are real values.
        shadowOf(Looper.getMainLooper()).idle();
        View title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_material_warn_title_container);
        assertTrue(title.getHeight() > 0); // the message stands below the title, not over it
        // The title's bottom edge equals the content's top edge, so the two boxes touch without
        // overlapping.
        assertEquals(title.getBottom(), ShadowDialog.getLatestDialog().findViewById(R.id.dialog_material_warn_content_container).getTop());
    }

    @Test
    public void aboutShowsTheVersionAndBackLeaves() {
        AboutActivity about = Screens.start(AboutActivity.class);
        assertEquals("1.0", about.getViewModel().getText().getValue());
        // The back button finishes AboutActivity, and the agreement screen's back button below
        // does the same.
        about.getBinding().btnBack.performClick();
        assertTrue(about.isFinishing());
        UserAgreementActivity agreement = Screens.start(UserAgreementActivity.class);
        agreement.getBinding().backButton.performClick();
        assertTrue(agreement.isFinishing());
    }

    /**
     * Builds a minimal update config. The version name is versionCode + ".0" (1 gives "1.0"),
     * force decides whether back is blocked, and the final two nulls leave no link to resolve.
     */
    private static CloudVerConfig config(int versionCode, boolean force) {
        return new CloudVerConfig("SS", versionCode + ".0", versionCode, "New", List.of("Faster"), 0, force, false,
                1024, false, null, null);
    }
}
