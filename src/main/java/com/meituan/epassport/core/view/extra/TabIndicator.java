/*
 * Shows a two-tab header, left and right text views split by a divider, that both follows and
 * drives a ViewPager. Once setViewPager attaches a pager that has an adapter, page selections from
 * the pager restyle the tabs through viewChanged. Tapping a tab selects it and scrolls the pager
 * to that page. Tab titles come from the adapter's page titles. Only adapters with one or two
 * pages get restyled, and a one-page adapter also hides the right tab and the divider.
 */
package com.meituan.epassport.core.view.extra;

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

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TabIndicator extends LinearLayout {

    /**
     * Index 0 is the left tab and 1 the right; both are filled in init from the inflated layout.
     */
    private TextView[] childs = new TextView[2];

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener internalPageChangeListener;

    private int lastPosition;

    private View mDivider;

    static {
        b.a("fc405cc0fe19b842ed129d293c3eace1");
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
    public TabIndicator(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), b.a(R.layout.pretty_tab_indicator), this);
        childs[0] = (TextView) findViewById(R.id.left_tab);
        childs[1] = (TextView) findViewById(R.id.right_tab);
        mDivider = findViewById(R.id.middle_divider);

        initTabAction(0);
        initTabAction(1);
    }

    @Nullable
    public TextView getChild(int position) {
        // Only positions 0 and 1 exist; any other position, such as the partner 1 - 2 = -1 of a
        // third page, yields null.
        if (position >= 0 && position <= 1) {
            return childs[position];
        }
        return null;
    }

    private void initTabAction(final int position) {
        TextView childView = getChild(position);
        if (null == childView) {
            return;
        }

        childView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored until setViewPager has attached a pager with an
                        // adapter, because only then is the listener created.
                        if (null == internalPageChangeListener || null == viewPager) {
                            return;
                        }
                        // Restyles the tabs at once instead of waiting for the pager's own
                        // callback; a repeated selection does no harm because viewChanged only
                        // sets colors and enabled state.
                        internalPageChangeListener.onPageSelected(position);
                        viewPager.setCurrentItem(position, true);
                    }
                });
    }

    public void setViewPager(ViewPager viewPager) {
        // Detach from any earlier pager first, so that pager stops driving this indicator.
        if (null != this.viewPager && null != internalPageChangeListener) {
            this.viewPager.removeOnPageChangeListener(internalPageChangeListener);
        }
        this.viewPager = viewPager;
        if (null == this.viewPager) {
            return;
        }
        // Without an adapter there are no page count or titles, so no listener is set up.
        if (viewPager.getAdapter() == null) {
            return;
        }
        lastPosition = -1;
        initPagerChangeListener();
        viewPager.removeOnPageChangeListener(internalPageChangeListener);
        viewPager.addOnPageChangeListener(internalPageChangeListener);
        // Syncs the tab styling with the page the pager already shows, since the listener only
        // hears later changes.
        internalPageChangeListener.onPageSelected(viewPager.getCurrentItem());
        int count = viewPager.getAdapter().getCount();
        if(count == 1){
            mDivider.setVisibility(GONE);
            childs[1].setVisibility(GONE);
        }

        for (int i = 0; i < count; ++i) {
            CharSequence tabText = viewPager.getAdapter().getPageTitle(i);
            // Only the first two titles have a tab to go in; an empty title leaves that tab's
            // layout text in place.
            if (!TextUtils.isEmpty(tabText) && childs.length > i) {
                childs[i].setText(tabText);
            }
        }
    }

    private void initPagerChangeListener() {
        internalPageChangeListener =
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(int position) {
                        // Selections are ignored when the adapter has no pages or more than two,
                        // since the tab pair cannot show them.
                        if (!isAuthorized()) {
                            return;
                        }
                        viewChanged(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {}
                };
    }

    private void viewChanged(int position) {
        lastPosition = position;
        TextView newChild = getChild(position);
        // With two tabs the other one is 1 - position, so 0 pairs with 1 and 1 pairs with 0.
        TextView lastChild = getChild(1 - position);
        if (null == newChild || null == lastChild) {
            return;
        }

        newChild.setTextColor(getResources().getColor(R.color.biz_pw_text));
        // A disabled view does not fire its click listener, so tapping the selected tab again does
        // nothing while the other tab stays tappable.
        newChild.setEnabled(false);

        lastChild.setTextColor(getResources().getColor(R.color.status_bar_color));
        lastChild.setEnabled(true);
    }

    private boolean isAuthorized() {

        // viewPager is read without a null check because this is only reached from the listener,
        // which is registered on a non-null pager.
        if (viewPager.getAdapter() == null) {
            return false;
        }

        int count = viewPager.getAdapter().getCount();
        return count > 0 && count <= 2;
    }

    public void setSelectedTabIndicatorColor(@ColorInt int color) {
    }

    public void setTabTextColors(@ColorInt int textColor) {
    }
}
