/*
 * Holds shared text labels for product-creation reports. Interface fields are implicitly public,
 * static and final, so code compares against them directly. CreateProductReport chooses its
 * builder by searchCreateMode and manualCreateMode and clears the value for taskCenterNoviceMode.
 * It also reads zeroText, the two source labels, guessYouWantEntry and searchNameInputEntry.
 */
package com.sankuai.meituan.retail.report;

public interface ReportLabels {
    /**
     * Matches the fallback that ReportIdState.getPageTag returns for an empty tag.
     */
    static final String zeroText = "0";
    static final String scanCreateMode = "扫码新建（单店）";
    static final String taskCenterSource = "任务中心";
    static final String productListSource = "商品列表页";
    /**
     * Several labels share identical text, such as guessYouWantEntry and searchGuessYouWantEntry,
     * or photoCubeLaterEntry and manualCubeLaterEntry, so an equality check cannot tell them
     * apart.
     */
    static final String guessYouWantEntry = "猜你还想创建";
    static final String halfScreenLayerEntry = "半屏创建浮层新建";
    /**
     * Has the same text as the fixed third field written by the search builder in
     * CreateProductReport.
     */
    static final String newProductPageEntry = "新建商品页新建";
    static final String searchCreateMode = "搜索新建（单店）";
    static final String searchRegularEntry = "常规搜索入口";
    static final String searchNameInputEntry = "商品名称输入搜索推荐浮层";
    static final String searchGuessYouWantEntry = "猜你还想创建";
    static final String searchCubeEntry = "魔方";
    static final String searchRecommendLayerClick = "搜索推荐浮层点击";
    static final String searchResultPageClick = "搜索结果页点击";
    static final String searchHalfScreenLayerEntry = "半屏创建浮层新建";
    static final String searchNewProductPageEntry = "新建商品页新建";
    static final String photoCreateMode = "拍照新建（单店）";
    static final String photoRegularEntry = "常规拍照建品入口";
    static final String photoCubeLaterEntry = "魔方选择拍照记录稍后创建";
    static final String manualCreateMode = "手动新建（单店）";
    static final String manualRegularEntry = "常规手动建品入口";
    static final String manualCubeLaterEntry = "魔方选择拍照记录稍后创建";
    static final String cubeCreateMode = "魔方新建（单店）";
    static final String listSelectText = "列表选择";
    static final String scanAddText = "扫码新增";
    static final String searchAddText = "搜索新增";
    static final String completeInfoPageCreateMode = "完善商品信息页新建";
    static final String createNowLayerMode = "立即创建浮层填写新建";
    static final String businessCheckupCreateMode = "经营分析商家体检新建（单店）";
    static final String taskCenterNoviceMode = "任务中心新手任务（单店）";
    static final String relatedBatchCreateMode = "推荐关联商品批量创建（单店）";
    static final String guessLayerSelectedText = "猜你还想创建浮层选中商品";
    static final String relatedRecommendSelectedText = "关联商品推荐页选中商品";
    static final String productListPageTag = "[商品列表页]";
    static final String modifyShelfStatusText = "修改上下架";
}
