package com.sankuai.wme;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;

import java.lang.ref.WeakReference;

/**
 * Holds the blank-screen detection config from horn ("waimaie_blank_screen_config") and starts a
 * check of the page shown whenever the main page changes.
 */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();

    /** Set from horn; null until the config arrives, or when it is empty. */
    public volatile BlankScreenBean blankScreenBean;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public boolean isPureBlankReportEnabled() {
        BlankScreenBean bean = blankScreenBean;
        return bean != null && bean.getEnablePure();
    }

    public boolean isSingleBlankReportEnabled() {
        BlankScreenBean bean = blankScreenBean;
        return bean != null && bean.getEnableSingle();
    }

    /**
     * Checks the activity for a blank screen once the configured delay (the stack's screenshot
     * value, in ms) has passed. Runs only when detection is on and a stack matches the page:
     * "flutter" for Flutter containers, "native" for the rest.
     */
    public void onPageChanged(Activity activity) {
        BlankScreenBean bean = blankScreenBean;
        if (activity == null || bean == null || !bean.getEnable()) {
            return;
        }
        String stackType = activity instanceof FlutterPageContainer ? "flutter" : "native";
        BlankScreenBean.TechStack matched = null;
        for (BlankScreenBean.TechStack techStack : bean.getTechStack()) {
            if (techStack != null && techStack.getType() != null && techStack.getType().contains(stackType)) {
                matched = techStack;
                break;
            }
        }
        if (matched == null || matched.getSinglePixel() == null) {
            return;
        }
        final BlankScreenBean.TechStack techStack = matched;
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        long delay = techStack.getScreenshot() == null ? 0 : techStack.getScreenshot();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity current = activityRef.get();
                if (current != null) {
                    BlankScreenUtils.checkBlankScreen(current, techStack);
                }
            }
        }, delay);
    }
}
