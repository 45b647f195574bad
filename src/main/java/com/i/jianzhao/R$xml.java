/*
 * Holds the one xml resource ID, searchable, with type byte 0x06 and entry 0.
 */
package com.i.jianzhao;

public final class R$xml {
    public static final int searchable = 0x7F060000;
}
