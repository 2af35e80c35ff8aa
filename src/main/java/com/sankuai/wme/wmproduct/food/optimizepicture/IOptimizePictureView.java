package com.sankuai.wme.wmproduct.food.optimizepicture;

import java.util.ArrayList;

/**
 * View of the picture-optimize screen, filled by IOptimizePicturePresenter from the verification
 * data. The presenter calls some of these under other names (setProblemList, setPicUrl,
 * showProblems).
 */
public interface IOptimizePictureView {

    void setPresenter(IOptimizePicturePresenter presenter);

    /** The problem list of the picture. */
    void setProblemItems(ArrayList<VerifyPictureData.ProblemItem> problemItems);

    /** The verified picture. */
    void setOriginPicture(String imageUrl);

    void setProblemCount(int count);

    void setAppealState(int type, String reason);

    /** The problems as tags. */
    void setProblemTags(ArrayList<VerifyPictureData.ProblemItem> problemItems);

    default void setProblemList(ArrayList<VerifyPictureData.ProblemItem> problemItems) {
        setProblemItems(problemItems);
    }

    default void setPicUrl(String imageUrl) {
        setOriginPicture(imageUrl);
    }

    default void showProblems(ArrayList<VerifyPictureData.ProblemItem> problemItems) {
        setProblemTags(problemItems);
    }
}
