/*
 * Shows a task info fragment with its header hidden inside a screen driven by a TaskPackPresenter,
 * and acts as that presenter's refresh view. Each resume records page analytics and asks the
 * presenter to refresh. Full refresh results are passed on to the fragment, while the single-task
 * and after-finish callbacks do nothing here.
 */
package com.sankuai.meituan.retail.home.task.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;

import com.sankuai.wme.utils.StatusBarUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.home.task.TaskRefreshContract;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retail.home.task.presenter.TaskPackPresenter;
import com.sankuai.meituan.retail.home.task.view.fragment.TaskInfoFragment;
import com.sankuai.wme.utils.ObjectIdentity;

@PresenterProvider(TaskPackPresenter.class)
public class RetailTaskNewActivity extends RetailMVPActivity<TaskPackPresenter> implements
        TaskRefreshContract.TaskRefreshView {
    static {
        Paladin.record(147179411580875881L);
    }

    /**
     * Set on both onCreate paths, but may be null after recreation if no fragment is found in the
     * container.
     */
    public TaskInfoFragment mTaskInfoFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores it, and the field below is looked up from the container again.
        if (savedInstanceState == null) {
            // The screen's own back_iv view handles navigation.
            mTaskInfoFragment = TaskInfoFragment.newInstanceWithHeaderHidden(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.retail_view_container, mTaskInfoFragment)
                    .commit();
        } else {
            mTaskInfoFragment = (TaskInfoFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.retail_view_container);
        }
        // The back button only finishes this activity.
        findViewById(R.id.back_iv).setOnClickListener(view -> finish());
        // Applies the window/status bar style for this screen
        StatusBarUtils.setLightStatusBar(this);
        hideTitleView();
    }

    @Override
    public void onResume() {
        // Page info is set before super.onResume runs.
        AnalyticsHelper.updatePageInfo(this, "c_shangou_online_e_5n87hy4y");
        super.onResume();
        // Runs on every resume, including the first one, so data reloads whenever the user
        // returns. The null check skips the refresh if no presenter is attached.
        if (getPresenter() != null) {
            getPresenter().onRefreshClick();
        }
    }


    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_activity_task_new);
    }

    /**
     * Plain intent with no extras; the screen needs no arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RetailTaskNewActivity.class));
    }

    @Override
    public String getNetTag() {
        // Ties network requests to this activity instance, so each instance gets its own tag.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void refreshTaskAll(TaskPack taskPack, boolean fromEarly, boolean isRefresh) {
        // Null if the restored fragment could not be found, in which case the refresh is dropped.
        if (mTaskInfoFragment != null) {
            mTaskInfoFragment.refreshTaskAll(taskPack, fromEarly, isRefresh);
        }
    }

    /**
     * Single-task and after-finish updates are ignored on this screen.
     */
    @Override
    public void refreshTaskSingle(TaskPack taskPackTodo) {
    }

    @Override
    public void refreshTaskAfterFinish() {
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
    }


}
