/*
 * Receives a request's outcome: any error, the parsed result and the server status.
 */
package com.i.api.request.base;

import com.i.api.model.base.BaseStatus;

public interface BaseCallback<T> {
    public void onCompleted(Exception e, T result, BaseStatus status);
}
