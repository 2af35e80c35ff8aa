/*
 * Declares an empty model class with no fields or behavior.
 */
package com.sankuai.wme.asg.model;

public class SmartBean {

}
