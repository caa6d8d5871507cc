package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

public class MusicPauser {
	
	protected AudioManager audioManager;
	protected Context context;

	/**
	 * Sends several pause broadcasts because each player listens on its own action name; a
	 * receiver that ignores one still gets the others. Ends by requesting audio focus so players
	 * that follow focus stop as well.
	 */
	public final void pauseMusic() {
		Intent localIntent1 = new Intent("com.android.music.musicservicecommand");
		localIntent1.putExtra("command", "pause");
		context.sendBroadcast(localIntent1);
		Intent localIntent2 = new Intent("com.sec.android.app.music.musicservicecommand.pause");
		localIntent2.putExtra("command", "pause");
		context.sendBroadcast(localIntent2);
		Intent localIntent3 = new Intent("com.android.music.musicservicecommand.pause");
		localIntent3.putExtra("command", "pause");
		context.sendBroadcast(localIntent3);
		// The intent is sent twice, first with a key-down and then, as a copy, a key-up stop event,
		// because media button receivers expect a complete press.
		Intent localIntent4 = new Intent("android.intent.action.MEDIA_BUTTON");
		KeyEvent localKeyEvent1 = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MEDIA_STOP);
		localIntent4.putExtra("android.intent.extra.KEY_EVENT", localKeyEvent1);
		context.sendOrderedBroadcast(localIntent4, null);
		KeyEvent localKeyEvent2 = new KeyEvent(KeyEvent.ACTION_UP,
				KeyEvent.KEYCODE_MEDIA_STOP);
		localIntent4 = new Intent(localIntent4).putExtra("android.intent.extra.KEY_EVENT", localKeyEvent2);
		context.sendOrderedBroadcast(localIntent4, null);
		// Focus is requested with no listener, so the focus is never handed back or told of loss
		// from here.
		audioManager.requestAudioFocus(null, AudioManager.STREAM_SYSTEM,
				AudioManager.AUDIOFOCUS_GAIN);
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
	}
}
