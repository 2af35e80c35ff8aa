/*
 * Drives a RecyclerView list of sign cards framed by a header row and a footer row. buildItems
 * turns beans into ListItem entries typed 1, 2 or 3, and onCreateViewHolder inflates the matching
 * layout for each type. Each holder's bindData then fills its row; only cards carry data. A card
 * shows its image, a play marker when it has an MP4 URL, and a status that decides colours, the
 * reject note and whether the delete view shows. Taps on a card's delete view and on the footer's
 * case view both go to the shared OnSignActionListener, which may be null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.adapter;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.decoration.poster.list.BasePosterListAdapter;
import com.sankuai.wme.decoration.poster.list.ListItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.specialdecorate.model.BoardItemBean;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils3;

import java.util.ArrayList;
import java.util.List;

public class SpecialSignListAdapter extends BasePosterListAdapter {

    /**
     * Static hook checked by PatchProxy.isSupport at the top of each method; when it accepts a
     * call, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created from the same context passed to the base adapter; every row layout is inflated
     * through it.
     */
    @NonNull
    private LayoutInflater inflater;
    /**
     * Receives card and footer clicks. It may be null, and each click path checks for that before
     * calling it.
     */
    private OnSignActionListener listener;

    public SpecialSignListAdapter(Context ctx, OnSignActionListener listen) {
        super(ctx);
        // The inflater and listener are assigned only in the else branch, so a dispatched
        // constructor leaves both unset by this code.
        if (PatchProxy.isSupport(new Object[]{ctx, listen}, this, patchRedirect, false, "c5959490d1af8988e60fcc08f6fea301", 6917529027641081856L, new Class[]{Context.class, OnSignActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx, listen}, this, patchRedirect, false, "c5959490d1af8988e60fcc08f6fea301", new Class[]{Context.class, OnSignActionListener.class}, Void.TYPE);
        } else {
            this.inflater = LayoutInflater.from(ctx);
            this.listener = listen;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "572b4934ed67b2b46510876310c33ec5", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "572b4934ed67b2b46510876310c33ec5", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // 1 = header, 2 = sign card, 3 = footer
        switch (viewType) {
            case 1:
                // Each layout is inflated with attachToRoot false so RecyclerView attaches the row
                // itself, while parent still supplies the layout params.
                return new HeaderViewHolder(inflater.inflate(R.layout.item_sign_header, parent, false));
            case 2:
                return new CardViewHolder(inflater.inflate(R.layout.fragment_shopsignlist_special_item, parent, false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.item_sign_footer, parent, false));
        }
        // Any viewType other than those three falls through to here and yields null.
        return null;
    }


    // Wraps the beans between a header and a footer item; an empty input gives an empty list.
    private List<ListItem> buildItems(List<BoardItemBean> boardItemBeanList) {
        if (PatchProxy.isSupport(new Object[]{boardItemBeanList}, this, patchRedirect, false, "ce730801089accbe6d0035aea5bce37b", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{boardItemBeanList}, this, patchRedirect, false, "ce730801089accbe6d0035aea5bce37b", new Class[]{List.class}, List.class);
        }
        // A fresh list is built on every call, so changing one result never affects another.
        List<ListItem> list = new ArrayList<>();
        if (CollectionUtils2.isEmpty(boardItemBeanList)) {

            return list;
        } else {
            // Header and footer carry a placeholder Object as data, since their bindData ignores
            // it. For two beans the list becomes types [1, 2, 2, 3], four entries.
            list.add(new ListItem(1, new Object()));
            for (BoardItemBean boardItemBean : boardItemBeanList) {
                list.add(new ListItem(2, boardItemBean));
            }
            list.add(new ListItem(3, new Object()));
        }
        return list;
    }


    /**
     * Header row holder. ButterKnife.bind is still called even though its bindData does nothing
     * with the item.
     */
    public final class HeaderViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "1801fd60a898d2558517ac2ee2903e38", 6917529027641081856L, new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "1801fd60a898d2558517ac2ee2903e38", new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Binds nothing; the header's placeholder data is ignored.
         */
        @Override
        public final void bindData(Object object, int position) {

        }
    }

    /**
     * Row holder for one BoardItemBean. boardItem holds the data of the most recently bound item,
     * and the delete listener reads it at click time.
     */
    public class CardViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public BoardItemBean boardItem;
        @BindView(com.sankuai.meituan.shell.R.id.ll_print_type)
        public ImageView mBoardPic;
        @BindView(com.sankuai.meituan.shell.R.id.txt_switch_device)
        public ImageView mImagePlay;
        @BindView(com.sankuai.meituan.shell.R.id.tv_print_type)
        public TextView status;
        @BindView(R.id.show_poster_title)
        public TextView mContentView;
        @BindView(com.sankuai.meituan.shell.R.id.ll_video_group)
        public FrameLayout mFlContent;
        @BindView(com.sankuai.meituan.shell.R.id.ll_setting_print_purchase)
        public ImageView mNoticeIcon;
        @BindView(com.sankuai.meituan.shell.R.id.ll_setting_print_help)
        public TextView mDelete;
        /**
         * The inflated row view, kept exactly as passed to the constructor.
         */
        public View rootView;


        @Override
        public final void bindData(Object object, int position) {
            // This is an unchecked cast. A non-ListItem argument throws ClassCastException here,
            // while a ListItem holding another data type fails only at the assignment to boardItem
            // below.
            ListItem<BoardItemBean> listItem = (ListItem<BoardItemBean>) object;
            if (PatchProxy.isSupport(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "f0206b36946b44e511852f6ece375144", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "f0206b36946b44e511852f6ece375144", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }

            this.boardItem = listItem.getData();
            // With null data nothing below runs, so the row keeps whatever an earlier bind showed.
            if (this.boardItem != null) {
                ImageLoader2.getInstance().load(this.boardItem.imageUrl).centerCrop(true).placeholder(R.drawable.list_no_data).into(this.mBoardPic);
                // The play marker is shown only for a non-empty MP4 URL and hidden otherwise, so a
                // recycled row never keeps a stale marker.
                if (!StringUtils3.isEmpty(this.boardItem.videoUrlMp4)) {
                    mImagePlay.setVisibility(View.VISIBLE);
                } else {
                    mImagePlay.setVisibility(View.GONE);
                }
                // Status 3 shows the reject string, the delete view and the note frame. The frame
                // gets a translucent red tint (the leading 20 in the ARGB colour is its alpha),
                // and the reject reason is shown in red beside the red notify icon.
                if (this.boardItem.status == 3) {
                    status.setText(R.string.string_reject);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_reject));
                    mDelete.setVisibility(View.VISIBLE);
                    mFlContent.setVisibility(View.VISIBLE);
                    mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
                    mContentView.setText(this.boardItem.rejectReason);
                    mContentView.setTextColor(TextFormatUtils.getColor(R.color.red_ED645));
                    mNoticeIcon.setImageResource(R.drawable.icon_red_notify);
                } else if (this.boardItem.status == 1) {
                    mFlContent.setVisibility(View.GONE);
                    status.setText(R.string.string_auditing);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_autiting));
                    mDelete.setVisibility(View.GONE);
                } else if (this.boardItem.status == 2) {
                    mFlContent.setVisibility(View.GONE);
                    status.setText(R.string.audit_show);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_pass));
                    mDelete.setVisibility(View.VISIBLE);
                }
                // A new listener replaces the previous one on each bind. It reads the boardItem
                // field when tapped, so it reports the bean currently bound to this holder.
                mDelete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a822463be524d444ba551e5bcfb4b351", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a822463be524d444ba551e5bcfb4b351", new Class[]{View.class}, Void.TYPE);
                        } else if (listener != null) {
                            listener.onBoardItemClick(boardItem);
                        }
                    }
                });
            }
        }

        /**
         * Repeats bindData's steps for an already typed ListItem and uses the same patch key
         * string as bindData.
         */
        private void bind(ListItem<BoardItemBean> listItem, int position) {
            if (PatchProxy.isSupport(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "f0206b36946b44e511852f6ece375144", 4611686018427387904L, new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listItem, new Integer(position)}, this, patchRedirect, false, "f0206b36946b44e511852f6ece375144", new Class[]{ListItem.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.boardItem = listItem.getData();

            if (this.boardItem != null) {
                ImageLoader2.getInstance().load(boardItem.imageUrl).centerCrop(true).placeholder(R.drawable.list_no_data).into(mBoardPic);
                if (!StringUtils3.isEmpty(boardItem.videoUrlMp4)) {
                    mImagePlay.setVisibility(View.VISIBLE);
                } else {
                    mImagePlay.setVisibility(View.GONE);
                }
                if (boardItem.status == 3) {
                    status.setText(R.string.string_reject);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_reject));
                    mDelete.setVisibility(View.VISIBLE);
                    mFlContent.setVisibility(View.VISIBLE);
                    mFlContent.setBackgroundColor(Color.parseColor("#20F76C6C"));
                    mContentView.setText(boardItem.rejectReason);
                    mContentView.setTextColor(TextFormatUtils.getColor(R.color.red_ED645));
                    mNoticeIcon.setImageResource(R.drawable.icon_red_notify);
                } else if (boardItem.status == 1) {
                    mFlContent.setVisibility(View.GONE);
                    status.setText(R.string.string_auditing);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_autiting));
                    mDelete.setVisibility(View.GONE);
                } else if (boardItem.status == 2) {
                    mFlContent.setVisibility(View.GONE);
                    status.setText(R.string.audit_show);
                    status.setBackground(status.getContext().getResources().getDrawable(R.drawable.bg_poster_status_pass));
                    mDelete.setVisibility(View.VISIBLE);
                }
                mDelete.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "a822463be524d444ba551e5bcfb4b351", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "a822463be524d444ba551e5bcfb4b351", new Class[]{View.class}, Void.TYPE);
                        } else if (listener != null) {
                            listener.onBoardItemClick(boardItem);
                        }
                    }
                });
            }
        }

        public CardViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "36de7a98b5c5831a2fc8f12e76911046", 6917529027641081856L, new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "36de7a98b5c5831a2fc8f12e76911046", new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE);
            } else {
                this.rootView = itemView;
                // Binding after storing rootView fills the annotated view fields through the
                // generated CardViewHolder_ViewBinding; a missing required view throws here.
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "165c3b0e12c1ffa45a80e8ac8041434b", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "165c3b0e12c1ffa45a80e8ac8041434b", new Class[0], String.class);
            }
            // Appends the content text in single quotes: a holder showing Blurry yields the base
            // string followed by ' Blurry' with the quotes around the word.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    /**
     * Footer row holder. It binds no data, and its only behaviour is the case click.
     */
    public class FooterViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;


        @Override
        public final void bindData(Object object, int position) {

        }

        public FooterViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "755af382c4215e2d56cccee91bb40140", 6917529027641081856L, new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpecialSignListAdapter.this, itemView}, this, patchRedirect, false, "755af382c4215e2d56cccee91bb40140", new Class[]{SpecialSignListAdapter.class, View.class}, Void.TYPE);
            } else {
                // ButterKnife.bind creates FooterViewHolder_ViewBinding, which attaches the
                // debounced listener that calls onClickCase.
                ButterKnife.bind(this, itemView);
            }
        }

        @OnClick(R.id.id_tv_nice_case)
        public void onClickCase() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "31bf7cb990aa306b05ce4f03aa675cfc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "31bf7cb990aa306b05ce4f03aa675cfc", new Class[0], Void.TYPE);
            } else if (listener != null) {
                listener.onCaseClick();
            }
        }
    }

    /**
     * Callbacks from the adapter's rows. onBoardItemClick fires from a card's delete view with
     * that card's bean, and onCaseClick fires from the footer's case view.
     */
    public interface OnSignActionListener {
        void onBoardItemClick(BoardItemBean boardItem);

        void onCaseClick();
    }
}
