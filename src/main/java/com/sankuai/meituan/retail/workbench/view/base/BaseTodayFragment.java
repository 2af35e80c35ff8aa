package com.sankuai.meituan.retail.workbench.view.base;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench.view.ViewPageAdapter;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.order.find.pre.PreOrderActivity;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Retail version of today's orders (same screen as com.sankuai.wme.order.today.OrderTodayFragment under its
 * older name): a tab header over a pager of order lists, one page per index module of the current poi, and a
 * pre-order panel that expands (OPEN) or collapses (CLOSE) with a width animation. Written from its pieces
 * ($2..$8, _ViewBinding) and its subclass RetailOrderTodayFragment.
 */
public abstract class BaseTodayFragment extends BaseFragment {

    public enum STATUS {
        OPEN,
        CLOSE
    }

    public ViewPager mViewPager;
    public PageTab mPageTab;
    public LinearLayout mLayoutContainer;
    public TextView mTxtPreOrderDesc;
    public ImageView mImgPreOrder;
    public ImageView mImgPreOrderClose;
    public HorizontalScrollView mHslLayout;

    private Unbinder unbinder;
    private ViewPageAdapter viewPageAdapter;
    private STATUS status = STATUS.CLOSE;

    /** Builds the pager's adapter; subclasses give their own pages. */
    public abstract ViewPageAdapter createPageAdapter();

    /** Arguments handed on to every page the adapter creates (this fragment's own arguments). */
    public Bundle getAdapterParams() {
        return getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_today, container, false);
        unbinder = new BaseTodayFragment_ViewBinding<>(this, view);
        viewPageAdapter = createPageAdapter();
        mViewPager.setAdapter(viewPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPageTab.setSelection(position);
            }
        });
        mPageTab.setHslLayout(mHslLayout);
        mPageTab.setOnTabClickListener(position -> mViewPager.setCurrentItem(position));
        mLayoutContainer.setOnClickListener(new BaseTodayFragment$2(this));
        mImgPreOrder.setOnClickListener(new BaseTodayFragment$3(this));
        mImgPreOrderClose.setOnClickListener(new BaseTodayFragment$4(this));
        refreshTabs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** One tab per index module of the current poi, in the server's order. */
    public void refreshTabs() {
        PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
        List<PageTab.TabItem> tabs = new ArrayList<>();
        if (poiInfo != null && poiInfo.indexModules != null) {
            for (PoiIndex poiIndex : poiInfo.indexModules) {
                tabs.add(new PageTab.TabItem(poiIndex.name, 0L, poiIndex.type, 0, poiIndex.type));
            }
        }
        mPageTab.setHeaders(tabs);
        viewPageAdapter.setTabs(tabs);
        if (!tabs.isEmpty()) {
            mPageTab.setSelection(mViewPager.getCurrentItem());
        }
    }

    public void intentToPreOrderList() {
        startActivity(new Intent(getActivity(), PreOrderActivity.class));
    }

    public static STATUS getStatus(BaseTodayFragment fragment) {
        return fragment.status;
    }

    /** A click on the open panel leads to the pre-order list. */
    public static void onOpenStatusClick(BaseTodayFragment fragment) {
        fragment.intentToPreOrderList();
    }

    /** Expands the panel from 0 to its natural width; $8 gives it back WRAP_CONTENT at the end. */
    public static void switchToOpen(BaseTodayFragment fragment) {
        if (fragment.mLayoutContainer == null) {
            return;
        }
        fragment.status = STATUS.OPEN;
        fragment.mLayoutContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int openWidth = fragment.mLayoutContainer.getMeasuredWidth();
        fragment.mImgPreOrderClose.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, openWidth);
        animator.addUpdateListener(new BaseTodayFragment$5(fragment));
        animator.addListener(new BaseTodayFragment$8(fragment));
        animator.start();
    }

    /** Collapses the panel from its current width to 0. */
    public static void switchToClose(BaseTodayFragment fragment) {
        if (fragment.mLayoutContainer == null) {
            return;
        }
        fragment.status = STATUS.CLOSE;
        fragment.mImgPreOrderClose.setVisibility(View.GONE);
        ValueAnimator animator = ValueAnimator.ofInt(fragment.mLayoutContainer.getWidth(), 0);
        animator.addUpdateListener(new BaseTodayFragment$7(fragment));
        animator.start();
    }
}
