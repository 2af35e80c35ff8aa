/*
 * Shows the product's category on the edit page and, when a different suggested category exists,
 * offers it as a one-tap replacement. initData reads the CategoryValueData set earlier for
 * editability, visibility, the required marker and the displayed path, and shows the suggestion
 * row only when the suggested id is positive and differs from the current id. Tapping the category
 * row reports the tap when a report listener is set and opens the category search screen for a
 * result with request code 1008. Tapping the suggestion writes it into the shared category data,
 * redraws, and tells the suggestion listener. onValidated and onSubmit judge the field by the text
 * in the category label.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.manager.RetailDataManager;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.modules.exfood.util.EditProductHelper;
import com.sankuai.meituan.retail.product.util.CategorySearchLauncher;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

/**
 * 管理商品编辑页：分类
 */
public class RetailProductCategoryView extends BaseView {
    public static ChangeQuickRedirect quickRedirect;
    @BindView(R.id.img_item_pic)
    public ImageView mIvProductCategory;
    @BindView(R.id.tv_pattern_shoot)
    public RelativeLayout mRlProductCategory;
    @BindView(com.sankuai.meituan.retail.R.id.mtnbWebview)
    public RelativeLayout mRlSugCategory;
    @BindView(R.id.tv_item_name)
    public TextView mTvProductCategory;
    @BindView(com.sankuai.meituan.retail.R.id.webview_editor)
    public TextView mTvSugCategory;
    @BindView(com.sankuai.meituan.retail.R.id.handle)
    public TextView mTvSugCategoryChange;
    /**
     * Shared with the caller: onClickSugCategory replaces its value, so the caller's object
     * changes as well.
     */
    private CategoryValueData categoryData;
    /**
     * Passed to the category search screen as is_edited; it stays false until setEdited says
     * otherwise.
     */
    private boolean edited;
    /**
     * Alternative category offered to the user; it is ignored unless its id is above zero and
     * differs from the current category's id.
     */
    private CategoryValue suggestedCategory;
    private SuggestionListener suggestionListener;
    private ReportListener reportListener;

    public RetailProductCategoryView(Context context) {
        super(context);
        // Set before the PatchProxy check so both constructors start with edited false.
        this.edited = false;
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "b6553bea92df9ad6cf4c1ac796a9b217", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "b6553bea92df9ad6cf4c1ac796a9b217", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public RetailProductCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.edited = false;
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "aabcbaeaf22b7e4daa5ee4042216abd6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "aabcbaeaf22b7e4daa5ee4042216abd6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        return com.sankuai.meituan.retail.R.layout.retail_product_category_view;
    }

    /**
     * Each setter returns this for chaining; none of them redraws, so initData has to run
     * afterwards to show new values.
     */
    public final RetailProductCategoryView setCategoryData(CategoryValueData categoryData) {
        this.categoryData = categoryData;
        return this;
    }

    public final RetailProductCategoryView setSuggestedCategory(CategoryValue suggestedCategory) {
        this.suggestedCategory = suggestedCategory;
        return this;
    }

    public final RetailProductCategoryView setSuggestionListener(SuggestionListener suggestionListener) {
        this.suggestionListener = suggestionListener;
        return this;
    }

    public final RetailProductCategoryView setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    public final RetailProductCategoryView setEdited(boolean edited) {
        this.edited = edited;
        return this;
    }

    @Override
    public final void initData() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "14ab162dc23dadbe342dc6904c0c6214", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "14ab162dc23dadbe342dc6904c0c6214", new Class[0], Void.TYPE);
        } else if (this.categoryData != null) {
            // Editability and visibility apply to the whole category row, while the marker image
            // appears only for a required category.
            ExFoodViewUtils.setEnabledState(this.mRlProductCategory, this.categoryData.isEditable());
            ViewUtils2.setVisible(this.mRlProductCategory, this.categoryData.isVisible());
            ViewUtils2.setVisible(this.mIvProductCategory, this.categoryData.isRequire());
            this.mTvProductCategory.setText(EditProductHelper.getCategoryValuePath(this.categoryData));
            // The suggestion row is hidden in four cases: no suggestion, no current value, a
            // suggested id of zero or less, or a suggested id equal to the current one. For
            // example, a current id of 12 with a suggested id of 12 hides it, and a suggested id
            // of 15 shows it. The early return skips the suggestion text below.
            if (this.suggestedCategory == null || this.categoryData.getValue() == null || this.suggestedCategory.id <= 0 || this.suggestedCategory.id == this.categoryData.getValue().id) {
                ViewUtils2.setVisible(this.mRlSugCategory, false);
                this.mTvSugCategory.setText("");
                return;
            }
            ViewUtils2.setVisible(this.mRlSugCategory, true);
            // Commas in the suggested path become '>' separators, so "a,b,c" shows as "a>b>c"; a
            // null or empty path shows no text.
            this.mTvSugCategory.setText(TextUtils.isEmpty(this.suggestedCategory.namePath) ? "" : this.suggestedCategory.namePath.replaceAll(",", ">"));
        }
    }

    @OnClick({2131692337})
    public void onClickProductCategory() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ae5bce8778adb2893d1d0d0e713a54a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ae5bce8778adb2893d1d0d0e713a54a0", new Class[0], Void.TYPE);
            return;
        }
        if (this.reportListener != null) {
            this.reportListener.oceanEditCategoryReport(this.mRlProductCategory.getId());
        }
        Activity activity = this.activity;
        // The flag is carried as 0 or 1 so it can be boxed into a Byte for the PatchProxy check
        // and turned back into a boolean for the route.
        int editedFlag = this.edited ? 1 : 0;
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(1008), new Byte((byte) editedFlag)}, null, CategorySearchLauncher.quickRedirect, true, "b4ee1c9ea19ac58e5a7d6e924248e8d5", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(1008), new Byte((byte) editedFlag)}, null, CategorySearchLauncher.quickRedirect, true, "b4ee1c9ea19ac58e5a7d6e924248e8d5", new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // The search route gets is_edited and is started for a result on the host activity,
            // and the request code 1008 tags that result.
            Router.getInstance().build("/retail/commodity/category/search").withBoolean("is_edited", editedFlag != 0).startForResult(activity, 1008);
        }
    }

    @OnClick({2131692343})
    public void onClickSugCategory() {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c6c88a8affa9a0b2c1e4d9d1fcf504a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c6c88a8affa9a0b2c1e4d9d1fcf504a1", new Class[0], Void.TYPE);
            return;
        }
        if (this.reportListener != null) {
            this.reportListener.oceanEditCategoryReport(this.mTvSugCategoryChange.getId());
        }
        // With no suggestion the tap is still reported but nothing else changes. categoryData is
        // written without a null check, so this path needs setCategoryData to have been called.
        if (this.suggestedCategory != null) {
            this.categoryData.setValue(this.suggestedCategory);
            // Redrawing shows the new path, and since the current id now equals the suggested id,
            // initData hides the suggestion row.
            initData();
            if (this.suggestionListener != null) {
                this.suggestionListener.onClickSugCategory(this.suggestedCategory);
            }
        }
    }

    @Override
    public final boolean onValidated(boolean ignoreSensitiveWord) {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ff4b3f0e5e029af588687823845204f9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ff4b3f0e5e029af588687823845204f9", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (this.categoryData == null || (this.categoryData.isRequire() && TextUtils.isEmpty(this.mTvProductCategory.getText()))) {
            ToastUtils2.show(com.sankuai.meituan.retail.R.string.retail_check_food_category);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Left empty on purpose: this field keeps no focus or input state to reset.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final boolean onSubmit(boolean ignoreSensitiveWord, JSONObject pageJsonObj) {
        Exist.mark(Exist.isFlagged() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0), pageJsonObj}, this, quickRedirect, false, "878e617e5fe060afbb9c8285bd7fd9e2", 4611686018427387904L, new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(ignoreSensitiveWord ? (byte) 1 : (byte) 0), pageJsonObj}, this, quickRedirect, false, "878e617e5fe060afbb9c8285bd7fd9e2", new Class[]{Boolean.TYPE, JSONObject.class}, Boolean.TYPE)).booleanValue();
        }
        // With no data the field is skipped and true is returned. Otherwise the displayed path in
        // the label is submitted under categoryName, passing the required flag and the label to
        // checkAndPut.
        return this.categoryData == null || RetailDataManager.getInstance().checkAndPut("categoryName", new Value(this.mTvProductCategory.getText().toString()), pageJsonObj, this.categoryData.isRequire(), this.mTvProductCategory);
    }

    /**
     * Called after a suggested category has been written into the data and the view redrawn.
     */
    public interface SuggestionListener {
        void onClickSugCategory(CategoryValue categoryValue);
    }

    /**
     * Receives the id of the tapped view: the category row, or the control that applies the
     * suggested category.
     */
    public interface ReportListener {
        void oceanEditCategoryReport(int i);
    }
}
