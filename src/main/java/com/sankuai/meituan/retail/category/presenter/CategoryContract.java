/*
 * Declares the view and presenter halves of an MVP pair for a category management screen.
 * CategoryManagerView gives access to the Android context, lifecycle, intent and fragment manager.
 * It also takes callbacks for loaded items, tag choice dialogs, template tasks, privilege task
 * checks, progress and toasts. Presenter receives user actions such as editing, selecting,
 * creating, deleting, renaming, loading and refreshing categories.
 */
package com.sankuai.meituan.retail.category.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.sankuai.meituan.retail.bean.PrivilegeTaskInfo;
import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.dialog.DialogConfig;
import com.sankuai.meituan.retail.common.widget.popupwindow.MenuItem2;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.List;

public interface CategoryContract {
    interface CategoryManagerView extends ViewHost {
        void showNormalProgress(int id);

        void hideNormalProgress();

        void showMenuDialog();

        Context getContext();

        Lifecycle getLifecycle();

        FragmentManager getOriginActivityFragmentManager();

        /**
         * The items are untyped and the list may be null, so an implementation must handle null
         * and check each element's type itself.
         */
        void onLoadData(@Nullable List<Object> items);

        @Nullable
        Intent getIntent();

        String getNetWorkTag();

        /**
         * The list of choices is declared non-null, so an empty set of choices arrives as an empty
         * list rather than null.
         */
        void onLoadCategoryChoice(TagValue currentValue, DialogConfig dialogConfig,
                                  @NonNull List<ChoiceItem<TagValue>> list);

        void showUseTemplateTaskSuccessDialog();

        void redirectToTemplateMrn(int type, int taskId);

        void checkShowKaCateDialog(KaCategoryStatus status);

        void showToast(@StringRes int resId);

        /**
         * The scene value is passed on to both the success and failure callbacks, so the view can
         * tell which flow a privilege task check belongs to.
         */
        void checkPrivilegeTaskDialog(List<PrivilegeTaskInfo> params, String text, int scene);

        void checkPrivilegeTaskFail(String msg, int scene);

        void checkTemplateUseStateToRedirect();
    }

    interface Presenter extends MarkerInterface {
        void onEditClick();

        boolean getState();

        void deleteCategory(String reason, int count);

        void getView();

        void onTagSelected(@NonNull TagValue currentValue);

        void onSubmit();

        void onDelete();

        void onTagRenamed(TagValue tag, String name);

        List<MenuItem2> getPopupItems(boolean showEdit);

        void loadCategory(long parentId, int sort);

        int getSelectedCount();

        void createCategory(String name, int sort);

        boolean isEditable();

        void refresh();

        void clearSelection();
    }
}
