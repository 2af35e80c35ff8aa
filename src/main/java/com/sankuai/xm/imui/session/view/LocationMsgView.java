/*
 * Shows a chat message that carries a GPS location as an address label and a rounded static map
 * image, and opens a map when the content is tapped. initViewExtra caches the label, the image
 * view and the corner radius, and colors the label through the extra adapter. bindView then fills
 * the label and loads the image, so initViewExtra must run before bindView. The extra adapter
 * wraps the caller's adapter together with a default LocationMsgAdapter in an inner decorator.
 * Most methods first ask PatchProxy whether changeQuickRedirect supplies a replacement, and if it
 * does they return its result instead of running their own body.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.util.PackageUtils;
import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.ILocationMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.LocationMsgAdapter;
import com.sankuai.xm.integration.imageloader.utils.ImgLoadUtils;
import com.sankuai.xm.integration.imageloader.utils.UriHelper;
import com.sankuai.xm.integration.imageloader.view.shape.RoundRectShape;
import com.sankuai.xm.integration.map.MapHelper;

public class LocationMsgView extends BaseCommonView<GPSMessage, ILocationMsgAdapter> {

    /**
     * Static, so one value serves every instance; each PatchProxy check below passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView mAddress;
    /**
     * Kept as a plain View because it is only handed to ImgLoadUtils, never used as an ImageView
     * here.
     */
    private View  mPic;
    /**
     * Pixel radius for the rounded map image, read in initViewExtra and used by bindView.
     */
    private int mCornerRadius;

    @Override
    public  IExtraAdapter createExtraAdapter(IExtraAdapter extraMsgAdapter){
        return createExtraAdapter((ILocationMsgAdapter)extraMsgAdapter);
    }

    public LocationMsgView(Context context) {
        // Chains to the three-argument constructor with null attributes, so the PatchProxy check
        // here runs only after that whole chain of construction has finished.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context},this,changeQuickRedirect,false,"157c97761f8fd1b52d73a1fcd15a70c7",6917529027641081856L,new Class[]{Context.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context},this,changeQuickRedirect,false,"157c97761f8fd1b52d73a1fcd15a70c7",new Class[]{Context.class},Void.TYPE);
            return;
        }
    }

    public LocationMsgView(Context context, AttributeSet attrs) {
        // Chains with defStyle 0; as above, the check runs after the base view is built.
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context,attrs},this,changeQuickRedirect,false,"1f6268b8146b7ca17a657f35c42c23a6",6917529027641081856L,new Class[]{Context.class,AttributeSet.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context,attrs},this,changeQuickRedirect,false,"1f6268b8146b7ca17a657f35c42c23a6",new Class[]{Context.class,AttributeSet.class},Void.TYPE);
            return;
        }
    }

    public LocationMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context,attrs,new Integer(defStyle)},this,changeQuickRedirect,false,"f4fe2698649430682a5c2e422cd8bae1",6917529027641081856L,new Class[]{Context.class,AttributeSet.class,Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context,attrs,new Integer(defStyle)},this,changeQuickRedirect,false,"f4fe2698649430682a5c2e422cd8bae1",new Class[]{Context.class,AttributeSet.class,Integer.TYPE},Void.TYPE);
            return;
        }
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.xm_sdk_chatmsg_location_content;
    }

    @Override
    public void initViewExtra(View rootView, UIMessage uiMessage) {
        if (PatchProxy.isSupport(new Object[]{rootView,uiMessage},this,changeQuickRedirect,false,"6e508565479eb8c35d999a6d9f5d10ef",6917529027641081856L,new Class[]{View.class,UIMessage.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{rootView,uiMessage},this,changeQuickRedirect,false,"6e508565479eb8c35d999a6d9f5d10ef",new Class[]{View.class,UIMessage.class},Void.TYPE);
            return;
        }
        // Caches the views that bindView fills, so bindView depends on this method having run
        // first.
        mAddress = (TextView) rootView.findViewById(R.id.xm_sdk_tv_chat_location);
        mPic = rootView.findViewById(R.id.xm_sdk_iv_chat_location);
        // getDimension returns a float pixel size, and the cast truncates it; for example, 6.75
        // becomes 6.
        mCornerRadius = (int) mContext.getResources().getDimension(R.dimen.xm_sdk_chat_msg_location_map_bottom_round);
        // Reads mExtraAdapter, so the adapter must already be set when this runs; the color comes
        // from the decorator's chosen adapter.
        mAddress.setTextColor(mExtraAdapter.getAddressTextColor(uiMessage));
    }

    public ILocationMsgAdapter createExtraAdapter(ILocationMsgAdapter extraMsgAdapter) {
        if (PatchProxy.isSupport(new Object[]{extraMsgAdapter},this,changeQuickRedirect,false,"1a882dc1027015944a2a0ec9eacc0e1f",6917529027641081856L,new Class[]{ILocationMsgAdapter.class},ILocationMsgAdapter.class)){
            return (ILocationMsgAdapter)PatchProxy.accessDispatch(new Object[]{extraMsgAdapter},this,changeQuickRedirect,false,"1a882dc1027015944a2a0ec9eacc0e1f",new Class[]{ILocationMsgAdapter.class},ILocationMsgAdapter.class);
        }
        // Pairs the caller's adapter (possibly null) with a fresh default LocationMsgAdapter, and
        // the base decorator decides which one answers each call.
        return new LocationMsgAdapterDecorator(extraMsgAdapter, new LocationMsgAdapter());
    }

    @Override
    public void onContentClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,"5461596f8a74aa7995a8036b0be98dcb",6917529027641081856L,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect,false,"5461596f8a74aa7995a8036b0be98dcb",new Class[]{View.class},Void.TYPE);
            return;
        }
        String testUri = new StringBuilder()
                .append("http://uri.amap.com/marker?position=")
                .append(mMsg.getRawMsg().getLongitude())
                .append(",")
                .append(mMsg.getRawMsg().getLatitude()).toString();

        // Passes the stored coordinates and place name to the map builder, which opens the map
        // from the tapped view's context.
        MapHelper.buildMap(v.getContext())
                .setLatitude(mMsg.getRawMsg().getLatitude())
                .setLongitude(mMsg.getRawMsg().getLongitude())
                .setLocationName(mMsg.getRawMsg().getName())
                .show();
    }

    @Override
    public void bindView(UIMessage<GPSMessage> uiMessage) {
        if (PatchProxy.isSupport(new Object[]{uiMessage},this,changeQuickRedirect,false,"29af1a3c0c3bee4471faf322bfbbbbf2",6917529027641081856L,new Class[]{UIMessage.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{uiMessage},this,changeQuickRedirect,false,"29af1a3c0c3bee4471faf322bfbbbbf2",new Class[]{UIMessage.class},Void.TYPE);
            return;
        }
        // Runs the base binding before the fields below are touched.
        super.bindView(uiMessage);
        mAddress.setText(uiMessage.getRawMsg().getName());
        // Builds the static map request: longitude comes before latitude, zoom is fixed at 16, one
        // marker is placed at the same point, and size is width*height in pixels from the
        // dimension resources. For example, longitude 116.4 and latitude 39.9 give
        // location=116.4,39.9 and a marker A:116.4,39.9.
        String testUri = new StringBuilder().append("http://restapi.amap.com/v3/staticmap?location=")
                .append(uiMessage.getRawMsg().getLongitude()).append(",")
                .append(uiMessage.getRawMsg().getLatitude()).append("&zoom=")
                .append(16).append("&key=")
                .append(PackageUtils.getAMapValueByApikey(mContext)).append("&markers=mid,,")
                .append("A:").append(uiMessage.getRawMsg().getLongitude())
                .append(",").append(uiMessage.getRawMsg().getLatitude())
                .append("&size=")
                .append(getResources().getDimensionPixelSize(R.dimen.xm_sdk_chat_location_width))
                .append("*")
                .append(getResources().getDimensionPixelSize(R.dimen.xm_sdk_chat_location_height)).toString();
        // Loads the image into the cached view and clips it with the rounded shape built from
        // mCornerRadius.
        ImgLoadUtils.loadImg(mPic, UriHelper.urlToUri(testUri), -1, -1 , 1, new RoundRectShape(mCornerRadius), -1, -1);
    }

    /**
     * Adds the location-specific method to the generic decorator; it is final, so no subclass can
     * change how the two adapters are chosen.
     */
    private final class LocationMsgAdapterDecorator extends ExtraMsgAdapterDecorator<ILocationMsgAdapter> implements ILocationMsgAdapter{
        public static ChangeQuickRedirect changeQuickRedirect;
        public LocationMsgAdapterDecorator(ILocationMsgAdapter override, @NonNull ILocationMsgAdapter defAdapter) {
            super(override, defAdapter);
            if (PatchProxy.isSupport(new Object[]{LocationMsgView.this,override,defAdapter},this,changeQuickRedirect,false,"4d446498d1b90dc754bcb7e911f01bb9",6917529027641081856L,new Class[]{LocationMsgView.class,ILocationMsgAdapter.class,ILocationMsgAdapter.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{LocationMsgView.this,override,defAdapter},this,changeQuickRedirect,false,"4d446498d1b90dc754bcb7e911f01bb9",new Class[]{LocationMsgView.class,ILocationMsgAdapter.class,ILocationMsgAdapter.class},Void.TYPE);
                return;
            }
        }

        @Override
        public final int getAddressTextColor(UIMessage<GPSMessage> uiMessage) {
            if (PatchProxy.isSupport(new Object[]{uiMessage},this,changeQuickRedirect,false,"ec61e0ff654cb467c5553145384de274",6917529027641081856L,new Class[]{UIMessage.class},Integer.TYPE)){
                return ((Integer)PatchProxy.accessDispatch(new Object[]{uiMessage},this,changeQuickRedirect,false,"ec61e0ff654cb467c5553145384de274",new Class[]{UIMessage.class},Integer.TYPE)).intValue();
            }
            // Forwards to whichever adapter the base decorator's getNonNullAdapter returns. This
            // method is final, so the choice made there holds for the address color.
            return getNonNullAdapter().getAddressTextColor(uiMessage);
        }
    }
}
