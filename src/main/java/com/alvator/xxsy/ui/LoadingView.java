/*
 * Draws a foreground bitmap over a background bitmap and, while an animation runs, reveals it
 * frame by frame by clipping or by alpha, chosen by animationType. startAnimation resets the frame
 * state and starts a LoadingRunnable, given this view, on a new thread. The fields currentFrame,
 * frameTime and frameHandler are package-private, so code in this package can reach them. onDraw
 * renders whatever currentFrame holds, deriving per-frame speeds on the first animated draw from
 * the view width and frameCount. Both setSrcID and setbtBitmap must have supplied bitmaps before
 * an animated draw, since onDraw reads both.
 */
package com.alvator.xxsy.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.alvator.xxsy.utils.DensityUtils;

/**
 * 加载图片
 */
public class LoadingView extends BaseView {
    // 图片资源
    private Bitmap bitmap,backBitmap;
    // 画板的宽度
    private int boardWidth;
    // 当前帧
    float currentFrame;
    // 总帧数
    private float frameCount;
    // 每帧刷新时间
    float frameTime;
    // 刷新
    Handler frameHandler;

    private Context context;
    /**
     * -1 means unset; startAnimation then replaces it with frameCount, while any other value is
     * kept across runs.
     */
    float endFrame = -1;

    // 是否显示动画
    private boolean showAnimation;
    
    /**
     * Opacity that the fade-in (type 5) starts from; the default 0 with 40 frames gives steps of
     * 250 / 40 = 6.25.
     */
    private float startAlpha;

    /**
     * 播放下一个动画，缺省null
     */
    protected BaseView[] nextAnimationView;

    private int srcID = -1;
    
    /**
     * Pixels revealed per frame for the right-to-left wipe; -1 makes onDraw derive boardWidth /
     * frameCount, e.g. 400 / 40 = 10.
     */
    private float speedAnimationH = -1;
    
    /**
     * Pixels revealed per frame for the vertical wipes; -1 makes onDraw derive it from the scaled
     * bitmap height divided by frameCount.
     */
    private float speedAnimationV = -1;

    /**
     * 移除
     */
    boolean isGone;

    @SuppressLint("HandlerLeak")
    public LoadingView(Context context) {
        super(context);
        // Created in every constructor, so the handler exists before startAnimation hands this
        // view to the runnable.
        frameHandler = new LoadingHandler(this);
        this.context = context;
        initDefaults();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameHandler = new LoadingHandler(this);
        this.context = context;
        initDefaults();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        frameHandler = new LoadingHandler(this);
        this.context = context;
        initDefaults();
    }

    /**
     * Shared by all constructors, so each starts with 40 frames of 24 ms.
     */
    private void initDefaults() {
        // 默认40帧
        frameCount = 40;
        // 默认每帧刷新时间24毫秒
        frameTime = 24;
    }

    @Override
    public final void startAnimation() {
        // Restarts from the first frame on each call.
        currentFrame = 0;
        showAnimation = true;
        // Overrides any value given through setAnimationType, so this method always plays the
        // left-to-right wipe.
        animationType = 1;
        if (endFrame == -1) {
            endFrame = frameCount;
        }
        // A new thread is started on every call, each given this view.
        Thread thread = new Thread(new LoadingRunnable(this));
        thread.start();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBoardWidth() {
        return boardWidth;
    }

    public float getCurrentFrame() {
        return currentFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public float getFrameCount() {
        return frameCount;
    }

    public float getFrameTime() {
        return frameTime;
    }

    public BaseView[] getNextAnimationView() {
        return nextAnimationView;
    }

    public float getSpeedAnimationH() {
        return speedAnimationH;
    }

    public float getSpeedAnimationV() {
        return speedAnimationV;
    }

    public int getSrcID() {
        return srcID;
    }
    
    public float getStartAlpha() {
        return startAlpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	 super.onDraw(canvas);
        // Width is read on each draw, but the per-frame speeds below are derived from it only
        // once.
        boardWidth = this.getWidth();
         if (bitmap != null) {
        	 // Resizes the view to the bitmap's natural size; this needs layout params to be
        	 // present, so the view must already sit in a layout.
        	 ViewGroup.LayoutParams params = this.getLayoutParams();
        	 params.width=bitmap.getWidth();
        	 params.height =bitmap.getHeight();
        	 this.setLayoutParams(params);
         }
        if (bitmap != null) {
            if (showAnimation) {
                // Cached after the first animated draw; later width or frameCount changes don't
                // update it unless the setter resets it to -1.
                if (speedAnimationH == -1) {
                    speedAnimationH = boardWidth / frameCount;
                   }
                // Bitmap height is first scaled to the board width in int arithmetic, then divided
                // by frameCount, e.g. 100 * 400 / 200 = 200, and 200 / 40 = 5 per frame.
                if (speedAnimationV == -1) {
                    speedAnimationV = bitmap.getHeight() * boardWidth / bitmap.getWidth() / frameCount;
                }
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.TRANSPARENT);
                Paint paint2 =new Paint();
                paint2.setColor(Color.WHITE);
                // The background is drawn first at its own size and before any clip, so the
                // clipped foreground shows over it.
                canvas.drawBitmap(backBitmap, new Rect(0, 0, backBitmap.getWidth(),
                        backBitmap.getHeight()), new Rect(0, 0, backBitmap.getWidth(),
                                backBitmap.getHeight()), paint2);
                canvas.drawRect(new Rect(0, 0, backBitmap.getWidth(), bitmap.getHeight()), paint);
                paint = new Paint();
                paint.setAntiAlias(true);
                switch (animationType) {
                    // 1从左向右，2从右向左，3从下到上，4从上到下，5淡入，6淡出
                	case 1:
                		// Reveals from the left edge; the right bound grows by bitmap width /
                		// frameCount each frame, e.g. width 200 at frame 10 of 40 gives 50.
                		canvas.clipRect(new RectF(0, 0, (bitmap.getWidth() / frameCount) * currentFrame, bitmap
                                .getHeight()
                                * boardWidth / bitmap.getWidth()), Region.Op.INTERSECT);
                		break;
                    case 2:
                       // The left bound moves in from the right edge, e.g. 400 - 10 * 20 = 200 at
                       // frame 20.
                       canvas.clipRect(new RectF(boardWidth - speedAnimationH * currentFrame, 0,
                                boardWidth, bitmap.getHeight() * boardWidth / bitmap.getWidth()),
                                Region.Op.INTERSECT);
                        break;
                    case 3:
                        // The top bound rises from the scaled bottom by speedAnimationV per frame,
                        // e.g. 200 - 5 * 20 = 100 at frame 20.
                        canvas.clipRect(new RectF(0, bitmap.getHeight() * boardWidth
                                / bitmap.getWidth()
                                - speedAnimationV * currentFrame, boardWidth, bitmap.getHeight()
                                * boardWidth / bitmap.getWidth()), Region.Op.INTERSECT);
                        break;
                    case 4:
                        // Reveals from the top downward; the bottom bound is speedAnimationV *
                        // currentFrame.
                        canvas.clipRect(new RectF(0, 0, boardWidth, speedAnimationV * currentFrame),
                                Region.Op.INTERSECT);
                        break;
                    case 5:
                        // 开始透明度
                        if (currentFrame * ((250 - startAlpha) / frameCount) <= 255) {
                            if (startAlpha
                                    + currentFrame * ((250 - startAlpha) / frameCount) > 0) {
                                paint.setAlpha((int)(startAlpha
                                        + currentFrame * ((250 - startAlpha) / frameCount)));
                            } else {
                                paint.setAlpha(0);
                            }

                        } else {
                            paint.setAlpha(255);
                        }
                        break;
                    case 6:
                        // Alpha falls from 250 by 250 / frameCount per frame, e.g. 6.25 with 40
                        // frames, reaching 0 at frame 40 and staying 0 afterwards.
                        if (250 - currentFrame * (250 / frameCount) >= 0) {
                            paint.setAlpha((int)(250 - currentFrame * (250 / frameCount)));
                        } else {
                            paint.setAlpha(0);

                        }
                        break;
                    default:
                        break;
                }

                // Drawn at natural size under the clip or alpha chosen above.
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, bitmap.getWidth(),
                                bitmap.getHeight()), paint);
            } else {
                // Without animation the bitmap is scaled to the board width, keeping its aspect,
                // e.g. 200x100 on a 400-wide view becomes 400x200.
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, boardWidth, bitmap.getHeight() * boardWidth / bitmap.getWidth()), null);
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBoardWidth(int boardWidth) {
        this.boardWidth = boardWidth;
    }

    public void setCurrentFrame(float currentFrame) {
        this.currentFrame = currentFrame;
    }

    public void setEndFrame(float endFrame) {
        this.endFrame = endFrame;
    }

    public void setFrameCount(float frameCount) {
        this.frameCount = frameCount;
    }

    public void setFrameTime(float frameTime) {
        this.frameTime = frameTime;
    }

    public void setIsGone(boolean isGone) {
        this.isGone = isGone;
    }

    public void setNextAnimationView(BaseView... nextAnimationView) {
        this.nextAnimationView = nextAnimationView;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setSpeedAnimationH(float speedAnimationH) {
        this.speedAnimationH = speedAnimationH;
    }
    
    public void setSpeedAnimationV(float speedAnimationV) {
        this.speedAnimationV = speedAnimationV;
    }

    @Override
    public void setSrcID(int srcID) {
        this.srcID = srcID;
        // Replaces the foreground bitmap from the resource through the stored context; the view is
        // not invalidated here, so the new bitmap shows on the next draw.
        bitmap = DensityUtils.readBitmap(context, srcID);
    }
    public void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }
    
    /**
     * 背景资源
     */
    public void setbtBitmap(int rsc){
    	// An animated draw reads this background without a null check, so it must be set before
    	// starting.
    	backBitmap =DensityUtils.readBitmap(context, rsc);
    }
}
