/*
 * Keys shared by the arguments Bundle and the page URI query built from it.
 */
package com.sankuai.meituan.retail.common.mrn.dialog;

/**
 * MRN页面的参数key
 */
public interface MRNParamKeys {

    String BIZ_KEY = "mrn_biz";

    String ENTRY_KEY = "mrn_entry";

    String COMPONENT_KEY = "mrn_component";

    String PARAM_KEY = "key_mrn_param";

}
