/*
 * Holds one requested item row: asset type id, number as a string, its own id and owning applyId,
 * matching the parameters of the item create, edit and delete calls. assetTypeName,
 * assetTypeParentId and isEdit are not among those parameters.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

public class ZiChanLingYongItemBean implements Serializable {

    private String applyId;
    private String assetTypeId;
    /**
     * A String, matching the string number parameter of addItemData and editItemData.
     */
    private String number;
    private String id;
    /**
     * Starts false; only setEdit changes it.
     */
    private boolean isEdit = false;
    private String assetTypeName;
    private String assetTypeParentId;

    public ZiChanLingYongItemBean() {
    }

    /**
     * Sets only assetTypeId and number; id and applyId stay null until set, yet editItemData and
     * deleteItemData take id.
     */
    public ZiChanLingYongItemBean(String assetTypeId, String number) {
        this.assetTypeId = assetTypeId;
        this.number = number;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    public String getAssetTypeName() {
        return assetTypeName;
    }

    public void setAssetTypeName(String assetTypeName) {
        this.assetTypeName = assetTypeName;
    }

    public String getAssetTypeParentId() {
        return assetTypeParentId;
    }

    public void setAssetTypeParentId(String assetTypeParentId) {
        this.assetTypeParentId = assetTypeParentId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
