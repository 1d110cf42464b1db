package com.sy.alvator.library_emoji;

/** The text the server stores: emoji removed (EmojiUtils' rule). */
public class EmojiConverter {

	public static String convert(String s) {
		return EmojiUtils.removeEmoji(s);
	}
}
