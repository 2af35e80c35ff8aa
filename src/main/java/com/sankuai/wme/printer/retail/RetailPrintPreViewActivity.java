/*
 * Shows a swipeable preview of four retail receipt variants, each drawn by a web page in its own
 * WebView. onCreate asks OrderApi for the print template. Its onTemplateLoaded callback only shows
 * a progress message, while onTemplateFailed hides it, reads the order from the intent and builds
 * the pager. Page selection maps the pager index to mPreviewType, which drives both the title and
 * the "type" field handed to the page. Whenever a page is shown, its WebView gets a
 * RetailDataBridge named GetData and loads BASE_URL; once loaded, the page's getData() script runs
 * and the bridge answers with JSON built from the order, the stored template setting, the preview
 * type and the store name.
 */
package com.sankuai.wme.printer.retail;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.order.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.printer.retail.util.PrintDataUtils;
import com.sankuai.wme.printer.template.util.PrintTemplateCheckBean;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here and in the inner classes starts with the same PatchProxy guard. If isSupport
 * reports a dispatch for that method through the static changeQuickRedirect field, accessDispatch
 * runs in its place and the body is skipped.
 */
public class RetailPrintPreViewActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewPager mViewPager;

    /**
     * Holds four WebViews, where index 0..3 matches preview types 1..4. They are created once in
     * initView and kept, so the adapter re-adds the same instances instead of building new ones.
     */
    private List<WebView> mViewList;
    /**
     * Set by initData from the "order" extra. getData leaves out the "order" key while this is
     * null.
     */
    private Order mOrder;

    /**
     * Last index reported by onPageSelected; the initial page 0 is not recorded here.
     */
    private int mPosition;

    // preview的类型1：本店留存小票；2：给拣货员小票；3：给顾客小票；4：给配送员小票
    private int mPreviewType;

    /**
     * The same URL is loaded into all four WebViews. The page tells the variants apart only by the
     * "type" value that getData returns.
     */
    private String BASE_URL;

    public RetailPrintPreViewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d92234067da0e843c54d2ac1e3cb4e54", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d92234067da0e843c54d2ac1e3cb4e54", new Class[0], Void.TYPE);
            return;
        }
        // Starts at 1 so the title and data for page 0 are correct before any swipe happens.
        mPreviewType = 1;
        BASE_URL = "https://print-preview.example/retail/preview.html";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9a9bdc9addfc40a8687ee132f5924f14", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9a9bdc9addfc40a8687ee132f5924f14", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_print_preview);
        // No views are built here; the pager is set up later, from the template callback.
        getRetailTemplate();
    }

    private void getRetailTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56eac793700219498ba32d96fb79b6ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56eac793700219498ba32d96fb79b6ac", new Class[0], Void.TYPE);
            return;
        }
        // The request carries getNetWorkTag() so it is tied to this activity. Only the failure
        // callback goes on to build the views.
        OrderApi.getRetailPrintGetTemplate().getPrintTemplate(new PrintTemplateCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTemplateLoaded() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "528f76f223d8288f64736a879bb18f39", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "528f76f223d8288f64736a879bb18f39", new Class[0], Void.TYPE);
                    return;
                }
                if (RetailPrintPreViewActivity.this != null) {
                    // Shows a please-wait progress message; nothing else happens on this path.
                    RetailPrintPreViewActivity.this.showProgress("请稍后");
                }
            }

            @Override
            public final void onTemplateFailed() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "a4847b0a264b3e83a7f9cd912c6ab794", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4847b0a264b3e83a7f9cd912c6ab794", new Class[0], Void.TYPE);
                    return;
                }
                if (RetailPrintPreViewActivity.this != null) {
                    // The progress dialog is hidden before the views are built.
                    RetailPrintPreViewActivity.this.hideProgress();
                }
                // initData runs before initView because initView ends by loading page 0, whose
                // script asks the bridge for data that includes mOrder.
                RetailPrintPreViewActivity.this.initData();
                RetailPrintPreViewActivity.this.initView();
            }
        }, getNetWorkTag());
    }

    /**
     * 用于初始化WebView
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "553b686cfafcb867a1665421925ee3f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "553b686cfafcb867a1665421925ee3f9", new Class[0], Void.TYPE);
            return;
        }
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewList = new ArrayList<>();
        // Creates one WebView per preview type. The order in which they are added to the list
        // fixes the index-to-type mapping used in onPageSelected.
        WebView webView1 = new WebView(this);
        WebView webView2 = new WebView(this);
        WebView webView3 = new WebView(this);
        WebView webView4 = new WebView(this);
        // Each view is configured before it is added, so JavaScript and the load hook are in place
        // for the first load.
        initWebViewSettings(webView1);
        initWebViewSettings(webView2);
        initWebViewSettings(webView3);
        initWebViewSettings(webView4);
        mViewList.add(webView1);
        mViewList.add(webView2);
        mViewList.add(webView3);
        mViewList.add(webView4);
        initPageAdapter(mViewList);
        // ViewPager does not report its initial page through onPageSelected, so page 0 is titled
        // and loaded here, with mPreviewType still 1.
        updateView(0);
    }


    //Activity传参
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58beaf88804f4c60d0a6f7330ea518d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58beaf88804f4c60d0a6f7330ea518d1", new Class[0], Void.TYPE);
            return;
        }
        // Casts the Serializable extra to Order. If the key is absent, mOrder stays null.
        mOrder = (Order) getIntent().getExtras().getSerializable("order");
    }

    /**
     * 为ViewPager添加适配器
     *
     * @param lists
     */
    private void initPageAdapter(final List<WebView> lists) {
        if (PatchProxy.isSupport(new Object[]{lists}, this, changeQuickRedirect, false,
                "fda720be2bc4e484e6e04d9fe015c993", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lists}, this, changeQuickRedirect, false,
                    "fda720be2bc4e484e6e04d9fe015c993", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The adapter serves the prebuilt WebViews directly and returns each view itself as its
        // page key.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "f7f86a8d72b421a766581c85645f848c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                    return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                            false, "f7f86a8d72b421a766581c85645f848c", new Class[0], Integer.TYPE);
                }
                // A null list gives a count of 0, which means an empty pager.
                int count = 0;
                if (lists != null) {
                    count = lists.size();
                }
                return count;//返回view的个数
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Comparing by identity is enough because instantiateItem returns the view itself
                // as the key.
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup group, int position, Object object) {
                if (PatchProxy.isSupport(new Object[]{group, new Integer(position), object}, this,
                        changeQuickRedirect, false, "258302f41d04e8156525d2bfb208f422", 4611686018427387904L,
                        new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{group, new Integer(position), object}, this,
                            changeQuickRedirect, false, "258302f41d04e8156525d2bfb208f422",
                            new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
                    return;
                }
                // Detaches the view from the pager but keeps it in lists. A later instantiateItem
                // re-adds the same WebView along with its loaded page.
                group.removeView(lists.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup group, int position) {
                if (PatchProxy.isSupport(new Object[]{group, new Integer(position)}, this,
                        changeQuickRedirect, false, "00d30485c52c15f98776007aadc71138", 4611686018427387904L,
                        new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
                    return PatchProxy.accessDispatch(new Object[]{group, new Integer(position)}, this,
                            changeQuickRedirect, false, "00d30485c52c15f98776007aadc71138",
                            new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
                }
                View view = lists.get(position);
                // Attaches the stored view to the container; ViewPager calls destroyItem before a
                // page is added again.
                group.addView(view);
                return view;
            }
        };
        mViewPager.setAdapter(pagerAdapter);

        // Only the selection callback does any work; the scroll callbacks are left empty.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position0) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position0)}, this,
                        changeQuickRedirect, false, "18672154000cc330c8a8a832f465cedf", 4611686018427387904L,
                        new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position0)}, this,
                            changeQuickRedirect, false, "18672154000cc330c8a8a832f465cedf",
                            new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Index n maps to type n+1. For example, swiping to index 2 sets mPreviewType to
                // 3, so showTitle picks the customer receipt title and getData reports type 3.
                // Indices outside 0..3 leave the type unchanged.
                mPosition = position0;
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
                    default:
                        break;
                }

                // Reloads the selected page every time it is selected and registers the bridge
                // again.
                updateView(mPosition);
            }
        });
    }

    /**
     * 更新页面状态
     *
     * @param position
     */
    private void updateView(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f7127b8466f9b537c29e5581c3274249", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f7127b8466f9b537c29e5581c3274249", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The title is set from mPreviewType first, so it is updated even if loading throws.
        showTitle();
        try {
            // Any exception while loading, such as an index outside the list, is printed and
            // swallowed so the activity keeps running.
            showRetailPrintPreview(mViewList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化WebView设置项
     * @param webView
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initWebViewSettings(@NonNull WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, this, changeQuickRedirect, false, "dbffa651f2553eb0e973087829669491", 4611686018427387904L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, this, changeQuickRedirect, false, "dbffa651f2553eb0e973087829669491", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // Only settings and clients are set here; the URL is loaded later by
        // showRetailPrintPreview.
        if (webView != null) {
            WebSettings ws = webView.getSettings();
            // Pinch zoom stays available through the built-in controls, but no on-screen zoom
            // buttons are drawn.
            ws.setDisplayZoomControls(false);
            ws.setSupportZoom(true);
            ws.setBuiltInZoomControls(true);
            // Together, the wide viewport and overview mode scale the page to fit the view's
            // width.
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            // JavaScript must be on for both the javascript: call in onPageFinished and the
            // GetData bridge.
            ws.setJavaScriptEnabled(true);//重要！其他JS方法需要web页面开启JS支持，所以放在JSBridge实现之前
            ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // File access is allowed, but pages loaded from file URLs may not read other files or
            // reach other origins.
            ws.setAllowFileAccess(true);
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
            // A plain WebChromeClient lets the page's JavaScript dialogs and progress events be
            // handled by the WebView.
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onPageFinished(WebView webView, String s) {
                    if (PatchProxy.isSupport(new Object[]{webView, s}, this, changeQuickRedirect,
                            false, "8a18e0e180c2cec4e8fe09a45ea984bc", 4611686018427387904L,
                            new Class[]{WebView.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{webView, s}, this, changeQuickRedirect,
                                false, "8a18e0e180c2cec4e8fe09a45ea984bc",
                                new Class[]{WebView.class, String.class}, Void.TYPE);
                        return;
                    }
                    // After each finished load, this calls the page's global getData function. The
                    // page's data comes back through the GetData bridge.
                    webView.loadUrl("javascript:getData()");
                }
            });
        }
    }

    /**
     * 显示页面标题
     */
    private void showTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d5357b55a6ab697d5460c4d828e02d4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d5357b55a6ab697d5460c4d828e02d4b", new Class[0], Void.TYPE);
            return;
        }
        // Sets the store-copy title by default. A type outside 1..4 keeps this title.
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
            default:
                break;

        }
    }

    /**
     * 预览小票，WebView加载地址
     *
     * @param webView
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showRetailPrintPreview(@NonNull WebView webView) {
        if (PatchProxy.isSupport(new Object[]{webView}, this, changeQuickRedirect, false,
                "1ee7abb391361073f4ee59e1f7e3d0e2", 4611686018427387904L, new Class[]{WebView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView}, this, changeQuickRedirect, false,
                    "1ee7abb391361073f4ee59e1f7e3d0e2", new Class[]{WebView.class}, Void.TYPE);
            return;
        }
        // The bridge is added before loadUrl because objects added with addJavascriptInterface
        // only become visible to the page after the next load.
        webView.addJavascriptInterface(new RetailDataBridge(), "GetData");
        webView.loadUrl(BASE_URL);
    }

    /**
     * Exposes getData to the page's JavaScript under the name GetData.
     */
    private final class RetailDataBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        private RetailDataBridge() {
            if (PatchProxy.isSupport(new Object[]{RetailPrintPreViewActivity.this}, this, changeQuickRedirect, false, "221a5c06643c05b9d47b5182b8366666", 6917529027641081856L, new Class[]{RetailPrintPreViewActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailPrintPreViewActivity.this}, this, changeQuickRedirect, false, "221a5c06643c05b9d47b5182b8366666", new Class[]{RetailPrintPreViewActivity.class}, Void.TYPE);
            }
        }

        /**
         * On API 17 and above, only methods carrying this annotation can be called from
         * JavaScript, which matches the JELLY_BEAN_MR1 target of the setup methods.
         */
        @JavascriptInterface
        public final String getOrderAndTemplate() {
            // Builds a fresh result on every call, so the page always receives the current
            // mPreviewType and order.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "388c995265985f064d7db68325368a44", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "388c995265985f064d7db68325368a44", new Class[0], String.class) : getData();
        }
    }

    private String getData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2ff4ed88f35a17ea388b82a3804c4ae", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2ff4ed88f35a17ea388b82a3804c4ae", new Class[0], String.class);
        }
        // Builds the payload with the keys "order", the template setting written by
        // PrintDataUtils, "type" and "poiName".
        JSONObject jsonObject = new JSONObject();
        try {
            if (mOrder != null) {
                // The order is serialized with JsonUtil.toJson before it is stored.
                jsonObject.put("order", JsonUtil.toJson(mOrder));
            }

            // The template is read from SpManager under TemplateUtil.getTemplateKey(), parsed into
            // TemplateSetting and serialized again. When parsing yields null, null is passed to
            // putTemplateSetting.
            String jsonStr = SpManager.getInstance().getString(TemplateUtil.getTemplateKey());
            PrintTemplateCheckBean.TemplateSetting printTemplate = JsonUtil.fromJson(jsonStr, PrintTemplateCheckBean.TemplateSetting.class);
            PrintDataUtils.putTemplateSetting(jsonObject, printTemplate == null ? null : JsonUtil.toJson(printTemplate));

            // Sends the numeric type, 1 to 4, for the page to choose which receipt variant to
            // render.
            jsonObject.put("type", mPreviewType);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // With org.json, putting a null value removes the key, so "poiName" is absent when no
            // PoiInfo is loaded.
            jsonObject.put("poiName", poiInfo == null ? null : poiInfo.poiName);

        } catch (JSONException e) {
            // On JSONException, the keys added so far are still returned below.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

}
