/*
 * Shows a list of sub-video templates in a RecyclerView. Each row has a rounded cover image, a
 * numbered title with the clip length in seconds, and a description. The list is fixed at
 * construction and read by getItemCount and onBindViewHolder. onCreateViewHolder inflates a row
 * whose views ButterKnife binds into a PatternDelViewHolder, and bindItem fills those views from
 * the template at the row's position. The activity given at construction is the context both for
 * inflating rows and for the image loader.
 */
package com.sankuai.wme.video.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.video.model.SubVideoTemplateInfo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class VideoTemplateDelAdapter extends RecyclerView.Adapter<VideoTemplateDelAdapter.PatternDelViewHolder> {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 子视频模板列表
     */
    public List<SubVideoTemplateInfo> templateInfos;

    /**
     * Context for inflating rows and for the image requests made in bindItem.
     */
    public Activity activity;

    static {
        Paladin.record(7732487498036086409L);
    }

    public interface OnSpuSelectedListener {
        void onSpuSelected(WmProductSpuVo spu);
    }

    public VideoTemplateDelAdapter(@NonNull Activity activity,
                                   @Nullable List<SubVideoTemplateInfo> templateInfos) {
        Object[] objArr = {activity, templateInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7681ff0014cc3cf164927129b7300228", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7681ff0014cc3cf164927129b7300228");
            return;
        }
        this.activity = activity;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder need no
        // null check. A non-null list is kept by reference, so the caller's later changes are
        // drawn only after a notify call on this adapter.
        this.templateInfos = templateInfos == null ? new ArrayList<>() : templateInfos;
    }

    @NonNull
    @Override
    public final PatternDelViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "718a65e81c6b5c2456b63659653c458d", 4611686018427387904L)) {
            return (PatternDelViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "718a65e81c6b5c2456b63659653c458d");
        }
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, while leaving the RecyclerView to attach the row itself.
        final View itemView = LayoutInflater
                .from(activity)
                .inflate(Paladin.trace(R.layout.item_video_pattern_del), parent, false);
        return new PatternDelViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull PatternDelViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f83330b70c8650da4a3f7d3c8f8a31f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9f83330b70c8650da4a3f7d3c8f8a31f");
            return;
        }
        // The position is passed on as index so the title can number rows from 1.
        SubVideoTemplateInfo templateInfo = templateInfos.get(i);
        bindItem(viewHolder, templateInfo, i);
    }

    private void bindItem(PatternDelViewHolder holder, SubVideoTemplateInfo subVideoTemplateInfo, int index) {
        Object[] objArr = {holder, subVideoTemplateInfo, Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "261741bab2a4f6b197801e3a3c086799", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "261741bab2a4f6b197801e3a3c086799");
            return;
        }
        // A new request is built on every bind. It loads the cover URL into mImgItemPic with a
        // round-and-center-crop transform, a cross-fade, and the same placeholder drawable while
        // loading.
        ImageConfig.ImageRequestBuilder configBuilder = ImageLoaderConfig.createConfig();
        configBuilder.context = activity;
        ImageConfig.ImageRequestBuilder imageRequestBuilder = configBuilder.load(subVideoTemplateInfo.subVideoCoverUrl)
                .transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
        imageRequestBuilder.hasCrossFadeAnimation = true;
        imageRequestBuilder.isGetBitmapEnable = true;
        imageRequestBuilder.placeHolder = com.meituan.android.paladin.Paladin.trace(R.drawable.comment_img_load_placeholder);
        //设置错误显示的图片
        imageRequestBuilder.errorHolder = com.meituan.android.paladin.Paladin.trace(R.drawable.comment_img_load_placeholder);
        imageRequestBuilder.into(holder.mImgItemPic);

        StringBuilder itemNameBuilder = new StringBuilder();
        // The title is the position plus one, a dot, the name, and the length in seconds in
        // parentheses; e.g. index 0, name Intro and length 15 give "1.Intro(15s)".
        itemNameBuilder.append(index + 1).append(".").append(subVideoTemplateInfo.subVideoName)
                .append("(").append(subVideoTemplateInfo.length).append("s)");

        // setText takes any CharSequence, so the builder is passed in without a toString call.
        holder.mTvItemName.setText(itemNameBuilder);

        holder.mTvCourseSub.setText(subVideoTemplateInfo.desc);
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d9d425f795cd8e79bffdab72788fe33", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d9d425f795cd8e79bffdab72788fe33")).intValue();
        }
        return templateInfos.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, so they are set
     * before onBindViewHolder reads them; the id of each field must exist in
     * item_video_pattern_del.
     */
    static class PatternDelViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.rl_item)
        public RelativeLayout mRlItem;

        @BindView(R.id.img_item_pic)
        public ImageView mImgItemPic;

        @BindView(R.id.tv_item_name)
        public TextView mTvItemName;

        @BindView(R.id.tv_course_sub)
        public TextView mTvCourseSub;

        /**
         * The row's whole root view, kept next to the bound child views.
         */
        public View rootView;

        public PatternDelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}
