/*
 * Shows a dialog in which the user picks food categories level by level and hands the picked list
 * back. The dialog is the view for a CategoryLevelInfo presenter. onCreate creates the presenter
 * and asks it to load categories for categoryKey. The presenter then drives loadLevel, selectLevel
 * and selectRange, which pass straight to the bound FoodCategorydynamicLayout. Pressing complete
 * reads the presenter's selection, writes it to the view model, notifies the listener and closes
 * the dialog, while progress and toast requests go to the hosting BaseActivity.
 */
package com.sankuai.wme.label.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.input.levels.CategoryLevelContract;
import com.sankuai.wme.label.input.levels.CategoryLevelInfo;
import com.sankuai.wme.label.input.levels.FoodCategorydynamicLayout;
import com.sankuai.wme.label.widget.action.FoodLabelActionCell;
import com.sankuai.wme.label.widget.action.IFoodLabelActionContact;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

/**
 * Implements CategoryLevelView so the presenter can drive the layout. The context is expected to
 * be a BaseActivity, since several methods cast it without checking.
 */
public class FoodLabelCategoryDialog extends FoodLabelBaseDialog  implements CategoryLevelContract.CategoryLevelView {
    // Hot-patch hook, set at runtime when a patch is loaded
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class's key with PaladinResolver when the class loads, before any
        // instance is created.
        PaladinResolver.register("907c860db7a968de0f70fd38e5ab8686");
    }

    /**
     * Filled in by the generated view binding from R.id.label_category_layout; it is null before
     * binding and after unbind.
     */
    @BindView(R.id.label_category_layout)
    public FoodCategorydynamicLayout mRootLayout;
    /**
     * Optional; when null, a completed selection still reaches the view model but no callback
     * runs.
     */
    private CategorySelectListener categoryListener;
    /**
     * Created in onCreate and captured by the complete handler, so its selection is what the
     * dialog returns.
     */
    private CategoryLevelInfo presenter;
    /**
     * Category id passed to the presenter's load; set only by showForCategory and read in
     * onCreate, which a Dialog runs once, so a later showForCategory on a created dialog does not
     * reload.
     */
    private String categoryKey;

    public interface CategorySelectListener {
        void onCategoriesSelected(ArrayList<FoodCategoryInfo> categories);
    }

    public final void setCategoryListener(CategorySelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public FoodLabelCategoryDialog(Context context) {
        super(context);
        Object[] objArr2 = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a runtime patch applies to this constructor, PatchProxy runs it after the
        // superclass constructor has already run.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "cb20755cec81d8aff749f20b85384c47", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "cb20755cec81d8aff749f20b85384c47");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is active for this method, the patched version runs and the rest is skipped;
        // the same guard heads the methods below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dc95562f0d007845c834ac80d2e97394", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dc95562f0d007845c834ac80d2e97394");
            return;
        }
        // The base setup runs before the presenter is made and mActionCell is configured below.
        super.onCreate(savedInstanceState);

        presenter = new CategoryLevelInfo(this);
        // getNetWorkTag comes from the host through an unchecked BaseActivity cast, so another
        // context type throws ClassCastException here; categoryKey is null if the dialog was shown
        // without showForCategory.
        presenter.loadCategories(applyFullScreenWindow().getNetWorkTag(), categoryKey);
        mActionCell.getPresenter().setActionType(2);
        mActionCell.setLabelActionClickListener(new FoodLabelActionCell.ActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onPreviousRequested() {

            }

            @Override
            public void onNextRequested() {

            }

            @Override
            public void onCompleteRequested() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6734caa38902f6322268c093d176d3c9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6734caa38902f6322268c093d176d3c9");
                    return;
                }
                // If CollectionUtils2 reports the selection empty, a tip shows inside mRootLayout
                // and the dialog stays open. Otherwise the list goes on to the view model and the
                // listener.
                ArrayList<FoodCategoryInfo> categories = presenter.getSelectedCategories();
                if (CollectionUtils2.isEmpty(categories)) {
                    ToastUtils2.showToastInView(mRootLayout, applyFullScreenWindow().getString(R.string.food_label_category_fail_tip));
                    return;
                }
                // The same list object goes to both the view model and the listener.
                viewModel.getSubCategories().setValue(categories);
                if (categoryListener != null) {
                    categoryListener.onCategoriesSelected(categories);
                }
                // Dismiss comes last, so both consumers get the list while the dialog is still
                // showing.
                dismiss();

            }
        });
    }

    @Override
    public void onFilterChanged(String filterName, int filterType, long attributeValueId, String filterValue, ArrayList<String> fids) {

    }

    public final void showForCategory(String categoryId) {
        Object[] objArr = {categoryId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2c21113b7e40ee5e5a51230a63dde31e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2c21113b7e40ee5e5a51230a63dde31e");
            return;
        }
        // Stored before show() so that onCreate, which show() triggers on first display, loads
        // this category.
        this.categoryKey = categoryId;
        show();
    }

    @Override
    public final View createContentView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c01ca4f839507150b5394d9087e78020", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c01ca4f839507150b5394d9087e78020");
        }
        // Inflated with a null parent, so no layout params are taken from a container; the layout
        // id is first passed through PaladinResolver.resolveLayout.
        return LayoutInflater.from(context).inflate(PaladinResolver.resolveLayout(R.layout.product_label_category_layout), null);
    }

    @Override
    public void showProgress(String msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a916b3b654bec2073f08174d75b8e43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a916b3b654bec2073f08174d75b8e43");
            return;
        }
        // Forwarded only when the host is a BaseActivity; otherwise the call does nothing. The
        // other progress and toast methods below follow the same rule.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(msg);
        }
    }

    @Override
    public void showProgress(int msgId) {
        Object[] objArr = {new Integer(msgId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8066e02ab9d429674869c11ea0d9b93e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8066e02ab9d429674869c11ea0d9b93e");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(msgId);
        }
    }

    @Override
    public void hideProgress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5690183c6b0a84d21c61377e43b7bf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5690183c6b0a84d21c61377e43b7bf0");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgress();
        }
    }

    @Override
    public void showToast(String msg) {
        Object[] objArr = {msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6a586c09706c8435a5048cb159caf91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6a586c09706c8435a5048cb159caf91");
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showToast(msg);
        }
    }

    /**
     * Unchecked cast that throws ClassCastException if the context is not a BaseActivity; onCreate
     * and the complete handler use it for the network tag and a string.
     */
    public final BaseActivity applyFullScreenWindow() {
        return (BaseActivity) context;
    }

    @Override
    public void selectLevel(int level) {
        Object[] objArr = {new Integer(level)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8cbe1bd713a770aaab137a949f54bf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8cbe1bd713a770aaab137a949f54bf6");
        } else {
            // Called by the presenter to mark the given level in the layout.
            mRootLayout.selectLevel(level);
        }
    }

    @Override
    public void loadLevel(int level) {
        Object[] objArr = {new Integer(level)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10fef35cdc019c557cf79e764e296d6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10fef35cdc019c557cf79e764e296d6d");
        } else {
            // Binds the layout's levels for the given level, passing the presenter along with it.
            mRootLayout.bindLevels(level, presenter);
        }
    }

    @Override
    public void selectRange(int firstIndex, int totalLevel) {
        Object[] objArr = {new Integer(firstIndex), new Integer(totalLevel)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a56a271fd06919b727fac7732288e58d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a56a271fd06919b727fac7732288e58d");
        } else {
            // Passes the first index and the level count to the layout unchanged.
            mRootLayout.selectRange(firstIndex, totalLevel);
        }
    }

    @Override
    public Activity getActivity() {
        // Same unchecked cast as applyFullScreenWindow, exposing the host through the
        // CategoryLevelView interface.
        return (BaseActivity) context;
    }
}
