/*
 * Shows up to three suggested replies as tappable rows stacked top, middle and bottom, and reports
 * which one the user tapped. setItem copies the list and the context text into fields, fills the
 * rows from the bottom up, and writes each row's position in the list as its view tag. onClick
 * reads that tag back, looks up the reply, and passes the reply, its index and the stored context
 * text to the listener set through setOnClickListener. The view stays gone until setItem receives
 * a non-empty list.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;

import java.util.ArrayList;
import java.util.List;

public class SmartReplyContentView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView topView;
    public TextView midView;
    public TextView bottomView;

    public View topLine;
    public View bottomLine;

    /**
     * Holds a copy of the whole list passed to setItem, including items past the third that get no
     * row; onClick indexes into it with a row's tag, so it must keep the order setItem received.
     */
    public List<IMSmartReplyInfo> replies = new ArrayList<>();
    /**
     * Handed back unchanged with every click; starts empty.
     */
    public String contextText = "";

    public OnReplyClickListener replyClickListener;

    public interface OnReplyClickListener {
        void onReply(IMSmartReplyInfo reply, int replyIndex, String context);
    }

    public SmartReplyContentView(Context context) {
        this(context, null);
    }

    public SmartReplyContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    static {
        Paladin.record(-2407313861005450862L);
    }

    public SmartReplyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself, caches the three rows and two divider lines, and
     * routes row clicks to onClick; the whole view starts hidden until setItem supplies replies.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_smart_reply_content_view), this);
        topView = (TextView) findViewById(R.id.reply_top);
        midView = (TextView) findViewById(R.id.reply_mid);
        bottomView = (TextView) findViewById(R.id.reply_bottom);
        topLine = findViewById(R.id.line_top);
        bottomLine = findViewById(R.id.line_bottom);
        setVisibility(View.GONE);
        topView.setOnClickListener(this);
        midView.setOnClickListener(this);
        bottomView.setOnClickListener(this);
    }

    /**
     * Picks a layout by count: the bottom row alone for one reply, middle and bottom for two, all
     * three rows for three or more, where items after index 2 stay stored but are not shown. A
     * null or empty list hides the whole view. For two replies, the middle row shows item 0 with
     * tag 0 and the bottom row shows item 1 with tag 1.
     */
    public void setItem(List<IMSmartReplyInfo> replies, String contextText) {
        Object[] objArr = {replies, contextText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect is installed for this method, the call is forwarded to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23ee61c9bab41920a348c4c9448c2268", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23ee61c9bab41920a348c4c9448c2268");
            return;
        }
        this.contextText = contextText;
        // Cleared before the empty check, so an empty update also drops the old items.
        this.replies.clear();
        if (CollectionUtils2.isEmpty(replies)) {
            //没有回复语预期全部隐藏
            setVisibility(View.GONE);
        } else {
            this.replies.addAll(replies);
            setVisibility(View.VISIBLE);
            //根据个数切分控制隐藏
            if (replies.size() == 1) {
                topView.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                midView.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);

                bottomView.setText(replies.get(0).reply);
                bottomView.setTag(0);
            } else if (replies.size() == 2) {
                topView.setVisibility(View.GONE);
                topLine.setVisibility(View.GONE);
                midView.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                midView.setText(replies.get(0).reply);
                bottomView.setText(replies.get(1).reply);
                midView.setTag(0);
                bottomView.setTag(1);
            } else {
                topView.setVisibility(View.VISIBLE);
                topLine.setVisibility(View.VISIBLE);
                midView.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                topView.setText(replies.get(0).reply);
                midView.setText(replies.get(1).reply);
                bottomView.setText(replies.get(2).reply);
                topView.setTag(0);
                midView.setTag(1);
                bottomView.setTag(2);
            }
        }
        requestLayout();
    }

    @Override
    public void onClick(View view) {
        // Only rows carry the Integer tag set by setItem; a click with no listener, or from a view
        // without such a tag, does nothing.
        if (replyClickListener != null && view instanceof TextView) {
            Object objTag = view.getTag();
            if (objTag instanceof Integer) {
                int indexTag = (Integer) objTag;
                IMSmartReplyInfo reply = replies.get(indexTag);
                replyClickListener.onReply(reply, indexTag, contextText);
            }
        }
    }

    /**
     * Overloads the inherited setOnClickListener by parameter type; passing null stops reply
     * callbacks.
     */
    public void setOnClickListener(@Nullable OnReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }
}
