// Stand-in for Luban's OnCompressListener, written from this app's calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** Once per image, with the compressed file or the original when it was left as it is. */
    void onSuccess(File file);

    void onError(Throwable e);
}
