package com.sankuai.wme.cell.lifecycle;

import android.content.Intent;
import android.os.Bundle;

/**
 * 页面生命周期回调，由 LifecycleManager 转发给 Cell
 */
public interface LifecycleCallback {

    void onCreate();

    void onRestoreState(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onReady();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onSaveState(Bundle outState);
}
