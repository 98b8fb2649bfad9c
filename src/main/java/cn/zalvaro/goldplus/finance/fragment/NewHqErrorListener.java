/*
 * On a failed request, hides the fragment's progress, shows a toast text looked up for the error
 * and then refreshes the rate view.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.VolleyErrorHelper;
import com.mitatix.utils.api.MessageTables;

class NewHqErrorListener implements Response.ErrorListener {
    final NewHqFrag fragment;

    NewHqErrorListener(NewHqFrag newHqFrag) {
        this.fragment = newHqFrag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        String errorMessage = VolleyErrorHelper.getMessage(error);
        // The helper's message serves as a lookup key, and the table's entry is the text the user
        // sees.
        String message = MessageTables.httpStatusMessages().get(errorMessage);
        fragment.showToast(message);
        this.fragment.updateRateView();
    }
}
