/*
 * Wraps a list of ChildVarsBean entries; the getter returns the stored list, null until set.
 */
package com.example.lingyun.tongmeijixiao.beans;

import java.io.Serializable;
import java.util.List;

public class VarsBean implements Serializable {
    private List<ChildVarsBean> vars;

    public List<ChildVarsBean> getVars() {
        return vars;
    }

    public void setVars(List<ChildVarsBean> vars) {
        this.vars = vars;
    }
}
