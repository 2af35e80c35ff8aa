/*
 * Works out how a page is named, classified and tagged for metrics, starting from an Activity and
 * an optional fragment object. Each lookup checks whether the activity or fragment implements a
 * provider interface, and falls back to class names, null or empty strings. getPageCategory maps
 * tech stacks onto categories, and those categories pick the rules in getPageNickname,
 * getPageBizName, getPageStackForReport and isWebPage. getMergedTags takes provider tags and adds
 * the per-activity module tags that putBizModuleTag stores in the shared bizModuleTags map. The
 * class also caches a background status and forwards FFP queries to the first loaded
 * MetricsFFPProvider service.
 */
package com.meituan.metrics.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.crashreporter.CrashPageProvider;
import com.meituan.metrics.MetricsFFPProvider;
import com.meituan.metrics.NamedPage;
import com.meituan.metrics.PageClassProvider;
import com.meituan.metrics.TagsProvider;
import com.meituan.metrics.TechStackProvider;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.lifecycle.MSCPageRouteManager;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PageInfoUtils {
    /**
     * Weak keys let an entry go once its activity is garbage collected; each value maps a module
     * name to the tag map that module supplied.
     */
    public static final WeakHashMap<Activity, Map<String, Object>> bizModuleTags = new WeakHashMap<>();
    ///! 后台状态缓存：0 有运行中的任务，1 无任务，未计算时为 Integer.MAX_VALUE
    public static int background_status = Integer.MAX_VALUE;

    /**
     * The status is computed once and then cached; a null context returns the cached value, which
     * is Integer.MAX_VALUE before the first computation. getRunningTasks(1) asks for at most one
     * task, and "activity" is the system service name for ActivityManager.
     */
    public static int getBackgroundStatus(Context context) {
        if (context == null) {
            return background_status;
        }
        // 0x7fffffff equals Integer.MAX_VALUE, the marker for not yet computed.
        if (background_status != 0x7fffffff) {
            return background_status;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // A missing manager returns without caching, so a later call tries again.
            if (activityManager == null) {
                return background_status;
            }
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
            if (taskList == null || taskList.isEmpty()) {
                background_status = 1;
            } else {
                background_status = 0;
            }
        } catch (Throwable e) {
            // -1 is returned but never stored, so a failed lookup does not fix the cached value.
            return -1;
        }
        return background_status;
    }


    public static String getPageName(Activity activity) {
        return getPageNameOrDefault(activity, "");
    }

    /**
     * Precedence is PageClassProvider class name, then a non-empty NamedPage name, then
     * CrashPageProvider class name, then the activity's own class name; e.g. a NamedPage returning
     * "" with no other provider falls through to activity.getClass().getName().
     */
    public static String getPageNameOrDefault(Activity activity, String defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        if (activity instanceof PageClassProvider) {
            Class clz = ((PageClassProvider)activity).getPageClass();
            if (clz != null) {
                return clz.getName();
            }
        }
        if (activity instanceof NamedPage) {
            String pageName = ((NamedPage)activity).getName();
            if (!TextUtils.isEmpty(pageName)) {
                return pageName;
            }
        }
        if (activity instanceof CrashPageProvider) {
            Class clz = ((CrashPageProvider)activity).getPageClass();
            if (clz != null) {
                return clz.getName();
            }
        }
        return activity.getClass().getName();
    }


    ///! 返回上报页面名，null 代表“" 或 "null"上报abnormal，非null正常采集
    public static String getReportPageName(Activity activity) {
        // The current page object is whatever PageLifecycleManager reports as the activity's
        // current fragment, and it may be null.
        Object pageObject = PageLifecycleManager.getInstance().getCurrentFragment(activity);
        // An mrn activity with no current fragment counts as an empty page and gets null, which
        // callers report as abnormal.
        if (activity instanceof TechStackProvider && TextUtils.equals(((TechStackProvider)activity).getTechStack(), "mrn")
                && pageObject == null) {
            // 空页面返回 null，上报到 abnormal
            return null;
        }
        // If the current fragment cannot name itself, the support fragment list is scanned
        // instead; that scan can still yield null.
        if (pageObject == null || !(pageObject instanceof NamedPage)) {
            String pageNameOfFragment = getFragmentPageName(activity);
            return pageNameOfFragment;
        }
        return ((NamedPage)pageObject).getName();
    }

    /**
     * The first NamedPage in the support manager's list order wins; an activity that is not a
     * FragmentActivity, or has no such fragment, gives null.
     */
    public static String getFragmentPageName(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof NamedPage) {
                        return ((NamedPage)fragment).getName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The class is looked up by name at runtime, so this returns false when the config flag is
     * off, when the class is absent, or when activity is null (isInstance is false for null).
     */
    public static boolean isKnbWebViewActivity(Activity activity) {
        if (MetricsConfigManager.getInstance().isNonStandardKnbEnabled()) {
            try {
                return Class.forName("com.sankuai.titans.adapter.mtapp.KNBWebViewActivity").isInstance(activity);
            } catch (ClassNotFoundException e) {
                XLog.d("RCF_F", "AppUtils.getTechStack", e);
            }
        }
        return false;
    }

    /**
     * The knb check comes first; otherwise the fragment's or activity's tech stack is mapped:
     * empty or null becomes "native", the three mini-program stacks collapse to "msc", and others
     * such as "mrn" or "mach" pass through unchanged; e.g. "mp-webview" gives "msc".
     */
    public static String getPageCategory(Activity activity, Object fragment) {
        if (isKnbWebViewActivity(activity)) {
            return "knb";
        }
        String category = getTechStackOf(activity, fragment);
        if (TextUtils.isEmpty(category)) {
            return "native";
        }
        if (category.equals("react-native") || category.equals("mp-native")
                || category.equals("mp-webview")) {
            return "msc";
        }
        return category;
    }

    /**
     * Returns null when the activity does not provide a tech stack.
     */
    public static String getTechStack2(Activity activity) {
        if (activity instanceof TechStackProvider) {
            return ((TechStackProvider)activity).getTechStack();
        }
        return null;
    }

    /**
     * Unlike getPageNameOrDefault, a NamedPage name is returned as-is, even if empty or null.
     */
    public static String getPageNameFromProvider(Activity activity, String defaultValue) {
        if (activity == null) {
            return defaultValue;
        }
        if (activity instanceof NamedPage) {
            return ((NamedPage)activity).getName();
        }
        return defaultValue;
    }

    /**
     * Returns null for a null activity, an empty category, or an activity without TagsProvider.
     */
    public static Map<String, Object> getPageTags(Activity activity, String pageCategory) {
        if (activity == null || TextUtils.isEmpty(pageCategory)) {
            return null;
        }

        if (activity instanceof TagsProvider) {
            return ((TagsProvider)activity).getTags(pageCategory);
        }
        return null;
    }

    /**
     * Tags from the current fragment are preferred; if it is not a TagsProvider or returns null,
     * the first TagsProvider in the fragment list is used.
     */
    public static Map<String, Object> findPageTags(Activity activity, String pageCategory) {
        Object pageObject = PageLifecycleManager.getInstance().getCurrentFragment(activity);
        if (pageObject != null && pageObject instanceof TagsProvider) {
            final Map<String, Object> tags = ((TagsProvider)pageObject).getTags(pageCategory);
            if (tags != null) {
                return tags;
            }
        }
        return findFragmentTags(activity, pageCategory);
    }

    public static Map<String, Object> findFragmentTags(Activity activity, String pageCategory) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            List<Fragment> fragments = fragmentActivity.getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof TagsProvider) {
                        // The first provider's result is returned even when it is null; later
                        // fragments are not tried.
                        return ((TagsProvider)fragment).getTags(pageCategory);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Adds a "fragment" entry to the merged tags, or to a fresh map when there are none; without a
     * fragment the merged tags, possibly null, are returned as they are.
     */
    public static Map<String, Object> getPageInfo(Activity activity, Object fragment, String pageCategory) {
        final Map<String, Object> tags = getMergedTags(activity, fragment, pageCategory);

        if (fragment != null) {
            Map<String, Object> result = tags;
            if (result == null) {
                result = new HashMap<>();
            }
            // A NamedPage fragment is named by getName, any other by its class name.
            String fragmentName = fragment instanceof NamedPage ? ((NamedPage)fragment).getName() : fragment.getClass().getName();
            result.put("fragment", fragmentName);
            return result;
        }

        return tags;
    }

    /**
     * Returns "" for a null activity or for any throwable; the category comes from the activity
     * alone, and the fixed metric string is passed as the tag category.
     */
    public static String getScrollMetricName(Activity activity) {
        if (activity == null) {
            return "";
        }
        try {
            final String name = getPageNickname(activity, null, getPageCategory(activity, null),
                    "mobile.fps.scroll.avg.v2.n");
            return name;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * category picks the naming rule and must not be null, since equals is called on it;
     * pageCategory is only handed to the tag providers. Any unmatched category or missing value
     * gives "".
     */
    public static String getPageNickname(Activity activity, Object fragment, String category, String pageCategory) {
        final Map<String, Object> tags = getMergedTags(activity, fragment, pageCategory);

        if (category.equals("native")) {
            if (fragment != null) {
                // In native pages the fragment's class name is used, even when it implements
                // NamedPage.
                return fragment.getClass().getName();
            }
            return getPageNameOrDefault(activity, "");
        }

        if (category.equals("mrn")) {
            if (tags != null) {
                final Object biz = tags.get("biz"), entryName = tags.get("entry_name"),
                        componentName = tags.get("component_name");
                // All three values must be Strings; e.g. biz "a", entry_name "b", component_name
                // "c" give "rn|a|b|c".
                Logan.w("getPageNicknameFromTechStack: biz " + biz + " entryName " + entryName + " componentName " + componentName,3);
                if (componentName instanceof String && biz instanceof String && entryName instanceof String) {
                    return "rn|" + biz + "|" + entryName + "|" + componentName;//规范：rn|biz|entryName|componentName
                }
            }
        } else if (category.equals("msc")) {
            // A nickname held by MSCPageRouteManager takes precedence over tags; otherwise
            // mscAppId "app1" with pagePath "pages/index" gives "app1/pages/index".
            if (!TextUtils.isEmpty(MSCPageRouteManager.getCurrentPageNickname())) {
                return MSCPageRouteManager.getCurrentPageNickname();
            }
            if (tags != null) {
                final Object mscAppId = tags.get("mscAppId"),
                        mscPagePath = tags.get("pagePath");
                Logan.w("getPageNicknameFromTechStack:  mscAppId " + mscAppId + " mscPagePath " + mscPagePath, 3);
                if (mscPagePath instanceof String && mscAppId instanceof String) {
                    return mscAppId + "/" + mscPagePath;
                }
            }
        } else if (category.equals("mach")) {
            // Mach pages supply their nickname directly under "pageNickname".
            if (tags != null) {
                final Object pageNickname = tags.get("pageNickname");
                if (pageNickname instanceof String) {
                    return (String)pageNickname;
                }
            }
        }
        return "";
    }

    /**
     * Follows the same category dispatch as getPageNickname, but native pages ignore the fragment;
     * e.g. mrn biz "a" with entry_name "b" gives "rn_a_b", msc gives mscAppId, mach gives
     * pageBundle.
     */
    public static String getPageBizName(Activity activity, Object fragment, String category, String pageCategory) {
        final Map<String, Object> tags = getMergedTags(activity, fragment, pageCategory);

        if (category.equals("native")) {
            return getPageNameOrDefault(activity, "");
        }

        if (category.equals("mrn")) {
            if (tags != null) {
                final Object biz = tags.get("biz"), entryName = tags.get("entry_name");
                if (biz instanceof String && entryName instanceof String) {
                    return "rn_" + biz + "_" + entryName;
                }
            }
        } else if (category.equals("msc")) {
            if (tags != null && tags.get("mscAppId") instanceof String) {
                return (String)tags.get("mscAppId");
            }
        } else if (category.equals("mach")) {
            if (tags != null) {
                final Object bundle = tags.get("pageBundle");
                if (bundle instanceof String) {
                    return (String)bundle;
                }
            }
        }
        return "";
    }


    /**
     * Only the first registered "ffp" service is asked; null comes back for a null activity, no
     * service, or a throwable, which is logged.
     */
    public static Map<String, Object> getFfpTags(Activity activity) {
        Map<String, Object> data = null;
        if (activity == null) {
            return data;
        }

        try {
            List serviceList = ServiceLoader.getServices(MetricsFFPProvider.class, "ffp");
            if (serviceList != null && serviceList.size() > 0) {
                MetricsFFPProvider ffpProvider = (MetricsFFPProvider)serviceList.get(0);
                if (ffpProvider != null) {
                    return ffpProvider.getFFPTags(activity);
                }
            }
        } catch (Throwable throwable) {
            Logan.w("getFFPTags Exception LocalizedMessage: " + throwable.getLocalizedMessage(), 3);
        }
        return data;
    }

    /**
     * Same first-service lookup as getFfpTags, keyed by an activity id instead of an Activity.
     */
    public static Map<String, Object> getFfpRefInfo(long activityId) {
        Map<String, Object> data = null;
        try {
            List serviceList = ServiceLoader.getServices(MetricsFFPProvider.class, "ffp");
            if (serviceList != null && serviceList.size() > 0) {
                MetricsFFPProvider ffpProvider = (MetricsFFPProvider)serviceList.get(0);
                if (ffpProvider != null) {
                    return ffpProvider.getFFPRefInfo(activityId);
                }
            }
        } catch (Throwable throwable) {
            Logan.w("getFFPRefInfo Exception LocalizedMessage: " + throwable.getLocalizedMessage(), 3);
        }
        return data;
    }

    /**
     * The fragment's tech stack wins when it provides one, even if that is null; otherwise the
     * activity's, or null.
     */
    private static String getTechStackOf(Activity activity, Object fragment) {
        if (fragment instanceof TechStackProvider) {
            return ((TechStackProvider)fragment).getTechStack();
        } else {
            return getTechStack2(activity);
        }
    }

    /**
     * Base tags come from the fragment if it is a TagsProvider, else from the activity; custom
     * module tags are then put on top, replacing any equal key. The result is null only when both
     * are absent.
     */
    public static Map<String, Object> getMergedTags(Activity activity, Object fragment, String pageCategory) {
        Map<String, Object> tags = fragment instanceof TagsProvider ? ((TagsProvider)fragment).getTags(pageCategory) : getPageTags(activity, pageCategory);

        Map<String, Object> customTags = getBizModuleCustomTags(activity, fragment, pageCategory);
        if (customTags != null) {
            if (tags == null) {
                tags = new HashMap<>();
            }
            tags.putAll(customTags);
        }
        return tags;
    }

    /**
     * @param activity     当前界面
     * @param fragment     获取标签的fragment
     * @return String 获取标签的fragment所属类型；未开启上报时（msc 除外）返回空串
     */
    public static String getPageStackForReport(Activity activity, Object fragment) {
        // For msc the raw stack, e.g. "mp-webview", is returned instead of "msc", whatever the
        // report flag says.
        String category = getPageCategory(activity, fragment);
        if (TextUtils.equals(category, "msc")) {
            return getTechStackOf(activity, fragment);
        }
        if (MetricsConfigManager.getInstance().isTechStackReportEnabled()) {
            return category;
        }
        return "";
    }

    ///! 判断当前page是否是webview类（包含HybridWeb、小程序webview）
    public static boolean isWebPage(Activity activity) {
        if (!MetricsConfigManager.getInstance().isWebPageDetectEnabled()) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        if (isKnbWebViewActivity(activity)) {
            return true;
        }
        Object fragment = PageLifecycleManager.getInstance().getCurrentFragment(activity);
        final String pageStackForReport = getPageStackForReport(activity, fragment);
        // With reporting off only the msc path yields a non-empty value, so only "mp-webview"
        // matches; with it on, "knb" also matches.
        boolean isWeb = !MetricsConfigManager.getInstance().isTechStackReportEnabled() ? TextUtils.equals(pageStackForReport, "mp-webview") : (TextUtils.equals(pageStackForReport, "mp-webview") || TextUtils.equals(pageStackForReport, "knb"));
        return isWeb;
    }


    ///! 业务模块自定义标签序列
    public static void putBizModuleTag(@NonNull Activity activity, @NonNull String module, @NonNull Map<String, Object> tags) {
        // Tags are dropped unless module tags are enabled for this activity's page name.
        if (!MetricsConfigManager.getInstance().isBizModuleTagsEnabled(getPageName(activity))) {
            return;
        }
        // The activity's existing map is reused, so a repeated module name replaces that module's
        // earlier tags.
        Map<String, Object> fetchMap = bizModuleTags.get(activity);
        if (fetchMap == null) {
            fetchMap = new HashMap<>();
        }
        fetchMap.put(module, tags);
        bizModuleTags.put(activity, fetchMap);
    }

    /**
     * The activity's whole module map is wrapped under the single key "biz_module_tags"; null
     * comes back when disabled, for a null activity, or when no tags were stored for it.
     */
    private static Map<String, Object> getBizModuleCustomTags(Activity activity, Object fragment, String pageCategory) {
        boolean moduleTagsEnable = MetricsConfigManager.getInstance().isBizModuleTagsEnabled(getPageName(activity));
        XLog.d("RCF_F", "getBizModuleCustomTags: activity=", activity, " fragment=", fragment, " type=", pageCategory,
                " enable=", Boolean.valueOf(moduleTagsEnable), " mBizModuleTags=", bizModuleTags);
        if (moduleTagsEnable && activity != null && !bizModuleTags.isEmpty()) {
            final Map<String, Object> fetchMap = bizModuleTags.get(activity);
            if (fetchMap == null) {
                return null;
            }
            final HashMap<String, Object> customTags = new HashMap<>();
            customTags.put("biz_module_tags", fetchMap);
            return customTags;
        }
        return null;
    }
}
