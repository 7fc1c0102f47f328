/*
 * Multiplies doubles via BigDecimal built from Double.toString, so factors keep their shortest
 * decimal form: mul(0.1, 3) gives 0.3, not 0.30000000000000004.
 */
package com.example.lingyun.tongmeijixiao.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点运算（经 BigDecimal，避免 0.1*3 之类的二进制误差）
 */
public class Arith {

    private Arith() {
    }

    /**
     * 乘法：v1 * v2
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
