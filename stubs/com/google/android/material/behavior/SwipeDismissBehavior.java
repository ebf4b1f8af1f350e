// Stand-in for Material's SwipeDismissBehavior, whose viewDragHelper field is package-private: only the members this app's code calls.
package com.google.android.material.behavior;

import dragging.DragController;

public class SwipeDismissBehavior {

    public DragController viewDragHelper;
}
