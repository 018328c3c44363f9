/*
 * Robolectric tests that start Menu through the package's launch intent and check what it shows
 * and does. They cover its defaults, its three seek bars and the static values they set, the team
 * colour toggles, the entry button that saves the team names and opens the game screen, and the
 * two info buttons. Every test builds a fresh Menu with baslat and reads the colour toggles
 * through Menu's static fields.
 */
package syrelor.com.tabooenglish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/** Starts the manifest's launcher activity as the device would; the README's start command. */
	static Menu baslat() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher is looked up the way the device finds it, so the cast to Menu below throws
		// ClassCastException if the manifest launches another activity.
		Intent giris = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> sinif = Class.forName(giris.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so views and listeners are
		// ready before the test clicks.
		return (Menu) Robolectric.buildActivity(sinif, giris).setup().get();
	}

	/**
	 * OyunTest also imports this helper to read any TextView by id.
	 */
	static String yazi(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void acilis() throws Exception {
		Menu menu = baslat();
		System.out.println("Menu opened: " + yazi(menu, R.id.tvoyunsuresi) + ", "
				+ yazi(menu, R.id.tvanlatma) + ", " + yazi(menu, R.id.tvpas) + " passes");
		// Expected defaults: a 50-minute game, 60-second turns, 3 passes, the first team on yellow
		// and the second on blue.
		assertEquals("50 mins", yazi(menu, R.id.tvoyunsuresi));
		assertEquals("60 sec", yazi(menu, R.id.tvanlatma));
		assertEquals("3", yazi(menu, R.id.tvpas));
		assertTrue(Menu.sari.isChecked() && Menu.mavi2.isChecked());
		assertFalse(Menu.kirmizi.isChecked() || Menu.mavi.isChecked() || Menu.sari2.isChecked());
	}

	private static SeekBar kaydir(Menu menu, int id, int deger) {
		SeekBar bar = (SeekBar) menu.findViewById(id);
		bar.setProgress(deger);
		return bar;
	}

	@Test
	public void oyunsuresi() throws Exception {
		Menu menu = baslat();
		kaydir(menu, R.id.seekBar, 80);
		// MainActivity times the whole game as Menu.progress * 60000L ms, so 80 here means
		// 4,800,000 ms.
		assertEquals(80, Menu.progress);
		assertEquals("80 mins", yazi(menu, R.id.tvoyunsuresi));
		// Moving the bar to 4 is expected to leave it at 10, a floor of ten minutes.
		assertEquals(10, kaydir(menu, R.id.seekBar, 4).getProgress());
		assertEquals("10 mins", yazi(menu, R.id.tvoyunsuresi));
	}

	@Test
	public void anlatmasuresi() throws Exception {
		Menu menu = baslat();
		// A turn of 12 is expected to be raised to 30, and Menu.anlatmasure to follow the bar.
		assertEquals(30, kaydir(menu, R.id.seekbaranlatma, 12).getProgress());
		assertEquals(30, Menu.anlatmasure);
		kaydir(menu, R.id.seekbaranlatma, 90);
		assertEquals("90 sec", yazi(menu, R.id.tvanlatma));
	}

	@Test
	public void pashakki() throws Exception {
		Menu menu = baslat();
		// The pass bar is expected to land on multiples of ten (72 becomes 80) and Menu.pashak to
		// hold a tenth of it: 8 here, then 5 for 50.
		assertEquals(80, kaydir(menu, R.id.seekbarpas, 72).getProgress());
		assertEquals(8, Menu.pashak);
		kaydir(menu, R.id.seekbarpas, 50);
		assertEquals(5, Menu.pashak);
		assertEquals("5", yazi(menu, R.id.tvpas));
	}

	@Test
	public void takimrenkleri() throws Exception {
		baslat();
		// Taking the first team's yellow moves the first team to blue.
		Menu.sari2.performClick();
		assertTrue(Menu.sari2.isChecked() && Menu.mavi.isChecked());
		assertFalse(Menu.mavi2.isChecked() || Menu.sari.isChecked());
		// A free colour moves the team alone; a click on the checked one keeps it.
		Menu.kirmizi.performClick();
		Menu.kirmizi.performClick();
		// After the two clicks on red, the first team is red and the second keeps yellow, and blue
		// is free again.
		assertTrue(Menu.kirmizi.isChecked() && Menu.sari2.isChecked());
		assertFalse(Menu.mavi.isChecked());
	}

	@Test
	public void giris() throws Exception {
		Menu menu = baslat();
		((EditText) menu.findViewById(R.id.ettakimadi2)).setText("Owls");
		// Only the second name is typed, so the first keeps its default "Team 1".
		menu.findViewById(R.id.btgiris).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
		// A second helper on the same tabu.db file sees the row Menu wrote, and isimbilgisinigetir
		// returns the newest row by rowid.
		Veritabani db = new Veritabani(menu);
		db.openDataBase();
		assertArrayEquals(new String[] { "Team 1", "Owls" }, db.isimbilgisinigetir());
	}

	@Test
	public void nasiloynanirvehakkinda() throws Exception {
		Menu menu = baslat();
		menu.findViewById(R.id.btnasiloynanir).performClick();
		Intent nasil = shadowOf(menu).getNextStartedActivity();
		assertEquals(NasilOynanir.class.getName(), nasil.getComponent().getClassName());
		// Building each started screen from its intent checks that it can be created.
		Robolectric.buildActivity(NasilOynanir.class, nasil).setup();
		menu.findViewById(R.id.bthakkinda).performClick();
		Intent hakkinda = shadowOf(menu).getNextStartedActivity();
		assertEquals(Hakkinda.class.getName(), hakkinda.getComponent().getClassName());
		Robolectric.buildActivity(Hakkinda.class, hakkinda).setup();
	}
}
