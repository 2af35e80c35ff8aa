/*
 * An MRN container activity that rewrites its intent's data URI before the base onCreate runs. If
 * the URI is missing, or lacks any of mrn_biz, mrn_entry or mrn_component, it fills in fixed debug
 * values.
 */
package com.meituan.android.mrn.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.mrn.container.MRNBaseActivity;

public class MRNDevLoadActivity extends MRNBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the rewritten URI is already in the intent when the base
        // class's onCreate runs.
        transformUr();
        super.onCreate(savedInstanceState);
    }

    private void transformUr() {
        Intent intent = getIntent();
        Uri ur = intent.getData();
        //判断mrn参数是否齐全，齐全则不处理
        if (ur == null || (ur.getQueryParameter("mrn_biz") == null
                || ur.getQueryParameter("mrn_entry") == null
                || ur.getQueryParameter("mrn_component") == null)) {
            //参数不全则使用内部参数
            Uri.Builder builder;
            if (ur == null) {
                builder = Uri.parse("mrn_internal://mrn/mrn").buildUpon();
            } else {
                // appendQueryParameter adds a value rather than replacing one, so a parameter that
                // is already present keeps its value and gains a second one.
                builder = ur.buildUpon();
            }
            builder.appendQueryParameter("mrn_biz", "mrn");
            builder.appendQueryParameter("mrn_entry", "mrn-debug");
            builder.appendQueryParameter("mrn_component", "mrndebug_load");
            intent.setData(builder.build());
        }
    }
}
