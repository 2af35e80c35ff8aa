/*
 * Drives the bottom panel of the task selection page on top of the shared RubikCubeBottomBlock.
 * Tapping the count shows a TaskCubeBottomFragment holding the current selection, and confirming
 * removes it again. Both paths find the fragment in the host activity's support FragmentManager by
 * the tag from getBlockKey, so that tag is the only link between opening and closing. The arrow
 * icon turns up on open and down on close. getEditType maps the status held by the activity's
 * TaskCubeViewModel to an edit type, and each method first lets PatchProxy hand the call to a
 * changeQuickRedirect handler when one supports it, skipping the body.
 */
package com.sankuai.meituan.retail.taskCube.activity.bottom;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.ActivityLifeCycleHost;
import com.sankuai.meituan.retail.rubikCube.activity.LoadingDialogHost;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.RubikCubeBottomBlock;
import com.sankuai.meituan.retail.taskCube.activity.bottom.view.TaskCubeBottomFragment;
import com.sankuai.meituan.retail.taskCube.domain.TaskCubeViewModel;

import java.util.ArrayList;

/**
 * 底部浮窗的控件逻辑：1.开启浮窗；2.关闭浮窗
 */
public final class TaskCubeBottomController extends RubikCubeBottomBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4427302983749018100L);
    }

    public TaskCubeBottomController(@NonNull ActivityLifeCycleHost activity, @NonNull String selectionTag, @NonNull LoadingDialogHost loadingDialogHost) {
        super(activity, selectionTag, loadingDialogHost);
        Object[] args = {activity, selectionTag, loadingDialogHost};
        // Nothing follows this check, so all setup for this block happens in the superclass
        // constructor.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5f7f057b2198985d32e1931c8713783f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5f7f057b2198985d32e1931c8713783f");
            return;
        }
    }

    @Override
    public final String getBlockKey() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "43537c6ea43a8e3938a49b8e6f4fec79",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "43537c6ea43a8e3938a49b8e6f4fec79");
        }
        // The canonical class name is also the fragment tag used to add, find and remove the
        // panel, so opening and closing must both go through this method to see the same fragment.
        return TaskCubeBottomFragment.class.getCanonicalName();
    }

    @Override
    public final void onCountClick() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e7ceee182fe2a843d95a629a15f5b660",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e7ceee182fe2a843d95a629a15f5b660");
            return;
        }
        FragmentManager fragmentManager = activity.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TaskCubeBottomFragment fragment = (TaskCubeBottomFragment) fragmentManager.findFragmentByTag(getBlockKey());
        // Adding only when no fragment carries the tag keeps repeated taps from stacking panels,
        // and an already open panel keeps the product list it was created with.
        if (fragment == null) {
            // The selection set is copied into a new list, so the panel receives a snapshot of the
            // selection taken at the moment of the tap.
            fragment = TaskCubeBottomFragment.newInstance3(new ArrayList<>(selectionLiveData.getSet()));
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, and the change is not kept if that saved state is restored.
            transaction.add(R.id.bottom_fragment_container, fragment, getBlockKey()).commitAllowingStateLoss();
        }
        // The arrow turns up on every tap, including taps made while the panel was already open.
        arrowView.setImageResource(Paladin.trace(R.drawable.icon_arrow_gray_up));
    }

    @Override
    public final boolean canConfirm() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "23a33de0d7381d95f478663045307a4a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "23a33de0d7381d95f478663045307a4a");
        }
        // The arrow is set to down before the lookup, so it points down even when no panel was
        // open and false is returned.
        arrowView.setImageResource(Paladin.trace(R.drawable.icon_arrow_gray_down));
        FragmentManager fragmentManager = activity.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TaskCubeBottomFragment fragment = (TaskCubeBottomFragment) fragmentManager.findFragmentByTag(getBlockKey());
        // With no panel under the tag there is nothing to close, and the transaction begun above
        // is never committed.
        if (fragment == null) {
            return false;
        }
        transaction.remove(fragment).commitAllowingStateLoss();
        return true;
    }

    /**
     * Always reports false: the task page is never in edit mode, so no shelf toast is shown.
     */
    @Override
    public final boolean isEditMode() {
        return false;
    }

    @Override
    public final int getEditType() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5af55537d37d925e613c7a90028a4288",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5af55537d37d925e613c7a90028a4288");
        }
        // ViewModelProviders.of(activity) returns the ViewModel scoped to the host activity, so
        // this reads the same status object that other parts of that activity hold.
        long status = ViewModelProviders.of(activity.getActivity())
                .get(TaskCubeViewModel.class).getStatusModel().getLongValue();
        // Only statuses 3 and 6 map to an edit type: 3 gives 5, 6 gives 6, and any other value,
        // say 1, falls through to 0.
        if (status == 3L) {
            return 5;
        }
        if (status == 6L) {
            return 6;
        }
        return 0;
    }
}
