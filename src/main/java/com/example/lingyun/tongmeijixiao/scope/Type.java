/*
 * Qualifier whose string value tells apart bindings of one type; runtime retention keeps it
 * readable by reflection.
 */
package com.example.lingyun.tongmeijixiao.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 区分同类型的依赖，如 @Type("user") 的 SharedPreferences
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Type {
    String value() default "";
}
