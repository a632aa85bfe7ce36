/*
 * Applies search bar semantics to a SemanticsPropertyReceiver by passing the two stored strings
 * and the enabled flag to a SearchBarDefaults member: c for kind 0 and g for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class SearchBarSemanticsLambda implements Function1 {
   public final int kind;
   public final String first;
   public final boolean enabled;
   public final String second;

   /**
    * Takes second before enabled, while both calls pass first, enabled, second.
    */
   public SearchBarSemanticsLambda(int kind, String first, String second, boolean enabled) {
      this.kind = kind;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      String second = this.second;
      SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)arg;
      String first = this.first;
      boolean enabled = this.enabled;
      switch(kind) {
      case 0:
         return SearchBarDefaults.c(first, enabled, second, receiver);
      default:
         return SearchBarDefaults.g(first, enabled, second, receiver);
      }
   }
}
