/*
 * Renders GPS location messages as a card with a place name, an address and an embedded map view.
 * createView inflates a ViewHolder and stores it as the root view's tag, and bindView reads that
 * tag back and fills it from a GPSMessage. Each map view is also remembered in mapViews through a
 * weak reference, so onResume, onPause and release can forward lifecycle calls to the maps still
 * alive without keeping collected views in memory.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.view.CustomImCardMapView;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ILocationMsgAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LocationMessageAdapter implements ILocationMsgAdapter, LifecycleObserver {

    public static final String TAG = "LocationMessageAdapter";
    /**
     * Gains one entry per createView and is emptied only by release; entries whose map has been
     * collected stay in the list but are skipped by the null checks.
     */
    public List<WeakReference<CustomImCardMapView>> mapViews = new ArrayList<>();

    public void init(Context context) {

    }

    @NonNull
    public View createView(Context context, UIMessage uiMessage, ViewGroup parent) {
        // A new holder per view; it attaches itself to the view as a tag, so bindView must only
        // receive views made by createView.
        ViewHolder holder = new ViewHolder();
        return holder.inflateView(context, parent);
    }

    public void bindView(View view, UIMessage uiMessage) {
        // Messages that are not a GPSMessage are ignored, and the view keeps whatever it showed
        // before.
        if (uiMessage != null && uiMessage.getRawMsg() instanceof GPSMessage) {
            GPSMessage gpsMessage = (GPSMessage) uiMessage.getRawMsg();
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.bindMessage(gpsMessage);
        }
    }

    public void release() {
        // Destroys each live map before the list is cleared; after that, onResume and onPause do
        // nothing until new views are created.
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView reference = mapViews.get(i).get();
                if (reference != null) {
                    reference.onDestroy();
                }
            }
        }
        mapViews.clear();
    }

    /**
     * ILocationMsgAdapter here only asks for the address color; init, createView, bindView and
     * release are not part of it in these sources. The color is the IM SDK default.
     */
    @Override
    public int getAddressTextColor(UIMessage<GPSMessage> message) {
        // The message argument is not read, so every location message gets the same color.
        return AppEnv.getAppContext().getResources().getColor(com.sankuai.xm.imui.R.color.xm_sdk_chat_location_bottom_tv_color);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Forwards resume only to maps whose views have not been collected.
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView reference = mapViews.get(i).get();
                if (reference != null) {
                    reference.onResume();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        for (int i = 0; i < mapViews.size(); i++) {
            if (mapViews.get(i) != null) {
                CustomImCardMapView reference = mapViews.get(i).get();
                if (reference != null) {
                    reference.onPause();
                }
            }
        }
    }

    /**
     * Holds the card's subviews, looked up once at inflation, so each bind can fill them directly.
     */
    final class ViewHolder {
        public CustomImCardMapView mapView;
        public TextView nameView;
        public TextView addressView;

        public View rootView;

        /**
         * 初始化View
         */
        private View inflateView(Context context, ViewGroup layoutParent) {
            // attachToRoot is false; the caller of createView attaches the returned view itself.
            rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_user_rider_location), layoutParent, false);
            nameView = (TextView) rootView.findViewById(R.id.tv_name_c_d_location);
            addressView = (TextView) rootView.findViewById(R.id.tv_address_c_d_location);
            mapView = (CustomImCardMapView) rootView.findViewById(R.id.mv_address_map_view);
            // The map gets its create call with no saved state before it is tracked, so the
            // resume, pause and destroy calls forwarded later follow it.
            mapView.onCreate(null);
            mapViews.add(new WeakReference<>(mapView));
            // The tag is how bindView finds this holder again.
            rootView.setTag(this);
            return rootView;
        }

        /**
         * 绑定数据
         */
        private void bindMessage(GPSMessage gpsMessage) {
            if (gpsMessage != null) {
                String placeName = gpsMessage.getName();
                if (!TextHighlightUtils.isEmptyOrNullText(placeName)) {
                    nameView.setText(placeName);
                } else {
                    // An empty or null name shows a fallback description instead.
                    nameView.setText(TextResources.getString(R.string.im_location_backup_desc));
                }
                String extension = gpsMessage.getExtension();
                // Cleared first so a rebound view never keeps the address of a previous message.
                addressView.setText("");
                if (!TextHighlightUtils.isEmptyOrNullText(extension)) {
                    try {
                        JSONObject obj = new JSONObject(extension);
                        String address = obj.optString("poi_address");
                        // When poi_address is missing or the extension fails to parse, addressView
                        // stays empty.
                        if (!TextHighlightUtils.isEmptyOrNullText(address)) {
                            addressView.setText(address);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Moves the rider marker to the message's coordinates on every bind.
                mapView.setRiderLocation(gpsMessage.getLatitude(), gpsMessage.getLongitude()).updateRiderMarker();
            }
        }
    }
}
