/*
 * Shows one reply in a comment's reply thread, either the shop's reply or a user's. The
 * constructor that takes a reply inflates its layout into this view, binds the fields and fills
 * title, time and text from the reply. A shop reply (type 0) gets the shop title and an edit
 * button shown only when canChange is set; a user reply (type 1) gets the user title and no edit
 * button. A tap on the edit button reaches onPoiReplyEditClick through the binding and is
 * forwarded to the listener set with setPoiReplyEditListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;

public class CommentReplyItemView extends LinearLayout {
    /**
     * bindReply compares reply.type with the literals 0 and 1, the same values these constants
     * hold.
     */
    public static final int TYPE_SHOP = 0;
    public static final int TYPE_USER = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Read only when the edit button is tapped; while it is null, taps are ignored.
     */
    public View.OnClickListener editListener;
    @BindView(R.layout.retail_view_divider_leftmargin)
    public RelativeLayout rlCommentPoiReply;
    /**
     * Reply shown by this view; when it is null, bindReply leaves every view at its layout
     * default.
     */
    public PoiComment.PoiCommentItem.PoiCommentReply reply;
    @BindView(2131495472)
    public TextView tvCommentPoiEdit;
    @BindView(2131495605)
    public TextView txtCommentPoiReply;
    @BindView(2131495606)
    public TextView txtCommentPoiReplyTime;
    @BindView(2131495607)
    public TextView txtCommentPoiReplyTitle;

    static {
        Paladin.record(6120034544991182783L);
    }

    /**
     * These constructors neither inflate a layout nor bind fields, so the view shows no reply and
     * its view fields stay null.
     */
    public CommentReplyItemView(Context context) {
        super(context);
    }

    public CommentReplyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The listener may be set after construction, because it is looked up at click time.
     */
    public void setPoiReplyEditListener(View.OnClickListener onClickListener) {
        this.editListener = onClickListener;
    }

    public CommentReplyItemView(Context context, PoiComment.PoiCommentItem.PoiCommentReply poiCommentReply) {
        super(context, null);
        Object[] objArr = {context, poiCommentReply};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12e77c5d74d2500acd53f06af441f9c7", 6917529027641081856L)) {
            // If PatchProxy takes the call, the return skips inflating and binding, so the view
            // stays empty.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12e77c5d74d2500acd53f06af441f9c7");
            return;
        }
        // Inflating with this as the root attaches the layout to this view, and ButterKnife.bind
        // then finds the ids inside it; this must come before bindReply, which writes to the bound
        // fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_comment_reply_itew), this));
        // The context is stored before bindReply, which uses it to look up the title strings.
        this.context = context;
        this.reply = poiCommentReply;
        bindReply();
    }

    private void bindReply() {
        if (this.reply == null) {
            return;
        }
        // Any other type value leaves the title and edit button as the layout set them, while time
        // and text are still filled below.
        if (this.reply.type == 0) {
            this.txtCommentPoiReplyTitle.setText(this.context.getString(R.string.comment_shop));
            // Only a shop reply marked changeable gets a visible edit button.
            if (this.reply.canChange) {
                this.tvCommentPoiEdit.setVisibility(View.VISIBLE);
            } else {
                this.tvCommentPoiEdit.setVisibility(View.GONE);
            }
        } else if (this.reply.type == 1) {
            this.txtCommentPoiReplyTitle.setText(this.context.getString(R.string.comment_user));
            this.tvCommentPoiEdit.setVisibility(View.GONE);
        }
        // ctime is shown as given, with no formatting here.
        this.txtCommentPoiReplyTime.setText(this.reply.ctime);
        this.txtCommentPoiReply.setText(this.reply.cleanComment);
    }

    @OnClick({2131495472})
    public void onPoiReplyEditClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f51d2549f555ce1fd69f2536100cadd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f51d2549f555ce1fd69f2536100cadd");
        } else if (this.editListener != null) {
            this.editListener.onClick(this.tvCommentPoiEdit);
        }
    }
}
