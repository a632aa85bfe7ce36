/*
 * Holds nine composable lambdas, created once when the class loads and shared by every caller, so
 * composition does not allocate new wrappers on each pass. Each one wraps a body object chosen by
 * index (ComposableLambdaSlot 2 to 4, ComposableLambdaHolder 10 to 15) under a fixed integer key
 * that Compose uses to identify it, with tracking turned off by the false argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Only static fields, so the class is never instantiated directly.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(-1379124572, false, new ComposableLambdaSlot(2));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(955106871, false, new ComposableLambdaHolder(10));
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(1019382820, false, new ComposableLambdaHolder(11));
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(-530138515, false, new ComposableLambdaHolder(12));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-744777805, false, new ComposableLambdaHolder(13));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(356425421, false, new ComposableLambdaHolder(14));
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-1271708746, false, new ComposableLambdaHolder(15));
    public static final ComposableLambda composableLambda8 = ComposableLambdaKt.composableLambdaInstance(1599290764, false, new ComposableLambdaSlot(3));
    public static final ComposableLambda composableLambda9 = ComposableLambdaKt.composableLambdaInstance(1114345515, false, new ComposableLambdaSlot(4));
}
