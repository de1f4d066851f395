// Part of the replacement server (stands in for the app's remote server): the washroom services' trainee
// sign-in. Computed from data/washing.json: "trainees" (name, unitName, identification, company, projects)
// and the objects QuestionPaper (a paper of a company's project). trainPersonLogin [name, unitName,
// identification] checks the trainee by name and identification, opens a session for the trainee account
// ("traineeAccount", a user of the data) and answers the trainee's projects with their papers
// {page, dataList[{oid, projectName, papers[{oid, name, company, companyName, project, answerCount}]}]}.
// The exam itself (QuestionPaperLineQuery, QuestionResult, QuestionResultQuery) and the chargebacks
// (Withdrawing, WithdrawingQuery) are generic operations over the data's classes and schemes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class WashingServices {
	private final ReplacementServer server;
	private final JsonObject data;
	private final ObjectStore store;

	private WashingServices(ReplacementServer server, JsonObject data, ObjectStore store) {
		this.server = server;
		this.data = data;
		this.store = store;
	}

	static void register(ReplacementServer server, JsonObject data, ObjectStore store) {
		WashingServices washing = new WashingServices(server, data, store);
		server.open("trainPersonLogin", washing::trainPersonLogin);
	}

	private JsonElement trainPersonLogin(ReplacementServer.Call call) throws ServiceException {
		String name = call.string(0);
		String identification = call.string(2);
		if (name == null || name.trim().isEmpty() || identification == null || identification.trim().isEmpty()) {
			throw new ServiceException("请填写姓名和身份证号");
		}
		JsonObject trainee = null;
		for (JsonElement e : ObjectStore.array(data, "trainees")) {
			JsonObject t = e.getAsJsonObject();
			if (identification.trim().equalsIgnoreCase(string(t, "identification")) && name.trim().equals(string(t, "name"))) trainee = t;
		}
		if (trainee == null) throw new ServiceException("未找到该培训人员，请核对姓名和身份证号");
		if (call.string(1) != null && !call.string(1).trim().isEmpty()) trainee.addProperty("unitName", call.string(1).trim());

		// the trainee account's session, as the login service opens it
		JsonObject account = data.getAsJsonObject("traineeAccount");
		JsonObject login = new JsonObject();
		login.addProperty("serviceCode", "login");
		JsonArray params = new JsonArray();
		params.add(string(account, "code"));
		params.add(string(account, "password"));
		login.add("serviceParamList", params);
		call.sessionId = string(server.invoke(login), "sessionID");

		String company = string(trainee, "company");
		JsonArray projects = new JsonArray();
		for (JsonElement p : ObjectStore.array(trainee, "projects")) {
			JsonObject projectRef = store.lookup("Project", p.getAsString());
			JsonArray papers = new JsonArray();
			for (JsonElement e : store.list("QuestionPaper")) {
				JsonObject paper = e.getAsJsonObject();
				if (!p.getAsString().equals(ObjectStore.key(paper.get("project")))) continue;
				JsonObject row = new JsonObject();
				row.add("oid", paper.get("oid"));
				row.add("name", paper.get("name"));
				row.addProperty("company", company);
				row.addProperty("companyName", string(store.lookup("Company", company), "name"));
				row.addProperty("project", p.getAsString());
				row.addProperty("answerCount", store.children("QuestionPaperLine", new JsonObject(), string(paper, "oid")).size());
				papers.add(row);
			}
			JsonObject project = new JsonObject();
			project.add("oid", p);
			project.addProperty("projectName", projectRef == null ? p.getAsString() : string(projectRef, "name"));
			project.add("papers", papers);
			projects.add(project);
		}
		JsonObject result = new JsonObject();
		result.add("page", Queries.page(1, Math.max(projects.size(), 1), projects.size()));
		result.add("dataList", projects);
		return result;
	}
}
