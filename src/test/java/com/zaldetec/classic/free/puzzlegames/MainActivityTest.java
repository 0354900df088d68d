/*
 * Launches MainActivity under Robolectric and counts the lines the IronSource class logs under its
 * tag, to check how AdManager drives that SDK: one init at launch, one load at a time, a show
 * followed by a reload, and lifecycle calls passed on. The SDK's callbacks are posted to the main
 * looper, so the tests idle it before counting what those callbacks did.
 */
package com.zaldetec.classic.free.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Robolectric keeps statics between tests: each test starts with no AdManager yet. */
    @Before
    public void forgetTheAdManager() throws Exception {
        // The field is private, so reflection clears it; the next AdManager.Ins() then hands out
        // an instance that no activity has initialized.
        Field ins = AdManager.class.getDeclaredField("_ins");
        ins.setAccessible(true);
        ins.set(null, null);
    }

    private ActivityController<MainActivity> launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How often the SDK logged a call or callback that starts so. */
    private static long sdk(String message) {
        // A prefix match is needed because some messages carry more text, such as the error that
        // follows onInterstitialAdLoadFailed.
        return ShadowLog.getLogsForTag("IronSource").stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void theLauncherStartsMainActivityWhichInitsTheSdkAndLoadsAnInterstitial() throws Exception {
        launch().setup();
        Field appKey = AdManager.class.getDeclaredField("appKey");
        appKey.setAccessible(true);
        // init logs the unit list and the activity's local class name, so exactly one match means
        // one init made with AdManager's key.
        assertEquals(1, sdk("init " + appKey.get(AdManager.Ins()) + " [INTERSTITIAL] for MainActivity"));
        idle();

        assertEquals(1, sdk("loadInterstitial"));
        assertEquals(1, ShadowLog.getLogsForTag("AdReady").size());
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void showInterFromTheGameThreadShowsTheAdThenLoadsTheNext() throws Exception {
        MainActivity activity = launch().setup().get();
        idle();

        Thread script = new Thread(activity::ShowInter);
        script.start();
        script.join();
        // Zero here shows that ShowInter does not call the SDK on the script thread; the show runs
        // only once the main looper is idled.
        assertEquals(0, sdk("showInterstitial"));
        idle();

        assertEquals(1, sdk("onInterstitialAdShowSucceeded"));
        assertEquals(1, sdk("onInterstitialAdClosed"));
        // Idling also runs chained posts: the show, its open, success and close callbacks, and the
        // second load that follows the close.
        assertEquals(2, sdk("loadInterstitial"));
        assertEquals(2, ShadowLog.getLogsForTag("AdReady").size());
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void loadInterAdsBeforeInitAdRequestsNothing() {
        AdManager.Ins().loadInterAds();
        idle();

        assertEquals(0, sdk("loadInterstitial"));
    }

    @Test
    public void whileARequestIsOutNoSecondOneGoesOutNorIsAnythingShown() {
        MainActivity activity = launch().create().get();
        AdManager.Ins().loadInterAds();
        activity.ShowInter();
        idle();

        // create sent one request; loadInterAds and ShowInter, both called before its ready
        // callback runs, add neither a load nor a show.
        assertEquals(1, sdk("loadInterstitial"));
        assertEquals(0, sdk("showInterstitial"));
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void aFailedLoadLetsTheNextShowInterLoadInsteadOfShowing() {
        // With no active network, loadInterstitial posts onInterstitialAdLoadFailed, so one
        // AdLoadFailed entry is expected.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        MainActivity activity = launch().setup().get();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("AdLoadFailed").size());

        shadowOf(context.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(true);
        activity.ShowInter();
        idle();

        assertEquals(0, sdk("showInterstitial"));
        // After the failure no ad is ready, so ShowInter sends a second load rather than a show.
        assertEquals(2, sdk("loadInterstitial"));
        assertTrue(IronSource.isInterstitialReady());
    }

    @Test
    public void pauseAndResumeReachTheSdk() {
        ActivityController<MainActivity> controller = launch().setup();
        idle();

        controller.pause();
        assertEquals(1, sdk("onPause MainActivity"));
        controller.resume();
        // Two resumes are counted because setup already resumed once; neither call needs idling,
        // so both reach the SDK directly.
        assertEquals(2, sdk("onResume MainActivity"));
    }
}
