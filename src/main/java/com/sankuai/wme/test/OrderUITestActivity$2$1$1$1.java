/*
 * Handles the server reply to a delete request for one test order data entry. On success it shows
 * a toast naming the key. It then reaches the activity through the dialog listener, the row click
 * handler and the adapter, drops the row at the bound position and redraws the list.
 */
package com.sankuai.wme.test;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.ToastUtils2;

public final class OrderUITestActivity$2$1$1$1 extends ResponseCallback {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderUITestActivity$2$1$1 listener;
    /**
     * Entry key sent with the delete call; here it is used only in the toast text.
     */
    public final String key;

    public OrderUITestActivity$2$1$1$1(OrderUITestActivity$2$1$1 listener, String key) {
        this.listener = listener;
        this.key = key;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        StringResponse stringResponse = (StringResponse) response;
        if (PatchProxy.isSupport(new Object[]{stringResponse}, this, patchRedirect, false, "949ecc735dd0c971fb8bf06327fe8512", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringResponse}, this, patchRedirect, false, "949ecc735dd0c971fb8bf06327fe8512", new Class[]{StringResponse.class}, Void.TYPE);
            return;
        }
        ToastUtils2.show("delete " + this.key + " success");
        // The list is shortened before notifyDataSetChanged so that the adapter's getItemCount
        // reads the new size when the list redraws.
        this.listener.parent.adapter.activity.mUIDataList.remove(this.listener.parent.position);
        this.listener.parent.adapter.activity.mUIDataAdapter.notifyDataSetChanged();
    }
}
