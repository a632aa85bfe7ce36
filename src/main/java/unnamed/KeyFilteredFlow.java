/*
 * Wraps an upstream flow so that each collected value passes through a FilteringCollector built
 * from the downstream collector and the stored keys.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class KeyFilteredFlow implements Flow {
   public final Flow upstream;
   public final String[] keys;

   public KeyFilteredFlow(Flow upstream, String[] keys) {
      this.upstream = upstream;
      this.keys = keys;
   }

   @Override
   public final Object collect(final FlowCollector collector, Continuation continuation) {
      Object result = this.upstream.collect(new FilteringCollector(collector, this.keys, 0), continuation);
      // If upstream suspends, COROUTINE_SUSPENDED is passed back so the caller resumes later; any
      // other completion reports Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
