/*
 * Draws an image inside text as a span that occupies a fixed width-by-height box sitting on the
 * baseline. While no drawable is held, draw builds a Picasso request from the fields of imageInfo
 * and passes it an anonymous callback target. The first resource delivered to onResourceReady is
 * kept in drawable, and the attached TextView is invalidated so the next draw paints it. getSize,
 * getWidth and getHeight report the box from the constructor values. The pause and resume methods
 * pass the context to Picasso.i or Picasso.h.
 */
package com.meituan.msc.views.glidesupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.views.image.LoadLogger;
import com.meituan.msc.views.text.TextInlineImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.squareup.picasso.ah;
import com.squareup.picasso.r;
import com.squareup.picasso.t;

import javax.annotation.Nullable;

public final class GlideInlineImageSpan extends TextInlineImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When this is null, draw never builds a request and every pause and resume method does
     * nothing.
     */
    public Context context;
    /**
     * Supplies the source and the placeholderResId, errorResId and resize values read by draw;
     * when it is null, no request is built.
     */
    public LoadLogger imageInfo;
    /**
     * Box size given at construction; it is used for the layout metrics, the drawable bounds and,
     * when both values are positive, the size passed to cb.a in the callback.
     */
    public int width;
    public int height;
    /**
     * Stays null until the first onResourceReady. Once set it is never replaced, and draw stops
     * building requests.
     */
    @Nullable
    public Drawable drawable;
    /**
     * Set through setTextView. When it is null, a loaded drawable is still stored but no
     * invalidate is issued.
     */
    @Nullable
    public TextView textView;

    static {
        Paladin.record(-4708562232450325376L);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Places the image on the baseline: ascent and top rise by the full height and nothing
        // hangs below. For example, height 40 gives ascent and top of -40, with descent and bottom
        // 0. The returned width is the horizontal advance.
        if (fm != null) {
            fm.ascent = -height;
            fm.descent = 0;

            fm.top = fm.ascent;
            fm.bottom = 0;
        }

        return width;
    }

    @Override
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Object[] objArr = {canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint};
        ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
        // If PatchProxy.isSupport reports a registered replacement, accessDispatch runs it and
        // none of the body below executes.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dc390e0f6d01d8847754c15a9bdb0260", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dc390e0f6d01d8847754c15a9bdb0260");
            return;
        }

        // Until onResourceReady stores a result, each draw with a non-null context builds another
        // request.
        if (drawable == null && context != null) {

            ae request = null;

            Uri uri = null;
            if (imageInfo != null) {
                uri = imageInfo.sourceUri;

                // Order of precedence: useImageHelper wins (its sourceUri is set), then uri, then a
                // positive resourceId, then source.
                if (imageInfo.useImageHelper) {
                    request = com.meituan.msc.views.imagehelper.ImageHelper.createRequest(context, imageInfo.sourceUri);
                } else if (uri != null) {
                    request = Picasso.k(context.getApplicationContext()).a(uri);
                } else if (imageInfo.useResourceId && imageInfo.resourceId > 0) {
                    request = Picasso.k(context.getApplicationContext()).a(imageInfo.resourceId);
                } else if (imageInfo.rawSource != null) {
                    request = Picasso.k(context.getApplicationContext()).a(imageInfo.rawSource);
                } else {
                    ReporterLogger.d("[GlideBasedReactTextInlineImageSpan@draw]", "" + uri + " " + imageInfo.resourceId);
                }
            }

            // A non-null request implies imageInfo is non-null, since requests are created only
            // inside that check.
            if (request != null) {

                if (imageInfo.placeholderResId != 0) {
                    request.a(imageInfo.placeholderResId);
                }

                if (imageInfo.errorResId != 0) {
                    request.b(imageInfo.errorResId);
                }

                // Both sizes must be nonzero to take effect. Adding 0.5 before the int cast rounds
                // a positive fractional size, so 99.6 becomes 100.
                if (imageInfo.resizeWidth != 0 && imageInfo.resizeHeight != 0) {
                    request.b((int) (imageInfo.resizeWidth + 0.5), (int) (imageInfo.resizeHeight + 0.5));
                }

                request.a(DiskCacheStrategy.SOURCE);

                request.a(new t() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(r drawable, Picasso.LoadedFrom from) {
                        // Only the first delivered resource is kept and later deliveries are
                        // ignored. The invalidate makes the TextView redraw, so draw then reaches
                        // the painting branch.
                        if (GlideInlineImageSpan.this.drawable == null) {
                            GlideInlineImageSpan.this.drawable = drawable;
                            if (GlideInlineImageSpan.this.textView != null) {
                                GlideInlineImageSpan.this.textView.invalidate();
                            }
                        }
                    }
                    @Override
                    public void getSize(ah cb) {
                        // The span's box is used only when both dimensions are positive; otherwise
                        // the superclass getSize handles cb.
                        if (GlideInlineImageSpan.this.width > 0 && GlideInlineImageSpan.this.height > 0) {
                            cb.a(GlideInlineImageSpan.this.width, GlideInlineImageSpan.this.height);
                        } else {
                            super.getSize(cb);
                        }
                    }
                });
            }
        }

        if (drawable != null) {
            // Bounds run from 0,0 to width,height, and the canvas is shifted up from baseline y by
            // that height. With y 100 and height 40, the image covers 60 to 100 and its bottom
            // sits on the baseline. Save and restore keep the shift from affecting later drawing.
            drawable.setBounds(0, 0, width, height);
            // Using the TextView as the drawable's callback lets the drawable ask it for redraws,
            // such as animation frames.
            drawable.setCallback(textView);
            canvas.save();
            canvas.translate(x, y - drawable.getBounds().bottom);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Only stores its arguments; nothing loads until the first draw. A patched constructor skips
     * these assignments and leaves the fields at their defaults.
     */
    public GlideInlineImageSpan(Context context, LoadLogger imageInfo, int width, int height) {
        Object[] objArr = {context, imageInfo, Integer.valueOf(width), Integer.valueOf(height)};
        ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a4acd59a742ef311899c04b9dec9aa1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a4acd59a742ef311899c04b9dec9aa1d");
            return;
        }

        this.context = context;
        this.imageInfo = imageInfo;
        this.width = width;
        this.height = height;
    }

    @Override
    public Drawable getCurrentDrawable() {
        return drawable;
    }

    @Override
    public void pauseLoading() {
        // Repeats the check from isActivityDestroyed inline. On API 17 and later, if the context
        // is an Activity, or an MSCContext whose base is one, Picasso.i is skipped once that
        // Activity is destroyed. Older APIs and any other context always reach Picasso.i, unless a
        // patch supplies the flag.
        if (context != null) {
            boolean isActivityDestroyed = true;
            Object[] objArr1 = {context};
            ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr1, null, changeQuickRedirect, true, "b0f3050fd1d92efa1e94922637adcd33", 4611686018427387904L)) {
                // The patch key matches the one in isActivityDestroyed, so that patched result
                // serves as the destroyed flag here.
                isActivityDestroyed = (boolean) PatchProxy.accessDispatch(objArr1, null, changeQuickRedirect, true, "b0f3050fd1d92efa1e94922637adcd33");
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else if (context instanceof MSCContext) {
                    Context baseContext = ((MSCContext) context).getBaseContext();
                    if (baseContext instanceof Activity) {
                        activity = (Activity) baseContext;
                    }
                }
                isActivityDestroyed = activity != null && activity.isDestroyed();
            } else {
                isActivityDestroyed = false;
            }

            if (!isActivityDestroyed) {
                Picasso.i(context);
            }
        }
    }

    /**
     * True only when the context, or the base context of an MSCContext, is an Activity that
     * reports isDestroyed. Below API 17, where isDestroyed does not exist, it returns false.
     */
    private static boolean isActivityDestroyed(Context context) {
        Object[] objs = {context};
        ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
        if (PatchProxy.isSupport(objs, null, changeQuickRedirect, true, "b0f3050fd1d92efa1e94922637adcd33", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objs, null, changeQuickRedirect, true, "b0f3050fd1d92efa1e94922637adcd33");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof MSCContext) {
                Context c = ((MSCContext) context).getBaseContext();
                if (c instanceof Activity) {
                    activity = (Activity) c;
                }
            }
            return activity != null && activity.isDestroyed();
        }
        return false;
    }

    @Override
    public void pauseRequests() {
        // Unlike pauseLoading, this calls Picasso.i with no destroyed-activity check.
        Object[] objs = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
        if (PatchProxy.isSupport(objs, this, changeQuickRedirect, false, "a1836ec8b2f2f32760b87fc661e25aa7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objs, this, changeQuickRedirect, false, "a1836ec8b2f2f32760b87fc661e25aa7");
            return;
        }

        if (context != null) {
            Picasso.i(context);
        }
    }

    @Override
    public void resumeLoading() {
        // Same effect as resumeRequests, except that this method can be replaced by a patch.
        Object[] objs = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GlideInlineImageSpan.changeQuickRedirect;
        if (PatchProxy.isSupport(objs, this, changeQuickRedirect, false, "55d97291c5f44a28f476be162d1fe614", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objs, this, changeQuickRedirect, false, "55d97291c5f44a28f476be162d1fe614");
            return;
        }

        if (context != null) {
            Picasso.h(context);
        }
    }

    @Override
    public void resumeRequests() {
        if (context != null) {
            Picasso.h(context);
        }
    }
}
