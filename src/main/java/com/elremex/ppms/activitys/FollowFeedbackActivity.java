/*
 * Collects a feedback category and a written description, sends them in one request, and on
 * success shows a dialog whose button closes the screen. initData builds the list of four check
 * boxes that both the single-choice listener and the submit handler walk, so it has to run before
 * initListener. The isCheck field keeps the listener from reacting to changes it makes itself.
 * Submitting checks the text length and the category, shows a progress dialog and hands a
 * FollowFeedbackBean to CommonProtocol.addAppAdvice. The outcome comes back through onHttpSuccess
 * or onHttpError, and each of them dismisses that dialog.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.elremex.ppms.R;
import com.elremex.ppms.bean.FollowFeedbackBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Description： 意见反馈 <br>
 */
public class FollowFeedbackActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.titlebar_tv_back_up)
    TextView mTitlebarTvBackUp;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_title_text)
    TextView mTvTitleText;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.tv_title_1)
    TextView mTvTitle1;
    @BindView(R.id.rb_1)
    AnimCheckBox mRb1;
    @BindView(R.id.cl_back_1)
    ConstraintLayout mClBack1;
    @BindView(R.id.rb_2)
    AnimCheckBox mRb2;
    @BindView(R.id.cl_back_2)
    ConstraintLayout mClBack2;
    @BindView(R.id.rb_3)
    AnimCheckBox mRb3;
    @BindView(R.id.cl_back_3)
    ConstraintLayout mClBack3;
    @BindView(R.id.rb_4)
    AnimCheckBox mRb4;
    @BindView(R.id.cl_back_4)
    ConstraintLayout mClBack4;
    @BindView(R.id.rg)
    LinearLayout mRg;
    @BindView(R.id.tv_title_2)
    TextView mTvTitle2;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_text_num)
    TextView mTvTextNum;
    @BindView(R.id.tv_title_3)
    TextView mTvTitle3;
    @BindView(R.id.tv_engineering_num)
    TextView mTvEngineeringNum;
    @BindView(R.id.edt_engineering_num)
    EditText mEdtEngineeringNum;
    @BindView(R.id.cl_engineering_num)
    ConstraintLayout mClEngineeringNum;

    @Override
    public void initView() {
        // Turns the right-hand title-bar text into the submit control that initListener wires up;
        // the back text is shown but emptied.
        setPageTitle("意见反馈");
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");

    }
    /**
     * initData fills this list in layout order, rb_1 to rb_4. The submit handler maps a position
     * in this list to the feedback type it sends, so reordering the list changes the values sent.
     */
    private List<AnimCheckBox> mCheckBoxes;
    @Override
    public void initListener() {
        // Makes the four boxes act as a single choice. Checking one unchecks all the others, while
        // unchecking a box changes nothing else, so having no box checked is a reachable state.
        AnimCheckBox.OnCheckedChangeListener checkedChangeListener = new AnimCheckBox.OnCheckedChangeListener() {
            @Override
            public void onChange(AnimCheckBox checkBox, boolean isChecked) {
                // If setChecked on a sibling calls back into this listener, the flag makes that
                // nested call return at once, so only the box the user touched drives the loop.
                if (isCheck)return;
                isCheck = true;
                if (isChecked) {
                    for (AnimCheckBox animCheckBox : mCheckBoxes) {
                        if (animCheckBox != checkBox) {

                            animCheckBox.setChecked(false, false);
                        }
                    }
                }
                isCheck=false;
            }
        };
        // Precondition: initData must already have filled mCheckBoxes, or this loop fails on a
        // null list.
        for (AnimCheckBox mCheckBox : mCheckBoxes) {
            mCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        }
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 240; for example, 15 characters gives "15/240".
                // Nothing here stops input beyond 240.
                int length = s.length();
                mTvTextNum.setText(length + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content must be non-empty and at least 10 characters long. With 9
                // characters, for example, the else branch runs and shows the minimum-length
                // toast.
                if (!TextUtils.isEmpty(mEdtContent.getText()) && mEdtContent.getText().length() >= 10) {
                    FollowFeedbackBean followFeedbackBean = new FollowFeedbackBean();

                    // Index i maps to type i+1, except the last box, which maps to 0: boxes 0, 1,
                    // 2 and 3 give types 1, 2, 3 and 0. If more than one box were checked, the
                    // highest index would win, because later iterations overwrite earlier ones.
                    for (int i = 0; i < mCheckBoxes.size(); i++) {
                        if (mCheckBoxes.get(i).isChecked()) {
                            followFeedbackBean.setType(i == mCheckBoxes.size() - 1 ? 0 : i + 1);

                        }
                    }
                    // A type of -1 is read as "no category chosen". The progress dialog has not
                    // been shown yet, so returning here needs no dismissal.
                    if (followFeedbackBean.getType() == -1) {
                        showToast("请选择您想反馈的问题点");
                        return;
                    }
                    showProgressDialog("请稍等……");
                    followFeedbackBean.setContent(mEdtContent.getText().toString());
                    // An empty contact field is sent as an empty string rather than left unset.
                    followFeedbackBean.setContact(TextUtils.isEmpty(mEdtEngineeringNum.getText()) ? "" : mEdtEngineeringNum.getText().toString());
                    new CommonProtocol().addAppAdvice(FollowFeedbackActivity.this, followFeedbackBean);

                } else {
                    showToast("请输入不少于10个字的意见描述");
                }
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_set_feedback;
    }

    @Override
    public void initData() {
        mCheckBoxes = new ArrayList<>();
        mCheckBoxes.add(mRb1);
        mCheckBoxes.add(mRb2);
        mCheckBoxes.add(mRb3);
        mCheckBoxes.add(mRb4);

    }
    boolean isCheck=false;
    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        // The progress dialog shown before addAppAdvice is also closed on failure, so the form
        // stays usable for another attempt.
        showErrorToast(errorMsg);
        dismissProgressDialog();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        dismissProgressDialog();
        // 128: request code of addAppAdvice
        if (requestCode == 128) {
            // The activity finishes only when the user presses the dialog button, not as soon as
            // the request succeeds.
            showDialog("提示", "您反馈的意见或问题我们已经收到，我们会及时给您回复，给您带来不便还请谅解，非常感谢您的意见和反馈！", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    finish();
                    return false;
                }
            });
        }

    }
}
