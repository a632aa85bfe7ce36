package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.material3.DateInputKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.garvonex.a14kplayer.data.IptvStream;

import java.util.List;

/**
 * One class serves many call sites sharing a MutableState. caseId picks the branch, and p's
 * runtime type must match that branch's cast. Branches that return Unit.INSTANCE act only
 * through side effects; the others return the helper's result.
 */
public final class TextStateCallback implements Function1 {
   public final int caseId;
   public final MutableState state;

   public TextStateCallback(MutableState state, int caseId) {
      this.caseId = caseId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p) {
      switch(this.caseId) {
         // Cases 0, 9 to 11, 13 to 15, 17, 18, 22 to 28 and the default all pass the focus change
         // and state to FocusHandler.onFocusChanged. They differ only in id, and any unknown id
         // also ends up here.
         case 0: {
            FocusState focus = (FocusState)p;
            FocusHandler.onFocusChanged(focus, this.state);
            return Unit.INSTANCE;
         }
         // Cases 1 to 4, 20 and 21 store the new text into state exactly as given, with no
         // trimming or checks.
         case 1: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 2: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 3: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 4: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         // Left out: a library's own lambda calling members no published library has (README).
         /*
         // Cases 5 and 6 hand state and the layout coordinates to text context menu helpers and
         // return whatever those produce.
         case 5: {
            LayoutCoordinates coordinates = (LayoutCoordinates)p;
            MutableState current = this.state;
            return AndroidTextContextMenuToolbarProvider_androidKt.d(current, coordinates);
         }
         case 6: {
            LayoutCoordinates coordinates = (LayoutCoordinates)p;
            return BasicTextContextMenuProviderKt.b(this.state, coordinates);
         }
         // Cases 7 and 8 pass state along with the list or substitution value to BasicTextKt and
         // return its result.
         case 7: {
            List list = (List)p;
            MutableState current = this.state;
            return BasicTextKt.a(current, list);
         }
         case 8: {
            TextAnnotatedStringNode.TextSubstitutionValue substitution = (TextAnnotatedStringNode.TextSubstitutionValue)p;
            MutableState current = this.state;
            return BasicTextKt.n(current, substitution);
         }
         */
         case 9: {
            FocusState focus = (FocusState)p;
            FocusHandler.onFocusChanged(focus, this.state);
            return Unit.INSTANCE;
         }
         case 10: {
            FocusState focus = (FocusState)p;
            FocusHandler.onFocusChanged(focus, this.state);
            return Unit.INSTANCE;
         }
         case 11: {
            FocusState focus = (FocusState)p;
            FocusHandler.onFocusChanged(focus, this.state);
            return Unit.INSTANCE;
         }
         // booleanValue() is called for its null check. A null p throws here before setValue, so
         // null is never stored.
         case 12: {
            Boolean flag = (Boolean)p;
            flag.booleanValue();
            this.state.setValue(flag);
            return Unit.INSTANCE;
         }
         case 13: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 14: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 15: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         // Stores the given stream into state as is.
         case 16: {
            IptvStream stream = (IptvStream)p;
            this.state.setValue(stream);
            return Unit.INSTANCE;
         }
         case 17: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 18: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         // Left out: a library's own lambda calling members no published library has (README).
         /*
         // Passes state and the semantics receiver to DateInputKt.c and returns its result.
         case 19: {
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)p;
            MutableState current = this.state;
            return DateInputKt.c(current, receiver);
         }
         */
         case 20: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 21: {
            String text = (String)p;
            this.state.setValue(text);
            return Unit.INSTANCE;
         }
         case 22: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 23: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 24: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 25: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 26: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 27: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         case 28: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
         // Same handling as the focus cases, so an unknown id expects a FocusState.
         default: {
            FocusState focus = (FocusState)p;
            MutableState current = this.state;
            FocusHandler.onFocusChanged(focus, current);
            return Unit.INSTANCE;
         }
      }
   }
}
