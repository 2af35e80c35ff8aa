/*
 * Shows an order's settlement charges as a list of cards, one SettleDynamicVO per row.
 * getItemViewType uses each item's styleId as the view type, onCreateViewHolder inflates the
 * layout mapped to that type, and every type shares SettlementCardViewHolder. The holder fills the
 * name, value and optional extension text, and wires the question icon to a toast, a plain alert
 * or a SettlementDialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.SettleDynamicVO;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

public final class SettlementAdapter extends BaseRecyclerAdapter {
    public static final int VIEW_TYPE_ITEM1 = 0;
    public static final int VIEW_TYPE_ITEM2 = 1;
    public static final int VIEW_TYPE_ITEM3 = 2;
    public static final int VIEW_TYPE_ITEM4 = 3;
    /**
     * Maps view types 0 to 3 to the four settlement card layouts; it is filled once in the static
     * block and read only by getLayoutResource.
     */
    public static final Map<Integer, Integer> LAYOUT_MAP;

    static {
        Paladin.record(-7157294421097822032L);
        LAYOUT_MAP = new HashMap<Integer, Integer>() {
            {
                put(VIEW_TYPE_ITEM1, Paladin.trace(R.layout.order_settlement_item1));
                put(VIEW_TYPE_ITEM2, Paladin.trace(R.layout.order_settlement_item2));
                put(VIEW_TYPE_ITEM3, Paladin.trace(R.layout.order_settlement_item3));
                put(VIEW_TYPE_ITEM4, Paladin.trace(R.layout.order_settlement_item4));
            }
        };
    }

    /**
     * 根据 viewType 获取布局资源
     *
     * @return 映射表中没有对应的资源时, 返回 R.layout.order_settlement_item1
     */
    private int getLayoutResource(final int viewType) {
        // A view type with no entry falls back to the first layout, e.g. a styleId of 7 inflates
        // order_settlement_item1.
        return (LAYOUT_MAP.containsKey(viewType)) ? LAYOUT_MAP.get(viewType) : Paladin.trace(R.layout.order_settlement_item1);
    }

    @Override
    public int getItemViewType(final int position) {
        // A null item gives type 0; otherwise styleId is returned as is, so it need not be one of
        // the four constants.
        return (getItem(position) != null) ? ((SettleDynamicVO) getItem(position)).styleId : 0;
    }

    public static class SettlementCardViewHolder extends BaseViewHolder {
        /**
         * Stays null when the inflated layout has no extension view, which bindSettleVO checks
         * before writing to it.
         */
        @Nullable
        public TextView chargeExtendView;
        @BindView(R.id.order_settlement_charge_name)
        public TextView mOrderSettlementChargeName;
        @BindView(R.id.order_settlement_question_icon)
        public ImageView mOrderSettlementQuestionIcon;
        @BindView(R.id.order_settlement_charge_value)
        public TextView mOrderSettlementChargeValue;

        public SettlementCardViewHolder(@NonNull final View view) {
            super(view);
            // A plain findViewById returns null when the id is absent instead of failing as a
            // required binding would.
            chargeExtendView = (TextView) view.findViewById(R.id.order_settlement_charge_extend);
            // Fills the three @BindView fields; if the chosen layout lacks any of their ids, this
            // throws.
            ButterKnife.bind(this, view);
        }

        private void bindSettleVO(final SettleDynamicVO vo, final int type) {
            // The icon is hidden unless showRemind is set, but the click listener below is
            // attached either way.
            mOrderSettlementQuestionIcon.setVisibility(vo.showRemind ? View.VISIBLE : View.GONE);
            mOrderSettlementQuestionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty toast selects a popup; a non-empty toast is shown as a message
                    // instead of any dialog.
                    if (vo != null && TextUtils.isEmpty(vo.toast)) {
                        // 仅有标题和副标题时, 弹出普通弹框
                        if (isPlainCharge(vo)) {
                            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(context,
                                    R.style.Theme_RooDesign)).setTitle(vo.chargeName).setMessage(vo.popupSubTitle)
                                    .setPositiveButton("我知道了", null).show();
                        } else {
                            new SettlementDialog(context)
                                    .bindData(vo)
                                    .show();
                        }
                    } else {
                        ToastUtils2.showToast(vo.toast);
                    }
                }
            });
            mOrderSettlementChargeName.setText(vo.chargeName);
            mOrderSettlementChargeValue.setText(vo.totalCharge);
            // Only layouts that contain the extension view get this text.
            if (null != chargeExtendView) {
                chargeExtendView.setText(vo.chargeNameExtend);
            }
        }

        /**
         * 是否只有标题和副标题, 没有明细、总额和规则
         */
        private boolean isPlainCharge(SettleDynamicVO vo) {
            // All nine checks must hold: the title and subtitle are present, and the item list,
            // total charge, the three popup total fields and both rule fields are empty.
            return !TextUtils.isEmpty(vo.chargeName)
                    && !TextUtils.isEmpty(vo.popupSubTitle)
                    && CollectionUtil.isEmpty(vo.item)
                    && TextUtils.isEmpty(vo.totalCharge)
                    && TextUtils.isEmpty(vo.popupTotalChargeName)
                    && TextUtils.isEmpty(vo.popupTotalCharge)
                    && TextUtils.isEmpty(vo.popupTotalChargeExtension)
                    && TextUtils.isEmpty(vo.chargeRules)
                    && TextUtils.isEmpty(vo.chargeRulesName);
        }

        @Override
        public void bindData(final Object data, final int position) {
            bindSettleVO((SettleDynamicVO) data, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(viewType), parent, false);
        BaseViewHolder holder = new SettlementCardViewHolder(view);
        // Caches the view type, this adapter's class and the holder on the row view, so they can
        // be read back from the view alone.
        view.setTag(R.id.cached_view_type, viewType);
        view.setTag(R.id.cached_adapter_class, getClass());
        view.setTag(R.id.cached_view_holder, holder);
        return holder;
    }
}
