package com.meituan.android.common.weaver.interfaces;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.android.common.weaver.interfaces.tracer.ITracer;

import org.json.JSONObject;

import java.util.Map;

/**
 * Entry point of the weaver. The implementation, tracer and extension start as no-ops and are
 * replaced by assigning the static fields, so calls before setup are dropped.
 */
public class Weaver {
    public static volatile IWeaver sWeaver = new EmptyWeaver();
    public static volatile ITracer sTracer = new ITracer() {
        @Override
        public void beginSection(@NonNull String name) {
        }

        @Override
        public void endSection() {
        }

        @Override
        public void endSection(@NonNull Map<String, Object> properties) {
        }

        @Override
        public void asyncBeginSection(@NonNull String name) {
        }

        @Override
        public void asyncEndSection(@NonNull String name) {
        }

        @Override
        public void traceInstant(@NonNull String name) {
        }

        @Override
        public void setCounter(@NonNull String name, long value) {
        }
    };
    public static volatile IWeaverExtension sExtension = new IWeaverExtension() {
        @Override
        public void clickJump2Fragment(Activity activity, Fragment fragment) {
        }

        @Override
        public void onFragmentCreateView(Activity activity, Fragment fragment, View view) {
        }

        @Override
        public JSONObject rcfStatus() {
            return null;
        }
    };

    @NonNull
    public static IWeaver getWeaver() {
        return sWeaver;
    }

    @NonNull
    public static ITracer getTracer() {
        return sTracer;
    }

    @NonNull
    public static IWeaverExtension getExtension() {
        return sExtension;
    }
}
