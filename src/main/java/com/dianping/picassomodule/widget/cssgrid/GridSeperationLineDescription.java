package com.dianping.picassomodule.widget.cssgrid;

/**
 * Description of the separation lines drawn between the cells of a css grid (GridDescription).
 */
public class GridSeperationLineDescription {
}
