/*
 * Drives a RecyclerView list of shop sign entries, where each row shows the sign image, a status
 * label, an optional notice strip and a delete button. Rows are inflated from one layout.
 * onBindViewHolder reads the entry at its position, loads its picture with a placeholder, then
 * styles the notice strip and status background from the entry's status. getItemCount and
 * onBindViewHolder share the item list, so replacing it goes through setItems, which redraws every
 * row. Tapping delete hands the row's current entry to the listener passed at construction.
 */
package com.sankuai.wme.decoration;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

/**
 * 门店招牌
 */
public final class ShopSignListRecyclerViewAdapter extends RecyclerView.Adapter<ShopSignListRecyclerViewAdapter.ViewHolder> {
    /**
     * Kept by reference and must not be null, since getItemCount calls size on it; outside changes
     * to the list appear only after a notify call such as the one in setItems.
     */
    private List<ShopSignListMode> items;
    /**
     * May be null, in which case tapping delete does nothing.
     */
    private ShopSignListFragment.OnItemClickListener listener;

    static {
        Paladin.record(-5421773821583665097L);
    }

    public ShopSignListRecyclerViewAdapter(
            List<ShopSignListMode> items, ShopSignListFragment.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.fragment_shopsignlist_item)
                , parent, false);
        return new ViewHolder(view);
    }

    /**
     * 重新刷新item ，可以设置新的items
     */
    public void setItems(List<ShopSignListMode> objects) {
        // Every row is rebound, since the old and new lists are not compared.
        items = objects;
        notifyDataSetChanged();
    }

    /**
     * 把列表中元素的数据跟view绑定在一起
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder so a delete tap reports the entry bound at that moment, even after
        // the row has been reused for another position.
        holder.item = items.get(position);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig().load(holder.item.url);
        // The no-data drawable is shown while the picture loads.
        builder.showPlaceholder = true;
        builder.placeholderResId = Paladin.trace(R.drawable.list_no_data);
        builder.into(holder.mPic);

        holder.status.setText(holder.item.status == null ? "" : holder.item.status.getText());
        // Only REJECT and CHECKING show the notice strip: REJECT shows the entry's own reject
        // reason, CHECKING a fixed audit tip string, each with its own text color, icon and
        // background. Any other status hides the strip.
        if (holder.item.status == ShopSignStatusEnum.REJECT) {
            holder.mContentView.setText(holder.item.rejectReason);
            holder.mContentView.setTextColor(TextResources.getColor(R.color.red_ED645));
            holder.mNoticeIcon.setImageResource(Paladin.trace(R.drawable.icon_red_notify));
            holder.mFlContent.setVisibility(View.VISIBLE);
            holder.mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
        } else if (holder.item.status == ShopSignStatusEnum.CHECKING) {
            holder.mContentView.setText(TextResources.getString(R.string.string_audit_tip));
            holder.mContentView.setTextColor(TextResources.getColor(R.color.gray_676A78));
            holder.mNoticeIcon.setImageResource(Paladin.trace(R.drawable.icon_yellow_notify));
            holder.mFlContent.setVisibility(View.VISIBLE);
            holder.mFlContent.setBackgroundColor(Color.parseColor("#FEF7E5"));
        } else {
            // Hidden explicitly because a reused holder may still show the strip from an earlier
            // rejected or checking row.
            holder.mFlContent.setVisibility(View.GONE);
        }
        // A null status skips the switch, as an unknown status would.
        if (holder.item.status != null) switch (holder.item.status) {
            // Delete is shown for SHOWING and REJECT and hidden while CHECKING. For any other
            // status, the status background and delete visibility keep whatever an earlier binding
            // set.
            case SHOWING:
                holder.status.setBackground(holder.status.getContext().getResources().getDrawable(Paladin.trace(R.drawable.bg_poster_status_pass)));
                holder.mDelete.setVisibility(View.VISIBLE);
                break;
            case REJECT:
                holder.status.setBackground(holder.status.getContext().getResources().getDrawable(Paladin.trace(R.drawable.bg_poster_status_reject)));
                holder.mDelete.setVisibility(View.VISIBLE);
                break;
            case CHECKING:
                holder.status.setBackground(holder.status.getContext().getResources().getDrawable(Paladin.trace(R.drawable.bg_poster_status_autiting)));
                holder.mDelete.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // A new listener replaces the old one on each bind, and it reads holder.item when clicked
        // rather than capturing a position.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelSign(holder.item);
                }
            }
        });

    }

    /**
     * 获取列表中元素的个数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 列表中的每个元素都是一个ShopSignViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row view itself, the same view that ButterKnife binds into.
         */
        public View rootView;
        @BindView(R.id.shop_sign_list_item_pic)
        public ImageView mPic;

        @BindView(R.id.shop_sign_list_item_status)
        public TextView status;

        @BindView(R.id.content)
        public TextView mContentView;

        @BindView(R.id.icon_notice)
        public ImageView mNoticeIcon;

        @BindView(R.id.fl_content)
        public FrameLayout mFlContent;

        @BindView(R.id.id_shop_sign_list_item_delete)
        public TextView mDelete;

        /**
         * The entry last bound to this row; null until the first bind.
         */
        public ShopSignListMode item;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills the @BindView fields through the generated binding class; the returned
            // unbinder is not kept.
            ButterKnife.bind(this, view);
        }


        @Override
        public String toString() {
            // Appends the content text, which for rejected or checking rows is the reject reason
            // or the audit tip.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
