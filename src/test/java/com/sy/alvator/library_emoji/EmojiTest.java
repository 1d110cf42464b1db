/*
 * Robolectric tests for the emoji library. The first test checks that EmojiUtils.removeEmoji
 * strips single emoji, variation selectors, keycaps and flag pairs while keeping other text. The
 * second checks that EmojiconTextView.setText swaps each emoji for an ImageSpan whose drawable is
 * named after its code points.
 */
package com.sy.alvator.library_emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiTest {

	private static final String SMILE = "\uD83D\uDE04"; // U+1F604

	@Test
	public void emojiAreStrippedAsTheAccountChecksExpect() {
		// nickname (NickSaveClickListener, RegisterCompleteInfoNickListener): emoji only -> nothing left
		assertEquals(0, EmojiUtils.removeEmoji(SMILE + "\u2600\uFE0F").length());
		assertEquals("", EmojiUtils.removeEmoji(SMILE));
		// Only the emoji is removed; the trailing space stays, hence the trim.
		assertEquals("张三", EmojiUtils.removeEmoji("张三" + SMILE + " ").trim());
		// password (RegisterSubmitListener, AccountChangePwdSubmitListener): length changes only with emoji
		assertNotEquals("abc123" + SMILE, EmojiUtils.removeEmoji("abc123" + SMILE));
		assertEquals("abc#123", EmojiUtils.removeEmoji("abc#123"));
		// The keycap mark takes the digit before it along, so "1" vanishes while the plain "23"
		// and the "#" in the line above survive.
		assertEquals("abc23", EmojiUtils.removeEmoji("abc1\u20E323")); // keycap 1
		// feedback (FeedBackActivity): text kept, emoji and flags gone
		assertEquals("好用!", EmojiUtils.removeEmoji("好\uD83C\uDDE8\uD83C\uDDF3用\uD83D\uDC4D\uFE0F!"));
	}

	@Test
	public void textViewShowsEmojiImagesNamedByCodePoint() {
		Context context = RuntimeEnvironment.getApplication();
		// The view is built directly with a null AttributeSet, as no layout inflation is involved.
		EmojiconTextView view = new EmojiconTextView(context, null);
		// U+00A9 -> emoji_00a9 (padded to 4 digits), keycap # -> emoji_0023, U+1F604, flag pair
		view.setText("a\u00A9b" + SMILE + "#\u20E3\uD83C\uDDE8\uD83C\uDDF3c");
		Spanned text = (Spanned) view.getText();
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		// Plain letters get no span, and "#" followed by the keycap mark forms one span, so four
		// emoji give exactly four spans.
		assertEquals(4, spans.length);
		// Offsets count UTF-16 units: a=0, ©=1, b=2, the smile at 3–4, # and keycap at 5–6, the
		// flag pair at 7–10, c=11, giving [1,2), [3,5), [5,7) and [7,11).
		int[][] expected = { { 1, 2, R.drawable.emoji_00a9 }, { 3, 5, R.drawable.emoji_1f604 },
				{ 5, 7, R.drawable.emoji_0023 }, { 7, 11, R.drawable.emoji_1f1e8_1f1f3 } };
		// The loop relies on getSpans returning the spans in text order.
		for (int i = 0; i < 4; i++) {
			ImageSpan span = spans[i];
			assertEquals(expected[i][0], text.getSpanStart(span));
			assertEquals(expected[i][1], text.getSpanEnd(span));
			// Drawables loaded from one resource share a ConstantState, so this checks which image
			// the span shows without needing the same Drawable instance.
			assertSame(context.getResources().getDrawable(expected[i][2]).getConstantState(),
					span.getDrawable().getConstantState());
		}
	}
}
