/*
 * Test host activity for a KNBWebTestFragment. onCreate inflates a layout with a content container
 * and binds views. It then puts exactly one fragment in the container, reusing one the
 * FragmentManager has restored before creating a new one. The public knbTestFragment field points
 * at whichever instance ends up in the container. onActivityResult adds nothing beyond the
 * parent's handling.
 */
package com.sankuai.wme.knb.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class KNBWebTestActivity extends BaseTitleBackActivity {

    /**
     * Either the restored fragment or the one created in onCreate; null before onCreate runs or
     * when PatchProxy takes over that call.
     */
    public KNBWebTestFragment knbTestFragment;

    public static ChangeQuickRedirect changeQuickRedirect;

    public KNBWebTestActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fd52eeb462a03f7dc892986d038fdb3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fd52eeb462a03f7dc892986d038fdb3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy dispatches onCreate, no layout is set and no fragment is placed by this
        // body.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "676fc2b95883f98062ed1ae231308026", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "676fc2b95883f98062ed1ae231308026", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_test);
        // ButterKnife.bind runs after setContentView so that the bindings can find the inflated
        // views.
        ButterKnife.bind(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment restored with the saved state is reused instead of adding a second one.
        Fragment existing = fragmentManager.findFragmentById(R.id.content);
        // instanceof also rules out null, so a first start with an empty container falls through
        // to creating the fragment.
        if (existing instanceof KNBWebTestFragment) {
            knbTestFragment = (KNBWebTestFragment) existing;
            return;
        }
        // The fragment is built by class name with a null arguments Bundle, so it receives no
        // arguments.
        knbTestFragment = (KNBWebTestFragment) Fragment.instantiate(this, KNBWebTestFragment.class.getName(), null);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the add go through even after state has been saved,
        // accepting that the add may be lost if the activity is later restored.
        transaction.add(R.id.content, knbTestFragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "40d90052d936b5390c4fed18c5f3db53", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "40d90052d936b5390c4fed18c5f3db53", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only the parent's handling runs; this override adds no work of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
