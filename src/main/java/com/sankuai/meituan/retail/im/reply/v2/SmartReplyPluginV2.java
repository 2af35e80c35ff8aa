/*
 * Provides a frame view holding a horizontal strip of quick reply items. Construction inflates the
 * layout into the view itself, shows or hides the strip's root once according to the quick reply
 * setting, and wires a ReplyAdapter to the RecyclerView. Afterwards, callers push scripts through
 * updateScripts and read how many are held with getDataSize.
 */
package com.sankuai.meituan.retail.im.reply.v2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;

import java.util.ArrayList;

public class SmartReplyPluginV2 extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout replyRoot;
    public ReplyAdapter replyAdapter;

    static {
        Paladin.record(-6794526179124505658L);
    }

    public SmartReplyPluginV2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each public constructor passes -1 for any missing style value and ends at the private
     * four-argument one.
     */
    public SmartReplyPluginV2(@NonNull Context context, @Nullable AttributeSet attr) {
        this(context, attr, -1);
    }

    public SmartReplyPluginV2(@NonNull Context context, @Nullable AttributeSet attr, int defStyle) {
        this(context, attr, defStyle, -1);
    }

    /**
     * The four-argument FrameLayout constructor called here needs API level 21 or higher.
     */
    private SmartReplyPluginV2(@NonNull Context context, @Nullable AttributeSet attr, int defStyle, int defStyleRes) {
        super(context, attr, defStyle, defStyleRes);
        // initView runs after the superclass constructor, so the view exists before the layout is
        // inflated into it.
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, Paladin.trace(R.layout.retail_im_smart_reply_layout), this);
        replyRoot = findViewById(R.id.retail_im_smart_reply_rv_root);

        // Nothing in this class reads the setting again, so changing it later does not change the
        // visibility of an existing view.
        if (ImSettingsStore.INSTANCE.isQuickReplyEnabled()) {
            replyRoot.setVisibility(VISIBLE);
        } else {
            replyRoot.setVisibility(GONE);
        }

        RecyclerView replyRV = findViewById(R.id.retail_im_smart_reply_rv);
        // HORIZONTAL with reverseLayout false lays the scripts out in list order from the start
        // edge.
        replyRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list, so the strip shows nothing until updateScripts is
        // called.
        replyAdapter = new ReplyAdapter(context);
        replyRV.setAdapter(replyAdapter);
    }

    public void updateScripts(ArrayList<QuickReplyScript> scriptList) {
        if (PatchProxy.isSupport(new Object[]{scriptList}, this, changeQuickRedirect, false, "ec87f79f4b8c026113b8e57a7d396446", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scriptList}, this, changeQuickRedirect, false, "ec87f79f4b8c026113b8e57a7d396446");
            return;
        }
        // The scripts are copied into the adapter's own list, and an empty list clears the strip.
        replyAdapter.setScripts(scriptList);
    }

    public int getDataSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b22b59fcc135d3fa886e689bcd8dda91", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b22b59fcc135d3fa886e689bcd8dda91");
        }
        // Returns 0 when no adapter is set; otherwise returns the number of scripts last passed to
        // updateScripts.
        return replyAdapter != null ? replyAdapter.getItemCount() : 0;
    }
}
