/*
 * Base fragment that adds lifecycle monitoring to every subclass: onAttach registers a
 * FragmentMonitorObserver that logs the create, start and resume milestones. Both the constructor
 * and onAttach first ask PatchProxy whether to dispatch the call elsewhere.
 */
package com.sankuai.wme.monitor;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import pnf.this_.object.does.not.Exist;

public class BasePageFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;

    public BasePageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0ac96dfeaaf37252e26d08099143d34e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0ac96dfeaaf37252e26d08099143d34e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "ae5069ec16bcab01f71c557fe62ef480", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "ae5069ec16bcab01f71c557fe62ef480", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // super.onAttach runs first. Passing this means the observer keys its logger by the
        // concrete subclass's class name. Each onAttach call adds a fresh observer, so attaching
        // twice registers two.
        super.onAttach(activity);
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }
}
