/*
 * Renders food rows with extra controls on top of FoodAdapter. The food view type gets the
 * food_list_item_food layout and a ListFoodViewHolder, while other types are left to the parent.
 * bindFoodViewHolder lets the parent fill the common fields, shows the advantage hint only on row
 * 0 and only when SellAdvantageConfigManager reports it enabled, and wires the promotion picture
 * and food image taps. Those taps open either openFoodEditor or the upload screen, depending on
 * mode. openFoodEditor chooses between a low-quality picture dialog and the upload screen by
 * whether the spu has pictures, and logs a matching click event.
 */
package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproduct.exfood.view.LowQualityPicSelectDialog;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

public class ListFoodAdapter extends FoodAdapter {

    public static ChangeQuickRedirect quickRedirect;

    static {
        com.meituan.android.paladin.b.a("134b4a7c5bbfa85ab3fe46960f5108ac");
    }

    /**
     * The three constructors only forward their arguments to the matching FoodAdapter constructor.
     */
    public ListFoodAdapter(Activity context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7950415daf61080f754bfbc0c12374e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7950415daf61080f754bfbc0c12374e");
        }
    }

    public ListFoodAdapter(Activity context, ArrayList<WmProductSpuVo> itemList) {
        super(context, itemList);
        Object[] objArr = {context, itemList};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f35e7d61d8f72dbe14870d0311890916", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f35e7d61d8f72dbe14870d0311890916");
        }
    }

    public ListFoodAdapter(Activity context, ArrayList<WmProductSpuVo> itemList, WmAuditStatus wmAuditStatus, boolean isSessionRemoved) {
        super(context, itemList, wmAuditStatus, isSessionRemoved);
        // The boolean is packed into a Byte, 1 for true and 0 for false, because the argument
        // array holds only objects.
        Object[] objArr = {context, itemList, wmAuditStatus, Byte.valueOf(isSessionRemoved ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "31f50cdf49be8ad31f1f315205a89d96", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "31f50cdf49be8ad31f1f315205a89d96");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b677aa1f525d8e975a23966f7f5c75aa", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b677aa1f525d8e975a23966f7f5c75aa");
        }
        // Only the food type is overridden here. Tag and any other types go to FoodAdapter's
        // holders, which is why bindFoodViewHolder checks the holder's class.
        if (viewType == ITEM_TYPE.ITEM_TYPE_FOOD.ordinal()) {
            View layout = LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.food_list_item_food), parent, false);
            return new ListFoodViewHolder(layout);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void bindFoodViewHolder(FoodViewHolder holder, final WmProductSpuVo spu, int position) {
        Object[] objArr = {holder, spu, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When a patch redirect handles this call, none of the binding below runs, the parent's
        // included.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da8d37e3fe793e3ae364a0f2ad0c9c6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da8d37e3fe793e3ae364a0f2ad0c9c6d");
            return;
        }
        // The parent binding runs first, so anything set below wins over what it set on the same
        // views.
        super.bindFoodViewHolder(holder, spu, position);
        // Holders that are not ListFoodViewHolders receive only the parent's binding.
        if (holder instanceof ListFoodViewHolder) {
            final ListFoodViewHolder listFoodHolder = (ListFoodViewHolder) holder;
            // Row views are recycled, so the hint is hidden explicitly in every other case.
            // Without the GONE branches, a view reused from row 0 would carry the hint to other
            // positions.
            if (position == 0) {
                if (isPreviewEnabled()) {
                    listFoodHolder.mFoodAdvantageHint.setVisibility(View.VISIBLE);
                    // A fresh listener replaces the previous one on each bind of row 0 while the
                    // hint is shown.
                    listFoodHolder.mMainAdvantageViewDetail.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void onClick(View v) {
                            Object[] objArr2 = {v};
                            ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "abe35b1e185b9086898bf743d7c31656", 4611686018427387906L)) {
                                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "abe35b1e185b9086898bf743d7c31656");
                                return;
                            }
                            // Opens a fixed article page through Router, using the adapter's
                            // activity as context.
                            Router.getInstance().build("https://academy.example/post/detail/1524")
                                    .navigate(context);
                        }
                    });
                } else {
                    listFoodHolder.mFoodAdvantageHint.setVisibility(View.GONE);
                }
            } else {
                listFoodHolder.mFoodAdvantageHint.setVisibility(View.GONE);
            }
            // A null spu leaves the row with the parent's binding and the hint state only. The
            // tag, picture and click wiring below all need spu.
            if (spu == null) {
                return;
            }

            // Visibility is reapplied on every bind, so recycled rows always match the current
            // mode.
            updateImageTag(listFoodHolder, spu);
            listFoodHolder.mPromPic.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {
                    Object[] objArr2 = {v};
                    ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "19a94c99ec5261fba95d21c35fb9aa26", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "19a94c99ec5261fba95d21c35fb9aa26");
                        return;
                    }
                    // Any external listener is told first, and the editor flow then runs whether
                    // or not a listener is set.
                    if (listener != null) {
                        listener.onItemClick(spu);
                    }
                    openFoodEditor(spu);
                }
            });

            listFoodHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View v) {
                    Object[] objArr2 = {v};
                    ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "f072b668d84c3585363f27fab8034087", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "f072b668d84c3585363f27fab8034087");
                        return;
                    }
                    // With mode equal to 6, a tap on the food image acts like the promotion
                    // picture button. In any other mode it goes straight to the upload screen
                    // through the two-argument overload, skipping the dialog and the tracking.
                    if (mode == 6) {
                        if (listener != null) {
                            listener.onItemClick(spu);
                        }
                        //图片管理跳编辑
                        openFoodEditor(spu);
                    } else {
                        FoodUtil.intentFoodUploadActivity(context, spu);
                    }
                }
            });
        }
    }

    /**
     * Chooses the entry point by whether spu.wmProductPicVos holds any picture. With pictures, the
     * low-quality picture dialog opens; otherwise the upload screen opens with a null third
     * argument. Each branch logs its own click event, so the two outcomes can be told apart. spu
     * must not be null, since its field is read at once.
     */
    public void openFoodEditor(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4b7dee0afa735a980001ff767c82ed4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4b7dee0afa735a980001ff767c82ed4f");
            return;
        }
        if (!CollectionUtils2.isEmpty(spu.wmProductPicVos)) {
            LowQualityPicSelectDialog.showLowQualityDialog(context, spu);
            trackEvent("b_waimai_e_943jgshr_mc");
        } else {
            FoodUtil.intentFoodUploadActivity(context, spu, null);
            trackEvent("b_waimai_e_yru8t3jl_mc");
        }
    }

    /**
     * Sends event as a click under one fixed page id, with the adapter's activity as context. Both
     * events this class logs go through here, and being final, the method cannot be changed by
     * subclasses.
     */
    public final void trackEvent(String event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fae6bbdebb140243073e69e84f323bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fae6bbdebb140243073e69e84f323bab");
            return;
        }
        OceanTracker.create(context, "c_waimai_e_toy122w8", event).asClick().send();
    }

    /**
     * When mode equals 6, this shows the image tag and promotion picture, hides the offline
     * button, and lets FoodUtil fill the tag and count text. Any other mode reverses the
     * visibility and leaves their text as it was. tvImageTag, imgFood and btnOfflineFood are
     * inherited from FoodAdapter.FoodViewHolder.
     */
    public void updateImageTag(ListFoodViewHolder holder, WmProductSpuVo spu) {
        Object[] objArr = {holder, spu};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "227efc817eb7769e76246e55ce28308b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "227efc817eb7769e76246e55ce28308b");
            return;
        }
        if (mode == 6) {
            holder.tvImageTag.setVisibility(View.VISIBLE);
            holder.mPromPic.setVisibility(View.VISIBLE);
            holder.btnOfflineFood.setVisibility(View.GONE);
            FoodUtil.displayFoodImageTagAndCount(context, spu, holder.tvImageTag, holder.mPromPic);
        } else {
            holder.tvImageTag.setVisibility(View.GONE);
            holder.mPromPic.setVisibility(View.GONE);
            holder.btnOfflineFood.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This is read on each bind of row 0, so a change in SellAdvantageConfigManager shows only
     * when that row is next rebound.
     */
    private boolean isPreviewEnabled() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e481970a083858b537fa53136c3b5dd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e481970a083858b537fa53136c3b5dd");
        }
        return com.sankuai.wme.wmproduct.food.preview.SellAdvantageConfigManager.getInstance().isEnabled();
    }

    /**
     * Adds the three views that bindFoodViewHolder and updateImageTag use beyond the parent
     * holder's. ButterKnife.bind here goes through ListFoodAdapter$ListFoodViewHolder_ViewBinding,
     * which runs its parent binding first and so fills the inherited fields too.
     */
    public class ListFoodViewHolder extends FoodAdapter.FoodViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        @BindView(R.id.main_food_advantage_hint)
        public View mFoodAdvantageHint;
        @BindView(R.id.main_advantage_view_detail)
        public View mMainAdvantageViewDetail;
        @BindView(R.id.btn_prom_pic)
        public TextView mPromPic;

        public ListFoodViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
