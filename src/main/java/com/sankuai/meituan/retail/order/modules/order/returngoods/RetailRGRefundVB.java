/*
 * Binds one refund-request row: it shows the return's express company and tracking number and
 * wires buttons to view logistics, copy the number, agree to the refund or reject it. getLayout
 * gives the row layout, onCreateViewHolder wraps a row view in RGRefundVH, and onBindViewHolder
 * fills that holder from a RetailRGRefundVo. Agreeing goes through a confirm dialog into the
 * OrderRefundHelper kept in server, which all rows of one binder share. Rejecting goes through a
 * confirm dialog into RetailRejectReasonActivity. Most methods first ask PatchProxy whether a
 * patch handles the call, and if one does, they forward the call to it and skip their own body.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.order.modules.order.model.RetailRGRefundVo;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderActionHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class RetailRGRefundVB extends BaseViewHolderAdapter {
    /**
     * Passed, with a per-method key string, to every PatchProxy.isSupport and accessDispatch call
     * in this class, including the ones inside the nested listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7026042957834007208L);
    }

    /**
     * One helper per binder instance. Every row's agree and reject listeners reach it through
     * getServer. Its reply field also supplies the title of the reject dialog.
     */
    public OrderRefundHelper server;

    public RetailRGRefundVB() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "01a63cca4fd52a114608eddf32d391d5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "01a63cca4fd52a114608eddf32d391d5");
            return;
        }
        // Reached only when no patch takes over the constructor.
        this.server = new OrderRefundHelper();
    }

    /**
     * Static accessor that the anonymous listeners use to reach server through an explicit binder
     * reference. Unlike the other methods, it has no patch check.
     */
    public static OrderRefundHelper getServer(RetailRGRefundVB vb) {
        return vb.server;
    }

    /**
     * Static counterpart of showConfirmDialog. It takes the binder as vb, and vb is the receiver
     * for the patch check in place of this.
     */
    public static void openConfirmDialog(RetailRGRefundVB vb, Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener) {
        Object[] arrayOfObject = new Object[4];
        arrayOfObject[0] = paramContext;
        arrayOfObject[1] = paramString1;
        arrayOfObject[2] = paramString2;
        arrayOfObject[3] = paramOnClickListener;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, vb, changeQuickRedirect, false, "2f62569d2eafd89f6d4284f446687b6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, vb, changeQuickRedirect, false, "2f62569d2eafd89f6d4284f446687b6f");
        } else {
            // The dialog title is paramString1. The positive button reads "Cancel" and has no
            // listener. The negative button carries the caller's label paramString2 and runs the
            // caller's action, so the confirming action sits on the negative slot.
            WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(paramContext).setTitle(paramString1).setPositiveButton("取消", null).setNegativeButton(paramString2, paramOnClickListener).create();
            // The back key can dismiss the dialog, but a tap outside it cannot, so the user has to
            // press a button or go back.
            wmAlertDialog.setCancelable(true);
            wmAlertDialog.setCanceledOnTouchOutside(false);
            wmAlertDialog.show();
        }
    }

    /**
     * Returns a new RGRefundVH around the given row view unless a patch supplies the holder. The
     * patched result is cast to RGRefundVH, so a patch must return that type or the cast throws.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View paramView) {
        Object[] arrayOfObject = new Object[1];
        String str = "a3a98c7e10ebea83e71c2dd78145de08";
        arrayOfObject[0] = paramView;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return (RGRefundVH) PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, str);
        }
        return new RGRefundVH(paramView);
    }

    /**
     * Same body and patch key as onCreateViewHolder, but it returns the concrete RGRefundVH type.
     */
    @NonNull
    private RGRefundVH createViewHolder(View paramView) {
        Object[] arrayOfObject = new Object[1];
        String str = "a3a98c7e10ebea83e71c2dd78145de08";
        arrayOfObject[0] = paramView;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, str, 4611686018427387904L)) {
            return (RGRefundVH) PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, str);
        }
        return new RGRefundVH(paramView);
    }

    /**
     * The row layout id goes through Paladin.trace before it is returned. A patched result comes
     * back boxed and is unboxed with intValue.
     */
    @Override
    public final int getLayout() {
        Object[] arrayOfObject = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "3a9d415bcd7df56e680e44c7660b1c48", 4611686018427387904L))
            return ((Integer)PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "3a9d415bcd7df56e680e44c7660b1c48")).intValue();
        return Paladin.trace(R.layout.retail_order_rg_item_refund);
    }

    /**
     * Casts the generic holder and item to RGRefundVH and RetailRGRefundVo before the patch check,
     * so this binder must only be given those types or a ClassCastException follows. After the
     * whole-method check, it runs three steps in order: the timeline and base data through
     * RGBaseVH, then the express text and logistics link, then the agree, reject and copy
     * listeners. Each of the last two steps has its own patch check, so a patch can replace one
     * step without the other.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder paramViewHolder, Object paramObject, int paramInt) {
        final RGRefundVH viewHolder = (RGRefundVH) paramViewHolder;
        final RetailRGRefundVo paramRGRefundOrderVB = (RetailRGRefundVo) paramObject;
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = viewHolder;
        arrayOfObject[1] = paramRGRefundOrderVB;
        arrayOfObject[2] = paramInt;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "ff2643e2c430ce459b46d9c549b62fc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "ff2643e2c430ce459b46d9c549b62fc1");
            return;
        }
        viewHolder.updateTimelinePoint(viewHolder.getLayoutPosition(), paramInt);
        viewHolder.bindData(paramRGRefundOrderVB);
        // The express-info step uses the same key as bindExpressInfo. A patch on that key replaces
        // only this block, and the action step below still runs.
        if (PatchProxy.isSupport(new Object[] { viewHolder, paramRGRefundOrderVB }, this, changeQuickRedirect, false, "afe9a9070e28eb4249837f5aa5d09a74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { viewHolder, paramRGRefundOrderVB }, this, changeQuickRedirect, false, "afe9a9070e28eb4249837f5aa5d09a74");
        } else {
            viewHolder.mExpressCompanyTV.setText(paramRGRefundOrderVB.getExpressCompany());
            viewHolder.mExpressNumberTV.setText(paramRGRefundOrderVB.getExpressNumber());
            // setOnClickListener replaces any listener left from an earlier bind. On the unpatched
            // path, a recycled holder therefore acts on the item captured for its current bind.
            viewHolder.mLookExpressTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View param1View) {
                        // A new OrderActionHelper is made on each click. The logistics URL is read
                        // from the item when the link is clicked, not when the row is bound.
                        OrderActionHelper orderActionHelper = new OrderActionHelper();
                        Context context = param1View.getContext();
                        RetailRGRefundVo retailRGRefundVo = paramRGRefundOrderVB;
                        orderActionHelper.showLogisticsInfo(context, retailRGRefundVo.getLogisticsQueryUrl());
                    }
                });
        } 
        // Patch check for the action step, keyed like bindActions. When it is taken, this method
        // sets none of the three listeners below, and any listeners from an earlier bind stay on
        // the views.
        if (PatchProxy.isSupport(new Object[] { viewHolder, paramRGRefundOrderVB }, this, changeQuickRedirect, false, "a7662d202fa81fe4e56eb5704ef348c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { viewHolder, paramRGRefundOrderVB }, this, changeQuickRedirect, false, "a7662d202fa81fe4e56eb5704ef348c8");
        } else {
            viewHolder.mAgreeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View param1View) {
                        // The row view's context is captured once per click and used both for the
                        // dialog and for the refund request.
                        final Context context = viewHolder.itemView.getContext();
                        RetailRGRefundVB retailRGRefundVB = RetailRGRefundVB.this;
                        // Agree path: a confirm dialog appears first, and only its action button
                        // labelled "Refund" calls agreeRefund. The order passed is the one on the
                        // item captured at bind time.
                        openConfirmDialog(retailRGRefundVB, context, "确认同意退款吗？", "退款", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface param2DialogInterface, int param2Int) {
                                    RetailRGRefundVB retailRGRefundVB2 = RetailRGRefundVB.this;
                                    RetailRGRefundVo retailRGRefundVo = paramRGRefundOrderVB;
                                    // The request goes through the binder's shared helper. The
                                    // callback reports success as a boolean together with the raw
                                    // response.
                                    getServer(retailRGRefundVB2).agreeRefund(context, retailRGRefundVo.getOrder(), new OrderRefundHelper.Callback2() {
                                            @Override
                                            public final void onResult(boolean param3Boolean, BaseResponse<JSONObject> param3BaseResponse) {
                                                Object[] arrayOfObject = new Object[2];
                                                // The boolean is boxed as a Byte of 1 or 0 for the
                                                // patch argument array. Here this is the callback
                                                // object, not the binder, so the patch is looked up
                                                // for the callback.
                                                arrayOfObject[0] = new Byte(param3Boolean ? (byte) 1 : (byte) 0);
                                                arrayOfObject[1] = param3BaseResponse;
                                                ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
                                                if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "94565e6831989a6c0c758111fbae1c34", 4611686018427387904L)) {
                                                    PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "94565e6831989a6c0c758111fbae1c34");
                                                    return;
                                                } 
                                                // Only a true result shows the "Operation
                                                // successful" toast. A false result and the response
                                                // body are not acted on here.
                                                if (param3Boolean)
                                                    ToastUtils2.showToast("操作成功"); 
                                            }
                                        });
                                }
                            });
                    }
                });
            // Reject path: the dialog title is the helper's reply field, read at click time. The
            // action button, labelled "Continue rejecting", opens RetailRejectReasonActivity for
            // the item's order. No refund request is sent from this listener.
            viewHolder.mRejectBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View param1View) {
                        final Context context = viewHolder.itemView.getContext();
                        RetailRGRefundVB retailRGRefundVB = RetailRGRefundVB.this;
                        openConfirmDialog(retailRGRefundVB, context, getServer(retailRGRefundVB).reply, "继续拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface param2DialogInterface, int param2Int) {
                                    RetailRejectReasonActivity.start(context, paramRGRefundOrderVB.getOrder(), 1);
                                }
                            });
                    }
                });
            // The copy button passes the tracking number, read at click time, to a new
            // OrderActionHelper.
            viewHolder.mCopyTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View param1View) {
                        OrderActionHelper orderActionHelper = new OrderActionHelper();
                        Context context = param1View.getContext();
                        RetailRGRefundVo retailRGRefundVo = paramRGRefundOrderVB;
                        orderActionHelper.copyExpressNo(context, retailRGRefundVo.getExpressNumber());
                    }
                });
        } 
    }

    /**
     * Runs the same sequence as onBindViewHolder, split into helper calls: the base timeline and
     * data, then bindExpressInfo, then bindActions. It reuses onBindViewHolder's patch key and
     * takes arguments that are already typed, so it needs no casts.
     */
    private void bindViewHolder(@NonNull RGRefundVH viewHolder, RetailRGRefundVo vo, int paramInt) {
        Object[] arrayOfObject = new Object[3];
        arrayOfObject[0] = viewHolder;
        arrayOfObject[1] = vo;
        arrayOfObject[2] = paramInt;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "ff2643e2c430ce459b46d9c549b62fc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "ff2643e2c430ce459b46d9c549b62fc1");
            return;
        }
        viewHolder.updateTimelinePoint(viewHolder.getLayoutPosition(), paramInt);
        viewHolder.bindData(vo);
        bindExpressInfo(viewHolder, vo);
        bindActions(viewHolder, vo);
    }

    /**
     * Sets the company and tracking-number text and the logistics click listener. vo is final
     * because the listener reads its logistics URL when clicked.
     */
    private void bindExpressInfo(@NonNull RGRefundVH viewHolder, final RetailRGRefundVo vo) {
        Object[] arrayOfObject = new Object[] { viewHolder, vo };
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "afe9a9070e28eb4249837f5aa5d09a74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "afe9a9070e28eb4249837f5aa5d09a74");
            return;
        }
        viewHolder.mExpressCompanyTV.setText(vo.getExpressCompany());
        viewHolder.mExpressNumberTV.setText(vo.getExpressNumber());
        viewHolder.mLookExpressTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    OrderActionHelper orderActionHelper = new OrderActionHelper();
                    Context context = param1View.getContext();
                    orderActionHelper.showLogisticsInfo(context, vo.getLogisticsQueryUrl());
                }
            });
    }

    /**
     * Installs the agree, reject and copy listeners on the holder. The agree and reject listeners
     * show a confirm dialog before they act. All three read the order or the tracking number from
     * vo when clicked.
     */
    private void bindActions(@NonNull final RGRefundVH viewHolder, final RetailRGRefundVo vo) {
        Object[] arrayOfObject = new Object[] { viewHolder, vo };
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "a7662d202fa81fe4e56eb5704ef348c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "a7662d202fa81fe4e56eb5704ef348c8");
            return;
        }
        viewHolder.mAgreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    final Context context = viewHolder.itemView.getContext();
                    RetailRGRefundVB retailRGRefundVB = RetailRGRefundVB.this;
                    openConfirmDialog(retailRGRefundVB, context, "确认同意退款吗？", "退款", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface param2DialogInterface, int param2Int) {
                                // Runs only after the dialog's "Refund" button is pressed. The
                                // request uses the context captured when the agree button was
                                // clicked.
                                getServer(RetailRGRefundVB.this).agreeRefund(context, vo.getOrder(), new OrderRefundHelper.Callback2() {
                                        @Override
                                        public final void onResult(boolean param3Boolean, BaseResponse<JSONObject> param3BaseResponse) {
                                            Object[] arrayOfObject = new Object[2];
                                            arrayOfObject[0] = new Byte(param3Boolean ? (byte) 1 : (byte) 0);
                                            arrayOfObject[1] = param3BaseResponse;
                                            ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
                                            if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "94565e6831989a6c0c758111fbae1c34", 4611686018427387904L)) {
                                                PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "94565e6831989a6c0c758111fbae1c34");
                                                return;
                                            }
                                            if (param3Boolean)
                                                ToastUtils2.showToast("操作成功");
                                        }
                                    });
                            }
                        });
                }
            });
        viewHolder.mRejectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    final Context context = viewHolder.itemView.getContext();
                    RetailRGRefundVB retailRGRefundVB = RetailRGRefundVB.this;
                    openConfirmDialog(retailRGRefundVB, context, getServer(retailRGRefundVB).reply, "继续拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface param2DialogInterface, int param2Int) {
                                // Opens the reject-reason screen with the item's order. The
                                // confirm dialog only gates this navigation and sends no request
                                // itself.
                                RetailRejectReasonActivity.start(context, vo.getOrder(), 1);
                            }
                        });
                }
            });
        viewHolder.mCopyTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View param1View) {
                    OrderActionHelper orderActionHelper = new OrderActionHelper();
                    Context context = param1View.getContext();
                    orderActionHelper.copyExpressNo(context, vo.getExpressNumber());
                }
            });
    }

    /**
     * Instance counterpart of openConfirmDialog, with the same patch key and the same dialog. A
     * patched call here uses this as the receiver instead of a binder passed in.
     */
    private void showConfirmDialog(Context paramContext, String paramString1, String paramString2, DialogInterface.OnClickListener paramOnClickListener) {
        Object[] arrayOfObject = new Object[4];
        arrayOfObject[0] = paramContext;
        arrayOfObject[1] = paramString1;
        arrayOfObject[2] = paramString2;
        arrayOfObject[3] = paramOnClickListener;
        ChangeQuickRedirect changeQuickRedirect = RetailRGRefundVB.changeQuickRedirect;
        if (PatchProxy.isSupport(arrayOfObject, this, changeQuickRedirect, false, "2f62569d2eafd89f6d4284f446687b6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfObject, this, changeQuickRedirect, false, "2f62569d2eafd89f6d4284f446687b6f");
            return;
        }
        WmAlertDialog wmAlertDialog = new WmAlertDialog.Builder(paramContext).setTitle(paramString1).setPositiveButton("取消", null).setNegativeButton(paramString2, paramOnClickListener).create();
        wmAlertDialog.setCancelable(true);
        wmAlertDialog.setCanceledOnTouchOutside(false);
        wmAlertDialog.show();
    }

    /**
     * Row holder that adds six TextViews to RGBaseVH. The generated _ViewBinding assigns them
     * after RGBaseVH's own binding and nulls them again on unbind, so they hold no views before
     * binding or after unbind.
     */
    public static class RGRefundVH extends RGBaseVH {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(2131429760)
        public TextView mAgreeBtn;

        @BindView(2131429761)
        public TextView mCopyTV;

        @BindView(2131429840)
        public TextView mExpressCompanyTV;

        @BindView(2131429822)
        public TextView mExpressNumberTV;

        @BindView(2131429836)
        public TextView mLookExpressTV;

        @BindView(2131429762)
        public TextView mRejectBtn;

        public RGRefundVH(View param1View) {
            super(param1View);
        }
    }
}
