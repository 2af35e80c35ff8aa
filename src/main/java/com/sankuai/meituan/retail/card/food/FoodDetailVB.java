/*
 * Fills one order-detail row for a Food item. The adapter creates a VH for each inflated item
 * layout, and each bind writes the picture, name, count and three optional code or spec lines into
 * it. The picture loads asynchronously: the loader's callback switches between the image and an
 * error panel, and the panel's retry button restarts the same load. A successfully loaded image
 * becomes clickable and opens an image container route. The VH fields are the widgets bound by the
 * generated binding class.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

/**
 * 订单上网详情中商品View
 */

public final class FoodDetailVB extends BaseViewHolderAdapter<Food, FoodDetailVB.VH> {
    static {
        Paladin.record(-2823398986010128397L);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(View view) {
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, Food item, int position) {
        bindFood(holder, item, position);
    }

    private void bindFood(@NonNull VH holder, Food item, int position) {
        // A null item returns before touching the holder, so its views keep whatever they showed
        // before.
        if (item == null) {
            return;
        }

        loadFoodPic(holder, item);
        holder.nameTV.setText(item.food_name);
        int count = item.getCount();
        // Counts above one use the red string variant parsed as HTML, so count 3 gets the
        // highlighted form while 1 gets the plain format; both receive the count as the format
        // argument.
        if (count > 1) {
            holder.countTV.setText(Html.fromHtml(TextResources.getFormattedString(R.string.retail_order_food_detail_count_red, count)));
        } else {
            holder.countTV.setText(TextResources.getFormattedString(R.string.retail_order_food_detail_count, count));
        }

        // Each optional value hides its label and value views together when it is null or empty,
        // and shows both otherwise. Both branches set visibility explicitly because a recycled
        // holder may carry the other state.
        if (TextUtils.isEmpty(item.skuCode)) {
            holder.skuCodeTV.setVisibility(View.GONE);
            holder.skuCodeKeyTV.setVisibility(View.GONE);
        } else {
            holder.skuCodeTV.setVisibility(View.VISIBLE);
            holder.skuCodeKeyTV.setVisibility(View.VISIBLE);
            holder.skuCodeTV.setText(item.skuCode);
        }

        if (TextUtils.isEmpty(item.specification)) {
            holder.formatTV.setVisibility(View.GONE);
            holder.formatKeyTV.setVisibility(View.GONE);
        } else {
            holder.formatTV.setVisibility(View.VISIBLE);
            holder.formatKeyTV.setVisibility(View.VISIBLE);
            holder.formatTV.setText(item.specification);
        }

        if (TextUtils.isEmpty(item.upcCode)) {
            holder.upcTV.setVisibility(View.GONE);
            holder.upcKeyTV.setVisibility(View.GONE);
        } else {
            holder.upcTV.setVisibility(View.VISIBLE);
            holder.upcKeyTV.setVisibility(View.VISIBLE);
            holder.upcTV.setText(item.upcCode);
        }

    }

    /**
     * Starts an image load of item.food_pic_url into picIV. The listener closes over holder and
     * item, so a retry reloads the same URL into the same holder.
     */
    private void loadFoodPic(@NonNull VH holder, final Food item) {
        Context context = holder.itemView.getContext();
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = context;
        ImageConfig.Builder urlBuilder = builder.load(item.food_pic_url);
        urlBuilder.displayOnce = true;
        urlBuilder.loadFromCache = true;
        urlBuilder.listener = new ImageConfig.ImageLoaderListener() {
            @Override
            public void onError() {
                // INVISIBLE rather than GONE keeps the picture's space in the layout while the
                // error panel shows.
                holder.picIV.setVisibility(View.INVISIBLE);
                holder.picErrorCL.setVisibility(View.VISIBLE);
                // The retry click calls this method again, which builds a new config and listener
                // for another attempt.
                holder.picRetryTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadFoodPic(holder, item);
                    }
                });
            }

            @Override
            public void onSuccess() {
                holder.picIV.setVisibility(View.VISIBLE);
                // Tapping the loaded picture opens the image container route with a one-element
                // list holding this item's URL under the IMAGES extra.
                holder.picIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(item.food_pic_url);
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                                .putExtra("IMAGES", urls)
                                .start(v.getContext());
                    }
                });
                // Hides the error panel left over from any earlier failed attempt.
                holder.picErrorCL.setVisibility(View.GONE);

            }
        };
        // The load starts only here, after the listener and flags are set on the builder.
        urlBuilder.into(holder.picIV);
    }

    @Override
    public int getLayout() {
        // Row layout used for every item; Paladin.trace wraps the resource id before it is
        // returned.
        return Paladin.trace(R.layout.retail_order_item_food_detail);
    }

    /**
     * Holds the row's widgets; the annotated fields are filled by FoodDetailVB$VH_ViewBinding from
     * the matching ids.
     */
    public static class VH extends BaseViewHolder2 {
        @BindView(R.id.iv_pic)
        public ImageView picIV;
        @BindView(R.id.tv_name)
        public TextView nameTV;
        @BindView(R.id.tv_count)
        public TextView countTV;

        @BindView(R.id.tv_sku_code)
        public TextView skuCodeTV;
        @BindView(R.id.tv_sku_code_key)
        public TextView skuCodeKeyTV;

        @BindView(R.id.tv_format)
        public TextView formatTV;
        @BindView(R.id.tv_format_key)
        public TextView formatKeyTV;

        @BindView(R.id.tv_upc)
        public TextView upcTV;
        @BindView(R.id.tv_upc_key)
        public TextView upcKeyTV;

        /**
         * Error panel shown in place of the picture when the load fails.
         */
        @BindView(R.id.iv_pic_error)
        public ConstraintLayout picErrorCL;
        @BindView(R.id.tv_pic_failed_retry)
        public TextView picRetryTV;

        public VH(View view) {
            super(view);
        }
    }
}
