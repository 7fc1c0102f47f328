/*
 * Thin wrappers over fastjson's JSON.parseObject and JSON.parseArray that turn a JSON string into
 * one bean or a typed list of beans.
 */
package com.example.lingyun.tongmeijixiao.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class FastJsonUtils {

    public static <T> T toBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
