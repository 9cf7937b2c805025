/*
 * Shows a one-button alert dialog from the given title, message and button text, and calls the
 * named Unity method with an empty string when that button is tapped.
 */
package com.DRAVEBEX.Doudz.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class DialogTips {
	public static void ShowAlertDialog(Activity context, String title, String message, String OKmsg, String objName,
									   String callBack){
		AlertDialog.Builder alertDialog  = new AlertDialog.Builder(context);
		alertDialog.setTitle(title)  ;
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton(OKmsg,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only a positive button is attached, so only the BUTTON_POSITIVE branch can send
				// the Unity message; the other branches just log.
				switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						Log.d("log_ddz", "提示确定按钮_NEGATIVE") ;
						break ;
					case DialogInterface.BUTTON_NEUTRAL:
						Log.d("log_ddz", "提示确定按钮_NEUTRAL") ;
						break ;
					case DialogInterface.BUTTON_POSITIVE:
						Log.d("log_ddz", "提示确定按钮_POSITIVE") ;
						UnityPlayer.UnitySendMessage(objName,callBack,"");
						break ;
				}
			}
		}) ;
		alertDialog.create().show();
	}
}
