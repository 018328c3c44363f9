/*
 * Displays the how-to-play screen from the nasiloynanir layout; it keeps no state and runs no
 * logic.
 */
package syrelor.com.tabooenglish;

import android.app.Activity;
import android.os.Bundle;

public class NasilOynanir extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nasiloynanir);
	}
}
