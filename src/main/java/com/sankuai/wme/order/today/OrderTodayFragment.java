package com.sankuai.wme.order.today;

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

import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiIndex;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.fragment.FragmentRefreshCallback;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.order.R;
import com.sankuai.wme.order.find.pre.PreOrderActivity;
import com.sankuai.wme.order.find.pre.PreOrderFragment;
import com.sankuai.wme.order.today.controller.ViewPageAdapter;
import com.sankuai.wme.tab.PageTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's orders: a tab header over a pager of order lists (one page per index module of the current
 * poi), and a pre-order panel that expands (OPEN) or collapses (CLOSE) with a width animation.
 * Written from its pieces ($2..$8, _ViewBinding) and its callers.
 */
public class OrderTodayFragment extends BaseFragment implements FragmentRefreshCallback {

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
    public LinearLayout tipsContentLayout;
    public TextView tipsContent;
    public HorizontalScrollView mHslLayout;

    private Unbinder unbinder;
    private ViewPageAdapter viewPageAdapter;
    private STATUS status = STATUS.CLOSE;
    private int openWidth;

    /** Builds the pager's adapter; subclasses give their own pages. */
    public ViewPageAdapter createViewPageAdapter() {
        return new ViewPageAdapter(getChildFragmentManager(), getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_today, container, false);
        unbinder = new OrderTodayFragment_ViewBinding(this, view);
        viewPageAdapter = createViewPageAdapter();
        mViewPager.setAdapter(viewPageAdapter);
        mViewPager.addOnPageChangeListener(new PageListener());
        mPageTab.setHslLayout(mHslLayout);
        mPageTab.setOnTabClickListener(position -> mViewPager.setCurrentItem(position));
        mLayoutContainer.setOnClickListener(new OrderTodayFragment$2(this));
        mImgPreOrder.setOnClickListener(new OrderTodayFragment$3(this));
        mImgPreOrderClose.setOnClickListener(new OrderTodayFragment$4(this));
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
    private void refreshTabs() {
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

    @Override
    public void refresh() {
        Object current = viewPageAdapter == null ? null : viewPageAdapter.getPrimaryItem();
        if (current instanceof RefreshListFragment && ((RefreshListFragment) current).isAdded()) {
            ((RefreshListFragment) current).refresh();
        } else if (current instanceof PreOrderFragment && ((PreOrderFragment) current).isAdded()) {
            ((PreOrderFragment) current).refresh();
        }
    }

    public void intentToPreOrderList() {
        startActivity(new Intent(getActivity(), PreOrderActivity.class));
    }

    public void clickSeePreOrderDetail(View view) {
        intentToPreOrderList();
    }

    public static STATUS k(OrderTodayFragment fragment) {
        return fragment.status;
    }

    /** A click on the open panel leads to the pre-order list. */
    public static void l(OrderTodayFragment fragment) {
        fragment.intentToPreOrderList();
    }

    /** Expands the panel from 0 to its natural width; $8 gives it back WRAP_CONTENT at the end. */
    public static void m(OrderTodayFragment fragment) {
        if (fragment.mLayoutContainer == null) {
            return;
        }
        fragment.status = STATUS.OPEN;
        fragment.mLayoutContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        fragment.openWidth = fragment.mLayoutContainer.getMeasuredWidth();
        fragment.mImgPreOrderClose.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, fragment.openWidth);
        animator.addUpdateListener(new OrderTodayFragment$5(fragment));
        animator.addListener(new OrderTodayFragment$8(fragment));
        animator.start();
    }

    /** Collapses the panel from its current width to 0. */
    public static void n(OrderTodayFragment fragment) {
        if (fragment.mLayoutContainer == null) {
            return;
        }
        fragment.status = STATUS.CLOSE;
        fragment.mImgPreOrderClose.setVisibility(View.GONE);
        ValueAnimator animator = ValueAnimator.ofInt(fragment.mLayoutContainer.getWidth(), 0);
        animator.addUpdateListener(new OrderTodayFragment$7(fragment));
        animator.start();
    }

    private class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            mPageTab.setSelection(position);
        }
    }
}
