/*
 * Contract for tracking keyed entries in a back stack and their resumes.
 */
package com.meituan.passport;

public interface BackStackLifecycle {
    void onResume(Object key);

    void addToBackList(Object key, BackListManager.ActiveCheck activeCheck);
}
