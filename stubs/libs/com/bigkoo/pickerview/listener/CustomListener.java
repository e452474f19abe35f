// Stand-in for Android-PickerView 4.1.x: sets up the picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
