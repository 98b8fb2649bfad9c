/*
 * Handles a failed network request for the new information list. It ends the list's loading state,
 * then turns the error into a status code, looks up its message and shows it as a toast.
 */
package cn.zalvaro.goldplus.discover.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

/**
 * 错误监听
 * 
 */
class NewInformationErrorListener implements Response.ErrorListener
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationErrorListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		// Loading stops before the null check, so the indicator ends even when no error object is
		// passed.
		fragment.listView.stopLoading();
		if (error != null)
		{
			String httpCode = VolleyErrorHelper.getMessage(error);
			String errorMessage = MessageTables.httpStatusMessages().get(httpCode);

			fragment.showToast(errorMessage);
		}
	}
};
