/*
 * A MachPro fragment built from a business name and a bundle name. On creation it passes its
 * container a custom environment holding safe-area insets.
 */
package com.sankuai.wme.machpro;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.waimai.foundation.utils.DisplayUtils;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.container.MPBaseFragment;

public class MachProFragment extends MPBaseFragment {

    /**
     * The bundle name and biz go into the arguments under "bundle_name" and "biz", with
     * "bundle_params" explicitly null.
     */
    public static MachProFragment create(String biz, String bundleName) {
        MachProFragment fragment = new MachProFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle_name", bundleName);
        bundle.putString("biz", biz);
        bundle.putSerializable("bundle_params", null);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips when detached or when mpContainer is null after super.onCreate. The top inset is
        // the status bar height converted from px to dp, and the other sides are 0.
        if (getActivity() == null || mpContainer == null) return;
        MachMap param = new MachMap();
        MachMap safeAreaInsets = new MachMap();
        safeAreaInsets.put("top", DisplayUtils.pxToDp(getActivity(), DisplayUtils.getStatusBarHeight(getActivity())));
        safeAreaInsets.put("left", 0);
        safeAreaInsets.put("right", 0);
        safeAreaInsets.put("bottom", 0);
        param.put("safeAreaInsets", safeAreaInsets);
        mpContainer.setCustomEnv(param);
    }
}
