/*
 * Non-Serializable id and filename pair; note that the field is filename, all lower case, unlike
 * fileName in other beans.
 */
package com.example.lingyun.tongmeijixiao.beans;

/**
 * 上传成功的文件：服务端给的附件id和文件名
 */
public class UpLoadFileBean {
    private String id;          // 附件id
    private String filename;    // 文件名

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
