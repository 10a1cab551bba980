// Stand-in for the app's own HTTP server (RequestUrl.ip + "/CreatorWorkshop/mobile/<action>", pictures under
// "/CreatorWorkshop/resource/", friend answers under "/app/mobile/") and for the chat relay used by the IM
// stand-in client ("/im/login", "/im/send", "/im/fetch"; a relayed message carries its sender's name, and the
// seed's system notices wait for their accounts from the start). JDK only; an in-memory store loaded at start
// from stubs/server/seed.json, placeholder pictures in stubs/server/resource/. Always HTTP 200 with a JSON body.
package lane.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LaneServer {
	static final Path ROOT = Paths.get("stubs", "server");
	static final String RES = "/CreatorWorkshop/resource/";
	static final String[] ROLE_DIR = {"", "entrepreneur", "investor", "creator"};
	static final Set<String> PLACEHOLDERS = new HashSet<>(Arrays.asList("类别", "阶段", "其它", "全部", ""));
	static final Set<String> INTS = new HashSet<>(Arrays.asList("id", "votes", "orderNum", "totalNumber", "state", "great"));
	static final String[] PROJECT = {"category", "description", "id", "introduction", "location", "name", "phase",
			"picture", "publisher", "groupName", "votes", "orderNum"};
	static final String[] PROJECT_DETAIL = {"teamScale", "isNeed", "teamDescription", "teamPhone", "teamLocation", "state"};
	static final String[] PROJECT_FORM = {"name", "phase", "introduction", "category", "location", "description",
			"publisher", "state", "teamScale", "teamDescription", "teamPhone", "teamLocation", "isNeed"};
	static final String[] INVESTOR = {"city", "company", "description", "field", "maxInvest", "name", "otherResource",
			"picture", "position", "representativeInvest", "id"};
	static final String[] TUTOR = {"background", "city", "company", "description", "field", "education", "name",
			"school", "picture", "position", "introduction", "id"};
	static final String[] PLACE = {"id", "name", "introduction", "description", "category", "location", "picture",
			"time", "totalNumber"};
	static final String[] SHOW = {"id", "name", "introduction", "description", "picture", "time", "totalNumber"};
	static final String[] AD = {"id", "picture", "description", "addTime", "title", "code", "state"};

	private final HttpServer http;
	private final ExecutorService pool;
	private final Map<String, List<Map<String, Object>>> db = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, Integer> sessions = new HashMap<>();
	private final Set<String> done = new HashSet<>();
	private final Map<String, List<Map<String, Object>>> queues = new HashMap<>();

	private LaneServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String seed = new String(Files.readAllBytes(ROOT.resolve("seed.json")), StandardCharsets.UTF_8);
		Map<?, ?> data = (Map<?, ?>) Json.parse(seed.replace("{server}", url()));
		for (String t : new String[] {"users", "ads", "projects", "investorCircles", "tutors", "baseLocations",
				"outlineActivities", "activities", "enterpriseShows", "comments", "contacts", "friendRequests", "names", "notices"}) {
			List<Map<String, Object>> rows = new ArrayList<>();
			Object a = data.get(t);
			if (a != null) for (Object o : (List<?>) a) rows.add(cast(o));
			db.put(t, rows);
		}
		for (Map<String, Object> n : db.get("notices")) queue(str(n.get("to")), "system", "system", str(n.get("body")));
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "lane-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::handle);
		http.start();
	}

	public static LaneServer start(int port) {
		try {
			return new LaneServer(port);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public int port() { return http.getAddress().getPort(); }

	public String url() { return "http://127.0.0.1:" + port(); }

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) {
		LaneServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.url());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

	private void handle(HttpExchange ex) throws IOException {
		try {
			Request r = new Request(ex);
			if (r.path.startsWith(RES)) {
				resource(ex, r.path.substring(RES.length()));
				return;
			}
			String action = r.path.substring(r.path.lastIndexOf('/') + 1);
			Object answer;
			synchronized (this) {
				answer = r.path.startsWith("/im/") ? relay(action, r) : action(action, r);
			}
			send(ex, 200, "application/json;charset=UTF-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 200, "application/json;charset=UTF-8", "{\"FLAG\":false}".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private void resource(HttpExchange ex, String rel) throws IOException {
		byte[] b;
		synchronized (this) {
			b = uploads.get(rel);
		}
		Path f = ROOT.resolve("resource").resolve(rel).normalize();
		if (b == null && !rel.contains("..") && Files.isRegularFile(f)) b = Files.readAllBytes(f);
		if (b == null) {
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String type = rel.endsWith(".png") ? "image/png" : rel.endsWith(".jpg") ? "image/jpeg"
				: rel.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
		send(ex, 200, type, b);
	}

	// ---- store helpers ----

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	static int num(Object o) {
		try {
			return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String str(Object o) { return o == null ? "" : o.toString(); }

	static Map<String, Object> pick(Map<String, Object> rec, String... keys) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : keys) {
			Object v = rec.get(k);
			m.put(k, v != null ? v : INTS.contains(k) ? (Object) 0 : "");
		}
		return m;
	}

	private Map<String, Object> find(String table, Object id) {
		int n = num(id);
		for (Map<String, Object> m : db.get(table))
			if (num(m.get("id")) == n) return m;
		return null;
	}

	private Map<String, Object> insert(String table, Map<String, Object> rec) {
		int max = 0;
		for (Map<String, Object> m : db.get(table)) max = Math.max(max, num(m.get("id")));
		rec.put("id", max + 1);
		db.get(table).add(rec);
		return rec;
	}

	private Map<String, Object> user(String key, String value) {
		for (Map<String, Object> u : db.get("users"))
			if (!value.isEmpty() && value.equals(str(u.get(key)))) return u;
		return null;
	}

	static <T> List<T> page(List<T> all, Request r) {
		int n = r.num("pageNum"), size = r.num("pageSize");
		if (n < 1 || size < 1) return all;
		int from = Math.min((n - 1) * size, all.size());
		return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
	}

	private List<Object> list(String table, Request r, String field, String value, String... keys) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> m : db.get(table))
			if (field == null || value.equals(str(m.get(field)))) out.add(pick(m, keys));
		return page(out, r);
	}

	static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

	/** The comment time the app sends ("yyyy:MM:dd:HH:mm") in the server's format; now when it is unreadable. */
	static String sentTime(String t) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new SimpleDateFormat("yyyy:MM:dd:HH:mm").parse(t));
		} catch (java.text.ParseException e) {
			return now();
		}
	}

	static String dir(Object role) {
		int n = num(role);
		return n >= 1 && n <= 3 ? ROLE_DIR[n] : "creator";
	}

	/** A user's picture as a path relative to the server (the role folder alone when it has none). */
	static String picturePath(Map<String, Object> u) {
		String p = str(u.get("picture"));
		return RES + dir(u.get("role")) + "/" + (p.contains("http:") ? "" : p);
	}

	private Map<String, Object> loginReply(Map<String, Object> u) {
		String guuid = UUID.randomUUID().toString();
		sessions.put(guuid, num(u.get("id")));
		return obj("FLAG", 1, "p_type", num(u.get("role")), "GUUID", guuid, "p_id", num(u.get("id")), "name", str(u.get("name")),
				"picture", str(u.get("picture")), "subAccountSid", str(u.get("subAccountSid")), "subToken", str(u.get("subToken")),
				"voipAccount", str(u.get("voipAccount")), "voipPwd", str(u.get("voipPwd")));
	}

	private Map<String, Object> newUser(int role, String name) {
		Map<String, Object> u = insert("users", obj("role", role, "name", name, "phone", "", "password", "", "email", "",
				"introduction", "", "school", "", "sex", true, "location", "", "picture", ""));
		int id = num(u.get("id"));
		u.put("subAccountSid", String.format("sub%04d", id));
		u.put("subToken", String.format("tok%04d", id));
		u.put("voipAccount", String.format("8%07d", id));
		u.put("voipPwd", String.format("pwd%04d", id));
		return u;
	}

	private String save(Request r, String dir, String base) {
		byte[] b = r.files.get("photo");
		if (b == null) return null;
		String n = r.fileNames.get("photo");
		String ext = n != null && n.lastIndexOf('.') >= 0 ? n.substring(n.lastIndexOf('.')) : ".png";
		String name = base + "_" + System.currentTimeMillis() + ext.replaceAll("[^.\\w]", "");
		uploads.put(dir + "/" + name, b);
		return name;
	}

	private Map<String, Object> projectItem(Map<String, Object> p) { return pick(p, PROJECT); }

	// ---- the app's endpoints ----

	private Object action(String a, Request r) {
		switch (a) {
		case "userEntry_login": {
			Map<String, Object> u = user("phone", r.get("phone"));
			if (u == null) return obj("FLAG", 0);
			if (!str(u.get("password")).equals(r.get("password"))) return obj("FLAG", 2);
			return loginReply(u);
		}
		case "userEntry_otherPlatformLogin": {
			for (Map<String, Object> u : db.get("users"))
				if (r.get("platform").equals(str(u.get("platform"))) && r.get("openid").equals(str(u.get("openid"))))
					return loginReply(u);
			Map<String, Object> u = newUser(3, r.get("nickname"));
			u.put("platform", r.get("platform"));
			u.put("openid", r.get("openid"));
			u.put("picture", r.get("figureurl"));
			return loginReply(u);
		}
		case "userEntry_sign": {
			if (r.get("phone").isEmpty() || user("phone", r.get("phone")) != null) return obj("FLAG", 0);
			Map<String, Object> u = newUser(r.num("identity"), "");
			u.put("phone", r.get("phone"));
			u.put("password", r.get("password"));
			u.put("location", r.get("location"));
			return obj("FLAG", 1);
		}
		case "userEntry_modifyPassword": {
			Map<String, Object> u = user("phone", r.get("phone"));
			if (u == null) return obj("FLAG", 0);
			u.put("password", r.get("password"));
			return obj("FLAG", 1);
		}
		case "userManagement_detailOfAccount": {
			Map<String, Object> u = find("users", r.get("id"));
			if (u == null) return obj();
			int role = r.num("identity") >= 1 && r.num("identity") <= 3 ? r.num("identity") : num(u.get("role"));
			Map<String, Object> d = pick(u, "email", "phone", "introduction", "school", "sex", "picture", "name", "location", "voipAccount");
			return obj(ROLE_DIR[role], d);
		}
		case "userManagement_modifyAccountByIdType": {
			Map<String, Object> u = find("users", r.get("id"));
			Map<String, Object> other = user("phone", r.get("phone"));
			if (u == null || other != null && other != u) return obj("FLAG", 0);
			for (String k : new String[] {"email", "phone", "name", "introduction", "school", "location"})
				if (r.params.containsKey(k)) u.put(k, r.get(k));
			if (r.params.containsKey("sex")) u.put("sex", Boolean.parseBoolean(r.get("sex")));
			return obj("FLAG", 1);
		}
		case "picture_uploadPicture": {
			int type = r.num("type");
			Map<String, Object> rec = type == 8 ? find("projects", r.get("id")) : find("users", r.get("id"));
			if (rec == null) return obj("FLAG", false);
			String name = save(r, type == 8 ? "project" : dir(rec.get("role")), (type == 8 ? "p" : "u") + rec.get("id"));
			if (name == null) return obj("FLAG", false);
			rec.put("picture", name);
			return obj("FLAG", true, "picture_name", name);
		}
		case "ad_listAds":
			return obj("ads", list("ads", r, null, null, AD));
		case "ad_detailOfAd": {
			Map<String, Object> ad = find("ads", r.get("a_id"));
			return ad == null ? obj() : obj("ad", pick(ad, AD));
		}
		case "project_listProjects":
			return obj("projects", list("projects", r, null, null, PROJECT));
		case "project_listByClassify": {
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> p : db.get("projects")) {
				boolean ok = true;
				for (String f : new String[] {"location", "category", "phase"}) {
					String v = r.get("p_" + f);
					if (!PLACEHOLDERS.contains(v) && !v.equals(str(p.get(f)))) ok = false;
				}
				if (ok) out.add(projectItem(p));
			}
			return obj("projects", page(out, r));
		}
		case "project_listByCreator":
			return obj("projects", list("projects", r, "c_id", String.valueOf(r.num("c_id")), PROJECT));
		case "project_detailOfProject": {
			Map<String, Object> p = find("projects", r.get("p_id"));
			if (p == null) return obj();
			Map<String, Object> d = projectItem(p);
			d.putAll(pick(p, PROJECT_DETAIL));
			Map<String, Object> u = find("users", p.get("c_id"));
			d.put("creator", u == null ? obj("id", num(p.get("c_id")), "name", "", "picture", RES + "creator/", "introduction", "")
					: obj("id", num(u.get("id")), "name", str(u.get("name")), "picture", picturePath(u), "introduction", str(u.get("introduction"))));
			return obj("project", d);
		}
		case "project_addProject":
		case "project_modifyProject": {
			Map<String, Object> p = a.equals("project_addProject") ? null : find("projects", r.get("id"));
			if (p == null && a.equals("project_modifyProject")) return obj("FLAG", false);
			if (p == null) p = insert("projects", obj("c_id", r.num("c_id"), "groupName", "", "votes", 0, "orderNum", 0, "picture", ""));
			for (String k : PROJECT_FORM)
				if (r.params.containsKey(k)) p.put(k, r.get(k));
			String name = save(r, "project", "p" + p.get("id"));
			if (name != null) p.put("picture", name);
			return obj("FLAG", true);
		}
		case "project_deleteProject":
			return obj("FLAG", db.get("projects").remove(find("projects", r.get("p_id"))));
		case "project_getMatchProject": {
			List<Map<String, Object>> ps = new ArrayList<>();
			for (Map<String, Object> p : db.get("projects"))
				if (r.get("groupName").equals(str(p.get("groupName")))) ps.add(p);
			ps.sort(r.get("order").equals("votes") ? Comparator.comparingInt((Map<String, Object> p) -> -num(p.get("votes")))
					: Comparator.comparingInt((Map<String, Object> p) -> num(p.get("orderNum"))));
			List<Object> out = new ArrayList<>();
			for (Map<String, Object> p : ps) out.add(projectItem(p));
			return obj("projects", page(out, r));
		}
		case "vote_addVote": {
			Integer uid = sessions.get(r.get("GUUID"));
			Map<String, Object> p = find("projects", r.get("eventId"));
			if (uid == null || p == null || !done.add("vote " + uid + " " + r.num("eventType") + " " + r.num("eventId")))
				return obj("status", "failed");
			p.put("votes", num(p.get("votes")) + 1);
			return obj("status", "success");
		}
		case "contactInvestor_addContactInvestor":
			if (find("investorCircles", r.get("investorId")) == null || find("projects", r.get("projectId")) == null)
				return obj("status", "failed");
			db.get("contacts").add(obj("investorId", r.num("investorId"), "projectId", r.num("projectId"), "time", now()));
			return obj("status", "success");
		case "investorCircle_listInvestorCircles":
			return obj("investorCircles", list("investorCircles", r, null, null, INVESTOR));
		case "investorCircle_listByCity":
			return obj("investorCircles", list("investorCircles", r, "city", r.get("i_city"), INVESTOR));
		case "investorCircle_detailOfInvestorCircle": {
			Map<String, Object> m = find("investorCircles", r.get("i_id"));
			return m == null ? obj() : obj("investorCircle", pick(m, INVESTOR));
		}
		case "tutor_listTutors":
			return obj("tutors", list("tutors", r, null, null, TUTOR));
		case "tutor_listByCity":
			return obj("tutors", list("tutors", r, "city", r.get("t_city"), TUTOR));
		case "tutor_detailOfTutor": {
			Map<String, Object> m = find("tutors", r.get("t_id"));
			return m == null ? obj() : obj("tutor", pick(m, TUTOR));
		}
		case "baseLocation_listBaseLocations":
			return obj("baseLocations", list("baseLocations", r, null, null, PLACE));
		case "outlineActivity_listOutlineActivities":
			return obj("outlineActivities", list("outlineActivities", r, null, null, PLACE));
		case "activity_listActivities":
			return obj("activities", list("activities", r, null, null, PLACE));
		case "baseLocation_detailOfBaseLocation": {
			Map<String, Object> m = find("baseLocations", r.get("b_id"));
			return m == null ? obj() : obj("baseLocation", pick(m, PLACE));
		}
		case "outlineActivity_detailOfOutlineActivity": {
			Map<String, Object> m = find("outlineActivities", r.get("o_id"));
			return m == null ? obj() : obj("outlineActivity", pick(m, PLACE));
		}
		case "activity_detailOfActivity": {
			Map<String, Object> m = find("activities", r.get("a_id"));
			return m == null ? obj() : obj("activity", pick(m, PLACE));
		}
		case "enterpriseShow_detailOfEnterpriseShow": {
			Map<String, Object> m = find("enterpriseShows", r.get("e_id"));
			return m == null ? obj() : obj("enterpriseShow", pick(m, SHOW));
		}
		case "joinOutlineActivity_applyJoinOutlineActivity":
			return join("outlineActivities", r.get("o_id"), r);
		case "joinActivity_applyJoinActivity":
			return join("activities", r.get("a_id"), r);
		case "comment_addComment": {
			Map<String, Object> u = find("users", r.get("p_id"));
			insert("comments", obj("type", r.num("type"), "c_id", r.num("c_id"), "p_id", r.num("p_id"),
					"p_type", r.get("p_type").isEmpty() && u != null ? num(u.get("role")) : r.num("p_type"),
					"description", r.get("description"), "addTime", sentTime(r.get("time")), "great", 0));
			return obj("FLAG", true);
		}
		case "comment_listComments": {
			List<Object> out = new ArrayList<>();
			List<Map<String, Object>> all = db.get("comments");
			for (int i = all.size() - 1; i >= 0; i--) {
				Map<String, Object> c = all.get(i);
				if (num(c.get("type")) != r.num("commentType") || num(c.get("c_id")) != r.num("commentTypeId")) continue;
				Map<String, Object> u = find("users", c.get("p_id"));
				out.add(obj("great", num(c.get("great")), "name", u == null ? "" : str(u.get("name")),
						"picture", u == null ? RES + dir(c.get("p_type")) + "/" : picturePath(u), "addTime", str(c.get("addTime")),
						"description", str(c.get("description")), "id", num(c.get("id")), "p_id", num(c.get("p_id")),
						"p_type", num(c.get("p_type"))));
			}
			return obj("comments", page(out, r));
		}
		case "great_addGreat": {
			Map<String, Object> c = find("comments", r.get("c_id"));
			if (c == null || !done.add("great " + r.num("p_id") + " " + r.num("type") + " " + r.num("c_id"))) return obj("FLAG", false);
			c.put("great", num(c.get("great")) + 1);
			return obj("FLAG", true);
		}
		case "contacts_applyFriend": {
			Map<String, Object> me = find("users", r.get("p_id")), owner = find("users", r.get("f_id"));
			if (me == null || owner == null) return obj("FLAG", false);
			db.get("friendRequests").add(obj("p_id", r.num("p_id"), "p_type", r.num("p_type"), "f_id", r.num("f_id"),
					"f_type", r.num("f_type"), "message", r.get("message"), "state", "pending", "time", now()));
			queue(str(owner.get("voipAccount")), str(me.get("voipAccount")), "friend",
					str(me.get("name")) + "," + r.num("p_id") + "," + r.num("p_type") + "," + r.get("message"));
			return obj("FLAG", true);
		}
		case "contacts_agreeFriend":
		case "contacts_disagreeFriend":
			for (Map<String, Object> f : db.get("friendRequests"))
				if (num(f.get("p_id")) == r.num("f_id") && num(f.get("f_id")) == r.num("p_id") && "pending".equals(f.get("state"))) {
					f.put("state", a.equals("contacts_agreeFriend") ? "agreed" : "refused");
					return obj("FLAG", true);
				}
			return obj("FLAG", false);
		case "solicitationName_add":
			db.get("names").add(obj("name", r.get("name"), "phone", r.get("phone"), "time", now()));
			return obj("status", "success");
		default:
			return obj("FLAG", false);
		}
	}

	private Object join(String table, String id, Request r) {
		Map<String, Object> m = find(table, id);
		if (m == null) return obj("FLAG", false);
		if (done.add("join " + table + " " + m.get("id") + " " + r.num("p_id") + " " + r.num("p_type")))
			m.put("totalNumber", num(m.get("totalNumber")) + 1);
		return obj("FLAG", true);
	}

	// ---- the chat relay ----

	private void queue(String to, String from, String kind, String body) {
		Map<String, Object> sender = user("voipAccount", from);
		queues.computeIfAbsent(to, k -> new ArrayList<>()).add(obj("from", from, "name", sender == null ? "" : str(sender.get("name")),
				"kind", kind, "body", body, "time", now()));
	}

	private Object relay(String a, Request r) {
		switch (a) {
		case "login":
			for (Map<String, Object> u : db.get("users"))
				if (!r.get("account").isEmpty() && r.get("account").equals(str(u.get("voipAccount")))
						&& r.get("password").equals(str(u.get("voipPwd"))))
					return obj("FLAG", true);
			return obj("FLAG", false);
		case "send":
			if (r.get("to").isEmpty()) return obj("FLAG", false);
			queue(r.get("to"), r.get("from"), r.get("kind"), r.params.getOrDefault("body", ""));
			return obj("FLAG", true);
		case "fetch": {
			List<Map<String, Object>> q = queues.remove(r.get("account"));
			return obj("messages", q == null ? new ArrayList<>() : q);
		}
		default:
			return obj("FLAG", false);
		}
	}
}

