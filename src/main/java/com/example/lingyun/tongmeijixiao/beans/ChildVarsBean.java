package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 流程变量：one name/value pair inside VarsBean. For a task node the key is the node id
 * (usertaskN) and the value its executor's user name; otherwise a condition such as isZC / "true".
 * Sent as JSON {"key":..,"value":..}.
 */
public class ChildVarsBean implements Serializable {
    private String key;      // 变量名
    private String value;    // 变量值

    public ChildVarsBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
