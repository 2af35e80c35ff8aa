/*
 * Shows an address card in an IM chat. createView inflates the address layout. createViewHolder
 * wraps that view in an AddressInfoViewHolder, which looks up the name, address and map image
 * views. bindMessage then parses the message into a GeneralAddressInfoMsgBean and fills those
 * views. parseMessage and bindMessage both call parseAddressInfo, so the bean is decoded from the
 * raw bytes on every call. A method that opens with a PatchProxy check runs its own body only when
 * no redirect takes the call.
 */
package com.sankuai.meituan.retail.im.general.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.im.general.model.GeneralAddressInfoMsgBean;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

public final class AddressInfoMessageProvider extends BaseMessageProvider {
    /**
     * The methods and the holder constructor below check this field first. When
     * PatchProxy.isSupport reports a redirect, the body is skipped and PatchProxy.accessDispatch
     * supplies the result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(50606334086604999L);
    }

    private AddressInfoViewHolder newViewHolder(View itemView) {
        Object[] os = {itemView};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "cc317162674c6437793dc43e9b01a423",
                4611686018427387904L)) {
            return (AddressInfoViewHolder) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "cc317162674c6437793dc43e9b01a423");
        }
        return new AddressInfoViewHolder(itemView);
    }

    public GeneralAddressInfoMsgBean parseAddressInfo(GeneralMessage message) {
        Object[] os = {message};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "9ee08fad827c764c419a27cc663552f4",
                4611686018427387904L)) {
            return (GeneralAddressInfoMsgBean) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "9ee08fad827c764c419a27cc663552f4");
        }
        // A missing message or payload gives null, and bindMessage then hides the row just as it
        // does for a parse failure.
        if (message == null || message.getData() == null) {
            return null;
        }
        try {
            // The payload is read as UTF-8 JSON. Any encoding or parsing exception is logged and
            // falls through to the null return.
            String text_string = new String(message.getData(), "utf-8");
            return JsonUtils2.fromJson(text_string, GeneralAddressInfoMsgBean.class);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    @Override
    public BaseViewHolder2 createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override
    public Object parseMessage(GeneralMessage message) {
        return parseAddressInfo(message);
    }

    @Override
    public View createView(Context context, UIMessage message, ViewGroup group) {
        Object[] os = {context, message, group};
        ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "cf217d5a166fdd9bf8773ff35db2f233",
                4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false,
                    "cf217d5a166fdd9bf8773ff35db2f233");
        }
        return LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_general_address_info_msg), group, false);
    }

    public final class AddressInfoViewHolder extends BaseMessageProvider.BaseViewHolder2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView poiName;
        public TextView address;
        public ImageView mapImage;

        public AddressInfoViewHolder(final View itemView) {
            super(itemView);
            Object[] os = {AddressInfoMessageProvider.this, itemView};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(os, this, changeQuickRedirect1, false, "0dc2ea25173c88f6899ef37210fe3a78",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect1, false, "0dc2ea25173c88f6899ef37210fe3a78");
                return;
            }
            // These ids are looked up in the view passed in, so it must come from createView's
            // layout. When the constructor call is redirected, it returns before these lookups and
            // leaves all three fields unset.
            poiName = (TextView) itemView.findViewById(R.id.address_poi_name);
            address = (TextView) itemView.findViewById(R.id.address_text);
            mapImage = (ImageView) itemView.findViewById(R.id.address_image);
        }

        @Override
        public void bindMessage(GeneralMessage message) {
            final GeneralAddressInfoMsgBean msgBean = parseAddressInfo(message);
            // The row shows only when the bean, its data and its address are all present; if any
            // one is null the row is hidden.
            if (msgBean == null || msgBean.data == null || msgBean.data.address == null) {
                itemView.setVisibility(View.GONE);
            } else {
                GeneralAddressInfoMsgBean.GeneralAddressInfo generalAddressInfo = msgBean.data.address;
                poiName.setText(generalAddressInfo.poiName);
                // The address and distance are joined by one space: poiAddress "North Road" with
                // distance "1.2km" shows "North Road 1.2km".
                address.setText(String.format("%s %s", generalAddressInfo.poiAddress, generalAddressInfo.distance));
                // The map picture is loaded into mapImage with corners rounded by 6 dp, converted
                // to pixels for the current screen.
                ImageLoaderConfig.createConfig()
                        .load(generalAddressInfo.mapPic)
                        .transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(6.0f), 0)})
                        .into(mapImage);
                // Set on every complete bind, so a holder hidden by an earlier failed bind becomes
                // visible again.
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }
}
