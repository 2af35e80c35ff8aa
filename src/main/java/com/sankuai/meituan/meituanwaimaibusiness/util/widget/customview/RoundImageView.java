/*
 * Shows a network image as a circle framed by a solid ring. The ring colour and width start at
 * #FFC2C4C8 and 4, and the constructors that take attributes then override them from the
 * RoundImageView styleable through init. On each draw, onDraw fills a circle in the ring colour
 * across the view width. It then copies the drawable's bitmap, uses getCroppedBitmap to scale it
 * and clip it to a smaller circle, and draws that circle inset by the ring width so the ring stays
 * visible around it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RoundImageView extends NetworkImageView {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * An ARGB colour used for the outer ring and also as the paint colour of the clip circle in
   * getCroppedBitmap.
   */
  private int mBorderColor;
  /**
   * The ring width in canvas pixels, which is also the offset of the cropped image from the view's
   * top-left corner.
   */
  private int mBorderSpan;

  public RoundImageView(Context context) {
    super(context);
    // When PatchProxy.isSupport reports true, accessDispatch runs instead and the defaults below
    // are never set, so both fields stay 0.
    if (PatchProxy.isSupport(new Object[] { context }, this, changeQuickRedirect, false, "41e1bb0e7fe8586e78a8ceb6f7cae901", 4611686018427387904L, new Class[] { Context.class }, void.class))
    {
      PatchProxy.accessDispatch(new Object[] { context }, this, changeQuickRedirect, false, "41e1bb0e7fe8586e78a8ceb6f7cae901", new Class[] { Context.class }, void.class);
      return;
    }
    this.mBorderSpan = 4;
    this.mBorderColor = Color.parseColor("#FFC2C4C8");
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (PatchProxy.isSupport(new Object[] { context, attrs }, this, changeQuickRedirect, false, "5ed905994169484deb552c8f18892efd", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class }, void.class))
    {
      PatchProxy.accessDispatch(new Object[] { context, attrs }, this, changeQuickRedirect, false, "5ed905994169484deb552c8f18892efd", new Class[] { Context.class, AttributeSet.class }, void.class);
      return;
    }
    this.mBorderSpan = 4;
    this.mBorderColor = Color.parseColor("#FFC2C4C8");
    // init runs after the defaults are set, so XML values override them and the defaults remain
    // only for attributes that are left out.
    init(attrs);
  }

  @TargetApi(11)
  public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (PatchProxy.isSupport(new Object[] { context, attrs, new Integer(defStyle) }, this, changeQuickRedirect, false, "def4d2e258c3585e61180ecade8b1f8d", 4611686018427387904L, new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, void.class))
    {
      PatchProxy.accessDispatch(new Object[] { context, attrs, new Integer(defStyle) }, this, changeQuickRedirect, false, "def4d2e258c3585e61180ecade8b1f8d", new Class[] { Context.class, AttributeSet.class, Integer.TYPE }, void.class);
      return;
    }
    this.mBorderSpan = 4;
    this.mBorderColor = Color.parseColor("#FFC2C4C8");
    init(attrs);
  }

  private void init(AttributeSet attrs)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { attrs }, this, changeQuickRedirect, false, "a8cf1cbc0dc076e26ae4eb3e897ec01a", 4611686018427387904L, new Class[] { AttributeSet.class }, void.class))
    {
      PatchProxy.accessDispatch(new Object[] { attrs }, this, changeQuickRedirect, false, "a8cf1cbc0dc076e26ae4eb3e897ec01a", new Class[] { AttributeSet.class }, void.class);
      return;
    }
    // Index 0 is read as the colour and index 1 as the span, and these indices follow the order of
    // attributes in R.styleable.RoundImageView.
    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
    this.mBorderColor = array.getColor(0, Color.parseColor("#FFC2C4C8"));
    this.mBorderSpan = array.getInt(1, 4);
    // The TypedArray is handed back for reuse here and must not be read after this call.
    array.recycle();
  }

  /**
   * Returns a new size×size ARGB_8888 bitmap, where size = 2 × radius, that is transparent outside
   * the inscribed circle; for example, radius 46 turns a 200×150 source into 92×92 without keeping
   * its aspect ratio, and the input bitmap is not modified.
   */
  public Bitmap getCroppedBitmap(Bitmap bitmap, int radius)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(radius) }, this, changeQuickRedirect, false, "570caa2c1dd635b4a4d4d6215726351b", 4611686018427387904L, new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class))
    {
      return (Bitmap)PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(radius) }, this, changeQuickRedirect, false, "570caa2c1dd635b4a4d4d6215726351b", new Class[] { Bitmap.class, Integer.TYPE }, Bitmap.class);
    }
    int size = radius * 2;
    Bitmap scaled = bitmap;
    // Scaling is skipped when the source already has the target size, and in that case scaled is
    // the caller's own bitmap.
    if ((bitmap.getWidth() != size) || (bitmap.getHeight() != size))
    {
      scaled = Bitmap.createScaledBitmap(bitmap, size, size, false);
    }
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Rect rect = new Rect(0, 0, size, size);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    paint.setColor(this.mBorderColor);
    Canvas canvas = new Canvas(output);
    // The output is cleared to full transparency so that the corners outside the circle stay empty
    // after the SRC_IN pass.
    canvas.drawARGB(0, 0, 0, 0);
    // draw the circle first, then keep only the part of the bitmap inside it
    canvas.drawCircle(radius, radius, radius, paint);
    // SRC_IN takes its colour from the bitmap, so the circle's border colour ends up nowhere in
    // the result and serves only as the mask.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // The source and destination rects are the same size, so the bitmap is copied 1:1 with no
    // further scaling.
    canvas.drawBitmap(scaled, rect, rect, paint);
    return output;
  }

  /**
   * super.onDraw is never called, so the image appears only through the ring and cropped bitmap
   * drawn here.
   */
  @Override
  public void onDraw(Canvas canvas)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { canvas }, this, changeQuickRedirect, false, "7aab66f391f69d514a265de7e5b91027", 4611686018427387904L, new Class[] { Canvas.class }, void.class))
    {
      PatchProxy.accessDispatch(new Object[] { canvas }, this, changeQuickRedirect, false, "7aab66f391f69d514a265de7e5b91027", new Class[] { Canvas.class }, void.class);
      return;
    }
    Drawable drawable = getDrawable();
    // Nothing is drawn at all, not even the ring, when there is no drawable or the view has no
    // size yet.
    if ((drawable == null) || (getWidth() == 0) || (getHeight() == 0)) {
      return;
    }
    // Only the width is used, so the view's height has no effect; for example, width 100 with span
    // 4 gives radius 46, an outer circle of radius 50 centred at (50, 50), and a 92×92 image
    // placed at (4, 4). The width must be greater than 2 × span, or the bitmap size falls to zero
    // or below and bitmap creation throws.
    int radius = (getWidth() - this.mBorderSpan * 2) / 2;
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);
    paint.setDither(true);
    paint.setColor(this.mBorderColor);
    // border circle behind the cropped image
    canvas.drawCircle(this.mBorderSpan + radius, this.mBorderSpan + radius, this.mBorderSpan + radius, paint);
    // The cast requires a BitmapDrawable, and any other Drawable type throws ClassCastException
    // here.
    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
    if (bitmap != null) {
      // The bitmap is first copied as a mutable ARGB_8888 bitmap so the drawable's own bitmap is
      // never changed, which means the copy and the cropped result are both allocated again on
      // every draw.
      canvas.drawBitmap(getCroppedBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), radius), this.mBorderSpan, this.mBorderSpan, null);
    }
  }
}
