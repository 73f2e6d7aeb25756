/*
 * Lets the user write a post, attach photos through a sortable nine-cell grid, pick a project tag
 * in another screen, and publish. Tapping the right title-bar text checks for a tag and non-blank
 * text. With no photos it sends the post at once. Otherwise it compresses the photos with Luban,
 * uploads the compressed files, and sends the post with the returned image and thumbnail paths
 * once response 126 arrives. The click handler, onHttpSuccess and onHttpError share isClick,
 * mPhotos, mSize and the text and size fields.
 */
package com.elremex.ppms.activitys;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.elremex.ppms.R;
import com.elremex.ppms.bean.AddDynamicVo_New;
import com.elremex.ppms.bean.EmptyBean;
import com.elremex.ppms.bean.UploadImgsFor;
import com.elremex.ppms.common.base.BaseActivity;
import com.elremex.ppms.common.base.Global;
import com.elremex.ppms.common.protocol.CommonProtocol;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//activity_create_circle
//发表动态

public class CreateCircleActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    /**
     * Request codes for startActivityForResult: one for the multi-photo picker and one for the
     * preview screen; onActivityResult tells the two results apart by these values.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Guards against double submission. Publishing sets it to false, and a failed validation, a
     * failed compression or a failed request sets it back to true.
     */
    boolean isClick= true;
    /**
     * Camera and compression output directory, assigned by getPath each time the picker opens and
     * read by Luban as its target directory.
     */
    private File mTakePhotoDir;
    EditText mEdtSearch;
    TextView mTitlebarTvBackUp;
    ImageView mIvLeft;
    TextView mTvTitleText;
    ImageView mIvRight;
    TextView mTvRight;
    RelativeLayout mRlTitlebar;
    ConstraintLayout mClTag;
    ImageView mIvTag;
    TextView mTvTag;
    EditText mEdtContent;
    /**
     * Grid of local file paths of the selected photos; its data is the list that gets compressed,
     * and its size decides when all compressions are done.
     */
    BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * Absolute paths of the compressed files from one publish attempt; cleared before compression
     * and on any request error, then passed to the upload.
     */
    private List<String> mPhotos;
    /**
     * Post text captured at tap time and read again when response 126 arrives, because the post is
     * built only after the upload.
     */
    private String content;
    /**
     * Pixel size of a single attached photo as decimal strings; both stay null when zero or
     * several photos are attached.
     */
    private String imgHeight, imgWidth;
    @Override
    public void initView() {

        setPageTitle("发表动态");


        // Removing the drawables leaves the back view as plain text, which is then shown as the
        // cancel label with a 10 dp left margin.
        mTitlebarTvBackUp.setCompoundDrawables(null, null, null, null);

        mTitlebarTvBackUp.setText("取消");
        mTitlebarTvBackUp.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mTitlebarTvBackUp.getLayoutParams()).leftMargin = Global.dp2px(10);

        // The right title text acts as the publish button; its click handler is set in
        // initListener.
        mTvRight.setText("发表");
        mTvRight.setVisibility(View.VISIBLE);

        // Routes add, delete, tap and reorder events of the grid to the Delegate methods below.
        mPhotosSnpl.setDelegate(this);


    }

    TextView mTvTextNum;
    @Override
    public void initListener() {
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the full current length against 240, e.g. 15 characters give "当前字数
                // 15/240"; this listener does not cut the text.
                int leng = charSequence.length();
                mTvTextNum.setText("当前字数  "+leng+"/240");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Opens the project tag screen with request code 1028; onActivityResult accepts its answer
        // only with result code 1285.
        mClTag.setOnClickListener(v -> {
            startActivityForResult(new Intent(CreateCircleActivity.this, SelectProjectTagActivity.class), 1028);
        });
        mTvRight.setOnClickListener(v -> {
            // Ignores taps while a publish is running; the flag goes false before validation, so a
            // second tap during the checks also returns here.
            if (!isClick){
                return;
            }
            isClick = !isClick;
            // -1 means no project tag is picked yet; each failed check flips the flag back so the
            // user can try again.
            if (mProjectId == -1) {
                showToast("请添加项目标签");
                isClick = !isClick;
            } else if (TextUtils.isEmpty(mEdtContent.getText()) ||TextUtils.isEmpty(mEdtContent.getText().toString().trim())){
                showToast("还没有内容哦");
                isClick = !isClick;
            }else {
                showProgressDialog("请稍等……");
                content = mEdtContent.getText().toString();
                imgWidth = null;
                imgHeight = null;
                final ArrayList<String> imgs = mPhotosSnpl.getData();
                // inJustDecodeBounds reads only the image header, filling outWidth and outHeight
                // without allocating a bitmap; a 1080 by 1920 photo is sent as "1080" and "1920".
                if (imgs != null && imgs.size() == 1) {
                    String filePath = imgs.get(0);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    imgWidth = "" + options.outWidth;
                    imgHeight = "" + options.outHeight;
                }
                // Resetting the counter and the collected paths starts each attempt from zero, so
                // results of an earlier attempt don't count toward this one.
                mSize = 0;
                mPhotos.clear();
                if (imgs == null || imgs.size() == 0) {
                    AddDynamicVo_New advn = new AddDynamicVo_New();
                    advn.setContent(content);
                    advn.setProjectId(mProjectId);
                    new CommonProtocol().addDynamic_New(this, advn);

                } else {
                    // Luban writes its output into mTakePhotoDir with a size threshold of 100, and
                    // the filter keeps empty paths and .gif files out of compression; onSuccess
                    // runs for each file it returns.
                    Luban.with(CreateCircleActivity.this)
                            .load(imgs)
                            .ignoreBy(100)
                            .setTargetDir(mTakePhotoDir.getAbsolutePath())
                            .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    String img = file.getAbsolutePath();
                                    // When mSize reaches the grid size, every photo has a result
                                    // and the upload starts; with three photos, the third
                                    // onSuccess makes mSize 3 and calls submitData.
                                    mSize++;
                                    mPhotos.add(img);
                                    if (mSize == mPhotosSnpl.getData().size()) {
                                        //提交
                                        submitData();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A compression failure ends the attempt: the dialog closes
                                    // and publishing is allowed again.
                                    dismissProgressDialog();
                                    isClick = true;
                                }
                            }).launch();
                }


            }


        });

    }

    /**
     * Sends the compressed paths. The post itself is created when response 126 arrives, and the
     * flag stays false until a request fails.
     */
    private void submitData() {
        CommonProtocol protocol = new CommonProtocol();
        protocol.uploadImgsForDynamic(this, mPhotos);

    }

    /**
     * Compression results received in the current attempt, compared with the grid size in
     * onSuccess.
     */
    private int mSize;

    @Override
    public void initData() {
        // Creates the list that the publish handler clears and fills.
        mPhotos = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // The dialog closes on every response code, including the upload reply 126, before the
        // post request is sent.
        dismissProgressDialog();
        // Codes 118 and 127 end the screen with result code 1285 for the caller.
        if (what == 118||what ==127) {
            EmptyBean b = (EmptyBean) msg.obj;
            String desc = b.getDesc();
            setResult(1285);
            finish();
        }
        // Each returned image and thumbnail pair is copied in server order into the post, together
        // with the text, single-photo size and project id captured at tap time; null data gives an
        // empty path list.
        if (what == 126) {
            UploadImgsFor stringBaseData_up = (UploadImgsFor) msg.obj;
            List<AddDynamicVo_New.ImgAndThnPathsBean> strings = new ArrayList<>();
            if (stringBaseData_up.getData() != null) {
                for (UploadImgsFor.DataBean id : stringBaseData_up.getData()) {
                    AddDynamicVo_New.ImgAndThnPathsBean b =new AddDynamicVo_New.ImgAndThnPathsBean();
                    b.setImgPath(id.getImgPath());
                    b.setThnPath(id.getThnPath());
                    strings.add(b);
                }
            }

            AddDynamicVo_New advn = new AddDynamicVo_New();
            advn.setContent(content);
            advn.setImg1Height(imgHeight);
            advn.setImg1Width(imgWidth);
            advn.setImgAndThnPaths(strings);
            advn.setProjectId(mProjectId);
            new CommonProtocol().addDynamic_New(this, advn);

        }
    }

    @Override
    public void onHttpError(int what, String msg) {
        // Any failed request, upload or post, clears the collected paths and re-enables
        // publishing, so the next tap compresses every photo again.
        dismissProgressDialog();
        mPhotos.clear();
        isClick = true;
        showErrorToast(msg);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_create_circle;
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding photos goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview with the grid's current paths both shown and selected; the list that
        // comes back replaces the grid's data.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and re-run the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }


    @AfterPermissionGranted(1)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The picker is limited to the free cells: with a maximum of 9 and 3 photos already in the
        // grid, it allows 6.
        if (EasyPermissions.hasPermissions(this, perms)) {
            getPath();
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(mTakePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * -1 marks that no tag is picked; the publish check tests for this value.
     */
    private long mProjectId = -1;
    private String mProjectName;

    private void getPath() {
        // A fixed "FollowPhoto" folder under external storage, used both for camera output and as
        // the compression target.
        mTakePhotoDir = new File(Environment.getExternalStorageDirectory(), "FollowPhoto");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without an Intent are ignored entirely, including a preview or tag screen closed
        // without data.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // Picker results append to the grid; preview results below replace its data whatever
            // the result code.
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        }
        if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
        // A missing projectId extra leaves -1, so publishing stays blocked.
        if (requestCode == 1028 && resultCode == 1285) {
            mProjectId = data.getLongExtra("projectId", -1);
            mProjectName = data.getStringExtra("projectName");
            mTvTag.setText(mProjectName);
            mIvTag.setImageDrawable(getResources().getDrawable(R.drawable.circle_tag_avaliable));
        }
    }


}
