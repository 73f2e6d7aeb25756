// Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity, written from this app's calls: the photo preview with a select mark per photo and 完成, which returns the selection.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    static final String EXTRA_SELECTED = "selectedPhotos", EXTRA_MAX = "maxChooseCount";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            intent.putExtra(EXTRA_MAX, max);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        /** Whether the photo was just taken; the preview is the same either way here. */
        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The photos still selected when 完成 was pressed. */
    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> photos = data.getStringArrayListExtra(EXTRA_SELECTED);
        return photos == null ? new ArrayList<>() : photos;
    }

    private ArrayList<String> selected;
    private TextView check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        selected = in.getStringArrayListExtra(EXTRA_SELECTED);
        selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        super.onCreate(savedInstanceState);
        final int max = in.getIntExtra(EXTRA_MAX, 1);
        check = button("", v -> {
            String photo = photos.get(pager.getCurrentItem());
            if (!selected.remove(photo)) {
                if (selected.size() >= max) {
                    Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(photo);
            }
            onPage(pager.getCurrentItem());
        });
        button("完成", v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, selected));
            finish();
        });
        onPage(pager.getCurrentItem());
    }

    @Override
    protected void onPage(int position) {
        super.onPage(position);
        if (check != null) check.setText(!photos.isEmpty() && selected.contains(photos.get(position)) ? "✓ 已选" : "选择");
    }
}
