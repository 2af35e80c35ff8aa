/*
 * Drives a RecyclerView list of template video steps, one row per step, inflated from
 * template_list_item. Callers load steps with setSteps and later report a shot clip with
 * updateStepVideo, which redraws only that row. Each bind picks one of two row states from
 * hasFinished: unfinished rows show a numbered shoot button, finished rows a selected order badge
 * and an edit control. The click handlers call back into openTemplateShoot or openVideoClip, which
 * route to the shooting or clip screen and pass the row position along.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.template;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.video.shoot.TemplateShootVO;
import com.sankuai.meituan.meituanwaimaibusiness.modules.video.widget.VerticalDottedLineView;
import com.sankuai.wme.utils.text.ResourceUtils;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own step list; row count, positions and click callbacks all index into it.
 */
public final class TemplateStepAdapter extends RecyclerView.Adapter {
    @NonNull
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setSteps; only its contents change, the list
     * itself is never reassigned.
     */
    @NonNull
    private List<TemplateStep> steps = new ArrayList<>();


    public TemplateStepAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Copies the given elements into the internal list instead of keeping the caller's list, then
     * redraws every row; an empty list leaves no rows.
     */
    public final void setSteps(List<TemplateStep> list) {
        steps.clear();
        steps.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 更新步骤进度
     *
     * @param position 第几步
     * @param videoUri 更新的视频URI
     */
    public final void updateStepVideo(int position, @Nullable String videoUri, float length) {
        // Out-of-range positions, including negative ones, are ignored without error.
        if (position >= 0 && position < steps.size()) {
            TemplateStep step = steps.get(position);
            // A non-empty URI makes the next bind show a frame from this clip instead of the
            // template thumbnail.
            step.shootVideoUri = videoUri;
            step.realDuration = length;
            // Only this row is rebound, so other rows keep their state.
            notifyItemChanged(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TemplateVideoViewHolder templateHolder = (TemplateVideoViewHolder) holder;
        // Guards against a bind for a row beyond the list, leaving the holder's views as they
        // were.
        if (position >= steps.size()) {
            return;
        }

        final TemplateStep step = steps.get(position);
        //bind button
        if (!step.hasFinished()) {
            // Unfinished step: the badge shows the 1-based step number, for example position 0
            // shows "1", and only the shoot button is offered, with the length label hidden.
            templateHolder.mTemplateListOrder.setSelected(false);
            templateHolder.mTemplateListOrder.setText(String.valueOf(position + 1));
            templateHolder.mTemplateListEdit.setVisibility(View.GONE);
            templateHolder.mTemplateListShootBtn.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so the captured step and position match the
            // row's current contents; a recycled holder would otherwise keep a previous row's
            // values.
            templateHolder.mTemplateListShootBtn.setOnClickListener(new TemplateStepAdapter$2(this, step, position));
            templateHolder.mTemplateListLength.setVisibility(View.GONE);
        } else {
            // Finished step: the badge is selected with its number cleared, and the edit control
            // replaces the shoot button.
            templateHolder.mTemplateListOrder.setSelected(true);
            templateHolder.mTemplateListOrder.setText(null);
            templateHolder.mTemplateListEdit.setVisibility(View.VISIBLE);
            templateHolder.mTemplateListEdit.setOnClickListener(new TemplateStepAdapter$1(this, step, position));
            templateHolder.mTemplateListShootBtn.setVisibility(View.GONE);

            // The cast applies before the division, so a realDuration of 4500.7 becomes 4500 and
            // then 4 seconds; values from 1 to 999 show 0, and 0 or less hides the label.
            if (step.realDuration > 0) {
                templateHolder.mTemplateListLength.setVisibility(View.VISIBLE);
                templateHolder.mTemplateListLength.setText(ResourceUtils.getString(
                        R.string.seconds_format, ((int) step.realDuration / 1000)));
            } else {
                templateHolder.mTemplateListLength.setVisibility(View.GONE);
            }
        }

        // bind divider
        templateHolder.mVerticalDashDivider.setVisibility(isLastPosition(position) ? View.GONE : View.VISIBLE);
        // bind title
        templateHolder.mTemplateListTitle.setText(step.title);
        // bind thumbnail
        if (TextUtils.isEmpty(step.shootVideoUri)) {
            // Without a shot clip (null or empty URI) the template thumbnail is loaded with the
            // default transformation; once a clip exists, a frame extracted from it is shown
            // instead.
            ImageLoader2.getInstance().load(step.thumbnails).setFlag(true)
                    .transform(new BitmapTransformation[]{new DefaultBitmapTransformation()})
                    .into(templateHolder.mTemplateListImage);
        } else {
            templateHolder.mTemplateListImage.setImageBitmap(VideoUtils2.extractFrame(step.shootVideoUri));
        }
        // bind suggest
        templateHolder.mTemplateListSuggestTitle.setText(step.videoDesc);
        // The suggested duration is formatted as given, without the division by 1000 applied to
        // the real length.
        templateHolder.mTemplateListSuggestLength.
                setText(ResourceUtils.getString(R.string.template_suggest_length_format, step.suggestDuration));
    }

    /**
     * Opens the clip screen for a finished step's shot video with request_can_re_shoot set and
     * key_show_deal cleared, passing the row position; it uses code 8002, distinct from the 8001
     * used for shooting.
     */
    void openVideoClip(TemplateStep step, int position) {
        Router.getInstance().build("/video/clip")
                .withString("key_video_uri", step.shootVideoUri)
                .withBoolean("key_show_deal", false)
                .withBoolean("request_can_re_shoot", true)
                .withInt("request_shoot_position", position)
                .navigate(context, 8002);
    }

    @Override
    public final int getItemCount() {
        return steps.size();
    }

    /**
     * Hides the dotted divider under the final row: with 3 steps only position 2 matches, and with
     * no steps no bound position can match -1.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Holds one row's views; the fields are filled when the holder is created and nulled only by
     * the binding's unbind.
     */
    public static class TemplateVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.template_list_shoot_btn)
        public Button mTemplateListShootBtn;
        @BindView(R.id.template_list_edit)
        public TextView mTemplateListEdit;
        @BindView(R.id.vertical_dash_divider)
        public VerticalDottedLineView mVerticalDashDivider;
        @BindView(R.id.template_list_order)
        public TextView mTemplateListOrder;
        @BindView(R.id.template_list_title)
        public TextView mTemplateListTitle;
        @BindView(R.id.template_list_image)
        public ImageView mTemplateListImage;
        @BindView(R.id.template_list_suggest_title)
        public TextView mTemplateListSuggestTitle;
        @BindView(R.id.template_list_length)
        public TextView mTemplateListLength;
        @BindView(R.id.template_list_suggest_length)
        public TextView mTemplateListSuggestLength;

        public TemplateVideoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the matching _ViewBinding class, which fills every annotated
            // field from the row view and fails if one is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the shooting request from the step's template data and any clip already shot, then
     * opens the shooting screen with code 8001.
     */
    void openTemplateShoot(TemplateStep step, int position) {
        TemplateShootVO vo = new TemplateShootVO();
        vo.videoName = step.title;
        vo.videoDesc = step.videoDesc;
        vo.suggestDuration = step.suggestDuration;
        vo.maxDuration = step.maxDuration;
        vo.templateVideoUri = step.videoUri;
        vo.videoUri = step.shootVideoUri;
        // Step numbers are 1-based: position 0 of 4 rows becomes step 1 of 4.
        vo.currentStep = position + 1;
        vo.totalStep = getItemCount();
        Router.getInstance().build("/video/templateShoot")
                .withInt("request_shoot_position", position)
                .withObject("request_shoot_vo", vo)
                .navigate(context, 8001);
    }

    /**
     * Opens shooting directly for one step; -1 and positions past the end are accepted and
     * ignored, so a caller may pass a missing index.
     */
    public final void openStepAt(@IntRange(from = -1L) int position) {
        if (position < 0 || steps.size() <= position) return;
        openTemplateShoot(steps.get(position), position);
    }

    @NonNull
    public final List<TemplateStep> getSteps() {
        return steps;
    }
}
