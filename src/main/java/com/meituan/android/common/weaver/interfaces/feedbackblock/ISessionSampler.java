package com.meituan.android.common.weaver.interfaces.feedbackblock;

/**
 * Set once by the feedback-block component through RemoteConfig.setFeedbackBlockSampler; says whether
 * this session is sampled for feedback-block detection.
 */
public interface ISessionSampler {
    boolean isFeedbackBlockSample();
}
