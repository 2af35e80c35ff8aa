/*
 * Renders a time-type chat message as a title above a list of description lines. createView2
 * inflates the layout through a TimeItemHolder kept as the root view's tag. bindView2 parses the
 * message bytes as UTF-8 JSON into an IMTimeItem and lets the holder fill the title and build a
 * ChatTimeAdapter over the description list.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.view.ChatTimeAdapter;
import com.sankuai.wme.im.view.generalMsg.bean.IMTimeItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class TimeItemFactory implements MessageViewFactory {
    static {
        Paladin.record(-3551226495728928880L);
    }

    @Override
    public View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent) {
        TimeItemHolder holder = new TimeItemHolder();
        holder.initViews(context, parent);
        return holder.rootView;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        // Without a usable GeneralMessage the view is left as it was; a parse failure instead
        // hides it, because parseItem then returns null.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return;
        }
        GeneralMessage message = uiMessage.getRawMsg();
        IMTimeItem item = parseItem(message);

        TimeItemHolder holder = (TimeItemHolder) view.getTag();
        holder.bindItem(item);
    }

    private IMTimeItem parseItem(GeneralMessage message) {
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            // Decoding and JSON errors are logged and turned into null.
            String json = new String(message.getData(), "utf-8");
            Gson gson = new Gson();
            return gson.fromJson(json, IMTimeItem.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    static final class TimeItemHolder {
        public TextView titleView;
        public ListView descriptionList;
        public View     rootView;

        private TimeItemHolder initViews(Context context, ViewGroup parent) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_im_chat_time,
                    parent, false);
            titleView = rootView.findViewById(R.id.time_title);
            descriptionList = rootView.findViewById(R.id.time_sub);
            rootView.setTag(this);
            return this;
        }

        private void bindItem(IMTimeItem item) {
            // The view is hidden when parsing failed or the data part is missing, and made visible
            // again otherwise because the view may be reused.
            if (item == null || item.data == null) {
                rootView.setVisibility(View.GONE);
                return;
            }
            rootView.setVisibility(View.VISIBLE);
            // Unlike the goods card, the title is set without any empty check.
            titleView.setText(item.data.title);
            //noinspection unchecked
            ChatTimeAdapter adapter = new ChatTimeAdapter(rootView.getContext(),
                    item.data.description_list);
            // Every bind builds a new adapter from the current description_list, and
            // notifyDataSetChanged then has the list redraw from it.
            descriptionList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
