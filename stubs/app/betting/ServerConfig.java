// Stand-in for the game client's game server address; nothing here connects to it.
package app.betting;

public final class ServerConfig {
	public static String host;
	public static int port, connectionType;
}
