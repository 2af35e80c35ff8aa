/*
 * Shows the account's login history as a pull-to-refresh list and lets the user sign out one
 * listed device. onCreate builds the adapter and registers this fragment as its kick listener.
 * onStart and every pull-to-refresh call loadLoginHistory, whose result reaches the adapter
 * through showLoginLogs. A kick tap opens a confirm dialog; confirming runs kickDevice, which
 * posts the device uuid and reloads the list when the result code is 0. Most methods first ask
 * PatchProxy whether a replacement is registered on patchRedirect and, if one is, dispatch to it
 * in place of their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.history;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.RefreshListFragment;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;
import com.sankuai.wme.me.data.loginhistory.AccLoginLogResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.utils.ToastUtil2;

public class LoginHistoryFragment extends RefreshListFragment implements LoginHistoryAdapter.KickListener {
    /**
     * Static hook passed to every PatchProxy check in the outer class; each anonymous callback
     * below declares its own separate one.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until onCreate runs, so getAdapter and showLoginLogs depend on onCreate having run
     * first; it holds the shown rows and reports kick taps back through onKickClick.
     */
    private LoginHistoryAdapter adapter;

    public LoginHistoryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed57cd9a6a6cf860da0f36abda362720", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed57cd9a6a6cf860da0f36abda362720", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.fragment_list_with_blank_top;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "d009ac0e0ee1e3ae456dfbb88d86bc16", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "d009ac0e0ee1e3ae456dfbb88d86bc16", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The adapter lives as long as the fragment rather than its view, and registering this
        // fragment as listener routes each row's kick tap to onKickClick.
        this.adapter = new LoginHistoryAdapter(getContext());
        this.adapter.setKickListener((LoginHistoryAdapter.KickListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "c3488617e2f80ef734a18d3340fc1303", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "c3488617e2f80ef734a18d3340fc1303", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Footer loading is turned off because the history comes from one request with no page
        // argument, so only pull-down refresh applies.
        this.refreshListView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "edd9dc148833c01ac502205695732130", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "edd9dc148833c01ac502205695732130", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Loading here rather than in onCreate refetches the history every time the fragment
        // starts again, not only on first creation.
        loadLoginHistory();
    }

    private void loadLoginHistory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08d8cf81c2bafa7cfad52fa2d5e163db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08d8cf81c2bafa7cfad52fa2d5e163db", new Class[0], Void.TYPE);
        } else {
            // Both callbacks call finishRefresh, so the refresh indicator stops whether the
            // request succeeds or fails.
            WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).getLoginHistory(), new ABTestConfigAdapter() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(BaseResponse response) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The callback receives a plain BaseResponse; the cast relies on this endpoint
                    // returning AccLoginLogResponse.
                    AccLoginLogResponse logResponse = (AccLoginLogResponse) response;
                    if (PatchProxy.isSupport(new Object[]{logResponse}, this, patchRedirect, false, "456a76ed4daa5704fa7f378e858b8ce2", 4611686018427387904L, new Class[]{AccLoginLogResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{logResponse}, this, patchRedirect, false, "456a76ed4daa5704fa7f378e858b8ce2", new Class[]{AccLoginLogResponse.class}, Void.TYPE);
                        return;
                    }
                    // Called before the null checks so that a response without data still ends the
                    // refresh.
                    LoginHistoryFragment.this.finishRefresh();
                    // A null response, data or log list leaves the adapter's current rows as they
                    // were; an empty list, by contrast, is still passed on to setData.
                    if (!(logResponse == null || logResponse.data == null || logResponse.data.acctLoginLogs == null)) {
                        ArrayList<AccLoginLog> acctLoginLogs = logResponse.data.acctLoginLogs;
                        LoginHistoryFragment.showLoginLogs(LoginHistoryFragment.this, acctLoginLogs);
                    }
                }

                @Override
                public final void onRequestError(Throwable e) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "9992dd71c456de2c81b0034e119416dd", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "9992dd71c456de2c81b0034e119416dd", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        // A failed request only stops the refresh: no message is shown and the
                        // rows already listed stay.
                        LoginHistoryFragment.this.finishRefresh();
                    }
                }
            }, getRequestTag());
        }
    }

    @Override
    public final BaseAdapter getAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.adapter;
    }

    @Override
    public final void onKickClick(final AccLoginLog item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "fb25b86b10f8daf985127f5303cda131", 4611686018427387904L, new Class[]{AccLoginLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "fb25b86b10f8daf985127f5303cda131", new Class[]{AccLoginLog.class}, Void.TYPE);
        } else if (item != null) {
            // The device alias fills the placeholder in the confirmation text, so the prompt names
            // the device about to be signed out.
            String message = getString(R.string.history_kick_confirm, new Object[]{item.deviceAlias});
            String title = getString(R.string.dialog_title_tips);
            DialogHelper.showDialog(getActivity(), title, message, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2de04972717b630d382b416f65bfc191", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "2de04972717b630d382b416f65bfc191", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The dialog is dismissed before kickDevice, which then shows its own progress
                    // indicator.
                    dialog.dismiss();
                    // item is the final parameter captured from onKickClick, so confirming kicks
                    // exactly the row that was tapped.
                    LoginHistoryFragment.kickDevice(LoginHistoryFragment.this, item);
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "c35cb563c2dc457cd27d6ff1e5f29d7c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, "c35cb563c2dc457cd27d6ff1e5f29d7c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Cancel only closes the dialog; no request is made.
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public final void onRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8c6467acc406590a41aa9802ec9b45ed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8c6467acc406590a41aa9802ec9b45ed", new Class[0], Void.TYPE);
        } else {
            // Pull-to-refresh reuses the same load as onStart.
            loadLoginHistory();
        }
    }

    /**
     * Static bridge used by kickDevice's success callback to refetch the list; unlike its
     * neighbours it has no PatchProxy check.
     */
    public static void reloadHistory(LoginHistoryFragment fragment) {
        fragment.loadLoginHistory();
    }

    /**
     * Hands the fetched rows to the adapter; called from the load success callback with the outer
     * fragment as argument.
     */
    public static void showLoginLogs(LoginHistoryFragment fragment, ArrayList list) {
        Exist.b(Exist.a() ? 1 : 0);
        // The fragment argument is passed as the patch target, since a static method has no this.
        if (PatchProxy.isSupport(new Object[]{list}, fragment, patchRedirect, false, "fe0909fb870fb57b1f276ef23fece4af", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, fragment, patchRedirect, false, "fe0909fb870fb57b1f276ef23fece4af", new Class[]{ArrayList.class}, Void.TYPE);
        } else {
            fragment.adapter.setData(list);
        }
    }

    public static void kickDevice(final LoginHistoryFragment fragment, final AccLoginLog item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, fragment, patchRedirect, false, "7d5238db917424cd2ccafe4876800ff0", 4611686018427387904L, new Class[]{AccLoginLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, fragment, patchRedirect, false, "7d5238db917424cd2ccafe4876800ff0", new Class[]{AccLoginLog.class}, Void.TYPE);
            return;
        }
        // The progress indicator stays up until one of the two callbacks below calls hideProgress.
        fragment.showProgress(R.string.loading);
        // The device is addressed by deviceUuid; deviceAlias is used only in the messages shown to
        // the user.
        WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).kickTokenByUuid(item.deviceUuid), new ABTestConfigAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                LoginHistoryKickResponse kickResponse = (LoginHistoryKickResponse) response;
                if (PatchProxy.isSupport(new Object[]{kickResponse}, this, patchRedirect, false, "ba798b48c5dd2f3674ed844091113e0d", 4611686018427387904L, new Class[]{LoginHistoryKickResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{kickResponse}, this, patchRedirect, false, "ba798b48c5dd2f3674ed844091113e0d", new Class[]{LoginHistoryKickResponse.class}, Void.TYPE);
                    return;
                }
                // Progress is hidden before the code check so it goes away on both success and
                // failure codes.
                fragment.hideProgress();
                // Code 0 counts as success: a toast names the device and the history is fetched
                // again; any other code shows a generic failure toast and leaves the list
                // unchanged.
                if (kickResponse.code == 0) {
                    ToastUtil2.show(fragment.getContext(), fragment.getString(R.string.history_kick_token_success, new Object[]{item.deviceAlias}), false);
                    LoginHistoryFragment.reloadHistory(fragment);
                    return;
                }
                ToastUtil2.show(fragment.getContext(), fragment.getString(R.string.history_kick_token_failed), false);
            }

            @Override
            public final void onRequestError(Throwable e) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, "e7b5acb5bd7029d037e0217d4f13e5fc", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, "e7b5acb5bd7029d037e0217d4f13e5fc", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // A network error only hides the progress indicator, with no toast, unlike a
                    // non-zero result code.
                    fragment.hideProgress();
                }
            }
        }, fragment.getRequestTag());
    }
}
