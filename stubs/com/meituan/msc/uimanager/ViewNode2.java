// Stand-in for the MSC renderer's view-manager base type that NodeProvider lists (not the original).
package com.meituan.msc.uimanager;

public abstract class ViewNode2 {
}
