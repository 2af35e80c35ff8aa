/*
 * Logs a click analytics event when a top banner is tapped. It uses the host fragment taken from
 * the owning TopBannerAdapter and the same page id as that adapter's exposure events.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.v4.app.Fragment;

import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.banner.BannerAdapter;
import com.sankuai.wme.ocean.OceanBuilder;

import java.util.HashMap;
import java.util.Map;

public final class TopBannerClickListener implements BannerAdapter.BannerClickListener {
    private final TopBannerAdapter adapter;

    public TopBannerClickListener(TopBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBannerClick(final int index, Banner banner) {
        final Fragment fragment = TopBannerAdapter.getFragment(adapter);

        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings, while the exposure event puts the raw id.
        map.put("B_APP_PoiOp_Banner_id", String.valueOf(banner.bannerID));
        map.put("B_APP_PoiOp_Banner_Index", String.valueOf(index));
        OceanBuilder.forPageWithIds(fragment, "c_ib56ig6r", "b_waimai_e_156rznzt_mc")
                .withParams(map)
                .build().reportClick();
    }
}
