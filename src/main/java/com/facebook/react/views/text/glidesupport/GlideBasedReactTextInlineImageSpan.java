/*
 * Span that draws an inline image inside a TextView. getSize reserves a width by height box on the
 * line, and the first draw builds a load request from the image source object. The load callback
 * stores the drawable and invalidates the TextView, so a later draw paints it. The drawable field
 * is the state shared by that callback and draw(). a(TextView) must have been called for the
 * redraw and the drawable callback to reach the view. b, c, d and e pass the context to Picasso
 * static calls, and only b first checks whether the activity is destroyed.
 */
package com.facebook.react.views.text.glidesupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import com.facebook.common.logging.b;
import com.facebook.react.uimanager.an;
import com.facebook.react.views.image.c;
import com.facebook.react.views.text.o;
import com.meituan.android.paladin.Paladin;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ae;
import com.squareup.picasso.ah;
import com.squareup.picasso.r;
import com.squareup.picasso.t;

import javax.annotation.Nullable;

public final class GlideBasedReactTextInlineImageSpan extends o {

    static {
        Paladin.record(-18130779932478397L);
    }

    private Context context;
    private c imageSource;
    private int width;
    private int height;

    @Nullable
    private Drawable drawable;
    @Nullable
    private TextView textView;

    public GlideBasedReactTextInlineImageSpan(Context context, c imageSource, int width, int height) {
        this.context = context;
        this.imageSource = imageSource;
        this.width = width;
        this.height = height;
    }

    // Resumes loading unless the hosting activity has already been destroyed.
    @Override
    public final void b() {
        if (context != null) {
            if (!isActivityDestroyed(context)) {
                Picasso.i(this.context);
            }
        }
    }

    /**
     * True only when the context is a destroyed Activity, or is an an whose getBaseContext() is
     * one. Activity.isDestroyed exists only from JELLY_BEAN_MR1, so on older releases this always
     * returns false.
     */
    private static boolean isActivityDestroyed(Context context) {
        boolean isActivityDestroyed = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof an) {
                Context baseContext = ((an) context).getBaseContext();
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                }
            }
            if (activity != null && activity.isDestroyed()) {
                isActivityDestroyed = true;
            }
        }
        return isActivityDestroyed;
    }

    @Override
    public final void c() {
        // Unlike b(), this makes the call without the destroyed-activity check.
        if (context != null) {
            Picasso.i(context);
        }
    }

    @Override
    public final void d() {
        if (context != null) {
            Picasso.h(context);
        }
    }

    @Override
    public final void e() {
        if (context != null) {
            Picasso.h(context);
        }
    }

    @Override
    @Nullable
    public final Drawable a() {
        return drawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Stands the box on the baseline by setting ascent and top to -height and descent and
        // bottom to 0. For example, width 30 and height 40 give ascent -40 and an advance of 30.
        if (fm != null) {
            fm.ascent = -height;
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return width;
    }

    @Override
    public final void a(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // A request is attempted on each draw until a drawable has been stored.
        if (drawable == null) {
            if (context != null) {
                if (imageSource != null) {
                    ae request = null;
                    Uri uri = imageSource.e();
                    // Source kinds are tried in a fixed order and the first match builds the
                    // request. If none matches, the uri and h() are logged and nothing is drawn.
                    if (imageSource.g()) {
                        request = com.facebook.react.c.a(context, imageSource.e());
                    } else if (uri != null) {
                        request = Picasso.k(context.getApplicationContext()).a(uri);
                    } else if (imageSource.f() && imageSource.h() > 0) {
                        request = Picasso.k(context.getApplicationContext()).a(imageSource.h());
                    } else if (imageSource.i() != null) {
                        request = Picasso.k(context.getApplicationContext()).a(imageSource.i());
                    } else {
                        b.b("[GlideBasedReactTextInlineImageSpan@draw]", uri + " " + imageSource.h());
                    }
                    if (request != null) {
                        // Zero means unset here, so only non-zero values are applied. The c()/d()
                        // pair needs both values non-zero, and each is rounded by adding 0.5, so
                        // 99.6 becomes 100.
                        if (imageSource.a() != 0) {
                            request.a(imageSource.a());
                        }
                        if (imageSource.b() != 0) {
                            request.b(imageSource.b());
                        }
                        if (imageSource.c() != 0 && imageSource.d() != 0) {
                            request.b((int) (imageSource.c() + 0.5), (int) (imageSource.d() + 0.5));
                        }
                        request.a(DiskCacheStrategy.SOURCE);
                        request.a(new t() {
                            @Override
                            public final void onResourceReady(r loadedDrawable, Picasso.LoadedFrom from) {
                                // The first delivered drawable is kept and later ones are ignored.
                                // The invalidate causes the draw that paints it.
                                if (drawable == null) {
                                    drawable = loadedDrawable;
                                    if (textView != null) {
                                        textView.invalidate();
                                    }
                                }
                            }

                            @Override
                            public final void getSize(ah sizeCallback) {
                                // Uses the span's own size when both sides are positive; otherwise
                                // it defers to the superclass size logic.
                                if (GlideBasedReactTextInlineImageSpan.this.width > 0 && GlideBasedReactTextInlineImageSpan.this.height > 0) {
                                    sizeCallback.a(GlideBasedReactTextInlineImageSpan.this.width, GlideBasedReactTextInlineImageSpan.this.height);
                                } else {
                                    super.getSize(sizeCallback);
                                }
                            }
                        });
                    }
                }
            }
        }
        if (drawable != null) {
            // Bounds are reset on every draw, so the drawable is scaled to the span box whatever
            // its own size. Setting the TextView as callback lets the drawable ask the view to
            // invalidate.
            drawable.setBounds(0, 0, width, height);
            drawable.setCallback(textView);
            canvas.save();
            // y is the baseline, so shifting up by the bounds bottom puts the image's bottom edge
            // on it, matching getSize. For example, y 100 and height 40 draw from 60 to 100.
            canvas.translate(x, y - drawable.getBounds().bottom);
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final int f() {
        return width;
    }

    @Override
    public final int g() {
        return height;
    }
}
