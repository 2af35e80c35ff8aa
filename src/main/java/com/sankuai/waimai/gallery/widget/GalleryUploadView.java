/*
 * Shows a grid of image slots for choosing pictures, hosted only by an Activity, and hands all
 * gallery work to a GalleryControllerWrapper that init builds. The constructor reads layout
 * settings from XML attributes. init then creates the wrapper and asks it to set up the adapter,
 * and createAdapter builds that adapter from the wrapper's gallery. Activity results, saved state,
 * refresh and release are all forwarded to the wrapper, so init must run before any of them and
 * none may follow release. Several methods first offer the call to PatchProxy and skip their own
 * body when it reports support.
 */
package com.sankuai.waimai.gallery.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.GalleryCore;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;

@SuppressWarnings("unused")
public class GalleryUploadView extends GridView implements GalleryUploadView2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    /**
     * The hosting Activity, taken from the constructor's context and passed on to both the
     * controller wrapper and the adapter.
     */
    public Activity activity;

    // 是否已经初始化
    public boolean initialized;
    // 最大可选图片数
    public int maxSelectNum;
    // 是否允许扩展
    public boolean expandable;
    /**
     * Drawable for the add-picture slot: the selectIcon attribute, or the grey camera drawable by
     * default. It is handed to both the wrapper and the adapter.
     */
    @DrawableRes
    public int selectIconRes;
    /**
     * Null until init and null again after release; every controller-backed method below
     * dereferences it without a check.
     */
    public GalleryControllerWrapper controller;

    static {
        Paladin.record(662751801057431354L);
        TAG = GalleryUploadView.class.getSimpleName();
    }

    public GalleryUploadView(Context context) {
        this(context, null);
    }


    public GalleryUploadView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public GalleryUploadView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        // The indices read below are positions in this array, not attribute ids: 0 isInScrollView,
        // 1 maxSelectNum, 2 selectIcon, 3 singleLineCount. Reordering the array means changing
        // every index.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, new int[]{R.attr.isInScrollView, R.attr.maxSelectNum, R.attr.selectIcon, R.attr.singleLineCount});
        maxSelectNum = ta.getInteger(1, 10);
        setNumColumns(ta.getInteger(3, 4));
        selectIconRes = ta.getResourceId(2, Paladin.trace(R.drawable.business_grey_camera));
        // isInScrollView drives expandable, which onMeasure uses to let the grid grow to its full
        // content height.
        expandable = ta.getBoolean(0, false);
        ta.recycle();
        // The attributes are read before this check, so a non-Activity context still fails
        // construction with a RuntimeException.
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        } else {
            throw new RuntimeException("context must be a valid Activity");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height with a huge size lets GridView measure every row instead of stopping
        // at the parent's height, so the grid can sit inside a scrolling parent. The size is
        // shifted right by two because a MeasureSpec keeps its mode in the top two bits.
        if (expandable) {
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec
                    .AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    // 是否允许扩展
    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /**
     * Readiness is reported as the expandable flag alone.
     */
    @Override
    public final boolean isReady() {
        return expandable;
    }

    @Override
    public final void init(GalleryConfig galleryConfig) {
        // When PatchProxy reports support, the call goes to it and the body here is skipped; the
        // other patched methods open with the same guard.
        if (PatchProxy.isSupport(new Object[]{galleryConfig}, this, changeQuickRedirect, false, "3c33c397e49384b66b59f9ed4e329a68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{galleryConfig}, this, changeQuickRedirect, false, "3c33c397e49384b66b59f9ed4e329a68");
            return;
        }
        // createAdapter reads controller.gallery, so the wrapper has to exist before any adapter
        // is built from it.
        controller = new GalleryControllerWrapper(this, activity, galleryConfig, maxSelectNum, selectIconRes);
        // initialized is set only here and release does not clear it, so isAttached stays true
        // after release.
        initialized = true;
        controller.setupAdapter();
    }

    @Override
    public final boolean isAttached() {
        return initialized;
    }

    @Override
    public UploadController getController() {
        return controller;
    }

    public GalleryCore getRealController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be51019c0d2b0c34dd0349ec37622b2f", 4611686018427387904L)) {
            return (GalleryCore) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be51019c0d2b0c34dd0349ec37622b2f");
        }
        // Returns the wrapper's gallery; this throws NullPointerException before init or after
        // release.
        return controller.gallery;
    }

    @Override
    public final void release() {
        // The wrapper is released first and then dropped; refresh, handleActivityResult and state
        // saving will hit a null controller until init runs again.
        controller.release();
        controller = null;
    }

    @Override
    public void setEnable(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ac3b746de29e720a46fbcb77fa9b95b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ac3b746de29e720a46fbcb77fa9b95b");
            return;
        }
        // GONE rather than INVISIBLE, so a disabled grid also gives up its space in the layout.
        setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isVisible() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "572d5d78266e21d96ec3102b0c7ade54", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "572d5d78266e21d96ec3102b0c7ade54")).booleanValue() : getVisibility() == View.VISIBLE;
    }

    @Override
    public final void refresh() {
        controller.onDestroy();
    }

    /**
     * 获取回调结果，wrap了一层，需要获取真实的回调，可以用{@link #getRealController()}
     */
    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a6d33eeb22c3ab523fccaea25ead1fc0", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "a6d33eeb22c3ab523fccaea25ead1fc0")).booleanValue() : controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The grid's own state goes to the wrapper, and the Parcelable the wrapper returns is what
        // actually gets saved.
        Parcelable parcelable = super.onSaveInstanceState();
        return controller.onSaveInstanceState2(parcelable);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // This reverses the save: the wrapper unwraps the state first and the grid receives the
        // part it produced. A controller is needed, so init must run before state is restored.
        super.onRestoreInstanceState(controller.onRestoreInstanceState2(state));
    }

    @Override
    public GalleryAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8492e93e46e46ece712bc57f76fec40c", 4611686018427387904L)) {
            return (GalleryAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8492e93e46e46ece712bc57f76fec40c");
        }
        // Built from the same activity, gallery, limit and icon the wrapper received, so the grid
        // shows the wrapper's GalleryCore.
        return new UploadImageAdapter(activity, controller.gallery,
                maxSelectNum, selectIconRes);
    }

}
