/*
 * Adapts one AnalyticsDeferredProxy to three Crashlytics callback interfaces: deferred provider
 * arrival, analytics event logging and breadcrumb handler registration. Each callback passes its
 * arguments, together with the held proxy, to a static method on the proxy class, so all three
 * routes act on the same proxy instance.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AnalyticsDeferredBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
   public final AnalyticsDeferredProxy proxy;

   public AnalyticsDeferredBridge(AnalyticsDeferredProxy proxy) {
      this.proxy = proxy;
   }

   @Override
   public void handle(Provider provider) {
      AnalyticsDeferredProxy.a(this.proxy, provider);
   }

   @Override
   public void logEvent(String name, Bundle params) {
      AnalyticsDeferredProxy.b(this.proxy, name, params);
   }

   @Override
   public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
      AnalyticsDeferredProxy.c(this.proxy, handler);
   }
}
