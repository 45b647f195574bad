/*
 * Event that carries one Wish set by the constructor; the package-private field has no setter.
 */
package com.i.jianzhao.base.event;

import com.i.api.model.wish.Wish;

public class WishEditEvent {
    Wish wish;

    public WishEditEvent(Wish wish) {
        this.wish = wish;
    }

    public Wish getWish() {
        return wish;
    }

}
