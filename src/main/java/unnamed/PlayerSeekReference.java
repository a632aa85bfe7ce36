package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

import com.garvonex.a14kplayer.data.PlayerViewModel;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Variant 0 forwards invalidated table ids to observers. The other variants call seekTo on the
 * bound model.
 */
public final class PlayerSeekReference extends FunctionReferenceImpl implements Function1 {
    public final int variant;

    public PlayerSeekReference(PlayerViewModel model, int variant) {
        super(1, model, PlayerViewModel.class, "seekTo", "seekTo(J)V", 0);
        this.variant = variant;
    }

    public PlayerSeekReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Left out: a library's own reference (Room's notifyInvalidatedObservers over its observer
            // map, ObserverRegistry, a library copy left out) (README).
            /*
            case 0: {
                // Holds the ids of the invalidated tables.
                Set<Integer> tables = (Set) obj;
                tables.getClass();
                ObserverRegistry observerRegistry = (ObserverRegistry) this.receiver;
                ReentrantLock reentrantLock = observerRegistry.observerLock;
                // Observers are copied under the lock and notified after it is released, so
                // onInvalidated never runs while the lock is held.
                reentrantLock.lock();
                Iterable iterable;
                try {
                    iterable = IterableUtils.toList((Iterable) observerRegistry.observerMap.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (OptionIndex next : (Iterable<OptionIndex>) iterable) {
                    next.getClass();
                    int[] indices = next.indices;
                    int length = indices.length;
                    Set ePatterns = EmptySetHolder.EMPTY;
                    if (length != 0) {
                        // For a single table, the prebuilt key set is reused instead of building a
                        // new one.
                        if (length != 1) {
                            // Collect the names whose table ids were invalidated.
                            ListBuilder tablesLock = new ListBuilder();
                            int position = 0;
                            // position keeps names aligned with indices. For example, indices [3,
                            // 7] with names [a, b] and invalidated tables {7} give {b}.
                            for (int tableId : indices) {
                                if (tables.contains(Integer.valueOf(tableId))) {
                                    tablesLock.add(next.names[position]);
                                }
                                position++;
                            }
                            ePatterns = CollectionToStrings.buildSet(tablesLock);
                        } else if (tables.contains(Integer.valueOf(indices[0]))) {
                            ePatterns = next.keys;
                        }
                    }
                    // Observers with no matching table are not notified.
                    if (!((Collection) ePatterns).isEmpty()) {
                        next.descriptor.onInvalidated(ePatterns);
                    }
                }
                return Unit.INSTANCE;
            }
            */
            // Accepting a Number lets either an Integer or a Long through, widened to the long
            // position.
            case 1:
                ((PlayerViewModel) this.receiver).seekTo(((Number) obj).longValue());
                return Unit.INSTANCE;
            default:
                ((PlayerViewModel) this.receiver).seekTo(((Number) obj).longValue());
                return Unit.INSTANCE;
        }
    }
}
