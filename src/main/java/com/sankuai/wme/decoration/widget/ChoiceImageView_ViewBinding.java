/*
 * Binds ChoiceImageView's four child views by id. Two of them, the add button and the snapshot
 * image, are also wired to addPic through debounced click listeners. Both clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears all bound fields and may run only
 * once.
 */
package com.sankuai.wme.decoration.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.ResizeImageView;

public class ChoiceImageView_ViewBinding implements Unbinder {

    static {
        Paladin.record(5607451872232054571L);
    }

    public ChoiceImageView target;

    public View addImageBtnView;
    public View posterGoodsImageView;

    /**
     * Uses the target view itself as the root to search for children.
     */
    @UiThread
    private ChoiceImageView_ViewBinding(final ChoiceImageView target) {
        this(target, target);
    }

    @UiThread
    public ChoiceImageView_ViewBinding(final ChoiceImageView target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws with this description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.add_image_btn, "field 'mAddImageBtn' and method 'addPic'");
        target.mAddImageBtn = Utils.castView(view, R.id.add_image_btn, "field 'mAddImageBtn'", TextView.class);
        addImageBtnView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, so rapid taps call addPic once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPic();
            }
        });
        view = Utils.findRequiredView(source, R.id.poster_goods_image, "field 'mPosterGoodsImage' and method 'addPic'");
        target.mPosterGoodsImage = Utils.castView(view, R.id.poster_goods_image, "field 'mPosterGoodsImage'", ResizeImageView.class);
        // Held so unbind can remove this click listener.
        posterGoodsImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addPic();
            }
        });

        target.mPosterGoodsImageSticker = Utils.findRequiredViewAsType(source, R.id.poster_goods_image_sticker, "field 'mPosterGoodsImageSticker'", StickerView.class);
        target.mAddImageBg = Utils.findRequiredView(source, R.id.add_image_bg, "field 'mAddImageBg'");
    }

    /**
     * A second call throws, because target is cleared on the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChoiceImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddImageBtn = null;
        target.mPosterGoodsImage = null;
        target.mPosterGoodsImageSticker = null;
        target.mAddImageBg = null;

        // Removing the listeners ends the views' references to this binding and, through it, to
        // the target.
        addImageBtnView.setOnClickListener(null);
        addImageBtnView = null;
        posterGoodsImageView.setOnClickListener(null);
        posterGoodsImageView = null;
    }
}
