/*
 * Shows one local file whose path comes from the "FilePath" extra. The file shows as a zoomable
 * image for common image extensions, and in a TBS reader view for everything else. initData reads
 * the path and creates the follow_temp folder before initView uses them, so initData has to have
 * run first. The share icon opens a two-item menu. The first item hands the file to QbSdk's
 * external reader. The second confirms, deletes the local copy, returns result 808 and closes.
 * onDestroy stops the reader view when one was created.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.elremex.ppms.R;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

public class ReadOfficeActivity extends BaseActivity implements TbsReaderView.ReaderCallback {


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
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.rl_titlebar)
    RelativeLayout mRlTitlebar;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Set from the intent in initData; used for the title, the type check, the reader bundle,
     * external opening and deletion.
     */
    private String mFilePath;
    /**
     * Created only on the non-image path, so it stays null for images, which is why onDestroy
     * checks it.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Folder inside app-private storage, passed to the reader as its "tempPath".
     */
    private File mTempFile;

    private PhotoView mPhotoView;

    /**
     * Left empty: reader events need no handling here.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_read_office;
    }

    @Override
    public void initView() {

        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        // The title is the file's name without its folders, for example "plan.docx" for
        // ".../docs/plan.docx".
        setPageTitle(new File(mFilePath).getName());

        String fileType = Global.getFileType(mFilePath);
        // String switch matching is exact, so only these five lowercase extensions take the image
        // path.
        switch (fileType) {

            case "bmp":
            case "gif":
            case "jpg":
            case "jpeg":
            case "png": {
                mPhotoView = new PhotoView(this);
                // -1 is MATCH_PARENT for both width and height, so the view fills the root layout.
                mLlRoot.addView(mPhotoView, new LinearLayout.LayoutParams(-1, -1));
                mPhotoView.enable();
                Glide.with(this).load(mFilePath).into(mPhotoView);

            }
            break;

            default: {
                //其他文件交给TBS阅读器打开
                mTbsReaderView = new TbsReaderView(this, this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                mLlRoot.addView(mTbsReaderView, layoutParams);

                openFile(mFilePath);

            }
            break;
        }

        // The share icon is shown for both image and reader files, so the menu is always
        // available.
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.v_ic_share_white_24dp);

    }

    @Override
    public void initListener() {
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] list = {"使用外部应用打开", "删除文件"};
                // Position 0 is external opening and 1 is deletion, matching the order of the list
                // array.
                showSelecterDialog(ReadOfficeActivity.this, "提示", list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0: {
                                // 使用外部打开
                                QbSdk.openFileReader(ReadOfficeActivity.this, mFilePath, null, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            }
                            break;

                            case 1: {
                                showDialog("删除文件", "此操作仅删除本地文件缓存，不影响线上文件状态，如需再次查看文件，可重新下载该文件进行查看。是否确认删除该本地文件？"
                                        , new OnDialogClickListener() {
                                            @Override
                                            public void onConfirm(DialogInterface dialog) {

                                                File file = new File(mFilePath);
                                                dialog.dismiss();

                                                boolean success = true;
                                                // Deletes only when the path exists and is a regular
                                                // file; a folder or missing path shows the error
                                                // toast instead.
                                                success &=  file.exists();
                                                success &=  file.isFile();
                                                if (success) {
                                                    file.delete();
                                                    // 808 tells the caller the local copy is gone;
                                                    // finish follows so the screen no longer shows a
                                                    // deleted file.
                                                    setResult(808);
                                                    finish();
                                                } else {
                                                    showErrorToast("文件不存在");
                                                }

                                            }

                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                dialog.dismiss();
                                            }
                                        });
                            }
                            break;

                        }
                    }
                });

            }
        });
    }

    @Override
    public void initData() {
        mFilePath = getIntent().getStringExtra("FilePath");

        //创建一个临时目录
        String tempPath = getFilesDir().getAbsolutePath() + "/follow_temp";
        mTempFile = new File(tempPath);

        if (!mTempFile.exists()) {
            // mkdir creates only the last folder, which is enough because getFilesDir already
            // exists.
            mTempFile.mkdir();
        }

    }

    /**
     * Left empty: nothing in this class issues a request.
     */
    @Override
    public void onHttpSuccess(int what, Message msg) {

    }

    @Override
    public void onHttpError(int what, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    /**
     * The bundle takes the path from mFilePath, which is the same value initView passes in.
     * preOpen checks the type first: when it is refused the file is not opened, and the toast
     * points the user to the external-open menu item.
     */
    private void openFile(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", mFilePath);
        bundle.putString("tempPath", mTempFile.getAbsolutePath());
        String fileType = Global.getFileType(filePath);
        boolean b = mTbsReaderView.preOpen(fileType, false);
        if (b) {
            mTbsReaderView.openFile(bundle);
        } else {
            showErrorToast("暂不支持" +  fileType +"文件格式的打开,请在右上角选择使用外部应用打开");
        }


    }

    /**
     * 弹窗
     */
    public void showSelecterDialog(Context context
            , String title
            , String[] list
            , AdapterView.OnItemClickListener listener
    ) {

        // Forwards to the base class dialog, passing the list first and the title second; the
        // context argument is not used.
        showSelectionDialog(list, title, listener);

    }
}
