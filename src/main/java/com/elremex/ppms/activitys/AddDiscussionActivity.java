/*
 * Screen for posting a discussion message on a project, reusing the project-name editing layout
 * with its own hint and a live character counter. The project id comes from the intent. The send
 * button trims the text, refuses empty input and posts it through CommonProtocol. A code-142
 * success returns RESULT_OK to the caller and closes the screen.
 */
package com.elremex.ppms.activitys;

import android.app.Activity;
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

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

public class AddDiscussionActivity extends BaseActivity {

    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    EditText mEdtProjectName;
    TextView mTvSet;
    EditText mEdtSearch;
    /**
     * Read from the "projectId" extra, -1 if the extra is missing, and sent as it is.
     */
    private long mProjectId;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_project_name;
    }

    @Override
    public void initView() {
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);
        mTitlebarTvBackUp.setText("");
        mTitlebarTvBackUp.setPadding(Global.dp2px(15), 0, 0, 0);
        mTvRight.setText("");
        mTvRight.setVisibility(View.VISIBLE);
        setPageTitle("发布项目讨论");
        mTvSet.setText("");
        // Caps input at 240 characters, the same limit shown as the counter's denominator in
        // mTvSet.
        mEdtProjectName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(240)});

        mEdtProjectName.setHint("项目有进展了，发布讨论跟项目成员一起讨论项目进展情况吧");
    }

    @Override
    public void initListener() {
        mEdtProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the text after the change, so 12 typed characters show "12/240". Spaces
                // count here even though the send step trims them.
                int length = charSequence.length();
                mTvSet.setText(length + "/240");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, text made only of spaces counts as empty and is not sent.
                String string = mEdtProjectName.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    showToast("还没有内容哦");
                    return;
                }
                showProgressDialog();
                CommonProtocol commonProtocol = new CommonProtocol();
                commonProtocol.addDiscussion(AddDiscussionActivity.this, mProjectId, string);
            }

        });
    }

    @Override
    public void initData() {
        mProjectId = getIntent().getLongExtra("projectId", -1);
    }

    @Override
    public void onHttpSuccess(int request, Message msg) {
        // The dialog is dismissed for every success code, but only 142 sets the result and
        // finishes.
        dismissProgressDialog();
        if (request == 142) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHttpError(int request, String error) {
        dismissProgressDialog();
        showErrorToast(error);
    }
}
