/*
 * Scales a bitmap to a target width and height, taking a zero target from the other side's ratio
 * so the aspect is kept, and gives a key string built from the two targets.
 */
package com.meituan.android.base.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.e;

public final class ResizeTransformation extends e {
    public static ChangeQuickRedirect changeQuickRedirect;
	public int targetWidth ;
	public int targetHeight ;

	static{
		Paladin.record(8386742260532738985L);
	}
    /**
     * Only the application context is passed to the superclass; the given context itself is not
     * stored here.
     */
    public ResizeTransformation(Context context, int targetWidth, int targetHeight){
        super(context.getApplicationContext());
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
    }

	@Override
	public Bitmap transform(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// When both targets are zero or the size already matches, the input bitmap is returned
		// unchanged.
		if ((targetWidth == 0 && targetHeight == 0) || (targetWidth == width && targetHeight == height)) {
			return bitmap;
		}
		// A zero target borrows the other side's ratio: a 200x100 bitmap with targets (100, 0)
		// gets scaleX = scaleY = 0.5 and becomes 100x50, while with both targets set each side
		// scales on its own.
		float scaleX = targetWidth == 0 ? (float) targetHeight / height : (float) targetWidth / width;
		float scaleY = targetHeight == 0 ? (float) targetWidth / width : (float) targetHeight / height;
		Rect srcRect = new Rect(0, 0, width, height);
		// The int casts truncate, so fractional pixels are dropped.
		Rect dstRect = new Rect(0, 0, (int) (width * scaleX), (int) (height * scaleY));
		Bitmap newBitmap = getCachePoolBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);

		// A new ARGB_8888 bitmap is created only when no pooled one of this size is returned.
		if (newBitmap == null) {
			newBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(newBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		return newBitmap;
	}
    @Override
    public String key() {
        return  "ResizeTransformation[" +targetWidth+","+targetHeight+ "]";
    }
}
