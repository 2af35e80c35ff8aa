/*
 * A bottom bar for editing one product category. setCategory stores the tag, and updateDescription
 * picks the description text and whether the change button shows, based on the tag's sub-tag list
 * and parentId. The delete and change buttons are wired by the generated binder and forward to a
 * CategoryDialogListener. setCategory must run before updateDescription or either click handler,
 * because all of them read category fields. Only the two-argument constructor inflates the layout
 * and binds the view fields.
 */
package com.sankuai.wme.wmproduct.exfood.view;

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

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public class EditFoodCategoryBootomView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setCategory is called. updateDescription, deleteCategory and changeCategory all
     * dereference it.
     */
    private WmProductTagVo category;
    @BindView(R.id.text_category_description)
    public TextView textCategoryDescription;

    @BindView(R.id.btn_category_delete)
    public TextView btnCategoryDelete;

    @BindView(R.id.btn_category_change)
    public TextView btnCategoryChange;

    @BindView(R.id.ll_btn_bottom)
    public LinearLayout llBtnBottom;

    /**
     * Cast from the constructor's context, so both constructors throw ClassCastException for a
     * context that is not an Activity.
     */
    private Activity mActivity;

    /**
     * May be null; both click handlers then return without doing anything.
     */
    private CategoryDialogListener listener;

    static {
        b.a("9c9c868a276fc1f0594b542855cfaf10");
    }

    public EditFoodCategoryBootomView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c318c89ab0e8a883c9b94928ba514e09", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c318c89ab0e8a883c9b94928ba514e09");
            return;
        }
        mActivity = (Activity) context;
    }

    public EditFoodCategoryBootomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "60afbf7e0f72036dfa9e0b338117e73f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "60afbf7e0f72036dfa9e0b338117e73f");
            return;
        }
        // Passing this as root attaches the inflated children to this RelativeLayout.
        // ButterKnife.bind must come after inflation because it looks the ids up in that tree.
        View view = LayoutInflater.from(context).inflate(b.a(R.layout.view_edit_food_category_bootomview), this);
        mActivity = (Activity) context;
        ButterKnife.bind(this, view);
    }

    public interface CategoryDialogListener {
        void onChooseCategory();
        void onDeleteCategory(long id);
        void onFirstCategoryChange(WmProductTagVo data);
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons into no-ops.
     */
    public void setOnChooseCategoryDialogListener(CategoryDialogListener listener) {
        this.listener = listener;
    }

    public final void updateDescription() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bb60f266c6f9cbbe1fcc1dfa5f5a5834", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "bb60f266c6f9cbbe1fcc1dfa5f5a5834");
            return;
        }
        // A null sub-tag list is treated like an empty one. With 2 sub tags, the has-child text
        // shows and the change button hides. With none and parentId 0, the no-child text shows
        // with the button visible. With none and parentId 7, the second-level text shows, also
        // with the button visible.
        if (category.subWmProductTagVos != null && category.subWmProductTagVos.size() > 0) {
            textCategoryDescription.setText(mActivity.getString(R.string.category_edit_haschild_des));
            btnCategoryChange.setVisibility(GONE);
        } else {
            if (category.parentId == 0) {
                textCategoryDescription.setText(mActivity.getString(R.string.category_edit_nochild_des));
                btnCategoryChange.setVisibility(VISIBLE);
            } else {
                textCategoryDescription.setText(mActivity.getString(R.string.category_edit_second));
                btnCategoryChange.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Stores the tag, then refreshes the text and button at once, so the bar never shows a
     * previous tag's state.
     */
    public final void setCategory(WmProductTagVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "11074f29ad65f70033a99f337fea4ade", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "11074f29ad65f70033a99f337fea4ade");
            return;
        }
        category = data;
        updateDescription();
    }
    @OnClick(R.id.btn_category_delete)
    public void deleteCategory(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4e9423de4bec2c876e898200dbc5fc7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4e9423de4bec2c876e898200dbc5fc7a");
            return;
        }
        if (null == listener) {
            return;
        }
        // Only the id is sent, not the whole tag.
        listener.onDeleteCategory(category.id);
    }

    @OnClick(R.id.btn_category_change)
    public void changeCategory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5c0f926472bfda2b1ee228aebfb24c2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5c0f926472bfda2b1ee228aebfb24c2d");
            return;
        }
        if (null == listener) {
            return;
        }
        // A top-level tag (parentId 0) asks the listener to choose a category. Any other tag is
        // handed over whole through onFirstCategoryChange.
        if (category.parentId == 0) {

            listener.onChooseCategory();
        } else {
            listener.onFirstCategoryChange(category);
        }
    }

}
