package syrelor.com.tabooenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Game screen: the team on turn explains the card's word; Menu's statics give the game time, the
 * turn time, the passes and each team's colour.
 */
public class MainActivity extends Activity {

	// 0. birinci takım, 1. ikinci takım; GameOver bunları okuyor
	static String[] takimisimleri = new String[2];
	static int[] skorkutusu = new int[2];

	TextView takim;
	TextView sure;
	TextView kelime;
	TextView[] yasaklar = new TextView[5];
	TextView skor1;
	TextView skor2;
	TextView paskalan;
	Button dogru;
	Button tabu;
	Button pas;

	Veritabani db;
	CountDownTimer oyunsayaci;
	CountDownTimer anlatmasayaci;
	int sira; // sıradaki takım
	int kalanpas;
	int[] renkler = new int[2]; // takımların Menu'de seçilen renkleri
	boolean oyunbitti;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		takim = (TextView) findViewById(R.id.tvtakim);
		sure = (TextView) findViewById(R.id.tvsure);
		kelime = (TextView) findViewById(R.id.tvkelime);
		yasaklar[0] = (TextView) findViewById(R.id.tvyasak1);
		yasaklar[1] = (TextView) findViewById(R.id.tvyasak2);
		yasaklar[2] = (TextView) findViewById(R.id.tvyasak3);
		yasaklar[3] = (TextView) findViewById(R.id.tvyasak4);
		yasaklar[4] = (TextView) findViewById(R.id.tvyasak5);
		skor1 = (TextView) findViewById(R.id.tvskor1);
		skor2 = (TextView) findViewById(R.id.tvskor2);
		paskalan = (TextView) findViewById(R.id.tvpaskalan);
		dogru = (Button) findViewById(R.id.btdogru);
		tabu = (Button) findViewById(R.id.bttabu);
		pas = (Button) findViewById(R.id.btpas);

		// Menu'de kaydedilen takım isimleri veritabanından okunuyor
		db = new Veritabani(this);
		db.openDataBase();
		takimisimleri = db.isimbilgisinigetir();

		renkler[0] = takimrengi(Menu.sari, Menu.kirmizi, Menu.mavi);
		renkler[1] = takimrengi(Menu.sari2, Menu.kirmizi2, Menu.mavi2);
		skor1.setBackgroundColor(renkler[0]);
		skor2.setBackgroundColor(renkler[1]);

		dogru.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				skorkutusu[sira]++;
				yenikart();
			}
		});

		tabu.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				skorkutusu[sira]--;
				yenikart();
			}
		});

		// Pas hakkı bittiyse bir şey değişmiyor
		pas.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (kalanpas > 0) {
					kalanpas--;
					yenikart();
				}
			}
		});

		yenioyun();
	}

	// GameOver'da tekrar oynaya basılıp buraya dönülünce yeni oyun başlıyor
	@Override
	protected void onResume() {
		super.onResume();
		if (oyunbitti) {
			yenioyun();
		}
	}

	@Override
	protected void onDestroy() {
		oyunsayaci.cancel();
		anlatmasayaci.cancel();
		db.close();
		super.onDestroy();
	}

	private void yenioyun() {
		oyunbitti = false;
		skorkutusu[0] = 0;
		skorkutusu[1] = 0;
		sira = 0;
		oyunsayaci = new CountDownTimer(Menu.progress * 60000L, 1000) {
			public void onTick(long kalan) {
			}

			public void onFinish() {
				anlatmasayaci.cancel();
				oyunbitti = true;
				startActivity(new Intent(MainActivity.this, GameOver.class));
			}
		}.start();
		yenitur();
	}

	// Sıradaki takımın anlatma süresi başlıyor, süre bitince sıra öbür takıma geçiyor
	private void yenitur() {
		kalanpas = Menu.pashak;
		takim.setText(takimisimleri[sira]);
		takim.setBackgroundColor(renkler[sira]);
		anlatmasayaci = new CountDownTimer(Menu.anlatmasure * 1000L, 1000) {
			public void onTick(long kalan) {
				sure.setText(kalan / 1000 + " sec");
			}

			public void onFinish() {
				sira = 1 - sira;
				yenitur();
			}
		}.start();
		yenikart();
	}

	// Yeni kart, skorlar ve kalan pas hakkı ekrana yazılıyor
	private void yenikart() {
		String[] kart = db.rastgelekart();
		kelime.setText(kart[0]);
		for (int i = 0; i < yasaklar.length; i++) {
			yasaklar[i].setText(kart[i + 1]);
		}
		skor1.setText(takimisimleri[0] + ": " + skorkutusu[0]);
		skor2.setText(takimisimleri[1] + ": " + skorkutusu[1]);
		paskalan.setText("Passes left: " + kalanpas);
	}

	// Takımın Menu'de seçili rengi; sarı, kırmızı, mavi değilse yeşil
	private int takimrengi(ToggleButton sari, ToggleButton kirmizi,
			ToggleButton mavi) {
		int renk = sari.isChecked() ? R.color.sari
				: kirmizi.isChecked() ? R.color.kirmizi
						: mavi.isChecked() ? R.color.mavi : R.color.yesil;
		return getResources().getColor(renk);
	}
}
