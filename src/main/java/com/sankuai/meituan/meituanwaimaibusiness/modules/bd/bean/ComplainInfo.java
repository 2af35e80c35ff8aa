package com.sankuai.meituan.meituanwaimaibusiness.modules.bd.bean;

import com.sankuai.wme.baseui.widget.recycleview.adapter.SingleChoiceItem;

import java.util.List;

/**
 * What a complaint may be about (api/complaint/info): the targets to complain about and the
 * complaint types, each an id with its display name.
 */
public class ComplainInfo {
    public List<ComplainItem> targets;
    public List<ComplainItem> types;

    public static class ComplainItem implements SingleChoiceItem {
        public String id;
        public String name;

        @Override
        public String getContent() {
            return name;
        }
    }
}
