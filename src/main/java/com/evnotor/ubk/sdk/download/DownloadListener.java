/*
 * Callback a DownloadTask calls as its state changes; AdManager stores each status, and reports
 * and installs on the final ones.
 */
package com.evnotor.ubk.sdk.download;

import com.evnotor.ubk.sdk.data.bean.DownloadAd;

/**
 * Status of a DownloadTask, on its own thread: 0 started, 1 first percent, 100 done, -10 already
 * complete, 101 I/O failure, 102 other failure.
 */
public interface DownloadListener {
    void onDownloadStatus(DownloadAd task, int status, String filePath, int totalSize, int downloadedSize);
}
