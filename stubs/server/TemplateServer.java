/*
 * Stand-in for the app's template backend, which can't be had: a small local server (plain JDK) that
 * answers the routes of com.jalvomex.storymaker.utils.InternetInterfaces from the data folder beside
 * it (data/templates.json and the media under data/media/). Likes are counted in memory.
 *   java stubs/server/TemplateServer.java [port, default 8089] [data folder, default stubs/server/data]
 * Tests start it in-process with TemplateServer.start(port) and end it with stop().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class TemplateServer {

    /** Templates per page where an MV list is paged (it is when the request names exclude_ids or page). */
    public static final int PAGE_SIZE = 3;

    private final File dir;
    private final Map<String, Object> data;
    private final HttpServer http;
    private final ExecutorService pool;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        TemplateServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Template server on http://127.0.0.1:" + server.port() + "/");
    }

    public static TemplateServer start(int port) throws IOException {
        return start(port, new File("stubs/server/data"));
    }

    /** Starts on the loopback address; port 0 takes a free port (see port()). */
    @SuppressWarnings("unchecked")
    public static TemplateServer start(int port, File dir) throws IOException {
        String json = new String(Files.readAllBytes(new File(dir, "templates.json").toPath()), StandardCharsets.UTF_8);
        return new TemplateServer(dir, (Map<String, Object>) parse(json, new int[]{0}), port);
    }

    private TemplateServer(File dir, Map<String, Object> data, int port) throws IOException {
        this.dir = dir;
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "template-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                serveFile(ex, path.substring("/media/".length()));
                return;
            }
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            Object answer = answer(path.split("/"), q, base);
            if (answer == null) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                StringBuilder out = new StringBuilder();
                write(out, answer);
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** path is /api/like or /api/{mv|4k}/{home|templates|liked}; null for any other. */
    private synchronized Object answer(String[] path, Map<String, String> q, String base) {
        if (path.length == 3 && path[1].equals("api") && path[2].equals("like")) {
            for (String kind : new String[]{"mv", "4k"}) {
                for (Map<String, Object> t : templates(kind)) {
                    if (String.valueOf(t.get("id")).equals(q.get("id"))) {
                        t.put("count", ((Number) t.get("count")).longValue() + 1);
                        return status(true, "ok");
                    }
                }
            }
            return status(false, "No template " + q.get("id"));
        }
        if (path.length != 4 || !path[1].equals("api") || !data.containsKey(path[2]) || path[2].equals("categories")) {
            return null;
        }
        String kind = path[2];
        List<Object> out = new ArrayList<>();
        Map<String, Object> answer = status(true, "ok");
        switch (path[3]) {
            case "home":
                // Every category, each with all its templates of this kind (possibly none).
                for (Map<String, Object> c : list(data.get("categories"))) {
                    Map<String, Object> category = absolute(c, base);
                    List<Object> inCategory = new ArrayList<>();
                    for (Map<String, Object> t : templates(kind)) {
                        if (String.valueOf(t.get("category_id")).equals(String.valueOf(c.get("id")))) {
                            inCategory.add(absolute(t, base));
                        }
                    }
                    category.put("templates", inCategory);
                    out.add(category);
                }
                answer.put("data", out);
                return answer;
            case "templates":
                for (Map<String, Object> t : select(kind, q)) {
                    out.add(absolute(t, base));
                }
                break;
            case "liked":
                List<String> ids = split(q.get("ids"));
                for (Map<String, Object> t : templates(kind)) {
                    if (ids.contains(String.valueOf(t.get("id")))) {
                        out.add(absolute(t, base));
                    }
                }
                break;
            default:
                return null;
        }
        answer.put(kind + "_videos", out);
        return answer;
    }

    /**
     * The templates of a kind in the asked category (category_id) whose titles hold the search
     * text, in the asked sort (random, newest, popular, oldest; else the data order). MV lists are
     * paged when exclude_ids or page is sent: the next PAGE_SIZE templates not in exclude_ids, or,
     * with no ids to exclude, the page'th PAGE_SIZE (page from 1); empty at the end. 4K lists come
     * whole: the app asks no second page of them (RecyclerScrollListener loads more for MV only).
     */
    private List<Map<String, Object>> select(String kind, Map<String, String> q) {
        String category = q.getOrDefault("category_id", "");
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> t : templates(kind)) {
            if ((category.isEmpty() || category.equals(String.valueOf(t.get("category_id"))))
                    && String.valueOf(t.get("title")).toLowerCase(Locale.ROOT).contains(search)) {
                found.add(t);
            }
        }
        Comparator<Map<String, Object>> byId = Comparator.comparingLong(t -> ((Number) t.get("id")).longValue());
        switch (q.getOrDefault("sort", "")) {
            case "random":
                Collections.shuffle(found);
                break;
            case "newest":
                found.sort(byId.reversed());
                break;
            case "oldest":
                found.sort(byId);
                break;
            case "popular":
                found.sort(Comparator.comparingLong(t -> -((Number) t.get("count")).longValue()));
                break;
            default:
        }
        if (kind.equals("4k") || !q.containsKey("exclude_ids") && !q.containsKey("page")) {
            return found;
        }
        List<String> exclude = split(q.get("exclude_ids"));
        found.removeIf(t -> exclude.contains(String.valueOf(t.get("id"))));
        int page = q.getOrDefault("page", "").isEmpty() ? 1 : Integer.parseInt(q.get("page"));
        int from = exclude.isEmpty() ? Math.max(0, (page - 1) * PAGE_SIZE) : 0;
        return found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()));
    }

    private List<Map<String, Object>> templates(String kind) {
        return list(data.get(kind));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static Map<String, Object> status(boolean status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    /** A copy whose *_url* values are absolute URLs on the host the request was sent to. */
    private static Map<String, Object> absolute(Map<String, Object> item, String base) {
        Map<String, Object> copy = new LinkedHashMap<>(item);
        copy.replaceAll((k, v) -> k.contains("_url") && v instanceof String && !((String) v).startsWith("http") ? base + v : v);
        return copy;
    }

    private static List<String> split(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return Collections.emptyList();
        }
        return Arrays.stream(ids.split(",")).map(String::trim).collect(Collectors.toList());
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return m;
    }

    /** A file under data/media/, or a folder there zipped (x.zip = folder x, entries under "x/"); Range aware. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(dir, "media/" + name);
        File folder = new File(dir, "media/" + name.replaceFirst("\\.zip$", ""));
        byte[] bytes;
        if (file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else if (name.endsWith(".zip") && folder.isDirectory()) {
            bytes = zip(folder);
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int start = 0;
        int end = bytes.length - 1;
        int code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring("bytes=".length()).split(",")[0].trim().split("-", 2);
            if (r[0].isEmpty()) {
                start = Math.max(0, bytes.length - Integer.parseInt(r[1].trim()));
            } else {
                start = Integer.parseInt(r[0].trim());
                if (r.length > 1 && !r[1].trim().isEmpty()) {
                    end = Math.min(end, Integer.parseInt(r[1].trim()));
                }
            }
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        send(ex, code, type, Arrays.copyOfRange(bytes, start, end + 1));
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Path root = folder.getParentFile().toPath();
        try (ZipOutputStream zip = new ZipOutputStream(out); Stream<Path> paths = Files.walk(folder.toPath())) {
            for (Path p : paths.sorted().collect(Collectors.toList())) {
                boolean isDir = Files.isDirectory(p);
                ZipEntry entry = new ZipEntry(root.relativize(p).toString().replace(File.separatorChar, '/') + (isDir ? "/" : ""));
                // The file's own time keeps the zip the same from one request to the next (ranges resume it).
                entry.setTime(p.toFile().lastModified());
                zip.putNextEntry(entry);
                if (!isDir) {
                    Files.copy(p, zip);
                }
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Reads one JSON value at at[0] (objects keep their key order; integers are Long). */
    private static Object parse(String s, int[] at) {
        skip(s, at);
        char c = s.charAt(at[0]);
        if (c == '{' || c == '[') {
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            at[0]++;
            skip(s, at);
            if (s.charAt(at[0]) == (c == '{' ? '}' : ']')) {
                at[0]++;
            } else {
                do {
                    if (c == '{') {
                        String key = (String) parse(s, at);
                        skip(s, at);
                        at[0]++; // ':'
                        map.put(key, parse(s, at));
                    } else {
                        list.add(parse(s, at));
                    }
                    skip(s, at);
                } while (s.charAt(at[0]++) == ',');
            }
            return c == '{' ? map : list;
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder();
            at[0]++;
            while ((c = s.charAt(at[0]++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(at[0]++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16);
                        at[0] += 4;
                    } else if ("bfnrt".indexOf(c) >= 0) {
                        c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                    }
                }
                b.append(c);
            }
            return b.toString();
        }
        int from = at[0];
        while (at[0] < s.length() && "+-.eE0123456789abcdefghijklmnopqrstuvwxyz".indexOf(s.charAt(at[0])) >= 0) {
            at[0]++;
        }
        String word = s.substring(from, at[0]);
        switch (word) {
            case "true":
                return true;
            case "false":
                return false;
            case "null":
                return null;
            default:
                return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
        }
    }

    private static void skip(String s, int[] at) {
        while (Character.isWhitespace(s.charAt(at[0]))) {
            at[0]++;
        }
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                write(b, e.getKey());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (v instanceof List) {
            b.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                b.append(sep);
                write(b, o);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof String) {
            b.append('"');
            for (char c : ((String) v).toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        } else {
            b.append(v);
        }
    }
}
