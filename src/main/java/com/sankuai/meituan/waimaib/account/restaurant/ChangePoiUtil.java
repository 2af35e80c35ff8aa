/*
 * Switches the signed-in account to another poi and then carries the app through the result.
 * Callers can open the chooser route with startPoiChoose, show the older name-list dialog, or call
 * changePoi directly with a chosen Poi. changePoi shows a progress dialog and subscribes to
 * PoiManager's change request. When a response carries data, it runs the adapter hooks, updates
 * PoiManager, routes to the poi's page and persists the returned PoiInfo. changePoiAndOpenMain
 * sends the same request but only opens the multi-store main screen. Each method first asks
 * PatchProxy whether a replacement is registered and, if one is, forwards its arguments there
 * instead of running its own body.
 */
package com.sankuai.meituan.waimaib.account.restaurant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.config.ConfigPollingManager;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.knb.preload.PreloadWebViewHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ApiCompatUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.NewPoiConfig;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public final class ChangePoiUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1234797800221112369L);
    }

    @Deprecated
    private static void showPoiChooserForFragment(Fragment fragment) {
        Object[] args = {fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this static method, accessDispatch
        // runs that replacement and the body below is skipped; the same guard opens every method
        // in this class.
        if (PatchProxy.isSupport(args, null, redirect, true, "ac1b722a2cc02e880248144de44f1a0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ac1b722a2cc02e880248144de44f1a0e");
        } else if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
        } else {
            // Needs a live, non-finishing host activity; the fragment is passed on so that
            // changePoi can hand it to the adapter hooks.
            showPoiChooserDialog(fragment, fragment.getActivity());
        }
    }

    /**
     * Activity-only form of the chooser dialog; a null or finishing activity makes it a no-op, and
     * the hooks receive a null fragment.
     */
    @Deprecated
    public static void showPoiChooser(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0e9127b427117cc9864d964faef5cdda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0e9127b427117cc9864d964faef5cdda");
        } else if (activity == null || activity.isFinishing()) {
        } else {
            showPoiChooserDialog(null, activity);
        }
    }

    /**
     * Opens the poi chooser screen, whose result comes back to the activity under requestCode.
     * Nothing happens for a null or finishing activity, or when PoiManager reports a single poi,
     * since there is then nothing to choose.
     */
    public static void startPoiChoose(Activity activity, int requestCode) {
        Object[] args = {activity, new Integer(requestCode)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d907ba55e667be7316f1f8143da294d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d907ba55e667be7316f1f8143da294d3");
        } else if (activity == null || activity.isFinishing() || PoiManager.getInstance().isSinglePoi()) {
        } else {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/poi/poiChoose").putExtra("key_first_login", false).startForResult(activity, requestCode);
        }
    }

    /**
     * Builds an AlertDialog listing the poi names that can be switched to; tapping one calls
     * changePoi with routeFlag false.
     */
    @Deprecated
    private static void showPoiChooserDialog(final Fragment fragment, final Activity activity) {
        Object[] args = {fragment, activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "59676850c8199da66ca7044a7bd4de65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "59676850c8199da66ca7044a7bd4de65");
            return;
        }
        List<Poi> poiList = PoiManager.getInstance().getPoiList();
        // With no list, or with only one poi, there is nothing to switch to, so no dialog appears.
        if (poiList == null || poiList.size() <= 1) {
            return;
        }
        // Fills a fresh list so that the removals below leave PoiManager's own list untouched.
        final List<Poi> pois = new ArrayList<>();
        pois.addAll(poiList);
        Poi poi = UserCenter2.getPoi();
        // Removes the first entry that equals the current poi under Poi.equals, so the active
        // store is not offered again.
        if (poi != null) {
            pois.remove(poi);
        }
        // Drop entries that have no name to show
        Iterator<Poi> iterator = pois.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().poiName == null) {
                iterator.remove();
            }
        }
        // Names are taken from the filtered list in the same order, so the dialog index which maps
        // straight back to pois.get(which). For example, [A (current), B, C with a null name]
        // becomes [B], one name is shown, and tapping index 0 switches to B.
        String[] poiNames = new String[pois.size()];
        for (int i = 0; i < poiNames.length; i++) {
            poiNames[i] = pois.get(i).poiName;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.message_login_choose_poi)).setItems(poiNames, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ChangePoiUtil.changePoi(fragment, activity, false, pois.get(which));
            }
        }).setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        }).setCancelable(true).create();
        dialog.show();
        if (activity != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, so only the cancel button is tinted;
            // getButton is called after show so that the button exists.
            dialog.getButton(-2).setTextColor(ApiCompatUtil.getColor(activity, R.color.yellow_F89800));
        }
    }

    /**
     * Requests the switch to poi and applies it once a response carries data; routeFlag goes
     * unchanged to RouterHelper.routePoi. A null activity makes the call do nothing.
     */
    public static void changePoi(final Fragment fragment, final Activity activity, final boolean routeFlag, @NonNull final Poi poi) {
        Object[] args = {fragment, activity, Byte.valueOf(routeFlag ? (byte) 1 : (byte) 0), poi};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "1eb32759db306a92f57ed2ba838dca39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "1eb32759db306a92f57ed2ba838dca39");
        } else if (activity == null) {
        } else {
            CompositeSubscription compositeSubscription = new CompositeSubscription();
            // Computed once from the activity and shared by every callback below; it ties the hook
            // calls and the config request to this activity instance.
            final String identityOf = ObjectIdentity.identityOf(activity);
            ChainMonitorManager2.archive();
            final ProgressDialog progressDialog = ProgressDialogUtil.showDialog(activity, activity.getString(R.string.progressbar_msg));
            // doOnUnsubscribe closes the progress dialog when the subscription ends. RxJava 1
            // unsubscribes after either terminal event delivered through subscribe, so the dialog
            // closes on success and on error alike.
            compositeSubscription.add(PoiManager.getInstance().changePoi(activity, poi).doOnUnsubscribe(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    ProgressDialogUtil.dismissDialog(progressDialog);
                }
            }).subscribe(new Subscriber<BaseResponse<PoiInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable error) {
                }

                @Override
                public final void onNext(BaseResponse<PoiInfo> baseResponse) {
                    handleResponse(baseResponse);
                }

                private void handleResponse(BaseResponse<PoiInfo> baseResponse) {
                    // Stops when the activity is gone or finishing, or when the response has no
                    // PoiInfo; none of the hooks or state updates below run in that case.
                    if (activity == null || activity.isFinishing() || baseResponse.data == null) {
                        return;
                    }
                    // At most one IChangePoiOrderApi is looked up; when none is registered, both
                    // its before and after calls are skipped.
                    IChangePoiOrderApi iChangePoiOrderApi = AdapterManager.getInstance().getAdapterOrNull(IChangePoiOrderApi.class);
                    if (iChangePoiOrderApi != null) {
                        iChangePoiOrderApi.beforeChangePoi(activity, fragment, identityOf, poi);
                    }
                    // PoiManager.updatePoi runs only while the NewPoiConfig.newPoiInfo switch is
                    // off.
                    if (!NewPoiConfig.newPoiInfo) {
                        PoiManager.getInstance().updatePoi(poi, "changePoi");
                    }
                    // If autoOnline returns true, handling ends here. There is no routing, no
                    // afterChangePoi call and no IChangePoiApi call, and this response's PoiInfo
                    // is not persisted or followed by a config request.
                    if (PoiManager.getInstance().autoOnline(true, activity)) {
                        AppLogger.logInfo("ChangePoiUtil", "change poi handle auto online , show auto online UI");
                        return;
                    }
                    // From here the order is routing, web view preload, a fingerprint report
                    // tagged switchpoi, then afterChangePoi.
                    RouterHelper.routePoi(baseResponse.data, activity, routeFlag);
                    PreloadWebViewHelper.preloadWebView(false);
                    FingerPrintManager.reportFingerprint("switchpoi");
                    if (iChangePoiOrderApi != null) {
                        iChangePoiOrderApi.afterChangePoi(activity, identityOf);
                    }
                    // Every registered IChangePoiApi receives the change, with the dessert flag
                    // read from the returned PoiInfo.
                    List<IChangePoiApi> adapters = AdapterManager.getInstance().getAdapters(IChangePoiApi.class);
                    if (!CollectionUtil.isEmpty(adapters)) {
                        for (IChangePoiApi iChangePoiApi : adapters) {
                            iChangePoiApi.changePoi(activity, fragment, identityOf, baseResponse.data.isDessert(), poi);
                        }
                    }
                    // The returned PoiInfo is saved only after all hooks have run; system config
                    // is then requested for this activity's identity.
                    PoiManager.getInstance().setPoiInfoAndPersist(baseResponse.data);
                    ConfigPollingManager.requestSystemConfig(identityOf, activity);
                }
            }));
        }
    }

    /**
     * Sends the same switch request as changePoi but skips the hooks, the poi update and PoiInfo
     * persistence. On each response it only opens the multi-store main screen, with no Uri or
     * Intent, provided the activity is still live. The response content, including its data, is
     * never examined.
     */
    public static void changePoiAndOpenMain(final Activity activity, @NonNull Poi poi) {
        Object[] args = {activity, poi};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d57d757f4f0f0cd34430fbafc0c1816b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d57d757f4f0f0cd34430fbafc0c1816b");
        } else if (activity == null) {
        } else {
            CompositeSubscription compositeSubscription = new CompositeSubscription();
            final ProgressDialog progressDialog = ProgressDialogUtil.showDialog(activity, activity.getString(R.string.progressbar_msg));
            compositeSubscription.add(PoiManager.getInstance().changePoi(activity, poi).doOnUnsubscribe(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    ProgressDialogUtil.dismissDialog(progressDialog);
                }
            }).subscribe(new Subscriber<BaseResponse<PoiInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable error) {
                }

                @Override
                public final void onNext(BaseResponse<PoiInfo> baseResponse) {
                    // Instance-level PatchProxy check: this subscriber is passed as the receiver
                    // and the static flag is false, unlike the outer static methods.
                    Object[] nextArgs = {baseResponse};
                    ChangeQuickRedirect nextRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(nextArgs, this, nextRedirect, false, "06e503617dd63bf38f63f5d191035768", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(nextArgs, this, nextRedirect, false, "06e503617dd63bf38f63f5d191035768");
                    } else if (activity == null || activity.isFinishing()) {
                    } else {
                        RouterHelper.openMultiStoreMain(activity, (Uri) null, (Intent) null);
                    }
                }
            }));
        }
    }
}
