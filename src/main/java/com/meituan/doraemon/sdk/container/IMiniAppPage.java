package com.meituan.doraemon.sdk.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * One open mini app page: the container activity forwards its lifecycle and input here, and the
 * page manager can close or reload every open page.
 */
public interface IMiniAppPage {
    void onCreate(Bundle savedInstanceState);

    void onPreStart();

    void onResume();

    void onPause();

    void onDestroy();

    void onLowMemory();

    boolean onNewIntent(Intent intent);

    boolean onBackPressed();

    boolean onKeyUp(int keyCode, KeyEvent event);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onPreSaveInstanceState(Bundle outState);

    void onAfterSaveInstanceState(Bundle outState);

    void onPreRestoreInstanceState(Bundle savedInstanceState);

    Intent preHandleStartActivityIntent(Intent intent);

    Fragment getFragment();

    void close();

    void reload(Bundle bundle);
}
