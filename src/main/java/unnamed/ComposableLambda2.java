/*
 * Bundles many two-argument lambda bodies into one Function2 whose fixed id picks the body at each
 * invoke. Ids 8 to 12 map data: they take an index or stream plus a second object and return Unit,
 * a category id, a stream URL, a list key, or a comma-joined string. The other ids are composable
 * bodies that take a Composer and a changed-flags Integer. Each of these asks the composer whether
 * to run, emits one Icon, Text or progress indicator between optional trace events, and otherwise
 * skips to the group end. Every id without a case of its own runs the default body.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.garvonex.a14kplayer.data.ChannelContext;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.XtreamCategory;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.ComposableSingletons$CompositionKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

public final class ComposableLambda2 implements Function2 {
    /**
     * Set once in the constructor and never changed, so each instance always runs the same case of
     * invoke.
     */
    public final int id;

    public ComposableLambda2(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts its arguments to the types it expects; a wrong type throws
        // ClassCastException, and a null Integer throws NullPointerException when it is unboxed.
        switch (id) {
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        case 0:
            return ((AnchoredDraggableState.Companion) null).a((SaverScope) obj, (AnchoredDraggableState) obj2);
        case 1:
            return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                    .a((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
        case 2:
            return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                    .b((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
        case 3:
            return ((androidx.compose.foundation.gestures.AnchoredDraggableState.Companion) null)
                    .d((SaverScope) obj, (androidx.compose.foundation.gestures.AnchoredDraggableState) obj2);
        case 4:
            return Arrangement.a((Integer) obj, (LayoutDirection) obj2);
        case 5:
            return BottomAppBarState.Companion.a((SaverScope) obj, (BottomAppBarState) obj2);
        case 6:
            return CarouselPagerState.g((SaverScope) obj, (CarouselPagerState) obj2);
        case 7:
            return CarouselState.c((SaverScope) obj, (CarouselState) obj2);
        */
        case 8:
            IptvStream iptvStream = (IptvStream) obj;
            ChannelContext channelContext = (ChannelContext) obj2;
            // getClass() on a null reference throws NullPointerException, so this works as a null
            // check; apart from that the stream and channelContext are unused and the case only
            // returns Unit.
            iptvStream.getClass();
            return Unit.INSTANCE;
        case 9:
            ((Integer) obj).intValue();
            // The index in obj is unboxed above only so that a null fails; its value is not used,
            // and only the category's id is returned after a null check by getClass().
            XtreamCategory xtreamCategory = (XtreamCategory) obj2;
            xtreamCategory.getClass();
            return xtreamCategory.getId();
        case 10:
            ((Integer) obj).intValue();
            // As in case 9, the index is ignored and only the stream's URL is returned.
            IptvStream iptvStream2 = (IptvStream) obj2;
            iptvStream2.getClass();
            return iptvStream2.getUrl();
        case 11:
            // Builds a key for a stream. A series uses its series id, or its URL when there is
            // none, joined to its name, so series id "42" and name "Pilot" give "42_Pilot"
            // whatever the index. Other streams join the index to the tvg id, falling back to the
            // URL when the tvg id is null or empty: index 3, tvg id "" and URL "u" give "3_u".
            int intValue = ((Integer) obj).intValue();
            IptvStream iptvStream3 = (IptvStream) obj2;
            iptvStream3.getClass();
            if (iptvStream3.isSeries()) {
                String seriesId = iptvStream3.getSeriesId();
                return (seriesId == null ? iptvStream3.getUrl() : seriesId) + "_" + iptvStream3.getName();
            }
            String tvgId = iptvStream3.getTvgId();
            return intValue + "_" + ((tvgId == null || tvgId.length() == 0) ? iptvStream3.getUrl() : tvgId);
        case 12:
            String str = (String) obj;
            CoroutineContext.Element element = (CoroutineContext.Element) obj2;
            str.getClass();
            element.getClass();
            // Folds context elements into one string, and an empty accumulator yields the element
            // alone: folding A and then B, starting from "", gives "A" and then "A, B".
            return str.length() == 0 ? element.toString() : str + ", " + element;
        case 13:
            Composer composer = (Composer) obj;
            // The first argument is false only when the low two bits of the flags equal 2, and bit
            // 0 is passed as the second. For flags 6 that gives 6 & 3 = 2, so false, and 6 & 1 =
            // 0. When shouldExecute returns false, nothing is emitted and skipToGroupEnd runs
            // instead.
            if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                // Trace start and trace end are each guarded by isTraceInProgress; the number and
                // the label passed here only name this body in the trace.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1616884395, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$AccountsScreenKt.lambda$1616884395.<anonymous> (AccountsScreen.kt:124)");
                }
                // Draws the default back arrow with content description "Back", no modifier and a
                // fixed color.
                IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Moves the composer past this body's group without running the body, so the
                // content emitted earlier stays in place.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 14:
            Composer composer2 = (Composer) obj;
            if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-135027266, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$AccountsScreenKt.lambda$-135027266.<anonymous> (AccountsScreen.kt:356)");
                }
                // Bold title text in a fixed color, with every other style argument left as null
                // or zero.
                TextKt.Text_Nvy7gAk("Edit Account", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1573254, 0, 262074);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 15:
            Composer composer3 = (Composer) obj;
            if (composer3.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(624795188, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$AccountsScreenKt.lambda$624795188.<anonymous> (AccountsScreen.kt:333)");
                }
                // The same icon call as the back arrow, but with the edit icon and a different
                // fixed color.
                IconKt.Icon_ww6aTOc_3(EditKt.getEdit(Icons.INSTANCE.getDefault()), "Edit", null, ColorKt.Color(4280191205L), composer3, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer3.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 16:
            Composer composer4 = (Composer) obj;
            if (composer4.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2041555349, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$AccountsScreenKt.lambda$-2041555349.<anonymous> (AccountsScreen.kt:336)");
                }
                // The delete icon takes its color from the shared TextStyles.tint value instead of
                // a literal.
                IconKt.Icon_ww6aTOc_3(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Delete", null, TextStyles.tint, composer4, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer4.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 17:
            Composer composer5 = (Composer) obj;
            if (composer5.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1746992796, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$CatchupScreenKt.lambda$-1746992796.<anonymous> (CatchupScreen.kt:105)");
                }
                // Uses the auto-mirrored back arrow, which flips in right-to-left layouts, unlike
                // the default arrow that cases 13, 23, 26 and 28 use.
                IconKt.Icon_ww6aTOc_3(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, ColorKt.Color(4294967295L), composer5, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer5.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 18:
            Composer composer6 = (Composer) obj;
            if (composer6.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-396206160, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$ChannelListScreenKt.lambda$-396206160.<anonymous> (ChannelListScreen.kt:433)");
                }
                // The same bold, fixed-color title style as case 14, with a different label.
                TextKt.Text_Nvy7gAk("Delete Download", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 1573254, 0, 262074);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer6.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 19:
            Composer composer7 = (Composer) obj;
            if (composer7.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-805693318, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$ChannelListScreenKt.lambda$-805693318.<anonymous> (ChannelListScreen.kt:570)");
                }
                // Search hint in the shared EmptySets.hintColor, with no weight set and with
                // trailing int values that differ from those of the bold titles.
                TextKt.Text_Nvy7gAk("Search…", null, EmptySets.hintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 390, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer7.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 22:
            Composer composer8 = (Composer) obj;
            if (composer8.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1334428787, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$ContinueWatchingDialogKt.lambda$1334428787.<anonymous> (ContinueWatchingDialog.kt:86)");
                }
                // This is the only title here that also sets a font size, 18 sp, and it passes
                // different trailing int values than the other bold titles.
                long white_0d7_KjU = ColorKt.Color(4294967295L);
                FontWeight bold = FontWeight.Companion.getBold();
                TextKt.Text_Nvy7gAk("Continue Watching?", null, white_0d7_KjU, null, TextUnitKt.getSp(18), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 1597830, 0, 262058);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer8.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 23:
            Composer composer9 = (Composer) obj;
            if (composer9.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(260366982, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$DownloadsScreenKt.lambda$260366982.<anonymous> (DownloadsScreen.kt:88)");
                }
                // Identical to the back arrow of case 13; only the trace key and the label differ.
                IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer9, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer9.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 24:
            Composer composer10 = (Composer) obj;
            if (composer10.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2083735846, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$DownloadsScreenKt.lambda$2083735846.<anonymous> (DownloadsScreen.kt:160)");
                }
                // Bold title in the same style as cases 14 and 18.
                TextKt.Text_Nvy7gAk("Remove Download", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 1573254, 0, 262074);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer10.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 25:
            Composer composer11 = (Composer) obj;
            if (composer11.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2141718119, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$DownloadsScreenKt.lambda$2141718119.<anonymous> (DownloadsScreen.kt:163)");
                }
                // Plain text in a different fixed color, without bold weight.
                TextKt.Text_Nvy7gAk("Remove Download from device memory?", null, ColorKt.Color(4291611852L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 390, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer11.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 26:
            Composer composer12 = (Composer) obj;
            if (composer12.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-96400082, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$GlobalSearchScreenKt.lambda$-96400082.<anonymous> (GlobalSearchScreen.kt:169)");
                }
                // The same back arrow as cases 13 and 23.
                IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer12, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer12.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 27:
            Composer composer13 = (Composer) obj;
            if (composer13.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1117023433, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$GlobalSearchScreenKt.lambda$1117023433.<anonymous> (GlobalSearchScreen.kt:175)");
                }
                // Hint text colored by GlobalSearchScreenKt.hintTextColor rather than the color
                // used in case 19.
                TextKt.Text_Nvy7gAk("Search...", null, GlobalSearchScreenKt.hintTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 390, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer13.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        case 28:
            Composer composer14 = (Composer) obj;
            if (composer14.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(119099339, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$GlobalSearchScreenKt.lambda$119099339.<anonymous> (GlobalSearchScreen.kt:361)");
                }
                // The same back arrow once more; cases 26 and 28 differ only in trace key and
                // label.
                IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer14, 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer14.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        default:
            // Reached by every id not matched above, for example 0 to 7, 20 and 21.
            Composer composer15 = (Composer) obj;
            if (composer15.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(255827868, ((Integer) obj2).intValue(), -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$LoginScreenKt.lambda$255827868.<anonymous> (LoginScreen.kt:742)");
                }
                // Shows a circular progress indicator 18 dp square in LoginScreenKt.primaryColor
                // with a 2 dp stroke; the remaining style arguments are zero.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(Modifier.Companion, 18.0f), LoginScreenKt.primaryColor, 2.0f, 0L, 0, 0.0f, composer15, 438, 56);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer15.skipToGroupEnd();
            }
            return Unit.INSTANCE;
    }
    }
}
