/*
 * Sends analytics events for spu listing actions and keeps a running session summary. Most report
 * methods send one event at once: click events go through buildReport and sendClick, view events
 * through AnalyticsHelper.createBuilder and sendView, all under PAGE_CID. Methods that join spu
 * ids into a comma list do the join and the send on an RxJava io thread; the others send on the
 * caller's thread. recordSpu, putTagTotal and addViewTime build up shared static state until
 * flushReport sends one summary event and clears it, so anything recorded after a flush counts
 * toward the next one. The last group of methods only writes app-log lines.
 */
package com.sankuai.meituan.retail.domain.ocean;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.OceanTagBean;
import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.retail.modules.exfood.data.SellStandardData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every member is static, so the maps and the view-time counter are shared by all callers in the
 * process.
 */
public final class OceanReporter {

    /**
     * Parameter names attached to events; the same key can carry different value shapes, such as
     * spu_num holding a plain count in some events and a JSON array in others.
     */
    public static final String OP_TYPE_KEY = "op_type";
    public static final String SPU_LIST_KEY = "spu_list";
    public static final String SPU_NUM_KEY = "spu_num";

    public static final String VIEW_TIME_KEY = "viewtime";
    public static final String OP_RESULT_KEY = "op_res";
    public static final String SPU_ID_KEY = "spu_id";
    public static final String CATEGORY_LEVEL_KEY = "category_level";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CATEGORY1_ID_KEY = "category1_id";
    public static final String CATEGORY2_ID_KEY = "category2_id";
    public static final String INDEX_KEY = "index";
    public static final String BUTTON_KEY = "button_nm";

    /**
     * Event ids that are only ever sent with sendView.
     */
    public static final String BATCH_UPDATE_MV = "b_ixvoza_online_e_1aug5fvu_mv";
    public static final String COUNT_MV = "b_ixvoza_online_e_mw7ebqa9_mv";
    public static final String VIEW_MV = "b_ixvoza_online_e_m8qwatgo_mv";
    public static final String SPU_SUBMIT_MV = "b_ixvoza_online_e_uymvc49m_mv";
    public static final String SELL_SUCCESS_MV = "b_ixvoza_online_e_e7nayyxr_mv";
    public static final String SELL_FAILURE_MV = "b_ixvoza_online_e_lge1acc2_mv";
    public static final String BOOLEAN_MV = "b_ixvoza_online_e_buo35rvs_mv";
    public static final String SUMMARY_MV = "b_shangou_online_e_fv9t5ka2_mv";

    /**
     * Page id passed with every event, followed by event ids that are only ever sent with
     * sendClick.
     */
    public static final String PAGE_CID = "c_ixvoza_online_e_bys45mgh";
    public static final String CATEGORY_TOGGLE_BID = "b_ixvoza_online_e_wejgp04i_mc";
    public static final String INDEX_BID = "b_ixvoza_online_e_vycp7s6l_mc";
    public static final String SPU_LIST_BID = "b_ixvoza_online_e_yvrnanue_mc";
    public static final String SPU_LIST_ALT_BID = "b_ixvoza_online_e_y745to8a_mc";
    public static final String SPU_SELECT_BID = "b_ixvoza_online_e_7fhrin5b_mc";
    public static final String SPU_SELECT_ALT_BID = "b_ixvoza_online_e_y3gt68xu_mc";
    public static final String SPU_COUNT_BID = "b_shangou_online_e_88ml3lh3_mc";
    public static final String SPU_RETRY_BID = "b_ixvoza_online_e_ydem9h44_mc";
    public static final String SPU_ERROR_BID = "b_ixvoza_online_e_psv7ur96_mc";
    public static final String SPU_BATCH_BID = "b_ixvoza_online_e_56dqlfyq_mc";

    /**
     * key:tagId
     * val:select-all flag and totalNum
     */
    public static Map<Long, OceanTagBean> tagMap = new HashMap<>();

    /**
     * key:spuId
     * val:spu
     */
    public static Map<String, WmProductSpuVo> spuMap = new HashMap<>();

    /**
     * 总的浏览时长
     */
    public static long totalViewTime;

    /**
     * Replaces any bean already stored for the tag, so counts that recordSpu made for it are
     * dropped. Because the bean is marked select-all, later recordSpu calls for this tag leave its
     * total fixed at tagTotalNum.
     */
    public static void putTagTotal(long tagId, long tagTotalNum) {
        tagMap.put(tagId, new OceanTagBean(true, tagTotalNum));
    }

    /**
     * Values are added as given with no range check, so a negative value lowers the total; only
     * clearState resets it.
     */
    public static void addViewTime(long viewTime) {
        totalViewTime += viewTime;
    }

    /**
     * Counts one spu toward its tag, remembers it for the summary list and adds its view time; a
     * null spu changes nothing, not even the view time.
     */
    public static void recordSpu(WmProductSpuVo spu, long tagNeedViewTime) {

        if (spu == null) {
            return;
        }

        // Example: the first spu of tag 7 stores (false, 1) and the second raises it to 2, but
        // after putTagTotal(7, 30) the count stays 30 whatever is recorded.
        if (tagMap.containsKey(spu.tagId)) {
            if (!tagMap.get(spu.tagId).isSelectAll) {
                tagMap.get(spu.tagId).totalNum++;
            }
        } else {
            tagMap.put(spu.tagId, new OceanTagBean(false, 1));
        }

        // Keyed by the id as a string, so recording the same spu twice keeps one entry here while
        // its tag count still rises twice for a tag that is not select-all.
        spuMap.put(String.valueOf(spu.id), spu);

        addViewTime(tagNeedViewTime);
    }

    /**
     * Only flushReport calls this, after sending, so the summary always reflects everything
     * recorded since the previous flush.
     */
    private static void clearState() {
        spuMap.clear();
        tagMap.clear();
        totalViewTime = 0;
    }

    /**
     * The time is sent exactly as passed, with no unit conversion.
     */
    public static void reportViewTime(long spuId, long t) {
        long viewTime = t;
        AnalyticsHelper.createBuilder(PAGE_CID, VIEW_MV)
                .addParam(SPU_ID_KEY, spuId)
                .addParam(VIEW_TIME_KEY, viewTime).sendView();
    }

    /**
     * Only the list size is read, never its elements; opRes is sent under the op_type key.
     */
    public static void reportOpType(List<WmProductSpuVo> spuVos, long viewTime, int opRes) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();

        AnalyticsHelper.createBuilder(PAGE_CID, COUNT_MV)
                .addParam(SPU_NUM_KEY, spuNum)
                .addParam(VIEW_TIME_KEY, viewTime)
                .addParam(OP_TYPE_KEY, opRes)
                .sendView();
    }

    /**
     * Sends one summary of the accumulated state and then resets it. Example: spuMap holding ids
     * 11 and 12 and tagMap holding {7: (false, 2), 9: (true, 30)} gives spu_num 32, spu_list
     * "11,12" and the summed view time.
     */
    public static void flushReport() {
        StringBuilder spuIds = new StringBuilder();
        // HashMap iteration order, so the ids do not appear in the order they were recorded.
        for (Map.Entry<String, WmProductSpuVo> entry : spuMap.entrySet()) {
            WmProductSpuVo spuVo = entry.getValue();
            if (spuVo != null) {
                spuIds.append(spuVo.id).append(",");
            }
        }

        long totalSpu = 0;
        // Adds the per-tag totals, which include select-all totals, so spu_num can exceed the
        // number of ids in spu_list.
        for (Map.Entry<Long, OceanTagBean> entry : tagMap.entrySet()) {
            OceanTagBean bean = entry.getValue();
            if (bean != null) {
                totalSpu += bean.totalNum;
            }
        }

        String spuIdStr;
        // Drops the trailing comma; with no spus recorded the list is sent as an empty string.
        if (spuIds.length() > 0) {
            spuIdStr = spuIds.substring(0, spuIds.length() - 1);
        } else {
            spuIdStr = spuIds.toString();
        }

        AnalyticsHelper.createBuilder(PAGE_CID, SUMMARY_MV)
                .addParam(SPU_NUM_KEY, totalSpu)
                .addParam(SPU_LIST_KEY, spuIdStr)
                .addParam(VIEW_TIME_KEY, totalViewTime)
                .sendView();

        // Runs after the send so the reset cannot affect the values just reported.
        clearState();
    }

    /**
     * Reports a submit of the whole list as fully successful: the counts are always [size, size,
     * 0].
     */
    public static void reportSpuSummary(List<WmProductSpuVo> spuVos, long tagNeedViewTime) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();
        //成功
        int successNum = spuNum;
        //失败
        int failNum = 0;

        String spuListStr = joinSpuVoIds(spuVos);

        // Gson turns the int array into a JSON array string, for example "[3,3,0]" for three spus.
        int[] spuNumArr = new int[]{
                spuNum,
                successNum,
                failNum
        };

        AnalyticsHelper.createBuilder(PAGE_CID, SPU_SUBMIT_MV)
                .addParam(SPU_NUM_KEY, GsonProvider2.getGson().toJson(spuNumArr))
                .addParam(SPU_LIST_KEY, spuListStr)
                .addParam(VIEW_TIME_KEY, tagNeedViewTime)
                .sendView();
    }

    /**
     * Sends the retry click with the list size and joined ids; the size is read now, on the
     * caller's thread.
     */
    public static void reportSpuRetry(List<WmProductSpuVo> spuVos) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();

        // The join and the send run on an io thread after this method returns; the returned
        // subscription is not kept.
        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        buildReport(PAGE_CID, SPU_RETRY_BID)
                                .addParam(SPU_NUM_KEY, spuNum)
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .sendClick();
                    }
                });
    }

    /**
     * Same flow as reportSpuRetry, sent under the error event id.
     */
    public static void reportSpuError(List<WmProductSpuVo> spuVos) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        buildReport(PAGE_CID, SPU_ERROR_BID)
                                .addParam(SPU_NUM_KEY, spuNum)
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .sendClick();
                    }
                });
    }

    /**
     * Sends the category pick, deriving the two category ids from the tag's level.
     */
    public static void reportTagSelect(final TagValue tagValue, boolean isBatch) {
        if (tagValue == null) {
            return;
        }

        // A level-1 tag is its own first category and has no second (0); any other level uses its
        // parent as the first and itself as the second. Example: level 2, id 55, parent 5 gives 5
        // and 55.
        long category1Id = tagValue.level == 1 ? tagValue.id : tagValue.parentId;
        long category2Id = tagValue.level == 1 ? 0 : tagValue.id;

        // op_res is 0 for a batch pick and 1 otherwise.
        buildReport(PAGE_CID, CATEGORY_TOGGLE_BID)
                .addParam(CATEGORY1_ID_KEY, category1Id)
                .addParam(CATEGORY2_ID_KEY, category2Id)
                .addParam(OP_RESULT_KEY, isBatch ? 0 : 1)
                .sendClick();
    }

    /**
     * Counts come from the result, not from the list, except the total. Example: four spus with
     * successful ids [1, 2, 3] and failed [4] send "[4,3,1]" and spu_list "1,2,3".
     */
    public static void reportSellSuccess(List<WmProductSpuVo> spuVos, @Nullable SellStandardData result, long tagNeedViewTime) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();
        int successNum = 0;
        int failNum = 0;

        // A null result or null id lists leave the counts at 0 and the list empty.
        String successSpuListStr = "";

        if (result != null) {
            List<Long> successSpuIds = result.successfulSpuIds;

            if (successSpuIds != null) {
                successNum = successSpuIds.size();
                successSpuListStr = joinIds(successSpuIds);
            }

            List<Long> failSpuIds = result.failedSpuIds;

            if (failSpuIds != null) {
                failNum = failSpuIds.size();
            }
        }

        int[] spuNumArr = new int[]{
                spuNum,
                successNum,
                failNum
        };

        AnalyticsHelper.createBuilder(PAGE_CID, SELL_SUCCESS_MV)
                .addParam(SPU_NUM_KEY, GsonProvider2.getGson().toJson(spuNumArr))
                .addParam(SPU_LIST_KEY, successSpuListStr)
                .addParam(VIEW_TIME_KEY, tagNeedViewTime)
                .sendView();
    }

    /**
     * Same counting as reportSellSuccess, sent under the failure event id; spu_list here also
     * carries the successful ids, not the failed ones.
     */
    public static void reportSellFailure(List<WmProductSpuVo> spuVos, @Nullable SellStandardData result, long tagNeedViewTime) {
        if (spuVos == null) {
            return;
        }

        int spuNum = spuVos.size();
        int successNum = 0;
        int failNum = 0;

        String successSpuListStr = "";

        if (result != null) {
            List<Long> successSpuIds = result.successfulSpuIds;

            if (successSpuIds != null) {
                successNum = successSpuIds.size();
                successSpuListStr = joinIds(successSpuIds);
            }

            List<Long> failSpuIds = result.failedSpuIds;

            if (failSpuIds != null) {
                failNum = failSpuIds.size();
            }
        }

        int[] spuNumArr = new int[]{
                spuNum,
                successNum,
                failNum
        };

        AnalyticsHelper.createBuilder(PAGE_CID, SELL_FAILURE_MV)
                .addParam(SPU_NUM_KEY, GsonProvider2.getGson().toJson(spuNumArr))
                .addParam(SPU_LIST_KEY, successSpuListStr)
                .addParam(VIEW_TIME_KEY, tagNeedViewTime)
                .sendView();
    }

    /**
     * Sends the joined ids of the whole list with its size; the size is captured as final for the
     * io-thread callback.
     */
    public static void reportSpuListView(List<WmProductSpuVo> spuVos) {
        if (spuVos == null) {
            return;
        }

        final int spuNum = spuVos.size();

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        buildReport(PAGE_CID, SPU_LIST_BID)
                                .addParam(SPU_NUM_KEY, spuNum)
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .sendClick();
                    }
                });
    }

    /**
     * Same flow as reportSpuListView under a second click event id.
     */
    public static void reportSpuListExpose(List<WmProductSpuVo> spuVos) {
        if (spuVos == null) {
            return;
        }

        final int spuNum = spuVos.size();

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        buildReport(PAGE_CID, SPU_LIST_ALT_BID)
                                .addParam(SPU_NUM_KEY, spuNum)
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .sendClick();
                    }
                });
    }

    /**
     * Reports an all-or-nothing outcome for the whole list; the parameters are copied into finals
     * so the anonymous callback can read them.
     */
    public static void reportBooleanResult(List<WmProductSpuVo> spuVos, boolean isSuccess, long tagNeedViewTime) {

        if (spuVos == null) {
            return;
        }

        final int spuNum = spuVos.size();
        final boolean opResult = isSuccess;
        final long viewTime = tagNeedViewTime;

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        // Example: five spus with isSuccess false give "[5,0,5]" and an empty
                        // spu_list; with true they give "[5,5,0]" and all five ids.
                        int failNum = opResult ? 0 : spuNum;
                        int successNum = opResult ? spuNum : 0;
                        int spuNumTotal = spuNum;

                        int[] spuNumList = new int[]{
                                spuNumTotal, successNum, failNum
                        };


                        String spuListStr = opResult ? spuIdStr : "";

                        AnalyticsHelper.createBuilder(PAGE_CID, BOOLEAN_MV)
                                .addParam(SPU_NUM_KEY, GsonProvider2.getGson().toJson(spuNumList))
                                .addParam(SPU_LIST_KEY, spuListStr)
                                .addParam(VIEW_TIME_KEY, viewTime)
                                .sendView();
                    }
                });
    }

    /**
     * Same flow as reportSpuListView under the count event id.
     */
    public static void reportSpuCount(List<WmProductSpuVo> spuVos) {

        if (spuVos == null) {
            return;
        }

        final int spuNum = spuVos.size();

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        buildReport(PAGE_CID, SPU_COUNT_BID)
                                .addParam(SPU_NUM_KEY, spuNum)
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .sendClick();
                    }
                });
    }

    /**
     * Sends the spu pick with the category ids derived as in reportTagSelect; a null tag or a null
     * spu sends nothing.
     */
    public static void reportSpuClick(final TagValue tagValue, final WmProductSpuVo spuVo, int opRes) {

        if (tagValue == null || spuVo == null) {
            return;
        }

        long category1Id = tagValue.level == 1 ? tagValue.id : tagValue.parentId;
        long category2Id = tagValue.level == 1 ? 0 : tagValue.id;

        buildReport(PAGE_CID, SPU_SELECT_BID)
                .addParam(CATEGORY1_ID_KEY, category1Id)
                .addParam(CATEGORY2_ID_KEY, category2Id)
                .addParam(SPU_ID_KEY, spuVo.id)
                .addParam(OP_RESULT_KEY, opRes)
                .sendClick();
    }

    /**
     * Same as reportSpuClick under a second click event id.
     */
    public static void reportSpuSelectAlt(final TagValue tagValue, final WmProductSpuVo spuVo, int opRes) {

        if (tagValue == null || spuVo == null) {
            return;
        }

        long category1Id = tagValue.level == 1 ? tagValue.id : tagValue.parentId;
        long category2Id = tagValue.level == 1 ? 0 : tagValue.id;

        buildReport(PAGE_CID, SPU_SELECT_ALT_BID)
                .addParam(CATEGORY1_ID_KEY, category1Id)
                .addParam(CATEGORY2_ID_KEY, category2Id)
                .addParam(SPU_ID_KEY, spuVo.id)
                .addParam(OP_RESULT_KEY, opRes)
                .sendClick();
    }

    /**
     * Sends the list size with success and fail counts taken from the batch result.
     */
    public static void reportBatchUpdate(List<WmProductSpuVo> spuVos, BatchUpdateTagBean result, long tagNeedViewTime) {
        if (spuVos == null) {
            return;
        }

        final int spuNum = spuVos.size();
        final long viewTime = tagNeedViewTime;

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIdStr) {
                        int failNum = 0;
                        int successNum = 0;

                        // The result is read when the io-thread callback runs, not when this
                        // method is called; a null result sends zero counts. Example: six spus
                        // with successCount 4 and failCount 2 give "[6,4,2]".
                        if (result != null) {
                            failNum = result.failCount;
                            successNum = result.successCount;
                        }

                        int[] spuNumArr = new int[]{
                                spuNum,
                                successNum,
                                failNum
                        };

                        AnalyticsHelper.createBuilder(PAGE_CID, BATCH_UPDATE_MV)
                                .addParam(SPU_NUM_KEY, GsonProvider2.getGson().toJson(spuNumArr))
                                .addParam(SPU_LIST_KEY, spuIdStr)
                                .addParam(VIEW_TIME_KEY, viewTime)
                                .sendView();
                    }
                });
    }

    /**
     * Sends the tag's level, its id and the position passed in, with no range check on the
     * position.
     */
    public static void reportCategoryIndex(TagValue tagValue, int position) {
        if (tagValue == null) {
            return;
        }

        buildReport(PAGE_CID, INDEX_BID)
                .addParam(CATEGORY_LEVEL_KEY, tagValue.level)
                .addParam(CATEGORY_ID_KEY, tagValue.id)
                .addParam(INDEX_KEY, position)
                .sendClick();
    }

    /**
     * Only the tag is null-checked; spuVos is passed on to joinSpuVoIds as is.
     */
    public static void reportCategoryBatch(final TagValue tagValue, List<WmProductSpuVo> spuVos, final int button) {
        if (tagValue == null) {
            return;
        }

        Observable.just(spuVos)
                .map(new Func1<List<WmProductSpuVo>, String>() {
                    @Override
                    public String call(List<WmProductSpuVo> spuVos) {
                        return joinSpuVoIds(spuVos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String spuIds) {
                        // The joined id list goes under the spu_id key, not spu_list, alongside
                        // the tag level, the tag id and the button value.
                        buildReport(PAGE_CID, SPU_BATCH_BID)
                                .addParam(SPU_ID_KEY, spuIds)
                                .addParam(CATEGORY_LEVEL_KEY, tagValue.level)
                                .addParam(CATEGORY_ID_KEY, tagValue.id)
                                .addParam(BUTTON_KEY, button)
                                .sendClick();
                    }
                });
    }

    /**
     * Every click event in this class is built here; view events call createBuilder directly.
     */
    private static AnalyticsHelper.EventBuilder buildReport(String pageCid, String bid) {
        return AnalyticsHelper.createBuilder(pageCid, bid);
    }

    /**
     * Joins the non-null spus' ids with commas. Example: [spu 11, null, spu 12] gives "11,12"; an
     * empty list, or one holding only nulls, gives an empty string.
     */
    private static String joinSpuVoIds(List<WmProductSpuVo> spuVo) {
        if (CollectionUtils2.isEmpty(spuVo)) {
            return "";
        }

        StringBuilder spuStringBuilder = new StringBuilder();
        for (WmProductSpuVo wmProductSpuVo : spuVo) {
            if (wmProductSpuVo != null) {
                spuStringBuilder.append(wmProductSpuVo.id).append(",");
            }
        }

        // Drops the trailing comma when at least one id was appended.
        return spuStringBuilder.length() > 0 ? spuStringBuilder.substring(0, spuStringBuilder.length() - 1) : spuStringBuilder.toString();
    }

    /**
     * Same join for plain ids, skipping null entries.
     */
    private static String joinIds(List<Long> spuVos) {
        if (CollectionUtils2.isEmpty(spuVos)) {
            return "";
        }

        StringBuilder spuStringBuilder = new StringBuilder();
        for (Long wmProductSpuVo : spuVos) {
            if (wmProductSpuVo != null) {
                spuStringBuilder.append(wmProductSpuVo.toString()).append(",");
            }
        }

        return spuStringBuilder.length() > 0 ? spuStringBuilder.substring(0, spuStringBuilder.length() - 1) : spuStringBuilder.toString();
    }

    /*
     * Sort page actions that the sort presenter reports under these names. The code gives no
     * event ids for them, so they are only written to the app log (no analytics event is sent).
     */
    private static final String SORT_LOG_TAG = "OceanReporter";

    /**
     * Logs the tag id, or 0 for a null tag, with the selected value; nothing is sent as an event.
     */
    public static void reportSelectAll(TagValue tagValue, int selected) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportSelectAll, tag: " + (tagValue != null ? tagValue.id : 0) + ", selected: " + selected);
    }

    /**
     * Logs the joined spu ids only.
     */
    public static void reportOnline(List<WmProductSpuVo> spuVos) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportOnline, spu: " + joinSpuVoIds(spuVos));
    }

    /**
     * Logs the joined spu ids only.
     */
    public static void reportOffline(List<WmProductSpuVo> spuVos) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportOffline, spu: " + joinSpuVoIds(spuVos));
    }

    /**
     * Logs the joined spu ids only.
     */
    public static void reportEdit(List<WmProductSpuVo> spuVos) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportEdit, spu: " + joinSpuVoIds(spuVos));
    }

    /**
     * Logs the joined spu ids only.
     */
    public static void reportSaleTime(List<WmProductSpuVo> spuVos) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportSaleTime, spu: " + joinSpuVoIds(spuVos));
    }

    /**
     * Logs the joined spu ids only.
     */
    public static void reportDelete(List<WmProductSpuVo> spuVos) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportDelete, spu: " + joinSpuVoIds(spuVos));
    }

    /**
     * Writes only the joined spu ids and the view time to the log.
     */
    public static void reportOnlineResult(List<WmProductSpuVo> spuVos, @Nullable SellStandardData result, long tagNeedViewTime) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportOnlineResult, spu: " + joinSpuVoIds(spuVos) + ", viewtime: " + tagNeedViewTime);
    }

    /**
     * Writes only the joined spu ids and the view time to the log.
     */
    public static void reportOfflineResult(List<WmProductSpuVo> spuVos, @Nullable SellStandardData result, long tagNeedViewTime) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportOfflineResult, spu: " + joinSpuVoIds(spuVos) + ", viewtime: " + tagNeedViewTime);
    }

    /**
     * A null tag or spu is logged with id 0, so the call never fails on either.
     */
    public static void reportSpuMove(TagValue tagValue, WmProductSpuVo spuVo, int opRes) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportSpuMove, tag: " + (tagValue != null ? tagValue.id : 0) + ", spu: " + (spuVo != null ? spuVo.id : 0) + ", op: " + opRes);
    }

    /**
     * Same log format as reportSpuMove under its own label.
     */
    public static void reportTopOperate(TagValue tagValue, WmProductSpuVo spuVo, int opRes) {
        AppLogger.logInfo(SORT_LOG_TAG, "reportTopOperate, tag: " + (tagValue != null ? tagValue.id : 0) + ", spu: " + (spuVo != null ? spuVo.id : 0) + ", op: " + opRes);
    }
}
