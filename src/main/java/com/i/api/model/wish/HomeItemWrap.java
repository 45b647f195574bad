/*
 * Wraps one JSON item that has an id, a creation date and a type string, next to an optional Wish
 * under key wish and a Delivery under key application. Nothing here checks type against which of
 * the two is filled.
 */
package com.i.api.model.wish;

import com.google.gson.annotations.SerializedName;
import com.i.core.model.BaseType;

import java.util.Date;

public class HomeItemWrap extends BaseType {
    @SerializedName("id")
    String id;

    @SerializedName("c_at")
    Date createDate;

    @SerializedName("type")
    String type;

    @SerializedName("wish")
    Wish wish;

    /**
     * Mapped from the JSON key application, not delivery.
     */
    @SerializedName("application")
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
