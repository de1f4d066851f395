// Part of the replacement server (stands in for the app's remote server): query schemes by name.
// data.json "schemes": name → {class, where{property: value; "$staff" etc. are the session's}, filters[cond
// keys; one ending _LIKE (contains), _GTE or _LTE (at or after, at or before; a shorter bound such as a date
// takes in its whole day) tests the property before that ending], optional[cond keys an
// object without the property passes], keyword[properties searched by cond.keyword], orderBy ("-" first
// = descending), pageSize, stored (rows are the stored objects as they are, nested lists kept)}. Serves queryPage [scheme, page, size, {cond}] and queryList [scheme, page, {cond}].
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class Queries {
	private final JsonObject schemes;
	private final ObjectStore store;

	Queries(JsonObject data, ObjectStore store) {
		this.schemes = ObjectStore.child(data, "schemes");
		this.store = store;
	}

	/**
	 * One page of the scheme's objects that pass its fixed conditions and the request's conditions (a cond
	 * key named in filters, "$$" reading as a step into a referenced object, e.g. "parent$$project"; empty
	 * values filter nothing): {page{...}, dataList[rows]}. size ≤ 0 takes the scheme's pageSize (10 if none).
	 */
	JsonObject query(String name, int page, int size, JsonObject cond, JsonObject user) throws ServiceException {
		if (name == null || !schemes.has(name)) throw new ServiceException("未知的查询方案 " + name);
		JsonObject scheme = schemes.getAsJsonObject(name);
		String cls = string(scheme, "class");
		if (size <= 0) size = scheme.has("pageSize") ? scheme.get("pageSize").getAsInt() : 10;
		if (page < 1) page = 1;
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : store.list(cls)) {
			if (passes(scheme, e.getAsJsonObject(), cond == null ? new JsonObject() : cond, user)) found.add(e.getAsJsonObject());
		}
		String orderBy = string(scheme, "orderBy");
		if (orderBy != null) {
			String property = orderBy.replaceFirst("^-", "");
			Comparator<JsonObject> order = Comparator.comparing(o -> ObjectStore.key(o.get(property)));
			found.sort(orderBy.startsWith("-") ? order.reversed() : order);
		}
		JsonArray dataList = new JsonArray();
		long from = (long) (page - 1) * size;
		for (long i = from; i < found.size() && i < from + size; i++) dataList.add(ReplacementServer.bool(scheme, "stored") ? found.get((int) i).deepCopy() : store.row(cls, found.get((int) i)));
		JsonObject result = new JsonObject();
		result.add("page", page(page, size, found.size()));
		result.add("dataList", dataList);
		return result;
	}

	private boolean passes(JsonObject scheme, JsonObject obj, JsonObject cond, JsonObject user) {
		JsonObject where = scheme.has("where") ? scheme.getAsJsonObject("where") : new JsonObject();
		for (String k : where.keySet()) {
			if (!ObjectStore.key(ObjectStore.defaultValue(where.get(k), user)).equals(ObjectStore.key(store.at(obj, k)))) return false;
		}
		JsonArray optional = ObjectStore.array(scheme, "optional");
		for (JsonElement f : ObjectStore.array(scheme, "filters")) {
			String k = f.getAsString();
			String wanted = ObjectStore.key(cond.get(k));
			if (wanted.isEmpty()) continue;
			String value = ObjectStore.key(store.at(obj, k.replaceFirst("_(LIKE|GTE|LTE)$", "")));
			if (value.isEmpty() && optional.contains(f)) continue;
			String part = value.substring(0, Math.min(value.length(), wanted.length()));
			if (k.endsWith("_LIKE") ? !value.contains(wanted) : k.endsWith("_GTE") ? part.compareTo(wanted) < 0
					: k.endsWith("_LTE") ? part.compareTo(wanted) > 0 : !wanted.equals(value)) return false;
		}
		String keyword = ObjectStore.key(cond.get("keyword"));
		if (keyword.isEmpty() || ObjectStore.array(scheme, "keyword").size() == 0) return true;
		for (JsonElement f : ObjectStore.array(scheme, "keyword")) {
			JsonElement v = obj.get(f.getAsString());
			String text = v != null && v.isJsonObject() ? string(v.getAsJsonObject(), "name") : ObjectStore.key(v);
			if (text != null && text.contains(keyword)) return true;
		}
		return false;
	}

	/** PageBean: 1-based pages of size over total items. */
	static JsonObject page(int page, int size, int total) {
		int totalPage = (int) ((total + (long) size - 1) / size);
		boolean hasNext = page < totalPage;
		JsonObject p = new JsonObject();
		p.addProperty("currentPage", page);
		p.addProperty("pageSize", size);
		p.addProperty("totalNumber", total);
		p.addProperty("totalPage", totalPage);
		p.addProperty("hasNext", hasNext);
		p.addProperty("nextPageNumber", hasNext ? page + 1 : page);
		p.addProperty("hasPrevious", page > 1);
		p.addProperty("previousPageNumber", page > 1 ? page - 1 : 1);
		return p;
	}
}
