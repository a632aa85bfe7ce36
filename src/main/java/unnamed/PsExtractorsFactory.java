/*
 * Serves as an ExtractorsFactory that always yields the array from PsExtractor.a(), and as a
 * DoubleFunction delegating to Rgb.f. It also gathers static helpers that read fields from
 * platform objects or throw exceptions. Every throw helper builds its message by plain string
 * concatenation, so null arguments appear as "null".
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.media.MediaParser;
import android.net.Uri;
import android.view.textclassifier.TextClassifier;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;

import com.google.firebase.components.DependencyException;

import java.io.IOException;
import java.util.Map;

public final class PsExtractorsFactory implements ExtractorsFactory, DoubleFunction {
    @Override
    public double invoke(double d) {
        return Rgb.f(d);
    }

    @Override
    public Extractor[] createExtractors() {
        return PsExtractor.a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return PsExtractor.a();
    }

    /**
     * Ignores the flag and returns this, so builder-style chaining still works but changes
     * nothing.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return this;
    }

    /**
     * Discards the factory; subtitle parsing settings have no effect on the extractors created
     * here.
     */
    @Override
    public ExtractorsFactory setSubtitleParserFactory_2(SubtitleParser.Factory factory) {
        return this;
    }

    public static MediaFormat getMediaFormat(MediaParser.TrackData trackData) {
        return trackData.mediaFormat;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Unchecked cast: any object that is not a TextClassifier throws ClassCastException.
     */
    public static TextClassifier asTextClassifier(Object obj) {
        return (TextClassifier) obj;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Example: streamLength 10 and contentLength 12 give "Content-Length (12) and stream length
     * (10) disagree".
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    /**
     * The index follows the prefix directly, e.g. ("index ", 3) gives "index 3".
     */
    public static void throwIllegalStateWithIndex(int i, String str) {
        throw new IllegalStateException(str + i);
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The leading empty string forces string concatenation of all three objects before the
        // cause is attached.
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwDependencyFailure(String str, Object obj, Object obj2) {
        throw new DependencyException(str + obj + obj2);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    public static void throwRuntimeWrapped(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    /**
     * Appends to the caller's builder, so that builder is changed even though the method never
     * returns.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static void throwEmptyIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalArgumentPair(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(str + obj + obj2);
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static void throwIllegalStateFormatted(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalArgumentJoined(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(str + obj + obj2);
    }
}
