/*
 * Wraps the IronSource interstitial SDK behind one shared instance. initAd registers a listener,
 * starts the SDK for interstitials and requests the first ad. The listener callbacks keep
 * isInterReady and isInterLoading in step with the SDK and request a new ad after each one closes.
 * showInter shows an ad when the SDK reports one ready, and otherwise asks for a load.
 */
package com.zaldetec.classic.free.puzzlegames;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

public class AdManager {

    private static AdManager _ins;
    private Activity mActivity;
    private boolean  isInit = false;
    
    private boolean  isVideoReady = false;
    private boolean  isVideoLoading = false;
    private boolean  isVideoPlayFinish = false;

    private boolean  isBannerReady = false;
    private boolean  isTryShowBanner = false;
    private boolean  isBannerLoading = false;

    private boolean  isInterReady = false;
    private boolean  isInterLoading = false;

    private String appKey = "YOUR_IRONSOURCE_APP_KEY";
    private AdCallBack interCallBack;
    private AdCallBack adCallBack;

    private DisplayMetrics mDisplayMetrics;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AdManager Ins(){
        if(_ins == null){
            _ins = new AdManager();
        }
        return _ins;
    }

    /**
     * Must run before loadInterAds or showInter can do anything, because both depend on isInit
     * being set here.
     */
    public void initAd(Activity activity){
        mActivity = activity;
        Log.i("InitAd", "-----------------InitAd");
        // Registered before init and the first load, so the outcome of that first request reaches
        // the flags.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                isInterReady = true;
                isInterLoading = false;
                Log.i("AdReady", "-----------------onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // Clearing isInterLoading on failure lets the next loadInterAds or showInter call
                // try again.
                isInterReady = false;
                isInterLoading = false;
                Log.i("AdLoadFailed", "-----------------onInterstitialAdLoadFailed");
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Starts loading the next ad as soon as one closes, so a later showInter is more
                // likely to find one ready.
                loadInterAds();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        IronSource.init(activity, appKey, IronSource.AD_UNIT.INTERSTITIAL);
        // Set before the next line, because loadInterAds does nothing while isInit is false.
        isInit = true;
        loadInterAds();
    }

    public void showBanner(){
        isTryShowBanner = true;
    }

    public void hideBanner(){
        isTryShowBanner = false;
    }

    /**
     * Does nothing for a null view or a view with no parent; otherwise the parent is cast to
     * ViewGroup.
     */
    public static void removeSelfFromParent(View item){
        if(item != null){
            ViewGroup parent = (ViewGroup) item.getParent();
            if(parent!=null){
                parent.removeView(item);
            }
        }
    }
    
    public void loadBannerAd(){
        if(isInit)
        {
            if(isBannerLoading){
            }
        }
    }
    
    public void showInter(){
        // When no ad is ready, this call shows nothing and only starts a load for a later call.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            loadInterAds();
        }
    }
    
    public void loadInterAds(){
        // Skips the request before init or while a load is pending, so repeated showInter calls
        // start at most one load.
        if(isInit && !isInterLoading){
            isInterLoading = true;
            isInterReady = false;
            IronSource.loadInterstitial();
        }
    }

    public boolean isVideoReady(){
        // Reports false before init, whatever the flag holds.
        if(!isInit){return  false;}
        return isVideoReady;
    }
    
    public void loadRewardAd(){
        if(isInit)
        {
            if(!isVideoLoading){
                isVideoLoading = true;
            }
        }
    }

    public void OnDestroy(){
    }
    
    public interface  AdCallBack{
        void onStart( JSONObject obj);
        void onFinish(JSONObject obj);
        void onClick( JSONObject obj);
    }
}
