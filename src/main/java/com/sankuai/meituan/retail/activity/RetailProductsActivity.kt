/*
 * Runs the product list screen: it builds four view blocks (top tip bar, left category list, right
 * product list, bottom toolbar), registers itself as their callback and routes their events to one
 * another. Start-up runs onCreate, then initBlockViews, then initData, which calls handleIntent to
 * reload categories and request the shop config. The presenter later delivers the config to
 * loadShopConfig, and checkStatusLoadData then picks how audit status is fetched. Audit results
 * come back through the bind methods, which refresh every block. Shared state such as mSellStatus,
 * mShopConfig, poiAuditStatus, mProductTagVo and spuId lives here. Two broadcast receivers and an
 * EventBus subscription feed analytics and the post-create recommend flow.
 */
package com.sankuai.meituan.retail.activity

import android.arch.lifecycle.Observer
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.gson.Gson
import com.meituan.android.paladin.Paladin
import com.meituan.android.privacy.aop.PrivacyAspect
import com.sankuai.common.utils.NumberUtils
import com.sankuai.meituan.meituanwaimaibusiness.R
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2
import com.sankuai.meituan.retail.activity.viewblock.bottom.ProductListBottomViewBlock
import com.sankuai.meituan.retail.activity.viewblock.left.LeftCategoryBlock
import com.sankuai.meituan.retail.activity.viewblock.right.ProductListViewBlock
import com.sankuai.meituan.retail.activity.viewblock.top.TopActionBarTipBlock
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest
import com.sankuai.meituan.retail.common.control.SwitchConfig
import com.sankuai.meituan.retail.common.flutter.FlutterSharedPrefs
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager
import com.sankuai.meituan.retail.common.notice.NoticeProvider
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase
import com.sankuai.meituan.retail.common.quality.QualityMonitor
import com.sankuai.meituan.retail.common.util.AnalyticsHelper
import com.sankuai.meituan.retail.common.util.CollectionUtils2
import com.sankuai.meituan.retail.common.util.ViewUtils2
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper
import com.sankuai.meituan.retail.common.widget.guide.GuideHelper
import com.sankuai.meituan.retail.common.widget.guide.core.GuideBuilder
import com.sankuai.meituan.retail.common.widget.guide.model.GuidePage
import com.sankuai.meituan.retail.constant.RetailCreateWayEnum
import com.sankuai.meituan.retail.contract.PoiAuditStatus
import com.sankuai.meituan.retail.domain.usecase.GetGuideStatusUseCase
import com.sankuai.meituan.retail.domain.usecase.RetailConfigUseCase
import com.sankuai.meituan.retail.flutter.LoggingMethodResult
import com.sankuai.meituan.retail.flutter.RetailProductNativeToFlutterPlugin
import com.sankuai.meituan.retail.health.HealthAuditManager
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper
import com.sankuai.meituan.retail.manager.ProductJsEngine
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo
import com.sankuai.meituan.retail.model.RetailConfigStatus
import com.sankuai.meituan.retail.model.ShopConfigResponse
import com.sankuai.meituan.retail.model.WmAuditStatus
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras
import com.sankuai.meituan.retail.ocean.OceanReporter2
import com.sankuai.meituan.retail.pm.mix.switcher.AuditMixSwitcher
import com.sankuai.meituan.retail.product.model.TagValue
import com.sankuai.meituan.retail.product.model.WmProductSpuVo
import com.sankuai.meituan.retail.product.util.FoodUtil
import com.sankuai.meituan.retail.product.util.RetailRouter
import com.sankuai.meituan.retail.recommend.dialog.RecommendDialogHelper
import com.sankuai.meituan.retail.report.MagicCubeReport
import com.sankuai.meituan.retail.magiccube.data.MagicCubeCategoryRepository
import com.sankuai.meituan.retail.util.product.list.AuditStatusTracker
import com.sankuai.meituan.retail.util.product.list.ProductListTracker
import com.sankuai.meituan.retail.widget.EmptyCategoryView
import com.sankuai.meituan.retail.widget.RetailBackOpenBussinessGuide
import com.sankuai.meituan.retail.widget.RetailCreateProductBottomTip
import com.sankuai.meituan.shell.aspect.MemoryGcHook
import com.sankuai.wme.PageContext
import com.sankuai.wme.utils.JsonUtil
import com.sankuai.wme.utils.AppLogger
import de.greenrobot.event.EventBus
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * 商品列表页的主页面
 * 包括： 顶部提示栏、左侧品类列表；右侧商品列表；底部工具栏(管理品类、创建商品)
 */
open class RetailProductsActivity : RetailTitleBackActivity<BasePresenter2<*>>(), ShopAuditContract.ShopAuditView, ActivityLifeCycleHost, EmptyCategoryView.AddCategoryListener, LeftCategoryBlock.Callback2, ProductListViewBlock.BottomClickStatusListener, TopActionBarTipBlock.TopBarCallback, ProductListBottomViewBlock.ManageCategoryCallback, NoticeProvider {
    /**
     * Found in initBlockViews; the top block and the right block's offset listener are both
     * attached to this same instance.
     */
    @JvmField
    var appBarLayout: AppBarLayout? = null
    /**
     * Obtained from the right block and kept in a field so onDestroy can remove exactly the
     * listener that was added to appBarLayout.
     */
    @JvmField
    var appBarOffsetChangeListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * 是否从Flutter搜索页回来
     */
    @JvmField
    var backFromFlutterSearch: Boolean = false
    /**
     * Written by the ACTION_RECORD_PRODUCT broadcast and by SpuSourceEvent, and passed on as
     * key_last_create_source when the related recommend page is opened.
     */
    @JvmField
    var createOceanSource: Int = 0
    /**
     * Empty view shown when the category load returns nothing; initEmptyNoneCategory chooses its
     * button and text according to mSellStatus and the shop config.
     */
    @JvmField
    var foodEmptyCategoryNone: EmptyCategoryView? = null
    /**
     * Created inside initBlockViews, before onCreate forwards to it; every lifecycle override
     * dereferences it with !!, and addLifeCycle registers block callbacks on it.
     */
    @JvmField
    var mActivityLifeCycleManager: ActivityLifeCycleDispatcher? = null
    @JvmField
    var mBackOpenBussinessGuide: RetailBackOpenBussinessGuide? = null
    /**
     * The four blocks are created in initBlockViews, and most callbacks dereference them with !!,
     * so no callback may arrive before onCreate has built them.
     */
    @JvmField
    var mContainerBottomViewBlock: ProductListBottomViewBlock? = null
    @JvmField
    var mContainerLeftViewBlock: LeftCategoryBlock? = null
    @JvmField
    var mContainerRightViewBlock: ProductListViewBlock? = null
    @JvmField
    var mContainerTopViewBlock: TopActionBarTipBlock? = null
    /**
     * Created lazily the first time there is a positive unsubmitted count and added to the window
     * once; after that only its visibility changes. Its visibility also decides where the
     * back-open guide is placed.
     */
    @JvmField
    var mCreateProductBottomTips: RetailCreateProductBottomTip? = null
    /**
     * Currently selected category, updated on load success and on category click; used as the
     * preset tag when a search result opens the product edit page.
     */
    @JvmField
    var mProductTagVo: TagValue? = null
    /**
     * Null until loadShopConfig runs; many methods return early while it is null, so their work
     * waits for the config to arrive.
     */
    @JvmField
    var mShopConfig: ShopConfigResponse.ShopConfig? = null
    /**
     * Set by handleIntent when the intent carries a task; refreshBottomView consumes it once and
     * then resets it.
     */
    @JvmField
    var needShowCreateProductDialog: Boolean = false
    /**
     * Holds either a WmAuditStatus or a MagicCubePoiAuditInfo, depending on which bind method ran;
     * the derived properties below check the subtype before reading fields.
     */
    @JvmField
    var poiAuditStatus: PoiAuditStatus? = null
    /**
     * Non-null after the first show, so showRecommendTaskProductGuide shows this guide at most
     * once per activity instance.
     */
    @JvmField
    var recommendTaskProductGuideBuilder: GuideBuilder? = null
    /**
     * 有任务时跳过新建商品类型引导
     */
    @JvmField
    var skipCreatProductGuide: Boolean = false
    /**
     * Id of the last created product, written by the broadcast receiver and SpuSourceEvent.
     * checkRecommend reads it on resume and resets it to 0 after the config call, so each product
     * triggers at most one recommend check.
     */
    @JvmField
    var spuId: Long = 0
    /**
     * One instance shared with the top, right and bottom blocks, so onStop and onDestroy can
     * dismiss guides that any of them opened.
     */
    @JvmField
    val mGuideManager: GuideManager2 = GuideManager2()
    /**
     * Built during field initialisation with the poi id read at that moment; the activity is
     * passed as both of the first two arguments.
     */
    @JvmField
    val mFoodPresenter: ProductListPresenter = ProductListPresenter(this, this, RestaurantManager.getWmPoiId())

    /**
     * Registered in onCreate for the five ocean actions and unregistered in onDestroy. Each
     * broadcast carries a JSON string in the "data" extra.
     */
    @JvmField
    var oceanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Records the created product id and source for the record action, then sends an analytics
        // event chosen by the action, provided the payload has string cid and bid.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getAction()
            // Broadcasts without an action are dropped before any parsing.
            if (TextUtils.isEmpty(action)) {
                return
            }
            val data = intent.getStringExtra("data")
            // Parsing into a raw HashMap makes Gson turn JSON numbers into Double. A missing or
            // "null" data string yields null and ends the handling.
            val map = Gson().fromJson(data, HashMap<String, Any>().javaClass)
            if (map == null) {
                return
            }
            try {
                // Only the record action updates spuId and createOceanSource, rounding from
                // Double, e.g. 12345.0 becomes 12345. A failed cast is caught and logged, so the
                // analytics part below still runs.
                if (ACTION_RECORD_PRODUCT == action) {
                    if (map.containsKey("spu_id") && map["spu_id"] != null) {
                        val spuIdValue = map["spu_id"] as Double
                        spuId = Math.round(spuIdValue)
                    }
                    if (map.containsKey("create_source") && map["create_source"] != null) {
                        val createSource = map["create_source"] as Double
                        createOceanSource = Math.round(createSource).toInt()
                    }
                }
            } catch (e: Exception) {
                AppLogger.logError(ACTION_RECORD_PRODUCT, "解析异常")
            }

            // Both cid and bid must be strings, otherwise nothing is reported. The record action
            // maps to type -1, so it never produces a report here.
            val cid = map["cid"]
            val bid = map["bid"]
            if (cid is String && bid is String) {
                val cidStr = cid
                val bidStr = bid
                val type = when (action) {
                    ACTION_CUBE_SEARCH_NONE -> 0
                    ACTION_SEARCH_CREATE -> 1
                    ACTION_SEARCH_CLICK -> 2
                    ACTION_QUERY_INPUT -> 3
                    else -> -1
                }
                when (type) {
                    // Search-none and search-create share one path: the secondary page is set to
                    // 2, and the same builder's category, modelId and params are sent both as a
                    // click and through OceanReporter2.
                    0, 1 -> {
                        OceanAcrossPageUtil.getInstance().setSecondaryPage(2)
                        val query = readString(map, "query", "")
                        val sourceId = readInt(map, "source_id", 0)
                        MagicCubeReport.reportSearchCreate()
                        val aop = AnalyticsHelper.createBuilder(cidStr, bidStr)
                                .addParam("select_time", System.currentTimeMillis())
                                .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                                .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                                .addParam("query", query)
                                .addParam("source_id", sourceId)
                        aop.sendClick()
                        OceanReporter2.getInstance().report(aop.category, aop.modelId, aop.params)
                    }
                    2 -> {
                        // Only String values are used; anything else, numbers included, becomes
                        // "0".
                        val spuIdStr = if (map["st_spu_id"] is String) map["st_spu_id"] as String else "0"
                        val sourceIdStr = if (map["source_id"] is String) map["source_id"] as String else "0"
                        val tabId = readInt(map, "tab_id", 0)
                        val index = readInt(map, "index", 0)
                        val query = readString(map, "query", "")
                        val productLabelId = readString(map, "product_label_id", "")
                        val list = readString(map, "list", "")

                        OceanAcrossPageUtil.getInstance().promoteSecondaryPage(1)

                        AnalyticsHelper.createBuilder(cidStr, bidStr)
                                .addParam("st_spu_id", spuIdStr)
                                .addParam("source_id", sourceIdStr)
                                .addParam("select_time", System.currentTimeMillis())
                                .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                                .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                                .addParam("tab_id", tabId)
                                .addParam("index", index)
                                .addParam("query", query)
                                .addParam("product_label_id", productLabelId)
                                .addParam("list", list)
                                .sendClick()

                        MagicCubeReport.reportSearchCreate()
                    }
                    // Query input is sent as a view event rather than a click.
                    3 -> {
                        AnalyticsHelper.createBuilder(cidStr, bidStr)
                                .addParam("select_time", System.currentTimeMillis())
                                .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                                .addParam("create_source", OceanAcrossPageUtil.getInstance().getPageTypes())
                                .sendView()
                    }
                }
            }
        }

        // Returns the default when the key is absent or the value cannot be cast to Number,
        // including null. A present value is truncated, e.g. 3.0 gives 3 and 2.7 gives 2.
        private fun readInt(map: Map<String, *>, key: String, defaultValue: Int): Int {
            var result = defaultValue
            try {
                if (map.containsKey(key)) {
                    // Gson 解析出的数字为 Double
                    result = (map[key] as Number).toInt()
                }
            } catch (ex: Exception) {
                AppLogger.logException(ex)
            }

            return result
        }

        // Returns the default when the key is absent; a null or non-String value throws on the
        // cast, which is caught and logged before the default is returned.
        private fun readString(map: Map<String, *>, key: String, defaultValue: String): String {
            var result = defaultValue
            try {
                if (map.containsKey(key)) {
                    result = map[key] as String
                }
            } catch (ex: Exception) {
                AppLogger.logException(ex)
            }

            return result
        }
    }

    /**
     * Starts at -1, is restored from saved state and is changed by mReceiver or resetSellStatus.
     * It is sent with the page view and passed to the blocks, and initEmptyNoneCategory branches
     * on whether it is -1.
     */
    @JvmField
    var mSellStatus = -1
    /**
     * True while a config request issued by handleIntent is pending, and cleared by
     * loadShopConfig. onResume requests the config only when this is false, so the first resume
     * after an intent does not send a second request.
     */
    @JvmField
    var mIsIntentConfig = true
    /**
     * Read from the intent in handleIntent; 0 means the page was not opened for a task.
     */
    @JvmField
    var taskId: Long = 0
    @JvmField
    var taskGroupId: Long = 0
    @JvmField
    var activityId: Long = 0
    /**
     * Coordinates the shop config request, config observers and the ffpDisabled flag used by
     * several callbacks.
     */
    @JvmField
    val mLaunchScheduler: ProductsPageController = ProductsPageController()

    /**
     * Registered in initData and unregistered in onDestroy. It forces sell status 2 into the right
     * and top blocks, reloads page 1 of the selected tag, then reruns handleIntent.
     */
    @JvmField
    val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mSellStatus = 2
            mContainerRightViewBlock!!.setSellStatus(mSellStatus)
            mContainerRightViewBlock!!.loadProducts(mContainerRightViewBlock!!.selectedTag, 1, false, false)
            mContainerTopViewBlock!!.sellStatus = mSellStatus
            handleIntent()
        }
    }

    /**
     * True only when the audit status is a MagicCubePoiAuditInfo with poiOpenInXDay equal to 2;
     * any other subtype or null gives false.
     */
    val isAfterOpenStoreXday: Boolean
        get() = poiAuditStatus != null && poiAuditStatus is MagicCubePoiAuditInfo &&
                (poiAuditStatus as MagicCubePoiAuditInfo).poiOpenInXDay == 2

    /**
     * Null status counts as false, so onDestroy still writes the first-show flag when no audit
     * status has arrived.
     */
    private val isMagicCubeAuditNotPass: Boolean
        get() = poiAuditStatus != null && poiAuditStatus!!.isMagicCube
                && poiAuditStatus!!.status != 4

    /**
     * Non-cube or null statuses give 0, and an unparsable resolved code also falls back to 0
     * through parseInt's default.
     */
    val currentStatus: Int
        get() = if (poiAuditStatus != null && poiAuditStatus is MagicCubePoiAuditInfo) {
            NumberUtils.parseInt(AuditStatusTracker.resolveStatusCode(poiAuditStatus as MagicCubePoiAuditInfo), 0)
        } else 0

    /**
     * The notice types this page accepts from the notice provider.
     */
    override fun supportTypes(): Set<Int> {
        return HashSet(Arrays.asList(3, 2, 1, 4))
    }

    /**
     * Each findContainer call appends the merged tip view into notice_tip_layout and returns that
     * layout as the container.
     */
    override fun getTipViewAdapter(): NoticeTipBase {
        return object : NoticeMultiTip() {

            override fun findContainer(mergeView: View): ViewGroup {
                val tipLayout = this@RetailProductsActivity.findViewById<View>(R.id.notice_tip_layout) as LinearLayout
                tipLayout.addView(mergeView)
                return tipLayout
            }
        }
    }

    /**
     * 开始跳转新的疯抢
     */
    fun goToMagicCube(isShowDialog: Boolean, fragmentIndex: Int) {
        // Does nothing without a config. It opens the cube page only when unityCubeBtnDisplay is
        // set, passing the cube switches from the config and the current task ids.
        if (mShopConfig == null) {
            AppLogger.logInfo("Config Error: Can't go to magicCube")
            return
        }
        // The property is evaluated once here, so the value passed on cannot change during the
        // call.
        val currentStatus = currentStatus
        if (mShopConfig!!.unityCubeBtnDisplay) {
            // initPageId runs before pageId is read, so each entry into the cube page carries a
            // fresh atlas id.
            OceanAcrossPageUtil.getInstance().initPageId()
            val atlasId = OceanAcrossPageUtil.getInstance().pageId

            RetailRouter.openRubikCube(this, isShowDialog, currentStatus,
                    mShopConfig!!.cubeCategoryDisplay,
                    mShopConfig!!.cubeSearchCreateSwitch,
                    mShopConfig!!.cubeUpcCreateSwitch,
                    taskId, taskGroupId, atlasId,
                    false, 0L, fragmentIndex, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch picks one of two layouts; both must contain every view id that initBlockViews
        // looks up, or the casts there fail.
        if (SwitchConfig.getSwitch("switch_retail_product_list_layout_degree", false)) {
            setContentView(Paladin.trace(R.layout.retail_activity_exfood_new_stick_top))
        } else {
            setContentView(Paladin.trace(R.layout.retail_activity_product_list_layout))
        }
        // Blocks must exist before initData, because handleIntent reloads the left block and the
        // dispatcher created here receives onCreate on the next lines.
        initBlockViews()
        initData(savedInstanceState)
        mActivityLifeCycleManager!!.onCreate(this, savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CUBE_SEARCH_NONE)
        intentFilter.addAction(ACTION_QUERY_INPUT)
        intentFilter.addAction(ACTION_SEARCH_CLICK)
        intentFilter.addAction(ACTION_SEARCH_CREATE)
        intentFilter.addAction(ACTION_RECORD_PRODUCT)
        // Registered here and unregistered first thing in onDestroy.
        registerReceiver(oceanReceiver, intentFilter)
        // Registration is what lets EventBus deliver SpuSourceEvent to onEventMainThread; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        RetailProductNativeToFlutterPlugin.checkSingleton()
    }

    /**
     * 初始化ViewBlock 布局
     */
    private fun initBlockViews() {
        // Blocks are built left, top, right, bottom; appBarLayout must be found in the top step
        // before the right block's offset listener is attached to it.
        foodEmptyCategoryNone = findViewById<View>(R.id.food_empty_category_none) as EmptyCategoryView
        mActivityLifeCycleManager = ActivityLifeCycleDispatcher()
        val leftContainerView = findViewById<View>(R.id.retail_product_list_container_left) as ViewGroup
        mContainerLeftViewBlock = LeftCategoryBlock(this, netWorkTag, this)
        val leftView: View = mContainerLeftViewBlock!!.getView(leftContainerView)
        leftContainerView.addView(leftView)
        val topContainerView = findViewById<View>(R.id.retail_product_list_container_top) as ViewGroup
        mContainerTopViewBlock = TopActionBarTipBlock(this, netWorkTag, this, mGuideManager)
        mContainerTopViewBlock!!.getView(topContainerView)
        mContainerTopViewBlock!!.initActionBar()
        appBarLayout = findViewById<View>(R.id.retail_product_appbar_layout) as AppBarLayout
        mContainerTopViewBlock!!.setAppBarLayout(appBarLayout)
        val startForAddTopView = System.currentTimeMillis()
        // post runs after the work already queued on the main thread, so the measured gap covers
        // the view setup still pending; e.g. posted at 1000 ms and run at 1180 ms reports 180.
        topContainerView.post {
            AppLogger.logDebug("fargo", "native view consume " + (System.currentTimeMillis() - startForAddTopView))
            val tags = HashMap<String, String>()
            tags["platform"] = "android"
            QualityMonitor.reportValue("fargo_render_time", (System.currentTimeMillis() - startForAddTopView).toFloat(), tags)
        }
        val rightContainerView = findViewById<View>(R.id.retail_product_list_container_right) as ViewGroup
        mContainerRightViewBlock = ProductListViewBlock(this, netWorkTag, this, mGuideManager)
        mContainerRightViewBlock!!.getView(rightContainerView)
        appBarOffsetChangeListener = mContainerRightViewBlock!!.getOffsetListener()
        appBarLayout!!.addOnOffsetChangedListener(appBarOffsetChangeListener)
        val bottomContainerView = findViewById<View>(R.id.retail_product_list_container_bottom) as ViewGroup
        mContainerBottomViewBlock = ProductListBottomViewBlock(this, netWorkTag, this, mGuideManager)
        mContainerBottomViewBlock!!.getView(bottomContainerView)
    }

    /**
     * The saved sell status is restored before handleIntent, so the category reload and config
     * request use it rather than -1.
     */
    private fun initData(bundle: Bundle?) {
        processBundleData(bundle)
        handleIntent()
        // The returned instance is discarded; the call only makes sure the singleton exists from
        // this point.
        ProductJsEngine.getInstance()
        val filter = IntentFilter(RETAIL_MRN_MONITOR_INCOMPLETE)
        registerReceiver(mReceiver, filter)
        if (RestaurantManager.getRetailPoiInfo().isMedicalPoi) {
            HealthAuditManager.getInstance().loadGrayData()
        }
    }

    /**
     * Runs on create, on every new intent and from mReceiver. It reloads categories, requests the
     * config, submits the audit message and asks for agreement status, then reads the task ids
     * from the current intent and hands them to TaskChangeHelper.
     */
    private fun handleIntent() {
        mIsIntentConfig = true
        mContainerLeftViewBlock!!.reload()
        mLaunchScheduler.requestShopConfig(mFoodPresenter, mContainerLeftViewBlock, mSellStatus)
        mFoodPresenter.submitAuditMessage(RestaurantManager.getWmPoiId())
        setCategoryDataVisibility(View.VISIBLE)
        getAgreementStatus()
        taskId = IntentExtras.getLongExtra(intent, "taskId", 0L)
        taskGroupId = IntentExtras.getLongExtra(intent, "taskGroupId", 0L)
        activityId = IntentExtras.getLongExtra(intent, "activityId", 0L)
        TaskChangeHelper.setPendingIds(taskId, taskGroupId)

        // A task launch shows the create-product dialog once and skips the new product type guide;
        // see refreshBottomView.
        if (taskId != 0L) {
            needShowCreateProductDialog = true
            skipCreatProductGuide = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before handleIntent, which reads task ids through getIntent.
        setIntent(intent)
        mActivityLifeCycleManager!!.onNewIntent(intent)
        handleIntent()
    }

    override fun onStart() {
        super.onStart()
        mActivityLifeCycleManager!!.onStart()
        // A return from the search edit flow keeps the existing view timing instead of starting a
        // new one.
        if (!backFromFlutterSearch) {
            OceanAcrossPageUtil.getInstance().markViewStart()
        }
        backFromFlutterSearch = false
    }

    override fun onResume() {
        // The page view with the current sell status is written before super.onResume.
        val params = HashMap<String, Any>()
        params["status"] = mSellStatus
        AnalyticsHelper.writePageView(this, null, "c_vhzk0nvp", params)
        super.onResume()
        mActivityLifeCycleManager!!.onResume()
        // Re-requests the config on later resumes only; the first resume after handleIntent skips
        // it because the intent request is still pending.
        if (!mIsIntentConfig) {
            mLaunchScheduler.requestShopConfig(mFoodPresenter, mContainerLeftViewBlock, mSellStatus)
        }
        // Runs the post-create recommend check whenever a product id was recorded while the page
        // was in the background.
        checkRecommend(mShopConfig)
        if (taskId != 0L) {
            TaskChangeHelper.checkTaskChange(this@RetailProductsActivity, taskGroupId, taskId, null)
        }
    }

    override fun onPause() {
        super.onPause()
        mActivityLifeCycleManager!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        mActivityLifeCycleManager!!.onStop()
        // Common guides are dismissed on stop, and all guides are dismissed in onDestroy.
        mGuideManager.dismissCommonGuides()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers registered during creation are unregistered here, and the shared request
        // and page ids are cleared so the next page starts without them.
        unregisterReceiver(oceanReceiver)
        mActivityLifeCycleManager!!.onDestroy()
        unregisterReceiver(mReceiver)
        mFoodPresenter.onCategoryEmpty()
        EventBus.getDefault().unregister(this)
        TaskChangeHelper.resetPendingIds()
        OceanAcrossPageUtil.getInstance().requestId = null
        OceanAcrossPageUtil.getInstance().pageId = null
        // The first-show flag is turned off unless a cube audit status is present and not passed.
        if (!isMagicCubeAuditNotPass) {
            val sp = RetailInfoHelper.getLocalSPForPoi()
            sp.setFirstShowRetailProductsActivity(false)
            sp.apply()
        }
        mGuideManager.dismissAllGuides()
        if (mContainerBottomViewBlock != null) {
            mContainerBottomViewBlock!!.onDestroy()
        }
        removeAppBarOffsetChangedListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mActivityLifeCycleManager!!.onSaveInstanceState(outState)
        // Restored by processBundleData on recreation.
        outState.putInt(STATE_SELL_STATUS, mSellStatus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every early return below calls afterActivityResult itself, so each beforeActivityResult
        // call is matched by exactly one after call.
        PrivacyAspect.beforeActivityResult()
        super.onActivityResult(requestCode, resultCode, data)
        mActivityLifeCycleManager!!.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, so the unsubmitted count tip is refreshed after any child page
        // returns.
        refreshCreateProductTips()
        when (requestCode) {
            // Leaving the agreement page with any result other than 1 closes the product list.
            REQUEST_CODE_CONFIRM_AGREEMENT -> if (resultCode != 1) {
                finish()
            }
            // Handles only RESULT_OK with data. The "product" map inside resultData is converted
            // to RetailEditProductValueDataNew by serialising it to JSON and parsing it back.
            989, 1001 -> {
                if (resultCode != -1 || data == null) {
                    PrivacyAspect.afterActivityResult()
                    return
                }
                val wmProductSpuVo = data.getSerializableExtra("resultData")
                if (wmProductSpuVo is Map<*, *>) {
                    val productInfoMap = wmProductSpuVo["product"] as Map<*, *>?

                    val gson = Gson()
                    val productValue = gson.fromJson(gson.toJson(productInfoMap), RetailEditProductValueDataNew::class.java)

                    // A null product map serialises to "null" and parses to null, so that case
                    // returns here.
                    if (productValue == null) {
                        PrivacyAspect.afterActivityResult()
                        return
                    }
                    var currentCategory = mProductTagVo
                    //B 版模板不带当前分类
                    val preferencesUtils = RetailInfoHelper.getLocalSPForPoi()
                    // With the B template no category is preset in the edit page.
                    if (preferencesUtils != null && preferencesUtils.getIsUsedBTemplate() == 1) {
                        currentCategory = null
                    }
                    backFromFlutterSearch = true

                    // The map is non-null here, since a null map returned above. An empty map
                    // opens new-product tag editing; otherwise the product opens for editing with
                    // mode 2.
                    if (productInfoMap!!.size == 0) { // 返回空商品时走新建
                        RetailRouter.openFoodTagEdit(this, currentCategory)
                    } else {
                        OceanAcrossPageUtil.getInstance().sourceType = 0
                        RetailRouter.openEditProductWithTag(this, productValue, currentCategory, 2)
                    }
                }
            }
            REQUEST_CODE_EDIT_PRODUCT -> checkFeatureProduct()
            // A non-empty scanned code opens product search with the current sell status and task
            // ids.
            REQUEST_CODE_SCAN -> if (data != null) {
                val upcCode = data.getStringExtra("upcCode")
                if (!TextUtils.isEmpty(upcCode)) {
                    FoodUtil.intentToSearchFoodActivity(this, mSellStatus, upcCode, taskId, taskGroupId)
                }
            }
            // Result 2 shows the close dialog. Result 3 reads the chosen create way, and any value
            // of the wrong type falls back to 0 or null.
            REQUEST_CODE_RECOMMEND_WINDOW -> if (resultCode == 2) {
                RecommendDialogHelper.showCloseDialog(this)
            } else if (resultCode == 3 && data != null && data.extras != null) {
                val result = data.extras!!.get("resultData") as? Map<*, *>
                if (result == null) {
                    PrivacyAspect.afterActivityResult()
                    return
                }
                val type: Int = result["createWayId"] as? Int ?: 0
                val spuId: Long = result["lastCreateSpuId"] as? Long ?: 0L
                val tabId: Int = result["tabId"] as? Int ?: 0
                val targetTagStr: String? = result["targetTagStr"] as? String
                if (mContainerBottomViewBlock != null) {
                    // Scan, search, manual and photo ways go to onCreateWaySelected; the cube way
                    // starts the create flow with tab and target tag. Other ids are ignored.
                    when (type) {
                        RetailCreateWayEnum.SCAN.createWayId,
                        RetailCreateWayEnum.SEARCH.createWayId,
                        RetailCreateWayEnum.MANUAL.createWayId,
                        RetailCreateWayEnum.PHOTO.createWayId -> mContainerBottomViewBlock!!.onCreateWaySelected(type, spuId)

                        RetailCreateWayEnum.CUBE.createWayId -> mContainerBottomViewBlock!!.startCreateProductFlow(spuId, tabId, targetTagStr)
                    }
                }
            }
            // The search page can ask this page to close by returning "popToTaskCenter".
            REQUEST_CODE_PRODUCT_SEARCH -> if (data != null && "popToTaskCenter" == data.getStringExtra("resultData")) {
                finish()
            }
            REQUEST_CODE_CREATE_PRODUCT_WAY_WINDOW -> if (mContainerBottomViewBlock != null) {
                mContainerBottomViewBlock!!.handleActivityResult(resultCode, data)
            }
            REQUEST_CODE_PRODUCT_MANAGER -> {
                changeSellStatus(resultCode, data)
            }
            REQUEST_CODE_PRODUCT_DRAFT_GUIDE -> if (mContainerTopViewBlock != null) {
                // Clears the top block's shown flag for the draft guide once the guide page
                // returns.
                mContainerTopViewBlock!!.draftGuideShown = false
            }
            REQUEST_CODE_PRODUCT_MANAGER_AUDIT_MIX_GUIDE -> {
                val auditMixGuide = mGuideManager.getAuditMixGuide()
                if (auditMixGuide != null) {
                    auditMixGuide.guideShown = false
                }
            }
            REQUEST_CODE_BACK_FROM_PRODUCT_DRAFT -> if (mContainerTopViewBlock != null) {
                mContainerTopViewBlock!!.refreshDraftEntry()
            }
        }
        PrivacyAspect.afterActivityResult()
    }

    /**
     * Needs both the config and the top block. It sets the cube page size and shows the right
     * block, then takes one of three audit routes. After that the config goes to the presenter and
     * the top block's guide, task info and action bar.
     */
    fun checkStatusLoadData() {
        if (mShopConfig == null || mContainerTopViewBlock == null) {
            return
        }
        MagicCubeCategoryRepository.getInstance().pageSize = mShopConfig!!.productChoiceLimit
        mContainerRightViewBlock!!.show()

        // The cube route calls presenter.fetchShopConfig, the privilege route queries the audit
        // status, and otherwise the page refreshes with the current status and hides the right
        // block at once.
        if (mShopConfig!!.magicCubeDisplay) {
            newGetAuditStatus()
        } else if (RestaurantManager.getRetailPoiInfo().isWMShopPrivilege()) {
            oldGetAuditStatus()
        } else {
            if (mLaunchScheduler.ffpDisabled) {
                mContainerLeftViewBlock!!.selectCategory(mSellStatus)
            }
            refreshAuditStatus()
            onPoiAuditStatusCompleted(null)
        }
        mFoodPresenter.showShopConfig(mShopConfig)
        mContainerTopViewBlock!!.initGuide(mShopConfig)
        mContainerTopViewBlock!!.initTaskInfo(this, mShopConfig)
        mContainerTopViewBlock!!.bindShopConfig(mShopConfig, supportActionBar)
    }

    //更新创建商品按钮的提示气泡的值
    private fun refreshCreateProductTips() {
        // Returns while the config is missing or the cube button is off. The count string is read
        // from shared prefs for this poi; empty or non-numeric text counts as 0 and hides the tip,
        // while "3" shows 3.
        if (mShopConfig == null) {
            return
        }
        if (!mShopConfig!!.unityCubeBtnDisplay) {
            return
        }
        var count = 0
        try {
            val countStr = unSubmitProductCount
            if (!TextUtils.isEmpty(countStr)) {
                count = Integer.parseInt(countStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initUnCreateProductBottomTips(count)
    }

    private fun initUnCreateProductBottomTips(count: Int) {
        // The tip sits 65 dp above the bottom; tapping it opens the cube page with the dialog and
        // fragment index 0.
        if (count > 0) {
            if (mCreateProductBottomTips == null) {
                mCreateProductBottomTips = RetailCreateProductBottomTip(this)
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = android.view.Gravity.BOTTOM
                layoutParams.setMargins(0, 0, 0, ViewUtils2.dpToPx(65f).toInt())
                addViewToWindow(layoutParams, mCreateProductBottomTips)
            }
            mCreateProductBottomTips!!.visibility = View.VISIBLE
            mCreateProductBottomTips!!.showUnCreateCount(count)
            mCreateProductBottomTips!!.setCallback { goToMagicCube(true, 0) }
        } else if (mCreateProductBottomTips != null && mCreateProductBottomTips!!.visibility == View.VISIBLE) {
            mCreateProductBottomTips!!.visibility = View.GONE
        }
    }

    override fun showBackOpenBussinessGuide() {
        // The guide view is created once and reused across calls.
        if (mBackOpenBussinessGuide == null) {
            mBackOpenBussinessGuide = RetailBackOpenBussinessGuide(this)
        }
        mBackOpenBussinessGuide!!.setCallback(object : RetailBackOpenBussinessGuide.BackOpenCallback {
            // Opens the open-business route and closes this page.
            override fun onBackOpen() {
                val uri = "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_open_business_home&flap_entry=OpenBusinessPage&moduleName=reco_sc_e_flutter"
                MemoryGcHook.createRoute(PageContext.getInstance(), uri).open(this@RetailProductsActivity)
                finish()
            }
        })

        // When the create-product tip is visible, the guide sits 140 dp up so it stays above the
        // tip's 65 dp position; otherwise it takes 65 dp.
        if (mCreateProductBottomTips != null && mCreateProductBottomTips!!.visibility == View.VISIBLE) {
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = android.view.Gravity.BOTTOM
            layoutParams.setMargins(0, 0, 0, ViewUtils2.dpToPx(140f).toInt())
            addViewToWindow(layoutParams, mBackOpenBussinessGuide)
        } else {
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = android.view.Gravity.BOTTOM
            layoutParams.setMargins(0, 0, 0, ViewUtils2.dpToPx(65f).toInt())
            addViewToWindow(layoutParams, mBackOpenBussinessGuide)
        }
    }

    override fun onPoiAuditStatusCompleted(status: PoiAuditStatus?) {
        // Hides the right block whatever the status, including null.
        mContainerRightViewBlock!!.hide()
    }

    /**
     * Count stored under the older cube key for this poi, or an empty string when absent.
     */
    private val unSubmitAudioProductCount: String
        get() = FlutterSharedPrefs.getInstance().getString(KEY_PREFIX_CUBE_PRODUCT_COUNT + RestaurantManager.getWmPoiId(), "")

    /**
     * Count stored under the new cube key for this poi, read by refreshCreateProductTips.
     */
    private val unSubmitProductCount: String
        get() = FlutterSharedPrefs.getInstance().getString(KEY_PREFIX_NEW_CUBE_PRODUCT_COUNT + RestaurantManager.getWmPoiId(), "")

    private fun oldGetAuditStatus() {
        // Used on the privilege route of checkStatusLoadData.
        mFoodPresenter.queryAuditStatus()
    }

    private fun newGetAuditStatus() {
        // Used on the magicCubeDisplay route; it calls fetchShopConfig on the presenter.
        mFoodPresenter.fetchShopConfig()
    }

    fun checkFeatureProduct() {
        // Starts the beginner guide only when the page was opened with source RECOMMEND_TASK;
        // called after the edit product page returns.
        val from = intent.getStringExtra("source")
        if (Source.RECOMMEND_TASK == from) {
            mFoodPresenter.onBeginnerGuide()
        }
    }

    /**
     * 刷新审核提示、底部按钮以及空视图的内容
     */
    fun refreshAuditStatus() {
        // poiAuditStatus may be null here, for example on the third route of checkStatusLoadData;
        // the right block's empty view is reset with -1 and an empty string.
        mContainerTopViewBlock!!.bindAuditTip(poiAuditStatus)
        mContainerTopViewBlock!!.refreshAuditTipVisibility(poiAuditStatus, mShopConfig)
        mContainerRightViewBlock!!.emptyView.setEmptyTextImage(-1, "")
        mContainerBottomViewBlock!!.updateFoodSortOnUi(poiAuditStatus, mSellStatus)
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the task caller
        // receives it.
        iFBackToTask()
        super.onBackPressed()
    }

    private fun processBundleData(bundle: Bundle?) {
        // A fresh launch has no bundle and keeps the initial -1.
        if (bundle != null) {
            mSellStatus = bundle.getInt(STATE_SELL_STATUS, -1)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like back: it sets the task result, then finishes.
        if (item.itemId == android.R.id.home) {
            iFBackToTask()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun iFBackToTask() {
        val intent = intent
        // RESULT_OK is returned only when the caller set is_from_task; otherwise no result is set.
        val isFromTask = intent.getBooleanExtra("is_from_task", false)
        if (isFromTask) {
            setResult(-1)
        }
    }


    private fun getAgreementStatus() {
        // The agreement check runs through the presenter's showError with the current poi id.
        mFoodPresenter.showError(RestaurantManager.getWmPoiId())
    }

    override fun initEmptyNoneCategory() {
        // At -1 the add-category button is shown. If the config has not arrived and ffpDisabled is
        // false, the text is set later by an observer; otherwise it is set now, possibly from a
        // null config.
        if (mSellStatus == -1) {
            foodEmptyCategoryNone!!.setAddCategoryBtnVisibility(View.VISIBLE)
            if (mShopConfig == null && !mLaunchScheduler.ffpDisabled) {
                // 配置尚未返回时，等配置加载后再设置空视图文案
                mLaunchScheduler.observeShopConfig(this, Observer<ShopConfigResponse.ShopConfig> { shopConfig ->
                    if (shopConfig != null) {
                        setEmptyTextImage(shopConfig)
                    }
                }, true)
            } else {
                setEmptyTextImage(mShopConfig)
            }
            // The listener is attached only once, however often this runs.
            if (foodEmptyCategoryNone!!.listener == null) {
                foodEmptyCategoryNone!!.setOnAddCategoryListener(this)
            }
        } else {
            // Any other sell status hides the button and shows the offline empty text.
            foodEmptyCategoryNone!!.setAddCategoryBtnVisibility(View.GONE)
            foodEmptyCategoryNone!!.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                    getString(R.string.retail_exfood_empty_offine_activity))
        }
    }

    private fun setEmptyTextImage(shopConfig: ShopConfigResponse.ShopConfig?) {
        // newPoiHot equal to 1 selects the to-PC text; a null config or any other value selects
        // the default text.
        val isNewPoiHot = shopConfig != null && shopConfig.newPoiHot == NEW_POI_HOT_ENABLE
        foodEmptyCategoryNone!!.setEmptyTextImage(Paladin.trace(R.drawable.retail_ic_empty_food_page),
                if (isNewPoiHot)
                    getString(R.string.retail_exfood_empty_category_to_pc)
                else
                    getString(R.string.retail_exfood_empty_activity))
    }

    override fun setCategoryDataVisibility(visibility: Int) {
        findViewById<View>(R.id.retail_product_list_container_left)!!.setVisibility(visibility)
        findViewById<View>(R.id.retail_product_list_container_right)!!.setVisibility(visibility)
    }

    override fun setCategoryEmptyViewVisibility(visibility: Int) {
        foodEmptyCategoryNone!!.setVisibility(visibility)
    }

    /**
     * Stores the status and refreshes all blocks through bindAuditStatus.
     */
    override fun bindWmAuditStatus(poiAuditStatus: WmAuditStatus) {
        this.poiAuditStatus = poiAuditStatus
        bindAuditStatus()
    }

    override fun bindMagicCubePoiAuditInfo(poiAuditStatus: MagicCubePoiAuditInfo) {
        this.poiAuditStatus = poiAuditStatus
        // The cube cache is cleaned before binding, and the cleaning needs mShopConfig to be
        // loaded already.
        checkToCleanCubeCache()
        bindAuditStatus()
    }

    /**
     * Refreshes the top tip, the bottom buttons and the empty view, then updates the presenter,
     * the right block's empty state and the top block. Categories are reselected only when
     * ffpDisabled is set.
     */
    private fun bindAuditStatus() {
        if (poiAuditStatus == null) {
            return
        }
        refreshAuditStatus()
        mFoodPresenter.showAuditStatus(poiAuditStatus)
        mContainerRightViewBlock!!.updateEmptyState(poiAuditStatus, mShopConfig)
        mContainerTopViewBlock!!.showAuditStatus(poiAuditStatus)
        if (mLaunchScheduler.ffpDisabled) {
            mContainerLeftViewBlock!!.selectCategory(mSellStatus)
        }
    }

    override fun refreshBottomView() {
        // Returns until the config is loaded, then shows the bottom bar. A pending task dialog is
        // shown once.
        if (mShopConfig == null) {
            return
        }
        mContainerBottomViewBlock!!.setBottomViewVisible(true)
        if (needShowCreateProductDialog) {
            needShowCreateProductDialog = false
            mContainerBottomViewBlock!!.setVisible(true)
        } else {
            // The type guide is skipped on a task launch or once its switch is true, so the
            // STATE_TWO category guide below is requested only while the switch is still false.
            if (skipCreatProductGuide || RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_new_product_type_guide", false)) {
                return
            }
            if (!RetailInfoHelper.getLocalSPForPoi().getSwitchStatus("show_new_product_type_guide", false)) {
                val guideTypes = ArrayList<Int>()
                guideTypes.add(GetGuideStatusUseCase.STATE_TWO)
                mFoodPresenter.showCategoryBlocks(guideTypes, mGuideManager)
            }
            // The beginner category guide is shown only when the guide manager reports the
            // tutorial is suppressed.
            if (mGuideManager.isTutorialSuppressed()) {
                showBeginnerGuideStatus()
            }
        }
    }

    override fun loadShopConfig(shopConfig: ShopConfigResponse.ShopConfig?) {
        // Stores the config and hands it to the bottom and top blocks. Clearing mIsIntentConfig
        // lets later resumes re-request it. postShopConfig then delivers it to observers
        // registered in initEmptyNoneCategory, and the audit banner is fetched last.
        mShopConfig = shopConfig
        mContainerBottomViewBlock!!.setShopConfig(mShopConfig)
        mContainerTopViewBlock!!.setShopConfig(mShopConfig)
        mIsIntentConfig = false
        checkStatusLoadData()
        refreshCreateProductTips()
        mLaunchScheduler.postShopConfig(this, mShopConfig)
        fetchAuditBannerInfo()
    }

    /**
     * 审核条在加载完配置后，再去请求数据做展示
     */
    private fun fetchAuditBannerInfo() {
        if (mContainerTopViewBlock != null) {
            mContainerTopViewBlock!!.fetchAuditBanner()
        }
    }

    override fun showBeginnerGuideStatus() {
        // Needs the bottom block, because the category guide is anchored to it.
        if (getActivity() == null || mContainerBottomViewBlock == null) {
            return
        }
        mGuideManager.showCategoryGuide(getActivity(), mContainerBottomViewBlock!!)
    }

    /**
     * 开店X天后且展示二期疯抢时，清理旧版疯抢缓存
     */
    private fun checkToCleanCubeCache() {
        // Only when the store is past its opening window and the second cube version is shown are
        // the four old cube keys for this poi removed; the new cube count key stays.
        if (mShopConfig == null) {
            return
        }
        if (isAfterOpenStoreXday && mShopConfig!!.magicCubeTwoDisplay) {
            FlutterSharedPrefs.getInstance().remove(KEY_PREFIX_CUBE_CURRENT_CATEGORY + RestaurantManager.getWmPoiId())
            FlutterSharedPrefs.getInstance().remove(KEY_PREFIX_CUBE_SELECT_PRODUCTS + RestaurantManager.getWmPoiId())
            FlutterSharedPrefs.getInstance().remove(KEY_PREFIX_CUBE_TO_CREATE_PRODUCTS + RestaurantManager.getWmPoiId())
            FlutterSharedPrefs.getInstance().remove(KEY_PREFIX_CUBE_PRODUCT_COUNT + RestaurantManager.getWmPoiId())
        }
    }

    override fun reloadStatus() {
        // Runs checkStatusLoadData through the scheduler's runAfterHide, with the left block and
        // the current sell status.
        mLaunchScheduler.runAfterHide(mContainerLeftViewBlock, mSellStatus, Runnable {
            checkStatusLoadData()
        })
    }

    override fun addLifeCycle(callback: ActivityLifeCycleHost.ActivityLifeCycleCallback) {
        // Block callbacks registered here receive the lifecycle events the activity forwards to
        // the dispatcher.
        mActivityLifeCycleManager!!.addLifeCycle2(callback)
    }

    override fun onAddCategory() {
        // Opens category editing with no category and an empty name.
        FoodUtil.intentCategoryEditActivity(this, null, "", true)
    }

    override fun callbackAfterLoadCateFail() {
        // Load failure hides both the data containers and the empty view; load empty shows the
        // empty view instead. Both then set the empty view's button and text.
        setCategoryDataVisibility(View.GONE)
        setCategoryEmptyViewVisibility(View.GONE)
        initEmptyNoneCategory()
    }

    override fun callbackAfterLoadCateEmpty() {
        setCategoryDataVisibility(View.GONE)
        setCategoryEmptyViewVisibility(View.VISIBLE)
        initEmptyNoneCategory()
    }

    override fun callbackAfterLoadCateSuccess(firstTagItem: TagValue?, tagList: ArrayList<TagValue>, totalCount: Int) {
        setCategoryDataVisibility(View.VISIBLE)
        setCategoryEmptyViewVisibility(View.GONE)

        // Reselecting the same first tag as before switches the right block to loadMode 1 before
        // it loads page 1.
        if (mProductTagVo != null && mProductTagVo == firstTagItem) {
            mContainerRightViewBlock!!.loadMode = 1
        }
        mContainerRightViewBlock!!.onTagChanged(firstTagItem, tagList, totalCount, mShopConfig)
        mContainerRightViewBlock!!.loadProducts(firstTagItem, 1, false, false)
        mContainerTopViewBlock!!.setProductCount(totalCount)
        mProductTagVo = firstTagItem
        // The bottom block is told whether the right list's empty view is showing, together with
        // the first tag and the full tag list.
        val isHideLeftCategoryView = mContainerRightViewBlock!!.isEmptyViewVisible()
        mContainerBottomViewBlock!!.setTagValues(isHideLeftCategoryView, firstTagItem, tagList)
    }

    override fun callbackAfterLoadCateSuccessAndNotEmpty() {
        refreshBottomView()
    }

    override fun callbackAfterClickCategory(firstItem: TagValue?) {
        // Bottom and right blocks get the new tag first, then it becomes the current category.
        mContainerBottomViewBlock!!.setSelectedTag(firstItem)
        mContainerRightViewBlock!!.selectTag(firstItem)
        mProductTagVo = firstItem
    }

    override fun setBottomClickStatus(productSpuVoList: List<WmProductSpuVo>?) {
        // A missing audit status is passed as -1.
        val auditStatus = if (poiAuditStatus == null) -1 else poiAuditStatus!!.status
        mContainerBottomViewBlock!!.updateSortEnable(productSpuVoList, auditStatus, mSellStatus)
    }

    override fun resetCheckStatusLoadData() {
        mContainerLeftViewBlock!!.selectCategory(mSellStatus)
    }

    override fun onSubmitAudit() {
        mFoodPresenter.onBackOpenGuide()
    }

    override fun resetSellStatus(sellStatus: Int) {
        // The right block receives the new value; the top block keeps its own copy.
        mSellStatus = sellStatus
        mContainerRightViewBlock!!.setSellStatus(mSellStatus)
    }

    override fun resetCustomView(view: View, isShowBack: Boolean) {
        // The title bar takes the block's custom view and home button state.
        setHomeButtonEnabled(isShowBack)
        setCustomTitleView(view)
    }

    override fun setCategoryFirst(isFirst: Boolean) {
        mContainerLeftViewBlock!!.clearSelection(isFirst)
    }

    override fun bottomBindTotalCount(totalCount: Int) {
        mContainerBottomViewBlock!!.setItemCount(totalCount)
    }

    override fun setTopRightWidget(showStatBar: Boolean) {}

    override fun resetBottomButtonStatus(isSortAble: Boolean, status: Int) {
        // Forwards the sortable flag and status to the bottom block's sort button.
        mContainerBottomViewBlock!!.updateFoodSortOnUi(isSortAble, status)
    }

    override fun clickManageCategoryToSkip() {
        mContainerLeftViewBlock!!.openCategoryManager()
    }

    fun showRecommendTaskProductGuide() {
        // Shown only for source RECOMMEND_TASK, and only once, because the builder is kept after
        // the first show.
        val from = intent.getStringExtra("source")
        if (null == recommendTaskProductGuideBuilder && Source.RECOMMEND_TASK == from) {
            val builder = GuideHelper.with(this)
            builder.label = "RecommendTaskProductGuide"
            recommendTaskProductGuideBuilder = builder.addGuidePage(GuidePage.newInstance().setLayoutRes(Paladin.trace(R.layout.retail_recommend_task_product_guide)))
            recommendTaskProductGuideBuilder!!.show()
        }
    }

    fun getShopConfig(): ShopConfigResponse.ShopConfig? {
        // Null until loadShopConfig has run.
        return mShopConfig
    }

    /**
     * 根据商品管理页返回的结果切换售卖状态
     */
    fun changeSellStatus(resultCode: Int, data: Intent?) {
        // RESULT_CANCELED (0) is ignored, and only RESULT_OK (-1) is handled; other codes do
        // nothing.
        if (resultCode == 0) {
            return
        }
        if (resultCode == -1) {
            if (data == null || data.extras == null) {
                return
            }
            var resultData: Any? = data.extras!!.get("resultData")
            val moLiZiDelivery = AuditMixSwitcher.isPmMixEnabled()
            // Without the mix switch a JSON string result is turned into a map, e.g.
            // {"sellStatus":1} becomes sellStatus=1, and a missing key gives -2. A parse failure
            // leaves the String, which returns below.
            if (!moLiZiDelivery && resultData is String) {
                try {
                    val jsonObject = JSONObject(resultData)
                    val sellStatus = jsonObject.optInt("sellStatus", -2)
                    val hashMap = HashMap<String, Any>()
                    hashMap["sellStatus"] = sellStatus
                    resultData = hashMap
                } catch (e: Exception) {
                    AppLogger.logError(RetailProductsActivity.TAG, "parse result sell status error", e)
                }

            }
            if (resultData !is HashMap<*, *>) {
                return
            }
            val sellStatus = resultData["sellStatus"]
            if (sellStatus !is Int) {
                return
            }
            if (mContainerTopViewBlock != null && mContainerRightViewBlock != null) {
                // The top block maps the sell status to a count entity; a null entity ends the
                // method.
                val entity: GetCountByTagIdFormatEntity = mContainerTopViewBlock!!.getCountEntity(sellStatus) ?: return
                mContainerRightViewBlock!!.onSellStatusLoaded(entity)
            }
        }
    }

    /**
     * EventBus delivers SpuSourceEvent here on the main thread while the activity is registered
     * between onCreate and onDestroy.
     */
    fun onEventMainThread(spuSourceEvent: SpuSourceEvent?) {
        if (spuSourceEvent == null) {
            return
        }
        spuId = spuSourceEvent.spuId
        createOceanSource = spuSourceEvent.createSource
    }

    private fun checkRecommend(shopConfig: ShopConfigResponse.ShopConfig?) {
        // Runs only with a loaded config, recommendProductSwitch equal to 1 and a recorded spuId.
        if (shopConfig == null) {
            return
        }
        val ifRecommend = shopConfig.recommendProductSwitch == 1
        if (spuId != 0L && ifRecommend) {
            // The callback is tied to this activity. When the recommend switch is on, the count
            // check runs; otherwise a reopen dialog is offered if reopenRecommendProductSwitch is
            // 1. spuId is reset on result and on completion.
            val callback = object : LifecycleCallback<ValueBox<RetailConfigStatus>>(this) {
                override fun handleResult(result: ValueBox<RetailConfigStatus>) {
                    if (result.value != null) {
                        if (result.value.isRecommendSwitchTurnOn) {
                            flutterCheckRecommendCount(shopConfig.recommendProductNumLimit, spuId)
                        } else if (shopConfig.reopenRecommendProductSwitch == 1) {
                            RecommendDialogHelper.showOpenDialog(shopConfig.reopenRecommendProductPeriodId, this@RetailProductsActivity)
                        }
                    }
                    spuId = 0L
                }

                override fun handleComplete() {
                    spuId = 0L
                }
            }
            @Suppress("UNCHECKED_CAST")
            PresenterManager.getInstance().attach(RetailConfigUseCase("RecommendGet"), EmptyRequest(), callback as BasePresenter3.PresenterCallback<BasePresenter3.Response2>)
        }
    }

    /**
     * spuId comes in as a parameter because handleResult resets the field to 0 right after this
     * call returns. A fresh request id is created before the query.
     */
    private fun flutterCheckRecommendCount(limitNum: Int, spuId: Long) {
        if (mShopConfig == null) {
            return
        }
        OceanAcrossPageUtil.getInstance().initRequestId()
        val params = HashMap<String, Any?>()
        params["pageNum"] = 1
        params["pageSize"] = 1
        params["spuId"] = spuId
        params["productLinkIds"] = OceanAcrossPageUtil.getInstance().requestId
        RetailProductNativeToFlutterPlugin.queryRecommendProductTotalCount(params, object : LoggingMethodResult() {
            // Non-Int data counts as 0. The related recommend page opens only when the total
            // exceeds the limit, e.g. limit 3 with total 5 opens it but total 3 does not. The
            // page's result returns as REQUEST_CODE_RECOMMEND_WINDOW.
            override fun success(data: Any?) {
                val totalElements = if (data is Int) data else 0
                if (totalElements > limitNum) {
                    var createWayVoStr: String? = null
                    if (mContainerBottomViewBlock != null) {
                        // Create ways are passed as JSON only when the list is non-empty;
                        // otherwise null is passed.
                        val list = mContainerBottomViewBlock!!.getCreateProductWays()
                        if (!CollectionUtils2.isEmpty(list)) {
                            createWayVoStr = JsonUtil.toJson(list)
                        }
                    }
                    val uri = "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_new_cube&flap_entry=RelatedRecommendPage&moduleName=reco_sc_e_flutter&mtf_present=true&mtf_opaque=false&mtf_animated=false"
                    MemoryGcHook.createRoute(PageContext.getInstance(), uri)
                            .putLong("key_last_created_spu_id", spuId)
                            .putString("key_trace_id", OceanAcrossPageUtil.getInstance().requestId)
                            .putInt("key_last_create_source", createOceanSource)
                            .putString("key_create_way_list", createWayVoStr)
                            .putInt("key_source_type", if (taskId != 0L) 11 else 0)
                            .putLong("key_task_id", taskId)
                            .putLong("key_task_group_id", taskGroupId)
                            .putLong("key_group_id", taskGroupId)
                            .putInt("key_current_status", currentStatus)
                            .putInt("key_cube_category_display", mShopConfig!!.cubeCategoryDisplay)
                            .putInt("key_cube_search_create_switch", mShopConfig!!.cubeSearchCreateSwitch)
                            .putInt("key_cube_upc_create_switch", mShopConfig!!.cubeUpcCreateSwitch)
                            .openForResult(this@RetailProductsActivity, REQUEST_CODE_RECOMMEND_WINDOW)
                }
            }
        })
    }

    private fun removeAppBarOffsetChangedListener() {
        // Removes the listener added in initBlockViews, if both it and the layout exist.
        if (appBarLayout != null && appBarOffsetChangeListener != null) {
            appBarLayout!!.removeOnOffsetChangedListener(appBarOffsetChangeListener)
        }
    }

    override fun onImageHelpClick() {
        super.onImageHelpClick()
        ProductListTracker.trackPageClick()
    }

    override fun getActivity(): FragmentActivity {
        return this
    }

    /**
     * Same page id that onResume writes the page view with.
     */
    override fun getCid(): String = "c_vhzk0nvp"

    override fun getPageHelperType(): Int {
        return 4
    }

    override fun isNewTheme(): Boolean = true

    override fun pageId(): Int = 7

    // 商品列表页的来源
    @Retention(AnnotationRetention.SOURCE)
    annotation class Source {
        /**
         * Source-retention annotation; these values are compared with the intent's "source" extra
         * in checkFeatureProduct and showRecommendTaskProductGuide.
         */
        companion object {
            const val OPEN_GATE = "5"
            const val OPEN_GATE_DIALOG = "2"
            const val RECOMMEND_TASK = "4"
            const val REGULAR_CREATE = "3"
            const val RETAIL_MENU = "0"
            const val STOCK_TASK = "1"
        }
    }

    /**
     * Posted through EventBus and consumed by onEventMainThread, which copies both fields into the
     * activity.
     */
    class SpuSourceEvent(@JvmField var spuId: Long, @JvmField var createSource: Int)

    /**
     * The action strings must match those added to the intent filter in onCreate. Each key prefix
     * is joined with the poi id, and the request codes choose the branches of onActivityResult.
     */
    companion object {
        const val ACTION_CUBE_SEARCH_NONE = "retail_ocean_b_ixvoza_online_e_t64morzz_mc"
        const val ACTION_QUERY_INPUT = "retail_ocean_b_ixvoza_online_e_7wrwel17_mv"
        /**
         * 新建单品
         */
        const val ACTION_RECORD_PRODUCT = "retail_create_product"
        const val ACTION_SEARCH_CLICK = "retail_ocean_b_kmn1hcp2"
        const val ACTION_SEARCH_CREATE = "retail_ocean_b_ixvoza_online_e_6mvx021j_mc"
        const val KEY_PREFIX_CUBE_CURRENT_CATEGORY = "RetailCubev1ViewModel.keyForCurrentSelectCategory."
        const val KEY_PREFIX_CUBE_PRODUCT_COUNT = "RetailCubev1ViewModel.keyForAllProductsCount."
        const val KEY_PREFIX_CUBE_SELECT_PRODUCTS = "RetailCubev1ViewModel.keyForSelectProducts."
        const val KEY_PREFIX_CUBE_TO_CREATE_PRODUCTS = "RetailCubev1ViewModel.keyForToCreateProducts."
        const val KEY_PREFIX_NEW_CUBE_PRODUCT_COUNT = "RetailNewCube.keyForAllProductsCount."
        const val KEY_SELECTED_TAB_ID = "tabId"
        const val NEW_POI_HOT_ENABLE = 1
        const val REQUEST_CODE_BACK_FROM_PRODUCT_DRAFT = 12
        const val REQUEST_CODE_CATEGORY_EDIT = 1
        const val REQUEST_CODE_CONFIRM_AGREEMENT = 2
        const val REQUEST_CODE_CREATE_PRODUCT_WAY_WINDOW = 8
        const val REQUEST_CODE_EDIT_PRODUCT = 4
        const val REQUEST_CODE_PRICE_STOCK_ACTIVITY = 3
        const val REQUEST_CODE_PRODUCT_DRAFT_GUIDE = 10
        const val REQUEST_CODE_PRODUCT_MANAGER = 9
        const val REQUEST_CODE_PRODUCT_MANAGER_AUDIT_MIX_GUIDE = 11
        const val REQUEST_CODE_PRODUCT_SEARCH = 7
        const val REQUEST_CODE_RECOMMEND_WINDOW = 6
        const val REQUEST_CODE_SCAN = 5
        const val RETAIL_MRN_MONITOR_INCOMPLETE = "retail_mrn_retail-cm-goods-info-monitoring_incomplete-information"
        /**
         * Bundle key written in onSaveInstanceState and read in processBundleData.
         */
        const val STATE_SELL_STATUS = "mSellStatus"
        @JvmField
        val TAG: String = RetailProductsActivity::class.java.simpleName
    }
}
