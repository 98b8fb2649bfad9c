/*
 * Loads the bundled region XML once through the SAX handler and flattens the province tree into
 * lookup tables: an ordered province name array, province-to-cities and city-to-districts name
 * arrays, and a district-to-zipcode map. A single instance is created lazily and does all its
 * parsing in the constructor, so every getter returns data that is already built. Defaults come
 * from the first province, its first city and that city's first district. The setters replace
 * whole tables rather than editing them.
 */
package com.mitatix.utils.tools.region;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 
 * [数据解析]
 *
 */
public class RegionDataManager {

	private String[] provinceNames;
	/**
	 * Keyed by province name; each value keeps the XML order of the cities.
	 */
	private Map<String, String[]> cityNames = new HashMap<String, String[]>();
	/**
	 * Keyed by city name only, so two cities with the same name in different provinces share one
	 * entry and the later one wins.
	 */
	private Map<String, String[]> districtNames = new HashMap<String, String[]>();
	/**
	 * Keyed by district name; a repeated district name keeps the zipcode of its last occurrence.
	 */
	private Map<String, String> zipcodes = new HashMap<String, String>();

	private String defaultProvince;
	private String defaultCity;
	/**
	 * These start as empty strings, unlike province and city, so they are non-null even when no
	 * default district is found.
	 */
	private String defaultDistrict = "";
	private String defaultZipcode = "";
	private Context context;
	private static RegionDataManager instance;

	/**
	 * Lazily creates the shared instance; the first caller's context is kept and later contexts
	 * are ignored.
	 */
	public static RegionDataManager getInstance(Context context) {
		if (instance == null) {
			instance = new RegionDataManager(context);
		}
		return instance;
	}

	private RegionDataManager(Context context) {
		this.context = context;
		// Parsing runs here, so the first getInstance call blocks until the whole file has been
		// read.
		loadRegionData();
	}

	private void loadRegionData() {
		AssetManager asset = context.getAssets();
		try {
			InputStream input = asset.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();

			SAXParser parser = spf.newSAXParser();
			RegionXmlHandler dataXmlHandler = new RegionXmlHandler();
			parser.parse(input, dataXmlHandler);
			input.close();
			List<ProvinceModel> provinces = dataXmlHandler.getProvinces();
			// Defaults take the first element at each level: first province, then its first city,
			// then that city's first district and its zipcode.
			if (provinces != null && !provinces.isEmpty()) {
				defaultProvince = provinces.get(0).getName();
				List<CityModel> cityList = provinces.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					defaultCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0)
							.getDistrictList();

					defaultDistrict = districtList.get(0).getName();
					defaultZipcode = districtList.get(0).getZipcode();
				}
			}

			// Flattening pass: every province, city and district is visited once in document order
			// to fill the name arrays and the maps.
			provinceNames = new String[provinces.size()];
			for (int i = 0; i < provinces.size(); i++) {
				provinceNames[i] = provinces.get(i).getName();
				List<CityModel> cityList = provinces.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j)
							.getDistrictList();
					String[] distrinctNameArray = new String[districtList
							.size()];
					DistrictModel[] distrinctArray = new DistrictModel[districtList
							.size()];
					for (int k = 0; k < districtList.size(); k++) {
						DistrictModel districtModel = new DistrictModel(
								districtList.get(k).getName(), districtList
										.get(k).getZipcode());
						zipcodes.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
						distrinctArray[k] = districtModel;
						distrinctNameArray[k] = districtModel.getName();
					}
					// Stored under the city name just read, so a lookup by city uses the same
					// string the parser produced.
					districtNames.put(cityNames[j], distrinctNameArray);
				}
				this.cityNames.put(provinces.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			// Any failure, such as a missing asset or malformed XML, is only logged; tables filled
			// before the failure remain, and provinceNames stays null if it was not yet allocated.
			e.printStackTrace();
		}
	}

	public String[] getProvinceNames() {
		return provinceNames;
	}

	public void setProvinceNames(String[] provinceNames) {
		this.provinceNames = provinceNames;
	}

	public Map<String, String[]> getCityNames() {
		return cityNames;
	}

	public void setCityNames(Map<String, String[]> cityNames) {
		this.cityNames = cityNames;
	}

	public Map<String, String[]> getDistrictNames() {
		return districtNames;
	}

	public void setDistrictNames(Map<String, String[]> districtNames) {
		this.districtNames = districtNames;
	}

	public Map<String, String> getZipcodes() {
		return zipcodes;
	}

	public void setZipcodes(Map<String, String> zipcodes) {
		this.zipcodes = zipcodes;
	}

	public String getDefaultProvince() {
		return defaultProvince;
	}

	public void setDefaultProvince(String defaultProvince) {
		this.defaultProvince = defaultProvince;
	}

	public String getDefaultCity() {
		return defaultCity;
	}

	public void setDefaultCity(String defaultCity) {
		this.defaultCity = defaultCity;
	}

	public String getDefaultDistrict() {
		return defaultDistrict;
	}

	public void setDefaultDistrict(String defaultDistrict) {
		this.defaultDistrict = defaultDistrict;
	}

	public String getDefaultZipcode() {
		return defaultZipcode;
	}

	public void setDefaultZipcode(String defaultZipcode) {
		this.defaultZipcode = defaultZipcode;
	}

	/**
	 * Returns null for an unknown province name.
	 */
	public String[] getCities(String province) {
		return cityNames.get(province);
	}

	/**
	 * The key here is a city name, as filled in the flattening loop; an unknown key gives null.
	 */
	public String[] getDistricts(String district) {
		return districtNames.get(district);
	}

	/**
	 * The lookup is keyed by district name and returns null when the name is absent.
	 */
	public String getZipcode(String city) {
		return zipcodes.get(city);
	}
	
}
