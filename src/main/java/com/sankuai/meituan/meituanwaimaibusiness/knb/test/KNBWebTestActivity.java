/*
 * Hosts KNBWebTestFragment in the R.id.content container of a titled screen with a back action.
 * onCreate sets the layout and binds views with ButterKnife. It then reuses a fragment already in
 * the container, as happens after the activity is recreated, or else creates and adds a new one;
 * knbTestFragment points to whichever fragment is shown. onActivityResult only passes results on
 * to the base class.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class KNBWebTestActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and null before it.
     */
    public KNBWebTestFragment knbTestFragment;

    public KNBWebTestActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df38eb770b6019f6dd3fcba1ed14f4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df38eb770b6019f6dd3fcba1ed14f4e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ae8d5b4e9795ae3e68120dc84bcebc77", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ae8d5b4e9795ae3e68120dc84bcebc77", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_h5_test);
        ButterKnife.inject(this);
        // After recreation the fragment manager restores the old fragment into R.id.content, so
        // adding another would stack two copies on top of each other. The existing one is reused
        // instead.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.content);
        if (existing instanceof KNBWebTestFragment) {
            this.knbTestFragment = (KNBWebTestFragment) existing;
        } else {
            this.knbTestFragment = (KNBWebTestFragment) Fragment.instantiate(this, KNBWebTestFragment.class.getName(), null);
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the cost that this transaction may be missing from a later restore.
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.knbTestFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "66de1783aae7fca6fb18ffde0220d717", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "66de1783aae7fca6fb18ffde0220d717", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
    }
}
