// Part of the replacement server (stands in for the app's remote server): houses, rooms and
// transactions. Data in data/house.json: the classes Room, RowNumber, CentralizedChooseHouse,
// RoomReserve, SubscribeV (read and saved by the generic ObjectStore services), "queryFilters"
// (struId → filter groups of the transaction lists) and "transcationQueries" (name → {class,
// filters{cond key: property path}, dates[properties], keyword[paths], columns{row key: path}, orderBy}).
// Services:
//   findQueryFilter [name, {project, struId}] → the filter groups of the struId (or of the name), items from the data;
//   findTranscationListData [query, page, size, {cond}] → {page, dataList}: a comma list in a cond value
//     matches any of its keys, "<date>_GTE"/"_LTE" bound a date, keyword searches the keyword paths;
//   callPublishService ["RoomLock", {room, tag: lock|unLock, lockVoucherOid}] → {status "true"|"false", info};
//   getDetailInfoByOid ["customer", oid] → the customer as CustomerBean;
//   findRoomCusHistory [room oid] → [{cusName, cusOid, saleOppoOid, traceDate, tracePeople}] from its vouchers;
//   getRoomInfosById [room oid] → the room (RoomBean);
//   customizedPrice ["init", {project}] → the payment modes, interest modes and rates of "customizedPrice" in the data;
//     ["result", {roomAmount, zk, fkfs, jxfs, dkze, sdze, sdnx, sdlv, gjjze, gjjnx, gjjlv}] → baseInfo and, per loan,
//     the monthly plan (equal instalments for jxfs "1", equal principal for "2") grouped by year.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

/**
 * Registration binds each service name to a lambda that reads the call's positional arguments and
 * hands them to one private method, with paging defaulting to page 1 and size 10. The list query
 * walks every stored object of the query's class through passes, sorts the matches as text on
 * orderBy (a leading "-" reverses it), then builds rows only for the requested page slice. Room
 * locking writes lockVoucherOid straight onto the Room object that store.find returns, so the
 * change stays in the store for later calls. The price result derives the commercial and fund loan
 * amounts from fkfs before handing each positive one to plan, which computes month by month and
 * groups the months by year.
 */
final class HouseServices {
	private final JsonObject data;
	private final ObjectStore store;

	private HouseServices(JsonObject data, ObjectStore store) {
		this.data = data;
		this.store = store;
	}

	static void register(ReplacementServer server, JsonObject data, ObjectStore store) {
		HouseServices house = new HouseServices(data, store);
		server.service("findQueryFilter", c -> house.queryFilter(c.string(0), c.object(1)));
		server.service("findTranscationListData", c -> house.listData(c.string(0), c.number(1, 1), c.number(2, 10), c.object(3)));
		server.service("callPublishService", c -> house.publishService(c.string(0), c.object(1)));
		server.service("getDetailInfoByOid", c -> house.detailInfo(c.string(0), c.string(1)));
		server.service("findRoomCusHistory", c -> house.cusHistory(c.string(0)));
		server.service("getRoomInfosById", c -> house.roomInfo(c.string(0)));
		server.service("customizedPrice", c -> "init".equals(c.string(0)) ? house.priceInit() : house.priceResult(c.object(1)));
	}

	// ---- transaction lists

	/** The filter groups: {name, type, property, mult, items[{oid, name, childs[]}]}, items from a class of the project. */
	private JsonArray queryFilter(String name, JsonObject args) throws ServiceException {
		JsonObject all = ObjectStore.child(data, "queryFilters");
		String struId = string(args, "struId");
		JsonArray groups = all.has(struId == null ? "" : struId) ? all.getAsJsonArray(struId) : all.getAsJsonArray(name);
		if (groups == null) throw new ServiceException("未知的过滤器 " + name);
		String project = string(args, "project");
		JsonArray out = new JsonArray();
		for (JsonElement g : groups) {
			JsonObject group = g.getAsJsonObject().deepCopy();
			String cls = string(group, "class");
			if (cls != null) {
				JsonArray items = new JsonArray();
				for (JsonElement e : store.list(cls)) {
					JsonObject o = e.getAsJsonObject();
					String of = ObjectStore.key(o.get("project"));
					if (project != null && !project.isEmpty() && !of.isEmpty() && !of.equals(project)) continue;
					JsonObject item = new JsonObject();
					item.addProperty("oid", string(o, "oid"));
					item.addProperty("name", string(o, "name"));
					if (o.has("members")) item.add("childs", o.get("members").deepCopy());
					items.add(item);
				}
				group.add("items", items);
				group.remove("class");
			}
			out.add(group);
		}
		return out;
	}

	private JsonObject listData(String name, int page, int size, JsonObject cond) throws ServiceException {
		JsonObject query = ObjectStore.child(ObjectStore.child(data, "transcationQueries"), name == null ? "" : name);
		String cls = string(query, "class");
		if (cls == null) throw new ServiceException("未知的查询方案 " + name);
		if (size <= 0) size = 10;
		if (page < 1) page = 1;
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : store.list(cls)) {
			if (passes(query, e.getAsJsonObject(), cond)) found.add(e.getAsJsonObject());
		}
		String orderBy = string(query, "orderBy");
		if (orderBy != null) {
			String property = orderBy.replaceFirst("^-", "");
			Comparator<JsonObject> order = Comparator.comparing(o -> ObjectStore.key(o.get(property)));
			found.sort(orderBy.startsWith("-") ? order.reversed() : order);
		}
		JsonObject columns = ObjectStore.child(query, "columns");
		JsonArray dataList = new JsonArray();
		for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
			JsonObject row = store.row(cls, found.get(i));
			for (String column : columns.keySet()) {
				JsonElement v = store.at(found.get(i), columns.get(column).getAsString());
				row.addProperty(column, v != null && v.isJsonObject() ? string(v.getAsJsonObject(), "name") : ObjectStore.key(v));
			}
			dataList.add(row);
		}
		JsonObject result = new JsonObject();
		result.add("page", Queries.page(page, size, found.size()));
		result.add("dataList", dataList);
		return result;
	}

	private boolean passes(JsonObject query, JsonObject obj, JsonObject cond) {
		JsonObject filters = ObjectStore.child(query, "filters");
		for (String k : filters.keySet()) {
			String wanted = ObjectStore.key(cond.get(k));
			if (wanted.isEmpty()) continue;
			String value = ObjectStore.key(store.at(obj, filters.get(k).getAsString()));
			if (!Arrays.asList(wanted.split(",")).contains(value)) return false;
		}
		for (JsonElement d : ObjectStore.array(query, "dates")) {
			String value = ObjectStore.key(obj.get(d.getAsString()));
			String from = ObjectStore.key(cond.get(d.getAsString() + "_GTE"));
			String to = ObjectStore.key(cond.get(d.getAsString() + "_LTE"));
			if (!from.isEmpty() && value.compareTo(from) < 0) return false;
			if (!to.isEmpty() && value.compareTo(to.length() == 10 ? to + "~" : to) > 0) return false;
		}
		String keyword = ObjectStore.key(cond.get("keyword"));
		if (keyword.isEmpty()) return true;
		for (JsonElement k : ObjectStore.array(query, "keyword")) {
			JsonElement v = store.at(obj, k.getAsString());
			String text = v != null && v.isJsonObject() ? string(v.getAsJsonObject(), "name") : ObjectStore.key(v);
			if (text != null && text.contains(keyword)) return true;
		}
		return false;
	}

	// ---- rooms

	/** RoomLock: a room is held for one voucher; another voucher's lock is refused until it is unlocked. */
	private JsonObject publishService(String name, JsonObject args) throws ServiceException {
		if (!"RoomLock".equals(name)) throw new ServiceException("未知的服务 " + name);
		JsonObject room = store.find("Room", string(args, "room"));
		if (room == null) throw new ServiceException("房间不存在 " + string(args, "room"));
		String voucher = string(args, "lockVoucherOid");
		String holder = string(room, "lockVoucherOid");
		JsonObject result = new JsonObject();
		if ("lock".equals(string(args, "tag"))) {
			if (holder != null && !holder.equals(voucher)) {
				return answer(result, false, "房间" + string(room, "name") + "已被锁定，请选择其他房间");
			}
			if (!"1".equals(ObjectStore.key(room.get("roomStatus")))) {
				return answer(result, false, "房间" + string(room, "name") + "不是待售状态，不能锁定");
			}
			room.addProperty("lockVoucherOid", voucher);
			return answer(result, true, "锁定成功");
		}
		if ("unLock".equals(string(args, "tag"))) {
			if (holder == null || !holder.equals(voucher)) return answer(result, false, "房间未被该单据锁定");
			room.remove("lockVoucherOid");
			return answer(result, true, "解锁成功");
		}
		throw new ServiceException("未知的操作 " + string(args, "tag"));
	}

	private static JsonObject answer(JsonObject result, boolean ok, String info) {
		result.addProperty("status", String.valueOf(ok));
		result.addProperty("success", ok);
		result.addProperty("info", info);
		return result;
	}

	/** The customers who chose or bought the room (choose-house and sale vouchers), newest first. */
	private JsonArray cusHistory(String room) {
		List<JsonObject> found = new ArrayList<>();
		for (String cls : new String[]{"CentralizedChooseHouse", "SubscribeV"}) {
			for (JsonElement e : store.list(cls)) {
				if (room != null && room.equals(ObjectStore.key(e.getAsJsonObject().get("room")))) found.add(e.getAsJsonObject());
			}
		}
		found.sort(Comparator.comparing((JsonObject o) -> ObjectStore.key(o.get("voucherDate"))).reversed());
		JsonArray out = new JsonArray();
		for (JsonObject v : found) {
			JsonObject h = new JsonObject();
			JsonElement customer = store.at(v, "saleOpporunity$$customer");
			h.addProperty("cusName", customer != null && customer.isJsonObject() ? string(customer.getAsJsonObject(), "name") : "");
			h.addProperty("cusOid", ObjectStore.key(customer));
			h.addProperty("saleOppoOid", ObjectStore.key(v.get("saleOpporunity")));
			h.addProperty("traceDate", string(v, "voucherDate"));
			JsonElement sales = v.get("sales");
			h.addProperty("tracePeople", sales != null && sales.isJsonObject() ? string(sales.getAsJsonObject(), "name") : "");
			out.add(h);
		}
		return out;
	}

	private JsonObject roomInfo(String oid) throws ServiceException {
		JsonObject room = store.find("Room", oid);
		if (room == null) throw new ServiceException("房间不存在 " + oid);
		return store.row("Room", room);
	}

	// ---- customized price

	private JsonObject priceInit() {
		return ObjectStore.child(data, "customizedPrice").deepCopy();
	}

	private JsonObject priceResult(JsonObject in) throws ServiceException {
		double roomAmount = number(in, "roomAmount");
		if (roomAmount <= 0) throw new ServiceException("请先选择房间");
		double discount = in.has("zk") && number(in, "zk") > 0 ? number(in, "zk") : 100;
		double total = roomAmount * discount / 100;
		int type = (int) number(in, "fkfs");
		double loan = number(in, "dkze");
		if (loan > total) throw new ServiceException("贷款总额不能大于折后总价");
		double commercial = type == 3 ? loan : type == 5 ? number(in, "sdze") : 0;
		double fund = type == 4 ? loan : type == 5 ? number(in, "gjjze") : 0;
		if ((type == 3 || type == 4 || type == 5) && loan <= 0) throw new ServiceException("请输入贷款总额");
		if (type == 5 && Math.abs(commercial + fund - loan) > 1) throw new ServiceException("商贷金额与公积金金额之和应等于贷款总额");
		JsonObject result = new JsonObject();
		JsonArray base = new JsonArray();
		base.add(keyValue("房间总价", money(roomAmount)));
		base.add(keyValue("折扣", money(discount) + "%"));
		base.add(keyValue("折后总价", money(total)));
		base.add(keyValue("首付", money(total - loan)));
		base.add(keyValue("贷款总额", money(loan)));
		result.add("baseInfo", base);
		boolean equalPrincipal = "2".equals(string(in, "jxfs"));
		if (commercial > 0) result.add("sdInfos", plan(commercial, number(in, "sdlv"), years(in, "sdnx"), equalPrincipal, "sdyjhk"));
		if (fund > 0) result.add("gjjInfos", plan(fund, number(in, "gjjlv"), years(in, "gjjnx"), equalPrincipal, "gjjyjhk"));
		return result;
	}

	/** The monthly plan of a loan at a yearly rate (percent): first month's payment, total paid, total interest, months by year. */
	private static JsonObject plan(double amount, double yearRate, int years, boolean equalPrincipal, String monthlyKey) {
		double r = yearRate / 100 / 12;
		int months = years * 12;
		double instalment = r == 0 ? amount / months : amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
		double left = amount, paid = 0, interestTotal = 0, first = 0;
		JsonArray byYear = new JsonArray();
		JsonArray monthsOfYear = null;
		for (int m = 1; m <= months; m++) {
			double interest = left * r;
			double principal = equalPrincipal ? amount / months : instalment - interest;
			left = Math.max(0, left - principal);
			if (m == 1) first = principal + interest;
			paid += principal + interest;
			interestTotal += interest;
			if ((m - 1) % 12 == 0) {
				JsonObject year = new JsonObject();
				year.addProperty("year", String.valueOf((m - 1) / 12 + 1));
				monthsOfYear = new JsonArray();
				year.add("infos", monthsOfYear);
				byYear.add(year);
			}
			JsonObject month = new JsonObject();
			month.addProperty("month", m + "月");
			month.addProperty("chbj", money(principal));
			month.addProperty("chlx", money(interest));
			month.addProperty("chbx", money(principal + interest));
			month.addProperty("sybj", money(left));
			monthsOfYear.add(month);
		}
		JsonObject out = new JsonObject();
		out.addProperty(monthlyKey, money(first));
		out.addProperty("zhkje", money(paid));
		out.addProperty("interestTotal", money(interestTotal));
		out.add("infos", byYear);
		return out;
	}

	private static int years(JsonObject in, String key) throws ServiceException {
		int years = (int) number(in, key);
		if (years < 1 || years > 30) throw new ServiceException("贷款年限应为1到30年");
		return years;
	}

	private static double number(JsonObject in, String key) throws ServiceException {
		String v = string(in, key);
		if (v == null || v.trim().isEmpty()) return 0;
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			throw new ServiceException("数值格式错误 " + key);
		}
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	private static JsonObject keyValue(String key, String value) {
		JsonObject o = new JsonObject();
		o.addProperty("key", key);
		o.addProperty("value", value);
		return o;
	}

	/** The customer (CustomerBean): officeTel from linkTel, the certificate and its type. */
	private JsonObject detailInfo(String kind, String oid) throws ServiceException {
		if (!"customer".equals(kind)) throw new ServiceException("未知的类型 " + kind);
		JsonObject customer = store.find("Customer", oid);
		if (customer == null) throw new ServiceException("客户不存在 " + oid);
		JsonObject out = new JsonObject();
		out.addProperty("oid", oid);
		out.addProperty("name", string(customer, "name"));
		out.addProperty("officeTel", string(customer, "linkTel"));
		out.addProperty("spareTel", string(customer, "spareTel"));
		out.addProperty("certificateType", ObjectStore.key(customer.get("certificateType")));
		JsonElement type = customer.get("certificateType");
		out.addProperty("certificateTypeName", type != null && type.isJsonObject() ? string(type.getAsJsonObject(), "name") : "");
		out.addProperty("certificateId", string(customer, "certificate"));
		out.addProperty("certificateAddress", string(customer, "address"));
		return out;
	}
}
