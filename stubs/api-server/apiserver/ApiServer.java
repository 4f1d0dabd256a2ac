// Stand-in for the app's HTTP API server and Qiniu's form upload: serves the endpoints of HttpService from seed.json on loopback and keeps what the app posts.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class ApiServer {

    private final Gson gson = new Gson();
    private HttpServer server;
    private String base;
    private final Map<String, JsonObject> usersByToken = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByCode = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Per token, newest first: {search_name, ssh_id}. */
    private final Map<String, List<JsonObject>> searchHistory = new HashMap<>();
    private final Map<String, byte[]> uploadedFiles = new LinkedHashMap<>();
    /** Songs as the app receives them (SongBean JSON), and the category of each by serverId. */
    private final List<JsonObject> songs = new ArrayList<>();
    private final Map<Integer, String[]> songTypes = new HashMap<>();
    /** The seeded mp3s, lyrics and covers by request path. */
    private final Map<String, byte[]> seedFiles = new HashMap<>();
    private final List<String> hotSearch = new ArrayList<>();
    private int nextUserId;
    private int nextHistoryId = 1;
    private final List<String> failing = new ArrayList<>();

    /** Binds a free loopback port and loads the seed data with URLs on that port. */
    public ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            usersByToken.put(u.get("token").getAsString(), u);
            nextUserId = Math.max(nextUserId, u.get("user_id").getAsInt());
        }
        for (JsonElement hot : seed.getAsJsonArray("hot_search")) {
            hotSearch.add(hot.getAsString());
        }
        for (JsonElement element : seed.getAsJsonArray("songs")) {
            addSong(element.getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The next request to path fails with HTTP 500, as a server that is down for a moment. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** Users by token; gender is kept as the code the app sends ("1" 男, "2" 女). */
    public synchronized Map<String, JsonObject> getUsersByToken() {
        return new LinkedHashMap<>(usersByToken);
    }

    /** Each feedback as {contact_info, feedback_content, token}. */
    public synchronized List<JsonObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    /** The search names kept for a token, newest first. */
    public synchronized List<String> getSearchHistory(String token) {
        List<String> names = new ArrayList<>();
        for (JsonObject record : history(token)) {
            names.add(record.get("search_name").getAsString());
        }
        return names;
    }

    /** Files uploaded through the Qiniu form upload, by key. */
    public synchronized Map<String, byte[]> getUploadedFiles() {
        return new LinkedHashMap<>(uploadedFiles);
    }

    /** The seeded songs as SongBean JSON. */
    public synchronized List<JsonObject> getSongs() {
        return new ArrayList<>(songs);
    }

    /** The seeded song's category: {type, type_id}. */
    public synchronized String[] getSongType(int serverId) {
        return songTypes.get(serverId);
    }

    private void addSong(JsonObject seed) throws IOException {
        int serverId = seed.get("serverId").getAsInt();
        String title = seed.get("title").getAsString();
        String type = seed.get("type").getAsString();
        String name = title.replace(' ', '_');
        byte[] mp3 = mp3(4 + serverId % 7);
        byte[] lyric = ("[00:00.00]" + title + "\n[00:02.00]" + seed.get("artist").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        seedFiles.put("/songs/" + name + ".mp3", mp3);
        seedFiles.put("/lyrics/" + name + ".txt", lyric);
        if (!seedFiles.containsKey("/covers/" + type + ".png")) {
            seedFiles.put("/covers/" + type + ".png", cover(Integer.parseInt(type)));
        }
        JsonObject song = new JsonObject();
        song.addProperty("artist", seed.get("artist").getAsString());
        song.addProperty("assistDownloadUrl", base + "/songs/" + name + ".mp3");
        song.addProperty("dataUrl", base + "/songs/" + name + ".mp3");
        song.addProperty("disPayName", name + ".mp3");
        song.addProperty("downloadUrl", base + "/songs/" + name + ".mp3");
        song.addProperty("fileSize", mp3.length);
        song.addProperty("hide", "0");
        song.addProperty("keyWordFullSpell", seed.get("keyWordFullSpell").getAsString());
        song.addProperty("keyWordInitialSpell", seed.get("keyWordInitialSpell").getAsString());
        song.addProperty("lyricsUrl", base + "/lyrics/" + name + ".txt");
        song.addProperty("mimeType", "mp3");
        song.addProperty("serverId", serverId);
        song.addProperty("song_cover", base + "/covers/" + type + ".png");
        song.addProperty("sourcesType", "1");
        song.addProperty("title", title);
        song.addProperty("uniqFlag", "song-" + serverId);
        songs.add(song);
        songTypes.put(serverId, new String[]{type, seed.get("type_id").getAsString()});
    }

    /** Silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private static byte[] mp3(int frames) {
        byte[] body = new byte[frames * 417];
        for (int i = 0; i < frames; i++) {
            body[i * 417] = (byte) 0xFF;
            body[i * 417 + 1] = (byte) 0xFB;
            body[i * 417 + 2] = (byte) 0x90;
            body[i * 417 + 3] = (byte) 0x64;
        }
        return body;
    }

    private static byte[] cover(int type) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(type / 5f, 0.5f, 0.9f);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (failing.remove(path)) {
                send(exchange, 500, "text/plain", new byte[0]);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                if (path.startsWith("/common/get_user_info/")) {
                    JsonObject user = usersByToken.get(path.substring("/common/get_user_info/".length()));
                    if (user == null) {
                        reply(exchange, 1, "token invalid", null);
                    } else {
                        reply(exchange, 0, "ok", userJson(user));
                    }
                } else if (path.startsWith("/singer/download_singer_info_all/")) {
                    JsonObject data = new JsonObject();
                    data.addProperty("file_name", path.substring("/singer/download_singer_info_all/".length()));
                    reply(exchange, 0, "ok", data);
                } else if (path.startsWith("/files/") && uploadedFiles.containsKey(path.substring("/files/".length()))) {
                    serveFile(exchange, uploadedFiles.get(path.substring("/files/".length())));
                } else if (seedFiles.containsKey(path)) {
                    serveFile(exchange, seedFiles.get(path));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else if (path.equals("/")) {
                qiniuUpload(exchange, body);
            } else {
                JsonObject param = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("param");
                post(exchange, path, param);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, String.valueOf(e), null);
        }
    }

    private void post(HttpExchange exchange, String path, JsonObject param) throws IOException {
        String token = text(param, "token");
        JsonObject user = usersByToken.get(token);
        switch (path) {
            case "/user/third_login": {
                String code = text(param, "code");
                if (code.isEmpty() || code.equals("refused")) {
                    reply(exchange, 1, "login refused", null);
                    return;
                }
                JsonObject known = usersByCode.get(code);
                if (known == null) {
                    known = new JsonObject();
                    known.addProperty("user_id", String.valueOf(++nextUserId));
                    known.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                    known.addProperty("nick_name", "用户" + nextUserId);
                    known.addProperty("gender", "1");
                    for (String key : new String[]{"avatar_address", "car_type", "province", "city", "phone_number"}) {
                        known.addProperty(key, "");
                    }
                    known.addProperty("fans_count", "0");
                    known.addProperty("follow_count", "0");
                    usersByCode.put(code, known);
                    usersByToken.put(known.get("token").getAsString(), known);
                }
                reply(exchange, 0, "ok", userJson(known));
                return;
            }
            case "/user/phone/update_user_info": {
                if (user == null) {
                    reply(exchange, 1, "token invalid", null);
                    return;
                }
                if (!text(param, "avatar_address").isEmpty()) {
                    user.addProperty("avatar_address", text(param, "avatar_address"));
                }
                if (param.has("user_name")) {
                    user.addProperty("nick_name", text(param, "user_name"));
                }
                for (String key : new String[]{"gender", "province", "city"}) {
                    if (param.has(key)) {
                        user.addProperty(key, text(param, key));
                    }
                }
                reply(exchange, 0, "修改成功", new JsonObject());
                return;
            }
            case "/common/upload_token": {
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "youdeliver");
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
                Base64.Encoder encoder = Base64.getUrlEncoder();
                JsonObject data = new JsonObject();
                data.addProperty("access_prefix_url", base + "/files/");
                data.addProperty("file_prefix", "avatar/" + (user == null ? "0" : user.get("user_id").getAsString()) + "/");
                // The middle part is a random value, not the HMAC-SHA1 signature of the encoded
                // policy found in a real Qiniu upload token.
                data.addProperty("upload_token", "youdeliver:" + encoder.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                        + ":" + encoder.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8)));
                reply(exchange, 0, "ok", data);
                return;
            }
            case "/user/user_proposal": {
                JsonObject kept = new JsonObject();
                kept.addProperty("contact_info", text(param, "contact_info"));
                kept.addProperty("feedback_content", text(param, "feedback_content"));
                kept.addProperty("token", token);
                feedback.add(kept);
                reply(exchange, 0, "提交成功", new JsonObject());
                return;
            }
            case "/user/search_history": {
                JsonObject data = new JsonObject();
                JsonArray records = new JsonArray();
                for (JsonObject record : history(token)) {
                    records.add(record);
                }
                JsonArray hot = new JsonArray();
                if (text(param, "type").equals("3")) {
                    for (String name : hotSearch) {
                        hot.add(name);
                    }
                }
                data.add("historical_record", records);
                data.add("hot_search", hot);
                reply(exchange, 0, "ok", data);
                return;
            }
            case "/user/del_search_history": {
                List<JsonObject> records = history(token);
                if (text(param, "type").equals("0")) {
                    records.clear();
                } else {
                    for (JsonElement id : param.getAsJsonArray("ids")) {
                        records.removeIf(record -> record.get("ssh_id").getAsString().equals(id.getAsString()));
                    }
                }
                reply(exchange, 0, "ok", new JsonObject());
                return;
            }
            case "/song/app_search_play_list": {
                String query = text(param, "search_name");
                List<JsonObject> records = history(token);
                records.removeIf(record -> record.get("search_name").getAsString().equals(query));
                JsonObject record = new JsonObject();
                record.addProperty("search_name", query);
                record.addProperty("ssh_id", nextHistoryId++);
                records.add(0, record);
                String lower = query.toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject song : songs) {
                    for (String key : new String[]{"title", "artist", "keyWordInitialSpell"}) {
                        if (song.get(key).getAsString().toLowerCase(Locale.ROOT).contains(lower)) {
                            found.add(song);
                            break;
                        }
                    }
                }
                reply(exchange, 0, "ok", page(found, param));
                return;
            }
            case "/song/song_hot": {
                JsonObject data = page(songs, param);
                data.addProperty("record_count", songs.size());
                data.addProperty("page_num", Integer.parseInt(text(param, "page_num")));
                int size = Integer.parseInt(text(param, "page_size"));
                data.addProperty("record_page_count", (songs.size() + size - 1) / size);
                reply(exchange, 0, "ok", data);
                return;
            }
            case "/song/online_play_list": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject song : songs) {
                    String[] type = songTypes.get(song.get("serverId").getAsInt());
                    if (type[0].equals(text(param, "type")) && type[1].equals(text(param, "type_id"))) {
                        found.add(song);
                    }
                }
                reply(exchange, 0, "ok", page(found, param));
                return;
            }
            default:
                send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** Qiniu's form upload: multipart fields token, key and file; answers {key, hash}. */
    private void qiniuUpload(HttpExchange exchange, byte[] body) throws IOException {
        // The multipart token field is never read, so every upload is kept; Qiniu's form upload
        // refuses a missing or invalid token.
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] delimiter = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        Map<String, byte[]> fields = new HashMap<>();
        int at = indexOf(data, delimiter, 0);
        while (at >= 0 && data[at + delimiter.length] != '-') {
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String headers = new String(data, at, headersEnd - at, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            int next = indexOf(data, delimiter, headersEnd + 4);
            byte[] value = new byte[next - headersEnd - 4];
            System.arraycopy(data, headersEnd + 4, value, 0, value.length);
            fields.put(headers.substring(nameAt, headers.indexOf('"', nameAt)), value);
            at = next;
        }
        String key = new String(fields.get("key"), StandardCharsets.UTF_8);
        uploadedFiles.put(key, fields.get("file"));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        try {
            answer.addProperty("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(fields.get("file"))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** GET honours "Range: bytes=a-[b]" with 206; HEAD answers the headers only. */
    private void serveFile(HttpExchange exchange, byte[] file) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".txt") ? "text/plain;charset=utf-8"
                : path.endsWith(".png") ? "image/png" : "application/octet-stream";
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int start = 0;
        int end = file.length - 1;
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] bounds = range.substring(6).split("-", -1);
            start = Integer.parseInt(bounds[0]);
            if (!bounds[1].isEmpty()) {
                end = Math.min(end, Integer.parseInt(bounds[1]));
            }
        }
        if (start > end) {
            partial = false;
            start = 0;
            end = file.length - 1;
        }
        byte[] part = new byte[end - start + 1];
        System.arraycopy(file, start, part, 0, part.length);
        if (partial) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + file.length);
        }
        send(exchange, partial ? 206 : 200, type, part);
    }

    private void reply(HttpExchange exchange, int statusCode, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("statusCode", statusCode);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(exchange, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The user as the app reads it: gender "1"/"2" turned into 男/女. */
    private static JsonObject userJson(JsonObject user) {
        JsonObject copy = user.deepCopy();
        String gender = user.get("gender").getAsString();
        copy.addProperty("gender", gender.equals("1") ? "男" : gender.equals("2") ? "女" : gender);
        return copy;
    }

    private List<JsonObject> history(String token) {
        return searchHistory.computeIfAbsent(token, t -> new ArrayList<>());
    }

    /** {"dataList":[..]} for page page_num (from 1) of page_size items. */
    private static JsonObject page(List<JsonObject> items, JsonObject param) {
        int num = Integer.parseInt(text(param, "page_num"));
        int size = Integer.parseInt(text(param, "page_size"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < Math.min(items.size(), num * size); i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return data;
    }

    private static String text(JsonObject param, String key) {
        return param.has(key) && !param.get(key).isJsonNull() ? param.get(key).getAsString() : "";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
