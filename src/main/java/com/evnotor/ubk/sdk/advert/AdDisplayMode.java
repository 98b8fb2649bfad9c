/*
 * Holds two integer display-mode constants, named single and multi.
 */
package com.evnotor.ubk.sdk.advert;

public interface AdDisplayMode {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
}
