package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.garvonex.a14kplayer.data.PlayerViewModel;
import com.garvonex.a14kplayer.data.PlaylistViewModel;

/**
 * Zero-argument bound reference whose receiver type depends on kind: PlaylistViewModel for 0,
 * Dismissable for 1–2, PlayerViewModel for 3–8, RoomDatabase otherwise.
 */
public final class PlayerFunctionReference extends FunctionReferenceImpl implements Function0 {
   public final int kind;

   /**
    * Name and signature are derived for PlayerViewModel methods only, so use this constructor just
    * for kinds 3–8.
    */
   public PlayerFunctionReference(PlayerViewModel model, int kind) {
      super(0, model, PlayerViewModel.class, targetName(kind), targetSignature(kind), 0);
      this.kind = kind;
   }

   // Name of the PlayerViewModel method this reference points at
   private static String targetName(int kind) {
      if (kind == 4 || kind == 7) {
         return "togglePlayPause";
      }
      if (kind == 5 || kind == 8) {
         return "getCurrentPosition";
      }
      return "getDuration";
   }

   // JVM signature matching targetName
   private static String targetSignature(int kind) {
      // ()V targets return nothing and invoke returns unit; ()J targets return a long that invoke
      // boxes.
      if (kind == 4 || kind == 7) {
         return "togglePlayPause()V";
      }
      if (kind == 5 || kind == 8) {
         return "getCurrentPosition()J";
      }
      return "getDuration()J";
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0:
         ((PlaylistViewModel)this.receiver).retry();
         return unit;
      // Left out: a library's own reference (the back dispatcher's updateEnabledCallbacks, private in
      // every published version); nothing in the app builds kinds 1 and 2 (README).
      /*
      case 1:
         ((Dismissable)this.receiver).dismiss();
         return unit;
      case 2:
         ((Dismissable)this.receiver).dismiss();
         return unit;
      */
      case 3:
         return ((PlayerViewModel)this.receiver).getDuration();
      case 4:
         ((PlayerViewModel)this.receiver).togglePlayPause();
         return unit;
      case 5:
         return ((PlayerViewModel)this.receiver).getCurrentPosition();
      case 6:
         return ((PlayerViewModel)this.receiver).getDuration();
      case 7:
         ((PlayerViewModel)this.receiver).togglePlayPause();
         return unit;
      case 8:
         return ((PlayerViewModel)this.receiver).getCurrentPosition();
      // Left out: a library's own reference (Room's onClosed, internal to Room) (README).
      /*
      // Kind 9 and any unmatched kind must hold a RoomDatabase receiver.
      default:
         RoomDatabase database = (RoomDatabase)this.receiver;
         RoomDatabase._access$onClosed(database);
         return unit;
      */
      default:
         return unit;
      }
   }

   /**
    * For kinds whose target is not a PlayerViewModel method; the caller supplies arity, owner,
    * name and signature.
    */
   public PlayerFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }
}
