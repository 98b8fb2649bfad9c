/*
 * Downloads an ad app's file into the SDK download directory as a Runnable and can resume a
 * partial local file. run() first calls prepareFile to measure any existing local copy. It then
 * probes the download URL for the total size, and falls back once to the address from
 * task.getAppName() if that probe fails. Next it requests the missing byte range and appends it to
 * the file under a file lock. Progress and outcome go to the listener as codes: 0 fresh start, -10
 * already complete, 1 first percent, 100 done, 101 I/O failure, 102 other failure.
 */
package com.evnotor.ubk.sdk.download;

import com.evnotor.ubk.sdk.config.SdkConfig;
import com.evnotor.ubk.sdk.util.FileUtils;
import com.evnotor.ubk.sdk.util.Logger;
import com.evnotor.ubk.sdk.data.bean.DownloadAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 广告APP 下载任务 包含探测文件存在，更新下载大小，断点续传
 */
public class DownloadTask implements Runnable {
	private static final String TAG = "UBK_DOWNLOAD";
	private static final int BUFFER_SIZE = 1024;
	private DownloadAd task;
	private DownloadListener listener;
	private String filePath;
	private URL url;
	private HttpURLConnection connection = null;
	private File file;
	private int status = 0;
	private int localSize;
	private int totalSize;
	private int downloadedSize = 0;
	private int contentLength = 0;
	private int bytesWritten;
	private boolean startNotified = false;
	private boolean backupUsed = false;
	
	/**
	 * 构造函数，设置状态值
	 * @param task 广告
	 * @param listener 下载监听
	 */
	public DownloadTask(DownloadAd task, DownloadListener listener) {
		this.task = task;
		this.listener = listener;
		this.startNotified = false;
		this.backupUsed = false;
	}
	
	/**
	 * 准备下载文件
	 * @param url 下载文件url
	 */
	private void prepareFile(String url){
		// The local name is taken from the URL, so the backup URL can map to a different file.
		// That is why retryWithBackupUrl calls this again.
		filePath = SdkConfig.getDownloadDir() + "/" + FileUtils.getFileName(url);
		//文件状态一开始有几种情况：文件不存在(长度为0，不存在)，文件存在(长度小于文件总长度，此为断点信息)，文件存在(长度等于或大于文件总长度，直接安装)
		file = new File(filePath);
		localSize = (int) FileUtils.getFileSize(file);
		Logger.debug(TAG, "down url=" + task.getDownUrl() + " filepath=" + filePath + " locFileSize=" + localSize);
		// retryWithBackupUrl calls this before it sets backupUsed, so the check is still false on
		// that call. A fresh backup file therefore also reports status 0.
		if (localSize == 0) {
			if (!this.backupUsed) {
				status = 0;
				task.setStatus(status);
				if (listener != null) {
					listener.onDownloadStatus(task, status, filePath, totalSize, localSize);
				}
			}
		}
	}
	
	/**
	 * Does nothing once backupUsed is true, so there is at most one fallback. It wraps every
	 * failure in a plain Exception, which run reports as 102 rather than 101.
	 */
	private void retryWithBackupUrl() throws Exception {
		try {
			if (!backupUsed) {
				prepareFile(task.getAppName());
				if (connection != null) {
					connection.disconnect();
					connection = null;
				}
				if (url != null) {
					url = null;
				}
				url = new URL(task.getAppName());
				backupUsed = true;
				connection = (HttpURLConnection) url.openConnection();
				// getResponseCode sends the probe request. getContentLength gives -1 when the
				// server sends no length.
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					contentLength = connection.getContentLength();
					totalSize = contentLength;
				} else {
					throw new Exception("backup url -> Download file not found code:  " + connection.getResponseCode());
				}
			}
		} catch (MalformedURLException e) {
			throw new Exception("backup url -> Download file throws MalformedURLException:  ");
		} catch (IOException e) {
			throw new Exception("backup url -> Download file throws IOException:  ");
		}
	}

	@Override
	public void run() {
		RandomAccessFile raf = null;
		FileChannel channel = null;
		FileLock lock = null;
		BufferedInputStream bin = null;
		byte[] buf = new byte[BUFFER_SIZE];
		try {
			prepareFile(task.getDownUrl());
			// 探测下载地址，获取文件总大小，失败时改用备用地址
			try {
				this.url = new URL(task.getDownUrl());
				connection = (HttpURLConnection) url.openConnection();
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					contentLength = connection.getContentLength();
					totalSize = contentLength; // 总大小
				} else {
					ln("Download file not found code: " + connection.getResponseCode());
					retryWithBackupUrl();
				}
			} catch (MalformedURLException e) {
				Logger.error(TAG, e.getMessage());
				retryWithBackupUrl();
			} catch (IOException e) {
				Logger.error(TAG, e.getMessage());
				retryWithBackupUrl();
			}
			// 如果本地文件大小和总文件大小一致，则认为下载完成了
			if (localSize == totalSize && totalSize > 0) {
				status = 100;
				task.setStatus(status);
				if (listener != null) {
					Logger.debug(TAG, "call onDownloadStatus 100 ");
					listener.onDownloadStatus(task, -10, filePath, totalSize, localSize);
				}
				return;
			} else if (localSize > totalSize) {
				// 如果本地文件大小大于总文件大小，则重新下载
				localSize = 0;
				FileUtils.deleteFile(file);
			} else if (contentLength <= 0) {
				throw new Exception("Download file content length is 0");
			}
			
			// The probe connection was already used, so a new one is opened on whichever URL,
			// primary or backup, succeeded.
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setReadTimeout(30000);
			connection.setUseCaches(false);
			connection.setRequestProperty("content-type", "application/octet-stream");
			connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
			// With no known size the range is open-ended. Otherwise, for example, local 4096 and
			// total 10000 send "bytes=4096-10000".
			if (totalSize <= 0) {
				connection.setRequestProperty("Range", "bytes=" + localSize + "-");
			} else if (localSize < totalSize) {
				connection.setRequestProperty("Range", "bytes=" + localSize + "-" + totalSize);
			}
			Logger.debug(TAG, "down filepath=" + filePath + " Range: bytes=" + localSize + "-"+ totalSize);
			int responseCode = connection.getResponseCode();
			if (responseCode >= 200 && responseCode < 400) {
				raf = new RandomAccessFile(file, "rw");
				// Seeking to the existing length makes the resumed bytes follow the part already
				// on disk.
				raf.seek(localSize);
				try {
					channel = raf.getChannel();
					// tryLock does not block. Any failure here becomes status 102 through the
					// outer catch.
					lock = channel.tryLock();
					if (!lock.isValid()) {
						throw new Exception("File has been used");
					}
				} catch (Exception e) {
					throw new Exception("get File lock exception: " + e.getMessage());
				}
				Logger.debug(TAG, "File is Lock SUC");
				bin = new BufferedInputStream(connection.getInputStream());
				downloadedSize = localSize;
				int temSize1 = 0;
				int temSize2 = 0;
				// bytesWritten counts only this run's bytes. downloadedSize also includes the
				// bytes resumed from disk.
				while (bytesWritten < totalSize && (temSize1 = bin.read(buf, 0, BUFFER_SIZE)) != -1) {
					raf.write(buf, 0, temSize1);
					bytesWritten += temSize1;
					downloadedSize += temSize1;

					// The product is taken in long to avoid int overflow. For example, 5,000,000
					// of 10,000,000 bytes gives 50.
					int tmp = (int) ((long) downloadedSize * 100 / contentLength); 
					// temSize2 holds the last percent reached, so the status updates once per
					// percent step.
					if (tmp > temSize2) {
						Logger.info(TAG, "download progress=" + tmp);
						temSize2 = tmp;
						task.setStatus(temSize2);
						// The listener gets at most one progress call, and only when the first
						// percent reached is exactly 1. If the first chunk jumps past 1%, no
						// progress call is made.
						if (this.listener != null && (!startNotified) && temSize2 > 0) {
							startNotified = true;
							if (temSize2 == 1) {
								listener.onDownloadStatus(task, 1, filePath, totalSize, downloadedSize);
							}
						}
					}
				}
				// The download counts as complete only when the bytes match contentLength exactly.
				// Otherwise no callback is made and the partial file is kept for a later resume.
				if (downloadedSize == contentLength) {
					status = 100;
					task.setStatus(status);
					if (listener != null) {
						Logger.debug(TAG, "call onDownloadStatus 100%");
						listener.onDownloadStatus(task, status, filePath, totalSize, downloadedSize);
					}
				}
				Logger.debug(TAG, "down finished filePath=" + filePath + " downSize=" + downloadedSize);
			} else {
				throw new Exception("URLConnection response code: " + responseCode);
			}
		} catch (IOException e) {
			Logger.error(TAG, e.getMessage());
			e.printStackTrace();
			status = 101;
			task.setStatus(status);
			if (listener != null) {
				listener.onDownloadStatus(task, status, filePath, totalSize, downloadedSize);
			}
			// 如果没有下载完成保留本地文件
		} catch (Exception e) {
			Logger.error("UBK_DOWNLOADcatch - > Exception", e.getMessage());
			e.printStackTrace();
			status = 102;
			task.setStatus(status);
			if (listener != null) {
				listener.onDownloadStatus(task, status, filePath, totalSize, downloadedSize);
			}
		} finally {
			// The lock is released before its channel closes, then the stream and file are closed.
			// Each close is attempted even if an earlier one fails.
			if (lock != null) {
				try {
					lock.release();
					ln("Release File Lock SUC");
				} catch (IOException e) {
					e.printStackTrace();
					ln("Release File Lock Fail" + e.getMessage());
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bin != null) {
				try {
					bin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 打印信息
	 * 
	 * @param s
	 */
	private void ln(String s) {
		Logger.debug(TAG, s);
	}
}
