/*
 * Shows up to three suggested replies as items in a RecyclerView, each bound to a
 * SmartReplyViewHolder whose text view is the whole item. updateReplies copies the incoming list
 * and triggers a full rebind, and getItemCount reports the copy's size. Tapping an item builds a
 * text message from the reply's text. The message is sent through IMUIManager only when the
 * adapter's context is a SessionActivity, and the click is reported through IMOceanHelper either
 * way.
 */
package com.sankuai.meituan.retail.im.reply.v1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionActivity;

import java.util.ArrayList;
import java.util.List;

public final class SmartReplyAdapter extends RecyclerView.Adapter<SmartReplyViewHolder>  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Owned by the adapter: updateReplies copies entries into this list instead of keeping the
     * caller's list, so later changes to the caller's list do not reach the adapter.
     */
    public List<IMSmartReplyInfo> replies;
    public String sessionId;
    static{
        Paladin.record(1365753842374033357L);
    }

    public SmartReplyAdapter(Context context){
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens the other
        // methods.
        if(PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"de27e6bffad082120b592757b742d3fa",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"de27e6bffad082120b592757b742d3fa");
            return;
        }
        // An empty list means getItemCount is 0 until the first updateReplies call.
        this.replies = new ArrayList<>();
        this.sessionId = "";
        this.context = context;
    }

    @NonNull
    @Override
    public SmartReplyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)},this,changeQuickRedirect,false,"60767b39c00ffcdf415d3ef00ea17e4e",4611686018427387904L)){
            return (SmartReplyViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)},this,changeQuickRedirect,false,"60767b39c00ffcdf415d3ef00ea17e4e");
        }
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // still passed so the item gets layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(Paladin.trace(R.layout.retail_smart_reply_item), viewGroup, false);
        SmartReplyViewHolder replyViewHolder = new SmartReplyViewHolder(view);
        return replyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SmartReplyViewHolder viewHolder, int i) {
        if(PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)},this,changeQuickRedirect,false,"ded4f4d4cf3ddc80a87a51eeca13dbc0",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)},this,changeQuickRedirect,false,"ded4f4d4cf3ddc80a87a51eeca13dbc0");
        }else{
            // A null entry returns early, so a recycled holder keeps the text and click listener
            // from its previous binding.
            IMSmartReplyInfo info = replies.get(i);
            if(info == null){
                return;
            }
            String reply = info.reply;
            viewHolder.textView.setText(reply);
            // The listener captures reply, info and the bind position i; that position is what the
            // click report sends, even if items later move.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextMessage message = IMKitMessageUtils.createTextMessage(reply);
                    // Outside a SessionActivity the message is still created and the click still
                    // reported, but nothing is sent.
                    if (context instanceof SessionActivity) {
                        IMUIManager.getInstance().sendSimpleMessage(message, false);
                    }
                    IMOceanHelper.reportSmartReplyClick(String.valueOf(message.getMsgId()), info.scene, i, reply);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"655655e992df4f517ea37709751117a4",4611686018427387904L)){
            return (int)  PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"655655e992df4f517ea37709751117a4");
        }else{
            return CollectionUtils2.getSize(replies);
        }
    }

    /**
     * Replaces the current list with the given replies.
     */
    public void updateReplies(List<IMSmartReplyInfo> replies) {
        if(PatchProxy.isSupport(new Object[]{replies},this,changeQuickRedirect,false,"c1ce015eef5a7886d02e9734679f21c4",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{replies},this,changeQuickRedirect,false,"c1ce015eef5a7886d02e9734679f21c4");
        }else{

            // The list is cleared first, so null or empty input leaves the adapter empty and still
            // refreshes the view.
            this.replies.clear();
            if (CollectionUtils2.isEmpty(replies)) {
                notifyDataSetChanged();
                return;
            }
            // at most the first three replies are shown
            if(replies.size() > 3){
                for (int i = 0; i < 3; i++) {
                    this.replies.add(replies.get(i));
                }
            }else{
                this.replies.addAll(replies);
            }
            // A full rebind, because the old and new lists are not compared.
            notifyDataSetChanged();
        }
    }

    public void setSessionId(String sessionId){
        this.sessionId = sessionId;
    }
}
