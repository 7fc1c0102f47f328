package com.example.lingyun.tongmeijixiao.fragment;

import android.support.v4.app.Fragment;

/**
 * IM 标签页：即时通讯在 Chat 页面中打开，这里不显示内容
 */
public class IMFragment extends Fragment {
}
