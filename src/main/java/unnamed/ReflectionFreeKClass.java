package unnamed;

/**
 * Equality and hash follow the wrapped Class alone, so jClass must be non-null for hashCode.
 * toString adds a note that Kotlin reflection is unavailable.
 */
public final class ReflectionFreeKClass implements KClassHolder {
   public final Class jClass;

   public ReflectionFreeKClass(Class jClass) {
      this.jClass = jClass;
   }

   @Override
   public final Class getJClass() {
      return this.jClass;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ReflectionFreeKClass && EqualityHelper.areEqual(this.jClass, ((ReflectionFreeKClass)other).jClass);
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
