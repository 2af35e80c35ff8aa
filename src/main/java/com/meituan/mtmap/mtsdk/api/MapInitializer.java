/*
 * Sets up the map SDK for the whole process: a static block loads the native library at class
 * load, and initMapSDK builds the single instance that holds the application context and the style
 * manager. The constructor picks and stores a server host, registers common URL query parameters
 * and three named style URLs. initMapSDK then fixes protocol and host and calls update, which
 * turns them into the base URL that the style manager uses for the custom scheme prefix. The
 * static getters, setStyle and update read that instance, so initMapSDK must run before them.
 */
package com.meituan.mtmap.mtsdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtmapbase.MapKeyProvider;
import com.meituan.mtmap.mtsdk.core.SdkReporter;
import com.meituan.mtmap.mtsdk.core.utils.LogUtil;
import com.meituan.mtmap.mtsdk.core.utils.PrefsStore;
import com.meituan.mtmap.mtsdk.core.utils.SdkHelper;
import com.meituan.mtmap.rendersdk.ChangeStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Random;

/**
 * 地图 SDK 初始化类
 */
public final class MapInitializer {

    private static final String TAG = "ExampleMapSDK";
    private static final String KEY_PARAM = "key";
    private static final String USER_ID_PARAM = "userid";
    private static final String RENDER_VER_PARAM = "render_ver";
    private static final String MAPSDK_VER_PARAM = "mapsdk_ver";
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("StaticFieldLeak")
    private static MapInitializer instance;
    private static SdkHelper sHelper;
    public static final int HTTP = 1;
    public static final int HTTPS = 2;

    private String mapKey;
    private Context appContext;
    private ChangeStyle styleManager;
    /**
     * Ends up true only if System.loadLibrary returned without throwing.
     */
    private static boolean successfulLoadedLib;
    /**
     * protocol and host are static and shared by every caller; changing them affects style URLs
     * only after update runs again.
     */
    private static int protocol;
    private static String host;

    static {
        b.a("e0318de083181c35fd474d57c0ad66c6");
        successfulLoadedLib = false;
        try {
            if (!successfulLoadedLib) {
                successfulLoadedLib = true;
                LogUtil.log("loadLib");
                System.loadLibrary(b.b("mtmap"));
            }
        } catch (UnsatisfiedLinkError e) {
            // On UnsatisfiedLinkError the flag is reset and the failure is reported through
            // Sniffer instead of being thrown, so the class still loads.
            successfulLoadedLib = false;
            Sniffer.smell("MD_map", "mt_sdk",
                    SdkReporter.PeriodListener.INIT_FAILED,
                    "Failed to load native shared library",
                    SdkReporter.buildLog(e.getLocalizedMessage()));
        }

        // These defaults stand until the constructor replaces host with the stored value.
        protocol = HTTPS;
        host = "api-map.example";
    }

    /**
     * Constructor 初始化
     *
     * @param context 上下文
     */
    public MapInitializer(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f41551a8d18e75f59d2e883ff6ac0224", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f41551a8d18e75f59d2e883ff6ac0224");
            return;
        }
        //让MapKeyProvider确保已经初始化.
        MapKeyProvider.init(context);
        appContext = context.getApplicationContext();
        // Runs only when no host is stored yet: num is drawn from 0..4, num 0 formats the resource
        // with an empty string and any other num with "0" plus the digit, so num 3 inserts "03".
        // Storing the result keeps the same host on later runs.
        if (TextUtils.isEmpty(PrefsStore.getInstance(context).get("map_mtmap_sdk_hostkey"))) {
            Random random = new Random();
            int num = random.nextInt(5);
            String format = context.getResources().getString(R.string.mtmapsdk_host);
            if (num == 0) {
                host = String.format(format, "");
            } else {
                host = String.format(format, "0" + num);
            }
            PrefsStore.getInstance(context).put("map_mtmap_sdk_hostkey", host);
        }
        // Reading back from the store makes host equal to the stored value, whether it was picked
        // just now or on an earlier run.
        host = PrefsStore.getInstance(context).get("map_mtmap_sdk_hostkey");

        styleManager = new ChangeStyle(context.getApplicationContext());
        // addRequestParams uses styleManager, so it has to follow its creation above.
        addRequestParams();

        // The braced placeholders and the custom scheme prefix are resolved by the style manager,
        // the prefix through the base URL that update registers.
        styleManager.addStyleUrl(Map.MapType.Dark,"sankuai://tile/style?{key}&{aid}&id=bootstrap_png_dark2");
        styleManager.addStyleUrl("TestLight","sankuai://tile/style?{key}&{aid}&id=bootstrap_mock_test_light");
        styleManager.addStyleUrl("DevLight","sankuai://tile/style?{key}&{aid}&id=bootstrap_mock_dev_light");

    }

    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    public static synchronized void initMapSDK(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2a680affb8b114805ad77588b0df9a8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2a680affb8b114805ad77588b0df9a8f");
            return;
        }
        // Only the first call builds the instance; later calls do nothing with their context, and
        // synchronized keeps two threads from building two instances.
        if (instance == null) {
            instance = new MapInitializer(context.getApplicationContext());
            sHelper = new SdkHelper();
            // Resets the protocol to HTTPS even if setProtocol was called earlier; update needs
            // instance, so it must come after the constructor.
            setProtocol(HTTPS);
            setHost(host);
            update();
        }
    }

    /**
     * 地图SDK内部获取到全局的ApplicationContext
     */
    public static Context getApplicationContext() {
        // instance is null until initMapSDK has run.
        return instance.appContext;
    }

    public static int getProtocol() {
        return protocol;
    }

    /**
     * Only HTTP selects plain http in update; any other value gives https.
     */
    public static void setProtocol(int protocol) {
        MapInitializer.protocol = protocol;
    }

    /**
     * 设置服务器
     *
     * @param host 主机地址
     */
    public static void setHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, null, changeQuickRedirect, true, "0932e7b3e79071986921f209074880b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{host}, null, changeQuickRedirect, true, "0932e7b3e79071986921f209074880b3");
            return;
        }
        // Null or empty input is ignored and the previous host kept.
        if (!TextUtils.isEmpty(host)) {
            MapInitializer.host = host;
        }
    }

    public static void setStyle(String id, String styleUrl) {
        if (PatchProxy.isSupport(new Object[]{id, styleUrl}, null, changeQuickRedirect, true, "46f80a60a2ab84da2a92adf84a2c9da7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, styleUrl}, null, changeQuickRedirect, true, "46f80a60a2ab84da2a92adf84a2c9da7");
        } else {
            // Needs initMapSDK to have created instance first.
            instance.styleManager.addStyleUrl(id, styleUrl);
        }
    }

    /**
     * 按当前协议和主机更新样式的基础地址
     */
    public static void update() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "210d1fb214e9f952345a2043df878b58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "210d1fb214e9f952345a2043df878b58");
            return;
        }
        Uri.Builder builder = new Uri.Builder();
        String scheme = protocol == HTTP ? "http" : "https";

        Uri uri = builder.scheme(scheme)
                .authority(host)
                .build();

        instance.styleManager.addBaseUrl("sankuai://", uri.toString() + "/");
    }

    private void addRequestParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e45ffd0ffa369438e31f7d9be3758264", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e45ffd0ffa369438e31f7d9be3758264");
            return;
        }
        // The key comes from MapKeyProvider, which the constructor initialised before this call.
        styleManager.addUrlKeyValue(KEY_PARAM, MapKeyProvider.getKey());

        // A failure while reading the UUID is only logged: userid is left out and the version
        // parameters below are still added.
        try {
            String userId = GetUUID.getInstance().getUUID(appContext);
            if (!TextUtils.isEmpty(userId)) {
                styleManager.addUrlKeyValue(USER_ID_PARAM, userId);
            }
        } catch (Exception e) {
            LogUtil.logError(e.getLocalizedMessage());
        }

        // Fixed version strings sent with every style request.
        styleManager.addUrlKeyValue(RENDER_VER_PARAM, "release/0.21.0");
        styleManager.addUrlKeyValue(MAPSDK_VER_PARAM, getVersion());
    }

    public static String getVersion(){
        return "0.21.19";
    }

}
