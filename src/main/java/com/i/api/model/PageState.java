package com.i.api.model;

import com.i.core.model.BaseType;

/**
 * The "divider" of a page. The app reads nothing from it; paging goes by the Paginator.
 */
public class PageState extends BaseType {
}
