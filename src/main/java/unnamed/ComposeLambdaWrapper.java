/*
 * Re-invokes one of several screen and dialog composables with values captured at construction.
 * Each constructor stores up to five objects in first to fifth, plus the kind and the changed
 * flags. invoke casts the stored objects to the types that kind needs and passes them on with the
 * Composer and the flags after bit 0 is set through updateChangedFlags, then returns Unit. Kinds
 * 1, 3 and any kind above 6 or below 0 reach the default branch, which calls nothing and returns
 * null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.OtherSettings;
import com.garvonex.a14kplayer.data.PlayerSettings;
import com.garvonex.a14kplayer.data.UserPortal;
import com.garvonex.a14kplayer.data.db.WatchHistory;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.garvonex.a14kplayer.data.PlayerViewModel;

public final class ComposeLambdaWrapper implements Function2 {
   /**
    * Fixed per instance. Kinds 2 and 4 are set by their own constructors; other kinds come from
    * the caller.
    */
   public final int kind;
   /**
    * The meaning of first to fifth depends on kind, and nothing checks them until invoke casts
    * them.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   /**
    * Each branch ORs 1 into these stored flags before updateChangedFlags, so a stored 6 is passed
    * on as 7.
    */
   public final int changed;

   /**
    * Always builds a kind 4 instance, whose arguments reach MiniPlayerOverlay in this same order.
    */
   public ComposeLambdaWrapper(IptvStream stream, PlayerViewModel model, Function0 thirdFactory, Function0 fourthFactory, Modifier modifier, int changed) {
      this.kind = 4;
      this.first = stream;
      this.second = model;
      this.third = thirdFactory;
      this.fourth = fourthFactory;
      this.fifth = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      int changed = this.changed;
      Object third = this.third;
      Object fourth = this.fourth;
      Object fifth = this.fifth;
      Object first = this.first;
      Object second = this.second;
      switch(kind) {
      // Needs second to be a UserPortal, first an IptvStream, fourth a Function1, third a
      // Function0 and fifth a Modifier. The seven-argument Object constructor takes them in the
      // order CatchupScreen receives them.
      case 0: {
         Modifier modifier = (Modifier)fifth;
         Function1 callback = (Function1)fourth;
         IptvStream stream = (IptvStream)first;
         Integer flags = (Integer)arg2;
         UserPortal portal = (UserPortal)second;
         Function0 factory = (Function0)third;
         Composer composer = (Composer)arg1;
         // getClass only dereferences the Integer, so a null one throws; its value is not used.
         flags.getClass();
         CatchupScreenKt.CatchupScreen(portal, stream, callback, factory, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      }
      // Left out: a library's own lambda calling members no published library has (README).
      /*
      case 1:
         // Passes changed as stored, without setting bit 0, and hands arg2 on as an Integer.
         return ComposableLambdaImpl.n((ComposableLambdaImpl)second, this.first, this.fourth, this.third, this.fifth, this.changed, (Composer)arg1, (Integer)arg2);
      */
      case 2: {
         // Kind 2 comes from the String and WatchHistory constructor, which stores them as second
         // and first; the dialog gets them back in constructor order.
         Function0 fifthFactory = (Function0)fifth;
         Function0 fourthFactory = (Function0)fourth;
         Function0 thirdFactory = (Function0)third;
         Integer flags = (Integer)arg2;
         String text = (String)second;
         WatchHistory history = (WatchHistory)first;
         Composer composer = (Composer)arg1;
         flags.getClass();
         ContinueWatchingDialogKt.ContinueWatchingDialog(text, history, thirdFactory, fourthFactory, fifthFactory, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      }
      // Left out: a library's own lambda calling members no published library has (README).
      /*
      case 3:
         return ListItemKt.b((SuspendFunction2)second, (SuspendFunction2)first, (SuspendFunction2)fourth, (SuspendFunction2)third, (SuspendFunction2)fifth, this.changed, (Composer)arg1, (Integer)arg2);
      */
      case 4: {
         Modifier modifier = (Modifier)fifth;
         Function0 fourthFactory = (Function0)fourth;
         IptvStream stream = (IptvStream)first;
         Integer flags = (Integer)arg2;
         PlayerViewModel model = (PlayerViewModel)second;
         Function0 thirdFactory = (Function0)third;
         Composer composer = (Composer)arg1;
         flags.getClass();
         // Passes a trailing 0 after the flags, an argument the other branches do not have.
         MiniPlayerOverlayKt.MiniPlayerOverlay(stream, model, thirdFactory, fourthFactory, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
         return unit;
      }
      // For kinds 5 and 6, the Function1 constructor takes second, fourth, first, fifth, third in
      // exactly the order the dialog receives them, so the settings object comes first and the
      // factory last.
      case 5: {
         Function1 fifthCallback = (Function1)fifth;
         Function1 fourthCallback = (Function1)fourth;
         OtherSettings settings = (OtherSettings)second;
         Function1 firstCallback = (Function1)first;
         Integer flags = (Integer)arg2;
         Function0 factory = (Function0)third;
         Composer composer = (Composer)arg1;
         flags.intValue();
         SettingsDialogsKt.OtherSettingsDialog(settings, fourthCallback, firstCallback, fifthCallback, factory, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      }
      // Same layout as kind 5, except that second must be a PlayerSettings and the call goes to
      // PlayerSettingsDialog.
      case 6: {
         Function1 fifthCallback = (Function1)fifth;
         Function1 fourthCallback = (Function1)fourth;
         PlayerSettings settings = (PlayerSettings)second;
         Function1 firstCallback = (Function1)first;
         Integer flags = (Integer)arg2;
         Function0 factory = (Function0)third;
         Composer composer = (Composer)arg1;
         flags.intValue();
         SettingsDialogsKt.PlayerSettingsDialog(settings, fourthCallback, firstCallback, fifthCallback, factory, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
         return unit;
      }
      // The library's own lambdas that shared this class call members no published
      // library has; the real library runs its own, so they are left out here.
      default:
          return null;
      }
   }

   /**
    * Used by kinds 5 and 6. first, fourth and fifth must be Function1 and third a Function0.
    */
   public ComposeLambdaWrapper(Object second, Function1 fourth, Function1 first, Function1 fifth, Function0 third, int changed, int kind) {
      this.kind = kind;
      this.second = second;
      this.fourth = fourth;
      this.first = first;
      this.fifth = fifth;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Stores each argument unchecked under the field of the same name, so any kind, including 0,
    * can be built. A wrong type surfaces only later, as a ClassCastException in invoke.
    */
   public ComposeLambdaWrapper(Object second, Object first, Object fourth, Object third, Object fifth, int changed, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
      this.changed = changed;
   }

   /**
    * Always builds a kind 2 instance; the three factories go to third, fourth and fifth in order.
    */
   public ComposeLambdaWrapper(String text, WatchHistory history, Function0 thirdFactory, Function0 fourthFactory, Function0 fifthFactory, int changed) {
      this.kind = 2;
      this.second = text;
      this.first = history;
      this.third = thirdFactory;
      this.fourth = fourthFactory;
      this.fifth = fifthFactory;
      this.changed = changed;
   }
}
