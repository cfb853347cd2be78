/* Stand-in for the game's phone-verify server (not here), on loopback: type 1 answers the number behind a
 * SecVerify token, type 2 answers status 200 only for the code that the SMS SDK sent to that phone. */
package phoneverify;

import cn.smssdk.SMSSDK;

import com.mob.secverify.SecVerify;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public final class PhoneVerifyServer {
    public static volatile String lastQuery;

    /** Starts on a free loopback port, where PhoneVerifyIP and PhoneVerifyPort then point. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getQuery();
            Map<String, String> query = new HashMap<>();
            for (String pair : lastQuery.split("&")) {
                query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            String phone = SecVerify.phoneOf(query.get("token"));
            String code = SMSSDK.codeOf(query.get("phone"));
            String body = "1".equals(query.get("type"))
                    ? "{\"isValid\":" + (phone == null ? "0,\"phone\":\"\",\"valid\":false}" : "1,\"phone\":\"" + phone + "\",\"valid\":true}")
                    : "{\"status\":" + (query.get("code").equals(code) ? 200 : 468) + "}";
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("PhoneVerifyIP", "http://127.0.0.1:");
        System.setProperty("PhoneVerifyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
