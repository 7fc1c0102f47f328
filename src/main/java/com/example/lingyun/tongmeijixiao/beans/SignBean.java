package com.example.lingyun.tongmeijixiao.beans;

/**
 * 用户签名：img is a Base64 PNG.
 */
public class SignBean extends BaseBean {
    private String img;    // 签名图片

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
