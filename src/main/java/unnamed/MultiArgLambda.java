/*
 * Wraps one call that takes two captured objects, a captured int and the invoke argument, with the
 * target chosen by kind. invoke casts the captured objects and the argument to that kind's types
 * and returns the callee's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ScrollNode;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState$prefetchScope$1;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class MultiArgLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final int index;
   public final Object second;

   /**
    * Builds kind 0, storing the String as first and the List as second.
    */
   public MultiArgLambda(String text, int index, List items) {
      this.kind = 0;
      this.first = text;
      this.second = items;
      this.index = index;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Object second = this.second;
      int index = this.index;
      Object first = this.first;
      switch(kind) {
      // Kind 0 expects a String, a List and a TextFieldBuffer argument. Kind 1 expects a
      // Function1, a LazyListMeasureResult and a PrefetchResultScope. Kind 2 expects a
      // RecomposeScopeImpl, a ComposeContext and a Composition.
      case 0:
         return ImeEditCommand_androidKt.b((String)first, (List)second, index, (TextFieldBuffer)arg);
      case 1:
         return LazyListState$prefetchScope$1.a((Function1)first, index, (LazyListMeasureResult)second, (LazyLayoutPrefetchState.PrefetchResultScope)arg);
      case 2:
         return RecomposeScopeImpl.a((RecomposeScopeImpl)first, index, (ComposeContext)second, (Composition)arg);
      // Any kind other than 0 to 2 lands here and needs a ScrollNode, a Placeable and a
      // PlacementScope.
      default:
         return ScrollNode.a((ScrollNode)first, index, (Placeable)second, (Placeable.PlacementScope)arg);
      }
   }

   public MultiArgLambda(Object first, int index, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.index = index;
      this.second = second;
   }
}
