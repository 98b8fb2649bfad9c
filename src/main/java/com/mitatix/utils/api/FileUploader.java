/*
 * Uploads files. uploadFile wraps the fields and files in a MultipartRequest and adds it to the
 * app's queue under a tag. When Volley asks for the body, the request builds it in memory: field
 * parts first, then file parts, then the closing boundary. The reply text goes to the listener,
 * and failures go to the error listener.
 */
package com.mitatix.utils.api;

import android.content.Context;

import cn.zalvaro.goldplus.MyApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 文件上传: a multipart/form-data POST of form fields and files, through the app's request queue
 * (so the backend setting applies to it as to every request); the answer is handed on as text.
 */
public class FileUploader {

	/**
	 * The tag passed to addToRequestQueue when the caller gives none.
	 */
	private static final String TAG = FileUploader.class.getSimpleName();

	public FileUploader(Context context) {
	}

	/**
	 * @param files form field name -> file
	 * @param params the other form fields
	 * @param tag the request's tag (null: this class's)
	 */
	public void uploadFile(String url, Map<String, File> files, Map<String, String> params,
			Response.Listener<String> listener, Response.ErrorListener errorListener, String tag) {
		MyApplication.getInstance().addToRequestQueue(new MultipartRequest(url, files, params, listener, errorListener),
				tag == null ? TAG : tag);
	}

	static class MultipartRequest extends Request<String> {

		/**
		 * Made once per request; the same string goes into the content type and between the parts,
		 * so both must come from this field.
		 */
		private final String boundary = "----goldplus" + System.currentTimeMillis();
		private final Map<String, File> files;
		private final Map<String, String> params;
		private final Response.Listener<String> listener;

		MultipartRequest(String url, Map<String, File> files, Map<String, String> params,
				Response.Listener<String> listener, Response.ErrorListener errorListener) {
			super(Method.POST, url, errorListener);
			this.files = files;
			this.params = params;
			this.listener = listener;
			setShouldCache(false);
			// Uses a 30-second timeout with no retries, so a failed upload does not send the files
			// again.
			setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
		}

		@Override
		public String getBodyContentType() {
			return "multipart/form-data; boundary=" + boundary;
		}

		@Override
		public byte[] getBody() {
			// The whole body, file contents included, is assembled in memory before it is
			// returned.
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try {
				if (params != null) {
					for (Map.Entry<String, String> param : params.entrySet()) {
						// Each field is one part: boundary line, Content-Disposition with the
						// name, a blank line, the value, then CRLF. A null value is sent empty,
						// e.g. name a with value 1 gives --B, name="a", blank line, 1.
						write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
								+ "\"\r\n\r\n" + (param.getValue() == null ? "" : param.getValue()) + "\r\n");
					}
				}
				if (files != null) {
					for (Map.Entry<String, File> file : files.entrySet()) {
						// A file part carries the file's own name and the generic octet-stream
						// type; its bytes follow, copied in 8 KB chunks.
						write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
								+ "\"; filename=\"" + file.getValue().getName()
								+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
						InputStream in = new FileInputStream(file.getValue());
						try {
							byte[] buffer = new byte[8192];
							int n;
							// read returns -1 at the end of the file, which stops the loop.
							while ((n = in.read(buffer)) > 0) {
								body.write(buffer, 0, n);
							}
						} finally {
							in.close();
						}
						// The CRLF ends the file's bytes before the next boundary line.
						write(body, "\r\n");
					}
				}
				// The boundary followed by -- marks the end of the multipart body.
				write(body, "--" + boundary + "--\r\n");
			} catch (IOException e) {
				// An unreadable file ends getBody with this exception instead of returning a
				// partial body.
				throw new IllegalStateException("cannot read the upload", e);
			}
			return body.toByteArray();
		}

		private static void write(ByteArrayOutputStream out, String text) {
			// All text parts are UTF-8, so non-ASCII names and values go out as UTF-8 bytes.
			byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
			out.write(bytes, 0, bytes.length);
		}

		@Override
		protected Response<String> parseNetworkResponse(NetworkResponse response) {
			// the backend answers in UTF-8; the answer is never cached
			return Response.success(new String(response.data, StandardCharsets.UTF_8), null);
		}

		@Override
		protected void deliverResponse(String response) {
			// The listener is called without a null check, so uploadFile needs a non-null one.
			listener.onResponse(response);
		}
	}
}
