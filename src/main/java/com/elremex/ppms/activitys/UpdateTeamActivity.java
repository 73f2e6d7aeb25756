/*
 * Edits an existing company's name, staff size, role and area. initData reads the company code
 * from the intent, requests the current company info and shows a progress dialog. The response
 * with code 76 fills in the name and role and stores the scale. Choice dialogs set the selected
 * staff-size and role indexes and their labels. The right title-bar button sends these with the
 * name in an UpdateTeamBean, and the response with code 74 closes the screen.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.CompanyInfoBean;
import com.elremex.ppms.bean.UpdateTeamBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.protocol.CommonProtocol;

import stfalcon.universalpickerdialog.UniversalPickerDialog;

public class UpdateTeamActivity extends BaseActivity implements UniversalPickerDialog.OnPickListener {

    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    LinearLayout mLlBottomLine;
    ConstraintLayout mContainer;
    TextView mTvTeamName;
    EditText mEdtTem;
    ConstraintLayout mClTeamName;
    TextView mTvStaffSize;
    ImageView mIvStaffSize;
    ConstraintLayout mClStaffSize;
    TextView mTvAddress;
    ImageView mIvArea;
    ConstraintLayout mClArea;
    TextView mTvMyTask;
    ImageView mIvMyTask;
    ConstraintLayout mClMyTask;
    Button mBtnCreateTeam;
    ConstraintLayout mClCreate;
    TextView mTitlebarTvBackUp;
    private CommonProtocol mCommonProtocol;
    /**
     * Selections are indexes into staffSize and task, and -1 means nothing is chosen yet. That -1
     * is what gets sent if the user never picks and the server gave no value.
     */
    private int mSelectStaffSize = -1;
    private int mSelectTask = -1;
    private int mCompanyCode;
    private String mCompanyName;

    /**
     * A label's position in this array is the stored scale: index 2 is "21-50", so reordering the
     * labels changes what is saved.
     */
    String[] staffSize = {"1-9", "10-20", "21-50", "51-100", "101-200", "201-500", "501-1000"
            , "1001-2000", ">2000"};
    /**
     * The role is likewise stored as the index in text form, so index 1 is saved as "1".
     */
    String[] task = {"普通员工", "科室主任", "领导"};

    @Override
    public void initView() {
        setPageTitle("更多设置");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateTeamBean bean = new UpdateTeamBean();
                // The name is read from the edit box at click time and overwrites the value loaded
                // from the intent or the server. An empty name stops the save with a toast.
                mCompanyName = mEdtTem.getText().toString();
                if (TextUtils.isEmpty(mCompanyName)) {
                    showToast("团队名称不可为空");
                    return;
                }
                bean.setCompanyCode(mCompanyCode);
                bean.setCompanyName(mCompanyName);
                // The region code is always sent empty; the area picked in the bottom dialog only
                // changes mTvAddress.
                bean.setRegionCode("");
                // The cast leaves -1 and the indexes 0 to 8 unchanged, since all of them fit in a
                // byte.
                bean.setScale((byte)mSelectStaffSize);
                bean.setRole(mSelectTask+"");
                mCommonProtocol.updateCompany(UpdateTeamActivity.this, bean);
            }
        });

        mClStaffSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelecterDialog("人员规模", staffSize, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mSelectStaffSize = position;
                        String s = staffSize[position];
                        mTvStaffSize.setText(s);
                    }
                });
            }
        });

        mClArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialog dialog = new BottomDialog(UpdateTeamActivity.this);
                dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street street) {
                        // When the pick ends at city level, county is null and the city name is
                        // shown. Otherwise the county name is shown.
                        String addr = county == null ? city.name : county.name;
                        mTvAddress.setText(addr);
                    }
                });
                dialog.show();
            }
        });

        mClMyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelecterDialog("职务", task, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mSelectTask = position;
                        String s = task[position];
                        mTvMyTask.setText(s);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        mCommonProtocol = new CommonProtocol();
        // Without the extra the code defaults to 0, and both requests then use company 0.
        mCompanyCode = getIntent().getIntExtra("companyCode", 0);
        mCompanyName = getIntent().getStringExtra("companyName");
        mCommonProtocol.getFindCompanyInfo(this, mCompanyCode);
        // The dialog is dismissed when the info response arrives or when any request fails.
        showProgressDialog("请稍等");
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // 76: company info loaded
        if(what == 76) {
            dismissProgressDialog();
            // msg.obj is cast without a check, so for code 76 it must be a CompanyInfoBean.
            CompanyInfoBean msgObj = (CompanyInfoBean) msg.obj;
            CompanyInfoBean.DataBean data = msgObj.getData();
            mCompanyName = data.getCompanyName();
            mEdtTem.setText(mCompanyName);
            // The scale is stored as the selection index, so saving without opening the dialog
            // resends it.
            mSelectStaffSize = data.getScale();
            // An empty role means none is chosen (-1); otherwise the text is parsed as an int, so
            // "2" selects task[2]. Text that is not a number throws NumberFormatException.
            mSelectTask = TextUtils.isEmpty(data.getRole()) ? -1 : Integer.parseInt(data.getRole());
            // The range check stops an out-of-range role from indexing past task, but that value
            // stays in mSelectTask and is sent again on save.
            if (mSelectTask >= 0 && mSelectTask < task.length) {
                mTvMyTask.setText(task[mSelectTask]);
            }
        }
        // 74: company updated
        if (what == 74) {
            // A successful update closes the screen.
            finish();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Dismisses the dialog on any failed request. Nothing else here reports the error.
        dismissProgressDialog();
    }


    private void showSelecterDialog(String title, String[] str, AdapterView.OnItemClickListener i) {
        // The argument order differs from this helper's: items first, then title, then listener.
        showSelectionDialog(str, title,
                i);
    }


    @Override
    public void onPick(int[] pickedValues, int requestType) {
        // requestType 0 is staff size and 1 is role. Only the first picked value is used, and any
        // other type is ignored.
        if (requestType == 0) {
            mSelectStaffSize = pickedValues[0];
            String s = staffSize[pickedValues[0]];
            mTvStaffSize.setText(s);
        } else if (requestType == 1) {
            mSelectTask = pickedValues[0];
            String s = task[pickedValues[0]];
            mTvMyTask.setText(s);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_update_team;
    }
}
