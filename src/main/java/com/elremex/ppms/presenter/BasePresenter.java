/*
 * Holds the view a screen reports to and a CommonProtocol for its requests; mBaseCallback passes
 * each success, error and special-case result to that view unchanged, tagged with the id of the
 * request that produced it.
 */
package com.elremex.ppms.presenter;

import android.os.Message;

import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.protocol.BaseProtocol;
import com.elremex.ppms.common.protocol.CommonProtocol;

public class BasePresenter {
    public BaseView mBaseView;
    public CommonProtocol mProtocol;//协议

    public BasePresenter(BaseView baseView) {
        mProtocol = new CommonProtocol();
        this.mBaseView = baseView;
    }


    public BaseProtocol.HttpCallback mBaseCallback = new BaseProtocol.HttpCallback() {
        @Override
        public void onHttpSuccess(int requestId, Message msg) {
                mBaseView.onHttpSuccess(requestId,msg);
        }

        @Override
        public void onHttpError(int requestId, String message) {
            mBaseView.onHttpError(requestId,message);
        }

        @Override
        public void onHttpSpecialCase(int requestId, String message) {
            mBaseView.onHttpSpecialCase(requestId,message);
        }
    };

}
