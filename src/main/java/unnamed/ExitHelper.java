package unnamed;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;

/**
 * Leaves the app from a screen that must not go back (PromiseActivity, forced BindPhoneActivity):
 * every open activity is finished, the calling one included. Written from its callers (not the
 * original); the package name is the one the callers import.
 */
public final class ExitHelper {
    private ExitHelper() {
    }

    public static void exit(Activity activity) {
        ActivityStack.getInstance().finishAll();
        if (activity != null) {
            activity.finish();
        }
    }
}
