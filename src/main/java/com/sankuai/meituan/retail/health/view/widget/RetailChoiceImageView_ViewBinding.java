/*
 * Binds the image slot's three child views into its fields and routes clicks on the add button and
 * the display image to addPic. The two-argument constructor finds each required view in source and
 * casts it to its field type. For the two clickable views it also keeps the view and installs a
 * debouncing listener. unbind nulls the target's fields and listeners once; a second call throws.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

public class RetailChoiceImageView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailChoiceImageView target;

    public View addImageBtnView;
    public View posterImageView;

    static {
        Paladin.record(-3157944849203272517L);
    }

    /**
     * Uses the target as its own source, so ids are looked up among the slot's own children.
     */
    @UiThread
    private RetailChoiceImageView_ViewBinding(RetailChoiceImageView target) {
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70dc5d582787e36bb42b1965e79b2164", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70dc5d582787e36bb42b1965e79b2164");
        }
    }

    @UiThread
    public RetailChoiceImageView_ViewBinding(RetailChoiceImageView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58214c2f88e54b24d36055fcd12b2a26", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58214c2f88e54b24d36055fcd12b2a26");
            return;
        }
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.add_image_btn, "field 'mAddImageBtn' and method 'addPic'");
        // castView throws if the view under add_image_btn is not a TextView; the found view is
        // kept separately so that unbind can remove its listener.
        target.mAddImageBtn = Utils.castView(view, R.id.add_image_btn, "field 'mAddImageBtn'", TextView.class);
        this.addImageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View view) {
                target.addPic();
            }
        });
        // The display image shares the addPic handler with the add button, so a click on either
        // one calls addPic.
        View view2 = Utils.findRequiredView(source, R.id.poster_goods_image, "field 'mPosterGoodsImage' and method 'addPic'");
        target.mPosterGoodsImage = Utils.castView(view2, R.id.poster_goods_image, "field 'mPosterGoodsImage'", ResizeImageView.class);
        this.posterImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View view) {
                target.addPic();
            }
        });
        // The sticker is bound only as a field and gets no click listener here, so unbind has no
        // listener to clear for it.
        target.mPosterGoodsImageSticker = Utils.findRequiredViewAsType(source, R.id.poster_goods_image_sticker, "field 'mPosterGoodsImageSticker'", RetailStickerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailChoiceImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the guard above rejects a repeated call.
        this.target = null;
        target.mAddImageBtn = null;
        target.mPosterGoodsImage = null;
        target.mPosterGoodsImageSticker = null;
        this.addImageBtnView.setOnClickListener(null);
        this.addImageBtnView = null;
        this.posterImageView.setOnClickListener(null);
        this.posterImageView = null;
    }
}
