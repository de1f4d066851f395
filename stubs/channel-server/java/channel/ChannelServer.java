// Replacement for the channel service (an outside server the app reaches at login's channelUrl, with
// header Authorization: <token>): a small HTTP server on 127.0.0.1 answering POST <path> with a JSON body,
// computed from the "channel" part of the data (secretKey, users by staff code, estates with their
// consultants, filings) and the takings made here. Replies {code, msg, token?, data?}; code 200 is success.
//   ApiCommon/Common/GetToken {userNo, secretKey}        → token and the channel user
//   ApiCommon/Common/GetFilingDetail {id}                → one filing (canTaking "true" while not taken)
//   ApiCommon/Common/GetFilingDetailByIds {FilingIds}    → the filings together (one estate)
//   ApiOperator/Operator/GetTaker {estateId}             → the estate's consultants [{empId, empName}]
//   ApiOperator/Operator/CreateTaking {filingId, userId} → takes one filing; a taken filing is refused
//   ApiOperator/Operator/CreateBantchTaking {FilingIds, UserId} → takes them all, or none
package channel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request handling runs on the HttpServer's own threads while other callers may use filing,
 * takingOf, estate and reset directly. All of these, and answer, synchronize on the instance, so
 * no caller sees a taking half-written.
 */
public class ChannelServer {
	/**
	 * Takings store their takingDate as a date and a 24-hour time to the second, separated by a
	 * space.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/**
	 * A working copy of the channel data. reset always leaves a "takings" array in it, and
	 * takingOf and take read that array without checking for it.
	 */
	private JsonObject data;
	/**
	 * Maps each token handed out by GetToken to the userNo it was issued for. Only the key is
	 * checked, and tokens stay valid until reset clears them.
	 */
	private final Map<String, String> tokens = new ConcurrentHashMap<>();
	/**
	 * Null until start runs, so url() and a useful stop() need start first.
	 */
	private HttpServer http;

	public ChannelServer(JsonObject channelData) {
		reset(channelData);
	}

	/** Takes fresh data (filings, takings) and forgets the tokens given out. */
	public synchronized void reset(JsonObject channelData) {
		// Copying keeps takings added while serving out of the caller's object, so resetting with
		// the same object starts afresh. With null data, every GetToken fails with 401 because no
		// secretKey exists, and so every other path fails too.
		data = channelData == null ? new JsonObject() : channelData.deepCopy();
		if (!data.has("takings")) data.add("takings", new JsonArray());
		tokens.clear();
	}

	public ChannelServer start(int port) throws IOException {
		// Port 0 lets the system pick a free port, which url() reads back from the bound address.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return this;
	}

	/** The base address the app joins paths to (ends with "/"). */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		if (http != null) http.stop(0);
	}

	/**
	 * The HTTP status is always 200, and success or failure lies only in the JSON "code". A body
	 * that is not a JSON object makes Gson throw, and the reply becomes code 400.
	 */
	private void handle(HttpExchange exchange) throws IOException {
		JsonObject reply;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
			// Strips leading slashes, so "/ApiCommon/Common/GetToken" and
			// "//ApiCommon/Common/GetToken" both match the keys below.
			String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
			reply = answer(path, exchange.getRequestHeaders().getFirst("Authorization"), request);
		} catch (RuntimeException e) {
			reply = fail(400, "请求格式错误 " + e.getMessage());
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (java.io.OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private synchronized JsonObject answer(String path, String token, JsonObject request) {
		if (path.equals("ApiCommon/Common/GetToken")) return token(request);
		// GetToken is the only path answered without a token. An unknown path with a missing or
		// unknown token gets 401, not 404.
		if (!validToken(token)) return fail(401, "token无效或已过期,请重新获取");
		switch (path) {
			case "ApiCommon/Common/GetFilingDetail":
				return filingDetail(string(request, "id"));
			case "ApiCommon/Common/GetFilingDetailByIds":
				return filingsDetail(ids(request.get("FilingIds")));
			case "ApiOperator/Operator/GetTaker":
				return takers(string(request, "estateId"));
			case "ApiOperator/Operator/CreateTaking":
				// String.valueOf turns a missing filingId into the text "null", since List.of
				// rejects null elements. The lookup then normally finds no filing and replies 404.
				return take(List.of(String.valueOf(string(request, "filingId"))), string(request, "userId"));
			case "ApiOperator/Operator/CreateBantchTaking":
				return take(ids(request.get("FilingIds")), string(request, "UserId"));
			default:
				return fail(404, "接口不存在: " + path);
		}
	}

	/** Whether the channel service gave out this token. */
	public boolean validToken(String token) {
		return token != null && tokens.containsKey(token);
	}

	private JsonObject token(JsonObject request) {
		// The request's secretKey must equal the data's exactly. Each success issues a new token,
		// and earlier tokens for the same user stay valid.
		if (string(data, "secretKey") == null || !string(data, "secretKey").equals(string(request, "secretKey"))) return fail(401, "密钥错误");
		String userNo = string(request, "userNo");
		for (JsonElement e : array(data, "users")) {
			JsonObject user = e.getAsJsonObject();
			if (userNo != null && userNo.equals(string(user, "userNo"))) {
				String token = UUID.randomUUID().toString().replace("-", "");
				tokens.put(token, userNo);
				JsonObject reply = ok("获取成功");
				reply.addProperty("token", token);
				// The reply's data is a copy of the stored user without its userNo.
				JsonObject out = user.deepCopy();
				out.remove("userNo");
				reply.add("data", out);
				return reply;
			}
		}
		return fail(404, "渠道用户不存在: " + userNo);
	}

	private JsonObject filingDetail(String id) {
		JsonObject filing = filing(id);
		if (filing == null) return fail(404, "报备不存在: " + id);
		JsonObject out = filing.deepCopy();
		JsonObject estate = estate(string(filing, "estateId"));
		out.addProperty("estateName", string(estate, "name"));
		JsonObject taking = takingOf(id);
		// canTaking is the string "true" or "false", not a JSON boolean. The taker fields appear
		// only once the filing is taken.
		out.addProperty("canTaking", String.valueOf(taking == null));
		if (taking != null) {
			JsonObject taker = new JsonObject();
			taker.addProperty("id", string(taking, "userId"));
			taker.addProperty("userId", string(taking, "userId"));
			taker.addProperty("userName", string(taking, "userName"));
			out.add("takinger", taker);
			out.addProperty("takingerName", string(taking, "userName"));
			out.addProperty("estateTakingDate", string(taking, "takingDate"));
			out.addProperty("takingDate", string(taking, "takingDate"));
			out.addProperty("takingValidDate", string(taking, "validDate"));
			out.addProperty("status", "已带看");
		} else {
			out.addProperty("status", "已报备");
		}
		JsonObject reply = ok("成功");
		reply.add("data", out);
		return reply;
	}

	/**
	 * The keys here start in upper case, unlike GetFilingDetail. CompanyName and AgentName are
	 * overwritten for each filing, so the last one wins.
	 */
	private JsonObject filingsDetail(List<String> ids) {
		if (ids.isEmpty()) return fail(400, "报备编号为空");
		JsonObject out = new JsonObject();
		JsonArray customers = new JsonArray();
		String estateId = null;
		boolean canTaking = true;
		List<String> takers = new ArrayList<>();
		for (String id : ids) {
			JsonObject filing = filing(id);
			if (filing == null) return fail(404, "报备不存在: " + id);
			// One filing from another estate fails the whole request, even after earlier filings
			// were gathered.
			if (estateId != null && !estateId.equals(string(filing, "estateId"))) return fail(400, "报备不属于同一楼盘");
			estateId = string(filing, "estateId");
			out.addProperty("CompanyName", string(filing, "companyName"));
			out.addProperty("AgentName", string(filing, "pickEmployeeName"));
			JsonObject customer = new JsonObject();
			customer.addProperty("Name", string(filing, "userName"));
			customer.addProperty("Tel", string(filing, "userTel"));
			customer.addProperty("City", string(filing, "city"));
			customers.add(customer);
			JsonObject taking = takingOf(id);
			if (taking != null) {
				canTaking = false;
				// TakingerName lists distinct taker names joined by commas. For example, two
				// filings taken by A and one by B give "A,B". CanTaking turns "false" as soon as
				// one filing is taken.
				if (!takers.contains(string(taking, "userName"))) takers.add(string(taking, "userName"));
			}
		}
		out.addProperty("EstateId", estateId);
		out.addProperty("EstateName", string(estate(estateId), "name"));
		out.addProperty("CanTaking", String.valueOf(canTaking));
		out.addProperty("TakingerName", String.join(",", takers));
		out.add("Customers", customers);
		JsonObject reply = ok("成功");
		reply.add("data", out);
		return reply;
	}

	private JsonObject takers(String estateId) {
		JsonObject estate = estate(estateId);
		if (estate == null) return fail(404, "楼盘不存在: " + estateId);
		JsonObject reply = ok("成功");
		// An estate without "takers" answers with an empty array.
		reply.add("data", array(estate, "takers").deepCopy());
		return reply;
	}

	/** Takes the filings with the consultant, all or none: each must exist, be untaken and the consultant must serve its estate. */
	private JsonObject take(List<String> ids, String userId) {
		// Every filing is checked before anything is written, so a refusal leaves the takings
		// unchanged. The check runs only against stored takings, so an id given twice in one call
		// passes and gets two takings.
		if (ids.isEmpty()) return fail(400, "报备编号为空");
		if (userId == null || userId.isEmpty()) return fail(400, "带看置业顾问不能为空");
		List<JsonObject> filings = new ArrayList<>();
		String userName = null;
		for (String id : ids) {
			JsonObject filing = filing(id);
			if (filing == null) return fail(404, "报备不存在: " + id);
			if (takingOf(id) != null) return fail(409, "报备" + id + "(" + string(filing, "userName") + ")已带看确认,不能重复确认");
			// The consultant must be listed in every filing's estate. The name recorded for all
			// takings comes from the last filing's estate. A filing whose estate is missing yields
			// null and is refused with 400.
			userName = takerName(estate(string(filing, "estateId")), userId);
			if (userName == null) return fail(400, "置业顾问不属于该楼盘");
			filings.add(filing);
		}
		// All takings of one call share one timestamp. validDate is the ISO date 30 days after
		// today, with no time.
		LocalDateTime now = LocalDateTime.now();
		for (JsonObject filing : filings) {
			JsonObject taking = new JsonObject();
			taking.addProperty("filingId", string(filing, "id"));
			taking.addProperty("userId", userId);
			taking.addProperty("userName", userName);
			taking.addProperty("takingDate", now.format(TIME));
			taking.addProperty("validDate", LocalDate.now().plusDays(30).toString());
			data.getAsJsonArray("takings").add(taking);
		}
		// For example, three filings give the batch message with the count 3.
		return ok(filings.size() > 1 ? "批量带看确认完成,共" + filings.size() + "条" : "带看确认完成");
	}

	private static String takerName(JsonObject estate, String userId) {
		for (JsonElement e : array(estate, "takers")) {
			if (userId.equals(string(e.getAsJsonObject(), "empId"))) return string(e.getAsJsonObject(), "empName");
		}
		return null;
	}

	/** The stored filing with this id, or null. */
	public synchronized JsonObject filing(String id) {
		// Skips filings without an id. It returns the stored object itself, so changes to it
		// change the served data.
		for (JsonElement e : array(data, "filings")) {
			if (e.getAsJsonObject().has("id") && string(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
		}
		return null;
	}

	/** The taking of this filing, or null while it is not taken. */
	public synchronized JsonObject takingOf(String filingId) {
		for (JsonElement e : data.getAsJsonArray("takings")) {
			if (string(e.getAsJsonObject(), "filingId").equals(filingId)) return e.getAsJsonObject();
		}
		return null;
	}

	public synchronized JsonObject estate(String estateId) {
		for (JsonElement e : array(data, "estates")) {
			if (string(e.getAsJsonObject(), "id").equals(estateId)) return e.getAsJsonObject();
		}
		return null;
	}

	/**
	 * A missing or non-array value gives an empty list, which callers answer with 400. Number
	 * elements come back as their text, so 12 gives "12".
	 */
	private static List<String> ids(JsonElement array) {
		List<String> out = new ArrayList<>();
		if (array != null && array.isJsonArray()) {
			for (JsonElement e : array.getAsJsonArray()) out.add(e.getAsString());
		}
		return out;
	}

	private static String string(JsonObject o, String key) {
		// A missing key and JSON null both give null. Numbers and booleans give their text, while
		// an object or array value makes getAsString throw, which handle turns into 400.
		return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}

	private static JsonArray array(JsonObject o, String key) {
		// A missing or non-array value gives a fresh empty array, so loops over it do nothing.
		// Adding to that array stores nothing in o.
		return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	private static JsonObject ok(String msg) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 200);
		reply.addProperty("msg", msg);
		return reply;
	}

	private static JsonObject fail(int code, String msg) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", code);
		reply.addProperty("msg", msg);
		return reply;
	}
}
