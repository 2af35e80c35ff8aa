/*
 * Runs a pre-order settings screen with a switch, a description line, two help links and rows that
 * open date and time setting routes. The activity is the view for PreOrderPresenterImpl, which
 * getPresenterFactory builds. Once the presenter exists, onPresenterCreated calls init, which
 * wires the switch and links and asks the presenter to load settings. Each onStart posts a sync of
 * the presenter's preBook, and the presenter sends results back through the PreOrderView setters.
 * Toggling the switch rebuilds the description from preBook and submits "1" or "0" only when that
 * differs from preBook.close_switch, while most methods first let PatchProxy take the call.
 */
package com.sankuai.meituan.retail.order.modules.order.preorder.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.util.RegionUrlParams;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.order.modules.order.preorder.presenter.PreOrderContract;
import com.sankuai.meituan.retail.order.modules.order.preorder.presenter.PreOrderPresenterImpl;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.api.OrderGuideApi;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.retail.IRetail;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public class PreorderSettingActivity extends RetailMVPActivity<PreOrderPresenterImpl> implements PreOrderContract.PreOrderView {
    /**
     * Used by the guards in this class's own methods: when PatchProxy.isSupport reports support,
     * PatchProxy.accessDispatch runs instead and supplies any return value, and the rest of the
     * method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3877188647978792958L);
    }

    /**
     * Its checked state is encoded as "1" or "0" and submitted when it differs from
     * preBook.close_switch; getSwitchState reports the same state as 1L or 0L.
     */
    @BindView(R.id.pre_order_out_support_switch)
    public MTSwitch mPreOrderOutSupportSwitch;
    /**
     * Receives, through setOutText, the description that the checked-change listener picks from
     * preBook.
     */
    @BindView(R.id.pre_order_out_hours_des_txt)
    public TextView mPreOrderOutHoursDesTxt;

    @BindView(R.id.pre_order_hint)
    public TextView mPreOrderHintTv;

    /**
     * Clicking this layout opens the date setting route; hidePreOrderChooseHintLayout takes it out
     * of the screen.
     */
    @BindView(R.id.pre_order_choose_hint_layout)
    public LinearLayout mPreOrderChooseHintLayout;
    @BindView(R.id.pre_order_choose_hint)
    public TextView mPreOrderChooseHintTv;
    /**
     * Filled by setPreOrderDate.
     */
    @BindView(R.id.pre_order_set_date)
    public TextView mPreOrderSetDate;
    /**
     * Filled by setPreOrderReminder, not by a method named for time.
     */
    @BindView(R.id.pre_order_set_time)
    public TextView mPreOrderSetTime;

    /**
     * One listener serves both help text views, told apart by view id; init attaches it to each.
     */
    public View.OnClickListener clickListener;

    public PreorderSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21bf6f628c6ecea73c2c7fc001575cbd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21bf6f628c6ecea73c2c7fc001575cbd");
            return;
        }

        this.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Both branches open help only when the presenter, its preBook and a non-empty
                // help_url all exist, so before the first load a tap does nothing.
                if (view.getId() == R.id.pre_order_hint) {
                    if (PreorderSettingActivity.this.getPresenter() != null && PreorderSettingActivity.this.getPresenter().preBook != null && !TextUtils.isEmpty(PreorderSettingActivity.this.getPresenter().preBook.help_url)) {
                        String buildUrl = ApiUrls.buildUrl(PreorderSettingActivity.this.getPresenter().preBook.help_url);
                        KnbWebLauncher.openUrlWithTitle(PreorderSettingActivity.this, buildUrl, "预订单支持帮助");
                    }
                } else if (view.getId() == R.id.pre_order_choose_hint) {
                    if (PreorderSettingActivity.this.getPresenter() != null && PreorderSettingActivity.this.getPresenter().preBook != null && !TextUtils.isEmpty(PreorderSettingActivity.this.getPresenter().preBook.help_url)) {
                        // Unlike the plain help link, the URL here first goes through
                        // RegionUrlParams.addCommonParams and then gets "#acrossDay" appended, and
                        // it opens through openUrlWithOptions with false as the last option.
                        KnbWebLauncher.openUrlWithOptions(PreorderSettingActivity.this, RegionUrlParams.addCommonParams(ApiUrls.buildUrl(PreorderSettingActivity.this.getPresenter().preBook.help_url)) + "#acrossDay", "预订单支持帮助", false);
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9d84baf685d5ba4392050e445862cda3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9d84baf685d5ba4392050e445862cda3");
        } else {
            super.onCreate(bundle);
        }
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "765ba0c3aa146436a170fd2c7b472581", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "765ba0c3aa146436a170fd2c7b472581")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_activity_pre_order_setting);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e28944ddd4beac13c84eb58710b311d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e28944ddd4beac13c84eb58710b311d9");
            return;
        }
        super.onActivityCreated(bundle);
        // Binds the @BindView fields and @OnClick handlers; init dereferences these fields, so
        // binding has to happen before init runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onPresenterCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce1c658e902474ac99ea8204d3ebf7aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce1c658e902474ac99ea8204d3ebf7aa");
            return;
        }
        super.onPresenterCreated();
        // init needs the bound views and calls getPresenter(), so it runs from this callback after
        // the base class reports the presenter created.
        init();
        OrderGuideApi.handleGuideIntent(getIntent(), "16", getNetWorkTag());
    }

    @Override
    public PresenterProvider2<PreOrderPresenterImpl> getPresenterFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9855dded5f3c95830d0d798146687c", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9855dded5f3c95830d0d798146687c");
        }
        // Each call to the provider's getPresenter builds a fresh PreOrderPresenterImpl with no
        // arguments.
        return new PresenterProvider2<PreOrderPresenterImpl>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PreOrderPresenterImpl getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb0472ff251ce0d3e3b7da544135a32", 4611686018427387904L)) {
                    return (PreOrderPresenterImpl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb0472ff251ce0d3e3b7da544135a32");
                }
                return new PreOrderPresenterImpl();
            }
        };
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceb223f4786f34330fd761a9953ab1ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceb223f4786f34330fd761a9953ab1ad");
            return;
        }
        super.onStart();
        // View.post queues the sync on the UI thread, so it runs after onStart returns, or after
        // the view attaches if it is not attached yet; since onStart runs on every return to the
        // screen, preBook is synced each time.
        this.mPreOrderChooseHintLayout.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // Checked when the runnable runs, not when it was posted, so a presenter gone by
                // then means no sync.
                if (PreorderSettingActivity.this.getPresenter() != null) {
                    PreOrderPresenterImpl presenter = PreorderSettingActivity.this.getPresenter();
                    // The presenter's own redirect field can take over the sync; otherwise
                    // syncPreOrder is called directly.
                    if (PatchProxy.isSupport(new Object[0], presenter, PreOrderPresenterImpl.changeQuickRedirect, false, "aedc8945a575f9c2534e9d0a76b8b7e7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], presenter, PreOrderPresenterImpl.changeQuickRedirect, false, "aedc8945a575f9c2534e9d0a76b8b7e7");
                    } else {
                        // Load the prebook and deliver it to the view through the lifecycle-bound
                        // callback, with progress shown meanwhile.
                        presenter.syncPreOrder();
                    }
                    PreorderSettingActivity.this.getPresenter().getView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b5aae0e0d51a500a55b3d14af1c6ede", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b5aae0e0d51a500a55b3d14af1c6ede");
            return;
        }
        OceanBuilder.configurePageName(this, "c_4c6do3ss");
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "7d4447e3cae04de9c4b4a1ae095be2cf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "7d4447e3cae04de9c4b4a1ae095be2cf")).booleanValue();
        }
        getMenuInflater().inflate(R.menu.retail_order_pre_order, menu);
        MenuItem findItem = menu.findItem(R.id.action_pre_order_change_time);
        // findItem gives null when the inflated menu lacks the item, so the listener is attached
        // only when the item is there.
        if (findItem != null) {
            findItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    // Returning true marks the click as consumed for the platform.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").open(PreorderSettingActivity.this);
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "85648c4206ab37a36837fba6863e2c3e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "85648c4206ab37a36837fba6863e2c3e")).booleanValue();
        }
        // An exception thrown while routing is printed and the call falls through to
        // super.onOptionsItemSelected, which then decides the return value.
        try {
            // Opens the same route as the listener set in onCreateOptionsMenu, matched on the same
            // item id.
            if (menuItem.getItemId() == R.id.action_pre_order_change_time) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/restaurant/openhours").open(this);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeece4cf5a0203ef5210cc72e8983066", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeece4cf5a0203ef5210cc72e8983066");
            return;
        }
        // CompoundButton fires this both for user taps and for setChecked calls that change the
        // state, which includes setSwitchState.
        this.mPreOrderOutSupportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                AppLogger.logDebug("switch", "pre_order_setting_out_support_btn onCheckedChanged");
                // Both the switch and the presenter must exist; otherwise neither the description
                // nor the submission is handled.
                if (PreorderSettingActivity.this.mPreOrderOutSupportSwitch != null && PreorderSettingActivity.this.getPresenter() != null) {
                    PreOrderPresenterImpl presenter = PreorderSettingActivity.this.getPresenter();
                    // A supporting redirect replaces only the description update; the
                    // compare-and-submit step below runs either way.
                    if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, presenter, PreOrderPresenterImpl.changeQuickRedirect, false, "3f802f38877a9124abc4d4fda6dd511e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, presenter, PreOrderPresenterImpl.changeQuickRedirect, false, "3f802f38877a9124abc4d4fda6dd511e");
                    } else {
                        // Show the on/off description with full-width punctuation turned into ASCII
                        String closeText = z ? presenter.preBook.close_on_text : presenter.preBook.close_off_text;
                        // Empty text for the new state leaves the current description unchanged.
                        if (!TextUtils.isEmpty(closeText)) {
                            // Each replace swaps every occurrence; for example "A", full-width
                            // colon, "B", full-width comma, "C" becomes "A:B,C".
                            if (closeText.contains("\uff1a")) {
                                closeText = closeText.replace("\uff1a", ":");
                            }
                            String outText = closeText.contains("\uff0c") ? closeText.replace("\uff0c", ",") : closeText;
                            ((PreOrderContract.PreOrderView) presenter.view).setOutText(outText);
                        }
                    }
                    // The value is read from the switch at this moment and compared with
                    // close_switch as a string: switch on with close_switch 1 gives "1" against
                    // "1" and sends nothing, while close_switch 0 sends "1"; so a setChecked that
                    // restores the stored value makes no request.
                    String valueOf = PreorderSettingActivity.this.mPreOrderOutSupportSwitch.isChecked() ? "1" : "0";
                    if (!valueOf.equals(String.valueOf(PreorderSettingActivity.this.getPresenter().preBook.close_switch))) {
                        // Progress starts only on the path where a request is about to be sent.
                        PreorderSettingActivity.this.showProgress("正在更新...");
                        AppLogger.logDebug("switch", "pre_order_setting_out_support_btn updatePoiInfo");
                        PreOrderPresenterImpl updatePresenter = PreorderSettingActivity.this.getPresenter();
                        if (PatchProxy.isSupport(new Object[]{valueOf}, updatePresenter, PreOrderPresenterImpl.changeQuickRedirect, false, "7878518051fde41ca119efd6a4e9d52d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{valueOf}, updatePresenter, PreOrderPresenterImpl.changeQuickRedirect, false, "7878518051fde41ca119efd6a4e9d52d");
                        } else {
                            // The result callback ends the progress shown above.
                            updatePresenter.submitPreBook(valueOf);
                        }
                    }
                }
            }
        });
        this.mPreOrderHintTv.setOnClickListener(this.clickListener);
        // Both hints color the part that matches retail_order_pre_order_setting_hint_more, but a
        // tap anywhere on either view goes to clickListener, not just on the colored part.
        this.mPreOrderHintTv.setText(getSpannableString(getString(R.string.retail_order_pre_order_setting_hint), getString(R.string.retail_order_pre_order_setting_hint_more)));
        this.mPreOrderChooseHintTv.setOnClickListener(this.clickListener);
        this.mPreOrderChooseHintTv.setText(getSpannableString(getString(R.string.retail_order_pre_order_setting_choose_date_rule), getString(R.string.retail_order_pre_order_setting_hint_more)));
        // The load is requested only after the switch listener is attached, so a setSwitchState
        // that the load leads to goes through that listener.
        if (getPresenter() != null) {
            getPresenter().loadPreOrderInfo();
        }
    }

    /**
     * Colors the first case-insensitive match of str2 in str; lowercasing is used only for the
     * search, so str keeps its case. For str "Rules. See More" and str2 "more", indexOf is 11 and
     * the end is 11 + 4 = 15, so "More" is colored. The range comes straight from indexOf, so str2
     * must occur in str.
     */
    private SpannableString getSpannableString(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "250794b020bec0674eb56462cacd2c82", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "250794b020bec0674eb56462cacd2c82");
        }
        int color = getResources().getColor(R.color.retail_order_yellow_F89800);
        int indexOf = str.toLowerCase().indexOf(str2.toLowerCase());
        int length = indexOf + str2.length();
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(color), indexOf, length, 34);
        return spannableString;
    }

    /**
     * Attached by ButterKnife.bind, so this works only after onActivityCreated has run.
     */
    @OnClick({R.id.pre_order_choose_hint_layout})
    public void intentToPreOrderDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26a5503274c0d5fe3cfe651a0b68586f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26a5503274c0d5fe3cfe651a0b68586f");
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/pre/order/setting/date").open(this);
        }
    }

    @OnClick({R.id.pre_order_time})
    public void intentToPreOrderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11bf91358b5ba895a572ffe8d7ccb726", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11bf91358b5ba895a572ffe8d7ccb726");
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/pre/order/setting/time").open(this);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c37b4304f7e6b4d7390102a94ea7602", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c37b4304f7e6b4d7390102a94ea7602");
            return;
        }
        super.onDestroy();
    }

    @Override
    public boolean isNewTheme() {
        // Returns a constant, with no PatchProxy guard.
        return true;
    }

    @Override
    public String getNetWorkTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d500621fd3d0d5a484657fef3b5e83f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d500621fd3d0d5a484657fef3b5e83f");
        }
        // Derived from this instance through ObjectIdentity, and passed with the intent to
        // OrderGuideApi in onPresenterCreated.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void setOutText(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "db19dde00e75770d69543272248a24f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "db19dde00e75770d69543272248a24f4");
            return;
        }
        // The switch listener calls this through presenter.view with the punctuation-normalized
        // description.
        this.mPreOrderOutHoursDesTxt.setText(str);
    }

    @Override
    public long getSwitchState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a16648ca0f204c3097294251c172e70d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a16648ca0f204c3097294251c172e70d")).longValue();
        }
        // Uses the same 1/0 encoding as the "1"/"0" string the switch listener submits.
        return this.mPreOrderOutSupportSwitch.isChecked() ? 1L : 0L;
    }

    @Override
    public void setSwitchState(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "55d383c50b44bef20e643f449acdec95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "55d383c50b44bef20e643f449acdec95");
            return;
        }
        // setChecked fires the switch listener only when the state actually changes; that
        // refreshes the description and submits if the new state differs from
        // preBook.close_switch.
        this.mPreOrderOutSupportSwitch.setChecked(z);
    }

    @Override
    public void hidePreOrderChooseHintLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab3ad06269debe2bf682fd69968e14a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab3ad06269debe2bf682fd69968e14a2");
            return;
        }
        // GONE also drops the layout from measurement, and its @OnClick route to the date page can
        // no longer be reached by tapping.
        this.mPreOrderChooseHintLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPreOrderReminder(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d506d8d6ce52e89a7caec1c9f154a998", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d506d8d6ce52e89a7caec1c9f154a998");
            return;
        }
        // The reminder text goes into the time row.
        this.mPreOrderSetTime.setText(str);
    }

    @Override
    public void setPreOrderDate(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a3f83589cb4eecc34c71ee4bafcc62cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a3f83589cb4eecc34c71ee4bafcc62cd");
            return;
        }
        this.mPreOrderSetDate.setText(str);
    }

    @Override
    public void retailTaskStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d01842ba5d35c11f41f3e05a5f242e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d01842ba5d35c11f41f3e05a5f242e6");
            return;
        }
        // The task status check runs only when PoiLicenseHelper.isRetailPoi() is true and the
        // switch is checked; a null IRetail from OrderApi means no check.
        if (PoiLicenseHelper.isRetailPoi() && this.mPreOrderOutSupportSwitch.isChecked()) {
            IRetail retail = OrderApi.getRetail();
            if (retail != null) {
                retail.checkPreOrderTaskStatus(this);
            }
        }
    }
}
