/*
 * Sends fixed analytics events through AnalyticsHelper, each static method building one event and
 * sending it as either a view or a click. The send* methods take the page cid from the caller and
 * drop the event when it is null or empty. The report* methods instead use the fixed page id
 * c_ixvoza_online_e_5ptbhuzq, which reportActivityPageView also writes as an Activity page view.
 * Some of them pick the event id from a boolean or add a parameter such as a view time or a joined
 * pair of picture URLs. Every method first offers its boxed arguments to PatchProxy and skips its
 * own body if the redirect takes the call.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class IxvozaEventReporter {
    /**
     * Read by every method before its body runs; when PatchProxy.isSupport accepts it for that
     * method's id string, PatchProxy.accessDispatch handles the call and the method returns
     * without building any event.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5813123081569439838L);
    }

    public static void sendView(String labCid) {
        // Arguments are boxed into the array in declaration order, so the redirect receives
        // exactly what the method was called with.
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4b8b4da723e1cfb5b74b739ef679cc38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4b8b4da723e1cfb5b74b739ef679cc38");
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so no event is ever built without a page
        // cid; the caller gets no signal that nothing was sent.
        if (TextUtils.isEmpty(labCid))
            return;
        // The caller's cid is the page and the second string is the fixed event id; this is the
        // only send* method that reports through sendView.
        AnalyticsHelper.createBuilder(labCid, "b_ixvoza_online_e_8iisy6fs_mv").sendView();
    }

    public static void sendClick(String labCid) {
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5232b493fba3f8afaf45f86834dd095f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5232b493fba3f8afaf45f86834dd095f");
            return;
        }
        // Same empty-cid guard as sendView, applied before the builder is created.
        if (TextUtils.isEmpty(labCid))
            return;
        // Reported as a click through sendClick on the builder.
        AnalyticsHelper.createBuilder(labCid, "b_ixvoza_online_e_zsdm6u1w_mc").sendClick();
    }

    public static void sendTap(String labCid) {
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9ee03972b99a5bf6f0b1cb91af2bf1c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9ee03972b99a5bf6f0b1cb91af2bf1c5");
            return;
        }
        if (TextUtils.isEmpty(labCid))
            return;
        // Also reported through sendClick, so a tap and a click reach analytics as the same kind
        // of event and differ only by event id.
        AnalyticsHelper.createBuilder(labCid, "b_c0kfcq3x").sendClick();
    }

    public static void sendSlide(String labCid) {
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "32fabe5a30ef1e5920ded16025e9e7fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "32fabe5a30ef1e5920ded16025e9e7fd");
            return;
        }
        if (TextUtils.isEmpty(labCid))
            return;
        // Reported through sendClick as well; only the event id marks it as a slide.
        AnalyticsHelper.createBuilder(labCid, "b_d19vw3gw").sendClick();
    }

    public static void sendExpose(String labCid) {
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ad8ded09c787a6b953928da1dcee5020", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ad8ded09c787a6b953928da1dcee5020");
            return;
        }
        if (TextUtils.isEmpty(labCid))
            return;
        // Reported through sendClick, not sendView, even though it records an exposure; the event
        // id is what tells it apart.
        AnalyticsHelper.createBuilder(labCid, "b_39n7p97b").sendClick();
    }

    public static void sendScroll(String labCid) {
        Object[] objArr = {labCid};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "64e8a87d473540498f076df6aae0055a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "64e8a87d473540498f076df6aae0055a");
            return;
        }
        if (TextUtils.isEmpty(labCid))
            return;
        // Reported through sendClick like the other gesture methods, with its own event id.
        AnalyticsHelper.createBuilder(labCid, "b_jj92fnw6").sendClick();
    }

    /**
     * Unlike the send* methods there is no check on the argument; the Activity goes straight to
     * AnalyticsHelper.writePageView under the page id shared by all report* methods.
     */
    public static void reportActivityPageView(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "12dcf0f594c2643d354d2e353263c836", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "12dcf0f594c2643d354d2e353263c836");
            return;
        }
        AnalyticsHelper.writePageView(activity, "c_ixvoza_online_e_5ptbhuzq");
    }

    public static void reportPageView() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6754572b003a4437da1aa12a839a1f28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6754572b003a4437da1aa12a839a1f28");
            return;
        }
        // Same page id as reportActivityPageView, but sent as a view event through the builder, so
        // it needs no Activity.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", "b_shangou_online_e_7v4fd042_mv").sendView();
    }

    public static void reportViewTime(long viewTime) {
        // The primitive long is boxed as a Long so it can travel in the Object array handed to the
        // redirect.
        Object[] objArr = {new Long(viewTime)};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c6eea6523738b35b69ff03d1fec36f98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c6eea6523738b35b69ff03d1fec36f98");
            return;
        }
        // viewtime is viewTime/1000 using long integer division, which truncates toward zero: 2500
        // is sent as 2, 999 as 0 and -1500 as -1.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", "b_ixvoza_online_e_o573m184_mv").addParam("viewtime", Long.valueOf(viewTime/1000)).sendView();
    }

    public static void reportToggleView(boolean enable) {
        // The boolean reaches the redirect as a Byte, 1 for true and 0 for false; the toggle
        // methods below box it the same way.
        Object[] objArr = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7601700ec84d1c9bd2c872a1fdb33495", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7601700ec84d1c9bd2c872a1fdb33495");
            return;
        }
        // enable only chooses between two fixed event ids; the page id and the view send are the
        // same for both values.
        String bid = enable ? "b_ixvoza_online_e_rymykh4m_mv" : "b_shangou_online_e_lo3j4mr8_mv";
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).sendView();
    }

    public static void reportToggleClick(boolean enable) {
        Object[] objArr = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3934084df9f6b6420d9bbe393d5a2cdb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3934084df9f6b6420d9bbe393d5a2cdb");
            return;
        }
        // Same selection as reportToggleView, but both ids are sent as clicks.
        String bid = enable ? "b_ixvoza_online_e_nh0tvaji_mc" : "b_shangou_online_e_cmn1u6b4_mc";
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).sendClick();
    }

    public static void reportToggleTap(boolean enable) {
        Object[] objArr = {new Byte(enable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ea389fc078f55cc3a7d6555ee5c62b70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ea389fc078f55cc3a7d6555ee5c62b70");
            return;
        }
        // A third pair of ids for the same toggle, also sent through sendClick.
        String bid = enable ? "b_ixvoza_online_e_ofuuo4hh_mc" : "b_ixvoza_online_e_376dagp2_mc";
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).sendClick();
    }

    public static void reportPicView(String picUrl1, String picUrl2) {
        Object[] objArr = {picUrl1, picUrl2};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ae99bdc4c321266802b8127d6e93ec10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ae99bdc4c321266802b8127d6e93ec10");
            return;
        }
        String bid = "b_ixvoza_online_e_poaifteb_mc";
        // Java string concatenation turns null into the text null, so ("a.jpg", null) sends
        // "a.jpg,null"; a URL that itself contains a comma cannot be split back apart from the
        // other.
        String url = picUrl1 + "," + picUrl2;
        // Sent through sendClick, the same as reportPicClick; the two methods differ only in event
        // id.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).addParam("pic_url", url).sendClick();
    }

    public static void reportPicClick(String picUrl1, String picUrl2) {
        Object[] objArr = {picUrl1, picUrl2};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8c2ea7a12834ace8b112b2d1ecd2fc79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8c2ea7a12834ace8b112b2d1ecd2fc79");
            return;
        }
        String bid = "b_shangou_online_e_59vz5ox4_mc";
        // Same comma join as reportPicView, with the same null-to-text behaviour.
        String url = picUrl1 + "," + picUrl2;
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).addParam("pic_url", url).sendClick();
    }

    public static void reportDefaultClick() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = IxvozaEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4f6341b239b5c50281bea2c005e60246", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4f6341b239b5c50281bea2c005e60246");
            return;
        }
        String bid = "b_ixvoza_online_e_yixn8f9k_mc";
        // A fixed click under the shared page id with no parameters.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_5ptbhuzq", bid).sendClick();
    }
}
