package com.sankuai.meituan.retail.common.util.cache;

/**
 * 对象序列化接口
 *
 * @param <T> 序列化类型
 */
public interface DataConverter<T> {

    /**
     * 数据反序列化
     *
     * @param decodeString 序列化的字符串
     * @return 数据实体
     */
    T deserialize(final String decodeString);

    /**
     * 数据序列化
     *
     * @param data 数据实体
     * @return 字符串
     */
    String serialize(final T data);
}
