/*
 * Describes one menu entry by name, int icon, int type and an isEdit flag, and defines string
 * constants for entry names in two groups, P_ and C_. The constants are plain text that can be
 * compared with name.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class MenusBean implements Serializable {



    /**
     * Several values repeat across groups: P_DMQD, P_TZGG, P_WK, P_GRYKJ and P_DMTZB each equal
     * their C_ twin, so a name match alone cannot tell which group it came from.
     */
    public static final String P_DMQD = "点名签到";
    public static final String P_TZGG = "通知公告";
    public static final String P_WK = "微课";
    public static final String P_GRYKJ = "教学云盘";
    public static final String P_DMTZB = "多媒体直播";
    public static final String P_OASP = "OA审批";

    public static final String P_ZCGL = "资产管理";

    public static final String P_JWXT = "教务系统";

    public static final String C_DMQD = "点名签到";
    public static final String C_TZGG = "通知公告";
    public static final String C_WK = "微课";
    public static final String C_GRYKJ = "教学云盘";
    public static final String C_DMTZB = "多媒体直播";
    public static final String C_YCGL = "用车管理";
    public static final String C_QJGL = "请假管理";
    public static final String C_TKSQ = "调课申请";

    public static final String C_XCSB = "校产设备";
    public static final String C_WXSB = "维修申报";
    public static final String C_WXCL = "维修处理";
    public static final String C_CGGL = "采购管理";
    public static final String C_ZCLY = "资产领用";
    public static final String C_KBCX = "课表查询";
    public static final String C_CJCX = "成绩查询";
    public static final String C_ZCBS = "资产报损";
    public static final String C_ZCHS = "资产回收";
    public static final String C_ZCDB = "资产调拨";
    private String name;
    private int icon;
    /**
     * Defaults to 1; only the three-argument constructor or setType changes it.
     */
    private int type = 1;
    /**
     * Starts false; only setEdit changes it.
     */
    private boolean isEdit = false;

    public MenusBean() {

    }

    /**
     * Sets only name; icon stays 0 and type stays 1.
     */
    public MenusBean(String name) {
        this.name = name;
    }

    public MenusBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }


    public MenusBean(String name, int icon, int type) {
        this.name = name;
        this.icon = icon;
        this.type = type;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


}
