/*
 * Shows a recovery screen that runs a few repair checks and then sends the user on. onCreate loads
 * the localized strings and sets up the views, then starts a three-dot pulsing animation and posts
 * a task with a 3000 ms delay. That task picks one of three guide pages: the patch-applied page,
 * the upgrade page or the reinstall page. Each page runnable stops the animation, shows the
 * buttons it needs, rebinds their listeners and sets curPage. curPage is attached to every
 * analytics report, and all reports go through reportSync on a new thread.
 */
package com.meituan.metrics;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SafeModeActivity extends Activity {
	/**
	 * Static hook read by the PatchProxy checks at the top of several methods; when PatchProxy
	 * reports a replacement, the method dispatches to it and returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Main-looper handler: the delayed decision task posts the guide pages here, and animRunnable
	 * reposts itself here, so view changes happen on the UI thread.
	 */
	public final Handler uiHandler = new Handler(Looper.getMainLooper());

	// 引导页布局
	public View[] circles;
	public LinearLayout circleContainer;

	public TextView noteTv;
	public TextView solutionTv1;
	public TextView solutionTv2;
	public TextView phoneTv;
	public Button restartBtn;
	public Button exitBtn;
	public ObjectAnimator scaleDownAnimator;
	public ObjectAnimator scaleUpAnimator;
	/**
	 * Index into circles of the dot that is currently enlarged; with three dots it cycles 0, 1, 2,
	 * 0.
	 */
	public int currentHighlighted = 0;
	public boolean debug;
	/**
	 * Holds the pair (has new version, URL) from implLayer.getState(), or (false, "") when there
	 * is no impl layer; first picks the upgrade page and second is the URL opened by
	 * upgradeCLickListener.
	 */
	public Pair<Boolean, String> newVerPair;
	/**
	 * Page name attached to every report; guide pages update it so later click reports name the
	 * page the click happened on.
	 */
	public String curPage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so that it applies to the window being
		// created.
		setTheme(R.style.SafeModeTheme_Fullscreen);
		// 26 系统版本
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
			// Only API 26 takes this path, and only when the reflective check finds a translucent
			// or floating window; the orientation reset happens before super.onCreate runs.
			if (isTranslucentOrFloating()) {
				// 通过反射将屏幕方向重置为未指定
				fixOrientation();
			}
		}
		super.onCreate(savedInstanceState);

		setContentView(LaunchMonitor.getInstance().env.layout());
		// FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		//必须最先加载SafeModeStrings的字符串值
		SafeModeStrings.loadStrings(LaunchMonitor.getInstance().application, LaunchMonitor.getInstance().env.string());

		debug = LaunchMonitor.getInstance().debug;

		//initView
		circles = new View[]{
				findViewById(R.id.safe_mode_circle1),
				findViewById(R.id.safe_mode_circle2),
				findViewById(R.id.safe_mode_circle3)
		};

		((TextView) findViewById(R.id.safe_mode_text)).setText(SafeModeStrings.safeMode);
		noteTv = findViewById(R.id.safe_mode_note);
		noteTv.setText(SafeModeStrings.safeModeTryFix);
		solutionTv1 = findViewById(R.id.safe_mode_solution1);
		solutionTv1.setText(SafeModeStrings.safeModeSolution1);
		solutionTv2 = findViewById(R.id.safe_mode_solution2);
		solutionTv2.setText(SafeModeStrings.safeModeSolution2);
		phoneTv = findViewById(R.id.safe_mode_text_phone);
		phoneTv.setText(SafeModeStrings.safeModeCustomerServicePhoneNumber);
		restartBtn = findViewById(R.id.safe_mode_btn_restart);
		restartBtn.setText(SafeModeStrings.safeModeRestartApp);
		exitBtn = findViewById(R.id.safe_mode_btn_exit);
		exitBtn.setText(SafeModeStrings.safeModeExit);
		circleContainer = findViewById(R.id.safe_mode_circle_container);
		// The solution texts and both buttons start hidden; the guide page chosen later reveals
		// only those it uses.
		solutionTv1.setVisibility(View.GONE);
		solutionTv2.setVisibility(View.GONE);
		restartBtn.setVisibility(View.GONE);
		exitBtn.setVisibility(View.GONE);

		// Default bindings; the upgrade page rebinds restart to upgrade and exit to restart.
		restartBtn.setOnClickListener(restartClickListener);
		exitBtn.setOnClickListener(exitClickListener);
		phoneTv.setOnClickListener(phoneClickListener);

		HashMap<String, String> valLab = new HashMap<>();
		curPage = "startup_page";
		valLab.put("page_name", curPage);
		reportAsync("mobile.launch.page", valLab);

		startCircleAnimation();

		// Decision runs after 3000 ms so the dot animation shows first; every UI change inside
		// goes back through uiHandler.
		BlockMonitor.postDelayedSafely(new Runnable() {
			@Override
			final public void run() {
				try {
					final boolean hasNetWork = hasNetWork();
					boolean applyPatch = checkAndHotFix(hasNetWork);

					// Preference "apply_patch" defaults to 0; the fixed page needs both a true
					// hot-fix result and this flag equal to 1, e.g. checkAndHotFix true with flag
					// 0 falls through to the upgrade/reinstall branch.
					int msp_key_apply_patch = LaunchMonitor.getInstance().env.stageInstance().getPreferences().getInt("apply_patch", 0);

					if (applyPatch && msp_key_apply_patch == 1) {
						uiHandler.post(guidePageFixed);
						logD("成功应用补丁 进入引导页");
					} else {
						LaunchState implLayer = LaunchMonitor.getInstance().env.implLayerInstance();
						if (implLayer != null) {
							newVerPair = implLayer.getState();
						} else {
							newVerPair = new Pair<>(false, "");
						}
						// A new version is offered only when there is network; with no network the
						// reinstall page shows even if getState reports a new version.
						if (hasNetWork && newVerPair != null && newVerPair.first) {
							uiHandler.post(guidePageUpgrade);
							logD("没有应用补丁 有新版本 进入引导页");
						} else {
							uiHandler.post(guidePageReinstall);
							if (debug)
								logD((hasNetWork ? "没有新版本" : "没网") + " 进入引导页");
						}
					}
				} catch (Throwable e) {
					// Any throwable is only logged; if it occurs before a page is posted, no guide
					// page appears and the dots keep animating.
					logD(Log.getStackTraceString(e));
				}
			}
		}, 3000);
	}

	/**
	 * Reads the hidden Window styleable array by reflection, styles it against this activity, and
	 * calls the hidden static ActivityInfo.isTranslucentOrFloating on it. Any reflection failure
	 * yields false, which skips fixOrientation. The TypedArray is recycled in finally on both
	 * paths.
	 */
	private boolean isTranslucentOrFloating() {
		boolean result = false;
		TypedArray typedArray = null;
		try {
			int[] stylable = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
			typedArray = this.obtainStyledAttributes(stylable);
			Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
			m.setAccessible(true);
			result = (boolean) m.invoke(null, typedArray);
			m.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
		return result;
	}

	/**
	 * Writes UNSPECIFIED into the private mActivityInfo.screenOrientation of Activity; returns
	 * false if reflection fails, and onCreate ignores the result.
	 */
	private boolean fixOrientation() {
		try {
			Field field = Activity.class.getDeclaredField("mActivityInfo");
			field.setAccessible(true);
			ActivityInfo o = (ActivityInfo) field.get(this);
			o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
			field.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean hasNetWork() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3ad022b80d8d803a4577a8c82189fb9", 4611686018427387904L)) {
			return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3ad022b80d8d803a4577a8c82189fb9");
		}
		return NetworkUtils2.isNetworkConnected(LaunchMonitor.getInstance().application);
	}

	/**
	 * Returns false without trying when the last patch was applied less than 1800000 ms (30 min)
	 * ago, e.g. lastPatchTime 10 minutes back gives 600000 < 1800000, so it skips. Otherwise it
	 * needs network and a non-null impl layer, and it returns that layer's isValid(). A missing
	 * layer, no network or any throwable all give false.
	 */
	private boolean checkAndHotFix(boolean hasNetWork) {
		if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (hasNetWork ? 1 : 0))}, this, changeQuickRedirect, false, "6a3548eff95885273fa920299e1e3c0c", 4611686018427387904L)) {
			return (boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (hasNetWork ? 1 : 0))}, this, changeQuickRedirect, false, "6a3548eff95885273fa920299e1e3c0c");
		}
		try {
			logD("checkAndHotFix");
			LaunchMonitor.LaunchState reporter = LaunchMonitor.getInstance().state;
			long cur = System.currentTimeMillis();
			if (reporter.applyPatch == true && cur - reporter.lastPatchTime < 1800000L) {
				logD("< 30min, skip hotfix");
			} else {
				if (hasNetWork) {
					logD("start hotfix");
					LaunchState implLayer = LaunchMonitor.getInstance().env.implLayerInstance();
					if (implLayer != null) {
						return implLayer.isValid();
					}
				} else {
					logD("no network");
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	// 补丁应用成功引导页
	public final Runnable guidePageFixed = new Runnable() {
		// Patch-applied page: only the restart button is shown; exit stays hidden from onCreate.
		@Override
		public void run() {
			try {
				// Stopping first removes the pending animRunnable so it cannot restart the dots
				// after the container is hidden.
				stopCircleAnimation();

				circleContainer.setVisibility(View.GONE);
				noteTv.setText(SafeModeStrings.safeModeHasFix);
				restartBtn.setVisibility(View.VISIBLE);
				restartBtn.setText(SafeModeStrings.safeModeRestartApp);
				restartBtn.setOnClickListener(restartClickListener);

				// Set before the report so this page report and later click reports carry
				// "try_fixup_page".
				curPage = "try_fixup_page";

				HashMap<String, String> valLab = new HashMap<>();
				valLab.put("page_name", curPage);
				reportAsync("mobile.launch.page", valLab);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};
	// 需要升级引导页
	public final Runnable guidePageUpgrade = new Runnable() {
		// Upgrade page: the restart button becomes the upgrade action and the exit button
		// relaunches the app.
		@Override
		public void run() {
			try {
				stopCircleAnimation();

				noteTv.setText(SafeModeStrings.safeModeNeedUpgrade);
				circleContainer.setVisibility(View.GONE);
				restartBtn.setVisibility(View.VISIBLE);
				exitBtn.setVisibility(View.VISIBLE);

				restartBtn.setText(SafeModeStrings.safeModeToUpgrade);
				restartBtn.setOnClickListener(upgradeCLickListener);
				exitBtn.setText(SafeModeStrings.safeModeRestartApp);
				exitBtn.setOnClickListener(restartClickListener);

				curPage = "upgrade_page";

				HashMap<String, String> valLab = new HashMap<>();
				valLab.put("page_name", curPage);
				reportAsync("mobile.launch.page", valLab);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Reinstall page: shows both solution texts and restores the original restart and exit
	 * bindings.
	 */
	public Runnable guidePageReinstall = new Runnable() {
		@Override
		public void run() {
			try {
				stopCircleAnimation();

				noteTv.setText(SafeModeStrings.safeModeHasClean);
				circleContainer.setVisibility(View.GONE);
				solutionTv1.setVisibility(View.VISIBLE);
				solutionTv2.setVisibility(View.VISIBLE);

				restartBtn.setVisibility(View.VISIBLE);
				exitBtn.setVisibility(View.VISIBLE);
				restartBtn.setOnClickListener(restartClickListener);
				exitBtn.setOnClickListener(exitClickListener);

				curPage = "left_flow_page";

				HashMap<String, String> valLab = new HashMap<>();
				valLab.put("page_name", curPage);
				reportAsync("mobile.launch.page", valLab);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};
	//动画中的三个点
	public final Runnable animRunnable = new Runnable() {
		// Each tick shrinks the current dot back to 1x, advances the index, grows the next dot to
		// 1.3x over 500 ms, and reposts itself after 1000 ms. It loops until stopCircleAnimation
		// removes it; the two animator fields keep the latest animators so they can be cancelled.
		@Override
		public void run() {
			try {
				//更新动画
				scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(circles[currentHighlighted],
						PropertyValuesHolder.ofFloat("scaleX", 1f),
						PropertyValuesHolder.ofFloat("scaleY", 1f));
				scaleDownAnimator.setDuration(500); // 设置动画持续时间

				// 执行缩小动画
				scaleDownAnimator.start();

				// Wraps the index, e.g. 2 with three dots becomes 0.
				currentHighlighted = (currentHighlighted + 1) % circles.length;

				// 创建动画
				scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(circles[currentHighlighted],
						PropertyValuesHolder.ofFloat("scaleX", 1.3f),
						PropertyValuesHolder.ofFloat("scaleY", 1.3f));
				scaleUpAnimator.setDuration(500); // 设置动画持续时间

				// 执行放大动画
				scaleUpAnimator.start();

				uiHandler.postDelayed(this, 1000);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};

	public final View.OnClickListener restartClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			try {
				// env.doInitBeforeLaunch runs before the main activity is started; a throwable
				// anywhere in the handler shows the hotfix-failure toast instead.
				LaunchMonitor.getInstance().env.doInitBeforeLaunch();

				final Intent intent = new Intent();
				intent.setClassName(SafeModeActivity.this, LaunchMonitor.getInstance().env.mainActivity());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setPackage(getPackageName());
				intent.setExtrasClassLoader(getClassLoader());
				// The activity finishes before starting the main activity with CLEAR_TOP |
				// NEW_TASK, and the transition animation is suppressed.
				finish();
				startActivity(intent);
				overridePendingTransition(0, 0);

				HashMap<String, String> valLab = new HashMap<>();
				valLab.put("page_name", curPage);
				reportAsync("mobile.launch.click.launch", valLab);

			} catch (Throwable e) {
				Toast.makeText(SafeModeActivity.this, SafeModeStrings.safeModeHotfixFailure, Toast.LENGTH_SHORT).show();
			}
		}
	};

	public final View.OnClickListener exitClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			try {
				// With network, the exit report gets a latch and the process is killed only after
				// the latch is released. Without network nothing is reported and the process is
				// killed at once.
				CountDownLatch countDownLatch = null;
				if (hasNetWork()) {
					countDownLatch = new CountDownLatch(1);

					HashMap<String, String> valLab = new HashMap<>();
					valLab.put("page_name", curPage);
					reportSync("mobile.launch.click.exit", valLab, countDownLatch);
				}

				if (countDownLatch != null)
					countDownLatch.await();

				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};

	public final View.OnClickListener upgradeCLickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {

			// Acts only when newVerPair holds a non-empty URL; otherwise the click does nothing
			// and sends no report.
			final CountDownLatch countDownLatch = new CountDownLatch(1);

			Application context = LaunchMonitor.getInstance().application;

			HashMap<String, String> valLab = new HashMap<>();
			valLab.put("page_name", curPage);

			String url = null;
			if (newVerPair != null && !TextUtils.isEmpty(newVerPair.second)) {
				url = newVerPair.second;
			}

			if (url != null) {
				// The result of opening the URL is recorded as the "result" label of the upgrade
				// report.
				valLab.put("result", String.valueOf(DeviceUtils.openUrl(context, url)));
				reportSync("mobile.launch.click.upgrade", valLab, countDownLatch);

				try {
					// Waits at most 2 seconds for the report, then finishes whether or not it
					// completed.
					countDownLatch.await(2, TimeUnit.SECONDS);
				} catch (Throwable t) {
				}
				finish();
			}
		}
	};

	public final View.OnClickListener phoneClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View v) {
			// Dials the string-table phone number, then reports the click without waiting.
			DeviceUtils.dialPhone(LaunchMonitor.getInstance().application, SafeModeStrings.safeModeCustomerServicePhoneNumber);

			HashMap<String, String> valLab = new HashMap<>();
			valLab.put("page_name", curPage);
			reportAsync("mobile.launch.click.call_custom_service", valLab);
		}
	};

	private void startCircleAnimation() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab5f702c8618939a18a765d14d1ddc90", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab5f702c8618939a18a765d14d1ddc90");
			return;
		}
		// Posts animRunnable once; it keeps itself going by reposting.
		uiHandler.post(animRunnable);
	}

	private void stopCircleAnimation() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0133532457e1eddf9a762fc0bedde879", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0133532457e1eddf9a762fc0bedde879");
			return;
		}
		try {
			// Removes any pending tick and cancels running animators; the dots stay at whatever
			// scale they reached.
			uiHandler.removeCallbacks(animRunnable);
			if (scaleDownAnimator != null && scaleDownAnimator.isRunning()) {
				scaleDownAnimator.cancel();
			}
			if (scaleUpAnimator != null && scaleUpAnimator.isRunning()) {
				scaleUpAnimator.cancel();
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private void reportAsync(String event, HashMap<String, String> valLab) {
		if (PatchProxy.isSupport(new Object[]{event, valLab}, this, changeQuickRedirect, false, "4572ed529ef6f87ac3bb2d9ec359e254", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{event, valLab}, this, changeQuickRedirect, false, "4572ed529ef6f87ac3bb2d9ec359e254");
			return;
		}
		// Same path as reportSync with no latch; both run the report on a new thread, and the
		// latch only lets a caller wait for it.
		reportSync(event, valLab, null);
	}

	private void reportSync(final String event, final HashMap<String, String> valLab, final CountDownLatch countDownLatch) {
		if (PatchProxy.isSupport(new Object[]{event, valLab, countDownLatch}, this, changeQuickRedirect, false, "92f963823fe2e973d02b355444c729fd", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{event, valLab, countDownLatch}, this, changeQuickRedirect, false, "92f963823fe2e973d02b355444c729fd");
			return;
		}
		// A null or empty event returns without reporting.
		if (TextUtils.isEmpty(event))
			return;
		BlockMonitor.runOnNewThread(new Runnable() {
			@Override
			public final void run() {
				// Reports a count event with value 0, the label map and the optional latch.
				LaunchMonitor.getInstance().env.stageInstance().reportCount(event, 0, valLab, countDownLatch);
			}
		});
	}

	private void logD(String log) {
		// Goes to standard output with a fixed prefix, not through android.util.Log.
		System.out.println("LD SafeMode:\t" + log);
	}
}
