/*
 * Binds quick-reply models to list rows that each hold one TextView. Smart replies are drawn bold
 * with an icon appended after the text, and the others in normal weight. The adapter keeps the
 * caller's list by reference, so the owner changes that list and then calls notifyDataSetChanged
 * to refresh the rows. Rows are recycled through a ViewHolder stored in each row's tag.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v1;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.utils.CenteredImageSpan;
import com.sankuai.meituan.retail.im.domain.model.RetailIMQuickReplyModel;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class QuickReplyAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;


    public Context context;
    /**
     * Must be non-null, because getCount and getItem read it on every call. Assignment shares the
     * owner's list, so changes made by the owner appear on the next refresh.
     */
    public List<RetailIMQuickReplyModel> models;

    static {
        Paladin.record(-6406034396845845708L);
    }

    public QuickReplyAdapter(Context context, List<RetailIMQuickReplyModel> models) {
        // If a patch handles the constructor, the return skips the field assignments below,
        // leaving both fields to whatever the patch sets.
        if (PatchProxy.isSupport(new Object[]{context, models}, this, changeQuickRedirect, false, "50e1a87e21d850dad416001f5625073b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, models}, this, changeQuickRedirect, false, "50e1a87e21d850dad416001f5625073b");
            return;
        }
        this.context = context;
        this.models = models;
    }

    @Override
    public final int getCount() {
        return models.size();
    }

    @Override
    public final Object getItem(int i) {
        return models.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so an id names a slot rather than a reply and changes
        // when the list is reordered.
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        ViewHolder holder;
        // A fresh row is inflated and its TextView cached in the tag only when no recycled view is
        // offered; a recycled row reuses the holder it already carries.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, Paladin.trace(R.layout.retail_adapter_im_reply_item), null);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_reply_content);
            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();
        }
        // A null model skips binding, so a recycled row keeps its previous text and typeface.
        if(models.get(i) != null) {
            RetailIMQuickReplyModel model = models.get(i);
            if(model.isSmartReply) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(model.imQuickReplyMsg);
                Drawable drawable = TextResources.getDrawable3(Paladin.trace(R.drawable.retail_smart_reply_icon));
                if(drawable != null) {
                    // The appended & is a one-character placeholder that the image span below
                    // covers, so the icon appears right after the message text.
                    spannable.append("&");
                    // Bounds are left 4dp, top 0, right 20dp and bottom 16dp, so the icon is drawn
                    // 16dp square with a 4dp gap before it.
                    drawable.setBounds(DisplayUtil2.dpToPx(4.0F), 0,
                            DisplayUtil2.dpToPx(20.0F), DisplayUtil2.dpToPx(16.0F));
                    spannable.setSpan(new CenteredImageSpan(drawable), spannable.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Both branches set the typeface explicitly because a recycled row may still carry
                // the other style.
                holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.contentView.setText(spannable);
            } else {
                holder.contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.contentView.setText(model.imQuickReplyMsg);
            }
        }
        return convertView;
    }

}
