/*
 * Shows a developer menu: a list of fifteen labelled entries, and tapping one runs a debug action.
 * The actions include switching store or host, logging out and restarting at the splash screen,
 * opening test pages through the router, toggling two performance interceptors by reflection, and
 * posting a message to the framework's main-thread handler. onCreate inflates the layout, binds
 * the list, sets up the action bar in doCreate, then calls init. init fills titles through
 * initData, turns them into adapter rows through getData and installs the click listener. Click
 * positions map straight to actions, so the order of entries in initData must match the case
 * numbers in onItemClick.
 */
package com.sankuai.sensor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.restaurant.ChangePoiUtil;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantLauncher;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.adapter.network.IHost;
import com.sankuai.wme.Router;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class SensorActivity extends AppCompatActivity {
    /**
     * Static redirect holder passed to every PatchProxy.isSupport guard in this class; each method
     * begins with such a guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SensorActivity";
    /**
     * Menu labels in list order. A position is both an adapter row and the index onItemClick
     * switches on, so titles.get(4) is the label of the row that case 4 handles.
     */
    private List<String> titles;
    /**
     * Holds the same string as the row key written in getData and read by the adapter, although
     * both places use the literal.
     */
    public static final String TITLE = "title";
    public static final String INFO = "info";
    private ActionBar mActionBar;


    /**
     * Assigned by SensorActivity_ViewBinding when ButterKnife.bind runs in onCreate. It is null
     * before that and again after unbind.
     */
    @BindView(R.id.remain)
    public ListView mSensorList;

    public SensorActivity() {
        // When PatchProxy reports a redirect, accessDispatch runs in place of the body, so titles
        // is not created by this constructor; otherwise the empty list is made here for initData
        // to fill.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebce25ec5d397c10c3b7fdd1337124a5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebce25ec5d397c10c3b7fdd1337124a5", new Class[0], Void.TYPE);
        } else {
            this.titles = new ArrayList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same guard as the constructor: a redirected call returns early and skips the whole setup
        // below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3e9d5daaa72df55cd5808630d6e96036", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3e9d5daaa72df55cd5808630d6e96036", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the list view up in it.
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_sensor);
        ButterKnife.bind(this);
        // Action bar setup runs before init; init needs mSensorList, which is only set once bind
        // has run.
        doCreate();
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "872d97c8db895896dd7739478e90626b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "872d97c8db895896dd7739478e90626b", new Class[0], Void.TYPE);
            return;
        }
        // Titles must be filled before getData builds the rows from them; with an empty titles
        // list the adapter gets no rows.
        initData();
        // SimpleAdapter copies each row map's "title" value into the view with id title in the
        // item_sensor layout, one item per title.
        SimpleAdapter myArrayAdapter = new SimpleAdapter(this, getData(), com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_sensor, new String[]{"title"}, new int[]{com.sankuai.meituan.meituanwaimaibusiness.R.id.title});
        this.mSensorList.setAdapter(myArrayAdapter);
        this.mSensorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "e22d8f1f5f5f22b989ad7dec5e853838", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "e22d8f1f5f5f22b989ad7dec5e853838", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // i is the tapped row position, which equals the index into titles. Positions with
                // no case do nothing.
                switch (i) {
                    case 0:
                        ChangePoiUtil.showPoiChooser(SensorActivity.this);
                        return;
                    case 1:
                        AdapterManager.getInstance().getAdapter(IHost.class).switchHost(SensorActivity.this);
                        return;
                    case 2:
                        RestaurantLauncher.launch(SensorActivity.this);
                        return;
                    case 3:
                        // Logs out first, then after 500 ms on the UI thread opens the splash
                        // activity by class name and finishes this screen, so the app restarts
                        // from its entry screen.
                        UserCenter.logout(SensorActivity.this, 0);
                        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b03411d2cc19c3185581c305e2c59ed0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b03411d2cc19c3185581c305e2c59ed0", new Class[0], Void.TYPE);
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setClassName(SensorActivity.this.getPackageName(), "com.sankuai.meituan.shell.splash.SplashActivity");
                                SensorActivity.this.startActivity(intent);
                                SensorActivity.this.finish();
                            }
                        }, 500L);
                        return;
                    // Passes the row's own label, titles.get(4), as the opened page's title.
                    case 4:
                        Router.getInstance().build("/setting/sensoruser").withString("title", SensorActivity.this.titles.get(4)).navigate(SensorActivity.this);
                        return;
                    case 5:
                        // Runs only for a logged-in account; otherwise the tap is silently
                        // ignored, and case 6 does the same.
                        if (AccountHelper.isLogin()) {
                            Router.getInstance().build("itakeawaybiz://app.example/mrn?mrn_biz=waimaibiz&mrn_entry=testData&mrn_component=testData").navigate(SensorActivity.this);
                            return;
                        }
                        return;
                    case 6:
                        if (AccountHelper.isLogin()) {
                            Router.getInstance().build("/setting/statisticsScanMock").withString("title", SensorActivity.this.titles.get(6)).navigate(SensorActivity.this);
                            return;
                        }
                        return;
                    case 7:
                        Router.getInstance().build("/setting/sensororder").navigate(SensorActivity.this);
                        return;
                    case 8:
                        Router.getInstance().build("/setting/analogRider").navigate(SensorActivity.this);
                        return;
                    case 9:
                        Router.getInstance().build("/test/web").navigate(SensorActivity.this);
                        return;
                    case 10:
                        Intent intent = new Intent();
                        // Opens the activity by explicit component name, with no router path,
                        // inside this app's own package.
                        intent.setComponent(new ComponentName(SensorActivity.this.getPackageName(), "com.waimaie.test.TestMainActivity"));
                        SensorActivity.this.startActivity(intent);
                        return;
                    case 11:
                        Router.getInstance().build("/test/developerOptions").navigate(SensorActivity.this);
                        return;
                    case 12:
                        // The reflection in toggleLocalMetricsSwitch declares several checked
                        // exceptions; any of them is logged here with its stack trace instead of
                        // reaching the list.
                        try {
                            SensorActivity.this.toggleLocalMetricsSwitch();
                            return;
                        } catch (Exception e) {
                            Log.e("SensorActivity", Log.getStackTraceString(e));
                            return;
                        }
                    case 13:
                        Router.getInstance().build("/test/network").navigate(SensorActivity.this);
                        return;
                    case 14:
                        // The helper catches its own exceptions, so this case needs no try block.
                        SensorActivity.this.scheduleRemoteServiceException();
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Reaches the metrics instance through its static getInstance and then getInterceptorChain. It
     * reads the private interceptors list and flips each of two interceptor classes on its own: if
     * present it is removed, if absent a new instance built with the application context is
     * appended. A toast then reports both changes. For example, with the lag interceptor present
     * and the speed one absent, the lag one is removed and the speed one added. Every reflective
     * failure propagates to case 12.
     */
    private void toggleLocalMetricsSwitch() throws NoSuchFieldException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException, InvocationTargetException, InstantiationException {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd2e1b361c0c18b76edba4b3b58cbb56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd2e1b361c0c18b76edba4b3b58cbb56", new Class[0], Void.TYPE);
            return;
        }
        Class<?> c = Class.forName("com.meituan.metrics.c");
        Method declaredMethod = c.getDeclaredMethod("getInstance", new Class[0]);
        // For a static method, Method.invoke ignores the receiver argument, so passing the Class
        // object works the same as passing null.
        Object invoke = declaredMethod.invoke(c, new Object[0]);
        Method declaredMethod2 = invoke.getClass().getDeclaredMethod("getInterceptorChain", new Class[0]);
        Object invoke2 = declaredMethod2.invoke(invoke, new Object[0]);
        Field declaredField = invoke2.getClass().getDeclaredField("interceptors");
        // The field is not public, so access must be enabled before get.
        declaredField.setAccessible(true);
        List list = (List) declaredField.get(invoke2);
        Object obj = null;
        Object obj2 = null;
        // Matching is by exact class name. If a class appears more than once, the last instance
        // found is the one kept in obj or obj2.
        for (Object obj3 : list) {
            if (obj3.getClass().getName().equals("com.sankuai.meituan.perf.MonitorLaggyInterceptor")) {
                obj2 = obj3;
            }
            if (obj3.getClass().getName().equals("com.sankuai.meituan.perf.MonitorSpeedInterceptor")) {
                obj = obj3;
            }
        }
        StringBuilder sb = new StringBuilder();
        if (obj2 != null) {
            // List.remove removes at most one element, so one call removes at most one instance of
            // each class.
            list.remove(obj2);
            sb.append("已经移除本地卡顿检测和");
        } else {
            // The new interceptor is built through its one-argument Context constructor with the
            // application context, not this activity.
            list.add(Class.forName("com.sankuai.meituan.perf.MonitorLaggyInterceptor").getConstructor(Context.class).newInstance(AppContextHolder.getContext()));
            sb.append("已经添加本地卡顿检测和");
        }
        if (obj != null) {
            list.remove(obj);
            sb.append("移除冷启动耗时检测！");
        } else {
            list.add(Class.forName("com.sankuai.meituan.perf.MonitorSpeedInterceptor").getConstructor(Context.class).newInstance(AppContextHolder.getContext()));
            sb.append("添加冷启动耗时检测！");
        }
        ToastUtils2.show(sb.toString());
    }

    // Posts message 134 to the main thread's ActivityThread handler
    private void scheduleRemoteServiceException() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d74f2a182ef27b7e69f97c18e8c7821", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d74f2a182ef27b7e69f97c18e8c7821", new Class[0], Void.TYPE);
            return;
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Field currentThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
            currentThreadField.setAccessible(true);
            // sCurrentActivityThread is static, so get is given null as the receiver.
            Object activityThread = currentThreadField.get(null);
            Field handlerField = activityThreadClass.getDeclaredField("mH");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(activityThread);
            // A missing field, a failed cast or any other reflective failure is caught below and
            // the tap has no visible effect.
            if (handler != null) {
                LogUtils.log("SensorActivity", "Handler Name: " + handler.getClass().getSimpleName());
                Message message = Message.obtain();
                message.what = 134;
                message.obj = "can't deliver broadcast";
                // The handler processes the message later on the main thread, not during this
                // click.
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Defines the menu order that onItemClick depends on. It appends and never clears, so it
     * relies on running once per instance from init. Positions 0 to 3 switch store, switch
     * environment, open the consumer side and log out. Positions 10 to 14 are other tests,
     * developer options, the metrics local log switch, network requests and the
     * RemoteServiceException test.
     */
    private void initData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88ae999e8175d5aa9f8d0f8c661e3ceb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88ae999e8175d5aa9f8d0f8c661e3ceb", new Class[0], Void.TYPE);
            return;
        }
        this.titles.add("切换门店");
        this.titles.add("切换环境");
        this.titles.add("跳转C端");
        this.titles.add("退出登录");
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_app));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_user));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_statistics));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_moni));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_rider_moni));
        this.titles.add(getString(com.sankuai.meituan.meituanwaimaibusiness.R.string.sensor_web));
        this.titles.add("其他测试");
        this.titles.add("开发者选项");
        this.titles.add("metrics本地日志开关");
        this.titles.add("网络请求");
        this.titles.add("RemoteServiceException测试");
    }

    /**
     * Wraps each title in its own map under the key "title" for SimpleAdapter, keeping the order
     * of titles. An empty titles list gives an empty result.
     */
    private List<Map<String, Object>> getData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86592440d090a2cacc3280076f5ed29d", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86592440d090a2cacc3280076f5ed29d", new Class[0], List.class);
        }
        List<Map<String, Object>> arrayList = new ArrayList<>();
        for (int i = 0; i < this.titles.size(); i++) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("title", this.titles.get(i));
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "0204ee72cab069adf7a9b26bbf24e200", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "0204ee72cab069adf7a9b26bbf24e200", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            // The home item is the up arrow enabled in doCreate; it closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void doCreate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caa6618552c49f37cd17acd77fe1e3cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caa6618552c49f37cd17acd77fe1e3cc", new Class[0], Void.TYPE);
            return;
        }
        // getSupportActionBar returns null when the theme has no action bar; the null check below
        // then skips all setup.
        this.mActionBar = getSupportActionBar();
        if (this.mActionBar != null) {
            this.mActionBar.setHomeButtonEnabled(true);
            this.mActionBar.setDisplayHomeAsUpEnabled(true);
            this.mActionBar.setHomeAsUpIndicator(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_actionbar_back);
            this.mActionBar.show();
        }
    }
}
