/*
 * Holds the SDK's runtime settings: an on/off switch, the server host, and ad, reporting, download
 * and scheduler values. They are filled from a JSON string by parseJson or through the setters.
 * parseJson starts every value from the defaults classes and overrides only the keys present in
 * the input. It then copies all the values onto the fields in one step. This class does not fix
 * the units of the timing values.
 */
package com.evnotor.ubk.sdk.data.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnotor.ubk.sdk.config.AdDefaults;
import com.evnotor.ubk.sdk.config.DownloadDefaults;
import com.evnotor.ubk.sdk.config.SchedulerDefaults;
import com.evnotor.ubk.sdk.config.SdkDefaults;

/**
 * @ClassName: SdkConfig
 * @Description:SdkConfig 配置信息类
 */
public class SdkConfig implements JsonParsable, Serializable {

    private static final long serialVersionUID = -7122993283533033192L;

    /**
     * Status of adSDK
     */
    private int sdkOn;

    /**
     * Host of server 服务器域名
     */
    private String host;

    private int adScheduleMode;

    private int adGetAppTimes;

    private int adCtxHbTime;

    private int reportDelay;

    private int reportEvtMode;

    private int reportDebugLog;

    private int downHbTime;

    private int downImmeDelIfInstalled;

    private int wallShowType;

    private int scheduler;

    private int schedulerHeartBeat;

    /**
     * This is the only long setting; parseJson reads it with getLong rather than getInt.
     */
    private long schedulerReportDelay;


    /**
     * @return the sdkOn
     */
    public int getSdkOn() {
        return sdkOn;
    }

    /**
     * @param sdkOn
     *            the sdkOn to set
     */
    public void setSdkOn(int sdkOn) {
        this.sdkOn = sdkOn;
    }

    /**
     * Parse SdkConfig data from
     *
     * @param sdkCfgStr
     *            must be a null-safe param.
     */
    @Override
    public boolean parseJson(String sdkCfgStr) {
        // Null or empty input returns false and leaves every field unchanged.
        if (TextUtils.isEmpty(sdkCfgStr)) {
            return false;
        }
        // Every temporary starts at its default, so a key missing from the input resets that field
        // rather than keeping its current value. For example, after setSdkOn(5), parsing
        // {"host":"x"} sets sdkOn back to DEFAULT_SDK_ON.
        int tmpSdkOn = SdkDefaults.DEFAULT_SDK_ON;
        String tmpHost = SdkDefaults.DEFAULT_HOST;

        int tmpAdScheduleMode = AdDefaults.DEFAULT_AD_SCHEDULE_MODE;
        int tmpAdGetAppTimes = AdDefaults.DEFAULT_AD_GET_APP_TIMES;
        int tmpAdCtxHbTime = SchedulerDefaults.DEFAULT_AD_CTX_HB_TIME;
        int tmpReportDelay = SchedulerDefaults.DEFAULT_REPORT_DELAY;
        int tmpReportEvtMode = SchedulerDefaults.DEFAULT_REPORT_EVT_MODE;
        // report_debug_log has no defaults constant; when the key is absent, the value is 0.
        int tmpReportDebugLog = 0;
        int tmpDownHbTime = DownloadDefaults.DEFAULT_DOWN_HB_TIME;
        int tmpDownImmeDelIfInstalled = DownloadDefaults.DEFAULT_DOWN_IMME_DEL_IF_INSTALLED;
        int tmpWallShowType = AdDefaults.DEFAULT_WALL_SHOW_TYPE;

        int tmpScheduler = SchedulerDefaults.DEFAULT_SCHEDULER;
        int tmpSchedulerHeartBeat = SchedulerDefaults.DEFAULT_SCHEDULER_HEART_BEAT;

        long tmpSchedulerReportDelay = SchedulerDefaults.DEFAULT_SCHEDULER_REPORT_DELAY;

        try {
            // Malformed JSON throws JSONException and returns false before any field changes. So
            // does a present key whose value can't be read as the needed type, for example
            // "sdk_on":"yes".
            JSONObject sdkCfgObj = new JSONObject(sdkCfgStr);
            if (sdkCfgObj.has("sdk_on")) {
                tmpSdkOn = sdkCfgObj.getInt("sdk_on");
            }
            if (sdkCfgObj.has("host")) {
                tmpHost = sdkCfgObj.getString("host");
            }
            // The key read here is ad_schdule_mode exactly as spelled; any other spelling is
            // ignored and the default stays.
            if (sdkCfgObj.has("ad_schdule_mode")) {
                tmpAdScheduleMode = sdkCfgObj.getInt("ad_schdule_mode");
            }
            if (sdkCfgObj.has("ad_get_app_times")) {
                tmpAdGetAppTimes = sdkCfgObj.getInt("ad_get_app_times");
            }
            if (sdkCfgObj.has("ad_ctx_hb_time")) {
                tmpAdCtxHbTime = sdkCfgObj.getInt("ad_ctx_hb_time");
            }
            if (sdkCfgObj.has("report_delay")) {
                tmpReportDelay = sdkCfgObj.getInt("report_delay");
            }
            if (sdkCfgObj.has("report_evt_mode")) {
                tmpReportEvtMode = sdkCfgObj.getInt("report_evt_mode");
            }
            if (sdkCfgObj.has("report_debug_log")) {
                tmpReportDebugLog = sdkCfgObj.getInt("report_debug_log");
            }
            if (sdkCfgObj.has("down_hb_time")) {
                tmpDownHbTime = sdkCfgObj.getInt("down_hb_time");
            }
            if (sdkCfgObj.has("down_imme_del_if_installed")) {
                tmpDownImmeDelIfInstalled = sdkCfgObj.getInt("down_imme_del_if_installed");
            }
            if (sdkCfgObj.has("wall_show_type")) {
                tmpWallShowType = sdkCfgObj.getInt("wall_show_type");
            }
            if (sdkCfgObj.has("scheduler")) {
                tmpScheduler = sdkCfgObj.getInt("scheduler");
            }
            if (sdkCfgObj.has("scheduler_heart_beat")) {
                tmpSchedulerHeartBeat = sdkCfgObj.getInt("scheduler_heart_beat");
            }
            if (sdkCfgObj.has("scheduler_report_delay")) {
                // Read as a long so that values beyond the int range keep their full size, which
                // getInt would not do.
                tmpSchedulerReportDelay=sdkCfgObj.getLong("scheduler_report_delay");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        // Fields are assigned only here, after every read has succeeded, so a failed parse never
        // leaves a mix of old and new values.
        sdkOn        = tmpSdkOn;
        host         = tmpHost;
        adScheduleMode    = tmpAdScheduleMode;
        adGetAppTimes     = tmpAdGetAppTimes;
        adCtxHbTime       = tmpAdCtxHbTime;
        reportDelay       = tmpReportDelay;
        reportEvtMode     = tmpReportEvtMode;
        reportDebugLog    = tmpReportDebugLog;
        downHbTime   = tmpDownHbTime;
        downImmeDelIfInstalled     = tmpDownImmeDelIfInstalled;
        wallShowType      = tmpWallShowType;
        scheduler = tmpScheduler;
        schedulerHeartBeat = tmpSchedulerHeartBeat;

        schedulerReportDelay=tmpSchedulerReportDelay;

        return true;
    }

    /**
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * @param host
     *            the host to set
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * @param adScheduleMode
     *            the adScheduleMode to set
     */
    public void setAdScheduleMode(int adScheduleMode) {
        this.adScheduleMode = adScheduleMode;
    }

    public int getAdScheduleMode() {
        return adScheduleMode;
    }

    public void setAdGetAppTimes(int adGetAppTimes) {
        this.adGetAppTimes = adGetAppTimes;
    }

    public int getAdGetAppTimes() {
        return adGetAppTimes;
    }

    public void setAdCtxHbTime (int adCtxHbTime) {
        this.adCtxHbTime = adCtxHbTime;
    }

    public int getAdCtxHbTime () {
        return adCtxHbTime;
    }

    public void setReportDelay(int reportDelay) {
        this.reportDelay = reportDelay;
    }

    public int getReportDelay() {
        return reportDelay;
    }

    public void setReportEvtMode(int reportEvtMode) {
        this.reportEvtMode = reportEvtMode;
    }

    public int getReportEvtMode() {
        return reportEvtMode;
    }

    public void setReportDebugLog(int reportDebugLog) {
        this.reportDebugLog = reportDebugLog;
    }

    public int getReportDebugLog() {
        return reportDebugLog;
    }

    public void setDownHbTime(int downHbTime) {
        this.downHbTime = downHbTime;
    }

    public int getDownHbTime() {
        return downHbTime;
    }

    public void setDownImmeDelIfInstalled(int downImmeDelIfInstalled) {
        this.downImmeDelIfInstalled = downImmeDelIfInstalled;
    }

    public int getDownImmeDelIfInstalled() {
        return downImmeDelIfInstalled;
    }

    public void setWallShowType(int wallShowType) {
        this.wallShowType = wallShowType;
    }

    public int getWallShowType() {
        return wallShowType;
    }

    public void setScheduler(int scheduler) {
        this.scheduler = scheduler;
    }

    public int getScheduler() {
        return scheduler;
    }

    public void setSchedulerHeartBeat(int schedulerHeartBeat) {
        this.schedulerHeartBeat = schedulerHeartBeat;
    }

    public int getSchedulerHeartBeat() {
        return schedulerHeartBeat;
    }

    public long getSchedulerReportDelay() {
        return schedulerReportDelay;
    }

    public void setSchedulerReportDelay(long mSchedulerReportDelay) {
        this.schedulerReportDelay = mSchedulerReportDelay;
    }
}
