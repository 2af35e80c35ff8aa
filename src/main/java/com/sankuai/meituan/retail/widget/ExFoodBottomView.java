/*
 * Bottom bar of a retail product list with three entries: create product, category management and
 * sort. Tapping create clears a per-shop red-dot switch and checks a permission. It then either
 * routes by URL to a creation-way page for a result, or hands off to the ActionCallback. The view
 * also answers the create-product dialog's listener and state interfaces, reading entry flags from
 * the host RetailProductsActivity's shop config and forwarding scan, manual, search and cube
 * choices. The sort entry strips the "all categories" tag (id -1), resolves a concrete category
 * and opens the food list page with the task ids stored by setTaskInfo.
 */
package com.sankuai.meituan.retail.widget;

import com.sankuai.wme.RouteBuilder;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.activity.RetailProductsActivity;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.health.HealthAuditManager;
import com.sankuai.meituan.retail.model.CreateProductWayVo;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

// 商品列表底部栏：新建商品、分类管理、排序入口
public class ExFoodBottomView extends RelativeLayout implements RetailCreateProductBottomDialog.CreateProductListener, RetailCreateProductBottomDialog.CreateProductState {
    /**
     * Passed to every PatchProxy.isSupport guard below; when a guard returns true the call goes
     * through accessDispatch and the local body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2905774929311410370L);
    }

    /**
     * These fields are filled only by ButterKnife.bind in the two-argument constructor; a view
     * built with the one-argument constructor leaves them null.
     */
    @BindView(2131496891)
    public View viewOutCreateProduct;

    @BindView(R.layout.screen_popup_layout)
    public View flFoodSort;

    /**
     * Visible while the per-shop switch under createProductRetDotKey is true; the first create tap
     * that passes the permission check turns it off for good.
     */
    @BindView(R.layout.retail_order_item_block_rider)
    public View viewCreateProductRedDot;

    /**
     * Toggled by setEmptyLayoutVisible between VISIBLE and INVISIBLE, so it keeps its layout space
     * when hidden.
     */
    @BindView(R.layout.retail_edit_logistics_scope_item_audit)
    public View viewHighlightDashBackground;

    @BindView(2131497977)
    public TextView tvFoodSort;

    @BindView(2131497962)
    public TextView tvFoodCategoryManager;

    @BindView(R.layout.roo_tips_outline_button_layout)
    public LinearLayout llFoodCategoryManager;
    /**
     * Dismissed together with guideDialog in dismissDialogs.
     */
    public RetailCreateProductBottomDialog bottomDialog;
    /**
     * Created on demand by onQuestionSigned; a new instance replaces this one only after the
     * previous one stops showing.
     */
    public RetailCreateProductGuideDialog guideDialog;

    /**
     * Null means no list is known, and the route still opens; an empty list suppresses the route
     * and falls back to notifyDefaultCallback.
     */
    public List<CreateProductWayVo> createProductWayVos = null;
    /**
     * Read by the create click handler, where null counts as the cube button being shown; it also
     * supplies newTemplates to the route.
     */
    public ShopConfigResponse.ShopConfig shopConfig = null;
    public GuideManager2 guideManager;
    /**
     * Per-shop switch key; reads default to true, so a shop that never tapped create sees the dot.
     */
    public static final String createProductRetDotKey = "show_create_product_ret_dot";

    public void setmGuideManager(GuideManager2 GuideManager) {
        this.guideManager = GuideManager;
    }

    /**
     * Rereads the switch and reinstalls the same create listener as the two-argument constructor;
     * calling it again replaces the earlier listener rather than adding one.
     */
    public void refreshCreateProductRedDot() {
        boolean isShowRed = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(createProductRetDotKey, true);
        viewCreateProductRedDot.setVisibility(isShowRed ? View.VISIBLE : View.GONE);

        viewOutCreateProduct.setOnClickListener(v -> {
            // With no shopConfig yet this is true, so the creation-way page is offered by default.
            boolean isUnityCubeBtnDisplay = shopConfig == null || shopConfig.unityCubeBtnDisplay;
            // Example: search visible 0 and unityCubeBtnDisplay false give false, and
            // openCreateProductPage then skips the route and calls notifyDefaultCallback; any
            // non-zero search value gives true.
            boolean show = RetailInfoHelper.getLocalSPForPoi().getSearchVisible() != 0 || isUnityCubeBtnDisplay;

            // Always reports the tap as coming from the task center and passes the field
            // shopConfig.
            openCreateProductPage(show, true, shopConfig);

            // Posted after the page launch or callback has been triggered.
            ProductExposureBlock.postResetEvent();
        });
    }

    private void setCreateProductWayVos(List<CreateProductWayVo> wayVoList) {
        this.createProductWayVos = wayVoList;
    }

    private void setShopConfig(ShopConfigResponse.ShopConfig shopConfig) {
        this.shopConfig = shopConfig;
    }

    public List<CreateProductWayVo> getCreateProductWayVos() {
        return createProductWayVos;
    }

    // 打开创建方式页
    public final void openCreateProductPage(boolean openFirst, boolean isFromTaskCenter, ShopConfigResponse.ShopConfig shopConfig2) {
        // Booleans are boxed as Byte 1 or 0 for the patch dispatch; the same guard shape recurs in
        // the methods below.
        if (PatchProxy.isSupport(new Object[]{new Byte(openFirst ? (byte) 1 : (byte) 0), new Byte(isFromTaskCenter ? (byte) 1 : (byte) 0), shopConfig2}, this, changeQuickRedirect, false, "ebaa3db28b95f262459d69c0a725781f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(openFirst ? (byte) 1 : (byte) 0), new Byte(isFromTaskCenter ? (byte) 1 : (byte) 0), shopConfig2}, this, changeQuickRedirect, false, "ebaa3db28b95f262459d69c0a725781f");
            return;
        }
        if (activity != null) {
            // The click event is sent before the permission check, so taps that are then refused
            // are still counted.
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_u2bnncko_mc", activity).sendClick();
        }
        // On a failed permission check the method returns with the red dot and its switch
        // unchanged.
        if (!ProductPermissionManager.getInstance().hasPermission(111000L, true)) {
            return;
        }

        // The switch is cleared before the FragmentActivity check, so the dot goes away even when
        // no page opens afterwards.
        RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(createProductRetDotKey, false);
        if (viewCreateProductRedDot.getVisibility() != View.GONE) {
            viewCreateProductRedDot.setVisibility(View.GONE);
        }

        // Both the route and the callback fallback need a FragmentActivity host; other hosts stop
        // here.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        // Trace: openFirst true with a null list or a list of two ways goes to the route;
        // openFirst true with an empty list, or openFirst false, goes to notifyDefaultCallback.
        if (openFirst && (createProductWayVos == null || createProductWayVos.size() != 0)) {
            String url;
            // Medical shops get a different module and page id but the same entry page and
            // presentation flags.
            if (HealthAuditManager.getInstance().isMedicalShop()) {
                url = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=yiyao_new_cube&flap_entry=CreateProductWayPage&moduleName=yiyao_fe_shangjia_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
            } else {
                url = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=CreateProductWayPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false";
            }
            // Way list and templates are sent as JSON or null; request code 8 returns the result
            // to the host activity's onActivityResult.
            new RouteBuilder(url)
                    .putString("key_is_from_taskcenter", isFromTaskCenter ? "1" : "0")
                    .putString("key_create_way_list", createProductWayVos == null ? null : JsonUtils2.toJson10(createProductWayVos))
                    .putString("key_new_templates", shopConfig != null ? JsonUtils2.toJson10(shopConfig.newTemplates) : null)
                    .launchForResult(activity, 8);
        } else {
            // The fallback reaches the host as findView(TYPE_SEARCH).
            notifyDefaultCallback();
        }
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException; no
     * layout is inflated or bound here.
     */
    public ExFoodBottomView(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    /**
     * Inflates the layout into this view, binds the fields, then shows the dot and installs the
     * create listener exactly as refreshCreateProductRedDot does.
     */
    public ExFoodBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_exfood_bootomview), this);
        this.activity = (Activity) context;
        ButterKnife.bind(this, view);
        boolean isShowRed = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(createProductRetDotKey, true);
        viewCreateProductRedDot.setVisibility(isShowRed ? VISIBLE : GONE);

        viewOutCreateProduct.setOnClickListener(v -> {
            boolean isUnityCubeBtnDisplay = shopConfig == null || shopConfig.unityCubeBtnDisplay;
            boolean show = RetailInfoHelper.getLocalSPForPoi().getSearchVisible() != 0 || isUnityCubeBtnDisplay;

            openCreateProductPage(show, true, shopConfig);

            ProductExposureBlock.postResetEvent();
        });

    }

    /**
     * Each dialog may never have been created, hence the null checks before dismissing.
     */
    private void dismissDialogs() {
        if (guideDialog != null) {
            guideDialog.dismissDialog();
        }
        if (bottomDialog != null) {
            bottomDialog.dismissDialog();
        }
    }

    /**
     * Codes for four bar layouts; source-only retention means they carry no runtime annotation
     * data.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FoodBottomViewType {
        int TYPE_ONLY_MANUAL = 0;
        int TYPE_SCAN_AND_MANUAL = 1;
        int TYPE_SEARCH_AND_MANUAL = 2;
        int TYPE_ALL_TAB = 3;
    }

    /**
     * One entry point for every bar action, keyed by type; the codes sent from this class are
     * TYPE_CATEGORY_MANAGER, TYPE_SORT, TYPE_SEARCH, TYPE_SCAN and TYPE_CREATE_PRODUCT.
     */
    public interface ActionCallback {
        int TYPE_CATEGORY_MANAGER = 0;
        int TYPE_SORT = 1;
        int TYPE_SEARCH = 2;
        int TYPE_SCAN = 3;
        int TYPE_MAGIC_CUBE = 4;
        int TYPE_MAGIC_CUBE_TWO = 5;
        int TYPE_CREATE_PRODUCT = 6;
        int TYPE_TASK = 7;

        void findView(int type);

    }

    /**
     * Forwarded unchanged to the food list page on a sort tap; they stay 0 until setTaskInfo runs.
     */
    public long taskId;
    public long taskSourceId;
    public long taskBatchId;
    /**
     * A selected tag with id -1 stands for all categories and is resolved to a concrete category
     * on sort; the tree is read from mSubTagValues.
     */
    public TagValue selectedTagValue;
    public ArrayList<TagValue> tagValues;
    /**
     * Passed through as-is to the food list page.
     */
    public int foodSortType;
    public int itemCount;

    public ActionCallback callback;
    /**
     * Fixed at construction from the context cast; the instanceof checks below decide which host
     * features are reachable.
     */
    public final Activity activity;

    public void setFoodBottomViewActionCallback(ActionCallback callback) {
        this.callback = callback;
    }

    private void setTagValues(ArrayList<TagValue> tagValues) {
        this.tagValues = tagValues;
    }

    private void setFoodSortType(int sortType) {
        this.foodSortType = sortType;
    }

    private void setSelectedTagValue(TagValue selectedTagValue) {
        this.selectedTagValue = selectedTagValue;
    }

    /**
     * Shows or hides the dashed highlight; hiding uses INVISIBLE so the bar's layout does not
     * shift.
     */
    public void setEmptyLayoutVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1eed4a89eaaf9b920665ef2c750a42ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1eed4a89eaaf9b920665ef2c750a42ca");
            return;
        }
        viewHighlightDashBackground.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * True only when the host is RetailProductsActivity, its shop config is non-null and
     * magicCubeDisplay is set; any other host gives false.
     */
    @Override
    public final boolean hasScanEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fabe455aa8797782bef4453560637c3b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fabe455aa8797782bef4453560637c3b");
        }
        return activity instanceof RetailProductsActivity && ((RetailProductsActivity) activity).getShopConfig() != null && ((RetailProductsActivity) activity).getShopConfig().magicCubeDisplay;
    }

    /**
     * Same test as hasScanEntry, but on magicCubeTwoDisplay.
     */
    @Override
    public final boolean hasSearchEntry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12ed6d713dc1aa658abffe894693e829", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12ed6d713dc1aa658abffe894693e829");
        }
        return activity instanceof RetailProductsActivity && ((RetailProductsActivity) activity).getShopConfig() != null && ((RetailProductsActivity) activity).getShopConfig().magicCubeTwoDisplay;
    }

    /**
     * Same host and config test as above, reading unityCubeBtnDisplay; a null activity gives
     * false.
     */
    @Override
    public final boolean isCubeEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5b7f97d9ed6a6ccec18385a05800ce4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5b7f97d9ed6a6ccec18385a05800ce4");
        }
        if (activity == null) {
            return false;
        }
        return activity instanceof RetailProductsActivity && ((RetailProductsActivity) activity).getShopConfig() != null && ((RetailProductsActivity) activity).getShopConfig().unityCubeBtnDisplay;
    }

    /**
     * Logs the choice with the current page trace id and a millisecond timestamp, then opens the
     * cube with type 0; other hosts do nothing and log nothing.
     */
    @Override
    public final void onCubeSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e594fc94b8ce1310d6c5fd98b133e9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e594fc94b8ce1310d6c5fd98b133e9f");
            return;
        }
        if (activity instanceof RetailProductsActivity) {
            String traceId = OceanAcrossPageUtil.getInstance().pageId;
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_shangou_online_e_53l32w5x_mc", getContext())
                    .addParam("trace_id", traceId)
                    .addParam("select_time", System.currentTimeMillis())
                    .sendClick();
            ((RetailProductsActivity) activity).goToMagicCube(false, 0);
        }
    }

    /**
     * Same as onCubeSelected, but passes the caller's type through to goToMagicCube.
     */
    public final void onMagicCubeClickWithType(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "2375d26610e10d518307ef0e4217b6ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "2375d26610e10d518307ef0e4217b6ee");
            return;
        }
        if (activity instanceof RetailProductsActivity) {
            String traceId = OceanAcrossPageUtil.getInstance().pageId;
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_shangou_online_e_53l32w5x_mc", getContext())
                    .addParam("trace_id", traceId)
                    .addParam("select_time", System.currentTimeMillis())
                    .sendClick();
            ((RetailProductsActivity) activity).goToMagicCube(false, type);
        }
    }

    /**
     * Notifies the host with TYPE_SCAN before starting the scan page, so the host reacts first.
     */
    @Override
    public final void onScanSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b5945e987fb62f581e5b47f830a10cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b5945e987fb62f581e5b47f830a10cf");
            return;
        }
        OceanAcrossPageUtil.getInstance().switchPage(0);
        if (callback != null) {
            callback.findView(ActionCallback.TYPE_SCAN);
        }
        // May be null when no category has been set; the scan page then starts without a preset
        // category.
        TagValue tagValue = selectedTagValue;
        LocalSP localSpForPoi = RetailInfoHelper.getLocalSPForPoi();
        // A shop on the new template drops the preset category; a null LocalSP keeps it.
        if (localSpForPoi != null && localSpForPoi.getIsUsedBTemplate() == 1) {
            //使用新模板
            tagValue = null;
        }
        //商品编辑动态化
        if (ProductConfig.isProductEditDynamicEnabled()) {
            // The dynamic-edit flag picks the newer scan entry, called here with fixed extra
            // arguments.
            FoodUtil.startFoodScanActivityNew(activity, tagValue, true,
                    1, false, 0L);
        } else {
            FoodUtil.startFoodScanActivity(activity, tagValue);
        }
    }

    /**
     * Uses replacePage(2) where scan and search use switchPage, then hands the manual path to the
     * host.
     */
    @Override
    public final void onManualSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97455a7d813eaa94ab01f5d5879ab794", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97455a7d813eaa94ab01f5d5879ab794");
            return;
        }
        OceanAcrossPageUtil.getInstance().replacePage(2);
        // 告知调用方，执行手工逻辑
        notifyDefaultCallback();
    }

    /**
     * Sends TYPE_SEARCH to the host and does nothing when no callback is set; also the fallback of
     * openCreateProductPage.
     */
    private void notifyDefaultCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83287108d356eafa7bb8dd21b247d7f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83287108d356eafa7bb8dd21b247d7f7");
            return;
        }
        if (callback != null) {
            callback.findView(ActionCallback.TYPE_SEARCH);
        }
    }

    /**
     * Switches the page index to 1 and sends TYPE_CREATE_PRODUCT to the host.
     */
    @Override
    public final void onSearchSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4edab0c89e41c310debf08c0caab28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4edab0c89e41c310debf08c0caab28");
            return;
        }
        OceanAcrossPageUtil.getInstance().switchPage(1);
        if (callback != null) {
            callback.findView(ActionCallback.TYPE_CREATE_PRODUCT);
        }
    }

    /**
     * Logs the tap, then shows the guide dialog only for a FragmentActivity host and only when no
     * guide dialog is already showing, so repeated taps do not stack dialogs.
     */
    @Override
    public final void onQuestionSigned() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5ddcb84d48a6eb31b8af0cd1683c08b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5ddcb84d48a6eb31b8af0cd1683c08b");
            return;
        }
        AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_shangou_online_e_4i53e4ev_mc", getContext()).sendClick();
        if (activity instanceof FragmentActivity) {
            if (guideDialog != null && guideDialog.isShowing()) {
                return;
            }
            guideDialog = new RetailCreateProductGuideDialog(activity);
            guideDialog.show();
        }
    }

    /**
     * Static bridge used by the anonymous sort listener; it shares its patch id with
     * removeFromTagValues and otherwise delegates to it.
     */
    public static ArrayList copyWithoutTagValue(ExFoodBottomView exFoodBottomView, ArrayList<TagValue> tagValues, TagValue firstMenuTag) {
        Object[] objArr = {tagValues, firstMenuTag};
        ChangeQuickRedirect changeQuickRedirect = ExFoodBottomView.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, exFoodBottomView, changeQuickRedirect, false, "fca76e38f5820619be83bc0acf6228ea", 4611686018427387904L) ? (ArrayList) PatchProxy.accessDispatch(objArr, exFoodBottomView, changeQuickRedirect, false, "fca76e38f5820619be83bc0acf6228ea") : exFoodBottomView.removeFromTagValues(tagValues, firstMenuTag);
    }

    /**
     * Always returns a new list, never null: null or empty input gives an empty list and the
     * caller's list is left untouched.
     */
    private ArrayList<TagValue> removeFromTagValues(ArrayList<TagValue> tagValues, TagValue firstMenuTag) {
        if (PatchProxy.isSupport(new Object[]{tagValues, firstMenuTag}, this, changeQuickRedirect, false, "fca76e38f5820619be83bc0acf6228ea", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{tagValues, firstMenuTag}, this, changeQuickRedirect, false, "fca76e38f5820619be83bc0acf6228ea");
        }
        ArrayList<TagValue> temp = new ArrayList<>();
        if (CollectionUtils2.isEmpty(tagValues)) {
            return temp;
        }
        temp.addAll(tagValues);
        // indexOf and remove both compare with TagValue.equals, and only the first match is
        // removed; e.g. [all, A, B] becomes [A, B] when the id -1 sentinel equals the stored "all"
        // tag.
        if (containsTagValue(temp, firstMenuTag)) {
            temp.remove(firstMenuTag);
        }
        return temp;
    }

    /**
     * Static bridge for the sort listener, delegating to resolveTagValue unless a patch handles
     * it.
     */
    public static TagValue resolveSelectedTagValue(ExFoodBottomView exFoodBottomView, ArrayList<TagValue> tempTagValues, TagValue selectedTagValue) {
        Object[] objArr = {tempTagValues, selectedTagValue};
        ChangeQuickRedirect changeQuickRedirect = ExFoodBottomView.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, exFoodBottomView, changeQuickRedirect, false, "13f216d3da9df289a75261b968ab77f6", 4611686018427387904L) ? (TagValue) PatchProxy.accessDispatch(objArr, exFoodBottomView, changeQuickRedirect, false, "13f216d3da9df289a75261b968ab77f6") : exFoodBottomView.resolveTagValue(tempTagValues, selectedTagValue);
    }

    /**
     * Uses equals through indexOf; a null tag matches a null element in the list.
     */
    private boolean containsTagValue(ArrayList<TagValue> tempTagValues, TagValue firstMenuTag) {
        if (PatchProxy.isSupport(new Object[]{tempTagValues, firstMenuTag}, this, changeQuickRedirect, false, "a40456b227cb09a48ff74e7458e31228", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tempTagValues, firstMenuTag}, this, changeQuickRedirect, false, "a40456b227cb09a48ff74e7458e31228")).booleanValue();
        }
        return tempTagValues.indexOf(firstMenuTag) != -1;
    }

    /**
     * Null gives null, which the sort click turns into a toast; id -1 gives the first category
     * with products; any other tag is returned unchanged.
     */
    private TagValue resolveTagValue(ArrayList<TagValue> tagValues, TagValue selectedTagValue) {
        if (PatchProxy.isSupport(new Object[]{tagValues, selectedTagValue}, this, changeQuickRedirect, false, "13f216d3da9df289a75261b968ab77f6", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{tagValues, selectedTagValue}, this, changeQuickRedirect, false, "13f216d3da9df289a75261b968ab77f6");
        }
        if (selectedTagValue == null) {
            return null;
        }
        if (selectedTagValue.id == -1L) {
            return findFirstLeafTagValue(tagValues);
        }
        return selectedTagValue;
    }

    //查找树形目录下第一个有商品的分类
    private TagValue findFirstLeafTagValue(ArrayList<TagValue> tagValues) {
        // Depth-first preorder: a category with spuCount above 0 wins before its children are
        // searched. Example: [A(0 items, children A1 with 0, A2 with 3), B(5)] returns A2, not B.
        // Null entries are skipped; a null or empty list returns null.
        if (PatchProxy.isSupport(new Object[]{tagValues}, this, changeQuickRedirect, false, "0d1faf85a4650dab8bfa4b8eab81908e", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{tagValues}, this, changeQuickRedirect, false, "0d1faf85a4650dab8bfa4b8eab81908e");
        }
        if (CollectionUtils2.isEmpty(tagValues)) {
            return null;
        }
        for (TagValue tagValue : tagValues) {
            if (tagValue == null) {
                continue;
            }
            if (tagValue.spuCount > 0) {
                return tagValue;
            }
            TagValue tempTagValue = findFirstLeafTagValue(tagValue.mSubTagValues);
            if (tempTagValue != null) {
                return tempTagValue;
            }
        }
        return null;
    }

    /**
     * Enabling installs a sort listener that captures carryFromPageType; disabling makes the entry
     * unclickable and paints a plain divider color.
     */
    public void setFoodSortEnable(boolean enable, int carryFromPageType) {
        Object[] objArr = {new Byte(enable ? (byte) 1 : (byte) 0), new Integer(carryFromPageType)};
        ChangeQuickRedirect changeQuickRedirect = ExFoodBottomView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c94bf69a05cdd93aad584536fab600d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c94bf69a05cdd93aad584536fab600d8");
            return;
        }
        flFoodSort.setClickable(enable);
        if (enable) {
            flFoodSort.setBackgroundResource(Paladin.trace(R.drawable.retail_tv_bg_exfood_selector));
            flFoodSort.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // The reset event and TYPE_SORT go out before the list checks, so the host is
                    // notified even when a toast then stops the tap.
                    ProductExposureBlock.postResetEvent();
                    if (callback != null) {
                        callback.findView(ActionCallback.TYPE_SORT);
                    }
                    //表示 全部分类下所有商品
                    TagValue allTagValue = new TagValue();
                    // Sentinel for "all categories", used only to strip that entry from the copied
                    // list.
                    allTagValue.id = -1;
                    ArrayList<TagValue> tempTagValues = copyWithoutTagValue(ExFoodBottomView.this, tagValues, allTagValue);
                    // No real categories left after stripping: show a toast and open nothing.
                    if (CollectionUtils2.isEmpty(tempTagValues)) {
                        ToastUtils2.showToast(TextResources.getString13(R.string.retail_product_list_category_list_is_null));
                        return;
                    }
                    TagValue tempSelectedTagValue = resolveSelectedTagValue(ExFoodBottomView.this, tempTagValues, selectedTagValue);
                    // Nothing to open when no tag is selected or no category under "all" has
                    // products.
                    if (tempSelectedTagValue == null) {
                        ToastUtils2.showToast(TextResources.getString13(R.string.retail_product_list_category_selected_is_null));
                        return;
                    }
                    // Sends the stripped list, the resolved category, the sort type and the stored
                    // task ids.
                    FoodUtil.intentToFoodListActivity(activity, carryFromPageType,
                            tempSelectedTagValue, tempTagValues, foodSortType, taskId, taskSourceId, taskBatchId);
                }
            });
        } else {
            flFoodSort.setBackgroundColor(getResources().getColor(R.color.retail_divider_logistic_fee));
        }
    }

    /**
     * Must run before a sort tap for the ids to reach the food list page; later calls overwrite
     * earlier values.
     */
    public void setTaskInfo(long checkTaskId, long checkTaskSourceId, long checkTaskBatchId) {
        if (PatchProxy.isSupport(new Object[]{new Long(checkTaskId), new Long(checkTaskSourceId), new Long(checkTaskBatchId)}, this, changeQuickRedirect, false, "0851c837bccfc7f9e28016eb9664e5ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(checkTaskId), new Long(checkTaskSourceId), new Long(checkTaskBatchId)}, this, changeQuickRedirect, false, "0851c837bccfc7f9e28016eb9664e5ff");
            return;
        }
        taskId = checkTaskId;
        taskSourceId = checkTaskSourceId;
        taskBatchId = checkTaskBatchId;
    }

    /**
     * Enabling installs a listener that only posts the reset event and TYPE_CATEGORY_MANAGER;
     * disabling paints the divider color and removes the listener.
     */
    public void setFoodCategoryManagerEnbale(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "403fd0ac6b87624d812d1b0797fec8ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "403fd0ac6b87624d812d1b0797fec8ac");
            return;
        }
        llFoodCategoryManager.setClickable(enable);
        if (enable) {
            llFoodCategoryManager.setBackgroundResource(Paladin.trace(R.drawable.retail_tv_bg_exfood_selector));
            llFoodCategoryManager.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    ProductExposureBlock.postResetEvent();
                    if (callback != null) {
                        callback.findView(ActionCallback.TYPE_CATEGORY_MANAGER);
                    }
                }
            });
        } else {
            llFoodCategoryManager.setBackgroundColor(getResources().getColor(R.color.retail_divider_logistic_fee));
            llFoodCategoryManager.setOnClickListener(null);
        }
    }
}
