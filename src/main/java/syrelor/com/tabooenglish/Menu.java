/*
 * Collects the game settings before play: two team names, three slider values and one colour
 * toggle in each of two rows of four. Each slider snaps to fixed steps and leaves its result in
 * the static fields progress, anlatmasure and pashak. The toggle listeners keep one toggle checked
 * per row, and the two rows on different colours. Tapping the start button fills in default names,
 * has Veritabani create the database and then store the names through a second instance, starts
 * MainActivity and closes this menu. The how-to-play and about buttons open their screens on top
 * of the menu.
 */
package syrelor.com.tabooenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.IOException;

public class Menu extends Activity {

	public EditText takimadi1;
	public EditText takimadi2;
	TextView oyunsuresi;
	TextView anlatma;
	TextView pas;
	SeekBar surecubugu;
	SeekBar pashakki;
	SeekBar anlatmasuresi;
	Button roadrun;
	Button kelimeoyunu;
	Button girisbutonu;
	Button saveme;
	Button nasiloynanirbutonu;
	Button hakkindabutonu;
	LinearLayout oyunlar;
	/**
	 * The eight toggles are static, so they can be reached without a Menu instance; togglebutonlar
	 * keeps one of sari, kirmizi, mavi and yesil checked, and one of the four ending in 2.
	 */
	static ToggleButton sari;
	static ToggleButton kirmizi;
	static ToggleButton mavi;
	static ToggleButton yesil;
	static ToggleButton sari2;
	static ToggleButton kirmizi2;
	static ToggleButton mavi2;
	static ToggleButton yesil2;

	CountDownTimer timer;

	/**
	 * Game length in minutes: 50 at start and a multiple of 10 after any change; static, so it
	 * outlives this activity after finish().
	 */
	static int progress;
	/**
	 * Narration time in seconds: 60 at start, never below 30 after a change, and always a multiple
	 * of 10.
	 */
	static int anlatmasure;
	/**
	 * Pass allowance: the pass slider position divided by 10, so 3 at start and never below 3.
	 */
	static int pashak;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		// Edittext,Seekbar,textview,Button gibi View nesnelerini bağlıyoruz.
		takimadi1 = (EditText) findViewById(R.id.ettakimadi1);
		takimadi2 = (EditText) findViewById(R.id.ettakimadi2);
		girisbutonu = (Button) findViewById(R.id.btgiris);
		nasiloynanirbutonu = (Button) findViewById(R.id.btnasiloynanir);
		hakkindabutonu = (Button) findViewById(R.id.bthakkinda);
		surecubugu = (SeekBar) findViewById(R.id.seekBar);
		anlatmasuresi = (SeekBar) findViewById(R.id.seekbaranlatma);
		pashakki = (SeekBar) findViewById(R.id.seekbarpas);
		oyunsuresi = (TextView) findViewById(R.id.tvoyunsuresi);
		anlatma = (TextView) findViewById(R.id.tvanlatma);
		pas = (TextView) findViewById(R.id.tvpas);

		sari = (ToggleButton) findViewById(R.id.tgsari);
		kirmizi = (ToggleButton) findViewById(R.id.tgkirmizi);
		yesil = (ToggleButton) findViewById(R.id.tgyesil);
		mavi = (ToggleButton) findViewById(R.id.tgmavi);

		sari2 = (ToggleButton) findViewById(R.id.tgsari2);
		kirmizi2 = (ToggleButton) findViewById(R.id.tgkirmizi2);
		yesil2 = (ToggleButton) findViewById(R.id.tgyesil2);
		mavi2 = (ToggleButton) findViewById(R.id.tgmavi2);

		sari.setChecked(true);
		// The rows start on different colours, sari and mavi2, so the swap rule in togglebutonlar
		// starts from a valid state; the listeners are attached only after every toggle field has
		// been found.
		mavi2.setChecked(true);
		// Toggle butonun bir rekli seçiliyken diğerine tıklanıldığı zaman durumları ayarlıyoruz
		togglebutonlar(); // metodu çağırılıyor

		// Giriş butonuna basınca takım isimleri kaydediliyor
		girisbutonu.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// EditText olarak getText ile yakalanan veriler String olarak
				// eklendi
				String ad1 = takimadi1.getText().toString();
				String ad2 = takimadi2.getText().toString();

				// matches("") is true only for an empty field, so a name made only of spaces is
				// kept as typed.
				if (ad1.matches("")) {
					ad1 = "Team 1";
				}

				if (ad2.matches("")) {
					ad2 = "Team 2";
				}

				// This instance is used only to create the database; the names are written through
				// the second instance below.
				Veritabani veritabanim = new Veritabani(Menu.this); // Öncelikle
																	// veritabanı
																	// sınıfımız
																	// çağırılıp
																	// veritabanımız
																	// için
																	// nesne
																	// tanımlandı
				try {
					veritabanim.createDataBase(); // veritabanı oluşturuluyor
				} catch (IOException e) {
					// A failed creation becomes an unchecked Error instead of being handled, so
					// the game is never started without the database.
					throw new Error("Unable to create database");

				}

				// openDataBase must come before isimbilgisinikaydet, and close follows once the
				// names are stored.
				Veritabani db = new Veritabani(Menu.this); // veritabanım için
															// db adında bir
															// nesne daha
															// tanımladık
				db.openDataBase(); // Tanımladığımız db nesnesi için
									// veritabanımızı açıyoruz
				db.isimbilgisinikaydet(ad1, ad2); // takım isimleri
													// kaydediliyor
				db.close(); // veritabanı kapatılıyor

				Intent intent = new Intent(Menu.this, MainActivity.class);
				startActivity(intent);
				// finish() takes the menu off the back stack, so leaving MainActivity does not
				// return here; the settings stay in the static fields.
				finish();

			}

		});

		// Nasıl oynanır ve hakkında ekranları açılıyor
		nasiloynanirbutonu.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// No finish() here, so pressing back on the help screen returns to this menu.
				startActivity(new Intent(Menu.this, NasilOynanir.class));
			}
		});

		hakkindabutonu.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Menu.this, Hakkinda.class));
			}
		});

		// The label, the slider position and progress all start at 50; the listener changes them
		// only when the slider moves.
		oyunsuresi.setText("50 mins");

		surecubugu.setProgress(50);
		progress = 50;

		// Süre ayarlanıyor, değer seçildiğinde bu değer seçilen değere yuvarlanıyor
		// Yuvarlanan değer global olan progress değişkenine atanıyor, daha sonra bu değer kullanılacak.
		surecubugu.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {

				// Each band snaps to its upper end: 15 or less becomes 10, and any other value
				// rounds up to the next multiple of 10, so 43 becomes 50. Because progresValue is
				// reassigned, the later checks see the snapped value and none of them match again.
				if (progresValue <= 15) {

					// setProgress with a new value calls this listener again with the snapped
					// value; that value is the top of its own band, so the second call changes
					// nothing more.
					surecubugu.setProgress(10);
					progresValue = 10;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 15 && progresValue <= 20) {

					surecubugu.setProgress(20);
					progresValue = 20;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 20 && progresValue <= 30) {

					surecubugu.setProgress(30);
					progresValue = 30;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 30 && progresValue <= 40) {

					surecubugu.setProgress(40);
					progresValue = 40;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 40 && progresValue <= 50) {

					surecubugu.setProgress(50);
					progresValue = 50;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 50 && progresValue <= 60) {

					surecubugu.setProgress(60);
					progresValue = 60;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 60 && progresValue <= 70) {

					surecubugu.setProgress(70);
					progresValue = 70;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 70 && progresValue <= 80) {

					surecubugu.setProgress(80);
					progresValue = 80;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 80 && progresValue <= 90) {

					surecubugu.setProgress(90);
					progresValue = 90;
					oyunsuresi.setText(progress + " mins");
				}

				if (progresValue > 90 && progresValue <= 100) {

					surecubugu.setProgress(100);
					progresValue = 100;
					oyunsuresi.setText(progress + " mins");
				}

				// Only here is the snapped value stored in the static field and shown.
				progress = progresValue;
				oyunsuresi.setText(progress + " mins");

			}

		});

		// Label, slider and anlatmasure all start at 60 seconds.
		anlatma.setText("60 sec");

		anlatmasuresi.setProgress(60);
		anlatmasure = 60;

		// Anlatım süresi ayarlanıyor, değer seçildiğinde bu değer seçilen değere yuvarlanıyor
		// Yuvarlanan değer global olan anlatmasure değişkenine atanıyor, daha sonra bu değer kullanılacak.
		anlatmasuresi
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progresValue, boolean fromUser) {

						// Every value of 30 or less snaps to 30, so 30 seconds is the shortest
						// narration time. Above 30 the value rounds up to the next multiple of 10,
						// so 61 becomes 70.
						if (progresValue <= 15) {

							anlatmasuresi.setProgress(30);
							progresValue = 30;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 15 && progresValue <= 20) {

							anlatmasuresi.setProgress(30);
							progresValue = 30;
							anlatma.setText(anlatmasure + " sec");
						}

						// A value already snapped to 30 by the two branches above also lands here
						// and is set to 30 again, which changes nothing.
						if (progresValue > 20 && progresValue <= 30) {

							anlatmasuresi.setProgress(30);
							progresValue = 30;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 30 && progresValue <= 40) {

							anlatmasuresi.setProgress(40);
							progresValue = 40;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 40 && progresValue <= 50) {

							anlatmasuresi.setProgress(50);
							progresValue = 50;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 50 && progresValue <= 60) {

							anlatmasuresi.setProgress(60);
							progresValue = 60;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 60 && progresValue <= 70) {

							anlatmasuresi.setProgress(70);
							progresValue = 70;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 70 && progresValue <= 80) {

							anlatmasuresi.setProgress(80);
							progresValue = 80;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 80 && progresValue <= 90) {

							anlatmasuresi.setProgress(90);
							progresValue = 90;
							anlatma.setText(anlatmasure + " sec");
						}

						if (progresValue > 90 && progresValue <= 100) {

							anlatmasuresi.setProgress(100);
							progresValue = 100;
							anlatma.setText(anlatmasure + " sec");
						}

						// The snapped seconds are stored here, after all bands have been checked.
						anlatmasure = progresValue;
						anlatma.setText(anlatmasure + " sec");

					}

				});

		// Position 30 on the pass slider stands for 3 passes; the label, position and pashak start
		// in step.
		pas.setText("3");

		pashakki.setProgress(30);
		pashak = 3;

		// Pas hakkı ayarlanıyor, değer seçildiğinde bu değer seçilen değere yuvarlanıyor
		// Yuvarlanan değer global olan pashak değişkenine atanıyor, daha sonra bu değer kullanılacak.
		pashakki.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {

				// Positions snap as on the other sliders, but the stored count is the snapped
				// position divided by 10. Any position of 30 or less gives 3 passes, and 47 snaps
				// to 50 and gives 5. The reassigned count is under 15, so no later band matches
				// it.
				if (progresValue <= 15) {

					// The call that setProgress makes back into this listener arrives with
					// position 30 and sets the same count of 3.
					pashakki.setProgress(30);
					progresValue = 3;
					// Shows the old pashak; the final line of the method shows the new count.
					pas.setText(pashak + "");
				}

				if (progresValue > 15 && progresValue <= 20) {

					pashakki.setProgress(30);
					progresValue = 3;
					pas.setText(pashak + "");
				}

				if (progresValue > 20 && progresValue <= 30) {

					pashakki.setProgress(30);
					progresValue = 3;
					pas.setText(pashak + "");
				}

				if (progresValue > 30 && progresValue <= 40) {

					pashakki.setProgress(40);
					progresValue = 4;
					pas.setText(pashak + "");
				}

				if (progresValue > 40 && progresValue <= 50) {

					pashakki.setProgress(50);
					progresValue = 5;
					pas.setText(pashak + "");
				}

				if (progresValue > 50 && progresValue <= 60) {

					pashakki.setProgress(60);
					progresValue = 6;
					pas.setText(pashak + "");
				}

				if (progresValue > 60 && progresValue <= 70) {

					pashakki.setProgress(70);
					progresValue = 7;
					pas.setText(pashak + "");
				}

				if (progresValue > 70 && progresValue <= 80) {

					pashakki.setProgress(80);
					progresValue = 8;
					pas.setText(pashak + "");
				}

				if (progresValue > 80 && progresValue <= 90) {

					pashakki.setProgress(90);
					progresValue = 9;
					pas.setText(pashak + "");
				}

				if (progresValue > 90 && progresValue <= 100) {

					pashakki.setProgress(100);
					progresValue = 10;
					pas.setText(pashak + "");
				}
				// Whatever band matched, pashak ends up as the snapped position over 10.
				pashak = progresValue;
				pas.setText(pashak + "");
			}

		});

	}

	// Toggle butonların bir ikilisinin seçili olmalarını engelleyen metot
	private void togglebutonlar() {
		// All eight listeners follow one rule. If the same colour is checked in the other row, the
		// tapped toggle takes it, the rest of its own row is cleared, and the other row moves to a
		// fixed replacement: sari pairs with mavi2, kirmizi with yesil2, mavi with sari2, and
		// yesil with kirmizi2, and the same pairs apply in the other direction. Otherwise only the
		// rest of the tapped toggle's own row is cleared.
		sari.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Benzer takımlar için ikili toggle bir de sari takım kısmı
				if (sari2.isChecked()) {
					sari.setChecked(true);
					kirmizi.setChecked(false);
					yesil.setChecked(false);
					mavi.setChecked(false);
					sari2.setChecked(false);
					mavi2.setChecked(true);
				} else {
					if (kirmizi.isChecked()) {
						kirmizi.setChecked(false);
					}
					if (mavi.isChecked()) {
						mavi.setChecked(false);
					}
					if (yesil.isChecked()) {
						yesil.setChecked(false);
					}
					// The three toggles were just cleared, so this test always passes; re-checking
					// sari undoes the ToggleButton's own uncheck when the user taps an already
					// checked toggle, so the row is never left with nothing checked.
					if (!kirmizi.isChecked() & !mavi.isChecked()
							& !yesil.isChecked()) {
						sari.setChecked(true);
					}
				}
			}
		});

		// Same rule as sari: a clash with kirmizi2 moves the second row to yesil2.
		kirmizi.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (kirmizi2.isChecked()) {
					kirmizi.setChecked(true);
					sari.setChecked(false);
					yesil.setChecked(false);
					mavi.setChecked(false);
					kirmizi2.setChecked(false);
					yesil2.setChecked(true);
				} else {
					if (sari.isChecked()) {
						sari.setChecked(false);
					}
					if (mavi.isChecked()) {
						mavi.setChecked(false);
					}
					if (yesil.isChecked()) {
						yesil.setChecked(false);
					}
					if (!sari.isChecked() & !mavi.isChecked()
							& !yesil.isChecked()) {
						kirmizi.setChecked(true);
					}
				}
			}
		});

		mavi.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				// Example from the starting state, with sari and mavi2 checked: tapping mavi finds
				// mavi2 checked, so the first row ends on mavi and the second on sari2, and the
				// two colours swap.
				if (mavi2.isChecked()) {
					mavi.setChecked(true);
					sari.setChecked(false);
					yesil.setChecked(false);
					kirmizi.setChecked(false);
					mavi2.setChecked(false);
					sari2.setChecked(true);
				} else {
					if (kirmizi.isChecked()) {
						kirmizi.setChecked(false);
					}
					if (sari.isChecked()) {
						sari.setChecked(false);
					}
					if (yesil.isChecked()) {
						yesil.setChecked(false);
					}
					if (!kirmizi.isChecked() & !sari.isChecked()
							& !yesil.isChecked()) {
						mavi.setChecked(true);
					}
				}
			}
		});

		// A clash with yesil2 moves the second row to kirmizi2.
		yesil.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				if (yesil2.isChecked()) {
					yesil.setChecked(true);
					sari.setChecked(false);
					mavi.setChecked(false);
					kirmizi.setChecked(false);
					yesil2.setChecked(false);
					kirmizi2.setChecked(true);
				} else {
					if (kirmizi.isChecked()) {
						kirmizi.setChecked(false);
					}
					if (mavi.isChecked()) {
						mavi.setChecked(false);
					}
					if (sari.isChecked()) {
						sari.setChecked(false);
					}
					if (!kirmizi.isChecked() & !mavi.isChecked()
							& !sari.isChecked()) {
						yesil.setChecked(true);
					}
				}
			}
		});

		// Second-row listeners mirror the first row: here a clash with sari moves the first row to
		// mavi.
		sari2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (sari.isChecked()) {
					sari2.setChecked(true);
					kirmizi2.setChecked(false);
					yesil2.setChecked(false);
					mavi2.setChecked(false);
					sari.setChecked(false);
					mavi.setChecked(true);

				} else {
					if (kirmizi2.isChecked()) {
						kirmizi2.setChecked(false);
					}
					if (mavi2.isChecked()) {
						mavi2.setChecked(false);
					}
					if (yesil2.isChecked()) {
						yesil2.setChecked(false);
					}
					if (!kirmizi2.isChecked() & !mavi2.isChecked()
							& !yesil2.isChecked()) {
						sari2.setChecked(true);
					}
				}
			}
		});

		// A clash with kirmizi moves the first row to yesil.
		kirmizi2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (kirmizi.isChecked()) {
					kirmizi2.setChecked(true);
					sari2.setChecked(false);
					yesil2.setChecked(false);
					mavi2.setChecked(false);
					kirmizi.setChecked(false);
					yesil.setChecked(true);
				} else {
					if (sari2.isChecked()) {
						sari2.setChecked(false);
					}
					if (mavi2.isChecked()) {
						mavi2.setChecked(false);
					}
					if (yesil2.isChecked()) {
						yesil2.setChecked(false);
					}
					if (!sari2.isChecked() & !mavi2.isChecked()
							& !yesil2.isChecked()) {
						kirmizi2.setChecked(true);
					}
				}
			}
		});

		// A clash with mavi moves the first row to sari; from the starting state, tapping mavi2
		// again takes the else branch and only re-checks it.
		mavi2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (mavi.isChecked()) {
					mavi2.setChecked(true);
					sari2.setChecked(false);
					yesil2.setChecked(false);
					kirmizi2.setChecked(false);
					mavi.setChecked(false);
					sari.setChecked(true);
				} else {
					if (kirmizi2.isChecked()) {
						kirmizi2.setChecked(false);
					}
					if (sari2.isChecked()) {
						sari2.setChecked(false);
					}
					if (yesil2.isChecked()) {
						yesil2.setChecked(false);
					}
					if (!kirmizi2.isChecked() & !sari2.isChecked()
							& !yesil2.isChecked()) {
						mavi2.setChecked(true);
					}
				}
			}
		});

		yesil2.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// A clash with yesil moves the first row to kirmizi.
				if (yesil.isChecked()) {
					yesil2.setChecked(true);
					sari2.setChecked(false);
					mavi2.setChecked(false);
					kirmizi2.setChecked(false);
					yesil.setChecked(false);
					kirmizi.setChecked(true);
				} else {
					if (kirmizi2.isChecked()) {
						kirmizi2.setChecked(false);
					}
					if (mavi2.isChecked()) {
						mavi2.setChecked(false);
					}
					if (sari2.isChecked()) {
						sari2.setChecked(false);
					}
					// As in every listener, this test always passes and re-checks the tapped
					// toggle, so the second row keeps one colour.
					if (!kirmizi2.isChecked() & !mavi2.isChecked()
							& !sari2.isChecked()) {
						yesil2.setChecked(true);
					}
				}
			}
		});

	}

}
