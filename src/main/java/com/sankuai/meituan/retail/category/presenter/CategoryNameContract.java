/*
 * Pairs a presenter and a view for entering a category name. The view shows the initial name, an
 * optional tip, progress and toasts, and can close itself. The presenter validates and submits the
 * name.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface CategoryNameContract {
    interface Presenter extends MarkerInterface {
        void submitName(@NonNull String name);

        boolean isCreating();

        /**
         * Unlike submitName, the name here is not marked non-null.
         */
        boolean isValidName(String name);
    }

    interface CategoryView extends ViewHost {
        void showProgress(int id);

        void hideProgress();

        void showToast(int msg);

        void finish();

        Intent getIntent();

        String getNetWorkTag();

        void onSetNameET(String name);

        void onSetTip();
    }
}
