/*
 * Lets the user view and edit the extra details of a project object that the caller passes in
 * under the "data" extra: an engineering number, a task number, a scale picked from a fixed list,
 * and a stage picked from a list or typed in. initData reads the object, fills the views from it
 * and registers that same object as the activity result. Scale and stage choices are written into
 * the object as soon as they are picked. The back text checks both text fields and writes them
 * into the object before closing. Views and the two row clicks are wired up by
 * MoreSettingActivity_ViewBinding, which calls onViewClicked.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddProjectInVo;
import com.elremex.ppms.common.base.BaseActivity;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MoreSettingActivity extends BaseActivity {

    /**
     * Every view field below is assigned by MoreSettingActivity_ViewBinding and set back to null
     * on unbind, so it is usable only between those two calls.
     */
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    TextView mTvTitleMain;
    //工程编号
    TextView mTvEngineeringNum;
    EditText mEdtEngineeringNum;
    ConstraintLayout mClEngineeringNum;
    //任务编号
    TextView mTvTaskNum;
    EditText mEdtTaskNum;
    ConstraintLayout mClTaskNum;
    //工程规模
    TextView mTvEngineeringScale;
    TextView mTvEngineeringScaleShow;
    ConstraintLayout mClEngineeringScale;
    //工程阶段
    TextView mTvEngineeringStage;
    TextView mTvEngineeringStageShow;
    ConstraintLayout mClEngineeringStage;


    /**
     * The object received from the caller and handed back as the result; every edit on this page
     * is applied to it.
     */
    private AddProjectInVo mAddProjectInVo;
    //工程规模
    String[] engineeringScale = {"未设置", "零星", "小型", "中型", "大型",};
    //工程阶段
    String[] engineeringStage = {"初可研阶段", "可研阶段", "初设阶段", "施工图阶段", "工程建造阶段", "自定义阶段"};
    /**
     * Copies of the incoming values, read only in initData to prefill the views.
     */
    private String mEngMissionNum;
    private String mEngNum;
    private int mEngScale;
    private String mEngStage;

    @Override
    public void initView() {

        // The back text is the only control that validates and saves the two text fields, so it
        // has to be visible.
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        setPageTitle("更多信息");

    }

    @Override
    public void initListener() {
        mTitlebarTvBackUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(mEdtEngineeringNum.getText())) {
                    String toString = mEdtEngineeringNum.getText().toString();
                    // Over 16 characters blocks leaving the page. The engineering number is only
                    // written once the task number check below has also passed.
                    if (toString.length() > 16) {
                        showToast("工程编号长度不可大于16");
                        return;
                    }
                }
                // An empty field leaves the object's previous task number as it was, so clearing
                // the field does not erase a stored value. A 17-character entry shows the toast
                // and keeps the user on the page; 16 characters pass.
                if (!TextUtils.isEmpty(mEdtTaskNum.getText())) {
                    String taskNum = mEdtTaskNum.getText().toString();
                    if (taskNum.length() > 16) {
                        showToast("任务编号长度不可大于16");
                        return;
                    }
                    mAddProjectInVo.setEngMissionNum(taskNum);
                }
                // The engineering number is written only after both length checks have passed, so
                // a failed task number check leaves the object unchanged.
                if (!TextUtils.isEmpty(mEdtEngineeringNum.getText())) {
                    mAddProjectInVo.setEngNum(mEdtEngineeringNum.getText().toString());
                }
                // The caller receives the result that was registered in initData.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // This expects a "data" extra holding an AddProjectInVo; every later read and write goes
        // through this reference.
        mAddProjectInVo = (AddProjectInVo) getIntent().getSerializableExtra("data");
        mEngMissionNum = mAddProjectInVo.getEngMissionNum();
        mEngNum = mAddProjectInVo.getEngNum();
        mEngScale = mAddProjectInVo.getEngScale();
        mEngStage = mAddProjectInVo.getEngStage();
        // Only non-empty values are copied into the views; otherwise the views keep their layout
        // defaults.
        if (!TextUtils.isEmpty(mEngMissionNum)) {
            mEdtTaskNum.setText(mEngMissionNum);
        }
        if (!TextUtils.isEmpty(mEngNum)) {
            mEdtEngineeringNum.setText(mEngNum);
        }
        if (!TextUtils.isEmpty(mEngStage)) {
            mTvEngineeringStageShow.setText(mEngStage);
            mTvEngineeringStageShow.setTextColor(getResources().getColor(R.color.new_text_color));
        }
        // -1 means no scale is set. Any other value is an index into engineeringScale and must be
        // 0 to 4; for example, 2 displays "小型".
        if(mEngScale != -1){
            mTvEngineeringScaleShow.setText(engineeringScale[mEngScale]);
            mTvEngineeringScaleShow.setTextColor(getResources().getColor(R.color.new_text_color));
        }
        // The result is set once, before any edits, and setResult is not called again. Later edits
        // reach the caller only through changes to this same object.
        Intent dateIntent=new Intent();
        dateIntent.putExtra("data",mAddProjectInVo);
        setResult(RESULT_OK,dateIntent);
    }

    /**
     * No requests are made from this page, so both HTTP callbacks are left empty.
     */
    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_more_setting_create_prj;
    }

    @Override
    public void onHttpError(int requestCode, String errorInfo) {

    }

    /**
     * Called by the binding's click listeners on the two selectable rows. The row's view id
     * chooses which list is shown.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_engineering_scale:
                showSelecterDialog(this, "请选择工程规模", engineeringScale, (parent, view2, position, id) -> {
                    mTvEngineeringScaleShow.setText(engineeringScale[position]);
                    // The scale is stored as a list position, which is the same index that
                    // initData uses to show it.
                    mAddProjectInVo.setEngScale(position);
                    mTvEngineeringScaleShow.setTextColor(getResources().getColor(R.color.new_text_color));
                });
                break;
            case R.id.cl_engineering_stage:
                showSelecterDialog(this, "请选择工程阶段", engineeringStage, (parent, view2, position, id) -> {
                    // 最后一项为自定义阶段，需要输入名称
                    if (position == engineeringStage.length - 1) {
                        // Invalid input returns true, and saving returns false. In this dialog
                        // library, returning true keeps the input dialog open so the user can
                        // correct the text.
                        showInputDialog("请输入工程阶段名称", "工程阶段名称", new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                if (TextUtils.isEmpty(inputStr.trim())) {
                                    showErrorToast("自定义阶段名称不可为空");
                                    return true;
                                }
                                // Both checks use the trimmed text, and the trimmed text is what
                                // gets shown and stored.
                                if (inputStr.trim().length() > 16) {
                                    showErrorToast("自定义阶段名称最大长度限定为16");
                                    return true;
                                }
                                mTvEngineeringStageShow.setText(inputStr.trim());
                                mAddProjectInVo.setEngStage(inputStr.trim());
                                mTvEngineeringStageShow.setTextColor(getResources().getColor(R.color.new_text_color));
                                return false;
                            }
                        });
                    } else {
                        // Unlike the scale, a preset stage is stored as its text rather than its
                        // position.
                        mTvEngineeringStageShow.setText(engineeringStage[position]);
                        mAddProjectInVo.setEngStage(engineeringStage[position]);
                        mTvEngineeringStageShow.setTextColor(getResources().getColor(R.color.new_text_color));
                    }
                });

                break;
        }
    }

    /**
     * Forwards to the base class's selection dialog, which takes the items first and the title
     * second.
     */
    private void showSelecterDialog(Context context, String dialogTitle, String[] info, AdapterView.OnItemClickListener listener) {
        showSelectionDialog(info, dialogTitle, listener);
    }

}
