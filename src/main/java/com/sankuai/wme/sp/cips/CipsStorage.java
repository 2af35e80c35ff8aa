package com.sankuai.wme.sp.cips;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Typed read and write access to named storage files. In CipsWrapper, reads return the given
 * default and writes return false when the storage fails in release builds. In debug builds the
 * same failures throw. getAll returns null on failure, and its second argument is ignored there.
 */
public interface CipsStorage {
    /**
     * 按key读取String类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    String getString(@NonNull String fileName,@NonNull String key,String defValues);

    /**
     * 按key写入String类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    boolean setString(@NonNull String fileName,@NonNull String key,String defValues);

    /**
     * 按key读取int类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    int getInt(@NonNull String fileName,@NonNull String key,int defValues);

    /**
     * 按key写入int类性的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    boolean setInt(@NonNull String fileName,@NonNull String key,int defValues);

    /**
     * 按key读取float类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    float getFloat(@NonNull String fileName,@NonNull String key,float defValues);

    /**
     * 按key写入float类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    boolean setFloat(@NonNull String fileName,@NonNull String key,float defValues);

    /**
     * 按key读取long类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    long getLong(@NonNull String fileName,@NonNull String key,long defValues);

    /**
     * 按key写入long类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    boolean setLong(@NonNull String fileName,@NonNull String key,long defValues);

    /**
     * 按key读取boolean类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    boolean getBoolean(@NonNull String fileName,@NonNull String key, boolean defValues);

    /**
     * 按key写入boolean类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    boolean setBoolean(@NonNull String fileName, @NonNull String key, boolean defValues);

    /**
     * 读取文件中所有的键值对
     *
     * @param fileName SP文件的名
     */

    Map<String, ?> getAll(@NonNull String fileName,String ignore);

    /**
     * 检查文件中是否包含此key
     *
     * @param key      SP的key名
     * @param fileName SP文件的名
     */

    boolean contains(@NonNull String fileName,String key);

    /**
     * 删除某个key
     *
     * @param key      SP的key名
     * @param fileName SP文件的名
     */

    boolean remove(@NonNull String fileName,String key);

    /**
     * Name of the file that callers reach without naming another one. In CipsWrapper it depends on
     * the mode chosen at construction, so two instances may give different names.
     */
    String getFileName();

    /**
     * True when fileName equals getFileName(). In CipsWrapper this means the already opened
     * storage is reused.
     */
    boolean isDefaultFile(@NonNull String fileName);

    /**
     * 清除整个文件的内容
     *
     * @param fileName SP文件的名
     */

    boolean clear(@NonNull String fileName);
}
