package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnotor.ubk.sdk.data.AdManager;
import com.evnotor.ubk.sdk.util.DataCipher;

/**
 * Ad model of ad sdk used to manage api info of resp
 *
 * <ul>
 * <li>set ad info of resp</li>
 * <li>get ad info of resp</li>
 * </ul>
 *
 */
public class ApiResponse implements JsonParsable, Serializable {

    private static final long serialVersionUID = -7095137003122614350L;

    private int retCode;
    private String data;
    private String errMsg;

    /**
     * @return the retCode
     */
    public int getRetCode() {
        return retCode;
    }

    /**
     * @param retCode
     *            the retCode to set
     */
    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    @Override
    public boolean parseJson(String respStr) {
        // Fields are set only after every read succeeds, so a false return leaves the previous
        // retCode, data and errMsg in place.
        int tmpRetCode;
        String tmpData;
        String tmpErrMsg;
        try {
            JSONObject respJson = new JSONObject(respStr);
            tmpRetCode = respJson.getInt("retcode");
            // A missing data key throws and fails the parse; an empty one gives null data without
            // decrypting; any other text is decrypted with the bytes of AdManager.getKey() in the
            // default charset.
            tmpData = TextUtils.isEmpty(respJson.getString("data")) ? null : DataCipher.decrypt(respJson.getString("data"), AdManager.getKey().getBytes());
            // errmsg is optional and defaults to "", so errMsg is non-null after any successful
            // parse.
            tmpErrMsg = respJson.has("errmsg") ? respJson.getString("errmsg") : "";
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        retCode = tmpRetCode;
        data = tmpData;
        errMsg = tmpErrMsg;
        return true;
    }

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * @param data
     *            the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * @return the errMsg
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * @param errMsg
     *            the errMsg to set
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

}
