/*
 * Carries one asset or in/out record as flat serializable fields with get/set pairs and no
 * validation. Descriptive attributes are text, number is an int count, the two values are doubles,
 * and created is a long. Both record kinds share the class, so any field a response does not fill
 * stays null or 0. No field is derived from another; jingzhi is stored as given, not computed from
 * yuanzhi.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 校产设备：资产（api-asset/list、view）或进出仓记录（api-asset-record/list）的一行。
 * inTime is epoch milliseconds or date text as the server gives it; created is epoch milliseconds.
 */
public class XiaoChanSheBeiBean implements Serializable {
    /**
     * id and the three code fields are independent strings, and nothing here keeps them
     * consistent.
     */
    private String id;    // 资产id
    private String code;    // 资产编号
    private String name;    // 资产名称
    private String model;    // 规格型号
    /**
     * Held as a String, so comparing it with an int id, such as the one XiaoChanZiChanLeiXing
     * keeps, needs a conversion: String.valueOf(3) gives "3".
     */
    private String typeId;    // 资产分类
    private String comCode;    // 公司资产编号
    private String colCode;    // 学院资产编号
    /**
     * An unset count reads 0 and cannot be told apart from a real zero.
     */
    private int number;    // 数量
    private String unit;    // 单位
    /**
     * yuanzhi and jingzhi are doubles, so sums can pick up binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; format them before display.
     */
    private double yuanzhi;    // 原值
    private double jingzhi;    // 净值
    /**
     * Both forms arrive in this one String, so a reader has to tell them apart; an all-digit value
     * such as "1500000000000" is a millisecond count.
     */
    private String inTime;    // 购入时间
    private String keeper;    // 保管人
    private String area;    // 存放地点
    /**
     * life is text, not a number, so any arithmetic on years has to parse it first.
     */
    private String life;    // 年限
    /**
     * org holds the department as given, and nothing here says whether it is an id or a name.
     */
    private String org;    // 使用部门
    private String attribute;    // 资产属性
    private String kind;    // 资产种类
    private String project;    // 基地建设项目
    private String channel;    // 资金渠道
    private String classify;    // 专业分类
    private String description;    // 描述
    /**
     * created is a long while inTime is a String, so the two times need different handling when
     * compared or formatted.
     */
    private long created;    // 创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getColCode() {
        return colCode;
    }

    public void setColCode(String colCode) {
        this.colCode = colCode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getYuanzhi() {
        return yuanzhi;
    }

    public void setYuanzhi(double yuanzhi) {
        this.yuanzhi = yuanzhi;
    }

    public double getJingzhi() {
        return jingzhi;
    }

    public void setJingzhi(double jingzhi) {
        this.jingzhi = jingzhi;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getKeeper() {
        return keeper;
    }

    public void setKeeper(String keeper) {
        this.keeper = keeper;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLife() {
        return life;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
