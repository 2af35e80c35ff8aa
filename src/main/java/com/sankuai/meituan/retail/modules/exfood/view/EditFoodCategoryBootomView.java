/*
 * Bottom bar of a category edit screen. It shows a description chosen by where the category sits
 * in the tree, and forwards delete and change clicks to a CategoryChooseListener. setTagValue must
 * be called before any click, because updateDescription and both click handlers read tagValue
 * without a null check. Only the two-argument constructor inflates the layout and binds the views.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.model.TagValue;

public class EditFoodCategoryBootomView extends RelativeLayout {
    public CategoryChooseListener listener;

    public Activity activity;

    @BindView(R.id.text_category_description)
    public TextView textCategoryDescription;
    @BindView(R.id.btn_category_delete)
    public TextView btnCategoryDelete;
    @BindView(R.id.btn_category_change)
    public TextView btnCategoryChange;
    @BindView(R.id.ll_btn_bottom)
    public LinearLayout llBtnBottom;

    public TagValue tagValue;

    public EditFoodCategoryBootomView(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    public EditFoodCategoryBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.retail_view_edit_food_category_bootomview, this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, mContentView);
    }


    public void setOnChooseCategoryDialogListener(final CategoryChooseListener listener) {
        this.listener = listener;
    }

    /**
     * The cases are checked in order. A category with sub-categories gets the has-child text and a
     * hidden change button, whatever its parentId. Otherwise a parentId of 0 gets the no-child
     * text, and any other parentId gets the second-level text, both with the button visible. For
     * example, parentId 5 with an empty sub-list shows the second-level text.
     */
    public final void updateDescription() {
        if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() > 0) {
            textCategoryDescription.setText(activity.getString(R.string.retail_category_edit_haschild_des));
            btnCategoryChange.setVisibility(GONE);
        } else if (tagValue.parentId == 0L) {
            textCategoryDescription.setText(activity.getString(R.string.retail_category_edit_nochild_des));
            btnCategoryChange.setVisibility(VISIBLE);
        } else {
            textCategoryDescription.setText(activity.getString(R.string.retail_category_edit_second));
            btnCategoryChange.setVisibility(VISIBLE);
        }
    }

    /**
     * Storing the category refreshes the text and button visibility at once.
     */
    public final void setTagValue(final TagValue tagValue) {
        this.tagValue = tagValue;
        updateDescription();
    }

    @OnClick(R.id.btn_category_delete)
    public void deleteCategory(View v) {
        // Clicks are dropped until a listener has been set.
        if (listener == null) {
            return;
        }
        listener.onDeleteCategory(tagValue.id);
    }

    @OnClick(R.id.btn_category_change)
    public void changeCategory() {
        if (listener == null) {
            return;
        }
        // A parentId of 0 calls onChooseCategory with no arguments. Any other parentId passes the
        // whole TagValue to onFirstCategoryChange.
        if (tagValue.parentId == 0L) {
            listener.onChooseCategory();
        } else {
            listener.onFirstCategoryChange(tagValue);
        }
    }

    public interface CategoryChooseListener {
        void onDeleteCategory(final long id);

        void onChooseCategory();

        void onFirstCategoryChange(TagValue tagValue);
    }
}
