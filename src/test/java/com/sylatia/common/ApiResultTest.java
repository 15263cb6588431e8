/*
 * Builds one ApiResult from a fixed JSON answer and pins how '>'-separated key paths resolve. A
 * top-level key wins over results, so "code" reads 1 while "results>code" reads 7. It also covers
 * list items, the object and raw readers, and the defaults every typed reader gives for missing or
 * null values.
 */
package com.sylatia.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The key-path rule of the wire format (shared/API.md) that every screen reads answers by. */
public class ApiResultTest {

    @Test
    public void keyPaths() {
        ApiResult r = new ApiResult(JsonParser.parseString("{\"code\":1,\"message\":\"m\",\"extraInfo\":{\"pageMax\":\"3\"},"
                + "\"results\":{\"balance\":\"12.50\",\"code\":7,\"user\":{\"name\":\"张三\"},\"list\":[{\"companyName\":\"A\","
                + "\"companyInfo\":{\"lng\":120.15}},{\"companyName\":\"B\"}],\"tipInfo\":\"\",\"none\":null}}").getAsJsonObject());
        assertEquals(1, r.code);
        assertEquals("m", r.message);
        // empty parts are ignored; a first key the top lacks is looked up in results
        assertEquals("12.50", r.getString("balance"));
        assertEquals("12.50", r.getString(">results>>balance>"));
        // pageMax is the JSON string "3", so getInt also parses numeric strings.
        assertEquals(3, r.getInt("extraInfo>pageMax"));
        assertEquals(1, r.getInt("code"));
        assertEquals(7, r.getInt("results>code"));
        assertEquals("张三", r.getString("user>name"));

        List<ApiResult> items = r.getList("list");
        assertEquals(2, items.size());
        assertEquals("A", items.get(0).getString("companyName"));
        // A list item answers both with and without a leading results key, and getString renders
        // the JSON number 120.15 as text.
        assertEquals("120.15", items.get(0).getString("results>companyInfo>lng>"));
        assertEquals("B", items.get(1).getString("results>companyName"));

        // getObject wraps a JSON object as an ApiResult but returns a primitive as its string,
        // including the empty tipInfo.
        assertEquals("张三", ((ApiResult) r.getObject("user")).getString("name"));
        assertEquals("", r.getObject("tipInfo"));
        assertEquals("12.50", r.getObject("balance"));
        // get hands back the raw Gson element rather than a wrapper, with or without the results
        // prefix.
        assertTrue(r.get("user") instanceof JsonObject);
        assertEquals("张三", ((JsonObject) r.get("results>user")).get("name").getAsString());

        // missing and null read "" / 0 / empty list
        for (String missing : new String[] {"nope", "user>nope>x", "none", "", ">"}) {
            assertEquals("", r.getString(missing));
            assertEquals(0, r.getInt(missing));
            assertTrue(r.getList(missing).isEmpty());
            assertEquals("", r.getObject(missing));
            assertNull(r.get(missing));
        }
        // A path ending on an object rather than an array also yields an empty list.
        assertTrue(r.getList("user").isEmpty());
        // A null JSON object still builds, with code left at 0.
        assertEquals(0, new ApiResult(null).code);
    }
}
