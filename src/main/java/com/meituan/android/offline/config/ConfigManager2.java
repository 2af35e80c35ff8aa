/*
 * Keeps three offline-package configurations (the server's target list of units, the units already
 * on the device, and a stat intercept list), loads them from one SharedPreferences file and
 * refreshes the target list from the network. init() loads all three from prefs on the calling
 * thread, then queues a version check on a single-thread executor; a newer version triggers a full
 * config download that replaces and persists the target and stat configs and removes local
 * resources whose md5 no longer matches. Callers then queue pids, directly or by category, and a
 * drain task updates them one at a time, blocking on a shared monitor until the resource manager
 * reports back for each. The status field guards against overlapping loads, and every public query
 * reads the shared config maps.
 */
package com.meituan.android.offline.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.base.OfflineConstants;
import com.meituan.android.offline.file.OfflineResourceManager;
import com.meituan.android.offline.net.OfflineApiClient;
import com.meituan.android.offline.net.OfflineConfig;
import com.meituan.android.offline.net.UnitConfig;
import com.meituan.android.offline.stat.OfflineTrafficReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ConfigManager2 {

	/**
	 * One prefs file holds all three configs as JSON strings under the three keys below;
	 * clearPrefs wipes every key in it at once.
	 */
	public static final String  PREFS_NAME                                 = "travel_offline";
	public static final String  KEY_NET_CONFIG                             = "net_config";
	public static final String  KEY_LOCAL_CONFIG                           = "local_config";
	public static final String  KEY_STAT_CONFIG                            = "stat_config";

	/**
	 * Always the application context, so the singleton never keeps an Activity alive.
	 */
	public Context              context;

	/**
	 * Single thread, so the version check and every drain task run one after another in submission
	 * order; a drain blocked in wait() holds up anything queued behind it.
	 */
	public ExecutorService      executor;

	public static final int     STATUS_IDLE                                = 0;
	public static final int     STATUS_LOADING                             = 1;
	public static final int     STATUS_LOADED                              = 2;

	/**
	 * Written from the caller thread and from Rx io callbacks, hence volatile; startLoading
	 * refuses to start only while it is STATUS_LOADING.
	 */
	public volatile int         status;

	/**
	 * The target list from the server, keyed by pid, each unit carrying the md5 the device should
	 * have.
	 */
	public LocalTargetConfig    netConfig;

	/**
	 * What the device holds, keyed by pid; each unit's currentMd5 is compared against the target
	 * md5 to decide whether it needs an update.
	 */
	public LocalConfig          localConfig;

	public LocalStatConfig      statConfig;

	public List<ConfigListener> listeners;

	/**
	 * Filled from caller threads and polled on the executor thread, so a thread-safe queue is
	 * used.
	 */
	public Queue<String>        pidQueue;

	public int                  pendingCount;

	/**
	 * Monitor that the drain task waits on and that the update listener notifies, pairing each pid
	 * update with its completion.
	 */
	public Object               lock;

	public Gson                 gson;

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built
	 * instance.
	 */
	public static volatile ConfigManager2 instance;
	public static ChangeQuickRedirect changeQuickRedirect;

	static {
		Paladin.record(13674791584630021L);
	}

	public static ConfigManager2 getInstance(final Context context) {
		// When PatchProxy reports a replacement for this method, the call is dispatched to it and
		// the body below is skipped; the same guard opens every method here.
		if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bed6fd0730777781a44f59a5c9681fc4", 4611686018427387904L)) {
			return (ConfigManager2) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bed6fd0730777781a44f59a5c9681fc4");
		}
		// Double-checked: the unsynchronized test keeps later calls lock-free, and the test inside
		// the lock stops two first callers from both constructing.
		if (instance == null) {
			synchronized (ConfigManager2.class) {
				if (instance == null) {
					instance = new ConfigManager2(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	/**
	 * Fields are set up here but nothing is loaded; configs stay null until init() runs, and the
	 * pid and query methods depend on that.
	 */
	private ConfigManager2(final Context context) {
		this.context = context.getApplicationContext();
		this.executor = Executors.newSingleThreadExecutor();
		this.listeners = new LinkedList<>();
		this.pidQueue = new LinkedBlockingQueue<>();
		this.lock = new Object();
		this.gson = new Gson();
	}

	/**
	 * Synchronized so two concurrent init() calls cannot both pass the status check in
	 * startLoading.
	 */
	public final synchronized void init() {
		OfflineLog.log("ConfigManager.init()");
		this.startLoading();
	}

	/**
	 * Queues every target unit tagged with any of the given categories that needs an update, then
	 * starts one drain task for the lot.
	 */
	public final void enqueueCategories(List<String> categories) {
		if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "ea12e7eb81340140fcac55ba3130012c", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "ea12e7eb81340140fcac55ba3130012c");
			return;
		}
		// Before init() has loaded both configs there is nothing to compare against, so the
		// request is dropped rather than queued.
		if (this.netConfig == null || this.localConfig == null) {
			return;
		}

		// A snapshot of the target units, so the loops below do not iterate the live map while
		// fetchRemoteConfig may swap netConfig.
		List<LocalTargetUnitConfig> unitConfigs = new LinkedList<>();
		unitConfigs.addAll(this.netConfig.channelConfigMap.values());
		for (LocalTargetUnitConfig config : unitConfigs) {
			for (String category : categories) {
				// A unit matching two of the given categories is queued twice; the drain loop
				// checks again before updating, so the repeat is skipped if the first update
				// brought the md5 into line.
				if (config.categories.contains(category)) {
					if (this.needsUpdate(config.pid)) {
						this.pidQueue.add(config.pid);
					}
				}
			}
		}

		this.drainPidQueue();
	}

	/**
	 * Queues a single pid for update and starts a drain task for it, but only if the pid is in the
	 * target config and differs from what is on the device.
	 */
	public final void enqueuePid(String pid) {
		if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "0fb166e06aace5c14e68adb272eb2ac0", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "0fb166e06aace5c14e68adb272eb2ac0");
			return;
		}
		if (this.netConfig == null || this.localConfig == null) {
			return;
		}

		// A pid unknown to the target config is ignored, since needsUpdate would report true for
		// it and trigger an update of a unit with no target.
		LocalTargetUnitConfig config = this.netConfig.channelConfigMap.get(pid);

		if (config == null) {
			return;
		}

		if (this.needsUpdate(pid)) {
			this.pidQueue.add(pid);
			this.drainPidQueue();
		}
	}

	/**
	 * Loads the three configs from prefs synchronously, then hands the network check to the
	 * executor, so checkNetUpdate always sees the results of these loads.
	 */
	private void startLoading() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cbc3833f41d1014ac960844d9bd3c14", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cbc3833f41d1014ac960844d9bd3c14");
			return;
		}
		// With the global switch off, nothing is loaded and the configs stay null, which makes the
		// enqueue methods return early.
		if (!OfflineConstants.enabled) {
			return;
		}
		// Only an in-flight load blocks a new one; after STATUS_IDLE or STATUS_LOADED, a repeat
		// init() reloads from prefs and checks the network again.
		if (this.status == STATUS_LOADING) {
			return;
		}
		this.status = STATUS_LOADING;

		this.loadNetConfig();
		this.loadLocalConfig();
		this.loadStatConfig();

		Runnable  runnable = new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public final void run() {
				ConfigManager2.this.checkNetUpdate();
			}
		};
		executor.execute(runnable);
	}

	/**
	 * Registers activity callbacks only when the stored context is an Application; with any other
	 * context the call does nothing.
	 */
	public void registerLifecycleCallbacks() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ead627fedfcc728fa385dd6189e76cd6", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ead627fedfcc728fa385dd6189e76cd6");
			return;
		}
		if (this.context instanceof Application) {
			((Application) this.context).registerActivityLifecycleCallbacks(new Application
					.ActivityLifecycleCallbacks() {
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				}

				@Override
				public void onActivityStarted(Activity activity) {
				}

				@Override
				public void onActivityResumed(Activity activity) {
				}

				@Override
				public void onActivityPaused(Activity activity) {
				}

				@Override
				public void onActivityStopped(Activity activity) {
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
				}
			});
		}
	}

	/**
	 * Reads the target config from prefs; an empty string or unparsable JSON gives an empty config
	 * with version 0, so the next version check asks for version 1.
	 */
	@WorkerThread
	private void loadNetConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86bb0d58589756a5fef86e93e5a47009", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86bb0d58589756a5fef86e93e5a47009");
			return;
		}
		try {
			OfflineLog.log("init net configuration");
			SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
			String data = pref.getString(KEY_NET_CONFIG, "");

			if (TextUtils.isEmpty(data)) {
				this.netConfig = new LocalTargetConfig();
				this.netConfig.version = 0;
			} else {
				try {
					this.netConfig = gson.fromJson(data, LocalTargetConfig.class);
				} catch (Exception e) {
					this.netConfig = new LocalTargetConfig();
					this.netConfig.version = 0;
				}
			}

			// If an IncompatibleClassChangeError escapes the block, netConfig may stay null, and
			// checkNetUpdate then resets status to idle instead of calling the server.
			OfflineLog.logObject(this.netConfig);
		} catch (IncompatibleClassChangeError e) {
		}
	}

	/**
	 * Persists the current target config as JSON; apply() writes asynchronously, so the in-memory
	 * field is the value every later read uses.
	 */
	private void storeNetConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14c9d9621e824e770b0375fa3ff0c2f1", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14c9d9621e824e770b0375fa3ff0c2f1");
			return;
		}
		OfflineLog.log("store net config");
		OfflineLog.logObject(this.netConfig);
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_NET_CONFIG, gson.toJson(this.netConfig));
		editor.apply();
	}

	/**
	 * Same fallback as loadNetConfig: missing or broken JSON yields an empty local config at
	 * version 0, so every target pid then needs an update.
	 */
	@WorkerThread
	private void loadLocalConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19a6b5f53855946fa8730f6380c3b800", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19a6b5f53855946fa8730f6380c3b800");
			return;
		}
		OfflineLog.log("init local configuration");
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String data = pref.getString(KEY_LOCAL_CONFIG, "");
		if (TextUtils.isEmpty(data)) {
			this.localConfig = new LocalConfig();
			this.localConfig.version = 0;
		} else {
			try {
				this.localConfig = gson.fromJson(data, LocalConfig.class);
			} catch (Exception e) {
				this.localConfig = new LocalConfig();
				this.localConfig.version = 0;
			}
		}

		OfflineLog.logObject(this.localConfig);
	}

	private void storeLocalConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "248d3eae8d3e9dcf92edef572f699937", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "248d3eae8d3e9dcf92edef572f699937");
			return;
		}
		OfflineLog.log("store local config");
		OfflineLog.logObject(this.localConfig);
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_LOCAL_CONFIG, gson.toJson(this.localConfig));
		editor.apply();
	}

	/**
	 * Loads the stat config with the same fallback, except that no version is set on the empty
	 * config.
	 */
	@WorkerThread
	private void loadStatConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e04f6bf36070ef9b1b970598e16a203e", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e04f6bf36070ef9b1b970598e16a203e");
			return;
		}
		OfflineLog.log("init stat configuration");
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String data = pref.getString(KEY_STAT_CONFIG, "");
		if (TextUtils.isEmpty(data)) {
			this.statConfig = new LocalStatConfig();
		} else {
			try {
				this.statConfig = gson.fromJson(data, LocalStatConfig.class);
			} catch (Exception e) {
				this.statConfig = new LocalStatConfig();
			}
		}

		OfflineLog.logObject(this.statConfig);
	}

	private void storeStatConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be57488d20942484b85f2d2fe6838f65", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be57488d20942484b85f2d2fe6838f65");
			return;
		}
		OfflineLog.log("store stat config");
		OfflineLog.logObject(this.statConfig);
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_STAT_CONFIG, gson.toJson(this.statConfig));
		editor.apply();
	}

	/**
	 * Removes all three configs from prefs in one edit; the in-memory fields are left as they are.
	 */
	private void clearPrefs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1a0aa6e3021d265618e0a84250e742b", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1a0aa6e3021d265618e0a84250e742b");
			return;
		}
		SharedPreferences pref = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.apply();
	}

	/**
	 * Asks the server whether a config newer than the stored one exists; the request passes the
	 * stored version plus one, so a stored version of 3 asks about version 4.
	 */
	private void checkNetUpdate() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f43aa6ad6e8bb56775adec8c05c5dd19", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f43aa6ad6e8bb56775adec8c05c5dd19");
			return;
		}
		// The load failed before a target config existed, so the status is released to let a later
		// init() retry.
		if (this.netConfig == null) {
			this.status = STATUS_IDLE;
			return;
		}
		final Observable<VersionInfo> observable = OfflineApiClient.getInstance(this.context).getUpdateInfo(OfflineConstants.BIZ_NAMES.get(OfflineConstants.selectedBiz), this.netConfig.version + 1);
		observable.subscribeOn(Schedulers.io()).subscribe(new Action1<VersionInfo>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void call(VersionInfo versionInfo) {
				if (PatchProxy.isSupport(new Object[]{versionInfo}, this, changeQuickRedirect, false, "03dc686ee29c74b4167aca4dcfc04873", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{versionInfo}, this, changeQuickRedirect, false, "03dc686ee29c74b4167aca4dcfc04873");
					return;
				}
				// Status is reset before the check, so a null reply or one with version 0 (nothing
				// newer) leaves the manager idle.
				ConfigManager2.this.status = STATUS_IDLE;
				if (versionInfo != null && versionInfo.getVersion() != 0) {
					// Status goes back to LOADING before the download so a concurrent init()
					// cannot start a second load while the config is fetched.
					ConfigManager2.this.status = STATUS_LOADING;
					ConfigManager2.this.fetchRemoteConfig();
				}
			}
		}, new Action1<Throwable>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void call(Throwable throwable) {
				if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "283f801baed9ac31297d298591fb2003", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "283f801baed9ac31297d298591fb2003");
					return;
				}
				ConfigManager2.this.status = STATUS_IDLE;
				OfflineLog.logThrowable(throwable);
			}
		});
	}

	/**
	 * Downloads the full config for the selected business, then replaces and persists the target
	 * and stat configs and prunes local units that no longer match.
	 */
	private void fetchRemoteConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2943e81e1b5cdcb1aa983d75523e549f", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2943e81e1b5cdcb1aa983d75523e549f");
			return;
		}
		OfflineTrafficReporter.reportConfigDownloadStart(context);
		final Observable<OfflineConfig> observable = OfflineApiClient.getInstance(this.context).getConfig(OfflineConstants.BIZ_NAMES.get(OfflineConstants.selectedBiz));
		// A null observable means no request was made, so the status is released here, since no
		// callback will do it.
		if (observable == null) {
			this.status = STATUS_IDLE;
			return;
		}

		observable.subscribeOn(Schedulers.io()).subscribe(new Action1<OfflineConfig>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void call(OfflineConfig config) {
				if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "9679b517fe73d5c4191f196c7bd57ef4", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "9679b517fe73d5c4191f196c7bd57ef4");
					return;
				}
				// Reported before the null check, so an empty reply is still counted as a finished
				// download.
				OfflineTrafficReporter.reportConfigDownload(context, config);
				ConfigManager2.this.status = STATUS_LOADED;
				if (config == null) {
					return;
				}
				// The new config is numbered one past the stored one: stored version 3 becomes 4,
				// matching the version asked about in checkNetUpdate.
				config.version = netConfig.version + 1;
				netConfig = buildTargetConfig2(config);
				statConfig = buildStatConfig2(config);
				// Both configs are persisted before verifyLocalConfig runs, so a resource removed
				// there already has its new target saved.
				storeNetConfig();
				storeStatConfig();
				// Must follow the netConfig swap: local units are compared against the new target
				// md5s, not the old ones.
				verifyLocalConfig();
				ConfigManager2.this.status = STATUS_IDLE;
			}
		}, new Action1<Throwable>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public final void call(Throwable throwable) {
				if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "0d96f472e446d8e4215bac34fe0db8c7", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "0d96f472e446d8e4215bac34fe0db8c7");
					return;
				}
				OfflineTrafficReporter.reportError(context, throwable);
				ConfigManager2.this.status = STATUS_IDLE;
				OfflineLog.log("failed to download remote config");
				OfflineLog.logThrowable(throwable);
			}
		});
	}

	/**
	 * Converts the server reply into the stored target form, one unit per pid; if the reply lists
	 * a pid twice, the later unit replaces the earlier in the map.
	 */
	private static LocalTargetConfig buildTargetConfig2(OfflineConfig offlineConfig) {
		if (PatchProxy.isSupport(new Object[]{offlineConfig}, null, changeQuickRedirect, true, "235caa58e250736d2bba98ee18defd5e", 4611686018427387904L)) {
			return (LocalTargetConfig) PatchProxy.accessDispatch(new Object[]{offlineConfig}, null, changeQuickRedirect, true, "235caa58e250736d2bba98ee18defd5e");
		}
		LocalTargetConfig config = new LocalTargetConfig();
		config.version = offlineConfig.version;
		LocalTargetUnitConfig unitConfig;
		for (final UnitConfig unit : offlineConfig.data) {
			unitConfig = new LocalTargetUnitConfig();
			unitConfig.categories.addAll(unit.category);
			unitConfig.pid = unit.pid;
			unitConfig.md5 = unit.md5;
			unitConfig.name = unit.unitName;
			unitConfig.increments.addAll(unit.increments);
			unitConfig.size = unit.size;
			config.channelConfigMap.put(unit.pid, unitConfig);
		}
		return config;
	}

	/**
	 * Only the intercept list is carried over from the reply into the stat config.
	 */
	private static LocalStatConfig buildStatConfig2(OfflineConfig offlineConfig) {
		if (PatchProxy.isSupport(new Object[]{offlineConfig}, null, changeQuickRedirect, true, "cd3c9b5d43c005b4bfeab03ad42c03ca", 4611686018427387904L)) {
			return (LocalStatConfig) PatchProxy.accessDispatch(new Object[]{offlineConfig}, null, changeQuickRedirect, true, "cd3c9b5d43c005b4bfeab03ad42c03ca");
		}
		LocalStatConfig localStatConfig = new LocalStatConfig();
		localStatConfig.interceptList.addAll(offlineConfig.interceptList);
		return localStatConfig;
	}

	/**
	 * Removes the stored resource of every local unit whose pid is absent from the target config
	 * or whose md5 differs from the target md5.
	 */
	private void verifyLocalConfig() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6035df9768573226363c04aa033ff2b6", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6035df9768573226363c04aa033ff2b6");
			return;
		}
		if (this.localConfig == null || this.netConfig == null) {
			return;
		}
		LocalUnitConfig localUnitConfig;
		LocalTargetUnitConfig targetUnitConfig;
		for (String pid : this.localConfig.channelConfigMap.keySet()) {
			localUnitConfig = this.localConfig.channelConfigMap.get(pid);
			targetUnitConfig = this.netConfig.channelConfigMap.get(pid);
			// Example: local currentMd5 "a" with target md5 "a" is kept; target md5 "b", or no
			// target entry for that pid, removes the resource.
			if (targetUnitConfig != null && TextUtils.equals(localUnitConfig.currentMd5, targetUnitConfig.md5)) {
				OfflineLog.log("pid-" + pid + " is valid");
			} else {
				OfflineLog.log("pid-" + pid + " is invalid");
				OfflineResourceManager.getInstance(this.context).removeResource(pid);
			}
		}
	}

	/**
	 * Posts one task to the single-thread executor that empties the pid queue; each enqueue call
	 * posts its own task, and a later task finds the queue already empty if an earlier one drained
	 * it.
	 */
	private void drainPidQueue() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68385a8828101b522c0a9c87638aa9fc", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68385a8828101b522c0a9c87638aa9fc");
			return;
		}
		// Updates queued pids one at a time, waiting on the lock until each update reports back.
		Runnable r = new Runnable() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public final void run() {
				String pid = ConfigManager2.this.pidQueue.poll();
				while (pid != null) {
					synchronized (ConfigManager2.this.lock) {
						// The pid is checked again because it may have been updated while it sat
						// in the queue. updatePid always registers a listener, so the wait ends.
						if (ConfigManager2.this.needsUpdate(pid)) {
							ConfigManager2.this.updatePid(pid);
							try {
								ConfigManager2.this.lock.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// Polled while still holding the lock, so the loop ends as soon as the
						// queue is empty and pids added later are left to the task their enqueue
						// call posted.
						pid = ConfigManager2.this.pidQueue.poll();
					}
				}
			}
		};
		this.executor.execute(r);
	}

	/**
	 * True when either side lacks the pid or the md5s differ; for example, target "b" against
	 * local "a" is true, while equal md5s are false.
	 */
	private boolean needsUpdate(String pid) {
		if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "7f45a1b2a0e16b1471a48bbd433bcde4", 4611686018427387904L)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "7f45a1b2a0e16b1471a48bbd433bcde4");
		}
		// Dereferences both configs without a null check, so callers must first make sure init()
		// has loaded them, as the enqueue methods do.
		LocalTargetUnitConfig targetUnitConfig = this.netConfig.channelConfigMap.get(pid);
		LocalUnitConfig localUnitConfig = this.localConfig.channelConfigMap.get(pid);
		return localUnitConfig == null || targetUnitConfig == null || !TextUtils.equals(targetUnitConfig.md5, localUnitConfig.currentMd5);
	}

	/**
	 * Registers a one-shot listener and then starts the download; the listener is added first so
	 * that the result cannot arrive before anyone listens for it.
	 */
	private void updatePid(String pid) {
		if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "0ae9faf22dbba491020d3068574e647a", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "0ae9faf22dbba491020d3068574e647a");
			return;
		}
		OfflineResourceManager offlineResourceManager = OfflineResourceManager.getInstance(this.context);

		offlineResourceManager.addListener(new ResourceListener() {
			@Override
			public void onResourceUpdate(String pid, String md5, OfflineException x) {
				OfflineLog.log("received pid:" + pid + " ,md5:" + md5);
				// The drain task holds the lock for the whole updatePid call, so a callback on
				// another thread can only notify once wait() has released the lock, and the wakeup
				// is not lost.
				synchronized (lock) {
					lock.notifyAll();
				}
				// The listener removes itself after the first report, so each registration wakes
				// the drain task once.
				OfflineResourceManager.getInstance(context).removeListener(this);
				if (x != null) {
					OfflineLog.logThrowable(x);
				}
			}
		});
		OfflineLog.log("update pid:" + pid);
		offlineResourceManager.updateResource(pid);
	}

	/**
	 * Returns a fresh object with its own categories list, so callers cannot change the stored
	 * local config through it; an unknown pid gives null.
	 */
	public final LocalUnitConfig getLocalUnitConfig(String pid) {
		if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "cd12fee98532c9bb3cc6826cebbd90eb", 4611686018427387904L)) {
			return (LocalUnitConfig) PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "cd12fee98532c9bb3cc6826cebbd90eb");
		}
		LocalUnitConfig localUnitConfig = this.localConfig.channelConfigMap.get(pid);
		if (localUnitConfig != null) {
			LocalUnitConfig newConfig = new LocalUnitConfig();
			newConfig.name = localUnitConfig.name;
			newConfig.currentMd5 = localUnitConfig.currentMd5;
			newConfig.categories.addAll(localUnitConfig.categories);
			newConfig.pid = localUnitConfig.pid;
			return newConfig;
		}
		return null;
	}

	/**
	 * A new list, empty when no local config is loaded, but its elements are the stored unit
	 * objects themselves, not copies.
	 */
	public List<LocalUnitConfig> getLocalUnitConfigs() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6304c03dcd444fa7b2df5a1f6f6f52e0", 4611686018427387904L)) {
			return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6304c03dcd444fa7b2df5a1f6f6f52e0");
		}
		List<LocalUnitConfig> unitConfigs = new LinkedList<>();
		if (this.localConfig != null) {
			unitConfigs.addAll(this.localConfig.channelConfigMap.values());
		}
		return unitConfigs;
	}

	/**
	 * Returns a copy of the target unit, including size and increments, or null for an unknown
	 * pid; netConfig must already be loaded.
	 */
	public LocalTargetUnitConfig getTargetUnitConfig(String pid) {
		if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "8fe07f363d3aa823be8887b52f82a5b1", 4611686018427387904L)) {
			return (LocalTargetUnitConfig) PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "8fe07f363d3aa823be8887b52f82a5b1");
		}
		LocalTargetUnitConfig unitConfig = this.netConfig.channelConfigMap.get(pid);
		if (unitConfig != null) {
			LocalTargetUnitConfig newUnitConfig = new LocalTargetUnitConfig();
			newUnitConfig.categories.addAll(unitConfig.categories);
			newUnitConfig.size = unitConfig.size;
			newUnitConfig.increments.addAll(unitConfig.increments);
			newUnitConfig.name = unitConfig.name;
			newUnitConfig.md5 = unitConfig.md5;
			newUnitConfig.pid = unitConfig.pid;
			return newUnitConfig;
		}
		return null;
	}

}
