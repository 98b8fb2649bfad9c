/*
 * Contract for beans that export themselves as JSON text, objects or maps.
 */
package com.evnotor.ubk.sdk.data.bean;

import java.util.Map;

public interface JsonSerializable {

    public String toJsonString();

    public Object toJsonObject();

    public Map<String, String> toMap();
}
