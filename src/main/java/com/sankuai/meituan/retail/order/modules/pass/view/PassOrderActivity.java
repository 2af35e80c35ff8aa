/*
 * Shows a two-tab screen of orders for one chosen day, where the first tab holds un-passed orders
 * and the second passed ones, and hands all loading to a PassOrderPresenter2. onActivityCreated
 * binds the views, obtains the PassViewModel and then builds the pager, the tabs and a calendar
 * drop-down. Picking a day updates the date label and asks the presenter to reload, and every
 * onResume reloads as well. The presenter reports back through showCount and the progress methods,
 * while refresh, loadMore and finishPass pass list requests on to it. Most methods first ask
 * PatchProxy.isSupport and, when it answers true, hand the call to accessDispatch and skip their
 * own body.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassViewModel;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.FinishPassUseCase;
import com.sankuai.meituan.retail.order.modules.pass.domain.usecase.PassStatusUseCase;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassContract;
import com.sankuai.meituan.retail.order.modules.pass.presenter.PassOrderPresenter2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.baseui.widget.calendar.CalendarPopup;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.ObjectIdentity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity is the MVP view for PassOrderPresenter2, which getPresenterFactory supplies.
 * mCurrentDate and mPosition carry the selected day and tab between the calendar, analytics and
 * reload paths.
 */
public class PassOrderActivity extends RetailMVPActivity<PassOrderPresenter2> implements PassContract.View2, PassOrderListFragment.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Full yyyy-MM-dd pattern. This is the string form of the picked day that the calendar click
     * passes to the presenter.
     */
    public SimpleDateFormat sdf;
    /**
     * Short MM-dd pattern for the date label; it drops the year, so only month and day are shown.
     */
    public SimpleDateFormat sdfSimple;
    /**
     * Created once in initUI and reused; onClickDatePicker and setDate both assume initUI has
     * already run.
     */
    public CalendarPopup mPopupWindow;
    /**
     * Null only until the first setDate call. After that it holds the day currently shown, which
     * setDate compares against to skip repeats.
     */
    public Date mCurrentDate;


    @BindView(R.id.tab_type)
    public TabLayout mTabLayout;

    @BindView(R.id.view_page)
    public ViewPager mViewPager;

    @BindView(R.id.tv_date_select)
    public TextView mDatePickerTV;

    /**
     * Filled by initViewModel and handed out through getViewModel.
     */
    public PassViewModel mViewModel;

    static {
        Paladin.record(4848444421143916254L);
    }

    public PassOrderActivity() {
        // When dispatch is supported, the date formats are never created and sdf and sdfSimple
        // stay null.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "554af1c384729880ed4a0255781a0c78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "554af1c384729880ed4a0255781a0c78");
            return;
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdfSimple = new SimpleDateFormat("MM-dd", Locale.getDefault());
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7b1abbfef09ff571fd23ab1727f517d6", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7b1abbfef09ff571fd23ab1727f517d6");
        }
        return Paladin.trace(R.layout.retail_order_activity_pass_order);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]
                {savedInstanceState}, this, changeQuickRedirect, false, "f9a06532eafadf45fccaddab1ba563b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f9a06532eafadf45fccaddab1ba563b2");
            return;
        }
        // Views must be bound before initUI runs, because initUI dereferences mViewPager,
        // mTabLayout and, through setDate, mDatePickerTV.
        super.onActivityCreated(savedInstanceState);

        AnalyticsHelper.createBuilder("c_96w2x1ww", "b_dz7zbl5u").sendView();

        ButterKnife.bind(this);
        initViewModel();
        initUI();
    }

    private void initViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14e795096c3b136e41441a3479d92fc3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14e795096c3b136e41441a3479d92fc3");
            return;
        }
        // ViewModelProviders.of(this) scopes the model to this activity, so repeated get calls for
        // the same class return one shared instance for as long as the activity's scope lives.
        mViewModel = ViewModelProviders.of(this).get(PassViewModel.class);
    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a0802e31305d97727f1563a3db44adb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a0802e31305d97727f1563a3db44adb");
            return;
        }
        // The pager adapter works through the activity's support fragment manager, so its pages
        // are fragments that this manager owns.
        PassOrderPagerAdapter mAdapter = new PassOrderPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that onResume can report the same page as the last tab the user
                // selected.
                mPosition = position;
                // Page 0 maps to "c_96w2x1ww" and any other page to "c_nwoolnfp"; selecting page 1
                // therefore writes a page view under "c_nwoolnfp".
                AnalyticsHelper.writePageView(PassOrderActivity.this, mPosition == 0 ? "c_96w2x1ww" : "c_nwoolnfp");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This links the tabs to the adapter's pages, which creates the tabs that showCount later
        // relabels by index 0 and 1.
        mTabLayout.setupWithViewPager(mViewPager);

        // This assumes the TabLayout's first child is a LinearLayout that holds the tab views, so
        // that dividers can be drawn between tabs.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, Paladin.trace(R.drawable.retail_order_tab_layout_divider)));
        // A 10 dp padding, converted to pixels, insets each divider at its top and bottom.
        linearLayout.setDividerPadding(ViewUtils2.dpToPx(10.0f));

        mPopupWindow = new CalendarPopup(this);
        if (mPopupWindow.calendarCard != null) {
            mPopupWindow.calendarCard.setDuration(44);
        }
        if (mPopupWindow.calendarCard != null) {
            mPopupWindow.calendarCard.setHideOnClickMonth(false);
        }

        // Unlike the two calls above, this one reads calendarCard without a null check.
        mPopupWindow.calendarCard.setOnCellItemClick(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(View v, CalendarItem calendarItem) {
                if (PatchProxy.isSupport(new Object[]{v, calendarItem}, this, changeQuickRedirect, false, "c926826b4eedbf6d4c9d20fbcda920c9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v, calendarItem}, this, changeQuickRedirect, false, "c926826b4eedbf6d4c9d20fbcda920c9");
                    return;
                }
                // setDate may return early if the picked day matches mCurrentDate, but the dismiss
                // and the reload below still run either way.
                setDate(calendarItem.date.getTime());
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (getPresenter() != null) {
                    // The picked day reaches the presenter as a yyyy-MM-dd string through
                    // setPoiId, and only then is loadData called, so the load uses the new value.
                    getPresenter().setPoiId(sdf.format(calendarItem.date.getTime()));
                    getPresenter().loadData();
                }

            }
        });

        // The initial day comes from server time rather than the device clock. mCurrentDate is
        // still null here, so the label and calendar are always set on this first call.
        setDate(new Date(TimeUtil2.getServerTimeMillis()));
    }


    public void onClickDatePicker(View view) {
        if (PatchProxy.isSupport(new Object[]
                {view}, this, changeQuickRedirect, false, "9bc3c9f050fc3c506bed065fe4b5353f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9bc3c9f050fc3c506bed065fe4b5353f");
            return;
        }
        // The guard stops a second tap on the label from showing the popup again while it is open.
        // The popup drops down 10 pixels below the tapped view.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(view, 0, 10);
        }
    }

    @Override
    public void onInitActionBar(ActionBar bar) {
        if (PatchProxy.isSupport(new Object[]
                {bar}, this, changeQuickRedirect, false, "065c51ac86f7e353db95e4bef372a4b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bar}, this, changeQuickRedirect, false, "065c51ac86f7e353db95e4bef372a4b4");
            return;
        }
        super.onInitActionBar(bar);
        // super runs first; a null bar then leaves the title unset without failing.
        if (bar == null) {
            return;
        }
        bar.setTitle(R.string.retail_pass_title);
        bar.setDisplayShowHomeEnabled(true);
    }


    private void setDate(Date date) {

        if (PatchProxy.isSupport(new Object[]
                {date}, this, changeQuickRedirect, false, "560fd7c55b79e16b3a94a23953ee8fad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "560fd7c55b79e16b3a94a23953ee8fad");
            return;
        }
        // TimeUtil2.isSameDay compares the two dates by day, so another moment on the same day
        // leaves the label, mCurrentDate and the calendar untouched.
        if (mCurrentDate != null && TimeUtil2.isSameDay(date.getTime(), mCurrentDate.getTime())) {
            return;
        }
        // The label, the stored date and the calendar's displayed date are updated together, so
        // they always show the same day.
        mDatePickerTV.setText(sdfSimple.format(date));
        mCurrentDate = date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        mPopupWindow.calendarCard.setDateDisplay(cal);
    }

    @Override
    public PassViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Defaults to 0, so before any page change the first tab's analytics id is used.
     */
    public int mPosition;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]
                {menu}, this, changeQuickRedirect, false, "f4f88beb57b54722592168d3de7edd0b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "f4f88beb57b54722592168d3de7edd0b");
        }
        // The settings menu is inflated before super is called, and super's result decides whether
        // the menu is shown.
        getMenuInflater().inflate(R.menu.retail_order_menu_pass_setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]
                {item}, this, changeQuickRedirect, false, "4305eb12623692f914c2e3f113a287bb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "4305eb12623692f914c2e3f113a287bb");
        }
        // Returning true consumes the settings item after routing to the settings page; every
        // other item falls through to super.
        if (item.getItemId() == R.id.retail_pass_setting) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/passOrder/setting").navigate(PassOrderActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7a3b696c6f21158bc73fef059b40c8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7a3b696c6f21158bc73fef059b40c8c");
            return;
        }
        // Page info is updated before super.onResume, using the tab from the last onPageSelected
        // call, or 0 if there was none.
        AnalyticsHelper.updatePageInfo(this, mPosition == 0 ? "c_96w2x1ww" : "c_nwoolnfp");
        super.onResume();
        // loadData runs on every resume, including the return from the settings page, so counts
        // and lists are fetched again; when there is no presenter, nothing is loaded.
        if (getPresenter() != null) {
            getPresenter().loadData();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55cec7271a0af15728d6c54d27ade9a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55cec7271a0af15728d6c54d27ade9a4");
            return;
        }
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aeef2f6a03217b35e8bb1cb0ac3f235c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aeef2f6a03217b35e8bb1cb0ac3f235c");
            return;
        }
        // If the dialog exists after showProgress(int), cancelling it calls the listener below
        // with the network tag read at this moment.
        showProgress(R.string.retail_loading_pass_order);
        if (mProgressDialog != null) {
            mProgressDialog.setOnCancelListener(new PassOrderActivity.NetWorkTagCancelListener(getNetWorkTag()));
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd2a4275b0296d5b37f2f097f427d050", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd2a4275b0296d5b37f2f097f427d050");
            return;
        }
        super.hideProgress();
        if (mProgressDialog != null) {
            // The listener is cleared after the dialog hides, so a later cancel does not run it
            // with a tag from an earlier request.
            mProgressDialog.setOnCancelListener(null);
        }
    }

    /**
     * Static, so it holds no reference to the activity, only the tag string given at construction.
     */
    private static final class NetWorkTagCancelListener implements DialogInterface.OnCancelListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String netWorkTag;

        public NetWorkTagCancelListener(String netWorkTag) {
            this.netWorkTag = netWorkTag;
        }

        @Override
        public final void onCancel(DialogInterface dialog) {

            // On cancel, the stored tag is passed to ObjectIdentity.setBaseUrl.
            ObjectIdentity.setBaseUrl(netWorkTag);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 接口方法
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showCount(int unPassCount, int passCount) {
        if (PatchProxy.isSupport(new Object[]
                {unPassCount, passCount}, this, changeQuickRedirect, false, "4784efa87ad080ae8c41eed64696bad0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unPassCount, passCount}, this, changeQuickRedirect, false, "4784efa87ad080ae8c41eed64696bad0");
            return;
        }
        // Tab 0 shows the un-passed count and tab 1 the passed count. For showCount(3, 5), tab 0
        // gets retail_count_un_pass formatted with 3 and tab 1 gets retail_count_pass formatted
        // with 5.
        String passText = String.format(getString(R.string.retail_count_pass), passCount);
        String unPassText = String.format(getString(R.string.retail_count_un_pass), unPassCount);
        // getTabAt returns null when no tab exists at that index, so a missing tab is skipped
        // instead of failing.
        if (mTabLayout.getTabAt(0) != null) {
            mTabLayout.getTabAt(0).setText(unPassText);
        }
        if (mTabLayout.getTabAt(1) != null) {
            mTabLayout.getTabAt(1).setText(passText);
        }
    }

    @Override
    public void refresh(boolean passed) {
        if (PatchProxy.isSupport(new Object[]
                {Byte.valueOf(passed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "213f9b1c9fab6cfb23fea3d2ef9e5d27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]
                    {Byte.valueOf(passed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "213f9b1c9fab6cfb23fea3d2ef9e5d27");
            return;
        }
        // passed picks which list the presenter reloads from its first page; the call is dropped
        // when there is no presenter.
        if (getPresenter() != null) {
            PassOrderPresenter2 presenter = getPresenter();
            presenter.loadOrders(passed);
        }
    }

    @Override
    public void loadMore(boolean passed, int pageNum) {
        if (PatchProxy.isSupport(new Object[]
                {Byte.valueOf(passed ? (byte) 1 : (byte) 0), Integer.valueOf(pageNum)}, this, changeQuickRedirect, false, "bba60f3639a6b4fa9ef0139274040677", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]
                    {Byte.valueOf(passed ? (byte) 1 : (byte) 0), Integer.valueOf(pageNum)}, this, changeQuickRedirect, false, "bba60f3639a6b4fa9ef0139274040677");
            return;
        }
        // pageNum goes to the presenter unchanged; this method does no page counting.
        if (getPresenter() != null) {
            PassOrderPresenter2 presenter = getPresenter();
            presenter.loadOrdersPage(passed, pageNum);
        }
    }

    @Override
    public void finishPass(long orderId) {
        if (PatchProxy.isSupport(new Object[]
                {Long.valueOf(orderId)}, this, changeQuickRedirect, false, "e4ca607caf9e92042dcca21652a69312", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(orderId)}, this, changeQuickRedirect, false, "e4ca607caf9e92042dcca21652a69312");
            return;
        }
        // With no presenter attached, the delete request is silently dropped.
        if (getPresenter() != null) {
            PassOrderPresenter2 presenter = getPresenter();
            // The request carries the network tag read from the presenter's view.
            presenter.deleteOrder(orderId);
        }
    }

    @Override
    public PresenterProvider2<PassOrderPresenter2> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c30721f49534b1e3a5734ec2c88c6de0", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c30721f49534b1e3a5734ec2c88c6de0");
        }
        // Each getPresenter call on this provider builds a new PassOrderPresenter2; the provider
        // keeps no instance of its own.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b15fdfde7b2a1971cee40b33db1709a", 4611686018427387904L)) {
                    return (PassOrderPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b15fdfde7b2a1971cee40b33db1709a");
                }
                return new PassOrderPresenter2();
            }

            private PassOrderPresenter2 createPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b15fdfde7b2a1971cee40b33db1709a", 4611686018427387904L)) {
                    return (PassOrderPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b15fdfde7b2a1971cee40b33db1709a");
                }
                return new PassOrderPresenter2();
            }
        };
    }
}
