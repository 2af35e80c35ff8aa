package com.meituan.msc.dev.devicedebugger.dom;

import java.util.List;

/**
 * One node of the device debugger's DOM tree, as DomHandlers turns it to and from DevTools JSON;
 * attributes are a flat list of alternating name and value.
 */
public class DomNode {
    public int nodeId;
    public int backendNodeId;
    public int nodeType;
    public int parentId;
    public String localName;
    public String nodeName;
    public int childNodeCount;
    public String nodeValue;
    public List<String> attributes;
    public List<DomNode> children;
}
