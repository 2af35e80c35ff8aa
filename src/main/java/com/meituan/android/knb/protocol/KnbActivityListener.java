/*
 * Callbacks that mirror Activity lifecycle events and onActivityResult, plus an onError hook that
 * delivers a KnbError.
 */
package com.meituan.android.knb.protocol;

import android.content.Intent;

public interface KnbActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onError(KnbError error);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onStart();

    void onStop();
}
