// Stand-in for BGAPhotoPicker's BGASortableNinePhotoLayout, written from this app's calls: the photo grid with a delete mark on each photo, an add cell, and long-press drag to move a photo.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Always 9 in this stub, while the library lets the maximum be set with setMaxItemCount.
 */
public class BGASortableNinePhotoLayout extends BGANinePhotoLayout {
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int MAX = 9;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }

    public int getMaxItemCount() { return MAX; }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) data.addAll(photos);
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    @Override
    protected void refresh() {
        super.refresh();
        if (data.size() >= MAX) return;
        TextView add = mark("+", 0xFFEEEEEE, Color.GRAY, 36);
        add.setOnClickListener(v -> {
            if (delegate != null) delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
        });
        addView(add);
    }

    @Override
    protected View photo(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        cell.addView(super.photo(position));
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        TextView delete = mark("×", 0x99000000, Color.WHITE, 16);
        delete.setOnClickListener(v -> {
            if (delegate != null) delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
        });
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        cell.setOnLongClickListener(v -> v.startDrag(null, new DragShadowBuilder(v), position, 0));
        cell.getChildAt(0).setOnLongClickListener(v -> cell.performLongClick());
        cell.setOnDragListener((v, e) -> {
            if (e.getAction() == DragEvent.ACTION_DROP && (int) e.getLocalState() != position) {
                int from = (int) e.getLocalState();
                data.add(position, data.remove(from));
                refresh();
                if (delegate != null) delegate.onNinePhotoItemExchanged(this, from, position, data);
            }
            return true;
        });
        return cell;
    }

    private TextView mark(String text, int background, int color, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(background);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        return tv;
    }

    @Override
    protected void onPhotoClick(View v, int position) {
        if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
    }
}
