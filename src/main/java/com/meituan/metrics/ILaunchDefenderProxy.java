package com.meituan.metrics;

import android.util.Pair;

import org.json.JSONObject;

import java.util.Map;

/**
 * The launch defender set into LaunchDefenderHolder: reports its info and status and answers
 * whether a lock of a given type may be taken during launch.
 */
public interface ILaunchDefenderProxy {

    /** Kinds of launch lock; the defender implementation defines which it knows. */
    enum LockType {
    }

    JSONObject getInfo();

    Pair<Boolean, Integer> getStatus();

    boolean checkLock(LockType type, String from, Map<String, String> info);

    boolean isBlocked();

    boolean isRunning();
}
