package app.betting;

import java.util.Calendar;
import java.util.Random;

final public class BettingBot extends BotTask {
	private long lastChatTime;
	private long lastStatusTime;
	private long lastReportTime;
	private long lastRefreshTime;

	private static boolean chatToggle;
	private static boolean statusSent;
	public static boolean awaitingPayment; // đang chờ nhận xu
	public static boolean payoutPending; // đã xác nhận trả xu, chờ hoàn tất
	public static boolean depositDone; // xác nhận đặt cược
	public static boolean dealStarted; // bot đã xác nhận giao dịch nhận xu
	private static boolean cutoffWarned;
	private static boolean bettingLocked;
	private static boolean waitingForRound;// chờ lượt
	private long lastRoundTime;
	public static boolean roundFinished; // đã có kết quả ván
	public static boolean payoutSent;
	private static boolean tradeQueued; // có yêu cầu giao dịch đang chờ
	public static boolean betPlaced; // trạng thái đặt cược
	public static boolean withdrawalSent;

	private static boolean positionToggle;

	public static String dealerName;// người giao dịch
	public static String ownerName;// khách đang thuê
	private String counterpartName; // tên đối tượng đang giao dịch

	private static int roundStartBalance;// số lượng xu lúc bắt đầu giao dịch
	private static int savedCountdown;
	private static int balanceBeforeBet;// số lượng xu sau khi đặt
	private static int balanceAfterBet;// số lượng xu sau khi có kết quả
	private static int payoutAmount;// số xu trả lại sau chiết khấu
	public static int countdownLimit;// số giây còn lại để bắt đầu đặt cược
	private static int preDepositBalance;// số lượng xu trước khi cược
	public static boolean tradeAborted; // lỗi giao dịch
	public static int betAmount; // số xu khách gửi để cược
	public static boolean sessionActive;// đang có khách thuê
	public static long sessionStart;// thời gian bắt đầu cược
	public static long lastActionTime;
	private static long lastWarnTime;// thời gian đặt
	private static long lastRefundTime;
	private static long lastCleanupTime;// thời gian dọn chặn
	private static Random random;
	private static long lastPaymentTime;// thời điểm nhận xu

	static {
		Static.regClass(0);
		cinitclone();
	}

	public final void onTradeRequest(String playerName, int playerId) {
		if (MapTable.currentMapId == AutoBot.mapId && MapTable.currentZone == AutoBot.zoneId) {
			if (depositDone) {
				if (payoutSent && playerName.equals(ownerName)
						&& System.currentTimeMillis() - lastActionTime <= 599000) {
					Service.get().acceptTrade(playerId);
					counterpartName = playerName;
					tradeQueued = true;
					return;
				}
				Service.get().rejectTrade();
				Service.get().chatTo(playerName, timestampPrefix() + "Đã có khách thuê ạ");
				AutoBot.sleepMs(500);
				return;
			}
			if (sessionActive) {
				if (!playerName.equals(ownerName)) {
					Service.get().rejectTrade();
					Service.get().chatTo(playerName, timestampPrefix() + "Đã có khách thuê ạ");
					AutoBot.sleepMs(500);
					return;
				}
				if (System.currentTimeMillis() - sessionStart > 90000) {
					Service.get().rejectTrade();
					Service.get().chatTo(playerName, timestampPrefix() + "Đã hết thời gian giao dịch");
					sessionActive = false;
					awaitingPayment = false;
					payoutPending = false;
					depositDone = false;
					betPlaced = false;
					dealStarted = false;
					payoutSent = false;
					withdrawalSent = false;
					withdrawalSent = false;
					roundFinished = false;
					sessionStart = System.currentTimeMillis();
					lastActionTime = System.currentTimeMillis();
					if (!Blacklist.contains(ownerName)) {
						Blacklist.add(ownerName);
					} else if (Blacklist.contains(ownerName) && !Blacklist.hasStrike(ownerName)) {
						Blacklist.add(ownerName + " 1");
					} else if (Blacklist.contains(ownerName + " 1")) {
						Blacklist.remove(ownerName + " 1");
						Blacklist.add(ownerName + " 2");
					} else if (Blacklist.contains(ownerName + " 2")) {
						Blacklist.remove(ownerName + " 2");
						Blacklist.add(ownerName + " log");
					}
					AutoBot.sleepMs(500);
					return;
				}
				if (!awaitingPayment && !dealStarted) {
					Service.get().acceptTrade(playerId);
					counterpartName = playerName;
					tradeQueued = true;
					return;
				}
				Service.get().rejectTrade();
				if (awaitingPayment && GameState.getInstance().coins >= betAmount + preDepositBalance) {
					Service.get().chatTo(playerName, timestampPrefix() + "Nhận đc " + betAmount + " từ " + ownerName);
					AutoBot.sleepMs(250);
					return;
				}
			} else {
				Service.get().rejectTrade();
				AutoBot.sleepMs(500);
			}
		}
	}

	@Override
	public final void tick() throws InterruptedException {
		// Purge the blacklist every 600 seconds
		if (System.currentTimeMillis() - lastCleanupTime >= 600000) {
			Blacklist.purgeExpired();
			lastCleanupTime = System.currentTimeMillis();
		}

		if (GameState.getInstance().hp <= 0 || GameState.getInstance().state == 14 || GameState.getInstance().state == 5) {
			if (GameState.autoRevive) {
				BotTask.revive(true);
				return;
			}
			return;
		}

		if (MapTable.currentMapId != AutoBot.mapId || MapTable.currentZone != AutoBot.zoneId) {
			travelTo(AutoBot.mapId, AutoBot.zoneId, targetX, targetY);
			return;
		}

		if (depositDone) {
			if (System.currentTimeMillis() - lastRefreshTime >= 30000 // thời gian tải lại
					&& System.currentTimeMillis() - lastRefreshTime < 33000) {
				refresh();
			} else if (System.currentTimeMillis() - lastRefreshTime >= 33000) {
				lastRefreshTime = System.currentTimeMillis();
			}
			if (System.currentTimeMillis() - lastPaymentTime <= 500) {
				cutoffWarned = false;
				bettingLocked = false;
				lastWarnTime = System.currentTimeMillis();
				Service.get().sendWheelCommand((short) 101, "", (byte) 0);
				AutoBot.sleepMs(200);
				return;
			}
			if (betPlaced == false) {
				if (GameState.getInstance().x != AutoBot.posX || GameState.getInstance().y != AutoBot.posY) {
					GameState.moveTo(AutoBot.posX, AutoBot.posY);
					AutoBot.sleepMs(200);
					return;
				}

				// If betting is closed
				if (AutoBot.wheelSeconds <= 10 && cutoffWarned == false) {
					if (cutoffWarned && System.currentTimeMillis() - lastWarnTime < 1000) {
						return;
					}
					if (cutoffWarned == false) {
						cutoffWarned = true;
						Service.get().chatTo(ownerName, timestampPrefix()
								+ "VXMM chỉ còn 10s không thể đặt ở ván này. \r\nAe hóng đặt ở ván sau nhé!");
					}
					lastWarnTime = System.currentTimeMillis();
					Service.get().sendWheelCommand((short) 101, "", (byte) 0);
					AutoBot.sleepMs(500);
					return;
				}

				// If betting window is open
				else {
					if (System.currentTimeMillis() - lastWarnTime >= 1000) {
						Service.get().sendWheelCommand((short) 101, "", (byte) 0);
						lastWarnTime = System.currentTimeMillis();
					}
					// Place the bet once the countdown is near the limit
					if (GameState.getInstance().coins >= 10000001 && AutoBot.wheelSeconds <= countdownLimit + 2 && AutoBot.wheelSeconds > 10) {
						Service.get().sendWheelCommand((short) 100, "" + betAmount, (byte) 0);
						if (bettingLocked == false) {
							savedCountdown = AutoBot.wheelSeconds;
							bettingLocked = true;
						}
						cutoffWarned = true;
						AutoBot.sleepMs(500);
					}
					// The bet has been registered
					if (AutoBot.myBet > 0) {
						betPlaced = true;
						cutoffWarned = true;
						waitingForRound = false;
						roundFinished = false;
						Service.get().chatTo(ownerName, timestampPrefix() + "Đã đặt " + AutoBot.myBet + "Xu ở s" + AutoBot.serverId
								+ "Tổng số xu cược: " + AutoBot.wheelTotal + "\r\nTỷ lệ thắng: " + AutoBot.winRate + ","
								+ AutoBot.winRateDecimals + "%");
						AutoBot.sleepMs(500);
					}
				}
			} else {
				if (roundFinished == false) {
					if (GameState.getInstance().x != AutoBot.posX || GameState.getInstance().y != AutoBot.posY) {
						GameState.moveTo(AutoBot.posX, AutoBot.posY);
						AutoBot.sleepMs(200);
						return;
					}
					if (cutoffWarned || System.currentTimeMillis() - lastWarnTime >= 2500) {
						cutoffWarned = false;
						payoutSent = false;
						lastWarnTime = System.currentTimeMillis();
						Service.get().sendWheelCommand((short) 101, "", (byte) 0);
						AutoBot.sleepMs(100);
					}
					// Betting closed for this round
					if (AutoBot.wheelSeconds <= 10 && waitingForRound == false) {
						waitingForRound = true;
						balanceBeforeBet = GameState.getInstance().coins;
						payoutSent = false;
						Service.get().chatTo(ownerName,
								timestampPrefix() + "Chốt VXMM đã đặt " + AutoBot.myBet + "Xu" + "\r\nTổng số xu cược: " + AutoBot.wheelTotal
								+ "\r\nTỷ lệ thắng: " + AutoBot.winRate + "," + AutoBot.winRateDecimals + "%");
						return;
					}
					// Next round started, the result is known
					else if (AutoBot.wheelSeconds >= 110 && waitingForRound) {
						waitingForRound = false;
						roundFinished = true;
						payoutSent = false;
						lastWarnTime = System.currentTimeMillis();
						return;
					}
				} else {
					if (payoutSent == false) {
						if (GameState.getInstance().x == AutoBot.posX && GameState.getInstance().y == AutoBot.posY) {
							if (System.currentTimeMillis() - lastWarnTime > 2000) {
								if (AutoBot.resultWinner.equals(GameState.getInstance().name)) {
									if (balanceAfterBet >= balanceBeforeBet) {
										String url = AutoBot.fetchUrl(AutoBot.resultUrl + "?bot=" + GameState.getInstance().name + "&user=" + ownerName + "&server=" + AutoBot.serverId
												+ "&nhanxu=" + betAmount + "&status=chienthang&xuthang=" + AutoBot.resultAmount);
										System.out.println(url);
										payoutSent = true;
										withdrawalSent = false;
										lastActionTime = System.currentTimeMillis();
										int value = (int) ((long) AutoBot.resultAmount * AutoBot.chietkhau / 100);
										payoutAmount = AutoBot.resultAmount - value;

										value = AutoBot.resultAmount / 1000000;
										Service.get().chatTo(ownerName, timestampPrefix() + "Win vxmm rồi bạn ơi.\r\nSố xu thắng: " + AutoBot.resultAmount
												+ "Xu cỡ " + value + "tr xu. \r\nSố xu lấy được: " + payoutAmount + "Xu."
												+ "\r\nBạn có tối đa 10ph để lấy xu.");
										return; // trả xu
									} else {
										String url = AutoBot.fetchUrl(AutoBot.resultUrl + "?bot=" + GameState.getInstance().name + "&user=" + ownerName + "&server=" + AutoBot.serverId
												+ "&nhanxu=" + betAmount + "&status=khongtraxu&xuthang=" + AutoBot.resultAmount);
										System.out.println(url);
										Service.get().chatTo(ownerName, timestampPrefix() + "Xin lỗi vxmm không trả xu!");
										AutoBot.sleepMs(200);
										sessionActive = false;
										awaitingPayment = false;
										payoutPending = false;
										depositDone = false;
										betPlaced = false;
										dealStarted = false;
										payoutSent = false;
										withdrawalSent = false;
										withdrawalSent = false;
										roundFinished = false;
										sessionStart = System.currentTimeMillis();
										lastActionTime = System.currentTimeMillis();
										return;

									}
								} else {
									String url = AutoBot.fetchUrl(AutoBot.resultUrl + "?bot=" + GameState.getInstance().name + "&user=" + ownerName + "&server=" + AutoBot.serverId
											+ "&nhanxu=" + betAmount + "&status=thatbai");
									System.out.println(url);
									Service.get().chatTo(ownerName, timestampPrefix() + "Tạch rồi bạn ạ :(((\r\nNgười thắng là: " + AutoBot.resultWinner
											+ "\r\nMod by sampleuser");
									AutoBot.sleepMs(200);
									sessionActive = false;
									awaitingPayment = false;
									payoutPending = false;
									depositDone = false;
									betPlaced = false;
									dealStarted = false;
									payoutSent = false;
									withdrawalSent = false;
									withdrawalSent = false;
									roundFinished = false;
									sessionStart = System.currentTimeMillis();
									lastActionTime = System.currentTimeMillis();
									return;

								}
							} else {
								AutoBot.sleepMs(500);
								balanceAfterBet = GameState.getInstance().coins;
								return;
							}

						} else {
							GameState.moveTo(AutoBot.posX, AutoBot.posY);
							AutoBot.sleepMs(200);
							return;
						}

					} else {
						if (withdrawalSent) {
							Waypoint Waitpoint = GameScreen.getWaypoint(5);
							if (GameState.getInstance().x == Waitpoint.x && GameState.getInstance().y == Waitpoint.y) {
								if (GameState.getInstance().coins > 10000001) {
									if (System.currentTimeMillis() - lastRefundTime >= 30000) {
										Service.get().storeCoins(GameState.getInstance().coins - 10000001);
										lastRefundTime = System.currentTimeMillis();
										return;
									} else {
										AutoBot.sleepMs(1000);
										return;
									}
								} else {
									sessionActive = false;
									awaitingPayment = false;
									payoutPending = false;
									depositDone = false;
									betPlaced = false;
									dealStarted = false;
									payoutSent = false;
									withdrawalSent = false;
									withdrawalSent = false;
									roundFinished = false;
									sessionStart = System.currentTimeMillis();
									lastActionTime = System.currentTimeMillis();
									return;

								}

							} else {
								GameState.moveTo(Waitpoint.x, Waitpoint.y);
								AutoBot.sleepMs(1000);
								return;
							}

						}
						if (System.currentTimeMillis() - lastActionTime >= 600000 + 5000) {
							Waypoint Waitpoint = GameScreen.getWaypoint(5);
							if (GameState.getInstance().x == Waitpoint.x && GameState.getInstance().y == Waitpoint.y) {
								if (GameState.getInstance().coins > 10000001) {
									if (System.currentTimeMillis() - lastRefundTime >= 30000) {
										Service.get().storeCoins(GameState.getInstance().coins - 10000001);
										lastRefundTime = System.currentTimeMillis();
										return;
									} else {
										AutoBot.sleepMs(1000);
										return;
									}
								} else {
									Service.get().chatTo(ownerName, timestampPrefix() + "Đã quá thời gian lấy xu. Reset vxmm");
									AutoBot.sleepMs(200);
									sessionActive = false;
									awaitingPayment = false;
									payoutPending = false;
									depositDone = false;
									betPlaced = false;
									dealStarted = false;
									payoutSent = false;
									withdrawalSent = false;
									withdrawalSent = false;
									roundFinished = false;
									sessionStart = System.currentTimeMillis();
									lastActionTime = System.currentTimeMillis();
									return;

								}

							} else {
								GameState.moveTo(Waitpoint.x, Waitpoint.y);
								AutoBot.sleepMs(1000);
								return;
							}

						}
						if (GameState.getInstance().x != AutoBot.posX || GameState.getInstance().y != AutoBot.posY) {
							GameState.moveTo(AutoBot.posX, AutoBot.posY);
							AutoBot.sleepMs(200);
							return;
						}
						if (tradeQueued) {
							if (findPlayerByName(counterpartName) == null) {
								tradeQueued = false;
								AutoBot.sleepMs(500);
								return;
							} else {
								if (counterpartName.equals(ownerName)) {
									roundStartBalance = GameState.getInstance().coins;
									payoutPending = false;
									runPayoutPhase();
									AutoBot.sleepMs(500);
									tradeQueued = false;
									return;
								}
							}
						} else {
							return;
						}
					}
				}
			}
		}
		else {
			if (sessionActive) {
				if (System.currentTimeMillis() - sessionStart > 90 * 1000 + 5000) {
					Service.get().chatTo(ownerName, timestampPrefix() + "Đã hết thời gian giao dịch");
					sessionActive = false;
					awaitingPayment = false;
					payoutPending = false;
					depositDone = false;
					betPlaced = false;
					dealStarted = false;
					payoutSent = false;
					withdrawalSent = false;
					withdrawalSent = false;
					roundFinished = false;
					sessionStart = System.currentTimeMillis();
					lastActionTime = System.currentTimeMillis();
					if (!Blacklist.contains(ownerName)) {
						Blacklist.add(ownerName);
					} else {
						if (Blacklist.contains(ownerName) && !Blacklist.hasStrike(ownerName)) {
							Blacklist.add(ownerName + " 1");
						} else {
							if (Blacklist.contains(ownerName + " 1")) {
								Blacklist.remove(ownerName + " 1");
								Blacklist.add(ownerName + " 2");
							} else {
								if (Blacklist.contains(ownerName + " 2")) {
									Blacklist.remove(ownerName + " 2");
									Blacklist.add(ownerName + " log");
								}
							}
						}
					}
				}
			}
			if (tradeQueued) {
				if (findPlayerByName(counterpartName) == null) {
					tradeQueued = false;
					AutoBot.sleepMs(500);
					return;
				} else {
					if (counterpartName.equals(ownerName)) {
						preDepositBalance = GameState.getInstance().coins;
						awaitingPayment = false;
						dealStarted = false;
						runDepositPhase();
						AutoBot.sleepMs(500);
						tradeQueued = false;
						return;
					}
				}
			} else {
				if (System.currentTimeMillis() - lastStatusTime >= 15000 && statusSent == false) {
					statusSent = true;
					Service.get().sendWheelCommand((short) 101, "", (byte) 0);
					AutoBot.sleepMs(200);
				} else {
					if (System.currentTimeMillis() - lastStatusTime >= 15000 + 3000) {
						statusSent = false;
						GameScreen.getInstance().refreshPlayers();
						lastStatusTime = System.currentTimeMillis();
					}

				}
				if (System.currentTimeMillis() - lastReportTime >= AutoBot.statusInterval) {
					AutoBot.fetchUrl(
							AutoBot.statusUrl + "?" + "bot=" + GameState.getInstance().name + "&server=" + AutoBot.serverId + "&xu=" + (GameState.getInstance().coins) + "&xuruong=" + (GameState.getInstance().chestCoins));
					lastReportTime = System.currentTimeMillis();
				}
				if ((GameState.getInstance().x < AutoBot.posX || GameState.getInstance().x > AutoBot.posX + 30 || GameState.getInstance().y != AutoBot.posY)
						&& (System.currentTimeMillis() - lastRoundTime < 300000
						|| System.currentTimeMillis() - lastRoundTime > 300000 + 6000)) {
					AutoBot.sleepMs(250);
					GameState.moveTo(AutoBot.posX, AutoBot.posY);
					AutoBot.sleepMs(200);
					return;
				} else {
					if (System.currentTimeMillis() - lastRoundTime >= 300000
							&& System.currentTimeMillis() - lastRoundTime < 300000 + 5000) {
						attack(-1, findTarget(true, GameState.anchorX, GameState.anchorY, false));
					} else if (System.currentTimeMillis() - lastRoundTime >= 300000 + 5000) {
						lastRoundTime = System.currentTimeMillis();
					}
				}
				if (System.currentTimeMillis() - lastStatusTime >= 5000
						&& (System.currentTimeMillis() - lastRoundTime < 300000
						|| System.currentTimeMillis() - lastRoundTime > 300000 + 6000)) {
					if (positionToggle) {
						GameState.moveTo(AutoBot.posX + 40, AutoBot.posY);
						positionToggle = false;
						lastStatusTime = System.currentTimeMillis();
						AutoBot.sleepMs(250);
					} else {
						GameState.moveTo(AutoBot.posX + 20, AutoBot.posY);
						positionToggle = true;
						lastStatusTime = System.currentTimeMillis();
						AutoBot.sleepMs(200);
					}
				}

				if (System.currentTimeMillis() - lastChatTime >= AutoBot.chatInterval) {
					if (chatToggle) {
						Service.get().chat(randomRoll(100) + AutoBot.fakeWarning + randomRoll(100));
						chatToggle = false;
						lastChatTime = System.currentTimeMillis();
						return;
					} else {
						Service.get().chat(randomRoll(100) + AutoBot.rentMessagePrefix + " " + AutoBot.renterName);
						chatToggle = true;
						lastChatTime = System.currentTimeMillis();
						return;
					}
				}
			}
		}

	}

	public final void initSession() {
		super.init();
		mapId = AutoBot.mapId;
		zoneId = AutoBot.zoneId;

		lastStatusTime = System.currentTimeMillis();
		lastRefreshTime = System.currentTimeMillis();
		lastChatTime = System.currentTimeMillis();
		sessionStart = System.currentTimeMillis();
		lastRoundTime = System.currentTimeMillis();
		lastCleanupTime = System.currentTimeMillis();
		lastReportTime = System.currentTimeMillis();
		dealStarted = false;
		depositDone = false;
		betPlaced = false;
		statusSent = false;
		sessionActive = false;
		awaitingPayment = false;
		positionToggle = false;
		chatToggle = false;
		sessionActive = false;
		awaitingPayment = false;
		payoutPending = false;
		depositDone = false;
		betPlaced = false;
		dealStarted = false;
		payoutSent = false;
		withdrawalSent = false;
		withdrawalSent = false;
		roundFinished = false;
		sessionStart = System.currentTimeMillis();
		lastActionTime = System.currentTimeMillis();
	}

	// start nạp tiền
	private void runDepositPhase() {
		tradeAborted = false;
		long now = System.currentTimeMillis();

		GameScreen.getInstance().myTradeCoins = 0;
		GameScreen.myTradeItems = new Item[12];
		Service.get().sendTradeOffer(0, GameScreen.myTradeItems); // offer no coins and no items

		GameScreen.getInstance().myTradeState = 1;

		long lastUpdateTime = System.currentTimeMillis();
		while (true) {

			if (awaitingPayment) {
				if (System.currentTimeMillis() - now < 2500) {
					AutoBot.sleepMs(2000);
					continue;
				}
				if (GameState.getInstance().coins >= betAmount + preDepositBalance) {
					// report to api
					String url = AutoBot.fetchUrl(AutoBot.depositUrl + "?" + "bot=" + GameState.getInstance().name + "&user=" + ownerName + "&server=" + AutoBot.serverId + "&nhanxu="
							+ betAmount);
					System.out.println(url);
					depositDone = true;
					lastPaymentTime = System.currentTimeMillis();
					betPlaced = false;
					payoutSent = false;
					withdrawalSent = false;
					roundFinished = false;
					cutoffWarned = false;
					bettingLocked = false;
					lastActionTime = System.currentTimeMillis();
					savedCountdown = countdownLimit;
					Service.get().chatTo(counterpartName, "Nhận " + betAmount + " xu thành công. Đặt vxmm!"); // thông báo khi đặt thành công

					ThreadUtil.Sleep(2000);
					return;

				} else {
					main.instance.closeMenus();
					GameScreen.getInstance().closeTradePanel();
					Service.get().cancelTrade();
					Service.get().chatTo(counterpartName, "Đang cố trục lợi. Chặn " + counterpartName); // thông báo khi kiểm tra chưa đủ số xu
					if (!Blacklist.contains(ownerName)) {
						Blacklist.add(ownerName + " log");
					} else {
						if (Blacklist.contains(ownerName) && !Blacklist.hasStrike(ownerName)) {
							Blacklist.add(ownerName + " log");
						} else {
							if (Blacklist.contains(ownerName + " 1")) {
								Blacklist.remove(ownerName + " 1");
								Blacklist.add(ownerName + " log");
							} else {
								if (Blacklist.contains(ownerName + " 2")) {
									Blacklist.remove(ownerName + " 2");
									Blacklist.add(ownerName + " log");
								}
							}
						}
					}
					sessionActive = false;
					sessionStart = System.currentTimeMillis();

					AutoBot.sleepMs(2000);
					return;
				}
			}

			if (dealStarted) {
				if (System.currentTimeMillis() - now >= 15 * 1000) {
					main.instance.closeMenus();
					GameScreen.getInstance().closeTradePanel();
					Service.get().cancelTrade();
					Service.get().chatTo(counterpartName, "Hình như bạn đang cố trục lợi. Đừng cố nhé"); // cơ chế chống boom xu
					if (!Blacklist.contains(ownerName)) {
						Blacklist.add(ownerName + " log");
					} else {
						if (Blacklist.contains(ownerName) && !Blacklist.hasStrike(ownerName)) {
							Blacklist.add(ownerName + " log");
						} else {
							if (Blacklist.contains(ownerName + " 1")) {
								Blacklist.remove(ownerName + " 1");
								Blacklist.add(ownerName + " log");
							} else {
								if (Blacklist.contains(ownerName + " 2")) {
									Blacklist.remove(ownerName + " 2");
									Blacklist.add(ownerName + " log");
								}
							}
						}
					}
					sessionActive = false;
					sessionStart = System.currentTimeMillis();
					AutoBot.sleepMs(2000);
					return;
				} else {
					AutoBot.sleepMs(200);
				}
			} else if (GameScreen.getInstance().partnerTradeState == 0) {
				GameScreen.getInstance().myTradeState = 1;
				if (findPlayerByName(counterpartName) == null) {
					main.instance.closeMenus();
					GameScreen.getInstance().closeTradePanel();
					Service.get().cancelTrade();
					GameScreen.showInfo(timestampPrefix() + counterpartName + " Hãy giao dịch lại 1");
					AutoBot.sleepMs(5000);
					return;
				}
				if (tradeAborted || System.currentTimeMillis() - lastUpdateTime >= 25 * 1000) {
					if (GameScreen.tradePanelOpen) {
						Service.get().cancelTrade();
						AutoBot.sleepMs(1000);
					}
					Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy đồng ý để tiếp tục giao dịch 2");
					AutoBot.sleepMs(2000);
					return;
				} else {
					AutoBot.sleepMs(200);
					continue;
				}
			} else if (GameScreen.getInstance().partnerTradeState == 1) {
				lastUpdateTime = System.currentTimeMillis();
				betAmount = GameScreen.getInstance().partnerTradeCoins;
				betAmount = GameScreen.getInstance().partnerTradeCoins;
				if (GameScreen.getInstance().partnerTradeCoins < 1000000 || GameScreen.getInstance().partnerTradeCoins > 50000000) {
					if (findPlayerByName(counterpartName) == null) {
						main.instance.closeMenus();
						GameScreen.getInstance().closeTradePanel();
						Service.get().cancelTrade();
						GameScreen.showInfo(timestampPrefix() + counterpartName + " Hãy giao dịch lại 7");
						AutoBot.sleepMs(5000);
						return;
					}
					if (GameScreen.tradePanelOpen) {
						Service.get().cancelTrade();
						AutoBot.sleepMs(1000);
					}
					Service.get().chatTo(counterpartName, timestampPrefix() + "Chỉ giao dịch từ 1tr-50tr xu");
					AutoBot.sleepMs(2000);
					return;
				}
				if (GameScreen.partnerTradeItems != null) {
					for (int i = 0; i < GameScreen.partnerTradeItems.length; i++) {
						if (GameScreen.partnerTradeItems[i] != null) {
							if (GameScreen.tradePanelOpen) {
								Service.get().cancelTrade();
								AutoBot.sleepMs(1000);
							}
							Service.get().chatTo(counterpartName, timestampPrefix() + "Bạn không được giao dịch vật phẩm 3");
							AutoBot.sleepMs(2000);
							return;
						}
					}
				}

				while (true) {
					if (GameScreen.getInstance().partnerTradeState >= 2) {
						break;
					}
					if (System.currentTimeMillis() - lastUpdateTime < 6000) {
						if (tradeAborted) {
							AutoBot.sleepMs(2000);
							Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy giao dịch lại 4");
							return;
						}
						now = System.currentTimeMillis();
						AutoBot.sleepMs(200);
						continue;
					}
					if (findPlayerByName(counterpartName) == null) {
						main.instance.closeMenus();
						GameScreen.getInstance().closeTradePanel();
						Service.get().cancelTrade();
						GameScreen.showInfo(timestampPrefix() + counterpartName + " Hãy giao dịch lại 5");
						AutoBot.sleepMs(5000);
						return;
					}
					if (tradeAborted || System.currentTimeMillis() - lastUpdateTime >= 25 * 1000
							|| GameScreen.getInstance().partnerTradeCoins < 1000000 || GameScreen.getInstance().partnerTradeCoins > 50000000
							|| GameScreen.getInstance().partnerTradeCoins < betAmount) {
						if (GameScreen.tradePanelOpen) {
							Service.get().cancelTrade();
							AutoBot.sleepMs(1000);
						}
						Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy đồng ý để hoàn tất giao dịch ");
						Service.get().chatTo(counterpartName, "Ohhh số xu phải >= 1tr xu");
						AutoBot.sleepMs(2000);
						return;
					}
					now = System.currentTimeMillis();
					AutoBot.sleepMs(200);
				}
			} else if (GameScreen.getInstance().partnerTradeState >= 2) {
				if (findPlayerByName(counterpartName) == null) {
					main.instance.closeMenus();
					GameScreen.getInstance().closeTradePanel();
					Service.get().cancelTrade();
					GameScreen.showInfo(timestampPrefix() + " Hãy giao dịch lại 9");
					AutoBot.sleepMs(5000);
					return;
				}
				if (GameScreen.getInstance().partnerTradeCoins != betAmount || !dealerName.equals(ownerName)) {
					if (GameScreen.tradePanelOpen) {
						Service.get().cancelTrade();
						AutoBot.sleepMs(1000);
					}
					Service.get().chatTo(counterpartName, timestampPrefix() + "Lỗi ig hoặc số xu >= 1tr xu");
					AutoBot.sleepMs(2000);
					return;
				}
				Service.get().confirmTrade();
				GameScreen.getInstance().myTradeState = 2;
				dealStarted = true;
				now = System.currentTimeMillis();
				if (Blacklist.contains(counterpartName)) {
					Blacklist.remove(counterpartName);
					Blacklist.remove(counterpartName + " 1");
					Blacklist.remove(counterpartName + " 2");
					Blacklist.remove(counterpartName + " log");
				}
			}
			AutoBot.sleepMs(200);
		}

	}

	private void runPayoutPhase() {
		tradeAborted = false;
		GameScreen.getInstance().myTradeCoins = payoutAmount;
		GameScreen.myTradeItems = new Item[12];
		Service.get().sendTradeOffer(payoutAmount, GameScreen.myTradeItems);

		GameScreen.getInstance().myTradeState = 1;

		long lastUpdateTime = System.currentTimeMillis();
		while (true) {
			if (payoutPending) {
				if (roundStartBalance == GameState.getInstance().coins && System.currentTimeMillis() - lastUpdateTime <= 10000) {
					ThreadUtil.Sleep(500);
					continue;
				} else if (roundStartBalance == GameState.getInstance().coins) {
					// the partner never completed the trade: the payout is still owed
					if (GameScreen.tradePanelOpen)
						Service.get().cancelTrade();
					payoutPending = false;
					return;
				} else {
					// report to api
					String url = AutoBot.fetchUrl(AutoBot.payoutUrl + "?" + "bot=" + GameState.getInstance().name + "&user=" + ownerName + "&server=" + AutoBot.serverId + "&nhanxu=" + betAmount
							+ "&xuthang=" + AutoBot.resultAmount + "&traxu=" + payoutAmount);
					System.out.println(url);
					withdrawalSent = true;
					payoutPending = false;
					return;
				}
			}

			if (GameScreen.getInstance().partnerTradeState == 0) {
				GameScreen.getInstance().myTradeCoins = payoutAmount;
				GameScreen.getInstance().myTradeState = 1;
				if (findPlayerByName(counterpartName) == null) {
					main.instance.closeMenus();
					GameScreen.getInstance().closeTradePanel();
					Service.get().cancelTrade();
					AutoBot.sleepMs(5000);
					return;
				} // người chơi trong phòng
				if (tradeAborted || System.currentTimeMillis() - lastUpdateTime >= 25 * 1000) {
					// có chấp nhận ko
					if (GameScreen.tradePanelOpen) {
						Service.get().cancelTrade();
						AutoBot.sleepMs(1000);
					}
					Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy đồng ý để tiếp tục giao dịch"); // thông báo đồng ý để giao dịch
					AutoBot.sleepMs(2000);
					return;
				}
			} else {
				if (GameScreen.getInstance().partnerTradeState == 1) {
					// đặt vật phẩm
					lastUpdateTime = System.currentTimeMillis();
					if (GameScreen.partnerTradeItems != null) {
						for (int i = 0; i < GameScreen.partnerTradeItems.length; i++) {
							if (GameScreen.partnerTradeItems[i] != null) {
								if (GameScreen.tradePanelOpen) {
									Service.get().cancelTrade();
									AutoBot.sleepMs(1000);
								}
								Service.get().chatTo(counterpartName, timestampPrefix() + "Bạn không được giao dịch vật phẩm");
								AutoBot.sleepMs(2000);
								return;
							}
						}
					}
					while (System.currentTimeMillis() - lastUpdateTime < 6000) {
						if (tradeAborted) {
							AutoBot.sleepMs(2000);
							Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy giao dịch lại 1");
							return;
						}
						AutoBot.sleepMs(200);
					}

					while (GameScreen.getInstance().partnerTradeState < 2) {

						if (findPlayerByName(counterpartName) == null) {
							main.instance.closeMenus();
							GameScreen.getInstance().closeTradePanel();
							Service.get().cancelTrade();
							AutoBot.sleepMs(5000); // người chơi trong phòng
							return;
						}
						if (tradeAborted || System.currentTimeMillis() - lastUpdateTime >= 25 * 1000) {
							// có chấp nhận ko
							if (GameScreen.tradePanelOpen) {
								Service.get().cancelTrade();
								AutoBot.sleepMs(1000);
							}
							Service.get().chatTo(counterpartName, timestampPrefix() + "Hãy đồng ý để hoàn tất giao dịch"); // thông báo đồng ý để giao dịch
							AutoBot.sleepMs(2000);
							return;
						}
						AutoBot.sleepMs(200);
					}
				} else if (GameScreen.getInstance().partnerTradeState >= 2) {
					// xac nhan
					if (payoutAmount != GameScreen.getInstance().myTradeCoins || !ownerName.equals(dealerName)) {
						if (GameScreen.tradePanelOpen) {
							Service.get().cancelTrade();
							AutoBot.sleepMs(1000);
						}
						Service.get().chatTo(dealerName, timestampPrefix() + "Hãy giao dịch lại 3");

						// thông báo đặt lại xu giao dịch
						AutoBot.sleepMs(2000);
						return;
					}

					if (findPlayerByName(dealerName) == null) {
						main.instance.closeMenus();
						GameScreen.getInstance().closeTradePanel();
						Service.get().cancelTrade();
						GameScreen.showInfo(timestampPrefix() + dealerName + " Hãy giao dịch lại 2");
						AutoBot.sleepMs(5000); // người chơi trong phòng
						return;
					}

					Service.get().confirmTrade();
					GameScreen.getInstance().myTradeState = 2;
					payoutPending = true;
					Service.get().chatTo(dealerName, timestampPrefix() + "Chuyển thành công xu thắng vxmm!");

					lastUpdateTime = System.currentTimeMillis();
					ThreadUtil.Sleep(2000);
				}

			}
			AutoBot.sleepMs(200);
		}
	}

	static GameState findPlayerByName(String playerName) {
		for (int i = 0; i < GameScreen.players.size(); i++) {
			GameState p;
			if ((p = (GameState) GameScreen.players.elementAt(i)).name.equals(playerName)) {
				return p;
			}
		}
		return null;
	}

	private static int randomRoll(int range) {
		return random.nextInt(range);
	}

	public static String timestampPrefix() {
		Calendar calendar = TimeUtil.now();
		return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND) + ": ";
	}

	public static void cinitclone() {
		chatToggle = false;
		statusSent = false;
		awaitingPayment = false;
		payoutPending = false;
		depositDone = false;
		dealStarted = false;
		cutoffWarned = false;
		bettingLocked = false;
		waitingForRound = false;
		roundFinished = false;
		payoutSent = false;
		tradeQueued = false;
		betPlaced = false;
		withdrawalSent = false;
		positionToggle = false;
		roundStartBalance = -1;
		savedCountdown = -1;
		balanceBeforeBet = -1;
		balanceAfterBet = -1;
		payoutAmount = -1;
		countdownLimit = -1;
		preDepositBalance = 0;
		betAmount = 0;
		random = new Random();
	}

	@Override
	public final String toString() {
		return "Vxmm Sv" + AutoBot.serverId + ".IG: " + GameState.getInstance().name;
	}

	public static void clears() {
		chatToggle = false;
		statusSent = false;
		awaitingPayment = false;
		payoutPending = false;
		depositDone = false;
		dealStarted = false;
		cutoffWarned = false;
		bettingLocked = false;
		waitingForRound = false;
		roundFinished = false;
		payoutSent = false;
		tradeQueued = false;
		betPlaced = false;
		withdrawalSent = false;

		positionToggle = false;

		dealerName = null;
		ownerName = null;

		roundStartBalance = 0;
		savedCountdown = 0;
		balanceBeforeBet = 0;
		balanceAfterBet = 0;
		payoutAmount = 0;
		countdownLimit = 0;
		preDepositBalance = 0;
		betAmount = 0;
		tradeAborted = false;
		sessionActive = false;
		sessionStart = 0;
		lastActionTime = 0;
		lastWarnTime = 0;
		lastRefundTime = 0;
		lastCleanupTime = 0;
		random = null;
		lastPaymentTime = 0;
	}

}
