/*
 * Compiles a pattern once and replaces each match in a string with the text a caller's function
 * returns for that Kotlin MatchResult. The unmatched gaps between matches are copied unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class RegexReplacer implements Serializable {
    public RegexReplacer(String pattern) {
        Pattern compile = Pattern.compile(pattern);
        this.pattern = compile;
    }

    public final String replace(String input, Function1 transform) {
        Matcher matcher = this.pattern.matcher(input);
        int position = 0;
        MatchResult match;
        // The Java matcher only tests whether any match exists. The Kotlin Regex built from the
        // same pattern text then supplies the MatchResult chain walked below.
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new Regex(this.pattern.pattern()).find(input, 0);
        }
        if (match == null) {
            // With no match, the input text is returned as it is.
            return input.toString();
        }
        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        do {
            sb.append(input, position, match.getRange().getFirst());
            sb.append((CharSequence) transform.invoke(match));
            position = match.getRange().getLast() + 1;
            match = match.next();
            // The loop ends once position reaches the end. For example, a match ending at the last
            // character of a 5-character string sets position to 5.
            if (position >= length) {
                break;
            }
        } while (match != null);
        // Copies the tail after the last match. For example, input a1b with a digit pattern gives
        // a, then the transformed 1, then b.
        if (position < length) {
            sb.append(input, position, length);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }

    public final Pattern pattern;
}
