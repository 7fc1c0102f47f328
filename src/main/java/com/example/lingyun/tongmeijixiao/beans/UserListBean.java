/*
 * Serializable user entry in which name and username are distinct fields, the first a display name
 * and the second the account, so the two must not be swapped.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 用户（uc-rest/user/list）
 */
public class UserListBean implements Serializable {
    private String orgId;    // 部门id
    private String name;    // 姓名
    private String username;    // 账号

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
