/*
 * Renders one file entry of a group space list. bindItem takes the FileItem out of a type-4
 * MultiTypeAdapter2.Item and sets an icon derived from the file name, the name itself and a
 * formatted size-and-time line, and it hides the divider on the final row. The adapter given at
 * construction is read only for its item count, to tell whether a holder sits in the last
 * position. A null item or an item of any other type collapses the row instead.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMGroupSpaceFileBean;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.wme.utils.text.TextResources;

public final class GroupFilesVB extends BaseViewHolderAdapter {
    static {
        Paladin.record(1849580331536162188L);
    }

    /**
     * Must be the adapter that displays these holders, because isLastItem compares a holder's
     * adapter position with this adapter's count.
     */
    public RecyclerView.Adapter adapter;

    public GroupFilesVB(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        bindItem((ViewHolder) viewHolder, (MultiTypeAdapter2.Item) data, position);
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_im_group_space_file_item_layout);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    private void bindItem(@NonNull ViewHolder holder, MultiTypeAdapter2.Item viewItem, int position) {
        IMGroupSpaceFileBean.FileItem fileItem = getFileItem(viewItem);
        if (fileItem == null) {
            // GONE rather than INVISIBLE so the row takes no space; the VISIBLE below restores it
            // when the recycled holder later gets a real file.
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The value toMsgType derives from the file name is used as the icon's drawable resource
        // id.
        holder.mFileIcon.setImageResource(MsgUtils.toMsgType(fileItem.name));
        // INVISIBLE rather than GONE keeps the divider's space in the layout on the last row.
        holder.mDividerView.setVisibility(isLastItem(holder) ? View.INVISIBLE : View.VISIBLE);
        holder.mFileName.setText(fileItem.name);
        // Size and time fill the retail_im_group_space_file_item_regex format string in that
        // order.
        holder.mFileSizeAndTime.setText(TextResources
                .getFormattedString(R.string.retail_im_group_space_file_item_regex, fileItem.size, fileItem.time));
    }

    private boolean isLastItem(ViewHolder holder) {
        // With a count of 5, only adapter position 4 is last. The check runs only at bind time, so
        // a row that becomes last after an insert or removal keeps its old divider state until it
        // is bound again.
        if (holder.getAdapterPosition() == adapter.getItemCount() - 1) {
            return true;
        }
        return false;
    }

    // Only items of type 4 carry a file entry
    private IMGroupSpaceFileBean.FileItem getFileItem(MultiTypeAdapter2.Item viewItem) {
        // A type-4 item whose data is not a FileItem throws ClassCastException here, and a type-4
        // item with null data yields null and so hides the row.
        return viewItem != null && viewItem.type == 4
                ? (IMGroupSpaceFileBean.FileItem) viewItem.data : null;
    }

    public class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.divider)
        public View mDividerView;

        @BindView(R.id.fileName)
        public TextView mFileName;

        @BindView(R.id.fileSizeAndTime)
        public TextView mFileSizeAndTime;

        @BindView(R.id.imageIcon)
        public ImageView mFileIcon;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
