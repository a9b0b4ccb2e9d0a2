/*
 * Reads and increments integer counters that are kept in one private shared preferences file named
 * PREFERENCE.
 */
package pl.com.melredor.commons;

import android.content.Context;

public class PreferencesUtils {

	public static void numericPreferenceNumberUp(Context context, String preferenceName){
			// An unset counter counts as 1, so the first increment stores 2.
			int level = getNumericPreferenceNumber(context, preferenceName, 1);
					
			// commit writes synchronously before it returns.
			context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
			.edit().putInt(preferenceName, level + 1).commit();
					
	}
	public static int getNumericPreferenceNumber(Context context, String preferenceName, int defaultValue){
		return context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt(preferenceName, defaultValue);
	}
	
}
