// Stand-in for the multi-process SDK's IProcessContainer (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

/**
 * An activity that hosts one mini-app in some process, identified by its biz and mini-app id.
 */
public interface IProcessContainer {
    String getBiz();

    String getIdentifier();
}
