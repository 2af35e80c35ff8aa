/*
 * Drives the extra-info cells of the food edit screen: shipping time, special label, hot search
 * words, video, minimum purchase and unit. Each load method reads the SPU from the view's model
 * and the cell model from getCellModel(), copies values into the cell model and pushes display
 * text to the view. Each click method opens a dialog or window whose callback edits that SPU in
 * place and stores it back with setSpuVo. onHotWordClick works on the hot words that loadHotWord's
 * success callback stored, and uploadVideo's success path feeds the new video back through
 * onVideoSelected. Both upload outcomes queue a CacheClearTask on the IO thread, and most methods
 * first let PatchProxy take over the call and skip their body.
 */
package com.sankuai.wme.wmproduct.food.edit.pro;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.openhour.OpenHourItem;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.upload.UploadCallback;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.FoodVideoHelper;
import com.sankuai.wme.video.VideoListLoader;
import com.sankuai.wme.video.api.GetAllProductVideoResponse;
import com.sankuai.wme.video.util.VideoEvents;
import com.sankuai.wme.wmproduct.food.edit.EditFoodActivity;
import com.sankuai.wme.wmproduct.food.edit.pro.util.FoodProUtils;
import com.sankuai.wme.wmproduct.food.edit.pro.weight.FoodMinPurchaseWindow;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmSpuHotWords;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproduct.popup.GridSelectDialog;
import com.sankuai.wme.wmproduct.util.OpenHourUtils;
import com.sankuai.wme.wmproductapi.data.WmProductLabelVo;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class EditFoodProInfoPresenter extends BasePresenter<EditFoodProInfoContract.View2, EditFoodProInfoContract.Model> implements EditFoodProInfoContract.Presenter {
    /**
     * Passed to PatchProxy.isSupport by this class's own method guards; each nested callback
     * declares its own field of the same name for its guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("b4e92c428c426cc3e71bfc879aa6f739");
    }

    /**
     * Static helper used by both upload callbacks: it queues a CacheClearTask for the given
     * presenter on ThreadManager's IO thread type, so the cache directory is cleared off the
     * calling thread.
     */
    public static void postToIoThread(EditFoodProInfoPresenter presenter) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "f6893fe9b5e77173ad8d0c7f3206caea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "f6893fe9b5e77173ad8d0c7f3206caea");
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new CacheClearTask(presenter));
        }
    }

    /**
     * Overrides the base factory and returns a new, empty Model unless PatchProxy supports the
     * call, in which case PatchProxy's result is returned instead.
     */
    @Override
    public final EditFoodProInfoContract.Model createCellModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "936726887c647c6f61eedc8ccad483aa", 4611686018427387904L) ? (EditFoodProInfoContract.Model) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "936726887c647c6f61eedc8ccad483aa") : new EditFoodProInfoContract.Model();
    }

    /**
     * Passes the view to BasePresenter first; because nothing follows the dispatch, a supported
     * PatchProxy call here runs in addition to super(view2), not instead of it.
     */
    public EditFoodProInfoPresenter(EditFoodProInfoContract.View2 view2) {
        super(view2);
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb98a6770b8e3112be7d1461008611c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb98a6770b8e3112be7d1461008611c3");
        }
    }

    /**
     * Same body and the same PatchProxy key string as createCellModel, building a new Model in the
     * same way.
     */
    private EditFoodProInfoContract.Model createContractModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "936726887c647c6f61eedc8ccad483aa", 4611686018427387904L) ? (EditFoodProInfoContract.Model) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "936726887c647c6f61eedc8ccad483aa") : new EditFoodProInfoContract.Model();
    }

    /**
     * Not guarded by PatchProxy. The first flag is always false; the second is true only when a
     * cell model exists and reports hasVideo, which queryProductVideos sets from the last
     * refreshed video list.
     */
    @Override
    public final EditFoodProConfig getConfig() {
        EditFoodProInfoContract.Model model = getCellModel();
        return new EditFoodProConfig(false, model != null && model.hasVideo());
    }

    /**
     * Fills the shipping-time cell. It first refreshes the cell model from spu.shippingTimeX with
     * the same steps as updateShippingTime, then shows either the all-time string or a single
     * weekdays-to-hours entry. With no cell model nothing happens.
     */
    @Override
    public final void loadCellTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "398cad037a5567b12d8defc99b54d304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "398cad037a5567b12d8defc99b54d304");
            return;
        }
        EditFoodProInfoContract.Model model = getCellModel();
        if (model == null) {
            return;
        }
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This second guard uses updateShippingTime's key, so a dispatch for that key replaces
        // only the refresh step; the display code below still runs on whatever the model holds.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f2a31469ec012a21eac326cda76627c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f2a31469ec012a21eac326cda76627c5");
        } else if (getCellModel() != null) {
            // Only the cell model is null-checked; getView(), its model and the SPU must all be
            // non-null here.
            WmProductSpuVo spu = getView().getModel().getSpuVo();
            ArrayList<ArrayList<OpenHourItem>> parsed = OpenHourUtils.parseOpenHours(getView().getContext(), spu.shippingTimeX);
            // TextUtils.isEmpty treats null and "" alike: either picks position 1 (all time), any
            // other text picks position 2.
            if (TextUtils.isEmpty(spu.shippingTimeX)) {
                getCellModel().setSelectedPosition(1);
            } else {
                getCellModel().setSelectedPosition(2);
            }
            // A null parse result resets the position to 1, so non-empty text that parses to null
            // still ends up as all time.
            if (parsed != null) {
                getCellModel().setOpenHours(parsed);
                // Reads back the list just stored, so the week and time values below come from
                // what the model now holds.
                ArrayList<ArrayList<OpenHourItem>> openHours = getCellModel().getOpenHours();
                if (openHours != null) {
                    // Selected times are the sale times of the open hours restricted to the weeks
                    // getSelectWeeks picks from those same hours.
                    getCellModel().setSelectedTimes(OpenHourUtils.getSaleTimes(openHours, OpenHourUtils.getSelectWeeks(openHours)));
                }
                HashMap<Integer, Boolean> checkedMap = getCellModel().getCheckedMap();
                // The checked-week map is replaced only when the model already holds a non-null
                // map; with a null map the weeks are left unset.
                if (openHours != null && checkedMap != null) {
                    getCellModel().setCheckedMap(OpenHourUtils.getSelectWeeks(openHours));
                }
            } else {
                getCellModel().setSelectedPosition(1);
            }
        }
        // Position 1 shows the all-time text and returns without touching the enabled flag; only
        // the specific-hours branch below clears it.
        if (model.getSelectedPosition() == 1) {
            getView().setFoodCellTime(TextFormatUtils.getString(R.string.food_pro_cell_all_time));
            return;
        }
        model.setEnabledFlag(false);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        // One entry: the key is the checked weekdays joined with "，" and the value is the selected
        // time ranges joined the same way.
        linkedHashMap.put(OpenHourUtils.formatWeeks(getView().getContext(), model.getCheckedMap(), "，"), OpenHourUtils.formatPartTimes(model.getSelectedTimes(), "，"));
        getView().setFoodCellTime(linkedHashMap);
    }

    /**
     * Marks the special label as set when the SPU carries any label with groupId 1: the cell shows
     * the first label and checked index 0 is set. With no cell model or a null label list it
     * returns early; with no group-1 label nothing changes, and an earlier check is not cleared.
     */
    @Override
    public final void loadFoodSpecial() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d3564997eca936b5d85ade7e21b03b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d3564997eca936b5d85ade7e21b03b1");
            return;
        }
        // getView(), its model and the SPU must be non-null; only the cell model and the label
        // list are checked.
        WmProductSpuVo spu = getView().getModel().getSpuVo();
        EditFoodProInfoContract.Model model = getCellModel();
        if (model == null || spu.wmProductLabelVos == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (WmProductLabelVo wmProductLabelVo : spu.wmProductLabelVos) {
            // groupIds are boxed as Integer, so contains(1) below matches by value through
            // Integer.equals.
            arrayList.add(Integer.valueOf(wmProductLabelVo.groupId));
        }
        List<String> labels = model.getLabels();
        SparseBooleanArray checkedItems = model.getCheckedItems();
        if (arrayList.contains(1)) {
            model.setEnabledFlag(false);
            // labels must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
            getView().setFoodSpecial(labels.get(0));
            // Checked index 0 pairs with labels.get(0). The validator in onFoodSpecialClick uses the same
            // pairing.
            checkedItems.put(0, true);
        }
    }

    /**
     * Requests the hot search words for the SPU's id, converted with String.valueOf, and tags the
     * request with getRequestTag(). The callback fills or hides the hot-word entry; getView() and
     * its SPU must be non-null when this runs.
     */
    @Override
    public final void loadHotWord() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32bdaccdbddcdaaec8ca19218b2fa00f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32bdaccdbddcdaaec8ca19218b2fa00f");
            return;
        }
        EditFoodProInfoContract.View2 view2 = getView();
        WMNetwork.request(WMNetwork.getApi(FoodSearchApi.class).getHotSearchWords(String.valueOf(view2.getModel().getSpuVo().id)), new ResponseCallback<BaseResponse<WmSpuHotWords>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Drops the response when the view or cell model is null by the time it arrives.
            // Otherwise it hides the entry when there are no recommended words, or stores the
            // words and shows the currently selected ones.
            @Override
            public final void onSuccess(@NonNull BaseResponse<WmSpuHotWords> baseResponse) {
                BaseResponse<WmSpuHotWords> baseResponse2 = baseResponse;
                Object[] objArr2 = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "818aa7d6a2ca0a6b849f458fb4567e83", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "818aa7d6a2ca0a6b849f458fb4567e83");
                    return;
                }
                WmSpuHotWords hotWords = baseResponse2.data;
                EditFoodProInfoContract.View2 view22 = EditFoodProInfoPresenter.this.getView();
                EditFoodProInfoContract.Model model = EditFoodProInfoPresenter.this.getCellModel();
                if (model == null || view22 == null) {
                    return;
                }
                // A null data object and an empty recommendWords list are handled alike: a log
                // line, then visibility 8 (View.GONE) on the entry.
                if (hotWords == null || CollectionUtils2.isEmpty(hotWords.recommendWords)) {
                    LogUtils.log(EditFoodActivity.TAG, "empty hot search words");
                    view22.setHotWordEntryVisible(8);
                    return;
                }
                model.setEnabledFlag(false);
                // The hot words are stored before the view is updated. onHotWordClick reads them
                // back through getHotWords().
                model.setHotWords(hotWords);
                // Shows selectedWords, not recommendWords; recommendWords are the choices
                // onHotWordClick offers in its dialog.
                view22.setFoodHotWord(FoodProUtils.joinWords(hotWords.selectedWords));
            }

            // Runs the base handler first. With no view it stops there, so neither the hide nor
            // the log happens.
            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<WmSpuHotWords>> responseError) {
                ResponseError<BaseResponse<WmSpuHotWords>> responseError2 = responseError;
                Object[] objArr2 = {responseError2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0ad58c99ea22d98eea28617abfd863d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0ad58c99ea22d98eea28617abfd863d2");
                    return;
                }
                super.onError(responseError2);
                EditFoodProInfoContract.View2 view22 = EditFoodProInfoPresenter.this.getView();
                if (view22 == null) {
                    return;
                }
                view22.setHotWordEntryVisible(8);
                LogUtils.log(EditFoodActivity.TAG, responseError2.toString());
            }
        }, getRequestTag());
    }

    /**
     * Hides the video entry (8, View.GONE) unless both the video feature flag and the account's
     * video permission are on. With the entry shown (0, View.VISIBLE), edit mode 2 renders the
     * SPU's own video through onVideoSelected; any other mode only queries whether the store has
     * videos.
     */
    @Override
    public final void loadVideo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d6f0257624d1d0cb6e09cb2f7398d53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d6f0257624d1d0cb6e09cb2f7398d53");
        } else if (!FoodVideoHelper.isVideoOpen() || !AccountHelper.checkVideoPermission()) {
            getView().setVideoEntryVisible(8);
        } else {
            getView().setVideoEntryVisible(0);
            int pageType = getView().getModel().getEditMode();
            WmProductSpuVo spu = getView().getModel().getSpuVo();
            if (pageType == 2) {
                onVideoSelected(spu);
            } else {
                queryProductVideos();
            }
        }
    }

    /**
     * Shows the SPU's video when it has one with a positive id: cover URL, a ready flag that is
     * true only for status 1, and the length with an "s" suffix, so length 15 shows "15s".
     * Otherwise it queries the video list and shows the upload placeholder drawable. uploadVideo's
     * success path also calls this with the updated SPU.
     */
    @Override
    public final void onVideoSelected(WmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91cad835b67cfd1a6140d54126ad36db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91cad835b67cfd1a6140d54126ad36db");
            return;
        }
        WmProductVideo wmProductVideo = spu.wmProductVideo;
        // A null video object or an id of 0 or less counts as no video; spu itself must be
        // non-null.
        if (wmProductVideo != null && wmProductVideo.wmProductVideoId > 0L) {
            boolean videoReady = wmProductVideo.status == 1L;
            getView().setFoodVideo(wmProductVideo.videoPicUrl, videoReady, wmProductVideo.length + "s");
            // The enabled flag is cleared only when a video is shown and a cell model exists.
            if (getCellModel() != null) {
                getCellModel().setEnabledFlag(false);
            }
        } else {
            queryProductVideos();
            getView().setFoodVideo(Paladin.trace(R.drawable.food_edit_upload));
        }
    }

    /**
     * Records in the cell model whether at least one product video exists. No-more, failure and
     * load-more are ignored, so a failed load leaves hasVideo at its previous value.
     */
    private void queryProductVideos() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3d8a6e23935faabdd755cedb0c5ec4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3d8a6e23935faabdd755cedb0c5ec4f");
            return;
        }
        // A new loader and listener are built on every call; only the refresh callback changes
        // state.
        VideoListLoader loader = new VideoListLoader();
        loader.setListener(new VideoListLoader.LoadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onRefresh(GetAllProductVideoResponse.ProductVideoData data) {
                Object[] objArr2 = {data};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c425198b832d9bed3a0ec917181b3819", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c425198b832d9bed3a0ec917181b3819");
                    return;
                }
                if (EditFoodProInfoPresenter.this.getCellModel() == null) {
                    return;
                }
                // A null response, a null list and an empty list all set hasVideo to false; one or
                // more videos set it to true.
                if (data != null && data.wmProductVideos != null && data.wmProductVideos.size() > 0) {
                    EditFoodProInfoPresenter.this.getCellModel().setHasVideo(true);
                } else {
                    EditFoodProInfoPresenter.this.getCellModel().setHasVideo(false);
                }
            }

            @Override
            public final void onNoMore() {
            }

            @Override
            public final void onError() {
            }

            @Override
            public final void onLoadMore(GetAllProductVideoResponse.ProductVideoData data) {
            }
        });
        // The request carries getRequestTag(), the same tag loadHotWord uses.
        loader.refresh(getRequestTag());
    }

    /**
     * Opens a grid dialog over the cell's labels, pre-checked from a copy of checkedItems. Its
     * validator writes the choice into the SPU's label list and into the cell model. With no cell
     * model nothing is shown.
     */
    @Override
    public final void onFoodSpecialClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50c09bb1df6d79dd12418174ab6b2874", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50c09bb1df6d79dd12418174ab6b2874");
            return;
        }
        if (getCellModel() == null) {
            return;
        }
        // SparseBooleanArray.clone gives the dialog its own copy, so toggles in the dialog reach
        // the model's checkedItems only through the validator's explicit put calls.
        SparseBooleanArray clone = getCellModel().getCheckedItems().clone();
        GridSelectDialog gridSelectDialog = new GridSelectDialog(getView().getActivity(), getCellModel().getLabels(), clone);
        gridSelectDialog.setListener(new GridSelectDialog.SelectionValidator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Past the PatchProxy guard it always returns false. An array with no keys, or a
            // missing view, cell model or SPU, makes it return before anything is changed.
            @Override
            public final boolean validate(SparseBooleanArray sparseBooleanArray) {
                Object[] objArr2 = {sparseBooleanArray};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7d483026672928a1c2f317a25ac247d5", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7d483026672928a1c2f317a25ac247d5")).booleanValue();
                }
                // size() counts stored keys whether their value is true or false, so only an array
                // with no keys at all is rejected here.
                if (sparseBooleanArray.size() <= 0) {
                    return false;
                }
                EditFoodProInfoContract.View2 view2 = EditFoodProInfoPresenter.this.getView();
                if (view2 == null || EditFoodProInfoPresenter.this.getCellModel() == null) {
                    return false;
                }
                WmProductSpuVo spu = view2.getModel().getSpuVo();
                if (spu == null) {
                    return false;
                }
                List<String> labels = EditFoodProInfoPresenter.this.getCellModel().getLabels();
                // Only index 0 of the selection is examined. When it is checked, a group-1 label
                // is appended to the SPU unless one is already present.
                if (sparseBooleanArray.get(0, false)) {
                    // A null label list is replaced by a new one so the group-1 label can be added
                    // to it.
                    if (spu.wmProductLabelVos == null) {
                        spu.wmProductLabelVos = new ArrayList<>();
                    }
                    boolean hasSpecial = false;
                    for (WmProductLabelVo labelVo : spu.wmProductLabelVos) {
                        if (labelVo.groupId == 1) {
                            hasSpecial = true;
                            break;
                        }
                    }
                    // At most one group-1 label is added; an existing one is kept unchanged.
                    if (!hasSpecial) {
                        WmProductLabelVo wmProductLabelVo = new WmProductLabelVo();
                        wmProductLabelVo.groupId = 1;
                        spu.wmProductLabelVos.add(wmProductLabelVo);
                    }
                    // Like loadFoodSpecial, this assumes the label list holds at least one entry.
                    view2.setFoodSpecial(labels.get(0));
                    EditFoodProInfoPresenter.this.getCellModel().getCheckedItems().put(0, true);
                } else {
                    // With a null label list an empty iterator stands in: nothing is removed and
                    // no list is created.
                    Iterator<WmProductLabelVo> it = spu.wmProductLabelVos != null ? spu.wmProductLabelVos.iterator() : new ArrayList<WmProductLabelVo>().iterator();
                    while (it.hasNext()) {
                        // Only the first group-1 label is removed; the break leaves any later ones
                        // in place.
                        if (it.next().groupId == 1) {
                            it.remove();
                            break;
                        }
                    }
                    view2.setFoodSpecialHint(TextFormatUtils.getString(R.string.food_pro_special_hint));
                    EditFoodProInfoPresenter.this.getCellModel().getCheckedItems().put(0, false);
                }
                // The SPU was edited in place and is now set back on the view's model.
                view2.getModel().setSpuVo(spu);
                return false;
            }
        });
        gridSelectDialog.setTitleText(TextFormatUtils.getString(R.string.food_pro_special));
        gridSelectDialog.setTipText(TextFormatUtils.getString(R.string.food_pro_max_special));
        gridSelectDialog.show();
    }

    /**
     * Opens a grid dialog over the recommended hot words, pre-checked by
     * FoodProUtils.buildSelection from the stored hot words. There is no dialog when there is no
     * cell model or buildSelection returns null.
     */
    @Override
    public final void onHotWordClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fed84b3ce8bfd3206dd9b3381158645b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fed84b3ce8bfd3206dd9b3381158645b");
            return;
        }
        if (getCellModel() == null) {
            return;
        }
        SparseBooleanArray selection = FoodProUtils.buildSelection(getCellModel().getHotWords());
        if (selection == null) {
            return;
        }
        // getHotWords() is dereferenced directly here; it is expected to hold what loadHotWord's
        // success callback stored.
        GridSelectDialog gridSelectDialog = new GridSelectDialog(getView().getActivity(), getCellModel().getHotWords().recommendWords, selection);
        gridSelectDialog.setListener(new GridSelectDialog.SelectionValidator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Always returns false past the guard. It maps the checked indices to search-term
            // objects and updates the model, the cell text and the SPU with them.
            @Override
            public final boolean validate(SparseBooleanArray sparseBooleanArray) {
                Object[] objArr2 = {sparseBooleanArray};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1768138af40ec225736009bdfe9ae7c1", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1768138af40ec225736009bdfe9ae7c1")).booleanValue();
                }
                EditFoodProInfoContract.Model model = EditFoodProInfoPresenter.this.getCellModel();
                EditFoodProInfoContract.View2 view2 = EditFoodProInfoPresenter.this.getView();
                if (model == null || view2 == null) {
                    return false;
                }
                ArrayList<WmProductSearchTermVo> selectedWords = FoodProUtils.getSelectedWords(model.getHotWords(), sparseBooleanArray);
                // The model and the cell text are updated before the SPU check, so with a null SPU
                // the cell shows the new words but the SPU keeps its old searchTerms.
                model.getHotWords().selectedWords = selectedWords;
                view2.setFoodHotWord(FoodProUtils.joinWords(selectedWords));
                WmProductSpuVo spu = view2.getModel().getSpuVo();
                if (spu == null) {
                    return false;
                }
                // spu.searchTerms and the model's selectedWords now refer to the same list object.
                spu.searchTerms = selectedWords;
                view2.getModel().setSpuVo(spu);
                return false;
            }
        });
        gridSelectDialog.setTitleText(TextFormatUtils.getString(R.string.food_pro_hot_word));
        gridSelectDialog.setTipText(TextFormatUtils.getString(R.string.food_pro_hot_word_desc));
        gridSelectDialog.show();
    }

    /**
     * Opens a purchase-count window that starts on the SPU's current minimum. A pick updates the
     * cell text and spu.minOrderCount.
     */
    @Override
    public final void onMinPurchaseClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8abe844f74fa64cf4c2df0e1cbc566f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8abe844f74fa64cf4c2df0e1cbc566f");
            return;
        }
        final FoodMinPurchaseWindow foodMinPurchaseWindow = new FoodMinPurchaseWindow(getView().getActivity());
        foodMinPurchaseWindow.c(TextFormatUtils.getString(R.string.food_pro_min_buy));
        foodMinPurchaseWindow.setListener(new FoodMinPurchaseWindow.OnPurchaseSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPurchaseSelected(int index) {
                Object[] objArr2 = {Integer.valueOf(index)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c0785cc7c0ace904228b63339cc3b229", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "c0785cc7c0ace904228b63339cc3b229");
                    return;
                }
                EditFoodProInfoContract.View2 view2 = EditFoodProInfoPresenter.this.getView();
                if (view2 == null) {
                    return;
                }
                // the window reports a zero-based index; the minimum count starts at 1
                int count = index + 1;
                // For index 2 the text is formatted with 3, and minOrderCount becomes 3 below.
                view2.setFoodMinPurchase(TextFormatUtils.format(R.string.food_pro_num_min_purchase, Integer.valueOf(count)));
                WmProductSpuVo spu = view2.getModel().getSpuVo();
                // With no view or no SPU the pick is dropped before minOrderCount changes.
                if (spu == null) {
                    return;
                }
                spu.minOrderCount = count;
                view2.getModel().setSpuVo(spu);
                foodMinPurchaseWindow.c();
            }
        });
        // The listener is attached before this check, but with a null SPU the window is never
        // shown.
        WmProductSpuVo spu = getView().getModel().getSpuVo();
        if (spu == null) {
            return;
        }
        // Converts back to a zero-based position: minOrderCount 3 preselects index 2, and
        // minOrderCount 0 gives -1.
        foodMinPurchaseWindow.setSelectedPurchase(spu.minOrderCount - 1);
        foodMinPurchaseWindow.show();
    }

    /**
     * Uploads the file at path as the form part "upLoadFile" to the upload endpoint under the host
     * saved in SpHelper and shows a progress dialog. The callback reports progress, logs and
     * reports the outcome, queues cache clearing, and on success stores the returned video in the
     * SPU.
     */
    @Override
    public final void uploadVideo(String path) {
        Object[] objArr = {path};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af8e6b5c4e133787b545f4da0a9f4343", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af8e6b5c4e133787b545f4da0a9f4343");
            return;
        }
        File file = new File(path);
        // A missing file shows an error toast and nothing is sent.
        if (!file.exists()) {
            ToastUtils2.show(R.string.food_pro_upload_error);
            return;
        }
        String host = SpHelper.getInstance().getString("key_brook_host");
        // With no saved host the method returns without a toast and before the progress dialog
        // appears.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        getView().showVideoProgressDialog();
        // A slash is added only when the host lacks one, so both "h" and "h/" give
        // "h/api/product/video/upload".
        final String url = host + (host.endsWith("/") ? "" : "/") + "api/product/video/upload";
        UploadBuilder task = UploadManager.getInstance().newBuilder().addFile("upLoadFile", file);
        // url and callback are set as builder fields before upload() runs at the end of the
        // method.
        task.url = url;
        task.callback = new UploadCallback<BaseResponse<WmProductVideo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(long total, long current) {
                Object[] objArr2 = {Long.valueOf(total), Long.valueOf(current)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "93dcd2d56698059e4a7da1564a4efe87", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "93dcd2d56698059e4a7da1564a4efe87");
                    return;
                }
                EditFoodProInfoContract.View2 view2 = EditFoodProInfoPresenter.this.getView();
                if (view2 == null) {
                    return;
                }
                view2.setVideoProgress(current, total);
                // The percentage is computed in long before the int cast: current 512 of total
                // 2048 gives 25. total must be non-zero here.
                LogUtils.trace("WMEUploadManager: EditActivity onUploadProgress", ((int) ((100 * current) / total)) + "%");
            }

            @Override
            public final void onFailure(int code, String message) {
                Object[] objArr2 = {new Integer(code), message};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "0dd3e1828be8dd19f6de087325178a02", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "0dd3e1828be8dd19f6de087325178a02");
                    return;
                }
                super.onFailure(code, message);
                // Sends a failure report to ChainMonitor whose detail string carries the upload
                // URL, the code and the message.
                ChainMonitor.reportFailure(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_FAIL", "url:" + url + "errCode:" + code + "errMsg:" + message + String.valueOf(code) + message));
                SeedManager.getInstance().getSeedStore().savePmLog("71000025", "video_upload", "fail");
                // Cache clearing is queued before the view check, so it happens even when the view
                // is gone.
                EditFoodProInfoPresenter.postToIoThread(EditFoodProInfoPresenter.this);
                EditFoodProInfoContract.View2 view2 = EditFoodProInfoPresenter.this.getView();
                if (view2 == null) {
                    return;
                }
                // The error toast shows only while the video entry is shown.
                if (view2.isVideoEntryShown()) {
                    ToastUtils2.show(R.string.food_pro_upload_error);
                }
            }

            // The success toast and cache clearing happen for every response that reaches here,
            // before code is checked. The SPU is updated only when code is 0 and data is non-null.
            @Override
            public final void onSuccess(BaseResponse<WmProductVideo> baseResponse) {
                BaseResponse<WmProductVideo> baseResponse2 = baseResponse;
                Object[] objArr2 = {baseResponse2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "88a34691189a65cabd397429592ea019", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "88a34691189a65cabd397429592ea019");
                    return;
                }
                super.onSuccess(baseResponse2);
                ChainMonitor.reportSuccess(new ChainCompleteReportInfo("wme_business_video", "modules_video_upload", "TYPE_UPLOAD_SUCCESS", ""));
                SeedManager.getInstance().getSeedStore().savePmLog("71000025", "video_upload", "success");
                ToastUtils2.show(R.string.string_upload_success);
                EditFoodProInfoPresenter.postToIoThread(EditFoodProInfoPresenter.this);
                if (EditFoodProInfoPresenter.this.getView() == null) {
                    return;
                }
                EditFoodProInfoPresenter.this.getView().isVideoEntryShown();
                if (baseResponse2.code == 0 && baseResponse2.data != null) {
                    // When code is 0 and data is non-null, a null SPU returns here, and
                    // notifyUploaded below does not run.
                    WmProductSpuVo spu = EditFoodProInfoPresenter.this.getView().getModel().getSpuVo();
                    if (spu == null) {
                        return;
                    }
                    // Both the id and the video object are copied. onVideoSelected then sees a positive id
                    // and renders the video instead of the placeholder.
                    spu.wmProductVideoId = baseResponse2.data.wmProductVideoId;
                    spu.wmProductVideo = baseResponse2.data;
                    EditFoodProInfoPresenter.this.getView().getModel().setSpuVo(spu);
                    EditFoodProInfoPresenter.this.onVideoSelected(spu);
                }
                // Runs when the view is present, including when code is non-zero or data is null.
                VideoEvents.notifyUploaded();
            }
        };
        task.upload();
    }

    /**
     * Shows spu.minOrderCount as stored, while onMinPurchaseClick adds 1 to the picker index
     * before formatting. getView(), its model and the SPU must be non-null.
     */
    @Override
    public final void loadMinPurchase() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d498d2ddf05165b451c2d96b4bf472d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d498d2ddf05165b451c2d96b4bf472d");
            return;
        }
        WmProductSpuVo spu = getView().getModel().getSpuVo();
        getView().setFoodMinPurchase(TextFormatUtils.format(R.string.food_pro_num_min_purchase, Integer.valueOf(spu.minOrderCount)));
    }

    /**
     * Copies spu.unit to the unit cell; getView(), its model and the SPU must be non-null.
     */
    @Override
    public final void loadUnit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c20add63dddfdbf744a95ab594e9b4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c20add63dddfdbf744a95ab594e9b4a");
            return;
        }
        WmProductSpuVo spu = getView().getModel().getSpuVo();
        getView().setFoodUnit(spu.unit);
    }

    /**
     * Instance form of postToIoThread with the same PatchProxy key: it queues a CacheClearTask for
     * this presenter on the IO thread type.
     */
    private void scheduleIoTask() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f6893fe9b5e77173ad8d0c7f3206caea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f6893fe9b5e77173ad8d0c7f3206caea");
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new CacheClearTask(this));
    }

    /**
     * Loads the shipping-time state from the SPU into the cell model. loadCellTime repeats this
     * logic inline.
     */
    private void updateShippingTime() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2a31469ec012a21eac326cda76627c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2a31469ec012a21eac326cda76627c5");
            return;
        }
        if (getCellModel() == null) {
            return;
        }
        // Only the cell model is checked; getView(), its model and the SPU must be non-null.
        WmProductSpuVo spu = getView().getModel().getSpuVo();
        ArrayList<ArrayList<OpenHourItem>> parsed = OpenHourUtils.parseOpenHours(getView().getContext(), spu.shippingTimeX);
        // Null or empty text picks position 1, any other text picks position 2.
        if (TextUtils.isEmpty(spu.shippingTimeX)) {
            getCellModel().setSelectedPosition(1);
        } else {
            getCellModel().setSelectedPosition(2);
        }
        // A null parse result falls through to the final line and resets the position to 1, even
        // for non-empty text.
        if (parsed != null) {
            getCellModel().setOpenHours(parsed);
            ArrayList<ArrayList<OpenHourItem>> openHours = getCellModel().getOpenHours();
            if (openHours != null) {
                getCellModel().setSelectedTimes(OpenHourUtils.getSaleTimes(openHours, OpenHourUtils.getSelectWeeks(openHours)));
            }
            // The checked-week map is replaced only when the model already holds a non-null map.
            HashMap<Integer, Boolean> checkedMap = getCellModel().getCheckedMap();
            if (openHours != null && checkedMap != null) {
                getCellModel().setCheckedMap(OpenHourUtils.getSelectWeeks(openHours));
                // Both returns skip the final fallback and keep the position chosen above.
                return;
            }
            return;
        }
        getCellModel().setSelectedPosition(1);
    }
}
