/*
 * Re-invokes one of four parameterless composables with a Composer, chosen by kind: 0 is
 * StaticBanner, 1 is StaticPlaceholder, 2 is SearchHintText and any other is
 * SearchLoadingIndicator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRunner implements Function2 {
   public final int kind;
   public final int changed;

   /**
    * Takes changed before kind, the reverse of the field order.
    */
   public ComposableRunner(int changed, int kind) {
      this.kind = kind;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Composer composer = (Composer)arg1;
      Integer flags = (Integer)arg2;
      // The Integer argument is only dereferenced, so a null one throws NullPointerException; its
      // value is never used.
      switch(kind) {
      case 0:
         flags.intValue();
         // Sets bit 0 of the stored flags before updateChangedFlags, so a stored 4 is passed on as
         // 5.
         StaticComposablesKt.StaticBanner(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      case 1:
         flags.intValue();
         StaticComposablesKt.StaticPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      case 2:
         flags.getClass();
         SearchComposablesKt.SearchHintText(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      default:
         flags.intValue();
         SearchComposablesKt.SearchLoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      }
   }
}
