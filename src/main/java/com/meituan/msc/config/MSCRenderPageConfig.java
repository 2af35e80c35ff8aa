/*
 * Exposes per-page rendering switches as static queries. Each query takes the shared instance from
 * getInstance, asks the inherited getPageConfig for the Config of a page id, and reads either a
 * boolean field or a list of strings. Most lists are judged by matchesPagePathList, where an entry
 * may be a bare appId, the string buildAppUrl makes from appId and pagePath, the "allPath" token,
 * or the "blackList" token that turns the list into the pages that do not match; a few queries do
 * their own exact lookup instead. isPageFeatureEnabled pulls the page id, appId and path from a
 * ReactContext's runtime delegate so callers can plug in any PageFeatureMatcher,
 * replaceDisabledFonts filters a font-family string by device brand, and isBlinkHornEnabled checks
 * version ranges held in BlinkHornInfo entries. Most methods first give PatchProxy the chance to
 * answer in their place.
 */
package com.meituan.msc.config;

import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.container.FeatureGate;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Extends PageConfigManager typed to Config, so the inherited getPageConfig(pageId) and the config
 * field hand back Config objects and every field read below compiles against Config's public
 * fields.
 */
public class MSCRenderPageConfig extends PageConfigManager<MSCRenderPageConfig.Config> {
    /**
     * Patch hook shared by every PatchProxy-guarded method in this class; each method copies it
     * into a local before the isSupport check so the check and the later accessDispatch call both
     * use the same reference even if the field is reassigned between them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name handed to the PageConfigManager constructor together with Config.class; it is the only
     * place this class passes its identity to the base manager.
     */
    public static final String CONFIG_NAME = "msc_render_page_android";
    /**
     * List token. Outside blackList mode matchesPagePathList treats it as matching every page;
     * inside blackList mode it makes every page fail to match. isBaselineFixEnabledForPage
     * (through the same literal) and isCustomListed also treat it as a match-all entry.
     */
    public static final String ALL_PATH_TOKEN = "allPath";
    /**
     * Entry in disableCustomFontVendorList that matches any device brand. It is compared after
     * trim but case-sensitively, whereas real brand entries are lowercased before comparison, so
     * only this exact spelling acts as the wildcard.
     */
    public static final String ALL_BRAND_TOKEN = "allBrand";
    /**
     * When a list holds this token anywhere, matchesPagePathList reads the other entries as the
     * pages that do not match rather than the pages that do; its position in the list does not
     * matter.
     */
    public static final String BLACK_LIST_TOKEN = "blackList";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to threads that read the field without taking the lock.
     */
    public static volatile MSCRenderPageConfig INSTANCE;

    static {
        Paladin.record(-8001811384460774718L);
    }

    /**
     * Builds the manager with CONFIG_NAME and Config.class; Java requires the super call to come
     * first, so the PatchProxy check below runs only after the base manager has been set up, and
     * an early return from it cannot skip that setup.
     */
    public MSCRenderPageConfig() {
        super(CONFIG_NAME, Config.class);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Shared guard pattern: the method key and the argument array go to PatchProxy.isSupport,
        // and when it accepts them accessDispatch handles the call and the rest of the body is
        // skipped. Instance methods pass this as the receiver and false as the static flag.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a4e743bb5405ab0f6add0352a91de86", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a4e743bb5405ab0f6add0352a91de86");
            return;
        }
    }

    /**
     * Returns the single shared instance that every static query in this class reads through.
     */
    public static MSCRenderPageConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static methods pass null as the receiver and true as the static flag; when the guard
        // accepts, the dispatched result is cast to this method's return type and returned instead
        // of the instance below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8f1507147e84f3b30eab5e1c65e640e8", 4611686018427387904L)) {
            return (MSCRenderPageConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8f1507147e84f3b30eab5e1c65e640e8");
        }
        // First check without the lock keeps calls after creation lock-free; the second check
        // inside the lock stops two threads that both saw null from each creating an instance, so
        // only the first one to enter the lock constructs it.
        if (INSTANCE == null) {
            synchronized (MSCRenderPageConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MSCRenderPageConfig();
                }
            }
        }
        return INSTANCE;
    }

    // Reports each queued config update as a count metric.
    private void flushUpdateCounts(EngineContext engineContext) {
        // The argument array mirrors the parameters in order so PatchProxy receives them when it
        // takes over the call.
        Object[] objArr = {engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0056cc05535bab99cfb0a12b24a05fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0056cc05535bab99cfb0a12b24a05fc");
            return;
        }
        // Keeps polling configHistory until it yields null; each entry is reported as one count
        // with value 1.0, tagged with that entry's own map, so N queued updates become N separate
        // sends through engineContext.reporter.
        while (true) {
            // Reading happens through the inherited configHistory, so this method shares that
            // queue with whatever in the base manager fills it; an entry polled here is not seen
            // by a later call.
            Map<String, Object> updateInfo = configHistory.poll();
            if (updateInfo != null) {
                engineContext.reporter.record("msc.page.config.update.count").value(1.0d).tags(updateInfo).send();
            } else {
                return;
            }
        }
    }

    /**
     * Reads enableNestedScrollMaxOffset from the Config picked by pageId alone; no appId or path
     * list is consulted. Config initializes the field to true.
     */
    public static boolean getEnableNestedScrollMaxOffset(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1609dc84f0d3ff630e83f30e897c589f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1609dc84f0d3ff630e83f30e897c589f")).booleanValue();
        }
        // getInstance may construct the singleton on first use, so even a plain getter can trigger
        // creation of the manager.
        return getInstance().getPageConfig(pageId).enableNestedScrollMaxOffset;
    }

    /**
     * Plain per-page boolean read; Config initializes enableNestedFilter to true, so it stays on
     * unless the page's Config carries false.
     */
    public static boolean getEnableNestedFilter(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7a5595f685024cd8269a6d0b8f9a90ec", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7a5595f685024cd8269a6d0b8f9a90ec")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableNestedFilter;
    }

    /**
     * Reads enableTraverseChildVisiable (spelling as declared in Config); the initializer is true.
     */
    public static boolean getEnableTraverseChildVisiable(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "885c8cf7642ce07ee22cd0ce25ebf56e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "885c8cf7642ce07ee22cd0ce25ebf56e")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTraverseChildVisiable;
    }

    /**
     * Page-wide switch read from the pageId's Config, initialized to true.
     * isSwiperWhiteScreenFixListed is a separate path-level query on its own list; this getter
     * does not consult that list, so callers combine the two themselves.
     */
    public static boolean getEnableSwiperWhiteScreenFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0fa3b39e463e8256bd3c248f91ea99e0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0fa3b39e463e8256bd3c248f91ea99e0")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperWhiteScreenFix;
    }

    /**
     * Per-page boolean with an initializer of true in Config; only pageId selects which Config is
     * read.
     */
    public static boolean getEnableSwiperReportMessage(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6aeb7bc3de04aae3ff3c543fc91f33f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6aeb7bc3de04aae3ff3c543fc91f33f5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperReportMessage;
    }

    /**
     * Reads enableSwiperDurationFix for the page; Config sets it to true up front.
     */
    public static boolean getEnableSwiperDurationFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "52bc82916b5f2cfab90a18a67dc1f4bf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "52bc82916b5f2cfab90a18a67dc1f4bf")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperDurationFix;
    }

    /**
     * Unlike most getters here the field name reads as a disable switch, and its initializer is
     * true, so a true result means the disable side is in effect; the method returns the raw field
     * without inverting it.
     */
    public static boolean getDisableDuplicateFixUpdate(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c5351d2a301232e4f4df814bcc08aad", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c5351d2a301232e4f4df814bcc08aad")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).disableDuplicateFixUpdate;
    }

    /**
     * Per-page boolean read, initializer true.
     */
    public static boolean getEnableImageOOMFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de48b1f18f86b9dd87ebcb81e6003681", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de48b1f18f86b9dd87ebcb81e6003681")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableImageOOMFix;
    }

    /**
     * One of the few boolean switches whose Config initializer is false, so callers see false
     * unless the page's Config sets it.
     */
    public static boolean getShrinkGif(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25631a69352988f0b1ee587761103896", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "25631a69352988f0b1ee587761103896")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).shrinkGif;
    }

    /**
     * Private string read of pageConfigVersion for the page; unlike the boolean getters it returns
     * an object, so a Config whose field was set to null yields null here.
     */
    private static String getPageConfigVersion(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af333e58bd2e0483816013501db5bac9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af333e58bd2e0483816013501db5bac9");
        }
        return getInstance().getPageConfig(pageId).pageConfigVersion;
    }

    /**
     * Reads leafTextOptimizeLEnable (name kept as declared); Config initializes it to true.
     */
    public static boolean getLeafTextOptimizeLEnable(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9e63195cb6d3e4e3aedbf1fd7cd0d4e8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9e63195cb6d3e4e3aedbf1fd7cd0d4e8")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).leafTextOptimizeLEnable;
    }

    /**
     * Private per-page boolean read with an initializer of true; being private, it can only be
     * reached from inside this class.
     */
    private static boolean getEnableMSIViewEventFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7045467ef622d5282274e2c71505b798", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7045467ef622d5282274e2c71505b798")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableMSIViewEventFix;
    }

    /**
     * Per-page boolean read, initialized to true in Config.
     */
    public static boolean getEnableTouchEventUnixTimestamp(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed7217fa0600b231777b3b7ca78391d1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed7217fa0600b231777b3b7ca78391d1")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTouchEventUnixTimestamp;
    }

    /**
     * Inverts matchesPagePathList over disableTextInlinePagePaths, so a page named by that list
     * gets false. With Config's empty initial list nothing matches and every page gets true; a
     * list of ["allPath"] turns it off everywhere, and ["blackList", X] leaves it on only for X.
     */
    public static boolean isTextInlinePageEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55bc0ae9114fbe92d59d8e0473a60482", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55bc0ae9114fbe92d59d8e0473a60482")).booleanValue();
        }
        // A null list makes matchesPagePathList return false, so after the negation a null list
        // also leaves the feature on.
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableTextInlinePagePaths);
    }

    /**
     * Does its own lookup instead of matchesPagePathList: a null list or an empty appId or
     * pagePath gives false before "allPath" is even looked at, "allPath" then gives true, and
     * otherwise only an exact buildAppUrl entry matches. Bare appId entries and the blackList
     * token have no special meaning here. Config's initial list is an empty ArrayList, so every
     * page starts at false.
     */
    public static boolean isBaselineFixEnabledForPage(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Starts true and is cleared only when the built page URL is missing from the list, so it
        // carries the lookup result to the return below.
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06da8dfe28e70123bf540f02ee08a82d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06da8dfe28e70123bf540f02ee08a82d")).booleanValue();
        }
        List<String> list = getInstance().getPageConfig(pageId).enableBaselineFixForPagePaths;
        // Ids are checked after the list, so an empty appId returns false even when the list holds
        // "allPath".
        if (list != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            if (list.contains("allPath")) {
                return true;
            }
            if (!list.contains(buildAppUrl(appId, pagePath))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    /**
     * Exact page lookup only: empty appId or pagePath, or a null list, give false; otherwise true
     * only if the list contains buildAppUrl(appId, pagePath). There is no "allPath", bare appId or
     * blackList handling. Config starts the list with three page URL entries.
     */
    public static boolean isRListScrollEventEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8fca31922d43fba065c2f02bb91fa807", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8fca31922d43fba065c2f02bb91fa807")).booleanValue();
        }
        // The id check comes first, so getInstance and getPageConfig are not touched at all when
        // either id is empty.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableRListScrollEventList;
            if (list != null) {
                if (!list.contains(buildAppUrl(appId, pagePath))) {
                    z = false;
                }
                return z;
            }
            return false;
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getAllowWidgetCommandNoCache(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "91305fc3dfabfb29e9ea715dcaedb860", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "91305fc3dfabfb29e9ea715dcaedb860")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).allowWidgetCommandNoCache;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableUpdateCssDimension(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ee144fb04c34be940f3184ad4e84bae", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ee144fb04c34be940f3184ad4e84bae")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableUpdateCssDimension;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableMaxMinStickyOffset(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "920bf878275447ce0c364caf30b02fb1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "920bf878275447ce0c364caf30b02fb1")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableMaxMinStickyOffset;
    }

    /**
     * Per-page boolean whose Config initializer is false, so it is off unless the page's Config
     * turns it on.
     */
    public static boolean getEnableStopRenderWhenStop(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0882dd988789253a06f5f2bb63a0e4eb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0882dd988789253a06f5f2bb63a0e4eb")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableStopRenderWhenStop;
    }

    /**
     * Page-wide switch (initializer true); the page-by-page allow set is checked separately by
     * isRListPreRenderWhiteListed, which this getter does not consult.
     */
    public static boolean getEnableRListPreRenderNative(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "31b9a53dd55b0129686c82014fcfd0c8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "31b9a53dd55b0129686c82014fcfd0c8")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListPreRenderNative;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableRListWidthFixBugFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c250fb88d6a8b626280faaceda3387e4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c250fb88d6a8b626280faaceda3387e4")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListWidthFixBugFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableTagNotSameBugFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "adc4ee08c41ab4348b052f4079090bf3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "adc4ee08c41ab4348b052f4079090bf3")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTagNotSameBugFix;
    }

    /**
     * Looks the built page URL up in a Set rather than a List, so the test is a set membership
     * check; a null set or an empty appId or pagePath gives false. No token in the set has special
     * meaning, and Config starts it with a single page URL entry.
     */
    public static boolean isRListPreRenderWhiteListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bb5bde726aea73c185fd5bde5732baeb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bb5bde726aea73c185fd5bde5732baeb")).booleanValue();
        }
        Set<String> set = getInstance().getPageConfig(pageId).rListPreRenderWhiteList;
        if (set != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            return set.contains(buildAppUrl(appId, pagePath));
        }
        return false;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getCascadeUseByteArrayCharset(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cbffa6c272422de94ebfc8320d10785d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cbffa6c272422de94ebfc8320d10785d")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).cascadeUseByteArrayCharset;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableSwiperCurrentFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0964297a5dfb73ed54bf660fb01b3d6b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0964297a5dfb73ed54bf660fb01b3d6b")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperCurrentFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableSwiperTimeAfterInteraction(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "505ed5fb5a0445237368999ab2321ba0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "505ed5fb5a0445237368999ab2321ba0")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperTimeAfterInteraction;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableRListUpdateReport(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "88184a8d758f9e1204110aaa106654a9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "88184a8d758f9e1204110aaa106654a9")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListUpdateReport;
    }

    /**
     * Exact page lookup in enableSmoothScrollReportList: null list or empty ids give false,
     * otherwise true only for an entry equal to buildAppUrl(appId, pagePath). Config starts the
     * list with one page URL entry, so by default only that page reports.
     */
    public static boolean isSmoothScrollReportEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "41f85f429007d327b717feeb04c49041", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "41f85f429007d327b717feeb04c49041")).booleanValue();
        }
        List<String> list = getInstance().getPageConfig(pageId).enableSmoothScrollReportList;
        if (list != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            return list.contains(buildAppUrl(appId, pagePath));
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableCSSReport(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bd416e00d8ae150ebe8569fb161545a0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bd416e00d8ae150ebe8569fb161545a0")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableCSSReport;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableTextSelectableFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "78a245ffcda738fa31e0d1206b3cb4c5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "78a245ffcda738fa31e0d1206b3cb4c5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTextSelectableFix;
    }

    /**
     * Inverts matchesPagePathList over disablePositionModifyList; Config's empty initial list
     * matches nothing, so every page starts with true, and a page named in the list (or every
     * page, for "allPath") gets false.
     */
    public static boolean isPositionModifyEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c45b89549c656550af98ca50c4c8bdb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c45b89549c656550af98ca50c4c8bdb")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disablePositionModifyList);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableTextClipFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "70da697b3b03842d50b2ac59386ee9b5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "70da697b3b03842d50b2ac59386ee9b5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTextClipFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableRListPropDynamicModify(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b08b87765e8b1fcdc95aa96033851d8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b08b87765e8b1fcdc95aa96033851d8")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListPropDynamicModify;
    }

    /**
     * Exact page lookup in enableNetPlaceHolderList with the same guards as the other direct
     * lookups: empty ids or a null list give false. Config starts the list with one page URL
     * entry.
     */
    public static boolean isNetPlaceHolderEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1c5bc142dc0bec863f49c9d0ffaa5694", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1c5bc142dc0bec863f49c9d0ffaa5694")).booleanValue();
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableNetPlaceHolderList;
            if (list == null) {
                return false;
            }
            return list.contains(buildAppUrl(appId, pagePath));
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableViewHover(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f0fa7725b35868e68b08fa692f387280", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f0fa7725b35868e68b08fa692f387280")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableViewHover;
    }

    /**
     * Exact page lookup in enableRListOOMFixList; only buildAppUrl entries can match, so neither
     * an appId entry nor "allPath" turns it on for more pages. Config starts the list with one
     * page URL entry.
     */
    public static boolean isRListOOMFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fd0f0f01372a3d419a5fcc92fc8a4227", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fd0f0f01372a3d419a5fcc92fc8a4227")).booleanValue();
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableRListOOMFixList;
            if (list == null) {
                return false;
            }
            return list.contains(buildAppUrl(appId, pagePath));
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableSwiperIndicator(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9eadc524ecab24984124758d1a5865e5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9eadc524ecab24984124758d1a5865e5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperIndicator;
    }

    /**
     * Accepts either a bare appId entry, which covers every page of that app, or an exact
     * buildAppUrl entry; empty ids or a null list give false. Config starts the list with one bare
     * appId, so every path under that app matches, e.g. any pagePath paired with that appId
     * returns true.
     */
    public static boolean isNestedStopFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a8c768d2ee5ad780c72bfd351017371e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a8c768d2ee5ad780c72bfd351017371e")).booleanValue();
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableNestedStopFixList;
            if (list == null) {
                return false;
            }
            // The appId test runs before the URL is built, so an app-wide entry wins without
            // calling buildAppUrl.
            if (list.contains(appId)) {
                return true;
            }
            return list.contains(buildAppUrl(appId, pagePath));
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableNestedFilterRefresh(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "39031296a77a5a672eab05ca6c12fff2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "39031296a77a5a672eab05ca6c12fff2")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableNestedFilterRefresh;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableTextAreaAutoHeight(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0989770d69638292c2bc027fb6fceb57", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0989770d69638292c2bc027fb6fceb57")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTextAreaAutoHeight;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableImageLazyLoad(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cffac67ad89db9592c8fa48843694b1c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cffac67ad89db9592c8fa48843694b1c")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableImageLazyLoad;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableFPSRecorder(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1a4bfbf74dae4960578b727e55c3d020", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1a4bfbf74dae4960578b727e55c3d020")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableFPSRecorder;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableStickyResetFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4fecb8133237df1c3ab88d48ba1c3997", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4fecb8133237df1c3ab88d48ba1c3997")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableStickyResetFix;
    }

    /**
     * Exact page lookup in enableSwiperBackViewList with the usual guards (empty ids or null list
     * give false). Config starts the list with one page URL entry.
     */
    public static boolean isSwiperBackViewEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f2a5e0c1745d69e0643c7d73b5e307ac", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f2a5e0c1745d69e0643c7d73b5e307ac")).booleanValue();
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableSwiperBackViewList;
            if (list != null) {
                if (!list.contains(buildAppUrl(appId, pagePath))) {
                    z = false;
                }
                return z;
            }
            return false;
        }
        return false;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableImageLoadSize(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0f3571d5eada2352102bbe2ec232ae2a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0f3571d5eada2352102bbe2ec232ae2a")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableImageLoadSize;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableSwiperObserverFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34d7cff8f2a0449a1cdc9286cc956aea", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34d7cff8f2a0449a1cdc9286cc956aea")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperObserverFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableSwiperSetCurrentMeasureLayout(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0ee6093604c3ea5d9ec3b65ffaf37c62", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0ee6093604c3ea5d9ec3b65ffaf37c62")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableSwiperSetCurrentMeasureLayout;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableWxsBubbleFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7b6917e4b936a59db83198511214d8e9", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7b6917e4b936a59db83198511214d8e9")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableWxsBubbleFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableRListDecorationFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55c9275f2035b98401915527d3729bb1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55c9275f2035b98401915527d3729bb1")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListDecorationFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableRListMultipleClassnameFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "279d24b21056e4f00dad0d1e1b7e8798", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "279d24b21056e4f00dad0d1e1b7e8798")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRListMultipleClassnameFix;
    }

    // A list containing "blackList" names the pages that do not match; otherwise it names the pages that do.
    private static boolean matchesPagePathList(String appId, String pagePath, List<String> list) {
        // Shared matcher behind most list queries. Worked cases: null list → false.
        // ["blackList","allPath"] → false for every page. ["blackList", U] with U = buildAppUrl(a,
        // p) → false for (a, p), true for any other page, and true when either id is empty.
        // ["allPath"] → true. [a] → true for any path of app a. [U] → true only for (a, p). [] →
        // false.
        Object[] objArr = {appId, pagePath, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f7bfa7e55242abbc2408d5881f90f6d2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f7bfa7e55242abbc2408d5881f90f6d2")).booleanValue();
        }
        // A null list never matches, so callers that negate the result treat a missing list like
        // an empty one.
        if (list == null) {
            return false;
        }
        // BlackList mode is chosen by the token's presence alone, so adding "blackList" to any
        // list flips how every other entry in it is read.
        if (list.contains(BLACK_LIST_TOKEN)) {
            // In blackList mode "allPath" excludes every page, which is the only way such a list
            // can match nothing.
            if (list.contains(ALL_PATH_TOKEN)) {
                return false;
            }
            // With an unknown app or path a blacklisted page cannot be ruled out, so it counts as
            // matching.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pagePath)) {
                return true;
            }
            // An entry can exclude a whole app by its bare appId or a single page by its built
            // URL.
            if (list.contains(appId) || list.contains(buildAppUrl(appId, pagePath))) {
                z = false;
            }
            return z;
        } else if (list.contains(ALL_PATH_TOKEN)) {
            return true;
        } else {
            // The bare appId test runs before the empty-id check, so an app-wide entry can match
            // even when pagePath is empty.
            if (list.contains(appId)) {
                return true;
            }
            // An exact page entry needs both ids; with either one empty, no URL is built and the
            // result is false.
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
                return list.contains(buildAppUrl(appId, pagePath));
            }
            return false;
        }
    }

    /**
     * Reads the manager's config field directly instead of getPageConfig(pageId), so the pageId
     * argument does not affect the answer; the result is the negation of matchesPagePathList over
     * disableClipPathPageList, and Config's empty initial list leaves every page with true.
     */
    public static boolean isClipPathEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "86e1549e45c4c24059b1643e99e9383d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "86e1549e45c4c24059b1643e99e9383d")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().config.disableClipPathPageList);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableBlurFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "36166ad0d05ec742c3d56ff3604c5a54", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "36166ad0d05ec742c3d56ff3604c5a54")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableBlurFix;
    }

    /**
     * Private per-page boolean, initializer true.
     */
    private static boolean getEnableTextMeasureWidthFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9b2a4482b54c7c6a57a7672727e7ca7c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9b2a4482b54c7c6a57a7672727e7ca7c")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTextMeasureWidthFix;
    }

    /**
     * Non-negated matchesPagePathList over enableTextUseStandardStylePageList; Config starts it as
     * ["allPath"], so every page matches, including pages with empty ids.
     */
    public static boolean isTextUseStandardStyleEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad55f40ea2b9f19bb52b1d04eadca7cc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad55f40ea2b9f19bb52b1d04eadca7cc")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableTextUseStandardStylePageList);
    }

    /**
     * Returns true when the page is named by disableAutoHeightMinMaxHeightList; the result is not
     * inverted, so callers must read true as "listed". Config starts with an empty ArrayList, so
     * no page is listed.
     */
    public static boolean isAutoHeightMinMaxHeightListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dd1b0e3055fbeb3defeef4404f1b7e90", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dd1b0e3055fbeb3defeef4404f1b7e90")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableAutoHeightMinMaxHeightList);
    }

    /**
     * True when the page is named by disableImageLoadWidthPixel; Config's initial list is an empty
     * ArrayList, so nothing is listed until entries arrive.
     */
    public static boolean isImageLoadWidthPixelListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b195aa676a1f00b78138a1c21adca3a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b195aa676a1f00b78138a1c21adca3a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableImageLoadWidthPixel);
    }

    /**
     * App-level lookup only: null list → false; "allPath" → true for every app, even an empty
     * appId; empty appId → false; otherwise true when the list holds the bare appId. pagePath is
     * not taken, and neither URL entries nor the blackList token have any effect here.
     */
    public static boolean isCustomListed(int pageId, String appId) {
        Object[] objArr = {Integer.valueOf(pageId), appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "37d0f7519b838af08457541f5074b447", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "37d0f7519b838af08457541f5074b447")).booleanValue();
        }
        List<String> list = getInstance().getPageConfig(pageId).disableCustomList;
        if (list == null) {
            return false;
        }
        if (list.contains(ALL_PATH_TOKEN)) {
            return true;
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        return list.contains(appId);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnablePropsDiff(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba9f7fa2025a7b93ce04fed8bc13cd84", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba9f7fa2025a7b93ce04fed8bc13cd84")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enablePropsDiff;
    }

    /**
     * True when the page is named by disableScrollViewClipChildrenFix; the empty initial ArrayList
     * lists nothing.
     */
    public static boolean isScrollViewClipChildrenFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "636de52ea2eeb20f883bf29d4e198dcb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "636de52ea2eeb20f883bf29d4e198dcb")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableScrollViewClipChildrenFix);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableMargins(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "60d7d8488296230d3746bf219a98c040", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "60d7d8488296230d3746bf219a98c040")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableMargins;
    }

    /**
     * Per-page boolean, initializer true; the multi-header variant is a separate list query in
     * isMultiStickyHeaderFixEnabled.
     */
    public static boolean getEnableStickyHeaderFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a017307ff976bde13e91a76d9f488e69", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a017307ff976bde13e91a76d9f488e69")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableStickyHeaderFix;
    }

    /**
     * Config starts enableMultiStickyHeaderFixList as ["allPath"], so matchesPagePathList returns
     * true for every page until the list is changed.
     */
    public static boolean isMultiStickyHeaderFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0740affa1e7cec24f3fa56b09d4cc9f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0740affa1e7cec24f3fa56b09d4cc9f")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableMultiStickyHeaderFixList);
    }

    /**
     * True when the page is named by disableStickyPositionErrorFix; the initial empty ArrayList
     * lists nothing.
     */
    public static boolean isStickyPositionErrorFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "17aba171b06a60f2df5a6952d1411731", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "17aba171b06a60f2df5a6952d1411731")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableStickyPositionErrorFix);
    }

    /**
     * Exact page lookup in enableCssAnimateList. Config initializes this list to null, so the null
     * branch returns false for every page until a list is supplied; entries must be full
     * buildAppUrl strings.
     */
    public static boolean isCssAnimateEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean z = true;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c642feee4a9e15d3a5a0dc25dceb0cd4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c642feee4a9e15d3a5a0dc25dceb0cd4")).booleanValue();
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(pagePath)) {
            List<String> list = getInstance().getPageConfig(pageId).enableCssAnimateList;
            if (list != null) {
                if (!list.contains(buildAppUrl(appId, pagePath))) {
                    z = false;
                }
                return z;
            }
            return false;
        }
        return false;
    }

    /**
     * Through matchesPagePathList, so app-wide, "allPath" and blackList entries all work; Config's
     * initial empty list turns it off for every page.
     */
    public static boolean isBoxShadowEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6dde3e97f1b9776eb8717c60884ffb11", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6dde3e97f1b9776eb8717c60884ffb11")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableBoxShadowList);
    }

    /**
     * Config starts enableOptimizeApplyViewUpdateForPages with one page URL entry, so only that
     * page matches unless the list changes.
     */
    public static boolean isOptimizeApplyViewUpdateForPage(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "004899a4961257054e0852ecece12d45", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "004899a4961257054e0852ecece12d45")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableOptimizeApplyViewUpdateForPages);
    }

    /**
     * True when the page is named by disableScrollIntoViewAnimationFix; the empty initial
     * ArrayList lists nothing.
     */
    public static boolean isScrollIntoViewAnimationFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "29714bc5486e2ec242e9efad1cb8583e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "29714bc5486e2ec242e9efad1cb8583e")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableScrollIntoViewAnimationFix);
    }

    /**
     * True when the page is named by disableTextShadowList; the empty initial list lists nothing.
     */
    public static boolean isTextShadowListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba2d23252fbe40faa66604fb5d6c0c89", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba2d23252fbe40faa66604fb5d6c0c89")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableTextShadowList);
    }

    /**
     * Config starts disableTextLineHeightList with one page URL entry, so that page alone returns
     * true.
     */
    public static boolean isTextLineHeightListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2cf9a620a9267eacdc98a34688da400e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2cf9a620a9267eacdc98a34688da400e")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableTextLineHeightList);
    }

    /**
     * Path-level query distinct from the page-wide getEnableSwiperWhiteScreenFix; Config starts
     * its list with one page URL, so that page returns true and others false.
     */
    public static boolean isSwiperWhiteScreenFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ebdb354ef12ed883852727e72e8ed969", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ebdb354ef12ed883852727e72e8ed969")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableSwiperWhiteScreenFixList);
    }

    /**
     * True when the page is named by disableWxsExtensionList; the initial empty list lists
     * nothing.
     */
    public static boolean isWxsExtensionListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e10defc41b10fc072fa36b44a8911f44", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e10defc41b10fc072fa36b44a8911f44")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableWxsExtensionList);
    }

    /**
     * True when the page is named by disableCustomUpdateOptimize; initial list empty.
     */
    public static boolean isCustomUpdateOptimizeListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bff5f5758405f04dba74c175d6b1cee5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bff5f5758405f04dba74c175d6b1cee5")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomUpdateOptimize);
    }

    /**
     * True when the page is named by disableCustomScrollIntoView; initial list empty.
     */
    public static boolean isCustomScrollIntoViewListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9dd325a1963109001957a8cb56e4056f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9dd325a1963109001957a8cb56e4056f")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScrollIntoView);
    }

    /**
     * True when the page is named by disableCustomScrollLeftFix; initial list empty.
     */
    public static boolean isCustomScrollLeftFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55987d9ec01a6f7f61abba47c005ece1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55987d9ec01a6f7f61abba47c005ece1")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScrollLeftFix);
    }

    /**
     * True when the page is named by disableCustomMultiThreadFix; initial list empty.
     */
    public static boolean isCustomMultiThreadFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c33aa0b59e74fe0d6e5c04f42d8c840a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c33aa0b59e74fe0d6e5c04f42d8c840a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomMultiThreadFix);
    }

    /**
     * True when the page is named by disableCustomScreenUpdateFix; initial list empty.
     */
    public static boolean isCustomScreenUpdateFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bcabaf71566b89c85987477cdf4621b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bcabaf71566b89c85987477cdf4621b1")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScreenUpdateFix);
    }

    /**
     * Enable-style list read through matchesPagePathList; Config's initial list is empty, so every
     * page starts at false.
     */
    public static boolean isCustomRefreshNestedEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd3644c761835ef7b7130ee56c1c629e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd3644c761835ef7b7130ee56c1c629e")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomRefreshNested);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableCustomYogaFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "75671469b5b0a3feea43a6524cc450f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "75671469b5b0a3feea43a6524cc450f5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableCustomYogaFix;
    }

    /**
     * True when the page is named by disableSwiperSnapToEdgeList; initial list empty.
     */
    public static boolean isSwiperSnapToEdgeListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b67a7ae62cd24bc96612bcaf27e95186", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b67a7ae62cd24bc96612bcaf27e95186")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableSwiperSnapToEdgeList);
    }

    /**
     * Config starts enableWxsUseFuncPathList as ["allPath"], so every page matches by default.
     */
    public static boolean isWxsUseFuncPathEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ee211a3d6db46fa6be6224be2dada32", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ee211a3d6db46fa6be6224be2dada32")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableWxsUseFuncPathList);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableCustomMultiNestedFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ae5ab98be83f350462517f167c2fb36", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ae5ab98be83f350462517f167c2fb36")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableCustomMultiNestedFix;
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableCustomStickyObserverFix(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "748eec1f2f1211b08ad17055e4a07324", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "748eec1f2f1211b08ad17055e4a07324")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableCustomStickyObserverFix;
    }

    /**
     * Negated matcher over disableHorizontalOverScrollFixList: with the empty initial list every
     * page gets true, and a page named in the list gets false.
     */
    public static boolean isHorizontalOverScrollFixAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "557931d121d569035bf50f292eed36d8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "557931d121d569035bf50f292eed36d8")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableHorizontalOverScrollFixList);
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableJSAndShadowFps(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "255a571de8ced32928709fdd636995f7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "255a571de8ced32928709fdd636995f7")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableJSAndShadowFps;
    }

    /**
     * True when the page is named by disableCustomScrollEventDuplicated; initial list empty.
     */
    public static boolean isCustomScrollEventDuplicatedListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "107dd91670a6d9b01db94937175c9c7e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "107dd91670a6d9b01db94937175c9c7e")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScrollEventDuplicated);
    }

    /**
     * True when the page is named by disableScreenRotateFix; initial list empty.
     */
    public static boolean isScreenRotateFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "37adafcead9192cf0992e8aa5a0a5bb5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "37adafcead9192cf0992e8aa5a0a5bb5")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableScreenRotateFix);
    }

    /**
     * True when the page is named by disableRichTextHandleInvalidTextList; initial list empty.
     */
    public static boolean isRichTextInvalidTextListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bab07df16ab37fffb5c4e5e3b5f7c6d0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bab07df16ab37fffb5c4e5e3b5f7c6d0")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableRichTextHandleInvalidTextList);
    }

    /**
     * Config starts enableCustomRichTextReuseFixList as ["allPath"], so every page matches by
     * default.
     */
    public static boolean isCustomRichTextReuseFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ea9d026641b09280c59194dc11e6cd49", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ea9d026641b09280c59194dc11e6cd49")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomRichTextReuseFixList);
    }

    /**
     * True when the page is named by disableCustomPaddingFix; initial list empty.
     */
    public static boolean isCustomPaddingFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1dc9f347df7cfee52f6dfe3a51efe8f4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1dc9f347df7cfee52f6dfe3a51efe8f4")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomPaddingFix);
    }

    /**
     * True when the page is named by disableCustomFlushFix; initial list empty.
     */
    public static boolean isCustomFlushFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1809846108cf10ae4ddf9f14c40a82cb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1809846108cf10ae4ddf9f14c40a82cb")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomFlushFix);
    }

    /**
     * True when the page is named by disableCustomSelectComponentFix; initial list empty.
     */
    public static boolean isCustomSelectComponentFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8439e806165cea1dfacd82c45184b4ef", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8439e806165cea1dfacd82c45184b4ef")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomSelectComponentFix);
    }

    /**
     * True when the page is named by disableControllerNPEFix; initial list empty.
     */
    public static boolean isControllerNPEFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0df43f39d44fb01e135143bdba5c6a8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0df43f39d44fb01e135143bdba5c6a8")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableControllerNPEFix);
    }

    /**
     * Config starts enableRecyclerReverseSlideFix with one page URL entry, so only that page
     * matches by default.
     */
    public static boolean isRecyclerReverseSlideFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "75b8630500cd7c675fad81fafc8cf904", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "75b8630500cd7c675fad81fafc8cf904")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableRecyclerReverseSlideFix);
    }

    /**
     * Despite the "Listed" name this reads an enable-style list; Config starts it with one page
     * URL entry, so only that page returns true.
     */
    public static boolean isCustomListPreRenderListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "981fbe948f4bc0ed92d68c6de99bdd4f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "981fbe948f4bc0ed92d68c6de99bdd4f")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomListPreRender);
    }

    /**
     * Config starts enableLimitedRefreshScroll as ["allPath"], so every page matches by default.
     */
    public static boolean isLimitedRefreshScrollEnabledForPage(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6d8cc51cd38fe7bf4e76f0de16aacc35", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6d8cc51cd38fe7bf4e76f0de16aacc35")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableLimitedRefreshScroll);
    }

    /**
     * Config starts enableSnapShotRootView as ["allPath"], so every page matches by default.
     */
    public static boolean isSnapShotRootViewEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2a97579e1970d3b834c625ac2eba7c29", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2a97579e1970d3b834c625ac2eba7c29")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSnapShotRootView);
    }

    /**
     * Reads enableFixWhiteScreenBeforeTransitionEnds, which Config starts as ["allPath"], so every
     * page matches by default.
     */
    public static boolean isWhiteScreenBeforeTransitionFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b80ed537bcdc3530dfbe8fd957e7f4f6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b80ed537bcdc3530dfbe8fd957e7f4f6")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableFixWhiteScreenBeforeTransitionEnds);
    }

    /**
     * True when the page is named by disableItemTypeNPEFix; initial list empty.
     */
    public static boolean isItemTypeNPEFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a551d6a0ae77404a415cf5a0793855dd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a551d6a0ae77404a415cf5a0793855dd")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableItemTypeNPEFix);
    }

    /**
     * True when the page is named by disableCustomItemWidthFix; initial list empty.
     */
    public static boolean isCustomItemWidthFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c2848666fd79b1444ba21d3c4e1971b7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c2848666fd79b1444ba21d3c4e1971b7")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomItemWidthFix);
    }

    /**
     * True when the page is named by disableCustomScrollFlingFix; initial list empty.
     */
    public static boolean isCustomScrollFlingFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c2ca403244baa10cd1e93a390e1c5bbf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c2ca403244baa10cd1e93a390e1c5bbf")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScrollFlingFix);
    }

    /**
     * Config starts enableSwiperNoDisplayFix as ["allPath"], so every page matches by default.
     */
    public static boolean isSwiperNoDisplayFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2feefac22a8594b9b8fb96705538c49f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2feefac22a8594b9b8fb96705538c49f")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSwiperNoDisplayFix);
    }

    /**
     * Negated matcher over disableMultiStickyPageList; Config starts the list with one page URL,
     * so that page gets false and every other page true.
     */
    public static boolean isMultiStickyPageAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "160533e6132faa4890a8199c1e87f07a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "160533e6132faa4890a8199c1e87f07a")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableMultiStickyPageList);
    }

    /**
     * Negated matcher over disableGridViewPaddingFix; the empty initial list leaves every page
     * with true.
     */
    public static boolean isGridViewPaddingFixAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f57089e79be30e94f4f61dd9d1be62f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f57089e79be30e94f4f61dd9d1be62f5")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableGridViewPaddingFix);
    }

    /**
     * Config starts enableStickyNonCopyStrategy with one page URL entry, so only that page matches
     * by default.
     */
    public static boolean isStickyNonCopyStrategyEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12c31a8dc9ecf17f89ba70346d7a36dc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12c31a8dc9ecf17f89ba70346d7a36dc")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableStickyNonCopyStrategy);
    }

    /**
     * Config starts enableDefaultStagger with one page URL entry, so only that page matches by
     * default.
     */
    public static boolean isDefaultStaggerEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ce969dcd83c7931c1c34d44fa30140bc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ce969dcd83c7931c1c34d44fa30140bc")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableDefaultStagger);
    }

    /**
     * Config starts enableCustomWxs with one page URL entry, so only that page matches by default.
     */
    public static boolean isCustomWxsEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "36fa28f7e2a16491fa4d63f075af3291", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "36fa28f7e2a16491fa4d63f075af3291")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomWxs);
    }

    /**
     * Config starts enableClearAnimationFix as ["allPath"], so every page matches by default.
     */
    public static boolean isClearAnimationFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3011c831fbaa7054c64db95246d6634a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3011c831fbaa7054c64db95246d6634a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableClearAnimationFix);
    }

    /**
     * Config starts its list as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomScrollTopNoScrollEventFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0d5a73dbbe56bd905fa1f0020c3df95b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0d5a73dbbe56bd905fa1f0020c3df95b")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomScrollTopNoScrollEventFix);
    }

    /**
     * True when the page is named by disableCustomItemNoUpdateFix; initial list empty.
     */
    public static boolean isCustomItemNoUpdateFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d7b9d21236a50a40c3124e5fe92b5006", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d7b9d21236a50a40c3124e5fe92b5006")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomItemNoUpdateFix);
    }

    /**
     * Config starts enableCustomCacheTagFix as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomCacheTagFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "40d7a027ede15778fc8a9fa1d2876ab1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "40d7a027ede15778fc8a9fa1d2876ab1")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomCacheTagFix);
    }

    /**
     * Negated matcher over disableLayoutTypeChange; with the empty initial list every page gets
     * true.
     */
    public static boolean isLayoutTypeChangeAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e12fef8efc019a2e8345afdea5eddc0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e12fef8efc019a2e8345afdea5eddc0")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableLayoutTypeChange);
    }

    /**
     * Negated matcher over disableListViewBackground; with the empty initial list every page gets
     * true.
     */
    public static boolean isListViewBackgroundAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03b7b30455b05a9417481152451c4808", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03b7b30455b05a9417481152451c4808")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableListViewBackground);
    }

    /**
     * Config starts enableTextInlineMarginList as ["allPath"], so every page matches by default.
     */
    public static boolean isTextInlineMarginEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd883f7d570182b58bf1638d7f3c008d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd883f7d570182b58bf1638d7f3c008d")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableTextInlineMarginList);
    }

    /**
     * True when the page is named by disableCustomListUIOperationFlashInBatches; initial list
     * empty.
     */
    public static boolean isCustomListUIOperationFlashListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c723d43247c0606f9d7fed16d244760b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c723d43247c0606f9d7fed16d244760b")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomListUIOperationFlashInBatches);
    }

    /**
     * Config starts enableMsiMapScrollFix as ["allPath"], so every page matches by default.
     */
    public static boolean isMsiMapScrollFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "05124cab67f85bc90579058ba3c54e2c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "05124cab67f85bc90579058ba3c54e2c")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableMsiMapScrollFix);
    }

    /**
     * True when the page is named by disableCustomReuseFix; initial list empty.
     */
    public static boolean isCustomReuseFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e64acca632de55c2570a7a366000f9ac", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e64acca632de55c2570a7a366000f9ac")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomReuseFix);
    }

    /**
     * Negated matcher over disableScrollTopBeforeLayoutFix; with the empty initial list every page
     * gets true.
     */
    public static boolean isScrollTopBeforeLayoutFixAllowed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3216f6105d7efeff505a22fe803acab4", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3216f6105d7efeff505a22fe803acab4")).booleanValue();
        }
        return !matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableScrollTopBeforeLayoutFix);
    }

    /**
     * Config starts enableCustomQueryList with one page URL entry, so only that page matches by
     * default.
     */
    public static boolean isCustomQueryListEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7c247499646d882cb0108a8c138e1c0d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7c247499646d882cb0108a8c138e1c0d")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomQueryList);
    }

    /**
     * Config starts enableTextWidthUseLayout as ["allPath"], so every page matches by default.
     */
    public static boolean isTextWidthUseLayoutEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "959cb31d5701de689de980d18c8eb96d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "959cb31d5701de689de980d18c8eb96d")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableTextWidthUseLayout);
    }

    /**
     * Config starts enableHWCommandFix as ["allPath"], so every page matches by default.
     */
    public static boolean isHWCommandFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "05e31939a127ea966b768c2e6169ec04", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "05e31939a127ea966b768c2e6169ec04")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableHWCommandFix);
    }

    /**
     * Config starts enableScrollReverseFlingFixList as ["allPath"], so every page matches by
     * default.
     */
    public static boolean isScrollReverseFlingFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "16eb5186883ec726168f475e353ff3e1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "16eb5186883ec726168f475e353ff3e1")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableScrollReverseFlingFixList);
    }

    /**
     * Config starts enableCustomScrollOffsetFix as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomScrollOffsetFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01c44e78c7167937970183e0384b3907", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01c44e78c7167937970183e0384b3907")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomScrollOffsetFix);
    }

    /**
     * The one list that Config starts in blackList mode: ["blackList", U] with a single page URL
     * U. Traced through matchesPagePathList, page U returns false, every other page with both ids
     * present returns true, and a call with an empty appId or pagePath also returns true.
     */
    public static boolean isMSICompInvalidateListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "edafed3d95017e27b4201360e204e92a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "edafed3d95017e27b4201360e204e92a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableMSICompInvalidate);
    }

    /**
     * Config starts enableTextOnMeasureFix as ["allPath"], so every page matches by default.
     */
    public static boolean isTextOnMeasureFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ccdf95c50772aed6873b2dbd15cc4915", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ccdf95c50772aed6873b2dbd15cc4915")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableTextOnMeasureFix);
    }

    /**
     * Config starts enableRichTextCmdFix as ["allPath"], so every page matches by default.
     */
    public static boolean isRichTextCmdFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "200958737e5af2622c220ec65bb4d461", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "200958737e5af2622c220ec65bb4d461")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableRichTextCmdFix);
    }

    /**
     * Config starts enableCustomScrollViewReuseFix as ["allPath"], so every page matches by
     * default.
     */
    public static boolean isCustomScrollViewReuseFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4056b012e782e6fe4a05442ed3c51161", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4056b012e782e6fe4a05442ed3c51161")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomScrollViewReuseFix);
    }

    /**
     * Config starts enableWxsChangePropList as ["allPath"], so every page matches by default.
     */
    public static boolean isWxsChangePropEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b0dc46e85745191e4fe9a42eecf6fe10", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b0dc46e85745191e4fe9a42eecf6fe10")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableWxsChangePropList);
    }

    /**
     * Config starts enableCustomDisposeFix as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomDisposeFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "47f0e1a4dfd03f9a90c5c38e56eb4782", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "47f0e1a4dfd03f9a90c5c38e56eb4782")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomDisposeFix);
    }

    /**
     * Config starts enableCustomImageRecycle as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomImageRecycleEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1ddc988426f3ee1dfde9ba33452d9945", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1ddc988426f3ee1dfde9ba33452d9945")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomImageRecycle);
    }

    /**
     * True when the page is named by disableMemFix; initial list empty.
     */
    public static boolean isMemFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0943c3f68106ece1f72d2fbb926231b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0943c3f68106ece1f72d2fbb926231b1")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableMemFix);
    }

    /**
     * Per-page boolean, initializer true.
     */
    public static boolean getEnableRemoveScrapData(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43c49659a556378545006df5f00fe711", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43c49659a556378545006df5f00fe711")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableRemoveScrapData;
    }

    /**
     * Config starts disableCustomScrollTopOptimize as ["allPath"], so this returns true for every
     * page until the list is narrowed.
     */
    public static boolean isCustomScrollTopOptimizeListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dd27c2eb6a6b42aaa1f0dc457cc4e7f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dd27c2eb6a6b42aaa1f0dc457cc4e7f5")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableCustomScrollTopOptimize);
    }

    /**
     * Config starts disablePageContainerNotDisplayFix as ["allPath"], so this returns true for
     * every page by default.
     */
    public static boolean isPageContainerNotDisplayFixListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "58edeabbc78b53991703f9dcf55cef45", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "58edeabbc78b53991703f9dcf55cef45")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disablePageContainerNotDisplayFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isNestedCustomScrollFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff4a2532d2db6c983654a46cd4df0bba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ff4a2532d2db6c983654a46cd4df0bba")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableNestedCustomScrollFix);
    }

    /**
     * Config starts enableCustomGapFix as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomGapFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43a734f0e64ca91adf8e764f7162c5d0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43a734f0e64ca91adf8e764f7162c5d0")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomGapFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isWxsCacheAppendChildrenFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "371017623fd741916067c82655b47270", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "371017623fd741916067c82655b47270")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableWxsCacheAppendChildrenFix);
    }

    /**
     * Config starts enableCustomAttachCrashFix as ["allPath"], so every page matches by default.
     */
    public static boolean isCustomAttachCrashFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "68d33417b8aaa0c211682915ece68387", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "68d33417b8aaa0c211682915ece68387")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomAttachCrashFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomStickySpanFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d8249d346d5fb5e183012808c14dbd44", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d8249d346d5fb5e183012808c14dbd44")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomStickySpanFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isTextAreaFlashFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "338f84d56d4922a91c2081b6c0820e3a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "338f84d56d4922a91c2081b6c0820e3a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableTextAreaFlashFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isMarkdownTimingControlEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "90bb9692f5adda888b15c63521c56dc0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "90bb9692f5adda888b15c63521c56dc0")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableMarkdownTimingControl);
    }

    /**
     * Config starts this list with one bare appId entry, which matchesPagePathList treats as
     * app-wide: any pagePath of that app returns true, even an empty one, and other apps return
     * false.
     */
    public static boolean isIndefiniteOnMeasureFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f1c4f6a8631e026585364d3d5f6ffaf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1f1c4f6a8631e026585364d3d5f6ffaf")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableIndefiniteOnMeasureFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomWidthFixImageFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fc7566b612793e9c542b785225f821ab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fc7566b612793e9c542b785225f821ab")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomWidthFixImageFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isWxsChangePropOwnerFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b882e5f23160b08458c38af6f55fbc76", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b882e5f23160b08458c38af6f55fbc76")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableWxsChangePropOwnerFix);
    }

    /**
     * Config starts disableJniOptOnCustomInlineStyle as ["allPath"], so this returns true for
     * every page by default.
     */
    public static boolean isJniOptOnCustomInlineStyleListed(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03368dcee70d15eb2f279c716ce6d401", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03368dcee70d15eb2f279c716ce6d401")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).disableJniOptOnCustomInlineStyle);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomGridViewGradientFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b89882502f6d79da3d8a738c868de537", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b89882502f6d79da3d8a738c868de537")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomGridViewGradientFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomDeleteFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7114f896bff5ab527252bdc1d12f9966", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7114f896bff5ab527252bdc1d12f9966")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomDeleteFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomUISequenceFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "609e8d580d787e60b2a39a6755811a3d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "609e8d580d787e60b2a39a6755811a3d")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomUISequenceFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomUserStateFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c55a40320330617fcc7c321e5eb2501c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c55a40320330617fcc7c321e5eb2501c")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomUserStateFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isStaggerWhiteSpaceFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f82b62ed089f21b3cf2604535ff6cfcd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f82b62ed089f21b3cf2604535ff6cfcd")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableStaggerWhiteSpaceFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isNoneCopyStickyFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf24adca96255df6f631dfaa7c01d2bb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf24adca96255df6f631dfaa7c01d2bb")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableNoneCopyStickyFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomImageFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8984a5a60c4375413ae7e277f308e977", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8984a5a60c4375413ae7e277f308e977")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomImageFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isLengthPrecisionFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "941e9407580acea2bdf074e58769f79a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "941e9407580acea2bdf074e58769f79a")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableLengthPrecisionFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomStickyNoHeaderFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5a74acb4adac93a1c73e6756b1feb481", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5a74acb4adac93a1c73e6756b1feb481")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomStickyNoHeaderFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isSwiperScrollerSwitchFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fc8f8dc296b52c5029360881e75b0caf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fc8f8dc296b52c5029360881e75b0caf")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSwiperScrollerSwitchFix);
    }

    /**
     * Enable-style list whose initial value is empty, so every page starts at false.
     */
    public static boolean isCustomLayoutOnScrollFixEnabled(int pageId, String appId, String pagePath) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ad061edeb201acc5890e58d9b84088fe", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ad061edeb201acc5890e58d9b84088fe")).booleanValue();
        }
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableCustomLayoutOnScrollFix);
    }

    // Drops the disabled font families from a comma-separated font list on matching device brands.
    public static String replaceDisabledFonts(int pageId, String appId, String pagePath, String fontFamily) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath, fontFamily};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e15fde73c9eca22e1f08d2cb7765f1f6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e15fde73c9eca22e1f08d2cb7765f1f6");
        }
        // Any exception inside, including one from getPageConfig, is logged and the input string
        // is returned unchanged, so a failure never removes fonts.
        try {
            Config pageConfig = getInstance().getPageConfig(pageId);
            // Page gate first: replaceCustomFontPageList must match the page through
            // matchesPagePathList; Config starts it as ["allPath"], so every page passes.
            if (!matchesPagePathList(appId, pagePath, pageConfig.replaceCustomFontPageList)) {
                return fontFamily;
            }
            // An unknown brand or an empty font string leaves the input as is.
            if (!TextUtils.isEmpty(Build.BRAND) && !TextUtils.isEmpty(fontFamily)) {
                // The device brand is lowercased and trimmed once so each vendor entry only needs
                // the same normalization to compare.
                String brand = Build.BRAND.toLowerCase().trim();
                List<String> vendorList = pageConfig.disableCustomFontVendorList;
                List<String> familyList = pageConfig.disableCustomFontFamilyList;
                // Both lists must be non-null and non-empty; with either missing there is nothing
                // to match, and the input is returned.
                if (vendorList != null && familyList != null && !vendorList.isEmpty() && !familyList.isEmpty()) {
                    boolean vendorMatched = false;
                    // Blank vendor entries are skipped; the first entry equal to "allBrand" or to
                    // the normalized brand stops the scan. E.g. brand " Acme " becomes "acme" and
                    // matches an entry "ACME ".
                    for (int i2 = 0; i2 < vendorList.size(); i2++) {
                        if (TextUtils.isEmpty(vendorList.get(i2))) {
                            continue;
                        }
                        if (TextUtils.equals(vendorList.get(i2).trim(), ALL_BRAND_TOKEN) || TextUtils.equals(vendorList.get(i2).trim().toLowerCase(), brand)) {
                            vendorMatched = true;
                            break;
                        }
                    }
                    if (!vendorMatched) {
                        return fontFamily;
                    }
                    // String.split drops trailing empty pieces, and the loop below skips empty
                    // inner ones, so "A,,B," yields just "A" and "B".
                    List<String> fonts = Arrays.asList(fontFamily.split(","));
                    List<String> keptFonts = new ArrayList<>();
                    for (int i3 = 0; i3 < fonts.size(); i3++) {
                        if (!TextUtils.isEmpty(fonts.get(i3))) {
                            boolean disabled = false;
                            for (int i4 = 0; i4 < familyList.size(); i4++) {
                                // A family is dropped when any non-blank disabled entry equals it
                                // after both are trimmed; the comparison is case-sensitive.
                                if (!TextUtils.isEmpty(familyList.get(i4)) && TextUtils.equals(familyList.get(i4).trim(), fonts.get(i3).trim())) {
                                    disabled = true;
                                    break;
                                }
                            }
                            if (!disabled) {
                                // Kept pieces are added untrimmed, so surrounding spaces survive
                                // the join: "A, B, C" with "B" disabled becomes "A, C".
                                keptFonts.add(fonts.get(i3));
                            }
                        }
                    }
                    // When every family is disabled the join of an empty list yields an empty
                    // string, not the input.
                    return TextUtils.join(",", keptFonts);
                }
                return fontFamily;
            }
            return fontFamily;
        } catch (Exception e) {
            ReporterLogger.logMessage("[MSCRenderRealtimeConfig]", String.format("fail to replace disabled fonts, err[%s]", e));
            return fontFamily;
        }
    }

    /**
     * Thin entry point that falls back to false whenever the page cannot be identified.
     */
    public static boolean isFeatureEnabledForContext(@NonNull ReactContext reactContext, @NonNull PageFeatureMatcher pageFeatureMatcher) {
        Object[] objArr = {reactContext, pageFeatureMatcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "942c8a42cfea7a4c5b61c5dac13b061f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "942c8a42cfea7a4c5b61c5dac13b061f")).booleanValue();
        }
        return isPageFeatureEnabled(reactContext, false, pageFeatureMatcher);
    }

    /**
     * Same lookup as isFeatureEnabledForContext but falls back to true when the page cannot be
     * identified.
     */
    public static boolean isFeatureEnabledByDefault(@NonNull ReactContext reactContext, @NonNull PageFeatureMatcher pageFeatureMatcher) {
        Object[] objArr = {reactContext, pageFeatureMatcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "618356cc821ff67b0b9448e8ab90d59f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "618356cc821ff67b0b9448e8ab90d59f")).booleanValue();
        }
        return isPageFeatureEnabled(reactContext, true, pageFeatureMatcher);
    }

    /**
     * The named feature is asked of FeatureGate once the page is identified.
     */
    public static boolean isFeatureEnabledByDefault(@NonNull ReactContext reactContext, @NonNull Supplier<String> featureName) {
        // The lambda ignores the page ids and asks FeatureGate about the supplied name;
        // featureName.get() runs only after the page has been identified, so an unidentified page
        // returns true without calling the supplier. This overload has no PatchProxy guard.
        return isPageFeatureEnabled(reactContext, true, (pageId, appId, pagePath) -> FeatureGate.isEnabled(featureName.get()));
    }

    public static boolean isPageFeatureEnabled(ReactContext reactContext, boolean defaultValue, @NonNull PageFeatureMatcher pageFeatureMatcher) {
        // The boolean is boxed as a byte of 1 or 0 in the argument array passed to PatchProxy.
        Object[] objArr = {reactContext, Byte.valueOf((byte) (defaultValue ? 1 : 0)), pageFeatureMatcher};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "aa7430a0958bbc38e14255122a12b3ff", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "aa7430a0958bbc38e14255122a12b3ff")).booleanValue();
        }
        // defaultValue is returned for each way the page cannot be identified: null context, null
        // runtime delegate, or a Throwable from any of the three getters. Once all three ids are
        // read, the matcher's answer is returned and defaultValue plays no further part.
        if (reactContext == null) {
            return defaultValue;
        }
        IRuntimeDelegate runtimeDelegate = reactContext.getRuntimeDelegate();
        if (runtimeDelegate == null) {
            return defaultValue;
        }
        int pageId;
        String appId;
        String pagePath;
        // All three reads share one try, so a failure in the last getter discards the two earlier
        // values and the call still falls back.
        try {
            pageId = runtimeDelegate.getPageId();
            appId = runtimeDelegate.getAppId();
            pagePath = runtimeDelegate.getPagePath();
        } catch (Throwable th) {
            ReporterLogger.logException("BasePageConfig", "isFeatureEnable, ", th);
            return defaultValue;
        }
        // The ids are passed as read; they may be empty or null here, and each matcher (often
        // matchesPagePathList) decides what that means.
        return pageFeatureMatcher.matches(pageId, appId, pagePath);
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableTextPreCalculate(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1e9f885524e253260a79896e756707f5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1e9f885524e253260a79896e756707f5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTextPreCalculate;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnablePreBdc(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "997219cc78198332c9b80c4756ffceff", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "997219cc78198332c9b80c4756ffceff")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enablePreBdc;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableTriggerFFP(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ba750f4dab812289fd8ee33ce4f3d634", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ba750f4dab812289fd8ee33ce4f3d634")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableTriggerFFP;
    }

    /**
     * Per-page boolean whose Config initializer is false.
     */
    public static boolean getEnableMergeScreen(int pageId) {
        Object[] objArr = {Integer.valueOf(pageId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1672115829b5695773fc2c96e5875aa5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1672115829b5695773fc2c96e5875aa5")).booleanValue();
        }
        return getInstance().getPageConfig(pageId).enableMergeScreen;
    }

    /**
     * Scans enableBlinkListFinal for the first entry whose appId equals appId and whose path
     * equals PathUtils.getPath(pagePath); that entry alone decides, and no match gives false.
     * minVer or maxVer of zero or less means no bound on that side. E.g. minVer 100, maxVer 0:
     * version "120" → true, "90" → false, "abc" → parse failure → false. With both bounds unset,
     * any version, even unparseable, gives true.
     */
    public static boolean isBlinkHornEnabled(int pageId, String appId, String pagePath, String version) {
        Object[] objArr = {Integer.valueOf(pageId), appId, pagePath, version};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c045e16cb594eecc613980ec68ae45ed", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c045e16cb594eecc613980ec68ae45ed")).booleanValue();
        }
        List<BlinkHornInfo> blinkList = getInstance().getPageConfig(pageId).enableBlinkListFinal;
        // The path is normalized once before the loop so every entry is compared against the same
        // value.
        String path = PathUtils.getPath(pagePath);
        for (BlinkHornInfo blinkHornInfo : blinkList) {
            if (TextUtils.equals(blinkHornInfo.appId, appId) && TextUtils.equals(blinkHornInfo.path, path)) {
                // Both bounds unset is checked before parsing, so such an entry needs no numeric
                // version.
                if (blinkHornInfo.minVer <= 0 && blinkHornInfo.maxVer <= 0) {
                    return true;
                }
                try {
                    int parseInt = Integer.parseInt(version);
                    if (blinkHornInfo.minVer > 0 && blinkHornInfo.maxVer <= 0) {
                        return parseInt >= blinkHornInfo.minVer;
                    } else if (blinkHornInfo.maxVer > 0 && blinkHornInfo.minVer <= 0) {
                        return parseInt <= blinkHornInfo.maxVer;
                    } else {
                        // Both bounds set: inclusive range check, e.g. minVer 100, maxVer 200
                        // accepts 100 through 200.
                        return parseInt >= blinkHornInfo.minVer && parseInt <= blinkHornInfo.maxVer;
                    }
                } catch (Throwable th) {
                    // An unparseable version, or a null one, fails the entry instead of moving on
                    // to later entries.
                    return false;
                }
            }
        }
        return false;
    }

    @Keep
    public static class BlinkHornInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appId;
        public String path;
        /**
         * Both bounds start at -1, which isBlinkHornEnabled reads as no bound on that side.
         */
        public int minVer = -1;
        public int maxVer = -1;

        public BlinkHornInfo(String appId, String path, int minVer, int maxVer) {
            this.appId = appId;
            this.path = path;
            this.minVer = minVer;
            this.maxVer = maxVer;
        }
    }

    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read only by the private getPageConfigVersion.
         */
        public String pageConfigVersion = "12.20.400";
        public List<String> disableTextInlinePagePaths = Collections.emptyList();
        public boolean enableNestedScrollMaxOffset = true;
        public boolean enableNestedFilter = true;
        public boolean enableTraverseChildVisiable = true;
        public boolean enableSwiperWhiteScreenFix = true;
        /**
         * Starts with one page URL entry; read by isSwiperWhiteScreenFixListed.
         */
        public List<String> disableSwiperWhiteScreenFixList = Collections.singletonList("msc?appid=7122f6e193de47c1&path=/pages/store/index");
        public boolean enableSwiperReportMessage = true;
        public boolean enableSwiperDurationFix = true;
        public boolean enableImageOOMFix = true;
        public boolean disableDuplicateFixUpdate = true;
        public boolean shrinkGif = false;
        public boolean leafTextOptimizeLEnable = true;
        public boolean enableMSIViewEventFix = true;
        public boolean enableTouchEventUnixTimestamp = true;
        /**
         * Three exact page URL entries for isRListScrollEventEnabled, which matches full URLs
         * only.
         */
        public List<String> enableRListScrollEventList = Arrays.asList("msc?appid=61cbdaae3b504b9b&path=/widget/adult-channel-page/index", "msc?appid=61cbdaae3b504b9b&path=/sub-packages/channel/global-search/index", "msc?appid=61cbdaae3b504b9b&path=/widget/healthcare-channel-page/index");
        public boolean allowWidgetCommandNoCache = true;
        public boolean enableUpdateCssDimension = false;
        public boolean enableMaxMinStickyOffset = true;
        public boolean enableRListWidthFixBugFix = false;
        public boolean enableTagNotSameBugFix = true;
        public boolean enableRListPreRenderNative = true;
        /**
         * A Set, unlike its neighbours; isRListPreRenderWhiteListed does an exact membership test
         * on it.
         */
        public Set<String> rListPreRenderWhiteList = Collections.singleton("msc?appid=7122f6e193de47c1&path=/pages/store/index");
        public boolean enableStopRenderWhenStop = false;
        public boolean cascadeUseByteArrayCharset = false;
        public boolean enableSwiperCurrentFix = true;
        public boolean enableSwiperTimeAfterInteraction = true;
        public boolean enableRListUpdateReport = true;
        public List<String> enableSmoothScrollReportList = Collections.singletonList("msc?appid=7122f6e193de47c1&path=/pages/store/index");
        public boolean enableCSSReport = true;
        public boolean enableTextSelectableFix = true;
        public List<String> disablePositionModifyList = Collections.emptyList();
        public boolean enableTextClipFix = true;
        /**
         * Mutable and empty, so isBaselineFixEnabledForPage starts false for every page.
         */
        public List<String> enableBaselineFixForPagePaths = new ArrayList<>();
        public boolean enableRListPropDynamicModify = true;
        public List<String> enableNetPlaceHolderList = Collections.singletonList("msc?appid=61cbdaae3b504b9b&path=/pages/msc/drug-goods-detail/index");
        public boolean enableViewHover = true;
        public List<String> enableRListOOMFixList = Collections.singletonList("msc?appid=61cbdaae3b504b9b&path=/widget/adult-channel-page/index");
        public boolean enableSwiperIndicator = true;
        /**
         * One bare appId rather than a page URL; isNestedStopFixEnabled treats it as covering
         * every path of that app.
         */
        public List<String> enableNestedStopFixList = Arrays.asList("61cbdaae3b504b9b");
        public boolean enableNestedFilterRefresh = true;
        public boolean enableTextAreaAutoHeight = true;
        public boolean enableImageLazyLoad = true;
        public boolean enableFPSRecorder = true;
        public boolean enableStickyResetFix = true;
        public List<String> enableSwiperBackViewList = Collections.singletonList("msc?appid=0700406e6d95475c&path=/pages/index/index");
        public boolean enableImageLoadSize = true;
        public boolean enableSwiperObserverFix = true;
        public boolean enableSwiperSetCurrentMeasureLayout = true;
        public boolean enableWxsBubbleFix = true;
        public boolean enableRListDecorationFix = true;
        public boolean enableRListMultipleClassnameFix = true;
        /**
         * Read by isClipPathEnabled through the manager's config field rather than through
         * getPageConfig.
         */
        public List<String> disableClipPathPageList = Collections.emptyList();
        public boolean enableBlurFix = true;
        public boolean enableTextMeasureWidthFix = true;
        public List<String> disableAutoHeightMinMaxHeightList = new ArrayList<>();
        public List<String> disableImageLoadWidthPixel = new ArrayList<>();
        public boolean enablePropsDiff = true;
        public List<String> disableScrollViewClipChildrenFix = new ArrayList<>();
        public boolean enableMargins = true;
        public boolean enableStickyHeaderFix = true;
        /**
         * Holds only the "allPath" token, which matches every page outside blackList mode.
         */
        public List<String> enableMultiStickyHeaderFixList = Collections.singletonList("allPath");
        public List<String> disableStickyPositionErrorFix = new ArrayList<>();
        /**
         * The only list initialized to null; isCssAnimateEnabled returns false on null.
         */
        public List<String> enableCssAnimateList = null;
        public List<String> enableBoxShadowList = Collections.emptyList();
        public List<String> enableOptimizeApplyViewUpdateForPages = Arrays.asList("msc?appid=d783efcbad0f4cd9&path=/pages/daozong/pages/index/index");
        public List<String> disableScrollIntoViewAnimationFix = new ArrayList<>();
        public List<String> disableTextShadowList = Collections.emptyList();
        public List<String> disableTextLineHeightList = Arrays.asList("msc?appid=003f9bc374244937&path=/pages/order/index");
        public List<String> disableWxsExtensionList = Collections.emptyList();
        public List<String> disableCustomUpdateOptimize = Collections.emptyList();
        public List<String> disableCustomScrollIntoView = Collections.emptyList();
        public List<String> disableCustomScrollLeftFix = Collections.emptyList();
        public List<String> disableCustomList = new ArrayList<>();
        public List<String> disableCustomMultiThreadFix = Collections.emptyList();
        public List<String> disableCustomScreenUpdateFix = Collections.emptyList();
        public List<String> enableCustomRefreshNested = Collections.emptyList();
        public boolean enableCustomYogaFix = true;
        public List<String> disableSwiperSnapToEdgeList = Collections.emptyList();
        public List<String> enableWxsUseFuncPathList = Collections.singletonList("allPath");
        public boolean enableCustomMultiNestedFix = true;
        public boolean enableCustomStickyObserverFix = true;
        public List<String> disableHorizontalOverScrollFixList = Collections.emptyList();
        public boolean enableJSAndShadowFps = false;
        public List<String> disableCustomScrollEventDuplicated = Collections.emptyList();
        public List<String> disableScreenRotateFix = Collections.emptyList();
        public List<String> disableRichTextHandleInvalidTextList = Collections.emptyList();
        public List<String> enableCustomRichTextReuseFixList = Collections.singletonList("allPath");
        public List<String> disableCustomPaddingFix = Collections.emptyList();
        public List<String> disableCustomFlushFix = Collections.emptyList();
        public List<String> disableCustomSelectComponentFix = Collections.emptyList();
        public List<String> disableControllerNPEFix = Collections.emptyList();
        public List<String> enableRecyclerReverseSlideFix = Collections.singletonList("msc?appid=7122f6e193de47c1&path=/pages/store/index");
        public List<String> enableCustomListPreRender = Collections.singletonList("msc?appid=74ae616c2723460b&path=/packages/explosive-product/index");
        public List<String> enableLimitedRefreshScroll = Collections.singletonList("allPath");
        public List<String> enableSnapShotRootView = Collections.singletonList("allPath");
        public List<String> enableFixWhiteScreenBeforeTransitionEnds = Collections.singletonList("allPath");
        public List<String> disableItemTypeNPEFix = Collections.emptyList();
        public List<String> disableCustomItemWidthFix = Collections.emptyList();
        public List<String> disableCustomScrollFlingFix = Collections.emptyList();
        public List<String> enableSwiperNoDisplayFix = Collections.singletonList("allPath");
        public List<String> disableMultiStickyPageList = Collections.singletonList("msc?appid=cddc962c362c450d&path=/pages/search/index");
        public List<String> disableGridViewPaddingFix = Collections.emptyList();
        public List<String> enableClearAnimationFix = Collections.singletonList("allPath");
        public List<String> enableCustomScrollTopNoScrollEventFix = Collections.singletonList("allPath");
        /**
         * Gate for replaceDisabledFonts; "allPath" lets every page reach the brand check.
         */
        public List<String> replaceCustomFontPageList = Collections.singletonList("allPath");
        /**
         * Family names compared after trim and case-sensitively against each piece of a
         * font-family string.
         */
        public List<String> disableCustomFontFamilyList = Arrays.asList("meituansymbol-Regular", "meituansymbol-Medium", "meituansymbol-Bold");
        /**
         * Brand entries compared lowercased and trimmed against Build.BRAND; the "allBrand" token
         * would match every brand.
         */
        public List<String> disableCustomFontVendorList = Arrays.asList("honor");
        public List<String> enableTextUseStandardStylePageList = Collections.singletonList("allPath");
        public List<String> disableCustomItemNoUpdateFix = Collections.emptyList();
        public List<String> enableCustomCacheTagFix = Collections.singletonList("allPath");
        public List<String> disableLayoutTypeChange = Collections.emptyList();
        public List<String> disableListViewBackground = Collections.emptyList();
        public List<String> enableTextInlineMarginList = Collections.singletonList("allPath");
        public List<String> enableMsiMapScrollFix = Collections.singletonList("allPath");
        public List<String> disableCustomReuseFix = Collections.emptyList();
        public List<String> disableCustomListUIOperationFlashInBatches = Collections.emptyList();
        public List<String> disableScrollTopBeforeLayoutFix = Collections.emptyList();
        public List<String> enableCustomQueryList = Collections.singletonList("msc?appid=f5c13e9cc8364871&path=/pages/search-result-scene/index");
        public List<String> enableStickyNonCopyStrategy = Collections.singletonList("msc?appid=61cbdaae3b504b9b&path=/sub-packages/home-page/adult-channel-page/index");
        public List<String> enableDefaultStagger = Collections.singletonList("msc?appid=61cbdaae3b504b9b&path=/sub-packages/home-page/adult-channel-page/index");
        public List<String> enableCustomWxs = Collections.singletonList("msc?appid=61cbdaae3b504b9b&path=/sub-packages/home-page/adult-channel-page/index");
        /**
         * Starts in blackList mode: the token plus one page URL, so matchesPagePathList returns
         * true for every page except that one.
         */
        public List<String> disableMSICompInvalidate = Arrays.asList(MSCRenderPageConfig.BLACK_LIST_TOKEN, "msc?appid=f5c13e9cc8364871&path=/pages/badminton/index");
        public List<String> enableScrollReverseFlingFixList = Collections.singletonList("allPath");
        public List<String> enableCustomScrollOffsetFix = Collections.singletonList("allPath");
        public List<String> enableTextWidthUseLayout = Collections.singletonList("allPath");
        public List<String> enableTextOnMeasureFix = Collections.singletonList("allPath");
        public List<String> enableRichTextCmdFix = Collections.singletonList("allPath");
        public List<String> enableCustomScrollViewReuseFix = Collections.singletonList("allPath");
        public List<String> enableWxsChangePropList = Collections.singletonList("allPath");
        public List<String> disableMemFix = Collections.emptyList();
        public boolean enableRemoveScrapData = true;
        public List<String> enableCustomDisposeFix = Collections.singletonList("allPath");
        public List<String> enableCustomImageRecycle = Collections.singletonList("allPath");
        public List<String> enableHWCommandFix = Collections.singletonList("allPath");
        public List<String> disableCustomScrollTopOptimize = Collections.singletonList("allPath");
        public List<String> disablePageContainerNotDisplayFix = Collections.singletonList("allPath");
        public List<String> enableNestedCustomScrollFix = Collections.emptyList();
        public List<String> enableCustomGapFix = Collections.singletonList("allPath");
        public List<String> enableCustomAttachCrashFix = Collections.singletonList("allPath");
        public List<String> enableWxsCacheAppendChildrenFix = Collections.emptyList();
        public List<String> enableCustomStickySpanFix = Collections.emptyList();
        public List<String> enableMarkdownTimingControl = Collections.emptyList();
        /**
         * A bare appId entry, so matchesPagePathList treats it as app-wide.
         */
        public List<String> enableIndefiniteOnMeasureFix = Collections.singletonList("651d34720c5a451c");
        /**
         * Entries read in order by isBlinkHornEnabled; starts empty, so it returns false for every
         * page.
         */
        public List<BlinkHornInfo> enableBlinkListFinal = Collections.emptyList();
        public boolean enableTextPreCalculate = false;
        public boolean enablePreBdc = false;
        public boolean enableTriggerFFP = false;
        public boolean enableMergeScreen = false;
        public List<String> enableCustomWidthFixImageFix = Collections.emptyList();
        public List<String> enableWxsChangePropOwnerFix = Collections.emptyList();
        public List<String> disableJniOptOnCustomInlineStyle = Collections.singletonList("allPath");
        public List<String> enableCustomGridViewGradientFix = Collections.emptyList();
        public List<String> enableCustomDeleteFix = Collections.emptyList();
        public List<String> enableCustomUISequenceFix = Collections.emptyList();
        public List<String> enableCustomUserStateFix = Collections.emptyList();
        public List<String> enableStaggerWhiteSpaceFix = Collections.emptyList();
        public List<String> enableNoneCopyStickyFix = Collections.emptyList();
        public List<String> enableCustomImageFix = Collections.emptyList();
        public List<String> enableLengthPrecisionFix = Collections.emptyList();
        public List<String> enableCustomStickyNoHeaderFix = Collections.emptyList();
        public List<String> enableSwiperScrollerSwitchFix = Collections.emptyList();
        public List<String> enableCustomLayoutOnScrollFix = Collections.emptyList();
        public List<String> enableTextAreaFlashFix = Collections.emptyList();
        /**
         * This and the enable lists below are read only through the unguarded queries at the end
         * of the class; all start empty, so each starts false for every page.
         */
        public List<String> enableNativeLayoutList = Collections.emptyList();
        public List<String> enableGridInfoList = Collections.emptyList();
        public List<String> enableListGridList = Collections.emptyList();
        public List<String> enableMasonryList = Collections.emptyList();
        public List<String> enableKeepPlaceholderList = Collections.emptyList();
        public List<String> enableMasonryLayoutList = Collections.emptyList();
        public List<String> enableFlatLayoutList = Collections.emptyList();
        public List<String> enableGridModeList = Collections.emptyList();
        public List<String> enableSkipDiffNotifyList = Collections.emptyList();
        public List<String> enableSkipHeightCheckList = Collections.emptyList();
        public List<String> enableBatchRenderList = Collections.emptyList();
        public List<String> enableKeepReuseCacheList = Collections.emptyList();
        public List<String> enableSimpleLayoutList = Collections.emptyList();
        public List<String> enableClipPatchList = Collections.emptyList();
        public List<String> enableDelayedUpdateList = Collections.emptyList();
        public List<String> enableDirectJsonList = Collections.emptyList();
        public List<String> enableStrictStickyModeList = Collections.emptyList();
        public List<String> enableWxsNodeLevelStyleList = Collections.emptyList();
        /**
         * These four booleans start false and are read by unguarded getters.
         */
        public boolean enableNotifyListener = false;
        public boolean enableWxsEventHandlerCheck = false;
        public boolean enablePropsMerge = false;
        public boolean enableSGStoreRListPreRenderOpt = false;
    }

    // ---- page switches of the custom scroll view and WXS: a page is on when its list names it (see matchesPagePathList) ----

    public static boolean enableNativeLayout(int pageId, String appId, String pagePath) {
        // Like the others in this group, this has no PatchProxy guard and returns
        // matchesPagePathList directly; the empty initial list gives false for every page.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableNativeLayoutList);
    }

    public static boolean enableGridInfo(int pageId, String appId, String pagePath) {
        // Empty initial list; an "allPath" entry would turn it on for every page.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableGridInfoList);
    }

    public static boolean enableListGrid(int pageId, String appId, String pagePath) {
        // Empty initial list; a bare appId entry would turn it on for all pages of that app.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableListGridList);
    }

    public static boolean enableMasonry(int pageId, String appId, String pagePath) {
        // Empty initial list; an exact buildAppUrl entry would turn it on for one page only.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableMasonryList);
    }

    public static boolean enableKeepPlaceholder(int pageId, String appId, String pagePath) {
        // Empty initial list; a list of ["blackList", U] would turn it on for every page except U.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableKeepPlaceholderList);
    }

    public static boolean enableMasonryLayout(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableMasonryLayoutList);
    }

    public static boolean enableFlatLayout(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableFlatLayoutList);
    }

    public static boolean enableGridMode(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableGridModeList);
    }

    public static boolean enableSkipDiffNotify(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSkipDiffNotifyList);
    }

    public static boolean enableSkipHeightCheck(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSkipHeightCheckList);
    }

    public static boolean enableBatchRender(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableBatchRenderList);
    }

    public static boolean enableKeepReuseCache(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableKeepReuseCacheList);
    }

    public static boolean enableSimpleLayout(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableSimpleLayoutList);
    }

    public static boolean enableClipPatch(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableClipPatchList);
    }

    public static boolean enableDelayedUpdate(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableDelayedUpdateList);
    }

    public static boolean enableDirectJson(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableDirectJsonList);
    }

    public static boolean enableStrictStickyMode(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableStrictStickyModeList);
    }

    public static boolean enableWxsNodeLevelStyle(int pageId, String appId, String pagePath) {
        // Empty initial list, so false for every page until entries are supplied.
        return matchesPagePathList(appId, pagePath, getInstance().getPageConfig(pageId).enableWxsNodeLevelStyleList);
    }

    public static boolean enableNotifyListener(int pageId) {
        // Unguarded per-page boolean read; Config initializes it to false.
        return getInstance().getPageConfig(pageId).enableNotifyListener;
    }

    public static boolean enableWxsEventHandlerCheck(int pageId) {
        // Unguarded per-page boolean read; Config initializes it to false.
        return getInstance().getPageConfig(pageId).enableWxsEventHandlerCheck;
    }

    public static boolean isPropsMergeEnabled(int pageId) {
        // Unguarded per-page boolean read of enablePropsMerge; Config initializes it to false.
        return getInstance().getPageConfig(pageId).enablePropsMerge;
    }

    public static boolean enableSGStoreRListPreRenderOpt(int pageId) {
        // Unguarded per-page boolean read; Config initializes it to false.
        return getInstance().getPageConfig(pageId).enableSGStoreRListPreRenderOpt;
    }

    /**
     * Callback for isPageFeatureEnabled: it receives the page id, appId and pagePath read from the
     * runtime delegate, and its answer becomes the result whenever all three were read; it is
     * never called when the page cannot be identified.
     */
    public interface PageFeatureMatcher {
        boolean matches(int pageId, String appId, String pagePath);
    }
}
