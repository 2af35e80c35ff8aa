/*
 * Feeds a RecyclerView a list made of one header row, one card per board item and one footer row.
 * buildItems turns a list of BoardItemBean into ListItem entries tagged with the TYPE_ constants,
 * and onCreateViewHolder inflates a matching layout for each of those same constants. A card
 * holder shows an item's image, a play marker when the item has an MP4 video, and a status badge
 * with a delete button and an optional notice. The delete button and the footer's nice-case view
 * report to the ActionListener passed to the constructor, and each holder is bound to its views by
 * ButterKnife in its constructor.
 */
package com.sankuai.wme.decoration.specialdecorate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.wme.decoration.specialdecorate.model.BoardItemBean;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public final class SpecialSignListAdapter extends BasePosterListAdapter {
    /**
     * Works the same way as in the binding classes: a supported patch takes over the call and,
     * where the method returns a value, supplies that value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These three values are shared by buildItems, which tags entries with them, and
     * onCreateViewHolder, which switches on them. Changing one side alone leaves that row type
     * unmatched.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CARD = 2;
    private static final int TYPE_FOOTER = 3;

    @NonNull
    private LayoutInflater inflater;

    /**
     * May be null. Both the delete click and the nice-case click check it before calling.
     */
    private ActionListener listener;

    static {
        PaladinResolver.register("266af306ec4f4825ea61688f3efc9cf0");
    }

    /**
     * Gives the inner holder classes access to the private listener. It returns the adapter's
     * current field, so callers read it at click time.
     */
    public static ActionListener getListener(SpecialSignListAdapter adapter) {
        return adapter.listener;
    }

    public interface ActionListener {
        void onDeleteClick(BoardItemBean boardItemBean);

        void onNiceCaseClick();
    }

    public SpecialSignListAdapter(Context context, ActionListener listener) {
        super(context);
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abaaeb500fdacf492226e1a91d581782", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abaaeb500fdacf492226e1a91d581782");
            return;
        }
        // The inflater comes from the context given here, so rows inflate with that context's
        // theme and resources.
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "933f82fce50da76d8c3bd6f344a39526", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "933f82fce50da76d8c3bd6f344a39526");
        }
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        // The layout ids pass through PaladinResolver.resolve first.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(inflater.inflate(PaladinResolver.resolve(R.layout.item_sign_header), parent, false));
            case TYPE_CARD:
                return new CardViewHolder(inflater.inflate(PaladinResolver.resolve(R.layout.fragment_shopsignlist_special_item), parent, false));
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(PaladinResolver.resolve(R.layout.item_sign_footer), parent, false));
            default:
                return null;
        }
    }

    public final List<ListItem> buildItems(List<BoardItemBean> boardItemBean) {
        Object[] objArr = {boardItemBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c1c764b24d6fe038b5d68781475a7e8", 4611686018427387904L)) {
            return (List<ListItem>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c1c764b24d6fe038b5d68781475a7e8");
        }
        // Example: two beans give four items in the order header, card, card, footer, so a card's
        // position is its bean index plus one. When CollectionUtils2.isEmpty reports the input
        // empty, the result is an empty list with no header or footer.
        List<ListItem> items = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(boardItemBean)) {
            // Header and footer carry a fresh placeholder Object because their holders ignore the
            // bound data.
            items.add(new ListItem(TYPE_HEADER, new Object()));
            for (BoardItemBean item : boardItemBean) {
                items.add(new ListItem(TYPE_CARD, item));
            }
            items.add(new ListItem(TYPE_FOOTER, new Object()));
        }
        return items;

    }

    public class CardViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.shop_sign_list_item_pic)
        public ImageView mBoardPic;
        @BindView(R.id.image_play)
        public ImageView mImagePlay;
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
         * Set on every bind and read by the delete listener when it is clicked, so a click reports
         * whichever item this holder bound last.
         */
        public BoardItemBean boardItem;
        public View itemView;

        public CardViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {SpecialSignListAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24883c1e44344695cdaf0ecae027b7f9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24883c1e44344695cdaf0ecae027b7f9");
                return;
            }
            this.itemView = itemView;
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // any of the seven ids is missing from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(Object object, int pos) {
            // The unchecked cast relies on buildItems placing a BoardItemBean in every TYPE_CARD
            // entry.
            bindBoardItem((ListItem<BoardItemBean>) object, pos);
        }

        private void bindBoardItem(ListItem<BoardItemBean> item, int pos) {
            Object[] objArr = {item, new Integer(pos)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b0130573225d978fb45d2acb427f71bf", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b0130573225d978fb45d2acb427f71bf");
                return;
            }
            boardItem = item.getData();
            // A null data item returns before any view is touched, which leaves whatever a
            // previous bind showed.
            if (boardItem == null) {
                return;
            }
            // The placeholder drawable is passed for mBoardPic, and caching is enabled for this
            // URL.
            ImageLoader2.get().load(boardItem.imageUrl)
                    .enableCache(true)
                    .placeholder(PaladinResolver.resolve(R.drawable.list_no_data))
                    .into(mBoardPic);
            // Only the MP4 URL decides the play marker. Visibility is set in both branches, so a
            // recycled holder never keeps a marker from another item.
            if (!StringUtils2.isEmpty(boardItem.videoUrlMp4)) {
                mImagePlay.setVisibility(View.VISIBLE);
            } else {
                mImagePlay.setVisibility(View.GONE);
            }
            // Only status values 3, 1 and 2 change the badge, the delete button and the notice
            // area, and any other value leaves them as the previous bind set them. For 3, the
            // notice area shows rejectReason in red with a red notify icon.
            if (boardItem.status == 3) {
                status.setText(R.string.string_reject);
                status.setBackground(status.getContext().getResources().getDrawable(PaladinResolver.resolve(R.drawable.bg_poster_status_reject)));
                mDelete.setVisibility(View.VISIBLE);
                mFlContent.setVisibility(View.VISIBLE);
                // The color string is ARGB, so the leading 20 is an alpha of 0x20, about 12.5
                // percent opacity over the F76C6C red.
                mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
                mContentView.setText(boardItem.rejectReason);
                mContentView.setTextColor(TextFormatUtils.getColor(R.color.red_ED645));
                mNoticeIcon.setImageResource(PaladinResolver.resolve(R.drawable.icon_red_notify));
            } else if (boardItem.status == 1) {
                // Statuses 1 and 2 hide the notice area, so its text and icon from a reject bind
                // stay set but are not shown.
                mFlContent.setVisibility(View.GONE);
                status.setText(R.string.string_auditing);
                status.setBackground(status.getContext().getResources().getDrawable(PaladinResolver.resolve(R.drawable.bg_poster_status_autiting)));
                mDelete.setVisibility(View.GONE);
            } else if (boardItem.status == 2) {
                mFlContent.setVisibility(View.GONE);
                status.setText(R.string.audit_show);
                status.setBackground(status.getContext().getResources().getDrawable(PaladinResolver.resolve(R.drawable.bg_poster_status_pass)));
                mDelete.setVisibility(View.VISIBLE);
            }
            // Each bind replaces the old listener with a new one. The new listener reads boardItem
            // at click time instead of keeping its own copy.
            mDelete.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    Object[] objArr = {v};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02eb8612c239527fbf538ca90d976c4b", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02eb8612c239527fbf538ca90d976c4b");
                        return;
                    }
                    if (getListener(SpecialSignListAdapter.this) != null)
                        getListener(SpecialSignListAdapter.this).onDeleteClick(boardItem);
                }
            });
        }

        @Override
        public String toString() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cdaa37f4f7b9c5521c707d7e92b8034", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cdaa37f4f7b9c5521c707d7e92b8034");
            }
            // Appends the notice text in quotes. When the notice area is hidden, that text can
            // still be left over from an earlier reject bind.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    public class FooterViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View view) {
            super(view);
            Object[] objArr = {SpecialSignListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6129fa6f49fceacafcb7237d5681697b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6129fa6f49fceacafcb7237d5681697b");
                return;
            }
            // Binding here attaches the debouncing click handler that calls onClickCase. The
            // footer has no bound fields.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Object object, int pos) {
            // nothing
        }

        @OnClick(R.id.id_tv_nice_case)
        public void onClickCase() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b68f023c48cf6955cec16d35735ccc0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b68f023c48cf6955cec16d35735ccc0");
                return;
            }
            // The listener is looked up at click time, so when it is null the click does nothing.
            if (getListener(SpecialSignListAdapter.this) != null)
                getListener(SpecialSignListAdapter.this).onNiceCaseClick();
        }
    }

    /**
     * Header rows get only their layout: neither the constructor nor bindData puts any item data
     * into them.
     */
    public final class HeaderViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public HeaderViewHolder(View view) {
            super(view);
            Object[] objArr = {SpecialSignListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50903f59bc4f740ea9dd5a095cf7af61", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50903f59bc4f740ea9dd5a095cf7af61");
                return;
            }
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(Object object, int pos) {
            // nothing
        }
    }
}
