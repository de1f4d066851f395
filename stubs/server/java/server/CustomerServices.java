// Part of the replacement server (stands in for the app's remote server): the customer area.
// - "CustomerSaleOpporunity" (a customer with its sale opportunity and first trace, as AddCusOppoActivity,
//   CusOppoDetailActivity and ModifyActivity use it) through loadValueObject / createValueObject /
//   saveValueObject; other class codes go on to the services registered before.
// - checkCustomer [{company, project, name?, mobile?, homeTel?}]: the customers of that project with the same
//   name and/or phone (the client sends only what its check mode asks for).
// - settingInfo ["company"|"project", {company, project?}]: the customer settings of a company or project
//   (data "customerSettings"); the project asked for becomes the session's project for new customers.
//   Other kinds go on to the settings service registered before.
// - initQuest [{questionNaireOid}]: the questions of a Questionnaire (the analysis data, tools.json: each question's
//   required "1"/"0" and selectType 1 single / 2 several, an answer with textAnswer "1" takes typed text). The
//   answers come back as a QuestionnaireResult through saveValueObject, which the questionnaire analysis counts.
// - findQuerySchemeDataByCode ["StaffQuery", struId]: the user's companies with the departments of their staff
//   (data "Staff"), for the staff filter; other schemes go on to the service registered before.
// Form fields of the parts get their tab (data "customerTabs"), the customer-type group ("type") in addInfo,
// and indexes that put the customer's fields first; a customer not stored yet (a new one) gets no 客户 row.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class CustomerServices {
	static final String COMPOSITE = "CustomerSaleOpporunity";
	/** The composite's parts: the key of a part in a request, its class, its key in the reply. */
	private static final String[][] PARTS = {{"Customer", "Customer", "customer"}, {"SaleOpporunity", "SaleOpporunity", "saleOpporunity"},
			{"SaleOpporunityTrace", "SaleOpporunityTrace", "saleOpporunityTrace"}};

	private final JsonObject data;
	private final ObjectStore store;
	/** The project each session's user chose last (settingInfo "project"), by user code. */
	private final Map<String, String> projects = new ConcurrentHashMap<>();

	private CustomerServices(JsonObject data, ObjectStore store) {
		this.data = data;
		this.store = store;
	}

	/** previous gives the services registered before (the generic ones this area passes other calls on to). */
	static void register(ReplacementServer server, JsonObject data, ObjectStore store, Function<String, ReplacementServer.Service> previous) {
		CustomerServices customers = new CustomerServices(data, store);
		ReplacementServer.Service load = previous.apply("loadValueObject");
		ReplacementServer.Service create = previous.apply("createValueObject");
		ReplacementServer.Service save = previous.apply("saveValueObject");
		ReplacementServer.Service settings = previous.apply("settingInfo");
		ReplacementServer.Service schemeData = previous.apply("findQuerySchemeDataByCode");
		server.service("loadValueObject", c -> COMPOSITE.equals(c.string(0)) ? customers.load(c.string(1), c.user) : load.call(c));
		server.service("createValueObject", c -> COMPOSITE.equals(c.string(0)) ? customers.create(c.object(1), c.user) : create.call(c));
		server.service("saveValueObject", c -> COMPOSITE.equals(c.string(0)) ? customers.save(c.object(1), c.user) : save.call(c));
		server.service("settingInfo", c -> "company".equals(c.string(0)) || "project".equals(c.string(0))
				? customers.settings(c.string(0), c.object(1), c.user) : settings.call(c));
		server.service("checkCustomer", c -> customers.check(c.object(0)));
		server.service("initQuest", c -> customers.questions(string(c.object(0), "questionNaireOid")));
		server.service("findQuerySchemeDataByCode", c -> "StaffQuery".equals(c.string(0)) ? customers.staffFilter(c.user) : schemeData.call(c));
	}

	/** loadValueObject [CustomerSaleOpporunity, opportunity oid]: the opportunity with its customer. */
	private JsonObject load(String oid, JsonObject user) throws ServiceException {
		JsonObject opportunity = store.load("SaleOpporunity", oid);
		JsonObject result = new JsonObject();
		result.add("customer", part("Customer", store.load("Customer", ObjectStore.key(opportunity.get("customer")))));
		result.add("saleOpporunity", part("SaleOpporunity", opportunity));
		result.add("saleOpporunityTrace", part("SaleOpporunityTrace", store.create("SaleOpporunityTrace", traceValues(opportunity), user)));
		result.add("questionNaires", new JsonArray());
		return result;
	}

	/**
	 * createValueObject [CustomerSaleOpporunity, {Customer: {...}, SaleOpporunity: {customer?, ...}}]: a new
	 * opportunity (and trace) for a new customer, or for the existing customer SaleOpporunity.customer.
	 */
	private JsonObject create(JsonObject in, JsonObject user) throws ServiceException {
		JsonObject customerIn = in.has("Customer") ? in.getAsJsonObject("Customer").deepCopy() : new JsonObject();
		JsonObject opportunityIn = in.has("SaleOpporunity") ? in.getAsJsonObject("SaleOpporunity").deepCopy() : new JsonObject();
		String customerOid = ObjectStore.key(opportunityIn.get("customer"));
		JsonObject customer;
		if (!customerOid.isEmpty()) {
			customer = store.load("Customer", customerOid);
		} else {
			scope(customerIn, user);
			customer = store.create("Customer", customerIn, user);
		}
		opportunityIn.addProperty("customer", string(customer, "oid"));
		if (!opportunityIn.has("project")) opportunityIn.add("project", customer.get("project"));
		scope(opportunityIn, user);
		JsonObject opportunity = store.create("SaleOpporunity", opportunityIn, user);
		JsonObject result = new JsonObject();
		result.add("customer", part("Customer", customer));
		result.add("saleOpporunity", part("SaleOpporunity", opportunity));
		result.add("saleOpporunityTrace", part("SaleOpporunityTrace", store.create("SaleOpporunityTrace", traceValues(opportunity), user)));
		result.add("questionNaires", new JsonArray());
		return result;
	}

	/**
	 * saveValueObject [CustomerSaleOpporunity, {Customer, SaleOpporunity, SaleOpporunityTrace}]: stores the
	 * three, the opportunity pointing at the customer and the trace at the opportunity; the reply carries
	 * the questionnaires of the opportunity's project (data "Questionnaire" objects).
	 */
	private JsonObject save(JsonObject in, JsonObject user) throws ServiceException {
		for (String[] part : PARTS) {
			if (!in.has(part[0]) || !in.get(part[0]).isJsonObject()) throw new ServiceException("缺少" + store.classDef(part[1]).get("name").getAsString());
		}
		JsonObject customerIn = in.getAsJsonObject("Customer");
		JsonObject opportunityIn = in.getAsJsonObject("SaleOpporunity");
		JsonObject traceIn = in.getAsJsonObject("SaleOpporunityTrace");
		JsonObject customer = store.save("Customer", customerIn, false);
		opportunityIn.addProperty("customer", string(customer, "oid"));
		opportunityIn.addProperty("name", string(customer, "name"));
		JsonObject opportunity = store.save("SaleOpporunity", opportunityIn, false);
		traceIn.addProperty("saleOpporunity", string(opportunity, "oid"));
		JsonObject trace = store.save("SaleOpporunityTrace", traceIn, false);
		JsonObject result = new JsonObject();
		result.add("customer", part("Customer", customer));
		result.add("saleOpporunity", part("SaleOpporunity", opportunity));
		result.add("saleOpporunityTrace", part("SaleOpporunityTrace", trace));
		result.add("questionNaires", questionnaires(ObjectStore.key(opportunity.get("project"))));
		result.addProperty("msg", "保存成功");
		return result;
	}

	/** The questionnaires of a project, as QuestionNaireListBean.ResultBean. */
	private JsonArray questionnaires(String project) {
		JsonArray out = new JsonArray();
		for (JsonElement e : store.list("Questionnaire")) {
			JsonObject q = e.getAsJsonObject();
			if (!project.equals(ObjectStore.key(q.get("project")))) continue;
			JsonObject bean = new JsonObject();
			bean.addProperty("questOid", string(q, "oid"));
			bean.addProperty("questName", string(q, "name"));
			bean.addProperty("required", string(q, "required"));
			bean.addProperty("isWrite", false);
			out.add(bean);
		}
		return out;
	}

	/** The questions of a questionnaire as QuestionInfoBean.QuestBean, each with its answers. */
	private JsonArray questions(String oid) throws ServiceException {
		JsonObject questionnaire = store.find("Questionnaire", oid);
		if (questionnaire == null) throw new ServiceException("问卷不存在 " + oid);
		JsonArray out = new JsonArray();
		for (JsonElement e : ObjectStore.array(questionnaire, "questions")) {
			JsonObject q = e.getAsJsonObject();
			JsonObject bean = new JsonObject();
			bean.addProperty("questOid", string(q, "oid"));
			bean.addProperty("questName", string(q, "name"));
			bean.add("required", q.get("required"));
			bean.add("selectType", q.get("selectType"));
			JsonArray answers = new JsonArray();
			for (JsonElement a : ObjectStore.array(q, "answers")) {
				JsonObject answer = a.getAsJsonObject();
				JsonObject item = new JsonObject();
				item.addProperty("oid", string(answer, "oid"));
				item.addProperty("answerOid", string(answer, "oid"));
				item.addProperty("answerText", string(answer, "name"));
				item.addProperty("textAnswer", string(answer, "textAnswer"));
				item.addProperty("questOid", string(q, "oid"));
				answers.add(item);
			}
			bean.add("answer", answers);
			out.add(bean);
		}
		return out;
	}

	/** The staff filter: the user's companies, each with the departments its staff belong to (StaffSearchFilterInfoBean). */
	private JsonObject staffFilter(JsonObject user) {
		JsonArray companies = new JsonArray();
		for (JsonElement c : data.getAsJsonArray("companies")) {
			JsonObject company = c.getAsJsonObject();
			if (!ObjectStore.array(user, "companies").contains(company.get("oid"))) continue;
			Map<String, String> departments = new LinkedHashMap<>();
			for (JsonElement s : store.list("Staff")) {
				JsonObject staff = s.getAsJsonObject();
				if (string(company, "oid").equals(ObjectStore.key(staff.get("company"))) && staff.has("department")) {
					departments.putIfAbsent(ObjectStore.key(staff.get("department")), string(staff.getAsJsonObject("department"), "name"));
				}
			}
			JsonArray department = new JsonArray();
			for (Map.Entry<String, String> d : departments.entrySet()) {
				JsonObject item = new JsonObject();
				item.addProperty("key", d.getKey());
				item.addProperty("value", d.getValue());
				department.add(item);
			}
			JsonObject row = new JsonObject();
			row.addProperty("oid", string(company, "oid"));
			row.addProperty("name", string(company, "name"));
			row.add("department", department);
			companies.add(row);
		}
		JsonObject qsInitData = new JsonObject();
		qsInitData.add("company", companies);
		JsonObject result = new JsonObject();
		result.addProperty("schemeCode", "StaffQuery");
		result.add("qsInitData", qsInitData);
		return result;
	}

	/** The trace of an opportunity: its company, project and the opportunity itself. */
	private static JsonObject traceValues(JsonObject opportunity) {
		JsonObject values = new JsonObject();
		values.addProperty("company", ObjectStore.key(opportunity.get("company")));
		values.addProperty("project", ObjectStore.key(opportunity.get("project")));
		values.addProperty("saleOpporunity", string(opportunity, "oid"));
		return values;
	}

	/** A new customer or opportunity belongs to the session's project unless the request names one. */
	private void scope(JsonObject values, JsonObject user) {
		String project = user == null ? null : projects.get(string(user, "code"));
		if (project != null && ObjectStore.key(values.get("project")).isEmpty()) {
			values.addProperty("project", project);
		}
	}

	/**
	 * One part of the composite as AddCustomerInfoBean reads it: the values with references as oids (company,
	 * project, customer ...), oprStatus, and addInfo.initData with each field's tab and customer-type group.
	 */
	private JsonObject part(String cls, JsonObject form) throws ServiceException {
		JsonObject def = store.classDef(cls);
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> e : form.entrySet()) {
			if (e.getKey().equals("initData") || e.getKey().equals("valueObject") || e.getKey().equals("addInfo")) continue;
			JsonElement v = e.getValue();
			if (v.isJsonObject() || v.isJsonArray()) out.addProperty(e.getKey(), ObjectStore.key(v));
			else out.add(e.getKey(), v);
		}
		JsonArray initData = form.getAsJsonObject("addInfo").getAsJsonArray("initData").deepCopy();
		String tab = data.has("customerTabs") ? string(data.getAsJsonObject("customerTabs"), cls) : null;
		int offset = 0;
		for (int i = 0; i < PARTS.length; i++) if (PARTS[i][1].equals(cls)) offset = i * 100;
		for (JsonElement e : initData) {
			JsonObject bean = e.getAsJsonObject();
			JsonObject addInfo = bean.getAsJsonObject("addInfo");
			// the customer's fields first, then the opportunity's, then the trace's
			addInfo.addProperty("index", addInfo.get("index").getAsInt() + offset);
			if (!addInfo.has("tab") && tab != null) addInfo.addProperty("tab", tab);
			// a customer not stored yet is the one the form's own fields enter: no 客户 row showing its bare oid
			if ("customer".equals(string(bean, "propertyPath")) && store.find("Customer", string(addInfo, "value")) == null) addInfo.addProperty("hidden", true);
			for (JsonElement f : ObjectStore.array(def, "fields")) {
				if (string(f.getAsJsonObject(), "code").equals(string(bean, "propertyPath")) && f.getAsJsonObject().has("type")) {
					addInfo.addProperty("type", string(f.getAsJsonObject(), "type"));
				}
			}
		}
		JsonObject addInfo = new JsonObject();
		addInfo.add("initData", initData);
		out.add("addInfo", addInfo);
		return out;
	}

	/** settingInfo ["company"|"project", {company, project}] → the settings of the project, else of the company. */
	private JsonObject settings(String kind, JsonObject args, JsonObject user) throws ServiceException {
		String company = string(args, "company");
		String project = "project".equals(kind) ? string(args, "project") : null;
		JsonObject all = data.has("customerSettings") ? data.getAsJsonObject("customerSettings") : new JsonObject();
		JsonObject setting = project != null && all.has(project) ? all.getAsJsonObject(project)
				: company != null && all.has(company) ? all.getAsJsonObject(company) : null;
		if (setting == null) throw new ServiceException("没有客户设置 " + (project != null ? project : company));
		if (project != null && user != null) projects.put(string(user, "code"), project);
		return setting.deepCopy();
	}

	/**
	 * checkCustomer [{company, project, name?, mobile?, homeTel?}]: the project's customers whose name equals
	 * the given name (when given) and whose phones hold one of the given phones (when given), as
	 * CustomerCheckBean.ResultBean with their number of opportunities.
	 */
	private JsonArray check(JsonObject cond) {
		String project = string(cond, "project");
		String name = string(cond, "name");
		String mobile = string(cond, "mobile");
		String homeTel = string(cond, "homeTel");
		JsonArray out = new JsonArray();
		if (name == null && mobile == null && homeTel == null) return out;
		for (JsonElement e : store.list("Customer")) {
			JsonObject c = e.getAsJsonObject();
			if (project != null && !project.isEmpty() && !project.equals(ObjectStore.key(c.get("project")))) continue;
			if (name != null && !name.equals(string(c, "name"))) continue;
			if (mobile != null || homeTel != null) {
				boolean same = false;
				for (String field : new String[]{"mobile", "homeTel", "linkTel"}) {
					String phone = string(c, field);
					same |= phone != null && !phone.isEmpty() && (phone.equals(mobile) || phone.equals(homeTel));
				}
				if (!same) continue;
			}
			int opportunities = 0;
			for (JsonElement o : store.list("SaleOpporunity")) {
				if (string(c, "oid").equals(ObjectStore.key(o.getAsJsonObject().get("customer")))) opportunities++;
			}
			JsonObject row = new JsonObject();
			row.addProperty("oid", string(c, "oid"));
			row.addProperty("name", string(c, "name"));
			row.addProperty("mobile", string(c, "mobile") != null ? string(c, "mobile") : string(c, "linkTel"));
			row.addProperty("homeTel", string(c, "homeTel"));
			row.addProperty("officeTel", string(c, "linkTel"));
			row.addProperty("certificateId", string(c, "certificate"));
			row.addProperty("address", string(c, "address"));
			row.addProperty("saleOpporunityNumber", opportunities);
			out.add(row);
		}
		return out;
	}
}
