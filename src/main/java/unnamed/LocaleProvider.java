/*
 * Supplies a Locale through get() and an untyped value through getValue().
 */
package unnamed;

import java.util.Locale;

public interface LocaleProvider {
    Object getValue();

    Locale get();
}
