/*
 * Builds a three-button photo chooser view and drives the activity-result chain that turns a
 * camera shot or a gallery pick into a cropped 80 by 80 Bitmap. Camera capture uses request code 1
 * and gallery uses code 2, and both lead to a crop request with code 3. The host BaseActivity has
 * to pass each request code and result Intent into handleActivityResult for the chain to continue.
 */
package com.alvator.xxsy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.io.File;

public final class PhotoPickerDialog
{
    /**
     * DCIM folder under external storage, fixed when the class loads; the camera output and the
     * later cleanup both pair it with fileName.
     */
    private static final String dcimPath;
    private View dialogView;
    BaseActivity activity;
    Handler handler;
    /**
     * Set by setListener or setResultListener, which write the same field; while it is null, a
     * finished crop is ignored and the photo file is kept.
     */
    private OnPhotoChosenListener listener;
    /**
     * 图片名称
     */
    public String fileName;
    /**
     * 弹出框按钮
     */
    private Button buttons[];

    /**
     * 1:拍照，2:本地，3:取消
     */
    public PhotoPickerDialog(BaseActivity baseactivity, Handler _handler)
    {
        activity = baseactivity;
        handler = _handler;
        fileName = "user_headPic.jpg";
        initButtons();
    }

    /**
     * 截图
     * 
     * @param uri
     */
    private void startCrop(Uri uri)
    {
        // A 1:1 aspect with 80x80 output and return-data true means the crop comes back as a
        // Bitmap in the result extras, which case 3 reads.
        Intent intent = new Intent("com.android.camera.action.CROP", null);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 80);
        intent.putExtra("outputY", 80);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 3);
    }

    private void initButtons()
    {
        dialogView = LayoutInflater.from(activity).inflate(R.layout.pfs_data_d_dialogview01, null);
        buttons = new Button[3];
        for (int i = 0; i < buttons.length; i++)
        {
            // Looks up ids pfs_data_d_dialogview01_btn01 to btn03; button i gets action i (0
            // camera, 1 gallery, 2 cancel), and a missing id leaves null, which fails at
            // setOnClickListener.
            buttons[i] = (Button) dialogView.findViewById(activity.getResources().getIdentifier("pfs_data_d_dialogview01_btn0" + (i + 1), "id", activity.getPackageName()));
            ButtonClickListener onclicklistener = new ButtonClickListener(this, i);
            buttons[i].setOnClickListener(onclicklistener);
        }
    }

    public final View getDialogView()
    {
        return dialogView;
    }

    public final void handleActivityResult(int requestCode, Intent intent)
    {
        switch (requestCode)
        {
        default:
            break;

        case 1:
            try
            {
                // The camera wrote its shot here through the output extra that takePhoto sets.
                startCrop(Uri.fromFile(new File(dcimPath, fileName)));
            } catch (Exception exception1)
            {
                exception1.printStackTrace();
            }
            break;

        case 2:
            try
            {
                // A null intent throws here and is only logged, so no crop starts.
                android.net.Uri uri = intent.getData();
                startCrop(uri);
            } catch (Exception exception)
            {
                exception.printStackTrace();
            }
            break;

        case 3:
            try
            {
                Bundle bundle = intent.getExtras();
                if (null != bundle)
                {
                    Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
                    if (listener != null)
                    {
                        // The listener gets the Bitmap first, then the file at that same path is
                        // deleted if present.
                        listener.onPhotoReady(bitmap, (new StringBuilder(String.valueOf(dcimPath))).append("/").append(fileName).toString());
                        File file = new File((new StringBuilder(String.valueOf(dcimPath))).append("/").append(fileName).toString());
                        if (file.exists())
                            file.delete();
                    }
                }
            } catch (Exception exception2)
            {
                exception2.printStackTrace();
            }
            break;
        }
    }

    public final void setListener(OnPhotoChosenListener onphotochosenlistener)
    {
        listener = onphotochosenlistener;
    }

    public final void takePhoto()
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        new DateFormat();
        // The output extra makes the camera write to DCIM/fileName, the path that case 1 crops.
        intent.putExtra("output", Uri.fromFile(new File(dcimPath, fileName)));
        activity.startActivityForResult(intent, 1);
    }

    public final void setResultListener(OnPhotoChosenListener onphotochosenlistener)
    {
        listener = onphotochosenlistener;
    }

    static
    {
        dcimPath = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/DCIM").toString();
    }
}
