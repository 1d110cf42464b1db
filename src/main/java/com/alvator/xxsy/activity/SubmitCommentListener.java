package com.alvator.xxsy.activity;

import android.view.View;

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
            activity.showMessage(activity.getResources().getString(2131099809));
            return;
        }
        if (!StringUtils.isEmpty(activity.newsTag)
                && activity.newsTag.equals(s)) {
            activity.showMessage(activity.getResources().getString(2131099810));
            return;
        }
        if (s.length() > 200) {
            activity.showMessage(activity.getResources().getString(2131099811));
            return;
        } else {
            NewsDetailActivity.postComment(activity, s);
            return;
        }
    }
}
