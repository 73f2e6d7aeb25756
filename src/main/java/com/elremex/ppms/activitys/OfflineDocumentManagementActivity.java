/*
 * Shows the files found in the local directory named by Global's "rootPath" entry as a document
 * list and lets the user open or clear them. initData turns each directory entry into a document
 * bean marked as downloaded and gives the list to the adapter. Tapping a file opens
 * ReadOfficeActivity on its full path with request 1028, and the list is rebuilt when that screen
 * returns result 808. The "更多" title action offers one option that deletes the directory's entries
 * after a confirm dialog and then rebuilds the list. No network requests are made, so both HTTP
 * callbacks are empty.
 */
package com.elremex.ppms.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.adapter.DocumentAdapter;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.util.Utils;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * 离线文档界面
 */
public class OfflineDocumentManagementActivity extends BaseActivity {

    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    RecyclerView mRecyView;
    PullRefreshLayout mPullRefreshLayout;
    /**
     * Path of the local root directory, reread from Global on every initData so each rebuild
     * reflects current disk contents.
     */
    private String mFilePath;
    private File mRootFile;
    ImageView mIvEmpty;
    TextView mTvEmptyText;
    ConstraintLayout mClEmptyList;
    ConstraintLayout mClRoot;
    /**
     * Rows shown by the adapter; initData puts only DocumentVoListBean entries into it.
     */
    private ArrayList<Object> mData;
    private DocumentAdapter mDocumentAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void initView() {
        // The adapter gets whatever mData refers to at this point. initData replaces mData with a
        // new list on each call and hands it to the adapter once there is one.
        initPullLoadMoreRecy();
        setPageTitle("离线文档管理");
        mTitlebarTvBackUp.setText("");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("更多");
    }

    @Override
    public void initListener() {
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single option, so position 0 is the only choice the listener acts on.
                String[] titleValue = {"清空本地文件"};
                showSelecterDialog(OfflineDocumentManagementActivity.this, "提示", titleValue, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (0 == position) { //清空本地文件
                            showDialog("清空本地文件", "此操作仅清空本地文件缓存，不影响线上文件状态，如需再次查看文件，可重新下载文件进行查看。是否确认清空本地文件？", new OnDialogClickListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    // Deletes each entry directly under the root; File.delete
                                    // removes only files and empty directories, so non-empty
                                    // subfolders stay. The list is then rebuilt from what remains.
                                    if (mRootFile != null && mRootFile.exists() && mRootFile.isDirectory()) {
                                        File[] files = mRootFile.listFiles();
                                        for (File file : files) {
                                            file.delete();
                                        }
                                    }
                                    dialog.dismiss();
                                    initData();
                                }

                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
        });


        mDocumentAdapter.setOnClickListener(new DocumentAdapter.OnClickListener() {
            @Override
            public void onDirectoryClick(int position, View view) {
                DocumentListBean.DataBean.DirectoryListBean bean = (DocumentListBean.DataBean.DirectoryListBean) mData.get(position);
                String id = bean.getId();
                String name = bean.getName();
                Intent intent = new Intent(OfflineDocumentManagementActivity.this, DocumentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            }

            @Override
            public void onFileClick(int position, View view) {
                DocumentListBean.DataBean.DocumentVoListBean bean = (DocumentListBean.DataBean.DocumentVoListBean) mData.get(position);
                // initData marks every local file with status 1, so every row built from disk
                // opens on tap.
                if (1 == bean.getDownloadStatus()) {
                    String fileSuffix = bean.getFileSuffix();
                    // Every suffix, the image types included, falls through to default, so all
                    // files open in ReadOfficeActivity.
                    switch (fileSuffix) {
                        case "jpg":
                        case "png":
                        case "bmp":
                        case "jpeg":
                        case "gif":
                        default:
                            Intent intent = new Intent(OfflineDocumentManagementActivity.this, ReadOfficeActivity.class);
                            intent.putExtra("FilePath", mFilePath + "/" + bean.getFileRealName());
                            // Request code 1028 is matched in onActivityResult, where result 808
                            // triggers a reload.
                            startActivityForResult(intent, 1028);
                            break;
                    }

                }
            }
        });
    }


    @Override
    public void initData() {

        mFilePath = (String) Global.getData("rootPath");
        mRootFile = new File(mFilePath);
        // A new list on each call, so rows from an earlier listing never carry over.
        mData = new ArrayList<>();

        if (mRootFile.exists() && mRootFile.isDirectory()) {
            File[] files = mRootFile.listFiles();
            // An empty or unreadable directory hides the pull-to-refresh list and shows the empty
            // view. A directory that does not exist changes no visibility and leaves the list
            // empty.
            if (files != null && files.length != 0) {
                for (File file : files) {
                    DocumentListBean.DataBean.DocumentVoListBean bean = new DocumentListBean.DataBean.DocumentVoListBean();
                    String fileName = file.getName();
                    String fileSuffix = Global.getFileType(fileName);
                    long byteSize = file.length();
                    String size = Utils.getDataSize(byteSize);
                    bean.setDownloadStatus(1);
                    bean.setByteSize(byteSize);
                    bean.setFileFSName("");
                    bean.setFileRealName(fileName);
                    bean.setFileSuffix(fileSuffix);
                    bean.setSize(size);
                    mData.add(bean);
                }
            } else {
                mPullRefreshLayout.setVisibility(View.GONE);
                mClEmptyList.setVisibility(View.VISIBLE);
            }
        }
        // On a call before initView the adapter does not exist yet and is skipped; later calls
        // replace the adapter's rows with the new list.
        if (mDocumentAdapter != null) mDocumentAdapter.setDatas(mData);
    }

    private void initPullLoadMoreRecy() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyView.setLayoutManager(mLayoutManager);
        // The adapter gets whatever mData refers to at this moment, which is null if initData has
        // not run yet.
        mDocumentAdapter = new DocumentAdapter(this, mData);
        mRecyView.setAdapter(mDocumentAdapter);
    }

    /**
     * Hands the options and title to BaseActivity's showSelectionDialog in that order; mContext is
     * not passed on.
     */
    public void showSelecterDialog(Context mContext, String title, String[] textGroup, AdapterView.OnItemClickListener onItemClickListener) {

        showSelectionDialog(textGroup, title, onItemClickListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the reader's 808 result reloads; any other result keeps the current list.
        if (1028 == requestCode && 808 == resultCode) {
            initData();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_document;
    }

    /**
     * No requests are sent from this screen, so there is nothing to handle.
     */
    @Override
    public void onHttpSuccess(int methodId, Message obj) {

    }

    @Override
    public void onHttpError(int methodId, String error) {

    }
}
