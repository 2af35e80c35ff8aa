package com.sankuai.wme.seed;

/**
 * All saveLog overloads are deprecated; the savePmLog methods also take up to four custom fields,
 * which land in field2 to field5.
 */
public interface LogService {
    /**
     * 打点,事件
     *
     * @param code      打点 code
     * @param action    打点类型
     * @param category  业务类别 默认填点(click)
     * @param info      信息
     * @param result    0正常,1异常
     */
    @Deprecated
    void saveLog(final String code, final String action, final String category, final String info, final String result);

    /**
     * 打点,事件
     *
     * @see #saveLog(String, String, String, String, String)
     */
    @Deprecated
    void saveLog(final String code, final String action, final String category, final String info);

    /**
     * 对外public 事件打点方法
     *
     * @see #saveLog(String, String, String, String, String)
     */
    @Deprecated
    void saveLog(final String code, final String action, final String category);

    /**
     * 打点,事件
     *
     * @see #saveLog(String, String, String, String, String)
     */
    @Deprecated
    void saveLog(final String code, final String action);

    /**
     * 自定义fields
     */
    void savePmLog(final String code,
                          final String action,
                          final String category,
                          final String... fields);

    /**
     * 自定义fields
     *
     * @param info  信息
     * @param result 是否成功(0/1)
     * @see #savePmLog(String, String, String, String...)
     */
    void savePmLogWithInfo(final String code,
                          final String action,
                          final String category,
                          final String info,
                          final String result,
                          final String... fields);

    /**
     * Takes an already built Log; LogRecorder ignores null and swallows insert errors.
     */
    void save(Log log);
}
