/*
 * A StatusBase subclass that adds only its IN_PROGRESS string form.
 */
package unnamed;

public final class InProgressState extends StatusBase {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
