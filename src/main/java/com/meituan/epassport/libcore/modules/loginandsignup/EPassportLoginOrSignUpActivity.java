/*
 * This activity shows a screen with no title bar. On creation it fills the R.id.container view
 * with a new EPassportLoginOrSignUpFragment and keeps a reference to that container.
 */
package com.meituan.epassport.libcore.modules.loginandsignup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportLoginOrSignUpActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View mRootView;

    static {
        b.a("ed822b926c6d29db57ef7e7827cd15be");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy supports this call, onCreate hands it to accessDispatch and returns
        // early, so the rest of onCreate, including super.onCreate, is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19b74d116b6b091a4afdae854ddf7a1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19b74d116b6b091a4afdae854ddf7a1f");
            return;
        }
        super.onCreate(savedInstanceState);

        // 去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature is requested just before this line because Android rejects window
        // feature requests once the content view has been set.
        setContentView(b.a(R.layout.epassport_activity_register));


        EPassportLoginOrSignUpFragment fragment = EPassportLoginOrSignUpFragment.instance();

        // replace removes any fragment already in R.id.container, and commitNowAllowingStateLoss
        // runs the transaction at once without throwing if the state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
        mRootView = findViewById(R.id.container);
    }
}
