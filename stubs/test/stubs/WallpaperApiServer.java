/*
 * Stand-in for the wallpaper web API (service.example, api.wallpapers.example), a server that can't be
 * had here: an HttpServer on 127.0.0.1 that the app reaches through the JVM proxy properties. It serves
 *   GET /wallpaper/type                                            the types, a JSON array
 *   GET /wallpaper/{type}/{count}/{page}/0/{width}/{height}        that page of the type's wallpapers and its total
 *   GET /image/{width}/{height}/{RRGGBB}/{type}-{n}.png            an image of that size in that colour
 * Every answer is computed from the request and the types in wallpapers.txt beside this file.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class WallpaperApiServer {
	static final String IMAGE_HOST = "http://img.wallpapers.example";
	/** the paths asked for, in order */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	private final List<String[]> types = new ArrayList<String[]>();
	private HttpServer server;

	/** starts listening and points the JVM's HTTP proxy at this server */
	public void start() throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/test/stubs/wallpapers.txt"))) {
			if (!line.startsWith("#")) {
				types.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		System.setProperty("http.nonProxyHosts", "");
	}

	/** stops listening; the proxy still points here, so the app finds the server down */
	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(path);
		String[] parts = path.substring(1).split("/");
		byte[] body = null;
		String contentType = "application/json; charset=utf-8";
		if (path.equals("/wallpaper/type")) {
			StringBuilder json = new StringBuilder("[");
			for (String[] type : types) {
				json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(type[1]).append("\",\"number\":")
						.append(type[0]).append('}');
			}
			body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
		} else if (parts.length == 7 && parts[0].equals("wallpaper")) {
			body = page(parts);
		} else if (parts.length == 5 && parts[0].equals("image")) {
			BufferedImage image = new BufferedImage(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]),
					BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics graphics = image.getGraphics();
			graphics.setColor(new Color(Integer.parseInt(parts[3], 16)));
			graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			body = png.toByteArray();
			contentType = "image/png";
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", contentType);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	/** parts: wallpaper, type, count, page, 0, width, height */
	private byte[] page(String[] parts) {
		int count = Integer.parseInt(parts[2]), page = Integer.parseInt(parts[3]);
		int width = Integer.parseInt(parts[5]), height = Integer.parseInt(parts[6]);
		for (String[] type : types) {
			if (type[0].equals(parts[1])) {
				int total = Integer.parseInt(type[2]);
				StringBuilder json = new StringBuilder("{\"total\":" + total + ",\"wallpapers\":[");
				for (int n = (page - 1) * count + 1; n <= Math.min(page * count, total); n++) {
					String name = type[0] + "-" + n + ".png";
					json.append(n > (page - 1) * count + 1 ? "," : "").append("{\"width\":").append(2 * width)
							.append(",\"height\":").append(height)
							.append(",\"url\":\"").append(image(width, height / 2, type[3], name))
							.append("\",\"author\":\"").append(image(2 * width, height, type[3], name))
							.append("\",\"path\":\"").append(image(width / 4, height / 8, type[3], name))
							.append("\",\"title\":\"").append(type[1]).append(' ').append(n)
							.append("\",\"type\":").append(0xFF000000 | Integer.parseInt(type[3], 16)).append('}');
				}
				return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static String image(int width, int height, String colour, String name) {
		return IMAGE_HOST + "/image/" + width + "/" + height + "/" + colour + "/" + name;
	}
}
