package syrelor.com.tabooenglish;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The game's database: the cards from the kartlar.txt asset (a word and its five taboo words a
 * line) and the team names typed on Menu.
 */
public class Veritabani extends SQLiteOpenHelper {

	private static final String VERITABANI_ADI = "tabu.db";
	private final Context baglam;
	private SQLiteDatabase veritabani;

	public Veritabani(Context context) {
		super(context, VERITABANI_ADI, null, 1);
		baglam = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE kartlar (kelime TEXT, yasak1 TEXT, yasak2 TEXT, yasak3 TEXT, yasak4 TEXT, yasak5 TEXT)");
		db.execSQL("CREATE TABLE takimlar (takim1 TEXT, takim2 TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int eskiSurum, int yeniSurum) {
	}

	// Veritabanı yoksa oluşturulup kartlar asset dosyasından dolduruluyor, varsa olduğu gibi kalıyor
	public void createDataBase() throws IOException {
		if (baglam.getDatabasePath(VERITABANI_ADI).exists()) {
			return;
		}
		// The asset is opened first, so a missing asset leaves no empty database behind.
		BufferedReader okuyucu = new BufferedReader(new InputStreamReader(baglam
				.getAssets().open("kartlar.txt"), "UTF-8"));
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			String satir;
			while ((satir = okuyucu.readLine()) != null) {
				db.execSQL("INSERT INTO kartlar VALUES (?, ?, ?, ?, ?, ?)",
						satir.split(","));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			okuyucu.close();
			close();
		}
	}

	// Veritabanı yazmak için açılıyor; close() bunu kapatır
	public void openDataBase() {
		veritabani = getWritableDatabase();
	}

	public void isimbilgisinikaydet(String ad1, String ad2) {
		veritabani.execSQL("INSERT INTO takimlar VALUES (?, ?)", new String[] {
				ad1, ad2 });
	}

	// Son kaydedilen takım isimleri: 0. birinci takım, 1. ikinci takım
	public String[] isimbilgisinigetir() {
		return satirioku("SELECT takim1, takim2 FROM takimlar ORDER BY rowid DESC LIMIT 1");
	}

	// Rastgele bir kart: 0. kelime, 1-5. yasaklı kelimeler
	public String[] rastgelekart() {
		return satirioku("SELECT * FROM kartlar ORDER BY RANDOM() LIMIT 1");
	}

	private String[] satirioku(String sorgu) {
		Cursor c = veritabani.rawQuery(sorgu, null);
		c.moveToFirst();
		String[] satir = new String[c.getColumnCount()];
		for (int i = 0; i < satir.length; i++) {
			satir[i] = c.getString(i);
		}
		c.close();
		return satir;
	}
}
