/*
 * A Flutter route fragment with a private static factory, getHostActivity, that builds an instance
 * through FlutterRouteFragmentBuilder. When PatchProxy reports a redirect, the factory returns the
 * dispatched result instead.
 */
package com.sankuai.meituan.health;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;

public class HealthIMFragment extends FlutterRouteFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_IM_CREATE_SUCCESS = "HEALTH_IM_CREATE_SUCCESS";

    static {
        Paladin.record(-3298362009439374087L);
    }

    private static HealthIMFragment getHostActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "55f8dd0b379a9c607d1848ee2d206fba", 4611686018427387904L)) {
            return (HealthIMFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "55f8dd0b379a9c607d1848ee2d206fba");
        }
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(HealthIMFragment.class);
        // The URI is identical to the one in HealthHomeFragment, so both fragments open the same
        // Flutter page entry and module.
        builder.uri = Uri.parse("itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=yiyao_home&flap_entry=YiyaoHomePage&moduleName=yiyao_fe_shangjia_flutter");
        return (HealthIMFragment) builder.build();
    }
}
