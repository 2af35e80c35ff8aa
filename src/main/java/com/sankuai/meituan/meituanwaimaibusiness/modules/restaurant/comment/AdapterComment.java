/*
 * Feeds a sticky-header list of restaurant comments: one header with three filter tabs, then one
 * row per comment, or a single invisible placeholder row when there are none. Callers push data
 * through setComments, appendComments and setCounts, and push the tab choice through
 * setSelectedTab; each of these redraws through notifyDataSetChanged or refreshTabs. The header
 * holder is kept in a field so that refreshTabs can restyle it whenever the counts or the tab
 * change. Row clicks go to an order-detail listener or open a reply dialog, whose confirm and
 * cancel actions go to separate listener classes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SectionIndexer;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.BaseListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment.PoiCommentItem;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment.PoiCommentItem.PoiCommentReply;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CommentApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.UiUtils;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import unnamed.DimenUtil;

public class AdapterComment extends BaseListAdapter implements SectionIndexer, StickyListHeadersAdapter {

    CommentActivity activity;
    ArrayList<PoiCommentItem> comments;
    private LayoutInflater inflater;
    private int highlightColor;
    private int normalColor;
    /**
     * Set only by getHeaderView. It stays null until the list first asks for a header, and until
     * then refreshTabs does nothing.
     */
    private AdapterComment$HeaderViewHolder headerHolder;
    /**
     * Stored by setCounts. Only nonReplyCount and badCommentCount appear in the tab labels.
     */
    private int allCommentCount = 0;
    private int badCommentCount = 0;
    private int nonReplyCount = 0;
    int selectedTab = 0; // 0代表未回复差评, 1代表未回复, 2代表全部

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    /**
     * A null list becomes an empty one, so getCount and getView never see null. A non-null list is
     * kept by reference, not copied.
     */
    public AdapterComment(CommentActivity activity, ArrayList<PoiCommentItem> comments) {
        this.activity = activity;
        this.comments = (comments == null) ? new ArrayList<PoiCommentItem>() : comments;
        inflater = LayoutInflater.from(activity);
        highlightColor = this.activity.getResources().getColor(R.color.text_green);
        normalColor = this.activity.getResources().getColor(R.color.text_primary);
    }

    /**
     * Replaces the list by reference, turning null into an empty list, and redraws every row.
     */
    public void setComments(ArrayList<PoiCommentItem> comments) {
        this.comments = (comments == null) ? new ArrayList<PoiCommentItem>() : comments;
        notifyDataSetChanged();
    }

    /**
     * Adds into the current list in place, so a list passed earlier to the constructor or to
     * setComments grows as well. A null argument is ignored and causes no redraw.
     */
    public void appendComments(ArrayList<PoiCommentItem> newComments) {
        if(newComments != null && this.comments != null) {
            this.comments.addAll(newComments);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the three counts and restyles the header at once. If no header exists yet,
     * getHeaderView applies them when it creates one.
     */
    public void setCounts(int total, int bad, int unreplied) {
        allCommentCount = total;
        badCommentCount = bad;
        nonReplyCount = unreplied;
        refreshTabs();
    }

    /**
     * Takes a tab index as defined for selectedTab. Any value other than 0, 1 or 2 updates the
     * label texts but leaves the tab colors and backgrounds as they were.
     */
    public void setSelectedTab(int position) {
        selectedTab = position;
        refreshTabs();
    }

    public void refreshTabs() {
        try {
            if(headerHolder != null && headerHolder.mTxtAllComment != null && headerHolder.mTxtNonreplyComment != null && headerHolder.mTxtNoReplyBadComment != null) {
                headerHolder.mTxtAllComment.setText("全部评价");
                headerHolder.mTxtNonreplyComment.setText("未回复(" + nonReplyCount + ")");
                headerHolder.mTxtNoReplyBadComment.setText("未回复差评(" + badCommentCount + ")");
                // Vertical padding of 8 dp converted to pixels; for example, a density of 2.0
                // gives (int) 16.0 = 16 px.
                int padding = (int) (8 * DimenUtil.density);
                // Exactly one tab gets the highlight color and the chosen background, and the
                // other two get the normal color and a transparent background.
                switch (selectedTab) {
                    case 0:
                        headerHolder.mTxtAllComment.setTextColor(normalColor);
                        headerHolder.mTxtNonreplyComment.setTextColor(normalColor);
                        headerHolder.mTxtNoReplyBadComment.setTextColor(highlightColor);
                        headerHolder.mTxtAllComment.setBackgroundResource(R.color.transparent);
                        headerHolder.mTxtNonreplyComment.setBackgroundResource(R.color.transparent);
                        headerHolder.mTxtNoReplyBadComment.setBackgroundResource(R.drawable.ic_comment_tab_bg_chosen);
                        break;
                    case 1:
                        headerHolder.mTxtAllComment.setTextColor(normalColor);
                        headerHolder.mTxtNonreplyComment.setTextColor(highlightColor);
                        headerHolder.mTxtNoReplyBadComment.setTextColor(normalColor);
                        headerHolder.mTxtAllComment.setBackgroundResource(R.color.transparent);
                        headerHolder.mTxtNonreplyComment.setBackgroundResource(R.drawable.ic_comment_tab_bg_chosen);
                        headerHolder.mTxtNoReplyBadComment.setBackgroundResource(R.color.transparent);
                        break;
                    case 2:
                        headerHolder.mTxtAllComment.setTextColor(highlightColor);
                        headerHolder.mTxtNonreplyComment.setTextColor(normalColor);
                        headerHolder.mTxtNoReplyBadComment.setTextColor(normalColor);
                        headerHolder.mTxtAllComment.setBackgroundResource(R.drawable.ic_comment_tab_bg_chosen);
                        headerHolder.mTxtNonreplyComment.setBackgroundResource(R.color.transparent);
                        headerHolder.mTxtNoReplyBadComment.setBackgroundResource(R.color.transparent);
                        break;
                }

                // Padding is set after the backgrounds because setting a background resource
                // replaces the view's padding with that of the new drawable. Without these calls
                // the tabs would lose their 8 dp spacing.
                headerHolder.mTxtAllComment.setPadding(0, padding, 0, padding);
                headerHolder.mTxtNonreplyComment.setPadding(0, padding, 0, padding);
                headerHolder.mTxtNoReplyBadComment.setPadding(0, padding, 0, padding);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no comments this returns 1 rather than 0; getView hides that one row instead of binding
     * it.
     */
    @Override
    public int getCount() {
        // 列表为空时仍保留一行占位
        return comments.size() == 0 ? 1 : comments.size();
    }

    public PoiCommentItem getComment(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterComment$ViewHolder holder = null;
        // A recycled row carries its holder as its tag, which is set below when the row is first
        // inflated.
        if (convertView != null) {
            holder = (AdapterComment$ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_comment_item, parent, false);
            holder = new AdapterComment$ViewHolder(convertView);
            if(convertView != null)
                convertView.setTag(holder);
        }

        // Checked before binding because with an empty list the placeholder position 0 has no
        // comment, and comments.get(0) would throw. INVISIBLE keeps the row's space while hiding
        // its content.
        if (comments.size() == 0) {
            convertView.setVisibility(View.INVISIBLE);
            return convertView;
        } else {
            // Reset because a recycled row may have been hidden earlier as the placeholder.
            convertView.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on every bind, so a recycled row never keeps the comment or
        // position from its previous use.
        bindItem(holder, comments.get(position), position);
        bindClickListeners(holder, comments.get(position), position);

        return convertView;
    }

    /**
     * Fills one row from a comment. The delivery time gets a minutes suffix, so a ship time of
     * "25" shows as "25分钟", and the field is hidden when the ship time is empty.
     */
    private void bindItem(final AdapterComment$ViewHolder holder, final PoiCommentItem comment, final int position) {
        holder.mRbScore.setRating(comment.getScore());
        if(!TextUtils.isEmpty(comment.getShipTime())) {
            holder.mTxtDeliveryTime.setVisibility(View.VISIBLE);
            holder.mTxtDeliveryTime.setText(comment.getShipTime() + "分钟");
        } else {
            holder.mTxtDeliveryTime.setVisibility(View.GONE);
        }
        holder.mTxtCommentTime.setText(comment.getCtime());
        holder.mTxtUserName.setText(comment.getUserName());
        holder.mTxtUserCommentContent.setText(comment.getCleanComment());
        holder.mTxtCommentOrderDetail.setText(comment.getDetail());
        // When replies exist, only the last entry in the list is shown and the reply button is
        // hidden. With no replies, the reply block is hidden and the button is shown, so this row
        // offers a reply only for comments without one.
        ArrayList<PoiCommentReply> arrReply = comment.getReplyList();
        if (arrReply != null && arrReply.size() > 0) {
            holder.mRlPoiRely.setVisibility(View.VISIBLE);
            holder.mTxtCommentReply.setVisibility(View.GONE);
            holder.mTxtPoiReplyTime.setText(arrReply.get(arrReply.size() - 1).getCtime());
            holder.mTxtPoiReplyContent.setText(arrReply.get(arrReply.size() - 1).getCleanComment());
        } else {
            holder.mRlPoiRely.setVisibility(View.GONE);
            holder.mTxtCommentReply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order-detail listener gets the holder so that it can act on this row's views. The reply
     * listener gets the comment and its position for showReplyDialog.
     */
    private void bindClickListeners(AdapterComment$ViewHolder holder, PoiCommentItem comment, int position) {
        holder.mRlCommentOrderDetail.setOnClickListener(new OrderDetailClickListener(this, holder));
        holder.mTxtCommentReply.setOnClickListener(new ReplyClickListener(this, comment, position));
    }

    /**
     * Builds the reply dialog around an input that grows from 2 to 10 lines. The confirm listener
     * gets the input field, the comment and its position so it can read the text when pressed.
     */
    final void showReplyDialog(PoiCommentItem target, int position) {
        try {
            if (inflater != null) {
                View viewInput = inflater.inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.view_edit_text, null);
                EditText etInput = (EditText) viewInput.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.et_view_edit_text);
                etInput.setHint("您的回复会被公开展示，请注意措辞。最多300字");
                etInput.setMaxLines(10);
                etInput.setMinLines(2);

                new AlertDialog.Builder(activity).setTitle(com.sankuai.meituan.meituanwaimaibusiness.R.string.poi_reply_comment_title).setView(viewInput).setPositiveButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.confirm, new ConfirmReplyListener(this, etInput, target, position)).setNegativeButton(com.sankuai.meituan.meituanwaimaibusiness.R.string.cancel, new CancelReplyListener(this)).create().show();
                UiUtils.hideKeyboard(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress message before the network call. The callback gets the row position so the
     * result can be tied back to that comment.
     */
    private void submitReply(String commentId, String replyMsg, final int position) {
        showProgress("正在发表回复");
        CommentApi.replyComment(commentId, replyMsg, new ReplySubmitCallback(this, position));
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int i) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public View getHeaderView(int i, View convertView, ViewGroup parent) {
        if(convertView != null) {
            headerHolder = (AdapterComment$HeaderViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.fragment_comment_info_header, parent, false);
            headerHolder = new AdapterComment$HeaderViewHolder(convertView);
            if(convertView != null)
                convertView.setTag(headerHolder);
        }

        // Applies the counts and tab styling, which may have been set before this header existed.
        refreshTabs();

        // Each tab gets a new listener on every header bind.
        headerHolder.mTxtAllComment.setOnClickListener(new AllCommentTabListener(this));
        headerHolder.mTxtNonreplyComment.setOnClickListener(new NonReplyTabListener(this));
        headerHolder.mTxtNoReplyBadComment.setOnClickListener(new NonReplyBadTabListener(this));

        return convertView;
    }

    @Override
    public long getHeaderId(int i) {
        return 0;
    }
}
