package com.example.lingyun.tongmeijixiao.beans;

import java.io.File;
import java.io.Serializable;

/**
 * 待上传的图片。tag: 0 not uploaded yet, 1 upload failed, 2 uploaded (id is then the server's
 * attachment id).
 */
public class IMGFileBean implements Serializable {
    private File file;     // 本地文件
    private int tag;       // 上传状态
    private String id;     // 附件id

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
