/*
 * Represents a Java Class as a Kotlin declaration container without reflection support. It exposes
 * the Java class, compares, hashes and prints by that class, and throws
 * KotlinReflectionNotSupportedError when members are requested.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class ReflectionFreeKClass implements ClassBasedDeclarationContainer {
   public final Class jClass;

   public ReflectionFreeKClass(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final Collection getMembers() {
      // Every call throws, because listing members needs full Kotlin reflection.
      throw new KotlinReflectionNotSupportedError();
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ReflectionFreeKClass && Intrinsics.areEqual(this.jClass, ((ReflectionFreeKClass)other).jClass);
   }

   @Override
   public final int hashCode() {
      return this.jClass.hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass + " (Kotlin reflection is not available)";
   }
}
