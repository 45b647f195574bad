/*
 * Click listener for the add-new view: each click that DebouncingOnClickListener lets through
 * calls addNew on the bound wrap, so rapid repeat taps are dropped.
 */
package com.i.jianzhao.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ItemViewUserExpWrap$$ViewBinder$1 extends DebouncingOnClickListener {
  final ItemViewUserExpWrap$$ViewBinder binder;
  final ItemViewUserExpWrap target;

  ItemViewUserExpWrap$$ViewBinder$1(ItemViewUserExpWrap$$ViewBinder binder, ItemViewUserExpWrap target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.addNew();
  }
}
