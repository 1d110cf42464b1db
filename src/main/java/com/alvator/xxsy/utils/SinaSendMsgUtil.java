/*
 * Shares an image or text to Weibo through the Weibo share SDK and reports the outcome with
 * toasts. The constructor creates and registers the API for the activity, then passes the
 * activity's current intent to handleWeiboResponse so that a result carried by that intent reaches
 * onResponse. Each share method builds a WeiboMultiMessage holding one object and sends it only
 * when the installed Weibo app supports the API; otherwise it calls the optional callback's
 * onDone.
 */
package com.alvator.xxsy.utils;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.alvator.xxsy.activity.BaseActivity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * 微博分享类
 */
public class SinaSendMsgUtil implements IWeiboHandler.Response{

    /**
     * Holds the most recent response and is replaced on every onResponse call.
     */
    private BaseResponse lastResponse;

    /** 微博分享接口实例 */
    private IWeiboShareAPI weiboApi = null;

    private BaseActivity activity;

    public SinaSendMsgUtil(BaseActivity activity){
        this.activity = activity;
        // 创建微博分享接口实例
        weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        // 注册第三方应用到微博客户端中
        weiboApi.registerApp();
        weiboApi.handleWeiboResponse(this.activity.getIntent(), this);
    }

    /**
     * 分享图片
     */
    public final void shareImage(VoidCallback callback,Bitmap img){
        if (weiboApi.isWeiboAppSupportAPI()) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(img);

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            weiboMessage.imageObject = imageObject;

            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // 用transaction唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            // 发送请求消息到微博，唤起微博分享界面
            weiboApi.sendRequest(activity, request);
        } else if (callback != null) {
            // The callback runs only when the API is unsupported; a sent request does not call it.
            callback.onDone();
        }
    }

    /**
     * 分享文字，正文最多取前 50 个字符
     */
    public final void shareText(String sharePrefix,String textContent,String shareSuffix,String imgUrl,VoidCallback callback){
        if (weiboApi.isWeiboAppSupportAPI()) {
            TextObject textObject = new TextObject();
            // A 60-character body keeps only characters 0 to 49, so the text becomes prefix plus
            // 50 characters plus suffix; textContent must not be null.
            textObject.text = sharePrefix
                    + (textContent.length() > 50 ? textContent.substring(0, 50) : textContent)
                    + shareSuffix;
            if (!StringUtils.isEmpty(imgUrl)) {
                // The thumbnail bytes are loaded from ServerUrls.baseUrl joined directly to
                // imgUrl, and a null or empty imgUrl leaves the thumbnail unset.
                textObject.thumbData = BitmapDecoder.loadBytes(ServerUrls.baseUrl + imgUrl);
            }

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            weiboMessage.textObject = textObject;

            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // 用transaction唯一标识一个请求
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            // 发送请求消息到微博，唤起微博分享界面
            weiboApi.sendRequest(activity, request);
        } else if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * @see {@link IWeiboHandler.Response#onResponse}
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        this.lastResponse = baseResp;
        // Codes 0, 1 and 2 show success, cancel and failure toasts; any other code is recorded and
        // shows nothing.
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity, "取消分享", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(activity, "分享失败", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }
}
