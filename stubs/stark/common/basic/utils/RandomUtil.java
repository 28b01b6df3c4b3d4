package stark.common.basic.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the maker's unpublished utility library stark.common: random picks from a list. */
public class RandomUtil {

    /** n different items of list, the answer among them, in random order. */
    public static <T> List<T> randomGetItems(List<T> list, T answer, int n) {
        List<T> pool = new ArrayList<>(list);
        Collections.shuffle(pool);
        Set<T> picked = new LinkedHashSet<>();
        picked.add(answer);
        for (T item : pool) {
            if (picked.size() >= n) break;
            picked.add(item);
        }
        List<T> result = new ArrayList<>(picked);
        Collections.shuffle(result);
        return result;
    }
}
