/** Stand-in for the adapter class b.a_2 of the unpublished wheel library: the items a WheelView shows. */
package b;

import java.util.List;

public class a_2<T> {

    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
