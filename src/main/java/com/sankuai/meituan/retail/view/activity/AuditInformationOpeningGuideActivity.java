/*
 * Shows a store's audit status and opening guide, loading the status through an AuditStatusFetcher
 * and redrawing the page from each result. onCreate either hands off to another route and finishes
 * when the "Open-Business" switch is off, or inflates the layout, binds views with ButterKnife,
 * makes this activity the fetcher's listener2 and fills the contact line from PoiManager. Every
 * onStart triggers a fetch. onLoadCompelete then sets the status background, the button state, the
 * status text, the info list and the banner grid, and keeps the data in mData for the opening
 * button's dialog. The title's switch icon leads to the store chooser, and audit_main leads to the
 * main page.
 */
package com.sankuai.meituan.retail.view.activity;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.adapter.AuditBannerAdapter;
import com.sankuai.meituan.retail.bean.SGAuditBannerVo;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.loader.AuditStatusFetcher;
import com.sankuai.meituan.retail.utils.OpenGateUtils;
import com.sankuai.meituan.retail.view.widget.AuditInfoListView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;

public class AuditInformationOpeningGuideActivity extends BaseTitleBackActivity implements AuditStatusFetcher.AuditStatusListener {
    public static final String POI_RESET = "门店切换";

    @BindView(R.id.welcome_text_b)
    public TextView mWelcomeTextB;

    @BindView(R.id.audit_status)
    public TextView mAuditStatus;

    @BindView(R.id.audit_information_list)
    public AuditInfoListView mAuditInformationList;

    @BindView(R.id.opening_button)
    public Button mOpeningButton;

    @BindView(R.id.contact_bd)
    public TextView contactBd;

    @BindView(R.id.divider)
    public View divider;

    /**
     * Latest status from onLoadCompelete. The opening button's listener reads this field at click
     * time, so after a refetch the dialog sees the newest data and not the data captured when the
     * listener was set.
     */
    public SGPoiAuditStatusVo mData;

    public String mPoiDisplay;

    /**
     * Created in onCreate and asked to fetch in onStart. Results come back through listener2,
     * which is set to this activity.
     */
    public AuditStatusFetcher mLoader;

    @BindView(R.id.audit_banner)
    public ExpandGridView mAuditBanner;
    /**
     * Created lazily by the first non-empty banner list and reused for later loads, so a refetch
     * only swaps its banners.
     */
    public AuditBannerAdapter mBannerAdapter;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.audit_main)
    public TextView mAuditMain;
    @BindView(R.id.audit_scroll)
    public ScrollView mAuditScroll;

    static {
        Paladin.record(-8184516252216514288L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the switch off, the page is replaced by the routed one. The early return matters
        // because no layout or views are bound on this path. Calling finish() inside onCreate
        // makes Android skip onStart, so mLoader is never used while null.
        if (!FlutterRemouldConfig.isSwitchOn("Open-Business")) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_open_business_home&flap_entry=OpenBusinessPage&moduleName=reco_sc_e_flutter").open(this);
            finish();
            return;
        }
        setHomeButtonEnabled(true);
        setContentView(Paladin.trace(R.layout.retail_open_gate_activity_auditinfo));
        ButterKnife.bind(this);
        mLoader = new AuditStatusFetcher(getNetWorkTag());
        // The listener is attached before the first fetch, which happens in onStart, so no result
        // can arrive unseen.
        mLoader.listener2 = this;

        View centerView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_open_gate_actionbar_center_title_view), null);
        setCustomTitleView(centerView);
        setChangePoiListener(centerView);
        // The button stays disabled until a load reports poiStatus 3.
        mOpeningButton.setEnabled(false);

        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The contact line is shown only when store info exists and both the contact name and
        // phone are non-empty. The format string receives the name first, then the phone.
        if (poiInfo == null || TextHighlightUtils.isEmptyOrNullText(poiInfo.bdPhone)
                || TextHighlightUtils.isEmptyOrNullText(poiInfo.bdName)) {
            contactBd.setVisibility(View.GONE);
        } else {
            contactBd.setVisibility(View.VISIBLE);
            contactBd.setText(String.format(getString(R.string.retail_open_gate_open_shop_contact_bd),
                    poiInfo.bdName, poiInfo.bdPhone));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so returning to the page, for example after the status
        // dialog or another screen, reloads the status.
        mLoader.fetch();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Left empty: no loading indicator is shown.
     */
    @Override
    public void onLoading() {

    }

    /**
     * Left empty: after a failure the page keeps whatever the last successful load drew.
     */
    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onLoadCompelete(final SGPoiAuditStatusVo data) {
        // The scroll happens before the null and finishing checks, so it runs even when the result
        // is discarded.
        mAuditScroll.smoothScrollTo(0, 20);
        // A null result or a closing activity leaves the page unchanged.
        if (data == null) {
            return;
        } else if (isFinishing()) {
            return;
        }
        mData = data;
        // Only status 3 enables the button. Statuses 0, 1 and 2 disable it, each with its own
        // background. Any other value, say 5, matches no branch, so the background and the enabled
        // state from the previous load or from onCreate remain.
        if (data.poiStatus == 3) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_passed_background)));
            mOpeningButton.setEnabled(true);
        } else if (data.poiStatus == 1 || data.poiStatus == 0) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_other_review_background)));
            mOpeningButton.setEnabled(false);
        } else if (data.poiStatus == 2) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.retail_open_gate_audit_in_review_background)));
            mOpeningButton.setEnabled(false);
        }
        // A new listener replaces the previous one on each load. The dialog also receives mLoader
        // so it can work with the same fetcher.
        mOpeningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) {
                    return;
                }
                OpenGateUtils.showAuditStatusDialog(mData,
                        getNetWorkTag(),
                        AuditInformationOpeningGuideActivity.this,
                        mLoader);
            }
        });
        mPoiDisplay = data.poiDisplay;
        // The status label is the fixed prefix followed by the server's display text. A null
        // poiDisplay would show as "null" after the prefix.
        mAuditStatus.setText("店铺状态：" + mPoiDisplay);
        mAuditInformationList.bindData(data);
        initBanner(data.bannerList);
    }

    private void initBanner(ArrayList<SGAuditBannerVo> bannerList) {
        if (PatchProxy.isSupport(new Object[]{bannerList}, this, changeQuickRedirect, false, "0686eb19da3de073ce7947ef48858edb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bannerList}, this, changeQuickRedirect, false, "0686eb19da3de073ce7947ef48858edb");
            return;
        }
        // A missing or empty list hides the grid and leaves the adapter untouched.
        if (CollectionUtil.isEmpty(bannerList)) {
            mAuditBanner.setVisibility(View.GONE);
            return;
        }
        mAuditBanner.setVisibility(View.VISIBLE);
        // Column count by size: 1 banner gives 1 column, any even count (2, 4) gives 2, and any
        // other odd count (3, 5) gives 3.
        if (bannerList.size() == 1) {
            mAuditBanner.setNumColumns(1);
        } else if (bannerList.size() % 2 == 0) {
            mAuditBanner.setNumColumns(2);
        } else {
            mAuditBanner.setNumColumns(3);
        }

        if (mBannerAdapter == null) {
            mBannerAdapter = new AuditBannerAdapter(this);
        }
        // The adapter is set on the grid before its banners are replaced, so the grid displays the
        // new list.
        mAuditBanner.setAdapter(mBannerAdapter);
        mBannerAdapter.setBanners(bannerList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the main page and closes this one. The event still goes on to the
        // superclass handler.
        if (item.getItemId() == android.R.id.home) {
            RouterHelper.openMainPage(this);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the custom title's store-switch icon. When PatchProxy reports support, the call goes
     * through accessDispatch and this body is skipped, which is the same pattern as initBanner and
     * GoToMain.
     */
    public void setChangePoiListener(View centerView) {
        if (PatchProxy.isSupport(new Object[]{centerView}, this, changeQuickRedirect, false, "32d81cf9d1191df427207b74211ab966", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{centerView}, this, changeQuickRedirect, false, "32d81cf9d1191df427207b74211ab966");
            return;
        }
        ImageView view = centerView.findViewById(R.id.img_switch_poi);
        // If the inflated title has no switch icon, no listener is attached.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store chooser with -1 and closes this page, so the page for the chosen
                // store is not stacked on top of this one.
                ChangePoiUtil.startPoiChoose(AuditInformationOpeningGuideActivity.this, -1);
                finish();
            }
        });
    }

    @OnClick(R.id.audit_main)
    public void GoToMain() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f4a32258cb42aa48f37f2eb371266fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f4a32258cb42aa48f37f2eb371266fb");
            return;
        }
        // Unlike the home button, this opens the main page without finishing this activity.
        RouterHelper.openMainPage(this);

    }
}
