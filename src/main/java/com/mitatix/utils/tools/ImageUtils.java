package com.mitatix.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @Description 图片处理类
 */
public class ImageUtils {
	private static final String TAG = ImageUtils.class.getSimpleName();


	private static final int MAX_SIZE = 150;

	/**
	 * Names come from the millisecond clock, so two calls in the same millisecond share a name.
	 */
	public static File createImageFile() {
		return new File(ClickTracker.IMAGE_DIR,
				"IMG_" + System.currentTimeMillis() + ".png");
	}

	/**
	 * Loads a downsampled {@link android.graphics.Bitmap} such as to not exceed {@link
	 * #MAX_SIZE} in either dimension.
	 */
	public static Bitmap loadSampledBitmap(Context context, Uri photoUri) throws
			FileNotFoundException, IOException {
		if (photoUri == null) {
			return null;
		}

		// We use a first pass to get the source image size.
		InputStream is = context.getContentResolver().openInputStream(photoUri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes only the size into outWidth/outHeight; no pixel memory is allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, options);
		is.close();
		// A size of -1 means the stream could not be decoded as an image.
		if ((options.outWidth == -1) || (options.outHeight == -1)) {
			return null;
		}

		// Find the larger dimension.
		int originalSize = (options.outHeight > options.outWidth) ? options.outHeight :
				options.outWidth;
		// Both operands are int, so the quotient truncates before widening: 400 gives 2.0, 299
		// gives 1.0.
		double ratio = (originalSize > MAX_SIZE) ? (originalSize / MAX_SIZE) : 1.0;

		// We use a second pass to load the downsampled bitmap.
		BitmapFactory.Options resultOptions = new BitmapFactory.Options();
		resultOptions.inSampleSize = calculateSampleSize(ratio);
		is = context.getContentResolver().openInputStream(photoUri);
		Bitmap resultBitmap = BitmapFactory.decodeStream(is, null, resultOptions);
		is.close();
		return resultBitmap;
	}

	/**
	 * Rounds ratio down to a power of two: 6.0 gives 4, 1.0 gives 1.
	 */
	private static int calculateSampleSize(double ratio) {
		// We want to use the largest inSampleSize that's power of two.
		int log2 = (int) Math.floor(ratio);

		// Now calculate the inSampleSize.
		int inSampleSize = Integer.highestOneBit(log2);
		// highestOneBit(0) is 0, and inSampleSize must be at least 1.
		if (inSampleSize == 0) {
			inSampleSize = 1;
		}
		return inSampleSize;
	}

	public static boolean saveBitmap(Bitmap photoImg, String name) {
		Bitmap bm = photoImg;
		Bitmap.CompressFormat imgFormat = Bitmap.CompressFormat.PNG;
		FileOutputStream fos = null;
		try {
			// name is appended to IMAGE_DIR as is, with no separator added.
			fos = new FileOutputStream(ClickTracker.IMAGE_DIR + name);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fos == null) {
			return false;
		}

		// PNG is lossless, so the quality of 100 has no effect.
		return bm.compress(imgFormat, 100, fos);
	}
}
