package news;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the news server behind news.example and www.newssite.example, which can't be had
 * here. It listens on 127.0.0.1 port 80 (stubs/hosts points both names there) and answers
 * /coffee1/roid/news.php?id=N, by GET or POST, with {"list":[...]}: the body, title, pubdate and
 * url that stubs/news/news.json gives for each article of category N, or {} when N has none. It
 * also serves each article's page at its url, and the pictures in stubs/pics under /pics/.
 */
public class NewsServer {
	public static HttpServer start() throws Exception {
		final JSONArray articles = new JSONArray(new String(
				Files.readAllBytes(new File("stubs/news/news.json").toPath()), "UTF-8"));
		final HashMap<String, JSONArray> lists = new HashMap<String, JSONArray>();
		for (int i = 0; i < articles.length(); i++) {
			JSONObject article = articles.getJSONObject(i);
			String query = "id=" + article.remove("id");
			if (!lists.containsKey(query)) {
				lists.put(query, new JSONArray());
			}
			lists.get(query).put(article);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String query = exchange.getRequestURI().getQuery();
				String type = "text/html; charset=utf-8";
				byte[] answer = null;
				if (path.startsWith("/pics/")) {
					File picture = new File("stubs/pics", path.substring(6));
					if (picture.isFile()) {
						answer = Files.readAllBytes(picture.toPath());
						type = "image/png";
					}
				} else if (path.equals("/coffee1/roid/news.php")) {
					JSONArray list = lists.get(query);
					answer = (list == null ? "{}" : "{\"list\":" + list + "}")
							.getBytes("UTF-8");
					type = "application/json; charset=utf-8";
				} else {
					for (int i = 0; i < articles.length(); i++) {
						JSONObject article = articles.optJSONObject(i);
						if (article.optString("url").endsWith(exchange.getRequestURI().toString())) {
							answer = ("<html><body><h1>" + article.optString("title")
									+ "</h1><p>" + article.optString("body")
									+ "</p></body></html>").getBytes("UTF-8");
						}
					}
				}
				exchange.getResponseHeaders().set("Content-Type", type);
				if (answer == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					exchange.sendResponseHeaders(200, answer.length);
					OutputStream out = exchange.getResponseBody();
					out.write(answer);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
