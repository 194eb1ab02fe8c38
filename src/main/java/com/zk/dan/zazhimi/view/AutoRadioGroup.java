/*
 * Adds nothing to RadioGroup; its only constructor is the one inflation calls.
 */
package com.zk.dan.zazhimi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
