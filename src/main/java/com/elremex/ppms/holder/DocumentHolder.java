/*
 * Binds one row of a document browser list, using one of two layouts chosen by itemType. Type 0
 * shows a folder name from a DirectoryListBean, and any other value shows a file row from a
 * DocumentVoListBean. onFindViews looks up only the chosen layout's views and onRefreshView fills
 * them, so a folder row leaves the file fields null and a file row leaves the folder field null.
 * For file rows, the download label comes from the bean's status and a file check under the Global
 * "rootPath", and the bean's status is updated to match. Clicks go to an OnClickListener set by
 * the owner, split into folder clicks and file clicks.
 */
package com.elremex.ppms.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.DocumentListBean;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.ui.BaseAdapterRV;
import com.elremex.ppms.common.ui.BaseHolderRV;

import java.io.File;

public class DocumentHolder extends BaseHolderRV{
    
    /**
     * Set by the owner through setOnClickListener and may be null, in which case clicks reach only
     * the base class handling.
     */
    OnClickListener onClickListener;
    TextView mTvFolderName;
    ImageView mIvFileIcon;
    TextView mTvFileName;
    TextView mTvFileSize;
    TextView mTvDownStatus;
    TextView mTvDownPercent;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public DocumentHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutId, int itemType) {
        super(context, parent, adapter, layoutId, itemType);
    }

    @Override
    public void onFindViews(View itemView) {
        // itemType 0 is the folder layout, and only its view ids are looked up, so each layout
        // needs just its own ids.
        if (itemType == 0){
            mTvFolderName = itemView.findViewById(R.id.tv_folder_name);
        }else {
            mIvFileIcon = itemView.findViewById(R.id.iv_file);
            mTvFileName = itemView.findViewById(R.id.tv_file_name);
            mTvFileSize = itemView.findViewById(R.id.tv_file_size);
            mTvDownStatus = itemView.findViewById(R.id.tv_down_status);
            mTvDownPercent = itemView.findViewById(R.id.tv_down_percent);
        }
    }

    @Override
    protected void onRefreshView(Object data, int position) {
        if (itemType == 0){
            String name = ((DocumentListBean.DataBean.DirectoryListBean) data).getName();
            mTvFolderName.setText(name);
        }else {
            DocumentListBean.DataBean.DocumentVoListBean dataBean = (DocumentListBean.DataBean.DocumentVoListBean) data;
            String fileName = dataBean.getFileRealName();
            String suffix = dataBean.getFileSuffix();
            String size = dataBean.getSize();
            // Unless a download runs or waits (2 or 3), the download state comes from whether the
            // real file name exists under Global "rootPath". For example, rootPath "/sdcard/x" and
            // name "a.doc" checks "/sdcard/x/a.doc". The result is written back into the bean.
            String filePath = (String) Global.getData("rootPath");
            File file = new File(filePath + "/" + fileName);
            boolean exists = file.exists();
            int status = dataBean.getDownloadStatus();
            // The percent view is visible only while status is 2 and is hidden for every other
            // status.
            mTvDownPercent.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            if (status == 2 || status == 3){
                mTvDownStatus.setText(status == 2 ? "下载中" : "等待下载");
                mTvDownStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else if (exists){
                dataBean.setDownloadStatus(1);
                mTvDownStatus.setText("已下载");
                mTvDownStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                dataBean.setDownloadStatus(0);
                mTvDownStatus.setText("未下载");
                mTvDownStatus.setTextColor(context.getResources().getColor(R.color.not_edit_text_color));
            }
            // fileName must be non-null because trim() is called on it; trimming changes only the
            // shown text, not the path checked above.
            mTvFileName.setText(fileName.trim());
            mTvFileSize.setText("文件大小("+size+")");
            int imageRes = R.drawable.work_examination;
            // suffix must be non-null, because a switch on a null String throws
            // NullPointerException. Matching is exact and case-sensitive: "pdf" gets file_pdf,
            // while "PDF" or an unlisted suffix such as "zip" keeps the work_examination icon.
            switch (suffix){
                case "bmp":
                case "jpg":
                case "png":
                case "jpeg":
                case "gif":
                    imageRes = R.drawable.file_pic;
                    break;
                // Audio suffixes share the file_video icon, and ppt and pptx share file_pdf below.
                case "mp3":
                case "amr":
                case "m4a":
                case "wav":
                    imageRes = R.drawable.file_video;
                    break;
                case "doc":
                case "docx":
                    imageRes = R.drawable.file_doc;
                    break;
                case "pdf":
                case "ppt":
                case "pptx":
                    imageRes = R.drawable.file_pdf;
                    break;
                case "xls":
                case "xlsx":
                    imageRes = R.drawable.file_xls;
                    break;
                case "txt":
                    imageRes = R.drawable.file_txt;
                    break;
                default:

                    break;

            }
            if (imageRes!=0){
                mIvFileIcon.setImageResource(imageRes);
            }
        }

    }

    @Override
    protected void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);
        // Dispatches by row type: folder rows (itemType 0) report onDirectoryClick and all other
        // rows report onFileClick, each with the position passed in.
        if (onClickListener!=null){
            if (itemType == 0){
                if (onClickListener!=null){
                    onClickListener.onDirectoryClick(v,position);
                }
                
            }else {
                if (onClickListener!=null){
                    onClickListener.onFileClick(v,position);
                }
            }
        }
    }

    /**
     * Callbacks the list owner implements to open a folder or act on a file row; both receive the
     * clicked view and its position.
     */
    public interface OnClickListener{
        public void onDirectoryClick(View v, int position);
        public void onFileClick(View v, int position);

    }
}
