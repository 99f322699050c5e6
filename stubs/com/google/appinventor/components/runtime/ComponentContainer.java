// Stand-in for the blocks tool's component runtime: a component that holds visible components
// (the form and the arrangements); a visible component adds its view to getLayout().
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface ComponentContainer extends Component {
    ViewGroup getLayout();
}
