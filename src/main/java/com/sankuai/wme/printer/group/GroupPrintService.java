/*
 * Turns group-meal order labels into printer bytes and hands them to the shared GroupPrintQueue.
 * Callers start the service with one of two actions. The action_group_print_test action prints a
 * sample label from GroupPrintUtil on the service worker thread. The action_group_print_order
 * action reads a serialized label model from the orderLabel extra and prints it on a ThreadManager
 * background thread. Both paths end in printOrder, which loads the label template, fills its
 * #{...} placeholders through fillTemplate, truncate and emptyIfNull, encodes the text as GBK and
 * enqueues a PrintOrderCommand.
 */
package com.sankuai.wme.printer.group;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.GroupMealOrderLabelModel;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ServiceTracker;

import java.util.ArrayList;

public class GroupPrintService extends IntentService {
    // Hot-patch hook; when set, patched code replaces the method bodies below.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves both as the log tag and as the key passed to ServiceTracker, and is assigned in the
     * constructor.
     */
    private String tag;

    static {
        com.meituan.android.paladin.b.a("5e3f6d8acb3d11ec7c3d818201d11ea3");
    }

    public GroupPrintService() {
        // The name given to IntentService labels its worker thread, where onHandleIntent handles
        // queued intents one at a time.
        super("PrintService");
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01f5173544f4d61e73dd7804169558c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01f5173544f4d61e73dd7804169558c3");
            return;
        }
        this.tag = "GroupPrintService";
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int i, int i2) {
        Object[] objArr = {intent, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2b7542385c906724f180e1d9864eb4a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2b7542385c906724f180e1d9864eb4a")).intValue();
        }
        // Reports the service to ServiceTracker on every start, then lets IntentService queue the
        // intent for onHandleIntent.
        ServiceTracker.track(this.tag, this);
        return super.onStartCommand(intent, i, i2);
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18e1e4ce4accd3406a625b8d561a7aa0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18e1e4ce4accd3406a625b8d561a7aa0");
            return;
        }
        super.onCreate();
        // Tracking also happens here, so the service is reported once on creation, before its
        // first start command.
        ServiceTracker.track(this.tag, this);
        LogUtils2.info(this.tag, "NewPrintService onCreate");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "269c09d25bf8a13526fa990e26f9ae37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "269c09d25bf8a13526fa990e26f9ae37");
            return;
        }
        LogUtils2.info(this.tag, "NewPrintService onHandleIntent");
        // A null intent or one without an action does nothing, and any action other than the two
        // below also falls through silently.
        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if ("action_group_print_test".equals(action)) {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // Uses the same patch id as printTestOrder, so a patch for that method also
                // replaces this inline copy of its body. Unpatched, the sample label is printed
                // with the flag set to true.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "471b3d1cf2abec025a457d9050d38953", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "471b3d1cf2abec025a457d9050d38953");
                    return;
                } else {
                    printOrder(GroupPrintUtil.createSampleLabelModel(), true);
                    return;
                }
            } else if ("action_group_print_order".equals(action)) {
                Bundle extras = intent.getExtras();
                // Without a bundle or an orderLabel key the request is dropped. A missing
                // notConnectIsShowToast extra reads as false.
                if (extras != null && extras.containsKey("orderLabel")) {
                    final GroupMealOrderLabelModel groupMealOrderLabelModel = (GroupMealOrderLabelModel) extras.getSerializable("orderLabel");
                    final boolean z = extras.getBoolean("notConnectIsShowToast");
                    // Printing is handed to a background thread, so onHandleIntent returns without
                    // waiting for the print. The model and flag are captured as final locals for
                    // the Runnable.
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            Object[] objArr3 = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "50737ab974cabcab16b4594a99302a74", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "50737ab974cabcab16b4594a99302a74");
                            } else {
                                GroupPrintService.this.printOrder(groupMealOrderLabelModel, z);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Not called from within this class, because onHandleIntent repeats its body inline.
     */
    private void printTestOrder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "471b3d1cf2abec025a457d9050d38953", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "471b3d1cf2abec025a457d9050d38953");
        } else {
            printOrder(GroupPrintUtil.createSampleLabelModel(), true);
        }
    }

    /**
     * Builds and queues one print job. A null model or empty template makes fillTemplate return an
     * empty string, which is logged, and nothing is queued. Any exception, including an
     * unsupported charset from getBytes or a failure while reading the template config, is logged
     * with its stack trace and swallowed, so callers never see a print failure. The boolean is
     * forwarded unchanged into PrintOrderCommand.
     */
    private void printOrder(GroupMealOrderLabelModel groupMealOrderLabelModel, boolean z) {
        Object[] objArr = {groupMealOrderLabelModel, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94ea61a77dff043591da70751ea97de2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94ea61a77dff043591da70751ea97de2");
            return;
        }
        try {
            String template = GroupPrintUtil.getLabelTemplateConfig(this);
            String fillTemplate = fillTemplate(groupMealOrderLabelModel, template);
            if (!TextUtils.isEmpty(fillTemplate)) {
                ArrayList arrayList = new ArrayList();
                // The filled text goes out as a single GBK-encoded chunk. The command takes a
                // list, but only this one entry is added.
                arrayList.add(fillTemplate.getBytes("gbk"));
                GroupPrintQueue.getInstance().add(new PrintOrderCommand(arrayList, z));
                return;
            }
            LogUtils2.info(this.tag, "printWmOrder printTemplate is null ... ");
        } catch (Exception e) {
            LogUtils2.info(this.tag, "printWmOrder err : " + LogUtils2.stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Returns the template with every occurrence of each listed placeholder replaced, since
     * String.replace substitutes all matches. Placeholders not listed here stay in the output as
     * literal text. Customer name, shop name and address are cut to 10 characters and food name to
     * 15. Take-food number, serial number, phone and delivery time are inserted whole.
     */
    private String fillTemplate(GroupMealOrderLabelModel groupMealOrderLabelModel, String str) {
        Object[] objArr = {groupMealOrderLabelModel, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b06e1278d3b76f03b91f91a84037232b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b06e1278d3b76f03b91f91a84037232b");
        }
        if (groupMealOrderLabelModel != null && !TextUtils.isEmpty(str)) {
            return str.replace("#{takeFoodNum}", emptyIfNull(groupMealOrderLabelModel.takeFoodNum)).replace("#{serialNum}", emptyIfNull(groupMealOrderLabelModel.serialNum)).replace("#{customerPhone}", emptyIfNull(groupMealOrderLabelModel.customerPhone)).replace("#{customerName}", truncate(emptyIfNull(groupMealOrderLabelModel.customerName), 10)).replace("#{foodName}", truncate(emptyIfNull(groupMealOrderLabelModel.foodName), 15)).replace("#{poiName}", truncate(emptyIfNull(groupMealOrderLabelModel.poiName), 10)).replace("#{customerAddr}", truncate(emptyIfNull(groupMealOrderLabelModel.customerAddr), 10)).replace("#{deliveryTime}", emptyIfNull(groupMealOrderLabelModel.deliveryTime));
        }
        return "";
    }

    // Longer strings keep their first i - 1 chars, then "..." and the last char.
    private String truncate(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6d28f11a5b9bb713611a275596d50e0f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6d28f11a5b9bb713611a275596d50e0f");
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Example: for i = 10 and the 12-character name ABCDEFGHIJKL, substring(0, 9) gives
        // ABCDEFGHI and the result is ABCDEFGHI...L, which is 13 characters, so a truncated value
        // is longer than i. A string of exactly i characters is returned unchanged.
        if (str.length() > i) {
            return str.substring(0, i - 1) + "..." + str.charAt(str.length() - 1);
        }
        return str;
    }

    /**
     * Maps null to the empty string so the replace chain in fillTemplate never receives a null
     * replacement, which String.replace would reject with a NullPointerException.
     */
    private String emptyIfNull(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9808be33e11b007253fe00cf4bfbeb6c", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9808be33e11b007253fe00cf4bfbeb6c") : TextUtils.isEmpty(str) ? "" : str;
    }
}
