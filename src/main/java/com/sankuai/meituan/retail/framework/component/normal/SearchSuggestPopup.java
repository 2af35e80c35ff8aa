/*
 * Drop-down popup under a product-name input that lists matching products and suggested titles
 * from a TitleSearchResponse. The constructor inflates the layout and initViews wires the views; a
 * response and the keyword must be set before show, which trims both lists, fits the height into
 * the anchor bounds, logs an exposure and opens the window. Product rows run through a multi-type
 * adapter whose bind and click handlers are helper classes that read and write this popup's public
 * fields: reportedProducts for once-only exposure, selectedSpId and hasSelected for selection, and
 * activity for loading the chosen product. Clicking a title tag passes its text to
 * OnTitleSelectListener.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.api.response.TitleSearchResponse;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.bean.TitleSearchRequestValue;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchSuggestPopup extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View contentView;
    public RecyclerView productRecyclerView;
    public NestedScrollView scrollView;
    public TextView seeMoreView;
    public FlowLayout titleFlowLayout;

    public ProductSearchAdapter productAdapter;
    public DefaultMultiTypeAdapter multiTypeAdapter;
    public OnTitleSelectListener listener;

    /**
     * Set only through setResponse; show returns without displaying anything while it is null.
     */
    public TitleSearchResponse response;
    /**
     * anchorTop and anchorBottom bound the vertical room the popup may fill; show caps the height
     * at anchorBottom - anchorTop.
     */
    public int anchorTop;
    public int anchorBottom;

    public Runnable dismissCallback;
    public TitleSearchRequestValue requestValue;
    public View barrierView;
    public View titleHeader;
    public View tipView;
    /**
     * Sp id of the last clicked product row, -1 until then; buildProductIdList flags the entry
     * whose spId matches it.
     */
    public long selectedSpId = -1L;
    /**
     * Must stay non-null, because highlightKeyword calls isEmpty on it for every rendered title.
     */
    public String keyword = "";
    /**
     * The trimmed list last handed to the adapter by show; buildProductIdList walks it.
     */
    public List<SpProductDetail> productList;
    public RetailDynamicProductActivity activity = null;
    /**
     * Set to true once a title is clicked or a product not yet in the store is picked.
     */
    public boolean hasSelected = false;
    public boolean fromFlow;
    /**
     * Reused by buildProductIdList; each entry is [spId, position, 1 if selected else 0].
     */
    public List<List<Long>> productIdList;
    /**
     * Products already reported as exposed, shared with ProductBoundHandler; nothing here clears
     * it, so each product is reported at most once per popup instance.
     */
    public HashSet<SpProductDetail> reportedProducts = new HashSet<>();

    public View productHeader;

    static {
        Paladin.record(-5243289437159406983L);
    }

    /**
     * Static accessors for the helper classes; setSelectedSpId also returns the value it stored.
     */
    public static long setSelectedSpId(SearchSuggestPopup popup, long selectedSpId) {
        popup.selectedSpId = selectedSpId;
        return selectedSpId;
    }

    public static NestedScrollView getScrollView(SearchSuggestPopup popup) {
        return popup.scrollView;
    }

    public static Runnable getDismissCallback(SearchSuggestPopup popup) {
        return popup.dismissCallback;
    }

    public static TitleSearchRequestValue getRequestValue(SearchSuggestPopup popup) {
        return popup.requestValue;
    }

    public static boolean isFromFlow(SearchSuggestPopup popup) {
        return popup.fromFlow;
    }

    public static TitleSearchResponse getResponse(SearchSuggestPopup popup) {
        return popup.response;
    }

    public static View getContentView(SearchSuggestPopup popup) {
        return popup.contentView;
    }

    public static RetailDynamicProductActivity getActivity(SearchSuggestPopup popup) {
        return popup.activity;
    }


    public SearchSuggestPopup(Context context, OnTitleSelectListener listener, Runnable dismissCallback) {
        super(context);
        // When PatchProxy reports a registered replacement through changeQuickRedirect, the
        // replacement runs and the setup below is skipped; the same guard opens many methods in
        // these classes.
        if (PatchProxy.isSupport(new Object[]{context, listener, dismissCallback}, this, changeQuickRedirect, false, "5bc38f839b0b69bf13fa488aaee48282", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener, dismissCallback}, this, changeQuickRedirect, false, "5bc38f839b0b69bf13fa488aaee48282");
            return;
        }
        this.context = context;
        this.listener = listener;
        this.dismissCallback = dismissCallback;
        // Only an activity context of this type is kept, and SpuDetailSubscriber needs it to load
        // a chosen product.
        if (context instanceof RetailDynamicProductActivity) {
            activity = (RetailDynamicProductActivity) context;
        }
        // The field has no initializer and nothing sets it before this point, so the layout is
        // inflated exactly once per popup.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_search_result_tip_new), null);
            // Layout params are set by hand because inflating with a null root drops the params
            // from the layout file.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            contentView.setLayoutParams(layoutParams);
        }
        // Must come after the inflate, because initViews looks up every child view inside
        // contentView.
        initViews();
    }

    private SearchSuggestPopup setResponse(final TitleSearchResponse response) {
        this.response = response;
        return this;
    }

    /**
     * Returns this for chaining. productAdapter is created in initViews, so after normal
     * construction the adapter's keyword is updated as well.
     */
    public SearchSuggestPopup setKeyword(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, "906c2fd5b73d2b91b8a6d4f2099844ec", 4611686018427387904L)) {
            return (SearchSuggestPopup) PatchProxy.accessDispatch(new Object[]{keyword}, this, changeQuickRedirect, false, "906c2fd5b73d2b91b8a6d4f2099844ec");
        }
        this.keyword = keyword;
        if (productAdapter != null) {
            productAdapter.keyword = keyword;
        }
        return this;
    }

    private SearchSuggestPopup setBounds(int anchorTop, int anchorBottom) {
        this.anchorTop = anchorTop;
        this.anchorBottom = anchorBottom;
        return this;
    }

    /**
     * 必须在所有设置完成后再调用 show
     */
    public final void show(View anchor, TitleSearchRequestValue requestValue, final boolean fromFlow) {
        if (PatchProxy.isSupport(new Object[]{anchor, requestValue, new Byte(fromFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a205e6733bd96e1918a2258a5ed60536", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{anchor, requestValue, new Byte(fromFlow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a205e6733bd96e1918a2258a5ed60536");
            return;
        }
        // Nothing is shown without a response, and nothing when it has neither products nor
        // titles; requestValue and fromFlow are stored before that second check.
        if (response == null) {
            return;
        }
        this.requestValue = requestValue;
        this.fromFlow = fromFlow;
        boolean hasProducts = response.hasProducts();
        boolean hasTitles = response.hasTitles();

        if (!hasProducts && !hasTitles) {
            return;
        }

        // set barrier
        if (hasProducts && hasTitles) {
            // The divider is only needed when both sections are present.
            barrierView.setVisibility(View.VISIBLE);
        } else {
            barrierView.setVisibility(View.GONE);
        }

        // set product
        if (hasProducts) {
            productHeader.setVisibility(View.VISIBLE);
            productRecyclerView.setVisibility(View.VISIBLE);
            // Fixed size and nested scrolling are turned off so the list grows with its rows and
            // the outer NestedScrollView does all the scrolling.
            productRecyclerView.setHasFixedSize(false);
            productRecyclerView.setNestedScrollingEnabled(false);
            // Products get less room when titles share the popup. For example, a response that
            // reports 7 products and has titles shows 2 rows, and the see-more link appears,
            // formatted with 7.
            int maxItemSize = hasTitles ? 2 : 3;
            productList = limitList(response.getProductList(), maxItemSize);
            // The adapter may receive a subList view that shares storage with the response's list;
            // see limitList.
            multiTypeAdapter.setItems(productList);
            if(response.getProductCount() > maxItemSize){
                seeMoreView.setVisibility(View.VISIBLE);
                seeMoreView.setText(TextResources.getFormattedString(R.string.retail_product_suggest_title_see_more, response.getProductCount()));
            }else {
                seeMoreView.setVisibility(View.GONE);
            }
        } else {
            productHeader.setVisibility(View.GONE);
            productRecyclerView.setVisibility(View.GONE);
        }
        // set title
        if (hasTitles) {
            titleHeader.setVisibility(View.VISIBLE);
            titleFlowLayout.setVisibility(View.VISIBLE);

            // Titles get 3 slots beside products and 5 when shown alone; renderTitles also stops
            // at 5.
            int maxItemSize = hasProducts ? 3 : 5;
            renderTitles(limitList(response.getTitles(), maxItemSize));
            // Each display with titles shows the tip while the stored per-poi count is below 6 and
            // stores count + 1, so a count starting at 0 shows the tip six times and then hides it
            // from then on.
            int tipCount = RetailInfoHelper.getLocalSPForPoi().getTitleRecommendTipCount();
            if (tipCount >= 6) {
                tipView.setVisibility(View.GONE);
            } else {
                RetailInfoHelper.getLocalSPForPoi().setTitleRecommendTipCount(tipCount + 1);
                RetailInfoHelper.getLocalSPForPoi().apply();
                tipView.setVisibility(View.VISIBLE);
            }
        }else {
            titleHeader.setVisibility(View.GONE);
            titleFlowLayout.setVisibility(View.GONE);
        }

        // 改变高度
        int popViewHeight = ExFoodViewUtils.getMeasuredHeightOf(contentView);
        int allowHeight = anchorBottom - anchorTop;
        // Content taller than the room is clamped. For example, 900px of content with bounds
        // 200..800 gives a 600px window that scrolls; otherwise the window wraps its content.
        if (popViewHeight > allowHeight) {
            setHeight(allowHeight);
        } else {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Posted so the reset to the top runs after layout, because reused content can leave the
        // scroll position from an earlier show.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null)
                    scrollView.scrollTo(0, 0);
            }
        });

        // The popup-level exposure is logged only when a request value is given; it carries the
        // request's own ocean params plus the poi id, the query and the response's show type and
        // list.
        if (requestValue != null) {
            RetailPoiInfo info = RestaurantManager.getRetailPoiInfo();

            AnalyticsHelper.EventBuilder eventBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_875sj5lq_mv");
            requestValue.addOceanParams(eventBuilder, fromFlow);
            eventBuilder.addParam("poi_id", info.getRetailPoiId())
                    .addParam("query",requestValue.getKeyword())
                    .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("show_type",response == null ? -1 : response.getOceanShowType())
                    .addParam("list",response == null ? "null" : response.getOceanList())
                    .addParam("trace_id",OceanAcrossPageUtil.getInstance().getPageIds()).sendView();
        }

        // Opened last, after sizing, so the window appears at its final height.
        showAsDropDown(anchor);
    }

    private void renderTitles(List<String> titles) {
        if (PatchProxy.isSupport(new Object[]{titles}, this, changeQuickRedirect, false, "ed27829421ff85416a3fafedcec31736", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{titles}, this, changeQuickRedirect, false, "ed27829421ff85416a3fafedcec31736");
            return;
        }
        int titleSize = CollectionUtils2.isEmpty(titles) ? 0 : titles.size();
        // Old tags are removed because show can run again on the same popup with new titles.
        if (titleFlowLayout.getChildCount() != 0) {
            titleFlowLayout.removeAllViews();
        }
        DisplayUtil2.spToPx(context, 12);
        // Tags get 6dp horizontal and 2dp vertical padding, with a 7.5dp right margin and a 6dp
        // bottom margin between them in the flow layout.
        final int pad = DisplayUtil2.dpToPx(6);
        final int vPad = DisplayUtil2.dpToPx(2);
        final int b = DisplayUtil2.dpToPx(6);
        final int r = DisplayUtil2.dpToPx(7.5f);
        if (!CollectionUtils2.isEmpty(titles)) {
            // lastIndex is min(size, 5): 8 titles give 5 tags, and 3 give 3.
            for (int i = 0, lastIndex = titles.size() > 5 ? 5 : titleSize; i < lastIndex; i++) {
                final String title = titles.get(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, 0, r, b);
                layoutParams.gravity = Gravity.CENTER;
                TextView textView = new TextView(context);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(TextResources.getColor4(R.color.retail_transparent_black_80));
                textView.setBackgroundResource(Paladin.trace(R.drawable.retail_product_suggest_title_background));
                textView.setPadding(pad, vPad, pad, vPad);
                // Highlights the popup's keyword field, not the request's keyword.
                textView.setText(highlightKeyword(title, keyword));
                textView.setGravity(Gravity.LEFT);
                textView.setTextSize(12);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is captured per tag; handleTitleClick notifies the listener
                        // and logs the click.
                        SearchSuggestPopup.handleTitleClick(SearchSuggestPopup.this, title);
                    }
                });
                titleFlowLayout.addView(textView);
            }
        }
    }

    private SpannableString highlightKeyword(String source, String keyword) {
        if (PatchProxy.isSupport(new Object[]{source, keyword}, this, changeQuickRedirect, false, "13f81c06094785e2b742c91a1bc1d934", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{source, keyword}, this, changeQuickRedirect, false, "13f81c06094785e2b742c91a1bc1d934");
        }
        SpannableString word = new SpannableString(source);
        // an empty keyword would match at the same place forever
        int index = keyword.isEmpty() ? -1 : source.indexOf(keyword);
        int from = index;
        // Each match gets its own colour span, and the search continues in the text after it, with
        // the relative index shifted by to. Example: source "abcab" with keyword "ab" colours 0-2;
        // "cab" then finds 1, so from = 3 and 3-5 is coloured; "" gives -1 and the loop ends.
        // Matches never overlap.
        while (index != -1) {
            int to = from + keyword.length();
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a match would also take the
            // colour.
            word.setSpan(new ForegroundColorSpan(TextResources.getColor4(R.color.retail_product_tip_color)),
                    from, to, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            index = source.substring(to).indexOf(keyword);
            from = to + index;
        }
        return word;
    }

    private void initViews() {
        /* here is for whole popup */

        // set background
        setBackgroundDrawable(TextResources.getDrawable3(Paladin.trace(R.drawable.retail_product_title_suggest_bubble)));
        // set focusable
        setOutsideTouchable(true);
        // Not focusable, so focus and keyboard input stay with the window behind the popup.
        setFocusable(false);
        // set width
        setWidth(DisplayUtil2.getScreenWidth(context) - DisplayUtil2.dpToPx(94));
        // set contentView
        setContentView(contentView);

        scrollView = contentView.findViewById(R.id.scroll_view);

        /* here is for product */
        productHeader=contentView.findViewById(R.id.product_header);
        // set see more listener
        seeMoreView = contentView.findViewById(R.id.see_more);
        // The see-more link only runs dismissCallback; it does not expand the list.
        seeMoreView.setOnClickListener(new SeeMoreClickListener(this));

        productAdapter = new ProductSearchAdapter(context);
        // Exposure for bound rows goes through ProductBoundHandler, which writes into
        // reportedProducts.
        productAdapter.listener = new ProductBoundHandler(this);
        // set product item click callback handler
        productAdapter.setClickListener(new TitleTagClickListener(this));

        productRecyclerView = contentView.findViewById(R.id.product_list);

        productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        multiTypeAdapter = new DefaultMultiTypeAdapter();
        // SpProductDetail items are routed to productAdapter; show fills the list through
        // setItems.
        multiTypeAdapter.registerViewType(SpProductDetail.class, productAdapter);
        productRecyclerView.setAdapter(multiTypeAdapter);

        /* here is for title */
        barrierView = contentView.findViewById(R.id.barrier);
        titleHeader = contentView.findViewById(R.id.title_header);
        tipView = contentView.findViewById(R.id.tip);
        titleFlowLayout = contentView.findViewById(R.id.title_list);
    }



    private void reportProductExposure(SpProductDetail productInfo, int itemIndex, String keyword) {
        if (PatchProxy.isSupport(new Object[]{productInfo, new Integer(itemIndex), keyword}, this, changeQuickRedirect, false, "8ad3063dc6a8216c45cd4ae04ae2633c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productInfo, new Integer(itemIndex), keyword}, this, changeQuickRedirect, false, "8ad3063dc6a8216c45cd4ae04ae2633c");
            return;
        }
        // Same once-only rule as ProductBoundHandler: the product is recorded before the event is
        // sent, so a later call with an equal product does nothing.
        if (reportedProducts.contains(productInfo)) {
            return;
        }
        reportedProducts.add(productInfo);
        AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_bhcfdgp6_mv")
                .addParam("st_spu_id", productInfo.spId)
                .addParam("index", itemIndex)
                .addParam("query", keyword)
                .addParam("trace_id",OceanAcrossPageUtil.getInstance().getPageIds())
                .sendView();
    }

    private List<List<Long>> buildProductIdList(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5324cae4217692656e54e40dbf154456", 4611686018427387904L)) {
            return (List<List<Long>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5324cae4217692656e54e40dbf154456");
        }
        // The same list object is cleared and refilled on every call, so a result kept from an
        // earlier call changes too.
        if (productIdList == null) {
            productIdList = new ArrayList<>();
        } else {
            productIdList.clear();
        }

        if (productList == null) {return productIdList;}
        // Example: productList [A, B] with selectedSpId equal to B's spId gives [[A.spId, 0, 0],
        // [B.spId, 1, 1]].
        for (int i = 0; i < productList.size(); i++) {
            List<Long> item = new ArrayList<>();
            item.add(productList.get(i).spId);
            item.add((long)i);
            if(productList.get(i) != null && productList.get(i).spId == selectedSpId){
                item.add(1L);
            }else {
                item.add(0L);
            }
            productIdList.add(item);
        }
        return productIdList;
    }

    private void fetchSpuDetail(SpProductDetail mSpData) {
        // The product is requested by its spId, and SpuDetailSubscriber hands the reply to this
        // popup's activity.
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPostNew(0L, 0L, mSpData.spId, 1),
                new SpuDetailSubscriber(this), SearchSuggestPopup.class.getSimpleName());
    }

    /**
     * Receives the text of a clicked title tag.
     */
    public interface OnTitleSelectListener {
        void onSelect(String title);
    }

    private void onTitleClicked(String title) {
        if (title == null) {
            return;
        }

        // The listener is notified before hasSelected is set and before the click event is logged.
        if (listener != null) {
            listener.onSelect(title);
        }
        hasSelected = true;
        // 上报点击事件
        if(requestValue!=null){
            AnalyticsHelper.EventBuilder eventBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_6np0i22b_mc");
            requestValue.addOceanParams(eventBuilder,fromFlow);
            int index = -1;
            // The index is taken in the full response list; the shown tags are a prefix of it, so
            // the index equals the tag's position, or -1 when the title is not found.
            if(response.hasTitles()){
                index = response.getTitles().indexOf(title);
            }

            eventBuilder.addParam("query",requestValue.getKeyword())
                    .addParam("show_type",response == null ? -1 : response.getOceanShowType())
                    .addParam("list",response == null ? "null" : response.getOceanList())
                    .addParam("op_res",1)
                    .addParam("st_spu_id",0)
                    .addParam("product_spu_name",title)
                    .addParam("index",index)
                    .addParam("st_spu_id",0)
                    .addParam("select_time",System.currentTimeMillis())
                    .addParam("trace_id",OceanAcrossPageUtil.getInstance().getPageIds())
                    .addParam("create_source",OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
        }

    }

    private int getProductCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a71fc94203e560033135a9f41e761a2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a71fc94203e560033135a9f41e761a2");
        }
        // Returns 0 when there is no response or its list is null or empty; otherwise the full
        // untrimmed size.
        return (response == null || response.getProductList() == null || response.getProductList().isEmpty()) ? 0 : response.getProductList().size();
    }

    private <T> List<T> limitList(List<T> list, int limit) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(limit)}, this, changeQuickRedirect, false, "5d5b355acd41fd65103f6be2d1190977", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Integer(limit)}, this, changeQuickRedirect, false, "5d5b355acd41fd65103f6be2d1190977");
        }
        // Returns the input itself when it is null, empty or shorter than limit; otherwise it
        // returns a subList view of the first limit items. Example: 5 items with limit 3 keep
        // items 0..2, and 3 items with limit 3 give a view of all 3.
        if (CollectionUtils2.isEmpty(list) || list.size() < limit) {
            return list;
        }

        return list.subList(0, limit);
    }

    /**
     * Used by the title tags: it notifies the listener, sets hasSelected, and logs a click with
     * op_res 1, st_spu_id 0 and the title as product_spu_name.
     */
    public static void handleTitleClick(SearchSuggestPopup popup, String title) {
        if (title != null) {
            OnTitleSelectListener listener = popup.listener;
            if (listener != null) {
                listener.onSelect(title);
            }
            popup.hasSelected = true;
            // 上报点击事件
            if (popup.requestValue != null) {
                AnalyticsHelper.EventBuilder eventBuilder = AnalyticsHelper.createBuilder("c_rqzhovbq", "b_shangou_online_e_6np0i22b_mc");
                popup.requestValue.addOceanParams(eventBuilder, popup.fromFlow);
                // The index is the title's position in the full response list, which matches its
                // tag because the tags are a prefix of it.
                int index = popup.response.hasTitles() ? popup.response.getTitles().indexOf(title) : -1;
                eventBuilder.addParam("query", popup.requestValue.getKeyword())
                        .addParam("show_type", popup.response != null ? popup.response.getOceanShowType() : -1)
                        .addParam("list", popup.response == null ? "null" : popup.response.getOceanList())
                        .addParam("op_res", 1)
                        .addParam("st_spu_id", 0)
                        .addParam("product_spu_name", title)
                        .addParam("index", index)
                        .addParam("st_spu_id", 0)
                        .addParam("select_time", System.currentTimeMillis())
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes()).sendClick();
            }
        }
    }

    /**
     * Static form of fetchSpuDetail, called by TitleTagClickListener; SpuDetailSubscriber passes
     * the result to the popup's activity.
     */
    public static void loadSpuDetail(SearchSuggestPopup popup, SpProductDetail detail) {
        WMNetwork.request(WMNetwork.getService(ApiService.class).doPostNew(0L, 0L, detail.spId, 1),
                new SpuDetailSubscriber(popup), SearchSuggestPopup.class.getSimpleName());
    }
}
