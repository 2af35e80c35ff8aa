/*
 * Route path constants as plain strings. Label editors sit under /food/edit/label and category
 * screens under /food/dynamics/category, with one single-property path.
 */
package com.sankuai.wme.label.input;

public interface LabelApiPaths {
    String EDIT_LABEL_PATH = "/food/edit/label";
    String CUSTOM_LABEL_PATH = "/food/edit/label/custom";
    String INPUT_LABEL_PATH = "/food/edit/label/input";
    String MULTI_LABEL_PATH = "/food/edit/label/multi";
    String RADIO_LABEL_PATH = "/food/edit/label/radio";
    String RADIO_INPUT_PATH = "/food/edit/label/radioInput";
    String RADIO_APPENDABLE_PATH = "/food/edit/label/radioAppendable";//单选带输入属性
    String DYNAMIC_CATEGORY_PATH = "/food/dynamics/category";
    String SINGLE_PROPERTY_PATH = "/food/single/property";
    String CUSTOM_LABEL_CATEGORY_PATH = "/food/dynamics/category/customlabel";

}
