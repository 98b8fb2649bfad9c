/*
 * Root node of the parsed region tree: a province name and its ordered cities; the data manager
 * treats the first province in the list as the default.
 */
package com.mitatix.utils.tools.region;

import java.util.List;

/**
 * 
 * [省份类]
 */
public class ProvinceModel {
	private String name;
	/**
	 * Cities keep the order in which they appear in the XML.
	 */
	private List<CityModel> cityList;

	public ProvinceModel() {
		super();
	}

	public ProvinceModel(String name, List<CityModel> cityList) {
		super();
		this.name = name;
		this.cityList = cityList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityModel> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityModel> cityList) {
		this.cityList = cityList;
	}

	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
	}
}
