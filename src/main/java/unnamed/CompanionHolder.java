/*
 * Keeps one PlayerCompanion instance, created when this class is initialized.
 */
package unnamed;

public abstract class CompanionHolder {
   public static final PlayerCompanion Companion = new PlayerCompanion();
}
