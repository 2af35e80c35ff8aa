/*
 * Holds one menu command for a public account message: a type, a name and a value that may be a
 * string or JSON.
 */
package com.sankuai.xm.ui.entity;

// 公共账号消息菜单命令相关的实体类
public class PubMenu {
    private String type;    // 指令类型
    private String name;    // 指令名
    private Object value;   // 指令操作项（可为string or json）

    public PubMenu() {
        this.type = null;
        this.name = null;
        this.value = null;
    }


    public String getType() {
        return this.type;
    }

    /**
     * Setters return this so calls chain, e.g. new PubMenu().setType(t).setName(n).setValue(v).
     */
    public PubMenu setType(String type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public PubMenu setName(String name) {
        this.name = name;
        return this;
    }


    /**
     * Returned as Object, so callers must check its runtime type before casting.
     */
    public Object getValue() {
        return this.value;
    }

    public PubMenu setValue(Object object_value) {
        this.value = object_value;
        return this;
    }

}
