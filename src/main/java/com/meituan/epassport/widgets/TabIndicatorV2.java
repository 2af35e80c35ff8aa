/*
 * Shows a two-tab strip whose left and right TextViews follow the first two pages of a ViewPager.
 * setViewPager binds the pager, builds a single page-change listener, copies page titles into the
 * tabs, and hides the second tab and the divider when there is only one page. A page selection,
 * whether it comes from swiping or from a tab click, goes through viewChanged. viewChanged colors
 * the chosen tab and disables it, and enables the other tab. Tab styling changes only when the
 * adapter holds one or two pages. Methods with a PatchProxy.isSupport check hand the call to
 * accessDispatch and skip their own body when that check returns true.
 */
package com.meituan.epassport.widgets;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TabIndicatorV2 extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager viewPager;
    /**
     * Created by initPagerChangeListener each time a pager with an adapter is bound. It is null
     * when no such pager is bound, and tab clicks are ignored while it is null.
     */
    private ViewPager.OnPageChangeListener internalPageChangeListener;
    private View mDivider;
    /**
     * Holds the two tabs: index 0 is the left tab and index 1 is the right tab. init fills it from
     * the inflated layout.
     */
    private TextView[] childs;
    /**
     * Set to -1 on binding, and to the selected index by viewChanged.
     */
    private int lastPosition;

    static {
        b.a("17187c48fbb9e703ee8c885914aae48c");
    }

    public TabIndicatorV2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8423f98fbb99b6ca43102e90a3ba1b19", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8423f98fbb99b6ca43102e90a3ba1b19");
            return;
        }
        // The array must exist before init runs, because init writes both children into it.
        this.childs = new TextView[2];
        init();
    }

    public TabIndicatorV2(final Context context, @Nullable final AttributeSet set) {
        super(context, set);
        if (PatchProxy.isSupport(new Object[]{context, set}, this, changeQuickRedirect, false, "157ee32fafafbb35d577be156af3e0b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, set}, this, changeQuickRedirect, false, "157ee32fafafbb35d577be156af3e0b8");
            return;
        }
        this.childs = new TextView[2];
        init();
    }

    public TabIndicatorV2(final Context context, @Nullable final AttributeSet set, final int n) {
        super(context, set, n);
        if (PatchProxy.isSupport(new Object[]{context, set, n}, this, changeQuickRedirect, false, "c7378df7b9f4e5b6dff87383ada01766", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, set, n}, this, changeQuickRedirect, false, "c7378df7b9f4e5b6dff87383ada01766");
            return;
        }
        this.childs = new TextView[2];
        init();
    }

    @RequiresApi(api = 21)
    public TabIndicatorV2(final Context context, final AttributeSet set, final int n, final int n2) {
        super(context, set, n, n2);
        if (PatchProxy.isSupport(new Object[]{context, set, new Integer(n), new Integer(n2)}, this, changeQuickRedirect, false, "cb0a652f31cc5879c5d578b34ac69f85", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, set, new Integer(n), new Integer(n2)}, this, changeQuickRedirect, false, "cb0a652f31cc5879c5d578b34ac69f85");
            return;
        }
        this.childs = new TextView[2];
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22a1a5a8549e6ef4ececaee6dd3c0b51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22a1a5a8549e6ef4ececaee6dd3c0b51");
            return;
        }
        // The inflated layout must contain left_tab, right_tab and middle_divider. A missing id
        // leaves a null entry, and initTabAction then skips that tab.
        inflate(getContext(), b.a(R.layout.epassport_pretty_tab_indicator), this);
        this.childs[0] = (TextView) findViewById(R.id.left_tab);
        this.childs[1] = (TextView) findViewById(R.id.right_tab);
        this.mDivider = findViewById(R.id.middle_divider);
        // The click handlers are attached now, but they do nothing until setViewPager installs a
        // listener and a pager.
        initTabAction(0);
        initTabAction(1);
    }

    @Nullable
    public TextView getChild(int position) {
        // Only indices 0 and 1 map to tabs. Any other index, such as -1 or 2, returns null, and
        // callers skip their work on null.
        if (position < 0 || position > 1) {
            return null;
        }
        return childs[position];
    }

    public void setSelectedTabIndicatorColor(@ColorInt int color) {
    }

    public void setTabTextColors(@ColorInt int colors) {
    }

    private void initTabAction(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cfe428ef5b99d813ec0413859a0eaa2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "cfe428ef5b99d813ec0413859a0eaa2e");
            return;
        }
        final TextView child = this.getChild(position);
        if (child == null) {
            return;
        }
        child.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, "d625e6e9ae6d6230732fcdd1c6f37b3c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position), v}, this, changeQuickRedirect, false, "d625e6e9ae6d6230732fcdd1c6f37b3c");
            } else {
                // Before a pager with an adapter is bound, a click does nothing.
                if (this.internalPageChangeListener == null || this.viewPager == null) {
                    return;
                }
                // Recolors the tabs at once, then scrolls the pager with animation to the page at
                // the same index.
                this.internalPageChangeListener.onPageSelected(position);
                this.viewPager.setCurrentItem(position, true);
            }
        });
    }

    public void setViewPager(final ViewPager mViewPager) {
        if (PatchProxy.isSupport(new Object[]{mViewPager}, this, changeQuickRedirect, false, "89bcf89d7d4741242f9065909593c12c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mViewPager}, this, changeQuickRedirect, false, "89bcf89d7d4741242f9065909593c12c");
            return;
        }
        // Detaches the listener from the previously bound pager so that pager no longer drives
        // this indicator.
        if (this.viewPager != null && this.internalPageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(this.internalPageChangeListener);
        }
        this.internalPageChangeListener = null;
        this.viewPager = mViewPager;
        // A null pager, or one without an adapter, leaves the indicator unbound with the listener
        // cleared.
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        this.lastPosition = -1;
        this.initPagerChangeListener();
        // Removing the listener first keeps it from being registered twice on the same pager.
        mViewPager.removeOnPageChangeListener(this.internalPageChangeListener);
        mViewPager.addOnPageChangeListener(this.internalPageChangeListener);
        // Syncs the tab colors to the page already showing, because binding a pager fires no
        // selection event for the current item.
        this.internalPageChangeListener.onPageSelected(mViewPager.getCurrentItem());
        final int count = this.viewPager.getAdapter().getCount();
        // With one page, the right tab and the divider are hidden, and the loop below sets only
        // the left tab's text.
        if (count == 1) {
            this.mDivider.setVisibility(GONE);
            this.childs[1].setVisibility(GONE);
        }
        for (int i = 0; i < count; ++i) {
            final CharSequence pageTitle = mViewPager.getAdapter().getPageTitle(i);
            // An empty title keeps the layout's default text. The length check skips pages past
            // the second, so a count of 3 sets only childs[0] and childs[1].
            if (!TextUtils.isEmpty(pageTitle) && this.childs.length > i) {
                this.childs[i].setText(pageTitle);
            }
        }
    }

    private void initPagerChangeListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b4458b020608f507f09c60756156802", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b4458b020608f507f09c60756156802");
            return;
        }
        // Only onPageSelected does any work; the two scroll callbacks are empty.
        this.internalPageChangeListener = new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(final int n, final float n2, final int n3) {
            }

            @Override
            public void onPageSelected(final int n) {
                if (PatchProxy.isSupport(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "fa230d521c10b26c7c39363bde14e0b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(n)}, this, changeQuickRedirect, false, "fa230d521c10b26c7c39363bde14e0b1");
                    return;
                }
                // An adapter with zero pages, or more than two, leaves the tab colors as they are.
                if (!TabIndicatorV2.this.isAuthorized()) {
                    return;
                }
                viewChanged(n);
            }

            @Override
            public void onPageScrollStateChanged(final int n) {
            }
        };
    }

    private void viewChanged(final int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8f1b41894227eb0fd88f93125cf6daff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8f1b41894227eb0fd88f93125cf6daff");
            return;
        }
        this.lastPosition = position;
        final TextView child = this.getChild(position);
        // 1 - position picks the opposite tab: 0 gives 1 and 1 gives 0. An out-of-range position
        // such as 3 makes both lookups null, so the colors stay unchanged.
        final TextView child2 = this.getChild(1 - position);
        if (child != null && child2 != null) {
            child.setTextColor(this.getResources().getColor(R.color.epassport_pw_text));
            // A disabled view does not receive clicks, so tapping the selected tab again does
            // nothing while the other tab stays clickable.
            child.setEnabled(false);
            child2.setTextColor(this.getResources().getColor(R.color.epassport_status_bar_color));
            child2.setEnabled(true);
        }
    }

    private boolean isAuthorized() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f8bc8d272584586551a2fac786e2096", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f8bc8d272584586551a2fac786e2096");
        }
        // viewPager is non-null here, because the only caller is the listener, and that listener
        // is created only after a pager with an adapter is bound.
        if (this.viewPager.getAdapter() == null) {
            return false;
        }
        final int count = this.viewPager.getAdapter().getCount();
        // Only one or two pages pass, which matches the two tabs this view can show.
        return count > 0 && count <= 2;
    }
}
