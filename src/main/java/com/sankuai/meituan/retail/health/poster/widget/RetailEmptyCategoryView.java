/*
 * Empty-state view for a category list. It is inflated from its layout, registered as an
 * EmptyRecyclerView callback, and swaps visibility with the list whenever the list's emptiness
 * changes. Callers set the message text and image and show or hide the add-category button, whose
 * clicks go to OnAddCategoryListener. setProgressViewVisibility toggles the tv_dna_content text
 * together with a matching colour scheme.
 */
package com.sankuai.meituan.retail.health.poster.widget;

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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.utils.text.StringUtil;
import com.sankuai.wme.utils.text.TextResources;

public class RetailEmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set before the add-category button can be clicked, because the click handler calls
     * it without a null check.
     */
    public OnAddCategoryListener addCategoryListener;
    public View emptyLayout;
    public TextView emptyText;
    public TextView addCategoryText;
    public ImageView emptyImage;
    public TextView dnaContentText;

    static {
        Paladin.record(3542329584541547204L);
    }

    /**
     * Inflates nothing and leaves every view field null; the setters below need an instance built
     * by the two-argument constructor.
     */
    public RetailEmptyCategoryView(Context context) {
        super(context);
    }

    public RetailEmptyCategoryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into this FrameLayout itself, so the layout's views become children of this
        // view.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_health_shop_empty_category_view), this);
        this.emptyLayout = findViewById(R.id.layout_empty);
        this.emptyText = findViewById(R.id.text_empty);
        this.emptyImage = findViewById(R.id.img_empty);
        this.addCategoryText = findViewById(R.id.text_add_category);
        this.dnaContentText = findViewById(R.id.tv_dna_content);
        this.addCategoryText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                RetailEmptyCategoryView.this.addCategoryListener.onAddCategory();
            }
        });
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView recyclerView, boolean isEmpty) {
        if (isEmpty) {
            setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void setOnAddCategoryListener(OnAddCategoryListener listener) {
        this.addCategoryListener = listener;
    }

    public void setEmptyText(String text) {
        // When StringUtil.isEmptyOrNullText accepts the text, the label is hidden rather than left
        // blank.
        if (StringUtil.isEmptyOrNullText(text)) {
            this.emptyText.setVisibility(View.GONE);
            return;
        }
        this.emptyText.setVisibility(View.VISIBLE);
        this.emptyText.setText(text);
    }

    /**
     * i is a drawable resource id, with -1 meaning no image. The text goes through setEmptyText,
     * so empty text also hides the label. Example: setEmptyTextImage(-1, "") hides both the image
     * and the label.
     */
    public void setEmptyTextImage(int i, String str) {
        if (i != -1) {
            setEmptyText(str);
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageResource(i);
            return;
        }
        setEmptyText(str);
        this.emptyImage.setVisibility(View.GONE);
    }

    /**
     * Unlike the String overload, the styled text is always shown, even when empty.
     */
    public void setEmptyTextImage(int i, SpannableStringBuilder spannableStringBuilder) {
        if (i != -1) {
            this.emptyImage.setVisibility(View.VISIBLE);
            this.emptyImage.setImageResource(i);
        } else {
            this.emptyImage.setVisibility(GONE);
        }
        this.emptyText.setVisibility(View.VISIBLE);
        this.emptyText.setText(spannableStringBuilder);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setAddCategoryBtnVisibility(int i) {
        this.addCategoryText.setVisibility(i);
    }

    /**
     * Shows or hides the tv_dna_content text and picks the colour scheme to match. VISIBLE gives a
     * white background with normal black message text; any other value gives the white_background
     * fill with the spu-count text colour. A registered PatchProxy redirect can take over the
     * whole call.
     */
    public void setProgressViewVisibility(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a7b91e3c1fae62125f8b6446df8afb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a7b91e3c1fae62125f8b6446df8afb6");
            return;
        }
        this.dnaContentText.setVisibility(i);
        if (i == View.VISIBLE) {
            this.emptyLayout.setBackgroundColor(TextResources.getColor(R.color.white));
            this.emptyText.setTextColor(TextResources.getColor(R.color.retail_color_black_normal));
            return;
        }
        this.emptyLayout.setBackgroundColor(TextResources.getColor(R.color.white_background));
        this.emptyText.setTextColor(TextResources.getColor(R.color.retail_category_dialog_spucount));
    }

    public interface OnAddCategoryListener {
        void onAddCategory();
    }
}
