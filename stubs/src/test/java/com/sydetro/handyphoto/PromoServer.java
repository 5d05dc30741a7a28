// Stand-in for the promo server (promo_codes.php), compiled for the tests and the example only.
// Like any licence server stand-in it always refuses. Whoever starts it points the JVM's
// http.proxyHost and http.proxyPort at it, so the app's own URL reaches it on this machine.
package com.sydetro.handyphoto;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PromoServer {
	private static final byte[] REFUSAL = "<?xml version=\"1.0\"?><promo><result>0</result></promo>".getBytes(StandardCharsets.UTF_8);
	private final HttpServer server;
	private volatile String lastQuery;

	public PromoServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/promo_codes.php", exchange -> {
			lastQuery = exchange.getRequestURI().getRawQuery();
			exchange.sendResponseHeaders(200, REFUSAL.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(REFUSAL);
			}
		});
		server.start();
	}

	public InetSocketAddress getAddress() {
		return server.getAddress();
	}

	// The query of the last promo request, as it arrived
	public String getLastQuery() {
		return lastQuery;
	}

	public void stop() {
		server.stop(0);
	}
}
