/*
 * Subscribes to page lifecycle events through PageLifecycleManager and, each time the main
 * activity starts, sends an analytics view event carrying the current store and account fields.
 * One shared instance comes from the nested holder. register() has to be called before any
 * callbacks arrive. Every callback first checks whether the activity's name matches a fixed class
 * name, and only the started callback does further work, passing through reportPoiBury to
 * reportPoiBuryCurrent. Several methods first ask PatchProxy whether to hand the call to
 * accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.retail.home;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.NamedPage;
import com.meituan.metrics.lifecycle.ActivityLifecycleListener;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

import java.util.HashMap;
import java.util.Map;

public final class MainPageTracker implements ActivityLifecycleListener {
    public static final String MAIN_ACTIVITY_NAME = "com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity";
    public static final String CID = "c_ixvoza_online_e_v01iyi17";//埋点页面 cid
    public static final String BID = "b_shangou_online_e_t80d7g1k_mv";//埋点事件 bid

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the first register() call so that later calls return early and the listener is not
     * added to the manager twice.
     */
    public boolean registered = false;

    static {
        Paladin.record(8423466820345719050L);
    }

    private MainPageTracker() {

    }

    public static MainPageTracker getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "50193e216e29cc6ea66fbc91527807cf", 4611686018427387904L)) {
            return (MainPageTracker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "50193e216e29cc6ea66fbc91527807cf");
        }
        // The holder's instance is built when the holder class is first initialized, so every
        // caller on this path gets the same object.
        return SingletonHolder.getInstance();
    }

    public final void register() {
        if (registered) {
            return;
        }
        final PageLifecycleManager instance = PageLifecycleManager.getInstance();
        instance.register(this);//注册页面生命周期监听器
        registered = true;
    }

    private boolean isMainActivity(Activity activity) {//判断是不是主页的activity
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "424cceaca1159a00530cdf5e362da711", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "424cceaca1159a00530cdf5e362da711")).booleanValue();
        }
        // A null activity yields an empty name, which never equals MAIN_ACTIVITY_NAME, so null is
        // treated as not the main page.
        return TextUtils.equals(MAIN_ACTIVITY_NAME, getActivityName(activity));
    }

    private static String getActivityName(Activity activity) {//得到activity的名字
        if (activity == null) {
            return "";
        }
        // A NamedPage's own name wins over its class name, so an activity implementing NamedPage
        // matches only if getName() returns exactly MAIN_ACTIVITY_NAME.
        if (activity instanceof NamedPage) {
            final NamedPage namedPage = (NamedPage) activity;
            return namedPage.getName();
        }
        return activity.getClass().getName();
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the dispatched call replaces this body entirely and the
        // main-page check below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f85a10b7f53f1d56c480daca434deb99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f85a10b7f53f1d56c480daca434deb99");
            return;
        }
        if (!isMainActivity(activity)) {
            return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {//主页时上报账号及门店信息埋点
        if (!isMainActivity(activity)) {
            return;
        }
        // Runs on every start of the main activity, so returning to it from another screen sends
        // the event again.
        reportPoiBury(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!isMainActivity(activity)) {
            return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (!isMainActivity(activity)) {
            return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (!isMainActivity(activity)) {
            return;
        }
    }

    private void reportPoiBury(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10ce5e2d53b325331d7eb3d3ec088823", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10ce5e2d53b325331d7eb3d3ec088823");
            return;
        }
        // The activity argument is not passed on; the report reads only global store and account
        // state.
        reportPoiBuryCurrent();
    }

    private void reportPoiBuryCurrent() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The condition is inverted compared with the other methods: the reporting body runs when
        // no dispatch is supported, and the else branch hands off to PatchProxy.
        if (!(PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bfe68c4032d14ebf89f27c43b7631d5", 4611686018427387904L))) {
            /**
             * 获取POI信息
             */
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // Nothing is sent if store info or its dataBury is missing, or if the first category
            // id is anything other than 22. With id 22 the event goes out; with 21 it does not.
            if (retailPoiInfo != null && retailPoiInfo.dataBury != null && retailPoiInfo.dataBury.poiFirstCategoryId == 22L) {//poiFirstCategoryId:一级品类id
                User currentUser = AccountManager2.getInstance().getCurrentUser();//当前用户
                final Map<String, Object> params = new HashMap<>();
                // The guard above has already ensured that retailPoiInfo and dataBury are
                // non-null, so the poi_id and dataBury fields below are read directly.
                params.put("poi_id", retailPoiInfo != null ? retailPoiInfo.getRetailPoiId() : 0L);
                // The current user may be null, and in that case acct_Id is sent as an empty
                // string.
                params.put("acct_Id", currentUser != null ? currentUser.getAcct_id() : "");
                params.put("acct_name", (retailPoiInfo != null && retailPoiInfo.dataBury != null) ? retailPoiInfo.dataBury.acctName :"");
                params.put("account_type", (retailPoiInfo != null && retailPoiInfo.dataBury != null) ? retailPoiInfo.dataBury.accountType :0);
                params.put("account_second_type", (retailPoiInfo != null && retailPoiInfo.dataBury != null) ? retailPoiInfo.dataBury.accountSecondType :0);
                // Because of the guard, this value is always 22 whenever the event is sent.
                params.put("poi_first_category_id", (retailPoiInfo != null && retailPoiInfo.dataBury != null) ? retailPoiInfo.dataBury.poiFirstCategoryId :0L);
                params.put("poi_second_category_id", (retailPoiInfo != null && retailPoiInfo.dataBury != null) ? retailPoiInfo.dataBury.poiSecondCategoryId :0);
                // Builds an event with the page CID and event BID, attaches all seven fields and
                // sends it as a view event.
                AnalyticsHelper.createBuilder(CID, BID).addParams(params).sendView();//创建上报
            }
        }
        else{
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bfe68c4032d14ebf89f27c43b7631d5");
        }
    }

    public static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created during the holder's static initialization, which the JVM performs once, on first
         * access to the holder.
         */
        public static MainPageTracker instance = new MainPageTracker ();

        public static MainPageTracker getInstance() {
            return instance;
        }
    }
}
