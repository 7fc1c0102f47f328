package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;

/**
 * 校产设备的物品记录（api-asset、api-asset-record）。Its fields come with the school-assets
 * screens; here it only lets XiaoChanSheBeiApiService compile for the scrap form.
 */
public class XiaoChanSheBeiBean implements Serializable {

}
