/*
 * Lists remind messages in a RecyclerView, using the same RecommendMessage type as the recommend
 * adapter. Each row shows the message's title and content in its own remind layout. Rows are
 * inflated through ViewPreInflater at full width and content height, and ButterKnife fills each
 * holder's views in its constructor. Tapping a row opens the message's link through AppRouter when
 * there is one, and always saves a log entry with the title through SeedManager's logService. No
 * read state is kept, so these rows have no new marker.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.AppRouter;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.data.RecommendMessage;
import com.sankuai.wme.inflater.InflateParams;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.seed.SeedManager;

import java.util.List;

public final class RimendMessageAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Context used for AppRouter navigation when a row is tapped.
     */
    public Activity activity;

    static {
        b.a("58d965a109add59eb9203e1fdd6702b0");
    }

    /** Starts empty; the page hands the rows in through setData. */
    public RimendMessageAdapter(Activity activity2) {
        this(activity2, new java.util.ArrayList());
    }

    /**
     * A raw List: items are cast to RecommendMessage only when a row is bound, so a list holding
     * another element type fails there with ClassCastException, not here.
     */
    private RimendMessageAdapter(Activity activity2, List recommendMessages) {
        Object[] objArr = {activity2, recommendMessages};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eec7357aea9bd824f24773491964fcff", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eec7357aea9bd824f24773491964fcff");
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
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "10170f37255ba7a4afc83acac0efdc82", 4611686018427387904L)) {
            return (RecommendMessageViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "10170f37255ba7a4afc83acac0efdc82");
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each row is full width and as tall as its
        // content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        InflateParams options = new InflateParams();
        options.layoutParams = params;
        // As in the recommend adapter, the parent's context must be an Activity for this cast to
        // succeed.
        return new RecommendMessageViewHolder(ViewPreInflater.getInstance().inflate((Activity) viewGroup.getContext(), b.a(R.layout.order_remind_message_layout), viewGroup, false, options));
    }

    public class RecommendMessageViewHolder extends BaseViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(2131494637)
        public ConstraintLayout mOrderRemindContainer;
        @BindView(2131494638)
        public TextView mOrderRemindInto;
        @BindView(2131494639)
        public TextView mOrderRemindTitle;

        private void bindMessage(final RecommendMessage curMessage, int position) {
            if (curMessage != null) {
                this.mOrderRemindTitle.setText(curMessage.title);
                this.mOrderRemindInto.setText(curMessage.content);
                this.mOrderRemindContainer.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!TextUtils.isEmpty(curMessage.link)) {
                            AppRouter.getInstance().url(curMessage.link).navigate(RimendMessageAdapter.this.activity);
                        }
                        SeedManager.getInstance().logService.savePmLog("70000025", curMessage.title, "true");
                    }
                });
            }
        }

        public RecommendMessageViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {RimendMessageAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fdd9a2b8a9a2033458b3cedfa888bab", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fdd9a2b8a9a2033458b3cedfa888bab");
                return;
            }
            // Fills the three @BindView fields; bindData needs them to be non-null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public final void bindData(Object data, int position) {
            final RecommendMessage recommendMessage = (RecommendMessage) data;
            if (recommendMessage != null) {
                this.mOrderRemindTitle.setText(recommendMessage.title);
                this.mOrderRemindInto.setText(recommendMessage.content);
                // Replaced on every bind, so a recycled row acts on the message it currently
                // shows.
                this.mOrderRemindContainer.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (!TextUtils.isEmpty(recommendMessage.link)) {
                            AppRouter.getInstance().url(recommendMessage.link).navigate(RimendMessageAdapter.this.activity);
                        }
                        // The log call runs on every tap, including when the message has no link
                        // and nothing opens.
                        SeedManager.getInstance().logService.savePmLog("70000025", recommendMessage.title, "true");
                    }
                });
            }
        }
    }
}
