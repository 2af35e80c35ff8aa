/*
 * Shows the audit result of five sections (store, business, contract, qualification, other) as a
 * passed or not-passed label plus an optional first rejection tip. onCreate inflates the layout
 * and binds the view fields through ButterKnife. It then reads an SGPoiAuditStatusVo from the
 * launching intent into mData and hands it to bindData, which calls one bind method per section.
 * Each bind method reads only its own status and tips fields and writes only its own status, tip
 * and gap views, so the sections do not depend on one another. The qualification status label also
 * gets a click handler that opens a web route for mData.quaUrl.
 */
package com.sankuai.meituan.retail.view.activity;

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
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 其他信息
 */
public class OtherInformationActivity extends BaseTitleBackActivity {
    /**
     * Handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4459591848497409456L);
    }

    /**
     * Labels written into the status views; the choice depends only on whether that section's
     * status equals 1.
     */
    public final String PASSED = "已通过";
    public final String NOT_PASSED = "未通过";

    @BindView(R.id.poi_status)
    public TextView mPoiStatus;       // 门店信息审核状态
    @BindView(R.id.poi_tip)
    public TextView mPoiTip;          // 门店信息审核不通过提示
    /**
     * Spacer that is always hidden or shown together with mPoiTip.
     */
    @BindView(R.id.poi_gap)
    public View mPoiGap;

    @BindView(R.id.business_status)
    public TextView mBusinessStatus;   // 营业信息审核状态
    @BindView(R.id.business_tip)
    public TextView mBusinessTip;      // 营业信息审核不通过提示
    @BindView(R.id.business_gap)
    public View mBusinessGap;

    @BindView(R.id.rl_layout_qua)
    public LinearLayout mRlLayoutQua;      // 资质

    @BindView(R.id.contract_status)
    public TextView mContractStatus;   // 合同信息审核状态
    @BindView(R.id.contract_tip)
    public TextView mContractTip;      // 合同信息审核不通过提示
    @BindView(R.id.contract_gap)
    public View mContractGap;

    @BindView(R.id.qua_status)
    public TextView mQuaStatus;        // 资质审核状态
    @BindView(R.id.qua_tip)
    public TextView mQuaTip;           // 资质审核不通过提示
    @BindView(R.id.qua_gap)
    public View mQuaGap;

    @BindView(R.id.other_status)
    public TextView mOtherStatus;      // 其他信息审核状态
    @BindView(R.id.other_tip)
    public TextView mOtherTip;         // 其他信息审核不通过提示
    @BindView(R.id.other_gap)
    public View mOtherGap;

    /**
     * Kept as a field so the qualification click handler reads the audit data when the click
     * happens, not when the handler is created.
     */
    public SGPoiAuditStatusVo mData;

    /**
     * Route path opened with the qualification url passed as the "url" parameter.
     */
    private static final String URI_PAGE_PATH = "/web";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.retail_open_gate_view_other_audit_info_list));
        // Must come after setContentView, since the view lookups search the window content just
        // set, and before bindData, which writes into those views.
        ButterKnife.bind(this);

        // Null when the intent carries no extra under this key; bindData then leaves every view at
        // its layout default.
        mData = (SGPoiAuditStatusVo) getIntent().getSerializableExtra("sgPoiAuditStatusVo");
        bindData(mData);
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        actionBar.setTitle("其他信息");
    }

    private void bindData(SGPoiAuditStatusVo data) {
        // If PatchProxy.isSupport accepts this call, it is handed to accessDispatch and the body
        // below is skipped; every bind method starts with the same check.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "81110c07ce7d69b06a86794e1cef79a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "81110c07ce7d69b06a86794e1cef79a9");
            return;
        }
        // Returns before any section is bound, so no click handler is attached to the
        // qualification label either.
        if (data == null) {
            return;
        }
        // The five calls touch disjoint views, so reordering them does not change the screen.
        bindPoiInfo(data);
        bindBusinessInfo(data);
        bindContractInfo(data);
        bindQuaInfo(data);
        bindOtherInfo(data);
    }

    private void bindPoiInfo(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f901678400d204150d2a3520ca828957",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f901678400d204150d2a3520ca828957");
            return;
        }
        // Only the value 1 counts as passed; 0, 2 or any other value shows the not-passed label
        // and color.
        if (data.wmPoiInfoStatus == 1) {
            mPoiStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_passed));
            mPoiStatus.setText(PASSED);
        } else {
            mPoiStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_not_passed));
            mPoiStatus.setText(NOT_PASSED);
        }

        // The tip is shown only when the section failed and its first tip is non-empty; e.g.
        // status 0 with tips ["a", "b"] shows "a", while status 0 with tips [""] or null hides
        // both tip and gap.
        if (data.wmPoiInfoStatus == 1 || data.wmPoiInfoTips == null
                || data.wmPoiInfoTips.size() == 0 || TextUtils.isEmpty(data.wmPoiInfoTips.get(0))) {
            mPoiTip.setVisibility(View.GONE);
            mPoiGap.setVisibility(View.GONE);
        } else {
            // Later entries in the list are never displayed.
            mPoiTip.setText(data.wmPoiInfoTips.get(0));
            mPoiTip.setVisibility(View.VISIBLE);
            mPoiGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindBusinessInfo(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "504b28d004afbc214b48fe4b709876e2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "504b28d004afbc214b48fe4b709876e2");
            return;
        }
        // Same passed/not-passed rule as bindPoiInfo, applied to businessStatus and businessTips.
        if (data.businessStatus == 1) {
            mBusinessStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_passed));
            mBusinessStatus.setText(PASSED);
        } else {
            mBusinessStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_not_passed));
            mBusinessStatus.setText(NOT_PASSED);
        }

        if (data.businessStatus == 1 || data.businessTips == null
                || data.businessTips.size() == 0 || TextUtils.isEmpty(data.businessTips.get(0))) {
            mBusinessTip.setVisibility(View.GONE);
            mBusinessGap.setVisibility(View.GONE);
        } else {
            mBusinessTip.setText(data.businessTips.get(0));
            mBusinessTip.setVisibility(View.VISIBLE);
            mBusinessGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindContractInfo(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "d854461f489c01ab79888acc588abe82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "d854461f489c01ab79888acc588abe82");
            return;
        }
        // Same rule again for contractStatus and contractTips.
        if (data.contractStatus == 1) {
            mContractStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_passed));
            mContractStatus.setText(PASSED);
        } else {
            mContractStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_not_passed));
            mContractStatus.setText(NOT_PASSED);
        }

        if (data.contractStatus == 1 || data.contractTips == null
                || data.contractTips.size() == 0 || TextUtils.isEmpty(data.contractTips.get(0))) {
            mContractTip.setVisibility(View.GONE);
            mContractGap.setVisibility(View.GONE);
        } else {
            mContractTip.setText(data.contractTips.get(0));
            mContractTip.setVisibility(View.VISIBLE);
            mContractGap.setVisibility(View.VISIBLE);
        }
    }

    private void bindQuaInfo(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7f78770b9a38b08af6b1b081b9c335d9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7f78770b9a38b08af6b1b081b9c335d9");
            return;
        }
        // Same rule for quaStatus and quaTips; this section also wires the click below.
        if (data.quaStatus == 1) {
            mQuaStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_passed));
            mQuaStatus.setText(PASSED);
        } else {
            mQuaStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_not_passed));
            mQuaStatus.setText(NOT_PASSED);
        }

        if (data.quaStatus == 1 || data.quaTips == null
                || data.quaTips.size() == 0 || TextUtils.isEmpty(data.quaTips.get(0))) {
            mQuaTip.setVisibility(View.GONE);
            mQuaGap.setVisibility(View.GONE);
        } else {
            mQuaTip.setText(data.quaTips.get(0));
            mQuaTip.setVisibility(View.VISIBLE);
            mQuaGap.setVisibility(View.VISIBLE);
        }

        // Setting a new listener replaces any earlier one, so repeated binding leaves exactly one
        // handler on the label.
        mQuaStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the mData field rather than the data parameter; bindData is called with
                // mData in onCreate, so both refer to the same object.
                if (mData != null && mData.quaUrl != null) {
                    // Opens the "/web" route with quaUrl turned into a string as its "url"
                    // parameter.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), URI_PAGE_PATH)
                            .addParam("url", mData.quaUrl.toString())
                            .open(OtherInformationActivity.this);
                } else {
                    // Shown when the audit data or its qualification url is missing at click time.
                    ToastUtils2.showToast(OtherInformationActivity.this, "加载数据失败");
                }
            }
        });
    }

    private void bindOtherInfo(SGPoiAuditStatusVo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e8fca09d4e0f7ccf24a32b3b7c80beb2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e8fca09d4e0f7ccf24a32b3b7c80beb2");
            return;
        }
        // Same rule for otherStatus and otherTips, the last section bound.
        if (data.otherStatus == 1) {
            mOtherStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_passed));
            mOtherStatus.setText(PASSED);
        } else {
            mOtherStatus.setTextColor(getResources()
                    .getColor(R.color.retail_open_gate_audit_not_passed));
            mOtherStatus.setText(NOT_PASSED);
        }

        if (data.otherStatus == 1 || data.otherTips == null
                || data.otherTips.size() == 0 || TextUtils.isEmpty(data.otherTips.get(0))) {
            mOtherTip.setVisibility(View.GONE);
            mOtherGap.setVisibility(View.GONE);
        } else {
            mOtherTip.setText(data.otherTips.get(0));
            mOtherTip.setVisibility(View.VISIBLE);
            mOtherGap.setVisibility(View.VISIBLE);
        }
    }
}
