// Part of the replacement server (stands in for the app's remote server): the cost reports. Computed from
// data/cost.json: "cost".subjects (the subject tree by struid, a child naming its "parent"), "cost".budgets
// (a project's target cost, cost still to happen "unHappen", warning scales per leaf subject), "cost".adjustments
// (target "final" and prediction "intend" changes by date) and the objects Contract and StaffApply (contracts
// and fees: a leaf subject "struId", a project, a date). Amounts are 万元.
// At a day E a leaf subject of a project has: happenCost = its contracts (total + alteration) and fees signed
// by E, finalCost = targetCost + target adjustments by E, intendCost = unHappen + prediction adjustments by E,
// dynamicCost = happenCost + intendCost, upDynamicCost = dynamicCost at the end of the month before E;
// parents sum their children. The condition sent ("cond") names project (empty = all of the company), year,
// month or startDate/endDate, struID/struId (a subject), subjectID and keyWord/keyword.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class CostServices {
	/** The report services answering a subject list, all of one form [cond]. */
	private static final String[] SUBJECT_REPORTS = {"getDynamicCostDetail", "getFinalCostAdjust", "getFinalCostAdjustDetail",
			"getDynamicIntendCost", "getDynamicIntendCostDetail", "getDynamicDifference", "getDynamicDifferenceDetail",
			"getCostTargetSavings", "getCostTargetSavingsDetail", "getOutBalanceWarn", "getDynamicCostPrediction"};

	private final JsonObject data;
	private final JsonArray subjects;
	private final ObjectStore store;

	private CostServices(JsonObject data, ObjectStore store) {
		this.data = data;
		this.store = store;
		JsonObject cost = ObjectStore.child(data, "cost");
		this.subjects = ObjectStore.array(cost, "subjects");
	}

	static void register(ReplacementServer server, JsonObject data, ObjectStore store) {
		CostServices cost = new CostServices(data, store);
		server.service("getProjectCostData", c -> cost.projectCostData(c.user, c.object(0)));
		server.service("getProjectActualCostAnalysis", c -> cost.actualCostAnalysis(c.user, c.object(0)));
		server.service("getDynamicMonitoring", c -> cost.monitoring(c.user, c.object(0)));
		for (String method : SUBJECT_REPORTS) {
			server.service(method, c -> cost.report(method, c.user, c.object(0)));
		}
		// the amounts and rows of contracts ("contract") or fees ("cost"); the find...Date forms are the same
		for (String amount : new String[]{"getProjectSubjectAmountData", "findProjectSubjectAmountDate"}) {
			server.service(amount, c -> cost.amounts(c.string(0), c.user, c.object(1)));
		}
		for (String list : new String[]{"getProjectSubjectListData", "findProjectSubjectListDate"}) {
			server.service(list, c -> cost.rows(c.string(0), c.number(1, 1), c.number(2, 10), c.user, c.object(3), list.startsWith("find")));
		}
	}

	// ---------------------------------------------------------------- the condition

	/** The projects the condition covers: its project, else every project of its company (or the user's first). */
	private List<String> projects(JsonObject user, JsonObject cond) throws ServiceException {
		JsonArray allowed = user.getAsJsonArray("companies");
		String company = string(cond, "company");
		String project = string(cond, "project");
		for (JsonElement e : data.getAsJsonArray("companies")) {
			JsonObject c = e.getAsJsonObject();
			if (allowed != null && !allowed.contains(c.get("oid"))) continue;
			if (company != null && !company.isEmpty() && !company.equals(string(c, "oid"))) continue;
			List<String> out = new ArrayList<>();
			JsonArray all = c.has("allProject") ? c.getAsJsonArray("allProject") : c.getAsJsonArray("project");
			for (JsonElement p : all) {
				String key = string(p.getAsJsonObject(), "key");
				if (project == null || project.isEmpty() || project.equals(key)) out.add(key);
			}
			if (out.isEmpty()) throw new ServiceException("项目不存在");
			return out;
		}
		throw new ServiceException("公司不存在");
	}

	/** The last day the condition covers: endDate, else the end of year-month or year, else today. */
	static LocalDate end(JsonObject cond) {
		String endDate = string(cond, "endDate");
		if (endDate != null && !endDate.isEmpty()) return date(endDate);
		String year = string(cond, "year");
		String month = string(cond, "month");
		if (year != null && !year.isEmpty()) {
			YearMonth ym = month != null && !month.isEmpty() ? YearMonth.of(Integer.parseInt(year), Integer.parseInt(month))
					: YearMonth.of(Integer.parseInt(year), 12);
			return ym.atEndOfMonth();
		}
		return LocalDate.now();
	}

	/** The first day the condition covers (startDate), or null for no start. */
	private static LocalDate start(JsonObject cond) {
		String startDate = string(cond, "startDate");
		return startDate == null || startDate.isEmpty() ? null : date(startDate);
	}

	/** "2026-3-5", "2026-03-05" or "2026-03" (its first day). */
	static LocalDate date(String text) {
		String[] parts = text.trim().split("[-/ ]");
		try {
			return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("日期格式错误 " + text);
		}
	}

	/** The subject the condition names for the reports: struID (else struId), or null. */
	private static String struId(JsonObject cond) {
		return either(cond, "struID", "struId");
	}

	/** The first of the two keys with a value, or null. */
	private static String either(JsonObject cond, String first, String second) {
		String s = string(cond, first);
		if (s == null || s.isEmpty()) s = string(cond, second);
		return s == null || s.isEmpty() ? null : s;
	}

	private static String keyword(JsonObject cond) {
		String s = string(cond, "keyWord");
		if (s == null || s.isEmpty()) s = string(cond, "keyword");
		return s == null || s.isEmpty() ? null : s;
	}

	// ---------------------------------------------------------------- subjects and their figures

	private JsonObject subject(String struid) {
		for (JsonElement e : subjects) {
			if (struid.equals(string(e.getAsJsonObject(), "struid"))) return e.getAsJsonObject();
		}
		return null;
	}

	private List<JsonObject> children(String parent) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : subjects) {
			JsonObject s = e.getAsJsonObject();
			String p = string(s, "parent");
			if (parent == null ? p == null : parent.equals(p)) out.add(s);
		}
		return out;
	}

	/** The subject and every subject under it. */
	private boolean under(String struid, String top) {
		for (String s = struid; s != null; ) {
			if (s.equals(top)) return true;
			JsonObject subject = subject(s);
			s = subject == null ? null : string(subject, "parent");
		}
		return false;
	}

	private String fullName(JsonObject s) {
		String parent = string(s, "parent");
		String name = string(s, "acctName");
		return parent == null ? name : fullName(subject(parent)) + ">>" + name;
	}

	/** A subject's figures over the projects at day E. */
	private final class Figures {
		double target, finalCost, happen, intend, preWarn, forbid, unitPrice, count, finalAdjust, finalAdjustCount, intendAdjust;
		String lastFinalDate, lastIntendDate, lastFinalRemark, lastIntendRemark, gestor, department;
	}

	private Figures figures(String struid, List<String> projects, LocalDate end) {
		Figures f = new Figures();
		List<JsonObject> kids = children(struid);
		if (!kids.isEmpty()) {
			for (JsonObject kid : kids) {
				Figures k = figures(string(kid, "struid"), projects, end);
				f.target += k.target;
				f.finalCost += k.finalCost;
				f.happen += k.happen;
				f.intend += k.intend;
				f.preWarn += k.preWarn;
				f.forbid += k.forbid;
				f.finalAdjust += k.finalAdjust;
				f.finalAdjustCount += k.finalAdjustCount;
				f.intendAdjust += k.intendAdjust;
			}
			return f;
		}
		for (JsonElement e : ObjectStore.array(ObjectStore.child(data, "cost"), "budgets")) {
			JsonObject b = e.getAsJsonObject();
			if (!struid.equals(string(b, "struid")) || !projects.contains(string(b, "project"))) continue;
			double target = num(b, "targetCost");
			f.target += target;
			f.intend += num(b, "unHappen");
			f.preWarn += target * num(b, "preWarnScale");
			f.forbid += target * num(b, "forbidScale");
			f.unitPrice = num(b, "unitPrice");
			f.count += num(b, "count");
			f.gestor = string(b, "gestor");
			f.department = string(b, "department");
		}
		for (JsonElement e : ObjectStore.array(ObjectStore.child(data, "cost"), "adjustments")) {
			JsonObject a = e.getAsJsonObject();
			if (!struid.equals(string(a, "struid")) || !projects.contains(string(a, "project")) || date(string(a, "date")).isAfter(end)) continue;
			double amount = num(a, "amount");
			if ("final".equals(string(a, "kind"))) {
				f.finalAdjust += amount;
				f.finalAdjustCount++;
				f.lastFinalDate = string(a, "date");
				f.lastFinalRemark = string(a, "remark");
				// the scale is kept on the adjusted target
				f.preWarn += amount * 0.9;
				f.forbid += amount;
			} else {
				f.intendAdjust += amount;
				f.lastIntendDate = string(a, "date");
				f.lastIntendRemark = string(a, "remark");
			}
		}
		f.finalCost = f.target + f.finalAdjust;
		f.intend += f.intendAdjust;
		for (JsonObject r : records("contract", projects, null, end)) {
			if (struid.equals(string(r, "struId"))) f.happen += num(r, "contractTotal") + num(r, "contractalter");
		}
		for (JsonObject r : records("cost", projects, null, end)) {
			if (struid.equals(string(r, "struId"))) f.happen += num(r, "applyAmount");
		}
		return f;
	}

	private static double dynamic(Figures f) {
		return f.happen + f.intend;
	}

	/** A subject row with every figure the report screens read, amounts as text. */
	private JsonObject row(JsonObject s, List<String> projects, LocalDate end) {
		String struid = string(s, "struid");
		Figures f = figures(struid, projects, end);
		Figures up = figures(struid, projects, YearMonth.from(end).minusMonths(1).atEndOfMonth());
		double dynamic = dynamic(f);
		double upDynamic = dynamic(up);
		JsonObject row = new JsonObject();
		row.addProperty("oid", struid);
		row.addProperty("subject", struid);
		row.addProperty("struid", struid);
		row.addProperty("acctcode", string(s, "acctcode"));
		row.addProperty("code", string(s, "acctcode"));
		row.addProperty("acctName", string(s, "acctName"));
		row.addProperty("subjectName", string(s, "acctName"));
		row.addProperty("fullName", fullName(s));
		row.addProperty("leaf", children(struid).isEmpty() ? "1" : "0");
		row.addProperty("accountClassify", string(s, "accountClassify"));
		row.addProperty("apportionType", string(s, "apportionType"));
		row.addProperty("unit", string(s, "unit"));
		row.addProperty("gestor", f.gestor);
		row.addProperty("department", f.department);
		row.addProperty("targetCost", amount(f.target));
		row.addProperty("finalCost", amount(f.finalCost));
		row.addProperty("origFinalCost", amount(f.target));
		row.addProperty("happenCost", amount(f.happen));
		row.addProperty("intendCost", amount(f.intend));
		row.addProperty("unHappen", amount(f.intend));
		row.addProperty("unHappenCost", amount(f.intend));
		row.addProperty("dynamicCost", amount(dynamic));
		row.addProperty("upDynamicCost", amount(upDynamic));
		row.addProperty("upDynamicFinal", amount(upDynamic));
		row.addProperty("thisFinalUpDiff", amount(dynamic - upDynamic));
		row.addProperty("thisFinalUpDiffRate", rate(dynamic - upDynamic, upDynamic));
		row.addProperty("thisFinalUpDiffRemark", dynamic == upDynamic ? "" : "本期合同、费用或预测变化");
		row.addProperty("diff", amount(f.finalCost - dynamic));
		row.addProperty("diffRate", rate(f.finalCost - dynamic, f.finalCost));
		row.addProperty("savings", amount(Math.max(f.finalCost - dynamic, 0)));
		row.addProperty("overspending", amount(Math.max(dynamic - f.finalCost, 0)));
		row.addProperty("expectOutBalanceRate", rate(dynamic - f.finalCost, f.finalCost));
		row.addProperty("expectFinalDiffRemark", dynamic > f.finalCost ? "动态成本超出目标成本" : "动态成本在目标成本内");
		row.addProperty("preWarnAmount", amount(f.preWarn));
		row.addProperty("preWarnScale", "90%");
		row.addProperty("preWarnOut", amount(Math.max(dynamic - f.preWarn, 0)));
		row.addProperty("preWarnOutRate", rate(Math.max(dynamic - f.preWarn, 0), f.preWarn));
		row.addProperty("forbidAmount", amount(f.forbid));
		row.addProperty("forbidScale", "100%");
		row.addProperty("forbidOut", amount(Math.max(dynamic - f.forbid, 0)));
		row.addProperty("forbidOutRate", rate(Math.max(dynamic - f.forbid, 0), f.forbid));
		row.addProperty("originalUnitPrice", amount(f.unitPrice));
		row.addProperty("originalCount", amount(f.count));
		row.addProperty("currentUnitPrice", amount(f.count == 0 ? 0 : f.finalCost / f.count));
		row.addProperty("currentCount", amount(f.count));
		row.addProperty("targetAndAlreadHappenCost", amount(f.finalCost));
		row.addProperty("adjustMentCost", amount(f.finalAdjust));
		row.addProperty("adjustMentCostTotal", amount(f.finalAdjust));
		row.addProperty("adjustMentCostCounts", String.valueOf((int) f.finalAdjustCount));
		row.addProperty("handDate", f.lastFinalDate);
		row.addProperty("remark", f.lastFinalRemark);
		row.addProperty("adjust", amount(f.intendAdjust));
		row.addProperty("adjustRemark", f.lastIntendRemark);
		row.addProperty("unHappenRemark", f.intendAdjust == 0 ? "" : "预测调整 " + amount(f.intendAdjust) + "万元");
		row.add("displayLists", values(row, "finalCost", "dynamicCost", "happenCost", "intendCost", "thisFinalUpDiff",
				dynamic > f.finalCost ? "overspending" : "savings"));
		return row;
	}

	/** The names of the figures as the value grids show them. */
	private static final Map<String, String> NAMES = new LinkedHashMap<>();

	static {
		NAMES.put("finalCost", "目标成本");
		NAMES.put("dynamicCost", "动态成本");
		NAMES.put("happenCost", "已发生成本");
		NAMES.put("intendCost", "待发生成本");
		NAMES.put("thisFinalUpDiff", "与上期偏差");
		NAMES.put("savings", "目标节余");
		NAMES.put("overspending", "目标超支");
		NAMES.put("upDynamicCost", "上期动态成本");
	}

	private static JsonArray values(JsonObject row, String... codes) {
		JsonArray out = new JsonArray();
		for (String code : codes) out.add(value(code, NAMES.get(code), string(row, code)));
		return out;
	}

	private static JsonObject value(String code, String name, String value) {
		JsonObject v = new JsonObject();
		v.addProperty("code", code);
		v.addProperty("name", name);
		v.addProperty("value", value);
		return v;
	}

	/** The leaf subjects under the condition's subject (all leaves without one), by the keyword. */
	private List<JsonObject> leaves(JsonObject cond) {
		String top = struId(cond);
		String keyword = keyword(cond);
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : subjects) {
			JsonObject s = e.getAsJsonObject();
			String struid = string(s, "struid");
			if (!children(struid).isEmpty() || (top != null && !under(struid, top))) continue;
			if (keyword != null && !fullName(s).contains(keyword) && !string(s, "acctcode").contains(keyword)) continue;
			out.add(s);
		}
		return out;
	}

	/** Whether the projects have any budget or record for the subject (or under it). */
	private boolean used(JsonObject row) {
		return num(row, "finalCost") != 0 || num(row, "dynamicCost") != 0;
	}

	// ---------------------------------------------------------------- services

	/** getProjectCostData [{company, project, type 全部/合同/费用, startDate, endDate}]: the overview. */
	private JsonObject projectCostData(JsonObject user, JsonObject cond) throws ServiceException {
		List<String> projects = projects(user, cond);
		String type = string(cond, "type");
		boolean contracts = type == null || type.isEmpty() || "全部".equals(type) || "合同".equals(type);
		boolean fees = type == null || type.isEmpty() || "全部".equals(type) || "费用".equals(type);
		LocalDate start = start(cond);
		LocalDate end = end(cond);
		Map<String, double[]> bySubject = new LinkedHashMap<>();
		double[] total = new double[4];
		for (JsonObject top : children(null)) bySubject.put(string(top, "struid"), new double[4]);
		if (contracts) {
			for (JsonObject r : records("contract", projects, start, end)) {
				add(total, bySubject, topOf(string(r, "struId")), num(r, "contractTotal") + num(r, "contractalter"),
						num(r, "producevalue"), num(r, "contractTotal"), num(r, "amountpaid"));
			}
		}
		if (fees) {
			for (JsonObject r : records("cost", projects, start, end)) {
				add(total, bySubject, topOf(string(r, "struId")), num(r, "applyAmount"), 0, num(r, "applyAmount"), num(r, "payAmount"));
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("cbAmount", amount(total[0]));
		result.addProperty("czAmount", amount(total[1]));
		result.addProperty("planAmount", amount(total[2]));
		result.addProperty("payAmount", amount(total[3]));
		JsonArray list = new JsonArray();
		for (Map.Entry<String, double[]> e : bySubject.entrySet()) {
			double[] v = e.getValue();
			if (v[0] == 0) continue;
			JsonObject s = subject(e.getKey());
			JsonObject row = new JsonObject();
			row.addProperty("oid", e.getKey());
			row.addProperty("struId", e.getKey());
			row.addProperty("code", string(s, "acctcode"));
			row.addProperty("name", string(s, "acctName"));
			row.addProperty("color", string(s, "color"));
			row.addProperty("typename", typeName(e.getKey(), projects, contracts, fees));
			row.addProperty("rate", amount(v[0] / total[0] * 100));
			row.addProperty("cbAmount", amount(v[0]));
			row.addProperty("czAmount", amount(v[1]));
			row.addProperty("planAmount", amount(v[2]));
			row.addProperty("payAmount", amount(v[3]));
			list.add(row);
		}
		result.add("subjectList", list);
		return result;
	}

	private static void add(double[] total, Map<String, double[]> bySubject, String top, double... v) {
		double[] s = bySubject.get(top);
		for (int i = 0; i < v.length; i++) {
			total[i] += v[i];
			s[i] += v[i];
		}
	}

	private String topOf(String struid) {
		JsonObject s = subject(struid);
		String parent = string(s, "parent");
		return parent == null ? struid : topOf(parent);
	}

	/** "合同", "费用" or "合同,费用": the kinds of records under the subject (within the kinds asked). */
	private String typeName(String struid, List<String> projects, boolean contracts, boolean fees) {
		List<String> kinds = new ArrayList<>();
		if (contracts) {
			for (JsonObject r : records("contract", projects, null, null)) {
				if (under(string(r, "struId"), struid)) {
					kinds.add("合同");
					break;
				}
			}
		}
		if (fees) {
			for (JsonObject r : records("cost", projects, null, null)) {
				if (under(string(r, "struId"), struid)) {
					kinds.add("费用");
					break;
				}
			}
		}
		return String.join(",", kinds);
	}

	/** getProjectActualCostAnalysis [cond]: happened cost by top subject (pie and list) and the totals. */
	private JsonObject actualCostAnalysis(JsonObject user, JsonObject cond) throws ServiceException {
		List<String> projects = projects(user, cond);
		LocalDate end = end(cond);
		JsonArray list = new JsonArray();
		double happen = 0, contract = 0, fee = 0, paid = 0;
		for (JsonObject r : records("contract", projects, null, end)) {
			contract += num(r, "contractTotal") + num(r, "contractalter");
			paid += num(r, "amountpaid");
		}
		for (JsonObject r : records("cost", projects, null, end)) {
			fee += num(r, "applyAmount");
			paid += num(r, "payAmount");
		}
		happen = contract + fee;
		for (JsonObject top : children(null)) {
			JsonObject row = row(top, projects, end);
			double h = num(row, "happenCost");
			if (h == 0) continue;
			row.addProperty("name", string(top, "acctName"));
			row.addProperty("struId", string(top, "struid"));
			row.addProperty("color", string(top, "color"));
			row.addProperty("rate", amount(h / happen * 100));
			row.addProperty("cbAmount", amount(h));
			row.addProperty("typename", typeName(string(top, "struid"), projects, true, true).replace("费用", "非合同"));
			list.add(row);
		}
		JsonObject result = new JsonObject();
		JsonArray display = new JsonArray();
		display.add(value("happenCost", "已发生成本", amount(happen)));
		display.add(value("contractCost", "合同成本", amount(contract)));
		display.add(value("feeCost", "非合同成本", amount(fee)));
		display.add(value("payAmount", "已付金额", amount(paid)));
		result.add("displayLists", display);
		result.add("subjectList", list);
		return result;
	}

	/** getDynamicMonitoring [cond + viewType]: the totals, target and dynamic cost by top subject, the months of the year. */
	private JsonObject monitoring(JsonObject user, JsonObject cond) throws ServiceException {
		List<String> projects = projects(user, cond);
		// 实时数据 ("1") is as of today, 动态回顾 ("2") as of the end of the chosen month
		LocalDate end = "1".equals(string(cond, "viewType")) ? LocalDate.now() : end(cond);
		JsonObject info = new JsonObject();
		JsonArray list = new JsonArray();
		double[] t = new double[6];
		for (JsonObject top : children(null)) {
			JsonObject row = row(top, projects, end);
			if (!used(row)) continue;
			list.add(row);
			t[0] += num(row, "finalCost");
			t[1] += num(row, "dynamicCost");
			t[2] += num(row, "happenCost");
			t[3] += num(row, "intendCost");
			t[4] += num(row, "upDynamicCost");
		}
		JsonObject totals = new JsonObject();
		totals.addProperty("finalCost", amount(t[0]));
		totals.addProperty("dynamicCost", amount(t[1]));
		totals.addProperty("happenCost", amount(t[2]));
		totals.addProperty("intendCost", amount(t[3]));
		totals.addProperty("thisFinalUpDiff", amount(t[1] - t[4]));
		totals.addProperty("savings", amount(Math.max(t[0] - t[1], 0)));
		totals.addProperty("overspending", amount(Math.max(t[1] - t[0], 0)));
		info.add("displayLists", values(totals, "finalCost", "dynamicCost", "happenCost", "intendCost", "thisFinalUpDiff", "savings", "overspending"));
		info.addProperty("predictionDate", end.toString());
		info.addProperty("finalCost", amount(t[0]));
		info.addProperty("dynamicCost", amount(t[1]));
		info.add("subjectList", list);
		JsonArray months = new JsonArray();
		for (int m = 1; m <= end.getMonthValue(); m++) {
			LocalDate monthEnd = YearMonth.of(end.getYear(), m).atEndOfMonth();
			double happen = 0, intend = 0;
			for (JsonObject top : children(null)) {
				Figures f = figures(string(top, "struid"), projects, monthEnd);
				happen += f.happen;
				intend += f.intend;
			}
			JsonObject month = new JsonObject();
			month.addProperty("month", end.getYear() + "-" + String.format("%02d", m));
			month.addProperty("dynamicCost", amount(happen + intend));
			month.addProperty("happenCost", amount(happen));
			month.addProperty("unHappenCost", amount(intend));
			month.addProperty("intendCost", amount(intend));
			months.add(month);
		}
		JsonObject result = new JsonObject();
		result.add("monitoringInfo", info);
		result.add("dynamicCostMonthDistribution", months);
		return result;
	}

	/** The subject-list reports [cond]: {subjectList}. */
	private JsonObject report(String method, JsonObject user, JsonObject cond) throws ServiceException {
		List<String> projects = projects(user, cond);
		LocalDate end = end(cond);
		String subjectId = string(cond, "subjectID");
		JsonArray list = new JsonArray();
		switch (method) {
			case "getDynamicCostDetail": {
				// the children of subjectID, else the subject struID, else the top subjects
				List<JsonObject> shown;
				if (subjectId != null && !subjectId.isEmpty()) shown = children(subjectId);
				else if (struId(cond) != null && subject(struId(cond)) != null) shown = List.of(subject(struId(cond)));
				else shown = children(null);
				String keyword = keyword(cond);
				for (JsonObject s : shown) {
					if (keyword != null && !fullName(s).contains(keyword)) continue;
					JsonObject row = row(s, projects, end);
					if (used(row)) list.add(row);
				}
				break;
			}
			case "getFinalCostAdjust":
			case "getDynamicIntendCost":
				for (JsonObject s : leaves(cond)) {
					JsonObject row = row(s, projects, end);
					boolean adjusted = method.equals("getFinalCostAdjust") ? !"0".equals(string(row, "adjustMentCostCounts"))
							: num(row, "adjust") != 0;
					if (adjusted) list.add(row);
				}
				break;
			case "getFinalCostAdjustDetail":
			case "getDynamicIntendCostDetail":
				adjustments(method.equals("getFinalCostAdjustDetail") ? "final" : "intend", subjectId, projects, end, list);
				break;
			case "getDynamicDifference":
			case "getCostTargetSavings":
			case "getOutBalanceWarn":
				for (JsonObject s : leaves(cond)) {
					JsonObject row = row(s, projects, end);
					if (!used(row)) continue;
					if (method.equals("getCostTargetSavings") && num(row, "diff") == 0) continue;
					if (method.equals("getOutBalanceWarn") && num(row, "preWarnOut") == 0) continue;
					list.add(row);
				}
				break;
			case "getDynamicDifferenceDetail":
			case "getCostTargetSavingsDetail":
				history(subjectId, projects, end, list);
				break;
			case "getDynamicCostPrediction":
				predictions(projects, end, list);
				break;
			default:
				throw new ServiceException("未知的服务 " + method);
		}
		JsonObject result = new JsonObject();
		result.add("subjectList", list);
		return result;
	}

	/** The target ("final") or prediction ("intend") adjustments of a leaf subject by E, as rows. */
	private void adjustments(String kind, String struid, List<String> projects, LocalDate end, JsonArray list) throws ServiceException {
		JsonObject s = struid == null ? null : subject(struid);
		if (s == null) throw new ServiceException("科目不存在");
		double total = 0;
		int count = 0;
		for (JsonElement e : ObjectStore.array(ObjectStore.child(data, "cost"), "adjustments")) {
			JsonObject a = e.getAsJsonObject();
			if (!under(string(a, "struid"), struid) || !kind.equals(string(a, "kind")) || !projects.contains(string(a, "project"))
					|| date(string(a, "date")).isAfter(end)) continue;
			LocalDate day = date(string(a, "date"));
			JsonObject before = row(subject(string(a, "struid")), projects, day.minusDays(1));
			JsonObject after = row(subject(string(a, "struid")), projects, day);
			double amount = num(a, "amount");
			total += amount;
			count++;
			after.addProperty("targetCost", string(before, "finalCost"));
			after.addProperty("originalUnitPrice", string(before, "currentUnitPrice"));
			after.addProperty("targetAndAlreadHappenCost", string(after, "finalCost"));
			if (a.has("unitPrice") && !a.get("unitPrice").isJsonNull()) after.addProperty("currentUnitPrice", amount(num(a, "unitPrice")));
			after.addProperty("adjustMentCost", amount(amount));
			after.addProperty("adjustMentCostTotal", amount(total));
			after.addProperty("adjustMentCostCounts", String.valueOf(count));
			after.addProperty("handDate", string(a, "date"));
			after.addProperty("remark", string(a, "remark"));
			after.addProperty("dynamicCost", string(before, "dynamicCost"));
			after.addProperty("intendCost", string(after, "intendCost"));
			after.addProperty("adjust", amount(amount));
			after.addProperty("adjustRemark", string(a, "remark"));
			after.addProperty("unHappenRemark", "");
			list.add(after);
		}
	}

	/** A subject's (or, for a prediction month "M2026-05", every leaf's) dynamic cost against the month before, by month. */
	private void history(String subjectId, List<String> projects, LocalDate end, JsonArray list) throws ServiceException {
		if (subjectId != null && subjectId.startsWith("M")) {
			LocalDate monthEnd = YearMonth.from(date(subjectId.substring(1))).atEndOfMonth();
			for (JsonObject s : leaves(new JsonObject())) {
				JsonObject row = row(s, projects, monthEnd);
				if (used(row)) list.add(row);
			}
			return;
		}
		JsonObject s = subjectId == null ? null : subject(subjectId);
		if (s == null) throw new ServiceException("科目不存在");
		for (int m = 1; m <= end.getMonthValue(); m++) {
			JsonObject row = row(s, projects, YearMonth.of(end.getYear(), m).atEndOfMonth());
			row.addProperty("fullName", fullName(s) + ">>" + end.getYear() + "年" + m + "月");
			row.addProperty("month", end.getYear() + "-" + String.format("%02d", m));
			list.add(row);
		}
	}

	/** getDynamicCostPrediction: one prediction per month of the year (by E), its totals. */
	private void predictions(List<String> projects, LocalDate end, JsonArray list) {
		YearMonth last = YearMonth.from(end.isAfter(LocalDate.now()) ? LocalDate.now() : end);
		for (int m = last.getMonthValue(); m >= 1; m--) {
			YearMonth ym = YearMonth.of(last.getYear(), m);
			double finalCost = 0, dynamic = 0, up = 0;
			String gestor = null, department = null;
			for (JsonObject top : children(null)) {
				JsonObject row = row(top, projects, ym.atEndOfMonth());
				finalCost += num(row, "finalCost");
				dynamic += num(row, "dynamicCost");
				up += num(row, "upDynamicCost");
				if (gestor == null) gestor = string(row, "gestor");
				if (department == null) department = string(row, "department");
			}
			JsonObject row = new JsonObject();
			row.addProperty("oid", "M" + ym);
			row.addProperty("month", ym.toString());
			row.addProperty("gestor", gestor);
			row.addProperty("department", department);
			row.addProperty("predictionDate", ym.atEndOfMonth().toString());
			row.addProperty("finalCost", amount(finalCost));
			row.addProperty("dynamicCost", amount(dynamic));
			row.addProperty("upDynamicCost", amount(up));
			row.addProperty("thisFinalUpDiff", amount(dynamic - up));
			row.addProperty("remark", dynamic == up ? "本月无变化" : "本月动态成本变化 " + amount(dynamic - up) + "万元");
			row.add("displayLists", values(row, "finalCost", "dynamicCost", "upDynamicCost", "thisFinalUpDiff"));
			list.add(row);
		}
	}

	// ---------------------------------------------------------------- contracts and fees

	/** The contracts ("contract") or fees ("cost") of the projects dated within start..end (null = open). */
	private List<JsonObject> records(String kind, List<String> projects, LocalDate start, LocalDate end) {
		String cls = "contract".equals(kind) ? "Contract" : "StaffApply";
		String dateKey = "contract".equals(kind) ? "gestDate" : "date";
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : store.list(cls)) {
			JsonObject r = e.getAsJsonObject();
			if (!projects.contains(string(r, "project")) || string(r, dateKey) == null) continue;
			LocalDate day = date(string(r, dateKey));
			if ((start != null && day.isBefore(start)) || (end != null && day.isAfter(end))) continue;
			out.add(r);
		}
		out.sort((a, b) -> date(string(b, dateKey)).compareTo(date(string(a, dateKey))));
		return out;
	}

	/** The records of the condition: its projects, dates, subject and keyword. */
	private List<JsonObject> matching(String kind, JsonObject user, JsonObject cond) throws ServiceException {
		if (!"contract".equals(kind) && !"cost".equals(kind)) throw new ServiceException("未知的类型 " + kind);
		List<String> projects = projects(user, cond);
		// the contract and fee lists are sent the subject as struId (a report's struID may stand beside it)
		String top = either(cond, "struId", "struID");
		String keyword = keyword(cond);
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : records(kind, projects, start(cond), end(cond))) {
			if (top != null && !under(string(r, "struId"), top)) continue;
			if (keyword != null && !(string(r, "code") + " " + string(r, "contractname") + " " + string(r, "name") + " " + string(r, "partb")).contains(keyword)) continue;
			out.add(r);
		}
		return out;
	}

	/** [kind, cond]: contracts by category {list[{name, value, color, count}], count, alterCount, settleCount}; fees {applyCount, applyAmount, payAmount}. */
	private JsonObject amounts(String kind, JsonObject user, JsonObject cond) throws ServiceException {
		List<JsonObject> found = matching(kind, user, cond);
		JsonObject result = new JsonObject();
		if ("contract".equals(kind)) {
			String[] colors = {"#33aaff", "#ff8866", "#88ff66", "#aa88ff", "#ffaa33"};
			Map<String, double[]> byCategory = new LinkedHashMap<>();
			int alters = 0;
			double paid = 0;
			for (JsonObject r : found) {
				double[] v = byCategory.computeIfAbsent(string(r, "category"), k -> new double[2]);
				v[0] += num(r, "contractTotal") + num(r, "contractalter");
				v[1]++;
				if (num(r, "contractalter") != 0) alters++;
				paid += num(r, "amountpaid");
			}
			JsonArray list = new JsonArray();
			int i = 0;
			for (Map.Entry<String, double[]> e : byCategory.entrySet()) {
				JsonObject item = new JsonObject();
				item.addProperty("name", e.getKey());
				item.addProperty("value", Double.parseDouble(amount(e.getValue()[0])));
				item.addProperty("color", colors[i++ % colors.length]);
				item.addProperty("count", String.valueOf((int) e.getValue()[1]));
				list.add(item);
			}
			if (list.size() == 0) {
				JsonObject none = new JsonObject();
				none.addProperty("name", "合同");
				none.addProperty("value", 0);
				none.addProperty("color", colors[0]);
				none.addProperty("count", "0");
				list.add(none);
			}
			result.add("list", list);
			result.addProperty("count", String.valueOf(found.size()));
			result.addProperty("contractCount", String.valueOf(found.size()));
			result.addProperty("alterCount", String.valueOf(alters));
			result.addProperty("settleCount", "0");
			result.addProperty("applyCount", String.valueOf(found.size()));
			result.addProperty("payAmount", amount(paid));
		} else {
			double apply = 0, pay = 0;
			for (JsonObject r : found) {
				apply += num(r, "applyAmount");
				pay += num(r, "payAmount");
			}
			result.addProperty("count", String.valueOf(found.size()));
			result.addProperty("applyCount", String.valueOf(found.size()));
			result.addProperty("applyAmount", amount(apply));
			result.addProperty("payAmount", amount(pay));
		}
		return result;
	}

	/**
	 * [kind, page, size, cond]: {page{...}, dataList[rows]}, newest first. A contract's amount is contractTotal (signed
	 * + alteration) = contractAmount (signed) + contractalter (alteration); the find...Date form answers the total as
	 * contractalter and the alteration as alteramount, as its list reads them.
	 */
	private JsonObject rows(String kind, int page, int size, JsonObject user, JsonObject cond, boolean findForm) throws ServiceException {
		List<JsonObject> found = matching(kind, user, cond);
		if (page < 1) page = 1;
		if (size < 1) size = 10;
		JsonArray dataList = new JsonArray();
		for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
			JsonObject r = found.get(i).deepCopy();
			JsonObject s = subject(string(r, "struId"));
			r.addProperty("acctName", s == null ? "" : string(s, "acctName"));
			if ("contract".equals(kind)) {
				double signed = num(r, "contractTotal"), alter = num(r, "contractalter");
				r.addProperty("facctname", string(r, "acctName"));
				r.addProperty("contractAmount", amount(signed));
				r.addProperty("contractTotal", amount(signed + alter));
				r.addProperty("contractalter", amount(findForm ? signed + alter : alter));
				r.addProperty("alteramount", amount(alter));
				r.addProperty("sumpresscontractmoney", amount(num(r, "producevalue")));
				r.addProperty("paymentplanamount", amount(num(r, "amountpaid")));
				r.addProperty("name", string(r, "contractname"));
				r.addProperty("date", string(r, "gestDate"));
				JsonArray values = new JsonArray();
				values.add(value("contractAmount", "签约金额", amount(signed)));
				values.add(value("alteramount", "变更金额", amount(alter)));
				values.add(value("amountpaid", "已付金额", amount(num(r, "amountpaid"))));
				r.add("list", values);
			}
			for (String k : new String[]{"amountpaid", "producevalue", "applyAmount", "payAmount"}) {
				if (r.has(k)) r.addProperty(k, amount(num(r, k)));
			}
			dataList.add(r);
		}
		int total = found.size();
		int pages = Math.max(1, (total + size - 1) / size);
		JsonObject p = new JsonObject();
		p.addProperty("currentPage", page);
		p.addProperty("pageSize", size);
		p.addProperty("totalNumber", total);
		p.addProperty("totalPage", pages);
		p.addProperty("hasNext", page < pages);
		p.addProperty("hasPrevious", page > 1);
		p.addProperty("nextPageNumber", Math.min(page + 1, pages));
		p.addProperty("previousPageNumber", Math.max(page - 1, 1));
		JsonObject result = new JsonObject();
		result.add("page", p);
		result.add("dataList", dataList);
		return result;
	}

	// ---------------------------------------------------------------- numbers

	private static double num(JsonObject o, String key) {
		String s = string(o, key);
		if (s == null || s.isEmpty()) return 0;
		try {
			return Double.parseDouble(s.replace(",", "").replace("%", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Two decimals, as the screens show amounts. */
	static String amount(double v) {
		return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String rate(double part, double whole) {
		return whole == 0 ? "0.00%" : amount(part / whole * 100) + "%";
	}
}
