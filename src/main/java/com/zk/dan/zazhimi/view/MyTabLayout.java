/*
 * Adds nothing to TabLayout; its only constructor is the one inflation calls.
 */
package com.zk.dan.zazhimi.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
