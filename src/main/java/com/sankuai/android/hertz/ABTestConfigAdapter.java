// Stand-in for the Hertz page-render monitor's adapter (com.sankuai.android.hertz, outside library not in the tree; not the original): only what this app calls.
package com.sankuai.android.hertz;

import android.view.LayoutInflater;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the render keys of live screens and the request paths under watch. Without the Hertz
 * monitor nothing is timed, so views are handed back as they are.
 */
public final class ABTestConfigAdapter {
    private static final ABTestConfigAdapter INSTANCE = new ABTestConfigAdapter();

    private final Set<String> keys = new HashSet<>();
    private final Set<String> paths = new HashSet<>();

    private ABTestConfigAdapter() {
    }

    public static ABTestConfigAdapter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key) {
        keys.add(key);
    }

    public synchronized void unregister(String key) {
        keys.remove(key);
    }

    public View wrapView(String key, View view) {
        return view;
    }

    public View wrapView(String key, LayoutInflater inflater, int layoutResId) {
        return inflateView(key, inflater, layoutResId);
    }

    public View inflateView(String key, LayoutInflater inflater, int layoutResId) {
        return inflater.inflate(layoutResId, null);
    }

    public synchronized void addPath(String path) {
        paths.add(path);
    }

    public synchronized void removePath(String path) {
        paths.remove(path);
    }
}
