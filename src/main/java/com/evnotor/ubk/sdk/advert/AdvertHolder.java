/*
 * Declares an empty public class with no fields or methods.
 */
package com.evnotor.ubk.sdk.advert;

public class AdvertHolder {
}
