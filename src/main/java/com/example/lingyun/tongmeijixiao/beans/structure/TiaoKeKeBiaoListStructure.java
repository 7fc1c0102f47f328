/*
 * Response extending BaseBean whose rows are all Strings. The day count in rows[0] must be parsed
 * as text. A list with fewer than three entries holds no period rows.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import java.util.List;

/**
 * 课表：rows[0] 每周上课天数，rows[1] 课表状态（学生须为 PASS），rows[2..] 每一大节一行，格子以 @ 分隔
 */
public class TiaoKeKeBiaoListStructure extends BaseBean {
    private List<String> rows;

    public List<String> getRows() {
        return rows;
    }

    public void setRows(List<String> rows) {
        this.rows = rows;
    }
}
