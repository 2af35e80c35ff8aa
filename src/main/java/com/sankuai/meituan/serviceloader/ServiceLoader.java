/*
 * Keeps an in-memory registry from interface class names to keyed implementation class names, and
 * turns lookups into object instances or factories. ensureLoaded builds the registry once, lazily,
 * under the class lock, from the tables hard-coded in initServiceMap and initDisabledImpls. Each
 * lookup path given a non-null type goes through it first. findImpls narrows a lookup to one
 * interface and optionally one key; the matches are then wrapped in a ServiceFactory or created
 * one by one through ClassInstantiator, using the application context's class loader once
 * setContext has stored one. Errors are not thrown to callers but passed to the optional
 * ErrorListener, and async work runs on one lazily created executor.
 */
package com.sankuai.meituan.serviceloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Registry that maps interface class names to keyed implementation class names,
 * which are resolved and instantiated on demand.
 */
public class ServiceLoader {

	/**
	 * Patch hook read at the top of each method: when PatchProxy.isSupport accepts it for that
	 * method's id string, the call is forwarded to PatchProxy.accessDispatch and the method's own
	 * body is skipped, so the patched result replaces everything below, including loading. This
	 * class never assigns it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true once by ensureLoaded, under the class lock, whether loading succeeded or not, so
     * this class never rebuilds the tables. Being volatile lets isInitialized and other threads
     * see the change without taking the lock.
     */
    public static volatile boolean initialized = false;

	// map that contains the instance name/class to be initialize on demand
	public static volatile Map<String /* class name*/, Map<String, String>/* key2class mapping */> services;
	/**
	 * Implementation class names mapped to Void.class, which only marks presence.
	 * initDisabledImpls fills it with eight names, each of which is also registered as a value in
	 * services. Within this class it is only written, by initDisabledImpls and disableImpl.
	 */
	public static volatile Map<String /* class name*/, Object> disabledImpls;
	/**
	 * Receives whatever reportError is given; while null, errors are dropped. init only ever
	 * replaces it with a non-null listener, so a later call with null keeps the earlier listener.
	 */
	public static ErrorListener errorListener;
	/**
	 * Application context stored by setContext. While it is null, getClassLoader falls back to the
	 * loader that loaded ServiceLoader itself.
	 */
	public static Context appContext;
	/**
	 * Created on the first execute call and reused afterwards, so initAsync and loadServicesAsync
	 * share one executor and their tasks queue behind each other.
	 */
	public static ExecutorService executor = null;

	/**
	 * An unsynchronized read of the volatile flag. False means no load has finished yet; true does
	 * not mean the load succeeded, because a failed load also sets the flag.
	 */
	public static boolean isInitialized() {
		return initialized;
	}

	static {
		// Runs once, when the class is initialized, passing a fixed identifier to Paladin.record.
		Paladin.record(4235261025051436772L);
	}

	/**
	 * Only the application context is stored, not the passed object, so passing an activity here
	 * does not keep that activity alive. A null context, or one whose getApplicationContext
	 * returns null, leaves any earlier value unchanged.
	 */
	public static void setContext(Context context) {
        if (context != null && context.getApplicationContext() != null) {
            appContext = context.getApplicationContext();
        }
    }

	/**
	 * Returns a copy two levels deep: a new outer map and a new inner map for each interface, so a
	 * caller may modify the result without touching the registry. Only the class-name strings are
	 * shared. Example: an interface with keys "a" and "b" appears as a fresh two-entry map;
	 * removing "a" from it leaves the registry's map unchanged.
	 */
	public static Map<String, Map<String, String>> getAllServices() {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "edfb321d40ec0084bb24441f2f61300a",
				4611686018427387904L)) {
			return (Map) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "edfb321d40ec0084bb24441f2f61300a");
		}
		// Loading first means the copy reflects the complete table, or an empty one if loading
		// failed, instead of whatever state the fields were in before.
		ensureLoaded();
		Map<String, Map<String, String>> result = new HashMap();
		// ensureLoaded replaces a null table with an empty map, so after a failed load this loop
		// simply produces an empty result.
		if (services != null && !services.isEmpty()) {
			for (Map.Entry<String, Map<String, String>> entry : services.entrySet()) {
				Map<String, String> temp = new HashMap();
				// An interface whose key map is null still appears in the result, mapped to an
				// empty map, so callers see every interface name either way.
				if (entry.getValue() != null) {
					temp.putAll((Map) entry.getValue());
				}
				result.put(entry.getKey(), temp);
			}
		}
		return result;
	}

	/**
	 * Returns at once; init runs later on the executor thread. If a lookup happens before that
	 * task runs, the lookup loads the tables on its own thread and the task then only stores the
	 * listener and context. A listener passed here therefore misses any errors from that earlier
	 * load, and instances created before the task runs use ServiceLoader's own class loader.
	 */
	public static void initAsync(final Context context, final ErrorListener listener) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true, "81916dbbca4af1ac485d6b68e16b2135",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true, "81916dbbca4af1ac485d6b68e16b2135");
			return;
		}
		execute(new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			// Uses the final context and listener captured from initAsync, so the task still has
			// them after initAsync has returned.
			public final void run() {
				init(context, listener);
			}
		});
	}

	/**
	 * Ensure that dispatch info is loaded.
	 */
	private static synchronized void ensureLoaded() {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a525bbe7128ad5f622f88f095339b503",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a525bbe7128ad5f622f88f095339b503");
		} else if (!initialized) {
			// This check and the build below run under the class lock of this synchronized method,
			// so several first callers wait here and only one of them builds the tables. Later
			// callers see the flag and return.
			try {
				// initServiceMap assigns services before filling it, so if it throws partway the
				// field keeps the groups already put. initDisabledImpls is then not reached,
				// leaving disabledImpls null until the fallback below.
				initServiceMap();
				initDisabledImpls();
			} catch (Throwable error) {
				// Any Throwable, including errors, is wrapped and passed to reportError; with no
				// listener set yet it is dropped. Loading then carries on with the fallbacks
				// instead of propagating to the caller.
				reportError(new RuntimeException("ServiceLoader fail to load meta info.", error));
			}
			// A missing table becomes an immutable empty map, so later get calls and loops need no
			// null checks; lookups then find nothing and return null or empty lists.
			if (services == null) {
				services = Collections.emptyMap();
			}
			// The same fallback for the disabled set, covering the case where initServiceMap threw
			// before initDisabledImpls ran.
			if (disabledImpls == null) {
				disabledImpls = Collections.emptyMap();
			}
			// Set after both fallbacks, so a thread that reads the volatile flag as true also sees
			// non-null tables. It is set even after a failure, so a failed load is not retried by
			// later calls.
			initialized = true;
		}
	}

	/**
	 * Initialize dispatch info. If loading fails, the error listener is
	 * notified.
	 *
	 * @param context  - Application context.
	 * @param listener - if error occurs, the listener will be notified; ignored when null.
	 */
	public static void init(Context context, ErrorListener listener) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true,
				"282d536d8fc59b3c6167afa55c6bc9e3", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true,
					"282d536d8fc59b3c6167afa55c6bc9e3");
			return;
		}
		// A null listener keeps the one set by an earlier init or initAsync call instead of
		// clearing it.
		if (listener != null) {
			errorListener = listener;
		}
		// The listener and context are stored before loading, so errors from this load reach the
		// new listener. If the tables were already loaded, ensureLoaded returns at once and
		// nothing is reported.
		setContext(context);
		ensureLoaded();
	}

	/**
	 * Looked up on every call, not cached, so instances created after setContext use the
	 * application context's loader while any created before it used ServiceLoader's own loader.
	 */
	private static ClassLoader getClassLoader() {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc0fcc5ccc862b269f86b8055ad6e5dc",
				4611686018427387904L)) {
			return (ClassLoader) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
					"dc0fcc5ccc862b269f86b8055ad6e5dc");
		}
		return appContext == null ? ServiceLoader.class.getClassLoader() : appContext.getClassLoader();
	}

	/**
	 * Selects the part of the registry that matches an interface name and an optional key. An
	 * empty or null key returns the interface's whole key map; a key returns a one-entry map if it
	 * names a non-empty class, or an empty map otherwise. Example: for an interface registered
	 * only under "default", key "default" gives a one-entry map, key "other" gives an empty map,
	 * and a null key gives the full map.
	 */
	private static Map<String, String> findImpls(String className, String key) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{className, key}, null, changeQuickRedirect, true,
				"df33d9d6a176c130c0f44a35a6ee0917", 4611686018427387904L)) {
			return (Map) PatchProxy.accessDispatch(new Object[]{className, key}, null, changeQuickRedirect, true,
					"df33d9d6a176c130c0f44a35a6ee0917");
		}
		// Blocks on the class lock while another thread is loading, so a lookup through this path
		// does not see a half-built table.
		ensureLoaded();
		// services is non-null here because ensureLoaded replaces a null table. An interface name
		// with no group gives null, which falls to the empty result below.
		Map<String, String> value = services.get(className);
		if (value != null && !value.isEmpty()) {
			// TextUtils.isEmpty treats null and "" alike, so both mean all keys. The registry's
			// own inner map is returned here, not a copy, so a caller that modifies it changes the
			// registry.
			if (TextUtils.isEmpty(key)) {
				return value;
			}
			String clazz = value.get(key);
			// A key registered with an empty class name is treated like a missing key. Both
			// singletonMap and emptyMap are immutable, so callers must not try to add to the
			// result.
			return TextUtils.isEmpty(clazz) ? Collections.emptyMap() : Collections.singletonMap(key, clazz);
		} else {
			return Collections.emptyMap();
		}
	}

	/**
	 * Get a factory for the implementations of specified class.
	 *
	 * @param <T>        any type
	 * @param uiType     - interface class to load
	 * @param serviceKey - which key to find.
	 * @return - factory for the matching implementations or null if no
	 * implementation class found.
	 */
	public static <T> ServiceFactory<T> getService(Class<T> uiType, String serviceKey) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{uiType, serviceKey}, null, changeQuickRedirect, true,
				"6a185c242c83b06aba6ff60711068f3d", 4611686018427387904L)) {
			return (ServiceFactory) PatchProxy.accessDispatch(new Object[]{uiType, serviceKey}, null, changeQuickRedirect,
					true, "6a185c242c83b06aba6ff60711068f3d");
		} else if (uiType == null) {
			// A null type returns before findImpls, so this case does not trigger loading.
			return null;
		} else {
			// Matching is by Class.getName, so a nested interface is looked up by its binary name
			// containing '$', which is the form used for such names in the table.
			Map<String, String> implList = findImpls(uiType.getName(), serviceKey);
			// No match gives null here, while createServices gives an empty list for the same
			// case. The class loader passed is the one current at this call, so a later setContext
			// does not change what this factory was given.
			return !implList.isEmpty() ? new ServiceFactory(implList, serviceKey, getClassLoader()) : null;
		}
	}

	/**
	 * Get all instances of specified class.
	 *
	 * @param <T>        class type
	 * @param uiType     - interface class to load
	 * @param serviceKey - which key to find; all keys when empty.
	 */
	public static <T> List<T> getServices(Class<T> uiType, String serviceKey) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{uiType, serviceKey}, null, changeQuickRedirect, true,
				"4a704bff36098e75524e1f9dbd61597e", 4611686018427387904L)) {
			return (List) PatchProxy.accessDispatch(new Object[]{uiType, serviceKey}, null, changeQuickRedirect, true,
					"4a704bff36098e75524e1f9dbd61597e");
		}
		// The (Object[]) cast makes args itself null, not a one-element array holding null, so
		// ClassInstantiator receives null as the argument array.
		return createServices(uiType, serviceKey, (Object[]) null);
	}

	/**
	 * 自定义创建的时候使用 请尽量使用getService以及getServices 坑多注意!
	 */
	@Deprecated
	public static <T> List<T> createServices(Class<T> uiType, String serviceKey, Object... args) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{uiType, serviceKey, args}, null, changeQuickRedirect,
				true, "3a8e2fcc30b0b9377105ab83b2b42d79", 4611686018427387904L)) {
			return (List) PatchProxy.accessDispatch(new Object[]{uiType, serviceKey, args}, null, changeQuickRedirect,
					true, "3a8e2fcc30b0b9377105ab83b2b42d79");
		}
		// A null type yields an immutable empty list without loading the tables.
		if (uiType == null) {
			return Collections.emptyList();
		}
		// With an empty key every implementation registered for the interface is created. Example:
		// a group of sixteen keys in which fifteen share one class name yields sixteen objects,
		// fifteen of them of that one class.
		Map<String, String> implList = findImpls(uiType.getName(), serviceKey);
		if (implList.isEmpty()) {
			return Collections.emptyList();
		}
		// Presized to the number of matches; the list ends up shorter when a class name is empty
		// or creation fails.
		List<T> result = new ArrayList(implList.size());
		// Fetched once, so every instance made in this call comes from the same loader even if
		// setContext runs meanwhile.
		ClassLoader classLoader = getClassLoader();
		// Iteration follows HashMap order, not the order of the puts in initServiceMap, so callers
		// cannot rely on the order of the returned list.
		for (Map.Entry<String, String> entry : implList.entrySet()) {
			String value = entry.getValue();
			// Entries with an empty class name are skipped without an error report.
			if (!TextUtils.isEmpty(value)) {
				// A null result is treated as a failed creation; the args array, possibly null, is
				// passed through unchanged for every implementation.
				Object created = ClassInstantiator.createInstance(classLoader, value, args);
				if (created == null) {
					// The failure is reported with both the key and the class name, and the loop
					// continues, so one bad entry does not stop the others from being created.
					reportError(new Exception("serviceloader fail to create instance for key=" + entry.getKey() + " className=" + value));
				} else {
					// The cast is unchecked because of erasure, so an object of the wrong type is
					// not caught here but where the caller first uses it as T.
					result.add((T) created);
				}
			}
		}
		return result;
	}

	/**
	 * Creates instances off the calling thread and hands the list back on it. The calling thread
	 * must have a Looper, because the Handler below binds to the current thread's Looper. Being
	 * synchronized only serializes the submission; the instance creation itself runs later on the
	 * executor without the lock.
	 */
	@Deprecated
	private static synchronized <T> void loadServicesAsync(final Class<T> uiType, final String serviceKey, final LoadCallback<T> callback, final Object... args) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{uiType, serviceKey, callback, args}, null, changeQuickRedirect,
				true, "7ba230dada64679f6933aced3ea394d4", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{uiType, serviceKey, callback, args}, null, changeQuickRedirect,
					true, "7ba230dada64679f6933aced3ea394d4");
		} else if (Looper.myLooper() == null) {
			// Checked first because creating a Handler on a thread without a Looper throws; this
			// gives a direct message instead.
			throw new RuntimeException("Thread lacks looper!");
		} else {
			// Bound to the calling thread's Looper, so the callback later runs on that same
			// thread.
			final Handler handler = new Handler();
			execute(new Runnable() {
				public static ChangeQuickRedirect changeQuickRedirect;

				public final void run() {
					// Runs on the executor thread, including any lazy loading of the tables and
					// all instance creation.
					final List<T> list = createServices(uiType, serviceKey, args);
					// Posting returns the result to the caller's thread. An empty list, not null,
					// is delivered when nothing matched or uiType is null.
					handler.post(new Runnable() {
						public static ChangeQuickRedirect changeQuickRedirect;

						public final void run() {
							callback.onLoaded(list);
						}
					});
				}
			});
		}
	}

	/**
	 * Marks the implementation registered under the given key as disabled.
	 */
	private static void disableImpl(Class<?> uiType, String serviceKey) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{uiType, serviceKey}, null, changeQuickRedirect, true, "81942837e4a8acc99a802281224c454d",
				4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{uiType, serviceKey}, null, changeQuickRedirect, true, "81942837e4a8acc99a802281224c454d");
			return;
		}
		// A null type is ignored and does not load the tables.
		if (uiType != null) {
			// Loading finishes before the lock on uiType is taken, so this path never holds the
			// class lock and the type lock at the same time.
			ensureLoaded();
			// Locks the Class object of the interface, so two calls for the same interface run one
			// after the other while calls for different interfaces can run in parallel.
			synchronized (uiType) {
				Map<String, String> implList = (Map) services.get(uiType.getName());
				if (implList != null && implList.size() != 0) {
					// The key is matched exactly; a null or unknown key gives null and the method
					// returns without a change. Example: key "default" on an interface registered
					// under "default" adds that class name to disabledImpls, while key "" returns.
					String implClass = implList.get(serviceKey);
					if (TextUtils.isEmpty(implClass)) {
						return;
					}
					// The marker is stored under the implementation class name, not the key, so
					// one entry covers every key of any interface that maps to the same class
					// name.
					disabledImpls.put(implClass, Void.class);
				}
			}
		}
	}

	private static void execute(Runnable task) {
		ChangeQuickRedirect changeQuickRedirect = ServiceLoader.changeQuickRedirect;
		if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "93e45daad9b2d8bddf8a27f4173de599", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect,true, "93e45daad9b2d8bddf8a27f4173de599");
			return;
		}
		// Created on first use, so an app that never calls initAsync or loadServicesAsync never
		// creates the executor.
		if (executor == null) {
			executor = Jarvis.newSingleThreadExecutor("service_loader");
		}
		// submit returns a Future that is not kept, so the task's outcome, including any exception
		// it throws, is not seen by whoever called execute.
		executor.submit(task);
	}



	/**
	 * With no listener set the error is dropped. The listener runs on whichever thread hit the
	 * error, such as the executor thread when loading through initAsync.
	 */
	public static void reportError(Throwable e) {
		if (errorListener != null) {
			errorListener.onError(e);
		}
	}

	/**
	 * Builds the whole registry in one pass. Each group creates a fresh key map, fills it with key
	 * to implementation class name, and puts it under the interface's binary name; the local
	 * variable then points at a new map, so no two groups share an inner map. Capacities follow
	 * the rule entries / 0.75, truncated, plus 1: one entry gives 2, two give 3, three give 5, so
	 * a group's map is not resized while it is filled.
	 */
	private static void initServiceMap() {
		// HashMap rounds the requested 211 up to a 256-slot table, which resizes only after more
		// than 192 interfaces are added.
		services = new HashMap(211);
		// 153 comes from 114 entries: 114 / 0.75 = 152, plus 1. HashMap rounds it up to 256 slots
		// with a threshold of 192.
		Map serviceImpls = new HashMap(153);
		// Most keys in this group are dotted names, each mapped to one class. A repeated key
		// within one group would overwrite the earlier put, so each key here can resolve to one
		// class only.
		serviceImpls.put("MRN.callNativeModules", "com.meituan.android.mrn.knb.CallNativeModuleJsHandler");
		serviceImpls.put("MRN.closePage", "com.meituan.android.mrn.module.jshandler.pageRouter.PageCloseJsHandler");
		serviceImpls.put("MRN.currentSNTPTimeInterval", "com.meituan.android.mrn.module.jshandler.SNTPTimeJsHandler");
		serviceImpls.put("MRN.getABStrategy", "com.meituan.android.mrn.module.jshandler.ABTestStrategyJsHandler");
		serviceImpls.put("MRN.getBundleInfo", "com.meituan.android.mrn.module.jshandler.MRNInfoJsHandler");
		serviceImpls.put("MRN.listContainers", "com.meituan.android.mrn.module.jshandler.pageRouter.ListContainersHandler");
		serviceImpls.put("MRN.lxTrack", "com.meituan.android.mrn.module.jshandler.StatisticsJsHandler");
		serviceImpls.put("MRN.mapi", "com.meituan.android.mrn.module.jshandler.MapiRequestJsHandler");
		serviceImpls.put("MRN.openPage", "com.meituan.android.mrn.module.jshandler.pageRouter.OpenUrlWithResultCustomHandler");
		serviceImpls.put("MRN.preLoadByPageURL", "com.meituan.android.mrn.module.jshandler.MRNDeepPreLoadJsHandler");
		serviceImpls.put("MRN.registerHorn", "com.meituan.android.mrn.module.jshandler.RegisterHornJsHandler");
		serviceImpls.put("MRN.request", "com.meituan.android.mrn.module.jshandler.RequestJSHandler");
		serviceImpls.put("MRN.switchPage", "com.meituan.android.mrn.module.jshandler.pageRouter.SwitchPageJsHandler");
		serviceImpls.put("arcamera.startCardScanner", "com.meituan.android.edfu.cardscanner.JsHandler.CardScanJsHandler");
		serviceImpls.put("asg.playASG", "com.sankuai.wme.asg.plugin.ASGHandler");
		serviceImpls.put("dxsdk.addDownload", "com.sankuai.xm.integration.knb.handler.AddDownloadJsHandler");
		serviceImpls.put("dxsdk.cancelMessage", "com.sankuai.xm.integration.knb.handler.CancelMessageJsHandler");
		serviceImpls.put("dxsdk.cleanSessions", "com.sankuai.xm.integration.knb.handler.CleanSessionsJsHandler");
		serviceImpls.put("dxsdk.deleteLocalMessage", "com.sankuai.xm.integration.knb.handler.DeleteLocalMsgJsHandler");
		serviceImpls.put("dxsdk.deleteSession", "com.sankuai.xm.integration.knb.handler.DeleteSessionJsHandler");
		serviceImpls.put("dxsdk.enterSession", "com.sankuai.xm.integration.knb.handler.JoinSessionJsHandler");
		serviceImpls.put("dxsdk.getGroupMembers", "com.sankuai.xm.integration.knb.handler.GetGroupMembersJsHandler");
		serviceImpls.put("dxsdk.getGroupPermission", "com.sankuai.xm.integration.knb.handler.GetGroupPermissionJsHandler");
		serviceImpls.put("dxsdk.getMessageByUUID", "com.sankuai.xm.integration.knb.handler.GetMessageByUUIDJsHandler");
		serviceImpls.put("dxsdk.getMessages", "com.sankuai.xm.integration.knb.handler.GetMessagesJsHandler");
		serviceImpls.put("dxsdk.getMyDXUid", "com.sankuai.xm.integration.knb.handler.GetMyUidJsHandler");
		serviceImpls.put("dxsdk.getSession", "com.sankuai.xm.integration.knb.handler.GetSessionJsHandler");
		serviceImpls.put("dxsdk.getSessionList", "com.sankuai.xm.integration.knb.handler.GetSessionsJsHandler");
		serviceImpls.put("dxsdk.getSessionListUnreadCount", "com.sankuai.xm.integration.knb.handler.GetUnreadCountJsHandler");
		serviceImpls.put("dxsdk.getSpecialTags", "com.sankuai.xm.integration.knb.handler.GetSessionByTagJsHandler");
		serviceImpls.put("dxsdk.getVcard", "com.sankuai.xm.integration.knb.handler.GetVCardJsHandler");
		serviceImpls.put("dxsdk.getVcards", "com.sankuai.xm.integration.knb.handler.GetVCardsJsHandler");
		serviceImpls.put("dxsdk.init", "com.sankuai.xm.integration.knb.handler.IMInitJsHandler");
		serviceImpls.put("dxsdk.insertLocalMessage", "com.sankuai.xm.integration.knb.handler.InsertLocalMsgJsHandler");
		serviceImpls.put("dxsdk.isDXSDKLogin", "com.sankuai.xm.integration.knb.handler.IsLoginJsHandler");
		serviceImpls.put("dxsdk.isSupportGroupOpposite", "com.sankuai.xm.integration.knb.handler.SupportGroupOppositeJsHandler");
		serviceImpls.put("dxsdk.isSupportPersonOpposite", "com.sankuai.xm.integration.knb.handler.SupportPersonOppositeJsHandler");
		serviceImpls.put("dxsdk.isSupportPubOpposite", "com.sankuai.xm.integration.knb.handler.SupportPubOppositeJsHandler");
		serviceImpls.put("dxsdk.leaveSession", "com.sankuai.xm.integration.knb.handler.LeaveSessionJsHandler");
		serviceImpls.put("dxsdk.loginCancel", "com.sankuai.xm.integration.knb.handler.CancelLoginJsHandler");
		serviceImpls.put("dxsdk.loginPassport", "com.sankuai.xm.integration.knb.handler.LoginByPassportJsHandler");
		serviceImpls.put("dxsdk.loginUid", "com.sankuai.xm.integration.knb.handler.LoginByUidJsHandler");
		serviceImpls.put("dxsdk.logout", "com.sankuai.xm.integration.knb.handler.LogoffJsHandler");
		serviceImpls.put("dxsdk.openDXSDKEvent", "com.sankuai.xm.integration.knb.handler.OpenDXSDKEventJsHandler");
		serviceImpls.put("dxsdk.playVoice", "com.sankuai.xm.integration.knb.handler.PlayVoiceJsHandler");
		serviceImpls.put("dxsdk.queryGroupOpposite", "com.sankuai.xm.integration.knb.handler.QueryGroupOppositeJsHandler");
		serviceImpls.put("dxsdk.queryMsgAddition", "com.sankuai.xm.integration.knb.handler.QueryMsgAdditionJsHandler");
		serviceImpls.put("dxsdk.queryPersonOpposite", "com.sankuai.xm.integration.knb.handler.QueryPersonOppositeJsHandler");
		serviceImpls.put("dxsdk.queryPubOpposite", "com.sankuai.xm.integration.knb.handler.QueryPubOppositeJsHandler");
		serviceImpls.put("dxsdk.readSession", "com.sankuai.xm.integration.knb.handler.ReadSessionJsHandler");
		serviceImpls.put("dxsdk.recordAmplitude", "com.sankuai.xm.integration.knb.handler.GetAudioAmplitudeJsHandler");
		serviceImpls.put("dxsdk.recordDuration", "com.sankuai.xm.integration.knb.handler.AudioMaxDurationJsHandler");
		serviceImpls.put("dxsdk.registerDXSDKEvent", "com.sankuai.xm.integration.knb.handler.RegisterEventJsHandler");
		serviceImpls.put("dxsdk.resendMessage", "com.sankuai.xm.integration.knb.handler.ResendMessageJsHandler");
		serviceImpls.put("dxsdk.sendGroupOpposite", "com.sankuai.xm.integration.knb.handler.SendGroupOppositeJsHandler");
		serviceImpls.put("dxsdk.sendMessage", "com.sankuai.xm.integration.knb.handler.SendMessageJsHandler");
		serviceImpls.put("dxsdk.sendPersonOpposite", "com.sankuai.xm.integration.knb.handler.SendPersonOppositeJsHandler");
		serviceImpls.put("dxsdk.sendPubOpposite", "com.sankuai.xm.integration.knb.handler.SendPubOppositeJsHandler");
		serviceImpls.put("dxsdk.setAllowBackgroundLogin", "com.sankuai.xm.integration.knb.handler.AllowBackgroundLoginJsHandler");
		serviceImpls.put("dxsdk.startAudioRecord", "com.sankuai.xm.integration.knb.handler.StartRecordVoiceJsHandler");
		serviceImpls.put("dxsdk.stopAudioRecord", "com.sankuai.xm.integration.knb.handler.StopRecordVoiceJsHandler");
		serviceImpls.put("dxsdk.stopPlayVoice", "com.sankuai.xm.integration.knb.handler.StopPlayVoiceJsHandler");
		serviceImpls.put("dxsdk.unregisterDXSDKEvent", "com.sankuai.xm.integration.knb.handler.UnregisterEventJsHandler");
		serviceImpls.put("dxsdk.updateLocalMessage", "com.sankuai.xm.integration.knb.handler.UpdateLocalMsgJsHandler");
		serviceImpls.put("dxsdk.uriToMediaPath", "com.sankuai.xm.integration.knb.handler.UriToMediaPath");
		serviceImpls.put("ffp.addCustomTags", "com.meituan.android.common.weaver.impl.knb.FFPCustomTags");
		serviceImpls.put("ffp.record", "com.meituan.android.common.weaver.impl.knb.FFPJsHandlerO");
		serviceImpls.put("ffp.webview_trace", "com.meituan.android.common.weaver.dev.tracer.FFPTrace");
		serviceImpls.put("getAccessibilityStatus", "com.dianping.titans.js.jshandler.GetAccessibilityStatusJsHandler");
		serviceImpls.put("getOfflineBundle", "com.dianping.titans.offline.bridge.GetOfflineBundleJsHandler");
		serviceImpls.put("healthbiz.requestNotificationPermission", "com.sankuai.meituan.health.knb.HealthKNBNotificationPermission");
		serviceImpls.put("location.getLocationFingerprint", "com.meituan.android.common.locate.util.LocationFingerprintJsHandler");
		serviceImpls.put("location.getLocationFingerprintWithGzip", "com.meituan.android.common.locate.util.LocationFingerprintWithGzipJsHandler");
		serviceImpls.put("map.preloadMap", "com.meituan.msi.lib.map.api.knb.MapPreloadJSHandler");
		serviceImpls.put("meituan.bindQQ", "com.meituan.passport.oauthlogin.jsbridge.QQBindJSHandler");
		serviceImpls.put("meituan.bindWechat", "com.meituan.passport.oauthlogin.jsbridge.WechatBindJSHandler");
		serviceImpls.put("meituan.changeUserWithDeleUser", "com.meituan.passport.changeuser.DeleteUserJSHandler");
		serviceImpls.put("meituan.changeUserWithGetList", "com.meituan.passport.changeuser.GetUserListJSHandler");
		serviceImpls.put("meituan.changeUserWithLogin", "com.meituan.passport.changeuser.UserLoginJSHandler");
		serviceImpls.put("meituan.getLoginAuthTicket", "com.meituan.passport.jsbridge.GetAuthTicketJSHandler");
		serviceImpls.put("meituan.getUIConfig", "com.meituan.passport.jsbridge.UIConfigJSHandler");
		serviceImpls.put("meituan.loginByWechat", "com.meituan.passport.oauthlogin.jsbridge.WechatLoginJSHandler");
		serviceImpls.put("meituan.otherLoginType", "com.meituan.passport.otherlogintype.OtherTypeLoginJsHandler");
		serviceImpls.put("meituan.pinBossWifiCommonJsHandler", "com.meituan.android.pin.bosswifi.knb.BossWifiCommonJsHandler");
		serviceImpls.put("meituan.showChinaOperatorLoginDialog", "com.meituan.passport.onekeylogin.jsbridge.ShowOperatorLoginDialog");
		serviceImpls.put("meituan.updateUserInfo", "com.meituan.passport.jsbridge.UpdateUserInfo");
		serviceImpls.put("meituan.uploadPortrait", "com.meituan.passport.jsbridge.uploadportrait.UploadPortraitJSHandler");
		serviceImpls.put("mrn.clearStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNClearStorageJsHandler");
		serviceImpls.put("mrn.getStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNGetStorageJsHandler");
		serviceImpls.put("mrn.setStorage", "com.meituan.android.mrn.module.jshandler.storage.MRNSetStorageJsHandler");
		serviceImpls.put("privacy.getHistories", "com.meituan.android.privacy.histories.PrivacyHistoriesJsHandler");
		serviceImpls.put("share.base64FileConvert", "com.sankuai.android.share.jshandler.ShareSdkToLocalImageHandler");
		serviceImpls.put("speechAsr.endRecognize", "com.meituan.ai.speech.sdk.knb.JsStopRecogHandler");
		serviceImpls.put("speechAsr.getSpeechSDKInfo", "com.meituan.ai.speech.sdk.knb.JsSDKInfoHandler");
		serviceImpls.put("speechAsr.init", "com.meituan.ai.speech.sdk.knb.JsInitSpeechRecognizerHandler");
		serviceImpls.put("speechAsr.startRecognize", "com.meituan.ai.speech.sdk.knb.JsStartRecogHandler");
		serviceImpls.put("speechTTS.init", "com.meituan.ai.speech.tts.knb.JsTTSInitHandler");
		serviceImpls.put("speechTTS.pause", "com.meituan.ai.speech.tts.knb.JsTTSPauseHandler");
		serviceImpls.put("speechTTS.play", "com.meituan.ai.speech.tts.knb.JsTTSPlayHandler");
		serviceImpls.put("speechTTS.resume", "com.meituan.ai.speech.tts.knb.JsTTSResumeHandler");
		serviceImpls.put("speechTTS.stop", "com.meituan.ai.speech.tts.knb.JsTTSStopHandler");
		serviceImpls.put("unregisterServiceWorker", "com.dianping.titans.offline.bridge.UnregisterServiceWorkerJsHandler");
		serviceImpls.put("uuid.getoaid", "com.meituan.android.common.unionid.oneid.OaidJsHandler");
		serviceImpls.put("waimai.h5Prefetch", "com.meituan.android.preload.prefetch.NativePrefetchHandler");
		// A put split over two lines is still one entry and counts toward the 114.
		serviceImpls.put("waimaibiz.getBundleDownloadRequestState",
				"com.sankuai.meituan.meituanwaimaibusiness.knb.GetBundleDownloadRequestStateHandler");
		serviceImpls.put("waimaibiz.getIPAddress", "com.sankuai.meituan.retail.knb.RetailKNBGetIPAddress");
		serviceImpls.put("waimaibiz.getVideoFirstFrame", "com.sankuai.meituan.retail.knb.RetailKNBGetVideoFirstFrame");
		serviceImpls.put("waimaibiz.showCustomTouchMatrix", "com.sankuai.wme.machpro.knb.OpenMatrixDialogJsHandler");
		serviceImpls.put("yoda.getSensorData", "com.meituan.android.yoda.bridge.knb.GetSensorDataJsHandler");
		serviceImpls.put("yoda.resizeDialogVerifySize", "com.meituan.android.yoda.bridge.knb.PopWindowResizeJsHandler");
		serviceImpls.put("yoda.startPickSensorData", "com.meituan.android.yoda.bridge.knb.StartPickSensorDataJsHandler");
		serviceImpls.put("yoda.stopPickSensorData", "com.meituan.android.yoda.bridge.knb.StopPickSensorDataJsHandler");
		serviceImpls.put("yoda.useMobileNetRequest", "com.meituan.android.yoda.bridge.knb.UseMobileNetRequestJsHandler");
		serviceImpls.put("yoda.yodaInfo", "com.meituan.android.yoda.bridge.knb.YodaInfoJsHandler");
		// Only this call links the filled key map into the registry; the next line points the
		// variable at a new map, so no later put reaches this group.
		services.put("com.dianping.titans.js.jshandler.BaseJsHandler", serviceImpls);
		// Sized 3 for two entries: 2 / 0.75 = 2.67, truncated to 2, plus 1. The same rule gives 2
		// for each one-entry group that follows.
		serviceImpls = new HashMap(3);
		serviceImpls.put("container", "com.meituan.android.mrn.monitor.MRNCIPSBusinessCleaner");
		serviceImpls.put("logan", "com.dianping.networklog.LoganCIPSBusinessCleaner");
		services.put("com.meituan.android.cipstorage.CIPSBusinessCleaner", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MSIEndPublisher", "com.meituan.android.common.weaver.impl.msi.MSIEndPublisher");
		// Interface names are plain strings, not Class references, so a renamed or moved interface
		// finds no group: getService returns null and getServices returns an empty list, without
		// any error report.
		services.put("com.meituan.android.common.weaver.interfaces.ffp.FFPRenderEndListener", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MSCDevFFPReportListener", "com.meituan.msc.dev.performance.MSCDevFFPReportListener");
		services.put("com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MSIStartPublisher", "com.meituan.android.common.weaver.impl.msi.MSIStartPublisher");
		services.put("com.meituan.android.common.weaver.interfaces.ffp.FFPStartListener", serviceImpls);
		serviceImpls = new HashMap(2);
		// Keys are unique only within a group: "ffp" is also a key under another interface further
		// down, and each lookup is scoped to its own interface's map.
		serviceImpls.put("ffp", "com.meituan.android.common.weaver.impl.utils.FFPTopPageImpl");
		services.put("com.meituan.android.common.weaver.interfaces.ffp.IFFPTopPage", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mtDataPrefetcher", "com.sankuai.wme.knb.standard.plugin.StandardKnbPrefetchPlugin");
		services.put("com.meituan.android.data.prefetch.protocol.IMtPrefetcher", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("ConfigInit", "com.meituan.android.httpdns.business.ConfigInitImpl");
		services.put("com.meituan.android.httpdns.IConfigInit", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("DnsListener", "com.meituan.android.httpdns.business.DefaultDnsListener");
		services.put("com.meituan.android.httpdns.IDnsListener", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("waimaiMerchantQueryPlugin001", "com.sankuai.wme.knb.standard.plugin.StandardKnbQueryPlugin");
		services.put("com.meituan.android.knb.plugin.IKnbPlugin", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("knbInitialization", "com.sankuai.wme.knb.standard.StandardKNBInitialization");
		services.put("com.meituan.android.knb.protocol.IKnbInitialization", serviceImpls);
		// 13 for nine entries: 9 / 0.75 = 12, plus 1.
		serviceImpls = new HashMap(13);
		serviceImpls.put("ClipperMrnPackageBuilder", "com.meituan.android.elsa.clipper.mrn.ClipperMrnPackageBuilder");
		serviceImpls.put("ElsaMRNPackageBuilder", "com.meituan.elsa.mrn.ElsaMRNPackageBuilder");
		serviceImpls.put("WMEMrnPackageBuilder", "com.sankuai.meituanwaimaibusiness.mrn.packagerBuilder.WMEMrnPackageBuilder");
		serviceImpls.put("effect-view", "com.sankuai.waimai.irmo.render.mrn.MrnEffectViewPackageBuilder");
		serviceImpls.put("mc-module", "com.dianping.maxnative.MCModulePackageBuilder");
		serviceImpls.put("mrn-module", "com.dianping.gcmrnmodule.MRNModulePackageBuilder");
		serviceImpls.put("prenetwork-module", "com.dianping.prenetwork.module.PrefetchPackageBuilder");
		serviceImpls.put("reactX_ad_rn_builder", "com.sankuai.waimai.react2x.mrn_mach.ReactXBuilder");
		serviceImpls.put("reactX_rn_builder", "com.sankuai.wme.react.reactx.ReactXBuilder");
		services.put("com.meituan.android.mrn.IMRNPackageBuilder", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mrn.babel.report", "com.meituan.android.mrn.services.MrnBabelReportService");
		services.put("com.meituan.android.mrn.base.service.IMrnService", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("mrn_page_view_knb_provider", "com.meituan.android.mrn.knb.KNBPageViewProvider");
		serviceImpls.put("mrn_page_view_mrn_provider", "com.meituan.android.mrn.component.MRNPageViewProvider");
		services.put("com.meituan.android.mrn.component.pageview.IMRNPageViewProvider", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("aidata", "com.meituan.android.common.aidata.mrn.RNAIDataConfigProvider");
		serviceImpls.put("rnstastics", "com.meituan.android.common.mrn.analytics.library.RNStasticsConfigProvider");
		serviceImpls.put("waimaie_config", "com.sankuai.meituan.meituanwaimaibusiness.mrn.WMRNCommonConfigProvider");
		services.put("com.meituan.android.mrn.config.IMRNConfigProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		// The key "prefetch" is also used in the interceptor group that follows, without conflict,
		// because findImpls selects the interface's map before looking at the key.
		serviceImpls.put("prefetch", "com.dianping.prenetwork.interceptors.PrefetchBundleListeners");
		services.put("com.meituan.android.mrn.event.IMRNListenerRegister", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("WMERNRequestModuleInterceptors",
				"com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.network.WMERNRequestModuleInterceptors");
		serviceImpls.put("elinkToLog", "com.dianping.ELinkToLog.ELinkToLogMRNRequestInterceptors");
		serviceImpls.put("prefetch", "com.dianping.prenetwork.interceptors.PrefetchRequestInterceptors");
		services.put("com.meituan.android.mrn.network.IMRNRequestModuleInterceptors", serviceImpls);
		// 22 for sixteen entries: 16 / 0.75 = 21.33, truncated to 21, plus 1.
		serviceImpls = new HashMap(22);
		serviceImpls.put("reco-sc-mrn-imsdk", "com.sankuai.meituan.retail.mrn.plugin.mrn.bridge.IMSDKPackage");
		// This and the next fourteen keys all map to the same class name, so getServices with an
		// empty key creates fifteen separate instances of it, one per key, plus one instance of
		// the class under the first key.
		serviceImpls.put("retail-category-management", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-cm-goods-info-monitoring", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-im-chatlist", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-im-chatlist-pub", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-marketing-manage", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-message-list", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-message-setting", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-product-drafts", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-product-list", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-product-sort-batch", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-search-product-list", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-setting-qrcode", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-settle-in", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("retail-store-operation", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		serviceImpls.put("wm-city-list", "com.sankuai.meituan.retail.common.mrn.bridge.SGMRNCustomPackage");
		services.put("com.meituan.android.mrn.shell.MRNReactPackageInterface", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("UniFFIOfflinePluginImpl", "com.meituan.android.mtb.container.offline.UniFFIOfflinePluginImpl");
		services.put("com.meituan.android.mtb.offline.UniFFIOfflinePlugin", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("pay.identifyIdCard", "com.meituan.android.identifycardrecognizer.jshandler.IdCardOcrJSHandler");
		serviceImpls.put("pay.identifyIdCardProcess", "com.meituan.android.identifycardrecognizer.jshandler.IdCardOcrProcessJSHandler");
		serviceImpls.put("pay.startCertificate", "com.meituan.android.identifycardrecognizer.jshandler.StartCertificateJSHandler");
		services.put("com.meituan.android.paybase.moduleinterface.FinanceJsHandler", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("BossWifiKnbInterface", "com.meituan.android.pin.bosswifi.knb.impl.BossWifiKnbInterface");
		services.put("com.meituan.android.pin.bosswifi.knb.impl.IPinKnbInterface", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("BusinessSpi", "com.meituan.android.pin.bosswifi.spi.BusinessSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.IBusinessSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("CipStorageSpi", "com.meituan.android.pin.bosswifi.spi.CipStorageImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.ICipStorageSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("HornSpi", "com.meituan.android.pin.bosswifi.spi.HornSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.IHornSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("LocationSpi", "com.meituan.android.pin.bosswifi.spi.LocationSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.ILocationSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("LogSpi", "com.meituan.android.pin.bosswifi.spi.LogSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.ILogSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IRetrofitSpi", "com.meituan.android.pin.bosswifi.spi.RetrofitSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.IRetrofitSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("TrackerSpi", "com.meituan.android.pin.bosswifi.spi.TrackerSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.ITrackerSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("WifiSpi", "com.meituan.android.pin.bosswifi.spi.WifiScanSpiImpl");
		services.put("com.meituan.android.pin.bosswifi.spi.IWifiSpi", serviceImpls);
		serviceImpls = new HashMap(2);
		// The '$' form is the binary name of a nested class, which is the form a class loader
		// needs to find it.
		serviceImpls.put("EnlightApiService", "com.sankuai.wme.knb.preload.PreloadWebViewHelper$EnlightApiImpl");
		services.put("com.meituan.android.preload.base.EnlightApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("UniFFiRecceOfflinePlugin", "com.meituan.android.mtb.offline.UniFFiRecceOfflinePlugin");
		services.put("com.meituan.android.recce.offline.RecceOfflineRustLoaderPlugin", serviceImpls);
		// Sized 13 for nine entries; a lookup with an empty key creates all nine.
		serviceImpls = new HashMap(13);
		serviceImpls.put("MTBridgeRegisterPlugin", "com.meituan.android.recce.bridge.MTBridgeRegisterPlugin");
		serviceImpls.put("MTRecceOfflinePlugin", "com.meituan.android.recce.offline.MTRecceOfflinePlugin");
		serviceImpls.put("MTReccePlugin", "com.meituan.android.recce.MTReccePlugin");
		serviceImpls.put("PayPlugin", "com.meituan.android.recce.pay.ReccePayPlugin");
		serviceImpls.put("RecceBridgePlugin", "com.meituan.android.recce.common.bridge.RecceBridgePlugin");
		serviceImpls.put("RecceParallelBridgePlugin", "com.meituan.android.recce.bridge.parallel.RecceParallelBridgePlugin");
		serviceImpls.put("RecceSoPlugin", "com.meituan.android.recce.so.RecceSoPlugin");
		serviceImpls.put("RecceStatisticsPlugin", "com.meituan.android.recce.statistics.RecceStatisticsPlugin");
		serviceImpls.put("StatisticsPlugin", "com.meituan.android.recce.reporter.StatisticsPlugin");
		services.put("com.meituan.android.recce.plugin.ReccePlugin", serviceImpls);
		serviceImpls = new HashMap(2);
		// The key "net" also appears in a later group with a different class; the two resolve
		// separately because each lookup names its interface.
		serviceImpls.put("net", "com.meituan.metrics.traffic.report.NetReportProviderImpl");
		services.put("com.meituan.metrics.AbsNetReportProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("metrics_horn_cache_protocol", "com.meituan.CIPCacheProtocolImpl");
		services.put("com.meituan.metrics.CIPCacheProtocol", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("net", "com.meituan.metrics.traffic.report.FFPProviderNetImpl");
		services.put("com.meituan.metrics.FFPProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MSCJSRuntimeInfoProvider", "com.meituan.msc.modules.service.MSCJSRuntimeInfoProvider");
		services.put("com.meituan.metrics.JSRuntimeInfoProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("metrics_change_release", "com.meituan.MetricsChangeReleaseImpl");
		services.put("com.meituan.metrics.MetricsChangeRelease", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("ffp", "com.meituan.android.common.weaver.impl.rfc.MetricsFFPImpl");
		services.put("com.meituan.metrics.MetricsFFPProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("resource_watermark", "com.meituan.metrics.common.ResourceWatermarkImpl");
		services.put("com.meituan.metrics.ResourceWatermark", serviceImpls);
		// 6 for four entries: 4 / 0.75 = 5.33, truncated to 5, plus 1. All four keys name the same
		// class, so an empty key yields four instances of it while any single key yields one.
		serviceImpls = new HashMap(6);
		serviceImpls.put("hideKeyboard", "com.meituan.mmp.lib.api.input.InputApi");
		serviceImpls.put("insertInput", "com.meituan.mmp.lib.api.input.InputApi");
		serviceImpls.put("removeInput", "com.meituan.mmp.lib.api.input.InputApi");
		serviceImpls.put("updateInput", "com.meituan.mmp.lib.api.input.InputApi");
		services.put("com.meituan.mmp.lib.api.ActivityApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("getAccountInfoSync", "com.meituan.mmp.lib.api.info.AppInfoModule");
		services.put("com.meituan.mmp.lib.api.ServiceApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mmp_location_loader_creator", "com.meituan.mmp.lib.api.location.MMPLocationLoader");
		services.put("com.meituan.mmp.lib.api.location.MMPLocationLoaderCreator", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mmp", "com.meituan.mmp.lib.update.CleanMMPBizResource");
		services.put("com.meituan.msc.common.lib.ICleanMMPBizResource", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("948310208c7f4d4d", "com.meituan.msc.dev.impl.WebViewRenderProcessGoneImpl");
		services.put("com.meituan.msc.common.lib.IWebViewRenderProcessGone", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mmpPreload", "com.meituan.mmp.lib.engine.MMPPreloadProxyImpl");
		services.put("com.meituan.msc.common.lib.multiplex.IMMPPreloadInvoke", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mscPreloadBiz", "com.meituan.msc.modules.preload.MSCPreloadBizImpl");
		services.put("com.meituan.msc.common.lib.preload.IMSCPreloadBiz", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IDevToolsHelperInterface", "com.meituan.msc.dev.devtools.MSCRendererDevTools");
		services.put("com.meituan.msc.devsupport.devtools.IDevToolsHelperInterface", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc_navigation_start_time_reporter", "com.meituan.android.common.weaver.impl.msc.MSCRouteListener");
		services.put("com.meituan.msc.lib.interfaces.IMSCNavigationReporter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc_page_route_listener", "com.meituan.metrics.lifecycle.MSCPageRouteManager");
		services.put("com.meituan.msc.lib.interfaces.IMSCPageRouteListener", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("test_msc_app_lifecycle", "com.meituan.msc.dev.devtools.TestMSCAppLifecycleObserver");
		services.put("com.meituan.msc.modules.api.appLifecycle.MSCAppLifecycleObserver", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc_location_loader_creator", "com.meituan.msc.modules.api.location.MSCLocationLoader");
		services.put("com.meituan.msc.modules.api.location.MSCLocationLoaderCreator", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc_devtools_provider", "com.meituan.msc.dev.devtools.debugger.DevToolsProvider");
		services.put("com.meituan.msc.modules.devtools.IDevToolsProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc_performance_provider", "com.meituan.msc.dev.performance.PerformanceProvider");
		services.put("com.meituan.msc.modules.devtools.IPerformanceManagerProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mock_location_loader_creator", "com.meituan.msc.dev.automator.mocklocation.MockLocationLoaderCreator");
		services.put("com.meituan.msc.modules.devtools.automator.IMockLocationLoaderCreator", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IMSCLibraryInterface", "com.meituan.msc.core.IMSCLibraryInterfaceImpl");
		services.put("com.meituan.msc.modules.manager.IMSCLibraryInterface", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mp-native", "com.meituan.msc.render.rn.MPRendererCreator");
		services.put("com.meituan.msc.modules.page.render.IRendererCreator", serviceImpls);
		// The largest group: 215 entries, and 215 / 0.75 = 286.67 gives 287, which HashMap rounds
		// up to 512 slots with a resize threshold of 384.
		serviceImpls = new HashMap(287);
		serviceImpls.put("AppAuthorizeSettingMsi", "com.meituan.msi.api.systeminfo.AppAuthorizeSetting");
		serviceImpls.put("AsyncApiWrapper", "com.meituan.android.knb.bridge.registry.AsyncApiWrapper");
		serviceImpls.put("CipherApi", "com.meituan.msi.api.cipher.CipherApi");
		serviceImpls.put("CreateBarcodeApi", "com.meituan.msi.api.image.createbarcode.CreateBarcodeApi");
		serviceImpls.put("DiskInfoApi", "com.meituan.msi.api.system.DiskInfoApi");
		serviceImpls.put("FileHashMsiDefault", "com.meituan.msi.api.file.FileHash");
		serviceImpls.put("FileSystemManager", "com.meituan.msi.api.file.FileApi");
		serviceImpls.put("IAppStorageManager", "com.meituan.msi.addapter.storage.IAppStorageStrategyApi");
		serviceImpls.put("IClearAppAllStorage", "com.meituan.msi.addapter.storage.IClearAppAllStorage");
		serviceImpls.put("IFileApiInterface", "com.meituan.msi.api.file.IFileApi");
		serviceImpls.put("IGetDiskInfo", "com.meituan.msi.api.diskinfo.IGetDiskInfo");
		serviceImpls.put("IJumpToLauncher", "com.meituan.msi.api.jumptolauncher.IJumpToLauncher");
		serviceImpls.put("IMSIFingerprintInterface", "com.meituan.msi.addapter.fingerprint.IMSIFingerprint");
		serviceImpls.put("IMSIModal", "com.meituan.msi.api.dialog.IModalApi");
		serviceImpls.put("IMsiABTestInterface", "com.meituan.msi.api.abtest.IMsiABTest");
		serviceImpls.put("IMsiAddressInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiAddressInfo");
		serviceImpls.put("IMsiCheckHostInterface", "com.meituan.msi.addapter.update.IMsiCheckHost");
		serviceImpls.put("IMsiChooseAddressInterface", "com.meituan.msi.api.address.IMsiChooseAddress");
		serviceImpls.put("IMsiChooseInvoiceTitleInterface", "com.meituan.msi.addapter.invoicetitle.IMsiChooseInvoiceTitle");
		serviceImpls.put("IMsiGetCityInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetCityInfo");
		serviceImpls.put("IMsiGetCityInfoSyncInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetCityInfoSync");
		serviceImpls.put("IMsiGetSelectedCityInfoInterface", "com.meituan.msi.addapter.cityinfo.IMsiGetSelectedCityInfo");
		serviceImpls.put("IMsiGetWXAuthInfoInterface", "com.meituan.msi.adapter.wxauthinfo.IMsiGetWXAuthInfo");
		serviceImpls.put("IMsiJumptolinkInterface", "com.meituan.msi.api.router.IJumpToLink");
		serviceImpls.put("IMsiLocationApiInterface", "com.meituan.msi.api.location.IMsiLocationApi");
		serviceImpls.put("IMsiMtLoginInterface", "com.meituan.msi.adapter.mtlogin.IMsiMtLogin");
		serviceImpls.put("IMsiOpenLinkApi", "com.meituan.msi.api.schema.IOpenLinkApi");
		serviceImpls.put("IMsiOpenLocationInterface", "com.meituan.msi.addapter.location.IMsiOpenLocation");
		serviceImpls.put("IMsiOpenPOILocationInterface", "com.meituan.msi.addapter.poilocation.IMsiOpenPOILocation");
		serviceImpls.put("IMsiPaymentCommissionInterface", "com.meituan.msi.addapter.payment.IMsiPaymentCommissionInterface");
		serviceImpls.put("IMsiRequestPaymentInterface", "com.meituan.msi.addapter.payment.IMsiRequestPaymentInterface");
		serviceImpls.put("IMsiScanCode", "com.meituan.msi.api.scancode.IMsiScanCode");
		serviceImpls.put("IMsiScanImage", "com.meituan.msi.api.scanimage.IMsiScanImage");
		serviceImpls.put("IMsiStartLocationUpdateInterface", "com.meituan.msi.api.location.IMsiStartLocationUpdate");
		serviceImpls.put("IMsiUpdateHostInterface", "com.meituan.msi.addapter.update.IMsiUpdateHost");
		serviceImpls.put("IRecordApi", "com.meituan.msi.api.record.IRecordApi");
		serviceImpls.put("IShare", "com.meituan.msi.addapter.share.IShare");
		serviceImpls.put("MSIIAddPrintJob", "com.meituan.msi.api.print.job.IAddPrintJob");
		serviceImpls.put("MSIICreatePrinter", "com.meituan.msi.api.print.printer.ICreatePrinter");
		serviceImpls.put("MSIIDeletePrinter", "com.meituan.msi.api.print.printer.IDeletePrinter");
		serviceImpls.put("MSIIGetPrintJobStatus", "com.meituan.msi.api.print.job.IGetPrintJobStatus");
		serviceImpls.put("MSIIGetPrinterInfo", "com.meituan.msi.api.print.printer.IGetPrinterInfo");
		serviceImpls.put("MSIIGetPrinterStatus", "com.meituan.msi.api.print.status.IGetPrinterStatus");
		serviceImpls.put("MSIIPrintJobDispatcher", "com.meituan.msi.api.print.job.IPrintJobDispatcher");
		serviceImpls.put("MSIIPrinterJobEvent", "com.meituan.msi.api.print.job.IPrinterJobEvent");
		serviceImpls.put("MSIIPrinterStatusDispatcher", "com.meituan.msi.api.print.status.IPrinterStatusDispatcher");
		serviceImpls.put("MSIIPrinterStatusEvent", "com.meituan.msi.api.print.status.IPrinterStatusEvent");
		serviceImpls.put("MSIISearchPrinter", "com.meituan.msi.api.print.printer.ISearchPrinter");
		serviceImpls.put("MSIIUpdatePrinter", "com.meituan.msi.api.print.printer.IUpdatePrinter");
		serviceImpls.put("MSIWebRenderCameraView", "com.meituan.msi.api.component.camera.WebRenderCameraView");
		serviceImpls.put("MsiPreloadBizApi", "com.meituan.msi.api.preload.PreloadBizApi");
		serviceImpls.put("MsiPrivateApi", "com.meituan.msi.api.msiprivate.MsiFeConfigApi");
		serviceImpls.put("OpenDocumentApi", "com.meituan.msi.api.file.OpenDocumentApi");
		serviceImpls.put("PageResult", "com.meituan.msi.api.result.PageResultApi");
		serviceImpls.put("PathConvertApi", "com.meituan.msi.api.convert.PathConvertApi");
		serviceImpls.put("Record", "com.meituan.msi.api.record.RecordApi");
		serviceImpls.put("SendCatLogApi", "com.meituan.msi.api.report.SendCatLogApi");
		serviceImpls.put("StorageOverrideApi", "com.meituan.msi.api.storage.StorageOverrideApi");
		serviceImpls.put("SyncApiWrapper", "com.meituan.android.knb.bridge.registry.SyncApiWrapper");
		serviceImpls.put("WMIMGetRiskControlFingerprint", "com.meituan.android.ptcommonim.WMIMGetRiskControlFingerprint");
		serviceImpls.put("abTest", "com.meituan.msi.api.abtest.IABTest");
		serviceImpls.put("accelerometer", "com.meituan.msi.api.accelerometer.AccelerometerApi");
		serviceImpls.put("accessibility", "com.meituan.msi.api.accessibility.AccessibilityApi");
		serviceImpls.put("actionsheet", "com.meituan.msi.api.dialog.ActionSheetApi");
		serviceImpls.put("addPhoneContact", "com.meituan.msi.api.contact.AddPhoneContactApi");
		serviceImpls.put("addPinShortcutApi", "com.meituan.msi.api.shortcut.ShortcutApi");
		serviceImpls.put("address", "com.meituan.msi.api.address.ChooseAddress");
		serviceImpls.put("alita", "com.meituan.msi.api.Alita.AlitaApi");
		serviceImpls.put("audio", "com.meituan.msi.api.audio.AudioApi");
		serviceImpls.put("audioDevice", "com.meituan.msi.api.audio.AudioDeviceChangeApi");
		serviceImpls.put("authorize", "com.meituan.msi.api.authorize.AuthorizeApi");
		serviceImpls.put("batteryinfo", "com.meituan.msi.api.batteryinfo.BatteryInfoApi");
		serviceImpls.put("calendar", "com.meituan.msi.api.calendar.CalendarApi");
		serviceImpls.put("canIUse", "com.meituan.msi.api.caniuse.CanIUseApi");
		serviceImpls.put("captureScreen", "com.meituan.msi.api.capturescreen.CaptureScreenApi");
		serviceImpls.put("chooseContact", "com.meituan.msi.api.contact.ChooseContactApi");
		serviceImpls.put("chooseLocation_default_impl", "com.meituan.msi.api.location.ChooseLocationApi");
		serviceImpls.put("clipboard", "com.meituan.msi.api.clipboard.ClipboardApi");
		serviceImpls.put("compass", "com.meituan.msi.api.compass.CompassApi");
		serviceImpls.put("component_canvas", "com.meituan.msi.api.component.canvas.MsiCanvasViewApi");
		serviceImpls.put("customSampling", "com.meituan.msi.api.report.CustomSamplingApi");
		serviceImpls.put("devicemotion", "com.meituan.msi.api.devicemotion.DeviceMotionApi");
		serviceImpls.put("download_new", "com.sankuai.meituan.kernel.net.msi.DownloadApi");
		serviceImpls.put("ffpAddCustomDetails", "com.meituan.android.common.weaver.impl.msi.FFPAddCustomDetailsAPI");
		serviceImpls.put("fingerprintData", "com.meituan.msi.api.fingerprint.DeviceFingerprintDataApi");
		serviceImpls.put("fspRecord", "com.meituan.android.common.weaver.impl.msi.MSIBridge");
		serviceImpls.put("gyroscope", "com.meituan.msi.api.gyroscope.GyroscopeApi");
		serviceImpls.put("headSet", "com.meituan.msi.api.audio.HeadsetApi");
		serviceImpls.put("hornApi", "com.meituan.msi.api.horn.HornApi");
		serviceImpls.put("image", "com.meituan.msi.api.image.ImageApi");
		serviceImpls.put("invoicetitle", "com.meituan.msi.addapter.invoicetitle.IchooseInvoiceTitle");
		serviceImpls.put("isAppsInstalled", "com.meituan.msi.api.appsinstalled.IsAppsInstalledApi");
		serviceImpls.put("jumptolink", "com.meituan.msi.api.router.RouterApi");
		serviceImpls.put("knb_msi_preloadKNBBundle", "com.meituan.android.knb.bridge.api.msi_api.PreloadKNBBundleApi");
		serviceImpls.put("knb_msi_prerender", "com.meituan.android.knb.bridge.api.msi_api.PrerenderApi");
		serviceImpls.put("loadFontFace", "com.meituan.msi.api.font.FontApi");
		serviceImpls.put("location", "com.meituan.msi.api.location.LocationApi");
		serviceImpls.put("logan", "com.meituan.msi.api.Logan.LoganAPI");
		serviceImpls.put("lx", "com.meituan.lx.MsiLx");
		serviceImpls.put("mapComponent", "com.meituan.msi.lib.map.api.BaseMapApi");
		serviceImpls.put("media", "com.meituan.msi.api.video.MediaAPI");
		serviceImpls.put("mmpRouteMapping", "com.meituan.mmp.lib.config.RouteMappingModule");
		serviceImpls.put("modal", "com.meituan.msi.api.dialog.ModalApi");
		serviceImpls.put("mrn_msi_preDownload", "com.meituan.android.mrn.module.msi.api.predownload.MSIPreDownloadApi");
		serviceImpls.put("mscAppPackageApi", "com.meituan.msc.modules.api.msi.api.AppPackageApi");
		serviceImpls.put("mscEmbed", "com.meituan.msc.modules.api.msi.embed.MSCMsiEmbedApi");
		serviceImpls.put("mscRouteMapping", "com.meituan.msc.modules.api.RouteMappingModule");
		serviceImpls.put("mscSinkModeDemoView", "com.meituan.msc.dev.test.component.MSCDemoViewApi");
		serviceImpls.put("msc_FileProtocolApi", "com.meituan.msc.modules.api.msi.api.FileApi");
		serviceImpls.put("msc_appInfo", "com.meituan.msc.modules.api.msi.api.AppInfoApi");
		serviceImpls.put("msc_background", "com.meituan.msc.modules.api.msi.api.BackgroundApi");
		serviceImpls.put("msc_component_cover_image_view", "com.meituan.msc.modules.api.msi.components.CoverImageApi");
		serviceImpls.put("msc_component_cover_scroll_view", "com.meituan.msc.modules.api.msi.components.CoverScrollViewApi");
		serviceImpls.put("msc_component_cover_view", "com.meituan.msc.modules.api.msi.components.CoverTextViewApi");
		serviceImpls.put("msc_component_web_view", "com.meituan.msc.modules.api.msi.webview.WebViewComponentApi");
		serviceImpls.put("msc_initialCache", "com.meituan.msc.modules.api.msi.api.InitialCacheApi");
		serviceImpls.put("msc_keyboardApi", "com.meituan.msc.modules.api.msi.api.KeyboardApi");
		serviceImpls.put("msc_menu_button", "com.meituan.msc.modules.api.MenuButton.MenuButtonApi");
		serviceImpls.put("msc_miniprogram", "com.meituan.msc.modules.api.msi.navigation.MiniProgramApi");
		serviceImpls.put("msc_navigation", "com.meituan.msc.modules.api.msi.navigation.NavigationApi");
		serviceImpls.put("msc_navigation_bar", "com.meituan.msc.modules.api.msi.api.NavigationBarApi");
		serviceImpls.put("msc_pageApi", "com.meituan.msc.modules.api.msi.api.BeforeUnloadApi");
		serviceImpls.put("msc_pageScrollTo", "com.meituan.msc.modules.api.msi.api.ui.PageScrollApi");
		serviceImpls.put("msc_preload", "com.meituan.msc.modules.api.msi.preload.PreloadApi");
		serviceImpls.put("msc_pullDownRefresh", "com.meituan.msc.modules.api.msi.api.PullDownRefreshApi");
		serviceImpls.put("msc_reportBizTagsApi", "com.meituan.msc.modules.api.msi.api.ReportBizTagsApi");
		serviceImpls.put("msc_requestPrefetch", "com.meituan.msc.modules.api.network.RequestPrefetchApi");
		serviceImpls.put("msc_sharemenu", "com.meituan.msc.modules.api.msi.api.ShareMenuApi");
		serviceImpls.put("msc_tabbar", "com.meituan.msc.modules.api.msi.tabbar.TabBarApi");
		serviceImpls.put("msc_transition", "com.meituan.msc.modules.api.msi.api.TransitionApi");
		serviceImpls.put("msc_updateManagerApi", "com.meituan.msc.modules.api.msi.api.UpdateManagerApi");
		serviceImpls.put("msi-keyboard", "com.meituan.msi.api.keyboard.KeyboardApi");
		serviceImpls.put("msiSendSMS", "com.meituan.msi.api.sendmessage.SendSMSApi");
		serviceImpls.put("msi_AppStatusApi", "com.meituan.msi.api.appstatus.AppStatusApi");
		serviceImpls.put("msi_IChooseLocation", "com.meituan.msi.addapter.location.IChooseLocation");
		serviceImpls.put("msi_IGetCityById", "com.meituan.msi.addapter.city.IGetCityById");
		serviceImpls.put("msi_IGetCityByIdSync", "com.meituan.msi.addapter.city.IGetCityByIdSync");
		serviceImpls.put("msi_IPickCity", "com.meituan.msi.addapter.pickcity.IPickCity");
		serviceImpls.put("msi_component_camera_api", "com.meituan.msi.api.component.camera.CameraApi");
		serviceImpls.put("msi_component_input", "com.meituan.msi.api.component.input.InputApi");
		serviceImpls.put("msi_component_textArea", "com.meituan.msi.api.component.textaera.TextAreaApi");
		serviceImpls.put("msi_cropImage", "com.meituan.msi.api.cropimage.ICropImage");
		serviceImpls.put("msi_impl_default_swimlane_get_swimlane", "com.meituan.msi.api.impl.swimlane.GetSwimlaneApi");
		serviceImpls.put("msi_impl_wmb_business_account", "com.sankuai.meituan.waimaib.account.passport.login.bizaccount.BizAccountImpl");
		serviceImpls.put("msi_interface_account_get_current_account_type", "com.meituan.msi.api.account.IGetCurrentAccountTypeApi");
		serviceImpls.put("msi_interface_business_account_biz_check_session", "com.meituan.msi.api.bizaccount.IBizCheckSessionApi");
		serviceImpls.put("msi_interface_business_account_biz_login", "com.meituan.msi.api.bizaccount.IBizLoginApi");
		serviceImpls.put("msi_interface_business_account_biz_logout", "com.meituan.msi.api.bizaccount.IBizLogoutApi");
		serviceImpls.put("msi_interface_business_account_get_biz_account_list", "com.meituan.msi.api.bizaccount.IGetBizAccountListApi");
		serviceImpls.put("msi_interface_business_account_get_biz_user_info", "com.meituan.msi.api.bizaccount.IGetBizUserInfoApi");
		serviceImpls.put("msi_interface_business_account_remove_biz_account", "com.meituan.msi.api.bizaccount.IRemoveBizAccountApi");
		serviceImpls.put("msi_interface_business_account_switch_biz_account", "com.meituan.msi.api.bizaccount.ISwitchBizAccountApi");
		serviceImpls.put("msi_interface_common_toast_api", "com.meituan.msi.api.toast.IToastApi");
		serviceImpls.put("msi_interface_sso_get_sso_account_list", "com.meituan.msi.api.sso.IGetSsoAccountListApi");
		serviceImpls.put("msi_interface_sso_get_sso_user_info", "com.meituan.msi.api.sso.IGetSsoUserInfoApi");
		serviceImpls.put("msi_interface_sso_refresh_sso_id", "com.meituan.msi.api.sso.IRefreshSsoIdApi");
		serviceImpls.put("msi_interface_sso_sso_login", "com.meituan.msi.api.sso.ISsoLoginApi");
		serviceImpls.put("msi_interface_sso_sso_logout", "com.meituan.msi.api.sso.ISsoLogoutApi");
		serviceImpls.put("msi_interface_sso_switch_sso_account", "com.meituan.msi.api.sso.ISwitchSsoAccountApi");
		serviceImpls.put("msi_interface_swimlane_get_swimlane", "com.meituan.msi.api.swimlane.IGetSwimlaneApi");
		serviceImpls.put("msi_picker", "com.meituan.msi.api.component.picker.PickerApi");
		serviceImpls.put("msi_process", "com.meituan.msi.api.process.ProcessApi");
		serviceImpls.put("msi_publish_sub_event", "com.meituan.msi.api.event.PublishSubApi");
		serviceImpls.put("msi_step", "com.meituan.android.msi.step.StepApi");
		serviceImpls.put("mss-msi-api", "com.meituan.android.mss.msi.MssUploadMsiApi");
		serviceImpls.put("mtGetLocationFingerprint", "com.meituan.msi.location.api.LocationFingerprintApi");
		serviceImpls.put("mt_scanCode", "com.meituan.msi.api.scancode.IScanCode");
		serviceImpls.put("mt_scanImage", "com.meituan.msi.api.scanimage.ScanImage");
		serviceImpls.put("mtfingerprint", "com.meituan.msi.addapter.fingerprint.IGetRiskControlFingerprint");
		serviceImpls.put("mtpay_mtBizPaymentRequest", "com.meituan.android.bizpaysdk.msibridge.msi.MTMSIRequestBizPaymentApi");
		serviceImpls.put("network", "com.meituan.msi.api.network.NetworkTypeApi");
		// Keys may contain dots, as with "network" and "network.ip", but they are separate exact
		// keys: findImpls matches the whole string, never a prefix.
		serviceImpls.put("network.ip", "com.meituan.msi.api.network.GetIPAddressAPI");
		serviceImpls.put("network.status", "com.meituan.msi.api.network.GetNetworkStatusAPI");
		serviceImpls.put("openLocation_default_impl", "com.meituan.msi.api.location.OpenLocationApi");
		serviceImpls.put("openwxminiprogram", "com.meituan.msi.api.router.OpenWxMiniProgram");
		serviceImpls.put("phoneCall", "com.meituan.msi.api.phonecall.MakePhoneCallApi");
		serviceImpls.put("pipApi", "com.meituan.msi.api.pip.PipApi");
		serviceImpls.put("playASG", "com.sankuai.wme.asg.plugin.ASGApi");
		serviceImpls.put("raptor_api", "com.meituan.andorid.raptor.linker.msi.RaptorLinker");
		serviceImpls.put("report", "com.meituan.msi.api.report.ReportApi");
		serviceImpls.put("reportMsi", "com.meituan.msi.api.report.ReportMSIMetricsApi");
		serviceImpls.put("request_new", "com.sankuai.meituan.kernel.net.msi.RequestApi");
		serviceImpls.put("schema", "com.meituan.msi.api.schema.OpenLinkApi");
		serviceImpls.put("screen", "com.meituan.msi.api.screen.ScreenApi");
		serviceImpls.put("setting", "com.meituan.msi.api.setting.SettingApi");
		serviceImpls.put("share_default_impl", "com.meituan.msi.addapter.share.IMTShare");
		serviceImpls.put("sharedStorage", "com.meituan.msi.api.sharedstorage.SharedStorageApi");
		serviceImpls.put("sniffer", "com.meituan.msi.api.sniffer.SnifferApi");
		serviceImpls.put("sound", "com.meituan.msi.api.audio.SoundApi");
		serviceImpls.put("speech_asr", "com.meituan.ai.speech.asr.msi.ASRMsiExtendApi");
		serviceImpls.put("speech_base_biz_adaptor", "com.meituan.ai.speech.fusetts.msi.TTSMsiExtendApi");
		serviceImpls.put("sse_new", "com.sankuai.meituan.kernel.net.msi.SseApi");
		serviceImpls.put("statusBar", "com.meituan.msi.api.systemui.statusbar.StatusBarApi");
		serviceImpls.put("storage", "com.meituan.msi.api.storage.StorageApi");
		serviceImpls.put("systemInfo", "com.meituan.msi.api.systeminfo.SystemInfoApi");
		serviceImpls.put("tabbar", "com.meituan.mmp.lib.msi.tabbar.TabBarApi");
		serviceImpls.put("thermal_state", "com.meituan.msi.api.thermal.ThermalStateApi");
		serviceImpls.put("time", "com.meituan.msi.api.time.TimeApi");
		serviceImpls.put("toast", "com.meituan.msi.api.toast.ToastApi");
		serviceImpls.put("tte_base_biz_adaptor", "com.sankuai.meituan.tte.msi.BaseBizAdaptorImpl");
		serviceImpls.put("upload_new", "com.sankuai.meituan.kernel.net.msi.UploadApi");
		serviceImpls.put("user", "com.meituan.msi.adapter.mtlogin.IMtLogin");
		serviceImpls.put("vibrate", "com.meituan.msi.api.vibrate.VibrateApi");
		serviceImpls.put("video", "com.meituan.msi.api.video.VideoApi");
		serviceImpls.put("webSocket_new", "com.sankuai.meituan.kernel.net.msi.WebSocketApi");
		serviceImpls.put("wifi", "com.meituan.msi.api.wifi.WifiApi");
		serviceImpls.put("wm_chooseLocation_default_impl", "com.meituan.android.ptcommonim.WMChooseLocationApi");
		serviceImpls.put("wm_im_api", "com.meituan.android.ptcommonim.WMIMApi");
		serviceImpls.put("wmb_api_common", "com.sankuai.wme.WMECommonMsiBridge");
		serviceImpls.put("wmb_user", "com.sankuai.wme.WMEUserAPI");
		serviceImpls.put("wme_scanCode", "com.sankuai.wme.IScanCode");
		serviceImpls.put("wxAccount", "com.meituan.msi.api.wxauthinfo.IUnbindWxAccount");
		serviceImpls.put("wxauthinfo", "com.meituan.msi.adapter.wxauthinfo.IGetWXAuthInfo");
		serviceImpls.put("xm_msi_bridge", "com.sankuai.xm.im.bridge.msi.MSIBridge");
		serviceImpls.put("yoda", "com.meituan.msi.yoda.YodaAPI");
		// Because an empty key returns the whole map, getServices on this interface with an empty
		// key attempts all 215 creations, reporting each one that fails.
		services.put("com.meituan.msi.api.IMsiApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msi_location_loader_creator", "com.meituan.msi.location.MSILocationLoader");
		services.put("com.meituan.msi.api.location.MsiLocationLoaderCreator", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("msc", "com.meituan.msc.modules.api.msi.preload.MscPreloadProvider");
		services.put("com.meituan.msi.api.preload.IContainerPreloadBizProvider", serviceImpls);
		// 11 for eight entries: 8 / 0.75 = 10.67, truncated to 10, plus 1.
		serviceImpls = new HashMap(11);
		serviceImpls.put("MSICanvas", "com.meituan.msi.api.component.canvas.MsiNativeCanvas");
		serviceImpls.put("MSIInput", "com.meituan.msi.api.component.input.Input");
		serviceImpls.put("MSIMap", "com.meituan.msi.lib.map.api.MscNativeMapDelegate");
		serviceImpls.put("MSINativeRenderCameraView", "com.meituan.msi.api.component.camera.NativeRenderCameraView");
		serviceImpls.put("MSITextArea", "com.meituan.msi.api.component.textaera.TextArea");
		// "mscSinkModeDemoView" is also a key in the large group above with a different class;
		// scoping lookups by interface keeps the two apart.
		serviceImpls.put("mscSinkModeDemoView", "com.meituan.msc.dev.test.component.MSCDemoView");
		serviceImpls.put("msi_component_progress", "com.meituan.msc.mmpviews.msiviews.progress.Progress");
		serviceImpls.put("msi_component_slider", "com.meituan.msc.mmpviews.msiviews.slider.MSISlider");
		services.put("com.meituan.msi.component.IMsiComponent", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mmp_msi_dynamic_config", "com.meituan.mmp.lib.msi.MMPDynamicConfig");
		services.put("com.meituan.msi.context.IContainerDynamicConfig", serviceImpls);
		// 10 for seven entries: 7 / 0.75 = 9.33, truncated to 9, plus 1.
		serviceImpls = new HashMap(10);
		serviceImpls.put("OnAppStatusChangeEvent", "com.meituan.msi.module.OnAppStatusChangeEvent");
		serviceImpls.put("OnBatteryInfoChangeEvent", "com.meituan.msi.api.batteryinfo.module.OnBatteryInfoChangeEvent");
		serviceImpls.put("OnMsiNewNetworkChangedEvent", "com.meituan.msi.module.OnNetworkChangedEvent");
		serviceImpls.put("onAudioVolumeStatusChangeEvent", "com.meituan.msi.module.OnAudioVolumeStatusChangeEvent");
		serviceImpls.put("onScreenCapture", "com.meituan.msi.module.OnScreenCaptureEvent");
		serviceImpls.put("onUserLoginStatusChange", "com.meituan.msi.user.OnUserLoginStatusChangeEvent");
		serviceImpls.put("onWindowChanged", "com.meituan.msi.module.OnWindowInfoChangedEvent");
		services.put("com.meituan.msi.module.ApiModule", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.check.logout.service", "com.meituan.passport.moduleinterface.CheckLogoutServiceProviderImpl");
		services.put("com.meituan.passport.api.CheckLogoutServiceProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.status.debug", "com.meituan.passport.moduleinterface.PassportProviderImpl");
		services.put("com.meituan.passport.api.IPassportProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.operatorlogin.dialog", "com.meituan.passport.onekeylogin.moduleinterface.OperatorLoginDialogProviderImpl");
		services.put("com.meituan.passport.api.OperatorLoginDialogProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.exchange.report", "com.meituan.passport.moduleinterface.ReportExChangeLoginImpl");
		services.put("com.meituan.passport.api.ReportExChangeLoginProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.oauthlogin", "com.meituan.passport.oauthlogin.moduleinterface.OAuthModuleInterface");
		services.put("com.meituan.passport.interfaces.OAuthProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.operatorlogin", "com.meituan.passport.onekeylogin.moduleinterface.OperatorModuleInterface");
		services.put("com.meituan.passport.interfaces.OperatorProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.mt.interceptor", "com.meituan.passport.standard.InterceptorProviderImpl");
		services.put("com.meituan.passport.standard.IMTInterceptorProvider", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("passport.operation.provider", "com.meituan.passport.interceptor.standard.PassportOperationProviderImpl");
		services.put("com.meituan.passport.standard.interfaces.IPassportOperationProvider", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("eh_component", "com.sankuai.eh.component.web.wme.EHWMEWebComponent");
		serviceImpls.put("eh_component_recce", "com.sankuai.eh.component.recce.wme.EHWMERecceComponent");
		services.put("com.sankuai.eh.component.service.spi.IComponent", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("component_recce_init", "com.sankuai.eh.component.recce.wme.WMERecceComponentInit");
		serviceImpls.put("component_wme_init", "com.sankuai.eh.component.web.wme.WMEWebComponentInit");
		services.put("com.sankuai.eh.component.service.spi.IEHInit", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("eh_component_web_viewbuilder", "com.sankuai.eh.component.web.widget.ComponentViewBuilder");
		services.put("com.sankuai.eh.component.service.spi.IViewBuilder", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("mt_common_net_request_listener_service", "com.sankuai.meituan.kernel.net.controller.impl.RequestListenerImpl");
		services.put("com.sankuai.meituan.common.net.request.IRequestListener", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("mrn", "com.meituan.android.mrn.update.MRNPreDownload");
		serviceImpls.put("msc", "com.meituan.android.mercury.msc.adaptor.core.MSCAdaptorPreload");
		serviceImpls.put("titansx", "com.dianping.titans.offline.predownload.OfflinePreDownload");
		services.put("com.sankuai.meituan.ipredownload.IPreDownload", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("ddd", "com.meituan.met.mercury.load.preload.DDLoaderPreload");
		services.put("com.sankuai.meituan.ipredownload.IPreDownloadDDD", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("kernel", "com.sankuai.meituan.kernel.net.impl.INetFactoryImpl");
		services.put("com.sankuai.meituan.kernel.net.INetFactory", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("locate.collectUtil", "com.meituan.android.common.locate.CollectUtil");
		services.put("com.sankuai.meituan.location.core.collect.ICollectUtil", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IASGLocation", "com.sankuai.meituan.shell.ASGLocation");
		services.put("com.sankuai.meituan.meituanwaimaibusiness.util.IASGLocation", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("RetailCommonApplication", "com.sankuai.meituan.retail.common.control.serviceloader.RetailCommonApplication");
		services.put("com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailCommonApplicationInit", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("RetailOrderApplication", "com.sankuai.meituan.retail.order.modules.order.control.RetailOrderApplication");
		services.put("com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailOrderApplicationInit", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("RetailProductApplication", "com.sankuai.meituan.retail.control.RetailProductApplication");
		services.put("com.sankuai.meituan.retail.common.control.serviceloader.AbstractRetailProductApplicationInit", serviceImpls);
		serviceImpls = new HashMap(2);
		// "default" is used as the key in many one-entry groups. For such a group, getService with
		// "default" and getServices with an empty key both reach the same single class.
		serviceImpls.put("default", "com.sankuai.meituan.retail.workbench2.common.RetailOrderLoaderImpl");
		services.put("com.sankuai.meituan.retail.common.control.serviceloader.IRetailOrder", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("retail_push_im_adapter", "com.sankuai.meituan.retail.push.PushRetailIMSceneAdapter");
		serviceImpls.put("retail_push_order_adapter", "com.sankuai.meituan.retail.order.modules.order.push.PushRetailOrderSceneAdapter");
		services.put("com.sankuai.meituan.retail.common.push.PushModuleSceneAdapter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.order.modules.order.logistics.server.RetailLogisticsAdapterManager");
		services.put("com.sankuai.meituan.retail.order.modules.order.logistics.server.IRetailLogistics", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.meituan.metrics.traffic.report.ColorIntervalListenerImpl");
		// The '$' in this interface name matches what Class.getName returns for a nested
		// interface, so uiType.getName() finds this group.
		services.put("com.sankuai.meituan.retrofit2.ext.ColorInterval$ColorIntervalListener", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("kernel", "com.sankuai.meituan.kernel.net.impl.ColorIntervalManagerImpl");
		services.put("com.sankuai.meituan.retrofit2.ext.ColorInterval$ColorIntervalManager", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("skyeye", "com.sankuai.meituan.skyeye.library.core.SkyeyeMonitorImpl");
		services.put("com.sankuai.meituan.skyeye.library.core.ISkyeyeMonitor", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.order.AccountDependManager");
		services.put("com.sankuai.meituan.waimaib.account.IAccountDepend", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("ChangePoiDeleteTokenOrderImpl", "com.sankuai.wme.order.ChangePoiDeleteTokenOrderImpl");
		serviceImpls.put("MeChangePoiDeleteImpl", "com.sankuai.wme.me.setting.MeChangePoiDeleteImpl");
		services.put("com.sankuai.meituan.waimaib.account.IChangePoiDeleteToken", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.wmproduct.exfood.PoiChanger");
		services.put("com.sankuai.meituan.waimaib.account.IPoiChanger", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MultiStoreMainApi", "com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.MultiStoreChangePoiManager");
		services.put("com.sankuai.meituan.waimaib.account.restaurant.IChangeMultiStoreApi", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("ImApi", "com.sankuai.wme.im.manager.ChangePoiManager");
		serviceImpls.put("MainApi", "com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.MainChangePoiManager");
		serviceImpls.put("productChangePoi", "com.sankuai.wme.wmproduct.ProductChangePoiManager");
		services.put("com.sankuai.meituan.waimaib.account.restaurant.IChangePoiApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("OrderApi", "com.sankuai.wme.order.OrderChangePoiManager");
		services.put("com.sankuai.meituan.waimaib.account.restaurant.IChangePoiOrderApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("HealthLogoutCallBack", "com.sankuai.waimai.yiyao.service.HealthLogoutCallBack");
		services.put("com.sankuai.meituan.waimaib.account.user.IUserLogoutCallBack", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IRetailPoiUtil", "com.sankuai.meituan.retail.common.control.serviceloader.RetailPoiUtilLoaderImpl");
		services.put("com.sankuai.meituan.wmnetwork.serviceloader.IRetailPoiUtil", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("toast_report", "com.sankuai.wme.flutter.utils.FlutterToastReport");
		services.put("com.sankuai.mtf_toast.IFlutterToastReport", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("request_interceptor", "com.sankuai.wme.flutter.interceptor.FlutterRequestInterceptor");
		services.put("com.sankuai.mtnetwork.IFlutterRequestInterceptor", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("request_process", "com.sankuai.wme.flutter.utils.FlutterRequestProcessor");
		services.put("com.sankuai.mtnetwork.IFlutterRequestProcess", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("WMFlutterRequestInterceptor", "com.sankuai.wme.flutter.interceptor.WMFlutterRequestInterceptor");
		services.put("com.sankuai.mtnetwork.MFlutterRequestInterceptor", serviceImpls);
		// 41 for thirty entries: 30 / 0.75 = 40, plus 1.
		serviceImpls = new HashMap(41);
		serviceImpls.put("addTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.AddTitleBarElementJsHandler");
		serviceImpls.put("basic.webview.setHtmlTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetHtmlTitleJsHandler");
		serviceImpls.put("checkVersion", "com.sankuai.titans.jsbridges.base.knb.CheckVersionJsHandler");
		serviceImpls.put("closeWindow", "com.sankuai.titans.jsbridges.base.Interactions.CloseWindowJsHandler");
		serviceImpls.put("dismissLoadingView", "com.sankuai.titans.jsbridges.base.uiextensions.DismissLoadingViewJsHandler");
		// "ffp.record" is also a key in the first group, with another class; the two never meet
		// because every lookup names its interface first.
		serviceImpls.put("ffp.record", "com.meituan.android.common.weaver.impl.knb.FFPJsHandler");
		serviceImpls.put("getPageState", "com.sankuai.titans.jsbridges.base.uiextensions.GetPageStateJsHandler");
		serviceImpls.put("getSafeArea", "com.sankuai.titans.jsbridges.base.device.GetSafeAreaJsHandler");
		serviceImpls.put("handleBackPressed", "com.sankuai.titans.jsbridges.base.uiextensions.HandleBackPressedJsHandler");
		serviceImpls.put("postMessage", "com.sankuai.titans.jsbridges.base.knb.PostMessageJsHandler");
		serviceImpls.put("publish", "com.sankuai.titans.jsbridges.base.Interactions.PublishJsHandler");
		serviceImpls.put("ready", "com.sankuai.titans.jsbridges.base.Interactions.ReadyJsHandler");
		serviceImpls.put("removeTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.RemoveTitleBarElementJsHandler");
		serviceImpls.put("replaceTitleBarElement", "com.sankuai.titans.jsbridges.base.uiextensions.ReplaceTitleBarElementJsHandler");
		serviceImpls.put("resetTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.ResetTitleBarJsHandler");
		serviceImpls.put("setBackgroundColor", "com.sankuai.titans.jsbridges.base.uiextensions.SetBackgroundColorJsHandler");
		serviceImpls.put("setImageTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetImageTitleJsHandler");
		serviceImpls.put("setLLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLLButtonJsHandler");
		serviceImpls.put("setLRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetLRButtonJsHandler");
		serviceImpls.put("setNavigationBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarJsHandler");
		serviceImpls.put("setNavigationBarHidden", "com.sankuai.titans.jsbridges.base.uiextensions.SetNavigationBarHiddenJsHandler");
		serviceImpls.put("setRLButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRLButtonJsHandler");
		serviceImpls.put("setRRButton", "com.sankuai.titans.jsbridges.base.uiextensions.SetRRButtonJsHandler");
		serviceImpls.put("setSearchBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetSearchBarJsHandler");
		serviceImpls.put("setStatusBarStyle", "com.sankuai.titans.jsbridges.base.uiextensions.SetStatusBarStyleJsHandler");
		serviceImpls.put("setTitle", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleJsHandler");
		serviceImpls.put("setTitleBar", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarJsHandler");
		serviceImpls.put("setTitleBarAction", "com.sankuai.titans.jsbridges.base.uiextensions.SetTitleBarActionJsHandler");
		serviceImpls.put("subscribe", "com.sankuai.titans.jsbridges.base.Interactions.SubscribeJsHandler");
		serviceImpls.put("unsubscribe", "com.sankuai.titans.jsbridges.base.Interactions.UnsubscribeJsHandler");
		services.put("com.sankuai.titans.protocol.jsbridge.AbsJsHandler", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("knb-web-bridge-delegate", "com.dianping.titans.js.jshandler.DelegateHandlerFactory");
		services.put("com.sankuai.titans.protocol.jsbridge.IKnbWebBridgeDelegate", serviceImpls);
		// 14 for ten entries: 10 / 0.75 = 13.33, truncated to 13, plus 1.
		serviceImpls = new HashMap(14);
		serviceImpls.put("countdown", "com.sankuai.waimai.mach.component.countdown.CountDownTagProcessor");
		serviceImpls.put("indicator", "com.sankuai.waimai.mach.component.indicator.IndicatorTagProcessor");
		serviceImpls.put("infinite-canvas", "com.sankuai.waimai.irmo.canvas.mach.MachCanvasProcessor");
		serviceImpls.put("irmo-effect", "com.sankuai.waimai.irmo.render.IrmoEffectTagProcessor");
		serviceImpls.put("scroller", "com.sankuai.waimai.mach.component.scroller.ScrollerTagProcessor");
		serviceImpls.put("swiper", "com.sankuai.waimai.mach.component.swiper.SwiperTagProcessor");
		serviceImpls.put("wm-effect", "com.sankuai.waimai.irmo.mach.effect.WmEffectTagProcessor");
		serviceImpls.put("wm-vap", "com.sankuai.waimai.irmo.mach.vap.VapTagProcessor");
		serviceImpls.put("wm-video", "com.sankuai.waimai.platform.mach.videoextend.VideoTagProcessor");
		serviceImpls.put("wm-video-player", "com.sankuai.waimai.irmo.mach.video.VideoPlayerTagProcessor");
		services.put("com.sankuai.waimai.mach.ITagProcessor", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MTMachDiskManage", "com.sankuai.waimai.mach.disk_manager.MTMachDiskManager");
		services.put("com.sankuai.waimai.mach.disk_manager.IMTMachDiskManager", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("infinite-effect", "com.sankuai.waimai.irmo.render.machpro.InfEffectMPComponent");
		services.put("com.sankuai.waimai.machpro.component.MPComponent", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("StatusBar", "com.sankuai.wme.machpro.module.MPStatusBarModule");
		// Split over two lines but a single entry, so this group holds two entries in a map sized
		// 3.
		serviceImpls.put("WMBAdBusinessModule",
				"com.sankuai.meituan.meituanwaimaibusiness.ad.mach.module.WMBAdBusinessModule");
		services.put("com.sankuai.waimai.machpro.module.MPModule", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("poi_ad_home_recovery", "com.sankuai.wme.tmatrix.view.recovery.PoiAdHomeDisasterRecoveryContainer");
		serviceImpls.put("wme-asg-view", "com.sankuai.wme.tmatrix.view.asg.ASGContainer");
		services.put("com.sankuai.waimai.touchmatrix.show.ITMatrixPageViewFactory", serviceImpls);
		serviceImpls = new HashMap(6);
		serviceImpls.put("errand_knb_handler", "com.meituan.banma.errand.quicklibrary.KNBHandlerWebViewModule");
		serviceImpls.put("knb_handler", "com.sankuai.meituan.meituanwaimaibusiness.knb.MainKNBHandlerModule");
		serviceImpls.put("retail_knb_handler", "com.sankuai.meituan.retail.knb.KNBHandlerWebViewModule");
		serviceImpls.put("retail_manager_knb_handler", "com.sankuai.meituan.retail.home.manage_data.knb.RetailManageDataModule");
		services.put("com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("module_safe_card", "com.sankuai.wme.printer.PrintSafeCardManager");
		services.put("com.sankuai.wme.adapter.ISafeCard", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.BaseModuleManager");
		services.put("com.sankuai.wme.adapter.base.IBase", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("ImApi", "com.sankuai.wme.im.manager.OpenBusinessManager");
		services.put("com.sankuai.wme.api.IOpenBusinessIMInitApi", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("HealthTopTabManagerHelper", "com.sankuai.meituan.health.HealthTopTabManagerHelper");
		serviceImpls.put("HealthTopTabManagerHelperNew", "com.sankuai.waimai.yiyao.HealthTopTabManagerHelper");
		serviceImpls.put("RetailTopTabManagerHelper", "com.sankuai.meituan.retail.home.RetailTopTabManagerHelper");
		services.put("com.sankuai.wme.baseui.manager.ITopTabManager", serviceImpls);
		// 11 for eight entries. With an empty key createServices returns them in HashMap order,
		// not in the order written here.
		serviceImpls = new HashMap(11);
		serviceImpls.put("ApplicationAdapterManager", "com.meituan.banma.errand.quicklibrary.ApplicationAdapterManager");
		serviceImpls.put("FlutterApplication", "com.sankuai.wme.flutter.FlutterApplication");
		serviceImpls.put("HealthApplication", "com.sankuai.waimai.yiyao.HealthApplication");
		serviceImpls.put("IMApplication", "com.sankuai.wme.im.IMApplication");
		serviceImpls.put("IPollingApplication", "com.sankuai.wme.polling.IPollingApplication");
		serviceImpls.put("MainApplication", "com.sankuai.meituan.meituanwaimaibusiness.base.MainApplication");
		serviceImpls.put("PushApplication", "com.sankuai.meituan.meituanwaimaibusiness.base.PushApplication");
		serviceImpls.put("RetailApplication", "com.sankuai.meituan.retail.common.control.serviceloader.RetailApplication");
		services.put("com.sankuai.wme.common.IApplication", serviceImpls);
		serviceImpls = new HashMap(6);
		serviceImpls.put("CommonHornManager", "com.sankuai.wme.common.CommonHornManager");
		serviceImpls.put("IMHornManager", "com.sankuai.wme.im.manager.IMHornManager");
		serviceImpls.put("MainHornManager", "com.sankuai.wme.main.horn.MainHornManager");
		serviceImpls.put("OrderHornManager", "com.sankuai.wme.order.horn.OrderHornManager");
		services.put("com.sankuai.wme.common.IHornAdapter", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("retail_settle_in_poi_video_scheme", "com.sankuai.meituan.retail.settle_in.RetailSettleInPoiVideoSchemeAdapter");
		serviceImpls.put("retail_settle_in_scheme", "com.sankuai.meituan.retail.settle_in.RetailSettleInSchemeAdapter");
		services.put("com.sankuai.wme.common.ISchemeAdapter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("retail_mach_pro_preload_api", "com.sankuai.meituan.retail.home.ad.preload.RetailMachProPreloadAdapterImpl");
		services.put("com.sankuai.wme.common.preload.RetailMachProPreloadAdapter", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("MainSystemConfigCallback", "com.sankuai.meituan.meituanwaimaibusiness.base.MainSystemConfigCallback");
		serviceImpls.put("MeSystemConfigCallback", "com.sankuai.wme.me.setting.MeSystemConfigCallback");
		services.put("com.sankuai.wme.config.ISystemConfigCallback", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("OrderAutoAcceptChange", "com.sankuai.wme.order.auto.OrderAutoAcceptChange");
		services.put("com.sankuai.wme.data.autoaccept.IAutoAcceptChange", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.polling.PollingAdapterManager");
		services.put("com.sankuai.wme.data.polling.IPolling", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("retail_order_sync", "com.sankuai.meituan.retail.order.modules.order.RetailSyncDBOperate");
		services.put("com.sankuai.wme.db.IDBOperate", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("AppShellEnvironment", "com.sankuai.meituan.shell.environment.app.WmAppEnvironment");
		services.put("com.sankuai.wme.environment.app.IAppEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("KnbAppEnvironment", "com.sankuai.meituan.shell.environment.knb.WmKnbAppEnvironment");
		services.put("com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MTLocatorEnvironment", "com.sankuai.meituan.shell.environment.location.WmLocationEnvironment");
		services.put("com.sankuai.wme.environment.sdk.locator.MTLocatorEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("MetricsEnvironment", "com.sankuai.meituan.meituanwaimaibusiness.environment.metricx.WmMetricEnvironment");
		services.put("com.sankuai.wme.environment.sdk.metricx.MetricsEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("WmNetWorkEnvironment", "com.sankuai.meituan.shell.environment.network.WmNetWorkEnvironment");
		services.put("com.sankuai.wme.environment.sdk.network.NetWorkAppEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("AppPushEnvironment", "com.sankuai.meituan.shell.environment.pushsdk.WmAppPushEnvironment");
		services.put("com.sankuai.wme.environment.sdk.push.PushAppEnvironment", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("RetailErrorCodeLoader", "com.sankuai.meituan.retail.common.errorcode.RetailErrorCodeLoader");
		services.put("com.sankuai.wme.errorcode.IRetailErrorCode", serviceImpls);
		// 70 for fifty-two entries: 52 / 0.75 = 69.33, truncated to 69, plus 1. HashMap rounds it
		// up to 128 slots with a threshold of 96.
		serviceImpls = new HashMap(70);
		serviceImpls.put("AccountLoginPlugin", "com.sankuai.meituan.waimaib.account.passport.login.AccountLoginPlugin");
		serviceImpls.put("AlertManagerPlugin", "com.sankuai.wme.baseui.alert_manager.AlertManagerPlugin");
		serviceImpls.put("BluetoothNewPlugin", "com.sankuai.wme.order.plugins.BluetoothNewPlugin");
		serviceImpls.put("BluetoothPlugin", "com.sankuai.wme.order.plugins.BluetoothPlugin");
		serviceImpls.put("BubbleMessagePlugin", "com.sankuai.meituan.retail.bubble.event.BubbleMessagePlugin");
		serviceImpls.put("CommonBusinessPlugin", "com.sankuai.wme.commonplugins.CommonBusinessPlugin");
		serviceImpls.put("CommonIntentionPlugin", "com.sankuai.wme.alita.CommonIntentionPlugin");
		serviceImpls.put("CommonPlatformBasicPlugin", "com.sankuai.wme.flutter.plugin.CommonPlatformBasicPlugin");
		serviceImpls.put("CommonSoundPlugin", "com.sankuai.wme.soundplugins.CommonSoundPlugin");
		serviceImpls.put("CommonSoundPluginInit", "com.sankuai.wme.soundplugins.CommonSoundPluginInit");
		serviceImpls.put("CommonUIPlugin", "com.sankuai.wme.commonplugins.CommonUIPlugin");
		serviceImpls.put("HealthIMFlutterPluginNew", "com.sankuai.waimai.yiyao.im.flutter.HealthIMFlutterPlugin");
		serviceImpls.put("HealthNoticeFlutterPlugin", "com.sankuai.meituan.retail.common.health.flutter.HealthNoticeFlutterPlugin");
		serviceImpls.put("IMFlutterPlugin", "com.sankuai.meituan.retail.flutter.IMFlutterPlugin");
		serviceImpls.put("IMWaiMaiFlutterPlugin", "com.sankuai.wme.im.flutter.IMWaiMaiFlutterPlugin");
		serviceImpls.put("NewShopTaskFlutterPlugin", "com.sankuai.meituan.retail.home.taskcenter2.flutter.NewShopTaskFlutterPlugin");
		serviceImpls.put("OrderFlutterPlugin", "com.sankuai.wme.order.plugins.external.OrderFlutterPlugin");
		serviceImpls.put("OrderInternalFlutterPlugin", "com.sankuai.wme.order.plugins.OrderInternalFlutterPlugin");
		serviceImpls.put("OrderInternalGotoPlugin", "com.sankuai.wme.order.plugins.OrderInternalGotoPlugin");
		serviceImpls.put("OrderInternalPhonePlugin", "com.sankuai.wme.order.plugins.OrderInternalPhonePlugin");
		serviceImpls.put("OrderInternalSettingPlugin", "com.sankuai.wme.order.plugins.OrderInternalSettingPlugin");
		serviceImpls.put("OrderInternalSoundPlugin", "com.sankuai.wme.order.plugins.OrderInternalSoundPlugin");
		serviceImpls.put("PosterFlutterPlugin", "com.sankuai.wme.flutter.plugins.business.decoration.PosterFlutterPlugin");
		serviceImpls.put("PushFlutterPlugin", "com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushFlutterPlugin");
		serviceImpls.put("RetailCubeFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailCubeFlutterPlugin");
		serviceImpls.put("RetailFlutterDiTingPlugin", "com.sankuai.meituan.retail.common.flutter.RetailFlutterDiTingPlugin");
		serviceImpls.put("RetailFlutterImageCompressPlugin", "com.sankuai.meituan.retail.RetailFlutterImageCompressPlugin");
		serviceImpls.put("RetailFlutterImageEditorPlugin", "com.sankuai.meituan.retail.RetailFlutterImageEditorPlugin");
		serviceImpls.put("RetailFlutterLocalSpPlugin", "com.sankuai.meituan.retail.common.flutter.RetailFlutterLocalSpPlugin");
		serviceImpls.put("RetailFlutterPicturePlugin", "com.sankuai.meituan.retail.RetailFlutterPicturePlugin");
		serviceImpls.put("RetailFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailFlutterPlugin");
		serviceImpls.put("RetailFlutterPrivacyPlugin", "com.sankuai.meituan.retail.RetailFlutterPrivacyPlugin");
		serviceImpls.put("RetailFlutterStoragePlugin", "com.sankuai.meituan.retail.common.flutter.RetailFlutterStoragePlugin");
		serviceImpls.put("RetailLogisticsFeeFlutterPlugin", "com.sankuai.meituan.retail.card.flutter.RetailLogisticsFeeFlutterPlugin");
		serviceImpls.put("RetailNativeToFlutterPlugin", "com.sankuai.meituan.retail.common.smile.flutter.RetailNativeToFlutterPlugin");
		serviceImpls.put("RetailNoticeFlutterPlugin", "com.sankuai.meituan.retail.common.notice.flutter.RetailNoticeFlutterPlugin");
		serviceImpls.put("RetailOpenBusinessPlugin", "com.sankuai.meituan.retail.flutter.RetailOpenBusinessPlugin");
		serviceImpls.put("RetailOrderFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailOrderFlutterPlugin");
		serviceImpls.put("RetailProductCommonInfoPlugin", "com.sankuai.meituan.retail.flutter.RetailProductCommonInfoPlugin");
		serviceImpls.put("RetailProductFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailProductFlutterPlugin");
		serviceImpls.put("RetailProductImagePlugin", "com.sankuai.meituan.retail.flutter.RetailProductImagePlugin");
		serviceImpls.put("RetailProductNativeToFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailProductNativeToFlutterPlugin");
		serviceImpls.put("RetailPushFlutterPlugin", "com.sankuai.meituan.retail.RetailPushFlutterPlugin");
		serviceImpls.put("RetailReachFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailReachFlutterPlugin");
		serviceImpls.put("RetailSNFlutterPlugin", "com.sankuai.meituan.retail.flutter.sn.RetailSNFlutterPlugin");
		serviceImpls.put("RetailSettingFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailSettingFlutterPlugin");
		serviceImpls.put("RetailVideoFlutterPlugin", "com.sankuai.meituan.retail.flutter.RetailVideoFlutterPlugin");
		serviceImpls.put("SeedStatisticsPlugin", "com.sankuai.meituan.meituanwaimaibusiness.control.seed.SeedStatisticsPlugin");
		serviceImpls.put("SettleInFlutterPlugin", "com.sankuai.meituan.retail.settle_in.SettleInFlutterPlugin");
		serviceImpls.put("StatusFlutterPlugin", "com.sankuai.wme.flutter.plugins.business.StatusFlutterPlugin");
		serviceImpls.put("VoiceAssistIMPlugin", "com.sankuai.wme.im.flutter.VoiceAssistIMPlugin");
		serviceImpls.put("VoiceWakePlugin", "com.sankuai.meituan.meituanwaimaibusiness.voice_assistant.VoiceWakePlugin");
		services.put("com.sankuai.wme.flutter.IFlutterPlugin", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.im.manager.IMAdapterManager");
		services.put("com.sankuai.wme.im.IIM", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.im.utils.IMOpenSessionHelper");
		services.put("com.sankuai.wme.im.IIMOpenSessionHelper", serviceImpls);
		// 6 for four entries, by the same rule as the other four-entry groups.
		serviceImpls = new HashMap(6);
		serviceImpls.put("im_sceneadaptor_retail", "com.sankuai.meituan.retail.im.IMRetailSceneAdaptor");
		serviceImpls.put("im_sceneadaptor_waimai", "com.sankuai.wme.im.secenadaptor.IMWaiIMAISecenAdaptor");
		serviceImpls.put("im_sceneadaptor_yiyao", "com.sankuai.meituan.health.im.IMHealthSceneAdaptor");
		serviceImpls.put("im_sceneadaptor_yiyao_new", "com.sankuai.waimai.yiyao.im.IMHealthSceneAdaptor");
		services.put("com.sankuai.wme.im.IMSceneAdapter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.manager.IMRetailAdapterManager");
		services.put("com.sankuai.wme.im.IRetailIM", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.im.waimai.WaiMAIChatInterceptor");
		services.put("com.sankuai.wme.im.IWaiMAIChatInterceptor", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("group_print_loader", "com.sankuai.wme.printer.group.GroupPrintLoader");
		services.put("com.sankuai.wme.knb.listener.IGroupPrintTask", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IMain", "com.sankuai.meituan.meituanwaimaibusiness.modules.MainApiManager");
		services.put("com.sankuai.wme.mainapi.IMain", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("AlitaRuleMatchImpl", "com.sankuai.meituan.retail.im.general.AlitaRuleMatchImpl");
		services.put("com.sankuai.wme.mainapi.IRetailAlita", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.loader.OpenGateRetailLoader");
		services.put("com.sankuai.wme.mainapi.IRetailMain", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.me.MeManager");
		services.put("com.sankuai.wme.meapi.IMe", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.me.sound.SoundSettingManager");
		services.put("com.sankuai.wme.meapi.sound.ISound", serviceImpls);
		serviceImpls = new HashMap(3);
		serviceImpls.put("WebProMonitor", "com.sankuai.meituan.shell.sdk.monitor.WebProMonitorConfig");
		serviceImpls.put("monitor", "com.sankuai.meituan.shell.sdk.monitor.WmeMonitorConfig");
		services.put("com.sankuai.wme.monitor.MonitorConfig", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.order.OrderAdapterManager");
		services.put("com.sankuai.wme.orderapi.IOrder", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.order.auto.AutoAcceptOrderAdapterManager");
		services.put("com.sankuai.wme.orderapi.IOrderAutoAccept", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("TimerActivationJob", "com.sankuai.wme.order.keepalive.TimerActivationJob");
		services.put("com.sankuai.wme.orderapi.IOrderLifecycle", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.im.PageAdapterManager");
		services.put("com.sankuai.wme.orderapi.IPageManager", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("RetailOrderController", "com.sankuai.meituan.retail.workbench2.common.RetailOrderController");
		services.put("com.sankuai.wme.orderapi.controller.IOrderController", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.printer.PrintAdapterManager");
		services.put("com.sankuai.wme.orderapi.print.IPrint", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.printer.retail.RetailPrintAddQueueUtils");
		services.put("com.sankuai.wme.orderapi.print.IRetailPrint", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.printer.template.RetailPrintGetTemplate");
		services.put("com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.order.modules.order.control.RetailOrderAdapterManager");
		services.put("com.sankuai.wme.orderapi.retail.IRetail", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.polling.CommonPollingAdapterManager");
		services.put("com.sankuai.wme.polling.ICommonPolling", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.meituan.retail.printer.task.RetailPrintAdapter");
		services.put("com.sankuai.wme.print.template.IRetailPrintAdapter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("default", "com.sankuai.wme.printer.ParserPrintAdapterManager");
		services.put("com.sankuai.wme.print.template.parser.IParserPrint", serviceImpls);
		serviceImpls = new HashMap(5);
		serviceImpls.put("push_sceneadaptor_retail", "com.sankuai.meituan.retail.push.PushRetailSceneAdapter");
		serviceImpls.put("push_sceneadaptor_waimai", "com.sankuai.meituan.meituanwaimaibusiness.control.push.PushWaiIMaiSecenAdaptor");
		serviceImpls.put("push_sceneadaptor_yiyao", "com.sankuai.waimai.yiyao.push.PushHealthSceneAdaptor");
		services.put("com.sankuai.wme.push.adaptor.PushSceneAdapter", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("hand_in_hand", "com.sankuai.meituan.shell.launcher.homepage.io.RemoteAssistanceHandlerImpl");
		services.put("com.sankuai.wme.remoteassistance.service.RAKeyboardHandler", serviceImpls);
		serviceImpls = new HashMap(6);
		serviceImpls.put("router_decoration", "com.sankuai.wme.decoration.RouterDecorationManager");
		serviceImpls.put("router_main", "com.sankuai.meituan.meituanwaimaibusiness.modules.main.RouterMainManager");
		serviceImpls.put("router_product", "com.sankuai.wme.wmproduct.RouterProductManager");
		serviceImpls.put("router_transfer", "com.sankuai.meituan.retail.transfer.RetailTransferManager");
		services.put("com.sankuai.wme.router.IRouterMainApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("SoundApi", "com.sankuai.wme.order.OrderSoundManager");
		services.put("com.sankuai.wme.sound.IOrderSoundApi", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("retail_get_ad_page_id", "com.sankuai.meituan.retail.home.ad.RetailPoiPromotionAdapter");
		services.put("com.sankuai.wme.tmatrix.TMatrixGetRetailPageIdAdapter", serviceImpls);
		// 5 for three entries: 3 / 0.75 = 4, plus 1.
		serviceImpls = new HashMap(5);
		serviceImpls.put("PollingJob", "com.sankuai.wme.polling.PollingJob");
		serviceImpls.put("PrinterConnecter", "com.sankuai.wme.printer.connection.PrinterConnecter");
		serviceImpls.put("ThreadMonitorJob", "com.sankuai.wme.user.permission.ThreadMonitorTimerJob");
		services.put("com.sankuai.wme.user.permission.ITimerJob", serviceImpls);
		serviceImpls = new HashMap(2);
		serviceImpls.put("IWMProduct", "com.sankuai.wme.wmproduct.ProductApi");
		// The last group; after this put the method returns and ensureLoaded moves on to
		// initDisabledImpls.
		services.put("com.sankuai.wme.wmproductapi.IWMProduct", serviceImpls);
	}

	/**
	 * Replaces any earlier disabled set with a new map. 11 follows the same sizing rule for eight
	 * names: 8 / 0.75 = 10.67, truncated to 10, plus 1. Void.class is only a presence marker, and
	 * every name added is also an implementation registered by initServiceMap.
	 */
	private static void initDisabledImpls() {
		disabledImpls = new HashMap(11);
		disabledImpls.put("com.meituan.metrics.traffic.report.ColorIntervalListenerImpl", Void.class);
		disabledImpls.put("com.sankuai.wme.knb.preload.PreloadWebViewHelper$EnlightApiImpl", Void.class);
		disabledImpls.put("com.sankuai.meituan.kernel.net.impl.INetFactoryImpl", Void.class);
		disabledImpls.put("com.sankuai.waimai.mach.disk_manager.MTMachDiskManager", Void.class);
		disabledImpls.put("com.meituan.metrics.traffic.report.FFPProviderNetImpl", Void.class);
		disabledImpls.put("com.meituan.metrics.traffic.report.NetReportProviderImpl", Void.class);
		disabledImpls.put("com.meituan.msc.modules.service.MSCJSRuntimeInfoProvider", Void.class);
		disabledImpls.put("com.sankuai.meituan.kernel.net.impl.ColorIntervalManagerImpl", Void.class);

	}

	/**
	 * Receives errors from loading and from instance creation through reportError, on the thread
	 * where the error occurred.
	 */
	public interface ErrorListener {
		void onError(Throwable th);
	}

	/**
	 * Receives the list built by loadServicesAsync, on the thread that called it; the list is
	 * empty when nothing was created.
	 */
	public interface LoadCallback<T> {
		void onLoaded(List<T> list);
	}
}
