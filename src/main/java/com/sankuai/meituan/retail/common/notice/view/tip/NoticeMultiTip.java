/*
 * Inflates a two-slot tip layout and fills the slots from the first two notice items, hiding any
 * slot that has no item or whose item was dismissed before. Each dismissal is saved as a boolean
 * flag in SpManager under a key built from the current store id and the notice id, so the tip
 * stays hidden on later binds for that store. createView must run before bindData, because it
 * assigns firstTipView and secondTipView, which bindData uses. The base class calls createView
 * through inflateTip and calls bindData from its LiveData observer.
 */
package com.sankuai.meituan.retail.common.notice.view.tip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.sp.SpManager;

import java.util.List;

public abstract class NoticeMultiTip extends NoticeTipBase {

    /**
     * Prefix of the saved dismissal keys; with store id "123" and notice id 45, buildTipKey
     * returns "tips_123_45".
     */
    public static final String TIP_KEY_PREFIX = "tips_";
    /**
     * Both slots are null until createView assigns them from the inflated layout.
     */
    public NoticeTipView firstTipView;
    public NoticeTipView secondTipView;

    @Override
    public final View createView(Context context) {
        // The layout must contain NoticeTipView children with ids tip1 and tip2. It is inflated
        // without a parent, so the root gets no layout params from inflation.
        View tipView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_notice_multy_tips_layout), null);
        // Sets the missing layout params: full width, height wrapping the content.
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        firstTipView = (NoticeTipView) tipView.findViewById(R.id.tip1);
        secondTipView = (NoticeTipView) tipView.findViewById(R.id.tip2);
        return tipView;
    }

    @Override
    public final void bindData(View container, int pageId, List<NoticeBean.NoticeItem> tips) {
        // Leaves both slots untouched when inflation found no container.
        if (tipContainer == null) {
            return;
        }

        // A null or empty list hides both slots. The container itself is hidden by the base class
        // through setTipVisible.
        if (CollectionUtils2.isEmpty(tips)) {
            firstTipView.setVisibility(View.GONE);
            secondTipView.setVisibility(View.GONE);
            return;
        }

        bindTip(pageId, firstTipView, tips.get(0));
        // Items after index 1 are ignored. With a single item, slot two is hidden.
        if(tips.size()>=2) {
            bindTip(pageId, secondTipView, tips.get(1));
        }else {
            secondTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows and binds the slot unless the item was dismissed. The dismiss callback writes the flag
     * before hiding the slot, so the next bind finds the item dismissed.
     */
    private void bindTip(int pageId, final NoticeTipView tipView, final NoticeBean.NoticeItem item){
        boolean wasDismissed = isTipDismissed(item);
        if (!wasDismissed) {
            tipView.setVisibility(View.VISIBLE);
            tipView.bind(pageId, item, new TipClickListener() {
                @Override
                public void onDismiss() {
                    // remember the dismissal so the tip stays hidden for this store
                    SpManager.getInstance().putBoolean(buildTipKey(item), true);
                    tipView.setVisibility(View.GONE);
                }
            });
        }else{
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * A null item counts as dismissed, so its slot is hidden. Otherwise the saved flag is read,
     * with false as the default.
     */
    private boolean isTipDismissed(NoticeBean.NoticeItem item) {
        if(item == null){
            return true;
        }
        return SpManager.getInstance().getBoolean(buildTipKey(item), false);
    }

    /**
     * Falls back to an empty string when PoiManager has no store info.
     */
    private String getPoiId() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            return poiInfo.wmPoiId;
        }
        return "";
    }

    private String buildTipKey(NoticeBean.NoticeItem item) {
        String poiIdKeyPart = getPoiId();
        String noticeKeyPart = item != null ? String.valueOf(item.id) : "";
        return TIP_KEY_PREFIX + poiIdKeyPart + "_" + noticeKeyPart;
    }

    /**
     * Callback handed to NoticeTipView.bind; onDismiss saves the dismissal and hides that slot.
     */
    public interface TipClickListener {
        void onDismiss();
    }
}
