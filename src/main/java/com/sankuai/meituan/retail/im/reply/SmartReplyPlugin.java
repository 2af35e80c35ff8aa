/*
 * Shows a horizontal, initially hidden list of smart-reply suggestions and keeps it in step with
 * the SmartReplyManager singleton. The manager pushes replies through a ReplyListener, and each
 * non-empty batch goes into the adapter. The panel then appears only if auto-show is not
 * suppressed, the manager does not report the current message eligible, and the panel is not
 * already visible. Callers can also toggle it through showIfAvailable and hide, which set the
 * manager status to 1 and 2.
 */
package com.sankuai.meituan.retail.im.reply;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.im.reply.v1.SmartReplyAdapter;
import com.sankuai.meituan.retail.manager.SmartReplyManager;

import java.util.List;

/**
 * 智能回复相关操作插件
 */
public class SmartReplyPlugin extends FrameLayout {
    private RecyclerView recyclerView;
    private LinearLayout rootLayout;

    private SmartReplyAdapter adapter;

    // While set, newly received replies do not show the panel on their own
    private boolean autoShowSuppressed = true;

    private SmartReplyManager.ReplyListener listener;

    public SmartReplyPlugin(Context context) {
        this(context, null);
    }

    public SmartReplyPlugin(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SmartReplyPlugin(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so every instance inflates the layout, registers its
        // listener and reports status 1.
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.retail_layout_smart_reply, this);

        rootLayout = (LinearLayout) findViewById(R.id.smart_plugin_root);
        // Starts hidden; only onRepliesReceived or showIfAvailable make it visible.
        rootLayout.setVisibility(GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new SmartReplyAdapter(context);
        recyclerView.setAdapter(adapter);

        listener = new SmartReplyManager.ReplyListener() {
            @Override
            public void onRepliesCleared() {

            }

            @Override
            public void onRepliesReceived(@Nullable List<IMSmartReplyInfo> imSmartReplyInfo, int ttl, String sequenceId) {
                // An empty batch hides the panel but leaves the adapter contents and the manager
                // status as they were, so showIfAvailable can still show the earlier replies.
                if (CollectionUtils2.isEmpty(imSmartReplyInfo)) {
                    rootLayout.setVisibility(GONE);
                    return;
                }

                if (adapter == null) {
                    return;
                }

                // updateReplies replaces the earlier batch.
                adapter.updateReplies(imSmartReplyInfo);
                adapter.setSessionId(sequenceId);

                // Replies are stored even while suppressed, so a later showIfAvailable call can
                // display them.
                if (autoShowSuppressed) {
                    return;
                }

                if (SmartReplyManager.getInstance().isCurrentMessageEligible()) {
                    return;
                }

                // Skipping an already visible panel keeps setStatus(1) from being sent again for
                // every new batch.
                if (rootLayout.getVisibility() == VISIBLE) {
                    return;
                }

                rootLayout.setVisibility(VISIBLE);
                SmartReplyManager.getInstance().setStatus(1);
            }

            @Override
            public void onRepliesLoading() {

            }
        };


        // The listener is registered in the constructor, removed on detach and added again on
        // attach.
        SmartReplyManager.getInstance().addListener(listener);
        // Status 1 is set and announced here even though the panel is still hidden at this point.
        SmartReplyManager.getInstance().setStatus(1);
        SmartReplyManager.getInstance().onStatusChanged(1);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the listener again after a detach; removing first avoids a double registration.
        if (listener != null) {
            SmartReplyManager.getInstance().removeListener(listener);
            SmartReplyManager.getInstance().addListener(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (listener != null) {
            // While detached the listener is removed, so batches arriving then do not reach this
            // view until onAttachedToWindow adds it back.
            SmartReplyManager.getInstance().removeListener(listener);
        }
    }

    /**
     * Hides the panel without clearing the adapter, so showIfAvailable can bring the same replies
     * back.
     */
    public final void hide() {
        rootLayout.setVisibility(GONE);
        SmartReplyManager.getInstance().setStatus(2);
    }

    public final void setAutoShowSuppressed(boolean autoShowSuppressed) {
        this.autoShowSuppressed = autoShowSuppressed;
    }

    /**
     * Unlike onRepliesReceived, this ignores autoShowSuppressed and does not check current
     * visibility, so calling it on a visible panel sets status 1 again.
     */
    public final void showIfAvailable() {
        if (SmartReplyManager.getInstance().isCurrentMessageEligible()) {
            return;
        }

        if (adapter != null && adapter.getItemCount() > 0) {
            rootLayout.setVisibility(VISIBLE);
            SmartReplyManager.getInstance().setStatus(1);
        }
    }
}
