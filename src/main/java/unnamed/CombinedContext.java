/*
 * Represents a coroutine context as a chain of nodes, each pairing one element with the context to
 * its left. The chain ends in a left that is not a CombinedContext and is treated as a single
 * element. Lookup walks from this node's element leftward, removal rebuilds only the nodes it
 * must, and fold visits elements from the leftmost to this node's own element. Equality, hashing
 * and the string form all build on these walks.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Continuation3 element;

    public CombinedContext(CoroutineContext context, Continuation3 element) {
        // Calling getClass on each argument makes a null context or element fail at once with
        // NullPointerException.
        context.getClass();
        element.getClass();
        this.left = context;
        this.element = element;
    }

    @Override 
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof CombinedContext)) {
                return false;
            }
            CombinedContext combinedContext = (CombinedContext) object;
            // Both chains must hold the same number of elements
            int otherSize = 2;
            CombinedContext otherCurrent = combinedContext;
            while (otherCurrent.left instanceof CombinedContext) {
                otherCurrent = (CombinedContext) otherCurrent.left;
                otherSize++;
            }
            // Counting starts at 2 because the last node holds its own element plus a non-combined
            // left. For example, a chain of three nodes counts 4: three node elements and the
            // leftmost context.
            int size = 2;
            CombinedContext current = this;
            while (current.left instanceof CombinedContext) {
                current = (CombinedContext) current.left;
                size++;
            }
            if (otherSize != size) {
                return false;
            }
            // With sizes equal, each element of this chain is looked up by its key in the other
            // chain, so two chains holding equal elements in a different order still compare
            // equal.
            CombinedContext combinedContext2 = this;
            while (true) {
                Continuation3 element = combinedContext2.element;
                if (!Objects2.areEqual(combinedContext.get(element.getKey()), element)) {
                    return false;
                }
                CoroutineContext coroutineContext3 = combinedContext2.left;
                if (!(coroutineContext3 instanceof CombinedContext)) {
                    // The leftmost context is cast to Continuation3, so a left of any other kind
                    // fails here with ClassCastException.
                    coroutineContext3.getClass();
                    Continuation3 continuation3 = (Continuation3) coroutineContext3;
                    return Objects2.areEqual(combinedContext.get(continuation3.getKey()), continuation3);
                }
                combinedContext2 = (CombinedContext) coroutineContext3;
            }
        }
        return true;
    }

    @Override 
    public final Object fold(Object obj, Function2 suspendFunction2) {
        suspendFunction2.getClass();
        // The left context is folded first, so the operation receives this node's element last,
        // after every element to its left.
        return suspendFunction2.invoke(this.left.fold(obj, suspendFunction2), this.element);
    }

    @Override 
    public final Continuation3 get(ContextKey key) {
        CombinedContext combinedContext = this;
        key.getClass();
        while (true) {
            // The element is asked before the left side, so when two elements share a key, the one
            // nearer this end of the chain is returned.
            Continuation3 keyVar = combinedContext.element.get(key);
            if (keyVar != null) {
                return keyVar;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(key);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    @Override 
    public final int hashCode() {
        // The sum of the left context's hash and this element's hash does not depend on element
        // order, which keeps it consistent with equals.
        int hashCode = this.left.hashCode();
        return this.element.hashCode() + hashCode;
    }

    @Override 
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        Continuation3 rightElement = this.element.get(key);
        CoroutineContext leftContext = this.left;
        // If this node's element answers to the key, it is removed by returning the left context
        // as it stands.
        if (rightElement != null) {
            return leftContext;
        }
        CoroutineContext minusKey = leftContext.minusKey(key);
        // There are three outcomes. If the left is unchanged, this node is returned without
        // allocating. If the left shrinks to NoContext.INSTANCE, only this element remains.
        // Otherwise a new node joins the reduced left with this element.
        return minusKey == leftContext ? this : minusKey == NoContext.INSTANCE ? this.element : new CombinedContext(minusKey, this.element);
    }

    @Override 
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        // Adding NoContext.INSTANCE returns this node. Any other context is folded into this one
        // with ContextLambda(0), one element at a time.
        return coroutineContext == NoContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, new ContextLambda(0));
    }

    @Override 
    public final String toString() {
        // Folds from the empty string with ComposableLambda2(12), then passes a StringBuilder
        // holding "[", the folded text and ']' to PathShapes.appendAndBuild.
        String str = (String) fold("", new ComposableLambda2(12));
        return PathShapes.appendAndBuild(new StringBuilder("["), str, ']');
    }
}
