// Stand-in for the blocks tool's component runtime: a grid of components (a GridLayout); each child
// picks its cell with Column and Row.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.GridLayout;

public class TableArrangement extends VisibleComponent implements ComponentContainer {
    public TableArrangement(ComponentContainer container) {
        super(container, new GridLayout(container.getForm()));
    }

    @Override
    public ViewGroup getLayout() {
        return (ViewGroup) view;
    }

    public void Columns(int columns) {
        ((GridLayout) view).setColumnCount(columns);
    }
}
