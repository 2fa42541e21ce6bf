/*
 * Sends each accepted event to Firebase Analytics and, when its flag is set, also to AppsFlyer
 * with the Bundle turned into a map. The constructor adds the tracker to the given
 * AnalyticsManager's list, so building one is enough for it to start receiving published events.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zendaria.tracker.analystic.AnalyticsManager;
import com.zendaria.tracker.analystic.Event;
import com.zendaria.tracker.analystic.Tracker;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EventTracker extends Tracker<Event>{



    /**
     * Fixed at construction; it decides whether postEvent also calls AppsFlyer.
     */
    private boolean isTrackerAppsFlyer;
    Context mContext;
    private FirebaseAnalytics mFirebaseAnalytics;


    AnalyticsManager analytics;


    public EventTracker(AnalyticsManager analytics, Context context,boolean isTrackerAppsFlyer) {



        mContext=context;
        this.analytics=analytics;
        this.isTrackerAppsFlyer=isTrackerAppsFlyer;
        //Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // isInterestedInEvents always returns true, so every construction adds itself to the
        // manager's trackers.
        if(isInterestedInEvents()) {
            subscribeToEvents();
        }
    }

    private boolean isInterestedInEvents() {
        return true;
    }

    private void subscribeToEvents() {
        analytics.eventsStream().add(this);
    }

    /**
     * Every event is accepted, so the inherited trackEvent always reaches postEvent.
     */
    @Override
    public boolean acceptEvent(Event event) {
        return true;
    }


    @Override
    public Event transformEvent(Event event) {
        return event;
    }

    /**
     * Copies each key through getString, so a non-String value such as an int arrives as null, and
     * a null Bundle throws; e.g. {item=hat} gives a map with item mapped to hat.
     */
    public Map<String, Object> bundleToMap(Bundle extras) {
        Map<String, Object> map = new HashMap<String, Object>();

        Set<String> ks = extras.keySet();
        Iterator<String> iterator = ks.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, extras.getString(key));
        }
        return map;
    }

    @Override
    public void postEvent(Event event) {

        //// log event using firebase
        mFirebaseAnalytics.logEvent(event.name, event.params);


        // Firebase has already been called at this point, and an AppsFlyer failure is only logged
        // in the listener.
        if(isTrackerAppsFlyer) {
            Map<String, Object> eventValue = bundleToMap(event.params);
            AppsFlyerLib.getInstance().logEvent(mContext, event.name, eventValue, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {
                    // Only failures are logged, under tag TAN, with the error code and
                    // description.
                    Log.d("TAN", "Event failed to be sent:\n" +
                            "Error code: " + i + "\n"
                            + "Error description: " + s);
                }
            });

        }

    }
}
