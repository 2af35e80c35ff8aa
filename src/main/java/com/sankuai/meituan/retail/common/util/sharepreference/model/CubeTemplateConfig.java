/*
 * Plain Serializable record of a template's version id, id and new-or-old flag.
 */
package com.sankuai.meituan.retail.common.util.sharepreference.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * 模板配置
 */
@Keep
public class CubeTemplateConfig implements Serializable {
    public int versionId;
    public int id;
    //0是老模板，1是新模板
    public int isNew;
}
