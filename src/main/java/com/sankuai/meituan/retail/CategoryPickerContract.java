/*
 * Declares the view and presenter for a category picker used when editing a product. The presenter
 * has one call, loadCategories, and the view gives it the activity, the lifecycle owner and an
 * adapter slot, then shows a CategoryValue, hides loading or dismisses the dialog.
 */
package com.sankuai.meituan.retail;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

/**
 * 商品编辑分类选择器
 */
public interface CategoryPickerContract {

    interface CategoryPickerView extends ViewHost {
        FragmentActivity getPageActivity();

        void setAdapter(RecyclerView.Adapter adapter);

        android.arch.lifecycle.LifecycleOwner getLifecycleOwner();

        void showCategory(CategoryValue value);

        void hideLoading();

        void dismissDialog();
    }

    interface CategoryPickerPresenter extends MarkerInterface {
        void loadCategories();
    }

}
