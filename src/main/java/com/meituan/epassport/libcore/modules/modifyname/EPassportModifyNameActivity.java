/*
 * Hosts the name-change screen. It hides the title bar, inflates the container layout, and places
 * an EPassportModifyNameFragment in it, passing along an optional hint from the launching intent.
 */
package com.meituan.epassport.libcore.modules.modifyname;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportModifyNameActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested after
        // the content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b.a(R.layout
                .epassport_activity_modify_name));

        String placeholder = null;
        Intent intent = getIntent();
        if (intent != null) {
            placeholder = intent.getStringExtra("edit_hint");
        }
        // A missing, null or empty "edit_hint" extra falls back to the fragment's no-argument
        // factory. commitNowAllowingStateLoss runs the replace synchronously and tolerates being
        // called after state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, TextUtils.isEmpty(placeholder) ? EPassportModifyNameFragment.instance() :
                        EPassportModifyNameFragment.instance(placeholder))
                .commitNowAllowingStateLoss();
    }
}
