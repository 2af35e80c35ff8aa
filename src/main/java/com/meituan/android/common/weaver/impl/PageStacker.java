/*
 * Keeps a process-wide, bounded record of recently shown pages so that the page that led to
 * another can be looked up by time. Pages enter through addPage, either directly or from an
 * Activity whose name getPageName resolves. Stopped pages are parked in invisiblePages; they are
 * re-added with a fresh timestamp when they resume and dropped when destroyed. getLastPage walks
 * the time-ordered sets to report the previous page, falling back to the newest parked page. The
 * three collections are shared state guarded by lock, and recording and lookup do nothing while
 * the remote page-stack feature is off.
 */
package com.meituan.android.common.weaver.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.common.weaver.interfaces.ffp.IFFPPageMRN;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 记录当前进程存活Activity的记录.
 * 不区分前后台
 */
public class PageStacker {

    public static final String TAG = "PageStacker";

    /**
     * Maximum number of entries kept in each of the two sets; addPage trims the oldest entries
     * beyond it.
     */
    public int pageLimit = 5;

    public final Object lock = new Object();
    /**
     * Ordered newest first: the comparator returns the sign of o2 minus o1, so times 100, 300, 200
     * iterate as 300, 200, 100, and pollLast drops 100. Two pages with the same time compare
     * equal, so the later one is not added.
     */
    public TreeSet<PageInfo> pageStack = new TreeSet<>(new Comparator<PageInfo>() {
        @Override
        public int compare(PageInfo o1, PageInfo o2) {
            long diff = o2.getPageTime() - o1.getPageTime();
            if (diff > 0) return 1;
            if (diff < 0) return -1;
            return 0;
        }
    });

    /**
     * Same ordering as pageStack, but it only receives pages added with stackNoWidgetRecord true.
     */
    public TreeSet<PageInfo> pageStackNoWidget = new TreeSet<>(new Comparator<PageInfo>() {
        @Override
        public int compare(PageInfo o1, PageInfo o2) {
            long diff = o2.getPageTime() - o1.getPageTime();
            if (diff > 0) return 1;
            if (diff < 0) return -1;
            return 0;
        }
    });

    /**
     * Names of stopped pages in stop order, so the last element is the most recently stopped one,
     * which getLastPage uses as its fallback. Duplicates are allowed, and remove drops only the
     * first match.
     */
    public List<String> invisiblePages = new LinkedList<>();

    /**
     * Looks the class up by name once; if it is absent the field stays null and only a debug line
     * is logged.
     */
    private PageStacker() {
        try {
            mrnBaseActivityClass = Class.forName("com.meituan.android.mrn.container.MRNBaseActivity");
        } catch (Throwable ignored) {
            Logger.getLogger().d("no MRNBaseActivity class");
        }
    }

    private static class SingletonHolder {
        public static final PageStacker INSTANCE = new PageStacker();
    }

    /**
     * Holder idiom: the instance is built on the first call, and class initialization makes that
     * thread-safe.
     */
    public static PageStacker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    @AnyThread
    public void addPage(long pageTime, @NonNull String pageName, String moduleName, boolean stackNoWidgetRecord) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return;
        }
        Logger.getLogger().d("addPage pageTime:", pageTime, ", pageName:", pageName, ", moduleName:", moduleName, ", stackNoWidgetRecord:", stackNoWidgetRecord);
        // Non-positive times are discarded; getLastPage likewise returns an empty map for them.
        if (pageTime <= 0) return;
        if (RemoteConfig.sConfig.pageStackIgnorePage(pageName)) {
            Logger.getLogger().d(TAG, " ignore page:", pageName);
            return;
        }

        PageInfo pageInfo = new PageInfo(pageName, moduleName, pageTime, stackNoWidgetRecord);
        // Insert and trim happen under one lock, so getLastPage never sees more than pageLimit
        // entries in a set. The same PageInfo object goes into both sets.
        synchronized (lock) {
            pageStack.add(pageInfo);
            while (pageStack.size() > pageLimit) {
                pageStack.pollLast();
            }

            if (stackNoWidgetRecord) {
                pageStackNoWidget.add(pageInfo);
                while (pageStackNoWidget.size() > pageLimit) {
                    pageStackNoWidget.pollLast();
                }
            }

            logPageStack();
        }
    }

    /**
     * Records the resolved name with an empty module name in both sets and returns it. The name is
     * empty for a null activity or for transfer and container activities.
     */
    public String addPage(Activity activity, long pageTime) {
        String pageName = getPageName(activity);
        Logger.getLogger().d(TAG, " addPage ", pageInfo(activity, pageName), " ", pageTime);

        // 记录到 pageStack 中
        addPage(pageTime, pageName, "", true);
        return pageName;
    }

    /**
     * Returns an empty name for null, transfer or container activities. Otherwise it prefers an
     * MRN name built from the activity's own MRN fields, then one built from the mrn_biz,
     * mrn_entry and mrn_component query parameters of the intent's data URI, and finally falls
     * back to the class name. All three MRN parts must be non-empty for an MRN name to be used.
     */
    private String getPageName(Activity activity) {
        if (activity == null) return "";
        String pageName = activity.getClass().getName();
        if (RemoteConfig.sConfig.isTransferActivity(pageName)) {
            return "";
        }
        if (RemoteConfig.sConfig.isContainerActivity(pageName)) {
            return "";
        }

        if (activity instanceof IFFPPageMRN) {
            IFFPPageMRN mrnActivity = (IFFPPageMRN) activity;
            String mrnBiz = mrnActivity.mrnBiz();
            String mrnEntry = mrnActivity.mrnEntry();
            String mrnComponent = mrnActivity.mrnComponent();
            if (mrnActivity.isMRNPage() && !TextUtils.isEmpty(mrnBiz) && !TextUtils.isEmpty(mrnEntry) && !TextUtils.isEmpty(mrnComponent)) {
                return FFPUtil.mrnPageName(mrnBiz, mrnEntry, mrnComponent);
            }
        }

        Intent intent = activity.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String mrnBiz = uri.getQueryParameter("mrn_biz");
                String mrnEntry = uri.getQueryParameter("mrn_entry");
                String mrnComponent = uri.getQueryParameter("mrn_component");
                if (!TextUtils.isEmpty(mrnBiz) && !TextUtils.isEmpty(mrnEntry) && !TextUtils.isEmpty(mrnComponent)) {
                    return FFPUtil.mrnPageName(mrnBiz, mrnEntry, mrnComponent);
                }
            }
        }

        if (mrnBaseActivityClass != null) {

        }

        return pageName;
    }

    public Class<?> mrnBaseActivityClass;

    /**
     * True when the feature is off, the name is empty, or remote config lists the page as ignored.
     */
    private boolean ignorePage(String pageName) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return true;
        }

        if (TextUtils.isEmpty(pageName)) {
            return true;
        }

        return RemoteConfig.sConfig.pageStackIgnorePage(pageName);
    }

    /**
     * Parks the stopped page's name so onActivityResume can re-add it and getLastPage can fall
     * back to it.
     */
    public void onActivityStop(Activity activity) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return;
        }

        String pageName = getPageName(activity);
        if (ignorePage(pageName)) {
            Logger.getLogger().d(TAG, " onActivityStop ignore ", pageInfo(activity, pageName));
            return;
        }

        synchronized (lock) {
            invisiblePages.add(pageName);

            logInvisiblePages();
        }
    }

    /**
     * Forgets one parked entry for the destroyed page; empty names are skipped because they are
     * never parked.
     */
    public void onActivityDestroy(Activity activity) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return;
        }

        String pageName = getPageName(activity);

        Logger.getLogger().d(TAG, " onActivityDestroy ", pageInfo(activity, pageName));
        if (TextUtils.isEmpty(pageName)) return;

        synchronized (lock) {
            invisiblePages.remove(pageName);

            logInvisiblePages();
        }
    }

    /**
     * Only a page that was stopped earlier is re-added. It is stamped with the current time so it
     * becomes the newest entry, and its parked name is then removed.
     */
    public void onActivityResume(Activity activity) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return;
        }

        String pageName = getPageName(activity);

        Logger.getLogger().d(TAG, ", onActivityResume ", pageInfo(activity, pageName));
        if (!TextUtils.isEmpty(pageName) && invisiblePages.contains(pageName)) {
            addPage(FFPUtil.currentTimeMillis(), pageName, "", true);
            synchronized (lock) {
                invisiblePages.remove(pageName);
                logInvisiblePages();
            }
        } else {
            Logger.getLogger().d(TAG, " not need update");
        }
    }

    private String pageInfo(Activity activity, String pageName) {
        return "activity:" + FFPUtil.idOfObj(activity) + ", pageName:" + pageName;
    }

    @AnyThread
    @Nullable
    public Map<String, Object> getLastPage(long pageTime) {
        if (!RemoteConfig.sConfig.featurePageStack()) {
            return Collections.emptyMap();
        }

        if (pageTime <= 0) {
            return Collections.emptyMap();
        }

        // Example with pageStack times 300, 200, 100 and pageTime 250: 300 is skipped as newer,
        // 200 is the first match and 100 is returned. If only one entry matches, findLast stays
        // null.
        synchronized (lock) {
            // the second entry not newer than pageTime is the previous page
            boolean firstFound = false;
            PageInfo findLast = null;
            for (PageInfo pageInfo : pageStack) {
                if (pageInfo.getPageTime() <= pageTime) {
                    if (firstFound) {
                        findLast = pageInfo;
                        break;
                    } else {
                        firstFound = true;
                    }
                }
            }

            // Same search over the no-widget set, which feeds the no_widget keys.
            boolean firstFound2 = false;
            PageInfo findLast2 = null;
            for (PageInfo pageInfo : pageStackNoWidget) {
                if (pageInfo.getPageTime() <= pageTime) {
                    if (firstFound2) {
                        findLast2 = pageInfo;
                        break;
                    } else {
                        firstFound2 = true;
                    }
                }
            }

            // Keys are added only when a page is found, so the map may be empty.
            Map<String, Object> map = new HashMap<>();
            if (findLast != null) {
                map.put("ref_page", findLast.getPageName());
                map.put("ref_module", findLast.getModuleName());
            } else {
                // Fallback when the stack holds a single page: report the most recently stopped
                // page name, with no module key.
                if (RemoteConfig.sConfig.featurePageStackFixRef()
                        && pageStack.size() == 1 && !invisiblePages.isEmpty()) {
                    map.put("ref_page", invisiblePages.get(invisiblePages.size() - 1));
                }
            }

            if (findLast2 != null) {
                map.put("ref_page_no_widget", findLast2.getPageName());
                map.put("ref_module_no_widget", findLast2.getModuleName());
            } else {
                if (RemoteConfig.sConfig.featurePageStackFixRef()
                        && pageStackNoWidget.size() == 1 && !invisiblePages.isEmpty()) {
                    map.put("ref_page_no_widget", invisiblePages.get(invisiblePages.size() - 1));
                }
            }
            return map;
        }
    }

    /**
     * Debug-only dump of both sets, newest first. Intrinsic locks are reentrant, so calling this
     * from addPage while holding lock does not block.
     */
    private void logPageStack() {
        if (!FFPDebugger.isDebug()) return;
        synchronized (lock) {
            Logger.getLogger().d("pageStack-----");
            for (PageInfo pageInfo : pageStack) {
                Logger.getLogger().d(pageInfo);
            }

            Logger.getLogger().d("pageStackNoWidget-----");
            for (PageInfo pageInfo : pageStackNoWidget) {
                Logger.getLogger().d(pageInfo);
            }
        }
    }

    /**
     * Prints parked names newest first; each caller shown holds lock while this runs.
     */
    private void logInvisiblePages() {
        if (!FFPDebugger.isDebug()) return;
        Logger.getLogger().d("invisiblePages-----");
        if (invisiblePages.isEmpty()) return;

        for (int i = invisiblePages.size() - 1; i >= 0; -- i) {
            Logger.getLogger().d(invisiblePages.get(i));
        }
    }
}
