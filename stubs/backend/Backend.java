/*
 * Stand-in for the club's sports-content API (the sportsapi / api / sports / contenthub ... hosts)
 * and for the operator's gateway (digital and gateway telecom hosts, points, customer care), the
 * e-shop's store API and the time-zone service, none of which can be reached here. It answers
 * every path the app calls, whatever the host, from the data file stubs/backend/data.json, and
 * keeps what is posted (users, comments, likes, votes, predictions, teams, players, invitations,
 * orders, forms) in memory, so later reads show it; a posted video is served back at its
 * video_link. Sign-up and password flows issue codes that later calls check (printed, and
 * readable with issuedCode()). A path answers GET and POST, or only the method its route names
 * (DELETE of a like); another method gets 404.
 *
 * Start (from the project directory, after a build):
 *   mvn -q exec:java -Dexec.mainClass=backend.Backend -Dexec.args="8080 [data.json]"
 * then run the app with -Dapp.server=http://127.0.0.1:8080 (ServerInterceptor).
 * In a test: Backend b = Backend.start(0); System.setProperty("app.server", b.baseUrl());
 *
 * A token the backend did not issue ("Authorization: Bearer ...") is refused with 401.
 * Billing: the operator's subscriber and package lookups answer that a number has no club
 * package, and purchases are refused, unless grantPackage() was called for that number. A granted
 * package's usage and a line's outstanding balance come from the data file.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class Backend {

    public static final String DEFAULT_DATA = "stubs/backend/data.json";

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> packages = new HashMap<>();
    /** Posted videos by the path they are served at. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    /** One request: its method, path, and query, form or JSON fields merged into params. */
    static class Req {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        String authorization;
        String userName;

        String get(String key) {
            return params.get(key);
        }

        String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    /** An HTTP status other than 200 with its body. */
    static class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private Backend(int port, String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (String store : new String[]{"users", "likes", "comments", "votes", "predictions", "expectations",
                "invitations", "orders", "star_forms", "support_lines", "referrals"}) {
            data.add(store, new JsonArray());
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the loopback interface; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port, DEFAULT_DATA);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = new Backend(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("backend stand-in at " + backend.baseUrl() + " (run the app with -Dapp.server="
                + backend.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last sign-up / password code sent to a number (what the SMS would carry). */
    public synchronized String issuedCode(String msisdn) {
        return codes.get(key(msisdn));
    }

    /** Billing, for tests only: the number now has the given club package. */
    public synchronized void grantPackage(String msisdn, String packageId) {
        packages.put(key(msisdn), packageId);
    }

    /** For tests: adds an item to a store, e.g. a game that is being played now. */
    public synchronized void add(String store, JsonObject item) {
        data.getAsJsonArray(store).add(item);
    }

    /** For tests: the store now offers this app version, with its update status (0 none, 1 soft, 2 forced). */
    public synchronized void releaseVersion(String version, String status) {
        data.add("app_version", obj("version", version, "status", status));
    }

    /** Everything kept under one store (users, likes, comments, votes, orders, ...). */
    public synchronized JsonArray stored(String store) {
        return data.getAsJsonArray(store).deepCopy();
    }

    // ---------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        req.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        req.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        req.userName = exchange.getRequestHeaders().getFirst("UserName");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.trim().startsWith("{")) {
            req.json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) req.params.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            parseForm(body, req.params);
        }
        Object result;
        synchronized (this) {
            result = answer(req);
        }
        int code = 200;
        if (result instanceof Status) {
            code = ((Status) result).code;
            result = ((Status) result).body;
        }
        byte[] bytes = result instanceof byte[] ? (byte[]) result
                : (result instanceof String ? (String) result : new Gson().toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "video/mp4" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(Req req) {
        String auth = req.authorization;
        if (auth != null && auth.startsWith("Bearer ") && find("users", "access_token", auth.substring(7)) == null) {
            return new Status(401, obj("statusCode", 401, "success", false, "message", "Unauthorized"));
        }
        // a route answers GET and POST, or only the method its key begins with ("DELETE /v2/likes/{id}")
        String key = req.method.equals("GET") || req.method.equals("POST") ? req.path : req.method + " " + req.path;
        if (files.containsKey(key)) return files.get(key);
        Function<Req, Object> route = routes.get(key);
        if (route == null && key.startsWith("/v2/contents/")) route = routes.get("/v2/contents/{id}");
        if (route == null && key.startsWith("DELETE /v2/likes/")) route = routes.get("DELETE /v2/likes/{id}");
        if (route == null) {
            return new Status(404, obj("statusCode", 404, "success", false, "message", "no such path: " + key));
        }
        try {
            return route.apply(req);
        } catch (RuntimeException e) {
            return new Status(400, obj("statusCode", 400, "success", false, "message", e.toString()));
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ----------------------------------------------------------------------------- the routes

    private void routes() {
        // A. sports content: users, categories, content, likes, comments
        routes.put("/v1/user/create", this::userCreate);
        routes.put("/v1/user/verify", r -> {
            boolean ok = checkCode(r.get("username"), r.get("code"));
            return obj("status", ok, "success", ok, "statusCode", 200,
                    "message", ok ? "verified" : "wrong code", "data", ok ? userData(user(r.get("username"))) : null);
        });
        routes.put("/v1/user/new-profile-update", r -> {
            JsonObject u = find("users", "id", r.get("id"));
            if (u != null) u.addProperty("fcm", r.get("fcm"));
            return ok(u == null ? null : userData(u));
        });
        routes.put("/v1/details/getuser", r -> ok(subscriber(r.get("msisdn"))));
        routes.put("/v1/details/about", r -> obj("success", true, "statusCode", 200,
                "data", obj("id", 1, "app_id", r.get("app_id", "1"), "description_ar", data.get("about"),
                        "brief", data.get("about"), "about", data.get("about"))));
        routes.put("/v1/category/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : all("categories")) list.add(c);
            return obj("status", 200, "code", 200, "statusCode", 200, "success", true, "data", obj("category", list));
        });
        routes.put("/v1/category/getsubcategory", r -> obj("status", 200, "code", 200, "statusCode", 200,
                "success", true, "data", obj("subcategory", subcategories(r.get("catId")))));
        routes.put("/v2/categories", r -> {
            JsonArray subs = subcategories(r.get("category_id", "1"));
            return obj("status", 200, "code", 200, "statusCode", 200, "success", true,
                    "data", obj("subcategory", subs, "sub_category", subs, "subCategory", subs));
        });
        routes.put("/v1/content/index", r -> {
            List<JsonObject> list = contents(r.get("cat", r.get("category_id")), r.get("sub_cat", r.get("sub_category_id")),
                    r.get("content_type", r.get("content_type_id")), r.get("tournaments_id"));
            JsonArray items = new JsonArray();
            for (JsonElement e : page(list, r.num("page", 1), r.num("per-page", 10))) items.add(content(e.getAsJsonObject(), r.get("user_id")));
            return obj("statusCode", 200, "success", true, "count", list.size(), "data", items);
        });
        routes.put("/v1/content/view", r -> ok(content(byId("contents", r.get("id")), r.get("user_id"))));
        routes.put("/v1/content/favouritelist", r -> {
            JsonArray liked = new JsonArray();
            for (JsonObject like : where("likes", "user_id", r.get("user_id"))) {
                liked.add(obj("id", like.get("content_id").getAsInt()));
            }
            return obj("statusCode", 200, "success", true, "data", liked, "data_users", liked, "dataUsers", liked);
        });
        routes.put("/v1/content/add", r -> {
            JsonObject c = obj("id", ++nextId, "content_type", r.num("content_type", r.num("content_type_id", 3)),
                    "category_id", r.num("category_id", 0), "sub_category_id", r.num("sub_category_id", 0), "tournament_id", r.num("tournament_id", 0),
                    "title_ar", r.get("title_ar", ""), "title_en", r.get("title_en", ""),
                    "description_ar", r.get("description_ar", ""), "description_en", r.get("description_en", ""),
                    "image", r.get("image_path", ""), "video_link", r.get("video_base64", null) == null
                            ? r.get("video", r.get("video_link", "")) : keepVideo(r.get("video_base64")),
                    "video_thumb", r.get("video_thumb", ""), "published_date", now(), "related_content", "", "is_pinned", "0");
            data.getAsJsonArray("contents").add(c);
            return obj("statusCode", "201", "success", true, "data", content(c, null));
        });
        routes.put("/v2/contents/{id}", r -> {
            String id = r.path.substring("/v2/contents/".length());
            JsonObject c = byId("contents", id);
            JsonArray items = new JsonArray();
            if (c != null) items.add(contentV2(c, r.get("user_id")));
            return obj("success", c != null, "statusCode", c != null ? 200 : 404,
                    "data", obj("items", items, "metaData", obj("pageCount", 1, "currentPage", 1, "totalCount", items.size())));
        });
        routes.put("/v2/contents", r -> {
            List<JsonObject> list = contents(r.get("category_id"), r.get("sub_category_id"), r.get("content_type_id"), null);
            int size = r.num("per-page", 10);
            JsonArray items = new JsonArray();
            for (JsonElement e : page(list, r.num("page", 1), size)) items.add(contentV2(byId("contents",
                    e.getAsJsonObject().get("id").getAsString()), r.get("user_id")));
            return obj("success", true, "statusCode", 200, "data", obj("items", items,
                    "metaData", obj("pageCount", (list.size() + size - 1) / size, "currentPage", r.num("page", 1),
                            "totalCount", list.size())));
        });
        routes.put("/v2/likes", r -> {
            JsonObject like = like(r.get("user_id"), r.get("content_id"));
            return obj("statusCode", 200, "success", true, "data", like);
        });
        routes.put("DELETE /v2/likes/{id}", r -> {
            boolean removed = remove("likes", "id", r.path.substring("/v2/likes/".length()));
            return obj("statusCode", removed ? 200 : 404, "success", removed);
        });
        routes.put("/v1/content/like", r -> {
            if ("0".equals(r.get("action"))) {
                for (JsonObject l : where("likes", "user_id", r.get("user_id"))) {
                    if (l.get("content_id").getAsString().equals(r.get("content_id"))) remove("likes", "id", l.get("id").getAsString());
                }
                return obj("statusCode", 200, "success", true);
            }
            return obj("statusCode", 200, "success", true, "data", like(r.get("user_id"), r.get("content_id")));
        });
        routes.put("/v2/comments", r -> r.get("description") == null ? comments(r.get("content_id")) : comment(r));
        routes.put("/v1/wall/save-content-comment", this::comment);

        // tournaments, teams, players
        routes.put("/v1/tournament/index", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : all("tournaments")) {
                if (r.get("is_umniah_tournament") != null && !r.get("is_umniah_tournament").equals(t.get("is_umniah_tournament").getAsString())) continue;
                if (r.get("is_partner_tournament") != null && !r.get("is_partner_tournament").equals(t.get("is_partner_tournament").getAsString())) continue;
                list.add(t);
            }
            return obj("statusCode", 200, "success", true, "count", list.size(), "data", page(list, r.num("page", 1), 20));
        });
        routes.put("/v1/tournament/statistics", r -> {
            JsonArray table = standings(r.get("tournament_id", r.get("id")));
            if (r.get("tournament_id") == null) return ok(table);
            JsonObject teamInfo = new JsonObject();
            for (JsonObject t : all("teams")) teamInfo.add(t.get("id").getAsString(), t);
            return obj("statusCode", 200, "success", true, "data", obj("code", "200", "status", "success",
                    "statistics", table, "teamInfo", teamInfo));
        });
        routes.put("/v1/tournament/tournament-standings", r -> {
            JsonArray table = standings(r.get("tournamentId", r.get("tournament_id")));
            return obj("statusCode", 200, "success", true, "count", table.size(), "data", table);
        });
        routes.put("/v1/team/view", r -> ok(team(byId("teams", r.get("id")))));
        routes.put("/v1/team/index", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : all("teams")) list.add(team(t));
            return obj("statusCode", 200, "success", true, "count", list.size(), "data", page(list, r.num("page", 1), 20));
        });
        routes.put("/v1/team/players", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : where("players", "team_id", r.get("id"))) {
                if (r.num("status", 0) != 0 && p.get("status") != null && p.get("status").getAsInt() != r.num("status", 0)) continue;
                // former players (status 2) are listed only when asked for
                if ((r.num("status", 0) == 2) != (p.has("status") && p.get("status").getAsInt() == 2)) continue;
                list.add(player(p));
            }
            return ok(list);
        });
        routes.put("/v1/player/view", r -> ok(player(byId("players", r.get("id")))));
        routes.put("/v1/team/getuserteam", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : userTeams(r.get("user_id"))) {
                // id: the user's own player in the team (the team screen leaves and edits by it)
                int player = t.get("id").getAsInt();
                for (JsonObject p : where("players", "team_id", t.get("id").getAsString())) {
                    if (p.get("user_id").getAsString().equals(r.get("user_id"))) player = p.get("id").getAsInt();
                }
                list.add(obj("id", player, "team_id", t.get("id").getAsInt(), "name_ar", t.get("name_ar").getAsString()));
            }
            return ok(list);
        });
        routes.put("/v1/team/role", r -> {
            boolean owner = false;
            boolean member = !userTeams(r.get("user_id")).isEmpty();
            for (JsonObject t : userTeams(r.get("user_id"))) owner |= t.get("created_by").getAsString().equals(r.get("user_id"));
            // main_button: the team area is offered to every known user, with or without a team
            return obj("statusCode", 200, "success", true, "role", obj("main_button", byId("users", r.get("user_id")) != null, "add_player", owner,
                    "message", owner ? "owner" : member ? "player" : "no team"));
        });
        routes.put("/v1/team/getinvitations", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject i : where("invitations", "user_id", r.get("user_id"))) {
                JsonObject t = byId("teams", i.get("team_id").getAsString());
                if (i.get("status").getAsInt() != 0 || t == null) continue;
                JsonObject item = i.deepCopy();
                item.addProperty("team_name", t.get("name_ar").getAsString());
                item.addProperty("name_ar", t.get("name_ar").getAsString());
                item.addProperty("logo", t.get("logo").getAsString());
                list.add(item);
            }
            return ok(list);
        });
        routes.put("/v1/team/updateinvitations", r -> {
            for (JsonObject i : where("invitations", "user_id", r.get("user_id"))) {
                if (!i.get("team_id").getAsString().equals(r.get("team_id"))) continue;
                i.addProperty("status", r.num("status", 0));
                JsonObject p = byId("players", i.get("player_id").getAsString());
                if (p != null) p.addProperty("status", r.num("status", 0));
            }
            return obj("statusCode", 200, "success", true);
        });
        routes.put("/v1/team/create", r -> {
            JsonObject t = obj("id", ++nextId, "name_ar", r.get("name_ar", r.get("description_ar", "فريق")),
                    "name_en", r.get("name_en", r.get("description_en", "Team")), "logo", r.get("image_path", ""),
                    "image", r.get("image_path", ""), "description_ar", r.get("description_ar", ""),
                    "description_en", r.get("description_en", ""), "history_ar", r.get("history_ar", ""),
                    "history_en", r.get("history_en", ""), "city_id", r.num("city_id", 0), "created_by", r.get("user_id"));
            data.getAsJsonArray("teams").add(t);
            return obj("statusCode", 200, "success", true, "data", obj("id", t.get("id").getAsString(), "created_by", r.get("user_id")));
        });
        routes.put("/v1/player/create", r -> {
            JsonObject t = byId("teams", r.get("team_id"));
            // the team's creator is a member at once; another user is invited
            boolean own = t != null && t.get("created_by").getAsString().equals(r.get("user_id"));
            JsonObject p = obj("id", ++nextId, "team_id", r.num("team_id", 0), "name_ar", r.get("name_ar"), "name_en", r.get("name_en"),
                    "number", r.num("number", 0), "position_ar", r.get("history_ar", ""), "position_en", r.get("history_en", ""),
                    "image", r.get("image_path", ""), "user_id", r.get("user_id"), "status", own ? 1 : 0);
            data.getAsJsonArray("players").add(p);
            if (!own) data.getAsJsonArray("invitations").add(obj("id", ++nextId, "team_id", p.get("team_id").getAsInt(),
                    "player_id", p.get("id").getAsInt(), "user_id", r.get("user_id"), "status", 0));
            return obj("statusCode", 200, "success", true, "data", obj("id", p.get("id").getAsString(),
                    "created_by", t == null ? "0" : t.get("created_by").getAsString()));
        });
        routes.put("/v1/team/invite", r -> {
            JsonObject t = byId("teams", r.get("team_id"));
            if (t == null) return obj("statusCode", 404, "success", false);
            String invitee = user(r.get("msisdn")).get("id").getAsString();
            JsonObject p = obj("id", ++nextId, "team_id", t.get("id").getAsInt(), "name_ar", key(r.get("msisdn")),
                    "name_en", key(r.get("msisdn")), "number", 0, "position_ar", "", "position_en", "",
                    "user_id", invitee, "status", 0);
            data.getAsJsonArray("players").add(p);
            JsonObject invitation = obj("id", ++nextId, "team_id", t.get("id").getAsInt(), "player_id", p.get("id").getAsInt(),
                    "user_id", invitee, "invited_by", r.get("user_id"), "status", 0);
            data.getAsJsonArray("invitations").add(invitation);
            JsonArray list = new JsonArray();
            list.add(invitation);
            return ok(list);
        });
        routes.put("/v1/player/update", r -> {
            JsonObject p = byId("players", r.get("player_id"));
            if (p == null) return new Status(404, obj("statusCode", 404, "success", false));
            for (String k : new String[]{"name_en", "name_ar", "description_en", "description_ar", "number"}) {
                if (r.get(k) != null) p.addProperty(k, r.get(k));
            }
            if (r.get("main_img_path") != null) p.addProperty("image", r.get("main_img_path"));
            return ok(player(p));
        });
        routes.put("/v1/team/exit", r -> {
            boolean removed = remove("players", "id", r.get("player_id"));
            return obj("statusCode", 200, "success", removed);
        });
        routes.put("/v1/team/delete", r -> {
            JsonObject t = byId("teams", r.get("team_id"));
            boolean owner = t != null && t.get("created_by").getAsString().equals(r.get("user_id"));
            if (owner) {
                remove("teams", "id", r.get("team_id"));
                remove("players", "team_id", r.get("team_id"));
            }
            return obj("statusCode", 200, "success", owner);
        });
        routes.put("/v1/city/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : all("cities")) list.add(city(c));
            return obj("statusCode", 200, "success", true, "data", list);
        });

        // games
        routes.put("/v1/game/view", r -> {
            JsonObject g = game(byId("games", r.get("id")));
            JsonArray videos = new JsonArray();
            for (JsonObject c : contents(null, null, "2", g.get("tournament_id").getAsString())) videos.add(content(c, null));
            g.add("videos", videos);
            return ok(g);
        });
        routes.put("/v1/game/games-by-tournament", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : games(r.get("id"), r.get("team_id"), null)) list.add(game(g));
            return ok(list);
        });
        routes.put("/v1/game/games-by-tournament-with-statistics", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games(null, r.get("team_id"), true)) list.add(game(g));
            list.sort(Comparator.comparing((JsonObject g) -> g.get("date_start").getAsString()).reversed());
            return obj("statusCode", 200, "success", true, "count", list.size(), "data", page(list, r.num("page", 1), 10));
        });
        routes.put("/v1/game/upcoming-games", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : games(null, r.get("team_id"), false)) list.add(game(g));
            return ok(list);
        });
        routes.put("/v1/game/latest-upcoming-games", r -> latestAndUpcoming(r.get("id", r.get("team_id", "1"))));
        routes.put("/v1/game/widget-matches", r -> latestAndUpcoming(r.get("team_id", "1")));
        routes.put("/v1/game/calender", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : games(null, r.get("team_id"), null)) list.add(game(g));
            return ok(list);
        });
        routes.put("/v1/game/events", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : where("game_events", "game_id", r.get("gameId", r.get("game_id")))) {
                JsonObject item = e.deepCopy();
                JsonObject p1 = byId("players", e.get("player_id").getAsString());
                JsonObject p2 = byId("players", e.get("player2_id").getAsString());
                item.addProperty("player_name", p1 == null ? "" : p1.get("name_ar").getAsString());
                item.add("players", obj("player_1", obj("name_ar", p1 == null ? "" : p1.get("name_ar").getAsString()),
                        "player_2", obj("name_ar", p2 == null ? "" : p2.get("name_ar").getAsString())));
                list.add(item);
            }
            return ok(list);
        });
        routes.put("/v1/gamestatistics/index", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : where("game_statistics", "game_id", r.get("game_id"))) list.add(s);
            return ok(list);
        });
        routes.put("/v1/getsportplayers/index", this::playerStatistics);

        // predictions, expectations, polls
        routes.put("/v2/predictions", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject g : games(null, null, null)) {
                JsonObject m = game(g);
                m.addProperty("status", g.get("team_a_score").isJsonNull() ? 1 : 2);
                JsonObject mine = null;
                for (JsonObject p : where("predictions", "user_id", r.get("user_id"))) {
                    if (p.get("prediction_id").getAsString().equals(g.get("id").getAsString())) mine = p;
                }
                m.addProperty("user_prediction", mine != null);
                if (mine != null && g.get("team_a_score").isJsonNull()) {
                    m.add("team_a_score", mine.get("team_a_score"));
                    m.add("team_b_score", mine.get("team_b_score"));
                }
                items.add(m);
            }
            return obj("statusCode", 200, "success", true, "data", obj("title", "توقع النتيجة", "items", items));
        });
        routes.put("/v2/user-predictions", r -> {
            for (JsonObject p : where("predictions", "user_id", r.get("user_id"))) {
                if (p.get("prediction_id").getAsString().equals(r.get("prediction_id"))) {
                    return new Status(409, obj("statusCode", 409, "success", false, "message", "already predicted"));
                }
            }
            JsonObject p = obj("id", ++nextId, "prediction_id", r.get("prediction_id"), "user_id", r.get("user_id"),
                    "team_a_score", r.num("team_a_score", 0), "team_b_score", r.num("team_b_score", 0));
            data.getAsJsonArray("predictions").add(p);
            return obj("statusCode", 200, "success", true, "data", p);
        });
        routes.put("/v2/leaderboard", r -> {
            // the fans of the data file, then the app's users with points for their predictions
            // of played games: 3 for the exact score, 1 for the right outcome; best first
            List<JsonObject> rows = new ArrayList<>(all("leaderboard"));
            for (JsonObject u : all("users")) {
                int points = 0;
                for (JsonObject p : where("predictions", "user_id", u.get("id").getAsString())) {
                    JsonObject g = byId("games", p.get("prediction_id").getAsString());
                    if (g == null || g.get("team_a_score").isJsonNull()) continue;
                    int a = p.get("team_a_score").getAsInt(), b = p.get("team_b_score").getAsInt();
                    int ga = g.get("team_a_score").getAsInt(), gb = g.get("team_b_score").getAsInt();
                    points += a == ga && b == gb ? 3 : Integer.signum(a - b) == Integer.signum(ga - gb) ? 1 : 0;
                }
                if (points > 0) rows.add(obj("user_id", u.get("id").getAsInt(), "first_name", u.get("msisdn").getAsString(),
                        "last_name", "", "application_id", 1, "points", points));
            }
            rows.sort(Comparator.comparingInt((JsonObject e) -> e.get("points").getAsInt()).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject e : rows) {
                items.add(obj("user_id", e.get("user_id").getAsInt(), "user_points", e.get("points").getAsString(),
                        "user", obj("first_name", e.get("first_name").getAsString(), "last_name", e.get("last_name").getAsString(),
                                "application_id", e.get("application_id").getAsInt())));
            }
            return obj("statusCode", 200, "success", true, "data", obj("items", items));
        });
        routes.put("/v1/expectation/add", this::addExpectation);
        routes.put("/v1/expectation/add-user-expectation", this::addExpectation);
        routes.put("/v1/expectation/user-expectation", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject e : where("expectations", "user_id", r.get("userId", r.get("user_id")))) {
                if (e.get("game_id").getAsString().equals(r.get("game_id"))) list.add(e);
            }
            return ok(list);
        });
        routes.put("/v2/polls", r -> polls(r.get("user_id")));
        routes.put("/v2/user-votes", r -> {
            vote(r.get("vote_id"), r.get("user_id"), r.get("option_id"));
            return polls(r.get("user_id"));
        });
        routes.put("/v1/poll/savevote", r -> {
            vote(r.get("poll_id"), r.get("user_id"), r.get("option_id"));
            return obj("statusCode", 200, "success", true);
        });
        routes.put("/v1/poll/votes", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject v : where("votes", "poll_id", r.get("poll_id"))) list.add(v);
            return ok(list);
        });
        routes.put("/v1/video/videolist", r -> ok(data.get("live_streams")));
        routes.put("/checkUpdateSportsClubs", r -> obj("statusCode", 200, "success", true, "data", data.get("app_version")));

        // search for star
        routes.put("/v1/searchforstar/cities", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : all("cities")) list.add(city(c));
            return obj("statusCode", 200, "success", true, "data", list);
        });
        routes.put("/v1/searchforstar/locations", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : where("schools", "city_id", r.get("city_id"))) list.add(school(s));
            return obj("statusCode", 200, "success", true, "data", list);
        });
        routes.put("/v1/searchforstar/register", r -> {
            JsonObject school = byId("schools", r.get("school_id"));
            int taken = where("star_forms", "school_id", r.get("school_id")).size();
            if (school == null || taken >= school.get("capacity").getAsInt()) {
                return obj("statusCode", 200, "success", false, "message", "no place left");
            }
            JsonObject form = new JsonObject();
            for (Map.Entry<String, String> e : r.params.entrySet()) form.addProperty(e.getKey(), e.getValue());
            form.addProperty("id", ++nextId);
            data.getAsJsonArray("star_forms").add(form);
            return obj("statusCode", 200, "success", true, "data", form);
        });

        // B, C. the operator's gateway
        routes.put("/api/users/create_profile", r -> {
            JsonObject u = find("users", "msisdn", key(r.get("username")));
            if (u != null && u.get("profile") != null) return obj("status", false, "verify_code", "number already exists");
            issueCode(r.get("username"));
            return obj("status", true, "verify_code", "check your sms");
        });
        routes.put("/api/users/profile_verification", r -> {
            boolean ok = checkCode(r.get("username"), r.get("code"));
            // a profile exists once its number is verified; until then create_profile sends a new code
            if (ok) user(r.get("username")).addProperty("profile", true);
            return obj("status", ok, "success", ok, "message", ok ? "verified" : "wrong code");
        });
        routes.put("/api/users/forgot_password", r -> {
            issueCode(r.get("username"));
            return obj("status", true, "message", "check your sms", "verify_code", "check your sms");
        });
        routes.put("/api/subscriptions/msisdn_info", r -> {
            JsonObject details = subscriber(msisdnOf(r));
            details.add("data", data.get("club_packages"));
            return details;
        });
        routes.put("/api/users/PRCInsertLine", r -> {
            data.getAsJsonArray("support_lines").add(obj("msisdn", key(r.get("MSISDN"))));
            return obj("ERROR_CODE", "0", "ERROR_DESC", "تم تسجيل طلبك");
        });
        routes.put("/api/users/PRCValidationLine", r -> find("support_lines", "msisdn", key(r.get("MSISDN"))) != null
                ? obj("ERROR_CODE", "3", "ERROR_DESC", "طلبك قيد المعالجة")
                : obj("ERROR_CODE", "0", "ERROR_DESC", "يمكنك دعم ناديك"));
        routes.put("/api/promotions/subscribe_special_promotions", r -> packages.containsKey(key(r.get("BILLING_NO")))
                ? obj("ERROR_CODE", "0", "ERROR_DESC", "تم الاشتراك بنجاح")
                : obj("ERROR_CODE", "1", "ERROR_DESC", "لا يمكن إتمام الاشتراك: الرصيد غير كاف"));
        routes.put("/api/bundles/granted_bundles", r -> {
            JsonArray list = new JsonArray();
            String pkg = packages.get(key(r.get("in1")));
            JsonObject figures = pkg == null ? null : clubPackage(pkg);
            if (figures != null) list.add(obj("PRODUCT_ID", pkg, "SERVICE_NAME", "club", "SERVICE_A_NAME", "باقة النادي",
                    "SERVICE_E_NAME", "Club bundle", "START_DATE", "01012025", "END_DATE", "31122030", "RECURING_TYPE", "REC",
                    "MANDATORY_FLAG", "Y", "USED_VOLUME", figures.get("used"), "total", figures.get("total"), "unit", figures.get("unit")));
            return list;
        });
        routes.put("/digitalapis/getosbbyid", r -> {
            JsonElement osb = data.getAsJsonObject("outstanding_balances").get(key(r.get("BillingNumber")));
            return obj("ResultHeader", header("0", "Success"), "Result", obj("osb", osb == null ? "0.000" : osb.getAsString()));
        });
        routes.put("/digitalapis/getdashboard", r -> obj("ResultHeader", header("0", "Success"), "Result", data.get("dashboard")));
        routes.put("/digitalapis/digitaluserlogin", r -> {
            JsonObject u = user(r.get("UserName"));
            String password = u.has("password") ? u.get("password").getAsString() : null;
            // the operator's own OTP provider signs in with the code it sent (password recovery)
            if ("UMNIAH".equals(r.get("OTPProvideName")) && !checkCode(r.get("UserName"), r.get("Password"))) {
                return obj("ResultHeader", header("1", "الرمز غير صحيح"));
            }
            if (!"OTP".equals(r.get("ProfileType")) && password != null && !password.equals(r.get("Password"))) {
                return obj("ResultHeader", header("1", "Wrong user name or password"));
            }
            return obj("ResultHeader", header("0", "Success"), "Result", obj(
                    "authorizationDetails", obj("userEncriptionIV", "0000000000000000", "userEncriptionKey", "00000000000000000000000000000000",
                            "userRegistrationKey", u.get("registration_key").getAsString(), "useName", u.get("msisdn").getAsString()),
                    "profileDetails", obj("userId", u.get("id").getAsString(), "mobileNo", u.get("msisdn").getAsString(),
                            "fullName", "", "isVerified", "1")));
        });
        routes.put("/digitalapis/changepassword", r -> {
            JsonObject u = user(r.get("UserName"));
            String password = u.has("password") ? u.get("password").getAsString() : null;
            if (password != null && !password.equals(r.get("OldPassword"))) {
                // an error status: the settings screen says "wrong password" on the error path
                return new Status(400, obj("ResultHeader", header("1", "كلمة المرور الحالية غير صحيحة"), "Result", ""));
            }
            u.addProperty("password", r.get("NewPassword"));
            return obj("ResultHeader", header("0", "تم تغيير كلمة المرور"), "Result", "OK");
        });
        routes.put("/digitalapis/forgetpassword", r -> checkCode(r.get("UserName"), r.get("OTP"))
                ? obj("ResultHeader", header("0", "Success"), "Result", "OK")
                : obj("ResultHeader", header("1", "الرمز غير صحيح"), "Result", ""));

        // points and customer care
        routes.put("/points/RequestReferralCode", r -> {
            JsonObject u = user(r.get("BILLING_NUMBER"));
            return obj("ERROR_CODE", "0", "ERROR_DESC", "Success", "REFERRAL_CODE", u.get("referral_code").getAsString());
        });
        routes.put("/points/ValidateReferralCode", r -> {
            JsonObject owner = find("users", "referral_code", r.get("CODE"));
            String msisdn = key(r.get("BILLING_NUMBER"));
            if (owner == null || owner.get("msisdn").getAsString().equals(msisdn)) {
                return obj("ERROR_CODE", "1", "ERROR_DESC", "Invalid Code Or Subscriber");
            }
            if (find("referrals", "msisdn", msisdn) != null) return obj("ERROR_CODE", "2", "ERROR_DESC", "Already Got Promotion");
            data.getAsJsonArray("referrals").add(obj("msisdn", msisdn, "code", r.get("CODE")));
            return obj("ERROR_CODE", "0", "ERROR_DESC", "Success", "REFERRAL_CODE", user(msisdn).get("referral_code").getAsString());
        });
        routes.put("/points/GetRedemptionMatrix", r -> obj("ERROR_CODE", "0", "ERROR_DESC", "Success", "DATA", data.get("redemption_matrix")));
        routes.put("/customercare/GetCategories", r -> {
            String parent = r.get("SUBCATEGORY_CODE", r.get("CATEGORY_CODE", ""));
            JsonArray list = new JsonArray();
            for (JsonObject c : where("care_categories", "PARENT", parent)) list.add(c);
            return obj("ERROR_CODE", "0", "ERROR_DESC", "Success", "DETAILS", list);
        });

        // the time-zone service MatchDetailsFragment asks for Jordan's local time
        routes.put("/v2/list-time-zone", r -> {
            // This answers a single zone, Asia/Amman, with a fixed offset of 10800 seconds (three
            // hours), whatever country is asked for; the country parameter only fills countryCode.
            // The timestamp is the current Unix time plus that offset. A real time-zone listing
            // answers with the zones of the country requested.
            long now = System.currentTimeMillis() / 1000;
            JsonArray zones = new JsonArray();
            zones.add(obj("countryCode", r.get("country", "JO"), "zoneName", "Asia/Amman", "gmtOffset", 10800,
                    "timestamp", now + 10800));
            return obj("status", "OK", "message", "", "zones", zones);
        });

        // E-shop (store API)
        routes.put("/wp-json/wc/v3/orders", r -> {
            JsonObject order = r.json.deepCopy();
            order.addProperty("id", ++nextId);
            order.addProperty("status", "processing");
            order.addProperty("date_created", now());
            data.getAsJsonArray("orders").add(order);
            return order;
        });
        // Only products whose categories include the id in the category parameter are returned,
        // and all of them at once. With no category parameter nothing is returned. The store API
        // instead lists every product a page at a time when no category filter is given.
        routes.put("/wp-json/wc/v3/products", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : all("eshop_products")) {
                for (JsonElement c : p.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(r.get("category"))) list.add(p);
                }
            }
            return list;
        });
        // The parent parameter falls back to 0, so a request without it gets only the top-level
        // categories, all at once. The store API lists categories of every level, paged, unless a
        // parent is given.
        routes.put("/wp-json/wc/v3/products/categories", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : where("eshop_categories", "parent", r.get("parent", "0"))) list.add(c);
            return list;
        });
    }

    // ------------------------------------------------------------------------- route helpers

    private Object userCreate(Req r) {
        String msisdn = r.get("username", r.get("msisdn"));
        JsonObject u = user(msisdn);
        if (r.get("fcm") != null) u.addProperty("fcm", r.get("fcm"));
        issueCode(msisdn);
        return obj("status", true, "success", true, "statusCode", 200, "message", "check your sms", "data", userData(u));
    }

    private JsonObject userData(JsonObject u) {
        return obj("id", u.get("id").getAsInt(), "access_token", u.get("access_token").getAsString(),
                "username", u.get("msisdn").getAsString());
    }

    /** The subscriber record of the operator: billing fields say "no package" unless granted. */
    private JsonObject subscriber(String msisdn) {
        JsonObject u = user(msisdn);
        String pkg = packages.get(key(msisdn));
        return obj("ERROR_CODE", "0", "ERROR_DESC", "Success", "userid", u.get("id").getAsInt(),
                "SUBSCRIBER_NAME", key(msisdn), "CONTACT_NUMBER", key(msisdn), "SUBSCRIBER_STATUS", "Active",
                "CONNECTION_TYPE", data.getAsJsonArray("postpaid_lines").contains(new JsonPrimitive(key(msisdn))) ? "Postpaid" : "Prepaid",
                "PUK_CODE", "12345678", "CURRENT_BALANCE", "0.000", "IsEVO", "0",
                "PACKAGE_ID", pkg, "PACKAGE_NAME", pkg == null ? "Basic" : "Club " + pkg,
                "PACKAGE_NAME_AR", pkg == null ? "الباقة الأساسية" : "باقة النادي", "PACKAGE_FLAG", pkg == null ? "0" : "1",
                "VALID_UNTILL", pkg == null ? "" : "2030-12-31", "ACTIVATION_DATE", "2024-01-01", "MONTHLY_FEE", "0.000",
                "MARKET_SEGMENT_GROUP_DESC", "Consumer");
    }

    /** A club package of the data file, with its usage figures, by its id; null if there is none. */
    private JsonObject clubPackage(String id) {
        for (Map.Entry<String, JsonElement> club : data.getAsJsonObject("club_packages").entrySet()) {
            for (JsonElement p : club.getValue().getAsJsonArray()) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        return null;
    }

    private String msisdnOf(Req r) {
        return r.userName != null && !r.userName.isEmpty() ? r.userName : r.get("in1", "");
    }

    private JsonObject comment(Req r) {
        JsonObject c = obj("id", ++nextId, "content_id", r.get("content_id"), "user_id", r.get("user_id"),
                "description", r.get("description"), "comment_content", r.get("description"), "comment_date", now(), "created_at", now());
        data.getAsJsonArray("comments").add(c);
        return obj("statusCode", 200, "success", true, "data", c);
    }

    private JsonObject comments(String contentId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : where("comments", "content_id", contentId)) list.add(c);
        return obj("statusCode", 200, "success", true, "count", list.size(), "data", list);
    }

    /** Keeps a posted video (Base64) as a file this backend serves; returns its address. */
    private String keepVideo(String base64) {
        String path = "/videos/" + ++nextId + ".mp4";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return baseUrl() + path;
    }

    private JsonObject like(String userId, String contentId) {
        for (JsonObject l : where("likes", "user_id", userId)) {
            if (l.get("content_id").getAsString().equals(contentId)) return l;
        }
        JsonObject like = obj("id", ++nextId, "user_id", userId, "content_id", contentId);
        data.getAsJsonArray("likes").add(like);
        return like;
    }

    private Object addExpectation(Req r) {
        JsonObject e = obj("id", String.valueOf(++nextId), "exp_id", r.num("expectations_id", nextId), "user_id", r.get("user_id"),
                "game_id", r.num("game_id", 0), "team_a_score", r.num("team_a_score", r.num("teama_score", 0)),
                "team_b_score", r.num("team_b_score", r.num("teamb_score", 0)), "description", r.get("description_ar", ""));
        JsonObject g = byId("games", r.get("game_id"));
        if (g != null) e.addProperty("logo", team(byId("teams", g.get("team_a_id").getAsString())).get("logo").getAsString());
        // a user's guess for a game replaces the earlier one
        remove2("expectations", "user_id", e.get("user_id").getAsString(), "game_id", e.get("game_id").getAsString());
        data.getAsJsonArray("expectations").add(e);
        JsonArray list = new JsonArray();
        list.add(e);
        return ok(list);
    }

    private void vote(String pollId, String userId, String optionId) {
        remove2("votes", "poll_id", pollId, "user_id", userId);
        data.getAsJsonArray("votes").add(obj("poll_id", Integer.parseInt(pollId), "user_id", Integer.parseInt(userId), "option_id", optionId));
    }

    private JsonObject polls(String userId) {
        JsonArray items = new JsonArray();
        for (JsonObject p : all("polls")) {
            List<JsonObject> votes = where("votes", "poll_id", p.get("id").getAsString());
            JsonArray options = new JsonArray();
            JsonArray texts = p.getAsJsonArray("options");
            boolean voted = false;
            JsonObject poll = obj("id", p.get("id").getAsInt(), "poll_name", p.get("poll_name").getAsString(),
                    "question", p.get("poll_question").getAsString(), "poll_question", p.get("poll_question").getAsString(),
                    "image", p.get("image").getAsString(), "status", p.get("status").getAsInt(),
                    "expiry_date", p.get("expiry_date").getAsString(), "total_votes", String.valueOf(votes.size()));
            for (int i = 0; i < texts.size(); i++) {
                String text = texts.get(i).getAsString();
                int count = 0;
                for (JsonObject v : votes) {
                    String o = v.get("option_id").getAsString();
                    if (o.equals(String.valueOf(i + 1)) || o.equals(text)) {
                        count++;
                        voted |= v.get("user_id").getAsString().equals(userId);
                    }
                }
                options.add(obj("id", i + 1, "name", text, "total_votes", String.valueOf(count),
                        "percentage", String.valueOf(votes.isEmpty() ? 0 : Math.round(100.0 * count / votes.size()))));
                poll.addProperty("option_" + (i + 1), text);
            }
            poll.add("options", options);
            poll.addProperty("user_vote", voted);
            items.add(poll);
        }
        return obj("statusCode", 200, "success", true, "data", obj("items", items));
    }

    /** Player totals over the tournament's games, from the match events; sort_by picks the factor. */
    private Object playerStatistics(Req r) {
        String tournament = r.get("tournament_id", null);
        JsonObject game = byId("games", r.get("game_id"));
        JsonArray factors = data.getAsJsonArray("stat_factors");
        List<JsonObject> rows = new ArrayList<>();
        int[] totals = new int[factors.size()];
        for (JsonObject p : all("players")) {
            // the players of the game's two teams
            if (game != null && !p.get("team_id").equals(game.get("team_a_id")) && !p.get("team_id").equals(game.get("team_b_id"))) continue;
            JsonArray actions = new JsonArray();
            for (int f = 0; f < factors.size(); f++) {
                int value = 0;
                int event = factors.get(f).getAsJsonObject().get("event_id").getAsInt();
                for (JsonObject e : all("game_events")) {
                    JsonObject g = byId("games", e.get("game_id").getAsString());
                    boolean inTournament = tournament == null || g.get("tournament_id").getAsString().equals(tournament);
                    if (inTournament && e.get("event_id").getAsInt() == event && e.get("player_id").getAsInt() == p.get("id").getAsInt()) value++;
                }
                totals[f] += value;
                JsonObject factor = factors.get(f).getAsJsonObject();
                actions.add(obj("factor_id", factor.get("factor_id").getAsString(), "name", factor.get("name").getAsString(), "value", value));
            }
            rows.add(obj("id", p.get("id").getAsInt(), "player_name", p.get("name_ar").getAsString(),
                    "player_number", p.get("number").getAsInt(), "image", p.has("image") ? p.get("image").getAsString() : "",
                    "team_id", p.get("team_id").getAsInt(), "actions", actions));
        }
        int sortBy = Math.max(1, Math.min(factors.size(), r.num("sort_by", 1))) - 1;
        Comparator<JsonObject> byFactor = Comparator.comparingInt(
                row -> row.getAsJsonArray("actions").get(sortBy).getAsJsonObject().get("value").getAsInt());
        rows.sort(r.num("sort_type", 2) == 1 ? byFactor : byFactor.reversed());
        JsonArray total = new JsonArray();
        for (int f = 0; f < factors.size(); f++) {
            total.add(obj("name", factors.get(f).getAsJsonObject().get("name").getAsString(), "value", totals[f]));
        }
        return obj("statusCode", 200, "success", true, "count", rows.size(),
                "data", obj("statictics", page(rows, r.num("page", 1), 10), "output", new JsonArray(), "total", total));
    }

    /** The league table of a tournament, computed from the played games. */
    private JsonArray standings(String tournamentId) {
        Map<Integer, int[]> table = new LinkedHashMap<>();
        for (JsonObject g : games(tournamentId, null, true)) {
            int a = g.get("team_a_id").getAsInt(), b = g.get("team_b_id").getAsInt();
            int sa = g.get("team_a_score").getAsInt(), sb = g.get("team_b_score").getAsInt();
            int[] ta = table.computeIfAbsent(a, k -> new int[6]), tb = table.computeIfAbsent(b, k -> new int[6]);
            record(ta, sa, sb);
            record(tb, sb, sa);
        }
        List<Map.Entry<Integer, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort((x, y) -> {
            int px = x.getValue()[1] * 3 + x.getValue()[2], py = y.getValue()[1] * 3 + y.getValue()[2];
            return px != py ? py - px : (y.getValue()[4] - y.getValue()[5]) - (x.getValue()[4] - x.getValue()[5]);
        });
        JsonArray list = new JsonArray();
        int position = 0;
        for (Map.Entry<Integer, int[]> row : rows) {
            int[] v = row.getValue();
            JsonObject t = byId("teams", String.valueOf(row.getKey()));
            // a row's id is its team's id: the app joins the rows to the teams by it
            list.add(obj("id", row.getKey(), "standing", ++position, "team_id", String.valueOf(row.getKey()),
                    "team_name", t.get("name_ar").getAsString(), "name_ar", t.get("name_ar").getAsString(), "team_logo", t.get("logo").getAsString(),
                    "team_image", t.get("image").getAsString(), "image", t.get("logo").getAsString(),
                    "play", String.valueOf(v[0]), "win", String.valueOf(v[1]), "draw", String.valueOf(v[2]),
                    "lose", String.valueOf(v[3]), "for_him", String.valueOf(v[4]), "on_him", String.valueOf(v[5]),
                    "total", String.valueOf(v[1] * 3 + v[2]), "tournament_id", tournamentId,
                    "umniah_tournament_id", tournamentId == null ? 0 : Integer.parseInt(tournamentId), "is_deleted", "0",
                    "created_at", "2025-01-01 00:00:00", "updated_at", now()));
        }
        return list;
    }

    private static void record(int[] row, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
    }

    private JsonObject latestAndUpcoming(String teamId) {
        List<JsonObject> played = games(null, teamId, true), coming = games(null, teamId, false);
        played.sort(Comparator.comparing(g -> g.get("date_start").getAsString()));
        coming.sort(Comparator.comparing(g -> g.get("date_start").getAsString()));
        return obj("statusCode", 200, "success", true, "data", obj(
                "latest", played.isEmpty() ? new JsonObject() : game(played.get(played.size() - 1)),
                "upcoming", coming.isEmpty() ? new JsonObject() : game(coming.get(0))));
    }

    /** Games of a tournament and/or a team; played = true (has a score), false (not yet), null (all). */
    private List<JsonObject> games(String tournamentId, String teamId, Boolean played) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : all("games")) {
            if (tournamentId != null && !g.get("tournament_id").getAsString().equals(tournamentId)) continue;
            if (teamId != null && !g.get("team_a_id").getAsString().equals(teamId) && !g.get("team_b_id").getAsString().equals(teamId)) continue;
            if (played != null && played == g.get("team_a_score").isJsonNull()) continue;
            list.add(g);
        }
        list.sort(Comparator.comparing(g -> g.get("date_start").getAsString()));
        return list;
    }

    /** A game with its teams' and tournament's names and logos, under the keys the app's models read. */
    private JsonObject game(JsonObject g) {
        JsonObject a = byId("teams", g.get("team_a_id").getAsString()), b = byId("teams", g.get("team_b_id").getAsString());
        JsonObject t = byId("tournaments", g.get("tournament_id").getAsString());
        String date = g.get("date_start").getAsString();
        boolean played = !g.get("team_a_score").isJsonNull();
        JsonObject m = g.deepCopy();
        m.addProperty("game_id", g.get("id").getAsInt());
        m.addProperty("team_a_name_ar", a.get("name_ar").getAsString());
        m.addProperty("team_a_name_en", a.get("name_en").getAsString());
        m.addProperty("team_a_name", a.get("name_ar").getAsString());
        m.addProperty("team_a_logo", a.get("logo").getAsString());
        m.addProperty("team_b_name_ar", b.get("name_ar").getAsString());
        m.addProperty("team_b_name_en", b.get("name_en").getAsString());
        m.addProperty("team_b_name", b.get("name_ar").getAsString());
        m.addProperty("team_b_logo", b.get("logo").getAsString());
        m.addProperty("tournament_name_ar", t.get("name_ar").getAsString());
        m.addProperty("tournament_name_en", t.get("name_en").getAsString());
        m.addProperty("title", a.get("name_ar").getAsString() + " - " + b.get("name_ar").getAsString());
        m.addProperty("date", date.substring(0, 10));
        m.addProperty("time_start", date.substring(11, 16));
        m.addProperty("is_active", !played);
        m.addProperty("team_home_name", a.get("name_ar").getAsString());
        m.addProperty("team_home_logo", a.get("logo").getAsString());
        m.addProperty("team_away_name", b.get("name_ar").getAsString());
        m.addProperty("team_away_logo", b.get("logo").getAsString());
        m.add("home_score", g.get("team_a_score"));
        m.add("away_score", g.get("team_b_score"));
        m.addProperty("league_name", t.get("name_ar").getAsString());
        return m;
    }

    private JsonObject team(JsonObject t) {
        return t == null ? null : t.deepCopy();
    }

    private JsonObject player(JsonObject p) {
        if (p == null) return null;
        JsonObject item = p.deepCopy();
        if (!item.has("image")) item.addProperty("image", "https://cdn.sports.example/players/" + p.get("id").getAsString() + ".png");
        if (!item.has("description_ar")) item.addProperty("description_ar", p.get("position_ar").getAsString());
        if (!item.has("status")) item.addProperty("status", 1);
        return item;
    }

    private List<JsonObject> userTeams(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : all("teams")) {
            boolean member = t.get("created_by").getAsString().equals(userId);
            for (JsonObject p : where("players", "team_id", t.get("id").getAsString())) {
                member |= p.get("user_id").getAsString().equals(userId) && p.has("status") && p.get("status").getAsInt() == 1;
            }
            if (member && userId != null && !"0".equals(userId)) list.add(t);
        }
        return list;
    }

    private JsonObject city(JsonObject c) {
        String name = c.get("name").getAsString();
        return obj("id", c.get("id").getAsInt(), "CityID", c.get("id").getAsInt(), "city_id", c.get("id").getAsInt(),
                "title_ar", name, "name", name, "name_ar", name, "CityName", name);
    }

    private JsonObject school(JsonObject s) {
        JsonObject times = obj("start_time", s.get("start_time").getAsString(), "end_time", s.get("end_time").getAsString(),
                "start_school_date", s.get("start_date").getAsString());
        return obj("school_id", s.get("id").getAsInt(), "school_name", s.get("name").getAsString(), "town_name", s.get("town").getAsString(),
                "school_capacity", s.get("capacity").getAsString(), "latitude", s.get("lat").getAsString(),
                "longitude", s.get("lon").getAsString(), "program_id", s.get("program_id").getAsInt(), "school_times", times);
    }

    private JsonArray subcategories(String categoryId) {
        JsonObject c = byId("categories", categoryId);
        return c == null ? new JsonArray() : c.getAsJsonArray("subcategory");
    }

    private List<JsonObject> contents(String cat, String subCat, String type, String tournamentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("contents")) {
            if (cat != null && !"0".equals(cat) && !c.get("category_id").getAsString().equals(cat)) continue;
            if (subCat != null && !"0".equals(subCat) && !c.get("sub_category_id").getAsString().equals(subCat)) continue;
            if (type != null && !"0".equals(type) && !c.get("content_type").getAsString().equals(type)) continue;
            if (tournamentId != null && !c.get("tournament_id").getAsString().equals(tournamentId)) continue;
            list.add(c);
        }
        list.sort(Comparator.comparing((JsonObject c) -> c.get("published_date").getAsString()).reversed());
        return list;
    }

    /** A content item under the keys of the app's several news, image and video models. */
    private JsonObject content(JsonObject c, String userId) {
        if (c == null) return null;
        JsonObject m = c.deepCopy();
        int id = c.get("id").getAsInt();
        JsonObject mine = null;
        for (JsonObject l : where("likes", "content_id", String.valueOf(id))) {
            if (l.get("user_id").getAsString().equals(userId)) mine = l;
        }
        String likes = String.valueOf(where("likes", "content_id", String.valueOf(id)).size());
        m.addProperty("NewsID", id);
        m.addProperty("NewsTitle", c.get("title_ar").getAsString());
        m.addProperty("item_id", id);
        m.addProperty("type", c.get("content_type").getAsInt());
        m.addProperty("content_type_id", c.get("content_type").getAsInt());
        m.addProperty("title", c.get("title_ar").getAsString());
        m.addProperty("description", c.get("description_ar").getAsString());
        m.addProperty("created_at", c.get("published_date").getAsString());
        m.addProperty("preview", c.get("image").getAsString());
        m.addProperty("video_url", c.get("video_link").getAsString());
        m.addProperty("likecount", likes);
        m.addProperty("IsLikednews", mine != null);
        m.addProperty("LikeID", mine == null ? "" : mine.get("id").getAsString());
        return m;
    }

    private JsonObject contentV2(JsonObject c, String userId) {
        JsonObject m = content(c, userId);
        JsonArray images = new JsonArray();
        images.add(c.get("image").getAsString());
        JsonArray related = new JsonArray();
        related.add(c.get("related_content").getAsString());
        m.add("images", images);
        m.add("related_content", related);
        m.addProperty("newsID", c.get("id").getAsInt());
        m.addProperty("like_count", m.get("likecount").getAsString());
        m.addProperty("user_liked", m.get("IsLikednews").getAsBoolean());
        m.addProperty("userLiked", m.get("IsLikednews").getAsBoolean());
        m.addProperty("user_like_id", m.get("LikeID").getAsString());
        return m;
    }

    private static JsonArray page(List<JsonObject> list, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(list.size(), page * size); i++) out.add(list.get(i));
        return out;
    }

    // --------------------------------------------------------------------------- users, codes

    /** The user of a number, created on first sight with its id, token, keys and referral code. */
    private JsonObject user(String msisdn) {
        String k = key(msisdn);
        JsonObject u = find("users", "msisdn", k);
        if (u == null) {
            int id = ++nextId;
            u = obj("id", id, "msisdn", k, "access_token", "t" + id + Integer.toHexString(random.nextInt()),
                    "registration_key", "rk" + id + Integer.toHexString(random.nextInt()),
                    "referral_code", "R" + Integer.toString(100000 + random.nextInt(900000)));
            data.getAsJsonArray("users").add(u);
        }
        return u;
    }

    private void issueCode(String msisdn) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(key(msisdn), code);
        System.out.println("backend stand-in: code for " + key(msisdn) + " is " + code);
    }

    private boolean checkCode(String msisdn, String code) {
        return code != null && code.equals(codes.get(key(msisdn)));
    }

    /** A number in one form: digits only, 07..., 7... (nine digits) and 00962... written as 9627... */
    static String key(String msisdn) {
        String d = msisdn == null ? "" : msisdn.replaceAll("[^0-9]", "");
        if (d.startsWith("00")) d = d.substring(2);
        if (d.startsWith("0")) d = "962" + d.substring(1);
        if (d.length() == 9) d = "962" + d;
        return d;
    }

    private static JsonObject header(String code, String message) {
        return obj("responseCode", code, "responseMessage", message, "timeGenerated", now());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ------------------------------------------------------------------------------ JSON data

    private static JsonObject ok(JsonElement data) {
        return obj("statusCode", 200, "success", true, "data", data);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v instanceof Number ? new JsonPrimitive((Number) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    private List<JsonObject> all(String store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(store)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> where(String store, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(store)) {
            JsonElement v = o.get(field);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(value)) list.add(o);
        }
        return list;
    }

    private JsonObject find(String store, String field, String value) {
        List<JsonObject> list = where(store, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject byId(String store, String id) {
        return find(store, "id", id);
    }

    private boolean remove(String store, String field, String value) {
        boolean removed = false;
        JsonArray array = data.getAsJsonArray(store);
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonElement v = array.get(i).getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private void remove2(String store, String field1, String value1, String field2, String value2) {
        JsonArray array = data.getAsJsonArray(store);
        for (int i = array.size() - 1; i >= 0; i--) {
            JsonObject o = array.get(i).getAsJsonObject();
            if (o.get(field1).getAsString().equals(value1) && o.get(field2).getAsString().equals(value2)) array.remove(i);
        }
    }
}
