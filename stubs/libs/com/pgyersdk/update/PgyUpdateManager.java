// Plain stand-in for the Pgyer update check (no update server here), written from this app's calls: always finds no update.
package com.pgyersdk.update;

import android.util.Log;

public class PgyUpdateManager {
    public static class Builder {
        public Builder setForced(boolean forced) { return this; }

        public Builder setUserCanRetry(boolean canRetry) { return this; }

        public Builder setDeleteHistroyApk(boolean delete) { return this; }

        public void register() {
            Log.i("PgyUpdateManager", "no update");
        }
    }
}
