package com.ellelix.collaboration.bean;

/**
 * Reply of the weather.com.cn cityinfo service: {"weatherinfo": {...}}. Not the usual envelope,
 * since it comes from that external service.
 */
public class WeatherInfoBean extends MyTag {

	private WeatherBean weatherinfo;

	public WeatherBean getWeatherinfo() {
		return weatherinfo;
	}

	public void setWeatherinfo(WeatherBean weatherinfo) {
		this.weatherinfo = weatherinfo;
	}

	/**
	 * weather is the description; temp1 and temp2 are the two temperatures as text, for example
	 * "18℃".
	 */
	public static class WeatherBean extends MyTag {

		private String weather;
		private String temp1;
		private String temp2;

		public String getWeather() {
			return weather;
		}

		public void setWeather(String weather) {
			this.weather = weather;
		}

		public String getTemp1() {
			return temp1;
		}

		public void setTemp1(String temp1) {
			this.temp1 = temp1;
		}

		public String getTemp2() {
			return temp2;
		}

		public void setTemp2(String temp2) {
			this.temp2 = temp2;
		}
	}
}
