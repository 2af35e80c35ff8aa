/*
 * Fetches help questions for a HelperContract.HelperView along two paths. loadQuestionList runs
 * the HelpQuestionList use case for the view's help type, and searchQuestions runs
 * CourseDetailQuestionListUseCase for a query string. Each path hands its use case, params
 * carrying the view's network tag, and a new inner callback to the PresenterManager singleton.
 * HelperQuestionCallback passes the response data to the view as it arrives, while
 * HelperModelCallback first converts course detail data into a HelperModel. Both fetch methods
 * read the shared view field without a null check, so a view must already be attached, while the
 * callbacks do check it.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.HelperContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.CourseDetailHelperModel;
import com.sankuai.meituan.retail.domain.bean.CourseDetailSubModel;
import com.sankuai.meituan.retail.domain.bean.HelperCommunityAnswerModel;
import com.sankuai.meituan.retail.domain.bean.HelperModel;
import com.sankuai.meituan.retail.domain.bean.HelperSubModel;
import com.sankuai.meituan.retail.domain.usecase.CourseDetailQuestionListUseCase;
import com.sankuai.meituan.retail.domain.usecase.HelpQuestionList;

import java.util.ArrayList;
import java.util.List;

public final class HelperPresenter extends BasePresenter2 implements HelperContract.HelperPresenter {
    /**
     * Robust patch slot read at the top of every method here; when PatchProxy reports a patch for
     * a method, the patch runs in its place and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in the constructor and reused for every loadQuestionList call.
     */
    public HelpQuestionList helperUseCase;
    /**
     * Created once in the constructor and reused for every searchQuestions call.
     */
    public CourseDetailQuestionListUseCase questionUseCase;

    static {
        Paladin.record(9100041706010097733L);
    }

    public HelperPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch takes over the constructor, neither use case is created and both fields stay
        // null until something else sets them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdcdf8d38b8056809d083c2759ad74ba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdcdf8d38b8056809d083c2759ad74ba");
            return;
        }
        this.helperUseCase = new HelpQuestionList();
        this.questionUseCase = new CourseDetailQuestionListUseCase();
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The cast runs before the patch check, so a ViewHost that is not a HelperView throws
        // ClassCastException even when a patch would handle the call.
        HelperContract.HelperView helperView = (HelperContract.HelperView) viewHost;
        Object[] objArr = {helperView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d967afed8266a985bfc207df1e6810c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d967afed8266a985bfc207df1e6810c2");
        } else {
            super.attachView(helperView, bundle);
        }
    }

    @Override
    public final void loadQuestionList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a4214ff1929dc0c84c7bdf62288050a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a4214ff1929dc0c84c7bdf62288050a");
            return;
        }
        // The help type is read from the view on each call, so a changed type is picked up by the
        // next load.
        int helpType = ((HelperContract.HelperView) this.view).getHelpType();
        // A help type of -1 returns without starting a request, so the view gets neither a result
        // nor a failure callback.
        if (helpType == -1) {
            return;
        }
        // Every call builds fresh params and a fresh HelperQuestionCallback, so overlapping loads
        // each report to the view on their own.
        PresenterManager.getInstance().attach(this.helperUseCase, new HelpQuestionList.Params(helpType, ((HelperContract.HelperView) this.view).getNetWorkTag()), new HelperQuestionCallback());
    }

    @Override
    public final void searchQuestions(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62dee2d3cb0f5a5d5fc8a4f210a2f52e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62dee2d3cb0f5a5d5fc8a4f210a2f52e");
        } else {
            // The query string is passed through unchecked; a null or empty query goes into the
            // params as it is.
            PresenterManager.getInstance().attach(this.questionUseCase, new CourseDetailQuestionListUseCase.CourseDetailParams(str, ((HelperContract.HelperView) this.view).getNetWorkTag()), new HelperModelCallback());
        }
    }

    /**
     * Receives search results and maps them with toHelperModel before they reach the view, because
     * the course detail data uses different field names than HelperModel.
     */
    public final class HelperModelCallback implements BasePresenter3.PresenterCallback<CourseDetailQuestionListUseCase.CourseDetailResult> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only the enclosing presenter creates it; as an inner class it reads the
         * presenter's view field directly.
         */
        private HelperModelCallback() {
            Object[] objArr = {HelperPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fa152e2e2611e8fbea8ca476dee319c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fa152e2e2611e8fbea8ca476dee319c");
            }
        }

        @Override
        public final void onResult(@NonNull CourseDetailQuestionListUseCase.CourseDetailResult courseDetailResult) {
            CourseDetailQuestionListUseCase.CourseDetailResult courseDetailResult2 = courseDetailResult;
            Object[] objArr = {courseDetailResult2};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9c4065f572d9595ad7e9d19aa5b1196", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9c4065f572d9595ad7e9d19aa5b1196");
                return;
            }
            // Returns quietly when the view has gone or the response is null; a non-null response
            // with null data still goes on and reaches the view as a null model.
            if (HelperPresenter.this.view == null || courseDetailResult2.response == null) {
                return;
            }
            HelperContract.HelperView helperView = (HelperContract.HelperView) HelperPresenter.this.view;
            CourseDetailHelperModel courseDetailHelperModel = courseDetailResult2.response.data;
            helperView.loadQuestionModel(toHelperModel(courseDetailHelperModel));
        }

        @Override
        public final void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c1da7a6028de1faa0d8e18298e638abb", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c1da7a6028de1faa0d8e18298e638abb");
            } else if (HelperPresenter.this.view != null) {
                ((HelperContract.HelperView) HelperPresenter.this.view).loadQuestionModelFail();
            }
        }

        // Maps the course detail response onto the model shown by the helper view.
        private HelperModel toHelperModel(CourseDetailHelperModel courseDetailHelperModel) {
            // Builds a new HelperModel: the two URLs are copied directly, commonProblemList
            // becomes recommendQuestionDTOList and peersAnswersList becomes
            // communityPeersAnswersList.
            Object[] objArr = {courseDetailHelperModel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f558c5c505cd7733093ffb42c9c44959", 4611686018427387904L)) {
                return (HelperModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f558c5c505cd7733093ffb42c9c44959");
            }
            // Null input yields null, which onResult hands to the view unchanged.
            if (courseDetailHelperModel == null) {
                return null;
            }
            HelperModel helperModel = new HelperModel();
            helperModel.url = courseDetailHelperModel.commonProblemUrl;
            helperModel.communityPeersAnswersUrl = courseDetailHelperModel.peersAnswersUrl;
            List<HelperSubModel> questionList = new ArrayList<>();
            List<HelperCommunityAnswerModel> answerList = new ArrayList<>();
            // A null or empty source list leaves an empty result list, never null; null entries
            // are skipped, so [a, null, b] yields two HelperSubModels.
            if (!CollectionUtils2.isEmpty(courseDetailHelperModel.commonProblemList)) {
                for (CourseDetailSubModel subModel : courseDetailHelperModel.commonProblemList) {
                    if (subModel == null) {
                        continue;
                    }
                    HelperSubModel helperSubModel = new HelperSubModel();
                    // postId, postTitle and url map onto id, name and url.
                    helperSubModel.id = subModel.postId;
                    helperSubModel.name = subModel.postTitle;
                    helperSubModel.url = subModel.url;
                    questionList.add(helperSubModel);
                }
            }
            if (!CollectionUtils2.isEmpty(courseDetailHelperModel.peersAnswersList)) {
                for (CourseDetailSubModel subModel : courseDetailHelperModel.peersAnswersList) {
                    if (subModel == null) {
                        continue;
                    }
                    HelperCommunityAnswerModel answerModel = new HelperCommunityAnswerModel();
                    // Here the post id is converted to text with String.valueOf, whereas the
                    // question list keeps it in its own type.
                    answerModel.postId = String.valueOf(subModel.postId);
                    answerModel.postTitle = subModel.postTitle;
                    answerModel.url = subModel.url;
                    answerList.add(answerModel);
                }
            }
            // Both lists are always set to non-null lists, even when the source had no items.
            helperModel.recommendQuestionDTOList = questionList;
            helperModel.communityPeersAnswersList = answerList;
            return helperModel;
        }
    }

    /**
     * Receives help-type question results and forwards them to the view without conversion.
     */
    public final class HelperQuestionCallback implements BasePresenter3.PresenterCallback<HelpQuestionList.Result2> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private HelperQuestionCallback() {
            Object[] objArr = {HelperPresenter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b6a3799a929a9cf1206fa64c286841a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b6a3799a929a9cf1206fa64c286841a");
            }
        }

        @Override
        public final void onResult(@NonNull HelpQuestionList.Result2 result2) {
            // Unlike HelperModelCallback, response is not null-checked here, so a null response
            // throws a NullPointerException when the view is still attached.
            HelpQuestionList.Result2 result22 = result2;
            Object[] objArr = {result22};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42ed8668cdf618aa6270469da2e4a500", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42ed8668cdf618aa6270469da2e4a500");
            } else if (HelperPresenter.this.view != null) {
                ((HelperContract.HelperView) HelperPresenter.this.view).loadQuestionModel(result22.response.data);
            }
        }

        @Override
        public final void onComplete() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12ab8956e373f57dae0cd6e3fce6a800", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12ab8956e373f57dae0cd6e3fce6a800");
            } else if (HelperPresenter.this.view != null) {
                ((HelperContract.HelperView) HelperPresenter.this.view).loadQuestionModelFail();
            }
        }
    }
}
