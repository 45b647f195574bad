package com.i.api.model;

import com.i.core.model.BaseType;

/**
 * Reply of the unread message count request. No caller reads its counts yet.
 */
public class UnreadCount extends BaseType {
}
