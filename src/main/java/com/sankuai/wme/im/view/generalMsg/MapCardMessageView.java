/*
 * Renders general IM messages as address cards with a map. createView2 inflates a holder whose map
 * view is added to the shared mapViews list, and bindView2 decodes the message's UTF-8 JSON
 * payload into an IMMapItem and fills the holder found through the view's tag. The owner forwards
 * host lifecycle events through resumeMapViews, pauseMapViews and destroyMapViews, which reach
 * every still-reachable map view this factory created.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.view.CustomImCardMapView;
import com.sankuai.wme.im.view.generalMsg.bean.IMMapItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MapCardMessageView implements MessageViewFactory {

    static {
        Paladin.record(6328135083481032814L);
    }

    //address_card_map_view
    public List<WeakReference<CustomImCardMapView>> mapViews = new ArrayList<>();

    @Override
    public final View createView2(Context context, UIMessage<GeneralMessage> msg, ViewGroup root) {
        // A new holder is built for every view, and inflate3 stores it as the root view's tag,
        // which is how bindView2 later finds it.
        MapCardViewHolder mapCardViewHolder = new MapCardViewHolder();
        mapCardViewHolder.inflate3(context, root);
        return mapCardViewHolder.rootView;
    }

    @Override
    public final void bindView2(View view, UIMessage<GeneralMessage> msg) {
        // The instanceof test also rejects a null raw message. A null msg leaves the view as it
        // was, whereas a failed parse hides it.
        if (msg != null && msg.getRawMsg() instanceof GeneralMessage) {
            IMMapItem item = parseMapItem(msg.getRawMsg());
            // The cast assumes the view came from createView2, since only those views carry a
            // holder tag.
            MapCardViewHolder holder = (MapCardViewHolder) view.getTag();
            holder.bindItem(item);
        }
    }

    /**
     * Returns null when the message or its data is null, or when decoding or JSON parsing throws;
     * the exception is logged and bindItem then hides the card.
     */
    private IMMapItem parseMapItem(GeneralMessage generalMessage) {
        if (generalMessage != null && generalMessage.getData() != null) {
            try {
                String content = new String(generalMessage.getData(), "utf-8");
                Gson gson = new Gson();
                IMMapItem item = gson.fromJson(content, IMMapItem.class);
                return item;
            } catch (Exception ex) {
                AppLogger.logThrowableWithTag(ex);
            }
        }
        return null;
    }


    final class MapCardViewHolder {

        public View rootView;
        public TextView titleView;
        public CustomImCardMapView mapView;
        public TextView poiNameView;
        public TextView distanceView;
        public TextView addressView;

        private View inflate3(Context context, ViewGroup parent) {
            // attachToRoot is false, so the returned view is not added to parent here.
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_map), parent, false);
            titleView = (TextView) rootView.findViewById(R.id.txt_address_card_title);
            mapView = (CustomImCardMapView) rootView.findViewById(R.id.address_card_map_view);
            poiNameView = (TextView) rootView.findViewById(R.id.txt_address_card_poi_name);
            distanceView = (TextView) rootView.findViewById(R.id.txt_address_card_poi_distance);
            addressView = (TextView) rootView.findViewById(R.id.txt_address_card_poi_address);
            rootView.setTag(this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("DETACHED_FROM_WINDOW",false);
            // The map view gets onCreate once at inflation and is then registered weakly, so the
            // lifecycle loops can reach it without keeping it alive once its card is discarded.
            mapView.onCreate(bundle);
            mapViews.add(new WeakReference<>(mapView));
            return rootView;
        }

        private void bindItem(IMMapItem item) {
            // Valid JSON without a data object also lands here. Both branches set visibility
            // explicitly, so binding a valid item after a failed one shows the card again.
            if (item == null || item.data == null) {
                this.rootView.setVisibility(View.GONE);
                return;
            }
            IMMapItem.MapData data = item.data;
            this.rootView.setVisibility(View.VISIBLE);
            // A null or empty title hides the title row rather than showing blank text.
            if (TextUtils.isEmpty(data.title)) {
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                this.titleView.setText(data.title);
            }
            this.poiNameView.setText(data.poi_name);
            this.distanceView.setText(data.distance);
            this.addressView.setText(data.poi_address);
            // coordinates are passed in micro-degrees (degrees * 1E6)
            this.mapView.setPoiLocation(data.poi_latitude, data.poi_longitude);
            this.mapView.setUserLocation(data.user_latitude, data.user_longitude);
            // Markers are refreshed only after both the POI and user locations are set.
            this.mapView.updateMarkers();
        }

    }

    public void destroyMapViews() {
        // Null entries and references whose map view is already gone are skipped.
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView mapView = mapViews.get(i).get();
                if (mapView != null) {
                    mapView.onDestroy();
                }
            }
        }

        // After clearing, resume and pause calls do nothing until createView2 registers new map
        // views.
        mapViews.clear();
    }

    /**
     * Uses the same skip rules as destroyMapViews but keeps the list intact.
     */
    public void resumeMapViews() {
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView mapView = mapViews.get(i).get();
                if (mapView != null) {
                    mapView.onResume();
                }
            }
        }
    }

    /**
     * Like resumeMapViews, this leaves the list unchanged so a later resume or destroy still
     * reaches the same views.
     */
    public void pauseMapViews() {
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView mapView = mapViews.get(i).get();
                if (mapView != null) {
                    mapView.onPause();
                }
            }
        }
    }

}
