/*
 * Routes notices for bound pages to a native tip bar or to a Flutter notice page. bind stores a
 * page's FragmentActivity or Fragment in pageHolders under its pageId, and bindTipView adds its
 * TipConfig to tipModels; unBind removes both. loadNotices asks NoticeManager to refresh a page
 * with a new NoticeObserver. That observer's onNoticesLoaded filters items by version, type and
 * switches, then splits them into a Flutter batch handled by dispatchNotices and a tip batch sent
 * through NoticeViewModel. flutterStartFinish and flutterDisposeFinish keep flutterPageIds in step
 * with open Flutter pages, and that set decides whether dispatchNotices broadcasts items or
 * launches the page. Most methods first call PatchProxy.isSupport and, when it returns true, hand
 * the call to accessDispatch and skip their own body.
 */
package com.sankuai.meituan.retail.common.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.notice.view.DefaultStrategyFactory;
import com.sankuai.meituan.retail.common.notice.view.holder.HolderFragmentProvider;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.NoticeActivityTracker;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.ProductListLifecycle;
import com.sankuai.meituan.retail.common.notice.view.lifecycle.StoreOperationLifecycle;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeViewModel;
import com.sankuai.meituan.retail.common.notice.view.model.TipConfig;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.notice.observer.NoticeListObserver;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.UrlUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * 触达消息服务。
 * 负责页面绑定、消息拉取以及向提示条或 Flutter 页面的分发
 */

public final class NoticeManager2 {

    /**
     * Passed to the PatchProxy guards of this class and of NoticeObserver, which refers to it from
     * the outer class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "Notice::";

    /**
     * Maps a pageId to the TipConfig built at bind time. onNoticesLoaded drops a page's whole
     * batch when the page has no entry, so a page whose TipConfig.create returned null never gets
     * notices.
     */
    public Map<Integer, TipConfig> tipModels;
    /**
     * Maps a pageId to the bound FragmentActivity or Fragment, stored as Object. Its keys also act
     * as the duplicate-bind guard, and the runtime type of each value later picks the tip send
     * overload and whether a Flutter launch is delayed.
     */
    public Map<Integer, Object> pageHolders;
    public final HolderFragmentProvider holderManager;

    /**
     * Holds pageIds whose Flutter page reported start and has not yet reported dispose. If a
     * pageId is in this set, dispatchNotices broadcasts items to that page instead of launching
     * it.
     */
    public final Set<Integer> flutterPageIds;
    /**
     * A final list instance that is reused: dispatchNotices clears and refills it in place, and
     * the delayed runnable in flutterStartFinish reads it.
     */
    public final List<NoticeBean.NoticeItem> noticeItems;

    /**
     * Starts false. onNoticesLoaded asks NoticeManager whether Flutter already handles an item
     * only when this flag is true and the switch_alita_open switch is on.
     */
    public boolean enabled;

    static {
        Paladin.record(4648996724068599407L);
    }

    /**
     * The constructor is private and is called only by InstanceHolder, and every collection starts
     * empty.
     */
    private NoticeManager2() {
        tipModels = new HashMap<>();
        pageHolders = new HashMap<>();
        holderManager = new HolderFragmentProvider();
        flutterPageIds = new HashSet<>();
        noticeItems = new ArrayList<>();
        enabled = false;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, on its first
     * use from getInstance, once per class loader and without explicit locking.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final NoticeManager2 INSTANCE = new NoticeManager2();

        public static NoticeManager2 get() {
            return INSTANCE;
        }
    }

    /**
     * Returns the holder's single instance, unless the PatchProxy guard supplies the result
     * instead.
     */
    public static NoticeManager2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "075c3813bd04aa022fda8d0cc70020ce", 4611686018427387904L)) {
            return (NoticeManager2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "075c3813bd04aa022fda8d0cc70020ce");
        }
        return InstanceHolder.get();
    }

    /**
     * Each call adds three new callback objects to the Application, so calling it twice registers
     * each tracker twice.
     */
    private void registerLifecycleCallbacks() {
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new NoticeActivityTracker());
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new StoreOperationLifecycle());
        AppEnv.getApplication().registerActivityLifecycleCallbacks(new ProductListLifecycle());
    }

    /**
     * The first bind for a pageId wins: a later call with the same id returns before touching the
     * holder fragment or the tip view, until unBind frees the id. The stored Activity is what
     * onNoticesLoaded and dispatchNotices later use as tip target and Context.
     */
    public final void bind(FragmentActivity activity, @NonNull NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{activity, provider}, this, changeQuickRedirect, false, "ff7b173eb7e2238bce69844c63d9cc34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, provider}, this, changeQuickRedirect, false, "ff7b173eb7e2238bce69844c63d9cc34");
            return;
        }
        if (pageHolders.containsKey(provider.pageId())) {
            return;
        }
        // This runs before the map entry is added, and its return value is not used here.
        holderManager.getHolderFragment(activity, provider.pageId());
        pageHolders.put(provider.pageId(), activity);
        bindTipView(activity, provider);
        AppLogger.debug(TAG, "bind::" + pageHolders.toString());
    }

    /**
     * Same flow as the Activity overload. Storing a Fragment makes dispatchNotices delay a Flutter
     * launch by 100 ms and get its Context through getContext.
     */
    public final void bind(Fragment fragment, @NonNull NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{fragment, provider}, this, changeQuickRedirect, false, "cb7eb614770f98515f9d07f5fe3dab81", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, provider}, this, changeQuickRedirect, false, "cb7eb614770f98515f9d07f5fe3dab81");
            return;
        }
        if (pageHolders.containsKey(provider.pageId())) {
            return;
        }
        holderManager.getHolderFragment(fragment, provider.pageId());
        pageHolders.put(provider.pageId(), fragment);
        bindTipView(fragment, provider);
        AppLogger.debug(TAG, "bind::" + pageHolders.toString());
    }

    /**
     * Records the page's TipConfig. The adapter is wired to the Activity's NoticeViewModel tip
     * LiveData and inflated only when the config passes isType3Supported and has a tipViewAdapter.
     * A null result from TipConfig.create leaves the page out of tipModels.
     */
    private void bindTipView(@NonNull FragmentActivity activity, @NonNull NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{activity, provider}, this, changeQuickRedirect, false, "76270cd5f90f352839968d122ef638bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, provider}, this, changeQuickRedirect, false, "76270cd5f90f352839968d122ef638bd");
            return;
        }
        TipConfig tipModel = TipConfig.create(provider);
        AppLogger.debug(TAG, "bindTipView::" + tipModel);
        if (tipModel == null) {
            return;
        }
        tipModels.put(tipModel.pageId, tipModel);

        NoticeTipBase tipView = tipModel.tipViewAdapter;
        // This inner guard uses NoticeTipBase's hook with the adapter as the target. When it
        // applies, the dispatch replaces all three wiring steps below.
        if (tipModel.isType3Supported() && tipView != null) {
            if (PatchProxy.isSupport(new Object[]{activity}, tipView, NoticeTipBase.changeQuickRedirect, false, "652a3f34c45695f6b5ec9ad5106d0182", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, tipView, NoticeTipBase.changeQuickRedirect, false, "652a3f34c45695f6b5ec9ad5106d0182");
            } else {
                tipView.activity = activity;
                NoticeViewModel viewModel = NoticeViewModel.getViewModel(activity);
                // observe ties the observer to the Activity lifecycle, so LiveData drops it when
                // the Activity is destroyed, without an explicit removal.
                viewModel.getTipNoticeLiveData().observe(activity, tipView.new NoticeTipObserver());
                tipView.inflateTip(activity);
            }
        }
    }

    /**
     * Fragment counterpart of the method above. The observer follows the Fragment's lifecycle, and
     * the tip is inflated with the Fragment's Context.
     */
    private void bindTipView(@NonNull Fragment fragment, @NonNull NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{fragment, provider}, this, changeQuickRedirect, false, "70bb8cd3f941188b67feeaf95de8b907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, provider}, this, changeQuickRedirect, false, "70bb8cd3f941188b67feeaf95de8b907");
            return;
        }
        TipConfig tipModel = TipConfig.create(provider);
        if (tipModel == null) {
            return;
        }
        tipModels.put(tipModel.pageId, tipModel);

        NoticeTipBase tipView = tipModel.tipViewAdapter;
        if (tipModel.isType3Supported() && tipView != null) {
            if (PatchProxy.isSupport(new Object[]{fragment}, tipView, NoticeTipBase.changeQuickRedirect, false, "4b15944c1b94392fd5547b702fc5e3a2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, tipView, NoticeTipBase.changeQuickRedirect, false, "4b15944c1b94392fd5547b702fc5e3a2");
            } else {
                tipView.fragment = fragment;
                NoticeViewModel viewModel = NoticeViewModel.getViewModel(fragment);
                viewModel.getTipNoticeLiveData().observe(fragment, tipView.new NoticeTipObserver());
                tipView.inflateTip(fragment.getContext());
            }
        }
    }

    /**
     * Returns null for a pageId that was never bound, was unbound, or got no TipConfig.
     */
    public final TipConfig getTipModel(int pageId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageId)}, this, changeQuickRedirect, false, "94f7fa34ab2a143fc4d19da78b42acc0", 4611686018427387904L)) {
            return (TipConfig) PatchProxy.accessDispatch(new Object[]{new Integer(pageId)}, this, changeQuickRedirect, false, "94f7fa34ab2a143fc4d19da78b42acc0");
        }
        AppLogger.debug(TAG, "----bindMap:" + tipModels.toString());
        return tipModels.get(pageId);
    }

    /**
     * Reverses bind for the provider's pageId and asks NoticeManager to dismiss that page's
     * notice. flutterPageIds is left unchanged, so a Flutter page id stays registered until
     * flutterDisposeFinish. Removing an id that was never bound does nothing, because Map.remove
     * just returns null.
     */
    public final void unBind(NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "d1d706901d4905c8454a709ea37dbef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "d1d706901d4905c8454a709ea37dbef7");
            return;
        }
        tipModels.remove(provider.pageId());
        pageHolders.remove(provider.pageId());
        cancelNotices(provider);
        AppLogger.debug(TAG, "unBind:" + provider.pageId());
    }

    /**
     * Empties both page maps but leaves flutterPageIds, noticeItems and enabled unchanged.
     */
    private void clearAll() {
        pageHolders.clear();
        tipModels.clear();
    }

    /**
     * onNoticesLoaded reads the flag when it runs and does not capture it earlier, so this reload
     * and any callback still pending both see the new value.
     */
    public final void updateEnabled(boolean enabled, NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), provider}, this, changeQuickRedirect, false, "a95ff4f38f557c15547def61c2086478", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), provider}, this, changeQuickRedirect, false, "a95ff4f38f557c15547def61c2086478");
            return;
        }
        this.enabled = enabled;
        loadNotices(provider);
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Always requests a refresh, because isRefresh is passed as true.
     */
    public final void loadNotices(NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "e1fc8f8ee05d6100264968d9e0537c94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "e1fc8f8ee05d6100264968d9e0537c94");
            return;
        }
        fetchNotices(provider, true);
    }

    /**
     * Each call creates a new NoticeObserver. As an inner class, the observer reads this manager's
     * maps, set and flag when its callback runs, not as a snapshot taken now.
     */
    private void fetchNotices(NoticeProvider provider, boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{provider, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "95caeb55d15a7947c65f340b53b8fb32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{provider, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "95caeb55d15a7947c65f340b53b8fb32");
            return;
        }
        int pageId = provider.pageId();
        NoticeObserver observer = new NoticeObserver();
        NoticeManager.getInstance().refreshNotices(pageId, observer, isRefresh);
    }

    /**
     * Dismisses by pageId through NoticeManager; unBind also calls this after clearing the maps.
     */
    public final void cancelNotices(NoticeProvider provider) {
        if (PatchProxy.isSupport(new Object[]{provider}, this, changeQuickRedirect, false, "d668d61c681ef2479231a9be4872fc82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{provider}, this, changeQuickRedirect, false, "d668d61c681ef2479231a9be4872fc82");
            return;
        }
        int pageId = provider.pageId();
        NoticeManager.getInstance().dismissNotice(pageId);
    }

    // 记录已打开的 Flutter 页面，并延迟把当前消息推送给它
    public final void flutterStartFinish(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "a9bc331543a8af0e97f0533e697fe8b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "a9bc331543a8af0e97f0533e697fe8b9");
            return;
        }
        // Null and empty ids stop here. Other strings go through Integer.parseInt, and -1 doubles
        // as the failure marker, so "12a" (NumberFormatException caught) and a literal "-1" are
        // both rejected.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        int id = -1;
        try {
            id = Integer.parseInt(pageId);
        } catch (Exception e) {
        }
        if (id == -1) {
            return;
        }
        // The id is registered even when no holder is bound for it. A later dispatchNotices for
        // that page then broadcasts instead of launching. The delayed push below happens only when
        // a bound holder yields a Context.
        flutterPageIds.add(id);
        Object holder = pageHolders.get(id);
        Context context = null;
        // A FragmentActivity is a Context, so Activity holders take the second branch. A Fragment
        // that is not attached returns null from getContext, and then nothing is posted.
        if (holder instanceof Fragment) {
            context = ((Fragment) holder).getContext();
        } else if (holder instanceof Context) {
            context = (Context) holder;
        }
        if (context != null) {
            final Context targetContext = context;
            // The runnable reads noticeItems when it runs, 100 ms later, not when flutterStartFinish is
            // called. The broadcast therefore carries whatever batch dispatchNotices stored last.
            // new Handler() needs a Looper on the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    JSONArray noticeArray;
                    try {
                        // If serialization fails, the error is logged and the runnable ends
                        // without a broadcast.
                        noticeArray = new JSONArray(JsonUtils2.toJson10(noticeItems));
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                        noticeArray = null;
                    }
                    if (noticeArray == null) {
                        return;
                    }
                    try {
                        Map<String, String> paramsMap = new HashMap<>();
                        // The original string pageId is logged, not the parsed int.
                        paramsMap.put("pageId", pageId);
                        paramsMap.put("message", JsonUtils2.toJson10(noticeArray));
                        AppLogger.logWithTag("page_message_manager_notify_flutter", JsonUtils2.toJson10(paramsMap));
                    } catch (Exception e) {
                    }
                    // setPackage together with LocalBroadcastManager keeps delivery inside this
                    // app's process. The receiver gets the items as the JSON text of the array in
                    // the data extra.
                    Intent data = new Intent("retail_reach_push");
                    data.putExtra("data", noticeArray.toString());
                    data.setPackage(targetContext.getPackageName());
                    LocalBroadcastManager.getInstance(targetContext).sendBroadcast(data);
                }
            }, 100L);
        }
    }

    /**
     * Parses the id exactly as flutterStartFinish does, so unparsable ids and "-1" are ignored.
     */
    public final void flutterDisposeFinish(String pageId) {
        if (PatchProxy.isSupport(new Object[]{pageId}, this, changeQuickRedirect, false, "181b12fdb639b82d439fcdf7960ce38c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageId}, this, changeQuickRedirect, false, "181b12fdb639b82d439fcdf7960ce38c");
            return;
        }
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        int id = -1;
        try {
            id = Integer.parseInt(pageId);
        } catch (Exception e) {
        }
        if (id == -1) {
            return;
        }
        // flutterPageIds is a Set, so remove boxes the int and deletes that value. An id that was
        // never added is ignored.
        flutterPageIds.remove(id);
    }

    /**
     * Forwards the given id to NoticeManager.dismissNotice.
     */
    private void dismissNotice(int noticeId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(noticeId)}, this, changeQuickRedirect, false, "8d1a011bcc79bb272d1bc9991647dd43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(noticeId)}, this, changeQuickRedirect, false, "8d1a011bcc79bb272d1bc9991647dd43");
            return;
        }
        NoticeManager.getInstance().dismissNotice(noticeId);
    }

    /**
     * A non-static inner class, so each instance reads the outer manager's pageHolders, tipModels,
     * enabled, flutterPageIds and noticeItems directly. fetchNotices creates a new instance on
     * each call.
     */
    protected final class NoticeObserver implements NoticeListObserver {

        /**
         * Sorts one page's items into a Flutter batch, a tip batch, or dropped. Example: a page
         * supports types 1, 2 and 3, gets items of types 1, 2 and 3, no switch check skips them,
         * and the type-2 strategy is not visible. The type-1 item goes to Flutter, the type-2 item
         * is dropped, and the type-3 item becomes a tip. Flutter is dispatched first; tips follow
         * only if there are any.
         */
        @Override
        public final void onNoticesLoaded(int pageId, List<NoticeBean.NoticeItem> items) {
            if (PatchProxy.isSupport(new Object[]{new Integer(pageId), items}, this, changeQuickRedirect, false, "2be8b57a29d8bb6cad44e2ffac09617b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(pageId), items}, this, changeQuickRedirect, false, "2be8b57a29d8bb6cad44e2ffac09617b");
                return;
            }

            try {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("pageId", String.valueOf(pageId));
                paramsMap.put("msg", "页面查询可以展示的触达消息(所有类型的消息)");
                AppLogger.logWithTag("page_message_manager_show_from_page", JsonUtils2.toJson10(paramsMap));
            } catch (Exception e) {
            }

            // A null holder still lets dispatchNotices replace noticeItems, but then nothing is
            // launched, broadcast or sent as tips.
            Object holder = pageHolders.get(pageId);

            List<NoticeBean.NoticeItem> tipsItems = new ArrayList<>();
            List<NoticeBean.NoticeItem> flutterItems = new ArrayList<>();

            // For a POI whose info reports isHealthB2CPoi, this returns before any dispatch.
            // Neither Flutter nor tips receive anything, and noticeItems keeps its previous batch.
            if (RestaurantManager.getRetailPoiInfo().isHealthB2CPoi()) {
                AppLogger.debug(TAG, "Health push ignore");
                return;
            }

            // Null or empty items skip the loop. Both lists then stay empty, dispatchNotices
            // returns at once, and no tips are sent.
            if (!CollectionUtils2.isEmpty(items)) {
                TipConfig tipModel = NoticeManager2.getInstance().getTipModel(pageId);
                // With no TipConfig for this page, the whole batch is dropped, including items
                // that would have gone to Flutter.
                if (tipModel == null) {
                    return;
                }

                for (NoticeBean.NoticeItem item : items) {
                    if (item == null) {
                        continue;
                    }

                    // version
                    if (!isVersionMatched(item)) {
                        continue;
                    }

                    int msgType = item.msgType;
                    if (!tipModel.supportsType(msgType)) {
                        continue;
                    }

                    // NoticeManager is asked only when both the switch and enabled are true. A
                    // true answer drops the item from both lists.
                    if (SwitchConfig.isSwitchOn("switch_alita_open") && enabled) {
                        if (NoticeManager.getInstance().isFlutterHandled(pageId, item)) {
                            continue;
                        }
                    }

                    // A supported type 1 item always goes to Flutter, with no visibility check.
                    if (msgType == 1) {
                        if (tipModel.supportsType(1)) {
                            flutterItems.add(item);
                            continue;
                        }
                    }
                    // A type 2 item goes to Flutter only if its default strategy reports visible.
                    // Otherwise the continue drops it, and it is not moved to the tips.
                    if (msgType == 2) {
                        if (tipModel.supportsType(2)) {
                            if (DefaultStrategyFactory.getInstance().createStrategy(pageId, item).isVisible()) {
                                flutterItems.add(item);
                            }
                            continue;
                        }
                    }

                    // Any other supported type that no check above skipped becomes a tip.
                    tipsItems.add(item);
                }
            }

            dispatchNotices(flutterItems, holder, pageId);
            if (CollectionUtils2.isEmpty(tipsItems)) {
                return;
            }
            // Activity and Fragment holders reach their own sendNotice overloads. Any other
            // holder, including null, gets no tips.
            if (holder instanceof FragmentActivity) {
                NoticeViewModel.sendNotice(((FragmentActivity) holder), pageId, tipsItems);
            } else if (holder instanceof Fragment) {
                NoticeViewModel.sendNotice(((Fragment) holder), pageId, tipsItems);
            }

        }

        /**
         * Returns whether the default strategy for this page and item is visible, the same test
         * the type-2 branch makes inline.
         */
        private boolean isFlutterHandled(int pageId, NoticeBean.NoticeItem item) {
            return DefaultStrategyFactory.getInstance().createStrategy(pageId, item).isVisible();
        }

        /**
         * Either broadcasts the batch to a Flutter page already open for pageId, or opens the
         * Flutter notice page for it. A null or empty batch returns before noticeItems is touched.
         */
        private void dispatchNotices(List<NoticeBean.NoticeItem> data, Object holder, int pageId) {
            if (PatchProxy.isSupport(new Object[]{data, holder, new Integer(pageId)}, this, changeQuickRedirect, false, "bc9f3dd6d617493c041dd73dcf3b5c53", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data, holder, new Integer(pageId)}, this, changeQuickRedirect, false, "bc9f3dd6d617493c041dd73dcf3b5c53");
                return;
            }

            if (CollectionUtils2.isEmpty(data)) {
                return;
            }

            // The shared list is replaced only by a non-empty batch, so it always holds the last
            // batch that went to Flutter. It is not cleared on unBind. flutterStartFinish re-sends this
            // list.
            noticeItems.clear();
            noticeItems.addAll(data);

            // A Fragment holder delays the launch by 100 ms through a Handler on the calling
            // thread's Looper. An Activity holder, being a Context, launches at once. Any other
            // holder leaves context null, so nothing happens after noticeItems is updated.
            boolean delay = false;
            Context context = null;
            if (holder instanceof Fragment) {
                delay = true;
                context = ((Fragment) holder).getContext();
            } else if (holder instanceof Context) {
                delay = false;
                context = (Context) holder;
            }

            if (context != null) {
                JSONArray noticeArray = null;
                try {
                    String json = JsonUtils2.toJson10(noticeItems);
                    noticeArray = new JSONArray(json);
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
                // Items are broadcast only when this page id was registered through flutterStartFinish
                // and serialization succeeded. In every other case the Flutter notice page is
                // launched with only the pageId, and it then reads the items from elsewhere.
                if (!flutterPageIds.contains(pageId) || noticeArray == null) {
                    //未打开flutter
                    try {
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("pageId", String.valueOf(pageId));
                        paramsMap.put("msg", "消息触达打开Flutter页面");
                        AppLogger.logWithTag("page_message_manager_open_flutter", JsonUtils2.toJson10(paramsMap));
                    } catch (Exception e) {
                    }

                    final Context launchContext = context;
                    // Only pageId is appended, encoded, to a fixed route URL; the items are not in
                    // the URL.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            final Map<String, String> params = new HashMap<>();
                            params.put("pageId", String.valueOf(pageId));
                            String urlStr = UrlUtils2.appendEncodedParams("itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_notice&flap_entry=MsgNoticePage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false&flap_min_version=6.62.0", params);

                            RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), urlStr);
                            routeBuilder.flags = 872415232;
                            routeBuilder.launch(launchContext);
                        }
                    };

                    if (delay) {
                        new Handler().postDelayed(runnable, 100);
                    } else {
                        runnable.run();
                    }
                } else {
                    try {
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("pageId", String.valueOf(pageId));
                        paramsMap.put("msg", "消息触达给Flutter发送通知");
                        paramsMap.put("pageMessageString", JsonUtils2.toJson10(noticeArray));
                        AppLogger.logWithTag("page_message_manager_import_notify_flutter", JsonUtils2.toJson10(paramsMap));
                    } catch (Exception e) {
                    }

                    // Uses the same action and extra as the broadcast in flutterStartFinish, so
                    // the Flutter side gets one message shape from both paths.
                    Intent data1 = new Intent("retail_reach_push");
                    data1.putExtra("data", noticeArray.toString());
                    data1.setPackage(context.getPackageName());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(data1);
                }
            }
        }

        /**
         * An item with no versionControl always matches. Otherwise the app's version name must lie
         * within the item's bounds, and an empty bound is not checked.
         */
        private boolean isVersionMatched(NoticeBean.NoticeItem item) {
            if (item.versionControl == null) {
                return true;
            }
            boolean isVersionMatch;
            String lowerEdge = item.versionControl.lowVersion;
            String higherEdge = item.versionControl.highVersion;
            String versionName = AppUtils2.getVersionName(AppEnv.getApplication());
            // The lower bound is inclusive: the item matches when lowVersion is empty or the app
            // version is not older than it.
            boolean isLowerMatch = !(!TextUtils.isEmpty(lowerEdge) && compareVersion(lowerEdge, versionName) == -1);
            // The upper bound is exclusive. Example: low "6.0", high "7.0". App "6.5" gives
            // compareVersion("6.0","6.5") = 1 and compareVersion("7.0","6.5") = -1, so it matches.
            // App "7.0" gives 0 for the upper check and fails.
            boolean isHigherMatch = !(!TextUtils.isEmpty(higherEdge) && compareVersion(higherEdge, versionName) != -1);
            isVersionMatch = isLowerMatch && isHigherMatch;
            return isVersionMatch;
        }

        // target 比 base 新返回 1，旧返回 -1，相同返回 0
        private int compareVersion(@NonNull String base, @NonNull String target) {
            // Compares both strings one dot-separated segment at a time and turns each segment's
            // digits into a number via charAt minus 48, the code of '0'. A string that runs out
            // contributes 0 for its remaining segments, so "6.62" equals "6.62.0". Example: base
            // "6.62.0", target "6.63": 6 ties 6, then 63 > 62 returns 1.
            int baseLength = base.length();
            int targetLength = target.length();
            int max = Math.max(baseLength, targetLength);
            int j = 0;
            // The inner loops advance i and j separately, and the outer increment moves each past
            // the dot that ended its segment.
            for (int i = 0; i < max || j < max; i++, j++) {
                int baseNum = 0;
                for (; i < baseLength && base.charAt(i) != '.'; i++) {
                    baseNum = baseNum * 10 + base.charAt(i) - 48;
                }
                int targetNum = 0;
                for (; j < targetLength && target.charAt(j) != '.'; j++) {
                    targetNum = targetNum * 10 + target.charAt(j) - 48;
                }
                if (targetNum > baseNum) {
                    return 1;
                }
                if (targetNum < baseNum) {
                    return -1;
                }
            }
            return 0;
        }
    }

}
