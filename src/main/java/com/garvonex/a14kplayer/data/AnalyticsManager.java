/*
 * Wraps Firebase Analytics as a singleton. init(context) must run first and stores the instance in
 * a static field. Each log method then sends one named event, usually with a single string
 * parameter; logProUser instead sets a user property. Calling any log method before init throws
 * Kotlin's uninitialized-property exception naming "analytics".
 */
package com.garvonex.a14kplayer.data;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager {
  /**
   * Static, so it is shared by every caller of INSTANCE and stays null until init runs.
   */
  private static FirebaseAnalytics analytics;
  public static final AnalyticsManager INSTANCE = new AnalyticsManager();

  public static final int $stable = 8;

  private AnalyticsManager() {
  }

  public final void init(Context context) {
    context.getClass();
    FirebaseAnalytics analyticsx = FirebaseAnalytics.getInstance(context);
    analyticsx.getClass();
    // Writes the static field through the instance, so a later init call replaces the stored
    // instance.
    this.analytics = analyticsx;
  }

  public final void logLogin(String portalType) {
    portalType.getClass();
    FirebaseAnalytics analyticsx = this.analytics;
    // Fails fast with the lateinit-style error rather than a plain NullPointerException when init
    // has not run.
    if (analyticsx == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    Bundle params = new Bundle();
    params.putString("portal_type", portalType);
    analyticsx.logEvent("login_success", params);
  }

  public final void logSectionOpen(String sectionName) {
    sectionName.getClass();
    FirebaseAnalytics analyticsx = this.analytics;
    if (analyticsx == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    Bundle params = new Bundle();
    params.putString("section_name", sectionName);
    analyticsx.logEvent("section_open", params);
  }

  public final void logStreamPlay(String streamType) {
    streamType.getClass();
    FirebaseAnalytics analyticsx = this.analytics;
    if (analyticsx == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    Bundle params = new Bundle();
    params.putString("stream_type", streamType);
    analyticsx.logEvent("stream_play", params);
  }

  public final void logDownload() {
    FirebaseAnalytics analyticsx = this.analytics;
    if (analyticsx == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    // The event is sent with an empty Bundle, so it carries no parameters.
    analyticsx.logEvent("download_started", new Bundle());
  }

  public final void logProUser(String source) {
    source.getClass();
    FirebaseAnalytics analyticsx = this.analytics;
    if (analyticsx == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analytics");
      throw null;
    }
    // Sets a user-level property rather than logging an event, so later events from this user
    // carry is_pro = "true".
    analyticsx.setUserProperty("is_pro", "true");
  }
}
