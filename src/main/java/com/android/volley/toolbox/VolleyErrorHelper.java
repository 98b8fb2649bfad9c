/*
 * Checks the error types in order: a TimeoutError or NetworkError gives its name, whatever
 * response it carries. A ServerError or AuthFailureError with a response gives its code, for
 * example a 500 reply gives "500". Anything else, such as a parse failure, gives "GenericError".
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Names a failed request by the keys of {@link com.mitatix.utils.api.MessageTables#httpStatusMessages()}:
 * "TimeoutError", "NetworkError" (no connection), the HTTP status code when the server answered with
 * an error status, "ServerError" when it answered nothing usable, else "GenericError".
 */
public class VolleyErrorHelper {

	public static String getMessage(VolleyError error) {
		if (error instanceof TimeoutError) {
			return "TimeoutError";
		}
		if (error instanceof NetworkError) {
			return "NetworkError";
		}
		if (error instanceof ServerError || error instanceof AuthFailureError) {
			return error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "ServerError";
		}
		return "GenericError";
	}
}
