/*
 * Adapts the WebViewSettings interface onto one MTWebSettings instance, turning each call into the
 * MTWebSettings call of the same meaning, sometimes under a different name, such as setLoadImages
 * to setLoadsImagesAutomatically or setUserAgent to setUserAgentString. Values pass through
 * unchanged: no method validates, clamps or caches them, so the wrapped object holds all state and
 * its own rules on ranges apply. Nearly every setter first offers its argument to PatchProxy and
 * skips forwarding when a redirect takes the call; setDefaultTextEncoding and getUserAgent forward
 * directly.
 */
package com.meituan.mtwebkit.fusion.internal;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebSettings;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FusionWebSettings implements WebViewSettings{
    /**
     * Static, so a redirect stored here applies to every FusionWebSettings instance at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapped target; it is public, so replacing it redirects all later calls, and a null
     * value makes every forwarding call throw NullPointerException.
     */
    public MTWebSettings settings;
    static {
        Paladin.record(-274065831234054086L);
    }

    public FusionWebSettings(MTWebSettings settings) {
        Object[] objects = {settings};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "895c5efda955ec58e5d06bf73ba5503b", 6917529027641081856L)){
            // When a redirect handles construction, settings is left null unless the patch assigns
            // it.
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "895c5efda955ec58e5d06bf73ba5503b");
            return;
        }
        this.settings = settings;
    }

    @Override
    public void setLoadImages(boolean flag) {
        // For the patch call the boolean is packed as a Byte: true becomes 1 and false becomes 0,
        // so a patch reading the array sees a byte, not a Boolean.
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "409ebf788f8557a992bc2af62dff5a93", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "409ebf788f8557a992bc2af62dff5a93");
            return;
        }
        // The method name differs on the MTWebSettings side, but the flag is passed straight
        // through.
        settings.setLoadsImagesAutomatically(flag);
    }

    @Override
    public void setJavaScriptCanOpenWindows(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "608bf267bf6df5a8969008710db3c211", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "608bf267bf6df5a8969008710db3c211");
            return;
        }
        // Maps to the Automatically-suffixed setter; the flag is unchanged.
        settings.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8691a3a1c41e1d8281b361e34958bf39", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8691a3a1c41e1d8281b361e34958bf39");
            return;
        }
        settings.setDomStorageEnabled(flag);
    }

    @Override
    public void setCacheMode(int cacheMode) {
        // cacheMode is autoboxed to Integer for the patch array, unlike the boolean setters, which
        // pack a Byte.
        Object[] objects = {cacheMode};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "4ab0ed5e27fe97d3d2cdb59fc64ca840", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "4ab0ed5e27fe97d3d2cdb59fc64ca840");
            return;
        }
        // The mode is not checked here, so any int reaches MTWebSettings, and the accepted values
        // are whatever it defines.
        settings.setCacheMode(cacheMode);
    }

    @Override
    public void setAllowFileAccess(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "bfd6254a42524c23d1ef6ab26d22b583", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "bfd6254a42524c23d1ef6ab26d22b583");
            return;
        }
        settings.setAllowFileAccess(flag);
    }

    @Override
    public void setMixedContentMode(int mode) {
        Object[] objects = {mode};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b6a470b4fa9bc35e6ec3617537f4908d", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b6a470b4fa9bc35e6ec3617537f4908d");
            return;
        }
        // Same unchecked int pass-through as setCacheMode, to a different setting.
        settings.setMixedContentMode(mode);
    }

    @Override
    public void setSupportZoom(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "30c9cf164cf2215f6ed07d75e02bfc04", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "30c9cf164cf2215f6ed07d75e02bfc04");
            return;
        }
        // Only toggles zoom support; the built-in and display zoom-control setters below are
        // separate calls, and this adapter does not tie them together.
        settings.setSupportZoom(flag);
    }

    @Override
    public void setBuiltInZoomControls(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c29c3985f0b35dd517610ef562f3d871", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c29c3985f0b35dd517610ef562f3d871");
            return;
        }
        settings.setBuiltInZoomControls(flag);
    }

    @Override
    public void setDisplayZoomControls(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "85e0136dea07e734e1135f9b4c7047e2", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "85e0136dea07e734e1135f9b4c7047e2");
            return;
        }
        settings.setDisplayZoomControls(flag);
    }

    @Override
    public void setUseWideViewPort(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "abd0eae386bb8e189a3ff88ad668f3df", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "abd0eae386bb8e189a3ff88ad668f3df");
            return;
        }
        // Sets only this flag; setLoadWithOverviewMode is never changed along with it here.
        settings.setUseWideViewPort(flag);
    }

    @Override
    public void setLoadWithOverviewMode(boolean mode) {
        Object[] objects = {new Byte(mode ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "71374f12a3c661c7614b7c693cb32cf0", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "71374f12a3c661c7614b7c693cb32cf0");
            return;
        }
        settings.setLoadWithOverviewMode(mode);
    }

    @Override
    public void setSaveFormData(boolean save) {
        Object[] objects = {new Byte(save ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "df37462a621f034b7ede64daf7d1922a", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "df37462a621f034b7ede64daf7d1922a");
            return;
        }
        settings.setSaveFormData(save);
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "33cfcde46e12723c33a0d21385d1662c", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "33cfcde46e12723c33a0d21385d1662c");
            return;
        }
        // The adapter keeps no copy of any flag, so reading a state back requires the
        // MTWebSettings itself; getUserAgent is the only getter offered.
        settings.setJavaScriptEnabled(flag);
    }

    @Override
    public void setGeolocationEnabled(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "a572a57d214fc879621b8796e8ed0888", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "a572a57d214fc879621b8796e8ed0888");
            return;
        }
        settings.setGeolocationEnabled(flag);
    }

    @Override
    public void setTextZoom(int size) {
        Object[] objects = {size};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6176918308c497721b99a7faf5ffa2f9", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6176918308c497721b99a7faf5ffa2f9");
            return;
        }
        // The size is forwarded as given: for example, 150 reaches setTextZoom as 150, with no
        // scaling or bounds applied here.
        settings.setTextZoom(size);
    }

    @Override
    public void setMinimumFontSize(int size) {
        Object[] objects = {size};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9e261e4a0ac6136127b3f7fc734a1f9d", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9e261e4a0ac6136127b3f7fc734a1f9d");
            return;
        }
        // Same pass-through as setTextZoom, to the minimum-font setting.
        settings.setMinimumFontSize(size);
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "80570420b8ad30cfb7d3637e60b49d19", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "80570420b8ad30cfb7d3637e60b49d19");
            return;
        }
        settings.setDatabaseEnabled(flag);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "5fe9c8d31a506fd87e8bc60587a7b0d7", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "5fe9c8d31a506fd87e8bc60587a7b0d7");
            return;
        }
        settings.setMediaPlaybackRequiresUserGesture(flag);
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d8fbfdaee9a6f36d61ba3fbe6747be14", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d8fbfdaee9a6f36d61ba3fbe6747be14");
            return;
        }
        settings.setAllowUniversalAccessFromFileURLs(flag);
    }

    @Override
    public void setSafeBrowsingEnabled(boolean flag) {
        Object[] objects = {new Byte(flag ? (byte) 1 : (byte) 0)};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "07f53c0187f5ab83c5810ab145ff5358", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "07f53c0187f5ab83c5810ab145ff5358");
            return;
        }
        settings.setSafeBrowsingEnabled(flag);
    }

    @Override
    public void setUserAgent(String ua) {
        // A String needs no boxing, so it goes into the patch array as is, null included.
        Object[] objects = {ua};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9c286a12f58d343a7b7cf1296caf49ae", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9c286a12f58d343a7b7cf1296caf49ae");
            return;
        }
        // Renamed to setUserAgentString; the new string is not merged here with the value
        // getUserAgent returns.
        settings.setUserAgentString(ua);
    }

    @Override
    public void setDefaultTextEncoding(String encoding) {
        // Unlike the setters above, this one has no patch check, so a redirect cannot intercept
        // it; it maps to setDefaultTextEncodingName.
        settings.setDefaultTextEncodingName(encoding);
    }

    @Override
    public String getUserAgent() {
        // Reads straight from the wrapped settings without a patch check, so the value reflects
        // anything set through setUserAgent or directly on the MTWebSettings.
        return settings.getUserAgentString();
    }

    private MTWebSettings getSettings() {
        return settings;
    }
}
