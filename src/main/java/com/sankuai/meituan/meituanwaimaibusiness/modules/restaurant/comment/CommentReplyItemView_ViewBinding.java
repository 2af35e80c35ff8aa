/*
 * Binds the views of a CommentReplyItemView and wires its edit button. The two-argument
 * constructor records the item as target, finds the title, time, text and container views and the
 * edit button, and installs a debouncing click listener on the button that calls the item's
 * onPoiReplyEditClick. unbind, allowed once, nulls the item's fields and removes that listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CommentReplyItemView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommentReplyItemView target;
    /**
     * The edit button is kept here so unbind can detach its listener after the item's own field
     * has been nulled.
     */
    public View editView;

    static {
        Paladin.record(-4381004000262286188L);
    }

    @UiThread
    private CommentReplyItemView_ViewBinding(CommentReplyItemView commentReplyItemView) {
        // This constructor uses the item view as its own search root by delegating, so the
        // PatchProxy check that follows runs only after binding is done.
        this(commentReplyItemView, commentReplyItemView);
        Object[] objArr = {commentReplyItemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f06ebf5f7794ac5e9e41c4a624f82ab7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f06ebf5f7794ac5e9e41c4a624f82ab7");
        }
    }

    @UiThread
    public CommentReplyItemView_ViewBinding(final CommentReplyItemView commentReplyItemView, View view) {
        Object[] objArr = {commentReplyItemView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy takes the call, no view is bound and no listener is installed, and target
        // stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "97f87e0aa32a4ac18c664d64e19fe6fe", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "97f87e0aa32a4ac18c664d64e19fe6fe");
            return;
        }
        this.target = commentReplyItemView;
        commentReplyItemView.txtCommentPoiReplyTitle = Utils.findRequiredViewAsType(view, R.id.txt_comment_poi_reply_title, "field 'txtCommentPoiReplyTitle'", TextView.class);
        commentReplyItemView.txtCommentPoiReplyTime = Utils.findRequiredViewAsType(view, R.id.txt_comment_poi_reply_time, "field 'txtCommentPoiReplyTime'", TextView.class);
        commentReplyItemView.txtCommentPoiReply = Utils.findRequiredViewAsType(view, R.id.txt_comment_poi_reply, "field 'txtCommentPoiReply'", TextView.class);
        // The description names both the field and the click method, so a missing id reports both
        // in the thrown exception; castView then narrows the view to TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_comment_poi_edit, "field 'tvCommentPoiEdit' and method 'onPoiReplyEditClick'");
        commentReplyItemView.tvCommentPoiEdit = Utils.castView(findRequiredView, R.id.tv_comment_poi_edit, "field 'tvCommentPoiEdit'", TextView.class);
        this.editView = findRequiredView;
        // DebouncingOnClickListener collapses rapid repeat taps into one doClick, which calls the
        // item's handler, which in turn forwards to its editListener.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                // The listener captures the item view, keeping it reachable from the button until
                // unbind removes the listener.
                commentReplyItemView.onPoiReplyEditClick();
            }
        });
        commentReplyItemView.rlCommentPoiReply = Utils.findRequiredViewAsType(view, R.id.rl_comment_poi_reply, "field 'rlCommentPoiReply'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CommentReplyItemView commentReplyItemView = this.target;
        // Null target means unbind already ran or binding was redirected, so a repeat call throws.
        if (commentReplyItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        commentReplyItemView.txtCommentPoiReplyTitle = null;
        commentReplyItemView.txtCommentPoiReplyTime = null;
        commentReplyItemView.txtCommentPoiReply = null;
        commentReplyItemView.tvCommentPoiEdit = null;
        commentReplyItemView.rlCommentPoiReply = null;
        // Removing the listener before dropping editView releases the listener's hold on the item
        // view.
        this.editView.setOnClickListener(null);
        this.editView = null;
    }
}
