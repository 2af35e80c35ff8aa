/*
 * Hosts the add-account screen: it drops the window title, inflates a shared container layout and,
 * on first creation only, adds a new EPassportAddAccountFragment into R.id.container.
 */
package com.meituan.epassport.manage.addaccount;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 添加账号页
 */
public class EPassportAddAccountActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9009889870861490291L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView installs the content, so this
        // order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(Paladin.trace(R.layout.epassport_activity_common_layout));

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would put a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, EPassportAddAccountFragment.instance())
                    .commitAllowingStateLoss();
        }

    }
}
