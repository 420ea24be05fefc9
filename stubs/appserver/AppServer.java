/*
 * Stand-in for the game's own app server (stubs/, never shipped): the real one asks 360 who owns
 * an access token. This one is started with the token -> user id pairs it knows and serves them
 * on this machine's loopback, at the address of the plug-in's app_server_url setting: a known
 * access_token gets {"data":{"id":...}}, an unknown or missing one an error JSON.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AppServer {
	private final HttpServer server;

	public AppServer(String url, final Map<String, String> users) throws IOException {
		URI uri = URI.create(url);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
		server.createContext(uri.getPath(), exchange -> {
			String id = users.get(accessToken(exchange));
			String body = id != null ? "{\"data\":{\"id\":\"" + id + "\"}}"
					: "{\"error\":\"unknown access_token\"}";
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	private static String accessToken(HttpExchange exchange) {
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("access_token=")) {
					return URLDecoder.decode(pair.substring("access_token=".length()), StandardCharsets.UTF_8);
				}
			}
		}
		return "";
	}

	public void stop() {
		server.stop(0);
	}
}
