// Stand-in for TouchMatrix's TMatrixMessage (com.sankuai.waimai.touchmatrix.data): written from the app's calls (not the original).
package com.sankuai.waimai.touchmatrix.data;

/**
 * One touch-point message a business asks to show: a push banner or a popup, drawn from a
 * template with the given JSON data.
 */
public class TMatrixMessage {
    public static final String SHOW_TYPE_PUSH = "push";
    public static final String SHOW_TYPE_POPUP = "popup";

    public String biz;
    public String templateId;
    public String data;
    public String showType;
    /** The message id the server gave the message; null for messages made on the device. */
    public String e;

    public TMatrixMessage(String biz, String templateId, String data, String showType) {
        this.biz = biz;
        this.templateId = templateId;
        this.data = data;
        this.showType = showType;
    }

    public static TMatrixMessage createPushMessage(String biz, String templateId, String data) {
        return new TMatrixMessage(biz, templateId, data, SHOW_TYPE_PUSH);
    }

    public static TMatrixMessage createPopupMessage(String biz, String templateId, String data) {
        return new TMatrixMessage(biz, templateId, data, SHOW_TYPE_POPUP);
    }
}
