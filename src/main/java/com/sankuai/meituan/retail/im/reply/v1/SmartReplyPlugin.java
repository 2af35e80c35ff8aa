/*
 * A FrameLayout that inflates a hidden strip holding a horizontal list of smart replies and keeps
 * it in step with the SmartReplyManager singleton. A listener registered with the manager fills
 * the SmartReplyAdapter when replies arrive and may then reveal the strip. show and hide change
 * visibility later on. The manager's status field is set to 1 on construction and whenever the
 * strip is made visible, and to 2 by hide. Attaching to a window registers the listener again and
 * detaching removes it.
 */
package com.sankuai.meituan.retail.im.reply.v1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.manager.SmartReplyManager;

import java.util.List;

public class SmartReplyPlugin extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout rootLayout;
    public RecyclerView recyclerView;
    public SmartReplyAdapter adapter;
    /**
     * Starts true and is changed only by setReplyEnabled; when false, incoming replies still fill
     * the adapter, but the listener does not reveal the strip. show does not check it.
     */
    public boolean enabled;
    public SmartReplyManager.ReplyListener listener;

    static {
        Paladin.record(1157966214701470013L);
    }

    public SmartReplyPlugin(@NonNull Context context) {
        this(context, null);
    }

    public SmartReplyPlugin(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SmartReplyPlugin(@NonNull Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled = true;
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, Paladin.trace(R.layout.retail_layout_smart_reply), this);
        rootLayout = (LinearLayout) findViewById(R.id.smart_plugin_root);
        // Starts hidden so nothing appears before replies arrive.
        rootLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        // Horizontal and not reversed, so the first reply sits at the start of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SmartReplyAdapter(context);
        recyclerView.setAdapter(adapter);

        listener = new SmartReplyManager.ReplyListener() {
            @Override
            public void onRepliesReceived(@Nullable List<IMSmartReplyInfo> replies, int status, String sessionId) {
                // Null or empty replies only hide the strip; the adapter keeps its earlier items,
                // so a later show() can reveal them again.
                if (CollectionUtils2.isEmpty(replies)) {
                    rootLayout.setVisibility(GONE);
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // updateReplies replaces the earlier result.
                adapter.updateReplies(replies);
                adapter.setSessionId(sessionId);
                // Data is updated before these checks, so replies received while the strip stays
                // hidden are ready for a later show().
                if(!enabled){
                    return;
                }
                // When the manager reports the current message as eligible, the strip's visibility
                // is left as it is.
                if(SmartReplyManager.getInstance().isCurrentMessageEligible()){
                    return;
                }
                // Already visible: returning here skips writing status again.
                if(rootLayout.getVisibility() == View.VISIBLE){
                    return;
                }
                rootLayout.setVisibility(View.VISIBLE);
                SmartReplyManager.getInstance().status = 1;
            }

            @Override
            public void onRepliesCleared() {

            }

            @Override
            public void onRepliesLoading() {

            }
        };
        // The listener is registered at construction, before any attach; onAttachedToWindow
        // removes it first, so attaching does not register it twice.
        SmartReplyManager.getInstance().addListener(listener);
        SmartReplyManager.getInstance().status = 1;
        // Status 1 is set and announced even though the strip is still GONE at this point.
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
        // Removes the listener registered in initView or onAttachedToWindow; the next attach adds
        // it back.
        if (listener != null) {
            SmartReplyManager.getInstance().removeListener(listener);
        }
    }

    public final void hide(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"42776d9aa67a2188d6cd69403bf1a66a",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"42776d9aa67a2188d6cd69403bf1a66a");
            return;
        }
        // Only visibility and status change; adapter data stays, so show() can reveal the same
        // replies.
        rootLayout.setVisibility(GONE);
        SmartReplyManager.getInstance().status = 2;
    }

    private void setReplyEnabled(boolean enable){
        this.enabled = enable;
    }

    public void show(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"83c50e74b2616a333938296f9d5eaf9e",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"83c50e74b2616a333938296f9d5eaf9e");
            return;
        }
        // Applies the same eligibility check as the listener, and also requires at least one
        // adapter item.
        if (SmartReplyManager.getInstance().isCurrentMessageEligible()){
            return;
        }
        if(adapter == null || adapter.getItemCount() <= 0){
            return;
        }
        rootLayout.setVisibility(VISIBLE);
        SmartReplyManager.getInstance().status = 1;
    }
}
