/*
 * Tests of what happens at process start and on the first screens. They cover what Application
 * sets up: the load-more view, the update config, a bound service and the router. ConfigService's
 * version polling runs on its own, and SplashActivity shows the version and leaves after a delay.
 * MainActivity switches tabs from the bottom bar and holds on the first back press. A ban config
 * that is in force, handed to the Application, shows a WarningDialog.
 */
package com.galnovik.ss.ui;

import static host.Sites.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.galnovik.ss.R;
import com.galnovik.ss.application.Application;
import com.galnovik.ss.entity.AppBan;
import com.galnovik.ss.entity.CloudBanConfig;
import com.galnovik.ss.entity.CloudVerConfig;
import com.galnovik.ss.entity.UserBan;
import com.galnovik.ss.service.ConfigService;
import com.galnovik.ss.ui.about.AboutActivity;
import com.galnovik.ss.ui.main.MainActivity;
import com.galnovik.ss.ui.splash.SplashActivity;
import com.galnovik.ss.ui.update.UpdateViewModel;
import com.galnovik.ss.widget.dialog.WarningDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import app.update.UpdateManager;
import holder.LoadMoreViewHolder;
import router.ARouterInstance;

/** The process starts, polls its cloud config, shows the splash and the main screen, and obeys a ban. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void processStartSetsUpTheAppsServices() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Idling runs the work that Application posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoadMoreModuleConfig.getDefLoadMoreView() instanceof LoadMoreViewHolder);
        assertNotNull(UpdateManager.getInstance().getConfig());
        // A bound connection shows that the app bound a service during start.
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        // The router path "/ui/about" resolves to AboutActivity.
        ARouterInstance.getInstance().build("/ui/about").navigation(app);
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionPollingEndsWithoutConfigAtTheHiddenAddress() {
        // create runs only the service's onCreate. The controller is kept so the test can destroy
        // the service later.
        ServiceController<ConfigService> controller = Robolectric.buildService(ConfigService.class).create();
        ConfigService service = controller.get();
        List<CloudVerConfig> answers = new ArrayList<>();
        service.setVersionCallback(answers::add);
        service.startVersionPolling();
        await(() -> !answers.isEmpty());
        // Without a config to read, the version callback receives null.
        assertNull(answers.get(0));
        controller.destroy(); // the polling ends with the service
        // Once destroyed, the service refuses to start ban polling and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, service::startBanPolling);
    }

    @Test
    public void splashShowsTheVersionAndLeavesAfterItsDelay() {
        // The flag is static and outlives the test that set it, so it is reset here first.
        UpdateViewModel.setInProgress(false); // an update screen opened by another test would hold the splash
        // setup runs create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0", splash.getViewModel().getTextData().getValue());
        // checkVersion sets the hidden first-run key that the privacy dialog reads (SplashActivity.kt:75,152-157),
        // so no run counts as the first; the main screen's route is hidden too (SplashActivity.kt:90).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainSwitchesTabsFromTheBottomBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomNavigationBar.getChildAt(3).performClick();
        // Bottom bar child 3 selects pager item 3.
        assertEquals(3, main.getBinding().viewPager.getCurrentItem());
        // The first back press only shows the exit tip and does not finish the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aBanInForceShowsTheBanDialog() {
        // A main screen is up before the ban arrives.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The ban started a second ago and ends a minute from now, so the current time falls
        // inside it. Its first flag is true.
        long now = System.currentTimeMillis();
        ((Application) RuntimeEnvironment.getApplication()).onBanConfigUpdated(
                new CloudBanConfig(new AppBan(true, now - 1000, now + 60000, "Banned", "Closed"), new UserBan(null)));
        // Idling delivers the update, after which the dialog must be showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
