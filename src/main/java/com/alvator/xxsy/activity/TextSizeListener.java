/*
 * Saves the text size chosen in NewsDetailActivity's settings radio group as NEWS_TEXTSIZE in the
 * NEWS_INFO preferences, storing small, middle or large.
 */
package com.alvator.xxsy.activity;

import android.widget.RadioGroup;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsWriter;

final class TextSizeListener implements RadioGroup.OnCheckedChangeListener {
    final NewsDetailActivity activity;

    TextSizeListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Only the three size buttons write a value; any other checked id, including -1 when the
        // group is cleared, leaves the stored size unchanged.
        switch (i) {
            case R.id.setting_textsize_small:
                PrefsWriter.putString(activity.getApplicationContext(),
                        "NEWS_INFO", "NEWS_TEXTSIZE", "small");
                return;
            case R.id.setting_textsize_middle:
                PrefsWriter.putString(activity.getApplicationContext(),
                        "NEWS_INFO", "NEWS_TEXTSIZE", "middle");
                return;
            case R.id.setting_textsize_large:
                PrefsWriter.putString(activity.getApplicationContext(),
                        "NEWS_INFO", "NEWS_TEXTSIZE", "large");
                return;
            default:
                return;
        }
    }
}
