/*
 * Supplies a pager with three fixed pages, built by getItem whenever the pager needs a position:
 * VideoTemplateFragment, MyFoodVideoFragment and VideoCourseFragment, in that order. As a
 * FragmentStatePagerAdapter, it may destroy off-screen pages and keep only their saved state. Each
 * page must therefore be able to rebuild itself from that state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment.MyFoodVideoFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment.VideoCourseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.fragment.VideoTemplateFragment;

import pnf.this_.object.does.not.Exist;

public class VideoTabChoiceAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public VideoTabChoiceAdapter(FragmentManager fm) {
        super(fm);
        // super runs before the PatchProxy check, so the base adapter is set up even when a
        // replacement is dispatched.
        if (PatchProxy.isSupport(new Object[]{fm}, this, patchRedirect, false, "6df923ef19a522e5e5bf364206270875", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, patchRedirect, false, "6df923ef19a522e5e5bf364206270875", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Fixed at three to match the positions getItem maps, so changing the page set means
        // changing both methods.
        return 3;
    }

    @Override
    public Fragment getItem(int p1) {
        Exist.b(Exist.a() ? 1 : 0);
        // Position 0 gives VideoTemplateFragment and 1 gives MyFoodVideoFragment. Every other
        // index, 2 included, gives VideoCourseFragment, and each call builds a new instance.
        return PatchProxy.isSupport(new Object[]{new Integer(p1)}, this, patchRedirect, false, "c1b9c395f72fee7a66514b8f28f3b6f4", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(p1)}, this, patchRedirect, false, "c1b9c395f72fee7a66514b8f28f3b6f4", new Class[]{Integer.TYPE}, Fragment.class) : p1 == 0 ? new VideoTemplateFragment() : p1 == 1 ? new MyFoodVideoFragment() : new VideoCourseFragment();
    }
}
