/*
 * Fills the side area inside a message (viewType 3) by choosing between a dynamic Mach panel and
 * the default side view. On each bind, updateRoundView shows the Mach container and renders into
 * it without a spacer when a config matches; otherwise it shows the default view. Binds and status
 * updates are passed on to the default view only while it is visible.
 */
package com.sankuai.wme.im.view.roundMsg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 插入到内部，
 */
public class IMInnerRoundMsgView extends IMBaseRoundMsgView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Container from the layout that renderMachView rebuilds; only its children change between
     * binds.
     */
    public RelativeLayout machContainer;
    /**
     * Standard side view used when no config matches; it is hidden while the Mach panel is shown.
     */
    public AbstractMsgSideView defaultMsgView;

    static {
        Paladin.record(-4523554342924503067L);
    }

    public IMInnerRoundMsgView(Context context) {
        this(context, null);
    }

    public IMInnerRoundMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the bottom view, the layout is inflated once here and its children persist across
     * binds.
     */
    public IMInnerRoundMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 整体布局
        inflate(context, Paladin.trace(R.layout.im_inner_side_custom_layout), this);
        machContainer = findViewById(R.id.rl_mach_view);
        defaultMsgView = findViewById(R.id.default_inner_msg_view);
    }

    @Override
    public void onBindMsg(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "9a5ffc775e84faeb15bd5f8d12dffca5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "9a5ffc775e84faeb15bd5f8d12dffca5");
            return;
        }
        super.onBindMsg(message);
        // updateRoundView must run before the visibility check, so the default view is bound only
        // when the current message uses it.
        updateRoundView(message);

        if (defaultMsgView.getVisibility() == VISIBLE) {
            defaultMsgView.onBindMsg(message);
        }
    }

    @Override
    public void onUpdateMsgStatus(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "fa11ad7fdf52db7771e63be78f8ff081", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "fa11ad7fdf52db7771e63be78f8ff081");
            return;
        }
        // While the Mach panel is shown, status updates are ignored.
        if (defaultMsgView.getVisibility() == VISIBLE) {
            defaultMsgView.onUpdateMsgStatus(message);
        }
    }

    @Override
    public void onUpdateOppositeStatus(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "195a5929c3301d7692f6690676fbf10b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "195a5929c3301d7692f6690676fbf10b");
            return;
        }
        if (defaultMsgView.getVisibility() == VISIBLE) {
            defaultMsgView.onUpdateOppositeStatus(message);
        }
    }

    private void updateRoundView(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "7eb349f9abf2f457285dcc8d4f6db8b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "7eb349f9abf2f457285dcc8d4f6db8b0");
            return;
        }
        // Exactly one of the two children is visible after this call.
        if(!TextUtils.isEmpty(getRoundMachData(message))) {
            defaultMsgView.setVisibility(GONE);
            machContainer.setVisibility(VISIBLE);
            // Rendering into machContainer keeps defaultMsgView in place, since only the
            // container's children are removed.
            renderMachView(machContainer, message);
        } else {
            defaultMsgView.setVisibility(VISIBLE);
            machContainer.setVisibility(GONE);
        }
    }


    @Override
    public int getViewType() {
        // Configs must carry viewType 3, which also makes the base class skip the height spacer.
        return 3;
    }
}
