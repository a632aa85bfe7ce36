/*
 * Base for values whose string form is whatever describe returns, with one shared companion
 * instance.
 */
package unnamed;

public abstract class StringDescriptor extends CompanionHolder {
    public static final StringDescriptorCompanion Companion = new StringDescriptorCompanion();

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }
}
