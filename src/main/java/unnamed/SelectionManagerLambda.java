/*
 * Binds one SelectionManager and, on invoke, passes it with the cast argument to a member picked
 * by kind, returning that member's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class SelectionManagerLambda implements Function1 {
   public final int kind;
   public final SelectionManager manager;

   public SelectionManagerLambda(SelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      SelectionManager manager = this.manager;
      // Argument types by kind: 0 takes a DisposableEffectScope; 1, 2 and any unlisted kind take a
      // Long; 3 and 6 take LayoutCoordinates; 4 takes a FocusState; 5 takes a Boolean; 7 takes a
      // Selection. A non-null argument of another type throws ClassCastException.
      switch(kind) {
      // Only kind 0 calls SelectionContainerKt; every other kind calls a static SelectionManager
      // member.
      case 0:
         return SelectionContainerKt.a(manager, (DisposableEffectScope)arg);
      case 1:
         return SelectionManager.e(manager, (Long)arg);
      case 2:
         return SelectionManager.h(manager, (Long)arg);
      case 3:
         return SelectionManager.g(manager, (LayoutCoordinates)arg);
      case 4:
         return SelectionManager.n(manager, (FocusState)arg);
      case 5:
         return SelectionManager.o(manager, (Boolean)arg);
      case 6:
         return SelectionManager.f(manager, (LayoutCoordinates)arg);
      case 7:
         return SelectionManager.m(manager, (Selection)arg);
      default:
         return SelectionManager.d(manager, (Long)arg);
      }
   }
}
