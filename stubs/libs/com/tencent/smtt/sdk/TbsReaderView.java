// Stand-in for the tbssdk jar's TbsReaderView alone (the rest of the jar is the served one, and this class comes
// first on the class path): the served view renders through an office engine fetched at run time, which can't be
// had. This plain renderer shows text files itself and reports other types as not supported, so the
// screens offer another app instead.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether a file with this suffix can be shown; there is no engine to download. */
    public boolean preOpen(String fileExt, boolean download) {
        return "txt".equalsIgnoreCase(fileExt);
    }

    /** Shows the file named by the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        TextView text = new TextView(getContext());
        File file = new File(bundle.getString("filePath"));
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            text.setText(out.toString("UTF-8"));
        } catch (Exception e) {
            text.setText("文件读取失败：" + file.getName());
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        addView(scroll, new LayoutParams(-1, -1));
    }

    public void onStop() {
        removeAllViews();
    }
}
