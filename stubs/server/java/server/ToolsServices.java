// Part of the replacement server: the customer analysis tools, counted from the stored objects
// (data/tools.json adds them): SaleOpporunity {project, sales, opporunityLevel, firstDate},
// SaleOpporunityTrace {project, tracePeople, traceDate}, SaleGroup {project, members, leader},
// Questionnaire {project, questions[{oid, name, answers[{oid, name, color}]}]} and QuestionnaireResult
// {project, questionnaire, answerSaleOpporunity, answerDate, questionnaireResultLine[{question, answer}]}.
// The questionnaire filter groups are data "queryFilters".findCustomerQuestionQueryFilter (findQueryFilter).
// Services (comma-joined keys in a condition match any of them; dates "yyyy-MM-dd"):
//   customerCharacteristicsAnalysisReport [{project, questionnaire?, saleGroup?, sale?, <date>_GTE/_LTE?}]
//     → [{name (question), items[{name (answer), cnt, rate (percent of the question's answers), color}]}];
//   initStatisticsFilter ["NewCustomerSaleOpporunity", {project}] → {level[{oid, name}], sales[{saleGroup,
//     saleGroupName, leader (1: the user leads it), sales[{oid, name}]}]};
//   findStatisticsDataByCond ["NewCustomerSaleOpporunity", {project, startDate, endDate, saleGroup?, sale?, level?}]
//     → one item per salesperson {oid, name, info[{name (level), count of new opportunities}]};
//   customerTraceReport [{project, startDate, endDate, saleGroup?, sale?}] → one item per salesperson
//     {oid, name, liberatingAmount[{name (day, or month over 31 days), count of traces}], customerAmount[... new opportunities]}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class ToolsServices {
	private static final String[] COLORS = {"#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1", "#6D4C41"};
	private final JsonObject data;
	private final ObjectStore store;

	private ToolsServices(JsonObject data, ObjectStore store) {
		this.data = data;
		this.store = store;
	}

	static void register(ReplacementServer server, JsonObject data, ObjectStore store) {
		ToolsServices tools = new ToolsServices(data, store);
		server.service("customerCharacteristicsAnalysisReport", c -> tools.characteristics(c.object(0)));
		server.service("initStatisticsFilter", c -> tools.statisticsFilter(c.string(0), c.object(1), c.user));
		server.service("findStatisticsDataByCond", c -> tools.newCustomers(c.string(0), c.object(1)));
		server.service("customerTraceReport", c -> tools.traceReport(c.object(0)));
	}

	// ---- questionnaire analysis

	private JsonArray characteristics(JsonObject cond) throws ServiceException {
		String project = required(cond, "project");
		List<String> questionnaires = keys(cond, "questionnaire");
		List<String> sales = salesOf(project, cond);
		JsonArray out = new JsonArray();
		for (JsonElement e : store.list("Questionnaire")) {
			JsonObject questionnaire = e.getAsJsonObject();
			if (!project.equals(ObjectStore.key(questionnaire.get("project")))) continue;
			if (!questionnaires.isEmpty() && !questionnaires.contains(string(questionnaire, "oid"))) continue;
			List<JsonObject> results = new ArrayList<>();
			for (JsonElement r : store.list("QuestionnaireResult")) {
				JsonObject result = r.getAsJsonObject();
				if (!string(questionnaire, "oid").equals(ObjectStore.key(result.get("questionnaire")))) continue;
				if (sales != null && !sales.contains(ObjectStore.key(store.at(result, "answerSaleOpporunity$$sales")))) continue;
				if (!inBounds(result, cond)) continue;
				results.add(result);
			}
			for (JsonElement q : ObjectStore.array(questionnaire, "questions")) {
				out.add(questionPie(q.getAsJsonObject(), results));
			}
		}
		return out;
	}

	/** One question's answers counted over the results, with each answer's share in percent. */
	private static JsonObject questionPie(JsonObject question, List<JsonObject> results) {
		JsonArray answers = ObjectStore.array(question, "answers");
		int[] counts = new int[answers.size()];
		int total = 0;
		for (JsonObject result : results) {
			for (JsonElement l : ObjectStore.array(result, "questionnaireResultLine")) {
				JsonObject line = l.getAsJsonObject();
				if (!string(question, "oid").equals(ObjectStore.key(line.get("question")))) continue;
				for (int i = 0; i < answers.size(); i++) {
					if (string(answers.get(i).getAsJsonObject(), "oid").equals(ObjectStore.key(line.get("answer")))) {
						counts[i]++;
						total++;
					}
				}
			}
		}
		JsonObject pie = new JsonObject();
		pie.addProperty("name", string(question, "name"));
		JsonArray items = new JsonArray();
		for (int i = 0; i < answers.size(); i++) {
			JsonObject answer = answers.get(i).getAsJsonObject();
			JsonObject item = new JsonObject();
			item.addProperty("name", string(answer, "name"));
			item.addProperty("cnt", counts[i]);
			item.addProperty("rate", total == 0 ? 0 : new BigDecimal(counts[i] * 100.0 / total).setScale(2, RoundingMode.HALF_UP).floatValue());
			item.addProperty("color", answer.has("color") ? string(answer, "color") : COLORS[i % COLORS.length]);
			items.add(item);
		}
		pie.add("items", items);
		return pie;
	}

	/** Every "<property>_GTE" / "_LTE" bound of the condition holds for the object's date (text compare of yyyy-MM-dd). */
	private static boolean inBounds(JsonObject o, JsonObject cond) {
		for (String k : cond.keySet()) {
			String bound = string(cond, k);
			if (bound == null || bound.isEmpty() || !(k.endsWith("_GTE") || k.endsWith("_LTE"))) continue;
			String value = string(o, k.substring(0, k.length() - 4));
			if (value == null) return false;
			value = value.length() > 10 ? value.substring(0, 10) : value;
			if (k.endsWith("_GTE") ? value.compareTo(bound) < 0 : value.compareTo(bound) > 0) return false;
		}
		return true;
	}

	// ---- new customer statistics

	private JsonObject statisticsFilter(String kind, JsonObject cond, JsonObject user) throws ServiceException {
		statistics(kind);
		String project = required(cond, "project");
		JsonObject out = new JsonObject();
		out.add("level", levels(project, new ArrayList<>()));
		JsonArray groups = new JsonArray();
		String staff = user.has("staff") ? string(user.getAsJsonObject("staff"), "oid") : null;
		for (JsonObject group : groups(project)) {
			JsonObject g = new JsonObject();
			g.addProperty("saleGroup", string(group, "oid"));
			g.addProperty("saleGroupName", string(group, "name"));
			g.addProperty("leader", staff != null && staff.equals(ObjectStore.key(group.get("leader"))) ? 1 : 0);
			g.add("sales", ObjectStore.array(group, "members").deepCopy());
			groups.add(g);
		}
		out.add("sales", groups);
		return out;
	}

	private JsonArray newCustomers(String kind, JsonObject cond) throws ServiceException {
		statistics(kind);
		String project = required(cond, "project");
		String start = required(cond, "startDate");
		String end = required(cond, "endDate");
		JsonArray levels = levels(project, keys(cond, "level"));
		JsonArray out = new JsonArray();
		for (JsonObject person : people(project, cond)) {
			JsonArray info = new JsonArray();
			List<JsonObject> found = opportunities(project, person, start, end);
			for (JsonElement l : levels) {
				int count = 0;
				for (JsonObject o : found) {
					if (string(l.getAsJsonObject(), "oid").equals(ObjectStore.key(o.get("opporunityLevel")))) count++;
				}
				info.add(point(string(l.getAsJsonObject(), "name"), count));
			}
			JsonObject item = person.deepCopy();
			item.add("info", info);
			out.add(item);
		}
		return out;
	}

	private JsonArray traceReport(JsonObject cond) throws ServiceException {
		String project = required(cond, "project");
		LocalDate start = date(required(cond, "startDate"));
		LocalDate end = date(required(cond, "endDate"));
		if (end.isBefore(start)) throw new ServiceException("结束日期不能早于开始日期");
		boolean byMonth = ChronoUnit.DAYS.between(start, end) > 31;
		JsonArray out = new JsonArray();
		for (JsonObject person : people(project, cond)) {
			Map<String, Integer> traces = periods(start, end, byMonth);
			Map<String, Integer> customers = periods(start, end, byMonth);
			for (JsonElement e : store.list("SaleOpporunityTrace")) {
				JsonObject trace = e.getAsJsonObject();
				String who = ObjectStore.key(trace.has("tracePeople") ? trace.get("tracePeople") : trace.get("sales"));
				if (project.equals(ObjectStore.key(trace.get("project"))) && string(person, "oid").equals(who)) {
					count(traces, string(trace, "traceDate"), byMonth);
				}
			}
			for (JsonObject o : opportunities(project, person, start.toString(), end.toString())) {
				count(customers, string(o, "firstDate"), byMonth);
			}
			JsonObject item = person.deepCopy();
			item.add("liberatingAmount", points(traces));
			item.add("customerAmount", points(customers));
			out.add(item);
		}
		return out;
	}

	/** The labels of the range's days (MM-dd) or months (yyyy-MM), each counting 0. */
	private static Map<String, Integer> periods(LocalDate start, LocalDate end, boolean byMonth) {
		Map<String, Integer> out = new LinkedHashMap<>();
		for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) out.put(label(d.toString(), byMonth), 0);
		return out;
	}

	private static void count(Map<String, Integer> periods, String date, boolean byMonth) {
		if (date == null || date.length() < 10) return;
		periods.computeIfPresent(label(date.substring(0, 10), byMonth), (k, v) -> v + 1);
	}

	private static String label(String date, boolean byMonth) {
		return byMonth ? date.substring(0, 7) : date.substring(5, 10);
	}

	private static JsonArray points(Map<String, Integer> periods) {
		JsonArray out = new JsonArray();
		for (Map.Entry<String, Integer> e : periods.entrySet()) out.add(point(e.getKey(), e.getValue()));
		return out;
	}

	private static JsonObject point(String name, int count) {
		JsonObject p = new JsonObject();
		p.addProperty("name", name);
		p.addProperty("count", count);
		return p;
	}

	/** The person's new opportunities of the project, first met between start and end. */
	private List<JsonObject> opportunities(String project, JsonObject person, String start, String end) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : store.list("SaleOpporunity")) {
			JsonObject o = e.getAsJsonObject();
			String first = string(o, "firstDate");
			if (!project.equals(ObjectStore.key(o.get("project"))) || first == null) continue;
			if (!string(person, "oid").equals(ObjectStore.key(o.get("sales")))) continue;
			first = first.length() > 10 ? first.substring(0, 10) : first;
			if (first.compareTo(start) >= 0 && first.compareTo(end) <= 0) out.add(o);
		}
		return out;
	}

	/** The salespeople asked for: the chosen ones, else the members of the chosen groups, else of all the project's groups. */
	private List<JsonObject> people(String project, JsonObject cond) {
		List<String> chosen = salesOf(project, cond);
		List<JsonObject> out = new ArrayList<>();
		List<String> seen = new ArrayList<>();
		for (JsonObject group : groups(project)) {
			for (JsonElement m : ObjectStore.array(group, "members")) {
				JsonObject member = m.getAsJsonObject();
				String oid = string(member, "oid");
				if (seen.contains(oid) || (chosen != null && !chosen.contains(oid))) continue;
				seen.add(oid);
				JsonObject person = new JsonObject();
				person.addProperty("oid", oid);
				person.addProperty("name", string(member, "name"));
				person.addProperty("picture", string(member, "picture"));
				out.add(person);
			}
		}
		return out;
	}

	/** The salesperson oids the condition narrows to (sale, else the members of saleGroup), or null for all. */
	private List<String> salesOf(String project, JsonObject cond) {
		List<String> sales = keys(cond, "sale");
		if (!sales.isEmpty()) return sales;
		List<String> chosenGroups = keys(cond, "saleGroup");
		if (chosenGroups.isEmpty()) return null;
		for (JsonObject group : groups(project)) {
			if (!chosenGroups.contains(string(group, "oid"))) continue;
			for (JsonElement m : ObjectStore.array(group, "members")) sales.add(string(m.getAsJsonObject(), "oid"));
		}
		return sales;
	}

	private List<JsonObject> groups(String project) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : store.list("SaleGroup")) {
			if (project.equals(ObjectStore.key(e.getAsJsonObject().get("project")))) out.add(e.getAsJsonObject());
		}
		return out;
	}

	/** The opportunity levels of the project's company (those of another project left out), or only the chosen ones. */
	private JsonArray levels(String project, List<String> chosen) {
		String company = companyOf(project);
		JsonArray out = new JsonArray();
		for (JsonElement e : store.list("OpporunityLevel")) {
			JsonObject level = e.getAsJsonObject();
			String of = ObjectStore.key(level.get("project"));
			if (!ObjectStore.key(level.get("company")).equals(company) || (!of.isEmpty() && !of.equals(project))) continue;
			if (!chosen.isEmpty() && !chosen.contains(string(level, "oid"))) continue;
			JsonObject l = new JsonObject();
			l.addProperty("oid", string(level, "oid"));
			l.addProperty("name", string(level, "name"));
			out.add(l);
		}
		return out;
	}

	private String companyOf(String project) {
		for (JsonElement c : data.getAsJsonArray("companies")) {
			for (JsonElement p : ObjectStore.array(c.getAsJsonObject(), "project")) {
				if (project.equals(string(p.getAsJsonObject(), "key"))) return string(c.getAsJsonObject(), "oid");
			}
		}
		return "";
	}

	private static void statistics(String kind) throws ServiceException {
		if (!"NewCustomerSaleOpporunity".equals(kind)) throw new ServiceException("未知的统计 " + kind);
	}

	private static String required(JsonObject cond, String key) throws ServiceException {
		String value = string(cond, key);
		if (value == null || value.isEmpty()) throw new ServiceException(("project".equals(key) ? "请选择项目" : "缺少条件 " + key));
		return value;
	}

	private static LocalDate date(String text) throws ServiceException {
		try {
			return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
		} catch (RuntimeException e) {
			throw new ServiceException("日期格式错误 " + text);
		}
	}

	private static List<String> keys(JsonObject cond, String key) {
		String value = string(cond, key);
		List<String> out = new ArrayList<>();
		if (value != null && !value.isEmpty()) out.addAll(Arrays.asList(value.split(",")));
		return out;
	}
}
