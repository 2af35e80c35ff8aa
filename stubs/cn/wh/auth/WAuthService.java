// Stand-in for the WAuth real-name authentication app's SDK (a sign-in service that can't be had): the authentication app is never there, so a request ends without a result.
package cn.wh.auth;

import android.app.Activity;

import cn.wh.auth.bean.WParams;

/**
 * Hands an authentication request to the authentication app, whose answer comes back to the
 * activity as a new intent. Without that app the activity is finished with no result, as when the
 * user comes back without authenticating.
 */
public class WAuthService {

    private final Activity activity;
    private final WParams params;

    public WAuthService(Activity activity, WParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void getAuthFromIntent() {
        activity.finish();
    }
}
