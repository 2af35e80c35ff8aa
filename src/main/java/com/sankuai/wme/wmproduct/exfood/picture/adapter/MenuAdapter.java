package com.sankuai.wme.wmproduct.exfood.picture.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.NumberUtils;
import com.sankuai.wme.wmproduct.exfood.picture.model.RecognizeMenuModel;
import com.sankuai.wme.wmproduct.food.uploadquality.UploadFoodImageDrawerDialog;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

/**
 * Rows of the recognize-result list, one per recognized item: a category header (when the
 * callback says the item heads its category), the picture, name, price and the recognition
 * problem. Tapping the picture picks a new one (UploadFoodImageDrawerDialog; the screen's upload
 * controller gets the result), "edit" opens the new-food page for the item (result code 1011),
 * "delete" asks the screen to remove it.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public static final int REQUEST_CODE_EDIT_DETAIL = 1011;

    public interface MenuItemCallback {
        void onSelectPic(int position);

        void onEdit(int position);

        void onDelete(int position);

        boolean shouldShowCategory(String categoryName, String name);
    }

    private final Context mContext;
    private final List<RecognizeMenuModel> mMenuList;
    private MenuItemCallback mCallback;

    public MenuAdapter(Context context, List<RecognizeMenuModel> menuList) {
        mContext = context;
        mMenuList = menuList;
    }

    public void setCallback(MenuItemCallback callback) {
        mCallback = callback;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recognize_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        final RecognizeMenuModel model = mMenuList.get(position);
        boolean showCategory = mCallback != null && mCallback.shouldShowCategory(model.tagName, model.name);
        holder.tvCategory.setVisibility(showCategory ? View.VISIBLE : View.GONE);
        holder.tvCategory.setText(model.tagName);
        holder.tvName.setText(model.name);
        holder.tvPrice.setText(NumberUtils.format(model.price));
        holder.tvException.setVisibility(TextUtils.isEmpty(model.exception) ? View.GONE : View.VISIBLE);
        holder.tvException.setText(model.exception);
        FoodUtil.displayFoodImage(mContext, toSpuVo(model), holder.ivPic);
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onSelectPic(holder.getAdapterPosition());
                }
                new UploadFoodImageDrawerDialog(mContext).setPictureTag(model.name).show();
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onEdit(holder.getAdapterPosition());
                }
                if (mContext instanceof Activity) {
                    FoodUtil.navigateFromPicRecognize((Activity) mContext, toSpuVo(model), REQUEST_CODE_EDIT_DETAIL);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenuList == null ? 0 : mMenuList.size();
    }

    /**
     * A new spu carrying the item's name, category, price (on its one sku) and picture.
     */
    private static WmProductSpuVo toSpuVo(RecognizeMenuModel model) {
        WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
        spuVo.name = model.name;
        spuVo.tagId = model.tagId;
        spuVo.tagName = model.tagName;
        spuVo.wmProductSkuVos.get(0).price = model.price;
        if (!TextUtils.isEmpty(model.picUrl)) {
            WmProductPicVo picVo = new WmProductPicVo();
            picVo.picUrl = model.picUrl;
            picVo.picLargeUrl = model.picUrl;
            spuVo.wmProductPicVos.add(picVo);
        }
        return spuVo;
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final TextView tvCategory;
        final ImageView ivPic;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvException;
        final TextView tvEdit;
        final TextView tvDelete;

        MenuViewHolder(View itemView) {
            super(itemView);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category_name);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_food_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_food_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_food_price);
            tvException = (TextView) itemView.findViewById(R.id.tv_exception);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
