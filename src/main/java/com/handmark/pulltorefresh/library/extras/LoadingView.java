/*
 * Draws an image revealed left to right in frames over a background bitmap. setSrcID loads the
 * foreground and setbtBitmap the background, both from raw resources. Both must be set before a
 * draw with a foreground present, because onDraw then reads the background's size without a check.
 * start2 resets currentFrame to 0, sets endFrame to frameCount when it is still unset, and runs a
 * LoadingRunnable on a new thread. Each draw paints the background, then clips to the revealed
 * width and paints the image.
 */
package com.handmark.pulltorefresh.library.extras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

public class LoadingView extends BaseView {
	protected BaseView[] nextAnimationView;// 可连接的下一个动画
	private Context context;

	private Bitmap background;

	private Bitmap bitmap;
	private int boardWidth;// 画板宽度
	private int srcId = -1;// 图片资源id
	private boolean showAnimation;
	private float startAlpha;// 初始透明度

	/**
	 * -1 means unset; onDraw then derives both speeds from the board width and keeps them from
	 * then on.
	 */
	private float speedAnimationH = -1;// 横向动画速度
	private float speedAnimationV = -1;// 纵向动画速度
	/**
	 * initDefaults sets 40 frames and a frameTime of 24 in every constructor.
	 */
	private float frameCount;// 帧动画数
	private float frameTime;// 帧动画间隔时间
	float currentFrame;// 当前帧数
	/**
	 * Stays -1 until start2 copies frameCount into it or setEndFrame sets it.
	 */
	float endFrame = -1;// 当前结束帧数

	@SuppressLint("HandlerLeak")
	Handler handler = new LoadingHandler(this);
	/**
	 * Written by setIsGone and logged by start2.
	 */
	boolean isGone;// 是否消除

	public LoadingView(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initDefaults();
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initDefaults();
	}

	/**
	 * 加载Bitmap
	 * 
	 * @param context
	 *            the Context
	 * @param value
	 *            the int
	 * @return Bitmap
	 */
	private static Bitmap loadBitmap(Context context, int value) {
		// ARGB_8888 keeps the alpha channel, and the purgeable flags let older platforms reclaim
		// the pixel memory. The stream is closed in finally whether decoding returns or throws.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		final InputStream is = context.getResources().openRawResource(value);
		try {
			return BitmapFactory.decodeStream(is, null, options);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// nothing more to do
			}
		}
	}

	private void initDefaults() {
		frameCount = 40;
		frameTime = 24;
	}

	public final void start2() {
		currentFrame = 0;
		// An endFrame set earlier by setEndFrame is kept, while currentFrame always restarts at 0.
		if (endFrame == -1) {
			endFrame = frameCount;
		}
		Log.i("timer1", "isGone = " + isGone);
		Thread t = new Thread(new LoadingRunnable(this));
		t.start();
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
		return srcId;
	}

	public float getStartAlpha() {
		return startAlpha;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Taken from the view's current width on every draw, overwriting any value from
		// setBoardWidth.
		boardWidth = (int) getWidth();
		/**
		 * 尝试改变控件大小
		 */
		if (bitmap != null) {
			// Sets the view's size to the bitmap's pixel size on every draw, which requests a new
			// layout pass.
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.width = bitmap.getWidth();
			layoutParams.height = bitmap.getHeight();
			setLayoutParams(layoutParams);
		}

		if (bitmap == null) {
			return;
		}

		// Horizontal speed is boardWidth / frameCount, so a 400 px board over 40 frames gives 10
		// px per frame.
		if (speedAnimationH == -1) {
			speedAnimationH = boardWidth / frameCount;
		}
		// Vertical speed scales the board by the image's aspect ratio: a 400 px board and a
		// 200x100 image give 400*100/200 = 200, then 200/40 = 5. The first two steps are integer
		// arithmetic and truncate before the float division.
		if (speedAnimationV == -1) {
			speedAnimationV = boardWidth * bitmap.getHeight()
					/ bitmap.getWidth() / frameCount;
		}
		
		// 擦除画笔
		Paint clearPaint = new Paint();
		clearPaint.setAntiAlias(true);
		clearPaint.setColor(Color.TRANSPARENT);

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// The background is drawn at its natural size at the top-left corner, without scaling.
		Rect orginSrc = new Rect(0, 0, background.getWidth(),
				background.getHeight());
		Rect orginDst = new Rect(0, 0, background.getWidth(),
				background.getHeight());
		canvas.drawBitmap(background, orginSrc, orginDst, paint);
		canvas.drawRect(new Rect(0, 0, background.getWidth(),
				bitmap.getHeight()), clearPaint);
		
		
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Paint p = new Paint();
		p.setAntiAlias(true);
		// Revealed width is bitmap width / frameCount * currentFrame, so a 200 px image with 40
		// frames at frame 10 shows 50 px. Height is the image height scaled by boardWidth over the
		// image width, using integer division.
		RectF rect = new RectF(0, 0, bitmap.getWidth() / frameCount
				* currentFrame, bitmap.getHeight() * boardWidth / bitmap.getWidth());
		// Intersects with the current clip, so only the revealed strip of the image is painted.
		canvas.clipRect(rect, Region.Op.INTERSECT);
		canvas.drawBitmap(bitmap, src, dst, p);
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
	public void setSrcID(int srcId) {
		this.srcId = srcId;
		// Decodes right away on the calling thread each time an id is set.
		bitmap = loadBitmap(context, srcId);
	}

	public void setStartAlpha(float startAlpha) {
		this.startAlpha = startAlpha;
	}

	public void setbtBitmap(int bid) {
		// Must be called before the first draw that has a foreground bitmap, because onDraw then
		// reads the background's size unconditionally.
		background = loadBitmap(context, bid);
	}


}
