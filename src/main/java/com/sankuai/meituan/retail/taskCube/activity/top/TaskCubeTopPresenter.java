/*
 * Drives the top strip of a task-cube product screen: it binds the search bar, scan button, task
 * name and progress labels, asks a TaskCubePresenter for the task, and reports load state to a
 * RubikCubeBlock. The constructor registers this object with the lifecycle host, and the first
 * load starts when the host calls onCreate(FragmentActivity, Bundle). Task results arrive through
 * onTaskLoaded, which updates the labels and may show a once-per-task success dialog or a toast.
 * Results from the selection and scan screens come back through onActivityResult and are written
 * into activity-scoped view models, which are the state this class shares with the rest of the
 * screen. Many methods first ask PatchProxy whether a redirect is installed and, if so, forward
 * the call and skip their own body.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.ActivityContextHolder;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.rubikCube.activity.RubikCubeBlock;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.taskCube.domain.TaskCubeViewModel;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;
import com.sankuai.meituan.retail.view.SearchNavigator;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TaskCubeTopPresenter
        extends ActivityContextHolder
        implements TaskCubeTopContract.View2, ActivityLifeCycleHost.ActivityLifeCycleCallback {
    /**
     * Shared by every PatchProxy check in this class; when isSupport reports a redirect,
     * accessDispatch runs instead and the method returns its result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loads task data and answers through the View2 methods of this object, since the constructor
     * creates it with this as its view.
     */
    public final TaskCubePresenter presenter;
    /**
     * Block whose states this class drives: showLoading, onTaskLoaded and onInitFailed each
     * forward to it.
     */
    public RubikCubeBlock block;
    /**
     * The view fields below are looked up by onCreate(), which the constructor calls, so they are
     * set before any callback can use them; onRefresh and onDestroy2 toggle divider and
     * topContainer together.
     */
    public View divider;
    public ViewGroup topContainer;
    /**
     * Labels inside topContainer that onTaskLoaded fills with the task name and the progress
     * highlight.
     */
    public TextView taskNameView;
    public TextView progressView;

    static {
        Paladin.record(7720576875459901834L);
    }

    /**
     * Order matters: the host must already hold a layout containing the search, divider and
     * top-content ids, because onCreate() looks them up here and a missing id yields a null view
     * and a NullPointerException on first use. The TaskCubePresenter is created before views are
     * bound, and registration with addLifeCycle lets the host forward its lifecycle events to this
     * object.
     */
    public TaskCubeTopPresenter(@NonNull ActivityLifeCycleHost activity, @NonNull String tag,
                                @NonNull RubikCubeBlock block) {
        super(activity, tag);
        this.block = block;
        activity.addLifeCycle(this);
        this.presenter = new TaskCubePresenter(this);
        onCreate();
    }

    /**
     * Public entry that starts a load with the flag set to true; the reload from request code 1
     * passes false instead.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad790bbe28a86401127f79775ab2c033",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad790bbe28a86401127f79775ab2c033");
            return;
        }
        presenter.loadData(true);
    }

    @Override
    public void onCreate() {
        final View.OnClickListener searchClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        };
        final View.OnClickListener scanClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpScan();
            }
        };

        // The scan icon is looked up inside the search container, so it must be a descendant of
        // retail_search_content.
        ViewGroup viewGroup = (ViewGroup) activity.getActivity().findViewById(R.id.retail_search_content);
        viewGroup.setOnClickListener(searchClick);
        viewGroup.findViewById(R.id.retail_search_content_scan_iv).setOnClickListener(scanClick);

        divider = activity.getActivity().findViewById(R.id.retail_top_divider);
        topContainer = (ViewGroup) activity.getActivity().findViewById(R.id.retail_select_list_top_content);
        // Both labels are searched only within topContainer, not the whole activity.
        taskNameView = topContainer.findViewById(R.id.retail_top_task_info_tv_1);
        progressView = topContainer.findViewById(R.id.retail_top_task_info_tv_2);
    }

    @Override
    public void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                // A cancelled selection or missing data leaves the current selection untouched.
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                handleSelectResult(data);
                break;
            case 1:
                // Code 1 does not check resultCode; only the is_last_item_success extra decides,
                // and a missing extra defaults to false, so no reload happens.
                if (data == null) {
                    return;
                }
                final boolean isReLoadCubeData = data.getBooleanExtra("is_last_item_success", false);
                if (isReLoadCubeData) {
                    presenter.loadData(false);
                }
                break;
            case 2:
                // Scan results are used only with RESULT_OK and non-null data.
                if (data == null || resultCode != Activity.RESULT_OK) {
                    return;
                }
                handleScanResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDestroy2() {
        topContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRefresh() {
        topContainer.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
    }

    @Override
    public long getTaskId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3785d99f0df84b2d8a58fc6b79eb8fed",
                4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3785d99f0df84b2d8a58fc6b79eb8fed");
        }
        return IntentExtras.getLongExtra(activity.getActivity().getIntent(), "taskId", 0L);
    }

    @Override
    public String getPageTag() {
        return tag;
    }

    @Override
    public FragmentActivity getActivity() {
        return activity.getActivity();
    }

    @Override
    public void showLoading() {
        block.showLoadingState();
    }

    @Override
    public void onTaskLoaded(TaskInfo task, boolean isLoadMore) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, inside the argument array
        // handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{task, new Byte(isLoadMore ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "e0aec903601046705087741a4e1a99c7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, new Byte(isLoadMore ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "e0aec903601046705087741a4e1a99c7");
            return;
        }
        if (task == null) {
            return;
        }
        block.onBlockInitSuccess(0);
        final TaskInfo.TaskProgress progress = task.getCurrentProgress();
        if (progress == null) {
            return;
        }
        taskNameView.setText(String.format("任务: %s", task.taskName));
        progressView.setText(String.format("进度: %s", progress.progressHighlight));
        // Feedback appears only for a fresh load, so later paged loads do not repeat dialogs or
        // toasts.
        if (!isLoadMore) {
            if (task.isCompleted()) {
                // The dialog appears once per task id: after showSuccessDialog records it through
                // markTaskSuccessDialogShown, later completed loads of the same task show a long
                // toast instead.
                if (!RetailDialogHelper.isTaskSuccessDialogShown(getTaskIdText())) {
                    showSuccessDialog(progress.threshold);
                } else {
                    Toast.makeText(getActivity(), R.string.retail_cube_task_on_sale_action_success,
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // For an unfinished task the stock product count from CompleteProductManager fills
                // the on-sale toast; with 3 stock products the template is formatted with 3, while
                // a count of 0 shows nothing.
                final int stockProductCount = CollectionUtils2.getSize(CompleteProductManager.getInstance().stockProducts);
                if (stockProductCount > 0) {
                    Toast.makeText(activity.getActivity(), String.format(
                            getActivity().getString(R.string.retail_on_sale_success_toast), stockProductCount),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onInitFailed(int errCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false,
                "cfd8a20cf9b98127b31ccf25b0c48f13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errCode)}, this, changeQuickRedirect, false,
                    "cfd8a20cf9b98127b31ccf25b0c48f13");
            return;
        }
        block.onBlockInitFailed(0, errCode);
    }

    /**
     * Takes the scanned code from the upcCode extra and opens product search prefilled with it; a
     * null or empty code is dropped with no feedback.
     */
    private void handleScanResult(@NonNull Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "851ad6929efe541f5f85a73f8791c5ba",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "851ad6929efe541f5f85a73f8791c5ba");
            return;
        }
        final String upcCode = data.getStringExtra("upcCode");
        if (!TextUtils.isEmpty(upcCode)) {
            openProductSelect(upcCode);
        }
    }

    /**
     * Replaces the shared selection with the list from key_new_selected, wrapped in a
     * LinkedHashSet so the returned order is kept and equal products collapse to one entry, then
     * requests a list refresh with offset 1.
     */
    private void handleSelectResult(@NonNull Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fd7121e610c372d7b2236a590ab0c1a0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
                    "fd7121e610c372d7b2236a590ab0c1a0");
            return;
        }
        final ArrayList<RubikCubeProduct> list = data.getParcelableArrayListExtra("key_new_selected");
        final ViewModelProvider provider = ViewModelProviders.of(activity.getActivity());
        provider.get(RubikCubeViewModel.class).getListViewModel().setValue(new LinkedHashSet<>(list));
        refreshList(1);
    }

    /**
     * Any observer of the activity-scoped RefreshListViewModel's refresh state receives this
     * offset; within this class only handleSelectResult calls it, always with 1.
     */
    private void refreshList(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false,
                "0dbbfb102f54401f2b48cfa307ec408e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, changeQuickRedirect, false,
                    "0dbbfb102f54401f2b48cfa307ec408e");
            return;
        }
        final ViewModelProvider provider = ViewModelProviders.of(activity.getActivity());
        provider.get(RefreshListViewModel.class).getRefreshState().setValue(offset);
    }

    /**
     * Search with an empty query, sharing the same path a scanned code takes.
     */
    private void openSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17f66a48a75f0d4c62e8df91908500b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17f66a48a75f0d4c62e8df91908500b8");
            return;
        }
        openProductSelect("");
    }

    /**
     * Opens the search screen with a copy of the current selection as an ArrayList, so the callee
     * gets an ordered list rather than the live set.
     */
    private void openProductSelect(final String queryText) {
        if (PatchProxy.isSupport(new Object[]{queryText}, this, changeQuickRedirect, false, "dadd04fcb241d41c1c357a7e88b6d4ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{queryText}, this, changeQuickRedirect, false,
                    "dadd04fcb241d41c1c357a7e88b6d4ca");
            return;
        }
        SearchNavigator.openRubikCubeSearch(getContext(), new ArrayList<>(getSelectedProducts()), queryText, 0);
    }

    /**
     * Starts the scan screen through FoodUtil from the host activity; handleScanResult is what
     * reads a returned upcCode when request code 2 comes back.
     */
    private void jumpScan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74682af918181bd152eeb3ac12d6820a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74682af918181bd152eeb3ac12d6820a");
            return;
        }
        FoodUtil.jumpScanActivity(activity.getActivity(), 2, 2);
    }

    /**
     * Returns the live set held by the activity-scoped RubikCubeViewModel, the same set
     * handleSelectResult replaces; openProductSelect copies it before handing it on.
     */
    private LinkedHashSet<RubikCubeProduct> getSelectedProducts() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7966cfb53db0ba904ef77efcbe924afd",
                4611686018427387904L)) {
            return (LinkedHashSet<RubikCubeProduct>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "7966cfb53db0ba904ef77efcbe924afd");
        }
        final ViewModelProvider provider = ViewModelProviders.of(activity.getActivity());
        return provider.get(RubikCubeViewModel.class).getListViewModel().getSet();
    }

    /**
     * Builds the completion dialog: the continue button only dismisses it, while the back-to-task
     * button also finishes the activity. Showing is deferred to BadTokenHelper through
     * ShowDialogRunnable, and the task is marked as shown right after that request, not when the
     * user closes the dialog.
     */
    private void showSuccessDialog(int minCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minCount)}, this, changeQuickRedirect,
                false, "9036c9feed3b2538ff97c1d435453cba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minCount)}, this, changeQuickRedirect,
                    false, "9036c9feed3b2538ff97c1d435453cba");
            return;
        }
        final RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(getActivity());
        dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
        dialog.title = getActivity().getString(R.string.retail_task_success_title);
        // minCount is the progress threshold passed in by onTaskLoaded and becomes the first value
        // in the message.
        dialog.message = buildSuccessMessage(minCount);
        dialog.positiveText = getActivity().getString(R.string.retail_continue_on_sale_action);
        dialog.positiveListener = new DismissDialogListener(this);
        dialog.negativeText = getActivity().getString(R.string.retail_back_to_task_page);
        dialog.buttonTextColor = getActivity().getResources().getColor(R.color.retail_product_select_primary_color);
        dialog.negativeListener = new FinishDialogListener(this);

        BadTokenHelper.showDialogSafely(getActivity(), new ShowDialogRunnable(this, dialog), 1);
        RetailDialogHelper.markTaskSuccessDialogShown(getTaskIdText());
    }

    /**
     * Chooses a template from the status held in TaskCubeViewModel and fills it with the threshold
     * and the page model's int value, both read fresh on each call; for example status 6,
     * threshold 20 and count 5 formats the hot-search template with 20 then 5. Any other status
     * returns an empty message.
     */
    private String buildSuccessMessage(int threshold) {
        if (PatchProxy.isSupport(new Object[]{new Integer(threshold)}, this, changeQuickRedirect, false,
                "ea64086eba260e7d682ad9cb584f2a41", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(threshold)}, this,
                    changeQuickRedirect, false, "ea64086eba260e7d682ad9cb584f2a41");
        }
        long status = ViewModelProviders.of(getActivity()).get(TaskCubeViewModel.class)
                .getStatusModel().getLongValue();
        int minSkuEditCount = ViewModelProviders.of(getActivity()).get(TaskCubeViewModel.class)
                .getPageModel().getIntValue();
        String message = "";
        // 3: hot-sale task, 6: hot-search task
        if (status == 3L) {
            message = String.format(getActivity().getString(R.string.retail_task_cube_dialog_message_hot_sale),
                    threshold, minSkuEditCount);
        } else if (status == 6L) {
            message = String.format(getActivity().getString(R.string.retail_task_cube_dialog_message_hot_search),
                    threshold, minSkuEditCount);
        }
        return message;
    }

    /**
     * Key for the shown-dialog flag: the task id as decimal text, so an id of 1024 becomes the
     * string 1024.
     */
    private String getTaskIdText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f85ffa09fe4252dd5406be6927b5fe46",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f85ffa09fe4252dd5406be6927b5fe46");
        }
        return String.valueOf(getTaskId());
    }
}
