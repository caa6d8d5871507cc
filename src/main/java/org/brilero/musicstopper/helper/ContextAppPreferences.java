/*
 * AppPreferences whose constructor is private, so instances come only from create(context).
 */
package org.brilero.musicstopper.helper;

import android.content.Context;

public final class ContextAppPreferences extends AppPreferences {
	private ContextAppPreferences(Context context) {
		super(context);
	}
	public static ContextAppPreferences create(Context context) {
		return new ContextAppPreferences(context);
	}
}
