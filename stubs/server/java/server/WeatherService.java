// Stands in for the outside weather service the inspection form reads (AddNewQuestActivity:
// http://www.weather.com.cn/data/cityinfo/<city code>.html, which can't be had here), as part of the replacement
// server: GET /data/cityinfo/<code>.html answers {"weatherinfo":{city, cityid, weather, temp1 (low), temp2 (high)}}
// for the cities of the data's "weatherCities" ({code: {city, mean, swing}}: the yearly mean temperature and how far
// mid-winter and mid-summer lie from it). Today's temperatures follow the season; the day's weather and spread are
// drawn from the code and the date, so a city keeps one weather a day. An unknown code is 404.
// The app's call keeps its address: while the replacement server runs it is the JVM's HTTP proxy (start), so requests
// to outside hosts come here; 127.* goes direct as before.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Random;

final class WeatherService {
	private static final String[] KINDS = {"晴", "晴", "多云", "多云", "阴", "阵雨", "小雨", "中雨"};

	private final JsonObject cities;

	WeatherService(JsonObject data) {
		cities = data.has("weatherCities") ? data.getAsJsonObject("weatherCities") : new JsonObject();
	}

	void answer(HttpExchange exchange) throws IOException {
		String code = exchange.getRequestURI().getPath().replaceFirst("^.*/", "").replaceFirst("\\.html$", "");
		if (!cities.has(code)) {
			FileStore.send(exchange, 404, "text/plain;charset=utf-8", ("未知的城市 " + code).getBytes(StandardCharsets.UTF_8));
			return;
		}
		JsonObject city = cities.getAsJsonObject(code);
		LocalDate today = LocalDate.now();
		Random day = new Random((code + today).hashCode());
		// -1 in mid-January, 1 in mid-July
		double season = -Math.cos(2 * Math.PI * (today.getDayOfYear() - 15) / 365.0);
		long high = Math.round(city.get("mean").getAsDouble() + city.get("swing").getAsDouble() * season) + 2 + day.nextInt(5);
		long low = high - 5 - day.nextInt(5);
		String weather = KINDS[day.nextInt(KINDS.length)];
		if (low <= 0 && weather.endsWith("雨")) weather = "小雪";
		JsonObject info = new JsonObject();
		info.addProperty("city", ReplacementServer.string(city, "city"));
		info.addProperty("cityid", code);
		info.addProperty("weather", weather);
		info.addProperty("temp1", low + "℃");
		info.addProperty("temp2", high + "℃");
		JsonObject reply = new JsonObject();
		reply.add("weatherinfo", info);
		FileStore.send(exchange, 200, "text/html;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}
}
