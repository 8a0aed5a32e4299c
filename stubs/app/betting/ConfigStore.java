// Stand-in for the game client's settings store: keeps each value in a file.
package app.betting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public final class ConfigStore {
	public static File file = new File(System.getProperty("java.io.tmpdir"), "betting-bot.properties");

	public static void save(String key, String value) {
		try {
			Properties properties = new Properties();
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				properties.load(in);
				in.close();
			}
			properties.setProperty(key, value);
			FileOutputStream out = new FileOutputStream(file);
			properties.store(out, null);
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
