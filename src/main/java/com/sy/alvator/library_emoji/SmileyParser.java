package com.sy.alvator.library_emoji;

/** Text with its emoji removed (EmojiUtils' rule). */
public class SmileyParser {

	public static String filter(String s) {
		return EmojiUtils.removeEmoji(s);
	}
}
