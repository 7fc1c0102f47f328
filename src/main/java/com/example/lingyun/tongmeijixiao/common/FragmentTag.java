/*
 * Holds the string tag used to identify the 同步教材 Fragment.
 */
package com.example.lingyun.tongmeijixiao.common;

public interface FragmentTag {
    String TONGBUJIAOCAI = "tongbujiaocai";    //同步教材Fragment的Tag
}
