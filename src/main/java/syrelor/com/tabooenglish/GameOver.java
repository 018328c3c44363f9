package syrelor.com.tabooenglish;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the final result from MainActivity's static team names and scores, then zeroes those
 * scores.
 */
public class GameOver extends Activity {

	TextView kazanantakim;
	TextView birincitakim;
	TextView ikincitakim;
	TextView birincitakimskor;
	TextView ikincitakimskor;
	Button tekraroyna;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover);

		// Layoutdaki degiskenler findviewbyid ile atanıyor
		kazanantakim = (TextView) findViewById(R.id.tvkazanantakim);
		birincitakim = (TextView) findViewById(R.id.tvbirincitakim);
		ikincitakim = (TextView) findViewById(R.id.tvikincitakim);
		birincitakimskor = (TextView) findViewById(R.id.tvbirincitakimskor);
		ikincitakimskor = (TextView) findViewById(R.id.tvikincitakimskor);
		tekraroyna = (Button) findViewById(R.id.btyenidenoyna);

		// Index 0 is the first team and index 1 the second, in both takimisimleri and skorkutusu.
		birincitakim.setText(MainActivity.takimisimleri[0]); // 1. takım
		ikincitakim.setText(MainActivity.takimisimleri[1]); // 2.takım

		// Scores must be read here, before they are zeroed below. The three comparisons are
		// exclusive, so exactly one sets the winner text; 4 to 4 gives SCORELESS.
		birincitakimskor.setText(String.valueOf(MainActivity.skorkutusu[0])); // 1.takım
		// skoru
		ikincitakimskor.setText(String.valueOf(MainActivity.skorkutusu[1])); // 2.takım
		// skoru

		// Hangi takım kazandı mı
		if (MainActivity.skorkutusu[0] > MainActivity.skorkutusu[1]) { // 1.takım
																		// geçtiyse

			// 1.takımın kazandığını yaz
			kazanantakim.setText(MainActivity.takimisimleri[0] + " WINS");
		}

		// Hangi takım kazandı mı
		if (MainActivity.skorkutusu[0] < MainActivity.skorkutusu[1]) { // 2.takım
																		// geçtiyse

			// 2.takımın kazandığını yaz
			kazanantakim.setText(MainActivity.takimisimleri[1] + " WINS");
		}

		// Hangi takım kazandı mı
		if (MainActivity.skorkutusu[0] == MainActivity.skorkutusu[1]) { // iki
																		// takım
																		// eşit
																		// geçtiyse

			// Beraberlik yaz
			kazanantakim.setText("SCORELESS");
		}
		// Skorlar sıfırlanıyor başlangııç değerlerine çekiliyor
		MainActivity.skorkutusu[0] = 0;
		// Both slots are zeroed only after their values were written to the screen, so the
		// displayed text keeps the final score; freezesText in gameover.xml keeps it when the
		// screen is recreated, as restored view state replaces what onCreate rereads here.
		MainActivity.skorkutusu[1] = 0;
		// Tekrar oynaya basıldığında bu aktivite kapatılıyor
		tekraroyna.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Closing this screen returns to whatever activity lies below it in the back
				// stack.
				finish();
			}
		});

	}

	// Fiziksel tuşları dinleyen metot
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
