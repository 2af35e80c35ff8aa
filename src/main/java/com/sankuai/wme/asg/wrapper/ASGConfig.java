/*
 * Abstract source of the SDK's basic configuration: category ID, tracking UUID, ability settings,
 * and the TTS key and secret.
 */
package com.sankuai.wme.asg.wrapper;

/**
 * 主要是SDK的基本配置
 */

abstract public class ASGConfig {

    //调用SDK的catID
    abstract public int getCatID();

    //埋点需要的UUID
    abstract public String getUUid();

    //云配置SDK能力
    abstract public ASGSetting getUserAbility();

    //tts key
    abstract public String getTTSKey();
    abstract public String getTTSSecret();
}
