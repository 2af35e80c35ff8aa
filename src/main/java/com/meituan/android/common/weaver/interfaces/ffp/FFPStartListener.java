package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

/**
 * Told when the first-screen paint measurement of a page starts.
 */
public interface FFPStartListener {

    void onStart(@NonNull FFPStartEvent startEvent);
}
