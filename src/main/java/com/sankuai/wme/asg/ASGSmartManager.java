/*
 * Starts guided-play scripts identified by an asg id and preloads the images they reference. init
 * hands the environment to SmartGuideSDK, then on an IO thread preloads images for the ability's
 * preload list and registers for remote config, which later gates playback and supplies scripts
 * and settings. runASG maps the id to a loader name, downloads the script, records its
 * maxPlayCount, and after DELAY_RUN passes the JSON to SmartGuideSDK. When play ends, the running
 * flag is reset and the downloaded resource is deleted once its stored play count passes that max.
 * Loader callbacks and posted tasks write the shared fields without locking, and init must run
 * before any method that reads asgEnvironment or application.
 */
package com.sankuai.wme.asg;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.met.mercury.load.bean.ResourceNameVersion;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.LoadCallback;
import com.sankuai.wme.asg.event.ASGPlayAbilityJudge;
import com.sankuai.wme.asg.model.ASGSmartConfig;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.ASGResouceManager;
import com.sankuai.wme.asg.util.AsgFileUtil;
import com.sankuai.wme.asg.util.AsgThreadManager;
import com.sankuai.wme.asg.util.AsgUtil;
import com.sankuai.wme.asg.util.SLog;
import com.sankuai.wme.asg.view.DataUtil;
import com.sankuai.wme.asg.wrapper.ASGConfig;
import com.sankuai.wme.asg.wrapper.ASGEnvironment;
import com.sankuai.wme.asg.wrapper.ASGSetting;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.squareup.picasso.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.af;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ASGSmartManager {

    public static final String DDD_BUSINESS = "asg";

    public static final String TAG = "ASGSmartManager";
    /**
     * 需要中断 System Dialog 的传入 true ,不需要的传入 false
     */
    public boolean mInterrupt = false;
    public boolean mKNBBackInterrupt = true;
    public static final String APP_KEY = "YOUR_TTS_APP_KEY";
    public static final String SECRET_KEY = "YOUR_TTS_SECRET_KEY";
    public final static String SMART_CONFIG_KEY = "wme_smart_guide";

    //防止重复初始化
    public boolean mInit = false;
    /**
     * Created when the class loads. Every caller of getInstance shares this one set of fields.
     */
    public static final ASGSmartManager sInstance = new ASGSmartManager();
    public ASGEnvironment asgEnvironment;
    public ASGSmartConfig smartConfigFromHorn;
    public DDLoader mAsgLoader;
    /**
     * init sets this on its IO task just before registering for config, so every config change
     * after registration also preloads the config's scripts.
     */
    public boolean mPreloadBuiltScripts = false;
    /**
     * Delay passed to postDelay between reading a downloaded script and starting its playback.
     */
    public static final int DELAY_RUN = 100;
    public int DELAY_PRELOAD = 40 * 1000;

    /**
     * True from the start of a runASG load until the SDK reports an outcome or the load fails.
     * While it is true, a new runASG call goes on only if priorityCheck allows it.
     */
    public boolean isASGRunning = false;

    public String resourceName; //当前播放的asg名字
    public ResourceNameVersion resourceNameVersion; //当前播放的asg资源名和版本号
    public Application application;

    /**
     * Because this field has the same name as its type, calls written as
     * ASGPlayAbilityJudge.x(...) in this class resolve to this instance.
     */
    public ASGPlayAbilityJudge ASGPlayAbilityJudge = new ASGPlayAbilityJudge();

    public static ASGSmartManager getInstance(){
        return sInstance;
    }

    /**
     * Used when no remote config exists or its noDrawCoverPercent is zero.
     */
    public float noDrawCoverPercentDefault = 0.05f;

    public boolean isDialogInterrupt() {
        return this.mInterrupt;
    }

    /**
     * 规范：是否需要干掉 Dialog，true：干掉 Dialog，false：和 Dialog 共存
     */
    public void setInterrupt(boolean interrupt) {
        this.mInterrupt =  interrupt;
    }

    public static String privacyToken = "YOUR_PRIVACY_TOKEN";

    public static String sn = "";

    public static void setSn(String sn) {
        ASGSmartManager.sn = sn;
    }

    /**
     * Copied into the loader's debug flag each time ensureAsgLoader or runASG runs, so a change
     * applies to the next load.
     */
    public static boolean isTestEnv = true;

    public static void setDebugMode(boolean isTestEnv) {
        ASGSmartManager.isTestEnv = isTestEnv;
    }


    /**
     * 初始化 同时注册Horn
     */
    public void init(final Application application, final ASGEnvironment environment){
        // Later calls return at once. The flag is set only after the SDK init and the IO task have
        // been issued.
        if (mInit){
            return;
        }
        this.application = application;
        this.asgEnvironment = environment;
        // The SDK reads app id, user ability and uuid from the environment on every call. The TTS
        // key and secret come from the class constants.
        SmartGuideSDK.getInstance().init(application, new ASGConfig() {
            @Override
            public int getCatID() {
                return environment.getAppID();
            }

            @Override
            public ASGSetting getUserAbility() {
                return environment.getUserAbility();
            }

            @Override
            public String getUUid() {
                return environment.getUUid();
            }

            @Override
            public String getTTSKey() {
                return APP_KEY;
            }

            @Override
            public String getTTSSecret() {
                return SECRET_KEY;
            }
        });
        // The order matters: the flag is set before registration so the first config callback
        // preloads its scripts. preloadHornScripts, reached through preloadImage, returns early
        // while no config has arrived.
        AsgThreadManager.getInstance().postIO(new Runnable() {
            @Override
            public void run() {
                mPreloadBuiltScripts = true;
                preloadImage();
                registerHornConfig();
            }
        });

        mInit = true;
    }

    /**
     * 从 URL 中解析 asgId 并播放
     */
    public void parseAsgIdWithUrl(String url){
        // Nothing is parsed until remote config has arrived with parseURLFormFlutterContiner set.
        // The contains check is a plain text match anywhere in the URL, not a query-key check.
        if(url == null){
            return;
        }

        if (!url.contains(PARAMS_ASG_ID)){
            return;
        }

        if (smartConfigFromHorn == null || !smartConfigFromHorn.parseURLFormFlutterContiner){
            return;
        }

        parseURL(url);
    }

    public static final String PARAMS_ASG_ID = "asg_id";
    public static final String PARAMS_ASG_DELAY = "asg_delay";
    public static final String PARAMS_ASG_MAXCOUNT = "max_play_count";
    public static final String PARAMS_ASG_TIMEINTERVAL = "time_interval";

    /**
     * 优先尝试从 URL 中取 asgId
     */
    private void parseURL(String url){
        // Each query parameter is read from a fresh parse of the same URL.
        final String asgId = Uri.parse(url).getQueryParameter(PARAMS_ASG_ID);
        final long delay = AsgUtil.strToLong(Uri.parse(url).getQueryParameter(PARAMS_ASG_DELAY));
        final long maxCount = AsgUtil.strToLong(Uri.parse(url).getQueryParameter(PARAMS_ASG_MAXCOUNT));
        final double interval = AsgUtil.strToDouble(Uri.parse(url).getQueryParameter(PARAMS_ASG_TIMEINTERVAL));
        long playCountValue = maxCount;
        double timeValue = interval;
        long delayValue = delay;
        // Only exact zeros are replaced. For example, max_play_count=0, time_interval=0 and
        // asg_delay=-5 give a count of 1, an interval of 1.0 and a delay of 0, while a negative
        // count is passed on unchanged.
        if(maxCount == 0){
            playCountValue = 1;
        }

        if(interval ==0){
            timeValue = 1;
        }

        if (delay <= 0){
            delayValue = 0;
        }

        // The URL limits gate only the scheduling. After the delay, playASGID checks the judge
        // again before anything plays.
        if(AsgUtil.canPlay(application, asgId,timeValue,playCountValue,"")){
            AsgThreadManager.getInstance().postDelay(new Runnable() {
                @Override
                public void run() {
                    playASGID(asgId);
                }
            },delayValue);
        }
    }

    /**
     * savePlay is called in both the success and error callbacks, so either outcome is recorded
     * the same way for later canPlay checks.
     */
    private void playASGID(final String asgID){
        if(!ASGPlayAbilityJudge.canPlay(asgID)){
            return;
        }
        ASGSmartManager.getInstance().runASG(asgID, new IPlayCallBack() {
            @Override
            public void onSuccess() {
                SLog.e("ASGSmartManager", "onSuccess: " + asgID);
                AsgUtil.savePlay(application, asgID, "");
            }

            @Override
            public void onError(int type, String message, int extra) {
                SLog.e("ASGSmartManager", "onError: " + asgID + message);
                AsgUtil.savePlay(application, asgID,"");
            }
        });
    }

    public String currentPlayASGId;

    /**
     * Runs after each SDK outcome. resourceName and resourceNameVersion are not reset here, so
     * they keep naming the last loaded resource until the next successful load replaces them.
     */
    private void clearSource() {
        currentPlayASGId = null;
        if (resourceName == null) {
            return;
        }
        // The count is stored before the delete check, so canDeleteResource sees the count that
        // includes this play.
        AsgUtil.saveResourePlayCount(application,resourceName);
        List<ResourceNameVersion> list = new ArrayList<>();
        if (resourceNameVersion != null && canDeleteResource(resourceName)) {
            list.add(resourceNameVersion);
        }
        if (list.size() > 0) {
            mAsgLoader.deleteResources(list);
        }
    }

    /**
     * A max of -1 (no maxPlayCount in the script) keeps the resource indefinitely. Otherwise the
     * stored count must be strictly greater than the max: with a max of 3, counts 1 to 3 keep the
     * resource and 4 deletes it. The max is whatever the most recently loaded script set.
     */
    private boolean canDeleteResource(String resourceName) {
        Long playCount = AsgUtil.getResourcePlayCount(application,resourceName);
        if (currentMaxPlayCount == -1) {
            return false;
        }
        return playCount > currentMaxPlayCount;
    }

    /**
     * 播放ASG
     * 1.下载剧本资源
     * 2.读取本地文件，进行播放
     */
    public void runASG(String asgId, final IPlayCallBack callBack) {
        // Ids in the ability's change-name list get "_v2" appended for loading. priorityCheck and
        // currentPlayASGId still use the id as passed in.
        final String finalAsgId = compatOldAsg(asgId);
        SLog.e(TAG, "start load Resource " + finalAsgId);
        // While a script is playing, a new id continues only if priorityCheck of the SDK's current
        // id against it passes. Otherwise the call returns without notifying callBack.
        if (isASGRunning) {
            SLog.e(TAG, "is ASGRunning");
            if (!ASGPlayAbilityJudge.priorityCheck(SmartGuideSDK.getInstance().asgId,
                    asgId)) {
                SLog.e(TAG, "check false");
                return;
            }
        }
        // The POS and disabled-config exits also return without calling callBack, so callers get
        // no outcome in these cases.
        if (AsgUtil.isPosDevice()) {
            SLog.e(TAG, "is POS");
            return;
        }
        if (!asgEnable()) {
            return;
        }
        // The flag is set before the asynchronous load starts, so overlapping calls during the
        // download already see a play in progress.
        isASGRunning = true;
        ensureAsgLoader();
        mAsgLoader.debug = isTestEnv;
        currentPlayASGId = asgId;
        // Uses NET_ONLY, while both preload paths use NET_FIRST.
        mAsgLoader.loadResource(convertToDDDName(finalAsgId), DDLoadStrategy.NET_ONLY, new LoadCallback() {
            @Override
            public void onSuccess(@Nullable DDResource resource) {

                if (resource != null) {
                    SLog.e(TAG, "end load Resource " + finalAsgId);
                    ResourceNameVersion.a builder = new ResourceNameVersion.a();
                    builder.a = resource.getName();
                    builder.b = resource.getVersion();
                    resourceNameVersion = builder.a();
                    resourceName = resource.getName();
                    // The max play count is saved before playback is scheduled, so the clearSource
                    // that follows this play compares against this script's limit.
                    final String asgJsonSource = AsgFileUtil.readFile(resource.getLocalPath());
                    saveMaxPlayMap(asgJsonSource);

                    // Both SDK outcomes reset the running flag, notify the caller and then clean
                    // up, in that order.
                    AsgThreadManager.getInstance().postDelay(new Runnable() {
                        @Override
                        public void run() {
                            SmartGuideSDK.getInstance().playSource(
                                    asgJsonSource,
                                    new IPlayCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            isASGRunning = false;
                                            callBack.onSuccess();
                                            clearSource();
                                        }

                                        @Override
                                        public void onError(int type, String message, int extra) {
                                            isASGRunning = false;
                                            callBack.onError(type,message,extra);
                                            clearSource();
                                        }
                                    }
                            ); //播放ASG剧本
                        }
                    },DELAY_RUN);
                } else {
                    // A null resource and a load failure report the same error -1 and clear the
                    // current id. No cleanup runs because no resource was recorded.
                    isASGRunning = false;
                    currentPlayASGId = null;
                    callBack.onError(-1,"无法找到剧本资源",0);
                }

            }

            @Override
            public void onFail(Exception e) {
                isASGRunning = false;
                currentPlayASGId = null;
                callBack.onError(-1,"无法找到剧本资源", 0);

            }
        });
    }

    /**
     * -1 means no limit is known, and canDeleteResource then never deletes.
     */
    public long currentMaxPlayCount = -1;

    /**
     * A missing key stores -1. Unparsable JSON is only logged, and the previous value stays in
     * place.
     */
    public void saveMaxPlayMap(String json){
        try{
            JSONObject jsonObject = new JSONObject(json);
            int max = jsonObject.optInt("maxPlayCount",-1);
            currentMaxPlayCount = max;
        } catch (Exception e){
            SLog.d(TAG, "save exception" + e.getMessage());
        }
    }

    public void closeCurrentPlay() {
        SmartGuideSDK.getInstance().closeCurrentPlay();
    }

    public void registerHornConfig(){
        ASGResouceManager.getInstance();
        // The registration carries the environment's app id under the key "appid".
        Map<String, Object> s = new HashMap<>();
        s.put("appid", asgEnvironment.getAppID());
        Horn.register(SMART_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // A successful change with a config replaces the whole config, and the judge's
                // script and priority info is refreshed from it. A failed, empty or null one keeps
                // the previous config (Gson returns null for empty or null text).
                if (!b) {
                    return;
                }
                ASGSmartConfig config = new Gson().fromJson(s, ASGSmartConfig.class);
                if (config == null) {
                    return;
                }
                smartConfigFromHorn = config;
                ASGPlayAbilityJudge.setScriptInfo(smartConfigFromHorn.scriptInfos,
                        smartConfigFromHorn.priorityInfos);

                // Each accepted config triggers a new download of its preload scripts.
                if (mPreloadBuiltScripts) {
                    preloadHornScripts();
                }
            }
        }, s);
    }

    public ASGSmartConfig getSmartConfig() {
        return smartConfigFromHorn;
    }

    /**
     * The two web-element types read dedicated config fields. Every other type returns the first
     * scriptItem entry with a matching type. No config, no match, or an exception while scanning
     * (for example, a null scriptItem list) yields null.
     */
    public String getScriptContent(int scriptType) {
        try {
            ASGSmartConfig config = getSmartConfig();
            if (config != null) {

                if (scriptType == ASGSetting.SCRIPT_TYPE_WEB_ELEMENT) {
                    return config.matchWebTextJs;
                } else if (scriptType == ASGSetting.SCRIPT_TYPE_WEB_ELEMENT_REFER) {
                    return config.matchWebTextReferJs;
                }

                for (ASGSmartConfig.Script script : config.scriptItem) {
                    if (script.scriptType == scriptType) {
                        return script.scriptContent;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Before any config arrives, playback is allowed here, while aiEnable below defaults to false.
     */
    public boolean asgEnable() {
        ASGSmartConfig config = getSmartConfig();
        if (config != null) {
            return config.smartEnable;
        } else {
            return true;
        }
    }

    public boolean aiEnable() {
        ASGSmartConfig config =  getSmartConfig();
        if (config != null) {
            return config.aiEnable;
        }
        return false;
    }

    /**
     * The '?' is a placeholder: a double underscore becomes one underscore and each single
     * underscore becomes a hyphen. For example, "a__b_c" becomes "a?b_c", then "a?b-c", then
     * "a_b-c". The '?' is escaped only in the last pattern because there it is parsed as a regex.
     * A null or empty id gives "".
     */
    private String convertToDDDName(String asgId) {
        return !TextUtils.isEmpty(asgId) ? asgId.replaceAll("__", "?")
                .replaceAll("_", "-")
                .replaceAll("\\?", "_") : "";
    }

    private String compatOldAsg(String asgId) {
        return isOldVersionAsg(asgId) ? asgId + "_v2" : asgId;
    }

    /**
     * The match is exact and case-sensitive. A null asgId never matches, because equals is called
     * on the list entry.
     */
    private boolean isOldVersionAsg(String asgId) {
        String[] ids = asgEnvironment.getUserAbility().changeNameList();

        for (String id : ids) {
            if (id.equals(asgId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires both the config flag and a play currently running in the SDK.
     */
    public boolean interruptFlutterDialog() {
        ASGSmartConfig config =  getSmartConfig();
        if (config != null) {
            return config.flutterDialogInterrupt && SmartGuideSDK.getInstance().asgRunning();
        }

        return false;
    }

    public boolean supportUrlAsg() {
        ASGSmartConfig config =  getSmartConfig();
        if (config != null) {
            return config.filter;
        }
        return false;
    }

    /**
     * A zero in the config, which includes a field left unset, falls back to the default.
     */
    public float noDrawCoverPercent() {
        ASGSmartConfig config = getSmartConfig();
        if (config != null) {
            if (config.noDrawCoverPercent == 0) {
                return noDrawCoverPercentDefault;
            }
            return config.noDrawCoverPercent;
        }

        return noDrawCoverPercentDefault;
    }

    /**
     * 输入: Flutter URL 输出: 是否需要打断 Dialog
     */
    public boolean interrupt(String url) {
        // Returns true only when the config allows interruption, a play is running, and mtf_opaque
        // is exactly "false". Any parse exception yields false.
        try {
            if (interruptFlutterDialog() && !TextUtils.isEmpty(url)) {
                String interrupt = Uri.parse(url).getQueryParameter("mtf_opaque");
                String flap_entry = Uri.parse(url).getQueryParameter("flap_entry");
                // Opening the helper or test page also restarts the image preload as a side
                // effect, whatever the returned answer.
                if (!TextUtils.isEmpty(flap_entry) && ("OpeningHelperPage".equals(flap_entry) ||
                        "ASGTestPage".equals(flap_entry))) {
                    preloadImage();
                }
                return TextUtils.equals(interrupt, "false");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The loader is created once and then reused. The debug flag is refreshed on every call.
     */
    private void ensureAsgLoader() {
        if (mAsgLoader == null) {
            mAsgLoader = DDLoaderFactory.getLoader(DDD_BUSINESS);
        }

        mAsgLoader.debug = isTestEnv;
    }

    /**
     * Loads run asynchronously, so preloadHornScripts starts without waiting for them. A null
     * resource or a failed load falls back to preLoadImageWithFile with the compat id, not the
     * converted loader name.
     */
    public void preloadImage() {
        ensureAsgLoader();
        String[] asgIds = asgEnvironment.getUserAbility().preLoadList();

        for (final String asgId : asgIds) {
            final String resolvedAsgId = compatOldAsg(asgId);
            mAsgLoader.loadResource(convertToDDDName(resolvedAsgId), DDLoadStrategy.NET_FIRST, new LoadCallback() {
                @Override
                public void onSuccess(DDResource resource) {
                    if (resource != null) {
                        String asgJsonSource = AsgFileUtil.readFile(resource.getLocalPath());
                        preLoadImageWithSource(asgJsonSource);
                    } else {
                        preLoadImageWithFile(resolvedAsgId);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    preLoadImageWithFile(resolvedAsgId);
                }
            });
        }

        preloadHornScripts();
    }

    /**
     * 根据 asg id 提前加载图片
     */
    private void preLoadImageWithFile(String fileName) {
        // ".json" is appended unless the name already ends with it. Any exception while reading or
        // parsing is printed and ignored.
        try {
            if (!TextUtils.isEmpty(fileName)) {
                if (!fileName.endsWith(".json")) {
                    fileName = fileName + ".json";
                }
                String asgJsonSource = AsgFileUtil.getJson(application,fileName);
                preLoadImageWithSource(asgJsonSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void preLoadImageWithSource(final String asgJsonSource) {
        preLoadImageWithSource(asgJsonSource, null);
    }

    private void preLoadImageWithSource(final String asgJsonSource, @Nullable final ASGSmartConfig.PreloadScript preloadScript
    ) {
        // With a null preloadScript, as on the preload-list path, every image is preloaded. With a
        // script whose two flags are both false, nothing is.
        if (TextUtils.isEmpty(asgJsonSource)) {
            return;
        }

        if (preloadScript != null) {
            if (!preloadScript.firstImagePreload && !preloadScript.allImagePreload) {
                return;
            }
        }

       AsgThreadManager.getInstance().postIO(new Runnable() {
           @Override
           public void run() {
               // Parsing runs on the IO thread, and each image request is posted to the UI thread.
               // An entry that is null or lacks "data" throws, and the catch then skips all
               // entries after it.
               try {
                   JSONObject asgJsonObject = new JSONObject(asgJsonSource);
                   JSONArray entries = asgJsonObject.getJSONArray("entries");
                   for (int i = 0; i < entries.length(); i++) {
                       JSONObject entry = entries.optJSONObject(i);
                       JSONObject entryData = entry.getJSONObject("data");
                       final String imageUrl = DataUtil.getImageUrlFromJSON(entryData);
                       if (!TextUtils.isEmpty(imageUrl)) {
                           AsgThreadManager.getInstance().postUI(new Runnable() {
                               @Override
                               public void run() {
                                   Picasso.k(application).d(imageUrl).a(DiskCacheStrategy.SOURCE)
                                           .a(new af() {
                                               @Override
                                               public boolean onException(Exception arg0, Object arg1,
                                                                          boolean arg2) {
                                                   return false;
                                               }

                                               @Override
                                               public boolean onResourceReady(Object arg0, Object arg1,
                                                                              boolean arg2, boolean arg3) {
                                                   return false;
                                               }
                                           })
                                           .m();
                               }
                           });


                           // With only firstImagePreload set, the loop stops after the first entry
                           // that has an image URL. Entries without a URL do not count toward that
                           // first image.
                           if (preloadScript != null && !preloadScript.allImagePreload) {
                               break;
                           }
                       }
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
       });
    }

    /**
     * Does nothing without a config or with an empty list. Null entries are skipped. Failed
     * downloads are ignored, with no local-file fallback as in preloadImage.
     */
    private void preloadHornScripts() {
        if (getSmartConfig() == null) {
            return;
        }

        final List<ASGSmartConfig.PreloadScript> preloadScripts = getSmartConfig().preloadScripts;
        if (preloadScripts == null || preloadScripts.size() <= 0) {
            return;
        }
        ensureAsgLoader();
        for (final ASGSmartConfig.PreloadScript preloadScript : preloadScripts) {
            if (preloadScript == null) {
                continue;
            }
            final String resolvedAsgId = compatOldAsg(preloadScript.asgId);
            // 不马上播放先下载，下次播放时优先读取本地
            mAsgLoader.loadResource(convertToDDDName(resolvedAsgId), DDLoadStrategy.NET_FIRST, new LoadCallback() {
                @Override
                public void onSuccess(DDResource resource) {
                   if (resource != null) {
                       String asgJsonSource = AsgFileUtil.readFile(resource.getLocalPath());
                       preLoadImageWithSource(asgJsonSource,preloadScript);
                   }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }

    }

}
