/*
 * Holds one item row: name, count, unit, ts and two BigDecimal prices (purchase unit price and
 * estimated cost), plus an isEdit flag kept beside the data. Three constructors fill different
 * subsets of fields; none of them sets applyId, which only setApplyId fills.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class CaiGouDetailList implements Serializable {

    private String applyId;
    private String id;  //采购单id
    private String name;

    private int num;

    private String unit;

    private String ts;

    private BigDecimal unitPrice;  // 采购单价

    private BigDecimal evaluationCost;  //  估价   评估单价
    /**
     * Starts false in every constructor; only setEdit changes it.
     */
    private boolean isEdit = false;


    public CaiGouDetailList() {

    }


    /**
     * Leaves id, unitPrice and evaluationCost null, so callers reading the prices must handle
     * null.
     */
    public CaiGouDetailList(String name, int num, String unit, String ts) {
        this.name = name;
        this.num = num;
        this.unit = unit;
        this.ts = ts;
    }

    /**
     * Same as the four-argument form plus both prices; id stays null. Mind the order: unitPrice
     * comes before ts and evaluationCost after it, so the two BigDecimal values sit apart.
     */
    public CaiGouDetailList(String name, int num, String unit, BigDecimal unitPrice, String ts, BigDecimal evaluationCost) {
        this.name = name;
        this.num = num;
        this.unit = unit;
        this.unitPrice = unitPrice;
        this.ts = ts;
        this.evaluationCost = evaluationCost;
    }

    /**
     * Only constructor that sets id; otherwise identical to the six-argument form.
     */
    public CaiGouDetailList(String id, String name, int num, String unit, BigDecimal unitPrice, String ts, BigDecimal evaluationCost) {
        this.id = id;
        this.name = name;
        this.num = num;
        this.unit = unit;
        this.unitPrice = unitPrice;
        this.ts = ts;
        this.evaluationCost = evaluationCost;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * num is a primitive int, so it reads 0 when never set.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public BigDecimal getEvaluationCost() {
        return evaluationCost;
    }

    public void setEvaluationCost(BigDecimal evaluationCost) {
        this.evaluationCost = evaluationCost;
    }  public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

}
