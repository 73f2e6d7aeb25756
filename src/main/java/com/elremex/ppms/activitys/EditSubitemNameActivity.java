/*
 * Lets the user rename a subitem, reusing the project-name layout with a 32-character limit, and
 * returns the trimmed name as an activity result. initData reads the current name from the
 * "projectName" extra and puts it into the field. initView sets the title, labels, hint and an
 * input filter, and initListener updates the counter and validates the name when the right
 * title-bar text is tapped. The result goes back under the key "subitemName", not the key the name
 * was read from, so callers must read that key.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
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

public class EditSubitemNameActivity extends BaseActivity {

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

    private String mSubitemName;

    @Override
    public void onHttpSuccess(int taskCode, Message msg) {

    }

    @Override
    public void onHttpError(int taskCode, String msg) {

    }

    @Override
    public int getLayoutRes() {
        // This is the same layout as the project-name screen, so both classes bind identical ids.
        return R.layout.activity_edit_project_name;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setText("");
        mTvRight.setText("完成");
        mTvRight.setVisibility(View.VISIBLE);
        mEdtProjectName.setText(mSubitemName);
        // The LengthFilter truncates typed or pasted text at 32 characters, so no over-length
        // check is needed on save.
        mEdtProjectName.setFilters(new InputFilter[]{new  InputFilter.LengthFilter(32)});
        setPageTitle("修改子项名称");
        // This fixed label stays only until the text watcher first fires, which replaces it with a
        // count such as 5/32.
        mTvSet.setText("不超过32个字");
        mEdtProjectName.setHint("请输入子项名称");
    }

    @Override
    public void initListener() {
        mEdtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // The count can't pass 32, because the filter above stops the text there.
                mTvSet.setText(length + "/" + 32);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String projectNameStr = mEdtProjectName.getText().toString().trim();
                // Only emptiness after trimming is checked. A name of nothing but spaces trims to
                // an empty string and is refused, and any single character passes.
                if (TextUtils.isEmpty(projectNameStr)) {
                    showToast("子项名称不可为空");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("subitemName", projectNameStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mSubitemName = intent.getStringExtra("projectName");
        // The field is filled here as well as in initView, so whichever of the two runs later
        // still leaves the name in place.
        mEdtProjectName.setText(mSubitemName);
    }
}
