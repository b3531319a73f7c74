// Stand-in for the app's server page http://updates.example/tweeting.aspx, which can't be had here.
// Run it with its port as argument; the emulator reaches it through http.proxyHost/http.proxyPort.
// It checks no password: sign-in is not rebuilt.
package updates;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import com.sun.net.httpserver.HttpServer;

public class tweeting {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/tweeting.aspx", exchange -> {
            // the form body of the POST; the password is not to travel in the URL
            String form = "&" + new BufferedReader(new InputStreamReader(exchange.getRequestBody(), "UTF-8")).readLine();
            int at = form.indexOf("&Parameter=");
            String parameter = at < 0 ? "" : form.substring(at + "&Parameter=".length()).split("&")[0];
            // email$location$password$status
            String[] part = URLDecoder.decode(parameter, "UTF-8").split("\\$", -1);
            int code = 400;
            if (part.length == 4 && part[0].length() > 0 && part[2].length() > 0) {
                System.out.println("tweet from " + part[0] + " at " + part[1] + ": " + part[3]);
                code = 200;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
    }
}
