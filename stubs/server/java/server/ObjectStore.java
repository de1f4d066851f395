// Part of the replacement server (stands in for the app's remote server): the value objects by class
// code. data.json "classes" holds each class's form fields, lines, checks, save effects and list columns;
// "objects" holds the stored objects of each class. Serves loadValueObject, createValueObject,
// saveValueObject, tempSaveValueObject, deleteValueObject, checkBeforeSave, queryDetail, loadLinePage,
// findAuditInfoList (the approval steps of a voucher's workflow, WfBiz, and of its mails, WfBizMail).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class ObjectStore {
	/** uiType → muicomponentTypeCon (the app's FieldTypeNames read backwards). */
	private static final Map<String, Integer> UI_CODES = Map.ofEntries(Map.entry("RadioButton", 1), Map.entry("Date", 3),
			Map.entry("Table", 4), Map.entry("Text", 7), Map.entry("TextMult", 9), Map.entry("CheckBox", 12),
			Map.entry("CheckBoxList", 14), Map.entry("File", 15), Map.entry("Image", 16), Map.entry("Map", 90),
			Map.entry("ImageMult", 101), Map.entry("ImageMultTxt", 102), Map.entry("DateTime", 104));
	/** Keys of a form reply that come back inside saved records and are not values of the object. */
	private static final Set<String> ENVELOPE = Set.of("oprStatus", "addInfo", "initData", "valueObject", "wfbiz", "msg", "success");

	private final JsonObject data;
	private final JsonObject classes;
	private final JsonObject objects;
	/** The objects createValueObject made, by oid (a first save starts from them). */
	private final Map<String, JsonObject> created = new java.util.concurrent.ConcurrentHashMap<>();

	ObjectStore(JsonObject data) {
		this.data = data;
		this.classes = child(data, "classes");
		this.objects = child(data, "objects");
	}

	// ---- services

	/** loadValueObject [cls (may be empty: found by oid), oid] → form of the stored object, oprStatus 2. */
	JsonObject load(String cls, String oid) throws ServiceException {
		if (cls == null || cls.isEmpty()) cls = classOf(oid);
		// a workflow mail stands for the document it is about (srcOid): the review screen loads the mail's oid
		if ("WfBizMail".equals(cls)) return load(null, string(existing(cls, oid), "srcOid"));
		return form(classDef(cls), existing(cls, oid), 2);
	}

	/**
	 * createValueObject [cls, {initial values}] → form of a new, unsaved object: new oid, oprStatus 1, the
	 * fields' defaults, the initial values, then fields with "from" (a path like "saleOpporunity$$opporunityLevel").
	 */
	JsonObject create(String cls, JsonObject initial, JsonObject user) throws ServiceException {
		JsonObject def = classDef(cls);
		JsonObject obj = new JsonObject();
		for (JsonElement e : fields(def)) {
			JsonObject f = e.getAsJsonObject();
			if (f.has("default")) put(obj, string(f, "code"), value(f, defaultValue(f.get("default"), user)));
		}
		JsonObject values = normalize(def, initial);
		for (String key : values.keySet()) put(obj, key, values.get(key));
		for (JsonElement e : fields(def)) {
			JsonObject f = e.getAsJsonObject();
			if (f.has("from") && !obj.has(string(f, "code"))) put(obj, string(f, "code"), value(f, at(obj, string(f, "from"))));
		}
		obj.addProperty("oid", newOid());
		created.put(string(obj, "oid"), obj.deepCopy());
		return form(def, obj, 1);
	}

	/**
	 * saveValueObject / tempSaveValueObject [cls, {oid, oprStatus 1|2, values..., <line property>: [records, oprStatus 1|2|3]}]:
	 * checks required fields (not for a draft), stores the object and its lines, applies the class's
	 * onSave effects; answers the form of the stored object (oprStatus 2) with msg and success.
	 */
	JsonObject save(String cls, JsonObject in, boolean draft) throws ServiceException {
		JsonObject def = classDef(cls);
		JsonObject obj = merged(cls, def, in);
		// the file fields named in addInfo.fileFields keep each uploaded name as "stored name:file name"
		JsonObject addInfo = in.has("addInfo") && in.get("addInfo").isJsonObject() ? in.getAsJsonObject("addInfo") : null;
		for (JsonElement f : array(addInfo, "fileFields")) {
			String names = key(obj.get(f.getAsString()));
			if (!names.isEmpty()) obj.addProperty(f.getAsString(), names.replaceAll("(^|,)([^,:]*/)?([^,:/]+)(?=,|$)", "$1$2$3:$3"));
		}
		String oid = string(obj, "oid");
		List<Runnable> lineWrites = new ArrayList<>();
		for (JsonElement e : array(def, "lines")) {
			JsonObject line = e.getAsJsonObject();
			JsonElement records = obj.remove(string(line, "property"));
			if (records == null || !records.isJsonArray()) continue;
			String lineCls = string(line, "class");
			JsonObject lineDef = classDef(lineCls);
			for (JsonElement r : records.getAsJsonArray()) {
				JsonObject record = r.getAsJsonObject();
				if (oprStatus(record) == 3) {
					String lineOid = string(record, "oid");
					lineWrites.add(() -> remove(lineCls, lineOid));
					continue;
				}
				JsonObject stored = merged(lineCls, lineDef, record);
				stored.add(parentProperty(lineDef), reference(obj));
				if (!draft) requireFields(lineDef, stored, line.has("tab") ? string(line, "tab") + "中的" : "");
				lineWrites.add(() -> store(lineCls, stored));
			}
		}
		if (!draft) requireFields(def, obj, "");
		store(cls, obj);
		lineWrites.forEach(Runnable::run);
		for (JsonElement e : array(def, "onSave")) effect(e.getAsJsonObject(), obj);
		JsonObject result = form(def, find(cls, oid), 2);
		result.addProperty("msg", draft ? "暂存成功" : "保存成功");
		result.addProperty("success", true);
		return result;
	}

	/** deleteValueObject [cls (may be empty), oid]: removes the object and its lines. */
	JsonObject delete(String cls, String oid) throws ServiceException {
		if (cls == null || cls.isEmpty()) cls = classOf(oid);
		JsonObject def = classDef(cls);
		existing(cls, oid);
		for (JsonElement e : array(def, "lines")) {
			String lineCls = string(e.getAsJsonObject(), "class");
			for (JsonObject child : children(lineCls, classDef(lineCls), oid)) remove(lineCls, string(child, "oid"));
		}
		remove(cls, oid);
		JsonObject result = new JsonObject();
		result.addProperty("oid", oid);
		result.addProperty("oprStatus", "3");
		result.addProperty("success", true);
		result.addProperty("msg", "删除成功");
		return result;
	}

	/**
	 * checkBeforeSave [cls, {object}] → {checkLevel, warnInfo}: "2" for a missing required field, else the
	 * first of the class's checks that holds ({level, warn, same:[a,b] | duplicate:[fields] | empty:field |
	 * equals:{field:value}}; "{field}" in warn is filled in), else "0".
	 */
	JsonObject checkBeforeSave(String cls, JsonObject in) throws ServiceException {
		JsonObject def = classDef(cls);
		JsonObject obj = merged(cls, def, in);
		JsonObject result = new JsonObject();
		try {
			requireFields(def, obj, "");
		} catch (ServiceException e) {
			result.addProperty("checkLevel", "2");
			result.addProperty("warnInfo", e.getMessage());
			return result;
		}
		for (JsonElement e : array(def, "checks")) {
			JsonObject check = e.getAsJsonObject();
			if (!holds(cls, check, obj)) continue;
			String warn = string(check, "warn");
			for (String key : obj.keySet()) warn = warn.replace("{" + key + "}", display(def, key, obj.get(key)));
			result.addProperty("checkLevel", string(check, "level"));
			result.addProperty("warnInfo", warn);
			return result;
		}
		result.addProperty("checkLevel", "0");
		result.addProperty("warnInfo", "");
		return result;
	}

	/** queryDetail [cls, oid] → {valueObject: the object as a list row, with addInfo.valueObject = the object}. */
	JsonObject detail(String cls, String oid) throws ServiceException {
		if (cls == null || cls.isEmpty()) cls = classOf(oid);
		JsonObject result = new JsonObject();
		result.add("valueObject", row(cls, existing(cls, oid)));
		return result;
	}

	/** loadLinePage [line cls, page, {parent}] → {page, dataList: [the page-th line of parent, 1-based, with oprStatus 2 and addInfo.initData]}. */
	JsonObject linePage(String cls, int page, JsonObject cond) throws ServiceException {
		JsonObject def = classDef(cls);
		List<JsonObject> lines = children(cls, def, string(cond, "parent"));
		JsonArray dataList = new JsonArray();
		if (page >= 1 && page <= lines.size()) {
			JsonObject line = lines.get(page - 1);
			JsonObject item = line.deepCopy();
			item.addProperty("oprStatus", 2);
			JsonObject addInfo = new JsonObject();
			addInfo.add("initData", initData(def, line));
			addInfo.add("lines", lines(def, line));
			item.add("addInfo", addInfo);
			dataList.add(item);
		}
		JsonObject result = new JsonObject();
		result.add("page", Queries.page(page, 1, lines.size()));
		result.add("dataList", dataList);
		return result;
	}

	/**
	 * findAuditInfoList [oid of a workflow (WfBiz) or of one of its mails (WfBizMail)] → {dataList: the workflow and
	 * the mails of the same voucher (srcOid), each with addInfo.auditInfoList: its stored audits as handled steps
	 * (name = the step, participators = who, handled "true"), then its current step when still pending (auditStatus 1)}.
	 */
	JsonObject auditInfo(String oid) throws ServiceException {
		JsonObject start = find("WfBiz", oid);
		if (start == null) start = find("WfBizMail", oid);
		if (start == null) throw new ServiceException("记录不存在或已被删除 " + oid);
		String src = string(start, "srcOid");
		JsonArray dataList = new JsonArray();
		for (String cls : List.of("WfBiz", "WfBizMail")) {
			for (JsonElement e : list(cls)) {
				JsonObject record = e.getAsJsonObject();
				if (record != start && (src == null || !src.equals(string(record, "srcOid")))) continue;
				JsonArray steps = new JsonArray();
				JsonObject stored = record.has("addInfo") ? record.getAsJsonObject("addInfo") : null;
				for (JsonElement a : array(stored, "auditInfoList")) {
					JsonObject step = a.getAsJsonObject().deepCopy();
					step.addProperty("name", string(step, "nodeName"));
					step.addProperty("participators", "(" + string(a.getAsJsonObject(), "name") + ")");
					step.addProperty("handled", String.valueOf("true".equals(string(step, "handled"))));
					steps.add(step);
				}
				if ("1".equals(string(record, "auditStatus"))) {
					JsonObject step = new JsonObject();
					step.addProperty("name", string(record, "activityName"));
					step.addProperty("handled", "false");
					steps.add(step);
				}
				JsonObject item = record.deepCopy();
				JsonObject addInfo = new JsonObject();
				addInfo.add("auditInfoList", steps);
				item.add("addInfo", addInfo);
				dataList.add(item);
			}
		}
		JsonObject result = new JsonObject();
		result.add("dataList", dataList);
		return result;
	}

	// ---- objects

	JsonObject classDef(String cls) throws ServiceException {
		if (cls == null || !classes.has(cls)) throw new ServiceException("未知的类 " + cls);
		return classes.getAsJsonObject(cls);
	}

	JsonArray list(String cls) {
		if (!objects.has(cls)) objects.add(cls, new JsonArray());
		return objects.getAsJsonArray(cls);
	}

	JsonObject find(String cls, String oid) {
		if (oid == null || cls == null) return null;
		for (JsonElement e : list(cls)) {
			if (oid.equals(string(e.getAsJsonObject(), "oid"))) return e.getAsJsonObject();
		}
		return null;
	}

	private JsonObject existing(String cls, String oid) throws ServiceException {
		JsonObject obj = find(cls, oid);
		if (obj == null) throw new ServiceException("记录不存在或已被删除 " + oid);
		return obj;
	}

	/** The value at a path "a$$b": property a, then b of the object a refers to (looked up by its oid when the reference lacks b, or is the oid alone). */
	JsonElement at(JsonObject obj, String path) {
		JsonElement current = obj;
		for (String step : path.split("\\$\\$")) {
			if (current != null && current.isJsonPrimitive()) current = findAnywhere(current.getAsString());
			if (current == null || !current.isJsonObject()) return null;
			JsonObject o = current.getAsJsonObject();
			if (!o.has(step) && string(o, "oid") != null && o != obj) o = findAnywhere(string(o, "oid"));
			current = o == null ? null : o.get(step);
		}
		return current;
	}

	/** The stored object with this oid, whatever its class. */
	JsonObject findAnywhere(String oid) {
		for (String cls : objects.keySet()) {
			JsonObject found = find(cls, oid);
			if (found != null) return found;
		}
		return null;
	}

	private String classOf(String oid) throws ServiceException {
		for (String cls : objects.keySet()) {
			if (find(cls, oid) != null) return cls;
		}
		throw new ServiceException("记录不存在或已被删除 " + oid);
	}

	/** The object of this class with this oid; Company, Project and Staff are also read where data.json keeps them (companies, users). */
	JsonObject lookup(String cls, String oid) {
		JsonObject found = find(cls, oid);
		if (found != null || oid == null) return found;
		for (JsonElement c : data.getAsJsonArray("companies")) {
			JsonObject company = c.getAsJsonObject();
			if ("Company".equals(cls) && oid.equals(string(company, "oid"))) return company;
			if ("Project".equals(cls) && company.has("allProject")) {
				for (JsonElement p : company.getAsJsonArray("allProject")) {
					if (oid.equals(string(p.getAsJsonObject(), "key"))) return ref(oid, string(p.getAsJsonObject(), "value"));
				}
			}
		}
		for (JsonElement u : data.getAsJsonArray("users")) {
			JsonObject staff = u.getAsJsonObject().getAsJsonObject("staff");
			if ("Staff".equals(cls) && staff != null && oid.equals(string(staff, "oid"))) return staff;
		}
		return null;
	}

	private void store(String cls, JsonObject obj) {
		JsonArray list = list(cls);
		for (int i = 0; i < list.size(); i++) {
			if (string(obj, "oid").equals(string(list.get(i).getAsJsonObject(), "oid"))) {
				list.set(i, obj);
				return;
			}
		}
		list.add(obj);
	}

	private void remove(String cls, String oid) {
		JsonArray list = list(cls);
		for (int i = 0; i < list.size(); i++) {
			if (oid != null && oid.equals(string(list.get(i).getAsJsonObject(), "oid"))) {
				list.remove(i);
				return;
			}
		}
	}

	/** The stored lines of a line class under one parent, in stored order. */
	List<JsonObject> children(String cls, JsonObject def, String parentOid) {
		List<JsonObject> out = new ArrayList<>();
		String property = parentProperty(def);
		for (JsonElement e : list(cls)) {
			if (parentOid != null && parentOid.equals(key(e.getAsJsonObject().get(property)))) out.add(e.getAsJsonObject());
		}
		return out;
	}

	private static String parentProperty(JsonObject def) {
		return def.has("parentProperty") ? string(def, "parentProperty") : "parent";
	}

	/** The request's object over the stored one (oprStatus 2 needs it stored, 1 makes a new oid when none is given). */
	private JsonObject merged(String cls, JsonObject def, JsonObject in) throws ServiceException {
		String oid = string(in, "oid");
		JsonObject stored = find(cls, oid);
		if (oprStatus(in) == 2 && stored == null) throw new ServiceException("记录不存在或已被删除 " + oid);
		// a new object starts from the values its createValueObject gave it (defaults such as the date)
		JsonObject obj = stored != null ? stored.deepCopy() : oid != null && created.containsKey(oid) ? created.get(oid).deepCopy() : new JsonObject();
		JsonObject values = normalize(def, in);
		for (String key : values.keySet()) put(obj, key, values.get(key));
		obj.addProperty("oid", oid == null || oid.isEmpty() ? newOid() : oid);
		return obj;
	}

	private static int oprStatus(JsonObject o) {
		String s = string(o, "oprStatus");
		return s == null || s.isEmpty() ? 1 : Integer.parseInt(s);
	}

	private void requireFields(JsonObject def, JsonObject obj, String where) throws ServiceException {
		for (JsonElement e : fields(def)) {
			JsonObject f = e.getAsJsonObject();
			if (ReplacementServer.bool(f, "required") && key(obj.get(string(f, "code"))).trim().isEmpty()) {
				throw new ServiceException(where + "'" + string(f, "name") + "'不可为空");
			}
		}
	}

	private boolean holds(String cls, JsonObject check, JsonObject obj) {
		if (check.has("same")) {
			JsonArray same = check.getAsJsonArray("same");
			String a = key(obj.get(same.get(0).getAsString()));
			return !a.isEmpty() && a.equals(key(obj.get(same.get(1).getAsString())));
		}
		if (check.has("empty")) return key(obj.get(string(check, "empty"))).trim().isEmpty();
		if (check.has("equals")) {
			JsonObject equals = check.getAsJsonObject("equals");
			for (String k : equals.keySet()) if (!key(equals.get(k)).equals(key(obj.get(k)))) return false;
			return true;
		}
		if (check.has("duplicate")) {
			for (JsonElement e : list(cls)) {
				JsonObject other = e.getAsJsonObject();
				if (string(obj, "oid").equals(string(other, "oid"))) continue;
				boolean all = true;
				for (JsonElement f : check.getAsJsonArray("duplicate")) {
					String v = key(obj.get(f.getAsString()));
					all &= !v.isEmpty() && v.equals(key(other.get(f.getAsString())));
				}
				if (all) return true;
			}
		}
		return false;
	}

	/** onSave effect {class, oid: property holding the target's oid, set: {target property: property of the saved object}}. */
	private void effect(JsonObject effect, JsonObject obj) {
		JsonObject target = find(string(effect, "class"), key(obj.get(string(effect, "oid"))));
		if (target == null) return;
		JsonObject set = effect.getAsJsonObject("set");
		for (String k : set.keySet()) put(target, k, obj.has(set.get(k).getAsString()) ? obj.get(set.get(k).getAsString()).deepCopy() : null);
	}

	private static String newOid() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	// ---- values

	/** The request's values as stored: envelope keys dropped, references as {oid, name}, "" references as none. */
	private JsonObject normalize(JsonObject def, JsonObject in) {
		JsonObject out = new JsonObject();
		if (in == null) return out;
		for (String k : in.keySet()) {
			if (ENVELOPE.contains(k)) continue;
			JsonObject f = field(def, k);
			out.add(k, f == null ? in.get(k).deepCopy() : value(f, in.get(k)));
		}
		return out;
	}

	/** One field's value as stored: a reference field takes an oid, {oid} or "oid1,oid2" (multiple) and keeps {oid, name}; none is no value. */
	private JsonElement value(JsonObject f, JsonElement v) {
		String refCls = string(f, "ref");
		if (refCls == null || v == null || v.isJsonNull()) return v == null ? JsonNull.INSTANCE : v.deepCopy();
		if (ReplacementServer.bool(f, "multiple")) {
			JsonArray out = new JsonArray();
			if (v.isJsonArray()) {
				for (JsonElement item : v.getAsJsonArray()) out.add(reference(refCls, item));
			} else if (!key(v).isEmpty()) {
				for (String oid : key(v).split(",")) out.add(reference(refCls, new JsonPrimitive(oid.trim())));
			}
			return out.size() == 0 ? JsonNull.INSTANCE : out;
		}
		return key(v).isEmpty() ? JsonNull.INSTANCE : reference(refCls, v);
	}

	private JsonObject reference(String cls, JsonElement v) {
		String oid = key(v);
		JsonObject found = lookup(cls, oid);
		if (found != null) return reference(found);
		return v.isJsonObject() ? v.getAsJsonObject().deepCopy() : ref(oid, null);
	}

	/** {oid, name, code} of an object. */
	private static JsonObject reference(JsonObject o) {
		JsonObject ref = ref(string(o, "oid"), string(o, "name"));
		if (o.has("code")) ref.add("code", o.get("code"));
		return ref;
	}

	private static JsonObject ref(String oid, String name) {
		JsonObject ref = new JsonObject();
		ref.addProperty("oid", oid);
		if (name != null) ref.addProperty("name", name);
		return ref;
	}

	/** "$today", "$now", "$staff", "$company", "$user": the date or the session's user; anything else as given. */
	static JsonElement defaultValue(JsonElement d, JsonObject user) {
		String s = d.isJsonPrimitive() ? d.getAsString() : "";
		switch (s) {
			case "$today":
				return new JsonPrimitive(LocalDate.now().toString());
			case "$now":
				return new JsonPrimitive(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			case "$staff":
			case "$company":
				JsonObject o = user.getAsJsonObject(s.substring(1));
				return o == null ? JsonNull.INSTANCE : reference(o);
			case "$user":
				return reference(user);
			default:
				return d.deepCopy();
		}
	}

	/** The key of a value: a reference's oid, a list's keys joined by ",", a plain value as text, none as "". */
	static String key(JsonElement v) {
		if (v == null || v.isJsonNull()) return "";
		if (v.isJsonObject()) return string(v.getAsJsonObject(), "oid") == null ? "" : string(v.getAsJsonObject(), "oid");
		if (v.isJsonArray()) {
			StringBuilder out = new StringBuilder();
			for (JsonElement e : v.getAsJsonArray()) out.append(out.length() > 0 ? "," : "").append(key(e));
			return out.toString();
		}
		return v.getAsString();
	}

	/** The text shown for a value: a reference's name, an enumeration's name, a list's texts joined by ",". */
	String display(JsonObject def, String property, JsonElement v) {
		if (v == null || v.isJsonNull()) return "";
		if (v.isJsonObject()) {
			String name = string(v.getAsJsonObject(), "name");
			return name == null ? key(v) : name;
		}
		if (v.isJsonArray()) {
			StringBuilder out = new StringBuilder();
			for (JsonElement e : v.getAsJsonArray()) out.append(out.length() > 0 ? "," : "").append(display(def, property, e));
			return out.toString();
		}
		JsonObject f = field(def, property);
		if (f != null && f.has("enum")) {
			for (JsonElement e : f.getAsJsonArray("enum")) {
				if (v.getAsString().equals(string(e.getAsJsonObject(), "id"))) return string(e.getAsJsonObject(), "name");
			}
		}
		return v.getAsString();
	}

	/**
	 * An object as a list row: a reference becomes its name, with its oid under "<property>$$oid"; an
	 * enumeration becomes its name; an empty value is left out; the class's columns are added; addInfo.valueObject
	 * keeps the object itself.
	 */
	JsonObject row(String cls, JsonObject obj) {
		JsonObject def = classes.has(cls) ? classes.getAsJsonObject(cls) : new JsonObject();
		JsonObject row = new JsonObject();
		for (String k : obj.keySet()) {
			JsonElement v = obj.get(k);
			if (v.isJsonObject() || (v.isJsonArray() && v.getAsJsonArray().size() > 0 && v.getAsJsonArray().get(0).isJsonObject())) {
				row.addProperty(k, display(def, k, v));
				row.addProperty(k + "$$oid", key(v));
			} else if (v.isJsonPrimitive()) {
				// a value saved empty is one the object lacks: left out, as a missing value is (a room without a price)
				if (!key(v).isEmpty()) row.addProperty(k, display(def, k, v));
			} else {
				row.add(k, v.deepCopy());
			}
		}
		// the class's "columns" {row key: path}: values read through references (e.g. the customer's phone)
		if (def.has("columns")) {
			for (Map.Entry<String, JsonElement> c : def.getAsJsonObject("columns").entrySet()) row.addProperty(c.getKey(), key(at(obj, c.getValue().getAsString())));
		}
		// a stored addInfo (e.g. a mail's handleType and audits) comes along beside valueObject
		JsonObject addInfo = obj.has("addInfo") && obj.get("addInfo").isJsonObject() ? obj.getAsJsonObject("addInfo").deepCopy() : new JsonObject();
		addInfo.add("valueObject", obj.deepCopy());
		row.add("addInfo", addInfo);
		return row;
	}

	// ---- forms

	/**
	 * The reply of load/create/save: the object's values with oprStatus, plus addInfo{initData, lines}
	 * (InitListDataBean), initData (CreateVOBean) and valueObject (CreateObjectBean).
	 */
	private JsonObject form(JsonObject def, JsonObject obj, int oprStatus) {
		JsonObject result = obj.deepCopy();
		result.addProperty("oprStatus", oprStatus);
		JsonObject valueObject = result.deepCopy();
		// a voucher in approval carries its workflow (the WfBiz whose srcOid is the voucher)
		for (JsonElement e : list("WfBiz")) {
			if (string(obj, "oid") != null && string(obj, "oid").equals(string(e.getAsJsonObject(), "srcOid"))) {
				result.add("wfbiz", ref(string(e.getAsJsonObject(), "oid"), string(e.getAsJsonObject(), "name")));
			}
		}
		JsonArray initData = initData(def, obj);
		JsonObject addInfo = new JsonObject();
		addInfo.add("initData", initData);
		addInfo.add("lines", lines(def, obj));
		result.add("addInfo", addInfo);
		result.add("initData", initData.deepCopy());
		result.add("valueObject", valueObject);
		return result;
	}

	/**
	 * The class's fields as InitDataBean: field {code, name, ui, required, hidden, readOnly, tab, enum[{id,name}],
	 * ref (class), multiple, scheme (query scheme), filterCond, default}.
	 */
	private JsonArray initData(JsonObject def, JsonObject obj) {
		JsonArray out = new JsonArray();
		int index = 0;
		for (JsonElement e : fields(def)) {
			JsonObject f = e.getAsJsonObject();
			String code = string(f, "code");
			String ui = f.has("ui") ? string(f, "ui")
					: f.has("enum") || f.has("ref") ? (ReplacementServer.bool(f, "multiple") ? "CheckBoxList" : "RadioButton") : "Text";
			JsonObject bean = new JsonObject();
			bean.addProperty("label", string(f, "name"));
			bean.addProperty("propertyPath", code);
			bean.addProperty("uiType", ui);
			if (UI_CODES.containsKey(ui)) bean.addProperty("muicomponentTypeCon", UI_CODES.get(ui));
			bean.addProperty("readOnly", ReplacementServer.bool(f, "readOnly"));
			JsonObject property = new JsonObject();
			property.addProperty("code", code);
			property.addProperty("name", string(f, "name"));
			property.addProperty("nullity", !ReplacementServer.bool(f, "required"));
			if (f.has("enum")) {
				JsonObject literals = new JsonObject();
				literals.add("menumerationLiteralList", f.get("enum").deepCopy());
				JsonObject type = new JsonObject();
				type.addProperty("code", code);
				type.add("menumerationType", literals);
				property.add("mdataType", type);
			}
			if (f.has("ref")) {
				JsonObject mclass = new JsonObject();
				mclass.addProperty("code", string(f, "ref"));
				mclass.addProperty("name", classes.has(string(f, "ref")) ? string(classes.getAsJsonObject(string(f, "ref")), "name") : string(f, "ref"));
				JsonObject relation = new JsonObject();
				relation.add("mclass", mclass);
				relation.addProperty("mmultiplicityTypeCon", ReplacementServer.bool(f, "multiple") ? 2 : 1);
				property.add("mrelation", relation);
			}
			bean.add("mproperty", property);
			if (f.has("scheme")) {
				JsonObject scheme = new JsonObject();
				scheme.addProperty("code", string(f, "scheme"));
				scheme.addProperty("name", string(f, "name"));
				bean.add("mqueryScheme", scheme);
			}
			JsonObject addInfo = new JsonObject();
			addInfo.addProperty("index", index++);
			if (f.has("tab")) addInfo.addProperty("tab", string(f, "tab"));
			addInfo.addProperty("hidden", ReplacementServer.bool(f, "hidden"));
			if (f.has("scheme")) addInfo.addProperty("schemeCode", string(f, "scheme"));
			if (f.has("filterCond")) addInfo.add("filterCond", f.get("filterCond").deepCopy());
			addInfo.addProperty("value", key(obj.get(code)));
			// an uploaded picture is kept as "stored name:file name"; a one-picture field shows the stored name
			String shown = display(def, code, obj.get(code));
			addInfo.addProperty("valueString", "Image".equals(ui) || "ImageSign".equals(ui) ? shown.replaceAll(":[^,]*", "") : shown);
			bean.add("addInfo", addInfo);
			out.add(bean);
		}
		return out;
	}

	/** The class's lines {property, class, tab, hidden, initCreateLine[{...}]} as LinesBean of this object. */
	private JsonArray lines(JsonObject def, JsonObject obj) {
		JsonArray out = new JsonArray();
		int index = 0;
		for (JsonElement e : array(def, "lines")) {
			JsonObject line = e.getAsJsonObject();
			String lineCls = string(line, "class");
			JsonObject lineDef = classes.has(lineCls) ? classes.getAsJsonObject(lineCls) : new JsonObject();
			JsonObject bean = new JsonObject();
			bean.addProperty("parent", string(obj, "oid"));
			bean.addProperty("property", string(line, "property"));
			bean.addProperty("tab", string(line, "tab"));
			bean.addProperty("totalCount", children(lineCls, lineDef, string(obj, "oid")).size());
			bean.addProperty("index", index++);
			bean.addProperty("hidden", ReplacementServer.bool(line, "hidden"));
			bean.addProperty("mClassCode", lineCls);
			bean.addProperty("mClassName", string(lineDef, "name"));
			JsonArray initCreate = new JsonArray();
			for (JsonElement i : array(line, "initCreateLine")) initCreate.add(i.isJsonPrimitive() ? i.getAsString() : i.toString());
			bean.add("initCreateLine", initCreate);
			out.add(bean);
		}
		return out;
	}

	private static JsonArray fields(JsonObject def) {
		return array(def, "fields");
	}

	private static JsonObject field(JsonObject def, String code) {
		for (JsonElement e : fields(def)) {
			if (code.equals(string(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
		}
		return null;
	}

	static JsonArray array(JsonObject o, String key) {
		return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	static JsonObject child(JsonObject o, String key) {
		if (!o.has(key)) o.add(key, new JsonObject());
		return o.getAsJsonObject(key);
	}

	/** Sets a value; none (null or JSON null) removes the key. */
	private static void put(JsonObject o, String key, JsonElement v) {
		if (v == null || v.isJsonNull()) o.remove(key);
		else o.add(key, v);
	}
}
