/*
 * Adds a second HTTP callback, mCallback, that relays results to the same view as the base
 * callback.
 */
package com.elremex.ppms.presenter;

import android.os.Message;

import com.elremex.ppms.bean.UserBean;
import com.elremex.ppms.common.base.BaseView;
import com.elremex.ppms.common.protocol.BaseProtocol;

public class CommonPresenter extends BasePresenter {
    public CommonPresenter(BaseView baseView) {
        super(baseView);
    }

    public BaseProtocol.HttpCallback mCallback = new BaseProtocol.HttpCallback() {
        @Override
        public void onHttpSuccess(int requestId, Message msg) {
            // Both branches pass msg on unchanged; for request id 1 the cast only checks that
            // msg.obj is a UserBean or null, and throws ClassCastException otherwise.
            if (requestId == 1) {
                msg.obj = (UserBean) msg.obj;
                mBaseView.onHttpSuccess(requestId,msg);
            }else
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
