/*
 * Builds a developer test menu as a list of titles; tapping a row opens a screen or a route,
 * switches the network host, or toggles two metrics interceptors. initData fills titles, getData
 * turns each title into one adapter row, and the click handler maps the tapped position back to a
 * title, so the order in initData must match the cases of the switch. Every method first asks
 * PatchProxy whether a patch applies; if so, the call goes to accessDispatch and the normal body
 * is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.adapter.network.IHost;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class SensorActivity extends SensorBaseActivity {

    private static final String TAG = "SensorActivity";

    /**
     * Used both as the adapter row key that SimpleAdapter reads and as the intent extra name
     * handed to the opened screens.
     */
    public static final String TITLE = "title";
    public static final String INFO = "info";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one title per row; the click handler reads it by position, so index 0 here is row 0 on
     * screen.
     */
    private List<String> titles;

    @BindView(R.id.tv_tab_need_reply_list)
    public ListView mSensorList;

    public SensorActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0c7f308dc92c01d83c0e2f317a0800b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0c7f308dc92c01d83c0e2f317a0800b", new Class[0], Void.TYPE);
        } else {
            // The list is created only on the unpatched path, so when a patch handles construction
            // titles stays null unless the patch sets it.
            this.titles = new ArrayList();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "cb5b0971a943c90d9f04b2b51436ee43", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "cb5b0971a943c90d9f04b2b51436ee43", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor);
        // Binding must happen before init, since init calls methods on mSensorList and would hit a
        // null list otherwise.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "516e34fc3946b1c73aac6a34a8a1695a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "516e34fc3946b1c73aac6a34a8a1695a", new Class[0], Void.TYPE);
            return;
        }
        // initData must run first because getData only copies what titles already holds; an empty
        // titles list gives an empty list view.
        initData();
        // Each row map's TITLE value is shown in the view with id title inside the item_sensor
        // layout.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, getData(), com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_sensor, new String[]{TITLE}, new int[]{com.sankuai.meituan.meituanwaimaibusiness.R.id.title});
        this.mSensorList.setAdapter(simpleAdapter);
        this.mSensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "74a84d45b1f9fd72a8e664af05ce6d9b", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "74a84d45b1f9fd72a8e664af05ce6d9b", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(SensorActivity.this, SensorUserActivity.class);
                // The position indexes the eleven rows from initData, 0 to 10. For example,
                // tapping row 2 while logged in opens StatisticsScanMockActivity with
                // titles.get(2) as its title extra. Any other position does nothing.
                switch (i) {
                    case 0:
                        intent.putExtra(SensorActivity.TITLE, SensorActivity.this.titles.get(0));
                        SensorActivity.this.startActivity(intent);
                        return;
                    case 1:
                        // Rows 1 and 2 do nothing at all when no account is logged in.
                        if (AccountHelper.isLogin()) {
                            intent.putExtra(SensorActivity.TITLE, SensorActivity.this.titles.get(1));
                            SensorActivity.this.startActivity(intent);
                            return;
                        }
                        return;
                    case 2:
                        if (AccountHelper.isLogin()) {
                            Intent intent2 = new Intent(SensorActivity.this, StatisticsScanMockActivity.class);
                            intent2.putExtra(SensorActivity.TITLE, SensorActivity.this.titles.get(2));
                            SensorActivity.this.startActivity(intent2);
                            return;
                        }
                        return;
                    case 3:
                        // Rows 3 and 4 open their screens without a title extra.
                        SensorActivity.this.startActivity(new Intent(SensorActivity.this, SensorOrderActivity.class));
                        return;
                    case 4:
                        SensorActivity.this.startActivity(new Intent(SensorActivity.this, AnalogRiderActivity.class));
                        return;
                    case 5:
                        Router.getInstance().build("/test/web").navigate(SensorActivity.this);
                        return;
                    case 6:
                        Intent intent3 = new Intent();
                        // The target is named by class-name string inside this app's own package,
                        // so if no activity with that name is registered, startActivity throws
                        // ActivityNotFoundException.
                        intent3.setComponent(new ComponentName(SensorActivity.this.getPackageName(), "com.waimaie.test.TestMainActivity"));
                        SensorActivity.this.startActivity(intent3);
                        // does not fall through to the host switch
                        return;
                    case 7:
                        // Looks up the host adapter by interface and lets it run the host switch
                        // with this activity as context.
                        AdapterManager.getInstance().getAdapter(IHost.class).switchHost(SensorActivity.this);
                        return;
                    case 8:
                        Router.getInstance().build("/test/developerOptions").navigate(SensorActivity.this);
                        return;
                    case 9:
                        // Any reflection failure is caught and only logged, so the tap has no
                        // other visible effect.
                        try {
                            SensorActivity.this.toggleLocalMetricsSwitch();
                            return;
                        } catch (Exception e2) {
                            Log.e(SensorActivity.TAG, Log.getStackTraceString(e2));
                            return;
                        }
                    case 10:
                        Router.getInstance().build("/test/network").navigate(SensorActivity.this);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    // Adds or removes the local laggy and cold-start interceptors in the metrics interceptor chain via reflection.
    private void toggleLocalMetricsSwitch() throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0e6260fe1ff5807ce028683e9d9b9de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0e6260fe1ff5807ce028683e9d9b9de", new Class[0], Void.TYPE);
            return;
        }
        // Fetches the metrics singleton and its interceptor chain by reflection, then makes the
        // private interceptors field readable. The list it returns is the chain's own object, so
        // adding to or removing from it changes the live chain.
        Class<?> cls = Class.forName("com.meituan.metrics.c");
        Object invoke = cls.getDeclaredMethod("getInstance", new Class[0]).invoke(cls, new Object[0]);
        Object invoke2 = invoke.getClass().getDeclaredMethod("getInterceptorChain", new Class[0]).invoke(invoke, new Object[0]);
        Field declaredField = invoke2.getClass().getDeclaredField("interceptors");
        declaredField.setAccessible(true);
        List list = (List) declaredField.get(invoke2);
        Object obj = null;
        Object obj2 = null;
        // Keeps the last instance of each class found; if a class appears twice, only that last
        // instance is removed.
        for (Object obj3 : list) {
            if (obj3.getClass().getName().equals("com.sankuai.meituan.perf.MonitorLaggyInterceptor")) {
                obj = obj3;
            }
            if (obj3.getClass().getName().equals("com.sankuai.meituan.perf.MonitorSpeedInterceptor")) {
                obj2 = obj3;
            }
        }
        StringBuilder sb = new StringBuilder();
        // The two interceptors toggle independently. For example, with the laggy interceptor
        // present and the speed interceptor absent, one call removes the first and adds the
        // second, and the toast reports both changes.
        if (obj != null) {
            list.remove(obj);
            sb.append("已经移除本地卡顿检测和");
        } else {
            // New instances are built through their single Context constructor with the
            // application context, and they are appended at the end of the chain.
            list.add(Class.forName("com.sankuai.meituan.perf.MonitorLaggyInterceptor").getConstructor(Context.class).newInstance(new Object[]{AppEnv.getContext()}));
            sb.append("已经添加本地卡顿检测和");
        }
        if (obj2 != null) {
            list.remove(obj2);
            sb.append("移除冷启动耗时检测！");
        } else {
            list.add(Class.forName("com.sankuai.meituan.perf.MonitorSpeedInterceptor").getConstructor(Context.class).newInstance(new Object[]{AppEnv.getContext()}));
            sb.append("添加冷启动耗时检测！");
        }
        ToastUtils.show(sb.toString());
    }

    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f0a7cb11de551e7efff4d347766f7c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f0a7cb11de551e7efff4d347766f7c3", new Class[0], Void.TYPE);
            return;
        }
        // Six titles come from string resources and five are literals; the eleven must stay in the
        // same order as the switch cases in init.
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_app));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_user));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_statistics));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_moni));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_rider_moni));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_web));
        this.titles.add("其他测试");
        this.titles.add("切换环境");
        this.titles.add("开发者选项");
        this.titles.add("metrics本地日志开关");
        this.titles.add("网络请求");
    }

    /**
     * Wraps each title in its own map with the single key TITLE, keeping the same order; eleven
     * titles give eleven rows. On the patched path the dispatch result is cast and returned
     * instead.
     */
    private List<Map<String, Object>> getData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "603946e56019fdbc464e13bc1f80878b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "603946e56019fdbc464e13bc1f80878b", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.titles.size(); i++) {
            HashMap hashMap = new HashMap();
            hashMap.put(TITLE, this.titles.get(i));
            arrayList.add(hashMap);
        }
        return arrayList;
    }
}
