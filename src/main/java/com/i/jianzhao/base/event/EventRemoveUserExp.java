/*
 * Event that carries the UserExp work-experience entry to remove; the entry is stored as given and
 * can be replaced through its setter.
 */
package com.i.jianzhao.base.event;

import com.i.api.model.UserExp;

/**
 * 移除工作经历列表
 */
public class EventRemoveUserExp {
    private UserExp userExp;

    public EventRemoveUserExp(UserExp userExp) {
        this.userExp=userExp;
    }

    public UserExp getUserExp() {
        return userExp;
    }

    public void setUserExp(UserExp userExp) {
        this.userExp = userExp;
    }
}
