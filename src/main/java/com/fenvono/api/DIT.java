package com.fenvono.api;

import android.graphics.Bitmap;

/**
 * Receives the result of a DownloadImageTask on the main thread; null when the download failed.
 */
public interface DIT {
    void getBitmap(Bitmap result);
}
