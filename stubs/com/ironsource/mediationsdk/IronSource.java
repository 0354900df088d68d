// Stand-in for the IronSource mediation SDK, which no registry serves: it reaches no ad network
// and draws no ad. It keeps what init was given, has an interstitial ready after a load when the
// device has a network, and calls the listener back on the main thread, posted as the SDK posts
// them. Each call and callback is logged under the tag "IronSource".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL }

    private static final String TAG = "IronSource";

    private static InterstitialListener interstitialListener;
    private static Activity activity;
    private static String appKey;
    private static List<AD_UNIT> adUnits = List.of();
    private static Activity resumedActivity;
    private static boolean interstitialReady;

    public static void setInterstitialListener(InterstitialListener listener) {
        Log.i(TAG, "setInterstitialListener");
        interstitialListener = listener;
    }

    /** Starts afresh for the given activity, app key and ad units: no ad is ready yet. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
        IronSource.adUnits = Arrays.asList(adUnits);
        interstitialReady = false;
        Log.i(TAG, "init " + IronSource.appKey + " " + IronSource.adUnits + " for "
                + activity.getLocalClassName());
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
        if (!adUnits.contains(AD_UNIT.INTERSTITIAL)) {
            IronSourceError error = new IronSourceError(1, "init was not called for INTERSTITIAL");
            post("onInterstitialAdLoadFailed " + error, l -> l.onInterstitialAdLoadFailed(error));
        } else if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() == null) {
            IronSourceError error = new IronSourceError(2, "no network");
            post("onInterstitialAdLoadFailed " + error, l -> l.onInterstitialAdLoadFailed(error));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> interstitialReady = true);
            post("onInterstitialAdReady", InterstitialListener::onInterstitialAdReady);
        }
    }

    public static boolean isInterstitialReady() {
        Log.i(TAG, "isInterstitialReady " + interstitialReady);
        return interstitialReady;
    }

    /** Uses the ready ad up; the player closes it at once. */
    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial over " + resumedActivity);
        if (!interstitialReady) {
            IronSourceError error = new IronSourceError(3, "no interstitial is ready");
            post("onInterstitialAdShowFailed " + error, l -> l.onInterstitialAdShowFailed(error));
            return;
        }
        interstitialReady = false;
        post("onInterstitialAdOpened", InterstitialListener::onInterstitialAdOpened);
        post("onInterstitialAdShowSucceeded", InterstitialListener::onInterstitialAdShowSucceeded);
        post("onInterstitialAdClosed", InterstitialListener::onInterstitialAdClosed);
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    /** Calls the listener on the main thread, never inside the call that caused it. */
    private static void post(String callback, Consumer<InterstitialListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i(TAG, callback);
            if (interstitialListener != null) {
                call.accept(interstitialListener);
            }
        });
    }
}
