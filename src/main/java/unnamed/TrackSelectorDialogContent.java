/*
 * Emits the body of a track selection dialog as a Compose lambda: one column with 8 dp spacing
 * holding an Audio heading and rows, a spacer, then a Subtitles heading, an Off row and subtitle
 * rows. Both lists hold Tracks.Group values, and every track in every group gets a row labelled by
 * its language, else its label, else a numbered fallback. Row clicks run remembered
 * TrackSelectAction or OffSelectAction objects built from the player and onSelect. The focus
 * requester goes to the first audio row or, when there are no audio groups, to the subtitle Off
 * row.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;

public final class TrackSelectorDialogContent implements Function2 {
    /**
     * Passed to every row as its enabled state.
     */
    public final boolean enabled;
    /**
     * Given to at most one row: the first audio track row, or the Off row when the audio list is
     * empty.
     */
    public final FocusRequester focusRequester;
    /**
     * Tracks.Group entries; each contributes one row per track, labelled with its 1-based position
     * in this list when the track has neither language nor label.
     */
    public final ArrayList audioTracks;
    public final ExoPlayer player;
    /**
     * Built into every select action and checked with changed(), so a new instance rebuilds the
     * remembered actions.
     */
    public final Function0 onSelect;
    public final ArrayList subtitleTracks;

    /**
     * Stores the arguments unchanged; the parameter nodeFactory becomes onSelect.
     */
    public TrackSelectorDialogContent(ArrayList audioTracks, ArrayList subtitleTracks, boolean enabled, FocusRequester focusRequester, ExoPlayer exoPlayer, Function0 nodeFactory) {
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.player = exoPlayer;
        this.onSelect = nodeFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // Runs the body unless the low bits of the flags mark the inputs as unchanged and the
        // composer allows skipping, in which case the else branch skips to the group end.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1826281816, changedFlags, -1,
                        "com.garvonex.a14kplayer.ui.components.TrackSelectorDialog.<anonymous> (PlayerScreen.kt:1651)");
            }
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(8.0F);
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion_2.getStart(), composer, 6);
            long keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            // Folds the 64-bit composite key hash into an int by XOR of its high and low halves.
            int keyHash = (int) (keyHashCode ^ keyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created only while inserting new content; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            // Measure policy, composition locals, key hash and modifier are set on the column node
            // before any child is emitted.
            ComposeNodeUpdates.setPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl_2(updater, modifier, CompositeKeyHashUpdates.setKeyHash(nodeCompanion, updater, keyHash, updater));
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            TextKt.Text_Nvy7gAk("Audio", null, ColorKt.Color(4280191205L), null, TextUnitKt.getSp(13), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597830, 0, 262058);
            ArrayList arrayList = this.audioTracks;
            // Each branch sits in its own replace group with a distinct key, so Compose keeps the
            // empty and non-empty layouts apart.
            if (arrayList.isEmpty()) {
                composer.startReplaceGroup(-769079386);
                TextKt.Text_Nvy7gAk("Not Available", null, ColorKt.Color(4287137928L), null, TextUnitKt.getSp(12), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-768929997);
                int size = arrayList.size();
                int index = 0;
                // Only the first audio track row receives the focus requester.
                boolean isFirst = true;
                int groupIndex = 0;
                while (index < size) {
                    Object next = arrayList.get(index);
                    index++;
                    // trackNumber is the 1-based group position used for the fallback label; all
                    // tracks of the third group share the number 3.
                    int trackNumber = groupIndex + 1;
                    // Guard for the index counter wrapping past Integer.MAX_VALUE; it hands off to
                    // CollectionsHelper.throwIndexOverflow.
                    if (groupIndex < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    Tracks.Group group = (Tracks.Group) next;
                    // One replace group per track group keeps that group's rows and remembered
                    // actions in their own slots.
                    composer.startReplaceGroup(529389249);
                    int length = group.length;
                    int trackIndex = 0;
                    while (trackIndex < length) {
                        Format format = group.getTrackFormat(trackIndex);
                        String str = format.language;
                        // Label falls back from language to label to "Audio " joined with the
                        // group number.
                        if (str == null) {
                            str = format.label;
                            if (str == null) {
                                str = StringConcat.appendNumber(trackNumber, "Audio ");
                            }
                        }
                        boolean isTrackSelected = group.isTrackSelected(trackIndex);
                        // nextIsFirst is false whichever value isFirst has, so after the first row
                        // is emitted no other audio row gets the requester; groups with no tracks
                        // leave it unused.
                        boolean nextIsFirst = isFirst ? false : isFirst;
                        FocusRequester requester = isFirst ? this.focusRequester : null;
                        // The remembered action is rebuilt when the player, this track's format or
                        // onSelect changes, or when the slot is still empty on first composition.
                        boolean changed = composer.changedInstance(this.player) | composer.changedInstance(format)
                                | composer.changed(this.onSelect);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                            rememberedValue = new TrackSelectAction(this.player, format, this.onSelect, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        PlayerControls.TrackSelectorRow(str, isTrackSelected, this.enabled, requester, (Function0) rememberedValue, composer, 0, 0);
                        trackIndex++;
                        isFirst = nextIsFirst;
                    }
                    composer.endReplaceGroup();
                    groupIndex = trackNumber;
                }
                composer.endReplaceGroup();
            }
            // Extra 8 dp gap between the sections, on top of the column's own 8 dp spacing.
            SpacerHelper.spacer(8.0F, Modifier.Companion_2, composer, 6);
            TextKt.Text_Nvy7gAk("Subtitles", null, ColorKt.Color(4280191205L), null, TextUnitKt.getSp(13), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597830, 0, 262058);
            ArrayList arrayList2 = this.subtitleTracks;
            if (arrayList2.isEmpty()) {
                composer.startReplaceGroup(-767248154);
                TextKt.Text_Nvy7gAk("Not Available", null, ColorKt.Color(4287137928L), null, TextUnitKt.getSp(12), null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-767056295);
                // Without audio tracks the "Off" row takes the focus requester instead.
                boolean isEmpty = arrayList.isEmpty();
                // The Off row is never shown as selected; its two variants differ in focus
                // requester, group key and the action's last argument.
                if (isEmpty) {
                    composer.startReplaceGroup(-767018258);
                    boolean changed2 = composer.changedInstance(this.player) | composer.changed(this.onSelect);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                        rememberedValue2 = new OffSelectAction(this.player, this.onSelect, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    PlayerControls.TrackSelectorRow("Off", false, this.enabled, this.focusRequester, (Function0) rememberedValue2, composer, 3126, 0);
                    composer.endReplaceGroup();
                    // Cleared after the Off row, so isEmpty is false in both branches when the
                    // subtitle loop starts and every subtitle track row gets a null requester.
                    isEmpty = false;
                } else {
                    composer.startReplaceGroup(-766315271);
                    boolean changed3 = composer.changedInstance(this.player) | composer.changed(this.onSelect);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                        rememberedValue3 = new OffSelectAction(this.player, this.onSelect, 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    PlayerControls.TrackSelectorRow("Off", false, this.enabled, null, (Function0) rememberedValue3, composer, 54, 8);
                    composer.endReplaceGroup();
                }
                int size = arrayList2.size();
                int index = 0;
                int groupIndex = 0;
                while (index < size) {
                    Object obj4 = arrayList2.get(index);
                    index++;
                    int trackNumber = groupIndex + 1;
                    if (groupIndex < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    Tracks.Group group4 = (Tracks.Group) obj4;
                    composer.startReplaceGroup(529492192);
                    int length = group4.length;
                    int trackIndex = 0;
                    while (trackIndex < length) {
                        Format trackFormat = group4.getTrackFormat(trackIndex);
                        String str2 = trackFormat.language;
                        if (str2 == null) {
                            str2 = trackFormat.label;
                            if (str2 == null) {
                                // Fallback label uses "Sub " with the 1-based group number,
                                // mirroring the audio rows.
                                str2 = StringConcat.appendNumber(trackNumber, "Sub ");
                            }
                        }
                        boolean isTrackSelected2 = group4.isTrackSelected(trackIndex);
                        boolean nextIsEmpty = isEmpty ? false : isEmpty;
                        FocusRequester requester;
                        if (isEmpty) {
                            requester = this.focusRequester;
                        } else {
                            requester = null;
                        }
                        boolean changed4 = composer.changedInstance(this.player) | composer.changedInstance(trackFormat)
                                | composer.changed(this.onSelect);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == Composer.Companion_2.getEmpty()) {
                            // Subtitle rows build TrackSelectAction with 1 as the last argument,
                            // where audio rows pass 0.
                            rememberedValue4 = new TrackSelectAction(this.player, trackFormat, this.onSelect, 1);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        PlayerControls.TrackSelectorRow(str2, isTrackSelected2, this.enabled, requester, (Function0) rememberedValue4, composer, 0, 0);
                        trackIndex++;
                        isEmpty = nextIsEmpty;
                    }
                    composer.endReplaceGroup();
                    groupIndex = trackNumber;
                }
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode, after all children have been
            // emitted.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: the content emitted by the last run is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
