/*
 * Tries to stop whatever is playing. It sends plain pause broadcasts for three music-service
 * actions, then a full media-stop key press as ordered broadcasts. Last, it requests audio-focus
 * gain on the system and music streams, so other players holding focus get a focus-loss event. The
 * base class leaves audioManager and context unset; a subclass such as ContextMusicPauser must set
 * both before pauseMusic is called.
 */
package org.brilero.musicstopper.helper;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

public class MusicPauser {
	
	protected AudioManager audioManager;
	protected Context context;

	public final void pauseMusic() {
		Intent musicCommand = new Intent("com.android.music.musicservicecommand");
		musicCommand.putExtra("command", "pause");
		context.sendBroadcast(musicCommand);
		Intent samsungPause = new Intent("com.sec.android.app.music.musicservicecommand.pause");
		samsungPause.putExtra("command", "pause");
		context.sendBroadcast(samsungPause);
		Intent musicPause = new Intent("com.android.music.musicservicecommand.pause");
		musicPause.putExtra("command", "pause");
		context.sendBroadcast(musicPause);
		// The intent is sent twice, first with a key-down and then, as a copy, a key-up stop event,
		// because media button receivers expect a complete press.
		Intent mediaButton = new Intent("android.intent.action.MEDIA_BUTTON");
		KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MEDIA_STOP);
		mediaButton.putExtra("android.intent.extra.KEY_EVENT", keyDown);
		context.sendOrderedBroadcast(mediaButton, null);
		KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP,
				KeyEvent.KEYCODE_MEDIA_STOP);
		// Copies the intent rather than reusing it, and replaces only the key-event extra with the
		// key-up event.
		mediaButton = new Intent(mediaButton).putExtra("android.intent.extra.KEY_EVENT", keyUp);
		context.sendOrderedBroadcast(mediaButton, null);
		// The null listener means this app gets no callbacks when focus later changes.
		audioManager.requestAudioFocus(null, AudioManager.STREAM_SYSTEM,
				AudioManager.AUDIOFOCUS_GAIN);
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
	}
}
