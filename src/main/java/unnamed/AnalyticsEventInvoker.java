/*
 * Holds an event time and event name, and when invoked for each listener of a ListenerSet it
 * passes them, together with that listener, to one of two static methods of
 * DefaultAnalyticsCollector.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
   /**
    * Chooses the target method: 0 calls q, and any other value, negative ones included, calls q0.
    */
   public final int classId;
   public final AnalyticsListener.EventTime eventTime;
   public final String eventName;

   public AnalyticsEventInvoker(final AnalyticsListener.EventTime eventTime, final String eventName, final int classId) {
      this.classId = classId;
      this.eventTime = eventTime;
      this.eventName = eventName;
   }

   @Override
   public final void invoke(final Object listener) {
      switch(this.classId) {
         case 0:
            // The cast expects every listener to be an AnalyticsListener; a listener of another
            // type fails with ClassCastException.
            DefaultAnalyticsCollector.q(this.eventTime, this.eventName, (AnalyticsListener)listener);
            break;
         default:
            DefaultAnalyticsCollector.q0(this.eventTime, this.eventName, (AnalyticsListener)listener);
      }

   }
}
