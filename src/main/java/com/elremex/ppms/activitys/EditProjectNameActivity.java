/*
 * Lets the user edit a project name passed in through the launching Intent, and hands the checked
 * name back as an activity result. initData reads the "projectName" extra into mProjectName, and
 * initView puts it into the edit field and sets up the title bar. initListener keeps a length
 * counter in mTvSet current and validates the trimmed text when the right title-bar text is
 * tapped. On success the name goes back under the same "projectName" key with RESULT_OK and the
 * activity closes; the HTTP callbacks do nothing.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;

public class EditProjectNameActivity extends BaseActivity {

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
    @BindView(R.id.edt_project_name)
    EditText mEdtProjectName;
    @BindView(R.id.tv_set)
    TextView mTvSet;

    /**
     * The starting name from the launching Intent; it is null if the extra was not supplied.
     */
    private String mProjectName;

    @Override
    public void onHttpSuccess(int taskCode, Message msg) {

    }

    @Override
    public void onHttpError(int taskCode, String msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_project_name;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        mEdtProjectName.setText(mProjectName);
        setPageTitle("编辑项目名称");
    }

    @Override
    public void initListener() {
        mEdtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw, untrimmed length, and no filter caps the input, so it
                // can read e.g. 130/128 even though spaces at either end are stripped before the
                // checks below.
                int length = s.length();
                mTvSet.setText(length + "/" + 128);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run on the trimmed text in this order: empty, longer than 128,
                // shorter than 2. For input "  a " the trimmed "a" has length 1 and is refused by
                // the last check, while 2 to 128 characters pass.
                String projectNameStr = mEdtProjectName.getText().toString().trim();
                if (TextUtils.isEmpty(projectNameStr)) {
                    showToast("项目名称不可为空");
                    return;
                }
                if(projectNameStr.length() > 128){
                    showToast("项目名称长度不能超过128");
                    return;
                }
                if(projectNameStr.length() < 2){
                    showToast("项目名称长度不能低于2");
                    return;
                }

                // The caller gets the trimmed name under the key it sent, and setResult comes
                // before finish so that the result is delivered.
                Intent intent = new Intent();
                intent.putExtra("projectName", projectNameStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mProjectName = intent.getStringExtra("projectName");
    }
}
