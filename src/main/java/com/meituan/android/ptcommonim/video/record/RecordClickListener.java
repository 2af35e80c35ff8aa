/*
 * Turns a View click into a call to PTIMRecordFragment.handleRecordClick, passing the fragment and
 * activity captured at creation together with the view that was clicked.
 */
package com.meituan.android.ptcommonim.video.record;

import android.app.Activity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RecordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PTIMRecordFragment fragment;

    public final Activity activity;

    private RecordClickListener(PTIMRecordFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * The constructor is private, so every listener comes from here; both references are final and
     * stay fixed for as long as the listener lives.
     */
    public static android.view.View.OnClickListener create(PTIMRecordFragment fragment, Activity activity) {
        return new RecordClickListener(fragment, activity);
    }

    @Override
    public final void onClick(View view) {
        PTIMRecordFragment.handleRecordClick(this.fragment, this.activity, view);
    }
}
