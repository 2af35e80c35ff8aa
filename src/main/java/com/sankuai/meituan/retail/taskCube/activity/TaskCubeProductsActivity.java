/*
 * Hosts a product-list screen whose content comes from three blocks (top, center, bottom), each
 * built with this activity and a network tag suffixed "_top", "_center" or "_bottom". The launch
 * extras tabId and topNum are parsed and pushed into the shared TaskCubeViewModel; tabId also
 * picks the action bar title and the analytics page_source (8 for tab 3, 9 otherwise). Lifecycle
 * events are relayed to an ActivityLifeCycleDispatcher, which callbacks join through addLifeCycle.
 * The blocks report back through onBlockInitSuccess and onBlockInitFailed, and these calls drive
 * the empty view. Back navigation consults the bottom block and the selected-product set in
 * RubikCubeViewModel before leaving, and visible time is added up and reported on destroy.
 */
package com.sankuai.meituan.retail.taskCube.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleDispatcher;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.base.BackPressHandler;
import com.sankuai.meituan.retail.base.EditProductsNavigator;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.CompleteProductManager;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.rubikCube.activity.ButtonNameConverter;
import com.sankuai.meituan.retail.rubikCube.activity.LoadingDialogHost;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeViewModel;
import com.sankuai.meituan.retail.taskCube.activity.bottom.TaskCubeBottomController;
import com.sankuai.meituan.retail.taskCube.activity.center.TaskCubeCenterPresenter;
import com.sankuai.meituan.retail.taskCube.activity.top.TaskCubeTopPresenter;
import com.sankuai.meituan.retail.taskCube.domain.TaskCubeViewModel;
import com.sankuai.meituan.retail.util.NumberUtils;
import com.sankuai.meituan.retail.widget.RetailEmptyView;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class TaskCubeProductsActivity extends RetailMVPActivity implements ActivityLifeCycleHost, LoadingDialogHost, BackPressHandler, EditProductsNavigator<RubikCubeVerifiedBean> {
    /**
     * Created in the constructor so it exists before onActivityCreated forwards onCreate; every
     * later lifecycle hook is relayed through it.
     */
    public ActivityLifeCycleDispatcher mActivityLifeCycleManager;

    public TaskCubeTopPresenter topBlock;
    public TaskCubeCenterPresenter centerBlock;
    public TaskCubeBottomController bottomBlock;
    public RetailEmptyView retailEmptyView;

    /**
     * Taken from the "tabId" string extra: 3 selects the hot-sale title and page_source 8, 6
     * selects the hot-search title, and any other value keeps the default title and reports
     * page_source 9.
     */
    public long tabId;
    /**
     * Milliseconds: startTime is reset on each onStart and stopTime on each onStop, while stayTime
     * accumulates until reportStayTime sends it and sets it back to 0.
     */
    public long startTime;
    public long stopTime;
    public long stayTime;

    static {
        Paladin.record(-5779466471450522385L);
    }

    public TaskCubeProductsActivity() {
        mActivityLifeCycleManager = new ActivityLifeCycleDispatcher();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_task_cube_products);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabId = NumberUtils.parseLongOrDefault(getIntent().getStringExtra("tabId"), 3L);
        int topNum = NumberUtils.parseIntOrDefault(getIntent().getStringExtra("topNum"), 50);

        // Both values are written into the activity-scoped TaskCubeViewModel before initBlockViews
        // creates the blocks that share that scope.
        ViewModelProviders.of(this).get(TaskCubeViewModel.class).getStatusModel().setValue(tabId);
        ViewModelProviders.of(this).get(TaskCubeViewModel.class).getPageModel().setValue(topNum);

        if (getSupportActionBar() != null) {
            if (tabId == 3L) {
                // topNum fills the title's format string, so a topNum of 50 puts 50 into the
                // hot-sale title.
                getSupportActionBar().setTitle(String.format(getString(R.string.retail_task_cube_activity_title_hot_sale), topNum));
            } else if (tabId == 6L) {
                getSupportActionBar().setTitle(String.format(getString(R.string.retail_task_cube_activity_title_hot_search), topNum));
            }
        }

        retailEmptyView = findViewById(R.id.retail_empty_view);
        // Reload only asks the top block to load again; the center and bottom blocks are not
        // called here.
        retailEmptyView.setReloadButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBlock.loadData();
            }
        });

        // The blocks are built before the dispatcher's onCreate runs, so callbacks they add during
        // construction are already registered when it is dispatched.
        initBlockViews();

        //  lifecycle
        mActivityLifeCycleManager.onCreate(this, savedInstanceState);

        // ocean
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_90b4w4bp_mv")
                .addParam("tab_id", tabId)
                .addParam("page_source", tabId == 3L ? 8 : 9)
                .sendView();

        // The hide-on-sale switch value is converted by ButtonNameConverter into the button name
        // sent with the second exposure event.
        String hideOnSaleSwitchStatus = ViewModelProviders.of(this).get(RubikCubeViewModel.class).getHideOnSaleSwitch().getStringValue();
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_nbku4fo1", "b_shangou_online_e_y9n80w6e_mv")
                .addParam("tab_id", tabId)
                .addParam("button_nm", ButtonNameConverter.parseHideOnSale(hideOnSaleSwitchStatus))
                .sendView();
    }

    private void initBlockViews() {
        // Each block receives this activity twice, once in each host role, plus a tag derived from
        // getNetWorkTag with a distinct suffix.
        topBlock = new TaskCubeTopPresenter(this, getNetWorkTag() + "_top", this);
        bottomBlock = new TaskCubeBottomController(this, getNetWorkTag() + "_bottom", this);
        centerBlock = new TaskCubeCenterPresenter(this, getNetWorkTag() + "_center", this);

    }

    @Override
    public void addLifeCycle(ActivityLifeCycleHost.ActivityLifeCycleCallback callback) {
        mActivityLifeCycleManager.addLifeCycle2(callback);
    }

    @Override
    public void showLoadingState() {
        // Puts the empty view into state 0 while the top and center blocks are refreshed.
        retailEmptyView.setState(0);
        topBlock.onRefresh();
        centerBlock.onRefresh();
    }

    @Override
    public void onBlockInitSuccess(int blockId) {
        // Only block id 0 affects the page; on its success the empty view is hidden, and any other
        // id is ignored.
        if (blockId == 0) {
            retailEmptyView.setVisibility(View.GONE);
            topBlock.onDestroy2();
            centerBlock.onDestroy2();
        }
    }

    @Override
    public void onBlockInitFailed(int blockId, int errorCode) {
        if (blockId == 0) {
            topBlock.onRefresh();
            centerBlock.onRefresh();
            // An errorCode of 0 shows empty-view state 1, and any other code shows state 2.
            if (errorCode == 0) {
                retailEmptyView.setState(1);
            } else {
                retailEmptyView.setState(2);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        mActivityLifeCycleManager.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        mActivityLifeCycleManager.onStart();
        // startTime restarts on every onStart, so time between onStop and the next onStart is
        // counted only when onActivityResult adds it.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        mActivityLifeCycleManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        mActivityLifeCycleManager.onStop();
        stopTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mActivityLifeCycleManager.onDestroy();
        reportStayTime();
        // The CompleteProductManager singleton is cleared only after the stay time has been
        // reported.
        CompleteProductManager.getInstance().clearAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        mActivityLifeCycleManager.onActivityResult(requestCode, resultCode, data);
        // For request codes 0 and 2, time spent in the launched screen is added; for example, a
        // stop at 10,000 ms and a result at 25,000 ms add 15,000 ms.
        if (requestCode == 0 || requestCode == 2) {
            stayTime += (System.currentTimeMillis() - stopTime);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is consumed only when a selection exists and the exit dialog is
        // shown; otherwise default handling runs.
        if (item.getItemId() == android.R.id.home) {
            if (showExitDialog()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Order matters: the bottom block decides first, then a non-empty selection triggers the
        // exit dialog, and only then does the default back action finish the screen.
        if (onDismissFragment()) {
            return;
        }

        if (showExitDialog()) {
            return;
        }

        super.onBackPressed();
    }

    private boolean showExitDialog() {
        // With nothing selected, navigation proceeds without confirmation.
        if (getSelectedProducts().isEmpty()) {
            return false;
        }

        RetailDialogHelper.showExitDialog(this);
        return true;
    }

    public LinkedHashSet<RubikCubeProduct> getSelectedProducts() {
        // The selection lives in the activity-scoped RubikCubeViewModel list model, so every
        // component that obtains it through this activity sees the same set.
        return ViewModelProviders.of(this).get(RubikCubeViewModel.class).getListViewModel().getSet();
    }

    @Override
    public void showLoadingDialog() {
        showProgressDialog();
    }

    @Override
    public void hideLoadingDialog() {
        hiddenProgressDialog();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void jumpToEditProductsActivity(RubikCubeVerifiedBean verifiedBean) {
        // The null check covers calls that arrive before initBlockViews has created the bottom
        // block.
        if (bottomBlock != null) {
            bottomBlock.openEditList(verifiedBean);
        }
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String reportOceanCid() {
        return "c_ixvoza_online_e_nbku4fo1";
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        Map<String, Object> map = new HashMap<>();
        // Uses the same page_source mapping as the exposure events in onActivityCreated.
        map.put("page_source", tabId == 3L ? 8 : 9);
        return map;
    }

    @Override
    public void reportStayTime() {
        // Adds the time since the last onStart; viewtime is sent in whole seconds by integer
        // division, so 65,400 ms reports 65.
        stayTime += (System.currentTimeMillis() - startTime);
        AppLogger.logInfo("task_cube", "停留时长:" + stayTime);
        AnalyticsHelper.createBuilder(reportOceanCid(), "b_ixvoza_online_e_ucxujy48_mv").addParam("viewtime", stayTime / 1000L)
                .addParam("page_source", tabId == 3L ? 8 : 9).sendView();
        stayTime = 0;
    }

    @Override
    public boolean onDismissFragment() {
        if (bottomBlock != null) {
            // The bottom block's canConfirm result decides whether onBackPressed stops here.
            return bottomBlock.canConfirm();
        }
        return false;
    }
}
