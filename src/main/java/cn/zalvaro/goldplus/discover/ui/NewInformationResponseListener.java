/*
 * Parses the JSON reply for the new information list and updates the fragment's list state. A
 * missing reply, a result of "-1" or any result other than "0" shows a toast and calls resetState.
 * A result of "0" sets whether load-more stays enabled, based on hasNextPage. finishRefresh runs
 * in the finally block on every path, including a JSON error.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.text.TextUtils;

import cn.zalvaro.goldplus.discover.bean.DiscoverBehave;

import com.android.volley.Response;
import com.mitatix.utils.api.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络监听
 * 
 */
class NewInformationResponseListener implements Response.Listener<JSONObject>
{
	final NewDiscoverInformationFragment fragment;
	
	NewInformationResponseListener(final NewDiscoverInformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		handleResponse(response);
	}

	public void handleResponse(JSONObject response)
	{
		// Loading is hidden before any parsing, so it ends whatever the outcome.
		fragment.hideLoading();
		try
		{
			if (response == null)
			{
				// 服务器未返回数据
				fragment.showToast("服务器未返回数据.");
				fragment.resetState();
				fragment.listView.stopLoading();
				return;
			}

			// A missing result defaults to "-1", which leads to the error toast. A missing message
			// falls back to the generic system-error text.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			String message = response.isNull("message") ? "" : response.getString("message");

			if (result.equals("-1"))
			{
				// 错误
				fragment.showToast(message.equals("") ? "系统错误" : message);
				fragment.resetState();
				fragment.listView.stopLoading();
				return;
			}
			else if (result.equals("0"))
			{
				// 成功
				boolean hasNext = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
				// No next-page number is read here. Only the load-more switch follows hasNextPage,
				// which is treated as false when null.
				if (hasNext)
				{
					// 上拉加载更多
					fragment.listView.setmCanLoadMore(true);
				}
				else
				{
					// 上拉加载更多
					fragment.listView.setmCanLoadMore(false);
				}
				JSONArray items = response.isNull("items") ? null : response.getJSONArray("items");
				if (items == null || items.length() == 0)
				{
					// 空数据
					fragment.resetState();
					fragment.listView.stopLoading();
				}
				else
				{
					// 成功，解析结果暂未使用
					for (int i = 0; i < items.length(); i++)
					{
						// getJSONObject throws if an entry is not an object, which jumps to the
						// catch block and skips the remaining entries.
						JSONObject item = items.getJSONObject(i);

						DiscoverBehave behave = JsonBeanMapper.parseDiscoverBehave(item);
						if (!TextUtils.isEmpty(behave.getContent()))
						{
							behave.getContent().contains("hd_");
						}
					}

				}
			}
			else
			{
				// 失败
				fragment.showToast(message.equals("") ? "系统错误" : message);
				fragment.resetState();
				fragment.listView.stopLoading();
				return;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		finally
		{
			fragment.finishRefresh();
		}
	}
};
