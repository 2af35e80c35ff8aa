/*
 * Shows a small status badge in a corner of a host screen for a store whose valid value is not 1.
 * Its text and background come from the audit status. bindView adds the badge hidden, registers a
 * PoiInfo observer and starts checkGrayResult, which either fetches the audit status directly or
 * asks for the gray result first. Fetch results, activity results and PoiInfo changes all end in
 * refreshStatus, which reads the shared auditStatus and the flag stored under auditStatusKey. The
 * observer is removed when the owner reaches ON_DESTROY.
 */
package com.sankuai.meituan.retail.loader;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.bean.GrayResult;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.retail.service.OpenGateService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.mainapi.IRetailMain;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

import java.io.Serializable;
import java.util.Observer;

import rx.Observable;

/**
 * Description: 开门状态通知
 */
public class OpenGateRetailLoader implements IRetailMain, AuditStatusFetcher.AuditStatusListener {
    /**
     * Preference key for the new open-store flag; once it is true, refreshStatus only hides the
     * badge.
     */
    public static final String auditStatusKey = "PoiAuditStatusKEY";
    /**
     * Intent extra under which a returning activity passes an SGPoiAuditStatusVo back.
     */
    public static final String auditStatusExtraKey = "sgPoiAuditStatusVo";
    /**
     * Identity of the root view's context, set in bindView; both request paths send under this
     * tag.
     */
    public String requestTag;

    public TextView statusView;
    public Observer poiInfoObserver;

    /**
     * Latest status from a fetch or an activity result; when non-null, its poiStatus overrides
     * PoiInfo.valid in refreshStatus.
     */
    public SGPoiAuditStatusVo auditStatus;

    /**
     * Static entry points that let the observer, task and subscriber classes reach private
     * instance methods.
     */
    public static void refreshAuditStatus(OpenGateRetailLoader loader) {
        loader.refreshStatus();
    }

    public static void hideAuditStatusView(OpenGateRetailLoader loader) {
        loader.hideStatusView();
    }

    public static void fetchAuditStatus(OpenGateRetailLoader loader) {
        loader.requestAuditStatus();
    }

    @Override
    public final void bindView(@NonNull LifecycleOwner lifecycleOwner, @NonNull ViewGroup rootView) {

        // remove observer automatically
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                unregisterPoiObserver();
            }
        });


        // Must be set before checkGrayResult runs, because every request it leads to is sent under
        // this tag.
        requestTag = ObjectIdentity.identityOf(rootView.getContext());

        // The badge is created before the observer is registered, so a PoiInfo change that
        // triggers refreshStatus finds statusView non-null.
        addStatusView(rootView);

        registerPoiObserver();

        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                checkGrayResult();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1001 with a non-null Intent is handled; a missing or wrong-typed extra
        // leaves auditStatus unchanged.
        if (requestCode == 1001
                && data != null) {
            Serializable s = data.getSerializableExtra(auditStatusExtraKey);
            if (s != null && s instanceof SGPoiAuditStatusVo) {
                auditStatus = (SGPoiAuditStatusVo) s;
                refreshStatus();
            }
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadCompelete(SGPoiAuditStatusVo sgPoiAuditStatusVo) {
        // A null result still clears the cached status, but the badge keeps its last state until
        // the next refresh.
        auditStatus = sgPoiAuditStatusVo;
        if (auditStatus == null) {
            return;
        }

        refreshStatus();
    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * Rebuilds the badge from the stored flag, the current PoiInfo and the cached auditStatus;
     * bindView must have run first, since statusView is dereferenced without a check.
     */
    private void refreshStatus() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();

        // The stored flag overrides everything else, including a null PoiInfo.
        if (SpManager.clearObservers().getBoolean(auditStatusKey, false)) {
            hideStatusView();
            return;
        }

        // Example: valid is 0 and auditStatus.poiStatus is 3, so status is 3 and the passed
        // background is shown. If valid is 1, the badge is hidden whatever auditStatus holds.
        if (poiInfo != null && poiInfo.valid != 1) {
            int status = auditStatus != null ? auditStatus.poiStatus : poiInfo.valid;

            // The route opens a fixed page from the tracked current activity rather than from the
            // root view's context.
            statusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();

                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_open_business_home&flap_entry=OpenBusinessPage&moduleName=reco_sc_e_flutter")
                            .start(currentActivity);
                }
            });


            String poiStatusString = "";
            if (status == 3) {
                // 审核通过
                statusView.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_open_gate_audit_passed_background)));
                poiStatusString = TextResources.getString13(R.string.retail_open_gate_poi_status_ready_on);
                showStatusView();
            } else if (status == 2) {
                // 待营业
                statusView.setBackground(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_open_gate_audit_in_review_background)));
                poiStatusString = TextResources.getString13(R.string.retail_open_gate_poi_status_prepare);
                showStatusView();
            } else {
                // 其它状态不显示
                hideStatusView();
            }

            // 如果 auditStatus 里面有当前营业状态, 使用本数据
            if (auditStatus != null && !TextUtils.isEmpty(auditStatus.poiDisplay)) {
                // A non-empty poiDisplay replaces the resource text even when status was neither 2
                // nor 3 and the badge was hidden.
                poiStatusString = auditStatus.poiDisplay;
            }

           
            // The status prefix comes first; with no matching status and no poiDisplay, the label
            // is only that prefix.
            statusView.setText(TextResources.getString13(R.string.retail_open_gate_poi_status) + poiStatusString);
        } else {
            hideStatusView();
        }
    }

    private void hideStatusView() {
        statusView.setVisibility(View.GONE);
    }

    private void showStatusView() {
        statusView.setVisibility(View.VISIBLE);
    }


    private void checkGrayResult() {
        // 多零售情况下, 不需要走灰度逻辑
        if (PoiManager.getInstance().getPoiCount() > 1) {
            requestAuditStatus();
        } else {
            // With one store or none, GrayResultSubscriber chooses between hiding the badge and
            // fetching the audit status.
            Observable<BaseResponse<GrayResult>> observable = WMNetwork.getService(
                    OpenGateService.class)
                    .getOpenGrayResult();
            ResponseSubscriber<BaseResponse<GrayResult>> resultSubscriber = new GrayResultSubscriber(this);
            WMNetwork.sendRequest(observable, resultSubscriber, requestTag);
        }
    }

    /**
     * Inflates the badge with no parent, places it 15dp from the right edge and 65dp from the
     * bottom edge of the root, and leaves it hidden.
     */
    private void addStatusView(@NonNull final ViewGroup rootView) {
        statusView = (TextView) LayoutInflater.from(rootView.getContext())
                .inflate(Paladin.trace(R.layout.retail_open_gate_audit_status), null);
        statusView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        RelativeLayout.LayoutParams statusViewLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        statusViewLP.rightMargin = DisplayUtil2.dpToPx(15.0F);
        statusViewLP.bottomMargin = DisplayUtil2.dpToPx(65.0F);
        statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootView.addView(statusView, statusViewLP);

        hideStatusView();
    }

    /**
     * The observer is kept in a field so unregisterPoiObserver can pass the same instance.
     */
    private void registerPoiObserver() {
        poiInfoObserver = new PoiInfoObserver(this);
        SpManager.clearObservers().observe(PoiInfo.class, poiInfoObserver);
    }

    private void unregisterPoiObserver() {
        if (poiInfoObserver != null) {
            SpManager.clearObservers().observeList(PoiInfo.class, poiInfoObserver);
        }
    }

    /**
     * Creates a new fetcher on each call, tagged with requestTag and reporting to this loader; the
     * listener is set before fetch() so the response can reach it.
     */
    private void requestAuditStatus() {
        final AuditStatusFetcher auditStatusFetcher = new AuditStatusFetcher(requestTag);
        auditStatusFetcher.listener2 = this;
        auditStatusFetcher.fetch();
    }
}
