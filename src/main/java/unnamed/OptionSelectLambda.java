package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler of a settings option row: hands the row's option to the dialog's callback. kind 8
 * is the buffer size row of the player settings dialog.
 */
public final class OptionSelectLambda implements Function0 {
    public final Function1 onSelect;
    public final Object option;
    public final int kind;

    public OptionSelectLambda(Function1 onSelect, Object option, int kind) {
        this.onSelect = onSelect;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.option);
        return Unit.INSTANCE;
    }
}
