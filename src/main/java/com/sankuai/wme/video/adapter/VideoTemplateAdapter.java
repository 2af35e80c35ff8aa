/*
 * Shows a list of video templates as rows with a cover image, a name with its duration, joined
 * tags and a shoot button. setTemplates replaces the list and refreshes the view. RecyclerView
 * then asks for holders, which are inflated from one layout and wired by ButterKnife, and binds
 * each position to the template at that index. Tapping the shoot button opens a template screen
 * with the template as an extra, resets a stored upload-entry value and logs the click. The
 * activity given to the constructor is the context for inflation and image loading, and it also
 * starts the route.
 */
package com.sankuai.wme.video.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.video.model.VideoTemplateInfo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class VideoTemplateAdapter extends RecyclerView.Adapter {

    /**
     * Extra key under which the tapped template is handed to the opened screen.
     */
    public static final String TEMPLATE_INFO = "TEMPLATE_INFO";

    static {
        Paladin.record(2370586809461298152L);
    }

    static class PatternViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_pattern)
        public RelativeLayout mRlPattern;
        @BindView(R.id.img_pattern)
        public ImageView mImgPattern;
        @BindView(R.id.tv_pattern_name)
        public TextView mTvPatternName;
        @BindView(R.id.tv_pattern_sub)
        public TextView mTvPatternSub;
        @BindView(R.id.tv_pattern_shoot)
        public TextView mTvPatternShoot;
        /**
         * Hides the inherited itemView field of the same name but is assigned the same view.
         */
        public View itemView;

        public PatternViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public Activity activity;

    /**
     * A null list becomes an empty one, so getItemCount and position lookups never see null. The
     * given list is stored directly, and then every row is redrawn.
     */
    public void setTemplates(List<VideoTemplateInfo> templates){
        this.templates = templates == null ? new ArrayList<VideoTemplateInfo>() : templates;
        notifyDataSetChanged();
    }

    @NonNull
    public List<VideoTemplateInfo> templates = new ArrayList<>();

    public VideoTemplateAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPatternViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPatternViewHolder is the only source of holders. viewType
        // is ignored, so every row uses the same layout.
        bindPatternAt((PatternViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return templates.size();
    }

    private PatternViewHolder createPatternViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // attachToRoot is false because RecyclerView adds the row itself. The parent only supplies
        // layout params.
        itemView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.item_video_pattern), parent, false);
        return new PatternViewHolder(itemView);
    }

    private void bindPatternAt(PatternViewHolder holder, int position) {
        bindPattern(holder, templates.get(position), position);
    }

    private void bindPattern(PatternViewHolder holder, VideoTemplateInfo template, int position) {
        // A null entry in the list is skipped without touching the row's views.
        if(template == null){
            return;
        }

        ImageConfig.Builder config = ImageLoaderConfig.createConfig();
        config.context = activity;
        ImageConfig.Builder loadConfig = config.load(template.coverUrl);
        loadConfig.centerCrop = true;
        // The cover loads center-cropped through the rounded transform with the cache skipped. The
        // same placeholder drawable shows while loading and when loading fails.
        loadConfig.skipCache = true;
        ImageConfig.Builder transformConfig = loadConfig.transform(
                new BitmapTransformation[]{new RoundAndCenterCropTransform()});
        transformConfig.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        transformConfig.error = Paladin.trace(R.drawable.comment_img_load_placeholder);
        transformConfig.into(holder.mImgPattern);

        StringBuilder sb = new StringBuilder();
        // For example, name "Latte" with length 15 gives "Latte(15s)". The "(15s)" suffix is
        // passed to applySizeSpan together with 14dp converted to pixels.
        sb.append("(").append(template.length).append("s)");
        String patternName = template.name + sb.toString();
        SpannableString spPattern = StringUtils2.applySizeSpan(patternName, sb.toString(), DisplayUtil2.dpToPx(14.0F));
        holder.mTvPatternName.setText(spPattern);

        // Tags are joined with "、" and no trailing separator, so ["a", "b", "c"] becomes "a、b、c".
        // The text is set on each pass, and the last pass leaves the full string. When isEmpty is
        // true the subtitle is cleared, so a recycled row shows no old tags.
        if(!CollectionUtil.isEmpty(template.videoTags)){
            StringBuilder sbSub = new StringBuilder();
            for (int i = 0; i < template.videoTags.size(); i++){
                sbSub.append(template.videoTags.get(i));
                if(i != template.videoTags.size() - 1){
                    sbSub.append("、");
                }
                holder.mTvPatternSub.setText(sbSub.toString());
            }
        }else {
            holder.mTvPatternSub.setText("");
        }
        // A new listener is set on every bind, so a recycled row opens the template it currently
        // shows.
        holder.mTvPatternShoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/food/video/videoTemplateDelActivity")
                       .withExtra(TEMPLATE_INFO,template)
                       .start(activity);
               // After the route starts, "video_upload_entry" is set to 0 and a click event is
               // logged with the template id as a string.
               SpManager.clearObservers().putInt("video_upload_entry",0);
               SeedManager.getInstance().seedStore.savePmLogWithInfo("50009937","click_video_template",
                       "click", String.valueOf(template.id),null);
            }
        });
    }

    public interface OnProductSelectListener {
        void onProductSelected(WmProductSpuVo filterProduct);
    }

}
