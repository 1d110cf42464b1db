package com.sy.alvator.library_emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Shows the emoji typed into it as EmojiResIds images of the text size. */
public class EmojiconEditText extends EditText {

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		EmojiUtils.addEmojis(getContext(), getText(), (int) getTextSize());
	}
}
