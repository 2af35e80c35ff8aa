/*
 * Shows a bottom-sheet dialog that breaks a settlement charge down into a title, a total with an
 * optional extra line, a rule link and a two-level list of detail rows. The constructor inflates
 * the layout and binds the view fields through ButterKnife, so every view exists before any data
 * arrives. bindData stores a SettleDynamicVO in settleVO and calls renderContent, which reads only
 * that object to fill the views, wire the clicks and build the list. The detail list is flattened
 * into DetailRow objects, whose flags pick one of three row layouts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 明细对话框
 *
 */

public class SettlementDialog extends BottomSheetDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG = SettlementDialog.class.getSimpleName();
    /**
     * 订单结算View.表明是否是带有删除线列，还是普通列表
     */
    public static final int DEFAULT_STYLE = 1;

    /**
     * Holds the object last passed to bindData; renderContent reads every displayed value from it,
     * so it must be set before rendering.
     */
    public SettleDynamicVO settleVO;

    static {
        Paladin.record(8951104118906088679L);
    }

    @BindView(R.id.order_settlement_dialog_title)
    public TextView mOrderSettlementDialogTitle;

    @BindView(R.id.order_settlement_dialog_rule)
    public TextView mOrderSettlementDialogRule;

    @BindView(R.id.order_settlement_dialog_list)
    public SimpleListView mOrderSettlementDialogList;

    @BindView(R.id.order_settlement_dialog_total_value)
    public TextView mOrderSettlementDialogTotalValue;

    @BindView(R.id.order_settlement_dialog_total_extension)
    public TextView mOrderSettlementDialogTotalExtension;

    @BindView(R.id.order_settlement_dialog_total_title)
    public TextView mOrderSettlementDialogTotalTitle;

    @BindView(R.id.order_i_know_btn)
    public View mKnownBtn;

    @BindView(R.id.order_settlement_dialog_tip)
    public TextView mOrderSettlementDialogTip;

    public SettlementDialog(@NonNull Context context) {
        // Passes theme id 0, leaving the choice of theme to BottomSheetDialog's own default
        // handling.
        this(context, 0);
    }

    private SettlementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflating and binding here means the view fields are ready before bindData runs.
        initLayout();
    }

    public final SettlementDialog bindData(SettleDynamicVO settleVO) {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and its result is returned instead of running the body below.
        if (PatchProxy.isSupport(new Object[]{settleVO}, this, changeQuickRedirect, false, "24fcb6bf681ccd95b1bafc57a9498e8d", 4611686018427387904L)) {
            return (SettlementDialog) PatchProxy.accessDispatch(new Object[]{settleVO}, this, changeQuickRedirect, false, "24fcb6bf681ccd95b1bafc57a9498e8d");
        }
        this.settleVO = settleVO;
        // Rendering runs on each call, so a second bindData re-fills the views, listeners and list
        // from the new object; returning this allows new
        // SettlementDialog(ctx).bindData(vo).show().
        renderContent();
        return this;
    }

    private void initLayout() {
        // No parent is given because setContentView attaches the view to the dialog.
        View view = getLayoutInflater().inflate(Paladin.trace(R.layout.order_settlement_dialog), null);
        setContentView(view);

        try {
            // After setContentView the layout sits inside the sheet's container, and clearing that
            // container's background leaves only the layout's own background visible; if the
            // parent is null or not a ViewGroup the exception is logged and the dialog still
            // opens.
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }

        // Fills the @BindView fields from the inflated view via
        // SettlementDialog_ViewBinding(target, source).
        ButterKnife.bind(this, view);
    }

    private void renderContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1796b74f769dcf6b04f2bde3051fa8c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1796b74f769dcf6b04f2bde3051fa8c6");
            return;
        }
        mKnownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettlementDialog.this.dismiss();
            }
        });

        mOrderSettlementDialogTitle.setText(settleVO.chargeName);

        mOrderSettlementDialogTotalTitle.setText(settleVO.popupTotalChargeName);
        mOrderSettlementDialogTotalValue.setText(settleVO.popupTotalCharge);

        // GONE rather than INVISIBLE, so an empty subtitle takes no space.
        if (!TextUtils.isEmpty(settleVO.popupSubTitle)) {
            mOrderSettlementDialogTip.setVisibility(View.VISIBLE);
            mOrderSettlementDialogTip.setText(settleVO.popupSubTitle);
        } else {
            mOrderSettlementDialogTip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(settleVO.popupTotalChargeExtension)) {
            mOrderSettlementDialogTotalExtension.setVisibility(View.VISIBLE);
            mOrderSettlementDialogTotalExtension.setText(settleVO.popupTotalChargeExtension);
            if (settleVO.popupTotalChargeExtensionStyleId == DEFAULT_STYLE) {
                // The strike flag is OR-ed into the existing paint flags, so other paint flags
                // stay set; it is applied only when the style id equals DEFAULT_STYLE (1).
                mOrderSettlementDialogTotalExtension.getPaint().setFlags(mOrderSettlementDialogTotalExtension.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } else {
            mOrderSettlementDialogTotalExtension.setVisibility(View.GONE);
        }

        mOrderSettlementDialogRule.setText(settleVO.chargeRulesName);
        mOrderSettlementDialogRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isH5Rule chooses how chargeRules is opened: as a web page, which needs an
                // Activity, or as a router page opened with the dialog's context.
                if (settleVO.isH5Rule()) { //webView
                    // Uses the dialog's own context when it is an Activity, otherwise the activity
                    // reported by ActivityStackTracker; with neither, it only logs an error and
                    // nothing opens.
                    if (getContext() instanceof Activity) {
                        RouterHelper.openWebUrl((Activity) getContext(), settleVO.chargeRules);
                    } else if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                        RouterHelper.openWebUrl(ActivityStackTracker.getCurrentActivityIfIncluded(), settleVO.chargeRules);
                    } else {
                        AppLogger.logError(TAG, "SettleDynamicVO.isH5Rule 没有activity，跳转失败");
                    }
                } else {
                    WmRouterHelper.getInstance().buildMtfPage(settleVO.chargeRules).open(getContext());
                }
            }
        });

        // Flattens the two-level data: each top-level item becomes a plain row, followed by its
        // sub-items marked as children, the first of which is also marked first. For items A (subs
        // a1, a2) and B (no subs) the rows are A, a1 (first child), a2 (child), B.
        final List<DetailRow> rows = new ArrayList<>();
        if (!CollectionUtil.isEmpty(settleVO.item)) {
            for (SettleDynamicVO.ChargeDetailItem detailItem : settleVO.item) {
                rows.add(new DetailRow(detailItem.chargeDetailName, detailItem.chargeDetailMoney));
                if (!CollectionUtil.isEmpty(detailItem.item)) {
                    for (int i = 0; i < detailItem.item.size(); i++) {
                        SettleDynamicVO.ChargeDetailItem item = detailItem.item.get(i);
                        rows.add(new DetailRow(item.chargeDetailName, item.chargeDetailMoney, true, i == 0));
                    }
                }
            }
        }
        // The adapter captures the final rows list, so its count and contents are those built in
        // this call.
        mOrderSettlementDialogList.setAdapter(new SimpleListView.ViewProvider() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public View createView(int position, ViewGroup parent) {
                DetailRow dr = rows.get(position);
                int layout;
                // isFirstChild is tested before isChild because a first-child row has both flags
                // set; item_3 is for first children, item_2 for other children and item_1 for
                // top-level rows.
                if (dr.isFirstChild) {
                    layout = Paladin.trace(R.layout.order_settlement_dialog_list_item_3);
                } else if (dr.isChild) {
                    layout = Paladin.trace(R.layout.order_settlement_dialog_list_item_2);
                } else {
                    layout = Paladin.trace(R.layout.order_settlement_dialog_list_item_1);
                }
                // Inflated with attachToRoot false; the view is returned so that SimpleListView
                // adds it itself.
                View view = getLayoutInflater().inflate(layout, parent, false);
                TextView name = view.findViewById(R.id.order_settlement_detail_name);
                TextView money = view.findViewById(R.id.order_settlement_detail_money);
                name.setText(dr.name);
                money.setText(dr.money);
                return view;
            }
        });
    }

    /**
     * One display row of the detail list; the flags are read only by createView to choose a
     * layout.
     */
    public static final class DetailRow {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isChild = false;
        public boolean isFirstChild = false;
        public String name;
        public String money;

        /**
         * Top-level row: both flags keep their default false.
         */
        public DetailRow(String name, String money) {
            this.name = name;
            this.money = money;
        }

        public DetailRow(String name, String money, boolean isChild, boolean isFirstChild) {
            // The two booleans are passed to PatchProxy boxed as Byte 1 or 0.
            if (PatchProxy.isSupport(new Object[]{name, money, new Byte(isChild ? (byte) 1 : (byte) 0), new Byte(isFirstChild ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "800b472eb16e071a1e50665d009a96f0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{name, money, new Byte(isChild ? (byte) 1 : (byte) 0), new Byte(isFirstChild ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "800b472eb16e071a1e50665d009a96f0");
                return;
            }
            this.name = name;
            this.money = money;
            this.isChild = isChild;
            this.isFirstChild = isFirstChild;
        }
    }
}
