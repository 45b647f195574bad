package com.i.api.model;

import com.google.gson.annotations.SerializedName;
import com.i.api.model.wish.Delivery;
import com.i.core.model.BaseType;

/**
 * The body of a message: the application it is about, which leads to the job and its company.
 */
public class MessageContent extends BaseType {
    @SerializedName("delivery")
    private Delivery delivery;

    public Delivery getDelivery() {
        return delivery;
    }
}
