/*
 * Generic event that carries a changed value of type T and a Context in two public, mutable
 * fields.
 */
package com.i.jianzhao.base.event;

import android.content.Context;

public class BaseTypeChangedEvent<T>
{
    public T object;
    public Context context;

    public BaseTypeChangedEvent(T object, Context context)
    {
        this.object = object;
        this.context = context;
    }
}
