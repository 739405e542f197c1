/*
 * Sets up process-wide services once, when the application is created, and exposes them to the
 * rest of the app through static fields and getInstance(). onCreate stores the instance and the
 * default SharedPreferences and gets Firebase Analytics. It then configures Adjust with listeners
 * that only log, registers an activity lifecycle tracker and initializes Mobile Ads. It creates
 * the app-open ad object only when the "open_ad" preference allows it, and starts a home-button
 * watcher that sets the static isHomeClicked flag. Finally it registers itself with the process
 * lifecycle, so onMoveToForeground runs each time the app returns to the foreground.
 */
package com.evnonex.AudioExtractor;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evnonex.AudioExtractor.openad.AppOpenAdImp;

import app.monitor.ActivityLifecycleTracker;
import app.monitor.HomeButtonListener;
import app.monitor.HomeWatcher;

/**
 * Observes the whole process lifecycle instead of single activities, through the
 * ProcessLifecycleOwner registration at the end of onCreate.
 */
public class MakerApplication extends Application implements LifecycleObserver {

    /**
     * Assigned first thing in onCreate; it stays null until the platform has created the
     * application.
     */
    private static MakerApplication instance;
    /**
     * Static, so any class can read preferences without a Context, but only after onCreate has
     * run.
     */
    public static SharedPreferences sharedPref;
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Stays null when the "open_ad" preference is anything other than "1", so callers must check
     * for null.
     */
    public AppOpenAdImp appOpenAd;
    /**
     * Set to true by the home-button listener; this class never sets it back to false.
     */
    public static boolean isHomeClicked;
    public static boolean INTER_SHOWN;

    public SharedPreferences appPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        String appToken = "YOUR_ADJUST_APP_TOKEN";
        // Production environment with VERBOSE logging, so every Adjust callback below shows up in
        // the log.
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        // Each Adjust listener only writes its result to the error log under the "adjust" tag and
        // changes no app state.
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {

            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                Log.e("adjust", "attribution: " + attribution);
            }
        });
        config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {

            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess) {
                Log.e("adjust", "onFinishedEventTrackingSucceeded: " + eventSuccess);
            }
        });
        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {

            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailure) {
                Log.e("adjust", "onFinishedEventTrackingFailed: " + eventFailure);
            }
        });
        config.setOnSessionTrackingSucceededListener(new OnSessionTrackingSucceededListener() {

            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccess) {
                Log.e("adjust", "onFinishedSessionTrackingSucceeded: " + sessionSuccess);
            }
        });
        config.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {

            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailure) {
                Log.e("adjust", "onFinishedSessionTrackingFailed: " + sessionFailure);
            }
        });
        config.setOnDeeplinkResponseListener(new OnDeeplinkResponseListener() {
            @Override
            public boolean launchReceivedDeeplink(Uri deeplink) {
                Log.e("adjust", "launchReceivedDeeplink: " + deeplink);
                // Returning false tells Adjust not to open the received deferred deeplink itself.
                return false;
            }
        });
        // Must come after all the setters, because Adjust reads the listeners from the config at
        // this call.
        Adjust.onCreate(config);

        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());

        // The completion callback is empty, so nothing here waits for ad initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // This reads the same default preferences file as sharedPref.
        appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key counts as "1", so the open ad is on by default; for example, a stored "0"
        // leaves appOpenAd null.
        if (appPreferences.getString("open_ad", "1").equalsIgnoreCase("1")) {
            this.appOpenAd = new AppOpenAdImp(this);
        }
        HomeWatcher homeButtonObserver = new HomeWatcher(this);
        // Only a short press is tracked; long presses are ignored.
        homeButtonObserver.setOnHomePressedListener(new HomeButtonListener() {
            @Override
            public void onHomeLongPressed() {
            }

            @Override
            public void onHomePressed() {
                isHomeClicked = true;
            }
        });
        homeButtonObserver.startWatch();
        // After this, ON_START events for the whole app reach onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MakerApplication getInstance() {
        return instance;
    }

    /**
     * Fires when the app as a whole comes to the foreground, not for each activity; it only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("TAG", "onMoveToForeground");
    }

}
