/*
 * Lets a view accept the callback that receives its scroll changes, which the helper's scroll
 * observer uses.
 */
package com.i.jianzhao.util.FadingToolBar.view;

public interface ObservableScrollable {

    void setOnScrollChangedCallback(final OnScrollChangedCallback callback);
    
}
