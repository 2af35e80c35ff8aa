/*
 * Contract for a help page. The view supplies the help type and network tag, the same two inputs
 * HelpRequestManager.getQuestionList takes, and shows either a loaded HelperModel or a failure.
 * The presenter loads the question list and searches by keyword.
 */
package com.sankuai.meituan.retail;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.HelperModel;

/**
 * 帮助反馈页
 */
public interface HelperContract {

    interface HelperView extends ViewHost {
        void loadQuestionModel(HelperModel model);

        void loadQuestionModelFail();

        int getHelpType();

        String getNetWorkTag();

    }

    interface HelperPresenter extends MarkerInterface {
        void loadQuestionList();

        void searchQuestions(String keyword);

    }

}
