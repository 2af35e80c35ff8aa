/*
 * Tracks which page is on screen and whether the app is in the background, and reports a page-to
 * event when a new activity opens from a tab page. register hooks the singleton into the
 * application's activity callbacks and the process lifecycle. After that, onActivityResumed
 * records the resumed activity as the current page. onActivityCreated moves that page to
 * previousPage and reports the new activity if the previous page was a tab page.
 * getCurrentPageName and getForegroundState read this state and return null until register has
 * succeeded.
 */
package com.sankuai.ehcore.tools;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.c;
import com.sankuai.ehcore.module.core.ActivityFilter;
import com.sankuai.ehcore.util.EHStringUtil;

// 基础埋点：生命周期
public final class EHLifecycleManager implements Application.ActivityLifecycleCallbacks {

	public static ChangeQuickRedirect patchRedirect;

	static {
		com.meituan.android.paladin.b.a("d5c0da69bf72fb0d92088fe3fda7abda");
	}

    /**
     * Holds the single instance, which the JVM creates when this holder is first used by
     * getInstance, so no locking is needed.
     */
    private static final class InstanceHolder {

		public static ChangeQuickRedirect patchRedirect;
        private static final EHLifecycleManager INSTANCE = new EHLifecycleManager();

        public InstanceHolder() {
        }

        public static EHLifecycleManager getInstance() {
            return INSTANCE;
        }
    }

    // ----------------------------------------------------------------------
    // 【声明】

    class EHLifecycleObserver implements LifecycleObserver {

		public static ChangeQuickRedirect patchRedirect;

		/**
		 * Set to true on the process-wide ON_STOP and back to false on ON_START. It is false
		 * until the first event.
		 */
		private boolean inBackground;

        public EHLifecycleObserver() {
			if (!PatchProxy.isSupport(new Object[]{EHLifecycleManager.this}, this, patchRedirect, false, "2b045606e68fdd7354a24f1a345018d1", 6917529027641081856L)) {
				inBackground = false;
			} else {
				PatchProxy.accessDispatch(new Object[]{EHLifecycleManager.this}, this, patchRedirect, false, "2b045606e68fdd7354a24f1a345018d1");
			}
        }

        /**
         * ProcessLifecycleOwner sends ON_START when the first activity of the process starts, so
         * this clears the background flag.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onForeground() {
			if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cd45c6151279700f54bb9fae09b160a8", 4611686018427387904L)) {
				inBackground = false;
				EHLogger.log("进入前台");
			} else {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cd45c6151279700f54bb9fae09b160a8");
			}
        }

        /**
         * ProcessLifecycleOwner sends ON_STOP only after the last activity has stopped and a short
         * delay has passed, so a quick switch between activities does not set the flag.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onBackground() {
			if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7fe10c9b640648224a9687fd5076dbd7", 4611686018427387904L)) {
				inBackground = true;
				EHLogger.log("进入后台");
			} else {
				PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7fe10c9b640648224a9687fd5076dbd7");
			}
        }
    }

    /**
     * A snapshot of one activity: its class name, its intent URL, its eh_extra string and whether
     * ActivityFilter counts it as a tab page.
     */
    final class PageInfo {

		public static ChangeQuickRedirect patchRedirect;

		private String name;
        private String url;
        private String extraData;
        private boolean tabPage;

        public PageInfo(String name, String url, String extraData, boolean tabPage) {
			if (!PatchProxy.isSupport(new Object[]{EHLifecycleManager.this, name, url, extraData, new Byte(tabPage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a7be9d726f271d3d06ba123871d943d7", 6917529027641081856L)) {
				this.name = name;
				this.url = url;
				this.extraData = extraData;
				this.tabPage = tabPage;
			} else {
				PatchProxy.accessDispatch(new Object[]{EHLifecycleManager.this, name, url, extraData, new Byte(tabPage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "a7be9d726f271d3d06ba123871d943d7");
			}
        }

        /**
         * Tries extraData first and then url, and formats whichever gives a non-empty page name
         * through EHStringUtil. If neither does, it returns the raw class name, which is null for
         * a page built after an exception.
         */
        public final String resolveName() {

			if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c4c0984a2eaa5780ae085a5ca1bc5a7c", 4611686018427387904L)) {
				return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c4c0984a2eaa5780ae085a5ca1bc5a7c");
			}

            String fastName = EHStringUtil.extractPageName(this.extraData);
            if (!TextUtils.isEmpty(fastName)) {
                return EHStringUtil.formatPageName(fastName);
            }

            fastName = EHStringUtil.extractPageName(this.url);
            if (!TextUtils.isEmpty(fastName)) {
                return EHStringUtil.formatPageName(fastName);
            }
            return this.name;
        }
    }

    // ----------------------------------------------------------------------
    // 【核心】

    private EHLifecycleObserver observer;
    /**
     * The page that was current when the latest activity was created. It is read only to decide
     * whether to send a report.
     */
    private PageInfo previousPage;
    /**
     * Replaced on every resume, so it follows the last resumed activity, not the last created one.
     */
    private PageInfo currentPage;

    /**
     * Keeps register from adding the callbacks and observer twice, and makes both getters return
     * null until registration.
     */
    private boolean registered;
    /**
     * The value set here at report time is passed to EHLogger.buildBaseParams, so setEventReporter
     * can be called before or after register.
     */
    private EHModuleInfo.EventSink eventReporter;

    private EHLifecycleManager () {
		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73b7d2b45702b797ca999a7e4b14a45c", 6917529027641081856L)) {
			registered = false;
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73b7d2b45702b797ca999a7e4b14a45c");
		}
    }

    public static EHLifecycleManager getInstance() {

		if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "396cbbe553d118828f0cd2325973a496", 4611686018427387904L)) {
			return (EHLifecycleManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "396cbbe553d118828f0cd2325973a496");
		}

        return InstanceHolder.getInstance();
    }

    //注册
    public final void register() {

		if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "70275a87928074715e3eb596a28939fe", 4611686018427387904L)) {
			// Returns early if already registered or if c.context is not set yet; in the second
			// case, a later call can still register.
			if (registered || c.context == null) {
				return;
			}
			// The application context is cast to Application so that
			// registerActivityLifecycleCallbacks can be reached.
			Application application = (Application) c.context.getApplicationContext();
			application.registerActivityLifecycleCallbacks(this);
			//监听 应用/进程 前后台切换
			observer = new EHLifecycleObserver();
			ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
			// This is set only after both registrations, so an exception above leaves registered
			// false.
			registered = true;
		} else {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "70275a87928074715e3eb596a28939fe");
		}

    }

    public final void setEventReporter(EHModuleInfo.EventSink eventReporter) {
        this.eventReporter = eventReporter;
    }

    /**
     * 获取页面名。
     */
    public final String getCurrentPageName() {

		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "87391e63942ab8e63aa0ab5e005860b0", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87391e63942ab8e63aa0ab5e005860b0");
		}

        if (!registered) {
            return null;
        }
        if (currentPage != null) {
            return currentPage.resolveName();
        }
        // If no activity has resumed since registration, a fixed activity class name is returned
        // as the default page.
        return "com.meituan.android.pt.homepage.activity.MainActivity";
    }

    /**
     * 获取是否处于后台状态。
     */
    public final Object getForegroundState() {

		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "03eb40c8cb0f15811b502c8f3811e43e", 4611686018427387904L)) {
			return PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "03eb40c8cb0f15811b502c8f3811e43e");
		}

        if (!registered || observer == null) {
            return null;
        }
        // Returns a boxed Boolean that is true after the process has stopped and false otherwise,
        // so null can mean that the state is unknown.
        return observer.inBackground;
    }

    // ---------------------------------------------------------------------
    // 【Lifecycle】

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

		if (!PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "6de5b3e441402900592cd38acefa70d3", 4611686018427387904L)) {
			// currentPage still holds the last resumed activity here, because the new activity
			// resumes only later, so this keeps the page the user came from.
			previousPage = currentPage;

			// 埋点: 页面跳转： Tab页初始化。
			if (previousPage != null && previousPage.tabPage) {
				reportPageTo(activity);
			}
		} else {
			PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "6de5b3e441402900592cd38acefa70d3");
		}
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Empty
    }

    @Override
    public final void onActivityResumed(Activity activity) {

		if (!PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "5de2b839a1915e5320698fa3c8203080", 4611686018427387904L)) {
			currentPage = buildPageInfo(activity);
		} else {
			PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "5de2b839a1915e5320698fa3c8203080");
		}
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Empty
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Empty
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Empty
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Empty
    }

    // -----------------------------------------------------------------------
    // 【业务处理】

    private PageInfo buildPageInfo(Activity activity) {

		if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "134af197b4f7e213854f2b884fa9f6ba", 4611686018427387904L)) {
			return (PageInfo) PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "134af197b4f7e213854f2b884fa9f6ba");
		}

        try {
            Intent intent = activity.getIntent();
            String name = activity.getClass().getName();
            // With no intent data, url is ""; if extras exist but have no eh_extra key,
            // Bundle.getString gives null rather than "".
            String url = intent.getData() != null ? intent.getData().toString() : "";
            String extra = intent.getExtras() != null ? intent.getExtras().getString("eh_extra") : "";

            return new PageInfo(name, url, extra, ActivityFilter.isTabActivity(activity));
        } catch (Exception exception) {
            return new PageInfo(null, null, null, false);
        }
    }

    private void reportPageTo(Activity activity) {

		if (!PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "6502de6833c0b63ddc4d514c370b385d", 4611686018427387904L)) {
			try {
				// The target name is rebuilt from the activity rather than taken from currentPage,
				// because the activity has not resumed yet when it is created.
				EHLogger.report("", "eh_pageTo", new EHLogger.EventBuilder()
						.put("name", "eh.page.to")
						.putAll(EHLogger.buildBaseParams(this.eventReporter))
						.put("to", this.buildPageInfo(activity).resolveName())
						.build());
			} catch (Exception exception) {
				// Reporting errors are logged and swallowed so they do not interrupt activity
				// creation.
				EHLogger.logException(exception);
			}
		} else {
			PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "6502de6833c0b63ddc4d514c370b385d");
		}
    }
}
