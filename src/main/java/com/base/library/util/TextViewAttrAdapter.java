/*
 * Forwards a MovementMethod to TextView.setMovementMethod through one static call.
 */
package com.base.library.util;

import android.text.method.MovementMethod;
import android.widget.TextView;

public class TextViewAttrAdapter {


    public static void movementMethod(TextView tv, MovementMethod movement) {
        tv.setMovementMethod(movement);
    }

}
