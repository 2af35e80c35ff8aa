package com.dianping.picassomodule.widget.cssgrid;

/**
 * Description of one track of a css grid template (a column width or a row height entry of
 * GridDescription). Copied by value through clone().
 */
public class GridTemplateDescription implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
