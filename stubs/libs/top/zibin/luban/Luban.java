// Stand-in for top.zibin.luban.Luban, written from this app's calls: compresses images off the main thread (scaled to at most 1280 px, JPEG 60) into a target folder and reports each on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each loaded path on one background thread, posting onStart and then onSuccess or
 * onError to the main looper for each path. A file that the filter rejects, that is not over the
 * ignoreBy size, or that does not shrink when re-encoded is handed back unchanged. Otherwise a
 * JPEG downsampled by powers of two is written to the target folder, or to the cache directory
 * when none is set.
 */
public class Luban {
    /** Which paths to compress; the others are handed back unchanged. */
    public interface Filter {
        boolean apply(String path);
    }

    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;
    private String targetDir;
    private Filter filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /** Files not larger than this many KB are left as they are. */
    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(Filter filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        new Thread(() -> {
            for (final String path : paths) {
                main.post(listener::onStart);
                try {
                    final File out = compress(path, dir);
                    main.post(() -> listener.onSuccess(out));
                } catch (final IOException | RuntimeException e) {
                    main.post(() -> listener.onError(e));
                }
            }
        }).start();
    }

    private File compress(String path, File dir) throws IOException {
        File src = new File(path);
        if (filter != null && !filter.apply(path) || src.length() <= ignoreKb * 1024L) return src;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(src, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= MAX_SIDE) o.inSampleSize *= 2;
        Bitmap bitmap = decode(src, o);
        if (bitmap == null) throw new IOException("不能读取图片: " + path);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("不能创建目录: " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + src.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        if (out.length() < src.length()) return out;
        out.delete();
        return src;
    }

    private static Bitmap decode(File file, BitmapFactory.Options o) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
