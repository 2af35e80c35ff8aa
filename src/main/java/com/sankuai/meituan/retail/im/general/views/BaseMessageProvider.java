/*
 * Defines how one kind of general IM message is rendered. A subclass inflates the row view, wraps
 * it in a holder that tags the view with itself, and parses the raw message into the model type M.
 * The holder's bindMessage then fills the view from the message.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import javax.annotation.Nullable;

public abstract class BaseMessageProvider<T extends BaseMessageProvider.BaseViewHolder2, M> {

    public T holder;

    public View itemView;

    /**
     * Creates the view before the holder because the holder's constructor needs the view, then
     * keeps both in the public fields.
     */
    private View inflateAndBind(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        itemView = createView(context, message, parent);
        holder = createViewHolder(itemView);
        return itemView;
    }

    public abstract static class BaseViewHolder2 {
        public final View itemView;

        /**
         * A null view is accepted. When a view exists, it is tagged with this holder under
         * retail_product_im_holder_id, so code holding only the view can get its holder back.
         */
        public BaseViewHolder2(View itemView) {
            this.itemView = itemView;
            if (this.itemView != null) {
                this.itemView.setTag(R.id.retail_product_im_holder_id, this);
            }
        }

        public abstract void bindMessage(GeneralMessage data);

    }

    @Nullable
    public abstract M parseMessage(GeneralMessage data);

    public abstract T createViewHolder(View view);

    public abstract View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent);
}
