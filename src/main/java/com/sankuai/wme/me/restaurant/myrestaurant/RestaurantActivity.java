/*
 * Shows a store's profile screen: it fills rows from the shared PoiInfo and from a separate
 * settings request, and opens sub-pages when rows are tapped. onCreate binds the views, applies
 * two per-account tip flags from SpHelper and subscribes to PoiManager's PoiInfo stream. Each
 * emitted PoiInfo goes through setPoiInfo, which stores it and then re-runs bindViews and the tip
 * methods. onStart triggers a PoiInfo fetch and requests the name, category and logo settings, so
 * both refresh each time the screen becomes visible. onDestroy releases the subscription, and most
 * click handlers route to a page and log the opened sub-page.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.adapter.account.bean.Activity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.textview.PhoneTextView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity;
import com.sankuai.wme.me.restaurant.EditBulletinActivity;
import com.sankuai.wme.me.restaurant.myrestaurant.request.AgentContractResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.AgentContractService;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingGetResponse;
import com.sankuai.wme.me.restaurant.myrestaurant.request.PoiSettingGetService;
import com.sankuai.wme.me.restaurant.phonelist.RestaurantPhoneListActivity;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils3;

import java.util.ArrayList;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;

/**
 * 门店画像
 *
 */
public class RestaurantActivity extends BaseTitleBackActivity {

    /**
     * Holds the PoiInfo subscription made in onCreate so that onDestroy can cut it off and later
     * emissions no longer reach setPoiInfo on a destroyed screen.
     */
    private SubscriptionList mSubscriptionList = new SubscriptionList();

    /**
     * Route root for the qualification, environment, signed-protocol and management-standard
     * handlers, each of which passes the page address in the "url" extra.
     */
    public static final String MRN_URI_SCHEME = "mrn://merchant-api.example";
    //基本信息
    @BindView(R.id.poster_complate)
    public TextView mTvName;
    /**
     * Audit badge for the name row, filled by setAuditStatus from nameStatus; the category and
     * logo badges below work the same way.
     */
    @BindView(R.id.poster_image_container)
    public TextView mTvNameAuditStatus;
    @BindView(R.id.show_poster_title)
    public TextView mTvCategory;
    @BindView(R.id.container_fl)
    public TextView mTvCategoryAuditStatus;
    @BindView(R.id.poster_img)
    public TextView mTvImage;
    @BindView(R.id.valid_title)
    public TextView mTvImageAuditStatus;
    //原始logo
    @BindView(R.id.valid_sub_title)
    public ImageView mImagePoiLogoImage;

    @BindView(R.id.large_divide_line)
    public TextView mNotice;

    //营业时间
    @BindView(R.id.edit_product)
    public TextView mOpenTime;
    //门店地址
    @BindView(R.id.common_action_bar)
    public TextView mAddress;
    //营业资质
    @BindView(R.id.poster_theme_next)
    public TextView mQualification;
    @BindView(R.id.poster_theme_tab)
    public LinearLayout mLlRestaurantEnvironment;
    @BindView(R.id.blank)
    public RelativeLayout mDispatchDuration;
    /**
     * Holds the dispatch-duration tip text, or an empty string, as decided by the per-account flag
     * in showDispatchDurationLeftTipView.
     */
    @BindView(R.id.poster_container)
    public TextView mDispatchDurationLeft;
    @BindView(R.id.preview_container)
    public View mDividerDispatchDuration;
    @BindView(R.id.guideline_right)
    public RelativeLayout mLlRestaurantLogistic;
    @BindView(R.id.guideline_left)
    public View mDividerLogistic;
    @BindView(R.id.guideline_bottom)
    public View mDeliveryInfoPop;
    @BindView(R.id.cl_img_container)
    public View mDividerBleRecorder;
    @BindView(R.id.poster_theme_tv)
    public View mContainerBleRecorder;
    @BindView(R.id.image_food)
    public View mContainOrderCompensate;
    @BindView(R.id.poster_preview_layout)
    public View mDiverOrderCompensate;

    @BindView(R.id.edit_valid_time)
    public View mProtectLy;
    @BindView(R.id.valid_week)
    public View mProtectDivLine;
    /**
     * Close-protection tip and state views, toggled against each other in the last block of
     * bindViews.
     */
    @BindView(R.id.valid_date)
    public TextView mProtectTip;
    @BindView(R.id.valid_week_title)
    public TextView mProtectState;
    @BindView(R.id.product_divide_line)
    public LinearLayout mLlRetrunGoods;

    //门店电话
    @BindView(R.id.ll_product_add)
    public PhoneTextView mPhone;
    @BindView(R.id.poster_product_list)
    public TextView mTextViewPhone;
    //门店地址
    @BindView(R.id.btn_submit)
    public TextView mTextViewAddress;
    @BindView(R.id.edit_poster_image)
    public LinearLayout mLlPoiInfoPoiLogo;

    @BindView(R.id.link_product_title)
    public TextView mTvBulletin;

    /**
     * Latest PoiInfo from the PoiManager stream, null until the first emission, which is why click
     * handlers check it before reading its URLs.
     */
    @Nullable
    private PoiInfo mPoiInfo;
    //e合同
    @BindView(R.id.poster_theme_empty)
    public LinearLayout mEContract;
    //e合同
    @BindView(R.id.tv_upload_video_title)
    public TextView mEContractStatus;
    //地推e合同
    @BindView(R.id.tv_edit_video)
    public LinearLayout mAgentEContract;
    //生效状态
    @BindView(R.id.sign_video_view)
    public TextView mAgentEContractStatus;

    @BindView(R.id.poster_theme_buy)
    public LinearLayout rateQuery;
    /**
     * Hidden together with rateQuery in onCreate when no rate URL is known.
     */
    @BindView(com.sankuai.wme.order.R.id.view)
    public View rateQueryDivider;//评价查询入口

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.setting.R.layout.activity_restaurant);
        ButterKnife.bind(this);
        // Applied before any PoiInfo arrives so that the stored flags take effect at once;
        // setPoiInfo repeats both calls after binding.
        deliveryUpgradeTipView();
        showDispatchDurationLeftTipView();
        // Every PoiInfo emitted by the stream reaches setPoiInfo. onError and onCompleted are
        // empty, so a failing stream leaves the last bound values on screen.
        mSubscriptionList.add(PoiManager.getInstance().observePoiInfo().subscribe(new Subscriber<PoiInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PoiInfo poiInfo) {
                applyPoiInfo(poiInfo);
            }

            private void applyPoiInfo(PoiInfo info) {
                RestaurantActivity.this.setPoiInfo(info);
            }

        }));

        // Runs once, against the PoiInfo PoiManager already holds at creation. bindViews never
        // touches these two views, so their visibility stays as decided here.
        if (PoiManager.getInstance().getPoiInfo() == null || StringUtils3.isEmpty(PoiManager.getInstance().getPoiInfo().rateUrl)) {
            rateQuery.setVisibility(View.GONE);
            rateQueryDivider.setVisibility(View.GONE);
        }

    }

    /**
     * The info is stored before bindViews because bindViews reads mPoiInfo. The tip refresh runs
     * after it because bindViews may reset the dispatch-duration flag to 0, and
     * showDispatchDurationLeftTipView then clears the tip text.
     */
    private void setPoiInfo(PoiInfo mPoiInfo) {
        this.mPoiInfo = mPoiInfo;
        bindViews();
        deliveryUpgradeTipView();
        showDispatchDurationLeftTipView();
    }

    /**
     * 子页面跳转参数埋点
     * @param page
     */
    private void reportSubPageLaunched(String page) {
        // Logs one click event carrying the given page label. Callers pass a fixed sub-page name
        // right after starting navigation.
        SeedManager.getInstance().getSeedStore().saveLog("30009980", "click_setting_deep_page", "click", page);
    }


    @Override
    public void onResume() {
        OceanTracker.b(this, "c_ji72b0cl");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        //加载门店信息
        loadPoiInfo();
        //加载门店画像
        loadPoiSetting();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the PoiInfo subscription; the settings request is not tracked by this list.
        mSubscriptionList.unsubscribe();
    }

    private void loadPoiInfo() {
        PoiManager.getInstance().fetchPoiInfo(this, null, null);
    }

    private void loadPoiSetting() {
        // Only onSuccess is handled, so a failed request leaves the name, category and logo rows
        // as they were. getNetWorkTag is passed as the request's tag.
        WMNetwork.a(WMNetwork.a(PoiSettingGetService.class).getPoiSetting(),
                new ResponseCallback<PoiSettingGetResponse>() {
                    @Override
                    public void onSuccess(PoiSettingGetResponse baseResponse) {
                        applyPoiSetting(baseResponse);
                    }

                    private void applyPoiSetting(PoiSettingGetResponse baseResponse) {
                        // A null response or null data leaves all three rows unchanged.
                        if (baseResponse != null && baseResponse.data != null) {
                            PoiSettingGetResponse.PoiSettingGetData data = baseResponse.data;
                            mTvName.setText(data.name);
                            // The badge text is this label followed by the audit suffix chosen in
                            // setAuditStatus.
                            setAuditStatus(mTvNameAuditStatus, getString(com.sankuai.wme.setting.R.string.string_new_name), data.nameStatus);

                            mTvCategory.setText(data.category);
                            setAuditStatus(mTvCategoryAuditStatus, getString(com.sankuai.wme.setting.R.string.string_new_category), data.categoryStatus);

                            // The default logo drawable is shown as a placeholder while data.logo
                            // loads.
                            ImageLoader2.getInstance().with(RestaurantActivity.this).load(data.logo).enableCache(true).enableFade(true).placeholder(com.sankuai.wme.setting.R.drawable.ic_poi_logo_default).into(mImagePoiLogoImage);
                            setAuditStatus(mTvImageAuditStatus, getString(com.sankuai.wme.setting.R.string.string_new_logo), data.logoStatus);
                        }
                    }
                }, getNetWorkTag());
    }

    private void deliveryUpgradeTipView() {
        // The flag key carries the AccountHelper.j() value as a suffix, so each value of it keeps
        // its own setting. Only a stored 1 shows the pop, and a missing key reads as 0 and hides
        // it.
        if (SpHelper.getInstance().getInt("key_upgrade_delivery_tips" + AccountHelper.j(), 0) == 1) {
            mDeliveryInfoPop.setVisibility(View.VISIBLE);
        } else{
            mDeliveryInfoPop.setVisibility(View.GONE);
        }
    }

    private void showDispatchDurationLeftTipView() {
        // Same per-account key pattern. Otherwise the text is set to an empty string, so a tip
        // shown earlier does not stay after the flag is reset.
        if (SpHelper.getInstance().getInt("key_modify_dispatch_duration" + AccountHelper.j(), 0) == 1) {
            mDispatchDurationLeft.setText(com.sankuai.wme.setting.R.string.modify_dispatch_duration_tips);
        } else{
            mDispatchDurationLeft.setText("");
        }
    }

    /**
     * 填充画像信息
     */
    public void bindViews() {
        // A null PoiInfo closes the screen instead of binding.
        if (mPoiInfo == null) {
            finish();
            return;
        }

        getSupportActionBar().setTitle(getString(com.sankuai.wme.setting.R.string.title_activity_restaurant_info));

        //门店公告
        if(!TextUtils.isEmpty(mPoiInfo.bulletin)) {
            mTvBulletin.setText(mPoiInfo.bulletin);
        }

        //营业时间
        if (mPoiInfo.shippingTimeX != null) {
            // OpenHourParser turns the shippingTimeX structure into a weekday description.
            mOpenTime.setText(OpenHourParser.formatWeekDescription(this, mPoiInfo.shippingTimeX));
        }

        if (mPoiInfo.address != null) {
            mAddress.setText(mPoiInfo.address);
        }

        // The row shows only with a contract URL and is hidden again without one. contractStatus 1
        // reads as in effect, and every other value reads as taking effect.
        if (!TextUtils.isEmpty(mPoiInfo.contractPdfUrl)) {
            mEContract.setVisibility(View.VISIBLE);
            if (mPoiInfo.contractStatus == 1) {
                mEContractStatus.setText("已生效");
            } else {
                mEContractStatus.setText("生效中");
            }
        } else {
            mEContract.setVisibility(View.GONE);
        }

        // A status of 0 hides the row. The mapping runs opposite to contractStatus: here 1 shows
        // 生效中 and 2 shows 已生效.
        if (mPoiInfo.agentContractStatus != 0) {
            mAgentEContract.setVisibility(View.VISIBLE);
            switch (mPoiInfo.agentContractStatus) {
                case 1:
                    mAgentEContractStatus.setText("生效中");
                    break;
                case 2:
                    mAgentEContractStatus.setText("已生效");
                    break;
                default:
                    break;
            }
        } else {
            mAgentEContract.setVisibility(View.GONE);
        }



        //门店电话
        ArrayList<String> newCallCenter = mPoiInfo.newCallCenter;
        // Only the first number is shown. With three numbers, for example, the text is that number
        // followed by " 共3个"; a single number appears alone. A null or empty list leaves mPhone
        // unchanged.
        if (newCallCenter != null && newCallCenter.size() > 0) {
            String poiPhone = newCallCenter.get(0);
            if (newCallCenter.size() == 1) {
                mPhone.setPhone(poiPhone);
            } else {
                mPhone.setPhone(poiPhone + " 共" + newCallCenter.size() + "个");
            }
        }

        // The row shows only when eppSetUpUrl is present, the same URL getRestaurantDetail
        // requires before it navigates.
        if (TextUtils.isEmpty(mPoiInfo.eppSetUpUrl)) {
            mLlRestaurantEnvironment.setVisibility(View.GONE);
        } else {
            mLlRestaurantEnvironment.setVisibility(View.VISIBLE);
        }

        if (mPoiInfo.isShowReturnAddress) {
            mLlRetrunGoods.setVisibility(View.VISIBLE);
        } else {
            mLlRetrunGoods.setVisibility(View.GONE);
        }

        //配送时长
        if (mPoiInfo.isShowDispatchDuration()) {
            mDispatchDuration.setVisibility(View.VISIBLE);
            mDividerDispatchDuration.setVisibility(View.VISIBLE);
        } else{
            mDispatchDuration.setVisibility(View.GONE);
            mDividerDispatchDuration.setVisibility(View.GONE);
            SpHelper.getInstance().putInt("key_modify_dispatch_duration" + AccountHelper.j(), 0);
        }


        //智能设备
        int visibility = mPoiInfo.isShowFetchDevice() ? View.VISIBLE : View.GONE;
        mDividerBleRecorder.setVisibility(visibility);
        mContainerBleRecorder.setVisibility(visibility);


        // A slaFlag of 1 hides the logistics row and its divider; any other value shows them.
        if (mPoiInfo.slaFlag == 1) {
            mLlRestaurantLogistic.setVisibility(View.GONE);
            mDividerLogistic.setVisibility(View.GONE);
        } else {
            mLlRestaurantLogistic.setVisibility(View.VISIBLE);
            mDividerLogistic.setVisibility(View.VISIBLE);
        }
        //订单赔付入口
        if (!TextUtils.isEmpty(mPoiInfo.targetCompensateUrl)) {
            mDiverOrderCompensate.setVisibility(View.VISIBLE);
            mContainOrderCompensate.setVisibility(View.VISIBLE);
        } else {
            mDiverOrderCompensate.setVisibility(View.GONE);
            mContainOrderCompensate.setVisibility(View.GONE);
        }

        //关店保护
        switch (mPoiInfo.closeProtectStatus) {
            case -2:
                mProtectLy.setVisibility(View.GONE);
                mProtectDivLine.setVisibility(View.GONE);
                break;
            default:
                mProtectLy.setVisibility(View.VISIBLE);
                mProtectDivLine.setVisibility(View.VISIBLE);
                if (!SpHelper.getInstance().getBoolean("key_restaurant_close_protect_tip", false)) {
                    mProtectTip.setVisibility(View.VISIBLE);
                } else {
                    mProtectTip.setVisibility(View.GONE);
                    if (mPoiInfo.closeProtectStatus == 1 ||
                            mPoiInfo.closeProtectStatus == 2) {
                        mProtectState.setVisibility(View.VISIBLE);
                        mProtectState.setText(com.sankuai.wme.setting.R.string.restaurant_protect_entrance_protecting);
                        // Returning here skips the line below that would hide mProtectState again.
                        // This works only because this block ends bindViews.
                        return;
                    }
                }
                mProtectState.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Status 0 shows the label plus the auditing suffix in orange, and 2 shows the label plus the
     * reject suffix in red. Any other value, such as 1, hides the badge. For example, nameStatus 2
     * gives the new-name label followed by the reject string on a red background.
     */
    private void setAuditStatus(TextView tv, String p, int status) {
        if (status == 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(p + getString(com.sankuai.wme.setting.R.string.string_auditing));
            tv.setTextColor(getResources().getColor(com.sankuai.wme.setting.R.color.txt_highlight_orange));
            tv.setBackgroundResource(com.sankuai.wme.setting.R.drawable.bg_rect_audit_orange);
        } else if (status == 2) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(p + getString(com.sankuai.wme.setting.R.string.string_reject));
            tv.setTextColor(getResources().getColor(com.sankuai.wme.setting.R.color.txt_highlight_red));
            tv.setBackgroundResource(com.sankuai.wme.setting.R.drawable.bg_rect_audit_red);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到评价查询页面
     */
    @OnClick(R.id.ll_rate_query)
    public void onClickRateQuery() {
        // Reads PoiManager's current info rather than mPoiInfo and checks rateUrl again before
        // routing to "/web".
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null && !TextUtils.isEmpty(info.rateUrl)) {
            Router.a().a("/web").a("url", info.rateUrl).a(this);
        }
    }

    @OnClick(R.id.ll_change_poi_name)
    public void changePoiName() {
        startActivity(new Intent(this, ChangePoiNameActivity.class));
    }

    @OnClick(R.id.ll_restaurant_delivery_duration)
    public void jumpDispatchDurationPage() {
        Router.a().a("/setting/delivery").a(this);
    }

    @OnClick(R.id.ll_change_poi_category)
    public void changePoiCategory() {
        // The category and logo rows open the same activity.
        startActivity(new Intent(this, ChangePoiCategoryLogoActivity.class));
    }

    @OnClick(R.id.ll_edit_notice)
    public void editNotice() {
        startActivity(new Intent(this, EditBulletinActivity.class));
        reportSubPageLaunched("餐厅公告");
    }

    @OnClick(R.id.ll_restaurant_qualification)
    public void uploadQualification() {
        // Does nothing until PoiInfo has arrived with a qualification URL.
        if (mPoiInfo == null || TextUtils.isEmpty(mPoiInfo.qualificationUrl)) {
            return;
        }
        Router.a().a(MRN_URI_SCHEME).a("url", mPoiInfo.qualificationUrl).a(this);
        reportSubPageLaunched("营业资质");
    }


    @OnClick(R.id.ll_restaurant_environment)
    public void getRestaurantDetail() {
        if (mPoiInfo == null || TextUtils.isEmpty(mPoiInfo.eppSetUpUrl)) {
            return;
        }
        Router.a().a(MRN_URI_SCHEME).a("url", mPoiInfo.eppSetUpUrl).a(this);
        reportSubPageLaunched("环保公益");

    }

    @OnClick(R.id.rl_shipping_time)
    public void updateTime() {
        Router.a().a("/poi/restaurant/openhours").a(this);
        reportSubPageLaunched("营业时间");
    }

    @OnClick(R.id.rl_return_address)
    public void updateReturnGoods() {
        Router.a().a("/retail/modules/setting/returnAddress").a(this);
    }

    @OnClick(R.id.ll_restaurant_phone)
    public void updatePhone() {
        // The phone list is passed as an extra under "phonelist", so the list page gets the same
        // numbers summarised in mPhone.
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null) {
            ArrayList<String> phones = info.newCallCenter;
            Intent intent = new Intent(RestaurantActivity.this, RestaurantPhoneListActivity.class);
            intent.putStringArrayListExtra("phonelist", phones);
            startActivity(intent);
            reportSubPageLaunched("餐厅电话");
        }
    }

    @OnClick(R.id.ll_restaurant_logistic)
    public void intentLogistic() {
        startActivity(new Intent(this, DeliveryManageActivity.class));
        reportSubPageLaunched("配送信息");
    }

    @OnClick(R.id.ll_edit_video)
    public void intentEContract() {
        // Opens the contract only when a PDF URL exists, with a null title; this is the same URL
        // that makes the row visible in bindViews.
        PoiInfo info = PoiManager.getInstance().getPoiInfo();
        if (info != null) {
            String url = info.contractPdfUrl;
            if (!TextUtils.isEmpty(url)) {
                EContractActivity.launch(this, url, null);
                reportSubPageLaunched("电子合同");
            }
        }
    }

    @OnClick(R.id.tv_agent_contract_title)
    public void intentAgentEContract() {
        // The agent contract URL is fetched on every tap, not cached; nothing happens if the
        // request fails.
        WMNetwork.a(WMNetwork.a(AgentContractService.class).getContract(),
                new ResponseCallback<AgentContractResponse>() {
                    @Override
                    public void onSuccess(AgentContractResponse baseResponse) {
                        applyAgentContract(baseResponse);
                    }

                    private void applyAgentContract(AgentContractResponse baseResponse) {
                        // The reply can arrive after the user has left, so no page is launched
                        // from a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        if (baseResponse != null && baseResponse.data != null) {
                            EContractActivity.launch(RestaurantActivity.this, baseResponse.data.url, getResources().getString(com.sankuai.wme.setting.R.string.agent_e_contract));
                            reportSubPageLaunched("代理商电子合同");
                        }
                    }
                }, getNetWorkTag());

    }

    /**
     * 合作协议详情页
     */
    @OnClick(R.id.ll_restaurant_merchant_protocol)
    public void intentMerchantProtocl() {
        if (null != mPoiInfo) {

            // The URL from getSeeUrl is passed through HostHelper.getWebHost before routing,
            // together with an "exit_type" value of 0.
            String url = mPoiInfo.getSeeUrl();
            if (!TextUtils.isEmpty(url)) {
                url = HostHelper.getWebHost(url);
                Router.a().a(MRN_URI_SCHEME).a("url", url).b("exit_type", 0).a(this);

            } else if (AppEnv.isDebugMode()) {
                // The toast appears only in debug mode; release builds stay silent when no URL is
                // found.
                ToastUtils2.showToast(AppEnv.getApplication(), "signUrl is null");
            }
            // The click is logged whenever mPoiInfo exists, even if no URL was found and nothing
            // opened.
            reportSubPageLaunched("已签署协议");
        }
    }

    /**
     * 管理规范
     */
    @OnClick(R.id.ll_restaurant_manage_standard)
    public void intentManageStandard() {
        if (null != mPoiInfo) {
            // Uses a fixed relative path resolved through HostHelper.getWebHost; mPoiInfo only
            // gates whether the tap does anything.
            Router.a().a(MRN_URI_SCHEME).a("url", HostHelper.getWebHost("i?router-view=rule")).a(this);
            reportSubPageLaunched("管理规范");
        }
    }

    @OnClick(R.id.ll_change_poi_logo)
    public void changePoiLogo() {
        startActivity(new Intent(this, ChangePoiCategoryLogoActivity.class));
    }

    private void intentWebView(String url, String title) {
        // Routes to "/web" with the given URL and page title as extras.
        Router.a().a("/web").a("url", url).a("title", title).a(this);
    }

    private ArrayList<Activity> getActInfos(PoiInfo poiInfo) {
        // Returns null rather than an empty list when poiInfo, its actInfo or the list's contents
        // are missing, so callers must check for null.
        return (poiInfo == null || poiInfo.actInfo == null || CollectionUtils2.isEmpty(poiInfo.actInfo)) ? null : poiInfo.actInfo;
    }


    /**
     * 是否有赔付信息
     *
     * @return
     */
    private boolean hasCompensateInfo() {
        // True only when PoiInfo has arrived with a non-empty compensateInfo.
        return mPoiInfo != null && !StringUtils3.isEmpty(mPoiInfo.compensateInfo);
    }

    /**
     * 我的智能设备
     */
    @OnClick(R.id.cl_delivery_recorder)
    public void openFetchDevicePage() {
        Router.a().a("/wmbsmartdevice/mydevic").a(this);
    }

    /**
     * 订单赔付
     */
    @OnClick(R.id.cl_order_compensate)
    public void jumpToOrderCompensateH5() {
        if (mPoiInfo != null) {
            // The compensation URL is resolved through HostHelper.getWebHost and then used as the
            // route itself, not as a "url" extra.
            String url = HostHelper.getWebHost(mPoiInfo.targetCompensateUrl);
            Router.a().a(url).a(this);
        }
    }

    /**
     * 关店保护
     */
    @OnClick(R.id.ll_protect)
    public void jumpTopProtectPage() {
        Router.a().a("/restaurant/protect/page").a(this);
    }

}
