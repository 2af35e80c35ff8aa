/*
 * Bridges container and web-view lifecycle events to a WhiteScreenChecker for one container.
 * prepareConfig must run first: it records the start time and picks up the shared
 * WhiteScreenConfig, and onContainerCreated then builds the strategy and checker from them. Every
 * later event hook returns early while the checker is null or the switch is off, so hooks that
 * arrive before setup, or with detection disabled, do nothing. URL loads start the check and pause
 * and resume suspend and continue it. Errors, main-frame HTTP failures, the first scroll,
 * finishing pauses and destroy cancel it.
 */
package com.sankuai.titans.adapter.base.observers.white;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceRequest;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.CheckerStrategy;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;
import com.sankuai.titans.protocol.services.IServiceManager;

import java.lang.ref.WeakReference;

public class WhiteScreenCheckerDelegate {
    public WhiteScreenChecker checker = null;
    public WhiteScreenConfig config = null;
    public CheckerStrategy checkerStrategy;
    /**
     * Set by prepareConfig and handed to the strategy, so timings are measured from config
     * preparation rather than from the first URL load.
     */
    public long startTimestamp;
    /**
     * Latches to true on the first scroll event and is not cleared anywhere in this class.
     */
    public boolean scrolled = false;

    static {
        Paladin.record(-3372648555665495344L);
    }

    public static void onTitansReady() {
        WhiteScreenConfig.init();
    }

    public boolean getSwitch() {
        return config != null && config.whiteScreenDetectionSwitch;
    }

    public WhiteScreenConfig getConfig() {
        return config;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * The object returned by get() is the shared instance, so forcing the switch on in debug mode
     * also shows for any other holder of it until a Horn update replaces it. The return value
     * decides whether the caller goes on to build the checker.
     */
    public boolean prepareConfig(boolean isDebug) {
        startTimestamp = System.currentTimeMillis();
        config = WhiteScreenConfig.get();
        if (isDebug) {
            config.setWhiteScreenDetectionSwitch(true);
        }
        return config.whiteScreenDetectionSwitch;
    }

    public void onContainerCreated(WeakReference<Activity> weakReference, IServiceManager serviceManager, CheckerStrategyProvider strategyProvider) {
        // Requires prepareConfig to have run, since config and startTimestamp are passed straight
        // to the provider and config is read again below.
        checkerStrategy = strategyProvider.get(config, new TitansLogger(serviceManager), startTimestamp, weakReference);
        if (checkerStrategy instanceof BaseTitansCheckerStrategy) {
            ((BaseTitansCheckerStrategy) checkerStrategy).setCancelCallback(new CancelCallback() {
                @Override
                public void onCancel(Boolean stopTimer, String desc) {
                    // Reads the checker field when the strategy fires the callback, so it reaches
                    // the checker assigned just below rather than the null held at this point.
                    checker.cancel(stopTimer, desc);
                }
            });
        }
        checker = new WhiteScreenChecker(weakReference, checkerStrategy);
        // The wait time is recorded as a tag, for example 5.0 with the default config.
        checker.addCustomTag("timerInterval", config.detectionWaitTime);
    }

    public void onContainerDestroy() {
        if (checker == null || !getSwitch()) {
            return;
        }

        checker.cancel(null, "onContainerDestroy");
    }


    public void onContainerPause(boolean finishing) {
        if (checker == null || !getSwitch()) {
            return;
        }

        // A finishing activity will not come back, so the check is cancelled; otherwise it is
        // paused so onContainerResume can continue it.
        if (finishing) {
            checker.cancel(null, "onContainerPause");
        } else {
            checker.pause();
        }
    }

    public void onContainerResume() {
        if (checker == null || !getSwitch()) {
            return;
        }

        // 3: the checker is paused
        if (checker.currentState() == 3) {
            checker.proceed();
        }
    }

    public void onWebUrlLoad(String url) {
        if (checker == null || !getSwitch()) {
            return;
        }

        if (checkerStrategy != null) {
            // Logs the checker's state before start() is called for this URL.
            checkerStrategy.getLoggerInstance().info(WhiteScreenChecker.TAG, checker.toString());
        }
        checker.addCustomTag("currentURL", url);
        checker.start();
    }

    public void onWebOverrideUrlLoading(String url) {
        if (checker == null || !getSwitch()) {
            return;
        }

        checker.addCustomTag("currentURL", url);
    }

    public void onWebReceivedError() {
        if (checker == null || !getSwitch()) {
            return;
        }

        checker.cancel(false, "onWebReceivedError");
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onWebReceivedHttpError(WebResourceRequest webResourceRequest) {
        if (checker == null || !getSwitch()) {
            return;
        }
        // HTTP failures on sub-resources are ignored; only a failing main document cancels the
        // check.
        if (webResourceRequest.isForMainFrame()) {
            checker.cancel(false, "onWebReceivedHttpError");
        }
    }

    public void onConsoleMessage(ConsoleMessage consoleMessage) {
        if (checker == null || !getSwitch()) {
            return;
        }

        // Error-level console messages are only logged as warnings; they never cancel the check.
        if (consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            String message = consoleMessage.message();
            String sourceId = consoleMessage.sourceId();
            int line = consoleMessage.lineNumber();
            checkerStrategy.getLoggerInstance().warn(WhiteScreenChecker.TAG, "consoleMessage:[message:" + message + ",sourceId" + sourceId + ",lineNum" + line + "]");
        }
    }

    public void onWebViewScrollChanged() {
        if (checker == null || !getSwitch()) {
            return;
        }

        if (scrolled) {
            return;
        }
        // only the first scroll cancels the check
        scrolled = true;
        checker.cancel(false, "onWebViewScrollChanged");
    }

    public interface CheckerStrategyProvider {
        CheckerStrategy get(WhiteScreenConfig config, ILogger logger, long startTimestamp, WeakReference<Activity> weakReference);
    }

    public interface CancelCallback {
        void onCancel(Boolean stopTimer, String desc);
    }
}
