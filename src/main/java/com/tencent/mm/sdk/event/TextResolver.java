/*
 * Turns strings marked with a leading "!" into text by decoding a length-prefixed part, caching
 * results per input; other strings pass through unchanged.
 */
package com.tencent.mm.sdk.event;

import codec.TextDecoder;

public final class TextResolver {
	private TextDecoder decoder;
	private LruCache<String, String> cache;

	public final String resolveText(String encodedText) {
		String sanitizedText;
		try {
			if (!encodedText.startsWith("!")) {
				return encodedText;
			}

			if (cache.containsKey(encodedText)) {
				return cache.get(encodedText);
			}

			sanitizedText = encodedText.substring(1);
		} catch (Exception exception) {
			exception.printStackTrace();

			return "[td]" + encodedText;
		}

		try {
			// The format is "!<n>@<rest>": the first n characters after the first "@" are decoded
			// and the remainder appended, so "!3@abcxyz" gives decode("abc") + "xyz"; without "@"
			// the text is returned minus "!".
			String[] split = sanitizedText.split("@");
			if (split.length > 1) {
				String lengthStr = split[0];
				int dataLength = Integer.valueOf(split[0]);

				String data = sanitizedText.substring(lengthStr.length() + 1, lengthStr.length() + 1 + dataLength);

				String text = sanitizedText.substring(dataLength + (lengthStr.length() + 1));

				String resolvedText = decoder.decode(data) + text;

				cache.put(encodedText, resolvedText);

				return resolvedText;
			}

			return sanitizedText;
		} catch (Exception exception) {
			// Failures are not cached; the text comes back prefixed with "[td]".
			exception.printStackTrace();

			// the "!" prefix is already stripped at this point
			return "[td]" + sanitizedText;
		}
	}
}
