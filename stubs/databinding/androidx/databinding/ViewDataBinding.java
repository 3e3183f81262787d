// Stand-in for the AndroidX Data Binding runtime (see DataBindingComponent): the base class of the
// generated bindings, with the members that they call. Bindings run at once on the calling thread
// instead of on the next frame.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    // any key in the application range serves: setTag(int, Object) refuses framework keys only
    private static final int BINDING_TAG_KEY = 0x7ffe0001;
    private static final String BINDING_PREFIX = "binding_";

    private final View root;
    private LifecycleOwner lifecycleOwner;
    private ViewDataBinding containingBinding;
    private boolean executing;

    /**
     * Ignores bindingComponent and localFieldCount: unlike AndroidX, this keeps no field
     * observers, so nothing here ever calls onFieldChange.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Only stores the owner, unlike AndroidX, which also observes its lifecycle to rebind when it
     * starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Runs the pending bindings of this binding and of the ones it includes now. */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
            return;
        }
        // Returns at once, unlike AndroidX, which requests another rebind when called while
        // bindings are running.
        if (executing) {
            return;
        }
        executing = true;
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            executing = false;
        }
    }

    /**
     * Ignores the lifecycle owner's state, unlike AndroidX, which holds the rebind back until the
     * owner is started.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        // Calls executeBindings directly, unlike AndroidX, which first checks for pending bindings
        // and for a run already in progress.
        other.executeBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Finds the views of a layout: the root by its tag "layout/..._0", others by a tag "binding_N"
     * or by their id in viewsWithIds, and included layouts by their slot in includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(BINDING_TAG_KEY) instanceof ViewDataBinding) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_PREFIX) && isNumber(tag, BINDING_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int[] slots = null;
        String[] layouts = null;
        int[] layoutIds = null;
        if (includes != null && tag != null && isBound) {
            int index = tagIndex(tag);
            if (index >= 0 && index < includes.layouts.length) {
                layouts = includes.layouts[index];
                slots = includes.indexes[index];
                layoutIds = includes.layoutIds[index];
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            Object childTag = child.getTag();
            if (layouts != null && childTag instanceof String) {
                String childTagText = (String) childTag;
                for (int k = 0; k < layouts.length; k++) {
                    // Matches only an exact layout/name_0 tag on a single view, unlike AndroidX,
                    // which accepts any layout folder and binds an include that spans several
                    // views.
                    if (childTagText.equals("layout/" + layouts[k] + "_0") && bindings[slots[k]] == null) {
                        bindings[slots[k]] = DataBindingUtil.bind(bindingComponent, child, layoutIds[k]);
                        included = true;
                        break;
                    }
                }
            }
            if (!included) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int tagIndex(String tag) {
        int underscore = tag.lastIndexOf('_');
        return underscore > 0 && isNumber(tag, underscore + 1) ? Integer.parseInt(tag.substring(underscore + 1)) : -1;
    }

    private static boolean isNumber(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The layouts that a binding includes, slot by slot. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
