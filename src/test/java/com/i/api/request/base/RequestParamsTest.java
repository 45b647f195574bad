/*
 * Pins down RequestParams encoding: add appends a value, put replaces all of a key's values, and a
 * null added value is left out. Repeated keys stay grouped at the position of their first entry,
 * and values are percent-encoded, with a space written as %20. The map form keeps only the last
 * value of each key.
 */
package com.i.api.request.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;

/** How RequestParams encodes a query string and a form body. */
public class RequestParamsTest {

    @Test
    public void queryIsUrlEncodedInOrderWithRepeatedKeys() {
        RequestParams params = new RequestParams();
        params.add("search", "java 开发&a=b+c");
        params.add("limit", 20);
        // The null value for skip does not appear in the expected query string.
        params.add("skip", (String) null);
        params.put("index", Integer.valueOf(3));
        // The second limit value is placed next to the first limit, before index, even though
        // index was put earlier.
        params.add("limit", 10L);
        assertEquals("search=java%20%E5%BC%80%E5%8F%91%26a%3Db%2Bc&limit=20&limit=10&index=3",
                params.convert2url());
    }

    @Test
    public void putReplacesAndFormKeepsLastValue() {
        RequestParams params = new RequestParams();
        params.add("type", "a");
        params.put("type", "b");
        params.put("flag", Boolean.TRUE);
        params.add("limit", 20);
        params.add("limit", 30);
        assertEquals("type=b&flag=true&limit=20&limit=30", params.convert2url());
        HashMap<String, String> form = params.convert2MapObject();
        // Three keys give three entries; the first limit value, 20, is overwritten by 30.
        assertEquals(3, form.size());
        assertEquals("b", form.get("type"));
        assertEquals("30", form.get("limit"));
    }
}
