package unnamed;

import kotlin.jvm.functions.Function1;

import android.net.Network;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import com.garvonex.a14kplayer.data.XtreamHttpClient;

/**
 * One class serves several call sites. caseId picks the branch, and p must have the type that
 * branch casts to, or a ClassCastException is thrown.
 */
public final class DispatchingFunction implements Function1 {
   public final int caseId;

   public DispatchingFunction(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object p) {
      switch(this.caseId) {
         // Left out: a library's own lambda calling members no published library has (README).
         /*
         case 0:
            WindowInsetsHolder p0 = (WindowInsetsHolder)p;
            return WindowInsetsPadding_androidKt.l(p0);
         case 1:
            WindowInsetsHolder p1 = (WindowInsetsHolder)p;
            return WindowInsetsPadding_androidKt.f(p1);
         case 2:
            WindowInsetsHolder p2 = (WindowInsetsHolder)p;
            return WindowInsetsPadding_androidKt.h(p2);
         case 3:
            WindowInsetsHolder p3 = (WindowInsetsHolder)p;
            return WindowInsetsPadding_androidKt.a(p3);
         */
         case 4:
            // Returns its argument unchanged after the cast.
            ValueHolder p4 = (ValueHolder)p;
            return p4;
         // Any caseId outside 0 to 4 lands here and needs a Network argument.
         default:
            Network p5 = (Network)p;
            return XtreamHttpClient.onVpnNetworkChanged(p5);
      }
   }
}
