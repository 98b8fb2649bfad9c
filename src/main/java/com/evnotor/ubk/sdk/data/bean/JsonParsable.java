package com.evnotor.ubk.sdk.data.bean;

/**
 * All <b>JavaBeans</b> of ad sdk used to deserialize json data
 *
 */
public interface JsonParsable {

    /** Parse data from json string to java object */
    public boolean parseJson(String json);

}
