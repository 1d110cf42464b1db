package com.sy.alvator.library_emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the emoji of its text as EmojiResIds images of the text size. */
public class EmojiconTextView extends TextView {

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
		EmojiUtils.addEmojis(getContext(), sb, (int) getTextSize());
		super.setText(sb, type);
	}
}
