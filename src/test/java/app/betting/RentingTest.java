/*
 * Each test starts with a customer on screen and the renting task active. It drives the task
 * through whispers, trade requests and the client's trade and wheel events, and checks the
 * replies, the blacklist and the web reports that are printed. Some tests start the worker and
 * wait for its output; others set BettingBot's flags and timestamps directly and step the task on
 * the test thread.
 */
package app.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

// Renting the bot on the lucky wheel, through AutoBot and BettingBot as the worker and the client join them
public class RentingTest extends BotTestBase {
	private GameState customer;

	@Before
	public void startRenting() {
		customer = player("Khach");
		AutoBot.instance.handleCommand("auto");
	}

	private int count(String text) {
		// With limit -1, split keeps trailing empty parts, so the number of pieces minus one is
		// how often the text occurs; the text is read as a regex.
		return output().split(text, -1).length - 1;
	}

	private void trade() {
		AutoBot.tradeTask.onTradeRequest("Khach", customer.charId);
	}

	@Test
	public void whispersOpenTheSessionOrExplainTheRules() {
		// A whisper that is not a number gets the rules, and 5 is below the 11 to 120 range.
		AutoBot.handleTradeChat("Khach", "hi");
		assertTrue(printed("> pm Khach: ") && printed("Nhân vật đặt thuê VXMM của") && printed("Chat số 11-120")
				&& printed("Mình ở Map 72  khu 15"));
		AutoBot.handleTradeChat("Khach", "5");
		assertTrue(printed("Sai cú pháp. Chat số từ 11-120"));
		// At exactly 10000000 coins the session is refused; one coin more opens it, makes this
		// sender the owner, and stores 30 as the countdown limit.
		self.coins = 10000000;
		AutoBot.handleTradeChat("Khach", "30");
		assertTrue(printed("Xin lỗi số xu hiện tại không đủ 10M xu!"));
		assertFalse(BettingBot.sessionActive);

		self.coins = 10000001;
		AutoBot.handleTradeChat("Khach", "30");
		assertTrue(printed("Bạn có tối đa 90s để GD xu min 1tr max 50tr"));
		assertTrue(BettingBot.sessionActive);
		assertEquals("Khach", BettingBot.ownerName);
		assertEquals(30, BettingBot.countdownLimit);
		// While a session is open, another sender is told the bot is taken.
		AutoBot.handleTradeChat("Khac", "30");
		assertTrue(printed("> pm Khac: ") && printed("Đã có khách thuê ạ"));
		AutoBot.handleTradeChat("Khach", "?");
		assertTrue(printed("s để giao dịch để xu đặt vxmm"));

		// In zone 3, away from the bot's zone 15, whispers get no answer at all.
		clearOutput();
		MapTable.currentZone = 3;
		AutoBot.handleTradeChat("Khac", "30");
		assertEquals("", output());
	}

	@Test
	public void anUnusedSessionMarksTheNameUntilItIsBlocked() {
		// Each lapsed session adds a mark: first the bare name, then a strike that moves from 1 to
		// 2 to log. After log, the sender is refused as blocked.
		String[] marks = { "[Khach]", "[Khach, Khach 1]", "[Khach, Khach 2]", "[Khach, Khach log]" };
		for (int i = 0; i < marks.length; i++) {
			AutoBot.handleTradeChat("Khach", "30");
			assertTrue(BettingBot.sessionActive);
			// Moving the start 91 s back passes the 90 s trade limit, and the next whisper ends
			// the session.
			BettingBot.sessionStart -= 91000L;
			AutoBot.handleTradeChat("Khach", "?");
			assertFalse(BettingBot.sessionActive);
			assertEquals(marks[i], Blacklist.entries.toString());
		}
		assertTrue(printed("Đã hết thời gian giao dịch"));
		AutoBot.handleTradeChat("Khach", "30");
		assertTrue(printed("> pm Khach: Đã chặn. Giao dịch lại sau 10ph"));
		assertFalse(BettingBot.sessionActive);
	}

	@Test
	public void oneSenderIsAnsweredOnceInTwoSeconds() {
		// The sender is registered with WhisperManager so the 2 s throttle applies: the second
		// reply is dropped, and moving lastTime back 2001 ms lets the third through.
		WhisperManager.getInstance().add("Spam");
		AutoBot.handleTradeChat("Spam", "5");
		AutoBot.handleTradeChat("Spam", "5");
		assertEquals(1, count("Sai cú pháp"));
		WhisperManager.getInstance().find("Spam").lastTime -= 2001L;
		AutoBot.handleTradeChat("Spam", "5");
		assertEquals(2, count("Sai cú pháp"));
	}

	@Test
	public void tradeRequestsAcceptOnlyTheCustomerInTime() {
		GameState other = player("Khac");
		// With no session every trade request is rejected. With a session, only the owner's
		// request is accepted, and the owner becomes the dealer.
		AutoBot.tradeTask.onTradeRequest("Khac", other.charId);
		assertTrue(printed("> rejectTrade"));
		AutoBot.handleTradeChat("Khach", "30");
		AutoBot.tradeTask.onTradeRequest("Khac", other.charId);
		assertTrue(printed("> chatTo Khac: ") && printed("Đã có khách thuê ạ"));
		trade();
		assertTrue(printed("> acceptTrade " + customer.charId));
		assertEquals("Khach", BettingBot.dealerName);

		// After a payout, a request 10 minutes after the last action is rejected, while one right
		// after it is accepted.
		BettingBot.depositDone = BettingBot.payoutSent = true;
		BettingBot.lastActionTime = System.currentTimeMillis() - 600000L;
		clearOutput();
		trade();
		assertTrue(printed("> rejectTrade"));
		BettingBot.lastActionTime = System.currentTimeMillis();
		trade();
		assertTrue(printed("> acceptTrade " + customer.charId));

		// A session that lapses before the deposit ends at the next trade request and blacklists
		// the name.
		BettingBot.depositDone = false;
		BettingBot.sessionStart -= 91000L;
		trade();
		assertTrue(printed("Đã hết thời gian giao dịch"));
		assertTrue(Blacklist.contains("Khach"));
	}

	@Test
	public void aRentedRoundIsBetWonAndPaidOut() {
		// With the commission at 80, the 30000000 win leads to a 6000000 payout in this run.
		AutoBot.instance.handleCommand("chietkhau80");
		AutoBot.instance.start2();
		// The client events play a whole deposit: whisper, trade, a 5000000 offer, lock, confirm
		// and done, followed by the deposit report.
		main.deliver("/pm Khach 30");
		main.deliver("/trade Khach");
		main.deliver("/offer 5000000");
		main.deliver("/lock");
		waitFor("> confirmTrade");
		main.deliver("/done");
		waitFor("> chatTo Khach: Nhận 5000000 xu thành công. Đặt vxmm!");
		assertTrue(printed("[web] /deposit?bot=Bot&user=Khach&server=5&nhanxu=5000000"));

		// The wheel events carry the round on: the bot sends its 5000000 bet, sees it registered,
		// locks it in and reads the winner line.
		main.deliver("/wheel 40 0 0 0 0");
		main.deliver("/wheel 31 5000000 100 0 0");
		waitFor("> sendWheelCommand 100 5000000");
		main.deliver("/wheel 31 5000000 100 0 5000000");
		waitFor("Đã đặt 5000000Xu ở s5Tổng số xu cược: 5000000");
		main.deliver("/wheel 9 5000000 100 0 5000000");
		waitFor("Chốt VXMM đã đặt 5000000Xu");
		main.deliver("/wheel 119 0 0 0 0 Người vừa chiến thắng: Bot Số xu thắng: 30.000.000 xu Số xu tham gia: 5.000.000 xu");
		waitFor("[web] /result?bot=Bot&user=Khach&server=5&nhanxu=5000000&status=chienthang&xuthang=30000000");
		waitFor("Số xu lấy được: 6000000Xu.");

		main.deliver("/trade Khach");
		main.deliver("/lock");
		waitFor("> sendTradeOffer 6000000");
		waitFor("Chuyển thành công xu thắng vxmm!");
		main.deliver("/done");
		waitFor("[web] /payout?bot=Bot&user=Khach&server=5&nhanxu=5000000&xuthang=30000000&traxu=6000000");
		// After paying out, the bot keeps 10000001 coins on hand, stores the rest in the chest and
		// walks back to waypoint 5.
		waitFor("> storeCoins 8999999");
		for (int i = 0; i < 100 && BettingBot.depositDone; i++)
			AutoBot.sleepMs(50L);
		assertFalse(BettingBot.depositDone);
		assertEquals(10000001, self.coins);
		assertEquals(8999999, self.chestCoins);
		assertEquals(GameScreen.getWaypoint(5).x, self.x);
	}

	@Test
	public void aLostRoundOrAWinWithoutCoinsEndsTheRental() throws Exception {
		AutoBot.handleTradeChat("Khach", "30");
		// Setting the flags skips the trade. The task locks the bet at 9 s, and at 119 s a
		// different winner ends the round as lost, reported with nhanxu=0.
		BettingBot.depositDone = BettingBot.betPlaced = true;
		AutoBot.wheelSeconds = 9;
		stepUntil("Chốt VXMM");
		AutoBot.wheelSeconds = 119;
		AutoBot.resultWinner = "Other";
		stepUntil("[web] /result?bot=Bot&user=Khach&server=5&nhanxu=0&status=thatbai");
		assertTrue(printed("Tạch rồi bạn ạ :(((\r\nNgười thắng là: Other"));
		assertFalse(BettingBot.sessionActive || BettingBot.depositDone);

		AutoBot.handleTradeChat("Khach", "30");
		BettingBot.depositDone = BettingBot.betPlaced = true;
		AutoBot.wheelSeconds = 9;
		clearOutput();
		stepUntil("Chốt VXMM");
		// The bot is named winner, but its coins are now 1000 below the amount it had at the lock,
		// so the win is reported as unpaid and the rental ends.
		self.coins -= 1000;
		AutoBot.wheelSeconds = 119;
		AutoBot.resultWinner = "Bot";
		stepUntil("status=khongtraxu");
		assertTrue(printed("Xin lỗi vxmm không trả xu!"));
		assertFalse(BettingBot.sessionActive || BettingBot.depositDone);
	}

	@Test
	public void theDepositIsRefusedOutOfBoundsWithItemsOrWithoutTheCoins() throws Exception {
		AutoBot.handleTradeChat("Khach", "30");
		// 999999 and 50000001 fall outside the 1000000 to 50000000 range; 5000000 is refused
		// because an item comes with it.
		int[] coins = { 999999, 50000001, 5000000 };
		for (int i = 0; i < coins.length; i++) {
			trade();
			GameScreen.getInstance().partnerTradeCoins = coins[i];
			GameScreen.getInstance().partnerTradeState = 1;
			GameScreen.partnerTradeItems = i == 2 ? new Item[] { new Item() } : null;
			AutoBot.activeTask.update();
		}
		assertEquals(2, count("Chỉ giao dịch từ 1tr-50tr xu"));
		assertTrue(printed("Bạn không được giao dịch vật phẩm 3"));
		assertFalse(BettingBot.depositDone);

		trade();
		// The client runs on another thread while update blocks on this one; setting
		// awaitingPayment after the confirm makes update block the name with the log mark.
		new Thread() {
			public void run() {
				main.deliver("/offer 5000000");
				main.deliver("/lock");
				waitFor("> confirmTrade");
				BettingBot.awaitingPayment = true;
			}
		}.start();
		AutoBot.activeTask.update();
		assertTrue(printed("Đang cố trục lợi. Chặn Khach"));
		assertTrue(Blacklist.contains("Khach log"));
		assertFalse(BettingBot.depositDone);
	}

	@Test
	public void aDepositNotCompletedInFifteenSecondsIsCancelled() throws Exception {
		AutoBot.handleTradeChat("Khach", "30");
		trade();
		// With no done event the trade never completes, so update confirms, waits out its limit
		// and marks the name with log.
		new Thread() {
			public void run() {
				main.deliver("/offer 5000000");
				main.deliver("/lock");
			}
		}.start();
		AutoBot.activeTask.update();
		assertTrue(printed("> confirmTrade"));
		assertTrue(printed("Hình như bạn đang cố trục lợi. Đừng cố nhé"));
		assertTrue(Blacklist.contains("Khach log"));
	}

	@Test
	public void aWinNotCollectedInTenMinutesIsStoredAndReset() throws Exception {
		AutoBot.handleTradeChat("Khach", "30");
		BettingBot.depositDone = BettingBot.betPlaced = BettingBot.roundFinished = BettingBot.payoutSent = true;
		// Ten minutes and six seconds since the last action pass the collection limit. The step
		// stores 20000000 - 10000001 = 9999999 and sends the bot back to waypoint 5.
		BettingBot.lastActionTime = System.currentTimeMillis() - 606000L;
		stepUntil("Đã quá thời gian lấy xu. Reset vxmm");
		assertTrue(printed("> storeCoins 9999999"));
		assertEquals(10000001, self.coins);
		assertEquals(GameScreen.getWaypoint(5).y, self.y);
		assertFalse(BettingBot.depositDone || BettingBot.sessionActive);
	}

	@Test
	public void theIdleBotKeepsItsSpotReportsAndAdvertises() throws Exception {
		// Zero intervals make the status report and the advert due on every step, and standing 100
		// off the spot makes the task walk back.
		AutoBot.statusInterval = 0L;
		AutoBot.chatInterval = 0L;
		GameState.moveTo(AutoBot.posX + 100, AutoBot.posY);
		stepUntil("Anh em chu ý can than fake nhe");
		assertEquals(AutoBot.posX, self.x);
		assertTrue(printed("[web] /status?bot=Bot&server=5&xu=20000000&xuruong=0"));
		assertTrue(printed(" Bot dat thue vxmm cua "));

		AutoBot.handleTradeChat("Khach", "30");
		// 96 s is past the 90 s limit, so the idle step ends the session by itself and blacklists
		// the name.
		BettingBot.sessionStart -= 96000L;
		stepUntil("Đã hết thời gian giao dịch");
		assertFalse(BettingBot.sessionActive);
		assertTrue(Blacklist.contains("Khach"));
	}

	@Test
	public void blacklistMarksMatchTheNameAndExpireAfterTenMinutes() {
		// A log mark makes the bare name match both checks. A plain entry gives no strike, and a
		// prefix of a name matches nothing.
		Blacklist.add("Khach log");
		Blacklist.add("Khac");
		assertTrue(Blacklist.contains("Khach") && Blacklist.hasStrike("Khach"));
		assertFalse(Blacklist.contains("Kha") || Blacklist.hasStrike("Khac"));
		// An entry exactly 600000 ms old already counts as expired.
		Blacklist.times.setElementAt(new Long(System.currentTimeMillis() - 600000L), 0);
		Blacklist.purgeExpired();
		assertFalse(Blacklist.contains("Khach"));
		assertTrue(Blacklist.contains("Khac"));
	}
}
