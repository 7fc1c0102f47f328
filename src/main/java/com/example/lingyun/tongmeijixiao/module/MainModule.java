/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.example.lingyun.tongmeijixiao.module;

@dagger.Module
public class MainModule {
}
