/*
 * Paged response extending BaseBean with TiaoKeDaiKeShenQingBean rows and one int total over all
 * rows. When total is 0 or rows is null, there is nothing to show and no further page to request.
 */
package com.example.lingyun.tongmeijixiao.beans.structure;

import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeShenQingBean;
import java.util.List;

/**
 * 调课/代课申请列表：rows of this page, total of all rows.
 */
public class TiaoKeDaiKeShenQingListStructure extends BaseBean {
    private List<TiaoKeDaiKeShenQingBean> rows;
    private int total;

    public List<TiaoKeDaiKeShenQingBean> getRows() {
        return rows;
    }

    public void setRows(List<TiaoKeDaiKeShenQingBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
