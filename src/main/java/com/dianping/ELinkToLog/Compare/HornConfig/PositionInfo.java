package com.dianping.ELinkToLog.Compare.HornConfig;

import android.support.annotation.Keep;

import com.dianping.ELinkToLog.Compare.ComputeNode;

import java.util.List;

/**
 * One position of a compare group: its key, type (CompareModel.TYPE_*), path, optional transform,
 * and the node list parsed from the path by CompareHorn.generateAnchorNodeList.
 */
@Keep
public class PositionInfo {
    public String key;
    public String type;
    public String position;
    public String transformType;
    public String transformRule;
    public List<ComputeNode> nodeList;
}
