/*
 * Handles the reply to a request that ends another device's login session for one login-history
 * entry, and reports the outcome to the user through the owning LoginHistoryFragment. Both
 * outcomes hide the progress indicator that kickDeviceSession shows before sending. Only a success
 * reloads the list.
 */
package com.sankuai.wme.me.account;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;
import com.sankuai.wme.utils.ToastUtils3;

public final class KickTokenCallback extends ResponseCallback<BaseResponse<Void>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginHistoryFragment fragment;
    public final AccLoginLog loginLog;

    public KickTokenCallback(LoginHistoryFragment fragment, AccLoginLog accLoginLog) {
        super();
        this.fragment = fragment;
        this.loginLog = accLoginLog;
    }

    @Override
    public final void onSuccess(BaseResponse<Void> baseResponse) {
        // When PatchProxy.isSupport reports a replacement for this method, the call is dispatched
        // through PatchProxy and the body below does not run.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ea1fa765b6b22472e94fb63b5985e69e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "ea1fa765b6b22472e94fb63b5985e69e");
            return;
        }
        fragment.hideProgress();
        // The toast names the device by the entry's deviceAlias, the same name the confirm prompt
        // in onLogClick used.
        ToastUtils3.show(fragment.getContext(), fragment.getString(R.string.history_kick_token_success, new Object[]{this.loginLog.deviceAlias}), false);
        // Refreshing the paging loader starts a new history load, so the list is rebuilt from the
        // server after the kick.
        fragment.getPagingLoader().refresh();
    }

    @Override
    public final void onError(@NonNull ResponseError<BaseResponse<Void>> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "1ad0c58ee3da91e089b491a59f0e0cd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "1ad0c58ee3da91e089b491a59f0e0cd9");
            return;
        }
        // The base handling runs first, then the progress is hidden and a generic failure toast is
        // shown. The list is left as it was.
        super.onError(responseError);
        fragment.hideProgress();
        ToastUtils3.show(fragment.getContext(), fragment.getString(R.string.history_kick_token_failed), false);
    }
}
