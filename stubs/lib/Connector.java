// Stand-in for the game client's connector: hands on to the MIDP connector of microemu.
package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

public final class Connector {
	public static Connection open(String url) throws IOException {
		return javax.microedition.io.Connector.open(url);
	}
}
