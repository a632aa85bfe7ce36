/*
 * Joins BaseContract and ExtraContract into one type without adding any members.
 */
package unnamed;

public interface ComposedInterface extends BaseContract, ExtraContract {
}
