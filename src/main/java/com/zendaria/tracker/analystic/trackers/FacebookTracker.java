package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.zendaria.tracker.analystic.AnalyticsManager;
import com.zendaria.tracker.analystic.Event;
import com.zendaria.tracker.analystic.Tracker;

/**
 * Logs every event to Facebook app events. The Facebook SDK must be initialised (app id and
 * client token) before this is built.
 */
public class FacebookTracker extends Tracker<Event> {

    private final AppEventsLogger logger;

    public FacebookTracker(AnalyticsManager analytics, Context context) {
        logger = AppEventsLogger.newLogger(context);
        analytics.eventsStream().add(this);
    }

    @Override
    public boolean acceptEvent(Event event) {
        return true;
    }

    @Override
    public Event transformEvent(Event event) {
        return event;
    }

    @Override
    public void postEvent(Event event) {
        logger.logEvent(event.name, event.params);
    }
}
