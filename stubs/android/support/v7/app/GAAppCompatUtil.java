// Stand-in for android.support.v7.app.GAAppCompatUtil of Dianping's judas (GA) SDK (not the original): creates the AppCompat delegate of a GAAppCompatActivity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Creates the AppCompatDelegate for a GA activity (the stock support-library delegate).
 */
public class GAAppCompatUtil {

    public static AppCompatDelegate create(Activity activity, AppCompatCallback callback) {
        return AppCompatDelegate.create(activity, callback);
    }
}
