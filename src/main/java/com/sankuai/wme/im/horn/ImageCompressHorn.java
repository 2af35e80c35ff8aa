/*
 * Stores image compression settings in shared preferences and later pushes them to the IM client.
 * saveImageCompressConfig writes two flags and, when one is given, a channel list as JSON text.
 * applyOverLimitSendSettings reads only from storage: it ANDs the two flags and applies the result
 * to every stored channel through IMClient.setOpenImageOverLimitSend. New settings therefore reach
 * the client only if save runs before apply. The single instance comes from getInstance and holds
 * no fields of its own. Each method defers to a Robust patch when one is present.
 */
package com.sankuai.wme.im.horn;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.xm.im.IMClient;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageCompressHorn {
    /**
     * All three keys share this prefix, e.g. the open flag is stored under keyPrefix +
     * "ImageCompressOpen".
     */
    public static final String keyPrefix = "key_im_image_compress_horn_prefix";
    public static final String imageCompressOpenKey = keyPrefix + "ImageCompressOpen";
    public static final String imageCompressOpenChannelKey = keyPrefix + "ImageCompressOpenChannel";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String imageCompressChannelKey = keyPrefix + "ImageCompressChannel";

    /**
     * Volatile so that a thread seeing a non-null instance in the unlocked check also sees a fully
     * constructed object.
     */
    public volatile static ImageCompressHorn instance;

    static {
        Paladin.record(8462442711448712947L);
    }

    public static ImageCompressHorn getInstance() {
        Object[] args = new Object[0];
        // Robust hotfix dispatch: a patch, if present, replaces this method body
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4623e6c3a998251bd0cc5f343af4d0b4",
                4611686018427387904L)) {
            return (ImageCompressHorn) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4623e6c3a998251bd0cc5f343af4d0b4");
        }
        if (instance == null) {
            synchronized (ImageCompressHorn.class) {
                // Rechecked under the lock so that two threads passing the first check together
                // still create only one instance.
                if (instance == null) {
                    instance = new ImageCompressHorn();
                }
            }
        }
        return instance;
    }

    private boolean isImageCompressOpen() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "00af6e8129ee5df0299f5d740b392bb4",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "00af6e8129ee5df0299f5d740b392bb4");
        }
        // Missing keys read as false, so compression stays off until saveImageCompressConfig has
        // stored both flags as true.
        boolean isOpen = SpManager.getSharedPreferences().getBoolean(imageCompressOpenKey, false);
        boolean isChannelOpen = SpManager.getSharedPreferences().getBoolean(imageCompressOpenChannelKey, false);
        return isOpen && isChannelOpen;
    }

    private JSONArray getImageCompressChannels() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9aae89a2a7de08a3a4c3e9729c75514f",
                4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9aae89a2a7de08a3a4c3e9729c75514f");
        }
        // A missing key gives the empty default, which skips parsing and returns null.
        String openChannels = SpManager.getSharedPreferences().getString(imageCompressChannelKey, "");
        if (!TextUtils.isEmpty(openChannels)) {
            try {
                // Text such as "[3,5]" parses to a two-element array.
                JSONArray jsonArray = new JSONArray(openChannels);
                return jsonArray;
            } catch (JSONException e) {
                // Malformed text is only logged; the method then returns null, which
                // applyOverLimitSendSettings treats as no channels.
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void saveImageCompressConfig(boolean isOpen, boolean isOpenChannel, JSONArray channels) {
        // Booleans are boxed as Bytes (1 or 0) for the patch argument array; channels is passed as
        // is.
        Object[] args = {Byte.valueOf(isOpen ? (byte) 1 : (byte) 0), Byte.valueOf(isOpenChannel ? (byte) 1 : (byte) 0),
                channels};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "baf5fab99ef4d0099b0fa819ff1afc1c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "baf5fab99ef4d0099b0fa819ff1afc1c");
            return;
        }
        SpManager.getSharedPreferences().putBoolean(imageCompressOpenKey, isOpen);
        SpManager.getSharedPreferences().putBoolean(imageCompressOpenChannelKey, isOpenChannel);
        // Both flags are always overwritten, but a null channels argument keeps whatever list was
        // stored before.
        if (channels != null) {
            SpManager.getSharedPreferences().putString(imageCompressChannelKey, channels.toString());
        }
    }

    public final void applyOverLimitSendSettings() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a44ae2cd78f8595448160bd46c1cf1a4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a44ae2cd78f8595448160bd46c1cf1a4");
            return;
        }
        // One combined flag is used for every channel; it is true only when both stored flags are
        // true.
        boolean isOpen = isImageCompressOpen();
        JSONArray imageCompressChannels = getImageCompressChannels();
        // With no stored or parsable list, no client call is made at all.
        if (imageCompressChannels != null) {
            for (int i = 0; i < imageCompressChannels.length(); i++) {
                // optInt returns 0 for an entry that is not a number, so such an entry is applied
                // as channel 0.
                int channel = imageCompressChannels.optInt(i);

                // The cast keeps the low 16 bits, e.g. 65537 becomes 1; the same flag is passed
                // for both boolean arguments.
                IMClient.getInstance().setOpenImageOverLimitSend((short) channel, isOpen, isOpen);
            }
        }
    }
}
