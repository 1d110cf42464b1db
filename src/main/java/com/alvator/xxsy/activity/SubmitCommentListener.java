/*
 * Checks the trimmed comment text in NewsDetailActivity and posts it through postComment, unless
 * it is empty, equal to newsTag, or longer than 200 characters; each rejection shows its own
 * message.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class SubmitCommentListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    SubmitCommentListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.commentInput.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
            activity.showMessage(activity.getResources().getString(R.string.comment_null));
            return;
        }
        // newsTag is compared only when non-empty, so an unset tag never blocks a comment.
        if (!StringUtils.isEmpty(activity.newsTag)
                && activity.newsTag.equals(s)) {
            activity.showMessage(activity.getResources().getString(R.string.comment_repeat));
            return;
        }
        // The limit counts characters after trimming: 200 passes, 201 is rejected.
        if (s.length() > 200) {
            activity.showMessage(activity.getResources().getString(R.string.comment_too_long));
            return;
        } else {
            NewsDetailActivity.postComment(activity, s);
            return;
        }
    }
}
