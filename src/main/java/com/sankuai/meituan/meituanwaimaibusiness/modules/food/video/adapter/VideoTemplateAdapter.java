/*
 * Shows a list of video templates in a RecyclerView, one row per template with a cover image, a
 * name with its length in seconds, a tag line and a shoot view. setTemplates replaces the backing
 * list and refreshes every row. RecyclerView then calls getItemCount for the size,
 * onCreateViewHolder to inflate a row, and onBindViewHolder to fill it, which passes the template
 * at that position to bindPatternItem. Tapping a row's shoot view routes to
 * /food/video/videoTemplateDelActivity with the template attached under TEMPLATE_INFO_KEY, then
 * writes a preference value and a click log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

public final class VideoTemplateAdapter extends RecyclerView.Adapter {
    /**
     * Extra key under which the tapped VideoTemplateInfo is passed to the routed screen, so the
     * receiving side must read the same key.
     */
    public static final String TEMPLATE_INFO_KEY = "TEMPLATE_INFO";
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Serves as the inflation context for rows and as the context for image loading and
     * navigation.
     */
    private Activity activity;
    /**
     * Kept non-null, because the constructor starts it empty and setTemplates swaps a null
     * argument for an empty list.
     */
    @NonNull
    private List<VideoTemplateInfo> templates;

    public interface SpuSelectListener {
        void onSpuSelected(WmProductSpuVo wmProductSpuVo);
    }

    public VideoTemplateAdapter(Activity activity) {
        // In each method here, when PatchProxy reports support the call goes to accessDispatch and
        // the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "45bf7e340de467000ec3da63420482d7", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "45bf7e340de467000ec3da63420482d7", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.templates = new ArrayList();
        this.activity = activity;
    }

    public final void setTemplates(List<VideoTemplateInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "dd9e27016287f4ee45f838744c24d838", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "dd9e27016287f4ee45f838744c24d838", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is stored as given, not copied, so the caller should not change it without
        // notifying the adapter.
        this.templates = list == null ? new ArrayList<>() : list;
        // Refreshes every row, since no finer change information is available here.
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count comes straight from templates, so an empty list, or null passed to
        // setTemplates, yields 0 rows.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "409fe1f11e81eeb528e2343991c84f90", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "409fe1f11e81eeb528e2343991c84f90", new Class[0], Integer.TYPE)).intValue() : this.templates.size();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the single item_video_pattern layout, so the view type i is not
        // consulted. Inflating with attach set to false lets RecyclerView add the view itself
        // while still applying the parent's layout params.
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "d38ecb7d6dce3ea6a84eeb504733d862", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, PatternViewHolder.class) ? (PatternViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "d38ecb7d6dce3ea6a84eeb504733d862", new Class[]{ViewGroup.class, Integer.TYPE}, PatternViewHolder.class) : new PatternViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_video_pattern, viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns a PatternViewHolder on its normal
        // path.
        PatternViewHolder patternViewHolder = (PatternViewHolder) viewHolder;
        if (PatchProxy.isSupport(new Object[]{patternViewHolder, new Integer(i)}, this, patchRedirect, false, "d17ac46ae0a2573fcfbe7a14297d38cf", 4611686018427387904L, new Class[]{PatternViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patternViewHolder, new Integer(i)}, this, patchRedirect, false, "d17ac46ae0a2573fcfbe7a14297d38cf", new Class[]{PatternViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // templates.get(i) throws if i is out of range, so the list must not shrink without a
            // matching notify.
            bindPatternItem(patternViewHolder, this.templates.get(i), i);
        }
    }

    private PatternViewHolder createPatternViewHolder(ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "d38ecb7d6dce3ea6a84eeb504733d862", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, PatternViewHolder.class)) {
            return (PatternViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "d38ecb7d6dce3ea6a84eeb504733d862", new Class[]{ViewGroup.class, Integer.TYPE}, PatternViewHolder.class);
        }
        return new PatternViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_video_pattern, viewGroup, false));
    }

    private void bindPattern(PatternViewHolder patternViewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{patternViewHolder, new Integer(i)}, this, patchRedirect, false, "d17ac46ae0a2573fcfbe7a14297d38cf", 4611686018427387904L, new Class[]{PatternViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patternViewHolder, new Integer(i)}, this, patchRedirect, false, "d17ac46ae0a2573fcfbe7a14297d38cf", new Class[]{PatternViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            bindPatternItem(patternViewHolder, this.templates.get(i), i);
        }
    }

    /**
     * Fills the image view and both text views and attaches the click handler for one template.
     * When the template is null, nothing is set.
     */
    private void bindPatternItem(PatternViewHolder patternViewHolder, final VideoTemplateInfo videoTemplateInfo, int i) {
        if (PatchProxy.isSupport(new Object[]{patternViewHolder, videoTemplateInfo, new Integer(i)}, this, patchRedirect, false, "28045139ce8adb2893551fed3e01e218", 4611686018427387904L, new Class[]{PatternViewHolder.class, VideoTemplateInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patternViewHolder, videoTemplateInfo, new Integer(i)}, this, patchRedirect, false, "28045139ce8adb2893551fed3e01e218", new Class[]{PatternViewHolder.class, VideoTemplateInfo.class, Integer.TYPE}, Void.TYPE);
        } else if (videoTemplateInfo != null) {
            // The cover loads center-cropped with a cross-fade, and the same placeholder drawable
            // shows both while loading and on failure.
            ImageLoader.getInstance().with(this.activity).load(videoTemplateInfo.coverUrl).crossFade(true).centerCrop(true).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(patternViewHolder.mImgPattern);
            // Builds the suffix from the length, so length 15 gives "(15s)" and a template named
            // Intro shows "Intro(15s)".
            StringBuilder sb = new StringBuilder();
            sb.append("(");
            sb.append(videoTemplateInfo.length);
            sb.append("s)");
            // Name followed by the duration, with the duration part sized separately
            SpannableString nameText = NumberParser.buildSizeSpan(videoTemplateInfo.name + sb.toString(), sb.toString(), DensityUtils.dip2px(14.0f));
            patternViewHolder.mTvPatternName.setText(nameText);
            // Empty or missing tags clear the line explicitly, because a recycled row may still
            // show the previous template's tags.
            if (CollectionUtils.isEmpty(videoTemplateInfo.videoTags)) {
                patternViewHolder.mTvPatternSub.setText("");
            } else {
                StringBuilder sb2 = new StringBuilder();
                // Tags are joined with 、 and no trailing separator, so [a, b, c] gives "a、b、c".
                for (int i2 = 0; i2 < videoTemplateInfo.videoTags.size(); i2++) {
                    sb2.append(videoTemplateInfo.videoTags.get(i2));
                    if (i2 != videoTemplateInfo.videoTags.size() - 1) {
                        sb2.append("、");
                    }
                    // The text is set after each tag, so the last pass carries the full joined
                    // string.
                    patternViewHolder.mTvPatternSub.setText(sb2.toString());
                }
            }
            // Each bind replaces any earlier listener, and the new one captures the final
            // videoTemplateInfo, so a recycled row acts on the template it now shows.
            patternViewHolder.mTvPatternShoot.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3ccf16443beba7417f0835f4bf068107", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3ccf16443beba7417f0835f4bf068107", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Navigation runs before the preference write and the log, with the adapter's
                    // activity as the starting context.
                    Router.getInstance().build("/food/video/videoTemplateDelActivity").with(VideoTemplateAdapter.TEMPLATE_INFO_KEY, videoTemplateInfo).navigate(VideoTemplateAdapter.this.activity);
                    SpManager.getInstance().putInt("video_upload_entry", 0);
                    // Logs the click with the template id converted to text by String.valueOf.
                    SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009937", "click_video_template", "click", String.valueOf(videoTemplateInfo.id), null, new String[0]);
                }
            });
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from the row, and
     * rootView keeps a reference to the row itself.
     */
    static class PatternViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131755201)
        public TextView mTvPatternShoot;
        @BindView(2131755385)
        public ImageView mImgPattern;
        @BindView(2131755378)
        public TextView mTvPatternName;
        @BindView(2131755379)
        public TextView mTvPatternSub;
        @BindView(2131755374)
        public RelativeLayout mRlPattern;
        public View rootView;

        public PatternViewHolder(View view) {
            super(view);
            // Binding runs before rootView is assigned and fails if any required view is missing
            // from the inflated row.
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }
}
