/*
 * Registers an IM send-panel plugin that lets the user pick retail items on another screen and
 * sends them into the chat. init looks up the IIM adapter, registers an IMMessageListener for 17,
 * and registers plugin ids 5, 2 and 103. createPluginMap supplies the detail for 103, whose
 * factory builds a FoodPluginFragment. Tapping the plugin starts the selection screen for a
 * result, passing the chat peer's user id. onActivityResult parses the returned JSON list of
 * RetailIMFoodItem into text or general messages and sends them through MessageTransferManager.
 * Most methods first hand off to PatchProxy.accessDispatch when PatchProxy.isSupport answers true.
 */
package com.sankuai.meituan.retail.order.modules.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.RetailIMFoodItem;
import com.sankuai.meituan.retail.common.util.EventTracker;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.ui.sendpanel.plugins.AbstractPluginFragment;
import com.sankuai.xm.ui.sendpanel.plugins.PluginDetail;
import com.sankuai.xm.ui.sendpanel.plugins.PluginsInteractFragmentFactory;
import com.sankuai.xm.ui.service.MessageTransferManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class IMRetailOperation implements IMModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Label shared by the PluginDetail built in createPluginMap and by
     * FoodPluginFragment.getPluginName, so both show the same text.
     */
    private static final String pluginName = "推荐商品";
    private static String TAG;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a60bd7d782a3b987f6e4672a68dde993", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a60bd7d782a3b987f6e4672a68dde993", new Class[0], Void.TYPE);
        } else {
            // Assigned in the static initializer. It is read by LogUtil.error in
            // FoodPluginFragment.onActivityResult.
            TAG = IMRetailOperation.class.getSimpleName();
        }
    }

    public IMRetailOperation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10666d38122d6411fbb6e77dcad31180", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10666d38122d6411fbb6e77dcad31180", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "739c6d7349e17a11088e1794ab5b86e0", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "739c6d7349e17a11088e1794ab5b86e0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        IIM iim = AdapterManager.getInstance().getAdapter(IIM.class);
        if (iim != null) {
            iim.registerListener(17, new IMMessageListener());
            // The map supplies an entry only for id 103; ids 5 and 2 are passed by id alone.
            iim.registerPlugins(new int[]{5, 2, 103}, createPluginMap(context));
        }
    }

    /**
     * Builds a one-entry map keyed by 103. Its PluginDetail pairs the label, the icon, a fragment
     * factory and the same id 103.
     */
    private HashMap<Integer, PluginDetail> createPluginMap(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e3e882a09535eeba7f19ec859ed08b88", 4611686018427387904L, new Class[]{Context.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e3e882a09535eeba7f19ec859ed08b88", new Class[]{Context.class}, HashMap.class);
        }
        HashMap<Integer, PluginDetail> hashMap = new HashMap<>();
        hashMap.put(103, new PluginDetail(pluginName, R.drawable.retail_order_icon_im_send_product, new PluginsInteractFragmentFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String getTag() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cb745ce051998ce352ad72512e0c76b", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cb745ce051998ce352ad72512e0c76b", new Class[0], String.class);
                }
                // The tag is the string form of the id 103, which is also used as the map key and
                // the PluginDetail id.
                return "103";
            }

            @Override
            public final AbstractPluginFragment create() {
                // Returns a new FoodPluginFragment on each call.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17449e6948daa9309ccd5bcd15bda695", 4611686018427387904L, new Class[0], AbstractPluginFragment.class) ? (AbstractPluginFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17449e6948daa9309ccd5bcd15bda695", new Class[0], AbstractPluginFragment.class) : FoodPluginFragment.createFragment();
            }
        }, 103));
        return hashMap;
    }

    /**
     * Panel page for the plugin. onPluginClick opens the item selection screen, and
     * onActivityResult turns the chosen items into chat messages.
     */
    public static class FoodPluginFragment extends AbstractPluginFragment {
        /**
         * The action and URL together address the selection screen. Request code 1003 matches its
         * result back in onActivityResult.
         */
        private static final String FOOD_SELECT_ACTION = "b.retail.foodselect";
        private static final int FOOD_SELECT_REQUEST_CODE = 1003;
        private static final String FOOD_SELECT_URL = "ixvoza://retail/foodselect";
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Position given by the host through setFragmentIndex.
         */
        private int fragmentIndex;

        public FoodPluginFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba21fac794fd692c1f51d32227725299", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba21fac794fd692c1f51d32227725299", new Class[0], Void.TYPE);
            }
        }

        public static AbstractPluginFragment createFragment() {
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ac17a8a0c98eb5806357014e91fa221", 4611686018427387904L, new Class[0], AbstractPluginFragment.class) ? (AbstractPluginFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ac17a8a0c98eb5806357014e91fa221", new Class[0], AbstractPluginFragment.class) : new FoodPluginFragment();
        }

        @Override
        public String getPluginName() {
            return IMRetailOperation.pluginName;
        }

        @Override
        public Drawable getPluginIcon() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86afaaabeb9ff8063848f4d52f7806b3", 4611686018427387904L, new Class[0], Drawable.class)) {
                return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86afaaabeb9ff8063848f4d52f7806b3", new Class[0], Drawable.class);
            }
            // Uses Fragment.getResources, so the fragment must be attached when this is called.
            return getResources().getDrawable(R.drawable.retail_order_icon_im_send_product);
        }

        @Override
        public void onPluginClick() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ae02f76e7c4768c5e492115217889a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ae02f76e7c4768c5e492115217889a", new Class[0], Void.TYPE);
                return;
            }
            EventTracker.create("c_6o6qftxs", "b_zj5pxw2f").send();
            Intent intent = new Intent();
            intent.setData(Uri.parse("ixvoza://retail/foodselect"));
            intent.setAction("b.retail.foodselect");
            IIM iim = AdapterManager.getInstance().getAdapter(IIM.class);
            if (iim != null) {
                // Stays -1 when wmUserId is absent or is neither a String nor a Long; an Integer,
                // for example, leaves it at -1. A String "123" becomes 123L, and a Long is used as
                // is.
                long userId = -1;
                Object otherParam = iim.getSession().getSessionParam().getOtherParam("wmUserId");
                if (otherParam != null) {
                    if (otherParam instanceof String) {
                        userId = Long.valueOf(String.valueOf(otherParam)).longValue();
                    } else if (otherParam instanceof Long) {
                        userId = ((Long) otherParam).longValue();
                    }
                }
                intent.putExtra("cUid", userId);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 1003.
                startActivityForResult(intent, 1003);
                // Called right after the start so the enter and exit animations apply to this
                // transition.
                getActivity().overridePendingTransition(R.anim.retail_common_new_page_enter, R.anim.retail_common_old_page_exit);
            }
        }

        @Override
        public void setFragmentIndex(int index) {
            this.fragmentIndex = index;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "801a5eb098e75128f8331f16c8bd1305", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "801a5eb098e75128f8331f16c8bd1305", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
                return;
            }
            super.onActivityResult(requestCode, resultCode, intent);
            // Acts only on request 1003 with resultCode -1, which is Activity.RESULT_OK, and a
            // non-null intent. A cancelled selection or any other request is ignored.
            if (requestCode != 1003 || resultCode != -1 || intent == null) {
                return;
            }
            try {
                String stringExtra = intent.getStringExtra("data");
                // A "type" extra of 2, or no extra at all since 2 is the default, builds text
                // messages. Any other value builds general messages.
                List<IMMessage> messages = intent.getIntExtra("type", 2) == 2 ? parseTextMessages(stringExtra) : parseGeneralMessages(stringExtra);
                // Nothing is sent for an empty list.
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                MessageTransferManager.getInstance().sendSimpleMessages(messages, false);
            } catch (UnsupportedEncodingException e) {
                LogUtil.error(IMRetailOperation.TAG, e);
            }
        }

        /**
         * Makes one message per parsed item: each RetailIMFoodItem is re-serialized with
         * JsonUtils2, encoded as UTF-8 bytes and wrapped by IMKitMessageUtils.createGeneralMessage
         * with 2. Three items give three messages in list order.
         */
        private List<IMMessage> parseGeneralMessages(String json) throws UnsupportedEncodingException {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "15e4b57ba5698bbdbea8978e9b73a20a", 4611686018427387904L, new Class[]{String.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "15e4b57ba5698bbdbea8978e9b73a20a", new Class[]{String.class}, List.class);
            }
            List items = JsonUtil.parseList(json, RetailIMFoodItem.class);
            ArrayList arrayList = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                arrayList.add(IMKitMessageUtils.createGeneralMessage(JsonUtils2.toJson((RetailIMFoodItem) it.next()).getBytes("UTF-8"), 2));
            }
            return arrayList;
        }

        /**
         * Makes one text message per item whose data is non-null; items without data are skipped.
         * The text is the name and the url on two lines, so name A and url U give "A\nU". A null
         * field is appended by StringBuffer as the text "null".
         */
        private List<IMMessage> parseTextMessages(String json) {
            if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "b5ce9fd0d93a5409fd38098f29cb0242", 4611686018427387904L, new Class[]{String.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "b5ce9fd0d93a5409fd38098f29cb0242", new Class[]{String.class}, List.class);
            }
            List items = JsonUtil.parseList(json, RetailIMFoodItem.class);
            ArrayList arrayList = new ArrayList();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                RetailIMFoodItem retailIMFoodItem = (RetailIMFoodItem) it.next();
                RetailIMFoodItem.RetailData retailData = retailIMFoodItem.data;
                StringBuffer stringBuffer = new StringBuffer();
                if (retailData != null) {
                    stringBuffer.append(retailData.name).append("\n").append(retailData.url);
                    arrayList.add(IMKitMessageUtils.createTextMessage(stringBuffer.toString()));
                }
            }
            return arrayList;
        }
    }
}
