/*
 * Supplies one card of the CollegePost type to a RecyclerView. It inflates the card layout into a
 * ViewHolder whose fields ButterKnife binds, then fills that holder from the PostContent given at
 * construction. bindCard always sets the big title. When a post bean exists, it also sets the
 * post's titles, its icon and two debounced click handlers. Each handler sends an analytics event
 * and then opens its URL through the router, but only if that URL is non-empty. Every bind reads
 * the same PostContent and Context, so all holders bound by one card show the same data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.waimaib.account.poi.bean.CollegePostBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.DebouncedClickListener;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public final class CollegePostCard extends BaseCard {

    /**
     * Used for image loading, analytics events and router navigation in bindCard.
     */
    @Nonnull
    public Context context;
    /**
     * Shared by every bind; any of its fields may be null.
     */
    @NonNull
    public PostContent postData;

    public CollegePostCard(@Nonnull Context context, @NonNull PostContent postData) {
        this.postData = postData;
        this.context = context;
    }

    @Override
    @NonNull
    public final CardConstants.CardItemTypeEnum getType() {
        return CardConstants.CardItemTypeEnum.CollegePost;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the holder came from this card's createViewHolder; a holder of another
        // class throws ClassCastException.
        bindCard((ViewHolder) holder, position);
    }

    private ViewHolder inflateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item itself; the parent is
        // still passed so the root's layout params are resolved against it.
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_operation_college_post_card, parent, false);
        return new ViewHolder(views);
    }

    private void bindCard(ViewHolder holder, int position) {
        // Set before the bean check, so the heading shows in both branches; a null title leaves it
        // empty.
        holder.mMainOperationBigTitle.setText(postData.title);
        CollegePostBean postBean = postData.postBean;
        // With no post bean only the big title is set; texts, image and both click listeners are
        // cleared.
        if (postBean != null) {
            holder.mMainOperationMainTitle.setText(postBean.title);
            holder.mMainOperationSubTitle.setText(postBean.subTitle);
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = context;
            ImageConfig.Builder loadBuilder = builder.load(postBean.iconUrl);
            // The icon is scaled with fitCenter and bypasses the memory cache on every bind.
            loadBuilder.fitCenter = true;
            loadBuilder.skipMemoryCache = true;
            loadBuilder.into(holder.mMainOperationIv);
            // View-more reads postData.viewMoreUrl, which does not depend on the bean, yet it is
            // only wired when a bean exists.
            holder.mMainOperationViewMore.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A null or empty URL makes the click do nothing, with no event logged either.
                    if (!TextUtils.isEmpty(postData.viewMoreUrl)) {
                        Map<String, Object> params = new HashMap<>();
                        // The title parameter is sent empty here, while the content click sends
                        // the post's title.
                        params.put("B_APP_PoiOp_Daishu_Title", "");
                        params.put("B_APP_PoiOp_Daishu_ClickPosition", "\u67e5\u770b\u5168\u90e8");
                        // The event is sent before the router opens the URL.
                        OceanBuilder.forPageWithIds(context, "c_b1zcmob9", "b_90rft9ym").withParams(params).build().send();
                        RouterHelper.openUrl(context, postData.viewMoreUrl, null);
                    }
                }
            });
            holder.mMainOperationClickDelegateView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // postBean is captured from bindCard, and linkUrl is read at click time rather
                    // than at bind time.
                    if (!TextUtils.isEmpty(postBean.linkUrl)) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("B_APP_PoiOp_Daishu_Title", postBean.title);
                        params.put("B_APP_PoiOp_Daishu_ClickPosition", "\u5185\u5bb9\u533a\u57df");
                        OceanBuilder.forPageWithIds(context, "c_b1zcmob9", "b_90rft9ym").withParams(params).build().send();
                        RouterHelper.openUrl(context, postBean.linkUrl, null);
                    }
                }
            });
        } else {
            // Holders are recycled, so without this clearing a holder last bound to a post would
            // keep its texts, image and listeners.
            holder.mMainOperationMainTitle.setText(null);
            holder.mMainOperationSubTitle.setText(null);
            holder.mMainOperationIv.setImageDrawable(null);
            holder.mMainOperationViewMore.setOnClickListener(null);
            holder.mMainOperationClickDelegateView.setOnClickListener(null);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set once
     * construction returns.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_operation_big_title)
        public TextView mMainOperationBigTitle;
        @BindView(R.id.main_operation_view_more)
        public TextView mMainOperationViewMore;
        @BindView(R.id.main_operation_iv)
        public ImageView mMainOperationIv;
        @BindView(R.id.main_operation_main_title)
        public TextView mMainOperationMainTitle;
        @BindView(R.id.main_operation_sub_title)
        public TextView mMainOperationSubTitle;
        @BindView(R.id.main_operation_click_delegate)
        public View mMainOperationClickDelegateView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fails if the inflated layout lacks any of the six ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Any field may be null: bindCard clears the heading for a null title, skips a null or empty
     * viewMoreUrl, and takes its else branch for a null bean.
     */
    public static final class PostContent {
        @Nullable
        public String title;
        @Nullable
        public CollegePostBean postBean;
        @Nullable
        public String viewMoreUrl;

        /**
         * Parameter order differs from field order: viewMoreUrl comes second and the bean comes
         * third.
         */
        public PostContent(@Nullable String title, @Nullable String viewMoreUrl, @Nullable CollegePostBean collegePostBean) {
            this.title = title;
            this.postBean = collegePostBean;
            this.viewMoreUrl = viewMoreUrl;
        }
    }
}
