/*
 * Writes a non-empty message to the Android error log, but only while the update manager's
 * configuration has debugging enabled.
 */
package app.update;

import android.text.TextUtils;
import android.util.Log;

import strings.StringDecoder;

public class DebugLog {
	/***调试情况下打印log***/
	public static void logDebug(String msg) {  
        if(!TextUtils.isEmpty(msg)){
        	if (UpdateManager.getInstance().getConfig().isDebugEnabled()) { 
            	Log.e(StringDecoder.a("", ""), msg);  
            }  
        }
    }  
}
