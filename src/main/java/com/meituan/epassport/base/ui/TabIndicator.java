/*
 * A two-tab selector bound to a ViewPager. init() inflates a layout with a left tab, a right tab
 * and a divider, and gives each tab a click handler. setViewPager() registers one page-change
 * listener on the pager, and both pager selections and tab clicks go through that listener's
 * onPageSelected. When the adapter has one or two pages, that listener calls viewChanged to
 * restyle the tabs. The chosen tab gets one colour and is disabled, and the other gets another
 * colour and is enabled, so the selected tab cannot be clicked again until the other one is
 * chosen.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 适配pretty tab indicator的一种tab选择器
 */
public class TabIndicator extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at two slots: index 0 is the left tab and 1 the right; getChild and viewChanged rely
     * on this range.
     */
    public TextView[] childs = new TextView[2];
    public ViewPager viewPager;
    /**
     * Stays null until setViewPager receives a pager with an adapter; tab clicks are ignored while
     * this or viewPager is null.
     */
    public ViewPager.OnPageChangeListener internalPageChangeListener;
    public View mDivider;

    static {
        Paladin.record(-6842100095688701537L);
    }

    public TabIndicator(Context context) {
        super(context);
        init();
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), Paladin.trace(R.layout.epassport_pretty_tab_indicator), this);
        childs[0] = (TextView) this.findViewById(R.id.left_tab);
        childs[1] = (TextView) this.findViewById(R.id.right_tab);
        mDivider = this.findViewById(R.id.middle_divider);
        // Click handlers are attached here, before any pager exists; they read viewPager and the
        // listener only when a click happens.
        initTabAction(0);
        initTabAction(1);
    }

    @Nullable
    public TextView getChild(final int index) {
        Object[] args = {index};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "a2807d4be33c977d428c460b4f66d6a4", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "a2807d4be33c977d428c460b4f66d6a4");
        }
        // Any index outside 0..1 yields null rather than an ArrayIndexOutOfBoundsException, e.g.
        // getChild(2) or getChild(-1).
        if (index >= 0 && index <= 1) {
            return childs[index];
        }
        return null;
    }

    private void initTabAction(final int index) {
        Object[] args = {index};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "742348abb01a69c36be5f549f8dfeb79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "742348abb01a69c36be5f549f8dfeb79");
            return;
        }
        TextView view = getChild(index);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            Object[] clickArgs = {index, v};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect2, false, "34c9908919d0469d29a5c162001d240e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect2, false, "34c9908919d0469d29a5c162001d240e");
                return;
            }
            // A click before a pager with an adapter has been bound leaves the tabs unchanged.
            if (internalPageChangeListener == null || viewPager == null) {
                return;
            }
            // The listener is notified directly (it restyles the tabs), then the pager scrolls
            // with animation. The pager's own callback may restyle them again, to the same state.
            internalPageChangeListener.onPageSelected(index);
            viewPager.setCurrentItem(index, true);
        });
    }

    public void setViewPager(ViewPager pager) {
        Object[] args = {pager};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "f0b5696d549e76b869dd9aa4555f1acf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "f0b5696d549e76b869dd9aa4555f1acf");
            return;
        }
        // Detaches the listener from the previously bound pager first, so after rebinding the old
        // pager no longer restyles these tabs.
        if (viewPager != null && internalPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(internalPageChangeListener);
        }
        viewPager = pager;
        // A null pager, or one without an adapter, is stored but not wired: no listener, no
        // titles, and the tabs keep their current look.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Each call builds a new listener object; the remove just below keeps the pager from
        // holding it twice.
        initPagerChangeListener();
        pager.removeOnPageChangeListener(internalPageChangeListener);
        pager.addOnPageChangeListener(internalPageChangeListener);
        // Applies the styling for the pager's current page right away, because adding a
        // page-change listener does not itself trigger onPageSelected.
        internalPageChangeListener.onPageSelected(pager.getCurrentItem());

        int count = viewPager.getAdapter().getCount();
        // With a single page the right tab and the divider are hidden and only the left tab
        // remains.
        if (count == 1) {
            mDivider.setVisibility(View.GONE);
            childs[1].setVisibility(View.GONE);
        }
        for (int i = 0; i < count; i++) {
            CharSequence title = (pager).getAdapter().getPageTitle(i);
            // Titles are copied only for the first two pages and only when non-empty, so a null or
            // empty title leaves the layout's own text. With three pages, the childs.length check
            // skips page 2's title.
            if (!TextUtils.isEmpty(title) && childs.length > i) {
                childs[i].setText(title);
            }
        }
    }

    private void initPagerChangeListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "a830a6673986b7de41d969e5f066dd36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "a830a6673986b7de41d969e5f066dd36");
            return;
        }
        internalPageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyling happens only while the adapter reports one or two pages; the count is
                // read again on every selection.
                if (!isAuthorized()) {
                    return;
                }
                viewChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    /**
     * @param index 表示是TabIndicator的哪个按钮
     */
    private void viewChanged(int index) {
        Object[] args = {index};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "5d258ac46fea078d76876f8a269e7a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "5d258ac46fea078d76876f8a269e7a80");
            return;
        }
        // The other tab is 1 - index: selecting 0 restyles 1 as unselected, and selecting 1
        // restyles 0. With one page, index 0 still restyles the hidden right tab. An index outside
        // 0..1 makes one lookup return null, so nothing changes.
        TextView view = getChild(index);
        TextView other = getChild(1 - index);
        if (view != null && other != null) {
            view.setTextColor(getResources().getColor(R.color.epassport_pw_text));
            view.setEnabled(false);
            other.setTextColor(getResources().getColor(R.color.epassport_status_bar_color));
            other.setEnabled(true);
        }
    }

    /**
     * ViewPager的页数在1到2之间时才有效
     */
    private boolean isAuthorized() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect1, false, "b46ce9c40b831c4814f9097eddca1ad1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect1, false, "b46ce9c40b831c4814f9097eddca1ad1");
        }
        // Reached from the listener, which is registered only after a pager with an adapter was
        // set; the adapter and its count are still read fresh on each call.
        if (viewPager.getAdapter() == null) {
            return false;
        }
        int count = viewPager.getAdapter().getCount();
        return count > 0 && count <= 2;
    }


    /**
     * Takes a colour but does not touch the tabs; tab colours come only from viewChanged.
     */
    public void setSelectedTabIndicatorColor(@ColorInt int color) {
        // 未实现
    }

    public void setTabTextColors(@ColorInt int color) {
        // 未实现
    }

}
