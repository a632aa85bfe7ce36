/*
 * A text token with an enabled flag, compared and hashed by both fields. Its toString quotes the
 * text when enabled, while describe always returns the text unquoted.
 */
package unnamed;

public final class TextToken extends StringDescriptor {
	public final boolean enabled;
	public final String text;

	public TextToken(String token, boolean enabled) {
		// Throws NullPointerException for a null token, so text is never null.
		token.getClass();
		this.enabled = enabled;
		this.text = token;
	}

	@Override
	public final String describe() {
		return this.text;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other != null && TextToken.class == other.getClass()) {
			TextToken textToken = (TextToken) other;
			return this.enabled == textToken.enabled && Objects2.areEqual(this.text, textToken.text);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Uses Boolean's hash codes 1231 and 1237. For example, enabled with text "a" gives
		// 1231*31 + 97 = 38258.
		int enabledCode = (this.enabled ? 1231 : 1237) * 31;

		int textCode = this.text.hashCode();
		return enabledCode + textCode;
	}

	@Override
	public final String toString() {
		boolean isEnabled = this.enabled;
		String token = this.text;

		if (isEnabled) {
			StringBuilder builder = new StringBuilder();
			StringBuilderUtil.appendQuoted(builder, token);
			token = builder.toString();
		}

		return token;
	}
}
