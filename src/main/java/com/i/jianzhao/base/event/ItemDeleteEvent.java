/*
 * Generic event that pairs a list item of type T with the View that shows it; both are stored as
 * given and either can be swapped through its setter.
 */
package com.i.jianzhao.base.event;

import android.view.View;

/**
 * 大部分列表中的条目都有一个清空操作，用本event表示，
 * view用于表示对应的显示view
 */
public class ItemDeleteEvent<T>
{
    private T item;
    private View view;

    public ItemDeleteEvent(T item, View view)
    {
        this.item = item;
        this.view = view;
    }

    public T getItem()
    {
        return item;
    }

    public View getView()
    {
        return view;
    }

    public void onEvent(){

    }

    public void setItem(T item)
    {
        this.item = item;
    }

    public void setView(View view)
    {
        this.view = view;
    }
}
