/*
 * Defines the contract between the goods selector screen and its presenter. The abstract presenter
 * declares category loading, product value loading in an older and a newer data form, and refresh,
 * and it hands its view to BasePresenter2. The results of a product value load come back through
 * callback interfaces whose default onResult forwards to onValueEdited, so implementers only write
 * onValueEdited. The view side covers progress, toasts, the empty state, the category and product
 * lists, and the host activity.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.contract;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.base.mvp.BasePresenter2;
import com.sankuai.meituan.retail.base.mvp.NetWorkTagProvider;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.util.List;

public interface RetailGoodsSelectorContract {

    public static abstract class RetailGoodsSelectorBasePresenter extends BasePresenter2<RetailGoodsSelectorView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RetailGoodsSelectorBasePresenter(RetailGoodsSelectorView retailGoodsSelectorView) {
            super(retailGoodsSelectorView);
            Object[] objArr = {retailGoodsSelectorView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy has a replacement it is dispatched; otherwise the body does nothing
            // beyond the super call.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc127134f9bc6d6dc3c47bc98dc445aa", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc127134f9bc6d6dc3c47bc98dc445aa");
            }
        }

        public abstract void loadCategoryValues(boolean flag, long id, int type);

        /**
         * The callback receives the older RetailEditProductValueData;
         * RetailGoodsSelectorPresenter$3 is the subscriber that invokes it.
         */
        public abstract void loadProductValue(long firstId, long secondId, long thirdId, EditProductValueCallback editProductValueCallback);

        /**
         * Same shape as loadProductValue but for RetailEditProductValueDataNew;
         * RetailGoodsSelectorPresenter$4 invokes this callback.
         */
        public abstract void loadProductValueNew(long firstId, long secondId, long thirdId, EditProductValueNewCallback editProductValueNewCallback);

        public abstract void refresh();

        public interface EditProductValueCallback {
            void onValueEdited(@NonNull RetailEditProductValueData retailEditProductValueData);

            /** The name the presenter's subscriber calls. */
            default void onResult(@NonNull RetailEditProductValueData retailEditProductValueData) {
                onValueEdited(retailEditProductValueData);
            }
        }

        public interface EditProductValueNewCallback {
            void onValueEdited(@NonNull RetailEditProductValueDataNew retailEditProductValueDataNew);

            /** The name the presenter's subscriber calls. */
            default void onResult(@NonNull RetailEditProductValueDataNew retailEditProductValueDataNew) {
                onValueEdited(retailEditProductValueDataNew);
            }
        }
    }

    public interface RetailGoodsSelectorView extends NetWorkTagProvider {
        FragmentActivity getHostActivity();

        void hideProgress();

        /**
         * No-op by default, so views without a confirm action need not implement it.
         */
        default void onConfirm() {
        }

        /** Ends a running pull-to-refresh or load-more. */
        void finishRefresh();

        void showCategories(List<CategoryValue> list);

        /**
         * Takes an icon resource id and a text resource id, not resolved values.
         */
        void showEmptyState(@DrawableRes int iconRes, @StringRes int textRes);

        void showProducts(List<SpProductDetail> list, boolean flag);

        void showProgress(@StringRes int textRes);

        void showToast(@StringRes int textRes);
    }
}
