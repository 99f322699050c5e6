// Stand-in for the blocks tool's component runtime: a row of components (a horizontal LinearLayout).
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement extends VisibleComponent implements ComponentContainer {
    public HorizontalArrangement(ComponentContainer container) {
        super(container, new LinearLayout(container.getForm()));
        ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    public ViewGroup getLayout() {
        return (ViewGroup) view;
    }

    /** 1 top, 2 centre, 3 bottom. */
    public void AlignVertical(int align) {
        ((LinearLayout) view).setVerticalGravity(align == 2 ? Gravity.CENTER_VERTICAL : align == 3 ? Gravity.BOTTOM : Gravity.TOP);
    }
}
