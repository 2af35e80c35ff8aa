/*
 * Placeholder shown in place of an EmptyRecyclerView while it has no items, with an optional
 * image, a message, an add-category action and a loading text. onEmptyChanged swaps visibility
 * between this view and the list, so the two are never visible together. Callers set the message,
 * the image and the loading or empty styling through the setters. Clicks on the add-category text
 * go to the registered listener.
 */
package com.sankuai.meituan.retail.poster.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

public class RetailEmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public OnAddCategoryListener addCategoryListener;
    public TextView addCategoryText;
    public TextView dnaContentText;

    static {
        Paladin.record(9168227948350966718L);
    }

    /**
     * This constructor does not inflate the layout, so every child view field stays null, and the
     * setters below work only after the two-argument constructor has run.
     */
    public RetailEmptyCategoryView(Context context) {
        super(context);
    }

    public void setOnAddCategoryListener(OnAddCategoryListener addCategoryListener) {
        this.addCategoryListener = addCategoryListener;
    }

    public RetailEmptyCategoryView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_shop_empty_category_view), this);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        addCategoryText = (TextView) findViewById(R.id.text_add_category);
        dnaContentText= (TextView) findViewById(R.id.tv_dna_content);
        addCategoryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be registered through setOnAddCategoryListener before this
                // click, because it is called without a null check.
                addCategoryListener.onAddCategory();
            }
        });
    }

    public void setEmptyText(String text) {
        // If TextHighlightUtils reports the text as empty or null, the text view is hidden instead
        // of showing a blank line.
        if (!TextHighlightUtils.isEmptyOrNullText(text)) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageResouceId, String text) {
        // -1 means no image: the image is hidden and only the message is applied.
        if (imageResouceId != -1) {
            setEmptyText(text);
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(imageResouceId);
        } else {
            setEmptyText(text);
            emptyImage.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageResouceId, SpannableStringBuilder text) {
        if (imageResouceId != -1) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(imageResouceId);
        } else {
            emptyImage.setVisibility(GONE);
        }
        // Unlike the String overload, styled text is always shown, even when it is empty.
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(text);
    }

    public void setAddCategoryBtnVisibility(int visibility) {
        addCategoryText.setVisibility(visibility);
    }

    public void setProgressViewVisibility(int visibility){
        dnaContentText.setVisibility(visibility);
        // VISIBLE selects the loading look, with a white background and normal black text; any
        // other value, including INVISIBLE, selects the empty-page colors.
        if(visibility==View.VISIBLE){//加载中
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white));
            emptyText.setTextColor(TextResources.getColor4(R.color.retail_color_black_normal));
        }else{ //空白页
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white_background));
            emptyText.setTextColor(TextResources.getColor4(R.color.retail_category_dialog_spucount));

        }
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
        if (isEmpty) {
            setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public interface OnAddCategoryListener {
        void onAddCategory();
    }
}
