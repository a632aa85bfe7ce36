/*
 * Click action for one category entry. It highlights the entry by its index, then asks the
 * playlist view model to load that category for the portal. Every value is fixed when the action
 * is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import com.garvonex.a14kplayer.data.PlaylistViewModel;
import com.garvonex.a14kplayer.data.UserPortal;
import com.garvonex.a14kplayer.data.XtreamCategory;

/**
 * Click action of one entry of the category column: remembers its index as the selected one and
 * loads the category's streams.
 */
public final class CategorySelectLambda implements Function0 {
    public final int index;
    public final PlaylistViewModel viewModel;
    public final UserPortal portal;
    public final XtreamCategory category;
    public final MutableIntState selectedIndex;

    public CategorySelectLambda(int index, PlaylistViewModel viewModel, UserPortal portal, XtreamCategory category, MutableIntState selectedIndex) {
        this.index = index;
        this.viewModel = viewModel;
        this.portal = portal;
        this.category = category;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // The highlight comes from the captured index rather than the category itself, so it
        // follows the entry's position in the column.
        this.selectedIndex.setIntValue(this.index);
        this.viewModel.selectCategory(this.portal, this.category);
        return Unit.INSTANCE;
    }
}
