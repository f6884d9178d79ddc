// Stand-in for the app's backend (see README): lives/addOrder on this machine, served by the JDK's
// HTTP server. It keeps each posted order and answers in the app's envelope.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderServer {

    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lives/addOrder", this::addOrder);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void addOrder(HttpExchange exchange) throws IOException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[kv.length - 1], "UTF-8"));
        }
        orders.add(form);
        String money = form.getOrDefault("monery", "");
        String type = form.get("type");
        String orderNo = "BB" + System.currentTimeMillis() + orders.size();
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        answer.addProperty("code", 1);
        answer.add("data", data);
        if (!money.matches("0*[1-9]\\d*(\\.\\d\\d?)?")) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "充值金额不正确");
        } else if ("wx".equals(type)) {
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1900000000");
            data.addProperty("prepayid", "wx" + orderNo);
            data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            data.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
            data.addProperty("sign", Integer.toHexString(data.hashCode()));
        } else if ("al".equals(type)) {
            data.addProperty("out_trade_no", orderNo);
            data.addProperty("total_amount", money);
            data.addProperty("subject", "播币充值");
        } else {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "不支持的支付方式");
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
