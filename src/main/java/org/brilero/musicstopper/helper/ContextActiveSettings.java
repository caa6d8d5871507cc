/*
 * ActiveSettings whose constructor is private, so instances come only from create(context).
 */
package org.brilero.musicstopper.helper;

import android.content.Context;

public final class ContextActiveSettings extends ActiveSettings {
	
	
	private ContextActiveSettings(Context context) {
		super(context);
	}
	public static ContextActiveSettings create(Context context) {
		return new ContextActiveSettings(context);
	}
}
