/*
 * Holds basic user attributes (mobile, age, sex, job, tag) with non-null defaults and exposes them
 * as JSON or as string pairs under the same keys. copy, which clone also uses, builds a new
 * instance field by field.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户基本信息对象
 * 
 */
public class UserProfile implements JsonSerializable, Serializable {
    private static final long SERIAL_VERSION_UID = 950776347124490598L;
    private String mobile = "";
    private int age = 0;
    /**
     * Defaults to 1, while age defaults to 0 and the strings to empty.
     */
    private int sex = 1;
    private String job = "";
    private String tag = "";

    public String getMobile() {
        return mobile;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getJob() {
        return job;
    }

    public String getTag() {
        return tag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toJsonString() {
        return toJsonObject().toString();
    }

    @Override
    public Object toJsonObject() {
        JSONObject userProfile = new JSONObject();
        try {
            userProfile.put("mobile", mobile).put("age", age).put("sex", sex).put("job", job)
                    .put("tag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userProfile;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        // Numbers become decimal strings, for example age 30 gives "30".
        map.put("age", String.valueOf(age));
        map.put("sex", String.valueOf(sex));
        map.put("job", job);
        map.put("tag", tag);
        return map;
    }

    /**
     * Delegates to copy instead of Object.clone, so no CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Changing a field on the copy does not affect this instance, since each field is a primitive
     * or an immutable String.
     */
    public UserProfile copy() {
        UserProfile profile = new UserProfile();
        profile.mobile = mobile;
        profile.age = age;
        profile.job = job;
        profile.sex = sex;
        profile.tag = tag;
        return profile;
    }

}
