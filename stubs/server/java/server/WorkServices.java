// Part of the replacement server (stands in for the app's remote server): tasks, their reports and
// workflow mail (data/work.json). Services: findProjectPlanTaskList, findProjectPlanTask,
// findValueObjectPageInfo, bizMailAuditSubmit, bizMailRemove, replyAudit, findPlusSignStaff, bizMailPlusSign,
// findQuerySchemeDataByCode, initMeetingProblem.
// Problems (ProblemFeedback) are created, saved and kept as drafts by the generic class-code services. Task divisions,
// their feedback records and the mail lists are plain query schemes (TaskDivisionListQuery, TaskDivision,
// WfBizMailQuery: the session's staff's mails, its receiver); reports are saved as ProjectPlanExecuteFeedBack, whose
// onSave closes a completed task.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class WorkServices {
	/** Task status (divisionStatus) → label and colour: 1 督办中, 2 进行中, 3 已完成. */
	private static final String[][] STATUS = {{"1", "督办中", "#FF5722"}, {"2", "进行中", "#2196F3"}, {"3", "已完成", "#4CAF50"}};
	/** A report's scheduleStatus → label. */
	private static final Map<String, String> SCHEDULE = Map.of("1", "已完成", "2", "预计延期", "3", "正常进行");

	private final JsonObject data;
	private final ObjectStore store;

	private WorkServices(JsonObject data, ObjectStore store) {
		this.data = data;
		this.store = store;
	}

	static void register(ReplacementServer server, JsonObject data, ObjectStore store) {
		WorkServices work = new WorkServices(data, store);
		server.service("findProjectPlanTaskList", c -> work.taskList(c.number(0, 1), c.number(1, 10), c.object(2)));
		server.service("findProjectPlanTask", c -> work.task(c.string(0)));
		server.service("findValueObjectPageInfo", c -> work.pageInfo(c.string(Math.min(1, c.params.size() - 1))));
		server.service("bizMailAuditSubmit", c -> work.auditSubmit(c.user, c.string(0), c.object(1)));
		server.service("bizMailRemove", c -> work.mailRemove(c.user, c.string(0)));
		server.service("replyAudit", c -> work.replyAudit(c.user, c.string(0), c.string(1)));
		server.service("findPlusSignStaff", c -> work.plusSignStaff(c.string(0)));
		server.service("bizMailPlusSign", c -> work.plusSign(c.user, c.string(0), c.object(1)));
		server.service("findQuerySchemeDataByCode", c -> work.schemeInit(c.string(0)));
		// the problem screen's init call: nothing more than the ProblemFeedback form gives
		server.service("initMeetingProblem", c -> new JsonObject());
	}

	/** A task's status: a completed report (scheduleStatus 1) closes it, else its divisionStatus. */
	private static String statusOf(JsonObject task) {
		return "1".equals(string(task, "scheduleStatus")) ? "3" : string(task, "divisionStatus");
	}

	private static String[] status(String code) {
		for (String[] s : STATUS) if (s[0].equals(code)) return s;
		return STATUS[1];
	}

	/**
	 * findProjectPlanTaskList [page, size, {divisionStatus, company, nameOrDivisionPerson}] → {page, dataList}:
	 * the company's tasks in that status whose name or urger contains the text; each with
	 * addInfo{planStatus, planStatusStr, color, taskDivision (its latest urging)}.
	 */
	private JsonObject taskList(int page, int size, JsonObject cond) {
		String status = string(cond, "divisionStatus");
		String company = string(cond, "company");
		String text = string(cond, "nameOrDivisionPerson");
		List<JsonObject> found = new ArrayList<>();
		for (JsonElement e : store.list("ProjectPlanTaskSingle")) {
			JsonObject task = e.getAsJsonObject();
			JsonObject division = latestDivision(string(task, "oid"));
			if (status != null && !status.isEmpty() && !status.equals(statusOf(task))) continue;
			if (company != null && !company.isEmpty() && !company.equals(string(task, "company"))) continue;
			if (text != null && !text.isEmpty() && !contains(task, "name", text) && !contains(division, "divisionPerson", text)) continue;
			found.add(task);
		}
		if (size <= 0) size = 10;
		JsonArray dataList = new JsonArray();
		for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
			JsonObject task = found.get(i);
			JsonObject row = task.deepCopy();
			String[] s = status(statusOf(task));
			JsonObject addInfo = new JsonObject();
			addInfo.addProperty("planStatus", s[0]);
			addInfo.addProperty("planStatusStr", s[1]);
			addInfo.addProperty("color", s[2]);
			JsonObject division = latestDivision(string(task, "oid"));
			if (division != null) addInfo.add("taskDivision", divisionRow(division));
			row.add("addInfo", addInfo);
			dataList.add(row);
		}
		JsonObject result = new JsonObject();
		result.add("page", Queries.page(page, size, found.size()));
		result.add("dataList", dataList);
		return result;
	}

	private static boolean contains(JsonObject o, String key, String text) {
		String v = string(o, key);
		return v != null && v.contains(text);
	}

	private List<JsonObject> divisions(String taskOid) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : store.list("DepartmentPlan")) {
			if (taskOid != null && taskOid.equals(string(e.getAsJsonObject(), "taskSingleOid"))) out.add(e.getAsJsonObject());
		}
		out.sort((a, b) -> String.valueOf(string(b, "date")).compareTo(String.valueOf(string(a, "date"))));
		return out;
	}

	private JsonObject latestDivision(String taskOid) {
		List<JsonObject> all = divisions(taskOid);
		return all.isEmpty() ? null : all.get(0);
	}

	private static JsonObject divisionRow(JsonObject division) {
		JsonObject row = new JsonObject();
		row.addProperty("oid", string(division, "oid"));
		row.addProperty("divisionPerson", string(division, "divisionPerson"));
		row.addProperty("divisionDate", string(division, "date"));
		row.addProperty("remark", string(division, "finallyRemark"));
		row.addProperty("status", string(division, "divisionStatus"));
		return row;
	}

	/**
	 * findProjectPlanTask [oid] → {valueObject: the task (taskSingleOid, status text) with addInfo{canBackFeed
	 * (not closed), projectPlanExecuteFeedBackList{dataList: its reports}, taskDivisionList{dataList: its urgings}}}.
	 */
	private JsonObject task(String oid) throws ServiceException {
		JsonObject task = store.find("ProjectPlanTaskSingle", oid);
		if (task == null) throw new ServiceException("任务不存在 " + oid);
		JsonObject value = task.deepCopy();
		String status = statusOf(task);
		value.addProperty("taskSingleOid", oid);
		value.addProperty("status", status(status)[1]);
		JsonArray reports = new JsonArray();
		for (JsonElement e : store.list("ProjectPlanExecuteFeedBack")) {
			JsonObject report = e.getAsJsonObject();
			if (!oid.equals(string(report, "taskSingleOid"))) continue;
			JsonObject row = plain(report);
			row.addProperty("scheduleStatus", SCHEDULE.getOrDefault(string(report, "scheduleStatus"), ""));
			row.addProperty("voucherDate", string(report, "feedBackDate"));
			reports.add(row);
		}
		JsonArray urgings = new JsonArray();
		for (JsonObject division : divisions(oid)) urgings.add(divisionRow(division));
		JsonObject addInfo = new JsonObject();
		addInfo.addProperty("canBackFeed", !"3".equals(status));
		addInfo.add("projectPlanExecuteFeedBackList", list(reports));
		addInfo.add("taskDivisionList", list(urgings));
		value.add("addInfo", addInfo);
		JsonObject result = new JsonObject();
		result.add("valueObject", value);
		return result;
	}

	private static JsonObject list(JsonArray rows) {
		JsonObject out = new JsonObject();
		out.add("page", Queries.page(1, Math.max(rows.size(), 1), rows.size()));
		out.add("dataList", rows);
		return out;
	}

	/** The object's values with references as their names (attachments and lists left out). */
	private static JsonObject plain(JsonObject obj) {
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
			JsonElement v = e.getValue();
			if (v.isJsonPrimitive()) out.add(e.getKey(), v);
			else if (v.isJsonObject() && string(v.getAsJsonObject(), "name") != null) out.addProperty(e.getKey(), string(v.getAsJsonObject(), "name"));
		}
		return out;
	}

	/**
	 * findValueObjectPageInfo [cls, oid(, true)] | [mail oid] → {valueObject, initData[{label, propertyPath, addInfo{valueString}}]}:
	 * a stored object by oid; for a mail, the document it is about (srcOid).
	 */
	private JsonObject pageInfo(String oid) throws ServiceException {
		String cls = classOf(oid);
		JsonObject obj = cls == null ? null : store.find(cls, oid);
		if ("WfBizMail".equals(cls)) {
			oid = string(obj, "srcOid");
			cls = classOf(oid);
			obj = cls == null ? null : store.find(cls, oid);
		}
		if (obj == null) throw new ServiceException("记录不存在或已被删除 " + oid);
		JsonObject value = plain(obj);
		value.add("attachments", obj.has("attachments") ? attachments(obj.getAsJsonArray("attachments")) : new JsonArray());
		JsonArray initData = new JsonArray();
		int seq = 0;
		for (JsonElement e : ObjectStore.array(store.classDef(cls), "fields")) {
			JsonObject f = e.getAsJsonObject();
			JsonObject item = new JsonObject();
			item.addProperty("label", string(f, "name"));
			item.addProperty("propertyPath", string(f, "code"));
			item.addProperty("seqNum", ++seq);
			JsonObject addInfo = new JsonObject();
			addInfo.addProperty("valueString", value.has(string(f, "code")) ? value.get(string(f, "code")).getAsString() : "");
			item.add("addInfo", addInfo);
			initData.add(item);
		}
		JsonObject result = new JsonObject();
		result.add("valueObject", value);
		result.add("initData", initData);
		return result;
	}

	/** Saved attachments {addInfo{uploadKey}} as {fileName, path}. */
	private static JsonArray attachments(JsonArray saved) {
		JsonArray out = new JsonArray();
		for (JsonElement e : saved) {
			if (!e.isJsonObject()) continue;
			JsonObject a = e.getAsJsonObject();
			String key = a.has("addInfo") ? string(a.getAsJsonObject("addInfo"), "uploadKey") : string(a, "path");
			if (key == null) continue;
			JsonObject item = new JsonObject();
			item.addProperty("fileName", key.substring(key.lastIndexOf('/') + 1));
			item.addProperty("path", key);
			out.add(item);
		}
		return out;
	}

	private String classOf(String oid) {
		JsonObject objects = ObjectStore.child(data, "objects");
		for (String cls : objects.keySet()) if (store.find(cls, oid) != null) return cls;
		return null;
	}

	private JsonObject pendingMail(String oid) throws ServiceException {
		JsonObject mail = store.find("WfBizMail", oid);
		if (mail == null) throw new ServiceException("邮件不存在 " + oid);
		if (!"1".equals(string(mail, "auditStatus"))) throw new ServiceException("待办邮件已处理,请核实!");
		return mail;
	}

	/**
	 * bizMailAuditSubmit [mail oid, {result, opinion, uploadKey}]: the result must be one of the mail's
	 * _resultByActivity keys (a plus-sign mail, auditType PlusSign, has none: "已加签"); the audit (gestor = the
	 * user's staff) joins the mail's auditInfoList and the mail moves to handled (auditStatus 2) with the result
	 * as its status. → ["审批成功"]
	 */
	private JsonArray auditSubmit(JsonObject user, String oid, JsonObject args) throws ServiceException {
		JsonObject mail = pendingMail(oid);
		JsonObject addInfo = ObjectStore.child(mail, "addInfo");
		String key = string(args, "result");
		String resultName = null;
		for (JsonElement e : ObjectStore.array(addInfo, "_resultByActivity")) {
			if (e.isJsonObject() && key != null && key.equals(string(e.getAsJsonObject(), "key"))) resultName = string(e.getAsJsonObject(), "value");
		}
		if (resultName == null && "PlusSign".equals(string(ObjectStore.child(addInfo, "handleType"), "auditType"))) resultName = "已加签";
		if (resultName == null) throw new ServiceException("请选择审批意见!");
		String opinion = string(args, "opinion");
		if ((opinion == null || opinion.trim().isEmpty()) && string(args, "uploadKey") == null) throw new ServiceException("审批意见不能为空!");
		JsonObject staff = user.getAsJsonObject("staff");
		JsonObject audit = new JsonObject();
		audit.addProperty("oid", "A" + System.nanoTime());
		audit.addProperty("nodeName", string(mail, "activityName"));
		audit.addProperty("name", string(staff, "name"));
		audit.add("gestor", ref(staff));
		audit.addProperty("opinion", opinion == null ? "" : opinion);
		audit.addProperty("result", resultName);
		audit.addProperty("auditTime", now());
		audit.addProperty("handled", "true");
		if (string(args, "uploadKey") != null) audit.addProperty("uploadKey", string(args, "uploadKey"));
		if (!addInfo.has("auditInfoList")) addInfo.add("auditInfoList", new JsonArray());
		addInfo.getAsJsonArray("auditInfoList").add(audit);
		mail.addProperty("auditStatus", "2");
		mail.addProperty("statusStr", "1".equals(key) ? "审批通过" : resultName);
		JsonArray result = new JsonArray();
		result.add("审批成功");
		return result;
	}

	/** bizMailRemove [mail oid]: a copied mail read by the user moves to handled. → ["已阅"] */
	private JsonArray mailRemove(JsonObject user, String oid) throws ServiceException {
		JsonObject mail = pendingMail(oid);
		mail.addProperty("auditStatus", "2");
		mail.addProperty("statusStr", "已阅");
		JsonArray result = new JsonArray();
		result.add("已阅");
		return result;
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
	}

	/** {oid, name} of a staff. */
	private static JsonObject ref(JsonObject staff) {
		JsonObject ref = new JsonObject();
		ref.addProperty("oid", string(staff, "oid"));
		ref.addProperty("name", string(staff, "name"));
		return ref;
	}

	/**
	 * replyAudit [audit oid, content]: the reply joins the history of the mail holding that audit as a handled
	 * step "回复" by the user's staff (replyTo = the audit), and the audit's reply count grows.
	 * → {oid, createTime, replyPesron, replyContent, audit, replyedPesron (the audit's gestor)}
	 */
	private JsonObject replyAudit(JsonObject user, String auditOid, String content) throws ServiceException {
		if (content == null || content.trim().isEmpty()) throw new ServiceException("回复内容不能为空!");
		JsonObject staff = user.getAsJsonObject("staff");
		for (JsonElement e : store.list("WfBizMail")) {
			JsonArray history = ObjectStore.array(e.getAsJsonObject().getAsJsonObject("addInfo"), "auditInfoList");
			for (JsonElement a : history) {
				JsonObject audit = a.getAsJsonObject();
				if (auditOid == null || !auditOid.equals(string(audit, "oid"))) continue;
				audit.addProperty("reply", audit.has("reply") ? audit.get("reply").getAsInt() + 1 : 1);
				JsonObject step = new JsonObject();
				step.addProperty("oid", "R" + System.nanoTime());
				step.addProperty("nodeName", "回复");
				step.addProperty("name", string(staff, "name"));
				step.addProperty("opinion", content.trim());
				step.addProperty("result", "回复");
				step.addProperty("auditTime", now());
				step.addProperty("handled", "true");
				step.addProperty("replyTo", auditOid);
				history.add(step);
				JsonObject reply = new JsonObject();
				reply.addProperty("oid", string(step, "oid"));
				reply.addProperty("createTime", string(step, "auditTime"));
				reply.add("replyPesron", ref(staff));
				reply.addProperty("replyContent", content.trim());
				reply.addProperty("audit", auditOid);
				if (audit.has("gestor")) reply.add("replyedPesron", audit.get("gestor").deepCopy());
				return reply;
			}
		}
		throw new ServiceException("审批记录不存在 " + auditOid);
	}

	/**
	 * findPlusSignStaff [mail oid] → {page, dataList: the staff the mail was plus-signed to (the receivers of its
	 * plus-sign mails, parentMail = oid) {oid, name, department, firmPosition, addInfo{handled: their mail handled}}}
	 */
	private JsonObject plusSignStaff(String oid) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : store.list("WfBizMail")) {
			JsonObject mail = e.getAsJsonObject();
			if (oid == null || !oid.equals(string(mail, "parentMail"))) continue;
			JsonObject staff = store.find("Staff", ObjectStore.key(mail.get("receiver")));
			JsonObject row = plain(staff == null ? mail.getAsJsonObject("receiver") : staff);
			JsonObject addInfo = new JsonObject();
			addInfo.addProperty("handled", !"1".equals(string(mail, "auditStatus")));
			row.add("addInfo", addInfo);
			rows.add(row);
		}
		return list(rows);
	}

	/**
	 * bizMailPlusSign [mail oid, {participator: [staff oids]}]: a pending mail that canPlusSign goes to each new
	 * signer as a plus-sign mail of their own (auditType PlusSign, parentMail = the mail, no history of its own). → ["加签成功"]
	 */
	private JsonArray plusSign(JsonObject user, String oid, JsonObject args) throws ServiceException {
		JsonObject mail = pendingMail(oid);
		if (!ReplacementServer.bool(ObjectStore.child(mail, "addInfo"), "canPlusSign")) throw new ServiceException("该邮件不能加签");
		JsonArray participators = ObjectStore.array(args, "participator");
		if (participators.size() == 0) throw new ServiceException("请选择加签人员");
		Set<String> signers = new HashSet<>();
		for (JsonElement s : plusSignStaff(oid).getAsJsonArray("dataList")) signers.add(string(s.getAsJsonObject(), "oid"));
		for (JsonElement p : participators) {
			JsonObject staff = store.find("Staff", p.getAsString());
			if (staff == null) throw new ServiceException("员工不存在 " + p.getAsString());
			if (!signers.add(p.getAsString())) continue;
			JsonObject sign = mail.deepCopy();
			sign.addProperty("oid", "M" + System.nanoTime());
			sign.addProperty("parentMail", oid);
			sign.add("receiver", ref(staff));
			sign.addProperty("addresser", string(user.getAsJsonObject("staff"), "name"));
			sign.addProperty("receiveTime", now());
			sign.addProperty("activityName", "加签");
			JsonObject addInfo = sign.getAsJsonObject("addInfo");
			addInfo.remove("canPlusSign");
			addInfo.remove("_resultByActivity");
			addInfo.remove("auditInfoList");
			JsonObject handleType = new JsonObject();
			handleType.addProperty("auditType", "PlusSign");
			JsonObject wfAuditVO = new JsonObject();
			wfAuditVO.addProperty("public", true);
			wfAuditVO.addProperty("remark", string(user.getAsJsonObject("staff"), "name") + "加签");
			handleType.add("wfAuditVO", wfAuditVO);
			addInfo.add("handleType", handleType);
			store.list("WfBizMail").add(sign);
		}
		JsonArray result = new JsonArray();
		result.add("加签成功");
		return result;
	}

	/** findQuerySchemeDataByCode ["WfBizMailQuery"] → {qsInitData{mailType: [{key, value}] of the stored mail}}. */
	private JsonObject schemeInit(String scheme) throws ServiceException {
		if (!"WfBizMailQuery".equals(scheme)) throw new ServiceException("未知的查询方案 " + scheme);
		Map<String, String> types = new LinkedHashMap<>();
		for (JsonElement e : store.list("WfBizMail")) {
			JsonObject mail = e.getAsJsonObject();
			if (string(mail, "mailType") != null) types.putIfAbsent(string(mail, "mailType"), string(mail, "metaClass"));
		}
		JsonArray mailType = new JsonArray();
		for (Map.Entry<String, String> t : types.entrySet()) {
			JsonObject item = new JsonObject();
			item.addProperty("key", t.getKey());
			item.addProperty("value", t.getValue());
			mailType.add(item);
		}
		JsonObject qsInitData = new JsonObject();
		qsInitData.add("mailType", mailType);
		JsonObject result = new JsonObject();
		result.add("qsInitData", qsInitData);
		return result;
	}
}
