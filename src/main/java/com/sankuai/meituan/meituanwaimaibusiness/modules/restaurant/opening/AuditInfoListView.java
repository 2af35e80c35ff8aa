/*
 * Shows a merchant's audit result as a list of rows, each with a colored status label, a tip line
 * and a tap target. The two-argument constructor inflates the list layout into this view and binds
 * the annotated widget fields. bindAuditStatus then stores a status object and fills the delivery,
 * product and other-information rows from it. buildTipText turns each tip list into text with one
 * keyword tinted by colorForStatus. The three listener classes read the stored status and context
 * at tap time through the static accessors contextOf and auditStatusOf.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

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
import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.StringUtils;

/**
 * 整单审核列表<br/>
 * 1. 配送设置
 * 2. 商品审核
 * 3. 其他信息
 *   3.1 店铺信息
 *   3.2 商家信息
 *   3.3 合同信息
 *   3.4 资质信息
 */
public class AuditInfoListView extends LinearLayout {

    /**
     * Patch hook checked at the start of each method. While PatchProxy reports no redirect for a
     * signature, that method's own body runs.
     */
    public static ChangeQuickRedirect auditListPatch;
    /**
     * Set by both constructors and used for resources, intents, toasts and routing. The listener
     * classes reach it through contextOf.
     */
    private Context context;

    /**
     * These widget fields are filled by ButterKnife.bind in the two-argument constructor. They
     * stay null after the one-argument constructor, which inflates nothing, so bindAuditStatus
     * needs a view built with the two-argument constructor.
     */
    @BindView(R.id.logistic_title)
    public TextView mLogisticTitle;
    @BindView(R.id.logistic_sub_title)
    public TextView mLogisticSubTitle;
    @BindView(R.id.logistic_display)
    public TextView mLogisticDisplay;
    @BindView(R.id.logistic_summary)
    public LinearLayout mLogisticSummary;
    @BindView(R.id.logistic_tip)
    public TextView mLogisticTip;
    @BindView(R.id.rl_item_logistics)
    public MarkerLineLayout mRlItemLogistics;
    @BindView(R.id.spu_title)
    public TextView mSpuTitle;
    @BindView(R.id.spu_sub_title)
    public TextView mSpuSubTitle;
    @BindView(R.id.spu_display)
    public TextView mSpuDisplay;
    @BindView(R.id.spu_summary)
    public LinearLayout mSpuSummary;
    @BindView(R.id.spu_tip)
    public TextView mSpuTip;
    @BindView(R.id.rl_spu_information)
    public MarkerLineLayout mRlSpuInformation;
    @BindView(R.id.settle_information)
    public MarkerLineLayout mSettleInformation;
    @BindView(R.id.settle_display)
    public TextView mSettleDisplay;
    @BindView(R.id.settle_tip)
    public TextView mSettleTip;
    @BindView(R.id.other_tags_title)
    public TextView mOtherTagsTitle;
    @BindView(R.id.other_tags_sub_title)
    public TextView mOtherTagsSubTitle;
    @BindView(R.id.other_tags_display)
    public TextView mOtherTagsDisplay;
    @BindView(R.id.other_tags_summary)
    public LinearLayout mOtherTagsSummary;
    @BindView(R.id.others_poi_tip)
    public TextView mOthersPoiTip;
    @BindView(R.id.others_business_tip)
    public TextView mOthersBusinessTip;
    @BindView(R.id.others_contract_tip)
    public TextView mOthersContractTip;
    @BindView(R.id.others_qua_tip)
    public TextView mOthersQuaTip;
    @BindView(R.id.others_other_tip)
    public TextView mOthersOtherTip;
    @BindView(R.id.other_tags_sub_tips)
    public LinearLayout mOtherTagsSubTips;
    @BindView(R.id.rl_other_tags_information)
    public MarkerLineLayout mRlOtherTagsInformation;
    @BindView(R.id.audit_information_list)
    public LinearLayout mAuditInformationList;
    @BindView(R.id.others_visit_tip)
    public TextView mOthersVisitTip;
    @BindView(R.id.others_visit_bt)
    public TextView mOthersVisitBt;
    @BindView(R.id.others_visit_reason)
    public TextView mOthersVisitReason;
    @BindView(R.id.others_visit_lt)
    public LinearLayout mOthersVisitLt;
    @BindView(R.id.tv_wechart_tip_display)
    public TextView mWechartTipDisplay;
    @BindView(R.id.tv_wechart_tip)
    public TextView mWechartTip;
    @BindView(R.id.ml_wechart)
    public MarkerLineLayout mMlWechart;

    /**
     * Latest non-null status passed to bindAuditStatus. It is null until the first such call, and
     * this class never resets it to null afterwards.
     */
    private WmPoiAuditStatusVo poiAuditStatus;

    // Page cid and the "urge visit" (催促上门) click bid of WaimaiTrackIds, sent by the urge-visit button.
    public static final String OCEAN_CID = WaimaiTrackIds.EVENT_ID_01;
    public static final String OCEAN_BID = WaimaiTrackIds.EVENT_ID_14;

    /**
     * Static accessor that lets the separate listener classes read the private context; a null
     * view argument throws NullPointerException.
     */
    public static Context contextOf(AuditInfoListView view) {
        Exist.accept(Exist.check() ? 1 : 0);
        return view.context;
    }

    /**
     * Returns the status stored by the last non-null bindAuditStatus call, or null if there has
     * been none.
     */
    public static WmPoiAuditStatusVo auditStatusOf(AuditInfoListView view) {
        Exist.accept(Exist.check() ? 1 : 0);
        return view.poiAuditStatus;
    }

    /**
     * Only records the context: no layout is inflated and no fields are bound.
     */
    public AuditInfoListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, auditListPatch, false, "45085b881a66f535aa44929ab7eaa9b9", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, auditListPatch, false, "45085b881a66f535aa44929ab7eaa9b9", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public AuditInfoListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, auditListPatch, false, "1623825eff329cc982e39939ce1059d2", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, auditListPatch, false, "1623825eff329cc982e39939ce1059d2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // With a non-null root and no attach flag, inflate adds the layout as children of this
        // view and returns this view. So inflate and this are the same object.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_audit_information_list, this);
        this.context = context;
        // Binding must follow inflation, because the lookups search the hierarchy just added; done
        // earlier, it would find none of the ids.
        ButterKnife.bind(this, inflate);
    }

    /**
     * A null status is ignored entirely, so earlier text, colors, listeners and the stored status
     * stay as they were. Each of the three rows is filled in its own patch-guarded block, so a
     * redirect for one row does not skip the others.
     */
    public final void bindAuditStatus(WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "3662f0bf375ae6318cd5b476e109226f", 4611686018427387904L, new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "3662f0bf375ae6318cd5b476e109226f", new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE);
        } else if (wmPoiAuditStatusVo != null) {
            // Stored before any row is filled, so that listeners reading it through auditStatusOf
            // see this same object.
            this.poiAuditStatus = wmPoiAuditStatusVo;
            if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "a263bbc3816f3c42291ecd89f5bbd3f0", 4611686018427387904L, new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "a263bbc3816f3c42291ecd89f5bbd3f0", new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE);
            } else {
                // Only statuses 1 and 2 change the color here; any other value keeps the label's
                // current color. The product row is different: it maps every value through
                // colorForStatus.
                if (wmPoiAuditStatusVo.dispatchStatus == 1) {
                    this.mLogisticDisplay.setTextColor(this.context.getResources().getColor(R.color.audit_passed));
                } else if (wmPoiAuditStatusVo.dispatchStatus == 2) {
                    this.mLogisticDisplay.setTextColor(this.context.getResources().getColor(R.color.audit_not_passed));
                }
                this.mLogisticDisplay.setText(wmPoiAuditStatusVo.dispatchDisplay);
                // Type 1 gets the merchant self-delivery label; every other value, including 0,
                // gets the second delivery label.
                if (this.poiAuditStatus.dispatchType == 1) {
                    this.mLogisticSubTitle.setText("（商家自配送）");
                } else {
                    this.mLogisticSubTitle.setText("（云途配送）");
                }
                // With null tips, neither the tip text nor the click listener is set, so a row
                // bound earlier keeps its old tip and listener.
                if (wmPoiAuditStatusVo.dispatchTips != null) {
                    this.mLogisticTip.setText(buildTipText(wmPoiAuditStatusVo.dispatchTips, wmPoiAuditStatusVo.dispatchStatus, false, -1));
                    this.mRlItemLogistics.setOnClickListener(new AuditInfoListView$1(this, wmPoiAuditStatusVo));
                }
            }
            if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "0c4ebecf6312221105d2bd115be316e8", 4611686018427387904L, new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "0c4ebecf6312221105d2bd115be316e8", new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE);
            } else if (wmPoiAuditStatusVo != null) {
                this.mSpuDisplay.setTextColor(colorForStatus(wmPoiAuditStatusVo.spuStatus));
                this.mSpuDisplay.setText(wmPoiAuditStatusVo.spuDisplay);
                if (wmPoiAuditStatusVo.spuTips != null) {
                    // The product tip is colored by spuStatus and gets no number prefix.
                    this.mSpuTip.setText(buildTipText(wmPoiAuditStatusVo.spuTips, wmPoiAuditStatusVo.spuStatus, false, -1));
                    this.mRlSpuInformation.setOnClickListener(new AuditInfoListView$2(this));
                }
            }
            if (PatchProxy.isSupport(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "274ee91da7a87cb1cf6d215d2d202759", 4611686018427387904L, new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{wmPoiAuditStatusVo}, this, auditListPatch, false, "274ee91da7a87cb1cf6d215d2d202759", new Class[]{WmPoiAuditStatusVo.class}, Void.TYPE);
            } else {
                // As with delivery, only otherTagStatus values 1 and 2 recolor the label.
                if (wmPoiAuditStatusVo.otherTagStatus == 1) {
                    this.mOtherTagsDisplay.setTextColor(this.context.getResources().getColor(R.color.audit_passed));
                } else if (wmPoiAuditStatusVo.otherTagStatus == 2) {
                    this.mOtherTagsDisplay.setTextColor(this.context.getResources().getColor(R.color.audit_not_passed));
                }
                this.mOtherTagsDisplay.setText(wmPoiAuditStatusVo.otherTagDisplay);
                // The four sub-tips are numbered 1 to 4 in a fixed order: store, business,
                // contract, qualification. Each is colored by its own status. A null or empty list
                // gives empty text, but the view stays visible.
                this.mOthersPoiTip.setText(buildTipText(wmPoiAuditStatusVo.wmPoiInfoTips, wmPoiAuditStatusVo.wmPoiInfoStatus, true, 1));
                this.mOthersBusinessTip.setText(buildTipText(wmPoiAuditStatusVo.businessTips, wmPoiAuditStatusVo.businessStatus, true, 2));
                this.mOthersContractTip.setText(buildTipText(wmPoiAuditStatusVo.contractTips, wmPoiAuditStatusVo.contractStatus, true, 3));
                this.mOthersQuaTip.setText(buildTipText(wmPoiAuditStatusVo.quaTips, wmPoiAuditStatusVo.quaStatus, true, 4));
                // The fifth tip is numbered 5. Unlike the first four, its view is hidden when the
                // built text is empty.
                SpannableString buildTipText = buildTipText(wmPoiAuditStatusVo.otherTips, wmPoiAuditStatusVo.otherStatus, true, 5);
                // This emptiness test is itself patch-guarded. Normally a null or zero-length
                // result hides the row, but a registered redirect supplies the boolean instead.
                if (!PatchProxy.isSupport(new Object[]{buildTipText}, this, auditListPatch, false, "29e2fcf37c8f4b2af47f7fd4e795a6ff", 4611686018427387904L, new Class[]{SpannableString.class}, Boolean.TYPE) ? buildTipText == null || buildTipText.length() == 0 : ((Boolean) PatchProxy.accessDispatch(new Object[]{buildTipText}, this, auditListPatch, false, "29e2fcf37c8f4b2af47f7fd4e795a6ff", new Class[]{SpannableString.class}, Boolean.TYPE)).booleanValue()) {
                    this.mOthersOtherTip.setVisibility(View.GONE);
                } else {
                    this.mOthersOtherTip.setVisibility(View.VISIBLE);
                    this.mOthersOtherTip.setText(buildTipText);
                }
                // The other-information row is made tappable whether or not any tips were present.
                this.mRlOtherTagsInformation.setOnClickListener(new AuditInfoListView$3(this));
            }
        }
    }

    /**
     * Builds tip text from a list whose first element is the message and whose second is a keyword
     * to tint. A null or empty list gives empty text, and a single element is returned as is, with
     * no number or tint; elements past the second are ignored. When z is true, the message gets
     * the prefix i2 followed by "、". Example: ["License expired, renew it", "expired"] with status
     * 2, z true and i2 4 gives "4、License expired, renew it", with "expired" spanning indices 10
     * to 17 in the not-passed color.
     */
    private SpannableString buildTipText(ArrayList<String> arrayList, int i, boolean z, int i2) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i2)}, this, auditListPatch, false, "a34763f0d0fe3a2eb0aa702f23dcce94", 4611686018427387904L, new Class[]{ArrayList.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{arrayList, new Integer(i), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i2)}, this, auditListPatch, false, "a34763f0d0fe3a2eb0aa702f23dcce94", new Class[]{ArrayList.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, SpannableString.class);
        } else if (arrayList == null || arrayList.size() == 0) {
            return new SpannableString("");
        } else {
            if (arrayList.size() == 1) {
                return new SpannableString(arrayList.get(0));
            }
            if (arrayList.size() < 2) {
                return null;
            }
            String str = z ? i2 + "、" + arrayList.get(0) : arrayList.get(0);
            String keyword = arrayList.get(1);
            int color = colorForStatus(i);
            // This check uses StringUtils' patch hook rather than this class's, so a redirect
            // registered there can replace the highlighting.
            if (PatchProxy.isSupport(new Object[]{str, keyword, new Integer(color)}, null, StringUtils.changeQuickRedirect, true, "30ceb160cbd4612eeffbe75fad7732d1", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE}, SpannableString.class)) {
                return (SpannableString) PatchProxy.accessDispatch(new Object[]{str, keyword, new Integer(color)}, null, StringUtils.changeQuickRedirect, true, "30ceb160cbd4612eeffbe75fad7732d1", new Class[]{String.class, String.class, Integer.TYPE}, SpannableString.class);
            }
            // Colors the first case-insensitive occurrence of the keyword
            SpannableString spannableString = new SpannableString(str);
            // Matching is case-insensitive, done on lowercased copies. When the keyword is empty
            // or absent, the message is returned with no span.
            if (!TextUtils.isEmpty(str) && !StringUtils.isEmpty(keyword) && str.toLowerCase().contains(keyword.toLowerCase())) {
                int start = str.toLowerCase().indexOf(keyword.toLowerCase());
                if (start >= 0) {
                    int end = start + keyword.length();
                    spannableString = new SpannableString(str);
                    // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. Only the first match gets the
                    // span.
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, 34);
                }
            }
            return spannableString;
        }
    }

    /**
     * Maps an audit status code to a color. Codes 2 and 6 give the not-passed color, and 3, 4 and
     * 5 give the in-progress color. Every other value, such as 0, 1 or a negative code, gives the
     * passed color.
     */
    private int colorForStatus(int i) {
        Exist.accept(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, auditListPatch, false, "5c4270191b01d0a897b7d882c2b96c02", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            this.context.getResources().getColor(R.color.audit_passed);
            switch (i) {
                case 2:
                case 6:
                    return ApiCompatUtil.getColor(this.context, R.color.audit_not_passed);
                case 3:
                case 4:
                case 5:
                    return ApiCompatUtil.getColor(this.context, R.color.audit_ing);
                default:
                    return ApiCompatUtil.getColor(this.context, R.color.audit_passed);
            }
        } else {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, auditListPatch, false, "5c4270191b01d0a897b7d882c2b96c02", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
    }
}
