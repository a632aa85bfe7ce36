/*
 * An insets builder that converts each inset type and value to platform form and passes them to
 * the platform builder.
 */
package unnamed;

public class InsetsWindowAdapter extends BaseInsetsBuilder {
    public InsetsWindowAdapter() {}

    @Override
    public void applyInsets(int type, CutoutInsets insets) {
        platformBuilder.setInsets(InsetsTypes.toPlatformType(type), insets.toPlatformInsets());
    }

    public InsetsWindowAdapter(InsetsSnapshot insets) {
        super(insets);
    }
}
