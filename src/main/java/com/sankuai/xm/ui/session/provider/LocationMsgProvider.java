package com.sankuai.xm.ui.session.provider;

import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * The built-in view of a location message: the place's name and its coordinates; a click opens
 * the place in a map app through a "geo:" link.
 */
public class LocationMsgProvider extends CardMsgProvider {

    @Override
    CharSequence getTitle(IMMessage message) {
        return message instanceof GPSMessage ? ((GPSMessage) message).getName() : null;
    }

    @Override
    CharSequence getText(IMMessage message) {
        if (!(message instanceof GPSMessage)) {
            return null;
        }
        GPSMessage gps = (GPSMessage) message;
        return gps.getLatitude() + ", " + gps.getLongitude();
    }

    @Override
    String getLink(IMMessage message) {
        return null;
    }

    @Override
    public void onMsgClick(android.view.View view, Object message) {
        IMMessage imMessage = toIMMessage(message);
        if (!(imMessage instanceof GPSMessage) || view == null) {
            return;
        }
        com.sankuai.xm.ui.action.actionInterface.MessageClickListener listener =
                com.sankuai.xm.ui.action.ActionManager.getInstance().getMessageClickListeners(imMessage.getChannel());
        if (listener != null && listener.onClick(view.getContext(), imMessage)) {
            return;
        }
        GPSMessage gps = (GPSMessage) imMessage;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("geo:" + gps.getLatitude() + "," + gps.getLongitude() + "?q=" + gps.getLatitude() + "," + gps.getLongitude()));
        if (com.sankuai.xm.base.util.ActivityUtils.isResolvable(view.getContext(), intent)) {
            view.getContext().startActivity(intent);
        }
    }
}
