/*
 * An ActivityResultContract that turns an alternating key and value array into the extras of an
 * explicit intent and returns the raw result code and data.
 */
package com.base.library.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import java.io.Serializable;

/**
 * Starts the given activity with extras given as key, value, key, value... and hands back its
 * result.
 */
public class StartActivityForResult extends ActivityResultContract<Object[], ActivityResult> {

    private final Class clazz;

    public StartActivityForResult(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Intent createIntent(Context context, Object[] input) {
        Intent intent = new Intent(context, clazz);
        if (input != null) {
            Bundle bundle = new Bundle();
            // Walks the array in pairs; an odd length drops the last element, e.g. length 5 reads
            // the pairs at 0 and 2 and ignores index 4.
            for (int i = 0; i + 1 < input.length; i += 2) {
                // A key that is not a String throws ClassCastException.
                String key = (String) input[i];
                Object value = input[i + 1];
                // Parcelable is tested first; null values and values of neither type are skipped.
                if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
