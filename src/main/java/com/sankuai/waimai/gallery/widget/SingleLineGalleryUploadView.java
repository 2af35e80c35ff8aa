/*
 * Shows the upload gallery as a single horizontal row whose width is exactly the adapter's item
 * count times a fixed cell size. The constructor reads maxNum and the add-button drawable from
 * XML. init then builds a GalleryControllerWrapper around this view, the host Activity, the config
 * and those two values. Later calls are delegated to that wrapper, including the controller,
 * activity results, saved state and refresh, so init must run before any of them. After release
 * they return null or throw NullPointerException, because controllerWrapper is null again.
 */
package com.sankuai.waimai.gallery.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.widget.horizontallistview.HorizontalListView;

/**
 * 图片上传 包装类
 */
public class SingleLineGalleryUploadView extends HorizontalListView implements GalleryUploadView2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = SingleLineGalleryUploadView.class.getSimpleName();

    static {
        Paladin.record(-5502429573233906557L);
    }

    public Activity activity;
    public GalleryControllerWrapper controllerWrapper;
    public boolean attached;

    public int maxNum;//图片数量


    public
    @DrawableRes
    int defaultImageRes;//默认添加按键样式


    public SingleLineGalleryUploadView(Context context) {
        this(context, null);
    }

    /**
     * Reads the two attributes by their index in the requested array: maxNum defaults to 10 and
     * the add button to the grey camera drawable. The context must itself be an Activity, or a
     * RuntimeException is thrown; a wrapper around an Activity does not pass the instanceof check.
     */
    public SingleLineGalleryUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.maxNum, R.attr.selectButton});
        maxNum = array.getInteger(0, 10);
        defaultImageRes = array.getResourceId(1, Paladin.trace(R.drawable.business_grey_camera));
        array.recycle();

        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new RuntimeException("context must be a valid Activity");
        }
    }

    /**
     * Forces an exact width so the row is as wide as its cells: 3 items of 198 px measure 594 px,
     * and a null adapter gives 0. Any other adapter type makes the cast throw ClassCastException.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final SolidSizeUploadAdapter adapter = (SolidSizeUploadAdapter) getAdapter();
        final int itemSize = adapter == null ? 0 : adapter.getCount() * adapter.itemSize;
        final int gridWidthMeasureSpec = MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY);
        super.onMeasure(gridWidthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The wrapper is created before setupAdapter is called because createAdapter reads
     * controllerWrapper.gallery.
     */
    @Override
    public final void init(GalleryConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "f8998ea006b62a61be1bb9d61324598f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "f8998ea006b62a61be1bb9d61324598f");
            return;
        }
        controllerWrapper = new GalleryControllerWrapper(this, activity, config, maxNum, defaultImageRes);
        attached = true;
        controllerWrapper.setupAdapter();
    }

    @Override
    public final GalleryAdapter createAdapter() {
        return new SolidSizeUploadAdapter(activity, controllerWrapper.gallery, maxNum, defaultImageRes);
    }

    @Override
    public UploadController getController() {
        return controllerWrapper;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public final boolean isReady() {
        return true;
    }


    /**
     * Releases the wrapper, then drops it and the Activity; getController, refresh and
     * onSaveInstanceState go through controllerWrapper and stop working afterwards.
     */
    @Override
    public final void release() {
        controllerWrapper.release();
        controllerWrapper = null;
        activity = null;
    }

    @Override
    public void setEnable(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    @Override
    public final boolean isVisible() {
        return getVisibility() == VISIBLE;
    }


    @Override
    public final void refresh() {
        controllerWrapper.onDestroy();
    }


    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return controllerWrapper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The superclass state is passed through the wrapper, which returns the Parcelable to save;
     * restore runs the reverse path, letting the wrapper handle the state before the superclass
     * gets what it returns.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return controllerWrapper.onSaveInstanceState2(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(controllerWrapper.onRestoreInstanceState2(state));
    }
}
