// Stand-in for the owner's web API: an HTTP server on 127.0.0.1 that prints each request it gets, answers the account
// URL with stubs/account.txt, the other four URLs with "ok", and any other path with 404.
package app.betting;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class OwnerApi {
	private static final File accountFile = new File("stubs/account.txt");

	// Starts the server on a free port and points AutoBot's five URL fields at it
	public static void start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				System.out.println("[web] " + exchange.getRequestURI());
				byte[] body = path.equals("/account") ? Files.readAllBytes(accountFile.toPath()) : "ok".getBytes("UTF-8");
				exchange.sendResponseHeaders(path.matches("/(account|status|deposit|result|payout)") ? 200 : 404, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		AutoBot.accountUrl = base + "account";
		AutoBot.statusUrl = base + "status";
		AutoBot.depositUrl = base + "deposit";
		AutoBot.resultUrl = base + "result";
		AutoBot.payoutUrl = base + "payout";
	}
}
