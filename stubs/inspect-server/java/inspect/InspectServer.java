// Replacement for the inspect program's server (com.zalvafen.airport.inspect, reached at a fixed address
// that can't be had here): a small HTTP server on 127.0.0.1 answering from its data file
// (stubs/inspect-server/data/data.json: "beacons" registered with their washrooms, "toilets", "assessments"):
// GET /ibeacon/getMacList -> [{mac, limits}], GET /cleaner/getToiletInfo?mac= -> the washroom of that
// beacon (data null for an unknown MAC), POST /toiletAssess/assess (multipart: text parts and 1-3 "file"
// parts) -> stores the assessment with its photos. Replies: {"code":"200","data":...}; an error is
// {"code":"400","exception":"message"}.
package inspect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InspectServer {
	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern DISPOSITION = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"(?:.*?filename=\"([^\"]*)\")?");
	/** The text parts an assessment needs (inspectorPhone may be empty). */
	private static final List<String> REQUIRED = Arrays.asList("toiletId", "toiletType", "staffId", "inspectorAccount", "inspectorName", "toiletScore");

	private final JsonObject data;
	private final Path photos;
	private HttpServer http;

	public InspectServer(File dataFile) throws IOException {
		this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		if (!data.has("assessments")) data.add("assessments", new JsonArray());
		this.photos = Files.createTempDirectory("inspect-server-photos");
	}

	/** Starts on 127.0.0.1; port 0 takes a free port. */
	public InspectServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/ibeacon/getMacList", e -> answer(e, "GET", this::macList));
		http.createContext("/cleaner/getToiletInfo", e -> answer(e, "GET", this::toiletInfo));
		http.createContext("/toiletAssess/assess", e -> answer(e, "POST", this::assess));
		http.start();
		return this;
	}

	/** The address the inspect program's server setting takes. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		if (http != null) http.stop(0);
	}

	/** The stored assessments: the text parts, and "files" with the stored photo paths. */
	public synchronized JsonArray assessments() {
		return data.getAsJsonArray("assessments").deepCopy();
	}

	private interface Handler {
		JsonElement handle(HttpExchange exchange, byte[] body) throws IOException;
	}

	private void answer(HttpExchange exchange, String method, Handler handler) throws IOException {
		JsonObject reply = new JsonObject();
		try {
			if (!method.equals(exchange.getRequestMethod())) throw new IllegalArgumentException("请使用 " + method);
			JsonElement result = handler.handle(exchange, exchange.getRequestBody().readAllBytes());
			reply.addProperty("code", "200");
			reply.add("data", result);
		} catch (IllegalArgumentException e) {
			reply.addProperty("code", "400");
			reply.addProperty("exception", e.getMessage());
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (java.io.OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonElement macList(HttpExchange exchange, byte[] body) {
		JsonArray list = new JsonArray();
		for (JsonElement b : data.getAsJsonArray("beacons")) {
			JsonObject beacon = new JsonObject();
			beacon.add("mac", b.getAsJsonObject().get("mac"));
			beacon.add("limits", b.getAsJsonObject().get("limits"));
			list.add(beacon);
		}
		return list;
	}

	private JsonElement toiletInfo(HttpExchange exchange, byte[] body) {
		String query = exchange.getRequestURI().getRawQuery();
		Matcher m = Pattern.compile("(?:^|&)mac=([^&]*)").matcher(query == null ? "" : query);
		if (!m.find()) throw new IllegalArgumentException("缺少参数 mac");
		String mac = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
		for (JsonElement b : data.getAsJsonArray("beacons")) {
			if (mac.equalsIgnoreCase(b.getAsJsonObject().get("mac").getAsString())) {
				JsonObject toilet = find(data.getAsJsonArray("toilets"), "toiletId", b.getAsJsonObject().get("toiletId").getAsString());
				JsonObject staff = find(data.getAsJsonArray("staff"), "staffId", toilet.get("staffId").getAsString());
				JsonObject info = toilet.deepCopy();
				info.add("staffName", staff.get("staffName"));
				info.add("staffNumber", staff.get("staffNumber"));
				return info;
			}
		}
		return JsonNull.INSTANCE;
	}

	private synchronized JsonElement assess(HttpExchange exchange, byte[] body) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		List<String> files = new ArrayList<>();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		Matcher m = BOUNDARY.matcher(type == null ? "" : type);
		if (!m.find()) throw new IllegalArgumentException("不是 multipart 请求");
		byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int start = at + delimiter.length;
			int next = indexOf(body, delimiter, start);
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			if (next < 0 || headersEnd < 0 || headersEnd > next) break;
			Matcher d = DISPOSITION.matcher(new String(body, start, headersEnd - start, StandardCharsets.UTF_8));
			byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
			if (d.find()) {
				if ("file".equals(d.group(1)) && d.group(2) != null) {
					Path photo = photos.resolve(UUID.randomUUID() + "-" + new File(d.group(2)).getName());
					Files.write(photo, content);
					files.add(photo.toString());
				} else {
					fields.put(d.group(1), new String(content, StandardCharsets.UTF_8));
				}
			}
			at = next;
		}
		for (String name : REQUIRED) {
			if (fields.get(name) == null || fields.get(name).isEmpty()) throw new IllegalArgumentException("缺少参数 " + name);
		}
		if (find(data.getAsJsonArray("toilets"), "toiletId", fields.get("toiletId")) == null) throw new IllegalArgumentException("卫生间不存在");
		int score = Integer.parseInt(fields.get("toiletScore"));
		if (score < 1 || score > 5) throw new IllegalArgumentException("评分无效");
		if (files.isEmpty() || files.size() > 3) throw new IllegalArgumentException("请上传1～3张卫生间图片");
		JsonObject assessment = new JsonObject();
		fields.forEach(assessment::addProperty);
		JsonArray paths = new JsonArray();
		files.forEach(paths::add);
		assessment.add("files", paths);
		data.getAsJsonArray("assessments").add(assessment);
		return JsonNull.INSTANCE;
	}

	private static JsonObject find(JsonArray list, String key, String value) {
		for (JsonElement e : list) {
			if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
		}
		return null;
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) continue outer;
			}
			return i;
		}
		return -1;
	}
}
