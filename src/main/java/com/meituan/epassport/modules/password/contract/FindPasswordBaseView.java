package com.meituan.epassport.modules.password.contract;

import com.meituan.epassport.base.BaseView;
import com.meituan.epassport.base.OnStepCallBack;

import java.util.Map;

/**
 * A step of the find-password flow: takes the values gathered by the previous steps, hands its
 * own on, and tells the activity when to move to the next step.
 */
public interface FindPasswordBaseView extends BaseView {
    void setMap(Map<String, String> map);

    Map<String, String> getMap();

    void setOnStepCallBack(OnStepCallBack stepCallBack);
}
