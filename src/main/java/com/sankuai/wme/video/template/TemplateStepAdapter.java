/*
 * Drives a RecyclerView list of template steps, one row per TemplateStep in items. Each row takes
 * one of two states, chosen by whether the step has a videoUri. Without one, the row shows its
 * number, the template image and a shoot button. With one, it shows a frame of the recorded video,
 * its length and an edit link. Shoot taps and shootAt open the template shoot page for result with
 * request code 8001, and edit taps open the clip page with 8002. Both pages receive the row
 * position and the fromFlutter flag.
 */
package com.sankuai.wme.video.template;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.video.shoot.TemplateShootVO;
import com.sankuai.wme.video.view.VerticalDottedLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板视频拍摄主页面Adapter
 */

public final class TemplateStepAdapter extends RecyclerView.Adapter<TemplateStepAdapter.TemplateVideoViewHolder> {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;


    /**
     * ButterKnife.bind in the constructor fills these annotated fields through
     * TemplateStepAdapter$TemplateVideoViewHolder_ViewBinding, which throws if the row layout
     * lacks any of the IDs, so a constructed holder has every field set.
     */
    public static class TemplateVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.template_list_order)
        public TextView mTemplateListOrder;
        @BindView(R.id.template_list_title)
        public TextView mTemplateListTitle;
        @BindView(R.id.template_list_edit)
        public TextView mTemplateListEdit;
        @BindView(R.id.template_list_shoot_btn)
        public Button mTemplateListShootBtn;
        @BindView(R.id.vertical_dash_divider)
        public VerticalDottedLineView mVerticalDashDivider;
        @BindView(R.id.template_list_image)
        public ImageView mTemplateListImage;
        @BindView(R.id.template_list_suggest_title)
        public TextView mTemplateListSuggestTitle;
        @BindView(R.id.template_list_suggest_length)
        public TextView mTemplateListSuggestLength;
        @BindView(R.id.template_list_length)
        public TextView mTemplateListLength;

        public TemplateVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read by position during binding, shootAt and updateItem; setItems refills this same instance
     * instead of replacing it.
     */
    @NonNull
    public List<TemplateStep> items = new ArrayList<>();
    @NonNull
    public Context context;
    /**
     * Forwarded unchanged as the isFromFlutter extra to both the shoot and clip pages.
     */
    public boolean fromFlutter = false;

    /**
     * This context is the one the router pages are started from for result; row inflation uses the
     * parent's context instead.
     */
    public TemplateStepAdapter(@NonNull Context context, boolean isFromFlutter) {
        this.context = context;
        this.fromFlutter = isFromFlutter;
    }

    @Override
    public TemplateVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new TemplateVideoViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.template_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TemplateStepAdapter.TemplateVideoViewHolder holder, int position) {
        // A position beyond items leaves the holder showing whatever it was last bound to.
        if (items.size() > position) {
            final TemplateStep step = items.get(position);
            // A non-empty videoUri selects the recorded state; null and "" both fall into the
            // shoot state.
            if (!TextUtils.isEmpty(step.videoUri)) {
                // In the recorded state the order label is marked selected and loses its number.
                holder.mTemplateListOrder.setSelected(true);
                holder.mTemplateListOrder.setText(null);
                holder.mTemplateListEdit.setVisibility(View.VISIBLE);
                // A fresh listener is set on every bind and captures this step and position, so a
                // recycled row never acts on the step it showed before.
                holder.mTemplateListEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        launchClipPage(step, position);
                    }
                });
                holder.mTemplateListShootBtn.setVisibility(View.GONE);
                if (step.duration > 0) {
                    holder.mTemplateListLength.setVisibility(View.VISIBLE);
                    // The cast applies before the division, so 12500.7 becomes 12500 and then 12;
                    // values under 1000 show as 0.
                    holder.mTemplateListLength.setText(TextResources.getFormattedString(R.string.seconds_format, (int) step.duration / 1000));
                } else {
                    holder.mTemplateListLength.setVisibility(View.GONE);
                }
            } else {
                holder.mTemplateListOrder.setSelected(false);
                // Rows are numbered from 1, so position 0 shows "1".
                holder.mTemplateListOrder.setText(String.valueOf(position + 1));
                holder.mTemplateListEdit.setVisibility(View.GONE);
                holder.mTemplateListShootBtn.setVisibility(View.VISIBLE);
                holder.mTemplateListShootBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The click is logged through the shared log service before the shoot page
                        // opens.
                        SeedManager.getInstance().logService.savePmLog("50009944", "a_template_list_shoot_click", "click");
                        launchShootPage(step, position);
                    }
                });
                holder.mTemplateListLength.setVisibility(View.GONE);
            }
            // The dashed connector is hidden only under the final row; all other rows show it.
            holder.mVerticalDashDivider.setVisibility(isLastItem(position) ? View.GONE : View.VISIBLE);
            holder.mTemplateListTitle.setText(step.videoName);
            // Same test as above, here choosing the thumbnail source.
            if (TextUtils.isEmpty(step.videoUri)) {
                // 展示模板视频截图
                ImageConfig.Builder builder = ImageLoader2.getInstance().load(step.imageUri);
                // The template image is loaded through the image loader, center-cropped and then
                // rounded.
                builder.centerCropEnable = true;
                builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()})
                        .into(holder.mTemplateListImage);
            } else {
                // 展示用户视频截图
                final String path = step.videoUri;
                // The frame comes back from extractFrame directly, so it is extracted on the
                // thread doing the binding.
                holder.mTemplateListImage.setImageBitmap(VideoUtils2.extractFrame(path));
            }
            holder.mTemplateListSuggestTitle.setText(step.videoDesc);
            // suggestDuration is put into the format string as is, without the division applied to
            // duration.
            holder.mTemplateListSuggestLength.setText(TextResources.getFormattedString(R.string.template_suggest_length_format, step.suggestDuration));
        }
    }

    /**
     * 拍摄对应Step的视频
     */
    public void shootAt(@IntRange(from = -1) int position) {
        // The parameter allows -1, and any negative or out-of-range position is ignored; for
        // example, shootAt(-1) does nothing.
        if (position >= 0 && items.size() > position) {
            final TemplateStep step = items.get(position);
            launchShootPage(step, position);
        }
    }

    /**
     * 跳转到模板拍摄页面，同时携带当前位置信息
     */
    private void launchShootPage(TemplateStep step, int position) {
        // Copies the step's prompt fields into a shoot request. For position 2 in a list of 5,
        // currentStep is 3 and totalStep is 5. The request opens the shoot route with code 8001,
        // carrying the raw 0-based position separately.
        final TemplateShootVO shootVO = new TemplateShootVO();
        shootVO.videoName = step.videoName;
        shootVO.videoDesc = step.videoDesc;
        shootVO.suggestDuration = step.suggestDuration;
        shootVO.maxDuration = step.maxDuration;
        shootVO.templateVideoUri = step.templateVideoUri;
        shootVO.videoUri = step.videoUri;
        //当前拍摄次序，从1开始
        shootVO.currentStep = position + 1;
        shootVO.totalStep = getItemCount();
        //开启模板拍摄
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/templateShoot")
                .putInt("request_shoot_position", position)
                .putObject("request_shoot_vo", shootVO)
                .putBoolean("isFromFlutter", fromFlutter)
                .startForResult(context, 8001);
    }

    /**
     * 跳转到视频片段裁剪，同时携带当前位置信息
     */
    private void launchClipPage(TemplateStep step, int position) {
        // Opens the clip page for the step's recorded video with request code 8002, so results can
        // be told apart from the shoot page's 8001. It disables the deal flow, allows re-shooting
        // and passes the 0-based position.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/video/clip")
                .putString("key_video_uri", step.videoUri)
                //不显示购买流程
                .putBoolean("key_show_deal", false)
                .putBoolean("request_can_re_shoot", true)
                .putInt("request_shoot_position", position)
                .putBoolean("isFromFlutter", fromFlutter)
                .startForResult(context, 8002);
    }

    /**
     * 更新对应位置的模板数据
     */
    private void updateItem(int position, @Nullable String localFile, float duration) {
        // Out-of-range positions, including negatives, are ignored without error.
        if (position < 0 || position >= items.size()) {
            return;
        }
        final TemplateStep step = items.get(position);
        // A null or empty localFile returns the row to the shoot state on its next bind; the
        // duration is stored exactly as given.
        step.videoUri = localFile;
        step.duration = duration;
        // Only this row is rebound, which redraws its state, thumbnail and length.
        notifyItemChanged(position);
    }



    private boolean isLastItem(int position) {
        // With an empty list this compares against -1, so no position counts as last.
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    private List<TemplateStep> getItems() {
        // Returns the live backing list, not a copy.
        return items;
    }

    private void setItems(List<TemplateStep> items) {
        // The contents are copied into the existing list, so later changes to the caller's list
        // are not seen here; a null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
        // A full refresh, because the row count and every row may have changed.
        notifyDataSetChanged();
    }


}
