/*
 * Stand-in for the app's own backend server (reached by com.i.api.request.base.BaseRequest and
 * com.i.api.UploadClient), which can't be had: one HTTP server on 127.0.0.1 that answers every
 * endpoint the app calls from the in-memory records of BackendStore, in BaseRequest's envelope
 * {"status":{"code","message"},"data"}. Codes it would send by SMS are readable through
 * lastCode(mobile) and GET /admin/code?mobile=...; the employer's side of an application (viewed,
 * invited, held, refused) is driven through the public methods below or GET /admin/... paths.
 * It also serves the reference files that the app's ConfigFileStore fetches (version.json and the
 * files it names, from config/ beside this class), which putConfigFile or GET /admin/config replace,
 * and stands in for the feedback SDK's server: POST /feedback/sync takes the user's lines and answers
 * support's replies, which support writes through GET /admin/feedback/reply.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    private static final String[] NO_ARGS = new String[0];

    /** One parsed request: parameters from the query and the body, first value of a key wins. */
    static class Req {
        String method;
        String path;
        Map<String, String> params = new HashMap<String, String>();
        Map<String, Upload> files = new HashMap<String, Upload>();
        String[] args = NO_ARGS;

        String get(String key) {
            return params.get(key);
        }
    }

    static class Upload {
        String fileName;
        String contentType;
        byte[] data;
    }

    private final BackendStore store = new BackendStore();
    private final Map<String, Upload> stored = new HashMap<String, Upload>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Reference files: the path the app fetches, the file under config/, its key in version.json. */
    private static final String[][] CONFIG_FILES = {
            {"/cities_1.json", "cities_1.json", "city_version"},
            {"/schools.json", "schools.json", "school_version"},
            {"/majors.json", "majors.json", "major_version"},
            {"/skills.json", "skills.json", "skill_version"},
            {"/individuation.json", "individuation.json", "individuation_version"},
            {"/config.json", "config.json", "config_version"},
            {"/api/v1/phone/position/get_category_all", "industries.json", "industries_version"}};
    private final Map<String, byte[]> configFiles = new HashMap<String, byte[]>();
    private JsonObject configVersions;
    private HttpServer server;
    private String baseUrl;

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1 (port 0 picks a free one), loads the seed, returns "http://127.0.0.1:PORT". */
    public String start(int port) throws IOException {
        synchronized (store) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            store.loadSeed(baseUrl);
            configVersions = JsonParser.parseString(new String(readAll(BackendServer.class.getResourceAsStream("config/version.json")), "UTF-8")).getAsJsonObject();
            for (String[] file : CONFIG_FILES) {
                configFiles.put(file[0], readAll(BackendServer.class.getResourceAsStream("config/" + file[1])));
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            return baseUrl;
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The last code issued to a mobile (what the SMS would have said), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    /** A registered user with a password; returns a fresh auth token for it. */
    public String createUser(String mobile, String password) {
        synchronized (store) {
            BackendStore.checkMobile(mobile);
            BackendStore.checkPassword(password);
            if (store.userByMobile(mobile) != null) {
                throw new IllegalArgumentException("mobile already registered: " + mobile);
            }
            BackendStore.UserRec user = store.newUser(mobile);
            user.password = password;
            return store.newToken(user);
        }
    }

    public String userId(String token) {
        synchronized (store) {
            return user(token).id;
        }
    }

    /** The token's user as the log-in reply carries it (AuthorUser JSON, auth_token included). */
    public String authorUserJson(String token) {
        synchronized (store) {
            return gson.toJson(store.userJson(user(token), token));
        }
    }

    /**
     * Publishes a wish for the token's user, as the compose screen does (type "full", "part" or "practice"),
     * including the applications it sends; returns the wish id.
     */
    public String createWish(String token, String type, String workCity, String industryJob, String content) {
        synchronized (store) {
            Map<String, String> form = new HashMap<String, String>();
            form.put("type", type);
            form.put("work_province", workCity);
            form.put("work_city", workCity);
            form.put("industry_type", "Default");
            form.put("industry_job", industryJob);
            form.put("content", content);
            return store.createWish(user(token), form).id;
        }
    }

    /** Applies to a job for the token's user; returns the application id. */
    public String apply(String token, String jobId) {
        synchronized (store) {
            return store.apply(user(token), jobId).id;
        }
    }

    /** The employer opened the application. */
    public void markViewed(String applicationId) {
        employer(applicationId, "viewed", null, null);
    }

    /** The employer invites to an interview at the given time (epoch ms). */
    public void invite(String applicationId, String content, long interviewAt) {
        employer(applicationId, "invited", content, interviewAt);
    }

    /** The employer keeps the application for later. */
    public void hold(String applicationId) {
        employer(applicationId, "held", null, null);
    }

    /** The employer turns the application down. */
    public void refuse(String applicationId, String reason) {
        employer(applicationId, "refused", reason, null);
    }

    /** Replaces a reference file, named by the path the app fetches (e.g. "/cities_1.json"), at a version. */
    public void putConfigFile(String path, int version, String content) {
        synchronized (store) {
            for (String[] file : CONFIG_FILES) {
                if (file[0].equals(path)) {
                    configFiles.put(path, content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    configVersions.addProperty(file[2], version);
                    return;
                }
            }
            throw new BackendStore.Failure(1905, "没有这个配置文件: " + path);
        }
    }

    /** Runs on its own: java standin.backend.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = new BackendServer().start(port);
        System.out.println(url);
        System.out.println("codes: " + url + "/admin/code?mobile=<mobile>");
    }

    private BackendStore.UserRec user(String token) {
        BackendStore.UserRec user = store.userOf(token);
        if (user == null) {
            throw new IllegalArgumentException("unknown token");
        }
        return user;
    }

    private void employer(String applicationId, String step, String content, Long at) {
        synchronized (store) {
            store.employerStep(applicationId, step, content, at);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        try {
            Req r = parse(exchange);
            if (r.method.equals("GET") && (r.path.equals("/version.json") || configFiles.containsKey(r.path))) {
                synchronized (store) {
                    body = r.path.equals("/version.json") ? gson.toJson(configVersions).getBytes("UTF-8") : configFiles.get(r.path);
                }
            } else if (r.method.equals("GET") && r.path.startsWith("/files/")) {
                Upload file = file(r.path);
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = file.data;
                contentType = file.contentType;
            } else {
                body = gson.toJson(reply(r)).getBytes("UTF-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = gson.toJson(envelope(500, "服务器内部错误: " + e, null)).getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject reply(Req r) {
        synchronized (store) {
            try {
                return envelope(0, "ok", route(r));
            } catch (BackendStore.Failure f) {
                return envelope(f.code, f.getMessage(), null);
            }
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("status", status);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private Req parse(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod().toUpperCase();
        r.path = exchange.getRequestURI().getRawPath();
        readForm(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                readMultipart(body, type, r);
            } else {
                String text = new String(body, "UTF-8").trim();
                if (text.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        if (!r.params.containsKey(e.getKey()) && !e.getValue().isJsonNull()) {
                            r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                } else {
                    readForm(text, r.params);
                }
            }
        }
        return r;
    }

    private static void readForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.length() == 0) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (key.length() > 0 && !into.containsKey(key)) {
                into.put(key, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become files. */
    private static void readMultipart(byte[] body, String type, Req r) throws IOException {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            String headers = new String(body, start, headerEnd - start, "UTF-8");
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                Upload file = new Upload();
                file.fileName = fileName;
                file.contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        file.contentType = line.substring(13).trim();
                    }
                }
                file.data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, file.data, 0, file.data.length);
                r.files.put(name, file);
            } else if (name != null && !r.params.containsKey(name)) {
                r.params.put(name, new String(body, dataStart, dataEnd - dataStart, "UTF-8"));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    /** True when method and path fit; each "*" segment of the pattern lands in r.args. */
    private static boolean is(Req r, String method, String pattern) {
        if (!r.method.equals(method)) {
            return false;
        }
        String[] want = pattern.split("/");
        String[] have = r.path.split("/");
        if (want.length != have.length) {
            return false;
        }
        List<String> args = new ArrayList<String>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                try {
                    args.add(URLDecoder.decode(have[i], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        r.args = args.toArray(NO_ARGS);
        return true;
    }

    /** The logged-in user, or the 403 reply that sends the app back to log in. */
    private BackendStore.UserRec auth(Req r) {
        BackendStore.UserRec user = store.userOf(r.get("auth_token"));
        if (user == null) {
            throw new BackendStore.Failure(403, "登录已失效，请重新登录");
        }
        return user;
    }

    private static JsonObject done(String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("message", message);
        return status;
    }

    private JsonElement route(Req r) {
        BackendStore s = store;
        // users and sign-in
        if (is(r, "POST", "/api/v1/users/is_exist")) {
            BackendStore.UserRec u = s.userByMobile(r.get("mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("is_exist", u != null && u.password != null);
            return o;
        }
        if (is(r, "GET", "/api/v1/users/create/request")) {
            s.issueCode(r.get("mobile"), false);
            return null;
        }
        if (is(r, "GET", "/api/v1/users/update_password/request")) {
            s.issueCode(r.get("mobile"), true);
            return null;
        }
        if (is(r, "POST", "/api/v1/users/create/request_verify")) {
            BackendStore.UserRec u = s.verifySignUp(r.get("mobile"), r.get("short_code"), r.get("code_type"));
            return s.userJson(u, s.newToken(u));
        }
        if (is(r, "POST", "/api/v1/users/update_password_by_mobile")) {
            BackendStore.UserRec u = s.resetPassword(r.get("mobile"), r.get("password"), r.get("short_code"), r.get("code_type"));
            return s.userJson(u, s.newToken(u));
        }
        if (is(r, "POST", "/api/v1/users/*/update_password")) {
            BackendStore.UserRec u = s.setFirstPassword(r.args[0], r.get("password"), r.get("short_code"), r.get("code_type"));
            return s.userJson(u, s.newToken(u));
        }
        if (is(r, "POST", "/api/v1/users/auth")) {
            BackendStore.UserRec u = s.login(r.get("mobile"), r.get("password"));
            return s.userJson(u, s.newToken(u));
        }
        if (is(r, "GET", "/api/v1/users/person")) {
            BackendStore.UserRec u = auth(r);
            String id = r.get("user_id");
            BackendStore.UserRec target = id == null || id.length() == 0 ? u : s.users.get(id);
            if (target == null) {
                throw new BackendStore.Failure(1005, "用户不存在");
            }
            return s.userJson(target, r.get("auth_token"));
        }
        if (is(r, "POST", "/api/v1/users/*/update")) {
            BackendStore.UserRec u = auth(r);
            if (!u.id.equals(r.args[0])) {
                throw new BackendStore.Failure(1009, "不能修改其他用户的资料");
            }
            s.updateProfile(u, r.params);
            return null;
        }
        if (is(r, "POST", "/api/v1/users/resend_email")) {
            s.requestEmailCheck(auth(r), r.get("email"));
            return null;
        }
        if (is(r, "POST", "/webhook/sms/detect")) {
            BackendStore.checkMobile(r.get("mobile"));
            return null;
        }
        // resumes
        if (is(r, "GET", "/api/v1/resumes")) {
            JsonArray list = new JsonArray();
            for (JsonObject resume : auth(r).resumes) {
                list.add(resume);
            }
            return list;
        }
        if (is(r, "POST", "/api/v1/resumes/create")) {
            BackendStore.UserRec u = auth(r);
            JsonObject resume = new JsonObject();
            resume.addProperty("id", s.newId());
            resume.addProperty("c_at", System.currentTimeMillis());
            resume.addProperty("contact_number", r.get("contact_number"));
            resume.addProperty("contact_mail", r.get("contact_mail"));
            for (String key : new String[]{"skills", "awards", "labels", "projects", "educations", "experiences", "sns"}) {
                resume.add(key, new JsonArray());
            }
            u.resumes.add(resume);
            return resume;
        }
        if (is(r, "POST", "/api/v1/resumes/*/update")) {
            JsonObject resume = s.ownResume(auth(r), r.args[0]);
            String[][] names = {{"description", "selfIntro"}, {"will", "will"}, {"contact_number", "contact_number"},
                    {"contact_mail", "contact_mail"}, {"education", "education"}};
            for (String[] name : names) {
                resume.addProperty(name[1], r.get(name[0]));
            }
            resume.add("sns", BackendStore.jsonArray(r.get("sns")));
            resume.add("labels", BackendStore.jsonArray(r.get("labels")));
            String ability = r.get("ability");
            if (ability != null && ability.startsWith("{")) {
                resume.add("ability", JsonParser.parseString(ability));
            }
            return null;
        }
        if (is(r, "POST", "/api/v1/resumes/*/set_educations")) {
            s.ownResume(auth(r), r.args[0]).add("educations", BackendStore.jsonArray(r.get("educations")));
            return null;
        }
        if (is(r, "POST", "/api/v1/resumes/*/set_experiences")) {
            JsonArray list = BackendStore.jsonArray(r.get("experiences"));
            boolean projects = list.size() > 0 && list.get(0).getAsJsonObject().has("projectName");
            s.ownResume(auth(r), r.args[0]).add(projects ? "projects" : "experiences", list);
            return null;
        }
        if (is(r, "POST", "/api/v1/resumes/*/set_skills")) {
            s.ownResume(auth(r), r.args[0]).add("skills", BackendStore.jsonArray(r.get("skills")));
            return null;
        }
        // wishes, the timeline and recommendations
        if (is(r, "POST", "/api/v2/wishes/create")) {
            BackendStore.UserRec u = auth(r);
            return s.wishJson(s.createWish(u, r.params), u);
        }
        if (is(r, "POST", "/api/v2/wishes/update/*")) {
            BackendStore.WishRec w = s.ownWish(auth(r), r.args[0]);
            if (r.get("content") == null || r.get("content").trim().length() == 0) {
                throw new BackendStore.Failure(1103, "请填写求职愿望");
            }
            w.fields.addProperty("content", r.get("content"));
            w.updatedAt = System.currentTimeMillis();
            return done("修改成功");
        }
        if (is(r, "GET", "/api/v1/wishes/list/timeline")) {
            BackendStore.UserRec u = auth(r);
            List<BackendStore.WishRec> own = s.wishesOf(u.id);
            if (own.isEmpty()) {
                throw new BackendStore.Failure(405, "你还没有发布求职愿望");
            }
            return s.wishJson(own.get(0), u);
        }
        if (is(r, "GET", "/api/v1/wishes/list")) {
            BackendStore.UserRec u = auth(r);
            List<JsonElement> list = new ArrayList<JsonElement>();
            for (BackendStore.WishRec w : s.wishesOf(u.id)) {
                list.add(s.wishJson(w, u));
            }
            return page(list, r);
        }
        if (is(r, "GET", "/api/v2/wishes/list/timeline")) {
            return page(s.timeline(auth(r)), r);
        }
        if (is(r, "GET", "/api/v1/wishes/search")) {
            BackendStore.UserRec u = s.userOf(r.get("auth_token"));
            return page(jobList(s.recommend(u), u), r);
        }
        if (is(r, "DELETE", "/api/v1/wishes/search/*")) {
            BackendStore.UserRec u = auth(r);
            s.job(r.args[0]);
            u.dismissedJobs.add(r.args[0]);
            return null;
        }
        if (is(r, "DELETE", "/api/v1/wishes/*")) {
            s.deleteFromTimeline(auth(r), r.args[0], r.get("type"));
            return null;
        }
        // jobs, search, promotions
        if (is(r, "GET", "/api/v1/jobs/list")) {
            BackendStore.UserRec u = s.userOf(r.get("auth_token"));
            s.company(r.get("enterprise_id"));
            return page(jobList(s.jobsOf(r.get("enterprise_id")), u), r);
        }
        if (is(r, "GET", "/api/v1/jobs/*")) {
            BackendStore.UserRec u = s.userOf(r.get("auth_token"));
            return s.jobJson(s.job(r.args[0]), u, true);
        }
        if (is(r, "GET", "/api/v1/search/jobs")) {
            BackendStore.UserRec u = auth(r);
            return page(jobList(s.searchJobs(r.params), u), r);
        }
        if (is(r, "GET", "/api/v1/search/homepage")) {
            List<JsonElement> list = new ArrayList<JsonElement>();
            for (JsonElement ad : s.webAds) {
                list.add(ad);
            }
            return page(list, r);
        }
        if (is(r, "GET", "/api/v1/phone/promotion/get-activity-all")) {
            return s.promotions;
        }
        // companies and benefits
        if (is(r, "GET", "/api/v1/enterprises/list")) {
            BackendStore.UserRec u = auth(r);
            return page(companyList(new ArrayList<JsonObject>(s.companies.values()), u), r);
        }
        if (is(r, "GET", "/api/v1/search/enterprises")) {
            BackendStore.UserRec u = auth(r);
            return page(companyList(s.searchCompanies(r.get("search")), u), r);
        }
        if (is(r, "GET", "/api/v1/enterprises/following")) {
            BackendStore.UserRec u = auth(r);
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (String id : u.follows) {
                list.add(0, s.company(id));
            }
            return page(companyList(list, u), r);
        }
        if (is(r, "POST", "/api/v1/enterprises/follow")) {
            s.follow(auth(r), r.get("enterprise_id"));
            return null;
        }
        if (is(r, "DELETE", "/api/v1/enterprises/follow")) {
            s.unfollow(auth(r), r.get("enterprise_ids"));
            return null;
        }
        if (is(r, "GET", "/api/v1/enterprises/*")) {
            BackendStore.UserRec u = s.userOf(r.get("auth_token"));
            return s.companyJson(s.company(r.args[0]), u, true);
        }
        if (is(r, "GET", "/api/v1/benefits/enterprise/*")) {
            auth(r);
            return s.benefitOf(r.args[0]);
        }
        if (is(r, "POST", "/api/v1/benefits/enterprise/prompt/*")) {
            s.promptBenefits(auth(r), r.args[0]);
            return null;
        }
        // applications and interviews
        if (is(r, "POST", "/api/v1/applications/send")) {
            BackendStore.UserRec u = auth(r);
            return s.deliveryJson(s.apply(u, r.get("job_id")), u);
        }
        if (is(r, "GET", "/api/v1/applications/list")) {
            return page(s.applicationsOf(auth(r), false), r);
        }
        if (is(r, "GET", "/api/v1/applications/interviews")) {
            JsonArray list = new JsonArray();
            for (JsonElement d : s.applicationsOf(auth(r), true)) {
                list.add(d);
            }
            return list;
        }
        if (is(r, "GET", "/api/v1/applications")) {
            BackendStore.UserRec u = auth(r);
            if (r.get("job_id") != null) {
                s.job(r.get("job_id"));
                BackendStore.AppRec app = s.appOf(u.id, r.get("job_id"));
                if (app == null) {
                    throw new BackendStore.Failure(1402, "你还没有投递这个职位");
                }
                return s.deliveryJson(app, u);
            }
            return s.deliveryJson(s.ownApp(u, r.get("application_id")), u);
        }
        if (is(r, "POST", "/api/v1/applications/prompt/*")) {
            s.promptHr(auth(r), r.args[0]);
            return null;
        }
        if (is(r, "POST", "/api/v1/applications/status/*")) {
            s.answerInterview(auth(r), r.args[0], r.get("status"));
            return null;
        }
        if (is(r, "POST", "/api/v2/applications/status/viewed/*")) {
            s.invitationViewed(auth(r), r.args[0]);
            return null;
        }
        // messages
        if (is(r, "GET", "/api/v2/messages") || is(r, "GET", "/api/v2/messages/system")) {
            BackendStore.UserRec u = auth(r);
            boolean system = r.path.endsWith("/system");
            List<JsonElement> list = new ArrayList<JsonElement>();
            for (BackendStore.MsgRec m : s.messagesOf(u, system)) {
                list.add(s.messageJson(m, u));
            }
            JsonObject page = page(list, r);
            page.addProperty("unread_count", s.unread(u, system));
            return page;
        }
        if (is(r, "GET", "/api/v2/messages/unread/count")) {
            BackendStore.UserRec u = auth(r);
            JsonObject o = new JsonObject();
            o.addProperty("system", s.unread(u, true));
            o.addProperty("timeline", s.unread(u, false));
            o.addProperty("total", s.unread(u, true) + s.unread(u, false));
            return o;
        }
        if (is(r, "POST", "/api/v2/messages/unread/clear")) {
            String type = r.get("model_type");
            if (type != null && !type.equals("system") && !type.equals("timeline")) {
                throw new BackendStore.Failure(1901, "消息类型不正确");
            }
            s.clearUnread(auth(r), type);
            return null;
        }
        // push, invitations
        if (is(r, "POST", "/api/v1/user_agents") || is(r, "DELETE", "/api/v1/user_agents")) {
            BackendStore.UserRec u = auth(r);
            String regId = r.get("xm_reg_id");
            if (regId == null || regId.length() == 0) {
                throw new BackendStore.Failure(1903, "缺少推送标识");
            }
            if (r.method.equals("POST")) {
                u.pushIds.add(regId);
            } else {
                u.pushIds.remove(regId);
            }
            return null;
        }
        if (is(r, "GET", "/api/v1/phone/invitation/if-invited-user")) {
            BackendStore.UserRec u = auth(r);
            JsonObject o = new JsonObject();
            o.addProperty("invited_status", !u.invitePromptDone);
            return o;
        }
        if (is(r, "POST", "/api/v1/phone/invitation/update-user-invite-code-status")) {
            s.bindInviteCode(auth(r), r.get("invite_code"), false);
            return null;
        }
        if (is(r, "POST", "/api/v1/phone/invitation/update-user-invite-code")) {
            s.bindInviteCode(auth(r), r.get("invite_code"), true);
            return null;
        }
        // upload
        if (is(r, "POST", "/api/v1/files/upload")) {
            auth(r);
            Upload file = r.files.get("file");
            if (file == null || file.data.length == 0) {
                throw new BackendStore.Failure(1501, "请选择要上传的文件");
            }
            String path = "/files/" + s.newId() + "/" + encode(file.fileName == null || file.fileName.length() == 0 ? "file" : file.fileName);
            stored.put(path, file);
            JsonObject o = new JsonObject();
            o.addProperty("file_url", baseUrl + path);
            return o;
        }
        // the feedback SDK's server: the user's lines come in, support's replies go out
        if (is(r, "POST", "/feedback/sync")) {
            return s.syncFeedback(r.get("conversation"), BackendStore.jsonArray(r.get("replies")), BackendStore.parseLong(r.get("since"), 0));
        }
        // the admin side: what a person or a test reads or does in place of SMS, mail and employers
        if (is(r, "GET", "/admin/code")) {
            JsonObject o = new JsonObject();
            o.addProperty("mobile", r.get("mobile"));
            o.addProperty("code", s.lastCode(r.get("mobile")));
            return o;
        }
        if (is(r, "GET", "/admin/applications/*/*")) {
            String step = r.args[1];
            if (!step.equals("viewed") && !step.equals("invited") && !step.equals("held") && !step.equals("refused")) {
                throw new BackendStore.Failure(1904, "未知的处理步骤");
            }
            Long at = r.get("at") == null ? null : BackendStore.parseLong(r.get("at"), System.currentTimeMillis() + BackendStore.DAY);
            s.employerStep(r.args[0], step, r.get("content"), step.equals("invited") && at == null ? Long.valueOf(System.currentTimeMillis() + BackendStore.DAY) : at);
            return null;
        }
        if (is(r, "GET", "/admin/feedback/reply")) {
            s.feedbackReply(r.get("conversation"), r.get("content"));
            return null;
        }
        if (is(r, "GET", "/admin/config")) {
            putConfigFile(r.get("path"), (int) BackendStore.parseLong(r.get("version"), 0), r.get("content"));
            return null;
        }
        if (is(r, "GET", "/admin/email/confirm")) {
            s.confirmEmail(r.get("email"));
            return null;
        }
        if (is(r, "GET", "/admin/invite_code")) {
            BackendStore.UserRec u = s.userByMobile(r.get("mobile"));
            if (u == null) {
                throw new BackendStore.Failure(1005, "用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("invite_code", u.inviteCode);
            return o;
        }
        throw new BackendStore.Failure(404, "接口不存在: " + r.method + " " + r.path);
    }

    private List<JsonElement> jobList(List<JsonObject> jobs, BackendStore.UserRec u) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject j : jobs) {
            list.add(store.jobJson(j, u, true));
        }
        return list;
    }

    private List<JsonElement> companyList(List<JsonObject> companies, BackendStore.UserRec u) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (JsonObject c : companies) {
            list.add(store.companyJson(c, u, false));
        }
        return list;
    }

    /**
     * One page of a list as PageModel reads it. page_id (or page, as the search requests send it)
     * is the 1-based page number; no page_id means the first page. paginator.next_page_id names
     * the next page and is left out on the last one.
     */
    private static JsonObject page(List<JsonElement> all, Req r) {
        String pageId = r.get("page_id") != null ? r.get("page_id") : r.get("page");
        int page = (int) Math.max(1, BackendStore.parseLong(pageId, 1));
        int limit = (int) Math.max(1, BackendStore.parseLong(r.get("limit"), 20));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        JsonArray entries = new JsonArray();
        for (JsonElement e : all.subList(from, to)) {
            entries.add(e);
        }
        JsonObject paginator = new JsonObject();
        paginator.addProperty("total", all.size());
        if (to < all.size()) {
            paginator.addProperty("next_page_id", String.valueOf(page + 1));
        }
        JsonObject o = new JsonObject();
        o.add("entries", entries);
        o.add("divider", new JsonObject());
        o.add("paginator", paginator);
        return o;
    }

    // ---------------------------------------------------------------- files

    /** An uploaded file, or for /files/seed/NAME a generated solid picture (the seed's images). */
    private Upload file(String path) throws IOException {
        synchronized (store) {
            if (stored.containsKey(path)) {
                Upload file = stored.get(path);
                if (file.contentType.equals("application/octet-stream")) {
                    String name = file.fileName.toLowerCase();
                    file.contentType = name.endsWith(".gif") ? "image/gif" : name.endsWith(".png") ? "image/png" : "image/jpeg";
                }
                return file;
            }
        }
        if (!path.startsWith("/files/seed/")) {
            return null;
        }
        Upload picture = new Upload();
        picture.contentType = "image/png";
        picture.data = solidPng(120, 120, path.hashCode() & 0x7f7f7f | 0x404040);
        return picture;
    }

    private static byte[] solidPng(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        for (int y = 0; y < height; y++) {
            deflater.write(0);
            for (int x = 0; x < width; x++) {
                deflater.write(rgb >> 16 & 0xff);
                deflater.write(rgb >> 8 & 0xff);
                deflater.write(rgb & 0xff);
            }
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes("ISO-8859-1");
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static String encode(String name) {
        try {
            return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
