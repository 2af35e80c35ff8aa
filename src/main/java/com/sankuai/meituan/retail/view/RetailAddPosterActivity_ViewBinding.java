/*
 * Connects RetailAddPosterActivity to its layout: each required id is looked up in the given root
 * view and stored in the matching activity field. Three views also get debounced click listeners:
 * the preview text calls onViewClicked, and both the goods image and the add-image button call
 * selectImage. The one-argument constructor uses the window's decor view as the root and delegates
 * to the two-argument one, so the activity's content must be set first. unbind reverses this work
 * once: it clears the target and every bound field, then detaches the listeners through views kept
 * in this class's own fields.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.view.widget.RetailStickerView;
import com.sankuai.wme.baseui.widget.CommonActionBar;

/**
 * Each instance holds one binding, and unbind may run only once on it.
 */
public class RetailAddPosterActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the activity being bound. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private RetailAddPosterActivity target;
    /**
     * These are the views that received click listeners. They are held here so that unbind can
     * still remove the listeners after the activity's fields are cleared.
     */
    private View addPosterPreviewView;
    private View posterGoodsImageView;
    private View addImageBtnView;

    /**
     * Binds from the activity alone. The PatchProxy check runs after this(...) because a
     * delegating constructor call has to come first, so by that point the binding is already done.
     */
    @UiThread
    private RetailAddPosterActivity_ViewBinding(RetailAddPosterActivity retailAddPosterActivity) {
        this(retailAddPosterActivity, retailAddPosterActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{retailAddPosterActivity}, this, changeQuickRedirect, false, "9f7104bd957c446c4a6cc97ce51de838", 6917529027641081856L, new Class[]{RetailAddPosterActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailAddPosterActivity}, this, changeQuickRedirect, false, "9f7104bd957c446c4a6cc97ce51de838", new Class[]{RetailAddPosterActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailAddPosterActivity_ViewBinding(final RetailAddPosterActivity retailAddPosterActivity, View view) {
        // If PatchProxy finds a registered patch for this constructor, the patch does the work and
        // nothing below runs.
        if (PatchProxy.isSupport(new Object[]{retailAddPosterActivity, view}, this, changeQuickRedirect, false, "75aca50ce518d4b9e4bbae4cc64de90b", 6917529027641081856L, new Class[]{RetailAddPosterActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retailAddPosterActivity, view}, this, changeQuickRedirect, false, "75aca50ce518d4b9e4bbae4cc64de90b", new Class[]{RetailAddPosterActivity.class, View.class}, Void.TYPE);
            return;
        }
        // target is set first so that unbind can later tell a live binding from a cleared one.
        this.target = retailAddPosterActivity;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so a layout missing any of these views cannot be bound.
        retailAddPosterActivity.mPosterTheme = Utils.findRequiredViewAsType(view, R.id.poster_theme, "field 'mPosterTheme'", ImageView.class);
        retailAddPosterActivity.mPosterTitle = Utils.findRequiredViewAsType(view, R.id.poster_title, "field 'mPosterTitle'", EditText.class);
        retailAddPosterActivity.mPosterSubTitle = Utils.findRequiredViewAsType(view, R.id.poster_sub_title, "field 'mPosterSubTitle'", EditText.class);
        retailAddPosterActivity.mThemeContainer = Utils.findRequiredViewAsType(view, R.id.theme_container, "field 'mThemeContainer'", FrameLayout.class);
        retailAddPosterActivity.mSelectThemeContainer = Utils.findRequiredViewAsType(view, R.id.select_theme_container, "field 'mSelectThemeContainer'", FrameLayout.class);
        retailAddPosterActivity.mSelectImageContainer = Utils.findRequiredViewAsType(view, R.id.select_image_container, "field 'mSelectImageContainer'", FrameLayout.class);
        // mAddPosterContainer is stored as a plain View, so no type check is made for it.
        retailAddPosterActivity.mAddPosterContainer = Utils.findRequiredView(view, R.id.add_poster_container, "field 'mAddPosterContainer'");
        retailAddPosterActivity.mLightActionbar = Utils.findRequiredViewAsType(view, R.id.light_actionbar, "field 'mLightActionbar'", CommonActionBar.class);
        retailAddPosterActivity.mDarkActionbar = Utils.findRequiredViewAsType(view, R.id.dark_actionbar, "field 'mDarkActionbar'", CommonActionBar.class);
        // The preview view is looked up once and then cast, so the field and the listener share
        // one view. The description string names both so the error message covers either use.
        View findRequiredView = Utils.findRequiredView(view, R.id.add_poster_preview, "field 'mAddPosterPreview' and method 'onViewClicked'");
        retailAddPosterActivity.mAddPosterPreview = Utils.castView(findRequiredView, R.id.add_poster_preview, "field 'mAddPosterPreview'", TextView.class);
        this.addPosterPreviewView = findRequiredView;
        // The listener is debounced: once a click is handled, further clicks on any debouncing
        // listener are ignored until the main thread re-enables them, so a double tap calls
        // onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                // When a patch is registered for this handler, it receives the clicked view;
                // otherwise the click is forwarded to the activity.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d4442f6ab8a44fa98036b25235518834", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d4442f6ab8a44fa98036b25235518834", new Class[]{View.class}, Void.TYPE);
                } else {
                    retailAddPosterActivity.onViewClicked();
                }
            }
        });
        retailAddPosterActivity.mPosterGoodsImageViewSticker = Utils.findRequiredViewAsType(view, R.id.poster_goods_image_sticker, "field 'mPosterGoodsImageViewSticker'", RetailStickerView.class);
        // Tapping the product image and tapping the add-image button both end in selectImage.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.poster_goods_image, "field 'mPosterGoodsImageView' and method 'selectImage'");
        retailAddPosterActivity.mPosterGoodsImageView = Utils.castView(findRequiredView2, R.id.poster_goods_image, "field 'mPosterGoodsImageView'", ImageView.class);
        this.posterGoodsImageView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c006caa8d4ecf9dd9b8a7cd3af53df5d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c006caa8d4ecf9dd9b8a7cd3af53df5d", new Class[]{View.class}, Void.TYPE);
                } else {
                    retailAddPosterActivity.selectImage();
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.add_image_btn, "field 'mAddImageBtn' and method 'selectImage'");
        // The button is kept as a plain View because only its click is needed.
        retailAddPosterActivity.mAddImageBtn = findRequiredView3;
        this.addImageBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c12e7cfae350762f12df988bf79bd6bf", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c12e7cfae350762f12df988bf79bd6bf", new Class[]{View.class}, Void.TYPE);
                } else {
                    retailAddPosterActivity.selectImage();
                }
            }
        });
        // The remaining views are bound without listeners.
        retailAddPosterActivity.mInputHint = Utils.findRequiredViewAsType(view, R.id.input_hint, "field 'mInputHint'", TextView.class);
        retailAddPosterActivity.mThemeAlbum = Utils.findRequiredViewAsType(view, R.id.iv_theme_album, "field 'mThemeAlbum'", ImageView.class);
        retailAddPosterActivity.mThemeOnline = Utils.findRequiredViewAsType(view, R.id.fl_theme_online, "field 'mThemeOnline'", FrameLayout.class);
        retailAddPosterActivity.mRightIcon = Utils.findRequiredViewAsType(view, R.id.fl_right_icon, "field 'mRightIcon'", FrameLayout.class);
        retailAddPosterActivity.mEmpty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'mEmpty'", LinearLayout.class);
        retailAddPosterActivity.mStickerHint = Utils.findRequiredViewAsType(view, R.id.tv_sticker_hint, "field 'mStickerHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A registered patch replaces the whole of unbind, including the check for a repeated
        // call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac9a25f44c9f7edab97d0b72ed2011c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac9a25f44c9f7edab97d0b72ed2011c1", new Class[0], Void.TYPE);
            return;
        }
        RetailAddPosterActivity retailAddPosterActivity = this.target;
        // A second unbind finds target null and throws here instead of touching views that were
        // already released.
        if (retailAddPosterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled, so the activity no longer holds references
        // to the views.
        retailAddPosterActivity.mPosterTheme = null;
        retailAddPosterActivity.mPosterTitle = null;
        retailAddPosterActivity.mPosterSubTitle = null;
        retailAddPosterActivity.mThemeContainer = null;
        retailAddPosterActivity.mSelectThemeContainer = null;
        retailAddPosterActivity.mSelectImageContainer = null;
        retailAddPosterActivity.mAddPosterContainer = null;
        retailAddPosterActivity.mLightActionbar = null;
        retailAddPosterActivity.mDarkActionbar = null;
        retailAddPosterActivity.mAddPosterPreview = null;
        retailAddPosterActivity.mPosterGoodsImageViewSticker = null;
        retailAddPosterActivity.mPosterGoodsImageView = null;
        retailAddPosterActivity.mAddImageBtn = null;
        retailAddPosterActivity.mInputHint = null;
        retailAddPosterActivity.mThemeAlbum = null;
        retailAddPosterActivity.mThemeOnline = null;
        retailAddPosterActivity.mRightIcon = null;
        retailAddPosterActivity.mEmpty = null;
        retailAddPosterActivity.mStickerHint = null;
        // Listeners are removed through the views saved in this class, because the activity's
        // references were just cleared. Each saved reference is then dropped.
        this.addPosterPreviewView.setOnClickListener(null);
        this.addPosterPreviewView = null;
        this.posterGoodsImageView.setOnClickListener(null);
        this.posterGoodsImageView = null;
        this.addImageBtnView.setOnClickListener(null);
        this.addImageBtnView = null;
    }
}
