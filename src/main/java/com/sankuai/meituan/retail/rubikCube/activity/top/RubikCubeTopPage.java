/*
 * Drives the top area of a product-selection screen: the search bar, collapsed-toolbar search and
 * scan icons, the tab header with its popup list, the task progress texts and an activity entry.
 * The constructor binds views found in the host activity, registers for host lifecycle callbacks
 * and creates the presenter, which loads tabs and, in magic-cube mode, task info. The contract
 * methods showTabs, showTask, showState and setTaskState receive those results. Tabs, selection,
 * selected products and ids are shared with the rest of the screen through activity-scoped
 * ViewModels. Success or failure for block 0 goes to the RubikCubeBlock callback once tabs, and
 * the task where one is needed, are in.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.ActivityContextHolder;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.CombinePopupWindowView;
import com.sankuai.meituan.retail.domain.viewmodel.RefreshListViewModel;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.activity.RubikCubeBlock;
import com.sankuai.meituan.retail.rubikCube.activity.top.adapter.PopupItemAdapter;
import com.sankuai.meituan.retail.rubikCube.activity.top.adapter.TabItemAdapter;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;
import com.sankuai.meituan.retail.view.SearchNavigator;
import com.sankuai.meituan.retail.widget.dialog.RetailShopCategoryDialog;
import com.sankuai.wme.baseui.dialog.BadTokenHelper;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public final class RubikCubeTopPage extends ActivityContextHolder implements RubikTopContract.TopView, ActivityLifeCycleHost.ActivityLifeCycleCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RubikTopPresenter presenter;
    /**
     * dataLoaded becomes true in showTabs. taskLoaded starts true outside magic-cube mode, so only
     * that mode waits for a task before the block counts as loaded.
     */
    public boolean dataLoaded, taskLoaded;
    /**
     * This list object is handed to the popup view in onCreate, so showTabs refills it in place
     * with clear and addAll instead of reassigning the field. Index lookups in updateActivityEntry
     * and the selected-index observer read it.
     */
    public List<RubikTabItem> tabItems = new ArrayList<>();

    public CombinePopupWindowView popupWindowView;
    public ViewGroup selectListTopContent, activityContainer, searchContainer;
    public TextView taskInfoText1, taskInfoText2, activityDescText, activityButton;
    public View divider;
    public ImageView searchIcon, scanIcon;
    public TextView rightTitle;

    public RubikCubeBlock blockCallback;

    /**
     * Holds the tab's name when exactly one tab survives filtering and stays empty otherwise; the
     * source-13 success message inserts it.
     */
    public String actionBarTitle = "";
    /**
     * Set from request code 1 results and read in showTask, where it decides whether a completed
     * task whose dialog was already shown still gets a toast.
     */
    public boolean lastItemSuccess;

    static {
        Paladin.record(8358044900805270949L);
    }

    /**
     * The no-arg onCreate called last only binds views. The lifecycle onCreate(FragmentActivity,
     * Bundle) is what starts loading. taskLoaded is fixed here from the page source held in the
     * activity's RubikCubeViewModel.
     */
    public RubikCubeTopPage(@NonNull ActivityLifeCycleHost hostPage, @NonNull String tag, @NonNull RubikCubeBlock blockCallback) {
        super(hostPage, tag);
        this.blockCallback = blockCallback;
        hostPage.addLifeCycle(this);
        presenter = new RubikTopPresenter(this);
        taskLoaded = !isMagicCubeMode();
        onCreate();
    }

    private boolean isMagicCubeMode() {
        return ButtonNameConverter.isMagicCube(pageSource());
    }

    /**
     * The value is read again from the badge sub-ViewModel on each call rather than cached, so
     * magic-cube checks always see its current value.
     */
    private int pageSource() {
        return ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getBadgeViewModel().getIntValue();
    }

    /**
     * The first call loads tabs. After tabs have arrived, later calls only refresh the task, and
     * only in magic-cube mode. The first task load is started from showTabs.
     */
    public final void loadData() {
        if (!this.dataLoaded) {
            presenter.loadTabs();
        } else if (isMagicCubeMode()) {
            presenter.loadTask(true);
        }
    }

    @Override
    public void onCreate() {
        // The search bar and the collapsed search icon share one listener, and the two scan
        // entries share another.
        View.OnClickListener searchClickListener = v -> onSearchClick();
        View.OnClickListener scanClickListener = v -> jumpToScan();

        searchContainer = activity.getActivity().findViewById(R.id.retail_search_content);
        searchContainer.setOnClickListener(searchClickListener);
        searchContainer.findViewById(R.id.retail_search_content_scan_iv).setOnClickListener(scanClickListener);

        popupWindowView = activity.getActivity().findViewById(R.id.cpwv);

        divider = activity.getActivity().findViewById(R.id.retail_top_divider);

        searchIcon = activity.getActivity().findViewById(R.id.retail_top_search);
        // The icons start hidden and the right title shown, which is the same state
        // updateScrollAlpha sets at offset 0, when the app bar is fully expanded.
        searchIcon.setVisibility(View.GONE);
        searchIcon.setOnClickListener(searchClickListener);
        scanIcon = activity.getActivity().findViewById(R.id.retail_top_scan);
        scanIcon.setVisibility(View.GONE);
        scanIcon.setOnClickListener(scanClickListener);
        rightTitle = activity.getActivity().findViewById(R.id.retail_top_right_title);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> RetailRouter.openWebPage(getHostActivity(), "https://academy.example/m/video/2546"));
        AppBarLayout appBarLayout = activity.getActivity().findViewById(R.id.retail_app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int state) {
                // The offset is 0 when the bar is expanded and grows in magnitude as it collapses;
                // the total range scales it into an alpha.
                updateScrollAlpha(state, appBarLayout.getTotalScrollRange());
            }
        });

        // Header clicks and popup clicks take the same selection path.
        CombinePopupWindowView.OnItemClickListener<RubikTabItem> listener = new CombinePopupWindowView.OnItemClickListener<RubikTabItem>() {
            @Override
            public void onHeaderItemClick(RubikTabItem item, int position) {
                selectTabItem(item, position);
            }

            @Override
            public void onPopupItemClick(RubikTabItem item, int position) {
                selectTabItem(item, position);
            }
        };

        // The popup view receives the tabItems field itself, together with a header adapter and a
        // popup adapter built on the same view.
        popupWindowView.initWithAdapters(tabItems, activity.getActivity(), listener, new TabItemAdapter(activity.getActivity(), popupWindowView), new PopupItemAdapter(activity.getActivity(), popupWindowView));

        selectListTopContent = activity.getActivity().findViewById(R.id.retail_select_list_top_content);
        taskInfoText1 = selectListTopContent.findViewById(R.id.retail_top_task_info_tv_1);
        taskInfoText2 = selectListTopContent.findViewById(R.id.retail_top_task_info_tv_2);

        activityContainer = activity.getActivity().findViewById(R.id.retail_rubik_cube_activity_container);
        activityDescText = activityContainer.findViewById(R.id.retail_rubik_cube_activity_desc);
        activityButton = activityContainer.findViewById(R.id.retail_rubik_cube_activity_btn);
    }

    /**
     * Closes the popup, marks the item in the view, then publishes it as the ViewModel's selected
     * tab for other observers. position is not used.
     */
    private void selectTabItem(RubikTabItem item, int position) {
        popupWindowView.dismissPopup();
        popupWindowView.setSelectItem(item);
        ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getSelectedTab().setValue(item);
    }

    private void updateScrollAlpha(int verticalOffset, int totalScroll) {
        // percent runs from 0 when expanded to 1 when fully collapsed; for example, offset -150
        // with range 300 gives alpha 0.5. At offset 0 the value is not used.
        float percent = (float) Math.abs(verticalOffset) / totalScroll;
        if (verticalOffset == 0) {
            searchIcon.setVisibility(View.GONE);
            scanIcon.setVisibility(View.GONE);
            rightTitle.setVisibility(View.VISIBLE);
        } else {
            rightTitle.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
            scanIcon.setVisibility(View.VISIBLE);
            searchIcon.setAlpha(percent);
            scanIcon.setAlpha(percent);
        }
    }

    @Override
    public void onDestroy2() {
        if (isMagicCubeMode()) {
            selectListTopContent.setVisibility(View.VISIBLE);
        }
        searchContainer.setVisibility(View.VISIBLE);
        popupWindowView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        updateActivityEntry(0);
    }

    @Override
    public void onRefresh() {
        // INVISIBLE keeps these views' layout space, unlike GONE.
        searchContainer.setVisibility(View.INVISIBLE);
        popupWindowView.setVisibility(View.INVISIBLE);
        divider.setVisibility(View.INVISIBLE);
        activityContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {
        // The loading state appears only while tabs or the task are still outstanding, so task
        // refreshes after both have loaded stay silent.
        if (!this.dataLoaded || !this.taskLoaded) {
            blockCallback.showLoadingState();
        }
    }

    @Override
    public void showTabs(List<RubikTabItem> tabs) {
        // Set even when tabs is null, so loadData will not request tabs again.
        this.dataLoaded = true;
        // 删除 tagVos 为空的 tab
        if (tabs != null) {
            // Removes items from the caller's list in place; for example, tabs A with two tags and
            // B with none leave only A.
            Iterator<RubikTabItem> iterator = tabs.iterator();
            while (iterator.hasNext()) {
                if (CollectionUtils2.isEmpty(iterator.next().getTagVos())) {
                    iterator.remove();
                }
            }
        }
        // The ViewModel gets the filtered list, or null when none arrived.
        ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getTabList().setValue(tabs);
        if (tabs != null) {
            this.tabItems.clear();
            this.tabItems.addAll(tabs);
            // With exactly one tab, the popup header is hidden and that tab's name becomes the
            // action bar title. With zero or several tabs, the generic title is shown and the
            // popup gets the list.
            if (CollectionUtils2.getSize(tabItems) == 1) {
                popupWindowView.setVisibility(View.GONE);
                ((TextView) activity.getActivity().findViewById(R.id.retail_actionbar_title)).setText(tabs.get(0).getName());
                actionBarTitle = tabs.get(0).getName();
            } else {
                popupWindowView.setVisibility(View.VISIBLE);
                ((TextView) activity.getActivity().findViewById(R.id.retail_actionbar_title)).setText(TextResources.getString(R.string.retail_rubik_cube_activity_title));
                popupWindowView.setData(tabItems);
            }
            // Always shows the first tab's entry after a reload; an empty list makes this a no-op.
            updateActivityEntry(0);
        }
        // In magic-cube mode, before any task has loaded, success is reported later from showTask.
        // Otherwise the tabs alone complete the block.
        if (isMagicCubeMode() && !this.taskLoaded) {
            presenter.loadTask(true);
        } else {
            blockCallback.onBlockInitSuccess(0);
        }
    }

    @Override
    public void showTask(TaskInfo taskInfo, boolean silent) {
        // A null task leaves taskLoaded false and reports nothing to the block.
        if (taskInfo == null) {
            return;
        }
        this.taskLoaded = true;
        // Every non-null task reports success, including silent refreshes.
        blockCallback.onBlockInitSuccess(0);
        TaskInfo.TaskProgress progress = taskInfo.getCurrentProgress();
        // Without a current progress, the texts and all feedback are skipped, although the block
        // already counts as loaded.
        if (progress != null) {
            taskInfoText1.setText(String.format("任务: %s", taskInfo.taskName));
            taskInfoText2.setText(String.format("进度: %s", progress.progressHighlight));
            if (!silent) {
                if (taskInfo.isCompleted()) {
                    // showSuccessDialog marks this task id as shown, so later completions for the
                    // same id fall through to the toast branch.
                    if (!RetailDialogHelper.isTaskSuccessDialogShown(getTaskIdText())) {
                        String message = "";
                        int pageSource = pageSource();
                        // 按页面来源选择弹窗文案
                        switch (pageSource) {
                            case 11:
                                message = String.format(Locale.getDefault(), getHostActivity().getString(R.string.retail_cube_task_success_message), progress.threshold);
                                break;
                            case 12:
                                message = String.format(getHostActivity().getString(R.string.retail_magic_cube_dialog_message_convention_sell), progress.threshold);
                                break;
                            case 13:
                                message = String.format(getHostActivity().getString(R.string.retail_magic_cube_dialog_message_festival_sell), progress.threshold, actionBarTitle);
                                break;
                        }
                        showSuccessDialog(message);
                    } else if (lastItemSuccess) {
                        Toast.makeText(getHostActivity(), R.string.retail_cube_task_on_sale_action_success, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // For an unfinished task, the toast reports how many products the shared
                    // manager holds in stockProducts; a count of zero shows nothing.
                    int count = CollectionUtils2.getSize(CompleteProductManager.getInstance().stockProducts);
                    if (count > 0) {
                        Toast.makeText(activity.getActivity(), String.format(activity.getActivity().getString(R.string.retail_on_sale_success_toast), count), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }


    @Override
    public void showState(int retCode) {
        // A failed tab load always fails block 0.
        blockCallback.onBlockInitFailed(0, retCode);
    }

    @Override
    public void setTaskState(int retCode) {
        // Task errors fail the block only before any task has loaded; errors on later refreshes
        // are dropped.
        if (!this.taskLoaded) {
            blockCallback.onBlockInitFailed(0, retCode);
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public FragmentActivity getHostActivity() {
        return activity.getActivity();
    }

    /**
     * Shows or hides the activity entry for the tab at index. An index at or past the list size
     * leaves the container unchanged. The click listener captures this tab, so it is rebound on
     * every call; a click logs the tab id and mapped page source, then opens the tab's link.
     */
    private void updateActivityEntry(int index) {
        if (CollectionUtils2.getSize(tabItems) <= index) {
            return;
        }
        RubikTabItem tabItem = tabItems.get(index);
        if (tabItem.hasActivity()) {
            activityContainer.setVisibility(View.VISIBLE);
            activityDescText.setText(tabItem.getActivityDesc());
            activityButton.setOnClickListener(v -> {
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_h2bm7x69_mc")
                        .addParam("tab_id", tabItem.getId())
                        .addParam("page_source", ButtonNameConverter.mapSourceType(pageSource()))
                        .sendClick();
                RetailRouter.openWebPage(activity.getActivity(), tabItem.getActivityLink());
            });
        } else {
            activityContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(FragmentActivity activity, Bundle savedInstanceState) {
        loadData();

        // The parameter activity shadows the field, so this.activity reaches the holder while the
        // parameter is the lifecycle owner. Null or out-of-range indexes are ignored, which also
        // covers values that arrive before tabs load.
        ViewModelProviders.of(this.activity.getActivity()).get(RubikCubeViewModel.class).getSelectedIndex().observe(activity, value -> {
            if (value != null && CollectionUtils2.isValidIndex(tabItems, value)) {
                popupWindowView.setSelectItem(tabItems.get(value));
                updateActivityEntry(value);
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 returns newly selected products. Code 1 refreshes the task in magic-cube mode
        // whatever the result code. Code 2 returns a scanned code.
        switch (requestCode) {
            case 0:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    handleNewSelected(data);
                }
                break;
            case 1:
                if (isMagicCubeMode()) {
                    // Missing data counts as false.
                    lastItemSuccess = data != null && data.getBooleanExtra("is_last_item_success", false);
                    presenter.loadTask(false);
                }
                break;
            case 2:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    handleUpcCode(data);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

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

    private List<RubikTabItem> getTabItemsList() {
        return tabItems;
    }

    private void handleUpcCode(@NonNull Intent data) {
        // A missing or empty code does nothing; otherwise it becomes the search keyword.
        String upcCode = data.getStringExtra("upcCode");
        if (!TextUtils.isEmpty(upcCode)) {
            //跳转商品搜索列表
            openProductSearch(upcCode);
        }
    }

    private void handleNewSelected(@NonNull Intent data) {
        ArrayList<RubikCubeProduct> list = data.getParcelableArrayListExtra("key_new_selected");
        // The LinkedHashSet keeps the returned order and drops duplicates. State 1 is then posted
        // to the refresh ViewModel.
        ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getSelectedProductsData().setValue(new LinkedHashSet<>(list));
        notifyRefresh(1);
    }

    private void notifyRefresh(int refreshState) {
        ViewModelProviders.of(activity.getActivity()).get(RefreshListViewModel.class).getRefreshState().setValue(refreshState);
    }

    private void onSearchClick() {
        openProductSearch("");
    }

    /**
     * Passes a copy of the selected products, the keyword (empty from the search bar), a fixed 0
     * and the poi id.
     */
    private void openProductSearch(String keyword) {
        SearchNavigator.openRubikCubeSearchWithTab(getContext(),
                new ArrayList<>(getSelectedProducts()), keyword,
                0, getPoiId());
    }

    private void jumpToScan() {
        // The value 2 here matches the request code that onActivityResult routes to handleUpcCode.
        FoodUtil.jumpScanActivity(activity.getActivity(), 2, 2);
    }

    private LinkedHashSet<RubikCubeProduct> getSelectedProducts() {
        return ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getSelectedProductsData().getSet();
    }

    @Override
    public long getShopId() {
        // Reads the launching intent's taskId extra, or 0 when it is absent; getTaskIdText turns
        // it into the key for the success-dialog flag.
        return IntentExtras.getLongExtra(getHostActivity().getIntent(), "taskId", 0L);
    }

    @Override
    public long getPoiId() {
        // The poi id is the long value of the category sub-ViewModel.
        return ViewModelProviders.of(activity.getActivity()).get(RubikCubeViewModel.class).getCategoryViewModel().getLongValue();
    }

    private String getTaskIdText() {
        return String.valueOf(getShopId());
    }

    /**
     * Continue only dismisses, while the negative button dismisses and finishes the host activity.
     * The show runs through BadTokenHelper.runSafely, and this task id is marked as shown right
     * after that call.
     */
    private void showSuccessDialog(String message) {
        RetailShopCategoryDialog dialog = new RetailShopCategoryDialog(getHostActivity());
        dialog.iconRes = Paladin.trace(R.drawable.retail_task_status_success);
        dialog.title = getHostActivity().getString(R.string.retail_task_success_title);
        dialog.message = message;
        dialog.positiveText = getHostActivity().getString(R.string.retail_continue_on_sale_action);
        dialog.positiveListener = new DismissDialogListener(this);
        dialog.negativeText = getHostActivity().getString(R.string.retail_back_to_task_page);
        dialog.negativeTextColor = getHostActivity().getResources().getColor(R.color.retail_product_select_primary_color);
        dialog.negativeListener = new FinishDialogListener(this);
        BadTokenHelper.runSafely(new ShowDialogRunnable(this, dialog), 1);
        RetailDialogHelper.markTaskSuccessDialogShown(getTaskIdText());
    }
}
