/*
 * Uses reflection over R's nested classes to check that every id starts with 0x7f and that no id
 * repeats. It also checks that each nested class keeps one second byte for all its ids, that no
 * two classes share that byte, and that there are seven classes.
 */
package com.tm.restaurante;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeByteForEachClass() throws Exception {
        Map<Integer, Class<?>> types = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // Takes bits 16–23, so 0x7f020001 yields 0x02.
                int idType = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = idType;
                }
                assertEquals(name, (int) typeByte, idType);
            }
            // put returns the class already stored under this byte, so a non-null result means two
            // classes share it.
            assertNull(type.getSimpleName() + " shares a type byte", types.put(typeByte, type));
        }
        assertEquals(7, types.size());
    }
}
