/*
 * Chooses the view provider that renders a general IM message, keyed by an integer type. One
 * shared factory comes from a lazily created holder. getProvider returns a new provider instance
 * on each call and falls back to a default provider for unknown types. parseMessageType reads the
 * type field from a message's JSON payload and reduces it to 3 for a small set of types, or to -1
 * for all others and on any error. getMessageViewType applies that only to messages whose raw
 * message is a GeneralMessage with message type 17.
 */
package com.sankuai.meituan.retail.im.general;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.im.general.views.ActivityInfoMsgProvider;
import com.sankuai.meituan.retail.im.general.views.AddressInfoMessageProvider;
import com.sankuai.meituan.retail.im.general.views.BaseMessageProvider;
import com.sankuai.meituan.retail.im.general.views.BusinessInfoMsgProvider;
import com.sankuai.meituan.retail.im.general.views.PageContext;
import com.sankuai.meituan.retail.im.general.views.CouponInfoMsgProvider;
import com.sankuai.meituan.retail.im.general.views.CouponMessageProvider;
import com.sankuai.meituan.retail.im.general.views.DefaultMsgProvider;
import com.sankuai.meituan.retail.im.general.views.FoodMessageProvider;
import com.sankuai.meituan.retail.im.general.views.GoodsImagesMsgFactory;
import com.sankuai.meituan.retail.im.general.views.OpenSmartReplyMsgProvider;
import com.sankuai.meituan.retail.im.general.views.OrderEvaluationViewProvider;
import com.sankuai.meituan.retail.im.general.views.OrderExchangeGoodMsgView;
import com.sankuai.meituan.retail.im.general.views.OrderMsgProvider;
import com.sankuai.meituan.retail.im.general.views.OrderReminderMessageProvider;
import com.sankuai.meituan.retail.im.general.views.OrderReminderView;
import com.sankuai.meituan.retail.im.general.views.OrderReturnGoodMsgView;
import com.sankuai.meituan.retail.im.general.views.ProductInfoMsgProvider;
import com.sankuai.meituan.retail.im.general.views.RecommendMsgFactory;
import com.sankuai.meituan.retail.im.general.views.RedEnvelopeMsgView;
import com.sankuai.meituan.retail.im.general.views.ReportShareView;
import com.sankuai.meituan.retail.im.general.views.SecurityTipView;
import com.sankuai.meituan.retail.im.general.views.StrongReminderView;
import com.sankuai.meituan.retail.im.general.views.SystemMsgViewProvider;
import com.sankuai.meituan.retail.im.general.views.TextWithGoodsMessageProvider;
import com.sankuai.meituan.retail.im.general.views.UriMsgViewProvider;
import com.sankuai.meituan.retail.im.general.views.VideoWithGoodsMessageProvider;
import com.sankuai.meituan.retail.im.general.views.ViewProviderFactory;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import org.json.JSONObject;

public final class GeneralViewFactory implements ViewProviderFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5443131875023054879L);
    }

    /**
     * Returns the single instance held by InstanceHolder; the JVM initializes that holder once,
     * thread-safely, on first access.
     */
    public static GeneralViewFactory getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4bed1f646db716fb9155c3be31def0a", 4611686018427387904L)) {
            return (GeneralViewFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4bed1f646db716fb9155c3be31def0a");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so instances come only from the holder.
     */
    private GeneralViewFactory() {
    }

    // Maps a general message type to the provider that renders it.
    @Override
    public final BaseMessageProvider getProvider(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d802ef0796e40238c407405a6f92242", 4611686018427387904L)) {
            return (BaseMessageProvider) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d802ef0796e40238c407405a6f92242");
        } else if (type != 3) {
            if (type != 117) {
                // Ranges handled: 0-1, 101-102, 104-106, 108-109, 119-126, 128-131 and 133-136.
                // Gaps such as 2, 103, 107, 110-116, 118, 127 and 132 reach DefaultMsgProvider at
                // the end; e.g. type 127 passes through every default in turn.
                switch (type) {
                    case 0:
                        return new FoodMessageProvider();
                    case 1:
                        return new OrderMsgProvider();
                    default:
                        switch (type) {
                            case 101:
                                return new OrderReminderView();
                            case 102:
                                return new OrderReminderMessageProvider();
                            default:
                                switch (type) {
                                    case 104:
                                        return new CouponMessageProvider();
                                    case 105:
                                        return new SystemMsgViewProvider();
                                    case 106:
                                        return new StrongReminderView();
                                    default:
                                        switch (type) {
                                            case 108:
                                                return new RedEnvelopeMsgView();
                                            case 109:
                                                return new OrderEvaluationViewProvider();
                                            default:
                                                switch (type) {
                                                    case 119:
                                                        return new BusinessInfoMsgProvider();
                                                    case 120:
                                                        return new AddressInfoMessageProvider();
                                                    case 121:
                                                        return new ProductInfoMsgProvider();
                                                    case 122:
                                                        return new ActivityInfoMsgProvider();
                                                    case 123:
                                                        return new CouponInfoMsgProvider();
                                                    case 124:
                                                        return new UriMsgViewProvider();
                                                    // Types 125 and 128 both give PageContext, and 126
                                                    // and 129 both give RecommendMsgFactory, so changing
                                                    // one case of a pair leaves the other unchanged.
                                                    case 125:
                                                        return new PageContext();
                                                    case 126:
                                                        return new RecommendMsgFactory();
                                                    default:
                                                        switch (type) {
                                                            case 128:
                                                                return new PageContext();
                                                            case 129:
                                                                return new RecommendMsgFactory();
                                                            case 130:
                                                                return new OrderExchangeGoodMsgView();
                                                            case 131:
                                                                return new OrderReturnGoodMsgView();
                                                            default:
                                                                switch (type) {
                                                                    case 133:
                                                                        return new TextWithGoodsMessageProvider();
                                                                    case 134:
                                                                        return new GoodsImagesMsgFactory();
                                                                    case 135:
                                                                        return new VideoWithGoodsMessageProvider();
                                                                    case 136:
                                                                        return new SecurityTipView();
                                                                    default:
                                                                        // Any unlisted type, negatives included, gets a
                                                                        // DefaultMsgProvider rather than null.
                                                                        return new DefaultMsgProvider();
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
            }
            // Reached only for type 117.
            return new OpenSmartReplyMsgProvider();
        } else {
            // Reached only for type 3.
            return new ReportShareView();
        }
    }

    private int getMessageViewType(UIMessage uIMessage) {
        Object[] objArr = {uIMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09a350201b0535a4cdc19326ef1e27f8", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09a350201b0535a4cdc19326ef1e27f8")).intValue();
        }
        // Returns -1 for a null message, for a raw message that is not a GeneralMessage, and for
        // any message type other than 17; only the remaining messages have their payload parsed.
        if (uIMessage == null || !(uIMessage.getRawMsg() instanceof GeneralMessage) || uIMessage.getRawMsg().getMsgType() != 17) {
            return -1;
        }
        return parseMessageType((GeneralMessage) uIMessage.getRawMsg());
    }

    /**
     * Decodes the message data as UTF-8 JSON and maps its "type" field: 1, 105, 117 and 136 give
     * 3, and any other value gives -1. For example, a payload {"type":105} returns 3 and
     * {"type":0} returns -1.
     */
    public final int parseMessageType(GeneralMessage generalMessage) {
        Object[] objArr = {generalMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "870270acd0a23086d0f9a4ec983c5ca7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "870270acd0a23086d0f9a4ec983c5ca7")).intValue();
        }
        try {
            int i = new JSONObject(new String(generalMessage.getData(), "utf-8")).getInt("type");
            if (i == 1 || i == 105 || i == 117 || i == 136) {
                return 3;
            }
            return -1;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            return -1;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which happens on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final GeneralViewFactory INSTANCE = new GeneralViewFactory();

        public InstanceHolder() {
        }

        public static GeneralViewFactory getInstance() {
            return INSTANCE;
        }
    }
}
