/*
 * Pre-correction item that shows a product image change. It inflates a layout with a title, an old
 * image and a new image, a replace selector and an arrow. The constructor reads XML attributes for
 * the title, whether the replace selector is shown and whether it starts selected. Clicks on the
 * title or the selector toggle the selection, held only as the selector's selected state. Clicks
 * on the image area go to the base listener. Images are bound from strings split on commas through
 * ProductUtil. The only constructor takes an AttributeSet, so the item is built with attributes,
 * as when inflated from XML.
 */
package com.sankuai.meituan.retail.modules.exfood.view.correct;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.view.RetailStateImageView;
import com.sankuai.meituan.retail.util.ProductUtil;

/**
 * 商品图片预纠正 Item
 */

public class RetailProductPreCorrectionImageItemLayout extends RetailProductPreCorrectionBaseLayout {
    /**
     * This class has its own static field, and the guards written in this class read it instead of
     * the base one.
     */
    public static transient /* synthetic */ ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(320270880406220003L);
    }

    /**
     * Filled from the inflated layout in initView. bindEntity loads the entity's old value here
     * and its new value into secondImage.
     */
    public ImageView firstImage;
    public ImageView secondImage;
    public RetailStateImageView replaceView;
    public ImageView arrowView;


    @SuppressLint("InflateParams")
    public RetailProductPreCorrectionImageItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs during construction, so every view field is set before any other method
        // can use it. The hide and selection methods rely on this and do no null checks.
        initView(context, attrs);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context, AttributeSet attrs) {


            // The indices passed to getString and getBoolean below are positions in this
            // six-element array. Positions 3, 4 and 5 are the retail_ attributes, which supply
            // visibility, selection and title.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.item_img_check_box, R.attr
                    .item_img_check_box_selected, R.attr.item_img_title, R.attr.retail_item_img_check_box, R.attr
                    .retail_item_img_check_box_selected, R.attr.retail_item_img_title});

            //标题
            String title = typedArray.getString(5);
            //是否显示替换选框
            boolean checkBoxVisible = typedArray.getBoolean(3, true);
            //是否选中
            boolean checkBoxSelected = typedArray.getBoolean(4, true);

            // Recycled only after all three values are read; the array must not be read after
            // this.
            typedArray.recycle();


            // Inflated with no parent, so the layout_ attributes on the inflated root are ignored.
            // addView then gives it the default layout params.
            View mView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_pre_correction_image_item_layout), null);
            addView(mView);

            // Sets the inherited titleView, which the base getTitle reads.
            titleView = mView.findViewById(R.id.tv_title);
            firstImage = mView.findViewById(R.id.iv_img_0);
            secondImage = mView.findViewById(R.id.iv_img_1);
            replaceView = mView.findViewById(R.id.siv_replace);
            arrowView = mView.findViewById(R.id.iv_right_arrow);

            //绑定事件
            mView.findViewById(R.id.layout_img).setOnClickListener(this);
            // The title and the replace selector share one case in onClick, so tapping either one
            // toggles the selection.
            mView.findViewById(R.id.tv_title).setOnClickListener(this);
            replaceView.setOnClickListener(this);

            // Calls the override below, so a missing title attribute clears the text instead of
            // keeping it.
            setTitle(title);

            //false 时隐藏图片替换View
            if (!checkBoxVisible) {
                replaceView.setVisibility(GONE);
            }
            // Applied even when the selector is hidden, so isReplaceSelected still reports the
            // attribute's value. Both booleans default to true, so with no attributes set the
            // selector is shown and selected.
            setReplaceSelected(checkBoxSelected);

    }


    @Override
    public void setTitle(CharSequence title) {
        // Unlike the base version, a null title is passed on and clears the text.
        if (titleView != null) {
            titleView.setText(title);
        }
    }


    public void setTitleTextColor(@ColorRes int tittleTextColor) {

            if (titleView != null) {
                // The argument is a color resource id, resolved against this view's context. A raw
                // ARGB value would be treated as a resource id.
                titleView.setTextColor(ContextCompat.getColor(this.getContext(), tittleTextColor));
            }

    }


    private void bindEntity(DataEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "6938ca7c79b66fb909d8fe99de973598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "6938ca7c79b66fb909d8fe99de973598");
            return;
        }

        // A null entity hides the whole item and leaves both images as they were.
        if (entity == null) {
            setVisibility(GONE);
            return;
        }

        // The old value feeds the first image and the new value the second. Each is reduced by
        // ProductUtil.getFirstSegment with "," before loading.
        bindFirstImage(entity.getOldValue());
        bindSecondImage(entity.getNewValue());

    }

    private void bindFirstImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "888571f60fbedfec5ded5fa0a8f9e225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "888571f60fbedfec5ded5fa0a8f9e225");
            return;
        }

        // A null url leaves the first image unchanged. bindSecondImage has no such check and
        // passes its url straight on.
        if (url == null) {
            return;
        }

        ProductUtil.loadImage(firstImage, ProductUtil.getFirstSegment(url, ","));
    }

    public final void bindSecondImage(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "e36e2d9cbf7c2ae4614f5295f7bdc643", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "e36e2d9cbf7c2ae4614f5295f7bdc643");
            return;
        }
        ProductUtil.loadImage(secondImage, ProductUtil.getFirstSegment(url, ","));
    }

    private void hideFirstImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "118c4978cd5f5f6a2d88eba468618764", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "118c4978cd5f5f6a2d88eba468618764");
            return;
        }
        firstImage.setVisibility(GONE);
    }

    private void hideSecondImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "641cebad170f98c785b09a4ec34f499b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "641cebad170f98c785b09a4ec34f499b");
            return;
        }
        secondImage.setVisibility(GONE);
    }

    private void hideArrow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7381afef315b8013f2e076e883f11f8e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7381afef315b8013f2e076e883f11f8e");
            return;
        }
        arrowView.setVisibility(GONE);
    }

    private void hideTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "298b1dae072d42b01a6a17d521b44f4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "298b1dae072d42b01a6a17d521b44f4f");
            return;
        }
        // INVISIBLE keeps the title's space, so nearby views do not shift. The other hide methods
        // use GONE.
        titleView.setVisibility(INVISIBLE);
    }

    public final void hideReplaceView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d839cbd5f758b4299e65f8eca5fc9d0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d839cbd5f758b4299e65f8eca5fc9d0e");
            return;
        }
        // Only hides the selector; its selected state stays as it was and isReplaceSelected still
        // reports it.
        replaceView.setVisibility(GONE);
    }

    public final void setReplaceSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9024de0e0499c51c514f1f094271fb55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9024de0e0499c51c514f1f094271fb55");
            return;
        }
        // The selector's selected flag is the only record of the choice. onClick toggles the same
        // flag.
        replaceView.setSelected(selected);
    }

    public boolean isReplaceSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9eda7d1968d356972989deb333d5c979", 4611686018427387904L)) {
            // The dispatched result is cast to boolean and returned in place of the selector's
            // state.
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9eda7d1968d356972989deb333d5c979");
        }
        return replaceView.isSelected();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.siv_replace:
            case R.id.tv_title:
                // Flips the state, so true becomes false and false becomes true. The listener is
                // not told about this toggle.
                replaceView.setSelected(!replaceView.isSelected());
                break;
            default:
                // Reached by the image area, layout_img, and any other view using this listener.
                // It forwards to the base notifyItemClicked.
                notifyItemClicked();
                break;
        }
    }
}
