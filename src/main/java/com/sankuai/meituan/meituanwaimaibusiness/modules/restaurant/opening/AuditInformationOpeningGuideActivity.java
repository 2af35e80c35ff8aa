/*
 * Shows the current shop's audit status on a guide screen, loading it each time the screen starts
 * and redrawing on each result. onCreate binds the views, creates the loader with this screen as
 * its listener and disables the open button. onStart triggers the load. onLoadCompelete stores the
 * result in mData, styles the status label, enables the button only for the passed state, and
 * fills the info list and banner grid. The title view carries a switch-shop icon, and the open
 * button hands mData and the loader to OpenGateHelper's dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.OpenGateHelper;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.ArrayList;

public class AuditInformationOpeningGuideActivity extends BaseTitleBackActivity
        implements AuditStatusLoader.AuditStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.welcome_text_b)
    public TextView mWelcomeTextB;
    /**
     * Display text of the latest status, shown after the fixed label prefix in the status view.
     */
    private String mPoiDisplay;
    /**
     * Latest non-null status from the loader; the open button reads it at click time and does
     * nothing while it is still null.
     */
    private WmPoiAuditStatusVo mData;
    /**
     * Created in onCreate with this screen's network tag; also handed to
     * OpenGateHelper.showAuditPrepareDialog together with mData.
     */
    private SgAuditStatusLoader mLoader;
    public static final String POI_RESET = "门店切换";
    /**
     * Created for the first non-empty banner list and reused by later loads.
     */
    private AuditBannerAdapter mBannerAdapter;
    @BindView(R.id.contact_bd)
    public TextView contactBd;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.audit_main)
    public TextView mAuditMain;

    @BindView(R.id.audit_banner)
    public ExpandGridView mAuditBanner;
    @BindView(R.id.audit_information_list)
    public AuditInfoListView mAuditInformationList;
    @BindView(R.id.opening_button)
    public Button mOpeningButton;
    @BindView(R.id.audit_status)
    public TextView mAuditStatus;
    @BindView(R.id.audit_scroll)
    public ScrollView mAuditScroll;

    static {
        b.a("5103297d37492348c06ab5bfd5393351");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b1ba07169ce5bdcd4da1baa7f30a4184", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b1ba07169ce5bdcd4da1baa7f30a4184");
            return;
        }
        super.onCreate(savedInstanceState);
        setHomeButtonEnabled(true);
        setContentView(b.a(R.layout.activity_auditinfo_opening_guide));

        ButterKnife.bind(this);
        // The loader must exist before onStart, which calls loadAuditStatus on it; results come
        // back through this screen's listener methods.
        mLoader = new SgAuditStatusLoader(getNetWorkTag());
        mLoader.listener = this;
        View view = LayoutInflater.from(this).inflate(b.a(R.layout.actionbar_center_title_view), null);
        // This custom title view is also where setChangePoiListener looks for the switch-shop
        // icon.
        setCustomTitleView(view);
        //门店切换监听
        setChangePoiListener(view);
        // Stays off until a loaded status reports the passed state, so the button cannot act
        // before data arrives.
        mOpeningButton.setEnabled(false);
        PoiInfo poiInfo = AccountPermissions.getCurrentPoiInfo();
        // The contact line appears only when a current shop exists and both bdName and bdPhone are
        // non-empty; they fill the format string in that order.
        if (poiInfo == null || StringUtils2.isEmpty(poiInfo.bdPhone) || StringUtils2.isEmpty(poiInfo.bdName)) {
            contactBd.setVisibility(View.GONE);
        } else {
            contactBd.setVisibility(View.VISIBLE);
            contactBd.setText(String.format(getString(R.string.open_shop_contact_bd), poiInfo.bdName, poiInfo.bdPhone));
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc59c2dcec32c6f2adba543fe5851831", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc59c2dcec32c6f2adba543fe5851831");
            return;
        }
        // A page view is recorded on every resume, not only on first creation.
        OceanTracker.pageView(this, "c_waimai_e_oojpcaot");
        super.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b03ae8a8d3df406654d0278dfffe7b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b03ae8a8d3df406654d0278dfffe7b5");
            return;
        }
        super.onStart();
        // Runs on every start, so coming back from another screen reloads the status and redraws
        // the page.
        mLoader.loadAuditStatus();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7a6a10f04c69409e53518584e022f16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7a6a10f04c69409e53518584e022f16");
            return;
        }
        super.onStop();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadCompelete(WmPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "44d39686bd8da5ae4f913bc6a618d341", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "44d39686bd8da5ae4f913bc6a618d341");
            return;
        }
        // The scroll to y=20 runs before the null check, so it happens even when the load yields
        // no data.
        mAuditScroll.smoothScrollTo(0, 20);
        if (data == null) return;
        // A finishing screen is not updated, and mData keeps its earlier value after either early
        // exit.
        if (isFinishing()) return;
        mData = data;
        // poiStatus 3 enables opening; 0 and 1 share one style and 2 has another, both disabled.
        // Any other value leaves the background and the button as the previous load or onCreate
        // set them.
        if (data.poiStatus == 3) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(b.a(R.drawable.bg_audit_passed_background)));
            mOpeningButton.setEnabled(true);
        } else if (data.poiStatus == 0 || data.poiStatus == 1) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(b.a(R.drawable.bg_audit_other_review_background)));
            mOpeningButton.setEnabled(false);
        } else if (data.poiStatus == 2) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(b.a(R.drawable.bg_audit_in_review_background)));
            mOpeningButton.setEnabled(false);
        }
        // The listener is set again on each load but reads mData when clicked, so it acts on the
        // latest stored status.
        mOpeningButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c6447cc7c7adcc33dec6cdf1a3bc13b8", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c6447cc7c7adcc33dec6cdf1a3bc13b8");
                    return;
                }
                if (mData == null) {
                    return;
                }
                OceanTracker.event(null, "c_waimai_e_oojpcaot", "b_waimai_e_0vnzhgcc_mc")
                        .click()
                        .send();
                // The cast requires the stored status to be an SGWmPoiAuditStatusVo; any other
                // WmPoiAuditStatusVo throws ClassCastException here.
                OpenGateHelper.showAuditPrepareDialog((SGWmPoiAuditStatusVo) mData, getNetWorkTag(), AuditInformationOpeningGuideActivity.this, mLoader);
            }
        });
        mPoiDisplay = data.poiDisplay;
        mAuditStatus.setText("店铺状态：" + mPoiDisplay);
        this.mAuditInformationList.bindAuditStatus(data);
        this.initBanner(data.bannerList);
    }

    private void initBanner(ArrayList<WmAuditBannerVo> bannerList) {
        if (PatchProxy.isSupport(new Object[]{bannerList}, this, changeQuickRedirect, false, "280b486f7169afb9a7d07db8e8ba1cbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bannerList}, this, changeQuickRedirect, false, "280b486f7169afb9a7d07db8e8ba1cbe");
            return;
        }
        // A list that CollectionUtils2 reports as empty hides the grid and leaves the adapter
        // untouched.
        if (CollectionUtils2.isEmpty(bannerList)) {
            mAuditBanner.setVisibility(View.GONE);
            return;
        }
        mAuditBanner.setVisibility(View.VISIBLE);
        // The column count follows the banner count: one banner uses 1 column, an even count uses
        // 2 and an odd count above one uses 3. For example, 4 banners give two rows of 2, and 5
        // give a row of 3 and then a row of 2.
        if (bannerList.size() == 1) {
            mAuditBanner.setNumColumns(1);
        } else if (bannerList.size() % 2 == 0) {
            mAuditBanner.setNumColumns(2);
        } else {
            mAuditBanner.setNumColumns(3);
        }
        // The adapter is built only once; setAdapter and updateBanners still run on every load, so
        // the grid shows the new list.
        if (mBannerAdapter == null) {
            mBannerAdapter = new AuditBannerAdapter(this);
        }
        mAuditBanner.setAdapter(mBannerAdapter);
        mBannerAdapter.updateBanners(bannerList);
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "ddfa0da3ebe968c518b99d7fd20c3ad6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "ddfa0da3ebe968c518b99d7fd20c3ad6");
        }
        // Home records a click, opens the main page and finishes this screen, and the method then
        // still returns the parent's result rather than true.
        if (item.getItemId() == android.R.id.home) {
            OceanTracker.event(this, "c_waimai_e_oojpcaot", "b_waimai_e_9usop0ds_mc")
                    .click()
                    .send();
            RouterHelper.openMainPage(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setChangePoiListener(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7a99ba135ad54c08a4cf4001b8228313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7a99ba135ad54c08a4cf4001b8228313");
            return;
        }
        final ImageView imgSwitch = (ImageView) view.findViewById(R.id.img_switch_poi);
        // Without the switch icon in the given view, no listener is attached.
        if (imgSwitch == null) return;
        imgSwitch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "edd348cd25c2f48ad7c765cb8e5cc8cc", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "edd348cd25c2f48ad7c765cb8e5cc8cc");
                    return;
                }
                // Opens the shop chooser with -1 and then finishes this screen, so the guide is
                // not left on the back stack under the chooser.
                ChangePoiUtil.startPoiChoose(AuditInformationOpeningGuideActivity.this, -1);
                OceanTracker.event(this, "c_waimai_e_oojpcaot", "b_waimai_e_b6k1rc23_mc")
                        .click()
                        .send();

                finish();
            }
        });
    }

    /**
     * Bound by ButterKnife to clicks on the audit_main view; unlike the home item, it opens the
     * main page without finishing this screen.
     */
    @OnClick({R.id.audit_main})
    public void GoToMain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6a2f7628c2f784368af0ee440c30403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6a2f7628c2f784368af0ee440c30403");
            return;
        }
        OceanTracker.event(this, "c_waimai_e_oojpcaot", "b_waimai_e_jnn2ev4g_mc")
                .click()
                .send();
        RouterHelper.openMainPage(this);
    }
}
