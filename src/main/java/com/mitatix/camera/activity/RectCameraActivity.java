/*
 * Builds a preview surface and a shutter button in code. The camera is opened in onResume and
 * released in onPause. The preview starts once both the camera and the surface exist, whichever
 * comes second. The shutter takes one picture, writes it to a file, and returns the path to the
 * caller.
 */
package com.mitatix.camera.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.mitatix.utils.tools.ClickTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera: a full-screen preview and a shutter button. The picture is saved
 * as a JPEG under ClickTracker.IMAGE_DIR and its path is returned (RESULT_OK) in the extra
 * "photoPath". Without a camera the screen closes with RESULT_CANCELED.
 */
public class RectCameraActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener,
		Camera.PictureCallback {

	private Camera camera;
	/**
	 * Set while the preview surface exists, from surfaceCreated until surfaceDestroyed; null means
	 * the preview cannot start yet.
	 */
	private SurfaceHolder holder;
	private Button shutter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		SurfaceView preview = new SurfaceView(this);
		// This activity receives the surface callbacks that set and clear holder.
		preview.getHolder().addCallback(this);
		root.addView(preview);
		shutter = new Button(this);
		shutter.setText("拍照");
		shutter.setOnClickListener(this);
		root.addView(shutter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(root);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open returns null when there is no back-facing camera, and throws when the
			// camera is busy or not allowed; both end the screen below.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// Turned on each time, in case the activity paused after a shot had disabled it.
		shutter.setEnabled(true);
		// When the surface already exists, e.g. on return from a pause, the preview starts here;
		// otherwise surfaceCreated starts it.
		if (holder != null) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// Releasing in onPause frees the camera for other apps, and onResume opens it again.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		super.onPause();
	}

	private void startPreview() {
		try {
			// The preview display must be set before startPreview. An IOException is only printed
			// and leaves the screen without a preview.
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing holder keeps onResume from starting a preview on a surface that is gone.
		this.holder = null;
	}

	@Override
	public void onClick(View v) {
		if (camera != null) {
			// Off until the picture is handled, so a second tap cannot call takePicture while a
			// shot is in progress.
			shutter.setEnabled(false);
			camera.takePicture(null, null, this);
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		// Each name carries the current milliseconds, as IMG_<millis>.jpg, so every shot gets a
		// new file.
		File photo = new File(ClickTracker.IMAGE_DIR, "IMG_" + System.currentTimeMillis() + ".jpg");
		try {
			// The directory is created if missing. If it still cannot be written, the
			// FileOutputStream below throws and the catch handles it.
			photo.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(photo);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
			shutter.setEnabled(true);
			// Taking a picture stops the preview, so after a failed save the preview restarts and
			// the shutter comes back on for another try.
			camera.startPreview();
			return;
		}
		// Only a saved file gives RESULT_OK, with its absolute path under photoPath.
		setResult(RESULT_OK, new Intent().putExtra("photoPath", photo.getAbsolutePath()));
		finish();
	}
}
