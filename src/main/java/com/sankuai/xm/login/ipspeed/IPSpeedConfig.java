/*
 * Holds the IP speed-test settings for one environment and stores speed-test results and last-run
 * records in the key-value store behind ConfigFileWrapper. A single shared instance starts with
 * built-in defaults. init or setEnvironment records the environment and queues loadConfigData on a
 * worker queue; that method reads a JSON string from MatrixConfigWrapper and applies the block
 * whose env matches. Settings fields are read and written under the instance lock. Stored data
 * (last IP, network, flush time, test frequency, per-address speeds) goes straight to
 * ConfigFileWrapper, under keys built from the environment and network type. Most methods, though
 * not the plain synchronized getters, first ask PatchProxy.isSupport and, when it says yes, return
 * what PatchProxy.accessDispatch gives instead of running their own body.
 */
package com.sankuai.xm.login.ipspeed;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.extendwrapper.ConfigFileWrapper;
import com.sankuai.xm.extendwrapper.MatrixConfigWrapper;
import com.sankuai.xm.extendwrapper.PlatformHelperWrapper;
import com.sankuai.xm.extendwrapper.ThreadPoolWrapper;
import com.sankuai.xm.login.CoreLog;
import com.sankuai.xm.login.LoginConst;
import com.sankuai.xm.login.manager.lvs.Address;
import com.sankuai.xm.network.setting.EnvType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * IP速度历史记录配置管理
 */
public class IPSpeedConfig {

    /**
     * Static hook passed to the PatchProxy.isSupport guard at the top of most methods below, along
     * with that method's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 测速间隔,默认30分钟
    private final static long TEST_FREQUENCY = 1000 * 60 * 30;
    // 配置更新间隔,默认12小时
    private final static long CONFIG_FLUSH_TIME = 1000 * 60 * 60 * 12;
    // 配置权重私有变量
    private final static int GRADE_WEIGHT = 100;
    /**
     * With the defaults, getGradeWeight returns 100 and getSpeedWeight returns 0 until a matching
     * config block sends grade_weight or speed_weight.
     */
    private final static int SPEED_WEIGHT = 0;

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance from
     * another thread without taking the lock on every call.
     */
    private static volatile IPSpeedConfig sInstance = null;
    // 测试环境
    private EnvType mEnvType;
    // 记录配置版本
    private String mConfigVersion;
    // 测试是否开启
    private boolean mOpen;
    // 测试开启app
    private Set<Short> mOpenApps;
    // 异网切换是否测速
    private boolean mOpenNetSwitch;
    // 测试频率
    private long mTestFrequency;
    // 配置刷新时间
    private long mConfigFlushTime;
    // IP分级所占权重
    private int mGradeWeight;
    // IP速度所占权重
    private int mSpeedWeight;

    /**
     * 单例获取
     *
     * @return
     */
    public static IPSpeedConfig getInstance() {
        // When the guard reports support, the dispatched result is returned and the lazy creation
        // below is skipped; the same guard shape opens most methods in this class.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e676d56049ef5ab5f2d397934f3049ea", 6917529027641081856L, new Class[0], IPSpeedConfig.class)) {
            return (IPSpeedConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e676d56049ef5ab5f2d397934f3049ea", new Class[0], IPSpeedConfig.class);
        }
        // The first unlocked check keeps the common path lock-free. The second check inside the
        // class lock stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (IPSpeedConfig.class) {
                if (sInstance == null) {
                    sInstance = new IPSpeedConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * 默认构造函数
     */
    public IPSpeedConfig() {
        // Sets the same defaults as initConfig plus the release environment. For example, test
        // frequency starts at 1000*60*30 = 1,800,000 ms and flush time at 1000*60*60*12 =
        // 43,200,000 ms.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1d50f933b7e62907d5cc830a2a64e2b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1d50f933b7e62907d5cc830a2a64e2b", new Class[0], void.class);
            return;
        }
        // 测试环境默认为线上环境
        mEnvType = EnvType.ENV_RELEASE;
        // An empty version string means no server config has been applied yet; loadConfigData
        // parses only when the fetched string differs from this value.
        mConfigVersion = "";
        mOpen = true;
        // isAppTestOpen reads an empty app set as every app allowed.
        mOpenApps = new HashSet<>();
        mOpenNetSwitch = true;
        mTestFrequency = TEST_FREQUENCY;
        mConfigFlushTime = CONFIG_FLUSH_TIME;
        mGradeWeight = GRADE_WEIGHT;
        mSpeedWeight = SPEED_WEIGHT;
    }

    /**
     * 初始化默认配置参数
     */
    private void initConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78c301262da9de2a73791d1a087da989", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78c301262da9de2a73791d1a087da989", new Class[0], void.class);
            return;
        }
        // Resets every server-driven field to its default under the instance lock and leaves
        // mEnvType untouched. Clearing mConfigVersion is what makes the next loadConfigData
        // re-parse the server string even if that string has not changed.
        synchronized (this) {
            // 记录配置版本
            mConfigVersion = "";
            // 测试是否开启
            mOpen = true;
            // 测试允许appId，默认无限制
            mOpenApps = new HashSet<>();
            // 异网切换是否测速
            mOpenNetSwitch = true;
            // 测试频率
            mTestFrequency = TEST_FREQUENCY;
            // 配置刷新时间
            mConfigFlushTime = CONFIG_FLUSH_TIME;
            // IP分级所占权重
            mGradeWeight = GRADE_WEIGHT;
            // IP速度所占权重
            mSpeedWeight = SPEED_WEIGHT;
        }
    }

    /**
     * 设置环境并加载配置
     *
     * @param env
     */
    public void init(EnvType env) {
        if (PatchProxy.isSupport(new Object[]{env}, this, changeQuickRedirect, false, "206415261140fb6f1c1dd3858d746da8", 6917529027641081856L, new Class[]{EnvType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{env}, this, changeQuickRedirect, false, "206415261140fb6f1c1dd3858d746da8", new Class[]{EnvType.class}, void.class);
            return;
        }
        // Only records the environment and queues a load, with no reset, so values from an earlier
        // load stay until the queued load overwrites them.
        mEnvType = env;
        loadConfigDataInThread();
    }

    /**
     * 切换环境
     *
     * @param env
     */
    public void setEnvironment(EnvType env) {
        if (PatchProxy.isSupport(new Object[]{env}, this, changeQuickRedirect, false, "90831c424cc601df47e97841338040d1", 6917529027641081856L, new Class[]{EnvType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{env}, this, changeQuickRedirect, false, "90831c424cc601df47e97841338040d1", new Class[]{EnvType.class}, void.class);
            return;
        }
        this.mEnvType = env;
        // The reset must come first. loadConfigData skips parsing when the server string equals
        // mConfigVersion, and the string seen for the old environment is usually the same one.
        // Without initConfig clearing the version, the new environment's block would not be
        // applied.
        initConfig();
        // The load runs asynchronously, so right after setEnvironment returns the getters report
        // defaults until the queued task finishes.
        loadConfigDataInThread();
    }

    /**
     * 重新加载服务端配置
     */
    private void loadConfigDataInThread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02dd82aec7d6d13bfb3a631d9bb0eb0b", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02dd82aec7d6d13bfb3a631d9bb0eb0b", new Class[0], void.class);
            return;
        }
        // Wraps loadConfigData in a Runnable so the config read and JSON parsing happen on a
        // worker queue rather than on the caller's thread.
        runInThread(new Runnable() {
            // The anonymous Runnable has its own patch hook, checked before it calls
            // loadConfigData.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6aa978484b2c74ab2741bc54b4a3eb79", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6aa978484b2c74ab2741bc54b4a3eb79", new Class[0], void.class);
                    return;
                }
                loadConfigData();
            }
        });
    }

    /**
     * 从服务端加载测速配置,此方法需要在线程内运行
     */
    public void loadConfigData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "addf1f857fab11031d60dcdd1a637d65", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "addf1f857fab11031d60dcdd1a637d65", new Class[0], void.class);
            return;
        }
        // Exceptions from the config read or the parsing are caught below. mConfigVersion is set
        // only after parsing finishes, so a failed parse keeps the old version and the next call
        // tries again. Fields already written before the failure keep their new values.
        try {
            // The whole read, compare and apply step runs under the instance lock, which the
            // getters also take, so no getter reads a block while it is being applied.
            synchronized (this) {
                String newVersionConfig = MatrixConfigWrapper.getInstance().getConfigStringValue(LoginConst.MatrixConifg.IP_SPEED_TEST);
                // The comparison is on the raw string: any textual change triggers a re-parse, and
                // an identical string does nothing.
                if (!TextUtils.equals(newVersionConfig, mConfigVersion)) {
                    if (TextUtils.isEmpty(newVersionConfig)) {
                        // 版本内容为空，初始化为默认配置
                        initConfig();
                    } else {
                        // Expected shape: an object with a "config" array. Each entry carries an
                        // "env" name plus optional isopen, appid, switch_net_test, test_frequency,
                        // config_flush_time, grade_weight and speed_weight.
                        JSONObject versionObj = new JSONObject(newVersionConfig);
                        JSONArray configArray = versionObj.optJSONArray("config");
                        // When "config" is missing or empty, no field changes, but the new string
                        // is still recorded as the version below.
                        if (configArray != null && configArray.length() > 0) {
                            // 解析指定环境的配置块
                            for (int i = 0; i < configArray.length(); i++) {
                                JSONObject obj = configArray.getJSONObject(i);
                                // Only blocks whose env maps to the current environment are
                                // applied. If several match, the later one overwrites the earlier.
                                // A block with no env gets an empty name from optString and so
                                // maps to release.
                                if (getEvnTypeByConfig(obj.optString("env")) == mEnvType) {
                                    // 此测试配置是否开启,默认开启
                                    mOpen = obj.optInt("isopen", 1) == 1;

                                    // The set is cleared and refilled rather than replaced. An
                                    // absent or empty appid array therefore leaves it empty, which
                                    // isAppTestOpen treats as no restriction.
                                    mOpenApps.clear();
                                    Set<Short> appIds = new HashSet<>();
                                    JSONArray appIdArray = obj.optJSONArray("appid");
                                    if (appIdArray != null && appIdArray.length() > 0) {
                                        for (int j = 0; j < appIdArray.length(); j++) {
                                            // Each id is narrowed to short, so values outside
                                            // -32768..32767 wrap, e.g. 70000 becomes 4464. A
                                            // non-numeric entry throws and ends the whole load
                                            // through the catch below.
                                            appIds.add((short) appIdArray.getInt(j));
                                        }
                                    }
                                    mOpenApps.addAll(appIds);

                                    // 不存在的情况，默认为开
                                    mOpenNetSwitch = obj.optInt("switch_net_test", 1) == 1;
                                    // 不存在的情况，启用默认测试频率
                                    mTestFrequency = obj.optLong("test_frequency", TEST_FREQUENCY);
                                    // Like the other keys in this block, a missing
                                    // config_flush_time falls back to the constant default of
                                    // 43,200,000 ms, not to the value loaded before.
                                    mConfigFlushTime = obj.optLong("config_flush_time", CONFIG_FLUSH_TIME);
                                    // 权重配置，不存在的情况，启用默认权重配置
                                    mGradeWeight = obj.optInt("grade_weight", GRADE_WEIGHT);
                                    // Weights are stored as given, with no range or sum check.
                                    mSpeedWeight = obj.optInt("speed_weight", SPEED_WEIGHT);

                                }
                            }
                        }
                    }
                    // Recorded only once the branch above completes, including the empty-string
                    // case where defaults were restored.
                    mConfigVersion = newVersionConfig;
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so the queued task ends quietly. Settings keep
            // whatever values they had when the exception hit.
            CoreLog.e(e, "IPSpeedConfig::loadConfigData");
        }
    }

    /**
     * 根据字段返回对应环境
     *
     * @param configName
     * @return
     */
    private EnvType getEvnTypeByConfig(String configName) {
        // Maps the block's env name: "dev" to develop, "test" to test, "staging" to staging. Any
        // other name, including an empty one or something like "prod", maps to release.
        return PatchProxy.isSupport(new Object[]{configName}, this, changeQuickRedirect, false, "d789f42dabdd39988b30c90e2ea2212e", 6917529027641081856L, new Class[]{String.class}, EnvType.class) ? (EnvType) PatchProxy.accessDispatch(new Object[]{configName}, this, changeQuickRedirect, false, "d789f42dabdd39988b30c90e2ea2212e", new Class[]{String.class}, EnvType.class) : TextUtils.equals(configName, "dev") ? EnvType.ENV_DEVELOP : TextUtils.equals(configName, "test") ? EnvType.ENV_TEST : TextUtils.equals(configName, "staging") ? EnvType.ENV_STAGING : EnvType.ENV_RELEASE;
    }

    /**
     * 在队列线程中执行
     *
     * @param runnable
     */
    private void runInThread(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "68683f33b601affeb51f2a80430dad81", 6917529027641081856L, new Class[]{Runnable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "68683f33b601affeb51f2a80430dad81", new Class[]{Runnable.class}, void.class);
            return;
        }
        // Posts the task to the ThreadPoolWrapper queue selected by 32.
        ThreadPoolWrapper.getInstance().runOnQueueThread(32, runnable);
    }

    /**
     * 获取当前网络类型
     *
     * @return
     */
    public int getCurrentNet() {
        // Network type from the platform helper. getSpeedList treats 0 as no network, and the
        // value also picks which stored speed array is read.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be6e90627782fd4969ed2190e3f34ca1", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be6e90627782fd4969ed2190e3f34ca1", new Class[0], Integer.TYPE)).intValue() : PlatformHelperWrapper.getInstance().detectNetwork();
    }

    /**
     * 获取当前ip地址
     *
     * @return
     */
    public String getCurrentIP() {
        // Local IP from the platform helper; getLastIP reads back what saveLastNetInfoConfig
        // stored, for comparison with this value.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63d1e8269770b50486f5b706852053e8", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d1e8269770b50486f5b706852053e8", new Class[0], String.class) : PlatformHelperWrapper.getInstance().getLocalIP();
    }

    /**
     * 获取当前进行IP测试时间间隔
     *
     * @return
     */
    public long getTestFrequency() {
        // These plain getters take the same lock as loadConfigData, so a reader waits while a
        // block is being applied rather than seeing a mix of old and new values.
        synchronized (this) {
            return mTestFrequency;
        }
    }

    /**
     * IP测试功能是否打开
     *
     * @return
     */
    public boolean isTestOpen() {
        synchronized (this) {
            return mOpen;
        }
    }

    /**
     * 指定业务是否进行测试
     *
     * @return
     */
    public boolean isAppTestOpen(short appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, this, changeQuickRedirect, false, "cda568f29656dcf8795ed01cce71d78a", 6917529027641081856L, new Class[]{short.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{appId}, this, changeQuickRedirect, false, "cda568f29656dcf8795ed01cce71d78a", new Class[]{short.class}, Boolean.TYPE)).booleanValue();
        }
        // An empty set allows every app. Otherwise only listed ids pass: with {1, 2}, an appId of
        // 2 gives true and 3 gives false.
        synchronized (this) {
            // 允许设置为空，则默认为无限制
            return CollectionUtils.isEmpty(mOpenApps) ? true : mOpenApps.contains(appId);
        }
    }

    /**
     * 配置刷新间隔
     *
     * @return
     */
    public long getConfigFlushTime() {
        synchronized (this) {
            return mConfigFlushTime;
        }
    }

    /**
     * 异网切换测试是否开启
     *
     * @return
     */
    public boolean isOpenNetSwitchTest() {
        synchronized (this) {
            return mOpenNetSwitch;
        }
    }

    /**
     * IP分级权重
     *
     * @return
     */
    public int getGradeWeight() {
        // Defaults to 100 and changes only through grade_weight in the matching block, or a reset.
        synchronized (this) {
            return mGradeWeight;
        }
    }

    /**
     * IP速度权重
     *
     * @return
     */
    public int getSpeedWeight() {
        // Defaults to 0 and changes only through speed_weight in the matching block, or a reset.
        synchronized (this) {
            return mSpeedWeight;
        }
    }

    /**
     * 上一次配置刷新时间
     *
     * @return
     */
    public long getLastConfigFlushTime() {
        // Returns 0 when no flush time has been saved, so a stored 0 and a missing value read the
        // same.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "689fecd8328290b763fc9a0e3bc3ba50", 6917529027641081856L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "689fecd8328290b763fc9a0e3bc3ba50", new Class[0], Long.TYPE)).longValue() : ConfigFileWrapper.getInstance().getLong("xm_sdk_ip_speed_flush_time",0);
    }

    /**
     * Stores the last config refresh time under the key that getLastConfigFlushTime reads, written
     * as given.
     */
    public void saveLastConfigFlushTime(long lastFlushTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(lastFlushTime)}, this, changeQuickRedirect, false, "2a59431310527c380eec3bdfe60680ed", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(lastFlushTime)}, this, changeQuickRedirect, false, "2a59431310527c380eec3bdfe60680ed", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            ConfigFileWrapper.getInstance().put("xm_sdk_ip_speed_flush_time", lastFlushTime);
        }
    }

    /**
     * 上一次网络类型
     *
     * @return
     */
    public int getLastNet() {
        // Returns -1 when nothing has been saved, which is different from the 0 that getSpeedList
        // treats as no network.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d41db778d163bde64bd7a4c9c3d26234", 6917529027641081856L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d41db778d163bde64bd7a4c9c3d26234", new Class[0], Integer.TYPE)).intValue() : ConfigFileWrapper.getInstance().getInt("xm_sdk_ip_speed_last_net",-1);
    }

    /**
     * 上一次IP地址
     *
     * @return
     */
    public String getLastIP() {
        // Returns an empty string when no IP has been saved.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50c4761719b6d0839c3a51eafeb0364d", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50c4761719b6d0839c3a51eafeb0364d", new Class[0], String.class) : ConfigFileWrapper.getInstance().getString("xm_sdk_ip_speed_last_ip","");
    }

    /**
     * 保存上一次ip地址和网络类型
     *
     * @param lastIP
     * @param net
     */
    public void saveLastNetInfoConfig(String lastIP, int net) {
        if (PatchProxy.isSupport(new Object[]{lastIP, new Integer(net)}, this, changeQuickRedirect, false, "7ffc1d7d649417d41f6776cb62f43a0b", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastIP, new Integer(net)}, this, changeQuickRedirect, false, "7ffc1d7d649417d41f6776cb62f43a0b", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // IP and network type are written as two separate puts, each read back on its own by
            // getLastIP and getLastNet.
            ConfigFileWrapper.getInstance().put("xm_sdk_ip_speed_last_ip", lastIP);
            ConfigFileWrapper.getInstance().put("xm_sdk_ip_speed_last_net", net);
        }
    }

    /**
     * 根据网络类型和环境获取配置Key
     *
     * @param env
     * @param net
     * @return
     */
    private String getIPSpeedConfigKey(EnvType env, int net) {
        // Builds one storage key per environment and network pair from their string forms. For
        // example, net 1 gives "xm_sdk_ip_speed_test_result_" + env + "_1", so results for
        // different networks or environments never share an array.
        return PatchProxy.isSupport(new Object[]{env, new Integer(net)}, this, changeQuickRedirect, false, "7e20896def7a00de9a8a2a82fc17db11", 6917529027641081856L, new Class[]{EnvType.class, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{env, new Integer(net)}, this, changeQuickRedirect, false, "7e20896def7a00de9a8a2a82fc17db11", new Class[]{EnvType.class, Integer.TYPE}, String.class) : "xm_sdk_ip_speed_test_result_" + env + "_" + net;
    }

    /**
     * 根据网络类型和环境获取配置内容
     *
     * @param env
     * @param net
     * @return
     */
    private JSONArray getIPSpeedConfigValue(EnvType env, int net) {
        if (PatchProxy.isSupport(new Object[]{env, new Integer(net)}, this, changeQuickRedirect, false, "1be547d03e1747055fe59a1e0b3c4820", 6917529027641081856L, new Class[]{EnvType.class, Integer.TYPE}, JSONArray.class)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{env, new Integer(net)}, this, changeQuickRedirect, false, "1be547d03e1747055fe59a1e0b3c4820", new Class[]{EnvType.class, Integer.TYPE}, JSONArray.class);
        }
        try {
            JSONArray jsonArray;
            // A missing key yields "[]", which parses to an empty array.
            String string = ConfigFileWrapper.getInstance().getString(getIPSpeedConfigKey(env, net),"[]");
            jsonArray = new JSONArray(string);
            return jsonArray;
        } catch (Exception e) {
            // Stored text that cannot be parsed is logged and replaced by an empty array. A later
            // saveIPSpeedConfig then overwrites the stored value with that fresh array plus the
            // new entry.
            CoreLog.e(e, "IPSpeedConfig::getIPSpeedConfigValue");
        }
        return new JSONArray();
    }

    /**
     * 根据IP地址返回配置IP
     *
     * @param jsonArray
     * @param address
     * @return
     */
    private JSONObject findIPSpeedConfig(JSONArray jsonArray, Address address) {
        if (PatchProxy.isSupport(new Object[]{jsonArray, address}, this, changeQuickRedirect, false, "a2186c2a674e8120507cb670d961f34e", 6917529027641081856L, new Class[]{JSONArray.class, Address.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{jsonArray, address}, this, changeQuickRedirect, false, "a2186c2a674e8120507cb670d961f34e", new Class[]{JSONArray.class, Address.class}, JSONObject.class);
        }
        try {
            // Linear scan that returns the first entry whose IP matches under Address.isIPEqual;
            // later duplicates are never touched.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject ipInfo = jsonArray.getJSONObject(i);
                if (address.isIPEqual(ipInfo)) {
                    return ipInfo;
                }
            }
        } catch (Exception e) {
            // An element that is not an object, or any other exception, ends the search with null,
            // so saveIPSpeedConfig appends a new entry instead of updating one.
            CoreLog.e(e, "IPSpeedConfig::getIPSpeedConfigIPInfo");
        }
        return null;
    }

    /**
     * 保存实际IP速度信息
     *
     * @param address
     * @param speed
     * @param net
     */
    public void saveIPSpeedConfig(Address address, long speed, int net, long lastTestTime) {
        if (PatchProxy.isSupport(new Object[]{address, new Long(speed), new Integer(net), new Long(lastTestTime)}, this, changeQuickRedirect, false, "0d6c029fbf2a683fa9c2d58622133895", 6917529027641081856L, new Class[]{Address.class, Long.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{address, new Long(speed), new Integer(net), new Long(lastTestTime)}, this, changeQuickRedirect, false, "0d6c029fbf2a683fa9c2d58622133895", new Class[]{Address.class, Long.TYPE, Integer.TYPE, Long.TYPE}, Void.TYPE);
        } else if (address != null) {
            try {
                // Uses the current environment with the caller's net rather than getCurrentNet, so
                // the result is filed under the network the caller passes.
                JSONArray jsonArray = getIPSpeedConfigValue(mEnvType, net);
                JSONObject ipInfo = findIPSpeedConfig(jsonArray, address);
                if (ipInfo == null) {
                    ipInfo = new JSONObject();
                    // The new object is added to the array before it is filled. The array holds
                    // the same reference, so the puts below also fill the stored element.
                    jsonArray.put(ipInfo);
                }
                // serialize writes the address fields first. The speed fields are then put on top,
                // replacing same-named keys left by an earlier test.
                address.serialize(ipInfo);
                ipInfo.put("env", mEnvType);
                ipInfo.put("speed", speed);
                ipInfo.put("net", net);
                ipInfo.put("last_test_time", lastTestTime);
                // The whole array is rewritten as one string under the env/net key, including
                // entries that were not touched.
                ConfigFileWrapper.getInstance().put(getIPSpeedConfigKey(mEnvType, net), jsonArray.toString());
                CoreLog.i("IPSpeedConfig::saveIPSpeedConfig env=" + mEnvType + " net=" + net + " address=" + address.toString() + " speed=" + speed);
            } catch (Exception e) {
                CoreLog.e(e, "IPSpeedConfig::saveIPSpeedConfig");
            }
        }
    }

    /**
     * 上一次IP测试频率
     *
     * @return
     */
    public long getLastTestFrequency() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44a062ffbbeede460ec7411fc8d0a8c7", 6917529027641081856L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44a062ffbbeede460ec7411fc8d0a8c7", new Class[0], Long.TYPE)).longValue() : ConfigFileWrapper.getInstance().getLong("xm_sdk_ip_speed_last_frequency",0);
    }

    /**
     * Stores the test interval last used under the key that getLastTestFrequency reads;
     * getLastTestFrequency returns 0 when nothing was saved.
     */
    public void saveLastTestFrequency(long lastFrequency) {
        if (PatchProxy.isSupport(new Object[]{new Long(lastFrequency)}, this, changeQuickRedirect, false, "7f37469564a867beb4d158722717c66d", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(lastFrequency)}, this, changeQuickRedirect, false, "7f37469564a867beb4d158722717c66d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            ConfigFileWrapper.getInstance().put("xm_sdk_ip_speed_last_frequency", lastFrequency);
        }
    }

    /**
     * 获取当前环境和当前网络下IP地址对应速度列表
     *
     * @return
     */
    public HashMap<Address, Long> getSpeedList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45021c39a3e3099153a8eb34dee89c62", 6917529027641081856L, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45021c39a3e3099153a8eb34dee89c62", new Class[0], HashMap.class);
        }
        // Filled in array order; entries that are equal as Address keys keep the first stored
        // speed.
        HashMap<Address, Long> speedIPMap = new HashMap<>();
        try {
            int currNet = getCurrentNet();
            JSONArray jsonArray = getIPSpeedConfigValue(mEnvType, currNet);
            CoreLog.i("IPSpeedConfig::getSpeedList env=" + mEnvType + " net=" + currNet);
            // 无网络时返回空列表
            if (currNet == 0) {
                // With no network (net 0), an empty map is returned even if a stored array exists.
                return speedIPMap;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject speedInfo = jsonArray.getJSONObject(i);
                // Each entry gets an Address from Address.obtain, filled by deserialize from the
                // stored JSON, the reverse of serialize in saveIPSpeedConfig.
                Address address = Address.obtain();
                address.deserialize(speedInfo);
                if (!speedIPMap.containsKey(address)) {
                    // optLong gives 0 when an entry has no "speed".
                    speedIPMap.put(address, speedInfo.optLong("speed"));
                }
            }
            printSpeedMapLog(speedIPMap);
        } catch (Exception e) {
            // A failure partway through the scan is logged, and the partly filled map is still
            // returned below.
            CoreLog.e(e, "IPSpeedConfig::getSpeedList");
        }
        return speedIPMap;
    }

    private void printSpeedMapLog(HashMap<Address, Long> speedIPMap) {
        if (PatchProxy.isSupport(new Object[]{speedIPMap}, this, changeQuickRedirect, false, "f6cc6b71d6a1677c68bb39337b8e1ad6", 6917529027641081856L, new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{speedIPMap}, this, changeQuickRedirect, false, "f6cc6b71d6a1677c68bb39337b8e1ad6", new Class[]{HashMap.class}, Void.TYPE);
            return;
        }
        if (speedIPMap != null) {
            // Logs the count, then one line per entry; a null map logs nothing.
            CoreLog.i("IPSpeedConfig::printSpeedMapLog begin count:%d", speedIPMap.size());
            for (Map.Entry<Address, Long> entry : speedIPMap.entrySet()) {
                CoreLog.i("IPSpeedConfig::printSpeedMapLog address:%s value:%d", entry.getKey(), entry.getValue());
            }
            CoreLog.i("IPSpeedConfig::printSpeedMapLog end");
        }
    }

}
