// Stand-in for the blocks tool's component runtime: the base of the components shown on screen.
// Each holds one android View, added to its container when built.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

public abstract class VisibleComponent implements Component {
    protected final Form form;
    protected final View view;

    protected VisibleComponent(ComponentContainer container, View view) {
        this.form = container.getForm();
        this.view = view;
        container.getLayout().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public Form getForm() {
        return form;
    }

    public View getView() {
        return view;
    }

    public void Width(int width) {
        size(width, true);
    }

    public void Height(int height) {
        size(height, false);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Column and Row place the component in a TableArrangement. */
    public void Column(int column) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        params.columnSpec = GridLayout.spec(column);
        view.setLayoutParams(params);
    }

    public void Row(int row) {
        GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
        params.rowSpec = GridLayout.spec(row);
        view.setLayoutParams(params);
    }

    // -1 automatic, -2 fill parent, -1000-p p percent of the screen, else pixels. Filling the
    // parent along a row or column takes the room the siblings leave, as a layout weight.
    private void size(int size, boolean width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A plain size stays raw pixels in this stub, while App Inventor scales it by the screen
        // density.
        int pixels = size;
        if (size == -1) {
            pixels = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size == -2 && params instanceof LinearLayout.LayoutParams
                && (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL) == width) {
            ((LinearLayout.LayoutParams) params).weight = 1;
            pixels = 0;
        } else if (size == -2) {
            pixels = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (size <= -1000) {
            DisplayMetrics metrics = form.getResources().getDisplayMetrics();
            pixels = (-1000 - size) * (width ? metrics.widthPixels : metrics.heightPixels) / 100;
        }
        if (width) {
            params.width = pixels;
        } else {
            params.height = pixels;
        }
        view.setLayoutParams(params);
    }
}
