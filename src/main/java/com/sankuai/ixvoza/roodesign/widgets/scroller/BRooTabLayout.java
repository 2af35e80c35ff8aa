/*
 * Builds a horizontal TabLayout whose tabs come from the broo_secondary_tab layout, each with a
 * title, a selection indicator and a red count view. setTitles or addTitleTab create the tabs. The
 * listener added in the constructor then bolds the selected title and shows its indicator.
 * setBadgeCount and setDotVisible find a tab by index and reuse the same count view for either a
 * number badge or a plain dot. The last title added is kept so that each scroll can tell an
 * optional listener how far that title's text end sits from the layout's right edge. Many methods
 * first let PatchProxy run a replacement and return early.
 */
package com.sankuai.ixvoza.roodesign.widgets.scroller;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public class BRooTabLayout extends TabLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional receiver for onScrollChanged reports; while null, no offset is computed.
     */
    public BRooTabLayout.TabOffsetRightListener offsetRightListener;
    /**
     * Title TextView of the most recently added tab, set by addTitleTab and read in
     * onScrollChanged; it stays null until the first tab is added.
     */
    public View lastTitleView;
    public LayoutInflater inflater;

    static {
        Paladin.record(-4287001930961669265L);
    }

    public BRooTabLayout(Context context) {
        this(context, null);
    }

    public BRooTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BRooTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is registered here, before any tab can exist, so it sees every selection
        // change made after construction.
        addTabListener();
        inflater = LayoutInflater.from(getContext());
    }


    public void setTitles(List<String> titles) {

        // When PatchProxy reports that changeQuickRedirect supports this call, the arguments go to
        // accessDispatch and the body below is skipped; the same guard opens the other methods
        // that carry it.
        if (PatchProxy.isSupport(new Object[]{titles}, this, changeQuickRedirect, false, "7f826eb49dbfa0cc013708fbfbab33a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titles}, this, changeQuickRedirect, false, "7f826eb49dbfa0cc013708fbfbab33a4");
            return;
        }

        // Existing tabs are dropped first, so the tabs end up matching titles one to one, in list
        // order; an empty list leaves no tabs.
        removeAllTabs();
        for (String title : titles) {
            addTitleTab(title);
        }
    }

    public final void addTitleTab(String title) {

        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "6234049430ffaa66569751af55da4310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "6234049430ffaa66569751af55da4310");
            return;
        }
        // Default size of 14, which TextView.setTextSize treats as sp.
        addTitleTab(title, 14);
    }

    public final void addTitleTab(String title, int textSizeSp) {


        if (PatchProxy.isSupport(new Object[]{title, textSizeSp}, this, changeQuickRedirect, false, "fe1008629db4cad34d090c9705e4b04c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title, textSizeSp}, this, changeQuickRedirect, false, "fe1008629db4cad34d090c9705e4b04c");
            return;
        }

        inflater = LayoutInflater.from(getContext());
        final TabLayout.Tab tab = newTab();

        // Inflated with this as the parent for layout params but not attached; the tab adopts the
        // view through setCustomView.
        View tabView = inflater.inflate(Paladin.trace(R.layout.broo_secondary_tab), this, false);

        TextView textview = (TextView) tabView.findViewById(R.id.tab_title);
        textview.setText(title);

        textview.setTextSize(textSizeSp);
        // The custom view is set before addTab, so if adding selects the tab, setTabStyle already
        // finds the title and indicator.
        tab.setCustomView(tabView);
        addTab(tab);
        // Overwritten on every add, so onScrollChanged always measures the tab added last.
        lastTitleView = textview;
    }

    private void addTabListener() {
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "77a5ec1395c735a322d61f94d91d7eb7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "77a5ec1395c735a322d61f94d91d7eb7");
                    return;
                }
                setTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "b170f3a18511b2afa9dd97e3c17c04ea", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "b170f3a18511b2afa9dd97e3c17c04ea");
                    return;
                }
                setTabStyle(tab, false);
            }

            // Reselecting a tab does nothing, since its selected style is already applied.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setTabStyle(TabLayout.Tab tab, boolean selected) {

        if (PatchProxy.isSupport(new Object[]{tab, (byte) (selected ? 1 : 0)}, this, changeQuickRedirect, false, "35b5ee2a733cbccde30c747f9e5a7a0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab, (byte) (selected ? 1 : 0)}, this, changeQuickRedirect, false, "35b5ee2a733cbccde30c747f9e5a7a0d");
            return;
        }

        View customView = tab.getCustomView();
        // Tabs without a custom view are left alone; the lines below expect tab_title and
        // tab_indicator, which tabs made by addTitleTab carry.
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.tab_title);
            View indicator = customView.findViewById(R.id.tab_indicator);

            if (selected) {
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                indicator.setVisibility(View.VISIBLE);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
                // INVISIBLE rather than GONE keeps the indicator's space, so a tab's size does not
                // change when its selection changes.
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void setBadgeCount(int index, Integer count) {

        if (PatchProxy.isSupport(new Object[]{index, count}, this, changeQuickRedirect, false, "aae03c87b381c7cb2956dc101034ade4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index, count}, this, changeQuickRedirect, false, "aae03c87b381c7cb2956dc101034ade4");
            return;
        }

        // Out-of-range indexes, including negatives, are ignored silently, as are tabs that have
        // no custom view.
        if (index >= getTabCount() || index < 0) {
            return;
        }
        TabLayout.Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        // tab_count is the same view setDotVisible uses, so whichever call runs last decides its
        // size, background and visibility.
        TextView textView = customView.findViewById(R.id.tab_count);
        applyBadge(customView.findViewById(R.id.tab_title), textView, count);
    }

    /**
     * 小红点标识
     */
    public final void setDotVisible(int index, boolean isShow) {

        if (PatchProxy.isSupport(new Object[]{index, (byte) (isShow ? 1 : 0)}, this, changeQuickRedirect, false, "f991a3d7174878684291eb36da99000d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{index, (byte) (isShow ? 1 : 0)}, this, changeQuickRedirect, false, "f991a3d7174878684291eb36da99000d");
            return;
        }

        if (index >= getTabCount() || index < 0) {
            return;
        }
        TabLayout.Tab tab = getTabAt(index);
        if (tab == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tab_count);
        // Delegates to the private overload, which styles the count view of the tab that was
        // found.
        setDotVisible(textView, isShow);
    }

    /**
     * 小红点标识
     */
    private void setDotVisible(TextView textView, boolean isShow) {

        if (PatchProxy.isSupport(new Object[]{textView, (byte) (isShow ? 1 : 0)}, this, changeQuickRedirect, false, "4fcee8d1659e8a4fcb2fbee0476eaf29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{textView, (byte) (isShow ? 1 : 0)}, this, changeQuickRedirect, false, "4fcee8d1659e8a4fcb2fbee0476eaf29");
            return;
        }

        if (isShow) {
            // Dot mode uses a 9dp square with the round red background; unlike applyBadge, it
            // leaves the view's text as it was.
            textView.setBackgroundResource(Paladin.trace(R.drawable.broo_bg_red_pop));
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.height = params.width = dpToPx(9);
            textView.setLayoutParams(params);

            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
        }
    }

    private void applyBadge(TextView titleView, TextView textView, Integer count) {

        if (PatchProxy.isSupport(new Object[]{titleView, textView, count}, this, changeQuickRedirect, false, "272bbde2f37d361452eef14b7ec6d6ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titleView, textView, count}, this, changeQuickRedirect, false, "272bbde2f37d361452eef14b7ec6d6ae");
            return;
        }

        // Size and background are chosen first. A count of 42 takes the oval branch and wraps its
        // text with 4dp side padding. A count of 5 gets a fixed 14dp square with the round
        // background. Null, 0 or a negative count only resets the size to wrap content.
        int padding = dpToPx(4);
        if (count != null && count > 9) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.broo_bg_red_pop_oval));
            textView.setPadding(padding, 0, padding, 0);
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        } else if (count != null && count > 0) {
            textView.setBackgroundResource(Paladin.trace(R.drawable.broo_bg_red_pop));
            textView.setPadding(0, textView.getPaddingTop(), 0, textView.getPaddingBottom());
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.height = params.width = dpToPx(14);
            textView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(params);
        }
        // Text and visibility are set separately: 5 shows "5", 150 shows "99+", and null, 0 or a
        // negative count hides the view and clears its text.
        if (count != null && count > 0) {
            textView.setText( count > 99 ? "99+" : String.valueOf(count));
            textView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
            textView.setText("");
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setTabOffsetRightListener(BRooTabLayout.TabOffsetRightListener listener) {
        offsetRightListener = listener;
    }

    /**
     * Tab滚动时，监听距离右侧的偏移量
     */
    public interface TabOffsetRightListener {
        /**
         * offsetRight is in screen pixels, as computed in onScrollChanged.
         */
        void onOffsetRight(int offsetRight);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Nothing is reported until a listener is set and at least one tab has been added through
        // addTitleTab.
        if (offsetRightListener != null && lastTitleView != null) {
            // 获取最后的title坐标
            int[] location = new int[2];
            lastTitleView.getLocationOnScreen(location);
            // Screen x where the last title's content ends: its left edge plus its width minus its
            // right padding. For example, left 300, width 100 and padding 10 give 390.
            int titleViewLeft = location[0] + lastTitleView.getWidth() - lastTitleView.getPaddingRight();

            // 获取TabLayout坐标
            int[] tabLocation = new int[2];
            getLocationOnScreen(tabLocation);
            // Screen x of this layout's right edge; a left edge of 0 and a width of 360 give 360.
            int tabLayoutRight = tabLocation[0] + getWidth();

            // Positive when the last title ends inside the layout, negative when it runs past the
            // right edge; with the numbers above, 360 - 390 = -30.
            int offsetRight = tabLayoutRight - titleViewLeft;
            offsetRightListener.onOffsetRight(offsetRight);
        }
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 9dp at density
        // 2.75 is 24.75 + 0.5 = 25.25, giving 25 px.
        return (int) (dp * density + 0.5f);
    }
}
