/*
 * Builds the red envelope reward list shown in a RedEnvelopeContract view's RecyclerView.
 * bindRedEnvelope creates a DefaultMultiTypeAdapter, and buildItems registers a row binder for
 * each item class and appends the rows. The adapter is then attached and given the shared items
 * list. The envelope state picks the header binder and, through getItemHeight, the background
 * color resource for the progress and reward rows.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.ColorRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RedEnvelopeContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.IMGetRedEnvelopePoiInfo;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.bean.IMRewardTitleBean;
import com.sankuai.meituan.retail.view.adapter.vh.FailRedBagHeaderAdapter;
import com.sankuai.meituan.retail.view.adapter.vh.LargeRedBagHeaderAdapter;
import com.sankuai.meituan.retail.view.adapter.vh.ProgressRedBagItem;
import com.sankuai.meituan.retail.view.adapter.vh.RewardRedBagItem;
import com.sankuai.meituan.retail.view.adapter.vh.SmallHeaderViewHolderVB;

import java.util.ArrayList;
import java.util.List;

public final class RedEnvelopePresenter extends BasePresenter2<RedEnvelopeContract.View2> implements RedEnvelopeContract.Presenter{
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5073830549715448406L);
    }

    /**
     * Replaced on every bindRedEnvelope call; buildItems registers view types on whichever
     * instance is current.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * Created once in the constructor and only appended to by buildItems, so each bind adds after
     * any rows already present.
     */
    public List<Object> items;
    public RedEnvelopePresenter(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06e4371984e9d7d22051e84013c0c9e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06e4371984e9d7d22051e84013c0c9e3");
            return;
        }
        // Skipped when a patch takes the constructor, so this body then does not create items.
        items = new ArrayList<>();
    }


    @Override
    public final void bindRedEnvelope(IMPoiRedEnvelopeInfo data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "61f084f16275902010d0d72e628fe32d", 4611686018427387904L)){
            // Without a view or RecyclerView nothing is built and the previous adapter is left as
            // it was.
            if (view == null || view.getRecyclerView() == null){
                return;
            }
            // The adapter must exist before buildItems, which registers types on it; data must be
            // non-null because buildItems reads it without a check.
            adapter = new DefaultMultiTypeAdapter();
            buildItems(data);
            view.getRecyclerView().setAdapter(adapter);
            adapter.setItems(items);
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "61f084f16275902010d0d72e628fe32d");
        }

    }

    private void buildItems(IMPoiRedEnvelopeInfo data) {
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b189daef64a339e7e77b0734ba05255f", 4611686018427387904L)){
            IMRewardTitleBean im = new IMRewardTitleBean();
            im.poiGetNum = data.poiGetNum;
            im.activityDetail = data.activityDetail;
            im.activityName = data.activityName;
            im.activityUnit = data.activityUnit;
            im.poiActivityMsg = data.poiActivityMsg;
            // State picks the header binder: 2002 the small header, 2005 the large header, 2003
            // the fail header built with false, and any other value the fail header built with
            // true.
            if (data.state == 2002) {
                adapter.registerViewType(IMRewardTitleBean.class, new SmallHeaderViewHolderVB());
            } else if (data.state == 2005) {
                adapter.registerViewType(IMRewardTitleBean.class, new LargeRedBagHeaderAdapter());
            } else if (data.state == 2003) {
                adapter.registerViewType(IMRewardTitleBean.class, new FailRedBagHeaderAdapter(false));
            } else {
                adapter.registerViewType(IMRewardTitleBean.class, new FailRedBagHeaderAdapter(true));
            }
            items.add(im);
            // More rows follow the header only when data.list has entries: the activityDetail
            // string, then every list element, giving 2 + n rows; with an empty list only the
            // header is shown.
            if (!CollectionUtils2.isEmpty(data.list)) {
                // Progress and reward rows take the same color resource, so for state 2003 both
                // get retail_im_item_bg_reward_fail.
                adapter.registerViewType(String.class, new ProgressRedBagItem(getItemHeight(data.state)));
                items.add(data.activityDetail);
                adapter.registerViewType(IMGetRedEnvelopePoiInfo.class, new RewardRedBagItem(getItemHeight(data.state), data.activityUnit));
                items.addAll(data.list);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b189daef64a339e7e77b0734ba05255f");
            return;
        }

    }

    // 按领取状态返回条目背景色
    @ColorRes
    @Override
    public final int getItemHeight(int status) {
        // Returns a color resource id: 2002 gives already_received, 2005 gives success, and every
        // other status, including 2003, gives fail.
        if (!PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "bca8bf0263f6d60732fb4bf25134e08d", 4611686018427387904L)){
            switch (status) {
                case 2002:
                    return R.color.retail_im_item_bg_reward_already_received;
                case 2005:
                    return R.color.retail_im_item_bg_reward_success;
                default:
                    return R.color.retail_im_item_bg_reward_fail;
            }
        } else {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "bca8bf0263f6d60732fb4bf25134e08d");
        }

    }
}
