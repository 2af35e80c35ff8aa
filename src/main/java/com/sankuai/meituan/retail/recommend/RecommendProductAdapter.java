/*
 * Adapter that binds recommended-product beans to list rows and reports taps and attachments to a
 * single listener. Binding sets the checkbox from the bean's flag, loads an image or a default
 * drawable, and fills the name and spec text. It also toggles the UPC and non-standard labels by
 * the bean's isSp flag. A tapped row asks the listener to flip the checked state; the adapter
 * holds no selection state of its own.
 */
package com.sankuai.meituan.retail.recommend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.model.RecommendProductBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.text.DecimalFormat;
import java.util.List;

public final class RecommendProductAdapter extends BaseViewHolderAdapter {

    /**
     * May be null; every callback checks it before use, so a null listener just drops taps and
     * attach events.
     */
    public ProductActionListener listener;

    public RecommendProductAdapter(ProductActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayout() {
        return R.layout.retail_product_recommend_item;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // Items must be RecommendProductBean instances, or the cast throws ClassCastException.
        bindView((ProductViewHolder) holder, (RecommendProductBean) item, position);
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder, @Nullable Object item) {
        // The item may be null here and is passed to the listener unchanged.
        notifyViewAttached((ProductViewHolder) holder, (RecommendProductBean) item);
    }

    @NonNull
    private ProductViewHolder createViewHolder(View view) {
        return new ProductViewHolder(view);
    }

    private void bindView(@NonNull ProductViewHolder holder,
                          final RecommendProductBean recommendProductBean, int position) {
        // A null bean returns early, leaving a recycled holder showing whatever it showed before.
        if (recommendProductBean == null) {
            return;
        }
        holder.checkBox.setChecked(recommendProductBean.isChecked);

        // The tap sends the inverse of the bean's current isChecked to the listener; this code
        // changes neither the bean nor the checkbox, so the box only changes when the row is bound
        // again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProductChecked(recommendProductBean, !recommendProductBean.isChecked);
                }
            }
        });

        // getPicture() only decides whether to load; the URL comes from the first entry of
        // getPics(), and an empty string is passed when that list is null or empty.
        if (!TextUtils.isEmpty(recommendProductBean.getPicture())) {
            List<String> pics = recommendProductBean.getPics();
            String url = pics != null && !pics.isEmpty() ? pics.get(0) : "";
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = holder.image.getContext();
            ImageConfig.Builder urlBuilder = builder.load(url);
            urlBuilder.autoCdn = true;
            urlBuilder.cacheEnabled = true;
            // The placeholder is the same drawable used when there is no picture.
            urlBuilder.placeholderResId = R.drawable.retail_ic_food_default;
            urlBuilder.into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.retail_ic_food_default);
        }
        holder.titleText.setText(recommendProductBean.getName());
        holder.skuText.setText(buildSpecText(recommendProductBean));

        // Only isSp equal to 1 counts as standard: it shows the UPC only when non-empty and hides
        // both labels. Any other value hides the UPC and shows both labels. Each branch sets all
        // three visibilities so recycled rows never keep a previous row's state.
        if (recommendProductBean.getIsSp() == 1) {
            if (TextUtils.isEmpty(recommendProductBean.getUpcCode())) {
                holder.upcText.setVisibility(View.GONE);
            } else {
                holder.upcText.setVisibility(View.VISIBLE);
                holder.upcText.setText(recommendProductBean.getUpcCode());
            }
            holder.canChangeText.setVisibility(View.GONE);
            holder.notSpText.setVisibility(View.GONE);
        } else {
            holder.upcText.setVisibility(View.GONE);
            holder.canChangeText.setVisibility(View.VISIBLE);
            holder.notSpText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up each child view once per holder so binding does not repeat findViewById.
     */
    static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public ImageView image;
        public TextView notSpText;
        public TextView titleText;
        public TextView skuText;
        public TextView upcText;
        public TextView canChangeText;

        public ProductViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox);
            image = view.findViewById(R.id.image);
            notSpText = view.findViewById(R.id.tv_not_sp);
            titleText = view.findViewById(R.id.title);
            skuText = view.findViewById(R.id.tv_sku);
            upcText = view.findViewById(R.id.tv_upc);
            canChangeText = view.findViewById(R.id.tv_can_change);
        }
    }

    private void notifyViewAttached(@NonNull ProductViewHolder holder, @Nullable RecommendProductBean item) {
        if (listener != null) {
            listener.onProductAttached(holder, item);
        }
    }

    /**
     * With no weight unit only the spec is shown. Otherwise the weight goes through a default
     * DecimalFormat, which drops a zero fraction and keeps at most three decimals: 500.0 becomes
     * "500" and 0.12345 becomes "0.123", then it is joined with the spec and unit.
     */
    private String buildSpecText(RecommendProductBean bean) {
        DecimalFormat decimalFormat = new DecimalFormat();
        String specText = bean.getSpec();
        double number = bean.getWeight();
        String unit = bean.getWeightUnit();
        //规格单位不为空时,则显示数量和单位
        return TextUtils.isEmpty(unit) ?
                TextResources.getFormattedString(R.string.retail_analyse_spec_name, specText) :
                TextResources.getFormattedString(R.string.retail_analyse_weight_name,
                        specText, String.valueOf(decimalFormat.format(number)), unit);
    }

    /**
     * Callbacks through which the adapter hands check requests and row attachment to its owner.
     */
    public interface ProductActionListener {
        void onProductChecked(RecommendProductBean productBean, boolean newCheckVal);

        void onProductAttached(ProductViewHolder productViewHolder, RecommendProductBean productBean);
    }
}
