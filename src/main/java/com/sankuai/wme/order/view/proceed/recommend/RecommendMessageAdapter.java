/*
 * Supplies a RecyclerView with recommend messages. Each row shows a message's title and content,
 * plus a "new" marker until the message has been opened. Rows are inflated through ViewPreInflater
 * with full-width, content-height layout params, and ButterKnife fills each holder's views when
 * the holder is built. When a row is tapped, the holder sends a click event with the message id
 * and title. If the message has a link, the tap also opens it with Router, stores true under the
 * message's SpManager key and hides the marker. The marker state is therefore kept in SpManager,
 * one key per message, and outlives the adapter.
 */
package com.sankuai.wme.order.view.proceed.recommend;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.RecommendMessage;
import com.sankuai.wme.inflater.InflateParams;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.Router;
import com.sankuai.wme.ocean.EventTracker;
import com.sankuai.wme.sp.SpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RecommendMessageAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    public static final String NEW_TAG_KEY = "order_recommend_new_tag";
    /**
     * Host activity: it is used to create click events and is the context Router opens links from.
     */
    public Activity activity;

    static {
        b.a("6382e9da3dcfa60c29ac31b24c54ce37");
    }

    /** Starts empty; the page hands the messages in through setData. */
    public RecommendMessageAdapter(Activity activity2) {
        this(activity2, new java.util.ArrayList<RecommendMessage>());
    }

    /**
     * The list becomes the data field inherited from BaseRecyclerAdapter; the public constructor
     * passes a new empty ArrayList.
     */
    private RecommendMessageAdapter(Activity activity2, List<RecommendMessage> recommendMessages) {
        Object[] objArr = {activity2, recommendMessages};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a0651bf01417e3c2b61079a0a84349e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a0651bf01417e3c2b61079a0a84349e4");
            return;
        }
        this.activity = activity2;
        this.data = recommendMessages;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a71bdbf8ab309bcab1f4fdf001ab7218", 4611686018427387904L)) {
            return (RecommendMessageViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a71bdbf8ab309bcab1f4fdf001ab7218");
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's width and is
        // as tall as its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        InflateParams options = new InflateParams();
        options.layoutParams = params;
        // The cast requires the parent's context to be an Activity; any other context type throws
        // ClassCastException here.
        return new RecommendMessageViewHolder(ViewPreInflater.getInstance().inflate((Activity) viewGroup.getContext(), b.a(R.layout.order_recommend_message_layout), viewGroup, false, options));
    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's activity.
     */
    public class RecommendMessageViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131494619)
        public ConstraintLayout mOrderGuideContainer;
        @BindView(2131494620)
        public TextView mOrderGuideDesc;
        @BindView(2131494621)
        public TextView mOrderGuideTitle;
        @BindView(2131494628)
        public ImageView mOrderNewTag;

        private void bindMessage(RecommendMessage recommendMessage, int position) {
            final RecommendMessage curMessage = recommendMessage;
            Object[] objArr = {curMessage, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "124fdf96aef7039dc6353c50b9259850", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "124fdf96aef7039dc6353c50b9259850");
            } else if (curMessage != null) {
                this.mOrderGuideTitle.setText(curMessage.title);
                this.mOrderGuideDesc.setText(curMessage.content);
                this.mOrderGuideContainer.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("message_id", curMessage.messageId);
                        map.put("message_title", curMessage.title);
                        EventTracker tracker = EventTracker.create(RecommendMessageAdapter.this.activity);
                        tracker.cid = "c_waimai_e_5j533e6l";
                        tracker.bid = "b_waimai_e_antr6lfl_mc";
                        tracker.values(map).click().send();
                        if (!TextUtils.isEmpty(curMessage.link)) {
                            Router.getInstance().url(curMessage.link).open(RecommendMessageAdapter.this.activity);
                            SpManager.getInstance().putBoolean(curMessage.getSpKey(), true);
                            RecommendMessageViewHolder.this.mOrderNewTag.setVisibility(View.GONE);
                        }
                    }
                });
                this.mOrderGuideTitle.setText(curMessage.title);
                this.mOrderNewTag.setVisibility(SpManager.getInstance().getBoolean(curMessage.getSpKey(), false) ? View.GONE : View.VISIBLE);
            }
        }

        public RecommendMessageViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {RecommendMessageAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "927b7f632c4c335ba0ef0727f3e3019e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "927b7f632c4c335ba0ef0727f3e3019e");
                return;
            }
            // Fills the four @BindView fields; without this call bindData would hit null views.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object data, int position) {
            final RecommendMessage recommendMessage = (RecommendMessage) data;
            Object[] objArr = {recommendMessage, new Integer(position)};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "124fdf96aef7039dc6353c50b9259850", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "124fdf96aef7039dc6353c50b9259850");
            } else if (recommendMessage != null) {
                this.mOrderGuideTitle.setText(recommendMessage.title);
                this.mOrderGuideDesc.setText(recommendMessage.content);
                // Each bind replaces the previous listener, so a recycled row acts on its current
                // message, which the listener captures through the final local.
                this.mOrderGuideContainer.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("message_id", recommendMessage.messageId);
                        map.put("message_title", recommendMessage.title);
                        EventTracker tracker = EventTracker.create(RecommendMessageAdapter.this.activity);
                        tracker.cid = "c_waimai_e_5j533e6l";
                        tracker.bid = "b_waimai_e_antr6lfl_mc";
                        // The click event is sent on every tap, whether or not the message has a
                        // link.
                        tracker.values(map).click().send();
                        // Only a tap that opens a link marks the message as read; tapping a row
                        // without a link leaves the marker visible.
                        if (!TextUtils.isEmpty(recommendMessage.link)) {
                            Router.getInstance().url(recommendMessage.link).open(RecommendMessageAdapter.this.activity);
                            SpManager.getInstance().putBoolean(recommendMessage.getSpKey(), true);
                            RecommendMessageViewHolder.this.mOrderNewTag.setVisibility(View.GONE);
                        }
                    }
                });
                this.mOrderGuideTitle.setText(recommendMessage.title);
                // Set on every bind so a recycled row does not keep another message's marker. A
                // message never opened has no stored flag, so it reads false and the marker is
                // VISIBLE; after one linked tap the key holds true and later binds give GONE.
                this.mOrderNewTag.setVisibility(SpManager.getInstance().getBoolean(recommendMessage.getSpKey(), false) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
