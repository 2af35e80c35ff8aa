/*
 * Supplies the message list with custom adapters. Extra-adapter type 16 gets a new
 * RetailGeneralMsgProvider, and the common adapter reads a JSON "type" field from GeneralMessage
 * payloads of msg type 17 to choose bubble style and avatar visibility. getStyle and
 * getAvatarVisibility decode the payload separately and share no state, and any decode failure is
 * logged before the CommonAdapter default is used. The sender check compares the message's
 * from-uid with the user uid fetched from the IIM adapter on each call.
 */
package com.sankuai.meituan.retail.order.modules.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class RetailMsgViewAdapter extends MsgViewAdapter {
    /**
     * Passed to PatchProxy.isSupport by the constructor, getExtraAdapter and getCommonAdapter;
     * when it reports support, the method returns whatever accessDispatch gives and skips its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public RetailMsgViewAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eabfdae92ff2ad4de9b11f19797dc70d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eabfdae92ff2ad4de9b11f19797dc70d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public IExtraAdapter getExtraAdapter(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // A new provider is built on every call for type 16; every other type goes to super.
        return (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "f70b131e1b50c2fd7154525a5b15466c", 4611686018427387904L, new Class[]{Integer.TYPE}, IExtraAdapter.class)) ? (IExtraAdapter) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "f70b131e1b50c2fd7154525a5b15466c", new Class[]{Integer.TYPE}, IExtraAdapter.class) : i == 16 ? new RetailGeneralMsgProvider() : super.getExtraAdapter(i);
    }

    @Override
    public ICommonAdapter getCommonAdapter() {
        Exist.b(Exist.a() ? 1 : 0);
        // Each call returns a fresh anonymous CommonAdapter, so nothing is cached between calls.
        return (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e9b1be12676537476d17942a724b5c9d", 4611686018427387904L, new Class[0], ICommonAdapter.class)) ? (ICommonAdapter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e9b1be12676537476d17942a724b5c9d", new Class[0], ICommonAdapter.class) : new CommonAdapter() {
            // Separate from the outer field; checked by getStyle, getNickNameVisibility,
            // getAvatarVisibility and isSentBy, but not by getDefaultAvatarDrawableResource.
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public int getStyle(UIMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "718869e92697d5885cf80f5a88eba356", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "718869e92697d5885cf80f5a88eba356", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                }
                if (message != null && (message.getRawMsg() instanceof GeneralMessage) && message.getRawMsg().getMsgType() == 17) {
                    try {
                        // Payload bytes are decoded as UTF-8 JSON, and null data, bad JSON or a
                        // missing "type" key throws into the catch. For example, {"type":1} gives
                        // style 3, {"type":0} gives 2 or 1, and {"type":5} falls through to
                        // super.getStyle.
                        int i = new JSONObject(new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8")).getInt("type");
                        if (i == 1) {
                            return 3;
                        }
                        if (i == 0) {
                            // If no IIM adapter is found, the null dereference is caught below and
                            // the default style is used.
                            IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                            return isSentBy(message.getRawMsg(), iim.getUserUid()) ? 2 : 1;
                        }
                    } catch (Exception e) {
                        LogUtils.logException(e);
                    }
                }
                return super.getStyle(message);
            }

            @Override
            public int getDefaultAvatarDrawableResource(UIMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                // There is no PatchProxy check here, and the same drawable is returned for every
                // message, even null.
                return R.drawable.im_icon_bd_default_img;
            }

            @Override
            public int getNickNameVisibility(UIMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                // These are Android visibility values, where 8 is View.GONE and 0 is View.VISIBLE,
                // so only messages whose style is 1 hide the nickname. message must be non-null
                // here.
                return (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "a52ef52fe431861adacaebfce849ab06", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) ? ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "a52ef52fe431861adacaebfce849ab06", new Class[]{UIMessage.class}, Integer.TYPE)).intValue() : message.getStyle() == 1 ? 8 : 0;
            }

            @Override
            public int getAvatarVisibility(UIMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "c8e441125d2f8d8c6f7faf005bce0e30", 4611686018427387904L, new Class[]{UIMessage.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "c8e441125d2f8d8c6f7faf005bce0e30", new Class[]{UIMessage.class}, Integer.TYPE)).intValue();
                }
                if (message != null && (message.getRawMsg() instanceof GeneralMessage) && message.getRawMsg().getMsgType() == 17) {
                    try {
                        // The payload is parsed again rather than reusing getStyle's work; type 1
                        // hides the avatar (8 is View.GONE), and any other type keeps the default.
                        if (new JSONObject(new String(((GeneralMessage) message.getRawMsg()).getData(), "utf-8")).getInt("type") == 1) {
                            return 8;
                        }
                    } catch (Exception e) {
                        LogUtils.logException(e);
                        return super.getAvatarVisibility(message);
                    }
                }
                return super.getAvatarVisibility(message);
            }

            // True when the message was sent by the given user id.
            private boolean isSentBy(IMMessage message, long uid) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{message, new Long(uid)}, this, patchRedirect, false, "27037f99cd46d3d60848ca7b4d49c84b", 4611686018427387904L, new Class[]{IMMessage.class, Long.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{message, new Long(uid)}, this, patchRedirect, false, "27037f99cd46d3d60848ca7b4d49c84b", new Class[]{IMMessage.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
                }
                return message.getFromUid() == uid;
            }
        };
    }
}
