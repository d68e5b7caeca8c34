// Stand-in for the app's backend, whose real server can't be had. Plain Java 17, no dependencies:
//   java stubs/server/BackendStandIn.java <dataDir> [port]
// It listens on 127.0.0.1 only (port 8044 by default; 0 picks a free one) and:
// - answers a JSON POST {"cmd": X, ...} to any path with the file <dataDir>/X.json, or with
//   {"status":"200","msg":"success"} when there is no such file;
// - stores the files of a multipart POST (the app's uploads) and answers
//   {"status":"200","msg":"success","data":"upload/<name>","url":"http://127.0.0.1:<port>/upload/<name>"},
//   the relative path in "data" being what UploadFileData.getData() hands the screens;
// - serves a stored upload back on GET /upload/<name>;
// - prints one line per request: method, path, cmd ("-" when there is none).
// It grants no paid entitlement, whatever the data folder holds: the reply to
// queryUserRPermissionService never lists permission 6 (fast news), and the reply to
// userInfoService always has isDataPermission, isDeepPremisssion and isDemandPermission 0.
// Not part of the Maven build (stubs/server is no source root).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStandIn {

    static final String PLAIN_SUCCESS = "{\"status\":\"200\",\"msg\":\"success\"}";
    static final int DEFAULT_PORT = 8044;
    static final int MAX_BODY = 64 * 1024 * 1024;
    static final Pattern SAFE_CMD = Pattern.compile("[A-Za-z0-9_.-]+");
    static final String UPLOAD_PREFIX = "upload/";

    final Path dataDir;
    final Path uploadDir;
    final AtomicInteger uploadCount = new AtomicInteger();
    int port;

    BackendStandIn(Path dataDir, Path uploadDir) {
        this.dataDir = dataDir;
        this.uploadDir = uploadDir;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubs/server/BackendStandIn.java <dataDir> [port]");
            System.exit(2);
        }
        Path dataDir = Paths.get(args[0]).toAbsolutePath().normalize();
        if (!Files.isDirectory(dataDir)) {
            System.err.println("not a folder: " + dataDir);
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        Path uploadDir = Files.createTempDirectory("backend-standin-uploads");
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteUploads(uploadDir)));

        BackendStandIn standIn = new BackendStandIn(dataDir, uploadDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        standIn.port = server.getAddress().getPort();

        String base = "http://127.0.0.1:" + standIn.port + "/";
        System.out.println("BackendStandIn listening on " + base + " (data " + dataDir + ", uploads " + uploadDir + ")");
        System.out.println("KvUtils com.fendevik.myzallsteel.domain     = " + base + "app/restapi/external");
        System.out.println("KvUtils com.fendevik.myzallsteel.domainFile = " + base + "app/restapi/uploadFile");
        System.out.flush();
    }

    /** The stored uploads go when the server stops. */
    static void deleteUploads(Path uploadDir) {
        try (java.util.stream.Stream<Path> files = Files.list(uploadDir)) {
            files.forEach(file -> file.toFile().delete());
        } catch (IOException ignored) {
            // nothing more to clean
        }
        uploadDir.toFile().delete();
    }

    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            if ("POST".equals(method)) {
                byte[] body = readBody(exchange.getRequestBody());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                    handleUpload(exchange, path, contentType, body);
                } else {
                    handleCommand(exchange, path, body);
                }
            } else if ("GET".equals(method)) {
                log(method, path, "-");
                handleGet(exchange, path);
            } else {
                log(method, path, "-");
                send(exchange, 405, "text/plain; charset=utf-8", "method not allowed\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            System.out.println("error on " + method + " " + path + ": " + e);
            send(exchange, 500, "application/json; charset=utf-8",
                    "{\"status\":\"500\",\"msg\":\"stand-in error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---- commands

    void handleCommand(HttpExchange exchange, String path, byte[] body) throws IOException {
        String cmd = null;
        try {
            Object request = new JsonReader(new String(body, StandardCharsets.UTF_8)).readDocument();
            if (request instanceof Map && ((Map<?, ?>) request).get("cmd") instanceof String) {
                cmd = (String) ((Map<?, ?>) request).get("cmd");
            }
        } catch (IllegalArgumentException notJson) {
            // answered with the plain success reply below
        }
        log("POST", path, cmd == null ? "-" : cmd);
        send(exchange, 200, "application/json; charset=utf-8", reply(cmd).getBytes(StandardCharsets.UTF_8));
    }

    /** The reply for one cmd: its data file (or the plain success reply), entitlements withdrawn. */
    String reply(String cmd) throws IOException {
        String reply = PLAIN_SUCCESS;
        if (cmd != null && SAFE_CMD.matcher(cmd).matches() && !cmd.startsWith(".")) {
            Path file = dataDir.resolve(cmd + ".json");
            if (Files.isRegularFile(file)) {
                reply = Files.readString(file, StandardCharsets.UTF_8);
            }
        }
        if ("queryUserRPermissionService".equals(cmd)) {
            return withoutFastNewsPermission(reply);
        }
        if ("userInfoService".equals(cmd)) {
            return withoutPaidPermissions(reply);
        }
        return reply;
    }

    /** The permission list never holds 6 (fast news); a missing list becomes an empty one. */
    static String withoutFastNewsPermission(String reply) {
        Map<String, Object> root = parseObject(reply);
        if (root == null) {
            root = parseObject(PLAIN_SUCCESS);
        }
        Object data = root.get("data");
        if (data instanceof List) {
            Iterator<?> it = ((List<?>) data).iterator();
            while (it.hasNext()) {
                Object id = it.next();
                String text = id instanceof JsonNumber ? ((JsonNumber) id).text : id instanceof String ? (String) id : null;
                if (text != null && isSix(text)) {
                    it.remove();
                }
            }
        } else {
            root.put("data", new ArrayList<>());
        }
        return JsonWriter.write(root);
    }

    static boolean isSix(String number) {
        try {
            return new java.math.BigDecimal(number.trim()).compareTo(java.math.BigDecimal.valueOf(6)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** data.isDataPermission / isDeepPremisssion / isDemandPermission all come back 0. */
    @SuppressWarnings("unchecked")
    static String withoutPaidPermissions(String reply) {
        Map<String, Object> root = parseObject(reply);
        if (root == null) {
            return PLAIN_SUCCESS;
        }
        Object data = root.get("data");
        if (data instanceof Map) {
            Map<String, Object> user = (Map<String, Object>) data;
            user.put("isDataPermission", new JsonNumber("0"));
            user.put("isDeepPremisssion", new JsonNumber("0"));
            user.put("isDemandPermission", new JsonNumber("0"));
            if (user.containsKey("isDeepPermission")) {
                user.put("isDeepPermission", new JsonNumber("0"));
            }
        }
        return JsonWriter.write(root);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> parseObject(String json) {
        try {
            Object value = new JsonReader(json).readDocument();
            return value instanceof Map ? (Map<String, Object>) value : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- uploads

    void handleUpload(HttpExchange exchange, String path, String contentType, byte[] body) throws IOException {
        Matcher m = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType);
        List<Part> parts = m.find() ? Part.parse(body, m.group(1) != null ? m.group(1) : m.group(2)) : new ArrayList<>();
        String cmd = "-";
        String stored = null;
        for (Part part : parts) {
            if (part.fileName == null) {
                if ("cmd".equals(part.name)) {
                    cmd = new String(part.content, StandardCharsets.UTF_8);
                }
                continue;
            }
            String name = uploadCount.incrementAndGet() + "_" + safeFileName(part.fileName);
            Files.write(uploadDir.resolve(name), part.content);
            if (stored == null) {
                stored = UPLOAD_PREFIX + name;
            }
        }
        log("POST", path, cmd + (stored == null ? " (upload without a file)" : " (upload " + stored + ")"));
        String reply;
        if (stored == null) {
            reply = "{\"status\":\"400\",\"msg\":\"no file in the upload\"}";
        } else {
            Map<String, Object> root = parseObject(PLAIN_SUCCESS);
            root.put("data", stored);
            root.put("url", "http://127.0.0.1:" + port + "/" + stored);
            reply = JsonWriter.write(root);
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    static String safeFileName(String fileName) {
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() || name.startsWith(".") ? "file" + name : name;
    }

    void handleGet(HttpExchange exchange, String path) throws IOException {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        if (relative.startsWith(UPLOAD_PREFIX)) {
            String name = relative.substring(UPLOAD_PREFIX.length());
            Path file = uploadDir.resolve(name).normalize();
            if (!name.isEmpty() && file.getParent().equals(uploadDir) && Files.isRegularFile(file)) {
                String type = URLConnection.guessContentTypeFromName(name);
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
                return;
            }
        } else if (relative.isEmpty()) {
            send(exchange, 200, "text/plain; charset=utf-8", "BackendStandIn\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8));
    }

    // ---- plumbing

    static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            if (out.size() > MAX_BODY) {
                throw new IOException("body over " + MAX_BODY + " bytes");
            }
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static synchronized void log(String method, String path, String cmd) {
        System.out.println(method + " " + path + " " + cmd);
        System.out.flush();
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        byte[] content;

        static List<Part> parse(byte[] body, String boundary) {
            List<Part> parts = new ArrayList<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            if (pos < 0) {
                return parts;
            }
            pos += delimiter.length;
            while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
                pos += 2; // the CRLF after the delimiter
                int headersEnd = indexOf(body, headerEnd, pos);
                if (headersEnd < 0) {
                    break;
                }
                int contentEnd = indexOf(body, nextDelimiter, headersEnd + 4);
                if (contentEnd < 0) {
                    break;
                }
                Part part = new Part();
                String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    }
                }
                part.content = java.util.Arrays.copyOfRange(body, headersEnd + 4, contentEnd);
                parts.add(part);
                pos = contentEnd + nextDelimiter.length;
            }
            return parts;
        }

        static String attribute(String header, String key) {
            Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    // ---- a small JSON reader and writer (objects keep their key order, numbers their text)

    /** A JSON number, kept as written. */
    static final class JsonNumber {
        final String text;

        JsonNumber(String text) {
            this.text = text;
        }
    }

    /** JSON null, told apart from a missing key. */
    static final Object JSON_NULL = new Object();

    static final class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object readDocument() {
            Object value = readValue();
            skipSpace();
            if (i != s.length()) {
                throw error("trailing text");
            }
            return value;
        }

        Object readValue() {
            skipSpace();
            if (i >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                skipSpace();
                if (peek('}')) {
                    i++;
                    return map;
                }
                while (true) {
                    skipSpace();
                    String key = readString();
                    skipSpace();
                    expect(':');
                    map.put(key, readValue());
                    skipSpace();
                    if (peek(',')) {
                        i++;
                    } else {
                        expect('}');
                        return map;
                    }
                }
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                skipSpace();
                if (peek(']')) {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(readValue());
                    skipSpace();
                    if (peek(',')) {
                        i++;
                    } else {
                        expect(']');
                        return list;
                    }
                }
            } else if (c == '"') {
                return readString();
            } else if (s.startsWith("true", i)) {
                i += 4;
                return Boolean.TRUE;
            } else if (s.startsWith("false", i)) {
                i += 5;
                return Boolean.FALSE;
            } else if (s.startsWith("null", i)) {
                i += 4;
                return JSON_NULL;
            } else if (c == '-' || (c >= '0' && c <= '9')) {
                int start = i;
                while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                    i++;
                }
                return new JsonNumber(s.substring(start, i));
            }
            throw error("unexpected '" + c + "'");
        }

        String readString() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw error("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                if (i >= s.length()) {
                    throw error("unterminated string");
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        if (i + 4 > s.length()) {
                            throw error("bad \\u escape");
                        }
                        sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: sb.append(e);
                }
            }
        }

        void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            if (i == 0 && s.startsWith("\uFEFF")) {
                i++;
                skipSpace();
            }
        }

        boolean peek(char c) {
            return i < s.length() && s.charAt(i) == c;
        }

        void expect(char c) {
            if (!peek(c)) {
                throw error("expected '" + c + "'");
            }
            i++;
        }

        IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }
    }

    static final class JsonWriter {
        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        static void write(StringBuilder sb, Object value) {
            if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    writeString(sb, (String) entry.getKey());
                    sb.append(':');
                    write(sb, entry.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, item);
                }
                sb.append(']');
            } else if (value instanceof String) {
                writeString(sb, (String) value);
            } else if (value instanceof JsonNumber) {
                sb.append(((JsonNumber) value).text);
            } else if (value instanceof Boolean) {
                sb.append(value);
            } else {
                sb.append("null");
            }
        }

        static void writeString(StringBuilder sb, String text) {
            sb.append('"');
            for (int k = 0; k < text.length(); k++) {
                char c = text.charAt(k);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }
}
