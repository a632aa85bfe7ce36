package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.retain.RetainedEffectKt;

import com.garvonex.a14kplayer.data.AnalyticsManager;
import com.garvonex.a14kplayer.data.SearchTab;

/**
 * mode picks a fixed action on callback, and the value passed depends on mode, so callback must
 * accept both SearchTab values and strings.
 */
public final class SearchSectionAction implements Function0 {
    public final int mode;
    public final Function1 callback;

    public SearchSectionAction(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        switch (this.mode) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                // Modes 0 and 9 to 12 and the default return the delegate's result instead of the
                // unit value.
                return ExposedDropdownMenuKt.f(callback);
            */
            case 1:
                callback.invoke(SearchTab.LIVE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(SearchTab.MOVIES);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(SearchTab.SERIES);
                return Unit.INSTANCE;
            case 4:
                // Modes 4 to 8 log the section before navigating, so the open is logged even if
                // the callback throws.
                AnalyticsManager.INSTANCE.logSectionOpen("live");
                callback.invoke("live");
                return Unit.INSTANCE;
            case 5:
                // The logged name "movies" differs from the route "vod" that is passed on.
                AnalyticsManager.INSTANCE.logSectionOpen("movies");
                callback.invoke("vod");
                return Unit.INSTANCE;
            case 6:
                AnalyticsManager.INSTANCE.logSectionOpen("series");
                callback.invoke("series");
                return Unit.INSTANCE;
            case 7:
                AnalyticsManager.INSTANCE.logSectionOpen("epg");
                callback.invoke("epg");
                return Unit.INSTANCE;
            case 8:
                AnalyticsManager.INSTANCE.logSectionOpen("catchup");
                callback.invoke("catchup");
                return Unit.INSTANCE;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 9:
                return RetainedEffectKt.c(callback);
            case 10:
                return RetainedEffectKt.b(callback);
            case 11:
                return RetainedEffectKt.d(callback);
            case 12:
                return RetainedEffectKt.a(callback);
            default:
                return SearchBarKt.A(callback);
            */
            default:
                return null;
        }
    }
}
