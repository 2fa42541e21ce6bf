/*
 * Builds EventTrackers from three providers and reads every provider again on each get call. Each
 * call therefore makes a new tracker, which also joins the manager's tracker list. newInstance
 * does the same construction from plain values without providers.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.zendaria.tracker.analystic.AnalyticsManager;

import v5.a_2;

public final class EventTracker_Factory implements a_2 {
  private final a_2<AnalyticsManager> analyticsManagerProvider;

  private final a_2<Context> contextProvider;

  private final a_2<Boolean> isTrackerAppsFlyerProvider;

  public EventTracker_Factory(
      a_2<AnalyticsManager> analyticsManagerProvider,
      a_2<Context> contextProvider,
      a_2<Boolean> isTrackerAppsFlyerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
    this.isTrackerAppsFlyerProvider = isTrackerAppsFlyerProvider;
  }

  @Override
  public EventTracker get() {
    // The Boolean provider's value is unboxed here, so a null value throws before any tracker is
    // built.
    return newInstance(
        analyticsManagerProvider.get(),
        contextProvider.get(),
        isTrackerAppsFlyerProvider.get().booleanValue());
  }

  /**
   * Gives the same result as calling the constructor with these providers.
   */
  public static EventTracker_Factory create(
      a_2<AnalyticsManager> analyticsManagerProvider,
      a_2<Context> contextProvider,
      a_2<Boolean> isTrackerAppsFlyerProvider) {
    return new EventTracker_Factory(
        analyticsManagerProvider, contextProvider, isTrackerAppsFlyerProvider);
  }

  public static EventTracker newInstance(
      AnalyticsManager analytics, Context context, boolean isTrackerAppsFlyer) {
    return new EventTracker(analytics, context, isTrackerAppsFlyer);
  }
}
