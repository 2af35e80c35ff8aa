/*
 * Shows a list of video sub-templates in a RecyclerView, one row per SubVideoTemplateInfo, each
 * with a cover image, a numbered title with its length in seconds, and a description. The list
 * given to the constructor is stored as is and read on every count and bind. onCreateViewHolder
 * inflates each row into a PatternDelViewHolder whose fields ButterKnife fills. onBindViewHolder
 * casts the holder back and passes it through bindViewHolder to bindItem, which loads the cover
 * and sets the two texts. Most methods first offer the call to PatchProxy, which may run a
 * replacement instead of the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.SubVideoTemplateInfo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public final class VideoTemplateDelAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null after construction: a null list becomes an empty ArrayList, so getItemCount
     * returns 0 instead of failing.
     */
    private List<SubVideoTemplateInfo> templateInfos;
    /**
     * Context for inflating rows and for image loading.
     */
    private Activity activity;


    public interface SpuSelectListener {
        void onSpuSelected(WmProductSpuVo vo);
    }

    public VideoTemplateDelAdapter(Activity activity, List<SubVideoTemplateInfo> list) {
        if (PatchProxy.isSupport(new Object[]{activity, list}, this, changeQuickRedirect, false, "a3463eaf50807290489d500e846fae9b", 6917529027641081856L, new Class[]{Activity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, list}, this, changeQuickRedirect, false, "a3463eaf50807290489d500e846fae9b", new Class[]{Activity.class, List.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.templateInfos = list == null ? new ArrayList<>() : list;
    }

    /**
     * viewType is ignored, since every row uses the same layout.
     */
    private PatternDelViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        final View view = LayoutInflater.from(activity).inflate(R.layout.item_video_pattern_del, viewGroup, false);
        return new PatternDelViewHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);

        // Patched code may return its own holder here; unpatched, every holder is a
        // PatternDelViewHolder.
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "554c74153fe83a7e54848c7185028268", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, PatternDelViewHolder.class)) {
            return (PatternDelViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, "554c74153fe83a7e54848c7185028268", new Class[]{ViewGroup.class, Integer.TYPE}, PatternDelViewHolder.class);
        } else {
            return inflateViewHolder(viewGroup, viewType);
        }
    }

    private void bindViewHolder(PatternDelViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "cedd402e4c97ebfa249b96af5119bb14", 4611686018427387904L, new Class[]{PatternDelViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "cedd402e4c97ebfa249b96af5119bb14", new Class[]{PatternDelViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // position must lie in 0..size-1, otherwise List.get throws IndexOutOfBoundsException.
        SubVideoTemplateInfo info = templateInfos.get(position);
        bindItem(holder, info, position);


    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);


        // The cast relies on the holders built by onCreateViewHolder being PatternDelViewHolder
        // instances.
        PatternDelViewHolder viewHolder = (PatternDelViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    private void bindItem(PatternDelViewHolder holder, SubVideoTemplateInfo info, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, info, new Integer(position)}, this, changeQuickRedirect, false, "177ea5a30ef8cb9ebeeb8723ca921594", 4611686018427387904L, new Class[]{PatternDelViewHolder.class, SubVideoTemplateInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, new Integer(position)}, this, changeQuickRedirect, false, "177ea5a30ef8cb9ebeeb8723ca921594", new Class[]{PatternDelViewHolder.class, SubVideoTemplateInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // All request settings are made on the builder before into() starts the load. The same
        // placeholder drawable shows while loading and replaces a failed load.
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = activity;
        // load and transform return a builder, which is reassigned so the following field settings
        // apply to the returned object.
        builder = builder.load(info.subVideoCoverUrl);
        builder.crossFade = true;
        builder = builder.transform(new BitmapTransformation[]{new DefaultBitmapTransformation()});
        builder.transformEnabled = true;
        builder.placeholderResId = R.drawable.comment_img_load_placeholder;
        builder.errorResId = R.drawable.comment_img_load_placeholder;
        builder.into(holder.mImgItemPic);

        StringBuilder sb = new StringBuilder();
        // Titles count from 1. Position 0 with name "Intro" and length 15 shows "1.Intro(15s)".
        sb.append(position + 1).append(".").append(info.subVideoName)
                .append("(").append(info.length).append("s)");
        holder.mTvItemName.setText(sb);
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // title or description.
        holder.mTvCourseSub.setText(info.desc);

    }

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);

        // Returns the size of the stored list unless a patch supplies the count.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "484e7e12ceb14814401ad6d12a6d9314", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "484e7e12ceb14814401ad6d12a6d9314", new Class[0], Integer.TYPE)).intValue() : this.templateInfos.size();
    }


    /**
     * Static, so a holder keeps no reference to the adapter. The binding class assigns and clears
     * the four view fields directly.
     */
    static class PatternDelViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The same view as itemView, kept under another name.
         */
        public View rootView;

        @BindView(R.id.rl_item)
        public RelativeLayout mRlItem;

        @BindView(R.id.img_item_pic)
        public ImageView mImgItemPic;

        @BindView(R.id.tv_item_name)
        public TextView mTvItemName;

        @BindView(R.id.tv_course_sub)
        public TextView mTvCourseSub;

        public PatternDelViewHolder(View itemView) {
            super(itemView);
            // Requires all four ids to be present in item_video_pattern_del; a missing or mistyped
            // view makes the binding throw here.
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }
}
