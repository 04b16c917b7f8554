/*
 * Checks the filter predicates. Two filters parsed from bracketed filter text are tried alone and
 * joined with and/or against two parsed JSON objects that differ only in price, and the joined
 * filters' text is compared. A second test records which lambda predicates actually run, to pin
 * down the short-circuit order and the result of an empty conjunction.
 */
package predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson2.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PredicateTest {
    private final Context cheap = context("{\"price\":5,\"kind\":\"book\"}");
    private final Context dear = context("{\"price\":50,\"kind\":\"book\"}");

    /**
     * Both Context arguments get the same parsed object.
     */
    private static Context context(String json) {
        Object item = JSON.parseObject(json);
        return new Context(item, item);
    }

    @Test
    public void parsedFiltersCombine() {
        PredicateBase underTen = PredicateBase.parse("[?(@.price < 10)]");
        PredicateBase book = PredicateBase.parse("[?(@.kind == 'book')]");
        assertTrue(underTen.test(cheap));
        assertFalse(underTen.test(dear));
        assertTrue(underTen.and(book).test(cheap));
        assertFalse(underTen.and(book).test(dear));
        assertTrue(underTen.or(book).test(dear));
        assertEquals("[?(@.price < 10 && @.kind == 'book')]", underTen.and(book).toString());
        assertEquals("[?(@.price < 10 || @.kind == 'book')]", underTen.or(book).toString());
    }

    @Test
    public void andStopsAtTheFirstFalseAndOrSkipsTheRight() {
        List<String> asked = new ArrayList<>();
        // Logs its call, then always gives false, because ArrayList.add returns true and the &&
        // false decides the result.
        Predicate no = c -> asked.add("no") && false;
        Predicate yes = c -> asked.add("yes");
        assertFalse(PredicateBase.all(Arrays.asList(no, yes)).test(cheap));
        assertTrue(PredicateBase.wrap(yes).or(no).test(cheap));
        // Only two entries. all stops after no, so the yes in that list never runs. or gets true
        // from yes and so never asks no.
        assertEquals(Arrays.asList("no", "yes"), asked);
        assertTrue(PredicateBase.all(new ArrayList<>()).test(cheap));
        // (a || b).and(c) binds c to the right side only
        assertTrue(PredicateBase.wrap(yes).or(no).and(c -> false).test(cheap));
    }
}
