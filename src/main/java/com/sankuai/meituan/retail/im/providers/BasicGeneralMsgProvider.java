/*
 * Turns a general message's UTF-8 JSON payload into a view type, then asks a shared factory for
 * that type's renderer to create the view. Binding reuses a holder stored in the view's tag.
 * Subclasses supply only the accepted type set, and any unknown, unparsable or missing type maps
 * to 999.
 */
package com.sankuai.meituan.retail.im.providers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.general.GeneralViewFactory;
import com.sankuai.meituan.retail.im.general.views.BaseMessageProvider;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import org.json.JSONObject;

import java.util.Set;

//通用消息适配器抽象类，不同合作部门消息适配器均可继承该类只维护差异化的viewType
public abstract class BasicGeneralMsgProvider implements IGeneralMsgAdapter {
    /**
     * Consulted on every getViewType call, and the subclasses here build a new set each time.
     */
    public abstract Set<Integer> getViewTypes();

    @Override
    public void init(Context context) {
    }

    @Override
    public void release() {
    }

    @Override
    public int getViewType(GeneralMessage generalMessage) {
        if (generalMessage == null || generalMessage.getData() == null) {
            return 999;
        }

        int viewType;
        try {
            String rawMsg = new String(generalMessage.getData(), "utf-8");
            JSONObject obj = new JSONObject(rawMsg);
            viewType = obj.getInt("type");
            // For example, payload {"type":3} in a provider whose set lacks 3 yields 999.
            if (!getViewTypes().contains(viewType)) {
                viewType = 999;
            }
        } catch (Exception e) {
            //解析异常归为默认消息，此处只打印日志
            AppLogger.logThrowableWithTag(e);
            // Covers bad encoding, malformed JSON and a missing or non-integer type field.
            return 999;
        }
        return viewType;
    }

    @NonNull
    @Override
    public View createView(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup viewGroup) {
        GeneralMessage generalMessage = uiMessage.getRawMsg();
        // The type is recomputed from the raw message, so createView picks the same renderer that
        // getViewType reports for this payload.
        int viewType = getViewType(generalMessage);
        BaseMessageProvider provider = GeneralViewFactory.getInstance().getProvider(viewType);
        return provider.createView(context, uiMessage, viewGroup);
    }

    @Override
    public void bindView(View view, UIMessage<GeneralMessage> uiMessage) {
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return;
        }
        GeneralMessage generalMessage = uiMessage.getRawMsg();
        // Relies on the created view storing its holder under this tag id. A view without one is
        // left unbound.
        Object holder = view.getTag(R.id.retail_product_im_holder_id);
        if (holder instanceof BaseMessageProvider.BaseViewHolder2) {
            ((BaseMessageProvider.BaseViewHolder2) holder).bindMessage(generalMessage);
        }
    }
}
