/*
 * Shows a restaurant's profile page and sends taps on its rows to sub-pages. onCreate inflates the
 * layout, has ButterKnife inject the annotated views and sets three labels. Every onStart sends a
 * PoiInfo request whose success callback runs bindViews. bindViews loads the PoiInfo held by
 * PersistenceManager into mPoiInfo and fills the logo, hours, address, contract rows, phone and
 * status. Several click handlers do nothing while mPoiInfo is still null, and each handler that
 * opens a page reports the page name through reportSubPageLaunched. Each method first offers the
 * call to PatchProxy and skips its body when PatchProxy.isSupport is true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetPoiInfoRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.PoiInfoResponse;
import com.sankuai.wme.adapter.account.bean.Activity;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.EditBulletinActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.preview.LogoPreViewActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request.AgentContractResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request.AgentContractService;
import com.sankuai.wme.openhour.OpenHourParser;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.openhours.OpenHoursActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.PhoneTextView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poistatus.PoiStatusActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.Router;
import com.sankuai.wme.me.restaurant.myrestaurant.EContractActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.waimai.crashintercept.ListUtils;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.UrlUtils;

public class RestaurantActivity extends BaseTitleBackActivity {
    /**
     * Hook passed to every PatchProxy call made by this class's own methods; the anonymous
     * callbacks declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are null until ButterKnife.inject runs in onCreate. Each is assigned only by
     * the injector.
     */
    @InjectView(R.id.txt_restaurant_qualification)
    public TextView mQualification;
    @InjectView(R.id.txt_restaurant_status)
    public TextView mStatus;
    @InjectView(R.id.txt_poi_info_open_time)
    public TextView mOpenTime;
    @InjectView(R.id.txt_restaurant_notice)
    public TextView mNotice;
    @InjectView(R.id.txt_poi_info_poi_address)
    public TextView mAddress;
    @InjectView(R.id.txt_poi_info_poi_phone)
    public PhoneTextView mPhone;
    @InjectView(R.id.ll_e_contract)
    public LinearLayout mEContract;
    @InjectView(R.id.txt_poi_e_contract)
    public TextView mEContractStatus;
    @InjectView(R.id.ll_agent_e_contract)
    public LinearLayout mAgentEContract;
    @InjectView(R.id.txt_poi_agent_e_contract)
    public TextView mAgentEContractStatus;
    @InjectView(R.id.ll_restaurant_logistic)
    public LinearLayout mLlRestaurantLogistic;
    @InjectView(R.id.divider_logistic)
    public View mDividerLogistic;
    @InjectView(R.id.tv_address)
    public TextView mTextViewAddress;
    @InjectView(R.id.tv_phone)
    public TextView mTextViewPhone;
    @InjectView(R.id.image_poi_logo_image)
    public NetworkImageView mImagePoiLogoImage;
    @InjectView(R.id.logo_status_hint)
    public TextView mLogoStatusHint;
    @InjectView(R.id.ll_poi_info_poi_logo)
    public LinearLayout mLlPoiInfoPoiLogo;
    /**
     * Assigned only in bindViews, from PersistenceManager. It stays null until the first
     * successful load, and the null checks in several click handlers rely on that.
     */
    private PoiInfo mPoiInfo;

    public RestaurantActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd221140f48f44e66777769e61d08f37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd221140f48f44e66777769e61d08f37", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "603ace4c70d854b581b0b0b1c35da650", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "603ace4c70d854b581b0b0b1c35da650", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // setContentView must come before ButterKnife.inject so the views exist to be found.
        // inject must come before the setText calls below, which would otherwise hit null fields.
        setContentView(R.layout.activity_restaurant);
        ButterKnife.inject(this);
        // The address, phone and notice labels are built the same way:
        // PoiLabelHelper.getFormattedLabel with a string resource and 1 as its third argument.
        this.mTextViewAddress.setText(PoiLabelHelper.getFormattedLabel(this, R.string.title_poi_info_poi_address, 1));
        this.mTextViewPhone.setText(PoiLabelHelper.getFormattedLabel(this, R.string.title_poi_info_poi_phone, 1));
        this.mNotice.setText(PoiLabelHelper.getFormattedLabel(this, R.string.title_poi_info_poi_notice, 1));
    }

    /**
     * Sends one click event through EventTracker, with the given page name as its single extra
     * value. Handlers call it only after starting their page, so a handler that returns early
     * reports nothing.
     */
    private void reportSubPageLaunched(String pageName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, "2ffa53ca8a76cdcd479c94d4c7be3ca6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, "2ffa53ca8a76cdcd479c94d4c7be3ca6", new Class[]{String.class}, Void.TYPE);
        } else {
            EventTracker.track("30009980", "click_setting_deep_page", "click", new String[]{pageName});
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b7921ac3096785f40d91313c3123b0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b7921ac3096785f40d91313c3123b0e", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The load runs on every start, not only once in onCreate. Coming back from a sub-page,
        // such as the logo or opening-hours editor, therefore runs bindViews again and rereads the
        // stored PoiInfo.
        loadPoiInfo();
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef5fc6ce15eb16814a5cfc4a260eb05c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef5fc6ce15eb16814a5cfc4a260eb05c", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request carries getNetWorkTag() as its tag. Only onSuccess is overridden here, so after
     * a failed request the views keep their previous content, or the layout defaults on the first
     * start.
     */
    private void loadPoiInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42abfe913b700023d6e34d05ef55347a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42abfe913b700023d6e34d05ef55347a", new Class[0], Void.TYPE);
        } else {
            new GetPoiInfoRequestBuilder(getNetWorkTag()).setDataCallBack(new DataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(Object data) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The cast response is handed to PatchProxy but otherwise unused. bindViews
                    // takes its data from PersistenceManager, so what is shown depends on what
                    // that store holds when the callback runs.
                    PoiInfoResponse poiInfoResponse = (PoiInfoResponse) data;
                    if (PatchProxy.isSupport(new Object[]{poiInfoResponse}, this, changeQuickRedirect, false, "e01c614566219505bc471d8ece22e5ca", 4611686018427387904L, new Class[]{PoiInfoResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{poiInfoResponse}, this, changeQuickRedirect, false, "e01c614566219505bc471d8ece22e5ca", new Class[]{PoiInfoResponse.class}, Void.TYPE);
                    } else {
                        RestaurantActivity.this.bindViews();
                    }
                }
            }).build().submit();
        }
    }

    /**
     * Fills every data-driven view from the stored PoiInfo and ends with setStatus. If nothing is
     * stored, the activity finishes instead, before touching any view.
     */
    public void bindViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "617fef64f9b88888308b0984f507ae2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "617fef64f9b88888308b0984f507ae2f", new Class[0], Void.TYPE);
            return;
        }
        this.mPoiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        // With no stored PoiInfo the page cannot show anything, so it closes; mPoiInfo stays null
        // and the handlers that check it stay inactive.
        if (this.mPoiInfo == null) {
            finish();
            return;
        }
        // The logo comes from logoUrlByStatus. The default and error images are the same
        // default-logo drawable, so a missing logo and a failed load look alike.
        this.mImagePoiLogoImage.setImageUrl(this.mPoiInfo.logoUrlByStatus, VolleyImageLoader.getImageLoader());
        this.mImagePoiLogoImage.setDefaultImageResId(R.drawable.ic_poi_logo_default);
        this.mImagePoiLogoImage.setErrorImageResId(R.drawable.ic_poi_logo_default);
        // logoStatus 0 shows the auditing hint and 2 shows the rejected hint, each with its own
        // background. 1 and any other value hide the hint. For example, logoStatus 2 gives the
        // rejected background and text, made visible.
        switch (this.mPoiInfo.logoStatus) {
            case 0:
                this.mLogoStatusHint.setBackgroundResource(R.drawable.logo_auditing_bg);
                this.mLogoStatusHint.setText(getString(R.string.logistics_audit_ing));
                this.mLogoStatusHint.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.mLogoStatusHint.setVisibility(View.GONE);
                break;
            case 2:
                this.mLogoStatusHint.setBackgroundResource(R.drawable.logo_audit_rejected_bg);
                this.mLogoStatusHint.setText(R.string.audit_rejected);
                this.mLogoStatusHint.setVisibility(View.VISIBLE);
                break;
            default:
                this.mLogoStatusHint.setVisibility(View.GONE);
                break;
        }
        getSupportActionBar().setTitle(getString(R.string.title_activity_restaurant_info));
        // Hours and address are written only when present. If either is null, the text from an
        // earlier bind, or the layout default, stays.
        if (this.mPoiInfo.shippingTimeX != null) {
            this.mOpenTime.setText(OpenHourParser.formatWeekDescription(this, this.mPoiInfo.shippingTimeX));
        }
        if (this.mPoiInfo.address != null) {
            this.mAddress.setText(this.mPoiInfo.address);
        }
        // The contract row is shown only for a URL that UrlUtils.isValidUrl accepts. A contractStatus
        // of 1 reads 已生效; any other value reads 生效中.
        if (UrlUtils.isValidUrl(this.mPoiInfo.contractPdfUrl)) {
            this.mEContract.setVisibility(View.VISIBLE);
            if (this.mPoiInfo.contractStatus == 1) {
                this.mEContractStatus.setText("已生效");
            } else {
                this.mEContractStatus.setText("生效中");
            }
        } else {
            this.mEContract.setVisibility(View.GONE);
        }
        // agentContractStatus 0 hides the agent row. 1 shows 生效中 and 2 shows 已生效, the reverse of
        // the contractStatus mapping above. Any other non-zero value shows the row and leaves its
        // text unchanged.
        if (this.mPoiInfo.agentContractStatus != 0) {
            this.mAgentEContract.setVisibility(View.VISIBLE);
            switch (this.mPoiInfo.agentContractStatus) {
                case 1:
                    this.mAgentEContractStatus.setText("生效中");
                    break;
                case 2:
                    this.mAgentEContractStatus.setText("已生效");
                    break;
            }
        } else {
            this.mAgentEContract.setVisibility(View.GONE);
        }
        // Show the first phone number, plus the total count when there are several
        ArrayList<String> newCallCenter = this.mPoiInfo.newCallCenter;
        // For example, newCallCenter ["111", "222", "333"] shows "111 共3个", and a one-item list
        // shows just that number. A null or empty list leaves mPhone unchanged.
        if (newCallCenter != null && newCallCenter.size() > 0) {
            String firstPhone = newCallCenter.get(0);
            if (newCallCenter.size() == 1) {
                this.mPhone.setPhone(firstPhone);
            } else {
                this.mPhone.setPhone(firstPhone + " 共" + newCallCenter.size() + "个");
            }
        }
        // setStatus reads mPoiInfo, which the check above guarantees is non-null at this point.
        setStatus();
    }

    /**
     * The colour is decided in order: the open colour by default, the close colour when status is
     * 3, and the rest colour when status is 1 with subStatus 4. The text is statusDesc as given.
     * For example, status 1 with subStatus 4 gets the rest colour, and status 3 gets the close
     * colour whatever subStatus is. mPoiInfo must already be set by bindViews.
     */
    public void setStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04de18d2cf83e851744be747baa5e045", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04de18d2cf83e851744be747baa5e045", new Class[0], Void.TYPE);
            return;
        }
        long status = this.mPoiInfo.status;
        long subStatus = this.mPoiInfo.subStatus;
        this.mStatus.setTextColor(getResources().getColor(R.color.text_status_open));
        if (status == 3) {
            this.mStatus.setTextColor(getResources().getColor(R.color.text_status_close));
        }
        this.mStatus.setText(this.mPoiInfo.statusDesc);
        if (1 == status && 4 == subStatus) {
            this.mStatus.setTextColor(getResources().getColor(R.color.text_status_rest));
        }
    }

    /**
     * Sets mQualification's text, colour and padding from the given PoiInfo. uploaded 0 wins over
     * any approval value. Otherwise, approved 2 gives 未通过, 1 gives 已通过 and 0 gives 待审核, and any
     * other value leaves the view as it was. The two unapproved states get padding on all sides;
     * the others get none.
     */
    public void checkQualification(PoiInfo poiInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "53f3803c48ec1f4e3ac048cf131b07e9", 4611686018427387904L, new Class[]{PoiInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "53f3803c48ec1f4e3ac048cf131b07e9", new Class[]{PoiInfo.class}, Void.TYPE);
            return;
        }
        try {
            // Converts 4 density-independent units to pixels and truncates to int. For example,
            // density 2.75 gives 11 px and density 1.5 gives 6 px.
            int density = (int) (DensityUtils.getDensity() * 4.0f);
            if (poiInfo.uploaded == 0) {
                this.mQualification.setText("未认证");
                this.mQualification.setTextColor(getResources().getColor(R.color.text_qualification_nopass));
                this.mQualification.setPadding(density, density, density, density);
            } else if (poiInfo.approved == 2) {
                this.mQualification.setText("未通过");
                this.mQualification.setTextColor(getResources().getColor(R.color.text_qualification_nopass));
                this.mQualification.setPadding(density, density, density, density);
            } else if (poiInfo.approved == 1) {
                this.mQualification.setText("已通过");
                this.mQualification.setTextColor(getResources().getColor(R.color.done_disabled_dark));
                this.mQualification.setPadding(0, 0, 0, 0);
            } else if (poiInfo.approved == 0) {
                this.mQualification.setText("待审核");
                this.mQualification.setTextColor(getResources().getColor(R.color.text_qualification_check));
                this.mQualification.setPadding(0, 0, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_my_restaurant_status})
    public void intentRestaurantStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d49f9b2d878f41675e8595bbcde9e46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d49f9b2d878f41675e8595bbcde9e46", new Class[0], Void.TYPE);
        } else if (this.mPoiInfo != null) {
            startActivity(new Intent(this, PoiStatusActivity.class));
            reportSubPageLaunched("营业状态");
        }
    }

    @OnClick({R.id.ll_my_restaurant_notice})
    public void editNotice() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2617d03e27449f657418e6104bcf6298", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2617d03e27449f657418e6104bcf6298", new Class[0], Void.TYPE);
            return;
        }
        // Unlike intentRestaurantStatus, this opens the bulletin editor without checking mPoiInfo.
        startActivity(new Intent(this, EditBulletinActivity.class));
        reportSubPageLaunched("餐厅公告");
    }

    @OnClick({R.id.ll_restaurant_qualification})
    public void uploadQualification() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf25d3f6803a9595ba088fd2fe4d85d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf25d3f6803a9595ba088fd2fe4d85d8", new Class[0], Void.TYPE);
        } else if (this.mPoiInfo != null && !TextUtils.isEmpty(this.mPoiInfo.qualificationUrl)) {
            // The qualification page opens in KNBWebViewActivity through intentWebView, with the
            // app name as its title.
            intentWebView(this.mPoiInfo.qualificationUrl, getString(R.string.app_name));
            reportSubPageLaunched("营业资质");
        }
    }

    @OnClick({R.id.ll_poi_info_open_time})
    public void updateTime() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d73bae58da1e93af93a735f229c9a6c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d73bae58da1e93af93a735f229c9a6c1", new Class[0], Void.TYPE);
            return;
        }
        startActivity(new Intent(this, OpenHoursActivity.class));
        reportSubPageLaunched("营业时间");
    }

    @OnClick({R.id.ll_poi_info_poi_phone})
    public void updatePhone() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27690f2f2b174547641b123223cc7a44", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27690f2f2b174547641b123223cc7a44", new Class[0], Void.TYPE);
            return;
        }
        // Reads PoiInfo from PersistenceManager afresh rather than using mPoiInfo, so it works
        // before bindViews has run if something is stored. newCallCenter may be null and is passed
        // as is under the "phonelist" extra, the key the phone list page has to read.
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo != null) {
            ArrayList<String> newCallCenter = poiInfo.newCallCenter;
            Intent intent = new Intent(this, RestaurantPhoneListActivity.class);
            intent.putStringArrayListExtra("phonelist", newCallCenter);
            startActivity(intent);
            reportSubPageLaunched("餐厅电话");
        }
    }

    @OnClick({R.id.ll_restaurant_logistic})
    public void intentLogistic() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2d537d4fd2c511247b417d30159a169", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2d537d4fd2c511247b417d30159a169", new Class[0], Void.TYPE);
            return;
        }
        startActivity(new Intent(this, DeliveryManageActivity.class));
        reportSubPageLaunched("配送信息");
    }

    @OnClick({R.id.ll_e_contract})
    public void intentEContract() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad6f77727e1634a6621ba1a9a0a73e78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad6f77727e1634a6621ba1a9a0a73e78", new Class[0], Void.TYPE);
            return;
        }
        // Also reads from PersistenceManager. A missing PoiInfo, or a null or empty
        // contractPdfUrl, returns without opening a page or reporting. null is passed where the
        // agent flow passes the agent_e_contract string.
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        if (poiInfo != null) {
            String contractPdfUrl = poiInfo.contractPdfUrl;
            if (TextUtils.isEmpty(contractPdfUrl)) {
                return;
            }
            EContractActivity.launch(this, contractPdfUrl, null);
            reportSubPageLaunched("电子合同");
        }
    }

    /**
     * Fetches the agent contract through AgentContractService, tagged with getNetWorkTag(), before
     * anything opens. The page opens only if the activity is not finishing and the response and
     * its data are non-null. Only then is the click reported.
     */
    @OnClick({R.id.ll_agent_e_contract})
    public void intentAgentEContract() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c3674d25719425f1964b11c581aab95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c3674d25719425f1964b11c581aab95", new Class[0], Void.TYPE);
        } else {
            WMNetwork.execute(WMNetwork.create(AgentContractService.class).getContract(), new ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    AgentContractResponse contractResponse = (AgentContractResponse) baseResponse;
                    if (PatchProxy.isSupport(new Object[]{contractResponse}, this, changeQuickRedirect, false, "0c9d41acff38f99b0ffb98afe8fef277", 4611686018427387904L, new Class[]{AgentContractResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{contractResponse}, this, changeQuickRedirect, false, "0c9d41acff38f99b0ffb98afe8fef277", new Class[]{AgentContractResponse.class}, Void.TYPE);
                    } else if (!RestaurantActivity.this.isFinishing() && contractResponse != null && contractResponse.data != null) {
                        EContractActivity.launch(RestaurantActivity.this, contractResponse.data.url, RestaurantActivity.this.getResources().getString(R.string.agent_e_contract));
                        RestaurantActivity.this.reportSubPageLaunched("代理商电子合同");
                    }
                }
            }, getNetWorkTag());
        }
    }

    @OnClick({R.id.ll_restaurant_merchant_protocol})
    public void intentMerchantProtocl() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78f9016f0e652a60e6798fa8e9373c2b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78f9016f0e652a60e6798fa8e9373c2b", new Class[0], Void.TYPE);
        } else if (this.mPoiInfo != null) {
            PageController.gotoSeeLicenseAgreementWeb(this, KNBWebViewActivity.class);
            reportSubPageLaunched("已签署协议");
        }
    }

    @OnClick({R.id.ll_restaurant_manage_standard})
    public void intentManageStandard() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e2c8cf442d21e55bb9a02d02d6b4ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e2c8cf442d21e55bb9a02d02d6b4ec", new Class[0], Void.TYPE);
        } else if (this.mPoiInfo != null) {
            // The route is built by ApiUrls.buildUrl from a relative path carrying a router-view
            // query, and Router starts it from this activity.
            Router.getInstance().open(ApiUrls.buildUrl("i?router-view=rule")).start(this);
            reportSubPageLaunched("管理规范");
        }
    }

    @OnClick({R.id.ll_poi_info_poi_logo})
    public void startRestaurantLogoSettingAcitivity() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0523a7e28d29f2ea25b4e728c0e660e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0523a7e28d29f2ea25b4e728c0e660e1", new Class[0], Void.TYPE);
            return;
        }
        // Opens the logo page without checking mPoiInfo. Because onStart reloads, the logo and its
        // audit hint are refreshed when the user comes back.
        startActivity(new Intent(this, LogoPreViewActivity.class));
        reportSubPageLaunched("店铺头像");
    }

    /**
     * Starts KNBWebViewActivity with the URL and title under the "url" and "title" extras;
     * uploadQualification is its caller here.
     */
    private void intentWebView(String url, String title) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{url, title}, this, changeQuickRedirect, false, "a2146131987937b8b4d2b2a18996a301", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, title}, this, changeQuickRedirect, false, "a2146131987937b8b4d2b2a18996a301", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, KNBWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Returns poiInfo.actInfo itself, not a copy, when it has items. A null poiInfo, a null list
     * and an empty list all give null, so callers only need a null check.
     */
    private ArrayList<Activity> getActInfos(PoiInfo poiInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "153d82ae7d809a61f9006ad25fb028e8", 4611686018427387904L, new Class[]{PoiInfo.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "153d82ae7d809a61f9006ad25fb028e8", new Class[]{PoiInfo.class}, ArrayList.class);
        } else if (poiInfo == null || poiInfo.actInfo == null) {
            return null;
        } else {
            ArrayList<Activity> actInfo = poiInfo.actInfo;
            if (!ListUtils.isEmpty(actInfo)) {
                return actInfo;
            }
            return null;
        }
    }

    private boolean hasCompensateInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0418be075a27ba66e0ef511078116b27", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0418be075a27ba66e0ef511078116b27", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when mPoiInfo is loaded and StringUtils.isEmpty reports compensateInfo as
        // non-empty.
        return (this.mPoiInfo == null || StringUtils.isEmpty(this.mPoiInfo.compensateInfo)) ? false : true;
    }
}
