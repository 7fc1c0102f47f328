/*
 * Serializable login result holding an access token, the user name and the user type, all as
 * unchecked strings.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class LoginBean implements Serializable {
    /**
     * The snake_case field name carries into its accessors, getAccess_token and setAccess_token.
     */
    private String access_token;
    private String username;
    private String usertype;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
