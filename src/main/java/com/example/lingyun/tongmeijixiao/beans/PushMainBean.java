/*
 * Non-Serializable holder of three strings, type, extra and message, each with a plain getter and
 * setter and each null until set.
 */
package com.example.lingyun.tongmeijixiao.beans;

public class PushMainBean {
    private String type;
    private String extra;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
