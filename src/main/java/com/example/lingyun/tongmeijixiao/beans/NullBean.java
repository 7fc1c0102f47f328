/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.example.lingyun.tongmeijixiao.beans;

public class NullBean {
}
