/*
 * Shows the account's login history as a list and lets the user end the session of a listed
 * device. Each start refreshes the paging loader, and the listener from createPagingCallback
 * answers each page load with loadLoginHistoryPage, which sends the request with a
 * LoginHistoryLoadCallback. That callback gives the fetched list to setSortedLogs, which moves the
 * current device's entry to the top before handing it to the adapter. Tapping an entry opens a
 * confirm dialog; confirming calls kickDeviceSession, whose KickTokenCallback refreshes the list
 * again on success. The adapter created in onCreate is the state all these steps share.
 */
package com.sankuai.wme.me.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;
import com.sankuai.wme.me.data.loginhistory.LoginHistoryApi;

import java.util.ArrayList;

/**
 * The fragment listens to its own adapter: onCreate registers it as the LoginLogListener, so taps
 * on a row come back to onLogClick.
 */
public class LoginHistoryFragment extends RefreshListFragment<DelegateManager, AccLoginLog>
        implements LoginHistoryAdapter.LoginLogListener {

    /**
     * Static hook that every method here passes to PatchProxy.isSupport; no shown code assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in onCreate. createAdapter, setSortedLogs and sortAndShowLogs all read this one
     * instance.
     */
    private LoginHistoryAdapter adapter;

    static {
        PaladinResolver.register("a11694bd3555e3b1028d61dd7b2f1c5b");
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a replacement for a method, here and in every method
        // below, the call is dispatched through PatchProxy and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c9da8dab7473cc79f15e173010f3f32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c9da8dab7473cc79f15e173010f3f32");
            return;
        }
        super.onCreate(savedInstanceState);
        // createAdapter returns this field as it is, so it yields null if it is called before this
        // line has run.
        adapter = new LoginHistoryAdapter(getContext());
        adapter.setListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "da990a16e2f0bc75d2cb71df0b6fc316", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "da990a16e2f0bc75d2cb71df0b6fc316");
            return;
        }
        // The footer is turned off only after the base class has set up the view, so pull-down
        // refresh is the only gesture left to start a load.
        super.onViewCreated(view, savedInstanceState);
        // 关闭底部上拉加载
        refreshView.setFooterRefreshale(false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bfc200c88e74832130540af85d978ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bfc200c88e74832130540af85d978ad");
            return;
        }
        // Because this runs on every start, coming back to the page reloads the history and
        // replaces the adapter's data.
        super.onStart();
        // 打开这个页面，直接请求第一页的数据，刷
        getPagingLoader().refresh();
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c0a643bd8356761abcbe861af7e87e9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c0a643bd8356761abcbe861af7e87e9")).intValue();
        }
        return PaladinResolver.resolve(R.layout.fragment_list_with_blank_top);
    }

    @Override
    public final HeaderFooterAdapter<DelegateManager, AccLoginLog> createAdapter() {
        return adapter;
    }

    @Override
    @Nullable
    public final PagingResultListener createPagingCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64864f41ec984505a6d19802b11e7ecc", 4611686018427387904L)) {
            return (PagingResultListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64864f41ec984505a6d19802b11e7ecc");
        }
        // The listener ignores pageNum and isRefresh and forwards only the load type.
        // LoginHistoryLoadCallback carries that type so that its onLoadComplete call closes the
        // same load.
        return new PagingResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPagingLoadResult(int pageNum, PagingLoader.PagingLoadType pagingLoadType, boolean isRefresh) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNum), pagingLoadType, Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ae10096bf4de1caff0c2fedf710530a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNum), pagingLoadType, Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4ae10096bf4de1caff0c2fedf710530a");
                } else {
                    LoginHistoryFragment.loadLoginHistoryPage(LoginHistoryFragment.this, pagingLoadType);
                }
            }
        };
    }

    @Override
    @Nullable
    public final String getPageName() {
        return "c_4inkft2u";
    }

    /**
     * Does the same as loadLoginHistoryPage and checks the same patch key, so one patch under that
     * key covers both paths.
     */
    private void loadLoginHistory(final PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "428548c7edd3cd0729143afa18086c1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "428548c7edd3cd0729143afa18086c1c");
            return;
        }
        WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).getLoginHistory(), new LoginHistoryLoadCallback(this, pagingLoadType), getNetWorkTag());
    }

    /**
     * 对列表进行排序，当前设备放到第一位，其他的保持原有顺序
     *
     * @param accLoginLogs 日志列表
     */
    private void sortAndShowLogs(ArrayList<AccLoginLog> accLoginLogs) {
        if (PatchProxy.isSupport(new Object[]{accLoginLogs}, this, changeQuickRedirect, false, "33b5446e8cf313d6caa530822d7bd28d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLogs}, this, changeQuickRedirect, false, "33b5446e8cf313d6caa530822d7bd28d");
            return;
        }
        LoginHistoryAdapter loginHistoryAdapter = this.adapter;
        // Uses the same two-level patch check and the same front-of-list reordering as
        // setSortedLogs.
        if (PatchProxy.isSupport(new Object[]{accLoginLogs}, loginHistoryAdapter, LoginHistoryAdapter.changeQuickRedirect, false, "3f2e910805ac2604aa510fb03005b2f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLogs}, loginHistoryAdapter, LoginHistoryAdapter.changeQuickRedirect, false, "3f2e910805ac2604aa510fb03005b2f3");
        } else {
            if (accLoginLogs != null) {
                String currentUuid = AppInfo.getDeviceUuid();
                AccLoginLog currentLog = null;
                for (AccLoginLog log : accLoginLogs) {
                    if (TextUtils.equals(currentUuid, log.deviceUuid)) {
                        currentLog = log;
                    }
                }
                if (currentLog != null) {
                    accLoginLogs.remove(currentLog);
                    accLoginLogs.add(0, currentLog);
                }
            }
            loginHistoryAdapter.setData(accLoginLogs);
        }
    }

    @Override
    public final void onLogClick(AccLoginLog accLoginLog) {
        if (PatchProxy.isSupport(new Object[]{accLoginLog}, this, changeQuickRedirect, false, "ce55bfe5606065687e93cb0255668715", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLog}, this, changeQuickRedirect, false, "ce55bfe5606065687e93cb0255668715");
            return;
        }
        // A tap that delivers no entry is ignored.
        if (accLoginLog == null) {
            return;
        }
        // The confirm listener below captures this final copy of the entry.
        final AccLoginLog accLoginLog2 = accLoginLog;
        String string = getString(R.string.history_kick_confirm, accLoginLog.deviceAlias);
        // No dialog is shown while the fragment has no activity, so a tap in that state does
        // nothing.
        if (getActivity() != null) {
            DialogHelper.showDialog(getActivity(), getString(R.string.dialog_title_tips), string, getString(R.string.setting_confirm), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8d84a6f53221cb9f3c7a5557f9f105a1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "8d84a6f53221cb9f3c7a5557f9f105a1");
                    } else {
                        // The dialog closes before the request starts, and kickDeviceSession then
                        // shows its own progress indicator.
                        dialogInterface.dismiss();
                        LoginHistoryFragment.kickDeviceSession(LoginHistoryFragment.this, accLoginLog2);
                    }
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0e0272ae138c9bbad2a2cd711164cd7f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(which)}, this, changeQuickRedirect, false, "0e0272ae138c9bbad2a2cd711164cd7f");
                    } else {
                        // Cancel only closes the dialog and sends no request.
                        dialogInterface.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Does the same as kickDeviceSession and checks the same patch key.
     */
    private void kickDevice(final AccLoginLog accLoginLog) {
        if (PatchProxy.isSupport(new Object[]{accLoginLog}, this, changeQuickRedirect, false, "231ce1bb131ce6a3ac67f4d0b2b4c96a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLog}, this, changeQuickRedirect, false, "231ce1bb131ce6a3ac67f4d0b2b4c96a");
            return;
        }
        showProgress(R.string.setting_loading);
        WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).kickTokenByUuid(accLoginLog.deviceUuid), new KickTokenCallback(this, accLoginLog), getNetWorkTag());
    }

    /**
     * Called by the paging listener. The isSupport check targets the given fragment, so patching
     * works as it would for an instance method. getLoginHistory takes no page argument, so every
     * load type fetches the full history in one request.
     */
    public static void loadLoginHistoryPage(LoginHistoryFragment loginHistoryFragment, PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, loginHistoryFragment, changeQuickRedirect, false, "428548c7edd3cd0729143afa18086c1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, loginHistoryFragment, changeQuickRedirect, false, "428548c7edd3cd0729143afa18086c1c");
        } else {
            WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).getLoginHistory(), new LoginHistoryLoadCallback(loginHistoryFragment, pagingLoadType), loginHistoryFragment.getNetWorkTag());
        }
    }

    /**
     * Called from the confirm dialog. The entry's deviceUuid selects which session kickTokenByUuid
     * ends.
     */
    public static void kickDeviceSession(LoginHistoryFragment loginHistoryFragment, final AccLoginLog accLoginLog) {
        if (PatchProxy.isSupport(new Object[]{accLoginLog}, loginHistoryFragment, changeQuickRedirect, false, "231ce1bb131ce6a3ac67f4d0b2b4c96a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{accLoginLog}, loginHistoryFragment, changeQuickRedirect, false, "231ce1bb131ce6a3ac67f4d0b2b4c96a");
        } else {
            // The progress indicator shown here is hidden by KickTokenCallback on both success and
            // error.
            loginHistoryFragment.showProgress(R.string.setting_loading);
            WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).kickTokenByUuid(accLoginLog.deviceUuid), new KickTokenCallback(loginHistoryFragment, accLoginLog), loginHistoryFragment.getNetWorkTag());
        }
    }

    /**
     * Called by LoginHistoryLoadCallback with the fetched list. The same ArrayList object,
     * reordered in place, is what setData receives.
     */
    public static void setSortedLogs(LoginHistoryFragment loginHistoryFragment, ArrayList arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, loginHistoryFragment, changeQuickRedirect, false, "33b5446e8cf313d6caa530822d7bd28d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, loginHistoryFragment, changeQuickRedirect, false, "33b5446e8cf313d6caa530822d7bd28d");
        } else {
            LoginHistoryAdapter loginHistoryAdapter = loginHistoryFragment.adapter;
            // A second patch check runs against the adapter's own hook, so the sort-and-set step
            // can be replaced even when the fragment-level check does not apply.
            if (PatchProxy.isSupport(new Object[]{arrayList}, loginHistoryAdapter, LoginHistoryAdapter.changeQuickRedirect, false, "3f2e910805ac2604aa510fb03005b2f3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{arrayList}, loginHistoryAdapter, LoginHistoryAdapter.changeQuickRedirect, false, "3f2e910805ac2604aa510fb03005b2f3");
            } else {
                // 当前设备的记录移到第一位
                if (arrayList != null) {
                    // The scan does not stop at a match, so if several entries carry the current
                    // uuid, the last one is moved and the rest stay where they are.
                    // TextUtils.equals treats two nulls as equal, so a null device uuid matches
                    // entries whose deviceUuid is null.
                    String currentUuid = AppInfo.getDeviceUuid();
                    AccLoginLog currentLog = null;
                    for (AccLoginLog log : (ArrayList<AccLoginLog>) arrayList) {
                        if (TextUtils.equals(currentUuid, log.deviceUuid)) {
                            currentLog = log;
                        }
                    }
                    // Example: with entries A, B, C where B has the current uuid, B is removed and
                    // reinserted at index 0, giving B, A, C; A and C keep their order. If nothing
                    // matches, the order is unchanged.
                    if (currentLog != null) {
                        arrayList.remove(currentLog);
                        arrayList.add(0, currentLog);
                    }
                }
                // A null list skips the reordering and reaches setData as null. An empty list is
                // passed on empty.
                loginHistoryAdapter.setData(arrayList);
            }
        }
    }
}
