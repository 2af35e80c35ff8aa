package com.meituan.android.mrn.event.listeners;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.mrn.utils.event.EventSource;

/** Activity results that reach an MRN page's activity, handed on to the page's modules. */
public interface OnActivityResultListener extends EventSource {

    void onActivityResult(ActivityResultEvent event);

    @Override
    default String getEventGroup() {
        return "MRNOnActivityResultListener";
    }

    /** One result: the activity that received it and the values of its onActivityResult. */
    class ActivityResultEvent {
        public final Activity activity;
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResultEvent(Activity activity, int requestCode, int resultCode, Intent data) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public Activity getActivity() {
            return activity;
        }
    }
}
