/*
 * Shows the category list as a drop-down popup with an arrow, reports the chosen category to a
 * listener and to analytics, then closes. It also keeps a stored read flag for the popup. The
 * constructor inflates the content, attaches the adapter and registers this window for row clicks.
 * updateCategories supplies the data and the selection, and showAsDropDown hands placement to
 * ArrowPopupWindow.showWithArrow. hasUnread and markConcreteCategoryPopRead read and write the
 * flag through RetailInfoHelper, and hasUnread keeps a cached copy in unReadCache.
 */
package com.sankuai.meituan.retail.widget.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailAppInfo;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.view.model.ItemHeadDecoration;
import com.sankuai.meituan.retail.widget.popupwindow.ArrowPopupWindow;
import com.sankuai.meituan.retail.widget.rv.infoadapter.OnChildItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConcreteCategoryPopupWindow extends ArrowPopupWindow implements OnChildItemClickListener {
    /**
     * Same dispatch hook as in the adapter: a matching entry makes a method return
     * PatchProxy.accessDispatch's result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7512354848779772129L);
    }

    public final RecyclerView recyclerView;
    public final ConcreteCategoryAdapter adapter = new ConcreteCategoryAdapter();

    /**
     * Null until hasUnread first runs. Once it holds false, hasUnread returns false without
     * reading the stored app info again, while true is read again on every call.
     */
    public Boolean unReadCache;

    public View contentView;

    public View arrowView;

    @SuppressLint("InflateParams")
    public ConcreteCategoryPopupWindow(Context context) {
        super(context);
        // Both dimensions wrap the content, so the popup's size follows the inflated layout.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_category_concrete_pop_window), null);
        }
        setContentView(contentView);
        // On a PopupWindow, a background drawable together with outside-touchable and focusable
        // settings is what lets an outside tap or the back key close it; transparent keeps that
        // background invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        arrowView = contentView.findViewById(R.id.ivPoint);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);

        // The decoration is configured through builder fields, with a 10.0F radius and no margin,
        // before it is built and attached to the list.
        ItemHeadDecoration.Builder builder = ItemHeadDecoration.Builder.create();
        builder.radius = 10.0F;
        builder.margin = 0;
        builder.build().attachTo(recyclerView);
        recyclerView.setAdapter(adapter);
        // The list and the arrow start INVISIBLE and still take layout space. This class never
        // sets them VISIBLE; showAsDropDown passes both views on to showWithArrow.
        recyclerView.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.INVISIBLE);
        // Row clicks from the adapter reach this window through its OnChildItemClickListener
        // implementation, onItemChildClick.
        adapter.itemClickListener = this;
    }

    public final void updateCategories(List<GetCountByTagIdFormatEntity> productTags, int position) {
        if (PatchProxy.isSupport(new Object[]{productTags, position}, this, changeQuickRedirect, false, "a055b2efdea08f92e9029dc162f079ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productTags, position}, this, changeQuickRedirect, false, "a055b2efdea08f92e9029dc162f079ac");
            return;
        }
        // The index is stored before setData, so any binding triggered by the new data already
        // uses it. It is not checked against the size of productTags.
        adapter.selectedPosition = position;
        adapter.setData(productTags);
    }

    /**
     * Overrides PopupWindow's own placement and passes the anchor to showWithArrow together with
     * the arrow, list and content views.
     */
    @Override
    public final void showAsDropDown(View anchor) {
        if (PatchProxy.isSupport(new Object[]{anchor}, this, changeQuickRedirect, false, "31ab0b830a6cce4a1a2b69c6c9cdc656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchor}, this, changeQuickRedirect, false, "31ab0b830a6cce4a1a2b69c6c9cdc656");
            return;
        }
        showWithArrow(anchor, arrowView, recyclerView, contentView);
    }

    /**
     * 更新具体类目弹窗的已读状态并保存
     */
    public final void markConcreteCategoryPopRead() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dc291264fc2ff45a00bb4c0860d69f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dc291264fc2ff45a00bb4c0860d69f2");
            return;
        }
        // The app info is fetched, changed in memory and then written back as a whole. unReadCache
        // is not touched here, so hasUnread sees the change only if its cache is still null or
        // true.
        RetailAppInfo appInfo = RetailInfoHelper.getAppInfo();
        appInfo.setConcreteCategoryPopUnRead();
        RetailInfoHelper.setAppInfo(appInfo);
    }

    public final boolean hasUnread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbdd8267d2c8d9983c135b20cc86874a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbdd8267d2c8d9983c135b20cc86874a");
        }
        // For example, a first call reads the stored flag; if it is true, the next call reads it
        // again, and once a read returns false that value sticks for this window's lifetime.
        if (unReadCache == null || unReadCache) {
            RetailAppInfo appInfo = RetailInfoHelper.getAppInfo();
            unReadCache = appInfo.isConcreteCategoryPopUnRead();
        }
        return unReadCache;
    }

    /**
     * Receives the entry of a clicked row whose count is positive.
     */
    public interface OnCategorySelectedListener {
        void onCategorySelected(GetCountByTagIdFormatEntity category);
    }

    public OnCategorySelectedListener selectListener;

    public final void setListener(OnCategorySelectedListener l) {
        this.selectListener = l;
    }

    @Override
    public final void onItemChildClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, false, "9b13d1705b539abe2b0baa1373331920", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, false, "9b13d1705b539abe2b0baa1373331920");
            return;
        }
        GetCountByTagIdFormatEntity category = adapter.getItem(position);
        // A null entry or a count of 0 or less is ignored entirely: the popup stays open, no
        // listener is called and no analytics are sent. This matches the adapter, which will not
        // select such rows either.
        if (category == null || category.getCount() <= 0) {
            return;
        }
        if (selectListener != null) {
            selectListener.onCategorySelected(category);
        }
        // The listener runs first, then the click is reported, then the popup closes.
        reportSellStatus(category);
        dismiss();
    }

    /**
     * Chooses an event id from the entry's sell status for six listed values. Any other status
     * leaves seq at its initial value, and the click is still sent with poi_id attached to the
     * foreground activity.
     */
    private void reportSellStatus(GetCountByTagIdFormatEntity category) {
        String seq = "";
        switch (category.getSellStatus()) {
            case 0:
                seq = "b_ixvoza_online_e_qdowkyc0_mc";
                break;
            case 1:
                seq = "b_ixvoza_online_e_yj4dmmak_mc";
                break;
            case -1:
                seq = "b_shangou_online_e_e9xvd8z3_mc";
                break;
            case 3:
                seq = "b_ixvoza_online_e_ac9ryw2j_mc";
                break;
            case 6:
                seq = "b_shangou_online_e_3dt8kl1r_mc";
                break;
            case 7:
                seq = "b_ixvoza_online_e_au9wmc4u_mc";
                break;
            default:
                break;
        }
        long wmPoiId = RestaurantManager.getRetailPoiInfo().getRetailPoiId();
        Map<String, Object> data = new HashMap<>();
        data.put("poi_id", wmPoiId);
        AnalyticsHelper.createBuilder("c_vhzk0nvp", seq, data, ActivityTracker.getForegroundActivity()).sendClick();
    }
}
