/*
 * Builds a screen that shows IM reply-rate history, a grid of right cards with optional detail
 * rows, and an embedded session list, and keeps two live session counters current. onCreate binds
 * views with ButterKnife, wires clicks in initView, then initData starts two independent requests
 * whose callbacks fill the reply-rate module and the right sections, and attaches
 * IMUnreadAndUnreplyListFragment. The first page-view report is sent from the right-detail
 * callback, after mHaveRightStatus is set; later ones come from onResume. Each onResume
 * resubscribes to SessionRepository counters in a shared CompositeSubscription, which onDestroy
 * clears.
 */
package com.sankuai.wme.im.right;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.im.chat.list.IMUnreadAndUnreplyListFragment;
import com.sankuai.wme.im.chat.model.SessionRepository;
import com.sankuai.wme.im.right.adapter.IMRightShowAdapter;
import com.sankuai.wme.im.right.api.IMRightAPI;
import com.sankuai.wme.im.right.bean.IMReplyRateResponse;
import com.sankuai.wme.im.right.bean.IMRightDetailResponse;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Many methods first ask PatchProxy.isSupport with their own key; when it returns true the call
 * goes through PatchProxy.accessDispatch and the local body is skipped, so edits to a body take
 * effect only when no redirect is active.
 */
public class IMRightCenterActivity extends BaseActivity {

    /**
     * Passed to every PatchProxy check in this class and its anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_page_title)
    public TextView mPageTitle;

    @BindView(R.id.tv_sub_title)
    public TextView mSubTitle;

    @BindView(R.id.im_sub_right_title)
    public TextView mSubRightTitle;

    @BindView(R.id.rl_right_remark)
    public RelativeLayout mRlRemarkRight;//备注IM权益

    @BindView(R.id.iv_right_remark_logo)
    public ImageView mIvRemarkRightLogo;//备注IM权益图标

    @BindView(R.id.tv_right_remark_name)
    public TextView mTvRightRemarkName;//备注IM权益名称

    @BindView(R.id.tv_right_remark_status)
    public TextView mTvRightRemarkStatus;//备注IM权益状态

    @BindView(R.id.tv_right_remark_des)
    public TextView mTvRightRemarkDesc;//备注IM权益描述


    /**
     * Filled from the first element of the right-detail response's rights list, which is removed
     * from that list so it never also appears in the grid; stays null when the list is empty or
     * the request fails, and the remark row's click handler then does nothing.
     */
    public IMRightDetailResponse.IMRightBean mRemarkRight;//备注IM权益

    @BindView(R.id.tv_im_list_title)
    public TextView mTvIMListTitle;

    @BindView(R.id.fl_im_container)
    public FrameLayout mIMListContainer;

    @BindView(R.id.iv_back)
    public ImageView mImBack;

    @BindView(R.id.tv_rule_dec)
    public TextView mTvRuleDec;

    @BindView(R.id.tv_read_count)
    public TextView mReplyCount;

    @BindView(R.id.tv_unread_count)
    public TextView mUnReplyCount;

    @BindView(R.id.rv_right)
    public RecyclerView mRightRecyclerView;

    @BindView(R.id.tv_detail_rule)
    public TextView mDetailRule;

    @BindView(R.id.ll_reply_rate_container)
    public LinearLayout mLlReplyRateModule;

    @BindView(R.id.ll_right)
    public LinearLayout mLlRightDetailContainer;

    @BindView(R.id.lv_right)
    public SimpleListView mRightDetailListView;

    @BindView(R.id.right_card_view)
    public CardView mRightDetailCardView;

    @BindView(R.id.tv_reply_rate)
    public TextView mReplyRate;//回复率

    @BindView(R.id.tv_reply_rate_per)
    public TextView mReplyRatePer;//回复率百分号

    @BindView(R.id.tv_reply_description)
    public TextView mReplyDescription;//回复描述

    @BindView(R.id.tv_reply_introduction)
    public TextView mReplyIntroduction;

    public IMUnreadAndUnreplyListFragment mIMListFragment;

    public IMRightShowAdapter mImRightShowAdapter;

    /**
     * Grid data for the adapter; it gets whatever remains in the response's rights list after the
     * first entry has been removed for mRemarkRight.
     */
    public List<IMRightDetailResponse.IMRightBean> mRightList = new ArrayList<>();//权益卡列表
    /**
     * Source for the numbered detail rows; when empty after a successful response, the detail card
     * is hidden.
     */
    public List<IMRightDetailResponse.IMRightBean> mRightDetailList = new ArrayList<>();//权益描述

    /**
     * Set in initData from the intent and reported as visit_source; stays -1 when neither an int
     * nor a parseable string extra is present.
     */
    public int mPageFrom;

    public String TAG = "IMRightCenterActivity";

    public CompositeSubscription mSubscription = new CompositeSubscription();

    /**
     * Stays -1 if the right-detail request fails, so the page view sent from handleError carries
     * is_get_rights = -1.
     */
    public int mHaveRightStatus = -1; // 是否有可用的IM权益 1：没有可用权益 2：有可用权益

    /**
     * Lets onResume skip the page-view report on the resume that follows onCreate, because that
     * report waits for the right-detail response.
     */
    public boolean mFirstView = true;

    static {
        Paladin.record(8729693241630033155L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_im_right_center));
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //关闭自动pv上报，pv改为手动上报
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(this));
        initView();
        initData();
    }

    @Override
    public void onResume() {
        //首次进入时在权益详情请求返回后上报pv，之后每次回到页面时上报
        if (!mFirstView) {
            // With mFirstView cleared below, the second and every later resume reach this call.
            pageView();
        }
        mFirstView = false;
        super.onResume();
        // This runs on every resume. The subscriptions from the previous resume are released
        // first, so mSubscription holds only the two added here.
        mSubscription.clear();
        // Runs after the clear, so the two new subscriptions feed the reply and unreply labels for
        // as long as the page stays in the foreground.
        fetchIMReplyCount();
    }

    /**
     * Sends one page view with the entry source and the rights status; the status is whatever
     * mHaveRightStatus holds at call time (-1, 1 or 2).
     */
    private void pageView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0854e8137366667c38085d112151589f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0854e8137366667c38085d112151589f");
            return;
        }
        Map<String, Object> valLab = new HashMap<>();
        valLab.put("visit_source", mPageFrom);
        valLab.put("is_get_rights", mHaveRightStatus);
        OceanBuilder.writePageView(this, getCID(), valLab);
    }

    private void initView() {
        mImBack.setOnClickListener(v -> finish());
        mTvRuleDec.setOnClickListener(v -> {
            //上报埋点 进入使用须知
            OceanBuilder.forPageWithIds(IMRightCenterActivity.this, getCID(), "b_waimai_e_u8nil4yt_mc").build().reportClick();
            // An empty name opens the rule dialog with no target right, the same call initData
            // makes on an account's first visit.
            navigateRightRulePage("");
        });

        mReplyCount.setOnClickListener(v -> {
            // Both counters route to "/main" and differ only in key_navigate_params: 1 for the
            // reply label, 2 for the unreply label.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/main").putExtra("key_navigate_params", 1).start(IMRightCenterActivity.this);
            //上报埋点
            OceanBuilder.forPageWithIds(IMRightCenterActivity.this, getCID(), "b_waimai_e_69qdw6sa_mc").build().reportClick();
        });

        mUnReplyCount.setOnClickListener(v -> {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/main").putExtra("key_navigate_params", 2).start(IMRightCenterActivity.this);
            //上报埋点
            OceanBuilder.forPageWithIds(IMRightCenterActivity.this, getCID(), "b_waimai_e_4eeil2da_mc").build().reportClick();
        });

        // Opens the rule dialog aimed at the remark right's name; clicks before the detail
        // response arrives, or after it brings no rights, are ignored by the null check.
        mRlRemarkRight.setOnClickListener(view -> {
            if (mRemarkRight != null) {
                navigateRightRulePage(mRemarkRight.name);
            }
        });
    }

    /**
     * Fills the reply-rate module once per response; a null response (used by the error path) just
     * hides the description and leaves the rest of the module untouched.
     */
    private void setReplyRateView(IMReplyRateResponse replyRateResponse) {
        if (PatchProxy.isSupport(new Object[]{replyRateResponse}, this, changeQuickRedirect, false, "17b30986fd77c91e99577fbf1ee9443b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{replyRateResponse}, this, changeQuickRedirect, false, "17b30986fd77c91e99577fbf1ee9443b");
            return;
        }
        if (replyRateResponse == null) {
            mReplyDescription.setVisibility(View.INVISIBLE);
            return;
        }
        // Both an empty value and "-" mean no data: the placeholder string is shown at size 25
        // with the percent sign hidden; any other value, e.g. "87.5", is shown at size 45 next to
        // the visible percent sign.
        if (TextUtils.isEmpty(replyRateResponse.averageRate) || "-".equals(replyRateResponse.averageRate)) {
            mReplyRate.setText(R.string.im_rate_no_data);
            mReplyRate.setTextSize(25);
            mReplyRatePer.setVisibility(View.GONE);
        } else {
            mReplyRate.setText(replyRateResponse.averageRate);
            mReplyRate.setTextSize(45);
            mReplyRatePer.setVisibility(View.VISIBLE);
        }
        if (TextHighlightUtils.isEmptyOrNullText(replyRateResponse.messageRightDeclare)) {
            mReplyDescription.setVisibility(View.INVISIBLE);
        } else {
            mReplyDescription.setVisibility(View.VISIBLE);
            mReplyDescription.setText(replyRateResponse.messageRightDeclare);
        }
        // Each history entry becomes one inflated row appended to mLlReplyRateModule in list
        // order; an empty or null history adds nothing.
        List<IMReplyRateResponse.ReplyRate> historyRate = replyRateResponse.messageRespRateHistory;
        if (CollectionUtil.isEmpty(historyRate)) {
            return;
        }
        for (int i=0; i < historyRate.size(); i++){
            IMReplyRateResponse.ReplyRate rate = historyRate.get(i);

            View view = View.inflate(this, Paladin.trace(R.layout.item_im_history_rate), null);

            TextView replyTime = view.findViewById(R.id.tv_reply_time);
            TextView replyRate = view.findViewById(R.id.tv_reply_rate);
            ImageView imageView = view.findViewById(R.id.imageView);
            View replyRateDivider = view.findViewById(R.id.tv_reply_divider);

            replyTime.setText(rate.time);
            if (TextUtils.isEmpty(rate.rate) || "-".equals(rate.rate)) {
                replyRate.setText(R.string.im_rate_no_data);
            } else {
                // The history rate arrives without a unit, so "%" is appended here, e.g. "92"
                // becomes "92%".
                replyRate.setText(rate.rate+"%");
            }
            // Only the literal "-" selects the no-data icon; an empty rate, though it shows the
            // placeholder text above, still goes through the target comparison below.
            if ("-".equals(rate.rate)) {
                imageView.setImageResource(Paladin.trace(R.drawable.icon_no_data));
            } else {
                // Reaching or passing the target counts as done: with targetRate "80", a rate of
                // "80" or "95" shows icon_done and "79" shows icon_not_finish.
                if (ConvertUtils.parseDouble(replyRateResponse.targetRate) <= ConvertUtils.parseDouble(rate.rate)) {
                    imageView.setImageResource(Paladin.trace(R.drawable.icon_done));
                } else {
                    imageView.setImageResource(Paladin.trace(R.drawable.icon_not_finish));
                }
            }
            // The final row hides its divider, so with three entries only i == 2 loses it.
            if (i == historyRate.size() -1) {
                replyRateDivider.setVisibility(View.GONE);
            }
            mLlReplyRateModule.addView(view);
        }

    }

    /**
     * Draws the remark row from mRemarkRight; with no remark right only the status badge is
     * hidden, and name, logo and description keep their layout defaults.
     */
    private void setIMRemarkRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afe7772730a0e230abb41d6b220421ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afe7772730a0e230abb41d6b220421ee");
            return;
        }
        if (mRemarkRight == null) {
            mTvRightRemarkStatus.setVisibility(View.GONE);
            return;
        }
        mTvRightRemarkStatus.setVisibility(View.VISIBLE);
        mTvRightRemarkName.setText(mRemarkRight.name);
        mTvRightRemarkStatus.setText(mRemarkRight.rightStatusDesc);
        // rightStatus 1 gets dark name text and the yellow badge; every other value, including 0
        // or unknown codes, gets grey text and the black badge.
        if (mRemarkRight.rightStatus == 1) {
            mTvRightRemarkName.setTextColor(Color.parseColor("#36394D"));
            mTvRightRemarkStatus.setBackgroundResource(Paladin.trace(R.drawable.im_bd_yellow_gradient_bg));
        } else {
            mTvRightRemarkName.setTextColor(Color.parseColor("#91949E"));
            mTvRightRemarkStatus.setBackgroundResource(Paladin.trace(R.drawable.im_bd_black_gradient_bg));
        }
        // The logo loads into the ImageView with fading turned off; the builder is bound to this
        // activity as its context.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = this;
        ImageConfig.Builder logoBuilder = builder.load(mRemarkRight.logo);
        logoBuilder.noFade = true;
        logoBuilder.into(mIvRemarkRightLogo);
        mTvRightRemarkDesc.setText(mRemarkRight.desc);
    }

    /**
     * Order matters here: pageFrom is read before the requests start, so it is ready for the page
     * view sent from the right-detail callback.
     */
    private void initData() {
        if (getIntent() != null) {
            // The int extra is tried first; if absent it yields -1 and the same key is reread as a
            // string, so a value passed as "3" still yields 3 and a non-numeric string falls back
            // to -1.
            mPageFrom = getIntent().getIntExtra("pageFrom", -1);
            if (mPageFrom == -1) {
                mPageFrom = ConvertUtils.parseInt(getIntent().getStringExtra("pageFrom"), -1);
            }
            AppLogger.logInfo(TAG, "mPageFrom:" + mPageFrom);
        }
        //请求回复率历史和权益卡详情
        fetchHistoryIMReply();
        fetchIMRightDetail();
        //添加IM会话列表
        mIMListFragment = new IMUnreadAndUnreplyListFragment();
        // commitAllowingStateLoss lets the fragment be added even if the state has already been
        // saved, at the cost of that transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_im_container, mIMListFragment, null).commitAllowingStateLoss();
        // The flag key is suffixed with the account id so each account sees the first-use rule
        // dialog once; an empty or null id collapses to the bare key, shared by all such accounts.
        String userInfo = PoiLicenseHelper.getAccountId();
        if (TextHighlightUtils.isEmptyOrNullText(userInfo)) {
            userInfo = "";
        }
        // The flag defaults to true, so the dialog opens when the key has never been written; it
        // is written false right after, whether or not the dialog opened.
        if (SpManager.getInstance().getBoolean("key_first_use_right_page" + userInfo, true)) {
            navigateRightRulePage("");
        }
        SpManager.getInstance().putBoolean("key_first_use_right_page" + userInfo, false);//缓存使用人id以区分不同人的使用状态

    }

    private void fetchHistoryIMReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00d12d9e919ce8fad2e3e43ed0fbc29a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00d12d9e919ce8fad2e3e43ed0fbc29a");
            return;
        }
        // Both requests call showProgress and each callback calls hideProgress, so whichever
        // response arrives first may hide the indicator while the other is still pending.
        showProgress(R.string.loading);
        ResponseSubscriber<BaseResponse<IMReplyRateResponse>> responseSubscriber = new ResponseSubscriber<BaseResponse<IMReplyRateResponse>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<IMReplyRateResponse> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "a87dffab33b201005de4c50eb389753b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "a87dffab33b201005de4c50eb389753b");
                    return;
                }
                hideProgress();
                // The body is annotated non-null but data may be null, which setReplyRateView
                // treats the same as an error.
                setReplyRateView(response.data);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<IMReplyRateResponse>> rsp2) {
                if (PatchProxy.isSupport(new Object[]{rsp2}, this, changeQuickRedirect, false, "784f6882a7304c6060913be3375e6cf4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rsp2}, this, changeQuickRedirect, false, "784f6882a7304c6060913be3375e6cf4");
                    return;
                }
                // The default error handling runs first, then the module falls back to its
                // null-response state.
                super.handleError(rsp2);
                hideProgress();
                setReplyRateView(null);
            }
        };

        // The request is tagged with getNetWorkTag so it is grouped with this activity's other
        // network calls.
        WMNetwork.request(WMNetwork.getService(IMRightAPI.class).fetchIMReplyRateList(), responseSubscriber, getNetWorkTag());
    }

    // 获取权益卡详情
    private void fetchIMRightDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c355753fbbef211e7b4b3688cce12292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c355753fbbef211e7b4b3688cce12292");
            return;
        }
        showProgress(R.string.loading);
        ResponseSubscriber<BaseResponse<IMRightDetailResponse>> responseSubscriber = new ResponseSubscriber<BaseResponse<IMRightDetailResponse>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<IMRightDetailResponse> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0741cff75326f3d03c62646f3386865c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0741cff75326f3d03c62646f3386865c");
                    return;
                }
                hideProgress();
                // A missing body or a null rights list only shows an empty-data toast; titles,
                // remark row and grid stay unfilled, but a page view is still reported below.
                if (response.data == null || response.data.rights == null) {
                    ToastUtils2.showToastRes(R.string.common_prompt_empty_data);
                } else {
                    // remove(0) both returns the remark right and shortens the list, so addAll
                    // below copies only the remaining entries into the grid; e.g. four rights give
                    // one remark row and three grid cards.
                    mRemarkRight = response.data.rights.isEmpty() ? null : response.data.rights.remove(0);//取出备注IM权益
                    setIMRemarkRightView();//显示备注IM权益
                    // Titles from the server replace the layout text only when non-empty, whereas
                    // the right-section title below is always overwritten, even with null.
                    if (!TextHighlightUtils.isEmptyOrNullText(response.data.pageTitle)) {
                        mPageTitle.setText(response.data.pageTitle);
                    }
                    if (!TextHighlightUtils.isEmptyOrNullText(response.data.subTitle)) {
                        mSubTitle.setText(response.data.subTitle);
                    }
                    mSubRightTitle.setText(response.data.title);
                    // imRightsEffecting maps true to 2 and false to 1, and the same flag is passed
                    // on as the adapter's hideDesc.
                    mHaveRightStatus = response.data.imRightsEffecting ? 2 : 1;
                    mRightList.addAll(response.data.rights);
                    if (response.data.rightsDetail != null) {
                        mRightDetailList.addAll(response.data.rightsDetail);
                    }
                    setRightListViewData(response.data.imRightsEffecting);
                }
                // Sent on every successful response, including the empty-data case, so
                // mHaveRightStatus may still be -1 when no rights came back.
                pageView();//在拿到数据之后上报pageView
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<IMRightDetailResponse>> rsp2) {
                if (PatchProxy.isSupport(new Object[]{rsp2}, this, changeQuickRedirect, false, "3d99fcd3da0679f350f36d8bdb190dd4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rsp2}, this, changeQuickRedirect, false, "3d99fcd3da0679f350f36d8bdb190dd4");
                    return;
                }
                super.handleError(rsp2);
                hideProgress();
                // With mRemarkRight still null this just hides the remark status badge before the
                // page view is sent.
                setIMRemarkRightView();
                pageView();
            }
        };

        WMNetwork.request(WMNetwork.getService(IMRightAPI.class).fetchIMRightDetail(), responseSubscriber, getNetWorkTag());
    }

    /**
     * Builds a new adapter over mRightList each call and appends one inflated detail row per
     * non-null entry of mRightDetailList into the card.
     */
    private void setRightListViewData(boolean hideDesc) {
        if (PatchProxy.isSupport(new Object[]{(byte) (hideDesc ? 1 : 0)}, this, changeQuickRedirect, false, "a53574d1ab6eb5e01534f726f41e90b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (hideDesc ? 1 : 0)}, this, changeQuickRedirect, false, "a53574d1ab6eb5e01534f726f41e90b5");
            return;
        }
        mImRightShowAdapter = new IMRightShowAdapter(this, mRightList);
        mImRightShowAdapter.hideDesc = hideDesc;
        // Each grid card reports its right name, which opens the rule dialog aimed at that right.
        mImRightShowAdapter.listener = new IMRightShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String rightName) {
                if (PatchProxy.isSupport(new Object[]{rightName}, this, changeQuickRedirect, false, "f0a7f51779c7c0fc3d7ca7df094784ee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rightName}, this, changeQuickRedirect, false, "f0a7f51779c7c0fc3d7ca7df094784ee");
                    return;
                }
                navigateRightRulePage(rightName);
            }
        };
        // Cards are laid out three per row, so seven rights fill two full rows and one card on a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRightRecyclerView.setLayoutManager(layoutManager);
        mRightRecyclerView.setAdapter(mImRightShowAdapter);
        if (!CollectionUtil.isEmpty(mRightDetailList)) {
            mRightDetailCardView.setVisibility(View.VISIBLE);
            for (int i = 0; i < mRightDetailList.size(); i++) {
                IMRightDetailResponse.IMRightBean imRightBean = mRightDetailList.get(i);
                // Null entries are skipped but still consume an index, so numbering follows list
                // position: a null at index 0 makes the next row show 2.
                if (imRightBean == null) {
                    continue;
                }
                View view = View.inflate(this, Paladin.trace(R.layout.item_im_right_desc), null);

                LinearLayout linearLayout = view.findViewById(R.id.item_root);

                TextView numView = view.findViewById(R.id.tv_num);
                TextView nameView = view.findViewById(R.id.tv_right_name);
                TextView descView = view.findViewById(R.id.tv_right_desc);

                ImageView imageView = view.findViewById(R.id.iv_right_image);
                TextView tvAction = view.findViewById(R.id.tv_action);

                // Positions 1 to 9 are formatted through the im_right_zero_prefix resource and
                // later ones as plain numbers, e.g. index 9 gives 10 via intToString.
                int num = i + 1;
                if (num <= 9) {
                    numView.setText(TextResources.getFormattedString(R.string.im_right_zero_prefix, num));
                } else {
                    numView.setText(ConvertUtils.intToString(num));
                }
                nameView.setText(imRightBean.name);
                descView.setText(imRightBean.desc);
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = this;
                ImageConfig.Builder imageBuilder = builder.load(imRightBean.imgExample);
                imageBuilder.noFade = true;
                imageBuilder.into(imageView);
                // The action button appears only when buttonDesc has text; every such button opens
                // the same user_comment/home page regardless of which right it belongs to.
                if (!TextHighlightUtils.isEmptyOrNullText(imRightBean.buttonDesc)) {
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setText(imRightBean.buttonDesc);
                    tvAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmRouterHelper.getInstance().buildMtfPage("user_comment/home").start(IMRightCenterActivity.this);
                        }
                    });
                } else {
                    tvAction.setVisibility(View.GONE);
                }
                mLlRightDetailContainer.addView(view);
            }
        } else {
            mRightDetailCardView.setVisibility(View.GONE);
        }

    }


    /**
     * Creates and shows a fresh RightRuleDialog on each call; targetText is set before show so the
     * dialog has it when it appears, and an empty string means no particular right.
     */
    private void navigateRightRulePage(String rightName) {
        if (PatchProxy.isSupport(new Object[]{rightName}, this, changeQuickRedirect, false, "3f5f748ccb5581b185a57f82c83c5d1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rightName}, this, changeQuickRedirect, false, "3f5f748ccb5581b185a57f82c83c5d1a");
            return;
        }
        RightRuleDialog dialog = new RightRuleDialog(this);
        dialog.targetText = rightName;
        dialog.show();
    }

    private void fetchIMReplyCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff71bcaf29f31aa960b76b4854e335c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff71bcaf29f31aa960b76b4854e335c6");
            return;
        }
        // Both subscriptions write straight to views with no scheduler set here, so they rely on
        // SessionRepository emitting on a thread that may touch views.
        Subscription replyCountSubscription = SessionRepository.getInstance().observeSessionCount().subscribe(
                new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Null and negative counts both show as 0, e.g. an emitted -3 displays the
                        // same text as 0.
                        if (integer == null) {
                            integer = 0;
                        }
                        if (integer < 0) {
                            integer = 0;
                        }
                        mReplyCount.setText(TextResources.getFormattedString(R.string.im_right_reply_count, integer));
                    }
                }
        );
        Subscription unreadSubscription = SessionRepository.getInstance().observeUnreadCount().subscribe(
                new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if (integer == null) {
                            integer = 0;
                        }
                        if (integer < 0) {
                            integer = 0;
                        }
                        mUnReplyCount.setText(TextResources.getFormattedString(R.string.im_right_unreply_count, integer));
                    }
                }
        );
        // Stored so the next onResume or onDestroy can release both at once.
        mSubscription.add(replyCountSubscription);
        mSubscription.add(unreadSubscription);
    }

    /**
     * Opens the rule article through the router, then reports the click with its own event id.
     */
    @OnClick(R.id.tv_detail_rule)
    public void goToRule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14a2aac12f919f346d36489cf40e75c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14a2aac12f919f346d36489cf40e75c1");
            return;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "https://learning.example/post/detail/2500").start(this);
        //上报埋点
        OceanBuilder.forPageWithIds(IMRightCenterActivity.this, getCID(), "b_waimai_e_h3ohz8om_mc").build().reportClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the counters' subscriptions so their callbacks stop writing to this activity's
        // views after it is gone.
        if (mSubscription != null) {
            mSubscription.clear();
        }
    }


    /**
     * Fixed page id used for every page-view and click report on this screen.
     */
    private String getCID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "018b5784503fd0052e5b8b1a6960e97b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "018b5784503fd0052e5b8b1a6960e97b");
        }
        return "c_waimai_e_wo1952x8";
    }
}
