package com.mitatix.utils.tools;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * @Description 图片缓存， 继承至{@link LruCache}
 */
public class BitmapLruImageCache extends
		LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// The cache size will be measured in bytes rather than number of
		// items.
		return value.getRowBytes() * value.getHeight();
	}

	/**
	 * maxSize is in bytes, not entries, because sizeOf returns each bitmap's pixel byte count.
	 */
	public BitmapLruImageCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
