package com.zaldetec.classic.free.puzzlegames;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: `mvn -q test -Dtest=Launch` hosts the app in Robolectric as a phone and
 * the game would, and prints the log. Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch);
        MainActivity activity = controller.create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The game's script thread asks for an interstitial.
        Thread script = new Thread(activity::ShowInter);
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();

        controller.pause().resume();
    }
}
