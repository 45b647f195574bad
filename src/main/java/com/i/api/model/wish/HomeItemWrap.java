package com.i.api.model.wish;

import com.a.a.a.c_2;
import com.i.core.model.BaseType;

import java.util.Date;

/**
 * One home-list entry. Nothing here ties type to which of wish and delivery is filled, so either
 * getter may return null.
 */
public class HomeItemWrap extends BaseType {
    @c_2(a = "id")
    String id;

    @c_2(a = "c_at")
    Date createDate;

    @c_2(a = "type")
    String type;

    @c_2(a = "wish")
    Wish wish;

    @c_2(a = "application")
    Delivery delivery;

    public Date getCreateDate() {
        return createDate;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Wish getWish() {
        return wish;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWish(Wish wish) {
        this.wish = wish;
    }
}
