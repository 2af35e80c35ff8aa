/*
 * Binds RecommendData items to rows that show a suggested reply and a send-state label. The
 * constructor body replaces a null list with an empty one. Each getView call rewrites both text
 * fields from the item at that position. When sendListener is set, it also attaches a click
 * listener that passes that item to onRecommendSend.
 */
package com.sankuai.wme.im.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.RecommendData;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RecommendAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3967173672919622037L);
    }

    private Context context;
    private List<RecommendData> recommendList;
    /**
     * Public and read on each bind, so rows bound before it is set get no click listener until
     * they are bound again.
     */
    public RecommendSendListener sendListener;

    public RecommendAdapter(Context context, List<RecommendData> recommendList) {
        // When PatchProxy reports support, accessDispatch receives the arguments and the
        // assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{context, recommendList}, this, changeQuickRedirect, false, "db260330578690ca8b746c4690503667", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, recommendList}, this, changeQuickRedirect, false, "db260330578690ca8b746c4690503667");
            return;
        }
        this.context = context;
        if (recommendList == null) {
            this.recommendList = new ArrayList<>();
        } else {
            this.recommendList = recommendList;
        }
    }

    private void setSendListener(RecommendSendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return recommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecommendViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_im_chat_recommend), null);
            viewHolder = new RecommendViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RecommendViewHolder) convertView.getTag();
        }
        String msg = recommendList.get(position).content;
        // For content ok the row reads [推荐回复]"ok"; empty or null content clears the text, so a
        // recycled row does not keep an older message.
        if (!TextUtils.isEmpty(msg)) {
            viewHolder.contentText.setText("[推荐回复]\"" + msg + "\"");
        } else {
            viewHolder.contentText.setText("");
        }

        // Shows im_have_send for items already sent and im_send otherwise, set on every bind for
        // the same recycling reason.
        if (recommendList.get(position).isSend) {
            viewHolder.actionText.setText(TextResources.getString(R.string.im_have_send));
        } else {
            viewHolder.actionText.setText(TextResources.getString(R.string.im_send));
        }

        if (sendListener != null) {
            // Set anew on each bind because a recycled row may now stand for another position; the
            // click reads the item at the captured position when it happens.
            viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendListener.onRecommendSend(recommendList.get(position));
                }
            });
        }
        return convertView;
    }

    static final class RecommendViewHolder {
        private TextView contentText;
        private TextView actionText;
        private RelativeLayout containerLayout;

        /**
         * Looks up the three views once per inflated row.
         */
        public RecommendViewHolder(View containerView) {
            contentText = (TextView) containerView.findViewById(R.id.tv_recommend_msg);
            actionText = (TextView) containerView.findViewById(R.id.tv_send_bt);
            containerLayout = (RelativeLayout) containerView.findViewById(R.id.rl_recommend);
        }
    }

    public interface RecommendSendListener {
        void onRecommendSend(RecommendData recommendData);
    }
}
