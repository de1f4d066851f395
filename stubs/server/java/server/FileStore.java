// Part of the replacement server (stands in for the app's remote server's file storage):
// POST /ws/upload (multipart, one "file" part per file) stores the files under a folder and answers
// {"status":1,"result":["attachment/<name>", ...]} in upload order; GET /<stored name> serves a file back.
// Stored names start with "attachment": the app prefixes the server address only to such names
// (InitDataAdapter2, FieldAdapter, RecyclerImageBean.attachemtBeanTo).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

final class FileStore {
	private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
	private static final Pattern DISPOSITION = Pattern.compile("(?i)content-disposition:.*?\\bname=\"([^\"]*)\"(?:.*?filename=\"([^\"]*)\")?");

	private final Path root;

	FileStore(Path root) {
		this.root = root.toAbsolutePath().normalize();
	}

	void upload(HttpExchange exchange) throws IOException {
		JsonObject reply = new JsonObject();
		JsonArray names = new JsonArray();
		try {
			if (!"POST".equals(exchange.getRequestMethod())) throw new IOException("请使用 POST 上传");
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			Matcher m = BOUNDARY.matcher(type == null ? "" : type);
			if (!m.find()) throw new IOException("不是 multipart 请求");
			byte[] body = exchange.getRequestBody().readAllBytes();
			byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, delimiter, 0);
			while (at >= 0) {
				int start = at + delimiter.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
				int next = indexOf(body, delimiter, start);
				if (next < 0) break;
				int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				if (headersEnd > 0 && headersEnd < next) {
					String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
					Matcher d = DISPOSITION.matcher(headers);
					if (d.find() && "file".equals(d.group(1))) {
						byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
						names.add(store(d.group(2), content));
					}
				}
				at = next;
			}
			if (names.size() == 0) throw new IOException("没有上传的文件");
			reply.addProperty("status", 1);
			reply.add("result", names);
		} catch (IOException e) {
			reply.addProperty("status", -1);
			JsonArray message = new JsonArray();
			message.add(e.getMessage());
			reply.add("result", message);
		}
		send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Stores one file as attachment/<random>.<extension of the uploaded name>; answers the stored name. */
	String store(String fileName, byte[] content) throws IOException {
		String ext = fileName == null ? "" : fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,8})?$", "$1").toLowerCase();
		String name = "attachment/" + UUID.randomUUID().toString().replace("-", "") + ext;
		Path file = root.resolve(name);
		Files.createDirectories(file.getParent());
		Files.write(file, content);
		return name;
	}

	/** GET /<stored name>: the file, or 404. */
	void serve(HttpExchange exchange) throws IOException {
		String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8).replaceFirst("^/+", "");
		Path file = root.resolve(path).normalize();
		if (!"GET".equals(exchange.getRequestMethod()) || !file.startsWith(root) || !Files.isRegularFile(file)) {
			send(exchange, 404, "text/plain;charset=utf-8", ("文件不存在: " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
		send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
	}

	/** Removes the stored files. */
	void clear() {
		try (Stream<Path> files = Files.walk(root)) {
			files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (IOException ignored) {
			// nothing stored
		}
	}

	static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) continue outer;
			}
			return i;
		}
		return -1;
	}
}
