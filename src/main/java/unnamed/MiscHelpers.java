/*
 * Gathers small static helpers that either build a message and throw a given exception type or
 * wrap platform values. It adds one mode-keyed class that answers several single-method interfaces
 * from Media3 and Compose text. mode chooses the branch in isIncluded and createExtractors, while
 * the other interface methods act the same in every mode. The SHARED instances are ready-made
 * objects for modes 12 to 16.
 */
package unnamed;

import android.app.RemoteAction;
import android.database.SQLException;
import android.graphics.Insets;
import android.net.Uri;
import android.view.WindowInsets;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.firebase.database.DatabaseException;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.Map;
import java.util.NoSuchElementException;

public final class MiscHelpers implements ListenerSet.Event, TextInclusionStrategy, ExceptionCallback, ExtractorsFactory, VisualTransformation {
    /**
     * Modes 12 to 16 match none of the 8, 9 or 18 cases, so these instances take the default
     * branch in both switches.
     */
    public static final MiscHelpers SHARED_12 = new MiscHelpers(12);
    public static final MiscHelpers SHARED_13 = new MiscHelpers(13);
    public static final MiscHelpers SHARED_14 = new MiscHelpers(14);
    public static final MiscHelpers SHARED_15 = new MiscHelpers(15);
    public static final MiscHelpers SHARED_16 = new MiscHelpers(16);
    public final int mode;

    public MiscHelpers(int number) {
        this.mode = number;
    }

    public static int rightInset(Insets insets) {
        return insets.right;
    }

    public static void throwDatabase(Object object, String str) {
        // The message is str followed by the object's string form, and the method never returns
        // normally.
        String string = new StringBuilder(str).append(object).toString();
        throw new DatabaseException(string);
    }

    public static void throwDatabaseIo(SQLException sqlException) throws DatabaseIOException {
        throw new DatabaseIOException(sqlException);
    }

    public static void throwIllegalArgument(String str, long number, Object object) {
        // Example: ("size ", 5, " too big") throws with "size 5 too big".
        StringBuilder sb = new StringBuilder(str).append(number).append(object);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateCause(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static void throwIndexOutOfBounds(Object object, int i, int i2, String str) {
        // Parts are joined as str, i, object, i2 and then ").". For example, (" not below ", 5, 3,
        // "Index (") gives "Index (5 not below 3).".
        StringBuilder sb = new StringBuilder(str).append(i).append(object).append(i2).append((Object) ").");
        throw new IndexOutOfBoundsException(sb.toString());
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static IntStream charStream(CharSequence charSequence) {
        // chars yields one value per UTF-16 unit, so a surrogate pair gives two values, while
        // codePointStream gives one.
        return IntStream$VivifiedWrapper.convert(charSequence.chars());
    }

    public static RemoteAction asRemoteAction(Object object) {
        // Unchecked cast: a non-RemoteAction argument fails with ClassCastException, and null
        // passes through.
        return (RemoteAction) object;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        return IntStream$VivifiedWrapper.convert(charSequence.codePoints());
    }

    /**
     * The exception is dropped, since the body is empty.
     */
    @Override 
    public final void onException(Exception e) {
    }

    @Override 
    public final boolean isIncluded(Rect rect, Rect rect2) {
        int i = this.mode;
        TextInclusionStrategy.Companion companion = TextInclusionStrategy.Companion;
        // Mode 8 selects c, mode 9 selects a, and every other mode selects b.
        switch (i) {
            case 8:
                return companion.c(rect, rect2);
            case 9:
                return companion.a(rect, rect2);
            default:
                return companion.b(rect, rect2);
        }
    }

    /**
     * As a ListenerSet.Event, this calls onRenderedFirstFrame on each listener it is given, and
     * the argument must be a Player.Listener.
     */
    @Override 
    public final void invoke(Object object) {
        ((Player.Listener) object).onRenderedFirstFrame();
    }

    @Override 
    public final TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    /**
     * Mode 18 gives TsExtractor.a(), and every other mode gives WavExtractor.a().
     */
    @Override 
    public final Extractor[] createExtractors() {
        int i = this.mode;
        switch (i) {
            case 18:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * The flag is not stored, and the same instance comes back, so chained configuration leaves
     * this factory as it was.
     */
    @Override 
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        int mode = this.mode;
        return this;
    }

    /**
     * uri and map are not consulted, so the choice matches the no-argument overload.
     */
    @Override 
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.mode;
        switch (i) {
            case 18:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * The parser factory is not stored, and this instance is returned unchanged.
     */
    @Override 
    public final ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        int mode = this.mode;
        return this;
    }
}
