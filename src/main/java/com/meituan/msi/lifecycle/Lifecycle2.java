package com.meituan.msi.lifecycle;

/**
 * Container lifecycle as MSI passes it to API instances. Every method has an empty default, so an
 * API overrides only what it needs. The other names forward to the basic four: onInit is
 * onCreate's first step, onShow/onHide are onResume/onPause, and the onContainer methods follow
 * onResume, onPause, onStop and onDestroy.
 */
public interface Lifecycle2 {

    default void onInit() {
    }

    default void onCreate() {
        onInit();
    }

    default void onStart() {
    }

    default void onResume() {
        onContainerResume();
    }

    default void onPause() {
        onContainerPause();
    }

    default void onStop() {
        onContainerStop();
    }

    default void onDestroy() {
        onContainerDestroy();
    }

    default void onShow() {
        onResume();
    }

    default void onHide() {
        onPause();
    }

    default void onContainerResume() {
    }

    default void onContainerPause() {
    }

    default void onContainerStop() {
    }

    default void onContainerDestroy() {
    }
}
