/*
 * Turns one image report into a JSON object and, when run, passes its text to CodeLogUtils.e with
 * the string PhotoDetetive, so it can be queued through PicMonitorHelper.executeTask. The
 * constructor copies each field from a PicMonitorMetaData. buildJson adds keys in a fixed order
 * inside one try block, so the first failure skips the remaining keys but the keys already added
 * are still returned.
 */
package com.dianping.imagemanager.utils.monitor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dianping.imagemanager.utils.CodeLogUtils;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class PicMonitorTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5adc57560aac1a6271af787fed9e9b71");
    }

    protected static final int SCHEMA_MAX_LENGTH = 250;
    protected Context viewContext;
    protected int viewId;
    protected int viewWidth;
    protected int viewHeight;
    protected String url;
    protected DownloadContent downloadContent;
    protected String business;
    protected String extra;
    protected int reasonFlag = 0;

    /**
     * The metadata must be non-null, because every field is read from it directly.
     */
    public PicMonitorTask(PicMonitorMetaData picMonitorMetaData) {
        Object[] args = {picMonitorMetaData};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4369096b48f89f8086f577d9d5c60341",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4369096b48f89f8086f577d9d5c60341");
            return;
        }
        viewContext = picMonitorMetaData.viewContext;
        viewId = picMonitorMetaData.viewId;
        viewWidth = picMonitorMetaData.viewWidth;
        viewHeight = picMonitorMetaData.viewHeight;
        url = picMonitorMetaData.url;
        downloadContent = picMonitorMetaData.downloadContent;
        business = picMonitorMetaData.business;
        extra = picMonitorMetaData.extra;
        reasonFlag = picMonitorMetaData.reasonFlag;
    }

    /**
     * Values from a context that implements PicMonitorHost are written first, and non-empty
     * business and extra values from the metadata then overwrite them, so the metadata values win.
     * If downloadContent is null, reading originalWidth throws inside the try, and the result
     * holds only warningCode, activity, viewWidth and viewHeight.
     */
    public JSONObject buildJson() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5b65c05334144b65d7dabd5f1cd68de3",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5b65c05334144b65d7dabd5f1cd68de3");
        }
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("warningCode", reasonFlag);
            jsonObj.put("activity", viewContext.getClass().getSimpleName());
            jsonObj.put("viewWidth", viewWidth);
            jsonObj.put("viewHeight", viewHeight);
            jsonObj.put("originalWidth", downloadContent.originalWidth);
            jsonObj.put("originalHeight", downloadContent.originalHeight);
            jsonObj.put("fileSize", downloadContent.getRawFileSize());
            jsonObj.put("downloadTime", downloadContent.getDownloadTimeCost());
            jsonObj.put("imageType", downloadContent.getImageType().toString());
            jsonObj.put("url", url);
            if (viewContext instanceof PicMonitorHost) {
                jsonObj.put("business", ((PicMonitorHost) viewContext).getPicMonitorBusiness());
                jsonObj.put("extra", ((PicMonitorHost) viewContext).getPicMonitorExtraInfo());
            }
            if (!TextUtils.isEmpty(business)) {
                jsonObj.put("business", business);
            }
            if (!TextUtils.isEmpty(extra)) {
                jsonObj.put("extra", extra);
            }
            // add schema
            if (viewContext instanceof Activity) {
                // The scheme lookup has its own try, so an Activity started without intent data
                // loses only fullScheme, and the keys after it are still added.
                try {
                    String schema = ((Activity)viewContext).getIntent().getData().toString();
                    jsonObj.put("fullScheme", schema);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // For ids other than -1, the id is turned into its resource entry name. An id the
            // resources cannot resolve throws, which ends the outer try with only the earlier keys
            // kept.
            if (viewId != -1) {
                jsonObj.put("viewId", viewContext.getResources().getResourceEntryName(viewId));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    @Override
    public void run() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "76dfdecb87327a22839b63c32b87fa8e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "76dfdecb87327a22839b63c32b87fa8e");
            return;
        }
        // The JSON is built on whichever thread runs the task, and the context's class is passed
        // as the first argument.
        JSONObject jsonObj = buildJson();
        CodeLogUtils.e(viewContext.getClass(), "PhotoDetetive", jsonObj.toString());
    }
}
