/*
 * Renders one return-request item in a list: it shows the seller's return address and contact
 * lines and wires the reject and agree buttons to confirmation dialogs. onBindViewHolder first
 * updates the timeline point and base data, then fills the address lines, then sets the button
 * listeners on the holder made from getLayout's layout. The agree path sends the request through
 * the shared orderServer helper, and the reject path opens the reject-reason screen. orderServer
 * is created once per adapter and reused by every row.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGHandleVo;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.retail.RetailReceiveAddress;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

/**
 * 退货申请的处理项：退货地址、联系人及同意/拒绝退货按钮
 */
public final class RetailRGHandleVB extends BaseViewHolderAdapter {
    /**
     * Shared by all rows; its remark field also supplies the reject dialog's title.
     */
    public OrderRefundHelper orderServer;

    public RetailRGHandleVB() {
        orderServer = new OrderRefundHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new RGHandleVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        RGHandleVH vh = ((RGHandleVH) holder);
        RetailRGHandleVo vo = ((RetailRGHandleVo) o);

        // Passes both the holder's current layout position and the bind position to the base
        // holder's timeline update.
        vh.updateTimelinePoint(vh.getLayoutPosition(), position);
        vh.bindData(vo);
        bindAddress(vh, vo);
        bindButtons(vh, vo);
    }

    @Override
    public int getLayout() {
        return R.layout.retail_order_rg_item_handle;
    }

    /**
     * Each line is hidden when its data is empty and given text only when shown. With no address
     * object, both lines are hidden.
     */
    private void bindAddress(@NonNull final RGHandleVH vh, final RetailRGHandleVo vo) {
        RetailReceiveAddress address = vo.getSellerReceiveAddress();
        // Visibility is set on every path because a recycled holder keeps whatever state its
        // previous item left.
        if (address == null) {
            vh.mAddressTV.setVisibility(View.GONE);
            vh.mContactTV.setVisibility(View.GONE);
            return;
        }

        boolean isEmptyAddress = TextUtils.isEmpty(address.getReturnAddress());
        vh.mAddressTV.setVisibility(isEmptyAddress ? View.GONE : View.VISIBLE);
        if (!isEmptyAddress) {
            vh.mAddressTV.setText(String.format("退货地址：%s", address.getReturnAddress()));
        }

        // The contact line depends only on hasNoNameAndPhone; when shown, name and phone print
        // space-separated, as 联系人：name phone.
        vh.mContactTV.setVisibility(address.hasNoNameAndPhone() ? View.GONE : View.VISIBLE);
        if (!address.hasNoNameAndPhone()) {
            vh.mContactTV.setText(String.format("联系人：%s %s", address.getReturnName(), address.getReturnPhone()));
        }

    }

    private void bindButtons(@NonNull final RGHandleVH vh, final RetailRGHandleVo vo) {
        // Listeners are replaced on each bind so a recycled holder acts on the item now bound, not
        // one captured earlier.
        vh.mRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = vh.itemView.getContext();
                // The title is whatever remark the helper holds at click time, read fresh on each
                // click.
                final String remark = orderServer.remark;
                showDialog(context, remark, "继续拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming does not call the helper; rejection continues in the
                        // reject-reason activity for this order.
                        RetailRejectReasonActivity.start(context, vo.getOrder(), 0);
                    }
                });
            }
        });
        vh.mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = vh.itemView.getContext();
                showDialog(context, "确认同意退货吗？", "退货", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderServer.agreeReturn(context, vo.getOrder(), new OrderRefundHelper.Callback2() {
                            @Override
                            public void onResult(boolean success, BaseResponse<JSONObject> object) {
                                // Only success is reported; a failed result produces no toast
                                // here.
                                if (success) {
                                    ToastUtils2.showToast("操作成功");
                                }
                            }
                        });
                    }
                });
            }
        });


    }

    private void showDialog(final Context context, String title, String confirmText, final DialogInterface.OnClickListener clickListener) {
        // Cancel sits on the positive button with no listener, while the confirm text and its
        // action go on the negative button.
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).setTitle(title)
                .setPositiveButton("取消", null)
                .setNegativeButton(confirmText, clickListener)
                .create();
        // Back can dismiss the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * These fields are filled by the matching view-binding class from the listed ids.
     */
    public static class RGHandleVH extends RGBaseVH {
        @BindView(R.id.retail_order_tv_price_value)
        public TextView mAddressTV;
        @BindView(R.id.retail_order_tv_contact_value)
        public TextView mContactTV;
        @BindView(R.id.retail_order_btn_reject_return)
        public TextView mRejectBtn;
        @BindView(R.id.retail_order_btn_agree_return)
        public TextView mAgreeBtn;


        public RGHandleVH(View itemView) {
            super(itemView);
        }
    }
}
