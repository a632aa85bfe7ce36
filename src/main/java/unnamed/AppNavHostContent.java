/*
 * Renders the screen for whichever navigation route Compose hands to this lambda inside the app's
 * nav host. invoke casts the route and tests it against fixed ListItem values and route classes,
 * top to bottom. Each matched branch opens a replace group, builds or reuses remembered callback
 * objects, passes them with the route's data to one screen composable, then closes its group. The
 * callbacks are given the shared navStack and MutableState holders, so screen actions reach
 * navigation and selection through that shared state rather than through return values. A callback
 * is rebuilt only when one of its keys, checked with changed or changedInstance, differs;
 * callbacks without keys are built once per group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.garvonex.a14kplayer.MainActivity;
import com.garvonex.a14kplayer.data.ChannelContext;
import com.garvonex.a14kplayer.data.EpisodeContext;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.PlayerViewModel;
import com.garvonex.a14kplayer.data.PortalViewModel;
import com.garvonex.a14kplayer.data.SettingsPreferences;
import com.garvonex.a14kplayer.data.UserPortal;

import kotlinx.coroutines.CoroutineScope;

// Destination content of AppNavHost: shows the screen that belongs to the current route.
public final class AppNavHostContent implements Function4 {
    /**
     * Fixed at construction. invoke copies most of these into locals and hands them to the
     * callbacks it builds, so every callback made from one instance shares the same view models,
     * scope and preferences.
     */
    public final PortalViewModel portalViewModel;
    public final CoroutineScope coroutineScope;
    public final SettingsPreferences settingsPreferences;
    public final MainActivity mainActivity;
    public final Context appContext;
    public final PlayerViewModel playerViewModel;
    /**
     * Passed to the player, search and notifications screens and used as a remember key for the
     * player callback; when true, the Settings screen gets null instead of a notifications
     * callback.
     */
    public final boolean isLive;
    /**
     * Shared back stack handed to nearly every callback; being a SnapshotStateList, writes made
     * through a callback are seen by snapshot readers.
     */
    public final SnapshotStateList navStack;
    /**
     * Currently chosen portal: the hub branch renders nothing while it is null, and the accounts
     * branch turns it into an id or null.
     */
    public final MutableState selectedPortal;
    /**
     * Only its null-ness is read here, as the overlay flag of the generic category screen, but the
     * holder itself also goes to the player and ContentAction callbacks.
     */
    public final MutableState selectedStream;
    /**
     * Read on each hub composition and passed on as an int, so a change to it recomposes that
     * branch.
     */
    public final State durationState;

    /**
     * Stores each reference as given, with no checks.
     */
    public AppNavHostContent(PortalViewModel portalViewModel, CoroutineScope coroutineScope, SettingsPreferences settingsPreferences, MainActivity mainActivity, Context appContext, PlayerViewModel playerViewModel, boolean isLive, SnapshotStateList navStack, MutableState selectedPortal, MutableState selectedStream, State durationState) {
        this.portalViewModel = portalViewModel;
        this.coroutineScope = coroutineScope;
        this.settingsPreferences = settingsPreferences;
        this.mainActivity = mainActivity;
        this.appContext = appContext;
        this.playerViewModel = playerViewModel;
        this.isLive = isLive;
        this.navStack = navStack;
        this.selectedPortal = selectedPortal;
        this.selectedStream = selectedStream;
        this.durationState = durationState;
    }

    /**
     * Runs on every composition of the current destination. The arguments are the composable
     * scope, the route, the Composer and the $changed flags. Returns Unit.INSTANCE after a
     * matched route and null when no branch matches.
     */
    @Override
    public final Object invoke(Object scope, Object it, Object $composer, Object changedArg) {
        // The route arrives untyped: anything that is not a PortalResult fails here with
        // ClassCastException before any group is opened, and unboxing changedArg fails the same
        // way on null.
        PortalResult route = (PortalResult) it;
        Composer $composer2 = (Composer) $composer;
        int $changed = (Integer) changedArg;
        // getClass on each argument acts as a null check, so a null scope or route throws
        // NullPointerException here rather than deep inside a branch.
        scope.getClass();
        route.getClass();
        // Trace events are emitted only while a trace is in progress; this start is paired with
        // the end after the branches.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1048165545, $changed, -1, "com.garvonex.a14kplayer.AppNavHost.<anonymous>.<anonymous> (MainActivity.kt:378)");
        }
        // Locals mirror the fields the branches hand to callbacks; isLive and durationState are
        // read straight from the fields instead.
        PortalViewModel portalViewModel = this.portalViewModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        SettingsPreferences settingsPreferences = this.settingsPreferences;
        MainActivity mainActivity = this.mainActivity;
        Context appContext = this.appContext;
        PlayerViewModel playerViewModel = this.playerViewModel;
        MutableState selectedStream = this.selectedStream;
        SnapshotStateList navStack = this.navStack;
        MutableState selectedPortal = this.selectedPortal;
        // Plain ListItem routes are matched by equals and data-carrying routes by instanceof; the
        // chain is tested in order and the first hit wins.
        if (route.equals(ListItem.LOGIN)) {
            Composer it2 = $composer2;
            // Every branch opens a replace group with its own key, so remembered callbacks of one
            // route are never returned to another route's remember calls when the destination
            // changes.
            it2.startReplaceGroup(-2030220244);
            // Bitwise | rather than || makes every changedInstance call run, so each records its
            // comparison on each pass; the handler is rebuilt when any of the three instances
            // differs, while navStack and selectedPortal are not part of the key.
            boolean invalid$iv$iv$iv = it2.changedInstance(portalViewModel) | it2.changedInstance(coroutineScope) | it2.changedInstance(settingsPreferences);
            Object it$iv$iv$iv = it2.rememberedValue();
            // getEmpty is the sentinel for a slot never filled, so on first composition the
            // handler is always created; afterwards it is reused unless a key changed.
            if (invalid$iv$iv$iv || it$iv$iv$iv == Composer.Companion.getEmpty()) {
                PortalSelectionHandler handler = new PortalSelectionHandler(portalViewModel, coroutineScope, navStack, selectedPortal, settingsPreferences, 2);
                it2.updateRememberedValue(handler);
                it$iv$iv$iv = handler;
            }
            // The trailing 6 is the default mask: bits 1 and 2 are set, so the two null arguments
            // at those positions take the screen's defaults.
            LoginScreenKt.LoginScreen((Function1) it$iv$iv$iv, null, null, it2, 0, 6);
            it2.endReplaceGroup();
        } else {
            // A PortalHolder route carries the portal to sync; the sync callback captures the
            // route itself, so a new route value must rebuild it.
            if (route instanceof PortalHolder) {
                Composer it3 = $composer2;
                it3.startReplaceGroup(-2030203790);
                UserPortal portal = ((PortalHolder) route).portal;
                // Bits 4 to 6 of $changed describe the route argument. With $changed = 32, (32 &
                // 112) ^ 48 = 16 is not above 32, but 32 & 48 == 32, so the callback is invalid
                // without comparing. With 0, 0 ^ 48 = 48 > 32, so changed(route) compares. With
                // 16, the results are 32 and 16, neither test holds, and the remembered callback
                // stays.
                boolean invalid$iv$iv$iv2 = it3.changedInstance(mainActivity) | (((($changed & 112) ^ 48) > 32 && it3.changed(route)) || ($changed & 48) == 32) | it3.changedInstance(appContext);
                Object it$iv$iv$iv2 = it3.rememberedValue();
                if (invalid$iv$iv$iv2 || it$iv$iv$iv2 == Composer.Companion.getEmpty()) {
                    CaptureAction action = new CaptureAction(mainActivity, route, appContext, navStack, 5);
                    it3.updateRememberedValue(action);
                    it$iv$iv$iv2 = action;
                }
                // Default mask 12 sets bits 2 and 3, matching the two null arguments.
                DataSyncScreenKt.DataSyncScreen(portal, (Function0) it$iv$iv$iv2, null, null, it3, 0, 12);
                it3.endReplaceGroup();
            } else if (route.equals(ListItem.HUB)) {
                Composer it4 = $composer2;
                it4.startReplaceGroup(1488810619);
                UserPortal selectedPortal2 = (UserPortal) selectedPortal.getValue();
                // With no portal chosen the hub shows nothing; a separate inner key keeps this
                // empty shape from sharing slots with the populated one.
                if (selectedPortal2 == null) {
                    it4.startReplaceGroup(1488810618);
                } else {
                    it4.startReplaceGroup(1488810619);
                    // Keyed on the portal value, so choosing another portal rebuilds this callback
                    // and the next one with the new portal captured.
                    boolean invalid$iv$iv$iv3 = it4.changed(selectedPortal2);
                    Object it$iv$iv$iv3 = it4.rememberedValue();
                    if (invalid$iv$iv$iv3 || it$iv$iv$iv3 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv3 = new NavStackAction(navStack, selectedPortal2, 28);
                        it4.updateRememberedValue(it$iv$iv$iv3);
                    }
                    Function1 onFullscreenToggle = (Function1) it$iv$iv$iv3;
                    boolean invalid$iv$iv$iv4 = it4.changed(selectedPortal2);
                    Object it$iv$iv$iv4 = it4.rememberedValue();
                    if (invalid$iv$iv$iv4 || it$iv$iv$iv4 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv4 = new DispatchingAction(navStack, selectedPortal2, 24);
                        it4.updateRememberedValue(it$iv$iv$iv4);
                    }
                    Function0 onMovieSelect = (Function0) it$iv$iv$iv4;
                    // No key: built on first composition and reused for as long as this group
                    // stays in composition; the same holds for the other unkeyed callbacks below.
                    Object it$iv$iv$iv5 = it4.rememberedValue();
                    if (it$iv$iv$iv5 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv5 = new SnapshotListAction(navStack, 11);
                        it4.updateRememberedValue(it$iv$iv$iv5);
                    }
                    Function0 onSeriesSelect = (Function0) it$iv$iv$iv5;
                    Object it$iv$iv$iv6 = it4.rememberedValue();
                    if (it$iv$iv$iv6 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv6 = new SnapshotListAction(navStack, 12);
                        it4.updateRememberedValue(it$iv$iv$iv6);
                    }
                    Function0 onLiveSelect = (Function0) it$iv$iv$iv6;
                    // Same four-instance key as the Settings branch; selector 1 here, 0 there.
                    boolean invalid$iv$iv$iv5 = it4.changedInstance(appContext) | it4.changedInstance(playerViewModel) | it4.changedInstance(coroutineScope) | it4.changedInstance(settingsPreferences);
                    Object it$iv$iv$iv7 = it4.rememberedValue();
                    if (invalid$iv$iv$iv5 || it$iv$iv$iv7 == Composer.Companion.getEmpty()) {
                        ContentAction action2 = new ContentAction(appContext, coroutineScope, navStack, selectedPortal, playerViewModel, selectedStream, settingsPreferences, 1);
                        it4.updateRememberedValue(action2);
                        it$iv$iv$iv7 = action2;
                    }
                    Function0 onAccountsClick = (Function0) it$iv$iv$iv7;
                    Object it$iv$iv$iv8 = it4.rememberedValue();
                    if (it$iv$iv$iv8 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv8 = new MutableStateAction(selectedPortal, navStack, 1);
                        it4.updateRememberedValue(it$iv$iv$iv8);
                    }
                    Function0 onSettingsClick = (Function0) it$iv$iv$iv8;
                    Object it$iv$iv$iv9 = it4.rememberedValue();
                    if (it$iv$iv$iv9 == Composer.Companion.getEmpty()) {
                        it$iv$iv$iv9 = new SnapshotListAction(navStack, 13);
                        it4.updateRememberedValue(it$iv$iv$iv9);
                    }
                    // Reading the State value during composition makes a duration change recompose
                    // this branch, and unboxing through Number accepts any numeric State type.
                    // Default mask 3584 sets bits 9, 10 and 11 for the three trailing nulls.
                    HubDashboardScreenKtKt.HubDashboardScreen(selectedPortal2, onFullscreenToggle, onMovieSelect, onSeriesSelect, onLiveSelect, onAccountsClick, onSettingsClick, (Function0) it$iv$iv$iv9, ((Number) this.durationState.getValue()).intValue(), null, null, null, it4, 14183424, 0, 3584);
                }
                it4.endReplaceGroup();
                it4.endReplaceGroup();
            } else if (route instanceof CategoryRoute) {
                Composer it5 = $composer2;
                it5.startReplaceGroup(1490540109);
                CategoryRoute routeCategory = (CategoryRoute) route;
                UserPortal portal2 = routeCategory.portal;
                String type = routeCategory.category;
                if (Intrinsics.areEqual(type, "vod")) {
                    it5.startReplaceGroup(-2030128066);
                    // Same route-flag test as in the portal branch, and here the only key.
                    boolean invalid$iv$iv = ((($changed & 112) ^ 48) > 32 && it5.changed(route)) || ($changed & 48) == 32;
                    Object it$iv$iv = it5.rememberedValue();
                    if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                        it$iv$iv = new RouteAction(navStack, route, 6);
                        it5.updateRememberedValue(it$iv$iv);
                    }
                    Function1 onMovieSelected = (Function1) it$iv$iv;
                    Object it$iv$iv2 = it5.rememberedValue();
                    if (it$iv$iv2 == Composer.Companion.getEmpty()) {
                        // Captures only navStack, so one instance serves for as long as the group
                        // lives.
                        it$iv$iv2 = new StackAction(navStack, 0);
                        it5.updateRememberedValue(it$iv$iv2);
                    }
                    VodScreenKt.VodScreen(portal2, onMovieSelected, (Function1) it$iv$iv2, null, it5, 384);
                    it5.endReplaceGroup();
                } else if (Intrinsics.areEqual(type, "series")) {
                    it5.startReplaceGroup(-2030115200);
                    boolean invalid$iv$iv2 = ((($changed & 112) ^ 48) > 32 && it5.changed(route)) || ($changed & 48) == 32;
                    Object it$iv$iv3 = it5.rememberedValue();
                    if (invalid$iv$iv2 || it$iv$iv3 == Composer.Companion.getEmpty()) {
                        it$iv$iv3 = new RouteAction(navStack, route, 0);
                        it5.updateRememberedValue(it$iv$iv3);
                    }
                    Function1 onSeriesSelected = (Function1) it$iv$iv3;
                    Object it$iv$iv4 = it5.rememberedValue();
                    if (it$iv$iv4 == Composer.Companion.getEmpty()) {
                        it$iv$iv4 = new StackAction(navStack, 1);
                        it5.updateRememberedValue(it$iv$iv4);
                    }
                    SeriesScreenKt.SeriesScreen(portal2, onSeriesSelected, (Function1) it$iv$iv4, null, it5, 384);
                    it5.endReplaceGroup();
                } else {
                    it5.startReplaceGroup(1491363252);
                    String categoryId = routeCategory.category;
                    // Reading selectedStream here makes this branch recompose when a stream is set
                    // or cleared, which flips the overlay flag.
                    boolean hasPlayerOverlay = ((IptvStream) selectedStream.getValue()) != null;
                    boolean invalid$iv$iv3 = ((($changed & 112) ^ 48) > 32 && it5.changed(route)) || ($changed & 48) == 32;
                    Object it$iv$iv5 = it5.rememberedValue();
                    if (invalid$iv$iv3 || it$iv$iv5 == Composer.Companion.getEmpty()) {
                        it$iv$iv5 = new RouteAction(navStack, route, 1);
                        it5.updateRememberedValue(it$iv$iv5);
                    }
                    Function1 onChannelSelect = (Function1) it$iv$iv5;
                    // Both route-keyed callbacks repeat the same test, each on its own slot, so
                    // both are rebuilt together when the route changes.
                    boolean invalid$iv$iv4 = ((($changed & 112) ^ 48) > 32 && it5.changed(route)) || ($changed & 48) == 32;
                    Object it$iv$iv6 = it5.rememberedValue();
                    if (invalid$iv$iv4 || it$iv$iv6 == Composer.Companion.getEmpty()) {
                        it$iv$iv6 = new RouteAction(navStack, route, 2);
                        it5.updateRememberedValue(it$iv$iv6);
                    }
                    Function1 onMovieSelected2 = (Function1) it$iv$iv6;
                    Object it$iv$iv7 = it5.rememberedValue();
                    if (it$iv$iv7 == Composer.Companion.getEmpty()) {
                        it$iv$iv7 = new SelectionAction(navStack, 0);
                        it5.updateRememberedValue(it$iv$iv7);
                    }
                    EmptySets.CategoryScreen(portal2, categoryId, onChannelSelect, onMovieSelected2, (Function2) it$iv$iv7, false, hasPlayerOverlay, null, null, playerViewModel, it5, 24576, 416);
                    it5.endReplaceGroup();
                }
                it5.endReplaceGroup();
            } else if (route instanceof LiveRoute) {
                Composer it6 = $composer2;
                it6.startReplaceGroup(1492751618);
                // Live routes reuse the generic category screen with the fixed id "live" and the
                // live flag set.
                UserPortal portal3 = ((LiveRoute) route).portal;
                Object it$iv$iv8 = it6.rememberedValue();
                if (it$iv$iv8 == Composer.Companion.getEmpty()) {
                    // MultiFunctionAdapter gets only a selector and no captured state, so the
                    // instance built on first composition is kept.
                    it$iv$iv8 = new MultiFunctionAdapter(26);
                    it6.updateRememberedValue(it$iv$iv8);
                }
                Function1 liveCategoryAction = (Function1) it$iv$iv8;
                boolean invalid$iv$iv5 = ((($changed & 112) ^ 48) > 32 && it6.changed(route)) || ($changed & 48) == 32;
                Object it$iv$iv9 = it6.rememberedValue();
                if (invalid$iv$iv5 || it$iv$iv9 == Composer.Companion.getEmpty()) {
                    it$iv$iv9 = new RouteAction(navStack, route, 3);
                    it6.updateRememberedValue(it$iv$iv9);
                }
                EmptySets.CategoryScreen(portal3, "live", liveCategoryAction, (Function1) it$iv$iv9, null, true, false, null, null, null, it6, 197040, 976);
                it6.endReplaceGroup();
            } else if (route instanceof BackItem) {
                Composer it7 = $composer2;
                it7.startReplaceGroup(1493233792);
                BackItem pr = (BackItem) route;
                IptvStream stream = pr.stream;
                long pos = pr.position;
                String title = pr.title;
                String subTitle = pr.subtitle;
                EpisodeContext episodeContext = pr.episodeContext;
                ChannelContext channelContext = pr.channelContext;
                // The player callback is keyed on the view model instance, isLive and the route,
                // so a new route value or mode rebuilds it with the new captures.
                boolean invalid$iv$iv6 = it7.changedInstance(playerViewModel) | it7.changed(this.isLive);
                boolean invalid$iv$iv7 = (((($changed & 112) ^ 48) > 32 && it7.changed(route)) || ($changed & 48) == 32) | invalid$iv$iv6;
                Object it$iv$iv10 = it7.rememberedValue();
                if (invalid$iv$iv7 || it$iv$iv10 == Composer.Companion.getEmpty()) {
                    it$iv$iv10 = new PlayerAction(route, playerViewModel, this.isLive, navStack, selectedStream);
                    it7.updateRememberedValue(it$iv$iv10);
                }
                Function0 onBackPressed = (Function0) it$iv$iv10;
                Object it$iv$iv11 = it7.rememberedValue();
                if (it$iv$iv11 == Composer.Companion.getEmpty()) {
                    it$iv$iv11 = new SelectionAction(navStack, 1);
                    it7.updateRememberedValue(it$iv$iv11);
                }
                // Default mask 2 sets bit 1, the null second argument.
                PlayerControlsKt.PlayerScreen(stream, null, pos, title, subTitle, episodeContext, channelContext, onBackPressed, (Function2) it$iv$iv11, this.isLive, playerViewModel, it7, 100663296, 0, 2);
                it7.endReplaceGroup();
            } else if (route instanceof MovieRoute) {
                Composer it8 = $composer2;
                it8.startReplaceGroup(-2030005976);
                MovieRoute movieRoute = (MovieRoute) route;
                UserPortal portal4 = movieRoute.portal;
                IptvStream movie = movieRoute.stream;
                Object it$iv$iv12 = it8.rememberedValue();
                if (it$iv$iv12 == Composer.Companion.getEmpty()) {
                    it$iv$iv12 = new SelectionAction(navStack, 2);
                    it8.updateRememberedValue(it$iv$iv12);
                }
                Function2 suspendCallback = (Function2) it$iv$iv12;
                Object it$iv$iv13 = it8.rememberedValue();
                if (it$iv$iv13 == Composer.Companion.getEmpty()) {
                    it$iv$iv13 = new SnapshotListAction(navStack, 0);
                    it8.updateRememberedValue(it$iv$iv13);
                }
                MovieDetailScreenKt.MovieDetailScreen(portal4, movie, suspendCallback, (Function0) it$iv$iv13, it8, 3456);
                it8.endReplaceGroup();
            } else if (route instanceof SeriesRoute) {
                Composer it9 = $composer2;
                it9.startReplaceGroup(-2029984325);
                SeriesRoute seriesRoute = (SeriesRoute) route;
                UserPortal portal5 = seriesRoute.portal;
                IptvStream series = seriesRoute.stream;
                Object it$iv$iv14 = it9.rememberedValue();
                if (it$iv$iv14 == Composer.Companion.getEmpty()) {
                    // The series detail screen takes a four-argument callback; like the other
                    // detail callbacks it captures only navStack and is built once.
                    it$iv$iv14 = new MultiArgDispatcher(navStack, 2);
                    it9.updateRememberedValue(it$iv$iv14);
                }
                Function4 quadFunction = (Function4) it$iv$iv14;
                Object it$iv$iv15 = it9.rememberedValue();
                if (it$iv$iv15 == Composer.Companion.getEmpty()) {
                    it$iv$iv15 = new SnapshotListAction(navStack, 1);
                    it9.updateRememberedValue(it$iv$iv15);
                }
                SeriesDetailScreenKt.SeriesDetailScreen(portal5, series, quadFunction, (Function0) it$iv$iv15, it9, 3456);
                it9.endReplaceGroup();
            } else if (route instanceof CatchupRoute) {
                Composer it10 = $composer2;
                it10.startReplaceGroup(-2029958661);
                CatchupRoute catchupRoute = (CatchupRoute) route;
                UserPortal portal6 = catchupRoute.portal;
                IptvStream stream2 = catchupRoute.stream;
                Object it$iv$iv16 = it10.rememberedValue();
                if (it$iv$iv16 == Composer.Companion.getEmpty()) {
                    it$iv$iv16 = new StackAction(navStack, 2);
                    it10.updateRememberedValue(it$iv$iv16);
                }
                Function1 catchupAction = (Function1) it$iv$iv16;
                Object it$iv$iv17 = it10.rememberedValue();
                if (it$iv$iv17 == Composer.Companion.getEmpty()) {
                    it$iv$iv17 = new SnapshotListAction(navStack, 2);
                    it10.updateRememberedValue(it$iv$iv17);
                }
                CatchupScreenKt.CatchupScreen(portal6, stream2, catchupAction, (Function0) it$iv$iv17, null, it10, 3456);
                it10.endReplaceGroup();
            } else if (route.equals(ListItem.SETTINGS)) {
                Composer it11 = $composer2;
                it11.startReplaceGroup(-2029945380);
                // Rebuilt when any of the four instances changes, the same key set as the hub's
                // ContentAction.
                boolean invalid$iv$iv8 = it11.changedInstance(appContext) | it11.changedInstance(playerViewModel) | it11.changedInstance(coroutineScope) | it11.changedInstance(settingsPreferences);
                Object it$iv$iv18 = it11.rememberedValue();
                if (invalid$iv$iv8 || it$iv$iv18 == Composer.Companion.getEmpty()) {
                    ContentAction action3 = new ContentAction(appContext, coroutineScope, navStack, selectedPortal, playerViewModel, selectedStream, settingsPreferences, 0);
                    it11.updateRememberedValue(action3);
                    it$iv$iv18 = action3;
                }
                Function0 onBackPressed2 = (Function0) it$iv$iv18;
                Object it$iv$iv19 = it11.rememberedValue();
                if (it$iv$iv19 == Composer.Companion.getEmpty()) {
                    it$iv$iv19 = new SnapshotListAction(navStack, 3);
                    it11.updateRememberedValue(it$iv$iv19);
                }
                Function0 onAccountsClick2 = (Function0) it$iv$iv19;
                Object it$iv$iv20 = it11.rememberedValue();
                if (it$iv$iv20 == Composer.Companion.getEmpty()) {
                    it$iv$iv20 = new SnapshotListAction(navStack, 4);
                    it11.updateRememberedValue(it$iv$iv20);
                }
                Function0 onDownloadsClick = (Function0) it$iv$iv20;
                Object it$iv$iv21 = it11.rememberedValue();
                if (it$iv$iv21 == Composer.Companion.getEmpty()) {
                    // Selector 0 here versus 1 on the hub.
                    it$iv$iv21 = new MutableStateAction(selectedPortal, navStack, 0);
                    it11.updateRememberedValue(it$iv$iv21);
                }
                Function0 onSignOut = (Function0) it$iv$iv21;
                // Both arms open a group, the live arm an empty one, so the remember call that
                // only the other arm makes never shares a slot across a mode change; live mode
                // passes null for the notifications callback.
                if (this.isLive) {
                    it11.startReplaceGroup(1496994061);
                    it11.endReplaceGroup();
                    SettingsScreenKt.SettingsScreen(onBackPressed2, onAccountsClick2, null, onDownloadsClick, onSignOut, null, null, it11, 27696);
                } else {
                    it11.startReplaceGroup(1496911787);
                    Object it$iv$iv22 = it11.rememberedValue();
                    if (it$iv$iv22 == Composer.Companion.getEmpty()) {
                        it$iv$iv22 = new SnapshotListAction(navStack, 5);
                        it11.updateRememberedValue(it$iv$iv22);
                    }
                    Function0 onNotificationsClick = (Function0) it$iv$iv22;
                    it11.endReplaceGroup();
                    SettingsScreenKt.SettingsScreen(onBackPressed2, onAccountsClick2, null, onDownloadsClick, onSignOut, onNotificationsClick, null, it11, 27696);
                }
                it11.endReplaceGroup();
            } else if (route.equals(ListItem.DOWNLOADS)) {
                Composer it12 = $composer2;
                it12.startReplaceGroup(-2029916643);
                // Both download callbacks are unkeyed and built once.
                Object it$iv$iv23 = it12.rememberedValue();
                if (it$iv$iv23 == Composer.Companion.getEmpty()) {
                    it$iv$iv23 = new SnapshotListAction(navStack, 6);
                    it12.updateRememberedValue(it$iv$iv23);
                }
                Function0 onCancel = (Function0) it$iv$iv23;
                Object it$iv$iv24 = it12.rememberedValue();
                if (it$iv$iv24 == Composer.Companion.getEmpty()) {
                    it$iv$iv24 = new StackAction(navStack, 3);
                    it12.updateRememberedValue(it$iv$iv24);
                }
                DownloadsScreenKt.DownloadsScreen(onCancel, (Function1) it$iv$iv24, null, it12, 54);
                it12.endReplaceGroup();
            } else if (route.equals(ListItem.ACCOUNTS)) {
                Composer it13 = $composer2;
                it13.startReplaceGroup(-2029906631);
                // activePortalId is null when no portal is selected, and the accounts screen
                // receives it as is.
                UserPortal p = (UserPortal) selectedPortal.getValue();
                String activePortalId = p != null ? p.getId() : null;
                // Keyed on scope and preferences only; navStack and selectedPortal are captured
                // but never trigger a rebuild.
                boolean invalid$iv$iv9 = it13.changedInstance(coroutineScope) | it13.changedInstance(settingsPreferences);
                Object it$iv$iv25 = it13.rememberedValue();
                if (invalid$iv$iv9 || it$iv$iv25 == Composer.Companion.getEmpty()) {
                    it$iv$iv25 = new AccountAction(coroutineScope, navStack, selectedPortal, settingsPreferences, 3);
                    it13.updateRememberedValue(it$iv$iv25);
                }
                Function1 onPortalSelected = (Function1) it$iv$iv25;
                Object it$iv$iv26 = it13.rememberedValue();
                if (it$iv$iv26 == Composer.Companion.getEmpty()) {
                    it$iv$iv26 = new SnapshotListAction(navStack, 7);
                    it13.updateRememberedValue(it$iv$iv26);
                }
                Function0 onAddAccount = (Function0) it$iv$iv26;
                Object it$iv$iv27 = it13.rememberedValue();
                if (it$iv$iv27 == Composer.Companion.getEmpty()) {
                    it$iv$iv27 = new SnapshotListAction(navStack, 8);
                    it13.updateRememberedValue(it$iv$iv27);
                }
                AccountsScreenKt.AccountsScreen(activePortalId, onPortalSelected, onAddAccount, (Function0) it$iv$iv27, null, null, it13, 3456, 48);
                it13.endReplaceGroup();
            } else if (route instanceof SearchRoute) {
                Composer it14 = $composer2;
                it14.startReplaceGroup(-2029888279);
                // The search screen gets the live flag; channel selection uses an unkeyed
                // StackAction, while the two route-keyed callbacks capture the search route.
                UserPortal portal7 = ((SearchRoute) route).portal;
                Object it$iv$iv28 = it14.rememberedValue();
                if (it$iv$iv28 == Composer.Companion.getEmpty()) {
                    it$iv$iv28 = new SnapshotListAction(navStack, 9);
                    it14.updateRememberedValue(it$iv$iv28);
                }
                Function0 onBack = (Function0) it$iv$iv28;
                Object it$iv$iv29 = it14.rememberedValue();
                if (it$iv$iv29 == Composer.Companion.getEmpty()) {
                    it$iv$iv29 = new StackAction(navStack, 4);
                    it14.updateRememberedValue(it$iv$iv29);
                }
                Function1 onChannelSelect2 = (Function1) it$iv$iv29;
                boolean invalid$iv$iv10 = ((($changed & 112) ^ 48) > 32 && it14.changed(route)) || ($changed & 48) == 32;
                Object it$iv$iv30 = it14.rememberedValue();
                if (invalid$iv$iv10 || it$iv$iv30 == Composer.Companion.getEmpty()) {
                    it$iv$iv30 = new RouteAction(navStack, route, 4);
                    it14.updateRememberedValue(it$iv$iv30);
                }
                Function1 onMovieSelected3 = (Function1) it$iv$iv30;
                boolean invalid$iv$iv11 = ((($changed & 112) ^ 48) > 32 && it14.changed(route)) || ($changed & 48) == 32;
                Object it$iv$iv31 = it14.rememberedValue();
                if (invalid$iv$iv11 || it$iv$iv31 == Composer.Companion.getEmpty()) {
                    it$iv$iv31 = new RouteAction(navStack, route, 5);
                    it14.updateRememberedValue(it$iv$iv31);
                }
                GlobalSearchScreenKt.GlobalSearchScreen(portal7, this.isLive, onBack, onChannelSelect2, onMovieSelected3, (Function1) it$iv$iv31, null, null, it14, 3456);
                it14.endReplaceGroup();
            } else if (route.equals(ListItem.NOTIFICATIONS)) {
                Composer it15 = $composer2;
                it15.startReplaceGroup(-2029867986);
                Object it$iv$iv32 = it15.rememberedValue();
                if (it$iv$iv32 == Composer.Companion.getEmpty()) {
                    it$iv$iv32 = new SnapshotListAction(navStack, 10);
                    it15.updateRememberedValue(it$iv$iv32);
                }
                // isLive is passed as a plain argument here, not as a remember key.
                NotificationsScreenKt.NotificationsScreen(this.isLive, (Function0) it$iv$iv32, null, null, it15, 48);
                it15.endReplaceGroup();
            } else {
                // A route not matched above renders nothing. An empty group still keeps the group
                // structure, then reportUnknownRoute throws NoWhenBranchMatchedException; the
                // return after it is never reached.
                Composer it16 = $composer2;
                it16.startReplaceGroup(-2030213626);
                it16.endReplaceGroup();
                Diagnostics.reportUnknownRoute();
                return null;
            }
        }
        // Reached only after a matched route; the unknown-route path leaves through
        // reportUnknownRoute first.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
