/*
 * Response extending BaseBean with the uploaded attachment's id and file name, both Strings that
 * stay null until set, so check them before use.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;

/**
 * 上传请假附件的结果
 */
public class QingJiaFuJianStructure extends BaseBean {
    private String id;    // 附件id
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
