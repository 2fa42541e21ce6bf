package com.zendaria.tracker.analystic;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.j0_2;

import com.zendaria.tracker.analystic.trackers.EventTracker;
import com.zendaria.tracker.analystic.trackers.FacebookTracker;

import u5.a_2;

public class AnalyticsManager {



    private Context mcontext;
    private a_2<Event> eventPubSub;

    public AnalyticsManager(Context context) {
        mcontext=context;
        eventPubSub=new a_2<>();
        // The constructor always registers an EventTracker with the AppsFlyer flag on, so every
        // manager logs to Firebase and AppsFlyer from the start.
        setFirebaseEnabled(true);
    }

    public j5.a_2<Event> eventsStream(){

        return eventPubSub;
    }


    public void setFacebookEnabled(){

        new FacebookTracker(this,mcontext);
    }



    /**
     * Each call builds another EventTracker, which subscribes itself in its constructor; the
     * tracker is not kept here.
     */
    public void setFirebaseEnabled(boolean isTrackerAppsflyer){

         new EventTracker(this,mcontext,isTrackerAppsflyer);
    }

    public void trackEvent(String appEventName, String key, String value){

        Bundle bundle= j0_2.f(key,value);

        Event event=new Event(appEventName,bundle);

        eventPubSub.onNext(event);


    }
    public void trackEvent(Event event){


        eventPubSub.onNext(event);


    }

    /**
     * An empty Bundle, not null, because Event.toString and bundleToMap both read params.
     */
    public void trackEvent(String name){

        Event event=new Event(name,new Bundle());
        eventPubSub.onNext(event);
    }

    public void trackEvent(String name, Bundle params){
        Event event=new Event(name,params);
        eventPubSub.onNext(event);
    }
}
