/*
 * Stand-in for the app's server (see Backend): answers HTTPS on 127.0.0.1:443 and HTTP on
 * 127.0.0.1:80 for every host the app names (stubs/hosts points them here), and runs the socket.io
 * push on 127.0.0.1:6100, where the app's "baegopa.server" setting points it.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.classpathScope=test
 */
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	public static final Path DATA = Path.of("stubs", "data.json");
	public static final Path KEYSTORE = Path.of("target", "stub-server.p12");

	private static StandInServer running;

	public final Backend backend;
	private final HttpServer http;
	private final HttpsServer https;
	private final SocketIOServer socket;

	private StandInServer(Path data, Path keystore) throws Exception {
		backend = new Backend(data);
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		config.setPort(6100);
		config.getSocketConfig().setReuseAddress(true);
		socket = new SocketIOServer(config);
		backend.setPush(code -> socket.getBroadcastOperations().sendEvent("login", code));

		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
		for (HttpServer server : new HttpServer[] {http, https}) {
			server.createContext("/", this::answer);
			server.setExecutor(Executors.newCachedThreadPool());
		}
	}

	/** Starts the stand-in once for this JVM and returns it; later calls return the same one. */
	public static synchronized StandInServer start() throws Exception {
		if (running == null) {
			StandInServer server = new StandInServer(DATA, KEYSTORE);
			server.socket.start();
			server.http.start();
			server.https.start();
			running = server;
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in server: https 127.0.0.1:443, http 127.0.0.1:80, socket.io 127.0.0.1:6100, data " + DATA);
		Thread.currentThread().join();
	}

	private static SSLContext sslContext(Path keystore) throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore.toFile())) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		return ssl;
	}

	private void answer(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			String endpoint = path.substring(path.lastIndexOf('/') + 1);
			if (backend.down.contains(endpoint)) return;
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			byte[] body = exchange.getRequestBody().readAllBytes();
			String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
			String reply;
			if (type.startsWith("multipart/form-data")) {
				reply = upload(type, body);
			} else {
				params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
				reply = backend.handle(endpoint, params);
			}
			byte[] out = reply == null ? "not found".getBytes(StandardCharsets.UTF_8) : reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		} finally {
			exchange.close();
		}
	}

	/** The one file part of a signature upload: its file name and bytes. */
	private String upload(String type, byte[] body) {
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		String text = new String(body, StandardCharsets.ISO_8859_1);
		int header = text.indexOf("filename=\"");
		if (header < 0) return "X";
		String fileName = text.substring(header + 10, text.indexOf('"', header + 10));
		int start = text.indexOf("\r\n\r\n", header) + 4;
		int end = text.indexOf("\r\n" + boundary, start);
		return backend.signature(fileName, Arrays.copyOfRange(body, start, end));
	}

	/** Query or form pairs; values the app sends without encoding are kept as they came. */
	private static Map<String, String> parse(String query) {
		Map<String, String> params = new LinkedHashMap<>();
		if (query == null || query.isEmpty()) return params;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException rawPercent) {
				// kept as sent
			}
			params.put(key, value);
		}
		return params;
	}
}
