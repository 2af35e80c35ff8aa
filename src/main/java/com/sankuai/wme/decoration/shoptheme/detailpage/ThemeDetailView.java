/*
 * Drives the lower part of a theme detail screen: it links a two-tab TabLayout to a ViewPager and
 * turns the shared ThemeDetail into the screen title and one or two action buttons. The
 * constructor binds views with ButterKnife, builds the tabs, attaches the pager adapter and
 * subscribes to the activity-scoped ThemeDetailViewModel. Each emitted theme goes through
 * refreshTitle and then refreshButtons. Tab and page selection stay in step through listeners that
 * point at each other. Button clicks read the current theme back from the same view model and
 * forward to the presenter, which must first be supplied through setPresenter or the presenter
 * calls are skipped.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

public class ThemeDetailView implements ThemeContractInterface.ThemeView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("5c0accdc96f0141c699b6341ea1fda10");
    }

    private static final String TAG = ThemeDetailView.class.getSimpleName();

    /**
     * The activity serves as the lifecycle owner for the theme observer, the source of the
     * fragment manager for the pager adapter, and the context for tracking events.
     */
    private BaseActivity activity;

    private View rootView;

    private ThemeDetailPageAdapter pageAdapter;

    @BindView(R.id.tab)
    public TabLayout mTab;

    @BindView(R.id.vp)
    public ViewPager mViewPager;

    @BindView(R.id.cancel_button)
    public TextView mCancelButton;

    @BindView(R.id.main_button)
    public TextView mMainButton;

    /**
     * Stays null until setPresenter is called; both click handlers check for null before using it.
     */
    private ThemeContractInterface.IPresenter presenter;

    public ThemeDetailView(BaseActivity activity, View rootView) {
        if (PatchProxy.isSupport(new Object[]{activity, rootView}, this, changeQuickRedirect, false, "428c074e9521e0ce82b504cd8f309fc3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, rootView}, this, changeQuickRedirect, false, "428c074e9521e0ce82b504cd8f309fc3");
            return;
        }

        this.activity = activity;
        this.rootView = rootView;

        // Binding must run before initTabs and the adapter setup, since both use mTab and
        // mViewPager, which ButterKnife fills from rootView; the @OnClick handlers are wired by
        // this call too.
        ButterKnife.bind(this, this.rootView);

        initTabs();

        // 初始化ViewPager及其dataSource
        pageAdapter = new ThemeDetailPageAdapter(this.activity.getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        // Swiping the pager selects the matching tab, and the tab listener added in initTabs moves
        // the pager, so each follows the other. Selecting a tab that is already selected does not
        // fire onTabSelected again, which stops the two from calling each other in a loop.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "2f9054ecc40e0e139136eda6b841c2f1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "2f9054ecc40e0e139136eda6b841c2f1");
                    return;
                }

                if (mTab != null && mTab.getTabAt(position) != null) {
                    mTab.getTabAt(position).select();
                }
            }
        });

        // The observer is tied to the activity lifecycle, so it receives values only while the
        // activity is started and is removed when the activity is destroyed. A value set before
        // observation is delivered once the activity becomes active.
        ThemeDetailViewModel.obtain(this.activity).observeTheme(this.activity, new Observer<ThemeDetail>() {
            @Override
            public final void onChanged(@Nullable ThemeDetail t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "9e5bbf33f51f6c246d320859f60432af", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "9e5bbf33f51f6c246d320859f60432af");
                    return;
                }

                refreshTitle(t);
                refreshButtons(t);
            }

            private void refresh(@Nullable ThemeDetail theme) {
                if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "9e5bbf33f51f6c246d320859f60432af", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "9e5bbf33f51f6c246d320859f60432af");
                    return;
                }

                refreshTitle(theme);
                refreshButtons(theme);
            }
        });
    }

    @Override
    public final void setPresenter(ThemeContractInterface.IPresenter presenter) {
        this.presenter = presenter;
    }

    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b9888c8618a8e9e0d29a62833df6875", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b9888c8618a8e9e0d29a62833df6875");
            return;
        }

        TabLayout.Tab tab;
        // The preview tab is added first and drawn as selected by hand, because the selection
        // listener is registered only at the end of this method and so never sees TabLayout's own
        // selection of the first tab added.
        tab = getTab(R.string.theme_decoration_preview_tab);

        if (tab != null) {
            mTab.addTab(tab);
            updateTabState(tab, true);
        }

        tab = getTab(R.string.theme_decoration_detail_tab);
        if (tab != null) {
            mTab.addTab(tab);
            updateTabState(tab, false);
            final TabLayout.Tab finalTab = tab;
            // getCustomView is non-null here because getTab sets one on every tab it returns. The
            // listener sends a tracking click only when the detail tab is not yet selected, and
            // returns false so the touch still reaches the tab's own click handling.
            tab.getCustomView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "4bf304aee2f7cc985b8c423233dc4840", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "4bf304aee2f7cc985b8c423233dc4840");
                    }

                    if (!finalTab.isSelected()) {
                        OceanTracker.from(activity).setBid("b_waimai_e_iwkmo0lm_mc").setCid("c_waimai_e_1wvtudcl").click().send();
                    }

                    return false;
                }
            });
        }

        // The onTabSelected of ViewPagerOnTabSelectedListener moves the pager to the tab's
        // position; these overrides add the custom indicator and text state on top of that.
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "64030522d485b809c8e93516799ef9c6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "64030522d485b809c8e93516799ef9c6");
                    return;
                }

                super.onTabSelected(tab);
                updateTabState(tab, true);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "33f5d18eb730c9aa88378878cf8f665a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "33f5d18eb730c9aa88378878cf8f665a");
                    return;
                }

                updateTabState(tab, false);
            }
        });
    }

    /**
     * Builds a tab from the custom layout that holds a text view and an indicator view. It returns
     * null when there is no activity to inflate with, and initTabs then skips that tab.
     */
    private TabLayout.Tab getTab(@StringRes int textRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textRes)}, this, changeQuickRedirect, false, "fab6dd04cd32028403a9f2a1d0f5df89", 4611686018427387904L)) {
            return (TabLayout.Tab) PatchProxy.accessDispatch(new Object[]{new Integer(textRes)}, this, changeQuickRedirect, false, "fab6dd04cd32028403a9f2a1d0f5df89");
        }

        if (activity == null) {
            return null;
        }

        // Inflated without a parent, so the TabLayout, not this call, supplies the layout params
        // when the view is set on the tab.
        View view = LayoutInflater.from(activity).inflate(PaladinResolver.resolve(R.layout.main_theme_decoration_preview_tab_ly), null);
        ((TextView) view.findViewById(R.id.tab_text)).setText(textRes);
        TabLayout.Tab tab = mTab.newTab();
        tab.setCustomView(view);
        return tab;
    }

    /**
     * Shows the indicator only on the selected tab and sets the selected state of the text view; a
     * null tab, or a tab without a custom view, is ignored.
     */
    private void updateTabState(TabLayout.Tab tab, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{tab, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5e7a85197d91b8dca7fc1ee566ff41d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tab, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a5e7a85197d91b8dca7fc1ee566ff41d");
            return;
        }

        if (tab == null) {
            return;
        }

        View view = tab.getCustomView();
        if (view == null) {
            return;
        }

        View indicator = view.findViewById(R.id.tab_indicator);
        TextView text = (TextView) view.findViewById(R.id.tab_text);
        // GONE rather than INVISIBLE, so an unselected tab keeps no space for the indicator.
        indicator.setVisibility(selected ? View.VISIBLE : View.GONE);
        text.setSelected(selected);
    }

    /**
     * Picks one of four button layouts from purchaseInfo, checked in order: buyable, ready to use,
     * in use, anything else. The buy check comes first, so buyStatus 2 with a price other than
     * "0.0" shows the buy button whatever useStatus is, while a price of exactly "0.0" falls
     * through to the useStatus checks. clickMainButton repeats these conditions, so the two must
     * change together.
     */
    private void refreshButtons(ThemeDetail theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "5ee4021629f3435e9580a531e5a41ba7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "5ee4021629f3435e9580a531e5a41ba7");
            return;
        }

        if (theme == null) {
            return;
        }

        ThemeDetail.ThemePurchaseInfo info = theme.purchaseInfo;
        if (info == null) {
            return;
        }

        if (info.buyStatus == 2 && !"0.0".equals(info.price)) {    // 可购买状态

            mCancelButton.setVisibility(View.GONE);
            mMainButton.setVisibility(View.VISIBLE);
            // A null price becomes empty so that the length arithmetic below still works.
            String price = info.price != null ? info.price : "";
            String buttonText = TextFormatUtils.format(R.string.theme_decoration_buy_button, price, info.priceUnit);
            int priceLen = price.length();
            int textLen = buttonText.length();
            SpannableString stringSpan = new SpannableString(buttonText);
            // The size spans depend on the layout of the formatted text: indices 0 to 2 at 16dp,
            // index 3 at 14dp, the price from index 4 at 22dp, and the rest at 16dp. For price
            // "12.5" (length 4) in a 12-character text the ranges are 0-3, 3-4, 4-8 and 8-12. The
            // text must be at least priceLen + 4 characters long, or setSpan throws.
            stringSpan.setSpan(new AbsoluteSizeSpan(DensityUtils2.dp2px(16f)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringSpan.setSpan(new AbsoluteSizeSpan(DensityUtils2.dp2px(14f)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringSpan.setSpan(new AbsoluteSizeSpan(DensityUtils2.dp2px(22f)), 4, priceLen + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringSpan.setSpan(new AbsoluteSizeSpan(DensityUtils2.dp2px(16f)), priceLen + 4, textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMainButton.setText(stringSpan);
        } else if (info.useStatus == 2) {  // 使用状态（立刻使用）
            mCancelButton.setVisibility(View.GONE);
            mMainButton.setVisibility(View.VISIBLE);
            mMainButton.setText(R.string.theme_decoration_immediately_use);
            // A plain resource string replaces the spanned buy label and carries no size spans, so
            // the base size is set to 16dp directly.
            mMainButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (info.useStatus == 1) { // 使用状态（取消使用、搭配店招）
            mCancelButton.setVisibility(View.VISIBLE);
            mMainButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(R.string.theme_decoration_cancel_use);
            mMainButton.setText(R.string.theme_decoration_combine_product);
            mCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            mMainButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            // Any other combination of statuses hides both buttons and logs the two values instead
            // of throwing.
            mCancelButton.setVisibility(View.GONE);
            mMainButton.setVisibility(View.GONE);
            String str = "ERROR : buystatus = " + info.buyStatus + " ; usestaus" + " = " + info.useStatus;
            LogUtils.error(TAG, str);
        }
    }

    /**
     * Sets the activity title from purchaseInfo.title; a null theme or null purchaseInfo leaves
     * the current title in place.
     */
    private void refreshTitle(ThemeDetail theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "3767649bb6db6aacd4f27eb5428dc00b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "3767649bb6db6aacd4f27eb5428dc00b");
            return;
        }

        if (theme == null) {
            return;
        }

        ThemeDetail.ThemePurchaseInfo info = theme.purchaseInfo;
        if (info == null) {
            return;
        }

        activity.setTitle(info.title);
    }

    @OnClick(R.id.cancel_button)
    public void clickCancelButton() {
        // Calls loadData on the presenter when one is set; the tracking click is sent either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87cefb02028ae01fe79c4ee43d48c2c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87cefb02028ae01fe79c4ee43d48c2c6");
            return;
        }

        if (presenter != null) {
            presenter.loadData();
        }

        OceanTracker.from(activity).setBid("b_waimai_e_vn8972bu_mc").setCid("c_waimai_e_9ucchvhl").click().send();
    }

    @OnClick(R.id.main_button)
    public void clickMainButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9b304840086f8784f6d81bbd1aef40d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9b304840086f8784f6d81bbd1aef40d");
            return;
        }

        // Reads the theme from the view model at click time instead of keeping a copy, so it
        // always acts on the latest value; it does nothing while no theme or purchaseInfo has been
        // loaded.
        ThemeDetail theme = ThemeDetailViewModel.obtain(activity).getTheme();
        if (theme == null) {
            return;
        }

        ThemeDetail.ThemePurchaseInfo info = theme.purchaseInfo;
        if (info == null) {
            return;
        }

        // Same buyable condition as refreshButtons: it calls presenter.release(), and every other
        // state calls onPayResult(1) and then tracks by useStatus.
        if (info.buyStatus == 2 && !"0.0".equals(info.price)) {    // 可购买状态
            if (presenter != null) {
                presenter.release();
            }

            OceanTracker.from(activity).setBid("b_waimai_e_lqqvyluh_mc").setCid("c_waimai_e_1wvtudcl").click().send();
        } else {
            if (presenter != null) {
                presenter.onPayResult(1);
            }

            // Only useStatus 1 and 2 send a tracking event; any other value still reaches the
            // presenter but records nothing.
            if (info.useStatus == 2) {  // 使用状态（立刻使用）
                OceanTracker.from(activity).setBid("b_waimai_e_vdlemlcv_mc").setCid("c_waimai_e_choail75").click().send();
            } else if (info.useStatus == 1) { // 使用状态（取消使用、搭配店招）
                OceanTracker.from(activity).setBid("b_waimai_e_nnx3w1qy_mc").setCid("c_waimai_e_9ucchvhl").click().send();
            }
        }
    }
}
