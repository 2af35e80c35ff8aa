/*
 * Shows local video thumbnails in a RecyclerView, one row per VideoThumbInfo, each with a loaded
 * image and a duration label. setData() replaces the backing list and refreshes every row.
 * getItemCount() and onBindViewHolder read that list and treat null as empty. Each bind attaches
 * an ItemClickListener, which later reaches whatever OnItemClickListener was passed to
 * setListener() through getListener(). The constructor's context is used for inflation, string
 * formatting and image loading.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public final class VideoLibraryAdapter extends RecyclerView.Adapter {
    // Robust hotfix hook: when a patch is installed, calls are dispatched to it instead of the local body.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the list passed to setData() by reference, without copying it. It is null until the
     * first setData() call and counts as zero items until then.
     */
    private ArrayList<VideoThumbInfo> thumbInfos;
    /**
     * Needed for inflation, the duration string and the image loader. It stays unset if the
     * constructor takes the patched path.
     */
    private Context context;
    /**
     * May be null; ItemClickListener checks for that before calling it.
     */
    private OnItemClickListener listener;

    /**
     * Static accessor that lets ItemClickListener read the private listener at click time. The
     * adapter argument must be non-null.
     */
    public static OnItemClickListener getListener(VideoLibraryAdapter adapter) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return adapter.listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The cast holds because onCreateViewHolder returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "85e2c949821fdf35d8ff571f2b2484ee", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "85e2c949821fdf35d8ff571f2b2484ee", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Inlines the same lookup as getThumbInfo. A null list or a position outside 0..size-1
        // gives null, and the row is left untouched; for example, i = 5 with 5 items yields null.
        VideoThumbInfo videoThumbInfo = PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb7f418b718667e83c904047a7819229", 4611686018427387904L, new Class[]{Integer.TYPE}, VideoThumbInfo.class) ? (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb7f418b718667e83c904047a7819229", new Class[]{Integer.TYPE}, VideoThumbInfo.class) : (this.thumbInfos == null || i >= this.thumbInfos.size() || i < 0) ? null : this.thumbInfos.get(i);
        if (videoThumbInfo != null) {
            // A fresh listener on every bind means a recycled row reports the item it now shows,
            // not the one it showed before.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, videoThumbInfo));
            // Integer division truncates, so a duration of 65999 is shown as 65 through the
            // video_library_item_duration format.
            viewHolder.tvDuration.setText(this.context.getString(R.string.video_library_item_duration, Long.valueOf(videoThumbInfo.duration / 1000)));
            // The same placeholder drawable covers both the loading state and a failed load.
            ImageLoader2.getInstance().with(this.context).load(videoThumbInfo.path).transform(new BitmapTransformation[]{new DefaultBitmapTransformation(3)}).placeholder(R.drawable.comment_img_load_placeholder).error(R.drawable.comment_img_load_placeholder).into(viewHolder.imgThumb);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // Inflates item_video_library with attachToRoot false, because RecyclerView attaches the
        // row itself. The view type i is ignored, so every row uses one layout.
        return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cda38ac7f422daffa13ef3faacaa11de", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "cda38ac7f422daffa13ef3faacaa11de", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_video_library, viewGroup, false));
    }

    /**
     * Only stores the context. The list stays null until setData(), so the adapter shows zero rows
     * until then.
     */
    public VideoLibraryAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d7527ee19efbc5369d77e5f403797b60", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d7527ee19efbc5369d77e5f403797b60", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every row. Later edits made directly to the passed list are not
     * seen until another refresh.
     */
    public final void setData(ArrayList<VideoThumbInfo> arrayList) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "3c018eeaab8c58572646bf03a26efd8d", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "3c018eeaab8c58572646bf03a26efd8d", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        this.thumbInfos = arrayList;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills imgThumb and tvDuration from the row view through
     * VideoLibraryAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.sankuai.meituan.shell.R.id.txt_down)
        public ImageView imgThumb;
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.ll_btn_area_net)
        public TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public final int getItemCount() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // A null list counts as zero rows, so the adapter can be attached to a RecyclerView before
        // any data arrives.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9384696863dd5fdba80ab827f631c00f", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9384696863dd5fdba80ab827f631c00f", new Class[0], Integer.TYPE)).intValue() : this.thumbInfos != null ? this.thumbInfos.size() : 0;
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing when the list is null or the
     * index falls outside 0..size-1.
     */
    private VideoThumbInfo getThumbInfo(int i) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb7f418b718667e83c904047a7819229", 4611686018427387904L, new Class[]{Integer.TYPE}, VideoThumbInfo.class) ? (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fb7f418b718667e83c904047a7819229", new Class[]{Integer.TYPE}, VideoThumbInfo.class) : (this.thumbInfos == null || i >= this.thumbInfos.size() || i < 0) ? null : this.thumbInfos.get(i);
    }

    /**
     * Called for a tapped row with the same VideoThumbInfo that row was bound with.
     */
    interface OnItemClickListener {
        void onItemClick(VideoThumbInfo videoThumbInfo);
    }
}
