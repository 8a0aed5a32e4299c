package app.betting;

import java.io.InputStream;
import java.util.Calendar;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AutoBot implements Runnable {
	public static AutoBot instance;
	private static boolean running;
	private static Thread worker;
	public static BotTask activeTask;
	public static BettingBot tradeTask;
	public static CraftTask skillTask;
	public static String accountUrl;
	public static String statusUrl;
	public static String depositUrl;
	public static String resultUrl;
	public static String payoutUrl;
	public static int rate;
	public static String rentMessagePrefix;
	public static String fakeWarning;
	public static long chatInterval;
	public static String partyLeader;
	public static ObjectList partyMembers;
	public static String accountName, accountPassword;
	public static int serverId;
	public static String renterName, characterName;
	public static int posX, posY, zoneId, mapId;
	public static long statusInterval;
	private static long lastLookupTime;
	public static long levelIndex;
	public static short[] pickupItemIds;
	public static int pickupRange, sweepRange, sweepX, sweepY;
	public static boolean attractItems, attackMoveEnabled;
	public static int pendingCounter;
	public static ObjectList savedXs, savedYs;
	public static boolean zoneAttackEnabled;
	public static int waitCounter;
	public static int waitTicks;
	public static int[] intList;
	public static boolean keepAliveEnabled;
	public static int tradeTimeout, tradeRetries, tradeAttempt, tradeCount, tradeDelay;
	public static long lastTradeTime;
	private static ObjectList skillWhitelist, targetList, positionKeys, positionValues;
	public static long tickTime;
	public static long lastSaleTime;
	public static boolean bossBlocked;
	public static boolean skillBlocked;
	public static boolean fakeSpeedEnabled;
	public static int fakeSpeed;
	public static boolean fakeWidthEnabled;
	public static int fakeWidth;
	public static boolean fakeHeightEnabled;
	public static int fakeHeight;
	public static boolean fakeLevelEnabled;
	public static int fakeLevel;
	private static boolean autoChatEnabled;
	public static boolean spareFlag;
	public static short wheelSeconds;
	public static String wheelTotal;
	public static short winRate;
	public static String winRateDecimals;
	public static int myBet;
	public static String resultWinner;
	public static int resultAmount;
	public static int chietkhau;

	static {
		Static.regClass(50);
		initDefaults();
	}
	public final void start2() {
		if (running) return;
		if (activeTask != null)
			activeTask.onStart();
		running = true;
		(worker = new Thread(this)).start();
	}
	public static void stop() {
		running = false;
		if (worker != null) {
			BotController.halt();
			worker.interrupt();
		}
	}
	private static void pushTask(BotTask task) {
		task.next = activeTask;
		activeTask = task;
	}
	public static void popTask() {
		BotController.halt();
		activeTask = activeTask.next;
	}
	public final void runTradeStep() {
		tradeTask.initSession();
		pushTask(tradeTask);
	}
	public static void pushTradeTask() {
		tradeTask.initSession();
		pushTask(tradeTask);
	}
	public final void runSkillStep() {
		skillTask.reset();
		pushTask(skillTask);
	}
	public static void clearTasks() {
		BotController.halt();
		activeTask = null;
	}
	public static String between(String text, String tag) {
		String[] tags = { "[" + tag + "]", "[/" + tag + "]" };
		return text.substring(text.indexOf(tags[0]) + tags[0].length(), text.indexOf(tags[1]));
	}
	public static void sleepMs(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
		}
	}

	public static void applyAccountInfo(String text) {
		if (text.endsWith("kh\u00f4ng ch\u00ednh x\u00e1c.") && System.currentTimeMillis() - lastLookupTime >= 120000L) {
			if ((text = fetchUrl(accountUrl)).indexOf("error") != -1)
				ChatUI.showMessage("Link n\u00e0y kh\u00f4ng \u0111\u00fang");
			else {
				int start = text.indexOf("[acc]");
				int end = text.indexOf("[/acc]");
				AccountHolder.account = accountName = text.substring(start + 5, end);
				ConfigStore.save("acc", AccountHolder.account);
				start = text.indexOf("[pass]");
				end = text.indexOf("[/pass]");
				AccountHolder.password = accountPassword = text.substring(start + 6, end);
				ConfigStore.save("pass", AccountHolder.password);
				start = text.indexOf("[server]");
				end = text.indexOf("[/server]");

				if ((serverId = Integer.parseInt(text.substring(start + 8, end))) == 1) {
					ServerConfig.host = "112.213.84.18";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 2) {
					ServerConfig.host = "27.0.14.73";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 3) {
					ServerConfig.host = "27.0.14.73";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 4) {
					ServerConfig.host = "112.213.94.135";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 5) {
					ServerConfig.host = "112.213.94.161";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 7) {
					ServerConfig.host = "112.213.84.83";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				} else if (serverId == 6) {
					ServerConfig.host = "112.213.94.205";
					ServerConfig.port = 14444;
					ServerConfig.connectionType = 0;
				}
				start = text.indexOf("[nhanvat]");
				end = text.indexOf("[/nhanvat]");
				CharacterHolder.characterName = characterName = text.substring(start + 9, end);
				start = text.indexOf("[x]");
				end = text.indexOf("[/x]");
				posX = Integer.parseInt(text.substring(start + 3, end));
				start = text.indexOf("[y]");
				end = text.indexOf("[/y]");
				posY = Integer.parseInt(text.substring(start + 3, end));
				start = text.indexOf("[rate]");
				end = text.indexOf("[/rate]");
				rate = Integer.parseInt(text.substring(start + 6, end));
				start = text.indexOf("[khu]");
				end = text.indexOf("[/khu]");
				zoneId = Integer.parseInt(text.substring(start + 5, end));
				start = text.indexOf("[map]");
				end = text.indexOf("[/map]");
				mapId = Integer.parseInt(text.substring(start + 5, end));
				start = text.indexOf("[mtime]");
				end = text.indexOf("[/mtime]");
				statusInterval = Long.parseLong(text.substring(start + 7, end));
			}
			sleepMs(1000L);
			lastLookupTime = System.currentTimeMillis();
		}
	}

	public static boolean isTradeTarget(String name) {
		if (partyLeader == null || isPartyOrSelf(name)) {

			return false;
		} else {
			String self;
			if ((self = GameState.getInstance().name).equals(partyLeader)) {
				if (containsMember(name))
					return true;
			}
			else if (ChatUI.party.size() > 1 && self.equals(((PartyMember) ChatUI.party.firstElement()).name) && name.equals(partyLeader))
				return true;

			return false;
		}
	}
	public static boolean containsMember(String name) {
		for (int i = 0; i < partyMembers.size(); i++)
			if (name.equals(partyMembers.elementAt(i)))
				return true;

		return false;
	}
	public static boolean isPartyOrSelf(String name) {
		if (name.equals(GameState.getInstance().name))
			return true;
		for (int i = 0; i < ChatUI.party.size(); i++)
			if (((PartyMember) ChatUI.party.elementAt(i)).name.equals(name))
				return true;
		return false;
	}

	public static String fetchUrl(String url) {
		HttpConnection connection = null;
		InputStream in = null;
		try {
			if ((connection = (HttpConnection) Connector.open(url)).getResponseCode() != 200)
				throw new Exception("[error]");
			in = connection.openInputStream();
			StringBuffer buffer = new StringBuffer();
			int ch;
			while ((ch = in.read()) != -1)
				buffer.append((char) ch);

			url = new String(buffer.toString().getBytes(), "UTF-8");
			in.close();
			connection.close();
			return url;
		} catch (Exception ex) {
			try {
				if (in != null)
					in.close();
				if (connection != null)
					connection.close();
			} catch (Exception ignored) {
			}
			return "[error] " + ex.toString();
		}
	}

	@Override
	public final void run() {
		try {
			while (true) {
				if (!running) {
					return;
				}

				long start = System.currentTimeMillis();
				try {
					GameState state = GameState.getInstance();
					if (GameState.getInstance().worldData == null) {
						ServerLink.getInstance().requestUpdate(4);
						BotController.waitForReply();
					}

					if (activeTask != null) {
						activeTask.update();
						if (state.currentSkill == null || BotTask.selectedSkill == null ||
								state.currentSkill.template.id != BotTask.selectedSkill.template.id) {
							if (BotTask.selectedSkill == null)
								BotTask.selectedSkill = GameState.getInstance().findSkill(GameState.getInstance().classInfo.skills[0]);

							state.currentSkill = BotTask.selectedSkill;
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				if (GameState.getInstance().pendingUpdate) {
					BotController.handlePending();
				}

				Thread.sleep((start = System.currentTimeMillis() - start) < 100L ? 100L - start : 0L);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public static boolean containsSkill(int skillId) {
		return skillWhitelist.contains(new Integer(skillId));
	}
	public static void addSkill(int skillId) {
		Integer boxed = new Integer(skillId);
		if (!skillWhitelist.contains(boxed))
			skillWhitelist.addElement(boxed);

	}
	public static void removeSkill(int skillId) {
		skillWhitelist.removeElement(new Integer(skillId));
	}
	public static void addTarget(Target target) {
		if (!targetList.contains(target)) {
			targetList.addElement(target);
		}
	}
	public static void removeTarget(Target target) {
		targetList.removeElement(target);
	}
	public static void addPosition(int key, int value) {
		Integer boxed = new Integer(key);
		if (!positionKeys.contains(boxed)) {
			positionKeys.addElement(boxed);
			positionValues.addElement(new Integer(value));
		}
	}
	public static void removePosition(int key) {
		if ((key = positionKeys.indexOf(new Integer(key))) >= 0) {
			positionKeys.removeElementAt(key);
			positionValues.removeElementAt(key);
		}
	}
	public static void refreshTargets() {
		GameState state = GameState.getInstance();

		for (int i = 0; i < targetList.size(); i++) {
			Target target;
			if ((target = (Target) targetList.elementAt(i)).id >= 0 && target.id < state.targets.length) {
				if (state.targets[target.id] != null && state.targets[target.id].effectLevel(85) >= 0 && state.targets[target.id].effectLevel(85) < 9) {
					targetList.setElementAt(state.targets[target.id], i);
				} else {
					targetList.removeElementAt(i--);
				}
			}
		}
	}
	public static String intListToString() {
		String result = "";
		for (int i = 0; i < intList.length; i++) result += (i == intList.length - 1 ? String.valueOf(intList[i]) : intList[i] + " ");
		return result;
	}
	public static void parseIntList(String text) {
		String[] parts;
		int[] result = new int[(parts = splitString(text, " ")).length];
		for (int i = 0; i < parts.length; i++) try {
			result[i] = Integer.parseInt(parts[i]);
		} catch (Exception ex) {
			result[i] = -1;
		}

		intList = result;
	}

	public static void addPickupItem(short itemId) {
		for (int index = 0; index < pickupItemIds.length; index++)
			if (pickupItemIds[index] == itemId)
				return;

		int index = -1;

		for (int i = 0; i < pickupItemIds.length; i++)
			if (pickupItemIds[i] < 0) {
				index = i;
				break;
			}
		if (index == -1) {
			index = pickupItemIds.length;
			short[] grown;
			System.arraycopy(pickupItemIds, 0, grown = new short[pickupItemIds.length + 10], 0, pickupItemIds.length);

			for (int i = pickupItemIds.length; i < grown.length; i++)
				grown[i] = -1;
			pickupItemIds = grown;
		}
		pickupItemIds[index] = itemId;
	}
	public static void removePickupItem(short itemId) {
		for (int i = 0; i < pickupItemIds.length; i++)
			if (pickupItemIds[i] == itemId)
				pickupItemIds[i] = -1;

	}
	public static void compactPickupItems() {
		for (int i = 0; i < pickupItemIds.length; i++) {
			if (pickupItemIds[i] > 0)

				for (int j = 0; j <= i; j++) {
					if (pickupItemIds[j] == -1) {
						pickupItemIds[j] = pickupItemIds[i];
						pickupItemIds[i] = -1;
						break;
					}
				}
		}
	}
	public static boolean shouldPickup(Item item) {
		if (item.type == 19) {
			return GameState.pickMoney;
		}
		if (item.type != 16 && item.type != 17) {
			if (item.type == 26) {
				return GameState.pickGems && item.id >= GameState.minGemId - 1;
			}
			if (item.isEquipment()) {
				return GameState.equipmentMode && item.level >= GameState.minEquipLevel;
			}
			if (item.isSpecial()) {
				return GameState.pickSpecial;
			}
			if (item.type == 27) {
				if (item.description.startsWith("V\u1eadt ph\u1ea9m s\u1ef1 ki\u1ec7n") || item.description.startsWith("V\u1eadt ph\u1ea9m S\u1ef1 ki\u1ec7n")) {
					return GameState.pickEventItems;
				}
				if (item.name.startsWith("S\u00e1ch v\u00f5 c\u00f4ng")) {
					return GameState.pickSkillBooks;
				}
				if (MapTable.isRestrictedMap(MapTable.currentMapId) && item.id == 38) {
					return false;
				}
			}
			for (int i = 0; i < pickupItemIds.length; i++) {
				if (pickupItemIds[i] > 0 && item.id == pickupItemIds[i]) {
					return true;
				}
			}
			return GameState.pickOthers;
		}
		return GameState.pickPotions && item.level >= GameState.minPotionLevel;
	}
	public static boolean shouldAttack(Target target) {
		if (target == null || target.skipped || System.currentTimeMillis() < 5000L) {
			return false;
		} else if (target.lockCount > 0) {
			target.skipped = true;
			return false;
		} else {
			if (target.template.type < 10 || target.template.type >= 29 && target.template.type <= 32) {
				if (target.template.type >= 10 || GameState.equipmentMode) {
					if (!target.infoLoaded && System.currentTimeMillis() - target.lastRequestTime > 5000L) {
						target.lastRequestTime = System.currentTimeMillis();
						ServerLink.getInstance().requestMobInfo(target.code, target.id);
						if (!BotController.waitForReply() || !target.infoLoaded) {
							return false;
						}
					}

					if (target.hasEffect(85)) {
						target.skipped = true;
						return false;
					} else if (target.template.type >= 29 && target.template.type <= 32) {
						if (target.state != 0) {
							target.skipped = true;
							return false;
						} else {
							return true;
						}
					} else if (target.state == 5) {
						return true;
					} else {
						Target copy = target;
						boolean found;
						search:
						{
							if (target.effects != null) {
								for (int i = 0; i < copy.effects.size(); i++) {
									TargetEffect effect;
									if ((effect = (TargetEffect) copy.effects.elementAt(i)) != null && effect.info.type == 2) {
										found = true;
										break search;
									}
								}
							}

							found = false;
						}

						if (!found) {
							return true;
						} else if (target.template.type == 1) {
							if (target.hasEffect(0) && target.hasEffect(1)) {
								if (!target.hasEffect(8) && !target.hasEffect(9)) {
									return true;
								} else if (!target.hasEffect(10)) {
									return true;
								} else {
									target.skipped = true;
									return false;
								}
							} else {
								return true;
							}
						} else if (!target.hasEffect(6) || !target.hasEffect(7)) {
							return true;
						} else {
							Target copy2 = target;
							int count = 0;
							if (target.effects != null) {
								for (int i = 0; i < copy2.effects.size(); i++) {
									TargetEffect effect;
									if ((effect = (TargetEffect) copy2.effects.elementAt(i)) != null && effect.info.type == 0) {
										count++;
									}
								}
							}

							if (count < 2) {
								return true;
							} else if (target.template.type == 8 && !target.hasEffect(16)) {
								return true;
							} else {
								target.skipped = true;
								return false;
							}
						}
					}
				} else if (target.template.level < 70) {
					return true;
				} else {
					return false;
				}
			} else {
				target.skipped = true;
				return false;
			}
		}
	}
	public static void recoverPosition() {
		GameState state = GameState.getInstance();

		if (GameState.isEffectActive(37) || GameState.isEffectActive(35)) {
			GameState.moveTo(state.x, MapTable.groundY);
		} else {
			NpcTable npc;
			if ((npc = ChatUI.findNpc(13)) != null && Math.abs(npc.x - state.x) <= 200 && Math.abs(npc.y - state.y) <= 200) {

				GameState.moveTo(npc.x > 200 ? npc.x - 200 : npc.x + 200, npc.y);
			}

			ServerLink.getInstance().revive();
		}
	}

	public final boolean handleCommand(String command) {
		int number = 0;
		StringBuffer letters = new StringBuffer();
		StringBuffer digits = new StringBuffer();
		int index = 0;

		// Split the input into the command word and its numeric argument
		while (index < command.length()) {
			char ch;
			if (((ch = command.charAt(index)) >= '0' && ch <= '9') || ch == ' ') {
				if (ch == ' ')
					index++;
				while (index < command.length() && (ch = command.charAt(index)) >= '0' && ch <= '9') {
					digits.append(ch);
					index++;
				}
				break;
			}

			letters.append(ch);
			index++;
		}

		command = letters.toString().toLowerCase();
		if (digits.length() > 0)
			try {
				number = Integer.parseInt(digits.toString());
			} catch (Exception ignored) {
			}
		if (command.equals("s")) {
			if (number == 0) {
				ChatUI.showMessage("Ch\u1ea1y \u0111i \u0111ou v\u1edbi t\u1ed1c \u0111\u1ed9 0?");
			} else if (number > 100) {
				ChatUI.showMessage("T\u1ed1c gi\u00e0y n\u00ean \u0111\u1ec3 <= 100 \u0111\u1ec3 ko b\u1ecb gi\u1eadt!");
			} else {
				ChatUI.showMessage("Fake t\u1ed1c ch\u1ea1y " + number);
				fakeSpeed = number;
				fakeSpeedEnabled = true;
			}

			return true;
		}

		if (command.equals("chietkhau")) {
			if (number < 0 || number > 100) {
				ChatUI.showMessage("Chi\u1ebft kh\u1ea5u kh\u00f4ng h\u1ee3p l\u1ec7");
			} else if (number >= 0 && number <= 100) {
				chietkhau = number;
				ChatUI.showMessage("Chi\u1ebft kh\u1ea5u nh\u1eadn v\u1ec1 l\u00e0 " + chietkhau
						+ "ph\u1ea7n tr\u0103m s\u1ed1 xu th\u1eafng");
			}

			return true;
		}

		if (command.equals("rs")) {
			ChatUI.showMessage("Reset t\u1ed1c ch\u1ea1y");
			fakeSpeedEnabled = false;
			return true;
		}
		if (command.equals("n")) {
			if (number == 0)
				number = 100;
			ChatUI.showMessage("Fake t\u1ea7m ngang " + number);
			fakeWidthEnabled = true;
			fakeWidth = number;
			return true;
		}
		if (command.equals("c")) {
			if (number == 0)
				number = 100;
			ChatUI.showMessage("Fake t\u1ea7m cao " + number);
			fakeHeightEnabled = true;
			fakeHeight = number;
			return true;
		}
		if (command.equals("kt")) {
			BotTask.statusCheck.execute();
			return true;
		}
		if (command.equals("ktxu")) {
			BotTask.coinCheck.execute();
			return true;
		}
		if (command.equals("m")) {
			if (number == 0)
				number = 1;
			ChatUI.showMessage("Fake lan " + number);
			fakeLevelEnabled = true;
			fakeLevel = number;
			return true;
		}
		if (command.equals("rsk")) {
			ChatUI.showMessage("Reset fake t\u1ea7m lan skill");
			fakeLevelEnabled = false;
			fakeWidthEnabled = false;
			fakeHeightEnabled = false;
			return true;
		}
		if (command.equals("bang") || command.equals("fz")) {
			ChatUI.showMessage("\u0110\u00f3ng b\u0103ng");
			bossBlocked = true;
			skillBlocked = true;
			return true;
		}
		if (command.equals("bangb") || command.equals("fb")) {
			ChatUI.showMessage("B\u0103ng boss");
			bossBlocked = true;
			return true;
		}
		if (command.equals("bangs") || command.equals("fs")) {
			ChatUI.showMessage("B\u0103ng skill");
			skillBlocked = true;
			return true;
		} else {
			if (!command.equals("pbang") && !command.equals("wz")) {
				if (command.equals("u")) {
					if (number == 0)
						number = 50;
					ChatUI.showMessage("Khinh k\u00f4ng " + number);
					GameState.moveTo(GameState.getInstance().x, GameState.getInstance().y - number);
					return true;
				}
				if (command.equals("d")) {
					if (number == 0)
						number = 50;
					ChatUI.showMessage("\u0110\u1ed9n th\u1ed5 " + number);
					GameState.moveTo(GameState.getInstance().x, GameState.getInstance().y + number);
					return true;
				}
				if (command.equals("r")) {
					if (number == 0)
						number = 50;
					ChatUI.showMessage("D\u1ecbch ph\u1ea3i " + number);
					GameState.moveTo(GameState.getInstance().x + number, GameState.getInstance().y);
					return true;
				}
				if (command.equals("time")) {
					if (number == 0)
						ChatUI.showMessage("Th\u1eddi gian chat ktg: 15 ph\u00fat/1l\u1ea7n");
					else
						ChatUI.showMessage("Th\u1eddi gian chat ktg: " + number + " ph\u00fat/1l\u1ea7n");
					return true;
				}
				if (command.equals("l")) {
					if (number == 0)
						number = 50;
					ChatUI.showMessage("D\u1ecbch tr\u00e1i " + number);
					GameState.moveTo(GameState.getInstance().x - number, GameState.getInstance().y);
					return true;
				}
				if (command.equals("g")) {
					GameState gameState;
					if ((gameState = GameState.getInstance()).focusedPlayer != null) {
						ChatUI.showMessage("MoveTo " + gameState.focusedPlayer.name);
						GameState.moveTo(gameState.focusedPlayer.x, gameState.focusedPlayer.y);
					} else if (gameState.focusedCharacter != null) {
						ChatUI.showMessage("MoveTo " + gameState.focusedCharacter.name);
						GameState.moveTo(gameState.focusedCharacter.x, gameState.focusedCharacter.y);
					} else if (gameState.focusedMob != null) {
						ChatUI.showMessage("MoveTo " + gameState.focusedMob.getTemplate().name);
						GameState.moveTo(gameState.focusedMob.x, gameState.focusedMob.y);
					} else if (gameState.focusedItem != null) {
						ChatUI.showMessage("MoveTo " + gameState.focusedItem.item.name);
						GameState.moveTo(gameState.focusedItem.x, gameState.focusedItem.y);
					}

					return true;
				}
				if (command.equals("z")) {
					ChatUI.showMessage((GameState.autoChangeMap ? "T\u1eaft" : "B\u1eadt") + " auto chuy\u1ec3n map");
					GameState.autoChangeMap = !GameState.autoChangeMap;
					return true;
				}
				if (command.equals("rm")) {
					ChatUI.showMessage((GameState.autoNextMap ? "T\u1eaft" : "B\u1eadt") + " auto next map");
					GameState.autoNextMap = !GameState.autoNextMap;
					return true;
				}
				if (command.equals("x")) {
					if (number == 0) {
						number = -1;
					}

					ChatUI.showMessage("KC Nh\u1eb7t " + number);
					pickupRange = number;
					return true;
				}
				if (command.equals("kts")) {
					if (number == 0) {
						number = -1;
					}

					ChatUI.showMessage("KC T\u00e0n s\u00e1t " + number);
					sweepX = GameState.getInstance().x;
					sweepY = GameState.getInstance().y;
					sweepRange = number;
					return true;
				}
				if (command.equals("auto")) {
					ChatUI.showMessage("B\u1eadt auto vxmm");
					posX = GameState.getInstance().x;
					posY = GameState.getInstance().y;
					zoneId = MapTable.currentZone;
					mapId = MapTable.currentMapId;
					runTradeStep();
					return true;
				}
				if (command.equals("a")) {
					pushTradeTask();
					return true;
				}
				if (command.equals("e") || command.equals("pe")) {
					ChatUI.showMessage("End Auto");
					BotController.halt();
					activeTask = null;
					return true;
				}
				if (command.equals("k")) {
					ChatUI.showMessage("Chuy\u1ec3n Khu: " + number);
					ChatUI.getInstance().changeZone(number);
					return true;
				}
				if (command.equals("ltd")) {
					if (!MapTable.isVillage(MapTable.currentMapId) && !MapTable.isSchool(MapTable.currentMapId)) {
						ChatUI.showMessage("H\u00e3y \u0111\u1ee9ng \u1edf l\u00e0ng ho\u1eb7c tr\u01b0\u1eddng \u0111\u1ec3 l\u01b0u t\u1ecda \u0111\u1ed9");
					} else {
						ChatUI.openNpc(5);
						ServerLink.getInstance().openNpcMenu(5);
						ServerLink.getInstance().selectMenu(5, 1, 0);
					}

					return true;
				}
				if (command.equals("nm")) {
					ChatUI.showMessage("Next map: " + number);
					MapTable.setNextMap(number);
					return true;
				}
				if (command.equals("gm")) {
					if (number < MapTable.mapNames.length && number >= 0) {
						ChatUI.showMessage("Go to: " + MapTable.mapNames[number]);
						MapTable.goToMap(number);
						return true;
					}

					return true;
				}
				if (command.equals("npc")) {
					if (number < NpcTable.templates.length) {
						ChatUI.showMessage("Act NPC: " + NpcTable.templates[number].name);
						ChatUI.openNpc(number);
					}

					return true;
				}
				if (command.equals("hs")) {
					ChatUI.showMessage("Next to hirosaki");
					MapTable.goToMap(1);
					return true;
				}
				if (command.equals("hr")) {
					ChatUI.showMessage("Next to haruna");
					MapTable.goToMap(27);
					return true;
				}
				if (command.equals("oz")) {
					ChatUI.showMessage("Next to Ozawa(Oozaka)");
					MapTable.goToMap(72);
					return true;
				}
				if (command.equals("kj")) {
					ChatUI.showMessage("Next to Kojin");
					MapTable.goToMap(10);
					return true;
				}
				if (command.equals("sz")) {
					ChatUI.showMessage("Next to Sanzu");
					MapTable.goToMap(17);
					return true;
				}
				if (command.equals("tn")) {
					ChatUI.showMessage("Next to Tone");
					MapTable.goToMap(22);
					return true;
				}
				if (command.equals("lc")) {
					ChatUI.showMessage("Next to Ch\u00e0i");
					MapTable.goToMap(32);
					return true;
				}
				if (command.equals("ck")) {
					ChatUI.showMessage("Next to Chakumi");
					MapTable.goToMap(38);
					return true;
				}
				if (command.equals("eg")) {
					ChatUI.showMessage("Next to Echigo");
					MapTable.goToMap(43);
					return true;
				}
				if (command.equals("a")) {
					ChatUI.showMessage(" " + GameState.getInstance().currentSkill.text);
					return true;
				}
				if (command.equals("os")) {
					ChatUI.showMessage("Next to Oshin");
					MapTable.goToMap(48);
					return true;
				}
				if (command.equals("mnv")) {
					ChatUI.showMessage("Next to Map Nhi\u1ec7m V\u1ee5");
					MapTable.goToMap(ChatUI.getTaskMapId());
					return true;
				}
				if (command.equals("mnvp")) {
					ChatUI.showMessage("Next to Map Nhi\u1ec7m V\u1ee5 Ph\u1ee5");
					MapInfo mapInfo;
					if ((mapInfo = GameState.getTask(0)) != null) {
						MapTable.goToMap(mapInfo.mapId);
					}

					return true;
				}
				if (command.equals("add")) {
					ChatUI.showMessage("Th\u00eam v\u1eadt ph\u1ea9m v\u00e0o ds nh\u1eb7t");
					ItemRef itemRef;
					if ((itemRef = GameState.getInstance().focusedItem) != null) {
						addPickupItem(itemRef.item.id);
					}

					return true;
				}
				if (command.equals("del")) {
					ChatUI.showMessage("X\u00f3a v\u1eadt ph\u1ea9m kh\u1ecfi ds nh\u1eb7t");
					ItemRef itemRef;
					if ((itemRef = GameState.getInstance().focusedItem) != null) {
						removePickupItem(itemRef.item.id);
					}

					return true;
				}
				if (command.equals("ait")) {
					Item item;
					if ((item = ItemDb.find((short) number)) != null) {
						ChatUI.showMessage("Th\u00eam " + item.name + " v\u00e0o ds nh\u1eb7t");
						addPickupItem(item.id);
					}

					return true;
				}
				if (command.equals("cnhat")) {
					if (attractItems) {
						ChatUI.showMessage("B\u1eadt nh\u1eb7t xa");
					} else {
						ChatUI.showMessage("B\u1eadt h\u00fat VP");
					}

					attractItems = !attractItems;
					return true;
				}
				if (command.equals("v")) {
					ChatUI.getInstance().selectOption(number);
					return true;
				}
				if (command.equals("die")) {
					recoverPosition();
					return true;
				}
				if (command.equals("ktg")) {
					ChatUI.showMessage((autoChatEnabled ? "T\u1eaft" : "B\u1eadt") + " auto chat ktg");
					autoChatEnabled = !autoChatEnabled;
					return true;
				}
				if (command.equals("dcvt")) {
					if (attackMoveEnabled) {
						ChatUI.showMessage("T\u1eaft \u0111\u00e1nh chuy\u1ec3n v\u1ecb tr\u00ed");
					} else {
						ChatUI.showMessage("B\u1eadt \u0111\u00e1nh chuy\u1ec3n v\u1ecb tr\u00ed");
					}

					attackMoveEnabled = !attackMoveEnabled;
					return true;
				}
				if (command.equals("avt")) {
					ChatUI.showMessage("Th\u00eam v\u1ecb tr\u00ed " + savedXs.size());
					savedXs.addElement(new Integer(GameState.getInstance().x));
					savedYs.addElement(new Integer(GameState.getInstance().y));
					return true;
				}
				if (command.equals("dvt")) {
					ChatUI.showMessage("X\u00f3a h\u1ebft v\u1ecb tr\u00ed");
					savedXs.removeAllElements();
					savedYs.removeAllElements();
					return true;
				}
				if (command.equals("dck")) {
					if (zoneAttackEnabled = !zoneAttackEnabled) {
						ChatUI.showMessage("T\u1eaft \u0111\u00e1nh chuy\u1ec3n khu");
					} else {
						ChatUI.showMessage("B\u1eadt \u0111\u00e1nh chuy\u1ec3n khu");
						main.instance.inputDialog.show("Khu", new MenuItem("\u0110\u1eb7t", 1100090), 1);
						main.instance.inputDialog.textField.setText(intListToString());
					}

					return true;
				}
				if (command.equals("glv")) {
					if (keepAliveEnabled) {
						ChatUI.showMessage("T\u1eaft gi\u1eef lv");
					} else {
						ChatUI.showMessage("B\u1eadt gi\u1eef lv");
					}

					keepAliveEnabled = !keepAliveEnabled;
					return true;
				}

				if (command.equals("addn")) {
					ChatUI.showMessage("Th\u00eam nh\u00f3m");
					GameState gameState;
					if ((gameState = GameState.getInstance().focusedPlayer) != null) {
						if (!containsMember(gameState.name))
							partyMembers.addElement(gameState.name);

						ServerLink.getInstance().inviteToParty(gameState.name);
					}

					return true;
				}
				if (command.equals("cn")) {
					ChatUI.showMessage("X\u00f3a nh\u00f3m");
					partyLeader = null;
					partyMembers.removeAllElements();
					return true;
				}
				if (command.equals("sn")) {
					ChatUI.showMessage("L\u01b0u nh\u00f3m");
					if (ChatUI.party.size() > 0)
						partyLeader = ((PartyMember) ChatUI.party.firstElement()).name;
					return true;
				}
				if (command.equals("tsn")) {
					if (ChatUI.party.size() > 0 && ((PartyMember) ChatUI.party.firstElement()).charId == GameState.getInstance().charId) {
						SkillBook skillBook;
						if ((skillBook = SkillBook.findByLevel(number)) == null) {
							ChatUI.showMessage("T\u00e0n s\u00e1t nh\u00f3m all");
							runTradeStep();
						} else {
							ChatUI.showMessage("T\u00e0n s\u00e1t nh\u00f3m " + skillBook.getTemplate().name + " lv " + number);
							runTradeStep();
						}

						tradeTask.groupMode = true;
						return true;
					} else {
						ChatUI.showMessage("Ch\u01b0a c\u00f3 nh\u00f3m ho\u1eb7c b\u1ea1n kh\u00f4ng l\u00e0 nh\u00f3m tr\u01b0\u1edfng");
						return true;
					}
				}
				if (command.equals("tsnx")) {
					if (ChatUI.party.size() > 0 && ((PartyMember) ChatUI.party.firstElement()).charId == GameState.getInstance().charId) {
						SkillDef skill = number >= 0 && number < SkillBook.templates.length
								? SkillBook.templates[number]
								: null;
						if (skill == null) {
							ChatUI.showMessage("T\u00e0n s\u00e1t nh\u00f3m all");
							runTradeStep();
						} else {
							ChatUI.showMessage("T\u00e0n s\u00e1t nh\u00f3m " + skill.name + " id " + number);
							runTradeStep();
						}

						tradeTask.groupMode = true;
						return true;
					} else {
						ChatUI.showMessage("Ch\u01b0a c\u00f3 nh\u00f3m ho\u1eb7c b\u1ea1n kh\u00f4ng l\u00e0 nh\u00f3m tr\u01b0\u1edfng");
						return true;
					}
				}
				if (command.equals("tsan")) {
					if (ChatUI.party.size() > 0 && ((PartyMember) ChatUI.party.firstElement()).charId == GameState.getInstance().charId) {
						ChatUI.showMessage("T\u00e0n s\u00e1t nh\u00f3m all");
						runTradeStep();
						tradeTask.groupMode = true;
						ServerLink.getInstance().sendPartyChat("tsa " + tradeTask.mapId + " " + tradeTask.zoneId);
						return true;
					} else {
						ChatUI.showMessage("Ch\u01b0a c\u00f3 nh\u00f3m ho\u1eb7c b\u1ea1n kh\u00f4ng l\u00e0 nh\u00f3m tr\u01b0\u1edfng");
						return true;
					}
				} else {
					if (command.equals("cy")) {
						if (activeTask == null) {
							ChatUI.showMessage("B\u1ea1n ch\u01b0a up y\u00ean");
						} else {
							int gained = GameState.getInstance().yen - activeTask.startYen;
							int seconds = (int) ((System.currentTimeMillis() - activeTask.startTime) / 1000L);
							ChatUI.showMessage("Up " + gained + " trong " + TimeFormat.format(seconds) + " perh=" +
									((long) gained * 3600 / Math.max(seconds, 1)));
						}

						return true;
					}
					if (command.equals("clv")) {
						if (activeTask == null) {
							ChatUI.showMessage("B\u1ea1n ch\u01b0a up level");
						} else {
							long gainedLong;
							float pctGain =
									(gainedLong = GameState.getInstance().exp - activeTask.startExp) * 10000L /
											ChatUI.expTable[GameState.getInstance().level] /
											100.0F;
							number = (int) ((System.currentTimeMillis() - activeTask.startTime) / 1000L);
							long perHour;
							float perHourPct = (perHour = gainedLong * 3600L / Math.max(number, 1)) *
									10000L /
									ChatUI.expTable[GameState.getInstance().level] /
									100.0F;
							ChatUI.showMessage("Up " + gainedLong + " - " + pctGain + "% trong " +
									TimeFormat.format(number) + " perh=" + perHour + " - " + perHourPct + "%");
						}

						return true;
					}
					if (command.equals("h")) {
						Calendar calendar = Clock.now();
						ChatUI.showMessage(
								"Time " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
						return true;
					}
					if (command.equals("ld")) {
						(new Thread(new ReloadThread(this))).start();
						return true;
					}
					return false;
				}
			}
		}
		ChatUI.showMessage("Ph\u00e1 b\u0103ng");
		bossBlocked = false;
		skillBlocked = false;
		return true;
	}

	private static void sendChat(String name, String message) {
		ServerLink.getInstance().sendPrivateChat(name, message);
		Sys.Sleep(20L);
	}

	public static void handleTradeChat(String sender, String text) {
		boolean allowed;
		WhisperEntry entry;
		if ((entry = WhisperManager.getInstance().find(sender)) == null) {

			allowed = true;
		} else if (System.currentTimeMillis() - entry.lastTime > 2000L) {
			entry.lastTime = System.currentTimeMillis();
			allowed = true;
		} else {
			allowed = false;
		}

		if (allowed) {
			if (text.equals("dsfsdfdsfdsfdsf\u00e1dfdsfdsfdsfsd")) {
				sendChat(sender, "\u0110\u00e3 ch\u1eb7n. Giao d\u1ecbch l\u1ea1i sau 10ph");
			} else if (activeTask instanceof BettingBot) {
				if (Blacklist.contains(sender) && Blacklist.contains(sender + " log")) {
					sendChat(sender, "\u0110\u00e3 ch\u1eb7n. Giao d\u1ecbch l\u1ea1i sau 10ph");
				} else {
					String lower = text.toLowerCase().trim();
					String target = sender;
					if (MapTable.currentMapId == mapId && MapTable.currentZone == zoneId) {
						if (BettingBot.depositDone) {
							if (BettingBot.payoutSent && sender.equals(BettingBot.ownerName)) {
								int remaining = (int) ((600000L - (System.currentTimeMillis() - BettingBot.lastActionTime)) /
										1000L);
								ServerLink.getInstance().sendPrivateChat(target, "C\u00f2n " + remaining + "s \u0111\u1ec3 giao d\u1ecbch l\u1ea5y xu");
								sleepMs(250L);
								return;
							}

							ServerLink.getInstance().sendPrivateChat(sender, BettingBot.timestampPrefix() + "\u0110\u00e3 c\u00f3 kh\u00e1ch thu\u00ea \u1ea1");
							sleepMs(200L);
							return;
						}

						if (!BettingBot.sessionActive) {
							if (lower.equals("vtdfsdfdsfdsfsdfsdfsd")) {
								ServerLink.getInstance().sendPrivateChat(
										sender, BettingBot.timestampPrefix() + "T\u1edb \u1edf " + MapTable.mapNames[MapTable.currentMapId] + " khu " +
												MapTable.currentZone);
								sleepMs(1200L);
								return;
							}

							int amount;
							if ((amount = parseIntSafe(lower)) > 0 && amount <= 120) {
								if (amount >= 11 && amount <= 120) {
									if (GameState.getInstance().coins >= 10000001) {
										ServerLink.getInstance().sendPrivateChat(
												target,
												BettingBot.timestampPrefix() + "B\u1ea1n c\u00f3 t\u1ed1i \u0111a 90s \u0111\u1ec3 GD xu min 1tr max 50tr");
										BettingBot.countdownLimit = amount;
										BettingBot.sessionActive = true;
										BettingBot.awaitingPayment = false;
										BettingBot.payoutPending = false;
										BettingBot.depositDone = false;
										BettingBot.betPlaced = false;
										BettingBot.dealStarted = false;
										BettingBot.payoutSent = false;
										BettingBot.withdrawalSent = false;
										BettingBot.ownerName = target;
										BettingBot.withdrawalSent = false;
										BettingBot.roundFinished = false;
										BettingBot.sessionStart = System.currentTimeMillis();
										BettingBot.lastActionTime = System.currentTimeMillis();
										BettingBot.sessionActive = true;
										return;
									}

									ServerLink.getInstance().sendPrivateChat(
											target,
											BettingBot.timestampPrefix() + "Xin l\u1ed7i s\u1ed1 xu hi\u1ec7n t\u1ea1i kh\u00f4ng \u0111\u1ee7 10M xu!");
									BettingBot.sessionActive = false;
									BettingBot.awaitingPayment = false;
									BettingBot.payoutPending = false;
									BettingBot.depositDone = false;
									BettingBot.betPlaced = false;
									BettingBot.dealStarted = false;
									BettingBot.payoutSent = false;
									BettingBot.withdrawalSent = false;
									BettingBot.withdrawalSent = false;
									BettingBot.roundFinished = false;
									BettingBot.sessionStart = System.currentTimeMillis();
									BettingBot.lastActionTime = System.currentTimeMillis();
									return;
								}

								ServerLink.getInstance().sendPrivateChat(
										target, BettingBot.timestampPrefix() + "Sai c\u00fa ph\u00e1p. Chat s\u1ed1 t\u1eeb 11-120");
								BettingBot.sessionActive = false;
								BettingBot.awaitingPayment = false;
								BettingBot.payoutPending = false;
								BettingBot.depositDone = false;
								BettingBot.betPlaced = false;
								BettingBot.dealStarted = false;
								BettingBot.payoutSent = false;
								BettingBot.withdrawalSent = false;
								BettingBot.withdrawalSent = false;
								BettingBot.roundFinished = false;
								BettingBot.sessionStart = System.currentTimeMillis();
								BettingBot.lastActionTime = System.currentTimeMillis();
								return;
							}

							ServerLink.getInstance().sendPrivateChat(
									target, BettingBot.timestampPrefix() + "Nh\u00e2n v\u1eadt \u0111\u1eb7t thu\u00ea VXMM c\u1ee7a " + renterName);
							sleepMs(1000L);
							ServerLink.getInstance().sendPrivateChat(
									target,
									"Chat s\u1ed1 11-120 (s\u1ed1 gi\u00e2y mu\u1ed1n \u0111\u1eb7t),sau \u0111\u00f3 giao d\u1ecbch xu mu\u1ed1n ch\u01a1i. R\u1ed3i l\u00f3t d\u00e9p h\u00f3ng k\u1ebft qu\u1ea3");
							sleepMs(1000L);
							ServerLink.getInstance().sendPrivateChat(
									target, BettingBot.timestampPrefix() + "M\u00ecnh \u1edf " + MapTable.mapNames[MapTable.currentMapId] +
											"  khu " + MapTable.currentZone);
							return;
						}

						if (sender.equals(BettingBot.ownerName)) {
							if (System.currentTimeMillis() - BettingBot.sessionStart <= 90000L) {
								int waitLeft = (int) ((90000L - (System.currentTimeMillis() - BettingBot.sessionStart)) /
										1000L);
								ServerLink.getInstance().sendPrivateChat(
										target, "C\u00f2n " + waitLeft + "s \u0111\u1ec3 giao d\u1ecbch \u0111\u1ec3 xu \u0111\u1eb7t vxmm");
								sleepMs(250L);
								return;
							}

							ServerLink.getInstance().sendPrivateChat(BettingBot.ownerName, BettingBot.timestampPrefix() + "\u0110\u00e3 h\u1ebft th\u1eddi gian giao d\u1ecbch");
							BettingBot.sessionActive = false;
							BettingBot.awaitingPayment = false;
							BettingBot.payoutPending = false;
							BettingBot.depositDone = false;
							BettingBot.betPlaced = false;
							BettingBot.dealStarted = false;
							BettingBot.payoutSent = false;
							BettingBot.withdrawalSent = false;
							BettingBot.withdrawalSent = false;
							BettingBot.roundFinished = false;
							BettingBot.sessionStart = System.currentTimeMillis();
							BettingBot.lastActionTime = System.currentTimeMillis();
							if (!Blacklist.contains(BettingBot.ownerName)) {
								Blacklist.add(BettingBot.ownerName);
								return;
							}

							if (Blacklist.contains(BettingBot.ownerName) && !Blacklist.hasStrike(BettingBot.ownerName)) {
								Blacklist.add(BettingBot.ownerName + " 1");
								return;
							}

							if (Blacklist.contains(BettingBot.ownerName + " 1")) {
								Blacklist.remove(BettingBot.ownerName + " 1");
								Blacklist.add(BettingBot.ownerName + " 2");
								return;
							}

							if (Blacklist.contains(BettingBot.ownerName + " 2")) {
								Blacklist.remove(BettingBot.ownerName + " 2");
								Blacklist.add(BettingBot.ownerName + " log");
								return;
							}
						} else {
							ServerLink.getInstance().sendPrivateChat(sender, BettingBot.timestampPrefix() + "\u0110\u00e3 c\u00f3 kh\u00e1ch thu\u00ea \u1ea1");
							sleepMs(250L);
						}
					}
				}
			}
		}
	}
	private static String[] splitString(String text, String delimiter) {
		// Count occurrences of delimiter
		int count = 0;
		int delimiterLen = delimiter.length();
		int index = text.indexOf(delimiter, 0);

		while (index != -1) {
			count++;
			index = text.indexOf(delimiter, index + delimiterLen);
		}

		// Create array to hold result
		String[] result = new String[count + 1];

		// Split the string
		int currentIndex = 0;
		index = text.indexOf(delimiter);
		int startIndex = 0;

		while (index != -1) {
			result[currentIndex] = text.substring(startIndex, index);
			startIndex = index + delimiterLen;
			index = text.indexOf(delimiter, startIndex);
			currentIndex++;
		}

		// Add the last part
		result[currentIndex] = text.substring(startIndex, text.length());

		return result;
	}

	public static void parseTradeResult(String header, short seconds, String total, short rateWhole,
	                                    String rateDecimals, short spare, String resultText, String betText, byte status) {
		try {
			if (status != 0)
				return;

			wheelSeconds = seconds;
			winRate = rateWhole;
			winRateDecimals = rateDecimals;
			myBet = parseIntSafe(betText);
			wheelTotal = total.trim();
			header = resultText.trim();
			String[] parts = new String[3];

			if (header.indexOf("Ng\u01b0\u1eddi v\u1eeba chi\u1ebfn th\u1eafng: ") != -1 && header.indexOf("S\u1ed1 xu th\u1eafng: ") != -1) {
				int winnerIndex = header.indexOf("Ng\u01b0\u1eddi v\u1eeba chi\u1ebfn th\u1eafng: ");
				int amountIndex = header.indexOf("S\u1ed1 xu th\u1eafng: ");
				int entryIndex = header.indexOf("S\u1ed1 xu tham gia: ");
				int endIndex = header.length();
				parts[0] = header.substring(winnerIndex + 23, amountIndex).trim();

				parts[1] = header.substring(amountIndex + 13, entryIndex).trim();
				parts[2] = header.substring(entryIndex + 16, endIndex).trim();
				parts[1] = normalizeAmount(parts[1]);
				parts[2] = normalizeAmount(parts[2]);
			} else {
				parts[0] = header;
			}

			resultWinner = parts[0];
			resultAmount = parseIntSafe(parts[1]);
			parseIntSafe(parts[2]);
		} catch (Exception ignored) {
		}
	}
	// Strips the thousands separators from the first word of an amount, or gives "0"
	private static String normalizeAmount(String amount) {
		int spaceIndex;
		if (amount.indexOf(".") != -1) {
			spaceIndex = amount.indexOf(" ");
			amount = amount.substring(0, spaceIndex).trim();

			if (amount.indexOf(".") != -1) {
				spaceIndex = amount.indexOf('.');
				int lastDot = amount.lastIndexOf('.');
				if (spaceIndex == lastDot) {
					String head = amount.substring(0, spaceIndex);
					String tail = amount.substring(spaceIndex + 1, amount.length());

					amount = head + tail;
				} else {
					String head = amount.substring(0, spaceIndex);
					String tail = amount.substring(spaceIndex + 1, lastDot);
					amount = amount.substring(lastDot + 1, amount.length());
					amount = head + tail + amount;
				}
			} else {
				amount = "0";
			}
		} else {
			amount = "0";
		}

		return amount;
	}

	public static int parseIntSafe(String text) {
		try {
			return Integer.parseInt(text);
		} catch (Exception ex) {
			return 0;
		}
	}

	public final void handleRemoteCommand(String sender, String message) {
		if (!GameState.acceptLeaderCommands || partyLeader == null || !sender.equals(partyLeader) ||
				GameState.getInstance().name.equals(partyLeader)) {
			return;
		}

		String[] parts = splitString(message, " ");
		try {
			if (parts[0].equals("tsa")) {
				BettingBot bettingBot = tradeTask;
				int map = Integer.parseInt(parts[1]);
				int zone = Integer.parseInt(parts[2]);
				bettingBot.initSession();
				bettingBot.mapId = map;
				bettingBot.zoneId = zone;

				tradeTask.groupMode = true;
				pushTask(tradeTask);
				return;
			} else if (parts[0].equals("ts")) {
				BettingBot bettingBot = tradeTask;
				int map = Integer.parseInt(parts[1]);
				int zone = Integer.parseInt(parts[2]);
				bettingBot.initSession();
				bettingBot.mapId = map;
				bettingBot.zoneId = zone;
				tradeTask.groupMode = true;
				pushTask(tradeTask);
				return;
			}

			if (activeTask == null)
				return;
			if (parts[0].equals("map")) {
				activeTask.mapId = Integer.parseInt(parts[1]);
				return;
			} else if (!parts[0].equals("khu")) {
				return;
			}

			activeTask.zoneId = Integer.parseInt(parts[1]);
			return;
		} catch (Exception exc) {
			exc.printStackTrace();
			return;
		}
	}

	public static void initDefaults() {
		instance = new AutoBot();
		running = false;
		tradeTask = new BettingBot();
		skillTask = new CraftTask();
		rate = 5;
		rentMessagePrefix = " Bot dat thue vxmm cua ";
		fakeWarning = " Anh em chu \u00fd can than fake nhe ";
		chatInterval = 30000L;
		partyLeader = null;
		partyMembers = new ObjectList();
		accountName = "";
		accountPassword = "";
		serverId = 5;
		renterName = "";
		characterName = "";
		posX = 1602;
		posY = 576;
		zoneId = 15;
		mapId = 72;
		statusInterval = 0L;
		lastLookupTime = 0L;
		levelIndex = 0L;
		pickupItemIds = new short[30];
		pickupRange = -1;
		sweepRange = -1;
		sweepX = -1;
		sweepY = -1;
		attractItems = false;
		attackMoveEnabled = false;
		savedXs = new ObjectList();
		savedYs = new ObjectList();
		zoneAttackEnabled = false;
		intList = new int[0];
		keepAliveEnabled = false;
		tradeTimeout = 60;
		tradeRetries = 3;
		tradeAttempt = 0;
		tradeCount = 3;
		tradeDelay = 45;
		lastTradeTime = 0L;
		skillWhitelist = new ObjectList();
		targetList = new ObjectList();
		positionKeys = new ObjectList();
		positionValues = new ObjectList();
		chietkhau = 100;
		for (int i = 0; i < pickupItemIds.length; i++) {
			pickupItemIds[i] = -1;
		}

		lastSaleTime = 0L;
		bossBlocked = false;
		skillBlocked = false;
		fakeSpeedEnabled = false;
		fakeSpeed = 5;
		fakeWidthEnabled = false;
		fakeWidth = 75;
		fakeHeightEnabled = false;
		fakeHeight = 75;
		fakeLevelEnabled = false;
		fakeLevel = 100;
		autoChatEnabled = true;
		spareFlag = false;
		wheelSeconds = -1;
		wheelTotal = "";
		winRate = -1;
		winRateDecimals = "";
		myBet = -1;
		resultWinner = "";
		resultAmount = -1;
	}

	public static void resetAll() {
		instance = null;
		running = false;
		worker = null;
		activeTask = null;
		tradeTask = null;
		skillTask = null;
		accountUrl = null;
		statusUrl = null;
		depositUrl = null;
		resultUrl = null;
		payoutUrl = null;
		rate = 0;
		rentMessagePrefix = null;
		fakeWarning = null;
		chatInterval = 0L;
		partyLeader = null;
		partyMembers = null;
		accountName = null;
		accountPassword = null;
		serverId = 0;
		renterName = null;
		characterName = null;
		posX = 0;
		posY = 0;
		zoneId = 0;
		mapId = 0;
		statusInterval = 0L;
		lastLookupTime = 0L;
		levelIndex = 0L;
		pickupItemIds = null;
		pickupRange = 0;
		sweepRange = 0;
		sweepX = 0;
		sweepY = 0;
		attractItems = false;
		attackMoveEnabled = false;
		pendingCounter = 0;
		savedXs = null;
		savedYs = null;
		zoneAttackEnabled = false;
		waitCounter = 0;
		waitTicks = 0;
		intList = null;
		keepAliveEnabled = false;
		tradeTimeout = 0;
		tradeRetries = 0;
		tradeAttempt = 0;
		tradeCount = 0;
		tradeDelay = 0;
		lastTradeTime = 0L;
		skillWhitelist = null;
		targetList = null;
		positionKeys = null;
		positionValues = null;
		tickTime = 0L;
		lastSaleTime = 0L;
		bossBlocked = false;
		skillBlocked = false;
		fakeSpeedEnabled = false;
		fakeSpeed = 0;
		fakeWidthEnabled = false;
		fakeWidth = 0;
		fakeHeightEnabled = false;
		fakeHeight = 0;
		fakeLevelEnabled = false;
		fakeLevel = 0;
		autoChatEnabled = false;
		spareFlag = false;
		wheelSeconds = 0;
		wheelTotal = null;
		winRate = 0;
		winRateDecimals = null;
		myBet = 0;
		resultWinner = null;
		resultAmount = 0;
		chietkhau = 0;
	}
}
