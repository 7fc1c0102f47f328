/*
 * Adds a single version string to BaseBean, with a plain getter and setter.
 */
package com.example.lingyun.tongmeijixiao.beans;

public class VersionBean extends BaseBean {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
