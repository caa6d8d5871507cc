/*
 * Attribute id array; TextViewPlus reads index 0 of it as the font path.
 */
package org.brilero.uibox.widget.textViewPlus;

public final class TextViewPlusAttrs {

    public static final int attributes[] = new int[] {
            2130772010
    };

}
