/*
 * Fills the side area below a message (viewType 2). On bind, it renders the configured dynamic
 * panel when getRoundMachData finds a config; otherwise it inflates a fallback layout. The
 * fallback shows an auto-reply guide text with a link to the auto-reply settings page. Both paths
 * replace all of this view's children.
 */
package com.sankuai.wme.im.view.roundMsg;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonStatusAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插入到消息底部的部分，
 */
public class IMBottomRoundMsgView extends IMBaseRoundMsgView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These two views come from the fallback layout and are looked up again each time it is
     * inflated.
     */
    public TextView contentText;
    public TextView skipText;
    public ICommonStatusAdapter commonAdapter;
    /**
     * Same context as the base class field; it is used for inflation, event tracking and routing.
     */
    public Context hostContext;


    static {
        Paladin.record(-6180627126650677501L);
    }

    public IMBottomRoundMsgView(Context context) {
        this(context, null);
    }

    public IMBottomRoundMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMBottomRoundMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
    }

    @Override
    public void onBindMsg(UIMessage message) {
        super.onBindMsg(message);
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "d9629c820eb896056283937fa1acb534", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "d9629c820eb896056283937fa1acb534");
            return;
        }
        // The config is computed here and again inside renderMachView, so it is parsed twice per
        // bind.
        if(!TextUtils.isEmpty(getRoundMachData(message))){
            renderMessage(message);
        }else {
            renderStatusView(message);
        }
    }

    /**
     * Same branch as onBindMsg, without calling super.onBindMsg first.
     */
    private void bindMessage(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "d9629c820eb896056283937fa1acb534", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "d9629c820eb896056283937fa1acb534");
            return;
        }
        if(!TextUtils.isEmpty(getRoundMachData(message))) {
            renderMessage(message);
        } else {
            renderStatusView(message);
        }
    }

    private void renderStatusView(UIMessage message) {
        // Clearing first keeps repeated binds from stacking layouts and removes any Mach children
        // left from an earlier bind.
        removeAllViews();
        inflate(hostContext, Paladin.trace(R.layout.im_bottom_side_layout), this);
        contentText = findViewById(R.id.auto_replay_content);
        skipText = findViewById(R.id.auto_replay_skip);
        commonAdapter = SessionContext.obtainCommonAdapter(this);
        // These early returns leave the freshly inflated layout with its default visibility and no
        // click handler.
        if (commonAdapter == null || getContext() == null
                || message == null || message.getRawMsg() == null || message.getRawMsg().getExtension() == null) {
            return;
        }
        try {
            JSONObject extend = new JSONObject(message.getRawMsg().getExtension());
            // The extension is parsed before the style check, so malformed JSON is caught for
            // every style. Only style 1 shows the guide; other styles keep the layout as inflated.
            if (message.getStyle() != 1) {
                return;
            }
            String sceneAutoReplyOpenGuide = extend.optString("scene_auto_reply_open_guide");
            // A non-empty guide shows both texts and records a view event on every bind; an empty
            // guide hides both.
            if (!TextUtils.isEmpty(sceneAutoReplyOpenGuide)) {
                contentText.setVisibility(View.VISIBLE);
                skipText.setVisibility(View.VISIBLE);
                contentText.setText(sceneAutoReplyOpenGuide);
                OceanEventTracker.trackViewOrderEntry(this.hostContext);
            } else {
                contentText.setVisibility(View.GONE);
                skipText.setVisibility(View.GONE);
            }
            // The handler is set even when the texts are hidden.
            skipText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (hostContext == null) {
                        return;
                    }
                    // Opens the auto-reply settings page with source 2, then records a click
                    // event.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://app-api.example/mtf?mtf_page=im/autoReplySettings&autoreply_setting_source=2")
                            .start(hostContext);
                    OceanEventTracker.trackClickOrderEntry(hostContext);
                }
            });
        } catch (JSONException e) {
            // On a parse failure the layout stays as inflated.
            e.printStackTrace();
        }
    }

    @Override
    public int getViewType() {
        // Configs must carry viewType 2, and because this is not 3 the base class adds the height
        // spacer above the Mach view.
        return 2;
    }
}
