/*
 * Static helpers that build Android FontVariationAxis values, one with the weight tag fixed and
 * one with any tag; noOp has an empty body.
 */
package unnamed;

import android.graphics.fonts.FontVariationAxis;

public abstract class FontVariationAxisFactory {
    public static FontVariationAxis createWeightAxis(float f) {
        return new FontVariationAxis("wght", f);
    }

    public static FontVariationAxis createAxis(String str, float f) {
        return new FontVariationAxis(str, f);
    }

    public static void noOp() {
    }
}
