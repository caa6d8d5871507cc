/*
 * A TextView that, when created from XML, reads a font path attribute and loads that typeface from
 * the app's assets. Both XML constructors run applyAttributes, which reads the attribute array,
 * recycles it and then calls loadFont. The code-only constructor skips this and keeps the default
 * typeface.
 */
package org.brilero.uibox.widget.textViewPlus;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewPlus extends TextView {

    public TextViewPlus(Context context) {
        super(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, TextViewPlusAttrs.attributes);
        String font = null;
        if (attributes != null) {
            // The string is read before recycle, because a TypedArray must not be used after it is
            // recycled.
            font = attributes.getString(0);
            attributes.recycle();
        }
        if (font != null) {
            loadFont(context, font);
        }
    }

    /**
     * Returns false and leaves the current typeface unchanged when the asset cannot be loaded.
     */
    private boolean loadFont(Context context, String font) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), font);
        } catch (Exception e) {
            // could not load typeface
            return false;
        }
        setTypeface(typeface);
        return true;
    }

}
