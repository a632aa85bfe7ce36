/*
 * Forwards its single argument, uncast, to one of thirty distinct static SaversKt functions picked
 * by kind, and returns that function's result as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.SaversKt;

public final class SaverLambda implements Function1 {
   /**
    * Fixed at construction, so each instance always calls the same function and one instance is
    * needed per function.
    */
   public final int kind;

   public SaverLambda(int kind) {
      this.kind = kind;
   }

   /**
    * No type check happens here; the argument's type is whatever the chosen SaversKt function
    * accepts.
    */
   @Override
   public final Object invoke(Object value) {
      // The kind-to-function mapping is positional only; changing a case number redirects every
      // instance built with it.
      switch(this.kind) {
      case 0:
         return SaversKt.k(value);
      case 1:
         return SaversKt.G(value);
      case 2:
         return SaversKt.j0(value);
      case 3:
         return SaversKt.D(value);
      case 4:
         return SaversKt.B(value);
      case 5:
         return SaversKt.c0(value);
      case 6:
         return SaversKt.w(value);
      case 7:
         return SaversKt.L(value);
      case 8:
         return SaversKt.h(value);
      case 9:
         return SaversKt.b0(value);
      case 10:
         return SaversKt.I(value);
      case 11:
         return SaversKt.f0(value);
      case 12:
         return SaversKt.b(value);
      case 13:
         return SaversKt.d(value);
      case 14:
         return SaversKt.J(value);
      case 15:
         return SaversKt.S(value);
      case 16:
         return SaversKt.T(value);
      case 17:
         return SaversKt.q(value);
      case 18:
         return SaversKt.o(value);
      case 19:
         return SaversKt.f(value);
      case 20:
         return SaversKt.z(value);
      case 21:
         return SaversKt.F(value);
      case 22:
         return SaversKt.P(value);
      case 23:
         return SaversKt.A(value);
      case 24:
         return SaversKt.E(value);
      case 25:
         return SaversKt.i0(value);
      case 26:
         return SaversKt.a(value);
      case 27:
         return SaversKt.y(value);
      case 28:
         return SaversKt.d0(value);
      // Kind 29 and every other unlisted value, negatives included, call SaversKt.U.
      default:
         return SaversKt.U(value);
      }
   }
}
