/*
 * Shares the dialog's link to the WeChat timeline as a webpage message. If the supported WeChat
 * API level reaches the threshold, the title and description are set on the UI thread. A worker
 * thread then fills the thumbnail and sends the request with scene 1. Otherwise the user is shown
 * a message asking them to install or update WeChat. The dialog is dismissed in both cases.
 */
package com.alvator.xxsy.view.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.WeChatShareHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

final class WeChatTimelineListener
        implements View.OnClickListener
{
    final ShareDialog owner;

    WeChatTimelineListener(ShareDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        WeChatShareHelper helper = new WeChatShareHelper(this.owner.activity);
        // Copying the dialog's fields into locals lets the anonymous thread capture them as
        // effectively final values.
        String title = this.owner.title;
        String summary = this.owner.summary;
        String url = this.owner.url;
        String imageUrl = this.owner.imageUrl;
        // timeline sharing needs a sufficiently recent WeChat API level
        if (helper.api.getWXAppSupportAPI() >= 553779201)
        {
            // The webpage object carries only the link; the title and description go on the
            // message that wraps it.
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage(webpage);
            message.title = title;
            message.description = summary;
            // The remote thumbnail is fetched off the UI thread, and the request goes out after it.
            new Thread()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // With no image URL, the bundled img_share is used. Otherwise the remote image is
                        // loaded on this worker thread and scaled to 150x100 for the thumbnail.
                        if (StringUtils.isEmpty(imageUrl))
                        {
                            message.thumbData = WeChatShareHelper.toPngBytesRecycling(BitmapFactory.decodeResource(helper.activity.getResources(), R.drawable.img_share), true);
                        }
                        else
                        {
                            // The remote path is ServerUrls.baseUrl followed by imageUrl. The
                            // bitmap is loaded synchronously, which is why this runs on the worker
                            // thread and not the UI thread.
                            message.thumbData = WeChatShareHelper.toPngBytes(Bitmap.createScaledBitmap(ImageLoaderHelper.loadBitmapSync(ServerUrls.baseUrl + imageUrl), 150, 100, true));
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception during loading, scaling or encoding falls back to the
                        // bundled img_share, so the share is still sent with a thumbnail.
                        message.thumbData = WeChatShareHelper.toPngBytesRecycling(BitmapFactory.decodeResource(helper.activity.getResources(), R.drawable.img_share), true);
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The transaction string comes from WeChatShareHelper.appendTimestamp applied
                    // to "webpage".
                    req.transaction = WeChatShareHelper.appendTimestamp("webpage");
                    req.message = message;
                    // scene 1: timeline
                    req.scene = 1;
                    // The request is sent only after thumbData is set on the shared message
                    // object.
                    helper.api.sendReq(req);
                }
            }.start();
        }
        else
        {
            // A supported API level below the threshold leads to this install-or-update message
            // instead of a share.
            helper.activity.showMessage("您没有安装微信或者版本过低,请您安装微信后分享");
        }

        this.owner.dialog.dismiss();
    }
}
