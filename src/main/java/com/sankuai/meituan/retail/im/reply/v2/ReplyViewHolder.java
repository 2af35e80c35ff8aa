/*
 * Renders one quick reply script as the text of a TextView item and turns a tap into sending that
 * script. When the script has an image URL, a marker is appended to the text and styled: the text
 * before it is black, the marker is grey, and the marker's first character is swapped for an empty
 * 4 dp gap. bindScript installs a ScriptClickListener, which calls back into sendUseCount to
 * report the use through the network service, with UseCountCallback as the response handler.
 */
package com.sankuai.meituan.retail.im.reply.v2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This span measures 4 dp and draws nothing, so the character it covers becomes blank space.
     * One instance is reused by every bind of this holder.
     */
    public ReplacementSpan spacerSpan = new ReplacementSpan() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
            if (PatchProxy.isSupport(new Object[]{paint, charSequence, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, "2596761007f8c21dd6b7a7806229769f", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[]{paint, charSequence, new Integer(start), new Integer(end), fontMetricsInt}, this, changeQuickRedirect, false, "2596761007f8c21dd6b7a7806229769f");
            }
            return ViewUtils2.dpToPx(4.0F);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // 占位span不用处理
        }
    };

    static {
        Paladin.record(226262788907211280L);
    }

    public ReplyViewHolder(View itemView) {
        super(itemView);
    }

    // 绑定快捷语数据
    void bindScript(QuickReplyScript script) {
        if (PatchProxy.isSupport(new Object[]{script}, this, changeQuickRedirect, false, "fc179bab33b8b0d6d1704da5e728b13c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{script}, this, changeQuickRedirect, false, "fc179bab33b8b0d6d1704da5e728b13c");
            return;
        }

        // A null script leaves both the view text and the old click listener as they were.
        if (script == null) {
            return;
        }

        // itemView is cast to TextView below, so the item layout's root must be a TextView or
        // binding throws ClassCastException.
        String text = script.textScript;
        // Example: textScript "Hi" with a picture gives "Hi" plus the five-character marker.
        // firstIndex is 2, black covers 0 to 2, grey covers 2 to 7, and the gap covers 2 to 3.
        if (!TextUtils.isEmpty(script.picUrlScript)) {
            text += "$[图片]";
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // indexOf returns the first match, so if textScript itself contains the marker, the
            // grey part and the gap start there instead.
            int firstIndex = text.indexOf("$[图片]");
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), firstIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The gap span covers the marker's first character, so that character is measured as 4
            // dp and not drawn.
            style.setSpan(spacerSpan, firstIndex, firstIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) itemView).setText(style);
        } else {
            ((TextView) itemView).setText(text);
        }
        // The listener is replaced on every bind, so a recycled holder sends the script it now
        // shows, not an earlier one.
        itemView.setOnClickListener(new ScriptClickListener(this, script));
    }

    /**
     * Static entry point that lets ScriptClickListener reach the private report method.
     */
    public static void sendUseCount(ReplyViewHolder viewHolder, long scriptId) {
        viewHolder.reportUseCount(scriptId);
    }

    private void reportUseCount(long scriptId) {
        if (PatchProxy.isSupport(new Object[]{new Long(scriptId)}, this, changeQuickRedirect, false, "9fdd2ffe6beef9cdc6d2c6528b8a8177", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scriptId)}, this, changeQuickRedirect, false, "9fdd2ffe6beef9cdc6d2c6528b8a8177");
            return;
        }
        // The request is tagged "SmartReplyViewHolder", and its response goes to UseCountCallback;
        // nothing here reads the result.
        WMNetwork.sendRequest(WMNetwork.getService(IMService.class).addReplyScriptUseCount(scriptId), new UseCountCallback(this), "SmartReplyViewHolder");
    }
}
