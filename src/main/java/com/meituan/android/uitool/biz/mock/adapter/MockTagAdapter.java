/*
 * Shows a list of tag strings in a RecyclerView, one text row per tag, with at most one tag marked
 * as selected and drawn in bold. Tapping a row calls selectTag, which toggles the selection and
 * redraws every row, and then passes the new selection to the listener. The new selection is null
 * when the tap cleared it. The rows read the shared selectedTag field while binding to decide how
 * each one looks. Every method first checks PatchProxy.isSupport; when that is true, the call goes
 * to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.uitool.biz.mock.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class MockTagAdapter extends RecyclerView.Adapter {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(54736062489503711L);
    }

    public Context context;
    /**
     * Kept as the same list reference that was passed in, so a null list means zero rows.
     */
    public List<String> tags;
    /**
     * Holds the single selected tag, or null when none is selected; TextUtils.equals compares it,
     * so null matches null.
     */
    public String selectedTag;
    /**
     * Receives the tag that is selected after each row tap, or null if the tap cleared it; when
     * this field is null, taps only change the selection.
     */
    public OnTagClickListener listener;

    public MockTagAdapter(Context context) {
        // When a patch reports support, it handles construction and context stays unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b8c6d497c4230628108ecfd7b726934f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this,
                changeQuickRedirect, false, "b8c6d497c4230628108ecfd7b726934f");
            return;
        }
        this.context = context;
    }

    private void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public final void setTags(List<String> tags) {
        if (PatchProxy.isSupport(new Object[]{tags}, this, changeQuickRedirect, false, "643938591bbf9080b1d7980f7f00a49e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tags}, this, changeQuickRedirect,
                false, "643938591bbf9080b1d7980f7f00a49e");
            return;
        }
        // Every row is rebound because any row may have changed; later edits the caller makes to
        // this list only show after another notify.
        this.tags = tags;
        notifyDataSetChanged();
    }

    // Selecting the already selected tag clears the selection.
    public final void selectTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "b63f061bb4c0a54ec9143313f822684a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false,
                "b63f061bb4c0a54ec9143313f822684a");
            return;
        }
        // For example, with "A" selected, selecting "A" gives null and selecting "B" gives "B";
        // with nothing selected, selectTag(null) leaves it null.
        if (TextUtils.equals(selectedTag, tag)) {
            selectedTag = null;
        } else {
            selectedTag = tag;
        }
        // A full refresh is needed because both the old and the new selected rows change how they
        // look.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "e4b476b3110914c64b3c375496ac9060", 4611686018427387904L)) {
            return (TagViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "e4b476b3110914c64b3c375496ac9060");
        }
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.pxe_mock_tag_item), parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "0bcdbdf4d2a8213b794800731a4b62ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect,
                false, "0bcdbdf4d2a8213b794800731a4b62ef");
            return;
        }
        // Bound only when a list is set; getItemCount is zero in that case anyway.
        if (tags != null) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            tagViewHolder.bindTag(tags.get(position));
        }
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16d4efa7ed06fd9f50148d6390cde507", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "16d4efa7ed06fd9f50148d6390cde507");
        }
        // A null list gives zero rows rather than an exception.
        int count = 0;
        if (tags != null) {
            count = tags.size();
        }
        return count;
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public String tag;

        public TagViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{MockTagAdapter.this, itemView}, this, changeQuickRedirect, false, "60100c40d87a50eadf7445df75cd86ba", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MockTagAdapter.this, itemView}, this,
                    changeQuickRedirect, false, "60100c40d87a50eadf7445df75cd86ba");
                return;
            }
            // The click handler is created once per holder and reads the tag field at click time,
            // so after recycling it acts on whatever bindTag stored last.
            nameView = (TextView) itemView.findViewById(R.id.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The selection is updated first so that the listener receives the new
                    // selectedTag and not the old one.
                    selectTag(tag);
                    if (listener != null) {
                        listener.onTagClick(v, selectedTag);
                    }
                }
            });
        }

        private void bindTag(String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "98409c274161e94c175c0d127eb6a629", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false,
                    "98409c274161e94c175c0d127eb6a629");
                return;
            }
            // Stored here so the click handler knows which tag this row currently shows.
            this.tag = tag;
            nameView.setText(tag);
            // Both branches set the selected state and the typeface, because recycled views would
            // otherwise keep the bold or selected look of an earlier tag.
            if (TextUtils.equals(tag, selectedTag)) {
                nameView.setSelected(true);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                nameView.setSelected(false);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Callback for row taps; tag is the selection after the toggle and may be null.
     */
    public interface OnTagClickListener {
        void onTagClick(View view, String tag);
    }
}
