package org.brilero.musicstopper.helper;

import android.content.Context;
import android.media.AudioManager;

/**
 * Helper which provides music pausing capabilities.
 * It uses Android Context to send Intents. 
 * */
public final class ContextMusicPauser extends MusicPauser {

	/**
	 * The audio manager is resolved once at construction.
	 */
	private ContextMusicPauser(Context context) {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		this.context = context;
	}

	/**
	 * The constructor is private, so this factory is the only way to build an instance.
	 */
	public static ContextMusicPauser create(Context context) {
		return new ContextMusicPauser(context);
	}
}
