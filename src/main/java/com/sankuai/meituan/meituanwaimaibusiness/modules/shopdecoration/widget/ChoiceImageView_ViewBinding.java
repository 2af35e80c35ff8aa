/*
 * Binds ChoiceImageView's four view fields by looking them up by id inside a source view, and
 * routes clicks on the add button and the static image to addPic. It keeps those two clicked views
 * so unbind can detach their listeners after clearing the target's fields. A binding can be
 * unbound only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;
import com.sankuai.wme.decoration.widget.StickerView;

public class ChoiceImageView_ViewBinding implements Unbinder {
    private ChoiceImageView target;
    private View addImageBtnView;
    private View posterGoodsImageView;

    @UiThread
    private ChoiceImageView_ViewBinding(ChoiceImageView target) {
        this(target, target);
    }

    @UiThread
    public ChoiceImageView_ViewBinding(final ChoiceImageView target, View source) {
        this.target = target;
        View view;
        // Throws when the id is absent from the source; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.add_image_btn, "field 'mAddImageBtn' and method 'addPic'");
        target.mAddImageBtn = Utils.castView(view, R.id.add_image_btn, "field 'mAddImageBtn'", TextView.class);
        addImageBtnView = view;
        // The debouncing listener drops clicks that arrive right after one it handled, so a quick
        // double tap calls addPic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.addPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_goods_image, "field 'mPosterGoodsImage' and method 'addPic'");
        target.mPosterGoodsImage = Utils.castView(view, R.id.poster_goods_image, "field 'mPosterGoodsImage'", ResizeImageView.class);
        posterGoodsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.addPic();
            }
        });
        // Sticker and background are looked up only; no listener is attached to them.
        target.mPosterGoodsImageSticker = Utils.findRequiredViewAsType(source, R.id.poster_goods_image_sticker, "field 'mPosterGoodsImageSticker'", StickerView.class);
        target.mAddImageBg = Utils.findRequiredView(source, R.id.add_image_bg, "field 'mAddImageBg'");
    }

    @Override
    @CallSuper
    public void unbind() {

        // Nulling this.target before clearing fields makes a second unbind take the else branch
        // and throw.
        ChoiceImageView target = this.target;
        if (target != null) {
            this.target = null;
            target.mAddImageBtn = null;
            target.mPosterGoodsImage = null;
            target.mPosterGoodsImageSticker = null;
            target.mAddImageBg = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Detaching the listeners drops the anonymous classes' hold on the target view.
        addImageBtnView.setOnClickListener(null);
        addImageBtnView = null;
        posterGoodsImageView.setOnClickListener(null);
        posterGoodsImageView = null;
    }
}
