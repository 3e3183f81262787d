// Stand-in for the AndroidX Data Binding runtime (see DataBindingComponent).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Inflates a layout and binds it through the app's DataBinderMapperImpl. */
public class DataBindingUtil {
    /**
     * This is never set here, so it is always null, unlike AndroidX, whose setDefaultComponent
     * sets it.
     */
    private static DataBindingComponent defaultComponent;
    private static List<DataBinderMapper> mappers;

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the first child added, unlike AndroidX, which binds every root that a merge
        // layout adds.
        if (useChildren) {
            view = parent.getChildAt(startChildren);
        }
        return bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class
                        .forName("com.obletor.dancestudio.swipe.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
                mappers.add(app);
                mappers.addAll(app.collectDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in the app", e);
            }
        }
        return mappers;
    }
}
