/*
 * Placeholder shown in place of an EmptyRecyclerView when the list has no items. Through
 * onEmptyChanged it swaps visibility with that list. The two-argument constructor inflates the
 * layout and finds the child views. The setters then choose the text, the image, the add-category
 * button and the progress label. Taps on the add text go to addCategoryListener.
 */
package com.sankuai.wme.decoration.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

public class EmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {

    static {
        Paladin.record(2973713869444769493L);
    }

    public View emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public TextView addCategoryText;
    public TextView progressText;


    public AddCategoryListener addCategoryListener;

    public interface AddCategoryListener {
        void onAddCategory();
    }

    /**
     * Inflates nothing, so every child view field stays null. The setters below need the
     * two-argument constructor.
     */
    public EmptyCategoryView(Context context) {
        super(context);
    }

    public void setOnAddCategoryListener(final AddCategoryListener listener) {
        addCategoryListener = listener;
    }

    public EmptyCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.empty_category_view), this);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        addCategoryText = (TextView) findViewById(R.id.text_add_category);
        progressText = (TextView) findViewById(R.id.tv_dna_content);
        addCategoryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check: a listener must be set before the add text can be tapped.
                addCategoryListener.onAddCategory();
            }
        });
    }

    public void setEmptyText(String str) {
        // Text that TextHighlightUtils counts as empty hides the label entirely.
        if (!TextHighlightUtils.isEmptyOrNullText(str)) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(str);
        } else {
            emptyText.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int resId, String text) {
        // -1 means no image; for example, setEmptyTextImage(-1, "x") shows only the text "x".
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
     * Unlike the String overload, this one always shows the label, even when the text is empty.
     */
    public void setEmptyTextImage(int resId, SpannableStringBuilder text) {
        if (resId != -1) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(resId);
        } else {
            emptyImage.setVisibility(GONE);
        }
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(text);
    }

    public void setAddCategoryBtnVisibility(int visible) {
        addCategoryText.setVisibility(visible);
    }

    /**
     * The background is white in both cases; only the text color changes with the progress label.
     */
    public void setProgressViewVisibility(int visible) {
        progressText.setVisibility(visible);
        if (visible == VISIBLE) {
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white));
            emptyText.setTextColor(TextResources.getColor4(R.color.color_black_normal));
        } else {
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white));
            emptyText.setTextColor(TextResources.getColor4(R.color.category_dialog_spucount));
        }
    }

    //列表为空时显示此视图，否则显示列表
    @Override
    public final void onEmptyChanged(EmptyRecyclerView view, boolean isEmpty) {
        if (isEmpty) {
            this.setVisibility(VISIBLE);
            view.setVisibility(GONE);
        } else {
            this.setVisibility(GONE);
            view.setVisibility(VISIBLE);
        }
    }
}
