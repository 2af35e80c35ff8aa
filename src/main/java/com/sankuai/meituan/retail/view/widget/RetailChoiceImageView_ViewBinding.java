/*
 * Binds RetailChoiceImageView's three view fields from a source view and routes clicks on the add
 * button and the static image to addPic. The constructor assigns the fields on the target, keeps
 * the two clickable views so unbind can detach their listeners, and wraps each click in a
 * DebouncingOnClickListener. unbind nulls the target's fields and the kept views; calling it twice
 * throws.
 */
package com.sankuai.meituan.retail.view.widget;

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
    public View posterGoodsImageView;

    static {
        Paladin.record(-106670204395558628L);
    }

    @UiThread
    private RetailChoiceImageView_ViewBinding(RetailChoiceImageView target) {
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "61e86ea4ae9b6a4770b0c2bfd0568c16", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "61e86ea4ae9b6a4770b0c2bfd0568c16");
            return;
        }
    }

    @UiThread
    public RetailChoiceImageView_ViewBinding(RetailChoiceImageView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "240a91a3ba21712a6e73aed4df67443b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "240a91a3ba21712a6e73aed4df67443b");
            return;
        }
        this.target = target;

        View view;
        // The view is looked up once, cast to the field type and kept for unbind; castView fails
        // with the field name if the layout holds another view type at this id.
        view = Utils.findRequiredView(source, R.id.add_image_btn, "field 'mAddImageBtn' and method 'addPic'");
        target.mAddImageBtn = Utils.castView(view, R.id.add_image_btn, "field 'mAddImageBtn'", TextView.class);
        addImageBtnView = view;
        // This listener and the one on the static image both call addPic, so tapping either has
        // the same effect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_goods_image, "field 'mPosterGoodsImage' and method 'addPic'");
        target.mPosterGoodsImage = Utils.castView(view, R.id.poster_goods_image, "field 'mPosterGoodsImage'", ResizeImageView.class);
        posterGoodsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addPic();
            }
        });
        // The sticker view gets no click listener, so unbind only has to clear the field.
        target.mPosterGoodsImageSticker = Utils.findRequiredViewAsType(source, R.id.poster_goods_image_sticker, "field 'mPosterGoodsImageSticker'", RetailStickerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the target's fields can still be
        // nulled below.
        RetailChoiceImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddImageBtn = null;
        target.mPosterGoodsImage = null;
        target.mPosterGoodsImageSticker = null;

        addImageBtnView.setOnClickListener(null);
        addImageBtnView = null;
        posterGoodsImageView.setOnClickListener(null);
        posterGoodsImageView = null;
    }
}
