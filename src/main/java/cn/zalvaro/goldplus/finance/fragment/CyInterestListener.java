/*
 * Applies a CyFrag interest reply: it hides the loading indicator, reads result, flag and
 * currentInterest, and only a result of "0" changes the view, hiding the floating layout or, with
 * flag "2", showing it and writing the signed, formatted interest onto the assets button.
 */
package cn.zalvaro.goldplus.finance.fragment;

import com.android.volley.Response;
import com.mitatix.utils.tools.NumberUtils;

import org.json.JSONObject;

class CyInterestListener implements Response.Listener {

    final CyFrag fragment;

    CyInterestListener(CyFrag cyFrag) {
        fragment = cyFrag;
    }

    public void handleInterestResponse(JSONObject response) {
        String result;
        fragment.hideLoading();
        if (response != null) {
            try {
                double zero = 0.0d;
                // A missing or null result becomes "-1", which the check below treats as no update
                // at all.
                if (response.isNull("result")) {
                    result = "-1";
                } else {
                    result = response.getString("result");
                }
                String flag = "";
                if (!response.isNull("flag")) {
                    flag = response.getString("flag");
                }
                String interestText;
                if (response.isNull("currentInterest")) {
                    interestText = "";
                } else {
                    interestText = response.getString("currentInterest");
                }
                double interest = NumberUtils.toDouble(interestText);
                if (!result.equals("-1")) {
                    if (result.equals("0")) {
                        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE; flags "0" and "1"
                        // both hide the layout, and any other flag leaves it as it was.
                        if (flag.equals("0")) {
                            fragment.floatLayout.setVisibility(4);
                        } else if (flag.equals("1")) {
                            fragment.floatLayout.setVisibility(4);
                        } else if (flag.equals("2")) {
                            fragment.floatLayout.setVisibility(0);
                            // Positive values get an explicit plus sign, e.g. 12.5 becomes the
                            // label plus "+" and formatAmount("12.5"); negatives keep their own
                            // minus sign, and exactly zero prints "0".
                            if (interest > zero) {
                                fragment.assetsButton.setText("实时收益\n+" + NumberUtils.formatAmount(interest + ""));
                            } else if (interest < zero) {
                                fragment.assetsButton.setText("实时收益\n" + NumberUtils.formatAmount(interest + ""));
                            } else {
                                fragment.assetsButton.setText("实时收益\n0");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleInterestResponse((JSONObject) obj);
    }
}
