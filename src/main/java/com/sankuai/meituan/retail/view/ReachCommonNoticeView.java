/*
 * Shows a general reach notice inside a swipe-to-dismiss scroller. init inflates the layout and
 * binds the views, and setNoticeItem, which relies on those views, fills the icon and text rows
 * and wires two buttons. The single button routes to the item's link, notifies the base class
 * button listener and reports the message as read, with the reply logged by ReadReportCallback.
 * The all button routes to a fixed summary page and then calls allButtonClickListener.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.ReachCategoryTagEnum;
import com.sankuai.meituan.retail.bean.ReachNoticeItem;
import com.sankuai.meituan.retail.service.ReachNoticeService;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.HashMap;
import java.util.Map;

/**
 * 触达通用通知 View
 */
public class ReachCommonNoticeView extends ReachBaseNoticeView {

    /**
     * Also used by ReadReportCallback as the log tag for read-report results.
     */
    public static final String TAG = "ReachCommonNoticeView";
    public ImageView pushIcon;
    public TextView categoryText;
    public TextView titleText;
    public TextView contentText;
    public TextView singleButton;
    public TextView allButton;
    /**
     * Runs after the all button has routed; when it is null, only the routing happens.
     */
    public View.OnClickListener allButtonClickListener;

    static {
        Paladin.record(5220952899838332602L);
    }

    public ReachCommonNoticeView(@NonNull Context context) {
        super(context);
    }

    public ReachCommonNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void init() {

        // With attachToRoot true, the layout becomes a child of this view, and the call returns
        // this view, so the lookups below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_reach_common_notice_view), this, true);
        BRooScrollerLayout scrollerLayout = view.findViewById(R.id.sl_reach_notice_layout);
        scrollerLayout.direction = 2;
        scrollerLayout.setDisableTopOrLeftSwipe();
        // A dismiss gesture is forwarded to the base class dismissScrollListener only when one is
        // set.
        scrollerLayout.setOnDismissScrollListener(new BRooScrollerLayout.OnDismissScrollListener() {
            @Override
            public void onDismiss() {
                if (dismissScrollListener != null) {
                    dismissScrollListener.onDismiss();
                }
            }
        });
        pushIcon = view.findViewById(R.id.reach_common_push_icon);
        categoryText = view.findViewById(R.id.reach_common_push_category);
        titleText = view.findViewById(R.id.reach_common_push_title);
        contentText = view.findViewById(R.id.reach_common_push_content);
        singleButton = view.findViewById(R.id.reach_common_push_button_single);
        allButton = view.findViewById(R.id.reach_common_push_button_all);

        // Called last, after this subclass has inflated and bound its views.
        super.init();
    }

    public void setOnAllButtonClickListener(View.OnClickListener listener) {
        this.allButtonClickListener = listener;
    }

    @Override
    public final void setNoticeItem(final ReachNoticeItem item) {
        // The base class receives the item first, even when it is null; a null item leaves the
        // current texts and listeners unchanged.
        super.setNoticeItem(item);
        if (item == null) {
            return;
        }
        // The icon is chosen by mapping the item's category tag through
        // ReachCategoryTagEnum.fromTag.
        ReachCategoryTagEnum categoryTagEnum = ReachCategoryTagEnum.fromTag(item.getCategoryTag());
        pushIcon.setImageResource(categoryTagEnum.getIconResId());
        // Each row is hidden when its value is null or empty, so an item with only a title shows
        // one line.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            categoryText.setVisibility(VISIBLE);
            categoryText.setText(item.getCategoryName());
        } else {
            categoryText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(item.getTitle());
        } else {
            titleText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(VISIBLE);
            contentText.setText(item.getContent());
        } else {
            contentText.setVisibility(GONE);
        }
        // 点击跳转
        final String linkUrl = item.getLinkUrl();
        // linkUrl is captured at bind time. An empty link skips routing, but the base listener and
        // the read report still run on each tap.
        singleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(linkUrl)) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), linkUrl).start(getContext());
                }
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
                // 上报消息已读
                reportRead(item);
            }
        });
        allButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination and extras are fixed and do not depend on the bound item, with
                // pageType unreadImportantMsg and mergeMsgId 0; unlike the single button, no read
                // report is sent.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_im_platform_msg_home&flap_entry=RetailIMPlatformMsgSummaryPage&moduleName=reco_sc_e_flutter")
                        .withString("pageType", "unreadImportantMsg")
                        .withInt("mergeMsgId", 0)
                        .start(v.getContext());
                if (allButtonClickListener != null) {
                    allButtonClickListener.onClick(v);
                }
            }
        });

    }

    // 上报消息已读
    private void reportRead(ReachNoticeItem item) {
        // The request carries the message id and type with allRead -1 and an empty categoryTag.
        if (item == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("msgId", item.getMsgId());
        params.put("msgType", item.getMsgType());
        params.put("allRead", -1);
        params.put("categoryTag", "");

        // The request is sent with the context's identity, and ReadReportCallback only logs the
        // reply.
        WMNetwork.sendRequest(WMNetwork.createService(ReachNoticeService.class).reportMsgRead(params),
                new ReadReportCallback(this), ObjectIdentity.identityOf(getContext()));
    }
}
