/*
 * Holds the remotely delivered monitoring configuration in one shared instance, sConfig, and
 * answers per-page questions from it: whether a page is sampled, which detections apply, and which
 * timeouts, grid sizes and AB groups to use. fromHorn parses a JSON string into the public fields
 * and replaces each list and map wholesale; outLinkInitConfig feeds it cached content. Until that
 * happens the fields keep their built-in defaults and empty collections. Most lookups take a
 * PagePathHelper and match configured entries against its activity class name and, when it reports
 * a special page path, its config page path, where a trailing '*' means a prefix match.
 * indicatorSample and webLogTypes combine the sampling decisions into bit masks built from the
 * *_HIT_SAMPLE flags.
 */
package com.meituan.android.common.weaver.impl;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.feedbackblock.ISessionSampler;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration lives in plain public fields. fromHorn writes them and the query methods below
 * read them, so any value read before fromHorn runs is the initializer default.
 */
public class RemoteConfig {

    /**
     * Guard shared by most methods here: when this is non-null and PatchProxy.isSupport accepts
     * the call, the method returns PatchProxy.accessDispatch's result instead of running its own
     * body. detectCLS, getGrids, getDelay, the two timeout getters and setFeedbackBlockSampler
     * have no such guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Test names looked up in abTestMap by abGroup and abGroupV2. Within this class only
     * AB_CORRECT_MSC_FFP is drawn, by needCorrect(ContainerEvent), which also uses it as the info
     * key on the event.
     */
    public static final String AB_TEST_LITHO = "test_litho";
    public static final String AB_TEST_CLS = "test_cls_coordinate";
    public static final String AB_TEST_IGNORE_FILTER = "test_ignore_filter";
    public static final String AB_TEST_MSC_START = "test_msc_start";
    public static final String AB_CORRECT_MSC_FFP = "correct_msc_ffp";
    public static final String AB_TEST_DOUBLE_VIEW_TREE_CLS = "test_double_tree_cls";

    public static final String HIT_SAMPLE_TYPE = "hit_sampling_type";

    /**
     * Exact fully qualified activity class names checked by isTransferActivity. The set is filled
     * once in the static block below and fromHorn never changes it.
     */
    public static final Set<String> TRANSFER_ACTIVITIES;

    static {
        Paladin.record(-8347696058446428173L);
        TRANSFER_ACTIVITIES = new HashSet<>();
        /* 不参与FFP监测 */
        TRANSFER_ACTIVITIES.add("com.sankuai.waimai.foundation.core.base.activity.transfer.TransferActivity");
        TRANSFER_ACTIVITIES.add("com.sankuai.meituan.mbc.dsp.DspActivity");
        TRANSFER_ACTIVITIES.add("com.sankuai.meituan.mbc.dsp.TransitActivity");
        TRANSFER_ACTIVITIES.add("com.sankuai.meituan.router.ArbiterLoadingActivity");
        TRANSFER_ACTIVITIES.add("com.meituan.android.pt.homepage.activity.GuideLineActivity");

    }


    /**
     * Source-retained IntDef for abGroupV2 results. UNKNOWN is among the allowed values, but
     * abGroupV2 itself returns only TEST, COMPARE or DEFAULT.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ABGroupV2.TEST, ABGroupV2.COMPARE, ABGroupV2.DEFAULT, ABGroupV2.UNKNOWN})
    public @interface ABGroupV2 {
        int TEST = 1;
        int COMPARE = -1;
        int DEFAULT = 0;
        int UNKNOWN = -2;
    }

    /**
     * Same TEST, COMPARE and DEFAULT values as ABGroupV2 but without UNKNOWN; it types the result
     * of abGroup.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ABGroup.TEST, ABGroup.COMPARE, ABGroup.DEFAULT})
    public @interface ABGroup {
        int TEST = 1;
        int COMPARE = -1;
        int DEFAULT = 0;
    }

    /**
     * One parsed AB entry, with fractions of one compared against a single abRandom draw. Values
     * up to testPercent fall in the test band, and values up to testPercent + comparePercent fall
     * in the compare band. parseABTests builds an entry only when neither part is negative and
     * their sum is at most 1.
     */
    private static class ABTest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public double testPercent;
        public double comparePercent;

        public ABTest(double testPercent, double comparePercent) {
            this.testPercent = testPercent;
            this.comparePercent = comparePercent;
        }
    }

    /**
     * Fallbacks that fromHorn uses for cls_cycle_length, cls_cycle_num and cls_threshold when
     * those keys are absent. The clsCycleLength, clsCycleNum and clsThreshold fields themselves
     * stay 0 until fromHorn runs.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public static final int DEFAULT_CLS_CYCLE_LENGTH = 200;
    @SuppressWarnings("FieldCanBeLocal")
    public static final int DEFAULT_CLS_CYCLE_NUM = 5;
    @SuppressWarnings("FieldCanBeLocal")
    public static final double DEFAULT_CLS_THRESHOLD = 0.02;

    /**
     * One ignore_images entry. parseIgnoreImageConfigs builds it only when page is non-empty and
     * grids, widthRatio and heightRatio are all positive. ignoreImage(helper, grids, w, h) treats
     * grids as a bit mask and the two ratios as strict lower bounds.
     */
    static class IgnoreImageConfig {

        public static ChangeQuickRedirect changeQuickRedirect;

        //页面
        public String page;
        // 配置的grids 被 图片检测的grids 包含时，便忽略此图片
        public int grids;
        // 图片占比屏幕宽度
        public double widthRatio;
        // 图片占比屏幕高度
        public double heightRatio;


        public IgnoreImageConfig(String page, int grids, double widthRatio, double heightRatio) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{page, grids, widthRatio, heightRatio}, this, changeQuickRedirect, false, "51ebb91ab1867054fc3dab20627134ec", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{page, grids, widthRatio, heightRatio}, this, changeQuickRedirect, false, "51ebb91ab1867054fc3dab20627134ec");
                return;
            }
            this.page = page;
            this.grids = grids;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }
    }

    /**
     * Bit flags that indicatorSample ORs together. Each flag has its own bit, so a mask such as 13
     * (1 | 4 | 8) splits back into FFP, custom link and out link hits. NO_SAMPLE is the empty
     * mask.
     */
    public static final int NO_SAMPLE = 0;
    public static final int FFP_HIT_SAMPLE = 1;
    public static final int FEEDBACK_BLOCK_HIT_SAMPLE = 2;
    public static final int CUSTOM_LINK_HIT_SAMPLE = 4;
    public static final int LAUNCH_OUT_LINK_SAMPLE = 8;

    /**
     * Static, so every instance shares it. It is set at most once through setFeedbackBlockSampler,
     * and while it is null both feedback-block checks report false.
     */
    public static ISessionSampler feedbackBlockSampler;

    /**
     * Master switch for detectActivity and detectNativeFragment. It is false until fromHorn reads
     * enable; FFPDebugger debug mode bypasses it in both methods. The set-based detect* checks do
     * not consult it.
     */
    public boolean enable = false;

    /**
     * Page timeout that timeoutOfActivity returns when activity2Timeout has no numeric entry for
     * the page. fromHorn keeps the current value when the timeout key is absent.
     */
    public long timeout = 6000;

    //图片检测grid范围
    public int grids = 17;

    /**
     * Read through getDelay. It is 0 until fromHorn runs, and every fromHorn call sets it to 2000
     * when delay is absent instead of keeping the previous value. Negative values are clamped to
     * 0.
     */
    public int delay;

    /**
     * Fallback sampling fraction from sampleForActivity. A value of exactly 1.0 makes
     * detectActivity accept the page without drawing a random number.
     */
    public double renderSample = 1;

    /**
     * fromHorn clamps this to at least 0, so a configured -50 becomes 0. An absent key keeps the
     * current value.
     */
    public int attachDataTimeout = 200;

    /**
     * Same clamping and fallback as attachDataTimeout, applied to msi_publish_delay.
     */
    public int msiPublishDelay = 1000;

    /**
     * Keyed by activity class name or config page path. timeoutOfActivity ignores values that are
     * not Numbers.
     */
    public Map<String, Object> activity2Timeout = Collections.emptyMap();

    /**
     * Per-page grid override read by gridsOfActivity, with the same key order and Number check as
     * the timeout map.
     */
    public Map<String, Object> activity2Grids = Collections.emptyMap();

    /**
     * Per-page sampling fraction read by sampleForActivity. The class-name key is tried before the
     * config page path.
     */
    public Map<String, Object> activity2Sample = Collections.emptyMap();

    /**
     * Exact names checked in detectActivity, first against the activity class name and then
     * against the config page path. No '*' pattern applies here.
     */
    public Set<String> ignoreActivities = Collections.emptySet();

    /**
     * Exact page names for pageStackIgnorePage, which also treats an empty name as ignored.
     */
    public Set<String> pageStackIgnorePages = Collections.emptySet();

    /**
     * Exact fragment class names for detectNativeFragment.
     */
    public Set<String> nativeFragments = Collections.emptySet();

    /**
     * Matched only by exact config page path in detectNonFullPage. '*' works only when it is the
     * set's sole entry.
     */
    public Set<String> nonFullPages = Collections.emptySet();

    /**
     * Read by needCorrectFfp through containPage(Set, helper), so entries can be exact names or
     * prefixes ending in '*'.
     */
    public Set<String> correctPages = Collections.emptySet();

    /**
     * This set and the other *DetectPages sets share the containPage(Set, helper) rules: exact or
     * trailing-'*' prefix matching against the class name and then the config page path.
     */
    public Set<String> imageDetectPages = Collections.emptySet();

    public Set<String> liveDetectPages = Collections.emptySet();

    public Set<String> emptyTextDetectPages = Collections.emptySet();

    /**
     * Exact texts for ignoreText. There is no prefix or wildcard handling.
     */
    public Set<String> ignoreTexts = Collections.emptySet();

    public Set<String> mapDetectPages = Collections.emptySet();

    public Set<String> bottomDetectPages = Collections.emptySet();

    public Set<String> clsDetectPages = Collections.emptySet();

    /**
     * 使用Litho列表检测的页面
     */
    public Set<String> lithoDetectPages = Collections.emptySet();

    /**
     * 检测Litho加载图片的页面
     */
    public Set<String> lithoImageDetectPages = Collections.emptySet();

    /**
     * 不作为普通原生页面被过滤掉的页面
     */
    public Set<String> ignoreFilterPages = Collections.emptySet();

    /**
     * Matched by detectHintText with the same prefix rules as the other detect sets.
     */
    public Set<String> hintTextDetectPages = Collections.emptySet();

    /**
     * 需要校正键盘 adjustPan 的页面
     */
    public Set<String> correctImeAdjustPanPages = Collections.emptySet();

    /**
     * 需要修正 MSC WebView 起始时间的页面
     */
    public Set<String> fixMscWebViewStartPages = Collections.emptySet();

    /**
     * FFP最小路由步长
     */
    public int routerStepMinLength = 10;

    /**
     * Any non-empty content turns on needCorrectMsc. Entries are matched against a single page id
     * string by containPage(Set, String).
     */
    public Set<String> correctMscPages = Collections.emptySet();

    /**
     * Matched against the path string passed to needCorrectMSCStart.
     */
    public Set<String> correctMscStart = Collections.emptySet();

    /**
     * Matched against the id that getPageId derives from the helper.
     */
    public Set<String> correctClsPages = Collections.emptySet();

    /**
     * Matched against getPageId's result in needCorrectFlexbox2Real.
     */
    public Set<String> correctFlexbox2RealPages = Collections.emptySet();

    /**
     * fromHorn falls back to the current value when the key is absent, so this stays true unless
     * the config sets it to false.
     */
    public boolean enableDoubleViewTreeCls = true;

    /**
     * Every fromHorn call resets this to 4 when quad_tree_max_object is absent.
     */
    public int quadTreeMaxObject = 4;

    /**
     * Per-view-type switches for enableViewType. A view type with no entry counts as disabled.
     */
    public Map<String, Boolean> ffpSelfRenderViewConfig = Collections.emptyMap();

    /**
     * Named switches read by feature(). Only a value equal to Boolean.TRUE turns a feature on.
     */
    public Map<String, Boolean> featureSwitch = Collections.emptyMap();

    /**
     * fromHorn resets these to their defaults whenever their keys are absent: false for the
     * booleans and the DEFAULT_CLS_* constants for the cls values. The previous values are not
     * kept.
     */
    public boolean pageStep;
    public boolean gridView;
    public int clsCycleLength;
    public int clsCycleNum;
    public double clsThreshold;
    /**
     * Starts null. It is replaced only when parseIgnoreImageConfigs finds at least one valid
     * entry, so an empty or all-invalid ignore_images array leaves the earlier list in place.
     */
    public List<IgnoreImageConfig> ignoreImageConfigs;
    public boolean customLinkEnable;
    // 出站
    public boolean outLinkT3;


    /**
     * Rebuilt by parseABTests on each fromHorn call. abGroup and abGroupV2 return DEFAULT for any
     * name that is not a key here.
     */
    public Map<String, ABTest> abTestMap = Collections.emptyMap();


    /**
     * Receives any Throwable raised while fromHorn parses the config.
     */
    public final ErrorReporter reporter = new ErrorReporter("RemoteConfig", 2);
    /**
     * Source of the per-page sampling draw in detectActivity.
     */
    public final Random random = new Random();
    /**
     * Separate generator for abGroup and abGroupV2, so AB draws and page sampling draws come from
     * different sequences.
     */
    public final Random abRandom = new Random();

    /**
     * Instance that webLogTypes reads through RemoteConfig.sConfig and that outLinkInitConfig
     * fills from cached content.
     */
    @NonNull
    public static final RemoteConfig sConfig = new RemoteConfig();

    /**
     * Returns false when no sampler is installed or when isPageDetectIgnore rejects the page as a
     * container. Otherwise the sampler alone decides. The null check runs first, so the helper is
     * not inspected without a sampler.
     */
    private boolean detectActivityByFeedbackBlockSampler(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "547ba85c300d6c76ac2b13363f2b76da", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "547ba85c300d6c76ac2b13363f2b76da");
        }
        if (feedbackBlockSampler == null) {
            return false;
        }
        if (isPageDetectIgnore(helper)) {
            return false;
        }
        return feedbackBlockSampler.isFeedbackBlockSample();
    }

    /**
     * Unlike the activity variant, this does no page filtering; the sampler's answer is used
     * directly for web pages by webLogTypes.
     */
    public boolean detectWebFeedbackBlockSampler() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77df965cd2cbd39acf40d2d620ee7d73", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77df965cd2cbd39acf40d2d620ee7d73");
        }
        return feedbackBlockSampler != null && feedbackBlockSampler.isFeedbackBlockSample();
    }

    /**
     * Container pages rejected by isPageDetectIgnore never hit. For other pages CustomLinkMonitor
     * decides for the helper's activity.
     */
    private boolean detectActivityByCustomLinkSampler(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "a8bbde6356338b0e3c43f38f77aa56bd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "a8bbde6356338b0e3c43f38f77aa56bd");
        }
        if (isPageDetectIgnore(helper)) {
            return false;
        }
        return CustomLinkMonitor.getInstance().isCustomLinkSample(helper.getActivity());
    }


    /**
     * Web 页面的日志类型：FFP 与自定义链路恒定采样，反馈阻断由其采样器决定
     */
    public int webLogTypes() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6386379bf1312c2fb082b487f1b79ef7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6386379bf1312c2fb082b487f1b79ef7");
        }
        // With the log_event switch off, web pages get no log types whatever the samplers say.
        if (!RemoteConfig.sConfig.featureLogEvent()) {
            return NO_SAMPLE;
        }
        // Starts with FFP, feedback block and custom link all set: 1 + 2 + 4 = 7. If the feedback
        // sampler declines, subtracting 2 leaves 5. The out link bit is never part of this mask.
        int scaleType = FFP_HIT_SAMPLE + FEEDBACK_BLOCK_HIT_SAMPLE + CUSTOM_LINK_HIT_SAMPLE;

        if (!detectWebFeedbackBlockSampler()) {
            scaleType -= FEEDBACK_BLOCK_HIT_SAMPLE;
        }
        // convertSampleToLogType keeps bits 1, 2 and 4 as they are, so 7 stays 7 and 5 stays 5.
        return convertSampleToLogType(scaleType);
    }

    /**
     * Runs all three detectors on every call, and each of them may consume a random draw or a
     * sampler decision. One bit is set per hit, plus LAUNCH_OUT_LINK_SAMPLE when outLinkT3 is
     * true. For example, FFP and custom link hits with outLinkT3 set give 1 | 4 | 8 = 13, which
     * debug mode logs as 1101.
     */
    public int indicatorSample(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "5afae386f507f79582b0f1693c5c37c1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "5afae386f507f79582b0f1693c5c37c1");
        }
        boolean ffp = detectActivity(helper);
        boolean feedbackBlock = detectActivityByFeedbackBlockSampler(helper);
        boolean cll = detectActivityByCustomLinkSampler(helper);
        int result = 0;
        if (ffp) {
            result |= FFP_HIT_SAMPLE;
        }
        if (feedbackBlock) {
            result |= FEEDBACK_BLOCK_HIT_SAMPLE;
        }
        if (cll) {
            result |= CUSTOM_LINK_HIT_SAMPLE;
        }
        if (outLinkT3) {
            result |= LAUNCH_OUT_LINK_SAMPLE;
        }

        if(FFPDebugger.isDebug()){
            Logger.getLogger().d("indicatorSample result: " + Integer.toBinaryString(result));
        }

        return result;
    }

    /**
     * Matches substrings of the activity class name against several web, mini program and cashier
     * container markers. MSCActivity counts only when the helper is a NativePathHelper. This list
     * is wider than the one in detectActivity, which does not check EHContainerActivity,
     * HybridCashierActivity or StandardKnbActivity.
     */
    private boolean isPageDetectIgnore(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "4ef20a2fd37e84b111f3dd2b35840e2c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "4ef20a2fd37e84b111f3dd2b35840e2c");
        }
        final String activityClassName = helper.getActivityClassName();
        //web和mp页的忽略
        if (activityClassName.contains("WebView") || activityClassName.contains("WebActivity")
                || activityClassName.contains("HeraActivity")
                || activityClassName.contains(".MPActivity")
                || activityClassName.contains(".EHContainerActivity")
                || activityClassName.contains("HybridCashierActivity")
                || activityClassName.contains("StandardKnbActivity")) {
            return true;
        }

        return (helper instanceof PagePathHelper.NativePathHelper && activityClassName.contains("MSCActivity"));
    }

    /**
     * Uses substring checks like isPageDetectIgnore, but MSCActivity and MSCTransparentActivity
     * match whatever the helper type. HybridCashierActivity and StandardKnbActivity are not in
     * this list.
     */
    public boolean isContainerActivity(@NonNull String activityClassName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activityClassName}, this, changeQuickRedirect, false, "993490b034c2aa173fe594831d5dc1eb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activityClassName}, this, changeQuickRedirect, false, "993490b034c2aa173fe594831d5dc1eb");
        }
        return activityClassName.contains("WebView") || activityClassName.contains("WebActivity")
                || activityClassName.contains("HeraActivity")
                || activityClassName.contains(".MPActivity")
                || activityClassName.contains(".EHContainerActivity")
                || activityClassName.contains("MSCActivity") || activityClassName.contains("MSCTransparentActivity");
    }

    /**
     * Exact set membership against TRANSFER_ACTIVITIES, not a substring test, so a subclass with a
     * different name does not match.
     */
    public boolean isTransferActivity(@NonNull String activityClassName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activityClassName}, this, changeQuickRedirect, false, "dd1847c27cf086bf16a1fefce31fb1f2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activityClassName}, this, changeQuickRedirect, false, "dd1847c27cf086bf16a1fefce31fb1f2");
        }
        return TRANSFER_ACTIVITIES.contains(activityClassName);
    }

    /**
     * An empty or null name counts as ignored before the set is consulted.
     */
    public boolean pageStackIgnorePage(@NonNull String pageName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, "97c82cd882664d3e0325ab1f4aee8e91", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, "97c82cd882664d3e0325ab1f4aee8e91");
        }
        return TextUtils.isEmpty(pageName) || pageStackIgnorePages.contains(pageName);
    }


    /**
     * Checks run in order: the enable/debug gate, the class name in ignoreActivities, web
     * container substrings, native MSC pages, the config page path in ignoreActivities, and
     * finally the sampling draw. Any earlier rejection returns false without touching the random
     * generator.
     */
    public boolean detectActivity(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "01337519d02e42642beb96d26551b1b7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "01337519d02e42642beb96d26551b1b7");
        }
        // Debug mode lets detection continue even while enable is false.
        if (!enable && !FFPDebugger.isDebug()) {
            return false;
        }
        final String activityClassName = helper.getActivityClassName();
        if (ignoreActivities.contains(activityClassName)) {
            return false;
        }
        //web和mp页的忽略
        if (activityClassName.contains("WebView") || activityClassName.contains("WebActivity")
                || activityClassName.contains("HeraActivity")
                || activityClassName.contains(".MPActivity")) {
            return false;
        }

        // MSCActivity is rejected only for native helpers. Other helper types for the same
        // activity go on to sampling.
        if (helper instanceof PagePathHelper.NativePathHelper && activityClassName.contains("MSCActivity")) {
            return false;
        }

        // A page whose config path is listed in ignoreActivities is skipped even when its class
        // name is not listed.
        if (helper.hasSpecialPagePath() && ignoreActivities.contains(helper.getConfigPagePath())) {
            return false;
        }

        double sample = sampleForActivity(helper);
        // Exactly 1.0 returns true with no random draw and without recording the sample on the
        // helper.
        if (sample == 1.0) {
            return true;
        }
        // The rate is stored on the helper before the draw. With sample 0.3 the page passes when
        // nextDouble() is at most 0.3, so about 30% of calls pass. Because nextDouble() lies in
        // [0, 1), a sample of 0 passes only on a draw of exactly 0.
        helper.withSample(sample);
        return random.nextDouble() <= sample;
    }

    /**
     * Like every containPage(Set, helper) check, this returns true for all pages while the
     * debugger's correctFFP is on.
     */
    public boolean detectImage(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "95e813efeb516d280538f91450af575c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "95e813efeb516d280538f91450af575c");
        }
        return containPage(imageDetectPages, helper);
    }

    /**
     * Pages listed in correctPages, matched by exact name or trailing-'*' prefix.
     */
    public boolean needCorrectFfp(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "a33c0da7dd3babcc1db74b137f9253f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "a33c0da7dd3babcc1db74b137f9253f7");
        }
        return containPage(correctPages, helper);
    }

    /**
     * Same matching rules, against liveDetectPages.
     */
    public boolean detectLive(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "5fcadcb33cc4d8a34af9a860248e9c28", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "5fcadcb33cc4d8a34af9a860248e9c28");
        }
        return containPage(liveDetectPages, helper);
    }

    /**
     * Same matching rules, against emptyTextDetectPages.
     */
    public boolean detectEmptyText(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "a9846a7eb24e75712cee801d4372d914", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "a9846a7eb24e75712cee801d4372d914");
        }
        return containPage(emptyTextDetectPages, helper);
    }

    /**
     * Same matching rules, against mapDetectPages.
     */
    public boolean detectMap(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "0b33ade2fed5fd913940fa6d0a146ca2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "0b33ade2fed5fd913940fa6d0a146ca2");
        }
        return containPage(mapDetectPages, helper);
    }

    /**
     * Same matching rules, against bottomDetectPages.
     */
    public boolean detectBottom(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "8d3a50b2c4a164a55c2f976189978555", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "8d3a50b2c4a164a55c2f976189978555");
        }
        return containPage(bottomDetectPages, helper);
    }

    /**
     * Matches clsDetectPages with the shared containPage rules. Neither enable nor sampling
     * affects the result.
     */
    public boolean detectCLS(@NonNull PagePathHelper helper) {
        return containPage(clsDetectPages, helper);
    }

    /**
     * Same matching rules, against lithoDetectPages.
     */
    public boolean detectLitho(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "3f3ab13c71d3c86c2db430622b5489e4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "3f3ab13c71d3c86c2db430622b5489e4");
        }
        return containPage(lithoDetectPages, helper);
    }


    /**
     * Same matching rules, against lithoImageDetectPages.
     */
    public boolean detectLithoImage(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "db5f3ebc3f6b2c4fbdeab6ac332ee4b4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "db5f3ebc3f6b2c4fbdeab6ac332ee4b4");
        }
        return containPage(lithoImageDetectPages, helper);
    }

    /**
     * Same matching rules, against ignoreFilterPages.
     */
    public boolean detectIgnoreFilter(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "22f4148bb64a800c3c7265a1aef31ab2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "22f4148bb64a800c3c7265a1aef31ab2");
        }
        return containPage(ignoreFilterPages, helper);
    }

    /**
     * Same matching rules, against hintTextDetectPages.
     */
    public boolean detectHintText(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "196084e7b0c38ba84b7e72970bc94795", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "196084e7b0c38ba84b7e72970bc94795");
        }
        return containPage(hintTextDetectPages, helper);
    }

    /**
     * Same matching rules, against correctImeAdjustPanPages.
     */
    public boolean correctImeAdjustPan(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "1038220ac2fb3c93112e667ee5b2a69a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "1038220ac2fb3c93112e667ee5b2a69a");
        }
        return containPage(correctImeAdjustPanPages, helper);
    }

    public boolean fixMscWebViewStartPages(@NonNull String pagePath) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pagePath}, this, changeQuickRedirect, false, "ee72b70ae848c33cfebfb49edbf69ef7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pagePath}, this, changeQuickRedirect, false, "ee72b70ae848c33cfebfb49edbf69ef7");
        }
        if (fixMscWebViewStartPages.contains("*")) {
            return true;
        }
        for (String page : fixMscWebViewStartPages) {
            if (pagePath.equals(page)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches one configured entry against the helper. The activity class name is tried first,
     * then the config page path.
     */
    private boolean containPage(@NonNull String page, @NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{page, helper}, this, changeQuickRedirect, false, "c6f4d3d649dff6d7dd39f6228e6d07d6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{page, helper}, this, changeQuickRedirect, false, "c6f4d3d649dff6d7dd39f6228e6d07d6");
        }
        // For "com.example.ui.*" the prefix is "com.example.ui.", which matches class
        // com.example.ui.HomeActivity. A lone "*" gives an empty prefix, which every name starts
        // with.
        if (page.endsWith("*")) {
            final String prefix = page.substring(0, page.length() - 1);
            if (helper.getActivityClassName().startsWith(prefix)) {
                return true;
            }
            // The config page path is tried only when the helper reports a special path and that
            // path is non-empty.
            if (helper.hasSpecialPagePath()
                    && !TextUtils.isEmpty(helper.getConfigPagePath())
                    && helper.getConfigPagePath().startsWith(prefix)) {
                return true;
            }
        } else {
            // Without a trailing '*', only full equality counts: "com.example.ui" does not match
            // com.example.ui.HomeActivity.
            if (page.equals(helper.getActivityClassName())) {
                return true;
            }
            if (helper.hasSpecialPagePath()
                    && !TextUtils.isEmpty(helper.getConfigPagePath())
                    && page.equals(helper.getConfigPagePath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set-level matcher behind every detect* method. It returns true as soon as any non-empty
     * entry matches the helper.
     */
    private boolean containPage(Set<String> set, @NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{set, helper}, this, changeQuickRedirect, false, "89703085deb8cbf1a69cf9915c01d4ab", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{set, helper}, this, changeQuickRedirect, false, "89703085deb8cbf1a69cf9915c01d4ab");
        }
        // The debugger's correctFFP switch is checked before the empty test, so it makes every
        // set-based detection true even for empty sets.
        if (FFPDebugger.getFFPDebugger().correctFFP()) {
            return true;
        }
        if (set == null || set.isEmpty()) {
            return false;
        }
        // A set holding only "*" matches without inspecting the helper. A "*" among other entries
        // still matches everything, through the empty-prefix rule in containPage(String, helper).
        if (set.size() == 1 && set.contains("*")) {
            return true;
        }
        for (String page : set) {
            // Empty entries are skipped before matching.
            if (!TextUtils.isEmpty(page) && containPage(page, helper)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Matches the given path string directly. A null or empty path never matches, even against
     * "*".
     */
    public boolean needCorrectMSCStart(String pagePath) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pagePath}, this, changeQuickRedirect, false, "94636726fe78a877ad683dc3ca1c193c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pagePath}, this, changeQuickRedirect, false, "94636726fe78a877ad683dc3ca1c193c");
        }
        return containPage(correctMscStart, pagePath);
    }

    /**
     * Uses getPageId, so a helper with neither a config path nor a page path is matched by its
     * activity class name. A null helper yields an empty id and therefore no match.
     */
    public boolean needCorrectClsPage(PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "0d6b7b152aab670dff9903f016981a7f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "0d6b7b152aab670dff9903f016981a7f");
        }
        return containPage(correctClsPages, getPageId(helper));
    }

    /**
     * Same page id derivation as needCorrectClsPage. The id is logged before matching against
     * correctFlexbox2RealPages.
     */
    public boolean needCorrectFlexbox2Real(PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "a432a17735abd91c32c9575d33c44a7a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "a432a17735abd91c32c9575d33c44a7a");
        }
        final String pageId = getPageId(helper);
        Logger.getLogger().d("needCorrectFlexbox2Real pageId:", pageId);
        return containPage(correctFlexbox2RealPages, pageId);
    }

    /**
     * Priority order: the config page path when the helper has a special path, otherwise the page
     * path. Either one, if empty, falls back to the activity class name.
     */
    private String getPageId(PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "635be6d8c95ca6201469eb11aff8ca79", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "635be6d8c95ca6201469eb11aff8ca79");
        }
        if (helper == null) {
            return "";
        }
        String pageId;
        if (helper.hasSpecialPagePath()) {
            pageId = helper.getConfigPagePath();
        } else {
            pageId = helper.getPagePath();
        }

        if (TextUtils.isEmpty(pageId)) {
            pageId = helper.getActivityClassName();
        }
        return pageId;
    }

    /**
     * 是否需要对小程序的FFP指标进行数据矫正
     */
    public boolean needCorrectMsc() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f89fb54e6eb38253f31beb012e0f11df", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f89fb54e6eb38253f31beb012e0f11df");
        }
        // Any non-empty correctMscPages turns this on, even when no entry would match a particular
        // page.
        return !correctMscPages.isEmpty();
    }

    /**
     * msc 容器事件是否命中矫正页面且落在实验组内
     */
    public boolean needCorrect(ContainerEvent containerEvent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{containerEvent}, this, changeQuickRedirect, false, "438b6e57775cc926be51a8e6bc9d124f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{containerEvent}, this, changeQuickRedirect, false, "438b6e57775cc926be51a8e6bc9d124f");
        }
        // The event must carry a map whose tType is the string "msc". A missing or non-string
        // tType returns false.
        if (containerEvent != null && containerEvent.getMap() != null) {
            Object tType = containerEvent.getMap().get("tType");
            if (!(tType instanceof String)) {
                return false;
            }
            if (!TextUtils.equals("msc", (String) tType)) {
                return false;
            }

            if (!needCorrectMsc()) {
                return false;
            }

            if (!containPage(correctMscPages, containerEvent.getPageId())) {
                return false;
            }
            // A group is drawn anew on every call and written onto the event whatever it is, so
            // compare and default events are tagged too. Only TEST returns true; with test 0.5,
            // about half of the matching events do.
            int group = abGroup(AB_CORRECT_MSC_FFP);
            containerEvent.addInfo(AB_CORRECT_MSC_FFP, group);
            return group == ABGroup.TEST;

        }
        return false;
    }

    /**
     * Matches correctMscPages against the config page path alone. It does not consult
     * hasSpecialPagePath or draw an AB group.
     */
    public boolean needCorrect(PagePathHelper pagePathHelper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{pagePathHelper}, this, changeQuickRedirect, false, "3c5a6c69d58536a078d25cf10adf6a48", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pagePathHelper}, this, changeQuickRedirect, false, "3c5a6c69d58536a078d25cf10adf6a48");
        }
        if (!needCorrectMsc()) {
            return false;
        }

        return containPage(correctMscPages, pagePathHelper.getConfigPagePath());
    }

    private boolean containPage(Set<String> set, String pagePath) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{set, pagePath}, this, changeQuickRedirect, false, "fcbcb6c30f8117b316060d09063ec383", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{set, pagePath}, this, changeQuickRedirect, false, "fcbcb6c30f8117b316060d09063ec383");
        }
        if (set == null || set.isEmpty() || TextUtils.isEmpty(pagePath)) {
            return false;
        }
        if (set.size() == 1 && set.contains("*")) {
            return true;
        }
        for (String page : set) {
            if (TextUtils.isEmpty(page)) {
                continue;
            }
            if (page.endsWith("*")) {
                final String prefix = page.substring(0, page.length() - 1);
                if (pagePath.startsWith(prefix)) {
                    return true;
                }
            } else {
                if (page.equals(pagePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gated like detectActivity by enable or debug mode, then an exact class-name lookup in
     * nativeFragments.
     */
    public boolean detectNativeFragment(@NonNull String fragmentClassName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fragmentClassName}, this, changeQuickRedirect, false, "9cc8b26f0478692554a808eb541424ba", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{fragmentClassName}, this, changeQuickRedirect, false, "9cc8b26f0478692554a808eb541424ba");
        }
        if (!enable && !FFPDebugger.isDebug()) {
            return false;
        }
        return nativeFragments.contains(fragmentClassName);
    }

    public boolean detectNonFullPage(PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "6e58b0c6413199b5040a2e3285bd89ad", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "6e58b0c6413199b5040a2e3285bd89ad");
        }
        final String pagePath = helper.getConfigPagePath();
        Logger.getLogger().d("detectNonFullPage: pagePath=", pagePath, " nonFullPages=", nonFullPages);
        if (nonFullPages == null || nonFullPages.isEmpty() || TextUtils.isEmpty(pagePath)) {
            return false;
        }
        if (nonFullPages.size() == 1 && nonFullPages.contains("*")) {
            return true;
        }
        return nonFullPages.contains(pagePath);
    }

    /**
     * Debug full-sample mode forces 1.0. Otherwise the class-name entry wins over the config-path
     * entry, and a non-Number value such as the string "0.5" is ignored in favour of renderSample.
     */
    private double sampleForActivity(PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "0fd212d5c2e9330084d72e91ffc8137b", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "0fd212d5c2e9330084d72e91ffc8137b");
        }
        if (FFPDebugger.isDebug() && FFPDebugger.getFFPDebugger().isFullSample()) {
            return 1.0;
        }
        String activityClassName = helper.getActivityClassName();
        Object object = activity2Sample.get(activityClassName);
        if (object == null && helper.hasSpecialPagePath()) {
            object = activity2Sample.get(helper.getConfigPagePath());
        }

        if (object instanceof Number) {
            return ((Number) object).doubleValue();
        }
        return renderSample;
    }

    /**
     * Same lookup order as sampleForActivity, applied to activity2Timeout. A configured 3000.7
     * becomes 3000 through longValue().
     */
    public long timeoutOfActivity(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "8475b18b60eb3d4d208f1ed0a253bbf2", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "8475b18b60eb3d4d208f1ed0a253bbf2");
        }
        String activityClassName = helper.getActivityClassName();
        Object object = activity2Timeout.get(activityClassName);
        if (object == null && helper.hasSpecialPagePath()) {
            object = activity2Timeout.get(helper.getConfigPagePath());
        }

        if (object instanceof Number) {
            return ((Number) object).longValue();
        }
        return timeout;
    }

    /**
     * Same lookup order, applied to activity2Grids. intValue() truncates fractional values, so
     * 17.9 becomes 17.
     */
    public int gridsOfActivity(@NonNull PagePathHelper helper){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "ee1ef6b82a15894bd53ef40252280642", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "ee1ef6b82a15894bd53ef40252280642");
        }
        String activityClassName = helper.getActivityClassName();
        Object object = activity2Grids.get(activityClassName);
        if (object == null && helper.hasSpecialPagePath()) {
            object = activity2Grids.get(helper.getConfigPagePath());
        }

        if (object instanceof Number) {
            return ((Number) object).intValue();
        }
        return grids;
    }

    /**
     * Returns the global grid value only. Per-page overrides come from gridsOfActivity.
     */
    public int getGrids() {
        return grids;
    }

    /**
     * Applies one JSON config string to this instance. Lists and maps are replaced wholesale.
     * Scalars either keep their current value or reset to a fixed default when their key is
     * absent, depending on the fallback each line passes.
     */
    public void fromHorn(String content) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "38d5caaf74142dec1e3add7d8797c6cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "38d5caaf74142dec1e3add7d8797c6cc");
            return;
        }


        if (FFPDebugger.isDebug()) {
            Logger.getLogger().d(" fromHorn ", content);
        }
        try {
            // Malformed content throws here and is reported, which leaves every field unchanged.
            JSONObject json = new JSONObject(content);
            // Values read with the current field as fallback (enable, timeout, grids,
            // renderSample, the two clamped delays) keep their state when the key is absent.
            enable = json.optBoolean("enable", enable);
            timeout = json.optLong("timeout", timeout);
            attachDataTimeout = Math.max(0, json.optInt("attach_data_timeout", attachDataTimeout));
            msiPublishDelay = Math.max(0, json.optInt("msi_publish_delay", msiPublishDelay));
            grids = json.optInt("grids", grids);

            // delay falls back to 2000, not to its current value, on every call.
            delay = Math.max(0, json.optInt("delay", 2_000));
            renderSample = json.optDouble("renderSample", renderSample);

            // Collections are replaced, not merged. An absent key sets the field to whatever
            // json2Map or array2Set produce for a null argument, and earlier entries are dropped.
            activity2Sample = FFPUtil.json2Map(json.optJSONObject("activity2Sample"));
            activity2Timeout = FFPUtil.json2Map(json.optJSONObject("activity2timeout"));
            activity2Grids = FFPUtil.json2Map(json.optJSONObject("activity2grids"));
            ignoreActivities = FFPUtil.array2Set(json.optJSONArray("ignore_activity"));
            pageStackIgnorePages = FFPUtil.array2Set(json.optJSONArray("page_stack_ignore_pages"));
            nativeFragments = FFPUtil.array2Set(json.optJSONArray("native_fragment"));
            nonFullPages = FFPUtil.array2Set(json.optJSONArray("non_full_page"));
            // The AB map is rebuilt from the "ab" object, with invalid entries dropped by
            // parseABTests.
            abTestMap = parseABTests(json.optJSONObject("ab"));
            correctPages = FFPUtil.array2Set(json.optJSONArray("correct_pages"));

            imageDetectPages = FFPUtil.array2Set(json.optJSONArray("image_detect_pages"));
            liveDetectPages = FFPUtil.array2Set(json.optJSONArray("live_detect_pages"));
            emptyTextDetectPages = FFPUtil.array2Set(json.optJSONArray("empty_text_detect_pages"));
            ignoreTexts = FFPUtil.array2Set(json.optJSONArray("ignore_texts"));
            mapDetectPages = FFPUtil.array2Set(json.optJSONArray("map_detect_pages"));

            bottomDetectPages = FFPUtil.array2Set(json.optJSONArray("bottom_detect_pages"));
            clsDetectPages = FFPUtil.array2Set(json.optJSONArray("cls_detect_pages"));
            lithoDetectPages = FFPUtil.array2Set(json.optJSONArray("litho_detect_pages"));
            lithoImageDetectPages = FFPUtil.array2Set(json.optJSONArray("litho_image_detect_pages"));

            correctMscPages = FFPUtil.array2Set(json.optJSONArray("correct_msc_pages"));
            correctMscStart = FFPUtil.array2Set(json.optJSONArray("correct_msc_start"));
            correctClsPages = FFPUtil.array2Set(json.optJSONArray("correct_cls_pages"));
            correctFlexbox2RealPages = FFPUtil.array2Set(json.optJSONArray("correct_flexbox2real_pages"));
            featureSwitch = FFPUtil.json2Map(json.optJSONObject("feature_switch"));
            ffpSelfRenderViewConfig = FFPUtil.json2Map(json.optJSONObject("self_render_config"));
            ignoreFilterPages = FFPUtil.array2Set(json.optJSONArray("ignore_filter_pages"));


            // These lines fall back to constants, so a config without page_step or cls_* keys
            // resets earlier values.
            pageStep = json.optBoolean("page_step", false);
            gridView = json.optBoolean("grid_view", false);
            clsCycleLength = json.optInt("cls_cycle_length", DEFAULT_CLS_CYCLE_LENGTH);
            clsCycleNum = json.optInt("cls_cycle_num", DEFAULT_CLS_CYCLE_NUM);
            clsThreshold = json.optDouble("cls_threshold", DEFAULT_CLS_THRESHOLD);

            customLinkEnable = json.optBoolean("custom_link_enable", false);

            // Unlike the sets above, the ignore list survives an absent or invalid ignore_images,
            // because parseIgnoreImageConfigs assigns only a non-empty result.
            parseIgnoreImageConfigs(json.optJSONArray("ignore_images"));

            enableDoubleViewTreeCls = json.optBoolean("enable_double_view_tree_cls", enableDoubleViewTreeCls);
            // Resets to 4 when quad_tree_max_object is absent, whatever was set before.
            quadTreeMaxObject = json.optInt("quad_tree_max_object", 4);
            routerStepMinLength = json.optInt("router_step_min_length", routerStepMinLength);

            hintTextDetectPages = FFPUtil.array2Set(json.optJSONArray("hint_text_detect_pages"));
            correctImeAdjustPanPages= FFPUtil.array2Set(json.optJSONArray("correct_ime_adjust_pan_pages"));
            fixMscWebViewStartPages= FFPUtil.array2Set(json.optJSONArray("fix_msc_webview_start_pages"));
        } catch (Throwable e) {
            // A Throwable part-way through leaves the fields assigned so far updated and the rest
            // at their previous values.
            reporter.report(e);
        }
    }

    public int getAttachDataTimeout() {
        return attachDataTimeout;
    }

    public int getMsiPublishDelay() {
        return msiPublishDelay;
    }

    /**
     * Draws one abRandom value per call, so repeated calls for the same name can land in different
     * groups. With test 0.1 and compare 0.2, a draw of 0.05 gives TEST, 0.25 gives COMPARE and 0.5
     * gives DEFAULT.
     */
    public int abGroup(String name) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "853e3a792fd3444898e6db5fb177199d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "853e3a792fd3444898e6db5fb177199d");
        }

        // A missing map, an empty name or an unknown test all fall to DEFAULT without consuming a
        // random draw.
        if (abTestMap == null || abTestMap.isEmpty() || TextUtils.isEmpty(name) || !abTestMap.containsKey(name)) {
            return ABGroup.DEFAULT;
        }

        ABTest test = abTestMap.get(name);
        if (test == null) {
            return ABGroup.DEFAULT;
        }
        double randomValue = abRandom.nextDouble();
        //在试验组内
        if (randomValue <= test.testPercent) {
            return ABGroup.TEST;
        }
        //在对比组内
        else if (randomValue <= (test.testPercent + test.comparePercent)) {
            return ABGroup.COMPARE;
        } else {
            return ABGroup.DEFAULT;
        }
    }

    /**
     * Same draw and band boundaries as abGroup; the result is typed against ABGroupV2 instead of
     * ABGroup.
     */
    public int abGroupV2(String name) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "95833f42c2e65d00212cba2bea9bb7ef", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "95833f42c2e65d00212cba2bea9bb7ef");
        }

        if (abTestMap == null || abTestMap.isEmpty() || TextUtils.isEmpty(name) || !abTestMap.containsKey(name)) {
            return ABGroupV2.DEFAULT;
        }

        ABTest test = abTestMap.get(name);
        if (test == null) {
            return ABGroupV2.DEFAULT;
        }
        double randomValue = abRandom.nextDouble();
        //在试验组内
        if (randomValue <= test.testPercent) {
            return ABGroupV2.TEST;
        }
        //在对比组内
        else if (randomValue <= (test.testPercent + test.comparePercent)) {
            return ABGroupV2.COMPARE;
        } else {
            return ABGroupV2.DEFAULT;
        }
    }

    /**
     * Builds ABTest entries from an object of objects, each with "test" and "compare" fractions.
     * Keys whose value is not a JSON object are skipped.
     */
    private Map<String, ABTest> parseABTests(JSONObject abJsonObject) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{abJsonObject}, this, changeQuickRedirect, false, "506fdc8b1249b83b491029a616bd3ff5", 4611686018427387904L)) {
            return (Map<String, ABTest>) PatchProxy.accessDispatch(new Object[]{abJsonObject}, this, changeQuickRedirect, false, "506fdc8b1249b83b491029a616bd3ff5");
        }
        if (abJsonObject == null || abJsonObject.length() == 0) {
            return Collections.emptyMap();
        }
        Iterator<String> iterator = abJsonObject.keys();
        if (iterator == null) {
            return Collections.emptyMap();
        }
        Map<String, ABTest> map = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject json = abJsonObject.optJSONObject(key);
            if (json == null) {
                continue;
            }
            double testPercent = json.optDouble("test");
            double comparePercent = json.optDouble("compare");

            // Rejects entries with a negative part or a sum above 1. For example, test 0.6 with
            // compare 0.5 is dropped, while test 0.3 with compare 0.3 is kept.
            if (testPercent < 0 || comparePercent < 0 || testPercent + comparePercent > 1) {
                continue;
            }

            map.put(key, new ABTest(testPercent, comparePercent));
        }

        return map;
    }

    /**
     * note: 生命周期和记录 mrn的信息
     */
    public boolean featureViewInfo() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca39b54c0b1c8d9dde43bb1e76ae95e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca39b54c0b1c8d9dde43bb1e76ae95e");
        }
        // Like every feature* method, this is off until feature_switch maps its name to true.
        return feature("view_info");
    }

    /**
     * note: 记录 mrn的 viewType
     */
    public boolean featureViewType() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1959c0c7f4458e8e08fc71e0949e3ec5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1959c0c7f4458e8e08fc71e0949e3ec5");
        }
        return feature("view_type");
    }

    /**
     * note: 记录页面栈相关的信息
     */
    @SuppressWarnings("RedundantIfStatement")
    public boolean featurePageStack() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba393a39f712ab0b63ef1c98ebd7521b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba393a39f712ab0b63ef1c98ebd7521b");
        }
        return feature("page_stack");
    }

    /**
     * note: 页面栈 ARC 改造
     */
    @SuppressWarnings("RedundantIfStatement")
    public boolean featurePageStackFixRef() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39db2a3d0861acfced566d5ec4701b1b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39db2a3d0861acfced566d5ec4701b1b");
        }
        return feature("page_stack_fix_ref");
    }

    /**
     * note: msc Web容器埋点
     */
    public boolean featureMscWebWidgetId() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "300fd5a514b9bcde0f46aec1f9e1af76", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "300fd5a514b9bcde0f46aec1f9e1af76");
        }
        return feature("msc_web_widget_id");
    }

    /**
     * note: 掉帧率采集埋点
     */
    public boolean featureRenderRate() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecd78c4f4f8750a4b4bd3441b29c1de9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecd78c4f4f8750a4b4bd3441b29c1de9");
        }
        return feature("render_rate");
    }

    /**
     * note: ffp rangeInfo采集日志
     */
    public boolean featureRangeInfo() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99a099c0d6376aaa325ced0b9730341c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99a099c0d6376aaa325ced0b9730341c");
        }
        return feature("ffp_range_info");
    }

    /**
     * note: ffp pointInfo采集日志
     */
    public boolean featurePointInfo() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dbb9b6d79e349265a20581991fed3aa", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dbb9b6d79e349265a20581991fed3aa");
        }
        return feature("ffp_point_info");
    }

    /**
     * note: ffp 消除系统窗口干扰
     */
    public boolean featureRemoveWindowCallback() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8ddf326c44bb690c9fa18bf3dc2c366", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8ddf326c44bb690c9fa18bf3dc2c366");
        }
        return feature("remove_window_callback");
    }

    /**
     * note: ffp 出站
     */
    public boolean featureOutLinkTag() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f76d7f93ff6c05cdc2c78f8df0cd315", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f76d7f93ff6c05cdc2c78f8df0cd315");
        }
        return feature("out_link_tag");
    }


    /**
     * Looks up featureSwitch by name. Missing keys and anything other than Boolean.TRUE mean off.
     */
    private boolean feature(String name) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "35c2b0a2459d840ec0f1c0da58e26542", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "35c2b0a2459d840ec0f1c0da58e26542");
        }
        final Boolean aBoolean = featureSwitch.get(name);
        return Boolean.TRUE.equals(aBoolean);
    }

    /**
     * note: Lifecycle 增加 Ref
     */
    public boolean featureAddRef() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "499bf916495927db0d8d4e5dc1dc9ae8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "499bf916495927db0d8d4e5dc1dc9ae8");
        }
        return feature("ref");
    }

    /**
     * The debugger's correctFFP switch enables every view type. Otherwise a type with no entry is
     * disabled and a listed type returns its configured value.
     */
    public boolean enableViewType(String viewType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, "5c1a0f6cf9ed5463eba5a1b63382cbd5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, "5c1a0f6cf9ed5463eba5a1b63382cbd5");
        }
        if (FFPDebugger.getFFPDebugger().correctFFP()) {
            return true;
        }
        Boolean aBoolean = ffpSelfRenderViewConfig.get(viewType);
        if (aBoolean == null) {
            return false;
        }
        return aBoolean;
    }

    public boolean featureViewMark() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab343f9ad3d1404f95bccc2f0125cc23", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab343f9ad3d1404f95bccc2f0125cc23");
        }
        return feature("view_mark");
    }

    public boolean featureRouterAndLifecycle() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3933b7ff56b2659f921f67f5118c2123", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3933b7ff56b2659f921f67f5118c2123");
        }
        return feature("router_and_lifecycle");
    }

    public boolean featureAddCustomDetails() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40604ba0ae0d84929c986bf9a21e3359", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40604ba0ae0d84929c986bf9a21e3359");
        }
        return feature("add_custom_details");
    }

    public boolean featureMrnPagePath() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7773100fea661bfa736457b068e91e0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7773100fea661bfa736457b068e91e0");
        }
        return feature("mrn_page_path");
    }

    public boolean featureNet() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d52621263df6aca7ac352717696270db", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d52621263df6aca7ac352717696270db");
        }
        return feature("net");
    }

    public boolean featureMRNFromMetrics() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fa81e634a554f22a22761482ac583ab", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fa81e634a554f22a22761482ac583ab");
        }
        return feature("mrn_from_metrics");
    }

    public boolean featureNonFullPage() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f97c7d893f89bf6ef4ada3eeb4d48015", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f97c7d893f89bf6ef4ada3eeb4d48015");
        }
        return feature("non_full_page");
    }

    public boolean featureFullScreenSrcImage() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58f89c85f4497a82ee3ccdf5ee682a05", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58f89c85f4497a82ee3ccdf5ee682a05");
        }
        return feature("full_screen_src_image");
    }

    public boolean featureFFPCallback() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afee7b223e9589ddde05d13cb5cf29c8", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afee7b223e9589ddde05d13cb5cf29c8");
        }
        return feature("ffp_callback");
    }

    public boolean featureMSCReplaceRootView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c4ea885e9e206af8a1721bb6da7faf2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c4ea885e9e206af8a1721bb6da7faf2");
        }
        return feature("msc_replace_root_view");
    }

    public boolean featureScheduleLoadedInspect() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "136cffea228937552a0b2e93f12c1f81", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "136cffea228937552a0b2e93f12c1f81");
        }
        return feature("schedule_loaded_inspect");
    }

    public boolean featureWatermark() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "980500e438746a199a0028d249e7ee26", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980500e438746a199a0028d249e7ee26");
        }
        return feature("watermark");
    }

    public boolean featureLimitPageStep() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fafb83c9efd11ee017c662680be0a0ad", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fafb83c9efd11ee017c662680be0a0ad");
        }
        return feature("limit_page_step");
    }

    /**
     * note: 控制logevent
     */
    public boolean featureLogEvent() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95cc6b401eb1bd197123c2cb7f0bcd77", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95cc6b401eb1bd197123c2cb7f0bcd77");
        }
        // When this is off, webLogTypes returns NO_SAMPLE for web pages.
        return feature("log_event");
    }

    /**
     * note: 采样上报指标写入logan
     */
    public boolean featureLogToLogan() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6d86b8a2d23b378550747e4636d393f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6d86b8a2d23b378550747e4636d393f");
        }
        return feature("log_to_logan");
    }

    /**
     * note: 去除已经消费过的事件
     */
    public boolean featureRemoveConsumedEvents() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39c940d586b4032f094670fb391cf2f7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39c940d586b4032f094670fb391cf2f7");
        }
        return feature("remove_consumed_events");
    }

    /**
     * note: msc traceId
     */
    public boolean featureMSCTraceId() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89813ca8652db75a855b83e0db6154c7", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89813ca8652db75a855b83e0db6154c7");
        }
        return feature("msc_trace_id");
    }

    /**
     * note: RCF上报率控制
     */
    public boolean featureRcfStatus() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30f0d2c473debec5d642d462048d8a0b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30f0d2c473debec5d642d462048d8a0b");
        }
        return feature("rcf_status");
    }

    /**
     * note: 修复Activity在弹起键盘时避免SizeChangedTooLarge引起的白屏
     */
    public boolean featureCorrectImeWhiteScreen() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cfccb5d0c0f77e6fd7e8454c2fda2d5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cfccb5d0c0f77e6fd7e8454c2fda2d5");
        }
        return feature("correct_ime_white_screen");
    }


    /**
     * Reads the value fromHorn clamps to at least 0, which is 0 before any config arrives.
     */
    public int getDelay() {
        return delay;
    }

    /**
     * Exact membership in ignoreTexts, with no trimming or case folding.
     */
    public boolean ignoreText(String text) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "00670a757b049470d129ba4dddbc0534", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "00670a757b049470d129ba4dddbc0534");
        }
        return ignoreTexts.contains(text);
    }

    /**
     * The first non-null sampler stays. A later call throws in debug mode and is silently ignored
     * otherwise. Passing null first leaves the field null, so a later call can still set it.
     */
    public static void setFeedbackBlockSampler(ISessionSampler sampler) {
        if (RemoteConfig.feedbackBlockSampler != null) {
            if (FFPDebugger.isDebug()) {
                throw new RuntimeException("ISessionSampler 只能被反馈阻断组件设置一次");
            }
            return;
        }
        RemoteConfig.feedbackBlockSampler = sampler;
    }

    /**
     * Among configs whose page matches, an image is ignored when every bit of the config's grids
     * is also set in the given grids and both ratios are strictly larger. Config grids 5 (0101)
     * against grids 13 (1101) gives 5 & 13 = 5, a match; widthRatio equal to the config's is not
     * enough.
     */
    public boolean ignoreImage(@NonNull PagePathHelper helper, int grids, double widthRatio, double heightRatio) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper, grids, widthRatio, heightRatio}, this, changeQuickRedirect, false, "017b126023576fbf7ed1b0c61c28e5eb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper, grids, widthRatio, heightRatio}, this, changeQuickRedirect, false, "017b126023576fbf7ed1b0c61c28e5eb");
        }
        if (CollectionUtils2.isEmpty(ignoreImageConfigs)) {
            return false;
        }
        for (IgnoreImageConfig ic : ignoreImageConfigs) {
            if (ic != null && containPage(ic.page, helper)) {
                if ((ic.grids & grids) == ic.grids
                        && widthRatio > ic.widthRatio
                        && heightRatio > ic.heightRatio) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Page-only check: any non-null config whose page matches the helper returns true, regardless
     * of grids or ratios.
     */
    public boolean ignoreImage(@NonNull PagePathHelper helper) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "3bc86861fc5209f6dda3cd7d3b511cca", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "3bc86861fc5209f6dda3cd7d3b511cca");
        }
        if (CollectionUtils2.isEmpty(ignoreImageConfigs)) {
            return false;
        }
        for (IgnoreImageConfig ic : ignoreImageConfigs) {
            if (ic != null && containPage(ic.page, helper)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects valid ignore_images entries into a new list and assigns it only when at least one
     * entry qualified.
     */
    private void parseIgnoreImageConfigs(JSONArray data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "f95cae869ea259f0643a5195148e9f14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "f95cae869ea259f0643a5195148e9f14");
            return;
        }
        if (data == null || data.length() <= 0) {
            return;
        }
        List<IgnoreImageConfig> list = null;

        for (int i = 0; i < data.length(); i++) {
            try {
                // An element that is not a JSON object throws JSONException, which is printed and
                // skips only that element.
                JSONObject obj = data.getJSONObject(i);
                String page = obj.optString("page");
                int grids = obj.optInt("grids");
                double widthRatio = obj.optDouble("widthRatio");
                double heightRatio = obj.optDouble("heightRatio");
                // Missing fields come back from optString and optInt as empty or 0 and fail this
                // test, so such entries are dropped.
                if (!TextUtils.isEmpty(page) && grids > 0
                        && widthRatio > 0 && heightRatio > 0) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    list.add(new IgnoreImageConfig(page, grids, widthRatio, heightRatio));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With no valid entry the previous ignoreImageConfigs is kept, which may be null.
        if (list != null) {
            ignoreImageConfigs = list;
        }
    }

    /**
     * Intended for a worker thread. It loads the cached config content for
     * WeaverProxy.hornConfigName() and applies it to the shared instance, returning without change
     * when the cache is empty.
     */
    @WorkerThread
    public static void outLinkInitConfig() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2e8a8d5cc675f42b47d8528abf9e4e9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2e8a8d5cc675f42b47d8528abf9e4e9c");
            return;
        }
        Logger.getLogger().d("outLinkInitConfig");
        String content = Horn.accessCache(WeaverProxy.hornConfigName());
        if(TextUtils.isEmpty(content)){
            return;
        }
        sConfig.fromHorn(content);
    }

    /**
     * Copies bits 1, 2 and 4 of the mask and drops everything else, including
     * LAUNCH_OUT_LINK_SAMPLE. A mask of 15 (1 | 2 | 4 | 8) becomes 7, and 8 alone becomes 0.
     */
    public static int convertSampleToLogType(int sample){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{sample}, null, changeQuickRedirect, true, "2ce298d586d888ffa8d484d4ee32089c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{sample}, null, changeQuickRedirect, true, "2ce298d586d888ffa8d484d4ee32089c");
        }
        int result = 0;
        if ((sample & FFP_HIT_SAMPLE) != 0){
            result = result |1;
        }
        if ((sample & FEEDBACK_BLOCK_HIT_SAMPLE) != 0){
            result = result |2;
        }
        if ((sample & CUSTOM_LINK_HIT_SAMPLE) != 0){
            result = result |4;
        }
        return result;
    }

}
