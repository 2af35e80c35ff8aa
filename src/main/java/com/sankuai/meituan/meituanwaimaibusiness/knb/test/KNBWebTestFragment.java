/*
 * A test menu fragment with two buttons that open targets through WmRouterHelper: the first opens
 * the "/knb/test/scan" route and the second opens a fixed http test page. Both build their route
 * through MemoryGcHook.createRoute and open it with the hosting activity as context. The fragment
 * itself is the click listener for both buttons.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class KNBWebTestFragment extends BaseFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Button scanButton;
    private Button pageButton;

    public KNBWebTestFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87cbf76959e944d6eedb4d4495cbd936", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87cbf76959e944d6eedb4d4495cbd936", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5241868eb05c6e24b26bafa40ec4a49d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "5241868eb05c6e24b26bafa40ec4a49d", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated without a parent, so the layout parameters on the XML root are not applied and
        // the host container supplies its own.
        View inflate = layoutInflater.inflate(R.layout.fragment_h5_test, null);
        this.scanButton = (Button) inflate.findViewById(R.id.button_1);
        this.scanButton.setOnClickListener(this);
        this.pageButton = (Button) inflate.findViewById(R.id.button_2);
        this.pageButton.setOnClickListener(this);
        return inflate;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "81d309c61e492160886f683506450aa6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "81d309c61e492160886f683506450aa6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dispatches by view id. Any other view that reaches this listener is ignored.
        switch (view.getId()) {
            case R.id.button_1:
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/test/scan").open(getActivity());
                return;
            case R.id.button_2:
                // A full address rather than a route path, handed to the same router call as the
                // scan route.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://knb.test.example/page/40").open(getActivity());
                return;
            default:
                return;
        }
    }
}
