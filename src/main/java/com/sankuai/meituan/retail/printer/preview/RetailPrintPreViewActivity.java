/*
 * Shows a swipeable preview of four kinds of order print receipt, each drawn by a web page inside
 * its own WebView. onCreate requests the print template from RetailPrintGetTemplate. In the shown
 * callback, onTemplateFailed reads the order and builds the pager, while onTemplateLoaded only
 * shows a progress message. Each time a page is shown, updateView sets the title and reloads the
 * preview URL in that page's WebView with a JsDataBridge attached as "GetData". When loading
 * finishes, the page calls back into the bridge, which returns getData's JSON. mPreviewType is
 * shared state, so onPageSelected must update it before updateView for the title and the JSON to
 * match the visible page.
 */
package com.sankuai.meituan.retail.printer.preview;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.meituan.retail.printer.preview.utils.PrintPreviewJsonUtils;
import com.sankuai.meituan.retail.printer.template.RetailPrintGetTemplate;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.printer.template.util.PrintTemplateCheckBean;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailPrintPreViewActivity extends BaseTitleBackActivity {
    /**
     * When PatchProxy.isSupport accepts this redirect for a method, that method hands its
     * arguments to PatchProxy.accessDispatch and skips its own body. The same guard opens each
     * method below, including those in the inner classes with their own redirect field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by initData from the intent extra "order". When it stays null, getData leaves the
     * "order" key out of the JSON it returns.
     */
    private Order mOrder;

    /**
     * Once initView runs, this holds four WebViews indexed by pager position; before that it is
     * null. The adapter and updateView both read from it.
     */
    private List<WebView> mViewList;
    private ViewPager mViewPager;
    /**
     * Last selected page index, written by onPageSelected and read only by its own switch.
     */
    private int mPosition;
    /**
     * Preview type 1 to 4, equal to the page index plus one. It chooses the title in showTitle and
     * becomes the "type" value in getData.
     */
    private int mPreviewType;

    public RetailPrintPreViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c51e720ecf565a3aa0e50361a504098", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c51e720ecf565a3aa0e50361a504098", new Class[0], Void.TYPE);
        } else {
            // Starts at 1 to match page 0, which initView loads through updateView(0) before any
            // page-change event can fire.
            mPreviewType = 1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0f996d15d9c172f9b44959a2e1559437", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0f996d15d9c172f9b44959a2e1559437", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be in place before the template request returns, because initView looks
        // up R.id.viewpager in it.
        setContentView(R.layout.retail_order_print_preview);
        getRetailTemplate();
    }

    private void getRetailTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "262399c38db736a797d80526b23ab692", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "262399c38db736a797d80526b23ab692", new Class[0], Void.TYPE);
            return;
        }
        // The request is tagged with getNetWorkTag(), and its callbacks decide when the order is
        // read and the pager is built.
        new RetailPrintGetTemplate().getPrintTemplate(new PrintTemplateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTemplateLoaded() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "350b3c5c7bcaac4ab55d348a3713ce0c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "350b3c5c7bcaac4ab55d348a3713ce0c", new Class[0], Void.TYPE);
                } else if (RetailPrintPreViewActivity.this != null) {
                    RetailPrintPreViewActivity.this.showProgress("请稍后");
                }
            }

            @Override
            public final void onTemplateFailed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16598fed76fb709624e3ff0e12b40997", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16598fed76fb709624e3ff0e12b40997", new Class[0], Void.TYPE);
                    return;
                }
                if (RetailPrintPreViewActivity.this != null) {
                    RetailPrintPreViewActivity.this.hideProgress();
                }
                // initData must run before initView, because initView ends with updateView(0),
                // which loads the first preview, and that page's data pull reads mOrder.
                RetailPrintPreViewActivity.this.initData();
                RetailPrintPreViewActivity.this.initView();
            }
        }, getNetWorkTag());
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c854e3fd33220447877594b633a8350", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c854e3fd33220447877594b633a8350", new Class[0], Void.TYPE);
            return;
        }
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        // Four pages, one per preview type. Each WebView is created and configured once and kept
        // for reuse, so changing the count also means extending the switches in onPageSelected and
        // showTitle.
        mViewList = new ArrayList<>();
        WebView web0 = new WebView(RetailPrintPreViewActivity.this);
        WebView web1 = new WebView(RetailPrintPreViewActivity.this);
        WebView web2 = new WebView(RetailPrintPreViewActivity.this);
        WebView web3 = new WebView(RetailPrintPreViewActivity.this);
        initWebViewSettings(web0);
        initWebViewSettings(web1);
        initWebViewSettings(web2);
        initWebViewSettings(web3);
        mViewList.add(web0);
        mViewList.add(web1);
        mViewList.add(web2);
        mViewList.add(web3);
        initPageAdapter(mViewList);
        // No page-change event fires for the starting page, so page 0 is loaded here directly.
        updateView(0);
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07547183d2d251b2acf95e54328fc073", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07547183d2d251b2acf95e54328fc073", new Class[0], Void.TYPE);
        } else {
            // The order arrives as a Serializable extra under the key "order"; if that key is
            // absent, mOrder stays null.
            mOrder = (Order) getIntent().getExtras().getSerializable("order");
        }
    }

    private void initPageAdapter(final List<WebView> viewList) {
        if (PatchProxy.isSupport(new Object[]{viewList}, this, changeQuickRedirect, false, "53e87827f1e29c55f4525f145391231d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewList}, this, changeQuickRedirect, false, "53e87827f1e29c55f4525f145391231d", new Class[]{List.class}, Void.TYPE);
            return;
        }
        PagerAdapter adapter = new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the WebView itself as the page key, so comparing by
                // identity is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                // Counts the captured list, giving 0 when it is null, which is 4 once initView has
                // filled it.
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b83a105d978f2731badcf1f3a379cca5", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b83a105d978f2731badcf1f3a379cca5", new Class[0], Integer.TYPE)).intValue() : viewList == null ? 0 : viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "7b2f4f2f8877e26f8a2a64bacd504a33", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, "7b2f4f2f8877e26f8a2a64bacd504a33", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                    return;
                }
                // Only detaches the WebView from the pager. It stays in viewList with its loaded
                // page, so instantiateItem can add it back later.
                container.removeView((View) viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (PatchProxy.isSupport(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "22ee22cc767615188c482ebd70e4a0e0", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, "22ee22cc767615188c482ebd70e4a0e0", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                }
                // Pages map one-to-one to viewList entries by position.
                View view = viewList.get(position);
                container.addView(view);
                return view;
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d24a0618a42d0fe9bd8553224306ef92", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d24a0618a42d0fe9bd8553224306ef92", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                mPosition = position;
                // Maps position to type by adding one; for example, position 2 gives type 3, which
                // showTitle turns into the customer receipt title. A position outside 0 to 3 keeps
                // the previous type.
                switch (mPosition) {
                    case 0:
                        mPreviewType = 1;
                        break;
                    case 1:
                        mPreviewType = 2;
                        break;
                    case 2:
                        mPreviewType = 3;
                        break;
                    case 3:
                        mPreviewType = 4;
                        break;
                }
                // This must follow the switch, because updateView reloads the page, and that
                // page's getData call reads mPreviewType.
                updateView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateView(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fa90e7766d520c924a52c0e733e8e44b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "fa90e7766d520c924a52c0e733e8e44b", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The title is updated before the page load starts.
        showTitle();
        // Any exception from the list lookup or the load is logged and swallowed, so the title may
        // change while the page does not.
        try {
            WebView view = mViewList.get(position);
            showRetailPrintPreview(view);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }

    @TargetApi(17)
    private void initWebViewSettings(@NonNull WebView web) {
        if (PatchProxy.isSupport(new Object[]{web}, this, changeQuickRedirect, false, "258ec60f91c7d642c3857ab01337b431", 4611686018427387904L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{web}, this, changeQuickRedirect, false, "258ec60f91c7d642c3857ab01337b431", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // Checked even though the parameter is marked @NonNull, since that annotation is not
        // enforced at run time.
        if (web == null) {
            return;
        }
        WebSettings webSettings = web.getSettings();
        // Pinch zoom through the built-in gestures stays on, while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Together with overview mode, the page is laid out at its wide viewport and then scaled
        // out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is required both for the bridge calls and for the script run in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Local files may load, but scripts in file URLs may not read other files or reach other
        // origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        web.setWebChromeClient(new WebChromeClient());
        web.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs after every finished load, so each reload by showRetailPrintPreview starts a
            // fresh data pull that uses the current preview type.
            @Override
            public final void onPageFinished(WebView view, String url) {
                if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, "02af71e1a2150118f9fe8aa404a24253", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, "02af71e1a2150118f9fe8aa404a24253", new Class[]{WebView.class, String.class}, Void.TYPE);
                } else {
                    // let the preview page pull its data through the "GetData" bridge
                    view.loadUrl("javascript:getData()");
                }
            }
        });
    }

    private void showTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8f0ffc732bb0a2e16fbe11620e768a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8f0ffc732bb0a2e16fbe11620e768a", new Class[0], Void.TYPE);
            return;
        }
        // The first title is set before the switch, so a type outside 1 to 4 still shows a title.
        setTitle("本店留存小票预览");
        switch (mPreviewType) {
            case 1:
                setTitle("本店留存小票预览");
                break;
            case 2:
                setTitle("给拣货员小票预览");
                break;
            case 3:
                setTitle("给顾客小票预览");
                break;
            case 4:
                setTitle("给配送员小票预览");
                break;
        }
    }

    private final class JsDataBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        private JsDataBridge() {
            if (PatchProxy.isSupport(new Object[]{RetailPrintPreViewActivity.this}, this, changeQuickRedirect, false, "cb5b552dae4a2c4a38ef72eef7db19a5", 6917529027641081856L, new Class[]{RetailPrintPreViewActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailPrintPreViewActivity.this}, this, changeQuickRedirect, false, "cb5b552dae4a2c4a38ef72eef7db19a5", new Class[]{RetailPrintPreViewActivity.class}, Void.TYPE);
            }
        }

        @JavascriptInterface
        public final String getOrderAndTemplate() {
            // WebView runs this on a background thread rather than the UI thread. It returns the
            // same JSON string that getData builds from the activity's fields.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91b3e7a82e5630bd267250beb6cee9ff", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91b3e7a82e5630bd267250beb6cee9ff", new Class[0], String.class) : getData();
        }
    }

    @TargetApi(17)
    public void showRetailPrintPreview(@NonNull WebView web) {
        if (PatchProxy.isSupport(new Object[]{web}, this, changeQuickRedirect, false, "4d8f347c74c0ae8c3dd1d232be07afa8", 4611686018427387904L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{web}, this, changeQuickRedirect, false, "4d8f347c74c0ae8c3dd1d232be07afa8", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // A new bridge is registered on every call. Registering again under the same name replaces
        // the earlier object, and the page sees the object only after the loadUrl that follows.
        JsDataBridge jsDataBridge = new JsDataBridge();
        web.addJavascriptInterface(jsDataBridge, "GetData");
        // The preview page address comes from a string resource, so every WebView loads the same
        // page and tells receipts apart only by the "type" value.
        web.loadUrl(getString(R.string.retail_order_print_preview_url));
    }

    private String getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daaf6e8c62d116e6012c4ba7e8d180fd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daaf6e8c62d116e6012c4ba7e8d180fd", new Class[0], String.class);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Without an order, the "order" key is simply absent rather than null.
            if (mOrder != null) {
                jsonObject.put("order", JsonUtil.toJson(mOrder));
            }
            // The stored string under TemplateUtil.getTemplateKey() is parsed into TemplateSetting
            // and then serialized again. If parsing yields null, null is passed on to
            // putTemplateSetting.
            PrintTemplateCheckBean.TemplateSetting printTemplate = JsonUtil.fromJson(SpManager.getInstance().getString(TemplateUtil.getTemplateKey()), PrintTemplateCheckBean.TemplateSetting.class);
            PrintPreviewJsonUtils.putTemplateSetting(jsonObject, printTemplate == null ? null : JsonUtil.toJson(printTemplate));
            // Page 0 sends 1 and page 3 sends 4, following the switch in onPageSelected.
            jsonObject.put("type", mPreviewType);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // In org.json, putting a null value removes the key, so "poiName" is absent when no
            // store info is loaded.
            jsonObject.put("poiName", poiInfo == null ? null : poiInfo.poiName);
        } catch (JSONException e) {
            // A JSONException skips the remaining puts, but any keys already added are still
            // returned.
            LogUtil.logException(e);
        }
        // An empty object, "{}", is returned only when no order exists and every later put adds
        // nothing.
        return jsonObject.toString();
    }
}
