/*
 * Leaf of the province, city and district tree: a district name and its postal code, both taken by
 * position from the XML attributes when parsed.
 */
package com.mitatix.utils.tools.region;

/**
 * 
 * [县市类]
 */
public class DistrictModel {

	/**
	 * 地区名称
	 */
	private String name;
	
	/**
	 * 邮编
	 */
	private String zipcode;

	public DistrictModel() {
		super();
	}

	/**
	 * Used by the data manager to copy each parsed district while indexing it.
	 */
	public DistrictModel(String name, String zipcode) {
		super();
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {
		return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
	}

}
