// Stand-in for the group-buying model's Order entity (outside code no registry serves; not the original): callers only register its deserializer.
package com.sankuai.meituan.model.dao;

public class Order {
}
