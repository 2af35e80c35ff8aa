/*
 * Binds a group notice item in a RecyclerView list. A notice model is taken only from items of
 * type 1. If there is none, or its content is empty, only the empty text is shown; otherwise the
 * content and creation time are shown. After the content view is laid out, the holder checks
 * whether the text runs past eight lines and passes that flag to ExpandTextView. ExpandTextView's
 * callbacks then move the holder between the hidden, collapsed and expanded fold states. Tapping
 * the fold label asks the content view to switch to the opposite of its current expanded state.
 */
package com.sankuai.meituan.retail.view.adapter.spaceVH;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.recyclerview.BaseViewHolder2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;
import com.sankuai.meituan.retail.widget.ExpandTextView;

public final class GroupNoticeVB extends BaseViewHolderAdapter {
    /**
     * Values of ViewHolder.state: HIDDEN has no fold label, COLLAPSED shows the expand label,
     * EXPANDED shows the collapse label.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_EXPANDED = 2;

    static {
        Paladin.record(-5676392074254115227L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object var, int position) {
        // Both casts assume the adapter pairs this binder with its own ViewHolder and
        // MultiTypeAdapter2.Item data; anything else throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        MultiTypeAdapter2.Item item = (MultiTypeAdapter2.Item) var;
        bindNotice(viewHolder, item, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Overflow means strictly more lines than this, so 9 lines overflows and exactly 8 does not.
     */
    public static final int MAX_COLLAPSED_LINES = 8;

    private void bindNotice(@NonNull ViewHolder holder, MultiTypeAdapter2.Item item, int position) {
        SGGroupNoticeModel noticeModel = getNoticeModel(item);
        // Returns before touching the content or time, so a missing model never reaches
        // bindContent.
        if (noticeModel == null || TextUtils.isEmpty(noticeModel.getSpannedContent())) {
            holder.mNoticeEmptyView.setVisibility(View.VISIBLE);
            holder.mNoticeLayout.setVisibility(View.GONE);
            return;
        }
        // Both visibilities are set on every bind because a recycled holder may still show the
        // other view from its previous item.
        holder.mNoticeEmptyView.setVisibility(View.GONE);
        holder.mNoticeLayout.setVisibility(View.VISIBLE);
        // Lets clickable spans in the notice text respond to taps.
        holder.mNoticeContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.bindContent(noticeModel.getSpannedContent());
        holder.mCreateTime.setText(noticeModel.createTime);
    }

    private SGGroupNoticeModel getNoticeModel(MultiTypeAdapter2.Item item) {
        // A null item or any type other than 1 yields null, which the caller shows as the empty
        // view.
        if (item != null && item.type == 1) {
            return (SGGroupNoticeModel) item.data;
        }
        return null;
    }

    @Override
    public final int getLayout() {
        return Paladin.trace(R.layout.retail_im_group_space_notice_layout);
    }

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.noticeCreateTime)
        public TextView mCreateTime;
        @BindView(R.id.noticeContent)
        public ExpandTextView mNoticeContent;
        @BindView(R.id.noticeEmptyText)
        public TextView mNoticeEmptyView;
        @BindView(R.id.noticeLayout)
        public View mNoticeLayout;
        @BindView(R.layout.retail_health_activity_poster_detail)
        public View mFoldLayout;
        @BindView(R.layout.retail_health_activity_poster_list)
        public TextView mFoldText;

        /**
         * Starts HIDDEN and is changed only by the three label methods, which ExpandListener
         * calls.
         */
        public int state;
        public FoldClickListener foldClickListener;
        public ExpandListener expandListener;

        public ViewHolder(View view) {
            super(view);
            state = STATE_HIDDEN;
            foldClickListener = new FoldClickListener();
            expandListener = new ExpandListener();
        }

        private void bindContent(SpannableString spannable) {
            mFoldText.setOnClickListener(foldClickListener);
            // The line count is only known after layout, so truncation is decided then.
            mNoticeContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = mNoticeContent.getViewTreeObserver();
                    // Removing the listener first makes it run once per bindContent call;
                    // otherwise every later layout pass would set the text again.
                    obs.removeOnGlobalLayoutListener(this);
                    // For example, content laid out as 10 lines gives 10 > 8, so true is passed.
                    mNoticeContent.setText(spannable, isOverflowing(), expandListener);
                }
            });
        }

        private boolean isOverflowing() {
            // Called only from the global-layout callback, after the view has a Layout to count
            // lines from.
            return mNoticeContent.getLayout().getLineCount() > MAX_COLLAPSED_LINES;
        }

        private void showExpandLabel() {
            state = STATE_COLLAPSED;
            mFoldLayout.setVisibility(View.VISIBLE);
            mFoldText.setText("展开");
        }

        private void showCollapseLabel() {
            state = STATE_EXPANDED;
            mFoldLayout.setVisibility(View.VISIBLE);
            mFoldText.setText("收起");
        }

        private void hideFold() {
            state = STATE_HIDDEN;
            mFoldLayout.setVisibility(View.GONE);
        }

        private boolean isExpanded() {
            return state == STATE_EXPANDED;
        }

        /**
         * Maps ExpandTextView callbacks to fold states: expanded shows the collapse label,
         * truncated shows the expand label, and not truncated hides the fold.
         */
        final class ExpandListener implements ExpandTextView.ExpandStateListener {
            @Override
            public final void onExpanded() {
                showCollapseLabel();
            }

            @Override
            public final void onTruncated() {
                showExpandLabel();
            }

            @Override
            public final void onNotTruncated() {
                hideFold();
            }
        }

        private final class FoldClickListener implements View.OnClickListener {
            @Override
            public final void onClick(View view) {
                // From EXPANDED this passes false; from COLLAPSED or HIDDEN it passes true. The
                // click itself never changes state, which only changes in the ExpandListener
                // callbacks.
                mNoticeContent.setChanged(!isExpanded());
            }
        }
    }
}
