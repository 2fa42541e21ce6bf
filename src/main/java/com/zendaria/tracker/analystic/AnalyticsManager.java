/*
 * Sends each event to every tracker in a shared list, and trackers join that list when they are
 * built. The constructor registers one EventTracker with its flag set to true. The trackEvent
 * overloads differ only in how they build the Event before publish hands it to each tracker in
 * list order.
 */
package com.zendaria.tracker.analystic;

import android.content.Context;
import android.os.Bundle;

import com.zendaria.tracker.analystic.trackers.EventTracker;
import com.zendaria.tracker.analystic.trackers.FacebookTracker;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {



    private Context mcontext;
    /**
     * eventsStream hands this mutable list out, and the order in which trackers are added is the
     * order in which they receive events.
     */
    private List<Tracker<?>> trackers;

    public AnalyticsManager(Context context) {
        mcontext=context;
        trackers=new ArrayList<>();
        setFirebaseEnabled(true);
    }

    /**
     * The trackers that hear every event; each tracker adds itself in its constructor.
     */
    public List<Tracker<?>> eventsStream(){

        return trackers;
    }

    /**
     * Runs on the caller's thread, and an exception thrown by one tracker stops delivery to the
     * trackers after it.
     */
    private void publish(Event event){
        for (Tracker<?> tracker : trackers) {
            tracker.trackEvent(event);
        }
    }


    public void setFacebookEnabled(){

        new FacebookTracker(this,mcontext);
    }



    /**
     * Each call builds another EventTracker, which adds itself to the trackers in its constructor.
     */
    public void setFirebaseEnabled(boolean isTrackerAppsflyer){

         new EventTracker(this,mcontext,isTrackerAppsflyer);
    }

    /**
     * Builds a one-entry Bundle, e.g. ("purchase", "item", "hat") gives params {item=hat}.
     */
    public void trackEvent(String appEventName, String key, String value){

        Bundle bundle= new Bundle();
        bundle.putString(key,value);

        Event event=new Event(appEventName,bundle);

        publish(event);


    }
    public void trackEvent(Event event){


        publish(event);


    }

    public void trackEvent(String name){

        Event event=new Event(name,new Bundle());
        publish(event);
    }

    public void trackEvent(String name, Bundle params){
        Event event=new Event(name,params);
        publish(event);
    }
}
