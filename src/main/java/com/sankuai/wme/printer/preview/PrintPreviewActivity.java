/*
 * Shows a print preview of one order as four pages in a ViewPager, each a PrintPreviewFragment
 * given the same order JSON and template text. onCreate takes the Order from the intent extras
 * and, when its address is empty, first fetches the recipient's private information. It then moves
 * to a background thread, where retail shops also request refund info for the order and other
 * shops go straight to loading a template. The template comes from a stored file or else a bundled
 * asset, and addPrintByte stores the order JSON in mPrinterData and the text in mTemplate before
 * posting setPrinterData to the UI thread. A tap on the change view sends the current JSON to
 * ChangePrinterDataActivity, and the edited JSON it returns replaces mPrinterData and is rendered
 * again.
 */
package com.sankuai.wme.printer.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.order.GetPrivateInformation;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderPrinterRefundInfoCheckBean;
import com.sankuai.wme.orderapi.bean.retail.PrinterRefundInfoHolder;
import com.sankuai.wme.printer.api.OrderPrivateInfoApi;
import com.sankuai.wme.printer.retail.api.PrinterOrderPrintInfoRequest;
import com.sankuai.wme.printer.template.data.PrinterData;
import com.sankuai.wme.printer.template.util.PrintTemplateCheckBean;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.NetworkTagUtils;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印预览
 */
public class PrintPreviewActivity extends BaseTitleBackActivity {
    /**
     * Passed to every PatchProxy.isSupport guard in this class; the adapter and each anonymous
     * class declare their own static field of the same name for their own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request code 0x03e9, decimal 1001, used to start ChangePrinterDataActivity; onActivityResult
     * ignores results that carry any other code.
     */
    public static final int CHANGE_PRINTER_DATA_REQUEST_CODE = 0x03e9;

    /**
     * Holds the four preview pages; its adapter is set only once, on the first setPrinterData that
     * has both data and template.
     */
    @BindView(R.id.valid_week_title) public ViewPager mViewPager;

    /**
     * A tap on this view opens the data editor, but only once mPrinterData has been built.
     */
    @BindView(com.sankuai.wme.order.R.id.txt_pre_order_rest_tip) public TextView tvChangePrinterData;

    /**
     * Order JSON shared by all pages, set by addPrintByte on a background thread or replaced in
     * onActivityResult. wrapPrinterData stamps page fields into it in place, so after
     * setPrinterData it keeps the fields of the last page.
     */
    private JSONObject mPrinterData;
    /**
     * Template text from the stored file or the bundled asset; setPrinterData renders nothing
     * while it is empty.
     */
    private String mTemplate;
    /**
     * Four pages created together by the first setPrinterData; null until then, which makes the
     * adapter report zero pages.
     */
    private PrintPreviewFragment[] mPrintPreviewFragments;
    /**
     * Null until the first setPrinterData; that null tells setPrinterData to build the pages
     * rather than refresh them.
     */
    private ViewPaperAdapter mPagerAdapter;

    public PrintPreviewActivity() {
        // When PatchProxy.isSupport reports a redirect, the call is handed to
        // PatchProxy.accessDispatch instead. Each method and constructor in this file opens with
        // the same guard, and where the guard returns, the original body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc246f18bb8d45f472d4913ab7194a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc246f18bb8d45f472d4913ab7194a9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Binds the views, then starts loading the preview for the Order found under the "order"
     * extra. With no extras or no order nothing is loaded and the pager stays empty, though the
     * click listener is still attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b95a46dc947d19992f8308280431bff", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6b95a46dc947d19992f8308280431bff", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.wme.order.R.layout.order_activity_auto_print_preview);
        // Must follow setContentView, since the bound fields are looked up in the inflated layout
        // and tvChangePrinterData is used at the end of this method.
        ButterKnife.bind(this);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final Order order = (Order) bundle.get("order");
            if (order != null) {
                // A null or empty address sends the order through a private-information request
                // first; otherwise the preview is built at once from the order as given.
                if (TextUtils.isEmpty(order.customer_address)) {
                    new OrderPrivateInfoApi().requestPrivateInformation(this, order, new ResponseCallback<BaseResponse<GetPrivateInformation>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onSuccess(BaseResponse<GetPrivateInformation> response) {
                            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "8d06bdca904f4f72cf27159da4d444e6", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "8d06bdca904f4f72cf27159da4d444e6", new Class[]{BaseResponse.class}, Void.TYPE);
                                return;
                            }
                            // Copies the fetched address, phone, privacy phone list and phoneShow
                            // onto the same Order object the preview reads; a null body or data
                            // leaves the order unchanged, and the preview is still built.
                            if (response != null && response.data != null) {
                                order.mBindedPrivacyPhoneList = response.data.bindedPrivacyPhoneList;
                                order.customer_address = response.data.recipient_address;
                                order.customer_phone = response.data.recipient_phone;
                                order.phoneShow = response.data.phoneShow;
                            }
                            // Each of the three paths into showPreviewPrintOrder in this method
                            // posts it to the background pool, because the chain reads template
                            // files and, for retail shops, sends another request.
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afba08a7c41f4903a6234ea409861356", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afba08a7c41f4903a6234ea409861356", new Class[0], Void.TYPE);
                                    } else {
                                        showPreviewPrintOrder(order);
                                    }
                                }
                            });
                        }

                        @Override
                        public final void onErrorResponse(@NonNull ResponseError<BaseResponse<GetPrivateInformation>> error) {
                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "0d1b9dc35d4a83fd5873786322b77635", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "0d1b9dc35d4a83fd5873786322b77635", new Class[]{ResponseError.class}, Void.TYPE);
                                return;
                            }
                            // Keeps the base callback's error handling before adding the toast and
                            // the fallback preview.
                            super.onErrorResponse(error);
                            // The toast appears only when the error carries a response; its msg is
                            // posted to the main looper so the toast is shown from the UI thread.
                            if (error.response != null) {
                                final String msg = error.response.msg;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    @Override
                                    public final void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f27fc050524a8283ba15f9d47f78771e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f27fc050524a8283ba15f9d47f78771e", new Class[0], Void.TYPE);
                                        } else {
                                            ToastUtils2.show((Context) PrintPreviewActivity.this, msg);
                                        }
                                    }
                                });
                            }
                            // A failed private-information request does not stop the preview; it
                            // is built from the order with its address still empty.
                            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07793bddd1c7353a6eda2145a52bafde", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07793bddd1c7353a6eda2145a52bafde", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    showPreviewPrintOrder(order);
                                }
                            });
                        }
                    });
                } else {
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42fc3839d517fd423cfbf701e99b840b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42fc3839d517fd423cfbf701e99b840b", new Class[0], Void.TYPE);
                            } else {
                                showPreviewPrintOrder(order);
                            }
                        }
                    });
                }
            }
        }

        // Before mPrinterData exists a tap does nothing. After the first build the JSON sent as
        // "data" carries the fields stamped by the last wrapPrinterData call: noTitle false and
        // receiptHoler 4.
        tvChangePrinterData.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "73d9600d70b91e58ffebe7721fe4678b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "73d9600d70b91e58ffebe7721fe4678b", new Class[]{View.class}, Void.TYPE);
                } else if (mPrinterData != null) {
                    final Intent intent = new Intent(PrintPreviewActivity.this, ChangePrinterDataActivity.class);
                    intent.putExtra("data", mPrinterData.toString());
                    // The edited JSON comes back in onActivityResult under "printer_data" with
                    // this request code.
                    startActivityForResult(intent, CHANGE_PRINTER_DATA_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Called on a background thread from onCreate. Retail shops first request the order's refund
     * info and continue in the callbacks below; other shops go straight to addTemplatePrintBytes
     * on the current thread.
     */
    private void showPreviewPrintOrder(final Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "438f447938fe59a0e659999f856ced6b", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "438f447938fe59a0e659999f856ced6b", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        if (PoiLicenseHelper.isRetailPoi()) {
            final String tag = NetworkTagUtils.getTag(this);
            // Refund info is requested by the order's view_id, with the tag from NetworkTagUtils
            // passed along. The two callbacks each post the template step back to the background
            // pool.
            WMNetwork.sendRequest(WMNetwork.getService(PrinterOrderPrintInfoRequest.class).request(order.view_id), new ResponseCallback<OrderPrinterRefundInfoCheckBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull final OrderPrinterRefundInfoCheckBean orderPrinterRefundInfoCheckBean) {
                    final PrinterRefundInfoHolder retailOrderBean;
                    if (PatchProxy.isSupport(new Object[]{orderPrinterRefundInfoCheckBean}, this, changeQuickRedirect, false, "538948161ab2888f2e31fb800e42be85", 4611686018427387904L, new Class[]{OrderPrinterRefundInfoCheckBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{orderPrinterRefundInfoCheckBean}, this, changeQuickRedirect, false, "538948161ab2888f2e31fb800e42be85", new Class[]{OrderPrinterRefundInfoCheckBean.class}, Void.TYPE);
                        return;
                    }
                    // Only a non-null body continues to the preview. A null data field leaves the
                    // new PrinterRefundInfoHolder with its default data.
                    if (orderPrinterRefundInfoCheckBean != null) {
                        retailOrderBean = new PrinterRefundInfoHolder();
                        if (orderPrinterRefundInfoCheckBean.data != null) {
                            retailOrderBean.refundInfo = orderPrinterRefundInfoCheckBean.data;
                        }
                        // Passing the holder sends addPrintByte down the getOrderPrintData branch
                        // instead of buildOrderJson.
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "722fc1ff0530a4c1e6fdfa502213c94a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "722fc1ff0530a4c1e6fdfa502213c94a", new Class[0], Void.TYPE);
                                } else {
                                    addTemplatePrintBytes(order, retailOrderBean);
                                }
                            }
                        });
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull final ResponseError error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "f280008b7596d550e15a12943025e959", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "f280008b7596d550e15a12943025e959", new Class[]{ResponseError.class}, Void.TYPE);
                    } else {
                        // On error the preview still appears, built as non-retail data without a
                        // PrinterRefundInfoHolder.
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fba711dde6839c2f3e2219485ac0660b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fba711dde6839c2f3e2219485ac0660b", new Class[0], Void.TYPE);
                                } else {
                                    addTemplatePrintBytes(order, null);
                                }
                            }
                        });
                    }
                }
            }, tag);
            // The retail path ends here; the template is loaded only from inside the request
            // callbacks above.
            return;
        }
        // Non-retail shops carry no refund info, so the plain order JSON is built.
        addTemplatePrintBytes(order, null);
    }

    /**
     * Picks the template source by shop type and hands its text on. The stored template file is
     * used if reading it yields non-empty content; otherwise the bundled default is used. Retail
     * shops also get a TemplateSetting parsed from saved JSON, while for other shops setting stays
     * null. Every call in this file reaches it on the background pool.
     */
    final void addTemplatePrintBytes(final Order order, final PrinterRefundInfoHolder retailOrderBean) {
        if (PatchProxy.isSupport(new Object[]{order, retailOrderBean}, this, changeQuickRedirect, false, "6c8f4eeee1ee0bf3a5aa22c3943435ea", 4611686018427387904L, new Class[]{Order.class, PrinterRefundInfoHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, retailOrderBean}, this, changeQuickRedirect, false, "6c8f4eeee1ee0bf3a5aa22c3943435ea", new Class[]{Order.class, PrinterRefundInfoHolder.class}, Void.TYPE);
            return;
        }
        boolean isSuper = PoiLicenseHelper.isRetailPoi();
        String path;
        String template;
        PrintTemplateCheckBean.TemplateSetting setting = null;
        if (isSuper) {
            // The path joins the external storage root, the fixed template directory and a key
            // from TemplateUtil: getTemplateSuperKey for retail and getTemplateKey otherwise.
            path = Environment.getExternalStorageDirectory() +
                    "/meituanwaimaibussiness/template/" + TemplateUtil.getTemplateSuperKey();
            // Stored value under the MD5 key, "" when absent. It is handed with the path to
            // FileUtil2.readVerifiedText, and an empty value skips the file read entirely.
            template = SpManager.getInstance().getString(TemplateUtil.getTemplateSuperMd5Key(), "");

            String settingString = SpManager.getInstance().getString(TemplateUtil.getTemplateSettingSuperKey());
            // The setting is parsed only for retail shops and passed down to addDefaultPrintBytes
            // and addPrintByte along with the order.
            setting = JsonUtil.fromJson(settingString, PrintTemplateCheckBean.TemplateSetting.class);
        } else {
            path = Environment.getExternalStorageDirectory() +
                    "/meituanwaimaibussiness/template/" + TemplateUtil.getTemplateKey();
            template = SpManager.getInstance().getString(TemplateUtil.getTemplateMd5Key(), "");
        }

        String fileContent = "";
        // The path always contains the literal directory and so is never empty here; in practice
        // the stored value alone decides whether the file is read.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(template)) {
            fileContent = FileUtil2.readVerifiedText(path, template);
        }

        // Empty content, from a skipped read or an empty result of readVerifiedText, falls back to
        // the bundled asset.
        if (!TextUtils.isEmpty(fileContent)) {
            addPrintByte(order, setting, retailOrderBean, fileContent);
        } else {
            addDefaultPrintBytes(order, setting, retailOrderBean);
        }
    }

    /**
     * Fallback that reads a template bundled as an asset: "default_super_template" for retail and
     * "default_template" otherwise. If that text is also empty, nothing is built and the pages
     * never appear.
     */
    private void addDefaultPrintBytes(Order order, PrintTemplateCheckBean.TemplateSetting setting, PrinterRefundInfoHolder retailOrderBean) {
        if (PatchProxy.isSupport(new Object[]{order, setting, retailOrderBean}, this, changeQuickRedirect, false, "c74625fc94a0a2f8077e708f4cef7fcb", 4611686018427387904L, new Class[]{Order.class, PrintTemplateCheckBean.TemplateSetting.class, PrinterRefundInfoHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, setting, retailOrderBean}, this, changeQuickRedirect, false, "c74625fc94a0a2f8077e708f4cef7fcb", new Class[]{Order.class, PrintTemplateCheckBean.TemplateSetting.class, PrinterRefundInfoHolder.class}, Void.TYPE);
            return;
        }
        boolean isSuper = PoiLicenseHelper.isRetailPoi();
        String fileContent;
        if (isSuper) {
            fileContent = FileUtil2.readAsset(this, "default_super_template");
        } else {
            fileContent = FileUtil2.readAsset(this, "default_template");
        }

        if (!TextUtils.isEmpty(fileContent)) {
            addPrintByte(order, setting, retailOrderBean, fileContent);
        }
    }

    /**
     * Builds the order JSON and stores it with the template text in the shared fields on the
     * calling background thread. It then posts setPrinterData to the UI thread, since the
     * ViewPager and its fragments may only be touched there.
     */
    private void addPrintByte(Order order, PrintTemplateCheckBean.TemplateSetting setting, PrinterRefundInfoHolder retailOrderBean, String fileContent) {
        if (PatchProxy.isSupport(new Object[]{order, setting, retailOrderBean, fileContent}, this, changeQuickRedirect, false, "2f3f62be903d41c004037d1d83e36ed6", 4611686018427387904L, new Class[]{Order.class, PrintTemplateCheckBean.TemplateSetting.class, PrinterRefundInfoHolder.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, setting, retailOrderBean, fileContent}, this, changeQuickRedirect, false, "2f3f62be903d41c004037d1d83e36ed6", new Class[]{Order.class, PrintTemplateCheckBean.TemplateSetting.class, PrinterRefundInfoHolder.class, String.class}, Void.TYPE);
            return;
        }
        // 添加零售的数据
        if (retailOrderBean != null) {
            // A non-null holder comes only from a successful retail refund-info response and
            // selects getOrderPrintData, which also receives the holder. Every other path uses
            // buildOrderJson.
            mPrinterData = PrinterData.getOrderPrintData(order, retailOrderBean, 1, 1, false, null);
        } else {
            mPrinterData = PrinterData.buildOrderJson(order, 1, 1, false, null);
        }

        mTemplate = fileContent;

        // Both fields are set before this post, so setPrinterData sees the data and the template
        // together.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf6553cc6b7d0e1cb0f79a0f70bfce49", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf6553cc6b7d0e1cb0f79a0f70bfce49", new Class[0], Void.TYPE);
                } else {
                    setPrinterData();
                }
            }
        });
    }

    /**
     * Renders mPrinterData and mTemplate into the pages. The first call creates the adapter and
     * four fragments, each with its own argument bundle; later calls, such as the one from
     * onActivityResult, push new data into the existing fragments.
     */
    private void setPrinterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "faf729e4e454e74a67fe571d8702d26a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "faf729e4e454e74a67fe571d8702d26a", new Class[0], Void.TYPE);
            return;
        }
        // Both data and template are required; if either is missing, the pages are left as they
        // are.
        if (mPrinterData == null || TextUtils.isEmpty(mTemplate)) {
            return;
        }
        if (mPagerAdapter == null) {
            mPagerAdapter = new ViewPaperAdapter(getSupportFragmentManager());
            // Four pages, one for each receiptHoler value from 1 to 4.
            mPrintPreviewFragments = new PrintPreviewFragment[4];
            for (int i = 0; i < mPrintPreviewFragments.length; i++) {
                if (mPrintPreviewFragments[i] == null) {
                    mPrintPreviewFragments[i] = new PrintPreviewFragment();
                    Bundle bundle = new Bundle();
                    // Stamps the shared JSON before serialising it, so each bundle holds its own
                    // snapshot. For example, i = 0 gives receiptHoler 1 and i = 3 gives 4, and the
                    // shared object keeps 4 afterwards.
                    wrapPrinterData(i + 1);
                    bundle.putString("data", mPrinterData.toString());
                    bundle.putString("template", mTemplate);
                    mPrintPreviewFragments[i].setArguments(bundle);
                }
            }
            // The adapter is attached only after all four fragments have their arguments, because
            // getItem returns the array entries directly.
            mViewPager.setAdapter(mPagerAdapter);
        } else {
            for (int i = 0; i < mPrintPreviewFragments.length; i++) {
                // Each page gets its own receiptHoler again before setPreviewData. Edited JSON
                // from ChangePrinterDataActivity therefore has noTitle and receiptHoler
                // overwritten with false and the page's number.
                wrapPrinterData(i + 1);
                if (mPrintPreviewFragments[i] != null) {
                    mPrintPreviewFragments[i].setPreviewData(mPrinterData.toString(), mTemplate);
                }
            }
        }
        // Runs after both paths so the pager reads getCount again, which goes from 0 to 4 on the
        // first build.
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Sets two fields on the shared JSON in place: noTitle false and receiptHoler the given
     * number, 1 to 4 as called from setPrinterData. A JSONException only prints its stack trace,
     * and setPrinterData carries on with the object as it stands.
     */
    private void wrapPrinterData(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e7c3ee7b8dd12e43634758bc66a1251c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e7c3ee7b8dd12e43634758bc66a1251c", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            mPrinterData.put("noTitle", false);
            mPrinterData.put("receiptHoler", i);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes edits from ChangePrinterDataActivity. With this request code, a non-null intent and a
     * non-empty "printer_data" extra, the parsed JSON replaces mPrinterData and setPrinterData
     * renders it; the result code is not examined. Unparseable JSON prints a stack trace and keeps
     * the earlier data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0c8370629bc161e9cacda4d1cf40ce40", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0c8370629bc161e9cacda4d1cf40ce40", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CHANGE_PRINTER_DATA_REQUEST_CODE || data == null) {
            return;
        }
        final String printerData = data.getStringExtra("printer_data");
        if (!TextUtils.isEmpty(printerData)) {
            try {
                mPrinterData = new JSONObject(printerData);
                setPrinterData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Serves the activity's fragment array to the pager. Fragments it has already added are kept
     * by the fragment manager, so new data reaches them through setPreviewData rather than through
     * new instances.
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        
        public ViewPaperAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            if (PatchProxy.isSupport(new Object[]{PrintPreviewActivity.this, fragmentManager}, this, changeQuickRedirect, false, "536078ff5077e3fcc3bb48cb4a7fd329", 6917529027641081856L, new Class[]{PrintPreviewActivity.class, FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{PrintPreviewActivity.this, fragmentManager}, this, changeQuickRedirect, false, "536078ff5077e3fcc3bb48cb4a7fd329", new Class[]{PrintPreviewActivity.class, FragmentManager.class}, Void.TYPE);
            }
        }

        @Override
        public Fragment getItem(final int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "24819acf69d471bfb0b1fbda8a7c6e0b", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "24819acf69d471bfb0b1fbda8a7c6e0b", new Class[]{Integer.TYPE}, Fragment.class);
            }
            // Position runs from 0 to 3, matching getCount, and the array is already filled when
            // the adapter is attached.
            Fragment fragment = mPrintPreviewFragments[position];
            return fragment;
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f54bb30b9722f72d2532bcc383dba53", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f54bb30b9722f72d2532bcc383dba53", new Class[0], Integer.TYPE)).intValue();
            }
            // Zero pages while the array is null, four once setPrinterData has created it.
            return mPrintPreviewFragments == null ? 0 : mPrintPreviewFragments.length;
        }
    }
}
