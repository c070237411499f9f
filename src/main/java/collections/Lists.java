package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Lists {
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
