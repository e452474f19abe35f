/*
 * Serializable city entry holding an id, a display name and the initial used to place it in a
 * group.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;

/**
 * 城市，按首字母分组
 */
public class CityResponse implements Serializable {

	private static final long serialVersionUID = 760658030943664134L;
	private long cityId;
	private String cityName;
	/**
	 * Kept as a String, so grouping compares text rather than a char.
	 */
	private String cityInitial;

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityInitial() {
		return cityInitial;
	}

	public void setCityInitial(String cityInitial) {
		this.cityInitial = cityInitial;
	}

}
