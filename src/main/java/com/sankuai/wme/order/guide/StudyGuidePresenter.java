package com.sankuai.wme.order.guide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.order.api.OrderGuideContentBean;
import com.sankuai.wme.order.api.OrderGuideContentService;
import com.sankuai.wme.order.guide.StudyGuideContract.StudyGuideView;
import com.sankuai.wme.sp.SpHelper;

import java.util.ArrayList;

/**
 * Loads the order guide's pictures and texts (the "order" section of the picture-and-text
 * endpoint) and tells the view what each page index shows. A page is one picture; the text with
 * the picture's code is shown under it. The reached page is kept per store, so the guide resumes
 * where it was left.
 */
public class StudyGuidePresenter {

    private static final String KEY_SAVED_INDEX = "order_study_guide_index_";

    private final Context mContext;
    private final StudyGuideView mView;
    private final ArrayList<OrderGuideContentBean.PicItem> mPictures = new ArrayList<>();
    private final ArrayList<OrderGuideContentBean.TextItem> mTexts = new ArrayList<>();

    public StudyGuidePresenter(Context context, StudyGuideView view) {
        mContext = context;
        mView = view;
    }

    /**
     * Fetches the guide content; the view starts once it is there, and shows the error page when
     * the request fails or the guide has no pictures.
     */
    public void init(String tag) {
        WMNetwork.sendRequest(WMNetwork.createService(OrderGuideContentService.class).getOrderGuideContent(),
                new ResponseCallback<BaseResponse<OrderGuideContentBean>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<OrderGuideContentBean> response) {
                        OrderGuideContentBean content = response.data;
                        mPictures.clear();
                        mTexts.clear();
                        if (content != null && content.picture != null && content.picture.order != null) {
                            mPictures.addAll(content.picture.order);
                        }
                        if (content != null && content.text != null && content.text.order != null) {
                            mTexts.addAll(content.text.order);
                        }
                        if (mPictures.isEmpty()) {
                            mView.setErrorPage();
                        } else {
                            mView.initView();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull ErrorResponse<BaseResponse<OrderGuideContentBean>> error) {
                        mView.setErrorPage();
                    }
                }, tag);
    }

    public void showPage(int index) {
        showPage(index, false);
    }

    /**
     * Shows page index. Past the last page the guide is done and the view goes back. resumed
     * marks the page the screen opens on: from a page after the first, the view offers to start
     * over.
     */
    public void showPage(int index, boolean resumed) {
        if (mPictures.isEmpty()) {
            mView.setErrorPage();
            return;
        }
        if (index >= mPictures.size()) {
            saveIndex(0);
            mView.guideBack();
            return;
        }
        int page = Math.max(index, 0);
        OrderGuideContentBean.PicItem picture = mPictures.get(page);
        mView.setPageImage(picture.normalUrl != null && !picture.normalUrl.isEmpty() ? picture.normalUrl : picture.specialUrl);
        String text = getText(picture.code);
        mView.setCompleteContent(text != null, text);
        // The last page leads back to opening the store.
        mView.setOpenDoor(page == mPictures.size() - 1);
        mView.setReStartTextView(resumed && page > 0);
    }

    private String getText(int code) {
        for (OrderGuideContentBean.TextItem item : mTexts) {
            if (item != null && item.code == code) {
                return item.content;
            }
        }
        return null;
    }

    /** The page to resume at; a finished or unknown guide starts at the first page. */
    public int getSavedIndex() {
        Object saved = SpHelper.getInstance().get(KEY_SAVED_INDEX + getPoiId(), 0);
        int index = saved instanceof Number ? ((Number) saved).intValue() : 0;
        return index < 0 || index >= mPictures.size() ? 0 : index;
    }

    public void saveIndex(int index) {
        SpHelper.getInstance().put(KEY_SAVED_INDEX + getPoiId(), index);
    }

    public String getPoiId() {
        return PoiUserHelper.getPoiId();
    }
}
