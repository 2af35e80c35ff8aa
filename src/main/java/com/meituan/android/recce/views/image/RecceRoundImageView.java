package com.meituan.android.recce.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.image.props.gens.OnError;
import com.meituan.android.recce.views.image.props.gens.OnLoad;
import com.meituan.android.recce.views.image.props.gens.OnLoadStart;
import com.meituan.android.recce.views.view.RecceViewBackgroundDrawable;

import java.util.Arrays;
import java.util.Map;

/**
 * Image view of Recce with rounded corners and a solid border. The source is loaded (Glide; inline
 * "data:image" sources are decoded directly) when maybeUpdateView runs after a change; onLoadStart,
 * onLoad and onError are sent once their notify flags are on. Corner slots follow
 * RecceViewBackgroundDrawable.BorderRadiusLocation (top-left, top-right, bottom-right,
 * bottom-left).
 */
public class RecceRoundImageView extends ImageView implements RecceCommonStyleSetter {

    private final RecceImageViewCommonStyle mCommonStyle = new RecceImageViewCommonStyle(this);
    private final float[] mCornerRadii = new float[4];
    private float mBorderWidth;
    private @Nullable Integer mBorderColor;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    private @Nullable String mUri;
    private boolean mIsDirty;
    private boolean mShouldNotifyOnLoad;
    private boolean mShouldNotifyOnError;
    private boolean mShouldNotifyOnLoadStart;
    private boolean mNeedRTLAutoMirror;
    private float mBlurRadius;
    private float mWidth;
    private float mHeight;
    private float mShrinkRatio;
    private boolean mTransformToWebp;
    private boolean mShrinkGif;
    private boolean mEnableShrink;

    public RecceRoundImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mCommonStyle;
    }

    // ---- style ----

    public void setRoundedCornerRadius(float radius) {
        Arrays.fill(mCornerRadii, radius);
        invalidate();
    }

    /** Sets one corner; start/end positions map to left/right. */
    public void setRoundedCornerRadius(float radius, int position) {
        RecceViewBackgroundDrawable.BorderRadiusLocation[] locations = RecceViewBackgroundDrawable.BorderRadiusLocation.values();
        if (position < 0 || position >= locations.length) {
            return;
        }
        switch (locations[position]) {
            case TOP_LEFT:
            case TOP_START:
                mCornerRadii[0] = radius;
                break;
            case TOP_RIGHT:
            case TOP_END:
                mCornerRadii[1] = radius;
                break;
            case BOTTOM_RIGHT:
            case BOTTOM_END:
                mCornerRadii[2] = radius;
                break;
            default:
                mCornerRadii[3] = radius;
                break;
        }
        invalidate();
    }

    public void setBorderColor(@Nullable Integer color) {
        mBorderColor = color;
        invalidate();
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        invalidate();
    }

    public void setNeedRTLAutoMirror(boolean needRTLAutoMirror) {
        mNeedRTLAutoMirror = needRTLAutoMirror;
        invalidate();
    }

    public void setBlurRadius(float blurRadius) {
        mBlurRadius = blurRadius;
    }

    public void setWidth(float width) {
        mWidth = width;
    }

    public void setHeight(float height) {
        mHeight = height;
    }

    public void setShrinkRatio(float shrinkRatio) {
        mShrinkRatio = shrinkRatio;
    }

    public void setTransformToWebp(boolean transformToWebp) {
        mTransformToWebp = transformToWebp;
    }

    public void setShrinkGif(boolean shrinkGif) {
        mShrinkGif = shrinkGif;
    }

    public void setEnableShrink(boolean enableShrink) {
        mEnableShrink = enableShrink;
    }

    // ---- events ----

    public void setShouldNotifyOnLoad(boolean shouldNotify) {
        mShouldNotifyOnLoad = shouldNotify;
    }

    public void setShouldNotifyOnError(boolean shouldNotify) {
        mShouldNotifyOnError = shouldNotify;
    }

    public void setShouldNotifyOnLoadStart(boolean shouldNotify) {
        mShouldNotifyOnLoadStart = shouldNotify;
    }

    private void dispatch(int eventId, String name) {
        RecceUIManagerUtils.getRecceEventDispatcher(this)
                .dispatch(RecceEventFactory.createEvent(getId(), eventId, name));
    }

    // ---- source ----

    /** Takes the "uri" entry of the source; the image is (re)loaded by the next maybeUpdateView. */
    public void setSource(@Nullable Map<String, String> source) {
        String uri = source == null ? null : source.get("uri");
        if (!TextUtils.equals(uri, mUri)) {
            mUri = uri;
            mIsDirty = true;
        }
    }

    public void maybeUpdateView() {
        if (!mIsDirty) {
            return;
        }
        mIsDirty = false;
        if (TextUtils.isEmpty(mUri)) {
            Glide.clear(this);
            setImageDrawable(null);
            return;
        }
        if (mShouldNotifyOnLoadStart) {
            dispatch(OnLoadStart.INDEX_ID, "onLoadStart");
        }
        if (mUri.startsWith("data:image")) {
            Glide.clear(this);
            int comma = mUri.indexOf(',');
            Bitmap bitmap = null;
            try {
                byte[] bytes = Base64.decode(mUri.substring(comma + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                bitmap = null;
            }
            setImageBitmap(bitmap);
            if (bitmap == null) {
                if (mShouldNotifyOnError) {
                    dispatch(OnError.INDEX_ID, "onError");
                }
            } else if (mShouldNotifyOnLoad) {
                dispatch(OnLoad.INDEX_ID, "onLoad");
            }
            return;
        }
        Glide.with(getContext().getApplicationContext())
                .load(mUri)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (mShouldNotifyOnError) {
                            dispatch(OnError.INDEX_ID, "onError");
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (mShouldNotifyOnLoad) {
                            dispatch(OnLoad.INDEX_ID, "onLoad");
                        }
                        return false;
                    }
                })
                .into(this);
    }

    // ---- drawing ----

    private boolean hasRoundedCorners() {
        for (float radius : mCornerRadii) {
            if (radius > 0) {
                return true;
            }
        }
        return false;
    }

    private void buildPath(float inset) {
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            float r = Math.max(mCornerRadii[i] - inset, 0);
            radii[i * 2] = r;
            radii[i * 2 + 1] = r;
        }
        mPath.reset();
        mPath.addRoundRect(mRect, radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        if (mNeedRTLAutoMirror && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        if (hasRoundedCorners()) {
            buildPath(0);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0 && mBorderColor != null) {
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            buildPath(mBorderWidth / 2f);
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
