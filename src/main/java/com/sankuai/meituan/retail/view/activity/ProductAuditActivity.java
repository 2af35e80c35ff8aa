/*
 * Shows products grouped by audit status in five tabs, each paired with a ViewPager page, and a
 * header count for each status. Tab clicks move the pager through choiceViewPage. Page changes
 * call reload, and after the first setup they also move the tab highlight to match. reload asks
 * the presenter for the counts, and the result returns through loadDataSuccess or loadDataFail,
 * which switch between content, toast and error layouts. The views are built in onActivityCreated,
 * and initFirstTab reads tabLayout and viewPager, so it needs those views to exist before
 * onPresenterCreated calls it.
 */
package com.sankuai.meituan.retail.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.contract.AuditTabContract;
import com.sankuai.meituan.retail.contract.AuditTracker;
import com.sankuai.meituan.retail.domain.bean.AuditTabBean;
import com.sankuai.meituan.retail.presenter.CategoryDataPresenterImpl;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.AuditStatusUtils;
import com.sankuai.meituan.retail.view.adpter.ProductAuditFragmentPagerAdapter;
import com.sankuai.meituan.retail.view.fragment.AuditStatusFragment;
import com.sankuai.meituan.retail.widget.AuditTabItemView;
import com.sankuai.meituan.retail.widget.tablayout.OnTabChangeListener;
import com.sankuai.meituan.retail.widget.tablayout.SGTabLayout;
import com.sankuai.meituan.retail.widget.tablayout.Tab;

/**
 * Acts as the audit-tab view for CategoryDataPresenterImpl, which reports back through
 * loadDataSuccess and loadDataFail.
 */
public class ProductAuditActivity extends RetailMVPActivity<CategoryDataPresenterImpl> implements
        AuditTabContract.AuditTabView {

    public AuditTabItemView allItem;
    public AuditTabItemView pendingItem;
    public AuditTabItemView turnDownItem;
    public AuditTabItemView passItem;
    public AuditTabItemView canceledItem;
    public SGTabLayout tabLayout;
    public ViewPager viewPager;

    public Group content;
    public View loading;
    public View netError;
    public View serviceError;

    /**
     * Stays true until initFirstTab finishes; while it is true, onPageSelected skips the tab sync
     * and tracking so the initial tab choice is not reported twice.
     */
    public boolean isFirstInit = true;
    public Handler handler;
    public ProductAuditFragmentPagerAdapter adapter;

    {
        // Bound to the main looper so delayReload runs reload on the UI thread, where it changes
        // view visibility.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public String reportOceanCid() {
        return "c_shangou_online_e_9o95m7v5";
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_activity_product_audit;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PresenterProvider2<CategoryDataPresenterImpl> getPresenterFactory() {
        return new PresenterProvider2<CategoryDataPresenterImpl>() {
            @Override
            public CategoryDataPresenterImpl getPresenter() {
                // getNetWorkTag ties the presenter's requests to this activity's network tag.
                return new CategoryDataPresenterImpl(getNetWorkTag());
            }
        };
    }

    @Override
    public void onPresenterCreated() {
        // Chooses the starting tab once the presenter exists; this depends on initTabViews and
        // initTabFragments having already set tabLayout and viewPager.
        initFirstTab();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCustomTitleView(R.layout.retail_product_audit_top_bar);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearchActivity();
            }
        });
        initTabViews();
        initTabFragments();
        initLoadView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts each time the activity comes to the foreground, including the first
        // start.
        reload();
    }

    private void initTabViews() {
        tabLayout = (SGTabLayout) findViewById(R.id.tab_layout);
        // The keys "1" to "5" are the tab keys that choiceViewPage maps to pages 0 to 4, so the
        // tab order and the pager order must stay the same.
        allItem = new AuditTabItemView(getContext(), "1");
        pendingItem = new AuditTabItemView(getContext(), "2");
        turnDownItem = new AuditTabItemView(getContext(), "3");
        passItem = new AuditTabItemView(getContext(), "4");
        canceledItem = new AuditTabItemView(getContext(), "5");
        tabLayout.addTab(allItem.tab);
        tabLayout.addTab(pendingItem.tab);
        tabLayout.addTab(turnDownItem.tab);
        tabLayout.addTab(passItem.tab);
        tabLayout.addTab(canceledItem.tab);
        tabLayout.setOnTabChangeListener(new OnTabChangeListener() {
            @Override
            public void onTabChanged(Tab tab) {
                String tabKey = tab.key;
                choiceViewPage(tabKey);
            }
        });
    }

    private void choiceViewPage(String tabKey) {
        // Maps a tab key to a page without animation, for example "3" to page 2; any other key,
        // including the empty string from initFirstTab, leaves the pager where it is.
        switch (tabKey) {
            case "1":
                viewPager.setCurrentItem(0, false);
                break;
            case "2":
                viewPager.setCurrentItem(1, false);
                break;
            case "3":
                viewPager.setCurrentItem(2, false);
                break;
            case "4":
                viewPager.setCurrentItem(3, false);
                break;
            case "5":
                viewPager.setCurrentItem(4, false);
                break;
        }
    }

    private void initTabFragments() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        adapter = new ProductAuditFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every page attached, so switching tabs does not tear
        // down and rebuild the fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Object instantiateItem = adapter.instantiateItem(viewPager, position);
                // Page selections whose item is not an AuditStatusFragment are ignored, so they
                // neither reload nor change the tabs.
                if(!(instantiateItem instanceof AuditStatusFragment)) {
                    return;
                }
                AuditStatusFragment fragment = (AuditStatusFragment) instantiateItem;
                //每次切换 TAB 强刷顶部统计数据
                ProductAuditActivity.this.reload();
                //首次初始化时不同步顶部标签和埋点
                if(!isFirstInit) {
                    // Converts the fragment's state into the status key used by the tabs, so a
                    // swipe moves the tab highlight to the matching tab.
                    int state = fragment.getState();
                    String status = AuditStatusUtils.toServerStatusCode(state);
                    tabLayout.setCurrentItem(status);
                    AuditTracker.a(status);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initLoadView() {
        content = (Group) findViewById(R.id.content);
        loading = findViewById(R.id.loading);
        netError = findViewById(R.id.net_error_layout);
        serviceError = findViewById(R.id.service_error_layout);

        findViewById(R.id.net_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductAuditActivity.this.reload();
            }
        });
        findViewById(R.id.service_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductAuditActivity.this.reload();
            }
        });
    }

    private void initFirstTab() {
        // When the extra is missing or empty it becomes "", and choiceViewPage has no case for
        // that, so the pager stays on its current page.
        String auditStatus = getIntent().getStringExtra("auditStatus");
        if (TextUtils.isEmpty(auditStatus)) {
            auditStatus = "";
        }
        tabLayout.setCurrentItem(auditStatus);
        choiceViewPage(auditStatus);
        AuditTracker.a(auditStatus);
        // Cleared only after the first tab is chosen, so later page changes both sync the tabs and
        // track the change.
        isFirstInit = false;
    }

    @Override
    public void loadDataSuccess(AuditTabBean tabBean) {
        loading.setVisibility(View.GONE);
        showContent();
        // Each count field goes to its own tab: the total to the first tab, then auditing,
        // rejected, passed and cancelled in tab order.
        allItem.setNumber(tabBean.totalCount);
        pendingItem.setNumber(tabBean.auditingNum);
        turnDownItem.setNumber(tabBean.auditRejectNum);
        passItem.setNumber(tabBean.auditPassedNum);
        canceledItem.setNumber(tabBean.auditCancelNum);

        // currentFragment can be null before any page has been set on the adapter; when it exists,
        // the visible list is refreshed along with the counts.
        if (adapter.currentFragment != null) {
            adapter.currentFragment.refresh();
        }
    }

    @Override
    public void loadDataFail(int errorCode) {
        loading.setVisibility(View.GONE);
        // If content is already showing, a failure only shows a toast so the old data stays
        // visible; before the first success, a full-page error layout is shown instead.
        if (content.getVisibility() == View.VISIBLE) {
            showErrorToast(errorCode);
        } else {
            showErrorLayout(errorCode);
        }
    }

    private void showErrorToast(int errorCode){
        // An errorCode of 0 is treated as a network error, and every other value as a server
        // error.
        if (errorCode == 0) {
            ToastFacade.showNetError(ProductAuditActivity.this);
        } else {
            ToastFacade.showServerError(ProductAuditActivity.this);
        }
    }

    private void showErrorLayout(int errorCode){
        if (errorCode == 0) {
            showNetErrorLayout();
        } else {
            showServiceErrorLayout();
        }
    }

    private void showContent() {
        content.setVisibility(View.VISIBLE);
    }

    private void showNetErrorLayout() {
        netError.setVisibility(View.VISIBLE);
    }

    private void showServiceErrorLayout() {
        serviceError.setVisibility(View.VISIBLE);
    }

    public void reload() {
        // Hides both error layouts before the request, so the retry buttons clear their own
        // screen; the content view is left as it is.
        netError.setVisibility(View.GONE);
        serviceError.setVisibility(View.GONE);
        getPresenter().loadData();
    }

    public void delayReload() {
        // Waits 1000 ms on the main handler before calling reload.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        }, 1000);
    }

    private void startSearchActivity() {
        RetailRouter.openProductAuditSearch(this);
        AuditTracker.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending delayReload callbacks so reload does not touch the views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
