/*
 * Robolectric tests that reach the game screen from Menu and advance the main looper's clock to
 * fire the CountDownTimers. They check scoring, passes, the turn change, the end of the game with
 * GameOver, and the fresh game started in onResume. They also check that destroying the screen
 * stops the timers, how GameOver shows the result, and how Veritabani stores cards and names.
 */
package syrelor.com.tabooenglish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syrelor.com.tabooenglish.MenuTest.yazi;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OyunTest {

	/** From Menu, with the first team named Cats on red, to the game screen. */
	private static ActivityController<MainActivity> oyunubaslat() throws Exception {
		Menu menu = MenuTest.baslat();
		// This click is expected to put the first team on red, which the game screen's team label
		// shows below.
		Menu.kirmizi.performClick();
		((EditText) menu.findViewById(R.id.ettakimadi1)).setText("Cats");
		menu.findViewById(R.id.btgiris).performClick();
		Intent oyun = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, oyun).setup();
	}

	private static void bekle(int saniye) {
		// idleFor moves the looper's clock and runs the timer callbacks that fall due in that
		// span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(saniye));
	}

	private static int renk(MainActivity m, int id) {
		// takimrengi resolves a colour int and setBackgroundColor gives the view a ColorDrawable,
		// so this cast holds.
		return ((ColorDrawable) m.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void oyun() throws Exception {
		ActivityController<MainActivity> k = oyunubaslat();
		MainActivity m = k.get();
		assertEquals("Cats", yazi(m, R.id.tvtakim));
		assertEquals(m.getColor(R.color.kirmizi), renk(m, R.id.tvtakim));
		assertTrue(yazi(m, R.id.tvkelime).length() > 0 && yazi(m, R.id.tvyasak5).length() > 0);
		m.findViewById(R.id.btdogru).performClick();
		m.findViewById(R.id.btdogru).performClick();
		m.findViewById(R.id.bttabu).performClick();
		// Two correct cards and one taboo: 0 + 1 + 1 − 1 = 1.
		assertEquals("Cats: 1", yazi(m, R.id.tvskor1));
		// A rotation keeps the running game.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals("Cats: 1", yazi(k.configurationChange().get(), R.id.tvskor1));
		// With 3 passes, the fourth click finds kalanpas at 0 and changes nothing.
		for (int i = 0; i < 4; i++) {
			m.findViewById(R.id.btpas).performClick();
		}
		assertEquals("Passes left: 0", yazi(m, R.id.tvpaskalan));

		// After one 60-second turn, the turn timer's onFinish sets sira to 1 − 0 = 1, and yenitur
		// resets the passes to Menu.pashak (3) and shows Team 2 in blue.
		bekle(60);
		assertEquals("Team 2", yazi(m, R.id.tvtakim));
		assertEquals(m.getColor(R.color.mavi), renk(m, R.id.tvtakim));
		assertEquals("Passes left: 3", yazi(m, R.id.tvpaskalan));
		m.findViewById(R.id.btdogru).performClick();

		// The game timer's onFinish cancels the turn timer, sets oyunbitti and starts GameOver;
		// the 1–1 tie is expected to read SCORELESS.
		bekle(50 * 60);
		Intent son = shadowOf(m).getNextStartedActivity();
		assertEquals(GameOver.class.getName(), son.getComponent().getClassName());
		GameOver g = Robolectric.buildActivity(GameOver.class, son).setup().get();
		assertEquals("SCORELESS", yazi(g, R.id.tvkazanantakim));

		// Play again: back on the game screen a fresh game starts.
		g.findViewById(R.id.btyenidenoyna).performClick();
		assertTrue(g.isFinishing());
		// The lifecycle ends in onResume, where oyunbitti makes yenioyun zero the scores and set
		// sira back to 0.
		k.pause().stop().restart().start().resume();
		assertEquals("Cats", yazi(m, R.id.tvtakim));
		assertEquals("Team 2: 0", yazi(m, R.id.tvskor2));
	}

	@Test
	public void cikincasayaclardurur() throws Exception {
		ActivityController<MainActivity> k = oyunubaslat();
		// onDestroy cancels both timers, so an hour of looper time starts no GameOver.
		k.pause().stop().destroy();
		bekle(60 * 60);
		assertNull(shadowOf(k.get()).getNextStartedActivity());
	}

	@Test
	public void oyunsonu() throws Exception {
		// GameOver reads these statics, so the test fills them directly without playing a game.
		MainActivity.takimisimleri = new String[] { "Cats", "Dogs" };
		MainActivity.skorkutusu = new int[] { 2, 5 };
		// A rotation recreates the screen after the scores were zeroed; the result stays.
		GameOver g = Robolectric.buildActivity(GameOver.class).setup().recreate().get();
		assertEquals("Dogs WINS", yazi(g, R.id.tvkazanantakim));
		assertEquals("Cats", yazi(g, R.id.tvbirincitakim));
		assertEquals("2", yazi(g, R.id.tvbirincitakimskor));
		assertEquals("5", yazi(g, R.id.tvikincitakimskor));
		assertArrayEquals(new int[] { 0, 0 }, MainActivity.skorkutusu);
	}

	@Test
	public void veritabani() throws Exception {
		Veritabani db = new Veritabani(MenuTest.baslat());
		db.createDataBase();
		// The second call returns early because tabu.db exists, so the cards are not loaded twice
		// and the count stays 50.
		db.createDataBase();
		db.openDataBase();
		assertEquals(50, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "kartlar"));
		db.isimbilgisinikaydet("A", "B");
		db.isimbilgisinikaydet("C", "D");
		assertArrayEquals(new String[] { "C", "D" }, db.isimbilgisinigetir());
		// A card row is the word plus its five taboo words.
		assertEquals(6, db.rastgelekart().length);
	}
}
