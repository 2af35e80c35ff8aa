/*
 * Receives the login-history reply for one page load, closes that load on the fragment's paging
 * loader and passes the fetched entries to LoginHistoryFragment.setSortedLogs. The load type given
 * at construction is reported back in both onLoadComplete calls, with true on success and false on
 * error.
 */
package com.sankuai.wme.me.account;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;
import com.sankuai.wme.me.data.loginhistory.AccLoginLogResponse;

import java.util.ArrayList;

/**
 * Extends the raw ResponseCallback, so onSuccess takes a plain BaseResponse and narrows it itself.
 */
public final class LoginHistoryLoadCallback extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LoginHistoryFragment fragment;
    public final PagingLoader.PagingLoadType loadType;

    public LoginHistoryLoadCallback(LoginHistoryFragment fragment, PagingLoader.PagingLoadType pagingLoadType) {
        super();
        this.fragment = fragment;
        this.loadType = pagingLoadType;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        // The reply is cast to AccLoginLogResponse before the patch check, so a patch receives the
        // already cast object.
        AccLoginLogResponse accLoginLogResponse = (AccLoginLogResponse) baseResponse;
        if (PatchProxy.isSupport(new Object[]{accLoginLogResponse}, this, changeQuickRedirect, false, "5cf84132c6d461886527448bc5935d54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLogResponse}, this, changeQuickRedirect, false, "5cf84132c6d461886527448bc5935d54");
        } else {
            // The load is marked as a success before the body is checked. A reply with a null
            // body, data or list therefore still ends the load as a success, and the adapter keeps
            // its current entries.
            fragment.getPagingLoader().onLoadComplete(loadType, true);
            if (accLoginLogResponse != null && accLoginLogResponse.data != null && accLoginLogResponse.data.acctLoginLogs != null) {
                ArrayList<AccLoginLog> acctLoginLogs = accLoginLogResponse.data.acctLoginLogs;
                LoginHistoryFragment.setSortedLogs(fragment, acctLoginLogs);
            }
        }
    }

    @Override
    public final void onError(@NonNull ResponseError responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "64880c99614ee8e560dd326734812f85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "64880c99614ee8e560dd326734812f85");
            return;
        }
        // Base error handling runs first. The load is then closed as failed, and the list is left
        // as it was.
        super.onError(responseError);
        fragment.getPagingLoader().onLoadComplete(loadType, false);
    }

    /**
     * Runs the same steps as onSuccess under the same patch key, for a reply that is already cast.
     */
    private void handleResponse(AccLoginLogResponse accLoginLogResponse) {
        if (PatchProxy.isSupport(new Object[]{accLoginLogResponse}, this, changeQuickRedirect, false, "5cf84132c6d461886527448bc5935d54", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLogResponse}, this, changeQuickRedirect, false, "5cf84132c6d461886527448bc5935d54");
            return;
        }
        fragment.getPagingLoader().onLoadComplete(loadType, true);
        if (accLoginLogResponse != null && accLoginLogResponse.data != null && accLoginLogResponse.data.acctLoginLogs != null) {
            ArrayList<AccLoginLog> acctLoginLogs = accLoginLogResponse.data.acctLoginLogs;
            LoginHistoryFragment.setSortedLogs(fragment, acctLoginLogs);
        }
    }
}
