// Stand-in for the B4A runtime's List: a wrapper around java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Initialize2(List other) { setObject(other.getObject()); }
    public int getSize() { return getObject().size(); }
    public Object Get(int index) { return getObject().get(index); }
    public void Set(int index, Object o) { getObject().set(index, o); }
    public void Add(Object o) { getObject().add(o); }
    public void AddAll(List other) { getObject().addAll(other.getObject()); }
    public void InsertAt(int index, Object o) { getObject().add(index, o); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public int IndexOf(Object o) { return getObject().indexOf(o); }
    public void Clear() { getObject().clear(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortCaseInsensitive(final boolean ascending) {
        Collections.sort(getObject(), new Comparator<Object>() {
            public int compare(Object a, Object b) {
                int c = String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
                return ascending ? c : -c;
            }
        });
    }

    /** Sorts a list of typed objects by one field. */
    public void SortType(final String fieldName, final boolean ascending) {
        Collections.sort(getObject(), new Comparator<Object>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(Object a, Object b) {
                try {
                    Field f = a.getClass().getField(fieldName);
                    int c = ((Comparable) f.get(a)).compareTo(f.get(b));
                    return ascending ? c : -c;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
