/*
 * Placeholder panel that stands in for an EmptyRecyclerView when the list has no rows.
 * onEmptyChanged swaps visibility between this view and the list, so only one of the two shows.
 * The attribute constructor inflates the layout and binds the child views. Callers then set the
 * message text and an optional image, and toggle the add-category button, whose taps go to the
 * registered OnAddCategoryListener. setProgressViewVisibility shows or hides the extra content
 * line and picks the message color to match.
 */
package com.sankuai.wme.im.chat.goods.widget;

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

public class IMGoodsEmptyCategoryView extends FrameLayout implements EmptyRecyclerView.EmptyCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8913685652415117040L);
    }

    public View emptyLayout;
    public TextView emptyText;
    public ImageView emptyImage;
    public TextView addCategoryButton;
    public TextView dnaContentView;
    public OnAddCategoryListener addCategoryListener;

    public interface OnAddCategoryListener {
        void onAddCategory();
    }

    /**
     * This constructor inflates nothing and leaves every child field null. Only the attribute
     * constructor binds them, so the setters rely on that one.
     */
    public IMGoodsEmptyCategoryView(Context context) {
        super(context);
    }

    public void setOnAddCategoryListener(OnAddCategoryListener addCategoryListener) {
        this.addCategoryListener = addCategoryListener;
    }

    public IMGoodsEmptyCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.empty_category_view), this);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        addCategoryButton = (TextView) findViewById(R.id.text_add_category);
        dnaContentView = (TextView) findViewById(R.id.tv_dna_content);
        // The lambda reads the listener field at tap time, so the listener can be set after
        // construction. It must be set before the button can be tapped.
        addCategoryButton.setOnClickListener(view -> addCategoryListener.onAddCategory());
    }

    @Override
    public final void onEmptyChanged(EmptyRecyclerView parent, boolean empty) {
        // true shows this panel and hides the list with GONE, so the list takes no layout space;
        // false reverses both.
        if (empty) {
            setVisibility(VISIBLE);
            parent.setVisibility(GONE);
        } else {
            setVisibility(GONE);
            parent.setVisibility(VISIBLE);
        }
    }

    public void setEmptyText(String text) {
        // Null or empty text hides the message line entirely instead of showing a blank TextView.
        if (! TextHighlightUtils.isEmptyOrNullText(text)) {
            emptyText.setVisibility(VISIBLE);
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(GONE);
        }
    }

    public void setEmptyTextImage(int imageId, String text) {
        // -1 means no image, and the image view is hidden; any other value is loaded as a drawable
        // resource. Text goes through setEmptyText in both branches, so empty text still hides the
        // message.
        if (imageId != -1) {
            setEmptyText(text);
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(imageId);
        } else {
            setEmptyText(text);
            emptyImage.setVisibility(GONE);
        }
    }

    /**
     * Unlike the String overload, the styled text is always shown, even when it is empty.
     */
    public void setEmptyTextImage(int imageId, SpannableStringBuilder spannableStringBuilder) {
        if (imageId != -1) {
            emptyImage.setVisibility(VISIBLE);
            emptyImage.setImageResource(imageId);
        } else {
            emptyImage.setVisibility(GONE);
        }
        emptyText.setVisibility(VISIBLE);
        emptyText.setText(spannableStringBuilder);
    }

    public void setAddCategoryBtnVisibility(int visibility) {
        addCategoryButton.setVisibility(visibility);
    }

    public void setProgressViewVisibility(int visibility) {
        dnaContentView.setVisibility(visibility);
        // The background is white in both branches; only the message color changes. It is black
        // while the content line is VISIBLE, and the category-count color for INVISIBLE or GONE.
        if (visibility == VISIBLE) {
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white));
            emptyText.setTextColor(TextResources.getColor4(R.color.color_black_normal));
        } else {
            emptyLayout.setBackgroundColor(TextResources.getColor4(R.color.white));
            emptyText.setTextColor(TextResources.getColor4(R.color.category_dialog_spucount));
        }
    }
}
