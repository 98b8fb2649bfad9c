/*
 * Parcelable creator for AdRequest. Each parcel is rebuilt through AdRequest's parcel constructor,
 * and arrays are allocated empty for the framework to fill.
 */
package com.evnotor.ubk.sdk.ui.component.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an AdRequest from a parcel (without its activity).
 */
class AdRequestCreator implements Parcelable.Creator<AdRequest> {

    @Override
    public AdRequest createFromParcel(Parcel source) {
        return new AdRequest(source);
    }

    @Override
    public AdRequest[] newArray(int size) {
        return new AdRequest[size];
    }
}
