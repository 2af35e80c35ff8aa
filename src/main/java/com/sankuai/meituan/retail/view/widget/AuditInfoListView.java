package com.sankuai.meituan.retail.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.SGPoiAuditStatusVo;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.utils.ApiCompatUtil;

import java.util.ArrayList;

/**
 * 整单审核列表 (retail version, bound from SGPoiAuditStatusVo)<br/>
 * 1. 配送设置
 * 2. 商品审核
 * 3. 结算信息
 * 4. 其他信息
 * 5. 催办上门
 * 6. 微信群
 * Views are bound by AuditInfoListView_ViewBinding; the click handlers are AuditInfoListView$1..$6.
 */
public class AuditInfoListView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /** Value passed as "visit_source_new" by the pages opened from this list. */
    public static String visitSource = "";
    private Context context;

    public TextView mLogisticTitle;
    public TextView mLogisticSubTitle;
    public TextView mLogisticDisplay;
    public LinearLayout mLogisticSummary;
    public TextView mLogisticTip;
    public MarkerLineLayout mRlItemLogistics;
    public TextView mSpuTitle;
    public TextView mSpuSubTitle;
    public TextView mSpuDisplay;
    public LinearLayout mSpuSummary;
    public TextView mSpuTip;
    public MarkerLineLayout mRlSpuInformation;
    public MarkerLineLayout mSettleInformation;
    public TextView mSettleDisplay;
    public TextView mSettleTip;
    public TextView mOtherTagsTitle;
    public TextView mOtherTagsSubTitle;
    public TextView mOtherTagsDisplay;
    public LinearLayout mOtherTagsSummary;
    public TextView mOthersPoiTip;
    public TextView mOthersBusinessTip;
    public TextView mOthersContractTip;
    public TextView mOthersQuaTip;
    public TextView mOthersOtherTip;
    public LinearLayout mOtherTagsSubTips;
    public MarkerLineLayout mRlOtherTagsInformation;
    public LinearLayout mAuditInformationList;
    public TextView mOthersVisitTip;
    public TextView mOthersVisitBt;
    public TextView mOthersVisitReason;
    public LinearLayout mOthersVisitLt;
    public TextView mWechartTipDisplay;
    public TextView mWechartTip;
    public MarkerLineLayout mMlWechart;

    private SGPoiAuditStatusVo auditStatusVo;

    /**
     * Static accessors let the click listener classes read this view's context and last bound
     * status.
     */
    public static Context getHostContext(AuditInfoListView view) {
        return view.context;
    }

    public static SGPoiAuditStatusVo getAuditStatusVo(AuditInfoListView view) {
        return view.auditStatusVo;
    }

    public static String getVisitSource() {
        return visitSource;
    }

    public AuditInfoListView(Context context) {
        super(context);
        this.context = context;
    }

    public AuditInfoListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflate first, because ButterKnife looks the views up inside the inflated layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_audit_information_list, this);
        this.context = context;
        ButterKnife.bind(this, inflate);
    }

    /**
     * A null status is ignored and leaves the previous binding on screen. The status is stored
     * before any section is drawn because the listeners read it back later.
     */
    public final void bindData(SGPoiAuditStatusVo vo) {
        if (vo == null) {
            return;
        }
        this.auditStatusVo = vo;
        // 配送设置
        this.mLogisticDisplay.setTextColor(colorForStatus(vo.dispatchStatus));
        this.mLogisticDisplay.setText(vo.dispatchDisplay);
        if (vo.dispatchType == SGPoiAuditStatusVo.SELF_DISPATCH) {
            this.mLogisticSubTitle.setText("（商家自配送）");
        } else {
            this.mLogisticSubTitle.setText("（平台配送）");
        }
        this.mLogisticTip.setText(buildTipText(vo.dispatchTips, vo.dispatchStatus, false, -1));
        this.mRlItemLogistics.setOnClickListener(new AuditInfoListView$1(this, vo));
        // 商品审核
        this.mSpuDisplay.setTextColor(colorForStatus(vo.spuStatus));
        this.mSpuDisplay.setText(vo.spuDisplay);
        this.mSpuTip.setText(buildTipText(vo.spuTips, vo.spuStatus, false, -1));
        this.mRlSpuInformation.setOnClickListener(new AuditInfoListView$2(this));
        // 结算信息
        this.mSettleDisplay.setTextColor(colorForStatus(vo.settlementStatus));
        this.mSettleDisplay.setText(vo.settlementDisplay);
        this.mSettleTip.setText(buildTipText(vo.settlementTips, vo.settlementStatus, false, -1));
        this.mSettleInformation.setOnClickListener(new AuditInfoListView$3(this));
        // 其他信息
        this.mOtherTagsDisplay.setTextColor(colorForStatus(vo.otherTagStatus));
        this.mOtherTagsDisplay.setText(vo.otherTagDisplay);
        this.mOthersPoiTip.setText(buildTipText(vo.wmPoiInfoTips, vo.wmPoiInfoStatus, true, 1));
        this.mOthersBusinessTip.setText(buildTipText(vo.businessTips, vo.businessStatus, true, 2));
        this.mOthersContractTip.setText(buildTipText(vo.contractTips, vo.contractStatus, true, 3));
        this.mOthersQuaTip.setText(buildTipText(vo.quaTips, vo.quaStatus, true, 4));
        SpannableString otherTip = buildTipText(vo.otherTips, vo.otherStatus, true, 5);
        if (TextUtils.isEmpty(otherTip)) {
            this.mOthersOtherTip.setVisibility(View.GONE);
        } else {
            this.mOthersOtherTip.setVisibility(View.VISIBLE);
            this.mOthersOtherTip.setText(otherTip);
        }
        this.mRlOtherTagsInformation.setOnClickListener(new AuditInfoListView$5(this));
        // 催办上门
        if (vo.urgeVisitButton) {
            this.mOthersVisitLt.setVisibility(View.VISIBLE);
            this.mOthersVisitTip.setText(buildTipText(vo.urgeVisitTips, 0, false, -1));
            this.mOthersVisitReason.setText(vo.urgeVisitReason);
            this.mOthersVisitBt.setEnabled(vo.urgeVisitStatus == 1);
            this.mOthersVisitBt.setOnClickListener(new AuditInfoListView$4(this));
        } else {
            this.mOthersVisitLt.setVisibility(View.GONE);
        }
        // 微信群
        if (vo.webChatStatus == SGPoiAuditStatusVo.WEBCHAT_STATUS_UNSHOW) {
            this.mMlWechart.setVisibility(View.GONE);
        } else {
            this.mMlWechart.setVisibility(View.VISIBLE);
            this.mWechartTipDisplay.setText(vo.webChatDisplay);
            this.mWechartTip.setText(buildTipText(vo.webChatTips, vo.webChatStatus, false, -1));
            this.mMlWechart.setOnClickListener(new AuditInfoListView$6(this, vo));
        }
    }

    /**
     * Builds one tip line from a tips list: null or empty gives empty text. One item gives that
     * item unnumbered and uncolored. With two or more, item 0 is the text, item 1 is the keyword
     * to color. When numbered is true, the text is prefixed with index and "、".
     */
    private SpannableString buildTipText(ArrayList<String> tips, int status, boolean numbered, int index) {
        if (tips == null || tips.size() == 0) {
            return new SpannableString("");
        }
        if (tips.size() == 1) {
            return new SpannableString(tips.get(0));
        }
        String str = numbered ? index + "、" + tips.get(0) : tips.get(0);
        String keyword = tips.get(1);
        SpannableString spannableString = new SpannableString(str);
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(keyword)) {
            int start = str.toLowerCase().indexOf(keyword.toLowerCase());
            if (start >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(colorForStatus(status)), start, start + keyword.length(), 34);
            }
        }
        return spannableString;
    }

    /**
     * Maps an audit status to a text color: 2 and 6 are not passed, 3 to 5 are in review, and
     * every other value counts as passed.
     */
    private int colorForStatus(int status) {
        switch (status) {
            case SGPoiAuditStatusVo.STATUS_FAILED:
            case SGPoiAuditStatusVo.STATUS_AUDIT_REFUSE:
                return ApiCompatUtil.getColor(this.context, R.color.audit_not_passed);
            case SGPoiAuditStatusVo.STATUS_WAIT_ADD:
            case SGPoiAuditStatusVo.STATUS_WAIT_AUDIT:
            case SGPoiAuditStatusVo.STATUS_AUDIT_ING:
                return ApiCompatUtil.getColor(this.context, R.color.audit_ing);
            default:
                return ApiCompatUtil.getColor(this.context, R.color.audit_passed);
        }
    }
}
