/*
 * Hosts a Flutter page at a fixed URI and keeps the attached flag of the shared
 * HealthMsgNoticeManager in step with the fragment's lifecycle and visibility. onViewCreated posts
 * a sticky creation event, binds the manager and marks it attached. onStart and onHiddenChanged
 * reload notices when the fragment becomes visible, onStop and hiding clear the flag, and
 * onDestroyView unbinds. Every resume also uploads device info through HealthBadgeManager.
 */
package com.sankuai.meituan.health;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.health.service.HealthBadgeManager;
import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;

import de.greenrobot.event.EventBus;

public class HealthHomeFragment extends FlutterRouteFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Posted as a sticky event, so subscribers that register after the view is created still
     * receive the latest one. It is posted again each time the view is recreated.
     */
    public static final String EVENT_FRAGMENT_CREATE_SUCCESS = "FRAGMENT_CREATE_SUCCESS";

    static {
        Paladin.record(-5017433482023066000L);
    }

    public static HealthHomeFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c0b1d9fd7c8c574bb5cf8326a4add8c8", 4611686018427387904L)) {
            return (HealthHomeFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c0b1d9fd7c8c574bb5cf8326a4add8c8");
        }
        // The cast on build() relies on the builder creating the class it was given.
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(HealthHomeFragment.class);
        builder.uri = Uri.parse("itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=yiyao_home&flap_entry=YiyaoHomePage&moduleName=yiyao_fe_shangjia_flutter");
        return (HealthHomeFragment) builder.build();
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one.
        HealthBadgeManager.uploadDeviceInfo();
    }

    @Override // com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment, android.support.v4.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        EventBus.getDefault().postSticky(EVENT_FRAGMENT_CREATE_SUCCESS);
        // The bind here is paired with unbind in onDestroyView, so each view creation binds
        // exactly once.
        HealthMsgNoticeManager.getInstance().bind(this);
        HealthMsgNoticeManager.getInstance().attached = true;
    }

    @Override // com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment, android.support.v4.app.Fragment
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Here z is true when the fragment becomes hidden and false when it is shown again.
        if (z) {
            hideNotice();
        } else {
            showNotice();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onStop() {
        super.onStop();
        // onStop only clears the flag. onStart sets it again, and only when the fragment is
        // visible.
        HealthMsgNoticeManager.getInstance().attached = false;
    }

    @Override // com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment, android.support.v4.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HealthMsgNoticeManager.getInstance().unbind();
    }

    private void hideNotice() {
        HealthMsgNoticeManager.getInstance().attached = false;
    }

    private void showNotice() {
        HealthMsgNoticeManager.getInstance().attached = true;
        // Every return to visibility both marks the manager attached and starts a fresh load.
        HealthMsgNoticeManager.getInstance().startLoad();
    }

    @Override // com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment, android.support.v4.app.Fragment
    public void onStart() {
        super.onStart();
        // isVisible() is false while the fragment is hidden or its view is detached.
        // getUserVisibleHint() is false when a pager marks the page off-screen, and in either case
        // no load starts.
        if (isVisible() && getUserVisibleHint()) {
            showNotice();
        }
    }
}
