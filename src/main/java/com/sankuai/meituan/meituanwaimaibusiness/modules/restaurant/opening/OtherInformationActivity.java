/*
 * Shows the audit result of five sections (poi, business, contract, qua and other), each with a
 * status label, an optional tip and a gap view. onCreate inflates the layout, lets ButterKnife
 * fill the @BindView fields, reads a WmPoiAuditStatusVo from the launching Intent and hands it to
 * bindData, which runs one binder per section. Each binder maps a status of 1 to the PASSED text
 * and color and any other value to the NOT_PASSED pair. It shows the first tip only for a section
 * that did not pass. The qua binder also makes its status label open a web page built from the
 * stored quaUrl.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;

public class OtherInformationActivity extends BaseTitleBackActivity {
    static {
        Paladin.record(1809270506448774763L);
    }

    /**
     * Static hook read by PatchProxy.isSupport in the binders below; when it reports support, the
     * method body is skipped and the call goes to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each section uses three views: a status TextView, a tip TextView and a gap View whose
     * visibility always follows the tip's. They are filled by ButterKnife.bind through
     * OtherInformationActivity_ViewBinding, so they are null before onCreate binds them and again
     * after unbind.
     */
    @BindView(R.id.poi_status)
    public TextView mPoiStatus;

    @BindView(R.id.poi_tip)
    public TextView mPoiTip;

    @BindView(R.id.poi_gap)
    public View mPoiGap;

    @BindView(R.id.business_status)
    public TextView mBusinessStatus;

    @BindView(R.id.business_tip)
    public TextView mBusinessTip;

    @BindView(R.id.business_gap)
    public View mBusinessGap;

    @BindView(R.id.rl_layout_qua)
    public LinearLayout mRlLayoutQua;

    @BindView(R.id.contract_status)
    public TextView mContractStatus;

    @BindView(R.id.contract_tip)
    public TextView mContractTip;

    @BindView(R.id.contract_gap)
    public View mContractGap;

    @BindView(R.id.qua_status)
    public TextView mQuaStatus;

    @BindView(R.id.qua_tip)
    public TextView mQuaTip;

    @BindView(R.id.qua_gap)
    public View mQuaGap;

    @BindView(R.id.other_status)
    public TextView mOtherStatus;

    @BindView(R.id.other_tip)
    public TextView mOtherTip;

    @BindView(R.id.other_gap)
    public View mOtherGap;

    /**
     * Status text for a section whose status field equals 1; NOT_PASSED covers every other value,
     * including 0 and negatives.
     */
    public final String PASSED = "已通过";

    public final String NOT_PASSED = "未通过";

    /**
     * Payload taken from the Intent and kept so the qua click handler can read quaUrl after
     * binding has finished.
     */
    public WmPoiAuditStatusVo mData;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks the ids up
        // under the window's decor view and fails on any missing required view.
        setContentView(Paladin.trace(R.layout.view_other_audit_info_list));
        ButterKnife.bind(this);
        // Missing extra yields null, which bindData ignores; a different Serializable stored under
        // this key would fail the cast here.
        mData = (WmPoiAuditStatusVo) getIntent().getSerializableExtra("WmPoiAuditStatusVo");
        bindData(mData);

    }

    @Override
    public void onInitActionBar(final ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        actionBar.setTitle("其他信息");
    }

    /**
     * A null payload returns early, leaving every view as the layout defines it and no click
     * listener on the qua label. The five calls do not depend on each other, since each touches
     * only its own section's views.
     */
    private void bindData(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        if (wmPoiAuditStatusVo == null) {
            return;
        }
        bindPoiInfo(wmPoiAuditStatusVo);
        bindBusinessInfo(wmPoiAuditStatusVo);
        bindContractInfo(wmPoiAuditStatusVo);
        bindQuaInfo(wmPoiAuditStatusVo);
        bindOtherInfo(wmPoiAuditStatusVo);
    }

    private void bindPoiInfo(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        // If PatchProxy reports a replacement for this method, the call goes to accessDispatch and
        // the body below is skipped; the same guard opens each of the other binders.
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "ab9956f1ca3c86a8d9faad4a1c2d1ac0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "ab9956f1ca3c86a8d9faad4a1c2d1ac0");
            return;
        }
        if (wmPoiAuditStatusVo.wmPoiInfoStatus == 1) {
            mPoiStatus.setTextColor(getResources().getColor(R.color.audit_passed));
            mPoiStatus.setText(PASSED);
        } else {
            mPoiStatus.setTextColor(getResources().getColor(R.color.audit_not_passed));
            mPoiStatus.setText(NOT_PASSED);
        }
        // Tip and gap are hidden when the section passed or no usable first tip exists. The checks
        // short-circuit left to right, so get(0) is reached only on a non-null, non-empty list.
        // Example: status 0 with tips ["A","B"] shows "A" and the gap; status 0 with [""] or
        // status 1 with ["A"] hides both.
        if (wmPoiAuditStatusVo.wmPoiInfoStatus == 1 || wmPoiAuditStatusVo.wmPoiInfoTips == null || wmPoiAuditStatusVo.wmPoiInfoTips.size() == 0 || TextUtils.isEmpty(wmPoiAuditStatusVo.wmPoiInfoTips.get(0))) {
            mPoiTip.setVisibility(View.GONE);
            mPoiGap.setVisibility(View.GONE);
        } else {
            // Only the first tip is shown; any later entries in the list are ignored.
            mPoiTip.setText(wmPoiAuditStatusVo.wmPoiInfoTips.get(0));
            mPoiTip.setVisibility(View.VISIBLE);
            mPoiGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindBusinessInfo(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "9032abab9c9fccf45e0e5b123f2e9ae6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "9032abab9c9fccf45e0e5b123f2e9ae6");
            return;
        }
        // Same rule as the poi section: only the value 1 counts as passed.
        if (wmPoiAuditStatusVo.businessStatus == 1) {
            mBusinessStatus.setTextColor(getResources().getColor(R.color.audit_passed));
            mBusinessStatus.setText(PASSED);
        } else {
            mBusinessStatus.setTextColor(getResources().getColor(R.color.audit_not_passed));
            mBusinessStatus.setText(NOT_PASSED);
        }
        if (wmPoiAuditStatusVo.businessStatus == 1 || wmPoiAuditStatusVo.businessTips == null || wmPoiAuditStatusVo.businessTips.size() == 0 || TextUtils.isEmpty(wmPoiAuditStatusVo.businessTips.get(0))) {
            mBusinessTip.setVisibility(View.GONE);
            mBusinessGap.setVisibility(View.GONE);
        } else {
            mBusinessTip.setText(wmPoiAuditStatusVo.businessTips.get(0));
            mBusinessTip.setVisibility(View.VISIBLE);
            mBusinessGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindContractInfo(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "58908fe2af1b4aa66361d9729fd028c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "58908fe2af1b4aa66361d9729fd028c3");
            return;
        }
        if (wmPoiAuditStatusVo.contractStatus == 1) {
            mContractStatus.setTextColor(getResources().getColor(R.color.audit_passed));
            mContractStatus.setText(PASSED);
        } else {
            mContractStatus.setTextColor(getResources().getColor(R.color.audit_not_passed));
            mContractStatus.setText(NOT_PASSED);
        }
        // A contract tip appears only for a status other than 1 whose first tip is non-empty.
        if (wmPoiAuditStatusVo.contractStatus == 1 || wmPoiAuditStatusVo.contractTips == null || wmPoiAuditStatusVo.contractTips.size() == 0 || TextUtils.isEmpty(wmPoiAuditStatusVo.contractTips.get(0))) {
            mContractTip.setVisibility(View.GONE);
            mContractGap.setVisibility(View.GONE);
        } else {
            mContractTip.setText(wmPoiAuditStatusVo.contractTips.get(0));
            mContractTip.setVisibility(View.VISIBLE);
            mContractGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindQuaInfo(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "d8229d16a4959b6a105bae72a08f392d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "d8229d16a4959b6a105bae72a08f392d");
            return;
        }
        if (wmPoiAuditStatusVo.quaStatus == 1) {
            mQuaStatus.setTextColor(getResources().getColor(R.color.audit_passed));
            mQuaStatus.setText(PASSED);
        } else {
            mQuaStatus.setTextColor(getResources().getColor(R.color.audit_not_passed));
            mQuaStatus.setText(NOT_PASSED);
        }
        if (wmPoiAuditStatusVo.quaStatus == 1 || wmPoiAuditStatusVo.quaTips == null || wmPoiAuditStatusVo.quaTips.size() == 0 || TextUtils.isEmpty(wmPoiAuditStatusVo.quaTips.get(0))) {
            mQuaTip.setVisibility(View.GONE);
            mQuaGap.setVisibility(View.GONE);
        } else {
            mQuaTip.setText(wmPoiAuditStatusVo.quaTips.get(0));
            mQuaTip.setVisibility(View.VISIBLE);
            mQuaGap.setVisibility(View.VISIBLE);
        }
        // Listener is attached whatever the status, so a passed qua label stays clickable too.
        mQuaStatus.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(final View view) {
                // Reads the field mData, not the method argument; both are the same object because
                // onCreate passes mData to bindData. With a URL, it opens the "/web" route with
                // the URL's string as the "url" parameter; otherwise it shows a failure toast.
                if (mData != null && mData.quaUrl != null) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putParam("url", mData.quaUrl.toString()).start(OtherInformationActivity.this);
                } else {
                    ToastUtils2.showToast((Context) OtherInformationActivity.this, "加载数据失败");
                }
            }
        });
    }

    private void bindOtherInfo(final WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "e82d97362673b022a119b52aa5e70645", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, changeQuickRedirect, false, "e82d97362673b022a119b52aa5e70645");
            return;
        }
        if (wmPoiAuditStatusVo.otherStatus == 1) {
            mOtherStatus.setTextColor(getResources().getColor(R.color.audit_passed));
            mOtherStatus.setText(PASSED);
        } else {
            mOtherStatus.setTextColor(getResources().getColor(R.color.audit_not_passed));
            mOtherStatus.setText(NOT_PASSED);
        }
        // As in the other sections, tip and gap appear together, only for a status other than 1
        // with a non-empty first tip.
        if (wmPoiAuditStatusVo.otherStatus == 1 || wmPoiAuditStatusVo.otherTips == null || wmPoiAuditStatusVo.otherTips.size() == 0 || TextUtils.isEmpty(wmPoiAuditStatusVo.otherTips.get(0))) {
            mOtherTip.setVisibility(View.GONE);
            mOtherGap.setVisibility(View.GONE);
        } else {
            mOtherTip.setText(wmPoiAuditStatusVo.otherTips.get(0));
            mOtherTip.setVisibility(View.VISIBLE);
            mOtherGap.setVisibility(View.VISIBLE);
        }
    }


}
