/*
 * Fills a RecyclerView with a list of Poi entries: each row shows the store name and a status
 * label, and a tap passes that row's Poi to an OnPoiClickListener. setPois stores the list and
 * refreshes the view, and getItemCount sizes the list from it. onCreateViewHolder builds rows
 * through inflateViewHolder, which looks up the two TextViews. onBindViewHolder sets the name and
 * has the holder choose the label. The holder takes one of two paths: updateShopStatus reads valid
 * and applyOnlineStatus, while updateBusinessDesc reads poiBusinessStatus and poiBusinessDesc.
 * Methods that begin with a PatchProxy.isSupport check hand the call to PatchProxy.accessDispatch
 * when that check succeeds, and their own body is then skipped.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.ResourceUtil;

import java.util.List;

/**
 * Keeps no selection state of its own. A tap is only reported through listener, with the Poi that
 * was bound to that row.
 */
public final class PoiChooseAdapter extends RecyclerView.Adapter {

    /**
     * Holds the same text that updateBusinessStatus passes directly as the LogUtil tag.
     */
    public static final String TAG = "PoiChoose";

    /**
     * The constructor does not set nameView and statusView. inflateViewHolder assigns them, so a
     * holder built any other way has null views until someone fills them.
     */
    public static final class PoiViewHolder extends RecyclerView.ViewHolder {
        /**
         * Passed to PatchProxy.isSupport at the top of each guarded holder method. The same check
         * decides whether dispatch replaces the body.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView nameView;
        public TextView statusView;

        public PoiViewHolder(View itemView) {

            super(itemView);
        }

        /**
         * 根据poi信息更新店铺营业状态。
         *
         * @param poi poi
         */
        private void updateBusinessStatus(Poi poi) {
            Object[] objArr = {poi};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "761bb283a80ce997fc3f4eea76dc2a3f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "761bb283a80ce997fc3f4eea76dc2a3f");
                return;
            }
            LogUtil.log("PoiChoose", "更新poi状态，poiBusinessStatus=" + poi.poiBusinessStatus + "，poiBusinessDesc=" + poi.poiBusinessDesc);
            // id -1 marks the multi-store entry, which shows no status
            if (poi.id == -1) {
                statusView.setVisibility(View.GONE);
                LogUtil.log("PoiChoose", "多店隐藏poi状态");
            } else {
                // The shop-status path is taken only when poiBusinessStatus is 0 and no
                // description exists. For example, status 2 with an empty description goes to
                // updateBusinessDesc and is hidden there. Status 0 with a non-empty description
                // also goes to updateBusinessDesc, where it falls to the hidden default case.
                if (poi.poiBusinessStatus == 0 && TextUtils.isEmpty(poi.poiBusinessDesc)) {
                    updateShopStatus(poi);

                } else {
                    updateBusinessDesc(poi);
                }
            }
        }

        private void updateShopStatus(Poi poi) {
            Object[] objArr = {poi};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed7a5afd71c50f91aa889f18bd53244e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed7a5afd71c50f91aa889f18bd53244e");
                return;
            }
            // Worked cases: valid 0 with applyOnlineStatus 0 or -99 shows the offline label, and
            // valid 0 with 1 shows the online-in-progress label. Any other pair, such as valid 1,
            // hides the label.
            int valid = poi.valid;
            int applyOnlineStatus = poi.applyOnlineStatus;
            if (valid == 0 && (applyOnlineStatus == 0 || applyOnlineStatus == -99)) {
                statusView.setText(R.string.poi_status_offline);
                // Both visible branches set text, background, left and right icons, and
                // visibility. A recycled row therefore shows nothing left over from its earlier
                // binding in those properties.
                statusView.setBackground(ResourceUtil.getDrawable(Paladin.trace(R.drawable.shop_offline_status_bg)));
                statusView.setCompoundDrawablesWithIntrinsicBounds(
                        Paladin.trace(R.drawable.shop_offline_status_left_drawable),
                        0,
                        Paladin.trace(R.drawable.shop_status_right_icon),
                        0
                );
                statusView.setVisibility(View.VISIBLE);
            } else if (valid == 0 && applyOnlineStatus == 1) {
                statusView.setText(R.string.poi_status_online_doing);
                statusView.setBackground(ResourceUtil.getDrawable(Paladin.trace(R.drawable.shop_online_doing_status_bg)));
                statusView.setCompoundDrawablesWithIntrinsicBounds(
                        Paladin.trace(R.drawable.shop_online_doing_status_left_drawable),
                        0,
                        Paladin.trace(R.drawable.shop_status_right_icon),
                        0
                );
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
        }

        private void updateBusinessDesc(Poi poi) {
            Object[] objArr = {poi};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af30c3fb8da8c33925978df609da9410", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af30c3fb8da8c33925978df609da9410");
                return;
            }
            // An empty or null description hides the label whatever the status code, so no text is
            // shown without a description.
            if (TextUtils.isEmpty(poi.poiBusinessDesc)) {
                statusView.setVisibility(View.GONE);
            } else {
                statusView.setText(poi.poiBusinessDesc);
                // Color and size are set only on this path. updateShopStatus sets neither.
                statusView.setTextColor(Color.parseColor("#222222"));
                statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                // Codes 1, 4 and 5 share the offline v2 style, and codes 2 and 3 share the online
                // v2 style. Code 6 reuses the older offline background and icon without a right
                // icon. Every other code, including 0, hides the label even though its text was
                // already set.
                switch (poi.poiBusinessStatus) {
                    case 1:
                    case 4:
                    case 5:
                        statusView.setBackground(ResourceUtil.getDrawable(Paladin.trace(R.drawable.shop_offline_status_bg_v2)));
                        statusView.setCompoundDrawablesWithIntrinsicBounds(
                                Paladin.trace(R.drawable.shop_offline_status_left_drawable_v2),
                                0, 0, 0);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        statusView.setBackground(ResourceUtil.getDrawable(Paladin.trace(R.drawable.shop_online_status_bg_v2)));
                        statusView.setCompoundDrawablesWithIntrinsicBounds(Paladin.trace(R.drawable.shop_online_left_drawable_v2),
                                0, 0, 0);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        statusView.setBackground(ResourceUtil.getDrawable(Paladin.trace(R.drawable.shop_offline_status_bg)));
                        statusView.setCompoundDrawablesWithIntrinsicBounds(
                                Paladin.trace(R.drawable.shop_offline_status_left_drawable), 0,
                                0, 0);
                        statusView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        statusView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stays null until setPois is called. getItemCount treats null as an empty list, so no row is
     * bound before then.
     */
    public List<Poi> poiList;
    /**
     * Stays null unless assigned. Click handlers then do nothing.
     */
    public OnPoiClickListener listener;

    /**
     * Click handlers call this when the tap happens, so they see whichever listener is current at
     * that moment, not the one present at bind time.
     */
    public static OnPoiClickListener getListener(PoiChooseAdapter instance) {
        return instance.listener;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder,
                                       int position) {
        Object[] objArr = {viewHolder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01d5c01e2bda36672b6b71dd1d6072e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01d5c01e2bda36672b6b71dd1d6072e0");
            return;
        }
        // The cast holds because onCreateViewHolder only returns PoiViewHolder instances.
        PoiViewHolder holder = (PoiViewHolder) viewHolder;
        // RecyclerView only binds positions below getItemCount, which is poiList.size(), so this
        // index stays within the list.
        final Poi poi = poiList.get(position);
        // A null entry clears the name, hides the status and does not call updateBusinessStatus.
        if (poi == null) {
            holder.nameView.setText("");
            holder.statusView.setVisibility(View.GONE);
        } else {
            holder.nameView.setText(poi.poiName);
            holder.updateBusinessStatus(poi);
        }
        // A new listener is set on each bind because holders are reused. It captures this bind's
        // poi, which may be null and is then passed as null to onPoiClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getListener(PoiChooseAdapter.this) != null) {
                    getListener(PoiChooseAdapter.this).onPoiClick(poi);
                }
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The view type i is ignored, so every row uses the same item_poi_choose layout.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e14b7458256dd93f7d083b9f5913c218", 4611686018427387904L) ? (PoiViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e14b7458256dd93f7d083b9f5913c218") : inflateViewHolder(viewGroup, i);
    }

    private void setListener(OnPoiClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference itself. Later changes to that list show up only after
     * another setPois or another notify call.
     */
    public final void setPois(List<Poi> poiList) {
        Object[] objArr = {poiList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3412928a4e0d8b39c335377730adf749", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3412928a4e0d8b39c335377730adf749");
            return;
        }
        this.poiList = poiList;
        // Rebinds every visible row, because no finer change information is available here.
        notifyDataSetChanged();
    }

    @NonNull
    private PoiViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e14b7458256dd93f7d083b9f5913c218", 4611686018427387904L)) {
            return (PoiViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e14b7458256dd93f7d083b9f5913c218");
        }
        // Passing false lets RecyclerView attach the view itself while still taking layout params
        // from the parent.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(Paladin.trace(R.layout.item_poi_choose), viewGroup, false);
        PoiViewHolder holder = new PoiViewHolder(itemView);
        holder.nameView = (TextView) itemView.findViewById(R.id.tv_poi_name);
        holder.statusView = (TextView) itemView.findViewById(R.id.shop_status);
        return holder;
    }

    /**
     * Runs the same steps as onBindViewHolder on an already typed holder. The difference is that a
     * null entry only clears the name and leaves statusView as it was.
     */
    private void bindViewHolder(@NonNull final PoiViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01d5c01e2bda36672b6b71dd1d6072e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01d5c01e2bda36672b6b71dd1d6072e0");
            return;
        }
        final Poi poi = poiList.get(position);
        if (poi == null) {
            holder.nameView.setText("");
        } else {
            holder.nameView.setText(poi.poiName);
            holder.updateBusinessStatus(poi);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getListener(PoiChooseAdapter.this) != null) {
                    getListener(PoiChooseAdapter.this).onPoiClick(poi);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows. Otherwise the count is poiList.size(), including null
        // entries, which bind as blank rows.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50961e9e50a157fe02db91e094e553e5", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50961e9e50a157fe02db91e094e553e5")).intValue() : poiList != null ? poiList.size() : 0;
    }

    /**
     * Receives the Poi of the tapped row, or null when that row's list entry is null.
     */
    public interface OnPoiClickListener {
        void onPoiClick(Poi poi);
    }

    static {
        // Runs once when the class loads and passes a fixed value to Paladin.record.
        Paladin.record(-5250433850336115852L);
    }
}
