/*
 * Static facade over behavior collection for a FragmentActivity. It starts collection by attaching
 * the helper and starting the JSON utility, and stops it by detaching. It hands a request
 * parameter map to the collector singleton for token generation, and resets everything through
 * BehaviorResetter.
 */
package com.meituan.android.yoda.model.behavior;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.model.behavior.collection.BehaviorCollector;

import java.util.HashMap;

/**
 * Entry point for behavior collection; the collected data is managed by BehaviorCollector.
 */
public final class BehaviorManager {

    static {
        Paladin.record(-1153634345479156455L);
    }

    /**
     * Attach comes before start; pass the same activity to stopCollect to detach.
     */
    public static void startCollect(FragmentActivity activity) {
        BehaviorHelper.attach(activity);
        BehaviorJsonUtil.start();
    }

    public static void stopCollect(FragmentActivity activity) {
        BehaviorHelper.detach(activity);
    }

    private static void bindDialog(Dialog dialog) {
        BehaviorHelper.bindDialog(dialog);
    }

    private static void bindView(View topView, String scene) {
        BehaviorHelper.bindView(topView, scene);
    }

    /**
     * The caller's map goes straight to generateToken, and nothing is returned.
     */
    public static void addBehaviorData(@NonNull HashMap<String, String> paramsBuilder) {
        BehaviorCollector.getInstance().generateToken(paramsBuilder);
    }

    public static void reset() {
        BehaviorResetter.resetAll();
    }
}
