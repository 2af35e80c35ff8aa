package com.meituan.ssologin.view.activity;

/**
 * The authorization page started without UI (key_show_ui false, see SsoLogin): the same flow as
 * AuthorizationActivity, as its own activity so it can be declared with a translucent theme.
 */
public class AuthorizationBackgroundActivity extends AuthorizationActivity {
}
