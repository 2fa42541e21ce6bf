/*
 * Builds a FacebookTracker from an AnalyticsManager provider and a Context provider, calling both
 * on each get so every call returns a new tracker; newInstance takes plain values instead of
 * providers.
 */
package com.zendaria.tracker.analystic.trackers;

import android.content.Context;

import com.zendaria.tracker.analystic.AnalyticsManager;

import v5.a_2;

public final class FacebookTracker_Factory implements a_2 {
  private final a_2<AnalyticsManager> analyticsManagerProvider;

  private final a_2<Context> contextProvider;

  public FacebookTracker_Factory(
      a_2<AnalyticsManager> analyticsManagerProvider, a_2<Context> contextProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookTracker get() {
    // Reads the manager provider first, then the context provider, once each per call.
    return newInstance(analyticsManagerProvider.get(), contextProvider.get());
  }

  public static FacebookTracker_Factory create(
      a_2<AnalyticsManager> analyticsManagerProvider, a_2<Context> contextProvider) {
    return new FacebookTracker_Factory(analyticsManagerProvider, contextProvider);
  }

  public static FacebookTracker newInstance(AnalyticsManager analytics, Context context) {
    return new FacebookTracker(analytics, context);
  }
}
