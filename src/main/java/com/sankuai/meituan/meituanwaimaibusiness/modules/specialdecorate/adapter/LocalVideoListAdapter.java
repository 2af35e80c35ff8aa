/*
 * RecyclerView adapter that shows local videos as square thumbnail tiles, each with a
 * minutes:seconds duration label. setItems replaces the adapter's own list and forces a full
 * refresh. bindHolder loads each item's path into the image view and attaches a click handler.
 * Through listenerOf and itemAt, that handler reports the clicked position and item to the
 * listener given to setListener. getItem returns null for out-of-range positions, and binding and
 * click dispatch then skip the item. Most methods first ask PatchProxy for a redirect and run
 * their own body only when none is registered.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.imageview.SquareImageView;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

import java.util.ArrayList;

public final class LocalVideoListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LocalVideoListAdapter";

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owned by the adapter. setItems copies the caller's elements in, so later changes to the
     * caller's list show only after another setItems call.
     */
    @NonNull
    private ArrayList<VideoThumbInfo> items;

    /**
     * May be null, in which case clicks are ignored.
     */
    private OnItemClickListener listener;

    public LocalVideoListAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "067a43b73fd45793483cc8de22659627", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "067a43b73fd45793483cc8de22659627", new Class[0], Void.TYPE);
            return;
        }
        this.items = new ArrayList<>();
    }

    // Accessors used by the item click listener.
    public static OnItemClickListener listenerOf(LocalVideoListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Goes through getItem, so an out-of-range position gives null instead of throwing.
     */
    public static VideoThumbInfo itemAt(LocalVideoListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Without a redirect the holder is built by createHolder.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c7f96c0f5b0093421016a74d8db74243", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) ? (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c7f96c0f5b0093421016a74d8db74243", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class) : createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder returning this adapter's ViewHolder type.
        ViewHolder videoHolder = (ViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{videoHolder, new Integer(position)}, this, patchRedirect, false, "2cfb13c990700fbd6eb86eed4c71acd0", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{videoHolder, new Integer(position)}, this, patchRedirect, false, "2cfb13c990700fbd6eb86eed4c71acd0", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            bindHolder(videoHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "83c9d3d06e18fd2e905422776269f17a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "83c9d3d06e18fd2e905422776269f17a", new Class[0], Integer.TYPE)).intValue() : this.items.size();
    }

    public void setItems(ArrayList<VideoThumbInfo> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, "664ab039b7ff912ef6aadd7c15f0058c", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, "664ab039b7ff912ef6aadd7c15f0058c", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Clearing before copying means a null argument leaves the list empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // The whole list is refreshed because no per-item changes are worked out.
        notifyDataSetChanged();
    }

    @NonNull
    private ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c7f96c0f5b0093421016a74d8db74243", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "c7f96c0f5b0093421016a74d8db74243", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the item root's layout params apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poster_add_video_select_item, parent, false);
        return new ViewHolder(view);
    }

    private void bindHolder(@NonNull ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "2cfb13c990700fbd6eb86eed4c71acd0", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "2cfb13c990700fbd6eb86eed4c71acd0", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // For an out-of-range position binding stops here, and the holder keeps whatever it showed
        // before.
        VideoThumbInfo itemData = getItem(position);
        if (itemData == null) {
            return;
        }
        LogUtils.d(TAG, "itemData.path: " + itemData.path);

        // The same placeholder drawable is shown while loading and when loading fails.
        ImageLoader2.getInstance().with(holder.imageItem.getContext())
                .load(itemData.path)
                .transform(new BitmapTransformation[]{new ImageTransformation(2)})
                .placeholder(R.drawable.comment_img_load_placeholder)
                .error(R.drawable.comment_img_load_placeholder)
                .into(holder.imageItem);

        // Each bind sets a new listener that replaces the last one. Since it reads the position at
        // click time, a moved holder still reports its current item.
        holder.itemView.setOnClickListener(new LocalVideoListAdapter$1(this, holder));
        // formatDuration treats duration as milliseconds.
        holder.tvDuration.setText(formatDuration(itemData.duration));
    }

    private String formatDuration(long mSecond) {
        // Integer division drops the sub-second part: 65999 ms becomes 65 s, which shows as minute
        // "01" and second "05".
        return PatchProxy.isSupport(new Object[]{new Long(mSecond)}, this, patchRedirect, false, "a02206925fb3a81f278574246e132fe4", 4611686018427387904L, new Class[]{Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(mSecond)}, this, patchRedirect, false, "a02206925fb3a81f278574246e132fe4", new Class[]{Long.TYPE}, String.class) : formatSecond(mSecond / 1000);
    }

    private String formatSecond(long second) {
        // Minutes are not capped at 59 and hours are not split out: 3725 s gives minute "62" and
        // second "05".
        String minute = second / 60 + "";
        String sec = second % 60 + "";
        if (minute.length() == 1) {
            // Prefixing the int 0 concatenates rather than adds, so "5" becomes "05".
            minute = 0 + minute;
        }
        if (sec.length() == 1) {
            sec = 0 + sec;
        }
        // The padded minute and second fill the two arguments of the duration string resource.
        return TextFormatUtils.getString(R.string.video_library_item_duration_second, minute, sec);
    }

    private VideoThumbInfo getItem(int position) {
        // Bounds-checked lookup: -1 or an index at or past the size returns null instead of
        // throwing.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "60d835f8291d1cd3877a275f22b22fb5", 4611686018427387904L, new Class[]{Integer.TYPE}, VideoThumbInfo.class) ? (VideoThumbInfo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "60d835f8291d1cd3877a275f22b22fb5", new Class[]{Integer.TYPE}, VideoThumbInfo.class) : (position < 0 || position >= this.items.size()) ? null : this.items.get(position);
    }

    /**
     * Passing null stops click reports.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills the two annotated fields through
     * LocalVideoListAdapter$ViewHolder_ViewBinding before the holder is used.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.image_item)
        public SquareImageView imageItem;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called only when a listener is set and the clicked position maps to an item.
         */
        void onItemClick(View view, int position, VideoThumbInfo itemData);
    }
}
