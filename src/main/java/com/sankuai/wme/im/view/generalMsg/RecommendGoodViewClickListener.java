package com.sankuai.wme.im.view.generalMsg;

import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.data.horn.ImHornSwitchConfig;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;

public final class RecommendGoodViewClickListener implements View.OnClickListener {
    private final RecommendGoodViewProvider.RecommendGoodViewHolder holder;
    private final IMRecommendGoodItem item;

    public RecommendGoodViewClickListener(RecommendGoodViewProvider.RecommendGoodViewHolder holder, IMRecommendGoodItem item){
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String url;
        if (TextUtils.isEmpty(ImHornSwitchConfig.getFlutterUrl()) || item.data.spu_id <=0 ){
            url = item.data.url;
        } else {
            url = ImHornSwitchConfig.getFlutterUrl() + item.data.spu_id;
        }
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(view.getContext());
        OceanEventTracker.trackClickSpuEvent(view.getContext(), item.data.spu_id);
    }
}
