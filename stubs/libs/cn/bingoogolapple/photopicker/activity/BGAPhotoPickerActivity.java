// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity, written from this app's calls: a grid of the images in the given folder and in MediaStore; tap to select up to the limit, 完成 returns the paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public class BGAPhotoPickerActivity extends Activity {
    private static final String EXTRA_DIR = "cameraFileDir", EXTRA_MAX = "maxChooseCount", EXTRA_SELECTED = "selectedPhotos";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** The folder whose images are offered first. */
        public IntentBuilder cameraFileDir(File dir) {
            intent.putExtra(EXTRA_DIR, dir);
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            intent.putExtra(EXTRA_MAX, max);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED, photos);
            return this;
        }

        /** Images load while scrolling either way here. */
        public IntentBuilder pauseOnScroll(boolean pause) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    public static ArrayList<String> getSelectedPhotos(Intent data) {
        ArrayList<String> photos = data.getStringArrayListExtra(EXTRA_SELECTED);
        return photos == null ? new ArrayList<>() : photos;
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private int max;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        photos.addAll(findImages((File) getIntent().getSerializableExtra(EXTRA_DIR)));
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setGravity(Gravity.END);
        done.setPadding(pad, pad, pad, pad);
        done.setTextSize(16);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, selected));
            finish();
        });
        root.addView(done);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, -1, -2);
        final GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setEmptyView(empty);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() { return photos.size(); }

            @Override
            public Object getItem(int position) { return photos.get(position); }

            @Override
            public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(BGAPhotoPickerActivity.this);
                int size = parent.getWidth() / 3;
                cell.setLayoutParams(new AbsListView.LayoutParams(-1, size > 0 ? size : 300));
                ImageView iv = new ImageView(BGAPhotoPickerActivity.this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getApplicationContext()).load(photos.get(position)).into(iv);
                cell.addView(iv, -1, -1);
                TextView mark = new TextView(BGAPhotoPickerActivity.this);
                mark.setText(selected.contains(photos.get(position)) ? "✓" : "");
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(20);
                mark.setGravity(Gravity.TOP | Gravity.END);
                mark.setBackgroundColor(selected.contains(photos.get(position)) ? 0x6600A0FF : 0);
                cell.addView(mark, -1, -1);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String photo = photos.get(position);
            if (!selected.remove(photo)) {
                if (selected.size() >= max) {
                    Toast.makeText(this, "最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                selected.add(photo);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            showCount();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    /** Image files of dir, newest first, then those MediaStore knows. */
    private LinkedHashSet<String> findImages(File dir) {
        LinkedHashSet<String> found = new LinkedHashSet<>();
        File[] files = dir == null ? null : dir.listFiles((d, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) found.add(f.getAbsolutePath());
        }
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) found.add(c.getString(0));
        } catch (RuntimeException e) {
            // No media provider on this device: the folder's images only.
        }
        return found;
    }
}
