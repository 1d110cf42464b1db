package com.sy.alvator.library_emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * One rule for what an emoji is: a code point (or flag pair) with an image in EmojiResIds, '#' and
 * digits only as keycaps (followed by U+20E3), any other code point from U+1F000 up, and the
 * joiners U+FE0F, U+20E3, U+200D. A trailing U+FE0F belongs to the emoji before it.
 */
public class EmojiUtils {

	private static Map<String, Integer> ids;

	/** The drawable of "emoji_" + name, or 0. */
	static synchronized int resId(String name) {
		if (ids == null) {
			ids = new HashMap<String, Integer>();
			for (Field f : EmojiResIds.class.getFields()) {
				try {
					ids.put(f.getName(), f.getInt(null));
				} catch (IllegalAccessException e) {
				}
			}
		}
		Integer id = ids.get("emoji_" + name);
		return id == null ? 0 : id;
	}

	/** Lower-case hex, zero-padded to four digits: 0x23 gives "0023", 0x1f604 "1f604". */
	static String hex(int cp) {
		String h = Integer.toHexString(cp);
		return "0000".substring(Math.min(4, h.length())) + h;
	}

	/** Length in chars of the emoji at i (0 if none); its drawable (or 0) goes to res[0]. */
	static int emojiAt(CharSequence s, int i, int[] res) {
		int cp = Character.codePointAt(s, i), n = Character.charCount(cp), end = s.length(), id = 0;
		if (cp < 0x80) {
			int k = i + 1;
			if (k < end && s.charAt(k) == 0xFE0F) k++;
			if (k >= end || s.charAt(k) != 0x20E3) return 0;
			id = resId(hex(cp));
			n = k + 1 - i;
		} else {
			if (cp >= 0x1F1E6 && cp <= 0x1F1FF && i + n < end) {
				int cp2 = Character.codePointAt(s, i + n);
				id = resId(hex(cp) + "_" + hex(cp2));
				if (id != 0) n += Character.charCount(cp2);
			}
			if (id == 0) id = resId(hex(cp));
			if (id == 0 && cp < 0x1F000 && cp != 0xFE0F && cp != 0x20E3 && cp != 0x200D) return 0;
			if (i + n < end && s.charAt(i + n) == 0xFE0F) n++;
		}
		res[0] = id;
		return n;
	}

	/** Puts an ImageSpan of size x size px over each emoji of text that has an image. */
	static void addEmojis(Context context, Spannable text, int size) {
		for (ImageSpan old : text.getSpans(0, text.length(), ImageSpan.class)) text.removeSpan(old);
		int[] id = new int[1];
		for (int i = 0; i < text.length();) {
			int n = emojiAt(text, i, id);
			if (n > 0 && id[0] != 0) {
				Drawable d = context.getResources().getDrawable(id[0]);
				d.setBounds(0, 0, size, size);
				text.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), i, i + n, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			i += n > 0 ? n : Character.charCount(Character.codePointAt(text, i));
		}
	}

	public static String removeEmoji(String s) {
		StringBuilder sb = new StringBuilder();
		int[] id = new int[1];
		for (int i = 0; i < s.length();) {
			int n = emojiAt(s, i, id);
			if (n == 0) {
				n = Character.charCount(s.codePointAt(i));
				sb.append(s, i, i + n);
			}
			i += n;
		}
		return sb.toString();
	}

	public static String filterEmoji(String s) {
		return removeEmoji(s);
	}

	public static String filterHtmlEmoji(String s) {
		return removeEmoji(s);
	}
}
