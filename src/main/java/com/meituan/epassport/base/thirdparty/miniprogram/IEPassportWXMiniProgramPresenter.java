package com.meituan.epassport.base.thirdparty.miniprogram;

/**
 * Opens a WeChat mini program by its user name and page path.
 */
public interface IEPassportWXMiniProgramPresenter {

    void opeanWXMiniProgram(String userName, String path, int miniprogramType);

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onDestroy();
}
