/*
 * Shows an empty-state panel with an optional image, an optional message and an add-category
 * button whose clicks go to a listener set by the caller. Only the two-argument constructor
 * inflates the layout and fills the view fields; the setters depend on it having run. The click
 * handler calls the listener directly, so setOnAddCategoryListener must be called before the
 * button can be tapped.
 */
package com.sankuai.meituan.retail.widget;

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
import com.sankuai.meituan.retail.common.util.TextStyleUtils;

public class EmptyCategoryView extends FrameLayout {
    public View emptyLayout;

    public TextView emptyText;
    public ImageView emptyImage;

    public TextView addCategoryButton;

    public static ChangeQuickRedirect changeQuickRedirect;
    static{
        Paladin.record(7451641283401550719L);
    }
    public interface AddCategoryListener {
        void onAddCategory();
    }

    /**
     * Stored as given and read on each click, so it can be replaced at any time.
     */
    public AddCategoryListener listener;

    public void setOnAddCategoryListener(AddCategoryListener listener) {
        this.listener = listener;
    }

    public EmptyCategoryView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as its parent, so its root is attached directly
        // under this FrameLayout.
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_empty_category_view), this);
        emptyLayout = findViewById(R.id.layout_empty);
        emptyText = (TextView) findViewById(R.id.text_empty);
        emptyImage = (ImageView) findViewById(R.id.img_empty);
        addCategoryButton = (TextView)findViewById(R.id.text_add_category);
        addCategoryButton.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The field is read at click time, so a listener set after construction is the one
                // that gets called.
                listener.onAddCategory();
            }
        });
    }

    public EmptyCategoryView(Context context) {
        super(context);
    }

    public void setEmptyText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "95970cd926b913adaa053aea91e7ee6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "95970cd926b913adaa053aea91e7ee6f");
            return;
        }
        // When isEmptyOrNull reports the text as absent, the message is removed with GONE rather
        // than left as a blank line.
        if (!TextStyleUtils.isEmptyOrNull(text)) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    public void setEmptyTextImage(int imageDrawableId,String text) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imageDrawableId), text}, this, changeQuickRedirect, false, "85904796429164e582f98e1b7452bd12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageDrawableId), text}, this, changeQuickRedirect, false, "85904796429164e582f98e1b7452bd12");
            return;
        }
        // An id of -1 means no image and removes the image with GONE; any other id is shown. Both
        // branches pass the text to setEmptyText, so an empty string still hides the message.
        if (imageDrawableId != -1) {
            setEmptyText(text);
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(imageDrawableId);
        } else {
            setEmptyText(text);
            emptyImage.setVisibility(View.GONE);
        }
    }

    public void setEmptyTextImage(int imageDrawableId, SpannableStringBuilder spannableStringBuilder){
        if (PatchProxy.isSupport(new Object[]{new Integer(imageDrawableId), spannableStringBuilder}, this, changeQuickRedirect, false, "b1af5ff22cb4edfe3c54f26b2c625da2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageDrawableId), spannableStringBuilder}, this, changeQuickRedirect, false, "b1af5ff22cb4edfe3c54f26b2c625da2");
            return;
        }
        if (imageDrawableId != -1) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(imageDrawableId);
        } else {
            emptyImage.setVisibility(View.GONE);
        }
        // Unlike the String overload, this one always shows the message, even when the builder is
        // empty.
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(spannableStringBuilder);
    }

    public void setAddCategoryBtnVisibility(int visibility){
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "56519113861cc5c8fca27260390c7c3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "56519113861cc5c8fca27260390c7c3d");
            return;
        }
        // The value is passed straight through as a View visibility constant such as VISIBLE,
        // INVISIBLE or GONE.
        addCategoryButton.setVisibility(visibility);
    }
}
