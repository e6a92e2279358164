/*
 * An AppCompatEditText subclass that adds no behaviour; both constructors only pass their
 * arguments to the superclass.
 */
package com.taltaren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The account forms' text field.
 */
public class CmEditText extends AppCompatEditText {
    public CmEditText(Context context) {
        super(context);
    }

    public CmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
