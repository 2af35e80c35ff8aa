/*
 * Feeds quick reply scripts into a RecyclerView, one ReplyViewHolder per script. The adapter keeps
 * its own list: setScripts empties and refills it, then asks the view to redraw everything.
 * getItemCount reports that list's size, and onBindViewHolder hands the script at a position to
 * the holder, which renders it and wires up the tap. The constructor and every method first ask
 * PatchProxy whether a redirect is registered on changeQuickRedirect; if one is, its result is
 * used and the body is skipped.
 */
package com.sankuai.meituan.retail.im.reply.v2;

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
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;

import java.util.ArrayList;
import java.util.List;

public final class ReplyAdapter extends RecyclerView.Adapter<ReplyViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * setScripts never replaces this list; it clears and refills it. A list the caller passes in
     * and later changes therefore does not reach the view.
     */
    public List<QuickReplyScript> scripts;

    static {
        Paladin.record(2599518919651466187L);
    }

    public ReplyAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f32321945fbb263c0b0d448a06ae9574", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f32321945fbb263c0b0d448a06ae9574");
            return;
        }
        // Starting with an empty list makes getItemCount return 0 before any scripts arrive.
        this.scripts = new ArrayList<>();
        this.context = context;
    }

    void setScripts(List<QuickReplyScript> scripts) {
        if (PatchProxy.isSupport(new Object[]{scripts}, this, changeQuickRedirect, false, "0704df8f87c55d6cfd1b39d6bc65c69e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scripts}, this, changeQuickRedirect, false, "0704df8f87c55d6cfd1b39d6bc65c69e");
        } else {
            // Clearing first means an empty argument leaves the list empty rather than keeping the
            // previous scripts.
            this.scripts.clear();
            if (!CollectionUtils2.isEmpty(scripts)) {
                this.scripts.addAll(scripts);
            }
            // A full refresh, because both the size and the content of the list may have changed.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "4fb55e2621c86a3613a85f456b19cb9b", 4611686018427387904L)) {
            return (ReplyViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "4fb55e2621c86a3613a85f456b19cb9b");
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself, while passing
        // parent still lets the layout's own layout params apply.
        View itemView = inflater.inflate(Paladin.trace(R.layout.retail_im_smart_reply_item_layout), parent, false);
        return new ReplyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "17118516fe9edcc90717c8215c0defb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "17118516fe9edcc90717c8215c0defb5");
            return;
        }

        // A position past the end of the list returns without binding, so the holder keeps
        // whatever it showed before.
        if (position >= scripts.size()) {
            return;
        }
        QuickReplyScript script = scripts.get(position);
        holder.bindScript(script);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9018c1a60039ced33b08d0887ab4f81e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9018c1a60039ced33b08d0887ab4f81e");
        }
        return scripts.size();
    }
}
