// Stand-in for BGAPhotoPicker's BGANinePhotoLayout, written from this app's calls: a three-column grid of photos (paths or URLs) that reports taps.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends ViewGroup {
    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    protected final int gap = (int) (4 * getResources().getDisplayMetrics().density);
    protected ArrayList<String> data = new ArrayList<>();
    private int clicked;
    private Delegate delegate;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        refresh();
    }

    public ArrayList<String> getData() { return data; }

    public int getItemCount() { return data.size(); }

    public String getCurrentClickItem() { return data.get(clicked); }

    public int getCurrentClickItemPosition() { return clicked; }

    /** Rebuilds one cell a photo. */
    protected void refresh() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) addView(photo(i));
    }

    protected View photo(final int position) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setBackgroundColor(0xFFDDDDDD);
        Glide.with(getContext().getApplicationContext()).load(data.get(position)).into(iv);
        iv.setOnClickListener(v -> {
            clicked = position;
            onPhotoClick(v, position);
        });
        return iv;
    }

    protected void onPhotoClick(View v, int position) {
        if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec), cell = Math.max(0, (width - 2 * gap) / 3);
        int n = getChildCount(), rows = (n + 2) / 3, spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < n; i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, rows == 0 ? 0 : rows * (cell + gap) - gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int x = i % 3 * (c.getMeasuredWidth() + gap), y = i / 3 * (c.getMeasuredHeight() + gap);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }
}
