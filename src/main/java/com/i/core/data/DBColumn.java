package com.i.core.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库属性注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface DBColumn {

    /**
     * 表中属性名
     */
    String name() default "auto";

    /**
     * 表中类型, 默认为 TEXT
     */
    Type type() default Type.TEXT;

    /**
     * 表中属性是否为非空
     */
    boolean notNull() default false;

    /**
     * 表中属性是否为主键
     */
    boolean primary() default false;

    // getValue gives the SQL column type, and JSON maps to "TEXT", so only the enum constant tells
    // JSON fields apart from plain text ones.
    enum Type {

        /**
         * 用于标注实体类中的类型为 null 的值
         */
        NULL("NULL"),
        /**
         * 用于标注实体类中的类型为 int long 等可以使用 int 表示的字段
         */
        INTEGER("INTEGER"),
        /**
         * 用于标注实体类中的类型为 float double 等可以使用 float 表示的字段
         */
        REAL("REAL"),
        /**
         * 用于标注实体类中的类型为字符串的字段
         */
        TEXT("TEXT"),
        /**
         * 用于标注实体类中的类型为对象的字段，以 TEXT 保存
         */
        JSON("TEXT");

        private String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * Use this for the column type, not name(), since JSON and TEXT share the value "TEXT".
         */
        public final String getValue() {
            return value;
        }
    }

}
