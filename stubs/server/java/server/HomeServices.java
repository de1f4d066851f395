// Part of the replacement server (stands in for the app's remote server): the home page, the company and
// project indicators and the sales reports, all summed from data "homeRecords" (stubs/server/data/home.json).
// A record: {company, project, daysAgo (its date is today minus daysAgo), format, saleGroup, sales, and
// figures in 万元 or counts: salePlan, saleAmount, saleCount, paymentPlan, paymentAmount, saleFee,
// financingPlan, financing, financingFee, plannedNode, actualNode, profitPlan, profit, signMoney,
// afterTaxProfit, investment, availability, retained, addValue, targetCost, dynamicCost}; missing figures
// count 0. Rent: "rentRooms" {company, project, area, rent (null: empty), addedDaysAgo, signDaysAgo,
// expireInDays} and "rentCustomers" {company, addedDaysAgo, distributed}.
// Services:
//   getHomeIndicatorData [code, {company, startDate, endDate}]: XS → {SALE{...}} of the company; CB → {cost[rows]}
//     of the projects of a company (or of the one project an oid names); RZ/JD/LR/TRCC/HZ → [one row per company
//     of the user].
//   getProjectIndicatorData [code, {company, startDate, endDate}]: one row per project of the company (HZ, RZ, JD, XS, TRCC).
//   getSaleHome [{project, format, saleGroup, sales, startDate, endDate}] (comma-joined keys; empty = all).
//   getRentHome [{company}]: the company's rooms and customers (new = in the last 30 days).
//   getProjectSaleReport [{project, startDate, endDate | year[, month] | date}]: totals and one section per project
//     (no project: the projects of the user's company).
//   getSaleHomeII [{project, date, type, saleGroup, sales, propertyType}]: per project the day (type ...1002: the
//     week to the date) and the month to the date.
//   getSaleProgress [company]: per project of the company (empty: the user's first) that has "saleRooms"
//     {project, format, status, buildArea, innerArea, money (万元)}, one row per format and status with its count,
//     money and areas, their shares of the format's totals in the project, and the average prices.
// The contract detail (findValueObjectPageInfo ["OrderAcct", oid, true]) is the value object store's: the
// contracts are data "objects"."OrderAcct"; the menu 合同详情 names one by its struId.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class HomeServices {
	private final JsonObject data;

	private HomeServices(JsonObject data) {
		this.data = data;
	}

	static void register(ReplacementServer server, JsonObject data) {
		HomeServices home = new HomeServices(data);
		server.service("getHomeIndicatorData", c -> home.companyIndicator(c.string(0), c.object(1), c.user));
		server.service("getProjectIndicatorData", c -> home.projectIndicator(c.string(0), c.object(1)));
		server.service("getSaleHome", c -> home.saleHome(c.object(0)));
		server.service("getRentHome", c -> home.rentHome(c.object(0), c.user));
		server.service("getProjectSaleReport", c -> home.saleReport(c.object(0), c.user));
		server.service("getSaleHomeII", c -> home.saleDaily(c.object(0), c.user));
		server.service("getSaleProgress", c -> home.saleProgress(c.string(0), c.user));
	}

	// ---- indicators

	private JsonElement companyIndicator(String code, JsonObject cond, JsonObject user) throws ServiceException {
		LocalDate[] period = period(cond);
		String company = string(cond, "company");
		if ("XS".equals(code)) {
			if (company == null || company.isEmpty()) company = userCompanies(user).get(0);
			String oid = company;
			double[] s = sum(records(r -> oid.equals(string(r, "company")), period), "saleAmount", "salePlan", "paymentAmount", "paymentPlan");
			JsonObject sale = new JsonObject();
			sale.addProperty("salesAmount", money(s[0]));
			sale.addProperty("amountCompletionRate", percent(s[0], s[1]));
			sale.addProperty("paymentAmount", money(s[2]));
			sale.addProperty("paymentRate", percent(s[2], s[3]));
			JsonObject result = new JsonObject();
			result.add("SALE", sale);
			return result;
		}
		if ("CB".equals(code)) {
			JsonArray cost = new JsonArray();
			for (JsonObject project : projects(company)) {
				String key = string(project, "key");
				double[] s = sum(records(r -> key.equals(string(r, "project")), period), "targetCost", "dynamicCost");
				JsonObject row = new JsonObject();
				row.addProperty("comOid", key);
				row.addProperty("comName", string(project, "value"));
				row.addProperty("cost", money(s[0]));
				row.addProperty("dynamicCost", money(s[1]));
				row.addProperty("differenceRate", percent(s[1] - s[0], s[0]));
				cost.add(row);
			}
			JsonObject result = new JsonObject();
			result.add("cost", cost);
			return result;
		}
		JsonArray rows = new JsonArray();
		for (String oid : userCompanies(user)) {
			JsonObject row = figures(code, records(r -> oid.equals(string(r, "company")), period),
					records(r -> oid.equals(string(r, "company")), new LocalDate[]{LocalDate.MIN, period[1]}));
			row.addProperty("comOid", oid);
			row.addProperty("comName", string(company(oid), "name"));
			rows.add(row);
		}
		return rows;
	}

	private JsonElement projectIndicator(String code, JsonObject cond) throws ServiceException {
		LocalDate[] period = period(cond);
		String company = string(cond, "company");
		if (company == null || company(company) == null) throw new ServiceException("请选择公司");
		JsonArray rows = new JsonArray();
		for (JsonObject project : projects(company)) {
			String key = string(project, "key");
			List<JsonObject> in = records(r -> key.equals(string(r, "project")), period);
			JsonObject row = "XS".equals(code) ? projectSale(in) : figures(code, in,
					records(r -> key.equals(string(r, "project")), new LocalDate[]{LocalDate.MIN, period[1]}));
			// 项目一级的进度条是完成率,小数(列表乘以 100 显示)
			if ("RZ".equals(code)) row.addProperty("rate", fraction(sum(in, "financing")[0], sum(in, "financingPlan")[0]));
			row.addProperty("projectOid", key);
			row.addProperty("projectName", string(project, "value"));
			rows.add(row);
		}
		return rows;
	}

	/** One row of an indicator from the records of the period (and, for HZ, all records up to its end). */
	private static JsonObject figures(String code, List<JsonObject> in, List<JsonObject> upToEnd) throws ServiceException {
		JsonObject row = new JsonObject();
		double[] s;
		switch (code == null ? "" : code) {
			case "RZ":
				s = sum(in, "financing", "financingPlan", "financingFee");
				row.addProperty("amount", money(s[0]));
				row.addProperty("planAmount", money(s[1]));
				// 公司一级是费率,项目一级是完成率(进度条)
				row.addProperty("rate", percent(s[2], s[0]));
				row.addProperty("completionRate", percent(s[0], s[1]));
				return row;
			case "JD":
				s = sum(in, "plannedNode", "actualNode");
				row.addProperty("plannedNode", String.valueOf((long) s[0]));
				row.addProperty("sctualNode", String.valueOf((long) s[1]));
				row.addProperty("completionRate", percent(s[1], s[0]));
				return row;
			case "LR":
				s = sum(in, "profit", "profitPlan");
				row.addProperty("realizedProfit", money(s[0]));
				row.addProperty("completionRate", percent(s[0], s[1]));
				return row;
			case "TRCC":
				s = sum(in, "signMoney", "afterTaxProfit", "investment", "availability", "retained");
				row.addProperty("signMoney", money(s[0]));
				row.addProperty("afterTaxProfit", money(s[1]));
				row.addProperty("projectInvestment", money(s[2]));
				row.addProperty("projectInvestmentRate", percent(s[2], s[0]));
				row.addProperty("availability", money(s[3]));
				row.addProperty("retained", money(s[4]));
				row.addProperty("retainedRate", percent(s[4], s[0]));
				return row;
			case "HZ":
				s = sum(in, "addValue");
				double total = sum(upToEnd, "addValue")[0];
				row.addProperty("addValue", money(s[0]));
				row.addProperty("addValuePercentage", percent(s[0], total));
				row.addProperty("cumulativeValue", money(total));
				return row;
			default:
				throw new ServiceException("未知的指标 " + code);
		}
	}

	/** A project's sale progress: rates as fractions (the list shows them ×100). */
	private static JsonObject projectSale(List<JsonObject> in) {
		double[] s = sum(in, "saleAmount", "salePlan", "paymentAmount", "saleFee");
		JsonObject row = new JsonObject();
		row.addProperty("plannedAmount", money(s[1]));
		row.addProperty("actualAmount", money(s[0]));
		row.addProperty("completionRate", fraction(s[0], s[1]));
		row.addProperty("paymentAmount", money(s[2]));
		row.addProperty("paymentRate", fraction(s[2], s[0]));
		row.addProperty("feeAmount", money(s[3]));
		row.addProperty("feeRate", fraction(s[3], s[0]));
		return row;
	}

	// ---- home pages

	private JsonElement saleHome(JsonObject cond) {
		LocalDate[] period = period(cond);
		List<JsonObject> in = records(r -> matches(cond, "project", r, "project") && matches(cond, "format", r, "format")
				&& matches(cond, "saleGroup", r, "saleGroup") && matches(cond, "sales", r, "sales"), period);
		double[] s = sum(in, "salePlan", "saleAmount", "paymentPlan", "paymentAmount");
		JsonObject result = new JsonObject();
		result.addProperty("salePlan", money(s[0]));
		result.addProperty("saleFinish", money(s[1]));
		result.addProperty("completionRate", round(s[0] == 0 ? 0 : s[1] * 100 / s[0]));
		result.addProperty("paymentPlan", money(s[2]));
		result.addProperty("paymentFinish", money(s[3]));
		result.addProperty("paymentRate", round(s[2] == 0 ? 0 : s[3] * 100 / s[2]));
		result.addProperty("rateValue", percent(s[3], s[1]));
		JsonArray saleDate = new JsonArray();
		for (String project : keysOf(in, "project")) {
			double[] p = sum(records(r -> project.equals(string(r, "project")), in), "saleAmount", "paymentAmount");
			JsonObject item = new JsonObject();
			item.addProperty("key", projectName(project));
			item.addProperty("value", "销售" + money(p[0]) + ",回款" + money(p[1]));
			saleDate.add(item);
		}
		result.add("saleDate", saleDate);
		return result;
	}

	private JsonElement rentHome(JsonObject cond, JsonObject user) {
		String company = string(cond, "company");
		if (company == null || company.isEmpty()) company = userCompanies(user).get(0);
		int totalRoom = 0, newRoom = 0, signCount = 0, expiring = 0, totalCustomer = 0, newCustomer = 0, distributed = 0;
		double rentArea = 0, emptyArea = 0, rentMoney = 0, signArea = 0;
		for (JsonObject room : list("rentRooms")) {
			if (!company.equals(string(room, "company"))) continue;
			double area = number(room, "area");
			totalRoom++;
			if (room.has("addedDaysAgo") && number(room, "addedDaysAgo") <= 30) newRoom++;
			if (room.has("rent") && !room.get("rent").isJsonNull()) {
				rentArea += area;
				rentMoney += number(room, "rent");
				if (room.has("signDaysAgo") && number(room, "signDaysAgo") <= 30) {
					signCount++;
					signArea += area;
				}
				if (room.has("expireInDays") && number(room, "expireInDays") <= 30) expiring++;
			} else {
				emptyArea += area;
			}
		}
		for (JsonObject customer : list("rentCustomers")) {
			if (!company.equals(string(customer, "company"))) continue;
			totalCustomer++;
			if (number(customer, "addedDaysAgo") <= 30) {
				newCustomer++;
				if (customer.has("distributed") && customer.get("distributed").getAsBoolean()) distributed++;
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("totalRoom", totalRoom);
		result.addProperty("newRoom", newRoom);
		result.addProperty("totalCustomer", totalCustomer);
		result.addProperty("newCustomer", newCustomer);
		result.addProperty("newDistribute", String.valueOf(distributed));
		result.addProperty("rentArea", round(rentArea) + "㎡");
		result.addProperty("rentMoney", money(rentMoney));
		result.addProperty("emptyArea", round(emptyArea) + "㎡");
		result.addProperty("emptyRate", percent(emptyArea, rentArea + emptyArea));
		result.addProperty("signCount", String.valueOf(signCount));
		result.addProperty("signArea", round(signArea) + "㎡");
		result.addProperty("signUpDateCount", String.valueOf(expiring));
		return result;
	}

	// ---- reports

	private JsonElement saleReport(JsonObject cond, JsonObject user) throws ServiceException {
		LocalDate[] period;
		if (string(cond, "date") != null) {
			LocalDate day = date(string(cond, "date"));
			period = new LocalDate[]{day, day};
		} else if (string(cond, "year") != null) {
			int year = Integer.parseInt(string(cond, "year"));
			String month = string(cond, "month");
			LocalDate start = month == null ? LocalDate.of(year, 1, 1) : LocalDate.of(year, Integer.parseInt(month), 1);
			period = new LocalDate[]{start, month == null ? start.plusYears(1).minusDays(1) : start.plusMonths(1).minusDays(1)};
		} else {
			period = period(cond);
		}
		List<JsonObject> in = records(r -> chosenProjects(cond, user, r), period);
		double[] s = sum(in, "saleAmount", "salePlan", "paymentAmount", "paymentPlan");
		JsonObject total = new JsonObject();
		total.addProperty("totalActualSaleAmount", round(s[0]));
		total.addProperty("totalSaleAmount", round(s[1]));
		total.addProperty("saleAmountRate", s[1] == 0 ? 0 : (float) round(s[0] * 100 / s[1]));
		total.addProperty("totalActualBackAmount", round(s[2]));
		total.addProperty("totalBackAmount", round(s[3]));
		total.addProperty("backAmountRate", s[3] == 0 ? 0 : (float) round(s[2] * 100 / s[3]));
		JsonArray sections = new JsonArray();
		for (String project : keysOf(in, "project")) {
			List<JsonObject> mine = records(r -> project.equals(string(r, "project")), in);
			sections.add(section(projectName(project), project, mine));
		}
		JsonObject result = new JsonObject();
		result.add("totalInfo", total);
		result.add("saleData", sections);
		return result;
	}

	private JsonElement saleDaily(JsonObject cond, JsonObject user) throws ServiceException {
		if (string(cond, "date") == null) throw new ServiceException("请选择日期");
		LocalDate day = date(string(cond, "date"));
		String type = string(cond, "type");
		boolean week = type != null && type.endsWith("1002");
		LocalDate[] first = week ? new LocalDate[]{day.with(DayOfWeek.MONDAY), day} : new LocalDate[]{day, day};
		LocalDate[] month = {day.withDayOfMonth(1), day};
		JsonArray result = new JsonArray();
		Predicate<JsonObject> chosen = r -> chosenProjects(cond, user, r) && matches(cond, "saleGroup", r, "saleGroup")
				&& matches(cond, "sales", r, "sales") && matches(cond, "propertyType", r, "format");
		List<String> projects = new ArrayList<>();
		String asked = string(cond, "project");
		if (asked != null && !asked.isEmpty()) projects.addAll(Arrays.asList(asked.split(",")));
		else projects.addAll(keysOf(records(chosen, new LocalDate[]{LocalDate.MIN, LocalDate.MAX}), "project"));
		for (String project : projects) {
			Predicate<JsonObject> mine = chosen.and(r -> project.equals(string(r, "project")));
			JsonArray sectionInfo = new JsonArray();
			sectionInfo.add(section(week ? "本周" : "当日", project, records(mine, first)));
			sectionInfo.add(section("本月累计", project, records(mine, month)));
			JsonObject item = new JsonObject();
			item.addProperty("projectOid", project);
			item.addProperty("projectName", projectName(project));
			item.add("sectionInfo", sectionInfo);
			result.add(item);
		}
		return result;
	}

	private JsonElement saleProgress(String company, JsonObject user) throws ServiceException {
		if (company == null || company.isEmpty()) company = userCompanies(user).get(0);
		if (company(company) == null) throw new ServiceException("请选择公司");
		JsonArray result = new JsonArray();
		for (JsonObject project : projects(company)) {
			String key = string(project, "key");
			List<JsonObject> rooms = records(r -> key.equals(string(r, "project")), list("saleRooms"));
			if (rooms.isEmpty()) continue;
			JsonArray items = new JsonArray();
			for (String format : keysOf(rooms, "format")) {
				List<JsonObject> ofFormat = records(r -> format.equals(string(r, "format")), rooms);
				double[] all = sum(ofFormat, "money", "buildArea", "innerArea");
				for (String status : keysOf(ofFormat, "status")) {
					List<JsonObject> in = records(r -> status.equals(string(r, "status")), ofFormat);
					double[] s = sum(in, "money", "buildArea", "innerArea");
					JsonObject item = new JsonObject();
					item.addProperty("formats", format);
					item.addProperty("classify", status);
					item.addProperty("count", String.valueOf(in.size()));
					item.addProperty("countRate", percent(in.size(), ofFormat.size()));
					item.addProperty("money", money(s[0]));
					item.addProperty("moneyRate", percent(s[0], all[0]));
					item.addProperty("buildArea", round(s[1]) + "㎡");
					item.addProperty("buildAreaRate", percent(s[1], all[1]));
					item.addProperty("buildPrice", String.format("%.0f元/㎡", s[1] == 0 ? 0 : s[0] * 10000 / s[1]));
					item.addProperty("innerArea", round(s[2]) + "㎡");
					item.addProperty("innerAreaRate", percent(s[2], all[2]));
					item.addProperty("innerPrice", String.format("%.0f元/㎡", s[2] == 0 ? 0 : s[0] * 10000 / s[2]));
					items.add(item);
				}
			}
			JsonObject progress = new JsonObject();
			progress.addProperty("name", string(project, "value"));
			progress.add("items", items);
			result.add(progress);
		}
		return result;
	}

	/** A report section: sale count and amount, payment, and the plans. */
	private static JsonObject section(String name, String code, List<JsonObject> in) {
		double[] s = sum(in, "saleCount", "saleAmount", "salePlan", "paymentAmount", "paymentPlan");
		JsonArray datas = new JsonArray();
		datas.add(value("saleCount", "成交套数", String.valueOf((long) s[0])));
		datas.add(value("saleAmount", "成交金额", money(s[1])));
		datas.add(value("salePlan", "销售计划", money(s[2])));
		datas.add(value("paymentAmount", "回款金额", money(s[3])));
		datas.add(value("paymentPlan", "回款计划", money(s[4])));
		JsonObject section = new JsonObject();
		section.addProperty("section", name);
		section.addProperty("sectionName", name);
		section.addProperty("sectionCode", code);
		section.add("datas", datas);
		return section;
	}

	private static JsonObject value(String code, String name, String value) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("name", name);
		o.addProperty("value", value);
		o.addProperty("click", false);
		return o;
	}

	// ---- data

	private List<JsonObject> list(String name) {
		List<JsonObject> out = new ArrayList<>();
		if (data.has(name)) for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
		return out;
	}

	/** The records passing the test whose date lies in the period (both ends included). */
	private List<JsonObject> records(Predicate<JsonObject> test, LocalDate[] period) {
		return records(test, list("homeRecords"), period);
	}

	private static List<JsonObject> records(Predicate<JsonObject> test, List<JsonObject> from) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : from) if (test.test(r)) out.add(r);
		return out;
	}

	private static List<JsonObject> records(Predicate<JsonObject> test, List<JsonObject> from, LocalDate[] period) {
		LocalDate today = LocalDate.now();
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject r : from) {
			LocalDate day = today.minusDays((long) number(r, "daysAgo"));
			if (!day.isBefore(period[0]) && !day.isAfter(period[1]) && test.test(r)) out.add(r);
		}
		return out;
	}

	/** A condition key of comma-joined keys (empty: all) against a record's property. */
	private static boolean matches(JsonObject cond, String condKey, JsonObject record, String property) {
		String wanted = string(cond, condKey);
		if (wanted == null || wanted.isEmpty()) return true;
		return Arrays.asList(wanted.split(",")).contains(string(record, property));
	}

	/** The report's projects: those of the condition; without any, those of the user's company. */
	private static boolean chosenProjects(JsonObject cond, JsonObject user, JsonObject record) {
		String projects = string(cond, "project");
		if (projects != null && !projects.isEmpty()) return matches(cond, "project", record, "project");
		return string(user.getAsJsonObject("company"), "oid").equals(string(record, "company"));
	}

	private static List<String> keysOf(List<JsonObject> in, String property) {
		List<String> keys = new ArrayList<>();
		for (JsonObject r : in) if (string(r, property) != null && !keys.contains(string(r, property))) keys.add(string(r, property));
		return keys;
	}

	private List<String> userCompanies(JsonObject user) {
		List<String> out = new ArrayList<>();
		for (JsonElement e : user.getAsJsonArray("companies")) out.add(e.getAsString());
		return out;
	}

	private JsonObject company(String oid) {
		for (JsonElement e : data.getAsJsonArray("companies")) {
			if (e.getAsJsonObject().get("oid").getAsString().equals(oid)) return e.getAsJsonObject();
		}
		return null;
	}

	/** The projects of a company; a project's oid gives that project alone. */
	private List<JsonObject> projects(String oid) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement c : data.getAsJsonArray("companies")) {
			JsonObject company = c.getAsJsonObject();
			if (!company.has("project")) continue;
			for (JsonElement p : company.getAsJsonArray("project")) {
				String key = string(p.getAsJsonObject(), "key");
				if (string(company, "oid").equals(oid) || key.equals(oid)) out.add(p.getAsJsonObject());
			}
		}
		return out;
	}

	private String projectName(String key) {
		for (JsonObject p : projects(key)) return string(p, "value");
		return key;
	}

	// ---- figures

	private static LocalDate[] period(JsonObject cond) {
		String start = string(cond, "startDate");
		String end = string(cond, "endDate");
		return new LocalDate[]{start == null || start.isEmpty() ? LocalDate.MIN : date(start),
				end == null || end.isEmpty() ? LocalDate.MAX : date(end)};
	}

	/** yyyy-M-d, with or without leading zeros */
	private static LocalDate date(String text) {
		String[] parts = text.trim().split("-");
		return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
	}

	private static double[] sum(List<JsonObject> in, String... keys) {
		double[] out = new double[keys.length];
		for (JsonObject r : in) for (int i = 0; i < keys.length; i++) out[i] += number(r, keys[i]);
		return out;
	}

	private static double number(JsonObject o, String key) {
		return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
	}

	private static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	private static String money(double v) {
		return String.format("%.2f万元", v);
	}

	private static String percent(double part, double whole) {
		return String.format("%.2f%%", whole == 0 ? 0 : part * 100 / whole);
	}

	private static String fraction(double part, double whole) {
		return String.format("%.4f", whole == 0 ? 0 : part / whole);
	}
}
