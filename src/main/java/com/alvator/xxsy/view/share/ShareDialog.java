/*
 * Shows a bottom-anchored share panel and holds the content for its buttons. The constructor
 * splits the share string on "@" into a title, a summary, a link and an optional image path. It
 * then inflates share_panel into a Dialog and shows it. Finally it gives each of the five buttons
 * a listener that reads these package-private fields and dismisses the dialog when clicked.
 */
package com.alvator.xxsy.view.share;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

public final class ShareDialog
{
    BaseActivity activity;
    Dialog dialog;
    private TextView closeButton;
    private TextView qqButton;
    private TextView sinaButton;
    private TextView wechatSessionButton;
    private TextView wechatTimelineButton;
    String title;
    String summary;
    String url;
    String imageUrl;

    public ShareDialog(BaseActivity activity, String shareInfo)
    {
        this.activity = activity;
        // The first three "@"-separated parts are required: fewer than three makes the constructor
        // throw, and a title or summary containing "@" shifts every later field.
        this.title = shareInfo.split("@")[0];
        this.summary = shareInfo.split("@")[1];
        this.url = shareInfo.split("@")[2];

        try {
            // String.split drops trailing empty parts, so "T@S@U" and "T@S@U@" both leave imageUrl
            // null.
            this.imageUrl = shareInfo.split("@")[3];
        }catch(Exception e){
            // the image part is optional
        }

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        this.dialog = new Dialog(this.activity, R.style.dialog);
        View view = inflater.inflate(R.layout.share_panel, null);
        this.closeButton = ((TextView)view.findViewById(R.id.close_button));
        this.sinaButton = ((TextView)view.findViewById(R.id.sina_button));
        this.wechatSessionButton = ((TextView)view.findViewById(R.id.wechat_session_button));
        this.qqButton = ((TextView)view.findViewById(R.id.qq_button));
        this.wechatTimelineButton = ((TextView)view.findViewById(R.id.wechat_timeline_button));
        Window window = this.dialog.getWindow();
        // The panel is anchored to the bottom of the window and slides in with the
        // dialog_anim_movetop_moveinvert animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim_movetop_moveinvert);
        this.dialog.setContentView(view);
        this.dialog.show();
        this.closeButton.setOnClickListener(new ShareDismissListener(this));
        this.sinaButton.setOnClickListener(new SinaShareClickListener(this));
        this.wechatSessionButton.setOnClickListener(new WeChatSessionListener(this));
        this.qqButton.setOnClickListener(new QqShareListener(this));
        this.wechatTimelineButton.setOnClickListener(new WeChatTimelineListener(this));
    }
}
