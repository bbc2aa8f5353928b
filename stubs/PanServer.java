// Stand-in for the pan's share pages, which can't be had here.
import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class PanServer {
	static String vcode;

	public static void main(String[] args) throws IOException {
		var dir = Path.of(args[1]);
		var server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/f/", ex -> send(ex, Files.readAllBytes(dir.resolve(ex.getRequestURI().getPath().substring(3)))));
		server.createContext("/s/", ex -> {
			String name = ex.getRequestURI().getPath().substring(3), query = ex.getRequestURI().getQuery(), answer;
			if (!Files.isRegularFile(dir.resolve(name))) {
				answer = "{\"errno\":2}";
			} else if (vcode != null && !("vcode=" + vcode).equals(query)) {
				answer = query == null ? "{\"errno\":-19}" : "{\"errno\":-20,\"msg\":\"wrong vcode\"}";
			} else {
				answer = "{\"errno\":0,\"dlink\":\"" + base + "/f/" + name + "\"}";
				vcode = "" + (1000 + (int) (Math.random() * 9000));
				System.out.println("vcode " + vcode);
			}
			send(ex, answer.getBytes());
		});
		server.start();
		System.out.println(base);
	}

	static void send(HttpExchange ex, byte[] body) throws IOException {
		ex.sendResponseHeaders(200, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}
}
