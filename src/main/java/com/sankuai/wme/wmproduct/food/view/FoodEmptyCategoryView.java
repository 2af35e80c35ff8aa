/*
 * Shows the screen used when a category list has no entries: an image, a message, an add-category
 * button and an extra text line. As an EmptyRecyclerView.EmptyCallback, it swaps visibility with
 * the list each time the list reports whether it is empty. The setters let the owner choose the
 * image and message, show or hide the button, and show the extra line while switching the
 * background and message colors. Taps on the button go to the AddCategoryListener set from
 * outside.
 */
package com.sankuai.wme.wmproduct.food.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * 分类列表为空时候界面
 */

public class FoodEmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    /**
     * In each method, a PatchProxy check forwards the call and skips the body when a replacement
     * is registered here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are found only by the two-argument constructor and stay null otherwise.
     */
    public View emptyLayout;

    public TextView emptyText;

    public ImageView emptyImage;

    public TextView addCategoryButton;

    public TextView dnaContentText;
    /**
     * Called without a null check when the add button is tapped, so it must be set before the
     * button can be pressed.
     */
    public AddCategoryListener addCategoryListener;

    static {
        PaladinResolver.register("486a21c5422e2e49f42dcaf5e53601a2");
    }

    /**
     * Does not inflate empty_category_view, so every setter below needs the two-argument
     * constructor.
     */
    public FoodEmptyCategoryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dff395966ab36cebbe41fd748e39679f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dff395966ab36cebbe41fd748e39679f");
            return;
        }
    }

    public void setOnAddCategoryListener(AddCategoryListener l) {
        addCategoryListener = l;
    }

    /*
    * 增加分类的回调接口
    * */
    public interface AddCategoryListener {
        void onAddCategory();
    }

    public FoodEmptyCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0a311e996daa00761bf38142f905556c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0a311e996daa00761bf38142f905556c");
            return;
        }
        // Attaches the layout directly under this FrameLayout, so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(context).inflate(com.meituan.android.paladin.PaladinResolver.resolve(R.layout.empty_category_view), this);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        addCategoryButton = (TextView) findViewById(R.id.text_add_category);
        dnaContentText = (TextView) findViewById(R.id.tv_dna_content);

        addCategoryButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3c23918935bff3d71230f73cdc1b697f", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3c23918935bff3d71230f73cdc1b697f");
                    return;
                }
                addCategoryListener.onAddCategory();
            }
        });
    }

    /**
     * Leaves the image and button alone. setEmptyTextImage calls this to reuse its show-or-hide
     * rule for the message.
     */
    public void setEmptyText(String emptyText) {
        if (PatchProxy.isSupport(new Object[]{emptyText}, this, changeQuickRedirect, false, "0a3738daff5d29807dff63bfb8fa436e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyText}, this, changeQuickRedirect, false, "0a3738daff5d29807dff63bfb8fa436e");
            return;
        }  // 如果emptyText为空则隐藏
        if (!StringUtils2.isEmpty(emptyText)) {
            this.emptyText.setVisibility(VISIBLE);
            this.emptyText.setText(emptyText);
        } else {
            this.emptyText.setVisibility(GONE);
        }
    }

    /**
     * 设置缺省界面和大文案
     */
    public void setEmptyTextImage(int resId, String text) {
        if (PatchProxy.isSupport(new Object[]{resId, text}, this, changeQuickRedirect, false, "80f81f591c94b474a5d2d47590ce017d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId, text}, this, changeQuickRedirect, false, "80f81f591c94b474a5d2d47590ce017d");
            return;
        }
        // -1 means no image: the image is then hidden but keeps its previous drawable. For
        // example, setEmptyTextImage(-1, msg) shows only the message rule's result. Both branches
        // call setEmptyText, so the text rule does not depend on the image.
        if (resId != -1) {
            setEmptyText(text);
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(resId);
        } else {
            setEmptyText(text);
            emptyImage.setVisibility(GONE);
        }
    }

    /**
     * 设置缺省界面和大文案，文字可带有变色
     */
    public void setEmptyTextImage(int resId, SpannableStringBuilder spannableStringBuilder) {
        if (PatchProxy.isSupport(new Object[]{resId, spannableStringBuilder}, this, changeQuickRedirect, false, "485164efa80640b57f46e585454426d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId, spannableStringBuilder}, this, changeQuickRedirect, false, "485164efa80640b57f46e585454426d6");
            return;
        }
        if (resId != -1) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(resId);
        } else {
            emptyImage.setVisibility(GONE);
        }
        // Unlike the String overload, this shows the message whatever the builder holds, keeping
        // its color spans, with no check of its content.
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(spannableStringBuilder);
    }

    public void setAddCategoryBtnVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "d488ad1d95f4407c6e75197f93336b68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "d488ad1d95f4407c6e75197f93336b68");
            return;
        }
        // Takes a View visibility constant such as VISIBLE or GONE and applies it to the button
        // alone.
        addCategoryButton.setVisibility(visibility);
    }

    /**
     * 显示/隐藏dna文案，并切换背景和文字颜色
     */
    public void setProgressViewVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{visibility}, this, changeQuickRedirect, false, "161c6413ec41627007d74a0e73c7c549", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{visibility}, this, changeQuickRedirect, false, "161c6413ec41627007d74a0e73c7c549");
            return;
        }
        dnaContentText.setVisibility(visibility);
        // Only VISIBLE selects the white background and the normal black message. INVISIBLE and
        // GONE both fall to the other pair, so passing INVISIBLE hides the line and restores the
        // default colors.
        if (visibility == VISIBLE) {
            emptyLayout.setBackgroundColor(TextFormatUtils.getColor(R.color.white));
            emptyText.setTextColor(TextFormatUtils.getColor(R.color.color_black_normal));
        } else {
            emptyLayout.setBackgroundColor(TextFormatUtils.getColor(R.color.white_background));
            emptyText.setTextColor(TextFormatUtils.getColor(R.color.food_category_dialog_spucount));
        }
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView emptyRecyclerView, boolean isEmpty) {
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in PatchProxy's Object array.
        if (PatchProxy.isSupport(new Object[]{emptyRecyclerView, new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b3562b2cd8f3cd31644f0521b6f434e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyRecyclerView, new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2b3562b2cd8f3cd31644f0521b6f434e");
            return;
        }
        // Keeps the two views mutually exclusive: an empty list hides itself and shows this view,
        // and a non-empty list does the reverse.
        if (isEmpty) {
            setVisibility(VISIBLE);
            emptyRecyclerView.setVisibility(GONE);
        } else {
            setVisibility(GONE);
            emptyRecyclerView.setVisibility(VISIBLE);
        }
    }
}
