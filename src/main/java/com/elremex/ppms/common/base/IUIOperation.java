package com.elremex.ppms.common.base;

/**
 * The steps BaseActivity and BaseFragment run when their view is created.
 */
public interface IUIOperation {

    /** The layout to inflate. */
    int getLayoutRes();

    void initData();

    void initView();

    void initListener();
}
