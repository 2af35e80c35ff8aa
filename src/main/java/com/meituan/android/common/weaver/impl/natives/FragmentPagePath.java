// Stand-in for the Weaver (first-screen paint) SDK's FragmentPagePath (outside SDK absent from the tree; not the original): only the members the app calls.
package com.meituan.android.common.weaver.impl.natives;

import android.app.Activity;
import android.view.View;

import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;

import java.lang.ref.WeakReference;

/**
 * Page path of a plain native fragment: measured inside the fragment's root view and reported as
 * a fragment container.
 */
public class FragmentPagePath extends PagePathHelper {
    public final WeakReference<View> rootView;
    public final String containerId;
    public final String fragmentClassName;

    public FragmentPagePath(Activity activity, Object fragment, View rootView) {
        super(activity);
        this.rootView = new WeakReference<>(rootView);
        this.containerId = FFPUtil.idOfObj(fragment);
        this.fragmentClassName = fragment.getClass().getName();
    }

    @Override
    public View getRootView() {
        return rootView.get();
    }

    @Override
    public String getConfigPagePath() {
        return getActivityClassName() + "/" + fragmentClassName;
    }

    @Override
    public boolean hasSpecialPagePath() {
        return true;
    }

    @Override
    public void fillPagePathInfo(NativeFFPEvent event) {
        super.fillPagePathInfo(event);
        event.with("tType", "native");
        event.with("containerId", containerId);
        event.with("$containerName", ContainerEvent.CONTAINER_NAME_FRAGMENT);
        event.with("nFragment", fragmentClassName);
    }
}
