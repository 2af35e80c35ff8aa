/*
 * Fallback provider that shows one fixed layout for any message it is given. parseMessage returns
 * null, typed Void, and the holder's bindMessage does nothing. Every message it renders therefore
 * looks identical, whatever its content.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class DefaultMsgProvider extends BaseMessageProvider<BaseMessageProvider.BaseViewHolder2, Void> {
    static {
        Paladin.record(-3285785768453519848L);
    }

    @Override
    public BaseViewHolder2 createViewHolder(@NonNull View itemView) {
        return new DefaultViewHolder(itemView);
    }

    @Override
    public View createView(@NonNull Context context, @NonNull UIMessage uiMessage, @Nullable ViewGroup root) {
        // Passing root with attachToRoot false gives the view layout params from the parent
        // without adding it, so the caller decides when to attach it.
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_default_msg_layout), root, false);
    }

    @Override
    public final Void parseMessage(GeneralMessage msg) {
        // No per-message data is parsed, which matches the Void type parameter.
        return null;
    }

    public final class DefaultViewHolder extends BaseViewHolder2 {

        public DefaultViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The fixed layout shows no message data, so there is nothing to bind.
         */
        @Override
        public void bindMessage(final GeneralMessage message) {
        }
    }
}
