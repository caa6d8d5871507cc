package org.brilero.musicstopper.helper;

import android.content.Context;
import android.media.AudioManager;

/**
 * Helper which provides music pausing capabilities.
 * It uses Android Context to send Intents. 
 * */
public final class ContextMusicPauser extends MusicPauser {

	private Context context3;


	/**
	 * Both this class's field and the inherited context point to the same Context, and the audio
	 * manager is resolved once at construction.
	 */
	private ContextMusicPauser(Context localContext) {
		this.context3 = localContext;
		audioManager = (AudioManager) context3
				.getSystemService(Context.AUDIO_SERVICE);
		this.context = context3;
	}

	/**
	 * The constructor is private, so this factory is the only way to build an instance.
	 */
	public static ContextMusicPauser create(Context context) {
		return new ContextMusicPauser(context);
	}
}
