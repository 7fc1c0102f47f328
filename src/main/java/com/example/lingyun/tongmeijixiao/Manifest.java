/*
 * Holds the app's custom push service permission name as a constant.
 */
package com.example.lingyun.tongmeijixiao;

public final class Manifest {
    public static final class permission {
        public static final String tongmeijixiao = "getui.permission.GetuiService.com.example.lingyun.tongmeijixiao";
    }
}
