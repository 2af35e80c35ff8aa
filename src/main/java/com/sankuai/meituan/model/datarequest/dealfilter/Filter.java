// Stand-in for the group-buying model's deal filter (outside code no registry serves; not the original): callers only register its deserializer.
package com.sankuai.meituan.model.datarequest.dealfilter;

public class Filter {
}
