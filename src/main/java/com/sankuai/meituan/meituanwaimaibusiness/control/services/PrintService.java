/*
 * Handles print requests that arrive as intents on the IntentService worker thread and turns each
 * one into PrintJob entries queued on the shared PrinterManager. onHandleIntent picks a branch by
 * action: a test print, or printing an Order passed in the extras. printOrder either builds
 * printer commands directly, one job per configured direct-print copy, or loads template text and
 * hands it to printWithTemplateTypes. The template text comes from a stored file checked against a
 * saved MD5, or else from a bundled asset. printWithTemplateTypes walks template types 1 to 4 and
 * calls printTemplateCopies for each type whose configured copy count is positive. Every method
 * first asks PatchProxy whether a patch replaces it and, if so, runs that patch instead of its own
 * body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrintJob;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrinterManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrinterUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.template.util.TemplateParser;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.printer.task.command.OrderReceiptBuilder;
import com.sankuai.wme.printer.task.command.CommandBuilder;
import com.sankuai.wme.printer.task.command.TestPrintDataBuilder;
import unnamed.PrintTemplateKeyBuilder;

/**
 * IntentService runs onHandleIntent calls one at a time on its own background thread, so all the
 * building and enqueuing below stays off the caller's thread.
 */
public class PrintService extends IntentService {
    /**
     * Patch hook passed to every PatchProxy check in this class; each regular body runs only when
     * PatchProxy reports no patch for that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrintService() {
        // The name passed to super labels the worker thread that IntentService creates.
        super("PrintService");
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e77cd21d3d322d415cd9269eac37c2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e77cd21d3d322d415cd9269eac37c2c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "e757ccb070413ca4cfb3527705d87a10", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "e757ccb070413ca4cfb3527705d87a10", new Class[]{Intent.class}, Void.TYPE);
        } else if (intent != null) {
            String action = intent.getAction();
            // An intent with no action, or with an action other than the two handled below, does
            // nothing.
            if (action != null) {
                if ("action_print_test".equals(action)) {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "867eee3bcc8680589caeb464f56eded0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "867eee3bcc8680589caeb464f56eded0", new Class[0], Void.TYPE);
                    } else if (PrinterUtils.isDirectPrintEnabled(this)) {
                        for (int i = 0; i < PrinterUtils.getDirectPrintCount(this); i++) {
                            PrinterManager.getInstance().enqueue(new PrintJob(TestPrintDataBuilder.buildTestPrintData(this, i), false, false, -1, -1L));
                        }
                    } else {
                        // Otherwise a sample Order goes through the normal printOrder path with z
                        // = true, so the test exercises the same command or template pipeline as a
                        // real order; any exception is printed and swallowed.
                        try {
                            Order a2 = TestPrintDataBuilder.createTestOrder();
                            if (a2 != null) {
                                printOrder(a2, true, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if ("action_print_not_today_order".equals(action)) {
                    Bundle extras = intent.getExtras();
                    // Nothing prints when the extras lack an "order" key; a missing "auto" entry
                    // reads as false under Bundle.getBoolean, and that flag becomes printOrder's
                    // z2.
                    if (extras != null && extras.containsKey("order")) {
                        printOrder((Order) extras.getSerializable("order"), false, extras.getBoolean("auto"));
                    }
                }
            }
        }
    }

    /**
     * Enqueues i2 copies of template type i for one order. The 1-based copy number goes, with the
     * order, the type i and z2, into the key that PrintTemplateKeyBuilder builds. The outer parser
     * turns the template plus that key into a list of strings, and the module TemplateParser turns
     * each string into one item of the job. A failure on one copy is printed and the loop moves
     * on, so with i2 = 3 and copy 2 throwing, copies 1 and 3 are still enqueued.
     */
    private void printTemplateCopies(Order order, String str, int i, int i2, boolean z, boolean z2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{order, str, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0c1802f24dd31a5dd8a057435c4dcb0c", 4611686018427387904L, new Class[]{Order.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, str, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "0c1802f24dd31a5dd8a057435c4dcb0c", new Class[]{Order.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int i3 = 0;
        while (i3 < i2) {
            // i4 is the 1-based copy number; both the normal path and the catch branch advance i3
            // to it, so the loop always ends after i2 rounds.
            int i4 = i3 + 1;
            try {
                List list = (List) com.sankuai.wme.print.template.parser.TemplateParser.parseTemplate(str, PrintTemplateKeyBuilder.build(order, i, i4, z2).toString(), 0L, 0L);
                ArrayList arrayList = new ArrayList();
                // A null parse result still enqueues a job, holding an empty list.
                if (list != null) {
                    for (int i5 = 0; i5 < list.size(); i5++) {
                        arrayList.add(TemplateParser.parse((String) list.get(i5)));
                    }
                }
                // Template jobs pass true as the third PrintJob argument, while every direct-print
                // job passes false; z is forwarded as the second.
                PrinterManager.getInstance().enqueue(new PrintJob(arrayList, z, true, order.order_num, order.view_id));
                i3 = i4;
            } catch (Exception e) {
                e.printStackTrace();
                i3 = i4;
            }
        }
    }

    /**
     * Runs template types 1 through 4 in fixed order, each with its own copy count read from
     * PrinterUtils; a type whose count is 0 or less is skipped. With counts 2, 0, 1, 0, the queue
     * gets two type-1 jobs followed by one type-3 job.
     */
    private void printWithTemplateTypes(Order order, String str, boolean z, boolean z2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{order, str, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "86b723eb4b0ee3c8720af988459c1699", 4611686018427387904L, new Class[]{Order.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, str, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "86b723eb4b0ee3c8720af988459c1699", new Class[]{Order.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int k = PrinterUtils.getFirstTemplateCopies(this);
        if (k > 0) {
            printTemplateCopies(order, str, 1, k, z, z2);
        }
        int l = PrinterUtils.getSecondTemplateCopies(this);
        if (l > 0) {
            printTemplateCopies(order, str, 2, l, z, z2);
        }
        int m = PrinterUtils.getThirdTemplateCopies(this);
        if (m > 0) {
            printTemplateCopies(order, str, 3, m, z, z2);
        }
        int n = PrinterUtils.getFourthTemplateCopies(this);
        if (n > 0) {
            printTemplateCopies(order, str, 4, n, z, z2);
        }
    }

    /**
     * Prints one order. z is true only on the test action, and z2 carries the intent's "auto"
     * extra. The direct-print path passes z2 to each PrintJob. The template path forwards the pair
     * swapped, as (z2, z), so printWithTemplateTypes receives the auto flag first.
     */
    private void printOrder(Order order, boolean z, boolean z2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{order, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "acd9f834a2bed2e7a01dd84f150d0053", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(z ? (byte) 1 : 0), new Byte(z2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "acd9f834a2bed2e7a01dd84f150d0053", new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (PrinterUtils.isDirectPrintEnabled(this)) {
            // Direct print enqueues one job per configured copy, with the copy index i given to
            // the builder; super restaurants use CommandBuilder and all others use
            // OrderReceiptBuilder.
            for (int i = 0; i < PrinterUtils.getDirectPrintCount(this); i++) {
                if (RestaurantConfig.isSuperRestaurant()) {
                    PrinterManager.getInstance().enqueue(new PrintJob(CommandBuilder.buildPrintCommands(this, order, i), z2, false, order.order_num, order.view_id));
                } else {
                    // A patched three-argument OrderReceiptBuilder.buildReceipt takes priority over the
                    // five-argument call.
                    PrinterManager.getInstance().enqueue(new PrintJob(PatchProxy.isSupport(new Object[]{this, order, new Integer(i)}, null, OrderReceiptBuilder.changeQuickRedirect, true, "b6085e57f6a15890bdc47aaf789917f6", 4611686018427387904L, new Class[]{Context.class, Order.class, Integer.TYPE}, ArrayList.class)
                            ? (ArrayList) PatchProxy.accessDispatch(new Object[]{this, order, new Integer(i)}, null, OrderReceiptBuilder.changeQuickRedirect, true, "b6085e57f6a15890bdc47aaf789917f6", new Class[]{Context.class, Order.class, Integer.TYPE}, ArrayList.class)
                            : OrderReceiptBuilder.buildReceiptFull(this, order, i, false, false), z2, false, order.order_num, order.view_id));
                }
            }
        } else if (PatchProxy.isSupport(new Object[]{order, new Byte(z2 ? (byte) 1 : 0), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "249ac0b0efb787db29b058024c47c6cf", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, new Byte(z2 ? (byte) 1 : 0), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "249ac0b0efb787db29b058024c47c6cf", new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            String str = "";
            // Super restaurants and regular ones keep separate template files on external storage,
            // each with its expected MD5 stored in PersistenceManager under a matching key.
            String externalStorageDirectory = RestaurantConfig.isSuperRestaurant() ? Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/TEMPLATE_SUPER" : Environment.getExternalStorageDirectory() + "/meituanwaimaibussiness/template/TEMPLATE";
            String b2 = RestaurantConfig.isSuperRestaurant() ? PersistenceManager.getInstance().getString("TEMPLATE_SUPER_MD5", "") : PersistenceManager.getInstance().getString("TEMPLATE_MD5", "");
            // When no MD5 is stored, the file is not read and the variable is set to the empty
            // string; otherwise it is reused to hold the text that readVerifiedText returns for
            // that path and hash.
            if (!TextUtils.isEmpty(externalStorageDirectory) && !TextUtils.isEmpty(b2)) {
                externalStorageDirectory = FileUtil2.readVerifiedText(externalStorageDirectory, b2);
            } else {
                externalStorageDirectory = str;
            }
            // An empty result here, whether from a missing MD5 or from readVerifiedText, leads to
            // the bundled default template below.
            if (!TextUtils.isEmpty(externalStorageDirectory)) {
                printWithTemplateTypes(order, externalStorageDirectory, z2, z);
            } else if (PatchProxy.isSupport(new Object[]{order, new Byte(z2 ? (byte) 1 : 0), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3d4bfd0c09c985701b28893dec1af32a", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{order, new Byte(z2 ? (byte) 1 : 0), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "3d4bfd0c09c985701b28893dec1af32a", new Class[]{Order.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            } else {
                // No usable stored template, fall back to the bundled default one
                if (RestaurantConfig.isSuperRestaurant()) {
                    str = FileUtil2.readAsset(this, "default_super_template");
                } else {
                    str = FileUtil2.readAsset(this, "default_template");
                }
                // If the bundled asset is also empty, nothing is printed for this order.
                if (!TextUtils.isEmpty(str)) {
                    printWithTemplateTypes(order, str, z2, z);
                }
            }
        }
    }
}
