/*
 * Parses the server's JSON reply for the behave list and updates the fragment. A missing reply, a
 * result of "-1" or any result other than "0" shows a toast and the empty view. A result of "0"
 * records whether another page exists and appends matching items to behaveList. On every path,
 * including a JSON parse error, the finally block calls refreshList.
 */
package cn.zalvaro.goldplus.discover.ui;

import android.text.TextUtils;
import android.view.View;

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
class BehaveResponseListener implements Response.Listener<JSONObject>
{
	final DiscoverBehaveFragment fragment;
	
	BehaveResponseListener(final DiscoverBehaveFragment fragment)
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
		// The loading dialog is hidden before any parsing, so it closes whatever the outcome.
		fragment.hideLoadingDialog();
		try
		{
			if (response == null)
			{
				// 服务器未返回数据
				fragment.showToast("服务器未返回数据.");
				fragment.showEmptyView();
				fragment.listView.stopLoading();
				return;
			}

			// A missing result counts as "-1" and a missing message as empty, so both lead to the
			// generic error toast.
			String result = response.isNull("result") ? "-1" : response.getString("result");
			String message = response.isNull("message") ? "" : response.getString("message");

			if (result.equals("-1"))
			{
				// 错误
				fragment.showToast(message.equals("") ? "系统错误" : message);
				fragment.showEmptyView();
				fragment.listView.stopLoading();
				return;
			}
			else if (result.equals("0"))
			{
				// 成功
				boolean hasNext = response.isNull("hasNextPage") ? false : response.getBoolean("hasNextPage");
				if (hasNext)
				{
					// pageIndex moves to nextPage only when hasNextPage is true, and falls back to
					// "1" if nextPage is null. Otherwise it keeps its previous value.
					fragment.pageIndex = response.isNull("nextPage") ? "1" : response.getString("nextPage");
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
					fragment.showEmptyView();
					fragment.listView.stopLoading();
				}
				else
				{
					// 成功
					fragment.emptyView.setVisibility(View.GONE);
					for (int i = 0; i < items.length(); i++)
					{
						JSONObject item = items.getJSONObject(i);

						DiscoverBehave behave = JsonBeanMapper.parseDiscoverBehave(item);
						// Keeps only entries whose content is non-empty and contains "hd_". For
						// example, three items where one lacks it add two rows.
						if (!TextUtils.isEmpty(behave.getContent()) && behave.getContent().contains("hd_"))
						{
							fragment.behaveList.add(behave);
						}
					}

				}
			}
			else
			{
				// 失败
				fragment.showToast(message.equals("") ? "系统错误" : message);
				fragment.showEmptyView();
				fragment.listView.stopLoading();
				return;
			}
		}
		catch (JSONException e)
		{
			// A malformed field stops the loop partway; entries already added stay in behaveList.
			e.printStackTrace();
		}
		finally
		{
			fragment.refreshList();
		}
	}
};
