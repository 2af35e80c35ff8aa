package com.meituan.android.mrn.user;

import android.app.Activity;

/** Login service of the host app, registered with the service loader and looked up by MRN. */
public interface MRNLoginService {

    /** Whether a user is logged in now. */
    boolean isLoggedIn();

    /** Starts the host's login from the activity; the callback gets whether it succeeded. */
    void login(Activity activity, LoginCallback callback);
}
