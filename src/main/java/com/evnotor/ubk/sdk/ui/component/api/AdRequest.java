/*
 * Request for an ad, holding a type, a text and a level plus the Activity to show it in; it can be
 * passed as a Parcel or serialized, and both ways leave the Activity out.
 */
package com.evnotor.ubk.sdk.ui.component.api;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdRequest implements Parcelable, Serializable {

    public static final int TYPE_1 = 1;
    /**
     * TYPE_2 is 1 shifted left once, which is 2.
     */
    public static final int TYPE_2 = TYPE_1 << 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;


    public static final int LEVEL_1 = 1;
    /**
     * LEVEL_2 is 2, and LEVEL_0 is 1 shifted right once, which is 0, the same as an unset level.
     */
    public static final int LEVEL_2 = LEVEL_1 << 1;
    public static final int LEVEL_0 = LEVEL_1 >> 1;


    private static final long SERIAL_VERSION_UID = 6111261288200956842L;

    /**
     * Transient and never parcelled, so a restored request has a null activity until setActivity
     * is called.
     */
    private transient Activity activity;

    private int type;

    private String text;

    private int level;

    public AdRequest(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        // Text starts as an empty string rather than null.
        this.text = "";
    }

    public AdRequest(Activity activity, int type, String text) {
        this.activity = activity;
        this.type = type;
        this.text = text;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getText() {
        return text;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: type, text, level.
     */
    AdRequest(Parcel in) {
        this.type = in.readInt();
        this.text = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<AdRequest> CREATOR = new AdRequestCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.text);
        dest.writeInt(this.level);
    }
}
