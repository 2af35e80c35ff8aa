/*
 * Lists quick-reply scripts and sends one as chat messages when its row is tapped. setScripts
 * copies the scripts in and redraws. onBindViewHolder shows each script's text, followed by a gray
 * image marker when the script has a picture URL. A tap records an analytics click and sends a
 * text message, plus an image message when there is a picture, through IMUIManager, with both
 * tagged with the script id. It then asks the server to count the script as used.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuickReplyScriptAdapter extends RecyclerView.Adapter <ScriptViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 话术数据
     */
    private List<QuickReplyScript> scripts;
    /**
     * 图片标记前4dp间距的占位Span
     */
    private ReplacementSpan imageSpan;

    static {
        Paladin.record(3720270287558307261L);
    }

    /**
     * Starts with an empty script list; when PatchProxy.isSupport reports a redirect, the
     * constructor body is skipped.
     */
    public QuickReplyScriptAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b36344bcc88cb137492afd30645bbe8c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b36344bcc88cb137492afd30645bbe8c");
            return;
        }
        scripts = new ArrayList<>();
        // A single span instance is shared by every row: it reports a width of 4dp and draws
        // nothing, so the character it covers shows as a blank gap.
        imageSpan = new ReplacementSpan() {
            @Override
            public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                return ViewUtils2.dpToPx(4.0F);
            }

            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            }
        };
        this.context = context;
    }

    @NonNull
    @Override
    public ScriptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3fb106bb17d2afc94dcebe3568824bae", 4611686018427387904L)) {
            return (ScriptViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3fb106bb17d2afc94dcebe3568824bae");
        }
        // The row layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        return new ScriptViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_new_quick_reply_msg_item), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScriptViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9f666502d3adb259a9581fada776a4a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "9f666502d3adb259a9581fada776a4a6");
            return;
        }
        TextView tvReplyItem = (TextView) holder.itemView;
        // position must lie within scripts; no range check is made before get.
        final QuickReplyScript script = scripts.get(position);
        String text = script.textScript;
        // Example: textScript "你好" with a picture URL gives "你好$[图片]" of length 7 and index 2.
        // Chars 0 to 2 are black, 2 to 7 are gray, and the span over char 2 turns "$" into a 4dp
        // gap, so the row reads 你好, a gap, then a gray [图片].
        if (!TextUtils.isEmpty(script.picUrlScript)) {
            text += "$[图片]";
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // indexOf takes the first match, so if textScript already contains the marker, the
            // coloring and the gap start at that spot.
            int index = text.indexOf("$[图片]");
            ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvReplyItem.setText(ssb);
        } else {
            // Without a picture URL the script text is set with no spans.
            tvReplyItem.setText(text);
        }
        tvReplyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long categoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;

                AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_13swmdzg_mc")
                        .addParam("poi_first_category_id", categoryId)
                        .addParam("title", script.textScript)
                        .sendClick();

                // The text message is always created from textScript and carries an extension map
                // with quick_reply_script_id; the same map instance is also appended to the image
                // message.
                TextMessage textMessage = IMKitMessageUtils.createTextMessage(script.textScript);
                Map<String, Object> extension = new HashMap<>();
                extension.put("quick_reply_script_id", script.replyScriptId);
                textMessage.appendExtension(extension);
                ImageMessage message = null;
                // The image message is added only when picUrlScript is non-empty. The same URL
                // serves as thumbnail, normal and origin URL, and setUploadOrigin is false.
                if (!TextUtils.isEmpty(script.picUrlScript)) {
                    message = new ImageMessage();
                    message.setThumbnailUrl(script.picUrlScript);
                    message.setNormalUrl(script.picUrlScript);
                    message.setOriginUrl(script.picUrlScript);
                    message.setUploadOrigin(false);
                    message.setFileStatus(3);
                    message.setOperationType(0);
                    message.appendExtension(extension);
                }
                // The list puts the text before the image, and both go in one sendSimpleMessages
                // call.
                List<IMMessage> messages = new ArrayList<>();
                messages.add(textMessage);
                if (message != null) {
                    messages.add(message);
                }
                IMUIManager.getInstance().sendSimpleMessages(messages, false);
                // The use count is requested right after sendSimpleMessages returns; this code
                // does not wait for any send result.
                reportScriptUsed(script.replyScriptId);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e574f600a1ce2468b0a24808ed61e60", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e574f600a1ce2468b0a24808ed61e60")).intValue();
        }
        return scripts.size();
    }

    public void setScripts(List<QuickReplyScript> scripts) {
        if (PatchProxy.isSupport(new Object[]{scripts}, this, changeQuickRedirect, false, "efbaf3d8221a17746f0d525db08771e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scripts}, this, changeQuickRedirect, false, "efbaf3d8221a17746f0d525db08771e1");
            return;
        }
        // The caller's scripts are copied into the adapter's own list; null or empty input leaves
        // zero rows, and every row is redrawn.
        this.scripts.clear();
        if (!CollectionUtils2.isEmpty(scripts)) {
            this.scripts.addAll(scripts);
        }
        notifyDataSetChanged();
    }

    /**
     * Calls IMService.addReplyScriptUseCount to count one use of scriptId. onSuccess is empty, so
     * the response is not used. The request is tagged with ObjectIdentity.identityOf(context),
     * which ties it to this adapter's context.
     */
    private void reportScriptUsed(long scriptId) {
        if (PatchProxy.isSupport(new Object[]{new Long(scriptId)}, this, changeQuickRedirect, false, "71134a2e43b494ef8699607df8178a24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(scriptId)}, this, changeQuickRedirect, false, "71134a2e43b494ef8699607df8178a24");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).addReplyScriptUseCount(scriptId),
                new ResponseSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<Object> responseSuper) {
                    }
                }, ObjectIdentity.identityOf(context));
    }
}
