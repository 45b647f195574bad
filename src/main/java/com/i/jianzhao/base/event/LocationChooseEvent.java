/*
 * Event that carries the chosen SearchLocation; the field is package-private, so classes in this
 * package can also read it directly.
 */
package com.i.jianzhao.base.event;

import com.i.api.model.wish.SearchLocation;

/**
 * 地点选择完成事件
 */
public class LocationChooseEvent {
    SearchLocation location;
    public LocationChooseEvent(SearchLocation location){
        this.location=location;
    }

    public SearchLocation getLocation() {
        return location;
    }

    public void setLocation(SearchLocation location) {
        this.location = location;
    }
}
