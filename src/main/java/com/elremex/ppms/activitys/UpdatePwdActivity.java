/*
 * Runs a three-step password reset flow in a non-swipeable pager, moving between steps on SMS
 * verification results and on the back arrow. initData creates the fragment list and fragment
 * manager, and initView then fills the list and attaches the pager. initListener registers an
 * SMSSDK event handler and the back-arrow click. A successful code request starts a 60-second
 * countdown whose ticks and end go to one registered OnTimeListener, and a successful code check
 * moves to the last page. onDestroy removes the SMS handlers and cancels the countdown.
 */
package com.elremex.ppms.activitys;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.MobSmsSdkError;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment1;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment2;
import com.elremex.ppms.fragments.update_pwd.UpdatePwdFragment3;
import com.elremex.ppms.view.NoScrollViewPager;

import java.util.ArrayList;

public class UpdatePwdActivity extends BaseActivity {

    ImageView mIvArrowBack;
    LinearLayout mLinearLayout;
    /**
     * Public, like phoneNum, isRegister and mTimeListener, so other classes can read or drive it.
     * This class itself never reads phoneNum or isRegister.
     */
    public NoScrollViewPager mVp;
    ConstraintLayout mClHaveAccount;


    private ArrayList<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;
    public String phoneNum;
    public boolean isRegister = false;
    private UpdatePwdFragment2 mUpdatePwdFragment2;
    private TimeCount mTimeCount;
    /**
     * Seconds left in the current countdown, updated on each tick. It keeps its last value after
     * the timer ends or is cancelled.
     */
    long timeOver;
    /**
     * Only one listener is held. Setting another replaces it, and null silences both tick and
     * finish events.
     */
    public OnTimeListener mTimeListener;
    public interface OnTimeListener {
        void onTick(long timeOver);
        void onFinish();
    }

    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    time
         * @param countDownInterval interval
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left gives 59.
            timeOver = millisUntilFinished / 1000;
            if (mTimeListener != null) {
                mTimeListener.onTick(timeOver);
            }
        }

        @Override
        public void onFinish() {
            if (mTimeListener != null) {
                mTimeListener.onFinish();
            }
        }
    }

    public void startTimer() {
        // Cancelling any running countdown first means a repeated code request cannot leave two
        // timers both calling the listener.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        mTimeCount = new TimeCount(60 * 1000, 1000);// 总的60秒 以及间隔1秒
        mTimeCount.start();
    }


    public void setTimeListener(OnTimeListener mTimeListener) {
        this.mTimeListener = mTimeListener;
    }



    @Override
    public void initView() {
        UpdatePwdFragment1 registerFragment1 = new UpdatePwdFragment1();
        mUpdatePwdFragment2 = new UpdatePwdFragment2();
        UpdatePwdFragment3 registerFragment3 = new UpdatePwdFragment3();
        // The order of this list is the page order, and the SMS handler and back arrow navigate by
        // indexes 0, 1 and 2. mFragmentList must already exist here, so initData has to run before
        // initView.
        mFragmentList.add((registerFragment1));
        mFragmentList.add((mUpdatePwdFragment2));
        mFragmentList.add((registerFragment3));
        mVp.setAdapter(new MainPagerAdapter(mFragmentManager));
        mVp.setCurrentItem(0);
        // A limit of 3 covers all three pages, so no step's fragment is torn down while the user
        // moves between steps.
        mVp.setOffscreenPageLimit(3);
    }


    @Override
    public void initListener() {
        // afterEvent may be called off the main thread, so each UI change below is posted through
        // runOnUiThread.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, final Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                        runOnUiThread(new Runnable() {
                            public void run() {
                                mVp.setCurrentItem(2);
                            }
                        });


                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码成功
                        runOnUiThread(new Runnable() {
                            public void run() {
                                startTimer();
                                mVp.setCurrentItem(1);

                            }
                        });
                    }
                } else {
                    // A failure whose payload is not a Throwable is dropped with no message to the
                    // user.
                    if (!(data instanceof Throwable)) {
                        return;
                    }
                    ((Throwable)data).printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // On failure, data is a Throwable whose message is expected to be
                            // JSON. It is parsed into MobSmsSdkError to get the toast text.
                            try {
                                String desc = ((Throwable) data).getMessage();
                                Gson gson = new Gson();
                                // Gson returns null for a null or empty message, hence the null
                                // check. Text that is not valid JSON throws a JsonParseException
                                // subclass, which is caught below, so no toast appears.
                                MobSmsSdkError error = gson.fromJson(desc, MobSmsSdkError.class);
                                if (error != null) {
                                    showToast(error.getDescription());
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        mIvArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = mVp.getCurrentItem();
                // Page 0 leaves the activity and pages 1 and 2 step back one page. Any other index
                // does nothing.
                switch (currentItem){
                    case 0:
                        finish();
                        break;
                    case 1:
                    case 2:
                        mVp.setCurrentItem(mVp.getCurrentItem() - 1);
                        break;
                }
            }
        });
    }


    @Override
    public void onHttpSuccess(int what, Message msg) {

    }

    @Override
    public void onHttpError(int what, String error) {

    }

    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances rather than new ones, so the fragment kept in
            // mUpdatePwdFragment2 is the one the pager shows.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除监听
        SMSSDK.unregisterAllEventHandler();
        // Cancelling stops further onTick and onFinish calls to the listener once the activity is
        // gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_update_pwd;
    }
}
