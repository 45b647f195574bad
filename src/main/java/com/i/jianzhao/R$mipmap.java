/*
 * Holds the single mipmap resource ID, ic_launcher, with type byte 0x03 and entry 0.
 */
package com.i.jianzhao;

public final class R$mipmap {
    public static final int ic_launcher = 0x7F030000;
}
