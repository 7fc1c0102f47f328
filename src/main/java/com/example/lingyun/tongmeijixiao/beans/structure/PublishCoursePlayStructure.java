/*
 * Response extending BaseBean that adds only playUrl, which can be absent when viewing is not
 * allowed, so test it for null first.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 能否观看直播：能看时带播放地址
 */
public class PublishCoursePlayStructure extends BaseBean {
    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
