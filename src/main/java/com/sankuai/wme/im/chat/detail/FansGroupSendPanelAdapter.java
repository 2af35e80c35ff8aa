/*
 * Customizes the send panel of a fans group chat. It builds the parent's panel, reverses the voice
 * plugin and fills the extra panel with photo, camera, recommended-goods and coupon plugins.
 * onPluginEvent consumes the input editor's @ event, routing to the @ list page only when enabled,
 * and reports open events for four plugin types before passing every other event to the parent.
 * The goods plugin launches a picker and sends each returned product as a JSON general message in
 * one batch. The coupon plugin opens a coupon page for the current group. Most methods first ask
 * PatchProxy whether a patch handles them and, if so, return its result instead of running their
 * body.
 */
package com.sankuai.wme.im.chat.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.im.chat.goods.IMSelectGoodsActivity;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;
import com.sankuai.wme.im.utils.ImTrackUtils;
import com.sankuai.wme.im.utils.NumberFormatUtils;
import com.sankuai.wme.im.view.generalMsg.bean.IMRecommendGoodItem;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.EmotionPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝群聊天底栏Adapter
 */

public class FansGroupSendPanelAdapter extends DefaultSendPanelAdapter {

    /**
     * Checked by PatchProxy.isSupport at the top of this class's methods; when a patch is present,
     * the method returns accessDispatch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("dc145487fa6238546db0e0bd36fc4ff8");
    }

    /**
     * Read only when the @ button event arrives; it is false by default, so that event is consumed
     * without navigating until setAtDelListEnabled(true) is called.
     */
    private boolean atDelListEnabled;

    public FansGroupSendPanelAdapter() {
        super();
        // If a patch takes over the constructor, the return skips the assignment, but the field is
        // still false by Java's default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f5253ff0c775be48456126037a55fda", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f5253ff0c775be48456126037a55fda");
            return;
        }
        atDelListEnabled = false;
    }

    @Override
    public View createView(Context context, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{context, root}, this, changeQuickRedirect, false, "5137c389f5dafc37d9de872a625d98b3", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, root}, this, changeQuickRedirect, false, "5137c389f5dafc37d9de872a625d98b3");
        }
        // The parent builds the whole panel first; the lookups below depend on searching this
        // inflated view.
        View view = super.createView(context, root);

        // The voice plugin may be absent from the layout and is then skipped; when present it is
        // switched to reverse mode.
        VoicePlugin voicePlugin = view.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }

        // Unlike the voice plugin, the extra plugin is used without a null check, so the layout
        // must contain R.id.extra_plugin.
        ExtraPlugin extraPlugin = view.findViewById(R.id.extra_plugin);
        // Each createView call builds a fresh list in this order: photo, camera, recommended
        // goods, then coupon.
        List<Plugin> pluginList = new ArrayList<>();
        pluginList.add(new PhotoPlugin(context));
        pluginList.add(new CameraPlugin(context));
        pluginList.add(new FansGroupGoodsExtraPlugin(context));
        pluginList.add(new FansGroupCouponExtraPlugin(context));
        extraPlugin.setPlugins(pluginList);

        return view;
    }

    @Override
    public int getInputBarLayout(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "86acf1b123a41bb5e217ab08aa6efa68", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "86acf1b123a41bb5e217ab08aa6efa68");
        }
        // Supplies the fans group's own input bar layout; the id passes through b.a before it is
        // returned, as in the icon getters below.
        return b.a(R.layout.im_fans_group_send_pannel_input_bar);
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int event, Object data) {
        if (PatchProxy.isSupport(new Object[]{plugin, new Integer(event), data}, this, changeQuickRedirect, false, "ab3047e41c53cff39ce09f8dbd03030f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{plugin, new Integer(event), data}, this, changeQuickRedirect, false, "ab3047e41c53cff39ce09f8dbd03030f");
        }
        //输入框@按钮点击
        if (plugin instanceof InputEditorPlugin && event == 3) {
            // Event 3 from the input editor is the @ button. With no current session there is no
            // chat id to route with, so the event is just consumed.
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                return true;
            }
            //打开@删除圈列表
            if (atDelListEnabled) {
                // Opens the @ list page for this group, passing the session's chat id as xmGroupId
                // and 1 as entrance.
                Router.getInstance().fromPath("im/fansAtDelList")
                        .withLong("xmGroupId", sessionId.getChatId())
                        .withInt("entrance", 1)
                        .navigate(plugin.getContext());
            }
            // Returning true whether or not navigation happened keeps the parent from ever
            // handling the @ event.
            return true;
        }
        // 65536: 插件被打开
        if (plugin instanceof ExtraPlugin && event == 65536) {
            // Event 65536 marks a plugin being opened, and only the first matching type is
            // reported. The checks run in order and the goods and coupon plugins subclass
            // ExtraPlugin, so such an event from them would count as an extra-plugin open.
            ImTrackUtils.reportExtraPluginOpen(plugin.getContext());
        } else if (plugin instanceof EmotionPlugin && event == 65536) {
            ImTrackUtils.reportEmotionPluginOpen(plugin.getContext());
        } else if (plugin instanceof PhotoPlugin && event == 65536) {
            ImTrackUtils.reportPhotoPluginOpen(plugin.getContext());
        } else if (plugin instanceof CameraPlugin && event == 65536) {
            ImTrackUtils.reportCameraPluginOpen(plugin.getContext());
        }
        // Every event other than the @ event reaches the parent, including the open events just
        // reported.
        return super.onPluginEvent(plugin, event, data);
    }

    /**
     * 设置点击@按钮时是否打开@删除圈列表
     *
     * @param enabled 是否打开
     */
    public final void setAtDelListEnabled(boolean enabled) {
        atDelListEnabled = enabled;
    }

    /**
     * Recommended-goods entry of the extra panel: it opens the goods picker for a result and turns
     * the returned products into chat messages.
     */
    public static class FansGroupGoodsExtraPlugin extends ExtraPlugin {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Ties the picker's result back to this plugin in onActivityResult; results with any other
         * code are ignored.
         */
        private static final int SELECT_GOODS_REQUEST_CODE = 1;
        private static final String LOG_TAG = "FansGroupGoodsExtraPlugin";

        /**
         * Both shorter constructors delegate to the three-argument one, so the parent constructor
         * runs once; their own PatchProxy dispatch runs after that and does not stop construction.
         */
        public FansGroupGoodsExtraPlugin(Context context) {
            this(context, null);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0e8bc5d60aed3ae3723b76caf7047ab3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0e8bc5d60aed3ae3723b76caf7047ab3");
            }
        }

        public FansGroupGoodsExtraPlugin(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
            if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "83d2d462f868adf8fb3f9ead17a4dba0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "83d2d462f868adf8fb3f9ead17a4dba0");
            }
        }

        public FansGroupGoodsExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ea7ce77f4a11acb02a746a052e706603", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "ea7ce77f4a11acb02a746a052e706603");
            }
        }

        @Override
        public void onOpen() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "614749b2a295b8ff12e325a996a8122f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "614749b2a295b8ff12e325a996a8122f");
                return;
            }
            //粉丝群点击推荐好货
            ImTrackUtils.reportGoodsPluginClick(getContext());
            // Tracking is reported before the picker starts; the selection comes back through
            // onActivityResult below.
            startActivityForResult(new Intent(getContext(), IMSelectGoodsActivity.class), SELECT_GOODS_REQUEST_CODE);
        }

        @Override
        public String getPluginName() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47892e09c7872ce35cd8e9d15c51f674", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47892e09c7872ce35cd8e9d15c51f674");
            }
            return TextFormatUtils.getString(R.string.im_fans_group_recommend_goods);
        }

        @Override
        public int getPluginIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ae2282d037712aad566b8a0b5057a6c", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ae2282d037712aad566b8a0b5057a6c");
            }
            return b.a(R.drawable.im_fans_group_goods_icon);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "e502b3d863122c1658f687b4826c4d8c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "e502b3d863122c1658f687b4826c4d8c");
                return;
            }
            // The parent sees every result first. Only request code 1 with RESULT_OK is handled
            // here, so a cancelled picker sends nothing.
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == SELECT_GOODS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen products under the "list" extra; if that extra is
                // absent this yields null, which sendSelectedGoods ignores.
                ArrayList<WmProductSpuVo> list = data.getParcelableArrayListExtra("list");
                sendSelectedGoods(list);
            }
        }

        /**
         * Builds one general message per product and sends them together; a null list does
         * nothing.
         */
        private void sendSelectedGoods(ArrayList<WmProductSpuVo> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "64398f2731eba80bd14cdbe60f43d115", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "64398f2731eba80bd14cdbe60f43d115");
                return;
            }
            if (list != null) {
                try {
                    String price;          //折扣价/售价
                    String oriPrice;       //原价
                    String discount;       //折扣
                    List<IMMessage> messages = new ArrayList<>();
                    for (WmProductSpuVo vo : list) {
                        // A positive discount price becomes the shown price, with the regular
                        // price as the original price plus a discount label. Otherwise only the
                        // regular price is shown, and both other texts stay empty.
                        if (vo.discountPrice > 0) {
                            price = TextFormatUtils.getString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(vo.discountPrice));
                            oriPrice = TextFormatUtils.getString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(vo.price));
                            // Discount on a ten-point scale: a discount price of 16.0 against a
                            // price of 20.0 gives 16.0 / 20.0 * 10 = 8.0 before formatting.
                            final double cutOff = vo.discountPrice / vo.price * 10;
                            discount = TextFormatUtils.getString(R.string.im_goods_discount_format, NumberFormatUtils.formatMoney(cutOff));
                        } else {
                            price = TextFormatUtils.getString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(vo.price));
                            oriPrice = "";
                            discount = "";
                        }
                        // The monthly sales text is built the same way whether or not the product
                        // is discounted.
                        String sale = TextFormatUtils.getString(R.string.im_month_sale_format, vo.monthSale);
                        // 551 is passed as the item's first argument. The data takes the picture
                        // URL, name, the three price texts, productHtml5ToC, the sales text and
                        // the product id, then 0 and false.
                        IMRecommendGoodItem item = new IMRecommendGoodItem(
                                551,
                                new IMRecommendGoodItem.Data(vo.getPicUrl(),
                                vo.name,
                                price,
                                oriPrice,
                                vo.productHtml5ToC,
                                sale,
                                discount,
                                vo.id, 0, false));
                        // The item is serialized with Gson and encoded as UTF-8 bytes to form the
                        // message body. Tracking is reported for each product as it is queued,
                        // before anything is sent.
                        messages.add(IMKitMessageUtils.createGeneralMessage(new Gson().toJson(item).getBytes("utf-8")));
                        ImTrackUtils.reportGoodsSent(getContext(), vo.id);
                    }
                    // All messages go out in one sendSimpleMessages call after the loop. An empty
                    // selection sends nothing, and an exception on any product skips the send for
                    // the whole batch, including products already built.
                    if (messages.size() > 0) {
                        IMUIManager.getInstance().sendSimpleMessages(messages, false);
                    }
                } catch (Exception e) {
                    // Failures, such as the checked encoding exception getBytes can throw, are
                    // only logged; nothing is sent and nothing is rethrown.
                    LogUtils.error(LOG_TAG, e);
                }
            }
        }
    }

    /**
     * Coupon entry of the extra panel: it opens a page for sending coupons to the current group
     * and handles no activity result.
     */
    public static class FansGroupCouponExtraPlugin extends ExtraPlugin {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Constructors delegate as in the goods plugin, so the parent constructor runs once
         * through the three-argument form.
         */
        public FansGroupCouponExtraPlugin(Context context) {
            this(context, null);
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0f9473fe162ceda0d8454bfedb3622ff", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0f9473fe162ceda0d8454bfedb3622ff");
            }
        }

        public FansGroupCouponExtraPlugin(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
            if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bd3fb85f259b594ef322d256907ade1a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bd3fb85f259b594ef322d256907ade1a");
            }
        }

        public FansGroupCouponExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2c04264e75f4ba0bc7c726e2f0b01fbb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2c04264e75f4ba0bc7c726e2f0b01fbb");
            }
        }

        @Override
        public void onOpen() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd8a7cc79cdd619ad34d0b370980dfbb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd8a7cc79cdd619ad34d0b370980dfbb");
                return;
            }
            // Without a current session there is no group id for the URL, so the plugin does
            // nothing, not even tracking.
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId == null) {
                return;
            }
            //粉丝群点击优惠组件
            ImTrackUtils.reportCouponPluginClick(getContext());
            // The base URL carries fixed routing parameters. The session's chat id is appended as
            // group_id, and im_type is fixed at 5.
            StringBuffer url = new StringBuffer("itakeawaybiz://api.example/mrn?mrn_biz=waimaibiz&mrn_entry=feMarketing&mrn_component=marketing&init_route=ImCouponSend");
            url.append("&group_id=").append(sessionId.getChatId());
            url.append("&im_type=").append(5);

            // The URL is handed to the router as built, with this plugin's context as the starting
            // point.
            Router.getInstance().fromUrl(url.toString()).navigate(getContext());
        }


        @Override
        public String getPluginName() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7055635d4a0e38f1c6a3d5106ab2f355", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7055635d4a0e38f1c6a3d5106ab2f355");
            }
            return TextFormatUtils.getString(R.string.im_fans_group_send_coupon);
        }

        @Override
        public int getPluginIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a695d04eee1055114cd94d441041bcf1", 4611686018427387904L)) {
                return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a695d04eee1055114cd94d441041bcf1");
            }
            return b.a(R.drawable.im_fans_group_coupon_icon);
        }
    }
}
