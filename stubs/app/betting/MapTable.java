// Stand-in for the game client's map table and travel: the current map and zone; travel arrives at once.
package app.betting;

public final class MapTable {
	public static int currentMapId, currentZone, groundY, nextMap = -1;
	public static String[] mapNames = new String[150];
	public static int[] villages = { 10, 17, 22, 32, 38, 43, 48 };
	public static int[] schools = { 1, 27, 72 };
	public static int[] restrictedMaps = {};

	static {
		for (int i = 0; i < mapNames.length; i++)
			mapNames[i] = "Map " + i;
	}

	private static boolean listed(int[] ids, int mapId) {
		for (int i = 0; i < ids.length; i++)
			if (ids[i] == mapId)
				return true;
		return false;
	}

	public static boolean isVillage(int mapId) {
		return listed(villages, mapId);
	}

	public static boolean isSchool(int mapId) {
		return listed(schools, mapId);
	}

	public static boolean isRestrictedMap(int mapId) {
		return listed(restrictedMaps, mapId);
	}

	public static void setNextMap(int mapId) {
		nextMap = mapId;
	}

	public static void goToMap(int mapId) {
		System.out.println("> goToMap " + mapId);
		currentMapId = mapId;
	}
}
