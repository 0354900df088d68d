/*
 * Unity host activity that starts the ad manager on creation, passes resume and pause to
 * IronSource, and offers ShowInter to show an interstitial.
 */
package com.zaldetec.classic.free.puzzlegames;

import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity  {
    @Override
    protected  void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        Log.i("initAd", "-----------------initAd");
        AdManager.Ins().initAd(this);
    }

    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    public void ShowInter(){
        Log.i("Show", "---------------Inter");
        // Posts the show to the UI thread, so ShowInter can be called from any thread.
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                Log.i("Show", "---------------Inter");
                AdManager.Ins().showInter();

            }
        });
    }
}
