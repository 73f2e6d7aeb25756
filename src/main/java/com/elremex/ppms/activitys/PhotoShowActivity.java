/*
 * Full-screen photo viewer on the dialog_photo_view layout. Tapping the root layout closes it.
 * initData reads the picPath and canEdit extras and hides the cl_link area.
 */
package com.elremex.ppms.activitys;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;

/**
 * 展示图片的界面
 */
public class PhotoShowActivity extends BaseActivity {

    @BindView(R.id.cl_link)
    ConstraintLayout mClLink;
    @BindView(R.id.iv_delete_photo)
    ImageView mIvDeletePhoto;
    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;

    /**
     * Holds the picPath extra read in initData. It is null if the caller did not supply one.
     */
    private String mPicPath;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The click listener covers the whole root layout, so a tap anywhere on the screen
        // finishes the activity.
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        mPicPath = getIntent().getStringExtra("picPath");
        // If the extra is missing, canEdit defaults to 0.
        int canEdit = getIntent().getIntExtra("canEdit", 0);
        // The link area is hidden on every launch, whatever value canEdit has.
        mClLink.setVisibility(View.GONE);


    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {

    }

    @Override
    public void onHttpError(int requestCode, String error) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_photo_view;
    }
}
