/*
 * Stand-in for the app's own backend server (the service behind com.i.api's requests), which
 * can't be had: the records and rules behind every endpoint, kept in memory. BackendServer speaks
 * HTTP for it; the replies use the JSON keys of com.i.api.model.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every failed rule throws Failure, carrying a code and message for the reply. An account is built
 * in steps: issueCode keeps a four-digit code per mobile, verifySignUp checks it and makes or
 * reuses the user, and setFirstPassword or resetPassword checks it again before dropping it.
 * newToken maps random hex tokens to user ids, which userOf resolves. createWish ranks jobs
 * through matchReasons and rankJobs and applies to the best of them. employerStep advances an
 * application and adds the message that messagesOf and unread later count. All ids come from one
 * counter, so they never collide across record kinds.
 */
class BackendStore {

    static final long DAY = 24L * 3600 * 1000;
    static final long CODE_LIFETIME = 10 * 60 * 1000L;
    static final String ANONYMOUS_TOKEN = "00000000000000000000000000000000";

    /** A failed rule: the reply carries this code and message in its status. */
    static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class UserRec {
        String id;
        String mobile;
        String password;
        long createdAt;
        JsonObject profile = new JsonObject();
        Set<String> follows = new LinkedHashSet<String>();
        Set<String> dismissedJobs = new HashSet<String>();
        Set<String> pushIds = new LinkedHashSet<String>();
        Map<String, Long> benefitPrompts = new HashMap<String, Long>();
        List<JsonObject> resumes = new ArrayList<JsonObject>();
        String inviteCode;
        String invitedBy;
        boolean invitePromptDone;
    }

    static class CodeRec {
        String code;
        String purpose;
        long issuedAt;
    }

    static class WishRec {
        String id;
        String userId;
        long createdAt;
        long updatedAt;
        JsonObject fields = new JsonObject();
    }

    static class AppRec {
        String id;
        String userId;
        String jobId;
        String wishId;
        long createdAt;
        long updatedAt;
        List<String> states = new ArrayList<String>();
        long promptAt;
        boolean prompted;
        String interviewStatus;
        Long interviewAt;
        String interviewContent;
        List<String> reason = new ArrayList<String>();
        boolean hidden;
    }

    static class MsgRec {
        String id;
        String userId;
        boolean system;
        String type;
        String appId;
        String text;
        long createdAt;
        boolean read;
    }

    final Map<String, JsonObject> companies = new LinkedHashMap<String, JsonObject>();
    final Map<String, JsonObject> jobs = new LinkedHashMap<String, JsonObject>();
    final Map<String, JsonObject> benefits = new HashMap<String, JsonObject>();
    JsonArray promotions = new JsonArray();
    JsonArray webAds = new JsonArray();

    final Map<String, UserRec> users = new LinkedHashMap<String, UserRec>();
    final Map<String, String> userByMobile = new HashMap<String, String>();
    final Map<String, String> userByToken = new HashMap<String, String>();
    final Map<String, CodeRec> codes = new HashMap<String, CodeRec>();
    final Map<String, WishRec> wishes = new LinkedHashMap<String, WishRec>();
    final Map<String, AppRec> apps = new LinkedHashMap<String, AppRec>();
    final List<MsgRec> messages = new ArrayList<MsgRec>();
    final Map<String, String> pendingEmails = new HashMap<String, String>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    /** Feedback conversations by id: each line as the feedback SDK sends it (content, reply_id, type, created_at). */
    final Map<String, JsonArray> feedback = new HashMap<String, JsonArray>();
    String lastFeedback;

    // ---------------------------------------------------------------- seed

    /**
     * Reads seed.json from the class path. Image paths that start with "/" become URLs on
     * baseUrl, so the app can load them from this server.
     */
    void loadSeed(String baseUrl) {
        InputStream in = BackendStore.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("standin/backend/seed.json is not on the class path");
        }
        JsonObject seed;
        try {
            seed = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            in.close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        seed = absolutize(seed, baseUrl).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            companies.put(c.get("id").getAsString(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject();
            long created = now - j.remove("days_ago").getAsLong() * DAY;
            j.addProperty("c_at", created);
            j.addProperty("u_at", created);
            j.addProperty("expire_at", created + 60 * DAY);
            // what a job shares with its company is written once, on the company
            JsonObject c = companies.get(j.get("enterprise_id").getAsString());
            String[][] shared = {{"short_name", "short_name"}, {"location", "area"}, {"work_addr", "address"},
                    {"interview_province", "province"}, {"interview_city", "city"}, {"interview_area", "area"},
                    {"interview_addr", "address"}, {"bg_url", "bg_url"}, {"mobile", "telephone"}};
            for (String[] key : shared) {
                j.add(key[0], c.get(key[1]));
            }
            JsonObject group = c.getAsJsonObject("benefits");
            j.add("benefits", group);
            String[][] lists = {{"job_benefits_normal", "benefit"}, {"job_benefits_holiday", "holidays"},
                    {"job_benefits_salary", "salary"}, {"job_benefits_house", "house"}, {"job_benefits_individuation", "personal"}};
            for (String[] key : lists) {
                j.add(key[0], group.get(key[1]));
            }
            jobs.put(j.get("id").getAsString(), j);
        }
        for (JsonElement e : seed.getAsJsonArray("benefits")) {
            JsonObject b = e.getAsJsonObject();
            benefits.put(b.get("enterprise_id").getAsString(), b);
        }
        promotions = seed.getAsJsonArray("promotions");
        for (JsonElement e : promotions) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject item = child.getAsJsonObject();
                if (item.has("days_left")) {
                    item.addProperty("end_time", now + item.remove("days_left").getAsLong() * DAY);
                }
            }
        }
        webAds = seed.getAsJsonArray("web_ads");
    }

    private JsonElement absolutize(JsonElement e, String baseUrl) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolutize(entry.getValue(), baseUrl));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(absolutize(item, baseUrl));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    // ---------------------------------------------------------------- ids, tokens, codes

    String newId() {
        return String.valueOf(++nextId);
    }

    String newToken(UserRec user) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        userByToken.put(sb.toString(), user.id);
        return sb.toString();
    }

    /** The user behind a token, or null for none, the anonymous token or an unknown one. */
    UserRec userOf(String token) {
        if (token == null || ANONYMOUS_TOKEN.equals(token)) {
            return null;
        }
        String id = userByToken.get(token);
        return id == null ? null : users.get(id);
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Failure(1001, "手机号码格式不正确");
        }
    }

    UserRec userByMobile(String mobile) {
        String id = mobile == null ? null : userByMobile.get(mobile);
        return id == null ? null : users.get(id);
    }

    /** Sends no SMS: the code waits here, readable through lastCode. */
    void issueCode(String mobile, boolean reset) {
        checkMobile(mobile);
        UserRec user = userByMobile(mobile);
        if (reset && (user == null || user.password == null)) {
            throw new Failure(1003, "该手机号尚未注册");
        }
        if (!reset && user != null && user.password != null) {
            throw new Failure(1002, "该手机号已注册，请直接登录");
        }
        CodeRec code = new CodeRec();
        code.code = String.format("%04d", random.nextInt(10000));
        code.purpose = reset ? "reset" : "create";
        code.issuedAt = System.currentTimeMillis();
        codes.put(mobile, code);
    }

    String lastCode(String mobile) {
        CodeRec code = codes.get(mobile);
        return code == null ? null : code.code;
    }

    /**
     * A short_code must be the last one issued to the mobile for that purpose and still fresh. A
     * cia_trans_id is the serial of a finished missed-call verification, vouched for by that
     * service, so any non-empty one passes.
     */
    void checkCode(String mobile, String purpose, String shortCode, String codeType) {
        if ("cia_trans_id".equals(codeType)) {
            if (shortCode == null || shortCode.length() == 0) {
                throw new Failure(1004, "验证码错误");
            }
            return;
        }
        CodeRec code = codes.get(mobile);
        if (code == null || !code.purpose.equals(purpose) || !code.code.equals(shortCode)) {
            throw new Failure(1004, "验证码错误");
        }
        if (System.currentTimeMillis() - code.issuedAt > CODE_LIFETIME) {
            throw new Failure(1010, "验证码已过期，请重新获取");
        }
    }

    static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new Failure(1006, "密码长度不能少于6位");
        }
    }

    // ---------------------------------------------------------------- users

    UserRec newUser(String mobile) {
        UserRec user = new UserRec();
        user.id = newId();
        user.mobile = mobile;
        user.createdAt = System.currentTimeMillis();
        user.inviteCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        users.put(user.id, user);
        userByMobile.put(mobile, user.id);
        return user;
    }

    /** The verified mobile's account: a new one, or the one whose sign-up stopped before a password. */
    UserRec verifySignUp(String mobile, String shortCode, String codeType) {
        checkMobile(mobile);
        checkCode(mobile, "create", shortCode, codeType);
        UserRec user = userByMobile(mobile);
        if (user != null && user.password != null) {
            throw new Failure(1002, "该手机号已注册，请直接登录");
        }
        return user != null ? user : newUser(mobile);
    }

    UserRec setFirstPassword(String userId, String password, String shortCode, String codeType) {
        UserRec user = users.get(userId);
        if (user == null) {
            throw new Failure(1005, "用户不存在");
        }
        checkCode(user.mobile, "create", shortCode, codeType);
        checkPassword(password);
        user.password = password;
        codes.remove(user.mobile);
        return user;
    }

    UserRec resetPassword(String mobile, String password, String shortCode, String codeType) {
        checkMobile(mobile);
        UserRec user = userByMobile(mobile);
        if (user == null || user.password == null) {
            throw new Failure(1003, "该手机号尚未注册");
        }
        checkCode(mobile, "reset", shortCode, codeType);
        checkPassword(password);
        user.password = password;
        codes.remove(mobile);
        return user;
    }

    UserRec login(String mobile, String password) {
        checkMobile(mobile);
        UserRec user = userByMobile(mobile);
        if (user == null || user.password == null) {
            throw new Failure(1003, "该手机号尚未注册");
        }
        if (!user.password.equals(password)) {
            throw new Failure(1008, "密码错误");
        }
        return user;
    }

    /** Applies the profile fields the update form carries; absent fields stay as they were. */
    void updateProfile(UserRec user, Map<String, String> form) {
        JsonObject p = user.profile;
        String[] plain = {"real_name", "user_content", "avatar_url", "gender", "school", "major", "education"};
        for (String key : plain) {
            if (form.get(key) != null) {
                p.addProperty(key, form.get(key));
            }
        }
        if (form.get("school_id") != null) {
            p.addProperty("schoolId", form.get("school_id"));
        }
        if (form.get("email") != null && !form.get("email").equals(stringOf(p, "email"))) {
            p.addProperty("email", form.get("email"));
            p.addProperty("email_valid", false);
        }
        if (form.get("birthday") != null) {
            p.addProperty("birthday", parseLong(form.get("birthday"), 0));
        }
        if (form.get("graduate_time") != null) {
            p.addProperty("graduate_time", parseLong(form.get("graduate_time"), 0));
        }
        if (form.get("user_labels") != null) {
            JsonArray labels = new JsonArray();
            for (JsonElement label : jsonArray(form.get("user_labels"))) {
                labels.add(label.getAsString().replaceFirst("^#", ""));
            }
            p.add("user_labels", labels);
        }
        if (form.get("experiences") != null) {
            JsonArray exps = jsonArray(form.get("experiences"));
            for (JsonElement exp : exps) {
                if (!exp.getAsJsonObject().has("id")) {
                    exp.getAsJsonObject().addProperty("id", newId());
                }
            }
            p.add("experiences", exps);
        }
    }

    /** The user's JSON (User and AuthorUser keys), with counters worked out from the records. */
    JsonObject userJson(UserRec user, String token) {
        JsonObject u = user.profile.deepCopy();
        u.addProperty("id", user.id);
        u.addProperty("mobile", user.mobile);
        u.addProperty("c_at", user.createdAt);
        u.addProperty("has_pass", user.password != null);
        if (token != null) {
            u.addProperty("auth_token", token);
        }
        int applied = 0, viewed = 0, invited = 0, held = 0, refused = 0, invitedRefused = 0, interviews = 0;
        for (AppRec app : apps.values()) {
            if (!app.userId.equals(user.id)) {
                continue;
            }
            applied++;
            if (app.states.contains("viewed")) viewed++;
            if (app.states.contains("invited")) invited++;
            if (app.states.contains("held")) held++;
            if (app.states.contains("refused")) refused++;
            if ("refuse".equals(app.interviewStatus)) invitedRefused++;
            if ("accept".equals(app.interviewStatus)) interviews++;
        }
        u.addProperty("want_count", wishesOf(user.id).size());
        u.addProperty("apply_cnt", applied);
        u.addProperty("application_count", applied);
        u.addProperty("user_viewed_count", viewed);
        u.addProperty("invited_count", invited);
        u.addProperty("interview_count", interviews);
        u.addProperty("user_held_count", held);
        u.addProperty("user_refused_count", refused);
        u.addProperty("invited_refuse_count", invitedRefused);
        u.addProperty("company_follow_cnt", user.follows.size());
        return u;
    }

    // ---------------------------------------------------------------- feedback

    /** Keeps the user's new lines and answers support's replies written at or after since. */
    JsonArray syncFeedback(String id, JsonArray sent, long since) {
        if (!feedback.containsKey(id)) {
            feedback.put(id, new JsonArray());
        }
        feedback.get(id).addAll(sent);
        if (sent.size() > 0) {
            lastFeedback = id;
        }
        JsonArray replies = new JsonArray();
        for (JsonElement line : feedback.get(id)) {
            if ("dev_reply".equals(stringOf(line.getAsJsonObject(), "type")) && line.getAsJsonObject().get("created_at").getAsLong() >= since) {
                replies.add(line);
            }
        }
        return replies;
    }

    /** Support writes a reply into a conversation, by default the one the user wrote in last. */
    void feedbackReply(String id, String content) {
        JsonArray lines = feedback.get(id == null ? lastFeedback : id);
        if (lines == null) {
            throw new Failure(1601, "没有这个反馈会话");
        }
        JsonObject line = new JsonObject();
        line.addProperty("content", content);
        line.addProperty("reply_id", "D" + newId());
        line.addProperty("type", "dev_reply");
        line.addProperty("created_at", System.currentTimeMillis());
        lines.add(line);
    }

    // ---------------------------------------------------------------- companies and jobs

    JsonObject company(String id) {
        JsonObject c = id == null ? null : companies.get(id);
        if (c == null) {
            throw new Failure(1301, "公司不存在");
        }
        return c;
    }

    JsonObject job(String id) {
        JsonObject j = id == null ? null : jobs.get(id);
        if (j == null) {
            throw new Failure(1201, "职位不存在");
        }
        return j;
    }

    List<JsonObject> jobsOf(String companyId) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject j : jobs.values()) {
            if (j.get("enterprise_id").getAsString().equals(companyId)) {
                list.add(j);
            }
        }
        return list;
    }

    /** A company as lists show it; withJobs adds its open jobs, as the detail page shows them. */
    JsonObject companyJson(JsonObject c, UserRec user, boolean withJobs) {
        JsonObject out = c.deepCopy();
        String id = c.get("id").getAsString();
        out.addProperty("following", user != null && user.follows.contains(id));
        List<JsonObject> own = jobsOf(id);
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("total", own.size());
        JsonArray data = new JsonArray();
        if (withJobs) {
            for (JsonObject j : own) {
                data.add(jobJson(j, user, false));
            }
        }
        wrapper.add("data", data);
        out.add("jobs", wrapper);
        return out;
    }

    JsonObject jobJson(JsonObject j, UserRec user, boolean withCompany) {
        JsonObject out = j.deepCopy();
        String id = j.get("id").getAsString();
        if (withCompany) {
            out.add("enterprise", companyJson(company(j.get("enterprise_id").getAsString()), user, false));
        }
        out.addProperty("applied", user != null && appOf(user.id, id) != null);
        return out;
    }

    static boolean contains(JsonObject o, String key, String text) {
        return o.has(key) && o.get(key).isJsonPrimitive()
                && o.get(key).getAsString().toLowerCase().contains(text);
    }

    static boolean labelled(JsonObject o, String text) {
        if (o.has("labels")) {
            for (JsonElement label : o.getAsJsonArray("labels")) {
                String l = label.isJsonObject() ? stringOf(label.getAsJsonObject(), "label") : label.getAsString();
                if (l != null && l.toLowerCase().contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Job search: a keyword over job and company text, then the filters of the search screen. */
    List<JsonObject> searchJobs(Map<String, String> q) {
        String key = lower(q.get("search"));
        Set<String> places = new HashSet<String>();
        for (String k : new String[]{"work_province", "work_city"}) {
            if (q.get(k) != null && q.get(k).length() > 0) {
                places.add(q.get(k));
            }
        }
        long low = parseLong(q.get("salary_low"), 0);
        long high = parseLong(q.get("salary_high"), 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject j : jobs.values()) {
            JsonObject c = companies.get(j.get("enterprise_id").getAsString());
            if (key.length() > 0 && !(contains(j, "title", key) || contains(j, "category", key)
                    || contains(j, "description", key) || labelled(j, key)
                    || contains(c, "name", key) || contains(c, "short_name", key))) {
                continue;
            }
            if (!matches(q.get("nature"), stringOf(j, "nature")) || !matches(q.get("category"), stringOf(c, "category"))
                    || !matches(q.get("size"), stringOf(c, "size"))) {
                continue;
            }
            if (!places.isEmpty() && !places.contains(stringOf(j, "work_city")) && !places.contains(stringOf(c, "province"))) {
                continue;
            }
            if ((low > 0 || high > 0) && !overlaps(low, high, j.get("salary_low").getAsLong(), j.get("salary_high").getAsLong())) {
                continue;
            }
            found.add(j);
        }
        final String order = lower(q.get("type"));
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (order.contains("new") || order.contains("time") || order.contains("最新")) {
                    return Long.compare(b.get("c_at").getAsLong(), a.get("c_at").getAsLong());
                }
                if (order.contains("salary") || order.contains("薪")) {
                    return Long.compare(b.get("salary_low").getAsLong(), a.get("salary_low").getAsLong());
                }
                return Long.compare(b.get("delivered_cnt").getAsLong(), a.get("delivered_cnt").getAsLong());
            }
        });
        return found;
    }

    static boolean matches(String filter, String value) {
        return filter == null || filter.length() == 0 || filter.equals(value);
    }

    /** Salary ranges, where a high of 0 has no upper bound. */
    static boolean overlaps(long low1, long high1, long low2, long high2) {
        boolean belowTop1 = high1 <= 0 || low2 <= high1;
        boolean belowTop2 = high2 <= 0 || low1 <= high2;
        return belowTop1 && belowTop2;
    }

    List<JsonObject> searchCompanies(String search) {
        String key = lower(search);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject c : companies.values()) {
            if (key.length() == 0 || contains(c, "name", key) || contains(c, "short_name", key)
                    || contains(c, "slogan", key) || labelled(c, key)) {
                found.add(c);
            }
        }
        return found;
    }

    void follow(UserRec user, String companyId) {
        company(companyId);
        if (!user.follows.add(companyId)) {
            throw new Failure(1303, "你已经关注了这家公司");
        }
    }

    void unfollow(UserRec user, String companyIds) {
        boolean any = false;
        for (String id : (companyIds == null ? "" : companyIds).split(",")) {
            any |= user.follows.remove(id.trim());
        }
        if (!any) {
            throw new Failure(1304, "你还没有关注这家公司");
        }
    }

    /** The benefit sheet, or an empty one (only its id) when the company has not filled it in. */
    JsonObject benefitOf(String companyId) {
        company(companyId);
        JsonObject b = benefits.get(companyId);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("enterprise_id", companyId);
        }
        return b;
    }

    void promptBenefits(UserRec user, String companyId) {
        company(companyId);
        Long last = user.benefitPrompts.get(companyId);
        if (last != null && sameDay(last, System.currentTimeMillis())) {
            throw new Failure(1305, "今天已经提醒过HR了");
        }
        user.benefitPrompts.put(companyId, System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- wishes and matching

    List<WishRec> wishesOf(String userId) {
        List<WishRec> list = new ArrayList<WishRec>();
        for (WishRec w : wishes.values()) {
            if (w.userId.equals(userId)) {
                list.add(0, w);
            }
        }
        return list;
    }

    WishRec ownWish(UserRec user, String id) {
        WishRec w = id == null ? null : wishes.get(id);
        if (w == null || !w.userId.equals(user.id)) {
            throw new Failure(1101, "求职愿望不存在");
        }
        return w;
    }

    /**
     * Creates a wish from the create form and sends applications to the jobs that fit it best
     * (up to three of those that match the wished job, or with no wished job, match on two
     * counts or more), each with the reasons it was chosen.
     */
    WishRec createWish(UserRec user, Map<String, String> form) {
        String type = form.get("type");
        if (!"full".equals(type) && !"part".equals(type) && !"practice".equals(type)) {
            throw new Failure(1102, "请选择全职或兼职");
        }
        if (form.get("content") == null || form.get("content").trim().length() == 0) {
            throw new Failure(1103, "请填写求职愿望");
        }
        WishRec w = new WishRec();
        w.id = newId();
        w.userId = user.id;
        w.createdAt = w.updatedAt = System.currentTimeMillis();
        JsonObject f = w.fields;
        String[] plain = {"type", "content", "work_province", "work_city", "industry_type", "industry",
                "industry_job", "industry_code", "industry_job_code", "frequency"};
        for (String key : plain) {
            if (form.get(key) != null) {
                f.addProperty(key, form.get(key));
            }
        }
        f.addProperty("location_city", form.get("work_city"));
        f.addProperty("salary_low", parseLong(form.get("salary_low"), 0));
        f.addProperty("salary_high", parseLong(form.get("salary_high"), 0));
        if (form.get("practice_start") != null) {
            f.addProperty("practice_start", parseLong(form.get("practice_start"), 0));
            f.addProperty("practice_end", parseLong(form.get("practice_end"), 0));
        }
        JsonArray labels = new JsonArray();
        for (JsonElement label : jsonArray(form.get("labels"))) {
            labels.add(label.getAsString().replaceFirst("^#", ""));
        }
        f.add("labels", labels);
        f.add("photos", jsonArray(form.get("photos")));
        JsonArray individuation = jsonArray(form.get("individuation"));
        f.add("individuation", individuation);
        List<String> texts = new ArrayList<String>();
        JsonArray names = JsonParser.parseReader(new InputStreamReader(BackendStore.class.getResourceAsStream(
                "config/individuation.json"), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement code : individuation) {
            String text = code.getAsString();
            for (JsonElement name : names) {
                if (code.equals(name.getAsJsonObject().get("code"))) {
                    text = name.getAsJsonObject().get("name").getAsString();
                }
            }
            texts.add(text);
        }
        f.addProperty("individuation_text", join(texts, "｜"));
        String location = form.get("my_location");
        if (location != null && location.startsWith("{")) {
            f.add("my_location", JsonParser.parseString(location));
        }
        wishes.put(w.id, w);
        int sent = 0;
        String wanted = stringOf(f, "industry_job");
        for (JsonObject j : rankJobs(user, w)) {
            List<String> reasons = matchReasons(w, j);
            boolean fits = wanted == null || wanted.length() == 0 ? reasons.size() >= 2 : reasons.get(0).equals(wanted);
            if (sent < 3 && fits) {
                AppRec app = apply(user, j.get("id").getAsString());
                app.wishId = w.id;
                app.reason = reasons;
                sent++;
            }
        }
        return w;
    }

    /** Why a job fits a wish, best reason first; empty when the job is in another city or of another kind. */
    List<String> matchReasons(WishRec w, JsonObject j) {
        JsonObject f = w.fields;
        List<String> reasons = new ArrayList<String>();
        String nature = stringOf(j, "nature");
        boolean kind = stringOf(f, "type").equals(nature);
        String city = stringOf(f, "work_city");
        boolean place = city == null || city.length() == 0 || city.equals(stringOf(j, "work_city"));
        if (!kind || !place) {
            return reasons;
        }
        if (city != null && city.length() > 0) {
            reasons.add(city);
        }
        String wanted = lower(stringOf(f, "industry_job"));
        if (wanted.length() > 0 && (contains(j, "title", wanted) || contains(j, "category", wanted)
                || lower(stringOf(j, "category")).length() > 0 && wanted.contains(lower(stringOf(j, "category"))))) {
            reasons.add(0, stringOf(f, "industry_job"));
        }
        JsonObject c = companies.get(j.get("enterprise_id").getAsString());
        String industry = stringOf(f, "industry_code");
        if (industry != null && c.has("industry") && c.getAsJsonArray("industry").contains(new JsonPrimitive(industry))) {
            reasons.add(stringOf(f, "industry") != null ? stringOf(f, "industry") : industry);
        }
        long low = f.get("salary_low").getAsLong();
        long high = f.get("salary_high").getAsLong();
        if ((low > 0 || high > 0) && overlaps(low, high, j.get("salary_low").getAsLong(), j.get("salary_high").getAsLong())) {
            reasons.add("薪资合适");
        }
        for (JsonElement label : f.getAsJsonArray("labels")) {
            if (labelled(j, lower(label.getAsString()))) {
                reasons.add(label.getAsString());
            }
        }
        return reasons;
    }

    /** Jobs that fit the wish and that the user neither applied to nor turned down, best first. */
    List<JsonObject> rankJobs(UserRec user, final WishRec w) {
        List<JsonObject> fit = new ArrayList<JsonObject>();
        for (JsonObject j : jobs.values()) {
            String id = j.get("id").getAsString();
            if (!matchReasons(w, j).isEmpty() && appOf(user.id, id) == null && !user.dismissedJobs.contains(id)) {
                fit.add(j);
            }
        }
        Collections.sort(fit, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int diff = matchReasons(w, b).size() - matchReasons(w, a).size();
                return diff != 0 ? diff : Long.compare(b.get("c_at").getAsLong(), a.get("c_at").getAsLong());
            }
        });
        return fit;
    }

    /** Recommendations follow the newest wish; with none, the app is told to ask for one (405). */
    List<JsonObject> recommend(UserRec user) {
        List<WishRec> own = user == null ? new ArrayList<WishRec>() : wishesOf(user.id);
        if (own.isEmpty()) {
            throw new Failure(405, "你还没有发布求职愿望");
        }
        return rankJobs(user, own.get(0));
    }

    JsonObject wishJson(WishRec w, UserRec user) {
        JsonObject out = w.fields.deepCopy();
        out.addProperty("id", w.id);
        out.addProperty("user_id", w.userId);
        out.addProperty("c_at", w.createdAt);
        out.addProperty("u_at", w.updatedAt);
        JsonArray list = new JsonArray();
        int viewed = 0, invited = 0, applied = 0;
        for (AppRec app : apps.values()) {
            if (w.id.equals(app.wishId)) {
                applied++;
                if (app.states.contains("viewed")) viewed++;
                if (app.states.contains("invited")) invited++;
                if (!app.hidden) {
                    list.add(deliveryJson(app, user));
                }
            }
        }
        JsonObject counter = new JsonObject();
        counter.addProperty("viewed", viewed);
        counter.addProperty("applied", applied);
        counter.addProperty("invited", invited);
        out.add("counter", counter);
        out.add("applications", list);
        return out;
    }

    /** The home timeline: a card per wish (type "1") and per application sent outside a wish (type "2"). */
    List<JsonElement> timeline(UserRec user) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (WishRec w : wishesOf(user.id)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", "wish-" + w.id);
            item.addProperty("c_at", w.createdAt);
            item.addProperty("type", "1");
            item.add("wish", wishJson(w, user));
            items.add(item);
        }
        for (AppRec app : apps.values()) {
            if (app.userId.equals(user.id) && app.wishId == null && !app.hidden) {
                JsonObject item = new JsonObject();
                item.addProperty("id", "application-" + app.id);
                item.addProperty("c_at", app.createdAt);
                item.addProperty("type", "2");
                item.add("application", deliveryJson(app, user));
                items.add(item);
            }
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("c_at").getAsLong(), a.get("c_at").getAsLong());
            }
        });
        return new ArrayList<JsonElement>(items);
    }

    /** type "wishes" deletes a wish; "application" takes an application off the home timeline. */
    void deleteFromTimeline(UserRec user, String id, String type) {
        if ("wishes".equals(type)) {
            wishes.remove(ownWish(user, id).id);
        } else if ("application".equals(type)) {
            ownApp(user, id).hidden = true;
        } else {
            throw new Failure(1104, "删除类型不正确");
        }
    }

    // ---------------------------------------------------------------- applications

    AppRec appOf(String userId, String jobId) {
        for (AppRec app : apps.values()) {
            if (app.userId.equals(userId) && app.jobId.equals(jobId)) {
                return app;
            }
        }
        return null;
    }

    AppRec ownApp(UserRec user, String id) {
        AppRec app = id == null ? null : apps.get(id);
        if (app == null || !app.userId.equals(user.id)) {
            throw new Failure(1403, "投递记录不存在");
        }
        return app;
    }

    AppRec apply(UserRec user, String jobId) {
        JsonObject j = job(jobId);
        if (appOf(user.id, jobId) != null) {
            throw new Failure(1401, "你已经投递过这个职位了");
        }
        AppRec app = new AppRec();
        app.id = newId();
        app.userId = user.id;
        app.jobId = jobId;
        app.createdAt = app.updatedAt = app.promptAt = System.currentTimeMillis();
        app.states.add("applied");
        apps.put(app.id, app);
        j.addProperty("delivered_cnt", j.get("delivered_cnt").getAsInt() + 1);
        return app;
    }

    static boolean finished(AppRec app) {
        String last = app.states.get(app.states.size() - 1);
        return last.equals("invited") || last.equals("refused");
    }

    /** Nudging HR works once a day on an application that is still open. */
    void promptHr(UserRec user, String appId) {
        AppRec app = ownApp(user, appId);
        if (finished(app)) {
            throw new Failure(1404, "该投递已有结果，无需提醒");
        }
        if (app.prompted && sameDay(app.promptAt, System.currentTimeMillis())) {
            throw new Failure(1405, "今天已经提醒过HR了");
        }
        app.prompted = true;
        app.promptAt = System.currentTimeMillis();
    }

    void answerInterview(UserRec user, String appId, String status) {
        AppRec app = ownApp(user, appId);
        if (!"accept".equals(status) && !"refuse".equals(status)) {
            throw new Failure(1408, "回复状态不正确");
        }
        if (!app.states.contains("invited")) {
            throw new Failure(1406, "该职位还没有邀请你面试");
        }
        if (app.interviewStatus != null) {
            throw new Failure(1407, "你已经回复过这个面试邀请了");
        }
        app.interviewStatus = status;
        app.updatedAt = System.currentTimeMillis();
    }

    /** The user opened the invitation: its messages count as read. */
    void invitationViewed(UserRec user, String appId) {
        AppRec app = ownApp(user, appId);
        for (MsgRec m : messages) {
            if (app.id.equals(m.appId)) {
                m.read = true;
            }
        }
    }

    /**
     * The employer's side (no screen in the app): moves an application to a step and tells the
     * applicant with a message. invited also sets the interview time and text.
     */
    void employerStep(String appId, String step, String content, Long interviewAt) {
        AppRec app = apps.get(appId);
        if (app == null) {
            throw new Failure(1403, "投递记录不存在");
        }
        if (finished(app)) {
            throw new Failure(1404, "该投递已有结果");
        }
        if (app.states.contains(step)) {
            throw new Failure(1409, "该投递已处于这一步");
        }
        if (step.equals("invited")) {
            app.interviewContent = content;
            app.interviewAt = interviewAt;
        } else if (step.equals("refused") && content != null) {
            app.reason = new ArrayList<String>(Collections.singletonList(content));
        }
        if (!app.states.contains("viewed") && !step.equals("viewed")) {
            app.states.add("viewed");
        }
        app.states.add(step);
        app.updatedAt = System.currentTimeMillis();
        addMessage(app.userId, true, "app-" + step, app.id, content);
    }

    JsonObject deliveryJson(AppRec app, UserRec user) {
        JsonObject d = new JsonObject();
        d.addProperty("id", app.id);
        d.addProperty("c_at", app.createdAt);
        d.addProperty("u_at", app.updatedAt);
        JsonArray states = new JsonArray();
        for (String s : app.states) {
            states.add(s);
        }
        d.add("status", states);
        d.addProperty("prompt_at", app.promptAt);
        d.addProperty("is_prompt", app.prompted);
        if (app.interviewStatus != null) {
            d.addProperty("interview_status", app.interviewStatus);
        }
        if (app.interviewAt != null) {
            d.addProperty("interview_at", app.interviewAt);
        }
        if (app.interviewContent != null) {
            d.addProperty("interview_content", app.interviewContent);
        }
        JsonArray reason = new JsonArray();
        for (String r : app.reason) {
            reason.add(r);
        }
        d.add("reason", reason);
        d.add("job", jobJson(jobs.get(app.jobId), user, true));
        return d;
    }

    List<JsonElement> applicationsOf(UserRec user, boolean invitedOnly) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        for (AppRec app : apps.values()) {
            if (app.userId.equals(user.id) && (!invitedOnly || app.states.contains("invited"))) {
                list.add(0, deliveryJson(app, user));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- messages

    void addMessage(String userId, boolean system, String type, String appId, String text) {
        MsgRec m = new MsgRec();
        m.id = newId();
        m.userId = userId;
        m.system = system;
        m.type = type;
        m.appId = appId;
        m.text = text;
        m.createdAt = System.currentTimeMillis();
        messages.add(m);
    }

    List<MsgRec> messagesOf(UserRec user, boolean system) {
        List<MsgRec> list = new ArrayList<MsgRec>();
        for (MsgRec m : messages) {
            if (m.userId.equals(user.id) && m.system == system) {
                list.add(0, m);
            }
        }
        return list;
    }

    int unread(UserRec user, boolean system) {
        int n = 0;
        for (MsgRec m : messagesOf(user, system)) {
            if (!m.read) {
                n++;
            }
        }
        return n;
    }

    /** type "system" or "timeline" clears that box; no type clears both. */
    void clearUnread(UserRec user, String type) {
        for (MsgRec m : messages) {
            if (m.userId.equals(user.id) && (type == null || type.equals(m.system ? "system" : "timeline"))) {
                m.read = true;
            }
        }
    }

    JsonObject messageJson(MsgRec m, UserRec user) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", m.id);
        msg.addProperty("type", m.type);
        msg.addProperty("c_at", m.createdAt);
        msg.addProperty("is_read", m.read);
        JsonObject content = new JsonObject();
        if (m.text != null) {
            content.addProperty("text", m.text);
        }
        if (m.appId != null) {
            content.add("delivery", deliveryJson(apps.get(m.appId), user));
        }
        msg.add("content", content);
        return msg;
    }

    // ---------------------------------------------------------------- invitations, email, resumes

    /** Binds the code of the user who invited this one; again=true lets a bound code be replaced. */
    void bindInviteCode(UserRec user, String code, boolean again) {
        UserRec inviter = null;
        for (UserRec u : users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code == null ? "" : code)) {
                inviter = u;
            }
        }
        if (inviter == null) {
            throw new Failure(1601, "邀请码无效");
        }
        if (inviter == user) {
            throw new Failure(1602, "不能填写自己的邀请码");
        }
        if (user.invitedBy != null && !again) {
            throw new Failure(1603, "你已经填写过邀请码了");
        }
        user.invitedBy = inviter.id;
        user.invitePromptDone = true;
    }

    void requestEmailCheck(UserRec user, String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(1701, "邮箱格式不正确");
        }
        user.profile.addProperty("email", email);
        user.profile.addProperty("email_valid", false);
        pendingEmails.put(email.toLowerCase(), user.id);
    }

    /** What the link in the verification mail does: the address counts as checked. */
    void confirmEmail(String email) {
        String userId = email == null ? null : pendingEmails.remove(email.toLowerCase());
        if (userId == null) {
            throw new Failure(1702, "没有待验证的邮箱");
        }
        users.get(userId).profile.addProperty("email_valid", true);
    }

    JsonObject ownResume(UserRec user, String id) {
        for (JsonObject r : user.resumes) {
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        throw new Failure(1801, "简历不存在");
    }

    // ---------------------------------------------------------------- helpers

    static String stringOf(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : null;
    }

    static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON list from a form field; "" or a missing field gives an empty list. */
    static JsonArray jsonArray(String s) {
        if (s == null || s.trim().length() == 0) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // not JSON: falls through to the error below
        }
        throw new Failure(1902, "数据格式不正确");
    }

    static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(sb.length() > 0 ? sep : "").append(p);
        }
        return sb.toString();
    }

    static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
