/*
 * Binds product audit rows in a RecyclerView and turns each row's three actions into work: lookup
 * opens the product editor, delete asks for confirmation and then removes the SKUs of a rejected
 * product, and cancel shows a three-button dialog whose first button withdraws the audit. Each row
 * gets a ProductAuditItem whose click listener captures that row's WmProductSpuVo, so the later
 * dialogs and requests act on the item bound at that moment. Progress and outcomes go to the
 * optional AuditCallback: cancelStart comes before a request, and the success, fail or hideDialog
 * methods come from the request callbacks. Every method except the dialog and cancel-click
 * listeners first asks PatchProxy whether a redirect is registered for it and, if so, returns the
 * dispatched result and skips its own body.
 */
package com.sankuai.meituan.retail.view.adpter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.toast.ToastFacade;
import com.sankuai.meituan.retail.contract.AuditTracker;
import com.sankuai.meituan.retail.domain.usecase.CancelAuditUseCase2;
import com.sankuai.meituan.retail.domain.usecase.DeleteRejectedProductUseCase;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.DialogUtil2;
import com.sankuai.meituan.retail.widget.ProductAuditItem;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * Only getLayout, onCreateViewHolder and onBindViewHolder are overridden. Items reach
 * onBindViewHolder as Object and are cast to WmProductSpuVo, so the list given to the base adapter
 * must hold only that type.
 */
public final class ProductAuditAdapter extends BaseViewHolderAdapter {

    /**
     * Static hook read at the start of each guarded method; when PatchProxy.isSupport accepts it
     * for that method's key, PatchProxy.accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in the constructor and reused for every cancel; checkAuditStatus overwrites its
     * errorCallback on each call, so it holds only the callback of the latest cancel request.
     */
    public CancelAuditUseCase2 cancelUseCase;
    /**
     * Identity of the activity from ObjectIdentity, shared by the cancel use case and by each
     * delete use case built in cancelAuditSkus.
     */
    public String token;
    /**
     * Hosts the dialogs, toasts and editor navigation; cancelAuditSkus and checkAuditStatus also
     * use it as a FragmentActivity for lifecycle-bound callbacks.
     */
    public Activity activity;
    /**
     * May be null; every use is null-checked, so without it requests still run but no progress or
     * outcome is reported.
     */
    public AuditCallback callback;
    /**
     * Passed unchanged to each AuditTracker call made from the row actions.
     */
    public String requestTag;

    public ProductAuditAdapter(Activity activity, AuditCallback callback, String requestTag) {
        Object[] objArr = {activity, callback, requestTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b20951d72c51ceeb9b14f372a3b3c70", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b20951d72c51ceeb9b14f372a3b3c70");
            return;
        }
        this.activity = activity;
        this.callback = callback;
        this.requestTag = requestTag;
        // The token must be set before the use case is built, because CancelAuditUseCase2 receives
        // it in its constructor.
        this.token = ObjectIdentity.identityOf(activity);
        this.cancelUseCase = new CancelAuditUseCase2(this.token);
    }

    @Override
    public int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b748f8c9a9849799040bdb52bb604a9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b748f8c9a9849799040bdb52bb604a9")).intValue();
        }
        // Every row inflates retail_product_audit_item; AuditViewHolder expects it to contain a
        // ProductAuditItem with id item.
        return Paladin.trace(R.layout.retail_product_audit_item);
    }

    @NonNull
    private AuditViewHolder createHolder(View itemView) {
        Object[] objArr = {itemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21bfb027b3e82f29f901ab37e8eb3918", 4611686018427387904L)) {
            return (AuditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21bfb027b3e82f29f901ab37e8eb3918");
        }
        return new AuditViewHolder(itemView);
    }

    private void bindHolder(@NonNull AuditViewHolder holder, WmProductSpuVo vo, int position) {
        Object[] objArr = {holder, vo, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "630bc9613c074fc8e29b0487cbfc931e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "630bc9613c074fc8e29b0487cbfc931e");
            return;
        }
        // The listener is replaced on each bind, so a recycled holder acts on the newly bound vo
        // rather than the one it showed before.
        holder.auditItem.setSpuVo(vo);
        holder.auditItem.setOnAuditClickListener(new ProductAuditItem.AuditClickListener() {

            @Override
            public void onLookupClick() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = ProductAuditAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "56ec1cfb45e8298100a2ccaf9ea14ee0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "56ec1cfb45e8298100a2ccaf9ea14ee0");
                    return;
                }
                // Opens the editor with the flag false; the cancel dialog's second button opens
                // the same screen with the flag true.
                ProductAuditAdapter.this.finishAuditFlow(vo);
            }

            @Override
            public void onDeleteClick() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = ProductAuditAdapter.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3733894db696fc1adafbe06b96d99a89", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3733894db696fc1adafbe06b96d99a89");
                    return;
                }
                // Deletion starts only from the confirm listener passed here, never directly from
                // the row click.
                DialogUtil2.showDeleteConfirmDialog(ProductAuditAdapter.this.activity, new SimpleViewDialog.OnViewCreatedListener() {

                    @Override
                    public void onClick(Dialog dialog, View dialogView) {
                        // The request is started before the dialog is dismissed; its result
                        // arrives later through the callbacks set up in cancelAuditSkus.
                        ProductAuditAdapter.this.cancelAuditSkus(vo);
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancelClick() {
                ProductAuditAdapter.this.showCancelDialog(vo);
            }
        });
    }

    /**
     * Deletes every SKU of the given product in one request. It calls cancelStart, joins the SKU
     * ids, and runs a DeleteRejectedProductUseCase tied to the activity's lifecycle; handleResult
     * reports cancelCallBackSuccess, and handleComplete calls hideDialog and shows the
     * delete-failed string.
     */
    private void cancelAuditSkus(WmProductSpuVo vo) {
        Object[] objArr = {vo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cedf4568a698b6f9df356d9cb82e3f58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cedf4568a698b6f9df356d9cb82e3f58");
            return;
        }
        AuditCallback auditCallback = this.callback;
        if (auditCallback != null) {
            auditCallback.cancelStart();
        }
        // Comma-separated ids of the non-null SKUs
        StringBuilder voStr = new StringBuilder();
        // When isEmpty reports the list empty, the string stays empty and the request is still
        // sent with that empty value.
        if (!CollectionUtils2.isEmpty(vo.wmProductSkuVos)) {
            List<WmProductSkuVo> skus = vo.wmProductSkuVos;
            for (int j = 0; j < skus.size(); j++) {
                WmProductSkuVo skuVo = skus.get(j);
                if (skuVo != null) {
                    voStr.append(skuVo.id);
                    // Example: ids 5, 7 and 9 give 5,7,9, and ids 5, null, 9 give 5,9; the comma
                    // is left out only after the last index.
                    if (j != skus.size() - 1) {
                        voStr.append(",");
                    }
                }
            }
        }
        // A fresh use case is built per delete, unlike the reused cancel use case;
        // LifecycleCallback receives the activity cast to FragmentActivity.
        new DeleteRejectedProductUseCase(this.token).execute(new ValueBox(voStr.toString()), new LifecycleCallback<BasePresenter3.Response2>((FragmentActivity) this.activity) {

            @Override
            public void handleResult(@NonNull BasePresenter3.Response2 data) {
                if (ProductAuditAdapter.this.callback != null) {
                    ProductAuditAdapter.this.callback.cancelCallBackSuccess();
                }
            }

            @Override
            public void handleComplete() {
                // Clears progress through hideDialog when a callback is present, then shows the
                // delete-failed string.
                if (ProductAuditAdapter.this.callback != null) {
                    ProductAuditAdapter.this.callback.hideDialog();
                }
                ToastUtils2.showToastRes(R.string.retail_product_audit_delete_failed);
            }
        });
    }

    /**
     * Offers three buttons for one product: the first withdraws the audit, the second opens the
     * editor with the flag true, and the third only closes the dialog. With a null activity no
     * dialog is shown.
     */
    private void showCancelDialog(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88f9cdc06f24edd1865a516c04e344d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88f9cdc06f24edd1865a516c04e344d6");
            return;
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            DialogUtil2.showCancelAuditDialog(activity2, buildCancelMessage(spu), new SimpleViewDialog.OnViewCreatedListener() {

                @Override
                public void onClick(Dialog dialog, View dialogView) {
                    // cancelStart is reported before checkAuditStatus; that method sends a request
                    // only when the activity is a FragmentActivity.
                    if (ProductAuditAdapter.this.callback != null) {
                        ProductAuditAdapter.this.callback.cancelStart();
                    }
                    ProductAuditAdapter.this.checkAuditStatus(spu.id);
                    dialog.dismiss();
                    AuditTracker.c(ProductAuditAdapter.this.requestTag);
                }
            }, new SimpleViewDialog.OnViewCreatedListener() {

                @Override
                public void onClick(Dialog dialog, View dialogView) {
                    dialog.dismiss();
                    // The true flag separates this way into the editor from the lookup path in
                    // finishAuditFlow, which passes false.
                    RetailRouter.openDynamicEditFood(ProductAuditAdapter.this.activity, spu.id, true);
                    AuditTracker.d(ProductAuditAdapter.this.requestTag);
                }
            }, new SimpleViewDialog.OnViewCreatedListener() {

                @Override
                public void onClick(Dialog dialog, View dialogView) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Picks the message by opType: 1 and 2 each have their own string, any other value uses the
     * default one, and spu.name fills the format in all three. Example: opType 2 with name Apple
     * gives the edit_poi message with Apple substituted.
     */
    private String buildCancelMessage(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b00b96b24be9e0f23e6d13c48990b7dc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b00b96b24be9e0f23e6d13c48990b7dc");
        }
        if (spu.opType == 1) {
            return TextResources.getFormattedString(R.string.retail_product_audit_cancel_dialog_message_new_poi, spu.name);
        }
        if (spu.opType == 2) {
            return TextResources.getFormattedString(R.string.retail_product_audit_cancel_dialog_message_edit_poi, spu.name);
        }
        return TextResources.getFormattedString(R.string.retail_product_audit_cancel_dialog_message_default, spu.name);
    }

    /**
     * Withdraws the audit of one product through the shared cancelUseCase. A result reaching
     * handleResult always shows a toast and calls cancelCallBackSuccess, while onError passes its
     * code to cancelCallBackFail.
     */
    private void checkAuditStatus(long spuId) {
        Object[] objArr = {Long.valueOf(spuId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ce5885262bab5940d7be76844a239ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ce5885262bab5940d7be76844a239ea");
            return;
        }
        ObjectIdentity.setBaseUrl(ObjectIdentity.identityOf(this.activity));
        if (this.activity instanceof FragmentActivity) {
            // The callback is bound to the activity's Lifecycle and assigned before attach, so the
            // request attached next uses it.
            this.cancelUseCase.errorCallback = new ErrorCodeCallback<CancelAuditUseCase2.CancelResult>(((FragmentActivity) this.activity).getLifecycle()) {

                @Override
                public void handleResult(@NonNull CancelAuditUseCase2.CancelResult result) {
                    Object[] objArr = {result};
                    ChangeQuickRedirect changeQuickRedirect2 = ProductAuditAdapter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cba6576fd3beb09117b237cab06a4c45", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cba6576fd3beb09117b237cab06a4c45");
                        return;
                    }
                    // The success toast needs a non-null auditCancelBean with auditCode 0.
                    // cancelCallBackSuccess below still runs on every handleResult, whatever the
                    // code.
                    ProductAuditAdapter.this.showCancelResultToast(result.auditCancelBean != null && result.auditCancelBean.auditCode == 0);
                    if (ProductAuditAdapter.this.callback != null) {
                        ProductAuditAdapter.this.callback.cancelCallBackSuccess();
                    }
                }

                @Override
                public void onError(int code) {
                    Object[] objArr = {Integer.valueOf(code)};
                    ChangeQuickRedirect changeQuickRedirect2 = ProductAuditAdapter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8f45e82f85c22535f5fb91776b462c3", 4611686018427387904L)) {
                        // When a redirect handles the error, the fail callback is skipped;
                        // otherwise a null callback drops the code.
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8f45e82f85c22535f5fb91776b462c3");
                    } else if (ProductAuditAdapter.this.callback != null) {
                        ProductAuditAdapter.this.callback.cancelCallBackFail(code);
                    }
                }
            };
            // PresenterManager receives the reused use case and a CancelParams holding only the
            // spu id.
            PresenterManager.getInstance().attach(this.cancelUseCase, new CancelAuditUseCase2.CancelParams(spuId));
        }
    }

    /**
     * Used by the lookup action: opens the editor for the spu id with the flag false, then passes
     * requestTag to AuditTracker.b.
     */
    private void finishAuditFlow(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5893e781592ebf41ab2a9a4f1172ec80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5893e781592ebf41ab2a9a4f1172ec80");
            return;
        }
        RetailRouter.openDynamicEditFood(this.activity, spu.id, false);
        AuditTracker.b(this.requestTag);
    }

    /**
     * true shows the success icon with the success string; false passes -1 in place of a drawable
     * id with the fail string. Example: a non-null auditCancelBean with auditCode 0 gives true
     * here.
     */
    private void showCancelResultToast(boolean succuss) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        Object[] objArr = {Byte.valueOf(succuss ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c6916e1add3c73f697791e4d9d3cecd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c6916e1add3c73f697791e4d9d3cecd");
            return;
        }
        ToastFacade.showIcon(this.activity, succuss ? Paladin.trace(R.drawable.retail_ic_audit_cancel_success) : -1, TextResources.getString(succuss ? R.string.retail_product_audit_cancel_success : R.string.retail_product_audit_cancel_fail));
    }

    /**
     * Holds the row's ProductAuditItem, looked up once per created view so later binds reuse it.
     */
    static final class AuditViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProductAuditItem auditItem;

        public AuditViewHolder(View convertView) {
            super(convertView);
            // The cast requires the view with id item to be a ProductAuditItem; any other view
            // type there throws ClassCastException when the holder is created.
            this.auditItem = (ProductAuditItem) convertView.findViewById(R.id.item);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Both branches return an AuditViewHolder, which onBindViewHolder casts back without a
        // check.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21bfb027b3e82f29f901ab37e8eb3918", 4611686018427387904L) ? (AuditViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21bfb027b3e82f29f901ab37e8eb3918") : createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        // The position is forwarded, but bindHolder builds the row only from the holder and the
        // item.
        bindHolder((AuditViewHolder) viewHolder, (WmProductSpuVo) obj, i);
    }

    /**
     * Receives progress and outcomes: cancelStart before a delete or cancel request,
     * cancelCallBackSuccess on success of either, cancelCallBackFail with the error code only from
     * the cancel path, and hideDialog only from the delete path.
     */
    public interface AuditCallback {
        void cancelCallBackFail(int i);

        void cancelCallBackSuccess();

        void cancelStart();

        void hideDialog();
    }

    static {
        Paladin.record(-4002683400467253640L);
    }
}
